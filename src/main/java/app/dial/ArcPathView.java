/*
 * Draws an arc on a circle whose center lies left of the view, then a path from the arc's upper
 * end to the top edge, across, down the right edge, along the bottom and back up to the arc's
 * lower end, giving one closed-looking outline. Geometry and paint exist only for a nonzero size.
 * setLabel swaps the color and redraws, and outside gallery mode a GestureHandler with kind 1
 * handles touches.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;

import app.paint.PaintUtils;

public final class ArcPathView extends RelativeLayout implements Labeled {

    public boolean pressed;
    public boolean selected;
    public float scale;
    public float alpha;
    public int height, indicatorRadius;
    public final Context context;
    public String color;
    public Paint paint;
    public RectF arcBounds;
    public int strokeUnit;
    public int centerY;
    public int width, centerX;
    public double indicatorX, indicatorY;
    public double angle;
    public Path path;

    public ArcPathView(int width, int height, Context context, String color, boolean gallery_mode) {
        super(context);

        this.context = context;
        this.color = color;
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            strokeUnit = width / 40;
            // A negative center puts the circle's middle off the left edge, so only its right side
            // is visible.
            centerX = -width / 4;
            centerY = height / 2;
            arcBounds = new RectF();
            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.color, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeUnit / 4f);
        }

        if (!gallery_mode) {
            setOnTouchListener(new GestureHandler(this, context, width, height, 1));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.paint == null) {
            return;
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeUnit / 3f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint);
        this.paint.setStrokeWidth(strokeUnit / 3f);
        // The radius is half the height plus three units. For example, width 800 and height 600
        // give strokeUnit 20, a center at (-200, 300) and radius 360.
        indicatorRadius = height / 2 + (strokeUnit * 3);
        arcBounds.set(centerX - indicatorRadius, centerY - indicatorRadius, centerX + indicatorRadius, centerY + indicatorRadius);
        // The sweep from 305 to 415 (that is, 55) degrees is symmetric about 0 degrees, so both
        // arc ends share the same x.
        canvas.drawArc(arcBounds, 305, 110, false, paint);
        angle = 305.0;

        // In the example, cos 305° ≈ 0.574 and sin ≈ -0.819, so the upper end is at about (6.5,
        // 5.1).
        indicatorX = centerX + indicatorRadius * Math.cos(Math.toRadians(angle));
        indicatorY = centerY + indicatorRadius * Math.sin(Math.toRadians(angle));

        path.reset();
        path.moveTo((float) indicatorX, (float) indicatorY);
        path.lineTo((float) indicatorX, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);

        angle = 415.0;

        indicatorX = centerX + indicatorRadius * Math.cos(Math.toRadians(angle));
        indicatorY = centerY + indicatorRadius * Math.sin(Math.toRadians(angle));

        // The path returns along the bottom to the lower end, at about (6.5, 594.9) in the
        // example, so it meets the arc.
        path.lineTo((float) indicatorX, height);
        path.lineTo((float) indicatorX, (float) indicatorY);

        canvas.drawPath(path, paint);
    }

    @Override
    public final void setLabel(String str) {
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
