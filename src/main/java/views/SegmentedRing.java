/*
 * Draws a ring of ten segments, each a closed outline joining an outer arc and an inner arc
 * through straight edges to corner points, filled black and then stroked. onDraw places each
 * segment from offset, step and sweepAngle and computes four corner points through ShapeMath. It
 * rebuilds the shared path and bounds for each segment. The constructor sets nothing, so path,
 * paint, bounds and all sizes must be assigned before the first draw.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;

public final class SegmentedRing extends RelativeLayout implements Labeled {

    public int centerY;
    public int segments;
    public float gap;
    public float point3X;
    public int thickness;
    public double angleRad;
    public String label;
    public int midX;
    public float sweepAngle;
    public int centerX;
    public Path path;
    public float point2Y;
    public float step;
    public Paint paint;
    public float point4Y;
    public float offset;
    public float point2X;
    public float point1Y;
    public float point3Y;
    public float point4X;
    public float point1X;
    public int innerRadius;
    public float sweep;
    public RectF bounds;
    public int outerRadius;

    @Override
    public final void setLabel(String str) {
        label = str;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        // nothing here
    }

    @Override
    public final void reset2() {
        // nothing here
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = 0;
        do {
            // Exactly ten segments are drawn; the segments field only feeds the sweep calculation.
            int i = 10;
            if (count < i) {
                float offset = this.offset;
                float sweepAngle = this.sweepAngle;
                float index = (float) count;
                float step = this.step;
                // Each segment advances by step + sweepAngle, shifted back 20°. Example: step 6,
                // sweepAngle 30, offset 0 place index 2 at 2 × 6 + 2 × 30 − 20 = 52°.
                float startAngle = (index * step) + ((index * sweepAngle) + offset) - 20.0f;
                String label = this.label;
                // The circumference cancels, so sweep equals step (6 gives 6); when segments is 0
                // the expression is 0 / 0 and sweep is NaN.
                double circumference = this.segments * 6.28;
                this.sweep = (float) (step / 360.0F * circumference / circumference * 360.0d);
                // corner points of the segment outline
                this.angleRad = (90.0f - startAngle) * 3.141592653589793d / 180.0d;
                this.point1X = (float) ShapeMath.sineOffset(this.angleRad, this.outerRadius, (double) this.centerX);
                this.point1Y = (float) ShapeMath.cosineOffset(this.angleRad, (double) this.outerRadius, (double) this.centerY);
                this.angleRad = (((90.0f - startAngle) - this.sweepAngle) - this.gap) * 3.141592653589793d / 180.0d;
                this.point2X = (float) ShapeMath.sineOffset(this.angleRad, this.midX, (double) this.centerX);
                this.point2Y = (float) ShapeMath.cosineOffset(this.angleRad, (double) this.midX, (double) this.centerY);
                this.angleRad = ((90.0f - startAngle) - this.sweepAngle) * 3.141592653589793d / 180.0d;
                this.point3X = (float) ShapeMath.sineOffset(this.angleRad, this.innerRadius, (double) this.centerX);
                this.point3Y = (float) ShapeMath.cosineOffset(this.angleRad, (double) this.innerRadius, (double) this.centerY);
                this.angleRad = ((double) (((90.0f - startAngle) - this.gap) - (this.sweep / 2.0f)) * 3.141592653589793d) / 180.0d;
                this.point4X = (float) ShapeMath.sineOffset(this.angleRad, this.midX, (double) this.centerX);
                this.point4Y = (float) ShapeMath.cosineOffset(this.angleRad, (double) this.midX, (double) this.centerY);
                this.path.reset();
                RectF outerBounds = this.bounds;
                int outerCenterX = this.centerX;
                int outer = this.outerRadius;
                int outerCenterY = this.centerY;
                // bounds is shared: it must hold the outer circle before this arcTo and the inner
                // circle before the second one.
                outerBounds.set((float) (outerCenterX - outer), (float) (outerCenterY - outer), (float) (outerCenterX + outer), (float) (outerCenterY + outer));
                this.path.arcTo(this.bounds, startAngle, this.sweepAngle, true);
                this.path.lineTo(this.point2X, this.point2Y);
                this.path.lineTo(this.point3X, this.point3Y);
                RectF innerBounds = this.bounds;
                int innerCenterX = this.centerX;
                int inner = this.innerRadius;
                int innerCenterY = this.centerY;
                innerBounds.set((float) (innerCenterX - inner), (float) (innerCenterY - inner), (float) (innerCenterX + inner), (float) (innerCenterY + inner));
                Path path = this.path;
                RectF arcBounds = this.bounds;
                float arcSweep = this.sweepAngle;
                // The inner arc starts where the outer arc ended and sweeps by sweep − sweepAngle,
                // backwards when sweep is smaller. Without forceMoveTo a line joins it from point
                // 3. Example: 6 − 30 runs 24° back from 82°.
                path.arcTo(arcBounds, startAngle + arcSweep, -arcSweep + this.sweep);
                this.path.lineTo(this.point4X, this.point4Y);
                this.path.lineTo(this.point1X, this.point1Y);
                // -16777216 is opaque black in ARGB, so each segment is filled black before
                // ShapeMath.setPaintColorConcat receives "#" and label for the outline.
                this.paint.setColor(-16777216);
                this.paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(this.path, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                Paint paint = this.paint;
                ShapeMath.setPaintColorConcat("#", label, paint);
                Paint strokePaint = this.paint;
                float thickness = (float) this.thickness;
                float strokeWidth = thickness / 6.0f;
                // Stroke width is thickness / 6, so a thickness of 12 gives 2.0.
                strokePaint.setStrokeWidth(strokeWidth);
                canvas.drawPath(this.path, this.paint);
                count++;
            } else {
                return;
            }
        } while(true);
    }

    public SegmentedRing(Context context) {
        super(context);
    }
}
