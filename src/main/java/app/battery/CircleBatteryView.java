/*
 * Draws a round battery gauge: a tinted disc with a black centre, two thin rings, a progress arc
 * of sweepAngle degrees starting at 12 o'clock, an optional icon at the top and the percent text
 * below the centre. Zero width and height leave the paints null, so onDraw returns early. With
 * charging true it shows a fixed 70% with a 252-degree sweep and takes its icon from
 * ThemeState.keyboardCache. Otherwise the charge and discharge drawables are loaded and a
 * ViewRefresher is posted after 350 ms, but chargeIcon is not assigned.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;
import androidx.core.content.res.ResourcesCompat;
import app.paint.PaintUtils;
import app.util.ThemeState;

public final class CircleBatteryView extends RelativeLayout implements ViewListener {

    public final Context context;
    public Paint paint;
    public TextPaint textPaint;
    public String colorHex;
    public int centerX, centerY, radius;
    public int percent;
    public int innerMargin, unit, iconHalfWidth, iconBottom;
    public boolean charging, discharging;
    public Drawable chargeDrawable, dischargeDrawable, chargeIcon;
    public Typeface typeface;
    public RectF arcBounds;
    public double sweepAngle;
    public float startAngle, endAngle;

    public CircleBatteryView(Context context, int width, int height, String colorHex,
                             Typeface typeface, boolean charging) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        if (width != 0 || height != 0) {
            this.typeface = typeface;

            // With width 300, unit is 10, innerMargin 20, the icon box 80 wide reaching down to y
            // 90, centerX 150 and radius 145.
            unit = width / 30;
            innerMargin = unit * 2;

            iconHalfWidth = unit * 4;
            iconBottom = unit * 9;

            arcBounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            centerX = width / 2;
            centerY = height / 2;
            radius = centerX - unit / 2;

            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(unit * 4);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setLinearText(true);

            if (charging) {
                // fixed preview values
                percent = 70;
                sweepAngle = 0.7 * 360;
                chargeIcon = ThemeState.keyboardCache.get("BATTERY").icon;
            } else {
                chargeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.battery_charge_90degree_rotated, context.getTheme());
                dischargeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.battery_discharge_90degree_rotated, context.getTheme());
                new Handler().postDelayed(new ViewRefresher(this, 17), 350L);
            }
        }

        if (!charging) {
            setOnTouchListener(new TouchHandler2(this, context,
                    width, height, context, 13));
        }
    }

    @Override
    public void setLabel(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setFont(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void clear() {
        new Handler().postDelayed(new ViewRefresher(this, 17), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textPaint == null) {
            return;
        }

        textPaint.setTypeface(typeface);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#99" + colorHex));
        // For radius 145 the tinted disc has radius 145 / 2 − 10 = 62 and the black one 145 / 3 =
        // 48, leaving a tinted ring 14 px wide; both divisions truncate.
        canvas.drawCircle(centerX, centerY, radius / 2 - unit, paint);

        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, radius / 3, paint);

        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(unit / 6.0f);
        paint.setColor(Color.parseColor("#" + colorHex));
        int r = radius - unit;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        // Thin rings at radius 135 and 72 frame the gauge; the progress arc reuses 135 with a
        // thicker stroke.
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setStrokeWidth(unit / 3.0f);
        r = radius / 2;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor("#" + colorHex));
        r = radius - unit;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        // 270 degrees is 12 o'clock and positive sweeps go clockwise, so the preview's 252 degrees
        // ends at 162, just below 9 o'clock.
        canvas.drawArc(arcBounds, 270, (float) sweepAngle, false, paint);

        if (chargeIcon != null) {
            // For width 300 the icon spans x 110 to 190 and y 10 to 90, inside the top of the
            // outer ring.
            chargeIcon.setBounds(centerX - iconHalfWidth, unit, centerX + iconHalfWidth, iconBottom);
            chargeIcon.draw(canvas);
        }
        // The text is centered on centerX with its baseline innerMargin − unit / 4 below the
        // centre, 18 px for width 300.
        canvas.drawText(PaintUtils.appendIntAndSuffix(new StringBuilder(), percent, "%"), centerX, centerY + innerMargin - unit / 4, textPaint);
    }
}
