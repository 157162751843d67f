/*
 * Draws a themed ring: two thin full circles, five short arc segments on the inner one, and a
 * black band with a translucent half arc over it, all in the color held by the label string. Sizes
 * come from width/50 and the height. onDraw reuses one Paint and RectF, so each step sets the
 * width and color it needs before drawing.
 */
package app.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

/**
 * Circular ring decoration with arc segments drawn in the theme color.
 */
public final class TextCircleView extends RelativeLayout implements Labeled {
    public String text;
    public final float strokeWidth;
    public final float centerX;
    public final float centerY;
    public final float doubleUnit;
    public final float halfUnit;
    public final float arcRadius;
    public final RectF bounds;
    public final Paint paint;

    public TextCircleView(Context context, int width, int height, final String text) {
        super(context);
        this.text = text;
        this.strokeWidth = width / 50f;
        this.centerX = width / 2f;
        this.centerY = height / 2f;
        this.doubleUnit = strokeWidth * 2;
        this.halfUnit = strokeWidth / 2;
        // Half the height less half a stroke; for 500x500 strokeWidth is 10 and arcRadius 245, so
        // the 5-wide outer ring ends at 247.5, inside the 250 half-height.
        this.arcRadius = (height - strokeWidth) / 2;
        this.bounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setTextSize(strokeWidth * 3 / 2);
    }

    @Override
    public void setLabel(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public void setTypeface3(Typeface typeface) {
        // no-op
    }

    @Override
    public void reset2() {
        // no-op
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label string is handed to applyColor as the color, so setLabel recolors the ring.
        PaintUtils.applyColor(new StringBuilder("#"), text, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(halfUnit);
        paint.setStyle(Paint.Style.STROKE);
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // The inner ring sits doubleUnit inside the outer one, at radius 225 for 500x500.
        bounds.set(centerX - arcRadius + doubleUnit, centerY - arcRadius + doubleUnit,
                centerX + arcRadius - doubleUnit, centerY + arcRadius - doubleUnit);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setStrokeWidth(strokeWidth);
        bounds.set(centerX - arcRadius + doubleUnit, centerY - arcRadius + doubleUnit,
                centerX + arcRadius - doubleUnit, centerY + arcRadius - doubleUnit);
        // Segments at 135-195, 210-270, 285-305, 320-20 and 50-110 degrees leave gaps of 15, 15,
        // 15, 30 and 25 degrees.
        canvas.drawArc(bounds, 135, 60, false, paint);
        canvas.drawArc(bounds, 210, 60, false, paint);
        canvas.drawArc(bounds, 285, 20, false, paint);
        canvas.drawArc(bounds, 320, 60, false, paint);
        canvas.drawArc(bounds, 50, 60, false, paint);
        paint.setStrokeWidth(doubleUnit);
        paint.setColor(Color.BLACK);
        // The black band of width 20 at radius 235 spans 225 to 245, covering the inner half of
        // the segments and part of the outer ring's stroke, so it must be drawn after them.
        bounds.set(centerX - arcRadius + strokeWidth, centerY - arcRadius + strokeWidth,
                centerX + arcRadius - strokeWidth, centerY + arcRadius - strokeWidth);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // Switches to the "#4D" prefix for the half arc from 110 to 290 degrees laid over the
        // band.
        PaintUtils.applyColor(new StringBuilder("#4D"), text, paint);
        canvas.drawArc(bounds, 110, 180, false, paint);
    }
}
