/*
 * Draws a circular dial made of concentric arcs, a row of tick marks, a full ring, a filled black
 * marker near the edge and a cross at the center. Every radius and stroke width is scaled from one
 * unit r taken from the width. The constructor sets up geometry and paint only when a size is
 * given, and onDraw does nothing beyond the parent otherwise. setLabel swaps the color string,
 * which gets a # prefix before use, and redraws. Outside gallery mode, a GestureHandler with kind
 * 0 receives touches.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;

import app.geometry.ShapeMath;

import app.paint.PaintUtils;

public final class ArcDialView extends RelativeLayout implements Labeled {

    public boolean pressed;
    public boolean selected;
    public float scale;
    public float alpha;
    public final Context context;
    /**
     * r is width / 40 and is the unit for every ring and stroke. radius is the outer radius, and
     * span is how far the black marker sits from the center.
     */
    public int centerX, centerY, radius, span, r, indicatorRadius;
    public float cx;
    public String color;
    public double cxms;
    public Paint paint;
    public RectF arcBounds;

    public ArcDialView(int width, int height, Context context, String color, boolean gallery_mode) {
        super(context);

        this.color = color;
        this.context = context;

        // One nonzero dimension is enough. A width of 0 with a nonzero height gives r = 0 and
        // radius 0.
        if (width != 0 || height != 0) {
            // Example: a width and height of 800 give r 20, a center at (400, 400), radius 380 and
            // span 180.
            r = width / 40;
            centerX = width / 2;
            centerY = height / 2;
            radius = centerX - r;
            span = r * 9;

            arcBounds = new RectF();

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.color, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 4f);
        }

        if (!gallery_mode) {
            setOnTouchListener(new GestureHandler(this, context, width, height, 0));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // paint is null only when the view was built with zero size.
        if (paint == null) {
            return;
        }

        // Style and color are reset on each pass because the previous pass ends with FILL style.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 4f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint);
        paint.setStrokeWidth(r / 3f);
        // Each ring is inset from radius by a multiple of r. With r 20 and radius 380, this first
        // arc has radius 300 and sweeps from 150 to 253 degrees.
        int arcRadius = (int) (radius - (r * 4));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 150, 103, false, paint);

        arcRadius = (int) (radius - (r * 6));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        paint.setStrokeWidth(4 * r);
        // There are 21 ticks, each a 3-degree arc placed every 5 degrees from 150 to 250
        // inclusive. The 4r stroke makes each one read as a short bar.
        for (int i = 150; i <= 250; i += 5) {
            canvas.drawArc(arcBounds, i, 3, false, paint);
        }

        paint.setStrokeWidth(r / 3f);
        arcRadius = (int) (radius - (r * 8));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 150, 102, false, paint);

        paint.setStrokeWidth(r * 3 / 4f);
        arcRadius = (int) (radius - (r * 8 - r / 4));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        // Starting at 255 and sweeping 255 degrees wraps past 360 and ends at 150, so these rings
        // cover the part of the circle the ticks leave open.
        canvas.drawArc(arcBounds, 255, 255, false, paint);

        paint.setStrokeWidth(r / 4f);
        arcRadius = (int) (radius - (r * 7));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 255, 255, false, paint);

        paint.setStrokeWidth(r * 3 / 4f);
        arcRadius = (int) (radius - (r * 6 + r / 5));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 255, 255, false, paint);

        paint.setStrokeWidth(r * 3 / 2f);
        arcRadius = (int) (radius - (r * 6 - r / 3));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 125, 25, false, paint);

        paint.setStrokeWidth(r / 5f);
        arcRadius = ShapeMath.intSubtractScaled(r, 3, 4, radius - (r * 8));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setStrokeWidth(r * 2);
        arcRadius = (int) (radius - (r * 10 + r / 4));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);

        paint.setStrokeWidth(r * 2);
        arcRadius = (int) (radius - (r * 10 + r / 4));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        // Four short thick segments at 40, 150, 250 and 320 degrees share one radius.
        canvas.drawArc(arcBounds, 40, 30, false, paint);
        canvas.drawArc(arcBounds, 150, 50, false, paint);
        canvas.drawArc(arcBounds, 250, 40, false, paint);
        canvas.drawArc(arcBounds, 320, 30, false, paint);

        paint.setStrokeWidth(r / 2f);
        arcRadius = (int) (radius - (r * 13));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 150, 280, false, paint);

        paint.setStrokeWidth(r * 7);
        arcRadius = (int) (radius - (r * 13));

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 100, 40, false, paint);

        paint.setStrokeWidth(r / 7f);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, r / 2f, paint); // dot

        // The marker is filled black with radius r. cx and cxms stay in fields after drawing.
        paint.setColor(Color.parseColor("#000000"));

        // angle of about -25 degrees, in radians
        cx = (float) ShapeMath.sineOffset((cxms = -0.4363323129985824), span, centerX);
        canvas.drawCircle(
                cx,
                (float) ShapeMath.cosineOffset(cxms, span, centerY),
                r,
                paint
        );

        // The color is restored before drawing the center cross. Each arm reaches indicatorRadius
        // = 3r from the center, for example 60 px when r is 20.
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint);
        indicatorRadius = r * 3;
        canvas.drawLine(centerX - indicatorRadius, centerY, centerX + indicatorRadius, centerY, paint);
        canvas.drawLine(centerX, centerY - indicatorRadius, centerX, centerY + indicatorRadius, paint);
    }

    @Override
    public final void setLabel(String str) {
        // The string is a color, not text, and invalidate makes onDraw repaint with it.
        color = str;
        invalidate();
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }
}
