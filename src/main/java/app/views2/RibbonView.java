/*
 * Strokes an open outline in a colour given as a string, with the right side stepping inward into
 * a notch. The constructor stores mode and colour, then calls buildPath, which derives a unit from
 * the width and creates the Path and Paint. onDraw reapplies the colour from color and strokes
 * that path. Both modes share the same path and differ in where the paint settings are applied.
 */
package app.views2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class RibbonView extends RelativeLayout implements Labeled {

    public Paint paint;
    public int unit; // width / 30, set in buildPath
    public Path path;
    public String color;

    // Selects the drawing variant: 0, or any other value
    public final int mode;

    @Override
    public final void setLabel(String label) {
        // Both branches replace color and invalidate. The paint is recoloured in onDraw, so the
        // path needs no rebuild.
        switch (this.mode) {
            case 0 -> {
                this.color = label;
                invalidate();
            }
            default -> {
                this.color = label;
                invalidate();
            }
        }
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }

    public RibbonView(Context context, int width, int height, String label, int mode) {
        super(context);
        this.mode = mode;
        this.color = label;
        buildPath(width, height, label);
    }

    /**
     * Builds the outline path and the paint; the right edge is notched inward.
     */
    public final void buildPath(int width, int height, String label) {
        switch (this.mode) {
            case 0 -> {
                // The path is built when either side is nonzero; with both sides zero, path and
                // paint stay null and onDraw returns early.
                if (width != 0 || height != 0) {
                    // Integer division: width 300 gives unit 10, and any width under 30 gives 0,
                    // which collapses the notch onto the edges.
                    this.unit = width / 30;

                    this.path = new Path();
                    this.paint = new Paint(1);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth((float) unit / 2);
                    this.path.reset();
                    // With width 300 and height 120 (unit 10), the path runs (0,10), (290,10),
                    // (250,50), (250,70), (290,110), (0,110); it is left open, so no left edge is
                    // drawn.
                    this.path.moveTo(0, unit);
                    this.path.lineTo(width - unit, unit);
                    this.path.lineTo(width - unit * 5, unit * 5);
                    this.path.lineTo(width - unit * 5, height - unit * 5);
                    this.path.lineTo(width - unit, height - unit);
                    this.path.lineTo(0, height - unit);
                }
            }
            default -> {
                if (width != 0 || height != 0) {
                    this.unit = width / 30;
                    this.color = label;

                    this.path = new Path();
                    this.paint = new Paint(1);
                    this.paint.setStyle(Paint.Style.STROKE);
                    // Only this mode sets the colour at build time; mode 0 leaves it to onDraw.
                    ShapeMath.setPaintColorConcat("#", label, this.paint);
                    this.paint.setStrokeWidth((float) unit / 2);
                    this.path.reset();
                    this.path.moveTo(0, unit);
                    this.path.lineTo(width - unit, unit);
                    this.path.lineTo(width - unit * 5, unit * 5);
                    this.path.lineTo(width - unit * 5, height - unit * 5);
                    this.path.lineTo(width - unit, height - unit);
                    this.path.lineTo(0, height - unit);
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.paint == null) {
            return;
        }
        switch (this.mode) {
            case 0 -> {
                super.onDraw(canvas);

                // Set the paint color for the border (stroke)
                PaintUtils.appendAndSetPaintColor((new StringBuilder("#")), this.color, this.paint);

                // Draw the outline path
                canvas.drawPath(this.path, this.paint);
            }
            default -> {
                super.onDraw(canvas);

                // Set the paint for the border (stroke)
                paint.setStyle(Paint.Style.STROKE);
                // This mode restores style and stroke width on each draw, so outside changes to
                // the public paint do not carry over; mode 0 only reapplies the colour.
                PaintUtils.appendAndSetPaintColor((new StringBuilder("#")), this.color, this.paint);
                paint.setStrokeWidth((float) unit / 2);

                // Draw the outline path
                canvas.drawPath(this.path, this.paint);
            }
        }
    }

}
