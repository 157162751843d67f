/*
 * Draws a circular dial in two groups around two centers. Around (centerX, centerY) it draws
 * concentric rings and a thick arc that grows clockwise from 12 o'clock by sweepAngle. Around
 * (tickCenterX, tickCenterY) it draws tick circles, dots, a translucent band, a white ring and
 * three 60° wedges, then an optional icon and percent as text. Every radius is derived in onDraw
 * from charingIndicator and unitSize, and the shared radius field and the bounds and ringBounds
 * rects are overwritten before each shape. The constructor assigns none of the drawing fields, so
 * onDraw returns at its textPaint check until they are set.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class CyvaRenView extends RelativeLayout implements ViewListener {

    public Context context;

    // ---- State fields ----

    public int viewWidth;
    public int viewHeight;
    public RectF ringBounds;
    public double angleRad;
    public int radius;
    public int centerX;
    public int centerY;
    public float centerX2;
    public int tickCenterX;
    public int tickCenterY;
    public double sweepAngle;
    public int iconWidth;
    public int iconTop;
    public int iconBottom;
    public int charingIndicator;
    public int percent;
    public boolean isVisible;
    public boolean isReady;

    // ---- Painting ----
    public Paint paint;
    public TextPaint textPaint;
    public RectF bounds;
    public int unitSize;

    // ---- Drawables ----
    public Drawable batteryIcon;
    public Drawable altIcon;
    public Drawable pluggedIcon;

    // ---- Fonts / strings ----
    public Typeface typeface;
    public float dialScale;
    public float dialOffset;
    public String colorCode;

    public CyvaRenView(Context context) {
        super(context);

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

    }

    @Override
    public final void clear() {
        // Posts ViewRefresher code 24 after 350 ms. refresh() above does nothing.
        new Handler().postDelayed(new ViewRefresher(this, 24), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textPaint == null) {
            return;
        }
        textPaint.setTypeface(typeface);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) unitSize / (float) 6);
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorCode, paint);
        // With charingIndicator 200 and unitSize 10, the radii in drawing order are 190, 100 and
        // 120, then 190 for the ticks, 170 for the dots, 150, 140 and 50.
        radius = charingIndicator - unitSize;

        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );

        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);

        paint.setStrokeWidth((float) unitSize / 3);

        radius = charingIndicator / 2;

        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );

        canvas.drawArc(bounds, 0f, 360f, false, paint);

        paint.setStrokeWidth(unitSize);
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorCode, paint);

        radius = (charingIndicator * 65 / 100) - unitSize;

        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );

        // 270° is 12 o'clock in Android's clockwise-from-3-o'clock angles. sweepAngle is in
        // degrees and drawn with a stroke one unit wide.
        canvas.drawArc(bounds, 270f, (float) sweepAngle, false, paint);

        if (batteryIcon != null) {
            // The icon box is 2*iconWidth wide around centerX and shifted down by 9% of viewHeight
            // using integer math, e.g. 81 px for height 900.
            batteryIcon.setBounds(
                    centerX - iconWidth,
                    iconTop + (viewHeight * 9 / 100),
                    centerX + iconWidth,
                    (viewHeight * 9 / 100) + iconBottom
            );

            batteryIcon.draw(canvas);
        }

        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorCode, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) unitSize / (float) 4);

        radius = charingIndicator - unitSize;

        // Outer ring of tick circles, one every 10 degrees
        for (int i = 0; i < 360; i += 10) {
            angleRad = (double) i * Math.PI / 180;

            centerX2 = (float) ShapeMath.sineOffset(angleRad, radius, tickCenterX);
            float centerY2 = (float) ShapeMath.cosineOffset(angleRad, radius, tickCenterY);
            canvas.drawCircle(centerX2, centerY2, unitSize, paint);
        }

        radius = charingIndicator - unitSize * 3;

        // FILL_AND_STROKE fills each dot and adds the quarter-unit stroke around it.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Inner ring of small dots, one every 5 degrees
        for (int j = 0; j < 360; j += 5) {
            angleRad = (double) j * Math.PI / 180;
            centerX2 = (float) ShapeMath.sineOffset(angleRad, radius, tickCenterX);
            float centerY2 = (float) ShapeMath.cosineOffset(angleRad, radius, tickCenterY);
            canvas.drawCircle(centerX2, centerY2, (float) unitSize / 4, paint);
        }

        PaintUtils.appendAndSetPaint(new StringBuilder("#80"), colorCode, paint);
        paint.setStyle(Paint.Style.STROKE);

        // A translucent "#80" band two units wide at charingIndicator minus 5 units, drawn before
        // the white ring one unit further in.
        paint.setStrokeWidth(unitSize * 2);

        radius = charingIndicator - (unitSize * 5);

        ringBounds.set(
                tickCenterX - radius,
                tickCenterY - radius,
                tickCenterX + radius,
                tickCenterY + radius
        );

        canvas.drawArc(ringBounds, 0.0f, 360.0f, false, paint);

        // -1 is 0xFFFFFFFF, opaque white. The color stays on paint until the next
        // appendAndSetPaint call.
        paint.setColor(-1);
        paint.setStrokeWidth((float) unitSize / 2);

        radius = charingIndicator - (unitSize * 6);

        ringBounds.set(
                tickCenterX - radius,
                tickCenterY - radius,
                tickCenterX + radius,
                tickCenterY + radius
        );

        canvas.drawArc(ringBounds, 0.0f, 360.0f, false, paint);

        PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) viewWidth / (float) 4);

        radius = charingIndicator / 4;

        ringBounds.set(
                tickCenterX - radius,
                tickCenterY - radius,
                tickCenterX + radius,
                tickCenterY + radius
        );

        // A negative sweep runs counterclockwise, so the three arcs cover 300–360°, 60–120° and
        // 180–240°, with 60° gaps between them.
        canvas.drawArc(ringBounds, 0f, -60f, false, paint);
        canvas.drawArc(ringBounds, 60f, 60f, false, paint);
        canvas.drawArc(ringBounds, 180f, 60f, false, paint);

        textPaint.setTypeface(typeface);

        // The text shows the percent field as is. onDraw does not derive sweepAngle from it.
        canvas.drawText(
                PaintUtils.appendIntWithSuffix(new StringBuilder(), percent, "%"),
                centerX,
                centerY + unitSize,
                textPaint
        );
    }
}
