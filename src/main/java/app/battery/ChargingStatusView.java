/*
 * Draws a charging gauge as a lower half ring hanging below a horizontal line at one fifth of the
 * width. The gauge also shows an optional battery icon, a level arc, edge outlines, a label curved
 * under the ring and the percentage above the line. The constructor computes the geometry once and
 * loads the starting level, both labels and both icons from resources. onDraw recomputes three
 * radii from size on every pass and reuses ringBounds and arcPath for each one. If width and
 * height are both 0 only the touch listener can be set, and onDraw returns at once.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

import com.lw.hitechthemer.launcher.R;

public final class ChargingStatusView extends RelativeLayout implements ViewListener {

    // ---- Context ----
    public Context context;

    // ---- State fields ----
    public int size;
    public float batteryLevel;
    public float sweepAngle;
    public float angleScale;
    public float levelOffset;
    public boolean isVisible;
    public boolean isAnimating;

    public int unitSize;
    public String chargingText = "";
    public String chargingLabel = "";
    public String dischargingLabel = "";

    // ---- Painting ----
    public Paint paint;
    public TextPaint textPaint;
    public RectF ringBounds;
    public Path arcPath;

    // ---- Geometry ----
    public int centerY;
    public int centerX;

    // ---- Drawables ----
    public Drawable batteryIcon;
    public Drawable chargingIcon;
    public Drawable dischargingIcon;

    // ---- Fonts / strings ----
    public Typeface typeface;
    public String colorCode;

    public ChargingStatusView(Context context, int width, int height, String colorCode, Typeface typeface, boolean isPreview) {
        super(context);
        if (width != 0 || height != 0) {
            size = width;
            // unitSize is 1/45 of the width (10 for 450). It sizes the icon, the outlines, the
            // text offsets and the end dots.
            unitSize = size / 45;
            centerX = width / 2;
            // The center is half the width across and one fifth of the width down, e.g. (225, 90)
            // for width 450. This is also the y of the line drawn last.
            centerY = width / 5;
            this.context = context;
            this.colorCode = colorCode;
            this.typeface = typeface;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            ringBounds = new RectF();
            arcPath = new Path();

            // Half circle: 1.8 degrees per percent
            sweepAngle = (int) LauncherUtils.getBatteryLevel(context) * 1.8F;
            chargingLabel = context.getResources().getString(R.string.charging);
            dischargingLabel = context.getResources().getString(R.string.disCharging);
            chargingIcon = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            dischargingIcon = context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);

            // Preview fixes the text at "Charging" and batteryLevel at 70 with the matching
            // sweepAngle, and takes the icon from the cached BATTERY entry.
            if (isPreview) {
                chargingText = "Charging";
                // Preview takes its icon from the cached "BATTERY" ThemeLabel. Outside preview the
                // constructor leaves batteryIcon null, so onDraw skips the icon until the field is
                // assigned.
                batteryIcon = ((ThemeLabel) ThemeState.keyboardCache.get("BATTERY")).icon;
                batteryLevel = 70F;
                sweepAngle = batteryLevel * 1.8F;
            } else {
                // Posts ViewTask code 28 after 350 ms. clear() reposts the same task.
                new Handler().postDelayed(new ViewTask(this, 28), 350);
            }
        }

        if (!isPreview) {
            setOnTouchListener(new TouchHandler2(this, context, width, height, context, 3));
        }
    }

    @Override
    public final void setLabel(String colorCode) {
        this.colorCode = colorCode;
        invalidate();
    }


    @Override
    public final void setFont(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }


    @Override
    public final void refresh() {
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        invalidate();
    }

    @Override
    public final void clear() {
        new Handler().postDelayed(new ViewTask(this, 28), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ringBounds exists only when the constructor got a nonzero size, so this guard also
        // covers paint, textPaint and arcPath.
        if (ringBounds == null) {
            return;
        }

        if (batteryIcon != null) {
            // The icon box is 6 units square, centered horizontally, with its top at a quarter of
            // the width. For width 450 it spans (195, 112) to (255, 172).
            int left = (size / 2) - unitSize * 3;
            int top = size / 4;
            int right = (size / 2) + unitSize * 3;
            int bottom = (size / 4) + unitSize * 6;

            batteryIcon.setBounds(
                    left,
                    top,
                    right,
                    bottom
            );

            batteryIcon.draw(canvas);

        }

        // The band radius is size/2 - size/8 - size/20, each term using integer division, which
        // gives 147 for size 450.
        int radius = size / 2 - (size / 8) - size / 20;

        ringBounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );

        paint.setStrokeWidth(size / 10f);
        paint.setStyle(Paint.Style.STROKE);
        // -16777216 is 0xFF000000, opaque black. Painting black first makes the translucent "#4d"
        // layer sit over black rather than over whatever lies behind the view.
        paint.setColor(-16777216);

        // The arc runs from 0° (3 o'clock) clockwise through 180°, so it is the lower half and
        // both ends lie on the line y = centerY.
        canvas.drawArc(ringBounds, 0.0F, 180, false, paint);

        paint.setStrokeWidth(size / 10F);
        paint.setStyle(Paint.Style.STROKE);

        PaintUtils.appendAndSetPaint(new StringBuilder("#4d"), colorCode, paint);

        canvas.drawArc(ringBounds, 0.0F, 180, false, paint);

        paint.setStrokeWidth(size / 10F);
        paint.setStyle(Paint.Style.STROKE);

        PaintUtils.appendAndSetPaint(new StringBuilder("#80"), colorCode, paint);

        // The level arc starts at the right end and runs clockwise down and around. 70% gives
        // 126°, and 100% covers the whole half.
        canvas.drawArc(ringBounds, 0F, sweepAngle, false, paint);

        // The size/10 band centered on 147 spans about 124 to 170 for size 450. This outline at
        // 169 and the one at 124 below trace its outer and inner edges.
        radius = size / 2 - (size / 8);

        ringBounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unitSize / 4F);

        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorCode, paint);

        arcPath.reset();
        // arcPath is built on the outer-edge bounds before they change. It sweeps -100°,
        // counterclockwise from 140° back to 40°, so the path runs left to right across the bottom
        // and text on it reads upright.
        arcPath.addArc(ringBounds, 140, -100);

        canvas.drawArc(ringBounds, 0F, 180F, false, paint);

        radius = size / 2 - (size / 8) - size / 10;

        ringBounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );


        // This inner-edge outline reuses the thin stroke and color still set on paint.
        canvas.drawArc(ringBounds, 0F, 180F, false, paint);

        textPaint.setTypeface(typeface);

        textPaint.setStrokeWidth(unitSize / 4F);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        textPaint.setTextSize((float) size / (float) 14);
        textPaint.setColor(-1);

        // The positive vOffset of 5 units pushes the label below the path, outside the ring.
        canvas.drawTextOnPath(chargingText, arcPath, 0, unitSize * 5, textPaint);

        textPaint.setTextSize((float) size / (float) 10);

        arcPath.reset();
        // A straight path from size/3 to 2·size/3 at height size/6. Centered text lands at size/2,
        // just above the line at size/5.
        arcPath.moveTo((float) size / 3, (float) size / 6);
        arcPath.lineTo(size * 2 / 3F, size / 6F);

        canvas.drawTextOnPath(PaintUtils.appendIntWithSuffix(new StringBuilder(), (int) batteryLevel, "%"), arcPath, 0, 0, textPaint);

        paint.setStrokeWidth(unitSize / 4F);
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorCode, paint);
        // The dots have radius unitSize/2 and touch the left and right edges at the line's height.
        // The line below spans from unitSize to size - unitSize, so it meets each dot's inner
        // edge.
        canvas.drawCircle((float) unitSize / 2, (float) size / 5, (float) unitSize / 2, paint);
        canvas.drawCircle(size - (float) unitSize / 2, (float) size / 5, (float) unitSize / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unitSize / 4F);
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorCode, paint);
        canvas.drawLine(unitSize, (float) size / 5, size - unitSize, (float) size / 5, paint);
    }

}
