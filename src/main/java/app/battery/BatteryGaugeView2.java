/*
 * Draws a circular battery gauge: a translucent progress arc, two outline rings and a filled bar
 * shape around one shared center, with status, caption and percentage text. The constructor
 * derives every size from width and height once and stores it in int fields, and onDraw reuses
 * them on each pass. setLabel, setFont and refresh change colorHex, typeface and the labels, then
 * call invalidate so onDraw repaints. With charging true the gauge is a static preview at 70%;
 * otherwise a delayed ViewRefresher is posted and a TouchHandler is installed.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class BatteryGaugeView2 extends RelativeLayout implements ViewListener {
    /**
     * statusText shows either chargingLabel or dischargingLabel, and batteryLabel is the bottom
     * caption.
     */
    public String colorHex, statusText = "", chargingLabel = "", dischargingLabel = "",
            batteryLabel = "";
    public Typeface typeface;
    public final Context context;
    public boolean charging, discharging;
    public Drawable icon, chargeIcon, dischargeIcon;
    public RectF arcBounds;
    public Paint arcPaint;
    /**
     * Pixel layout computed with integer division in the constructor; innerRadius is overwritten
     * during onDraw for each ring, and percent is the number printed.
     */
    public int width, height, unit, centerX, centerY, radius, textSize, strokeWidth, labelX,
            labelY, innerRadius, percent;
    public float sweepOffset, scale;
    public TextPaint textPaint;
    public Path path;
    public float sweepAngle;

    public BatteryGaugeView2(final Context context, final int width, final int height,
            final String colorHex, final Typeface typeface, final boolean charging) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // When both sizes are zero nothing is built: paints, path and arcBounds stay null, and
        // onDraw returns at its null check.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // Example for 400 x 200: unit 10, centerX 66 + 6 + 2 = 74, centerY 98, radius 160,
            // textSize 20, strokeWidth 30, labelX 133, labelY 25, innerRadius 48, each term
            // truncated by integer division.
            unit = width / 40;
            centerX = width / 6 + (2 * unit / 3) + (unit / 5);
            centerY = height / 2 - (unit / 5);
            radius = (width / 2) - (4 * unit);
            textSize = unit * 2;
            strokeWidth = unit * 3;
            labelX = width / 3;
            labelY = height / 8;
            innerRadius = (radius * 30) / 100;
            arcBounds = new RectF();
            arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            arcPaint.setStrokeWidth(strokeWidth);
            arcPaint.setStyle(Paint.Style.STROKE);
            // Color.parseColor reads "#AARRGGBB" here, so colorHex must be six hex digits or this
            // throws IllegalArgumentException; alpha 80 gives roughly half opacity.
            arcPaint.setColor(Color.parseColor("#80" + this.colorHex));
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(typeface);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            chargeIcon = context.getResources().getDrawable(
                    R.drawable.battery_charge_90degree_rotated);
            dischargeIcon = context.getResources().getDrawable(
                    R.drawable.battery_discharge_90degree_rotated);
            icon = chargeIcon;
            chargingLabel = context.getResources().getString(R.string.charging);
            dischargingLabel = context.getResources().getString(R.string.disCharging);
            batteryLabel = context.getResources().getString(R.string.battery);
            statusText = chargingLabel;
            // Preview: fixed level, no updates or touch handling.
            if (charging) {
                percent = 70;
                // 252 degrees is 70% of 360, matching percent.
                sweepAngle = 252;
            } else {
                // new Handler() binds to the calling thread's Looper, so this path needs one;
                // percent and sweepAngle stay 0 here.
                final Handler h = new Handler();
                boolean enabled = ThemeState.enabled;
                h.postDelayed(new ViewRefresher(this, 25), 350L);
                setOnTouchListener(new TouchHandler(this, context, width, height, 6));
            }
        }
    }

    @Override
    public final void setLabel(final String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setFont(final Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        final Context context = this.context;
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        batteryLabel = context.getResources().getString(R.string.battery);
        // The labels are reloaded from resources on each call, and only the status line depends on
        // the live charge state.
        statusText = LauncherUtils.isCharging(context) ? chargingLabel : dischargingLabel;
        invalidate();
    }

    @Override
    public final void clear() {
        // Same delayed post as the constructor's non-preview path, with the same Looper
        // requirement.
        final Handler h = new Handler();
        boolean enabled = ThemeState.enabled;
        h.postDelayed(new ViewRefresher(this, 25), 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Covers the zero-size case, where the constructor created no paints, arcBounds or path.
        if (textPaint == null) {
            return;
        }
        textPaint.setTypeface(typeface);
        // Progress arc: stroke at 80% of strokeWidth (30 gives 24 px), radius 30% of radius (160
        // gives 48), starting at -90 degrees, which is 12 o'clock, and sweeping clockwise by
        // sweepAngle.
        arcPaint.setStrokeWidth(strokeWidth * 80 / 100f);
        arcPaint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), colorHex, arcPaint);
        innerRadius = (radius * 30) / 100;
        arcBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius,
                centerY + innerRadius);
        canvas.drawArc(arcBounds, -90, sweepAngle, false, arcPaint);
        // Outline ring at 38% of radius (60 px for radius 160) with a quarter-unit stroke.
        arcPaint.setStrokeWidth(unit / 4f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, arcPaint);
        innerRadius = (radius * 38) / 100;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius,
                centerY + innerRadius);
        canvas.drawArc(arcBounds, 0, 360, false, arcPaint);
        arcPaint.setStyle(Paint.Style.FILL);
        // The bar starts on the right edge of the 38% ring at center height and runs to 40% of
        // width; the ShapeMath calls extend it with offsets built from height*50 and height*48
        // over 100 at x = 40% and 90% of width. It is filled at alpha 4D, then stroked along the
        // same path at full color.
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), colorHex, arcPaint);
        path.reset();
        path.moveTo(centerX + innerRadius, centerY);
        path.lineTo((width * 40) / 100f, centerY);
        ShapeMath.lineToAdded(height * 50, 100f, centerY, path, (width * 40) / 100f);
        ShapeMath.lineToAdded(height * 50, 100f, centerY, path, (width * 90) / 100f);
        ShapeMath.lineToSubtracted(height * 48, 100f, centerY, path, (width * 90) / 100f);
        ShapeMath.lineToSubtracted(height * 48, 100f, centerY, path, (width * 40) / 100f);
        path.lineTo((width * 40) / 100f, centerY);
        path.close();
        canvas.drawPath(path, arcPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, arcPaint);
        canvas.drawPath(path, arcPaint);
        // Last ring at 24% of radius (38 px for radius 160), inside the progress arc; innerRadius
        // keeps this value until the next draw recomputes it.
        innerRadius = (radius * 24) / 100;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, arcPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius,
                centerY + innerRadius);
        canvas.drawArc(arcBounds, 0, 360, false, arcPaint);
        // Each string is drawn along a horizontal path from labelX to the right edge with CENTER
        // alignment, so it is centered on that segment and shifted left by half a unit.
        textPaint.setTextSize(textSize);
        path.reset();
        path.moveTo(labelX, labelY);
        path.lineTo(width, labelY);
        // vOffset textSize places the status text one text height below labelY.
        canvas.drawTextOnPath(statusText, path, -unit / 2f, textSize, textPaint);
        path.reset();
        path.moveTo(labelX, height - labelY);
        path.lineTo(width, height - labelY);
        canvas.drawTextOnPath(batteryLabel, path, -unit / 2f, 0, textPaint);
        // The percentage uses twice the label size (unit*4 against unit*2) on the centerY line.
        textPaint.setTextSize(unit * 4);
        path.reset();
        path.moveTo(labelX, centerY);
        path.lineTo(width, centerY);
        canvas.drawTextOnPath(PaintUtils.appendPercent(new StringBuilder(), percent, "%"), path,
                -unit / 2f, textSize, textPaint);
        if (icon != null) {
            // The icon fills a square of side 2*textSize centered on the gauge center, 40 px for
            // textSize 20.
            icon.setBounds(centerX - textSize, centerY - textSize, centerX + textSize, centerY
                    + textSize);
            icon.draw(canvas);
        }
    }
}
