/*
 * Draws a vertical battery gauge. The gauge has a tick-marked outline with divider lines, a
 * translucent band whose height follows level, the percentage as text and an icon near the lower
 * left. The constructor derives every length from size and height, and when both are zero it
 * creates no paints, so onDraw returns at once. With charging true it is a preview: level is fixed
 * and no refresh task or touch listener is set up. Otherwise a ViewRefresher is posted after 350
 * ms, and clear posts another.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class BatteryView extends RelativeLayout implements ViewListener {

    public final Context context;
    public Paint paint;
    public TextPaint textPaint;
    public String colorHex;
    public Typeface typeface;
    /**
     * With size 300, unit is 10, margin 20 and iconHalfHeight 40; onDraw sets capWidth to 30 and
     * uses centerX first as 180 for the gauge, then as 60 for the icon.
     */
    public int unit, size, iconHalfHeight, capWidth, capHeight, level, centerX, margin, height, bottomY;
    public boolean charging, discharging;
    public float levelStep, offsetX, offsetY;
    public Drawable chargeIcon, dischargeIcon, bodyIcon;
    public Path batteryPath;

    public BatteryView(Context context, int size, int height, String colorHex, Typeface typeface, boolean charging) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;

        if (size != 0 || height != 0) {
            this.size = size;
            this.typeface = typeface;
            this.height = height;

            // Integer division, so any size below 30 gives unit 0, and every length built from it,
            // including the stroke widths, becomes 0.
            unit = size / 30;
            margin = unit * 2;
            iconHalfHeight = unit * 4;

            batteryPath = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(size / 11);
            textPaint.setColor(Color.WHITE);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 4);
            chargeIcon = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            dischargeIcon = context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
            bodyIcon = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);

            if (charging) {
                // fixed preview value
                level = 70;
            } else {
                // Handler() binds to the calling thread's Looper, so the view must be built on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new ViewRefresher(this, 18), 350L);
            }
        }

        if (!charging) {
            setOnTouchListener(new TouchHandler2(this, context,
                    size, height, context, 14));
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
        // Each call queues one more delayed ViewRefresher, the same kind the constructor posts
        // outside preview mode.
        new Handler().postDelayed(new ViewRefresher(this, 18), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }

        // Style, width and color are reset on every pass because the fill step further down leaves
        // the shared paint on FILL, unit / 2 and the translucent accent color.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4);
        paint.setColor(Color.BLACK);
        paint.setTypeface(typeface);
        textPaint.setTypeface(typeface);

        // battery cell
        capWidth = unit * 3;
        capHeight = size * 65 / 100;
        batteryPath.reset();
        batteryPath.moveTo((size / 6) - capWidth, 0);
        batteryPath.lineTo(capHeight, 0);
        batteryPath.lineTo(capHeight - capWidth, capWidth * 80 / 100);
        batteryPath.lineTo(size / 6, capWidth * 80 / 100);
        batteryPath.close();

        batteryPath.reset();
        batteryPath.moveTo(size, size * 35 / 100);
        batteryPath.lineTo(size, height);
        batteryPath.lineTo(ShapeMath.intSubtractScaled(capWidth, 80, 100, size), height - capWidth);
        batteryPath.lineTo(ShapeMath.intSubtractScaled(capWidth, 80, 100, size), PaintUtils.intScaledOffset(size, 35, 100, capWidth));
        batteryPath.close();

        // battery head
        capHeight = size * 25 / 100;
        batteryPath.reset();
        batteryPath.moveTo((size - capHeight), 0);
        batteryPath.lineTo((size - capHeight) - capWidth, capWidth);
        batteryPath.lineTo(size - capWidth, capHeight + capWidth);
        batteryPath.lineTo(size, capHeight);
        batteryPath.lineTo(size - capWidth, capHeight + capWidth / 8);
        batteryPath.lineTo((size - capHeight) - capWidth / 8, capWidth);
        batteryPath.close();

        // ticks
        centerX = size * 60 / 100;
        // With size 300 the outline spans x 105 to 255, and y from 135 (35% of size plus capWidth)
        // down to height − 30.
        int halfTickWidth = size * 25 / 100;
        batteryPath.reset();
        batteryPath.moveTo((centerX + halfTickWidth), (size * 35 / 100) + capWidth);
        batteryPath.lineTo((centerX + halfTickWidth), height - capWidth);
        batteryPath.lineTo((centerX - halfTickWidth), height - capWidth);
        batteryPath.lineTo((centerX - halfTickWidth), (size * 35 / 100) + capWidth);
        batteryPath.close();
        canvas.drawPath(batteryPath, paint);

        bottomY = height - capWidth;
        // This is the outline's inner height: for size 300 and height 600 it is 600 − 30 − (30 +
        // 105) = 435, and the integer division makes levelStep 87.
        int innerWidth = height - capWidth - (capWidth + (35 * size / 100));
        levelStep = innerWidth / 5;

        int currentY = (int) levelStep;

        // Each pass draws at the offset computed by the previous pass, so every line sits at
        // bottomY minus a whole multiple of levelStep.
        for (int i = 1; i < 6; i++) {
            canvas.drawLine(centerX - halfTickWidth, bottomY - currentY, centerX + halfTickWidth, bottomY - currentY, paint);
            currentY = (int) (levelStep * i);
        }

        // battery cap
        batteryPath.reset();
        // The cap is half as wide as the outline (37 each side of x 180 for size 300) and rests on
        // the outline's top edge.
        int capHalfWidth = halfTickWidth / 2;
        batteryPath.moveTo((centerX + capHalfWidth), (size * 35 / 100) + capWidth);
        ShapeMath.lineToAdded(levelStep, 6.0f, size * 35 / 100, batteryPath, centerX + capHalfWidth);
        ShapeMath.lineToAdded(levelStep, 6.0f, size * 35 / 100, batteryPath, centerX - capHalfWidth);
        batteryPath.lineTo((centerX - capHalfWidth), (size * 35 / 100) + capWidth);
        batteryPath.close();
        canvas.drawPath(batteryPath, paint);

        // battery fill
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 2);
        // colorHex must be six hex digits: '#4D' makes it an ARGB color at about 30% opacity, and
        // parseColor throws IllegalArgumentException on any other form.
        paint.setColor(Color.parseColor("#4D" + colorHex));
        // Only above 90 percent is the cap outline just drawn also filled.
        if (level > 90 && level <= 100) {
            canvas.drawPath(batteryPath, paint);
        }
        innerWidth = (height - capWidth) - (capWidth + 35 * size / 100);
        // levelStep now holds the whole inner height, so levelStep / 100 is one percent of it
        // (4.35 for 435), which is passed with level and the bottom edge y for both upper corners
        // of the band.
        levelStep = innerWidth;

        batteryPath.reset();
        batteryPath.moveTo(centerX + halfTickWidth, height - capWidth);
        batteryPath.lineTo(centerX - halfTickWidth, height - capWidth);
        ShapeMath.lineToSubtractProduct(levelStep / 100, level, height - capWidth, batteryPath, centerX - halfTickWidth);
        ShapeMath.lineToSubtractProduct(levelStep / 100, level, height - capWidth, batteryPath, centerX + halfTickWidth);
        batteryPath.close();
        canvas.drawPath(batteryPath, paint);

        // battery text
        canvas.drawText(PaintUtils.appendIntAndSuffix(new StringBuilder(), level, "%"), unit * 6, (height * 3 / 4) + unit * 5, textPaint);

        // battery icon
        centerX = size * 20 / 100;
        if (bodyIcon != null) {
            // With size 300 and height 600 the icon spans x 30 to 90 and y 410 to 470, directly
            // above the centered percentage text drawn at x 60, y 500.
            bodyIcon.setBounds(centerX - (unit * 3), (height * 3 / 4) - iconHalfHeight, unit * 3 + centerX, (height * 3 / 4) + margin);
            bodyIcon.draw(canvas);
        }
    }
}
