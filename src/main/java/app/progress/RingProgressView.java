/*
 * Draws one of two ring-shaped ornaments, chosen by which constructor ran and recorded in the
 * final mode field. Mode 0 computes a square RectF and a radius up front; on draw it strokes two
 * concentric circles and paints two quarter arcs twice. Mode 1 derives a stroke unit, a center and
 * a radius, then resets its RectF for each arc group in onDraw. Both constructors return early on
 * zero height and width, leaving paint null. onDraw then returns before drawing anything,
 * including the base layout.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class RingProgressView extends RelativeLayout implements Labeled {

    public final int mode;
    public String label;
    public int height;
    public int width;
    public int dim;
    public int radius;
    public RectF arcBounds;
    public Paint paint;

    public RingProgressView(final Context context,
                            final int height, final int width,
                            final String label) {
        super(context);
        mode = 0;
        this.label = label;
        if (height == 0 && width == 0) {
            return;
        }
        this.height = height;
        this.width = width;
        // Mode 0 unit and radius use integer math: height 300 gives dim 10 and radius 120.
        this.dim = height / 30;
        this.label = label;

        // centerX comes from height and centerY from width, so the arc square is centered at
        // (height/2, width/2).
        int centerX = height / 2;
        int centerY = width / 2;

        this.radius = 40 * height / 100;

        arcBounds = new RectF();
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        // onDraw applies a label-derived color through PaintUtils again before each drawing step.
        ShapeMath.setPaintColorConcat("#", label, paint);
    }

    // In this mode height holds the stroke unit, width and dim the center.
    public RingProgressView(final Context context,
                            final String label,
                            final int height, final int width) {
        super(context);
        mode = 1;
        this.label = label;
        if (height == 0 && width == 0) {
            return;
        }
        // With height 300 and width 400 the unit is 10 and the center is (150, 200); since height
        // is the smaller, radius is 150 minus 10, giving 140.
        this.height = height / 30;

        this.width = height / 2;
        this.dim = width / 2;
        radius = 0;
        // Radius is the smaller half-dimension minus one unit.
        if (height < width) {
            radius = this.width - this.height;
        } else {
            radius = this.dim - this.height;
        }
        // No style is set here; onDraw sets STROKE on every draw.
        paint = new Paint(1);

        arcBounds = new RectF();
    }

    @Override
    public final void setLabel(String label) {
        // Both modes handle a new label the same way: store it and invalidate so onDraw repaints.
        switch (mode) {
            case 0: {
                this.label = label;
                this.invalidate();

                break;
            }
            default: {
                this.label = label;
                this.invalidate();
                break;
            }
        }
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Returning here also skips super.onDraw for zero-sized instances.
        if (paint == null) {
            return;
        }
        final String strokeColorStr;
        switch (mode) {
            case 0: {
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColor(new StringBuilder("#"), label, paint);

                this.paint.setStrokeWidth((float) dim / 2);
                // With dim 10 and height 300, x is 150 - 10 + 5.56 + 4 = 149.56; the outer circle
                // has radius 120 and the inner one 90, since 360/4.0 is 90.
                float x = (height / 2.0f) - dim + (dim / 1.8f);
                float y = (width / 2.0f) - dim / 2.0f + (dim / 1.5f);
                canvas.drawCircle(x + dim / 2.5f, y, (radius), paint);
                float x2 = (height / 2.0f) - dim + (dim / 1.8f);
                float y2 = (width / 2.0f) - dim / 2.0f + (dim / 1.5f);
                canvas.drawCircle(x2 + (dim / 2.5f), y2, (radius * 3 / 4.0f), paint);
                paint.setStrokeWidth((float) dim * 5.5f);

                // Arcs from 90 to 180 and from 270 to 360 degrees are drawn first in a fixed color
                // constant, then again at the same width in the '#80'-prefixed label color, so the
                // second pass lies over the first.
                paint.setColor(-16777216);
                canvas.drawArc(arcBounds, 90.0f, 90.0f, false, paint);
                canvas.drawArc(arcBounds, 270.0f, 90.0f, false, paint);
                this.paint.setStrokeWidth((float) dim * 5.5f);
                strokeColorStr = "#80";
                PaintUtils.applyColor(new StringBuilder(strokeColorStr), label, paint);
                canvas.drawArc(arcBounds, 90.0f, 90.0f, false, paint);
                canvas.drawArc(arcBounds, 270.0f, 90.0f, false, paint);
                break;
            }
            default: {
                super.onDraw(canvas);
                // Fields are reused here: width is the center x, dim the center y and height the
                // unit. In the example, radius 140 gives mRadius 120.
                int centerX = width;
                int centerY = dim;
                int mRadius = radius - height * 2;
                PaintUtils.applyColor(new StringBuilder("#"), label, paint);
                paint.setStyle(Paint.Style.STROKE);
                // height/4, height/2 and height/3 are integer divisions: unit 10 gives an outer
                // stroke of 2, a circle radius of 145 and an inner stroke of 3.
                paint.setStrokeWidth((height / 4));
                canvas.drawCircle(centerX, centerY, (height / 2 + radius), paint);
                PaintUtils.applyColor(new StringBuilder("#"), label, paint);
                paint.setStrokeWidth(height * 2);
                // Each arc group resets the shared RectF to mRadius plus 0, a half, one or one and
                // a half units, which is 120, 125, 130 or 135 in the example.
                arcBounds.set(centerX - mRadius - height, centerY - mRadius - height, centerX + mRadius + height, centerY + mRadius + height);
                canvas.drawArc(arcBounds, -10f, 65.0f, false, paint);
                canvas.drawArc(arcBounds, 90, 45, false, paint);

                arcBounds.set(centerX - mRadius - height / 2, centerY - mRadius - height / 2, centerX + mRadius + height / 2, centerY + mRadius + height / 2);
                paint.setStrokeWidth(height);
                canvas.drawArc(arcBounds, 55f, 45.0f, false, paint);
                canvas.drawArc(arcBounds, 60f, 20.0f, false, paint);
                canvas.drawArc(arcBounds, 100f, 20.0f, false, paint);

                arcBounds.set(centerX - mRadius - height - height / 2, centerY - mRadius - height - height / 2, centerX + mRadius + height + height / 2, centerY + mRadius + height + height / 2);
                paint.setStrokeWidth(height);
                canvas.drawArc(arcBounds, 120, 100.0f, false, paint);
                paint.setStrokeWidth((height / 3));
                arcBounds.set(centerX - mRadius, centerY - mRadius, centerX + mRadius, centerY + mRadius);
                canvas.drawArc(arcBounds, 180f, 90f, false, paint);
                arcBounds.set(centerX - mRadius - height, centerY - mRadius - height, centerX + mRadius + height, centerY + mRadius + height);
                paint.setStrokeWidth(height * 2);
                canvas.drawArc(arcBounds, 250.0f, 10.0f, false, paint);
                canvas.drawArc(arcBounds, 300.0f, 30.0f, false, paint);

                arcBounds.set(centerX - mRadius - height - height / 2, centerY - mRadius - height - height / 2, centerX + mRadius + height + height / 2, centerY + mRadius + height + height / 2);
                paint.setStrokeWidth(height);
                canvas.drawArc(arcBounds, 260f, 40.0f, false, paint);
                canvas.drawArc(arcBounds, 330f, 30.0f, false, paint);
                break;
            }
        }
    }

}
