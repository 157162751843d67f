/*
 * Draws an outlined gauge whose shape is fixed by the mode given at construction: mode 0 draws a
 * capped tube with a stem and five stacked level bars, and any other mode draws four separate arc
 * segments of a ring. The constructor stores sizes and shape objects in shared fields, which
 * onDraw reads; mode 0 works out its geometry once, while other modes rebuild theirs on every
 * draw. One Paint and one Path are reused for every shape, so each step sets the style, width,
 * colour and effect it needs. setLabel swaps the colour text and invalidates so the view repaints.
 */
package app.nornenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

/**
 * Outlined gauge drawing. Mode 0 draws a capped tube with stacked level bars;
 * any other mode draws separate arc segments of a ring.
 */
public final class GaugeView
        extends RelativeLayout
        implements Labeled {

    /**
     * Fixed at construction; 0 picks the tube branch in both the constructor and onDraw, and any
     * other value picks the ring.
     */
    public final int mode;

    /** Mode 0: the view height; other modes: the view width. */
    public int extent;

    /** Mode 0: the stroke unit; other modes: the view height. */
    public int unit;

    /**
     * Colour text that onDraw passes to PaintUtils with a "#" or "#4D" builder on each draw;
     * setLabel replaces it.
     */
    public String colorHex;

    /**
     * Mode 0: half the body width, width / 4; other modes: overwritten in onDraw with the ring
     * radius.
     */
    public int halfSpan;

    /**
     * Mode 0: horizontal centre, width / 2; other modes: recomputed in onDraw as extent / 60 and
     * used as a margin step.
     */
    public int middle;

    /**
     * Stays null in mode 0 when both sizes are zero, which makes onDraw draw nothing.
     */
    public Paint paint;

    /**
     * Scratch path, reset before each shape and also filled by buildBar.
     */
    public Path path;

    /** Mode 0: a CornerPathEffect; other modes: the arc bounds. */
    public Object primaryShape;

    /** Mode 0: a CornerPathEffect; other modes: an unused RectF. */
    public Object secondaryShape;

    /**
     * Only mode 0 takes the tube setup below; every other mode gets RectF shapes.
     */
    public GaugeView(Context context, String colorHex, int width, int height, int mode) {
        super(context);
        this.mode = mode;
        if (mode == 0) {
            // Nothing is set up when both sizes are zero.
            if (width != 0 || height != 0) {
                this.extent = height;
                // Example width 350, height 700: unit 10, halfSpan 87, middle 175, corner radii 58
                // and 10; a width under 35 makes unit 0.
                this.unit = width / 35;
                this.colorHex = colorHex;
                this.halfSpan = width / 4;
                this.middle = width / 2;
                this.paint = new Paint(1);
                this.path = new Path();
                this.primaryShape = new CornerPathEffect(width / 6);
                this.secondaryShape = new CornerPathEffect(this.unit);
                // Integer division, so unit 10 gives a stroke width of 3.
                this.paint.setStrokeWidth(this.unit / 3);
                this.paint.setStyle(Paint.Style.STROKE);
                PaintUtils.setPaintColorConcat("#", colorHex, this.paint);
                this.paint.setPathEffect((CornerPathEffect) this.primaryShape);
            }
            return;
        }
        // Other modes keep the raw sizes; all of their geometry is computed in onDraw.
        this.colorHex = colorHex;
        this.primaryShape = new RectF();
        this.secondaryShape = new RectF();
        this.paint = new Paint(1);
        this.path = new Path();
        this.extent = width;
        this.unit = height;
    }

    /** Builds a horizontal bar centred on {@code middle} at the given vertical position. */
    public final void buildBar(int y, Path target) {
        // Each bar is 8 units wide and 4 units tall; with unit 10 and middle 175 it spans x 135 to
        // 215 and y from y-20 to y+20. Resetting the target discards whatever shape it held.
        int barHalfWidth = this.unit * 4;
        target.reset();
        float left = this.middle - barHalfWidth;
        float centerY = y;
        float halfHeight = barHalfWidth / 2.0f;
        float top = centerY - halfHeight;
        target.moveTo(left, top);
        target.lineTo(this.middle + barHalfWidth, top);
        float right = this.middle + barHalfWidth;
        float bottom = centerY + halfHeight;
        target.lineTo(right, bottom);
        target.lineTo(this.middle - barHalfWidth, bottom);
        target.close();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Only a zero-sized mode 0 view has no paint, since the other constructor branch always
        // creates one.
        if (this.paint == null) {
            return;
        }
        switch (this.mode) {
            case 0:
                super.onDraw(canvas);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.unit / 3);
                PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.colorHex, this.paint);
                this.paint.setPathEffect((CornerPathEffect) this.primaryShape);
                // This replaces the unit / 3 width set above, so the cap is stroked at the full
                // unit.
                this.paint.setStrokeWidth(this.unit);

                // cap
                this.path.reset();
                // The cap reaches 5 units past the body on each side; with the example sizes it
                // runs x 38 to 312 and y 20 to 70.
                this.path.moveTo(this.middle - this.halfSpan - this.unit * 5, this.unit * 2);
                this.path.lineTo(this.unit * 5 + this.middle + this.halfSpan, this.unit * 2);
                this.path.lineTo(this.unit * 5 + this.middle + this.halfSpan, this.extent / 10);
                this.path.lineTo(this.middle - this.halfSpan - this.unit * 5, this.extent / 10);
                this.path.close();
                canvas.drawPath(this.path, this.paint);

                // body
                this.path.reset();
                // The body runs from extent / 16 down to one unit above the bottom, giving y 43 to
                // 690 and x 88 to 262 in the example, so it is painted over the lower part of the
                // cap.
                this.path.moveTo(this.middle - this.halfSpan, this.extent / 16);
                this.path.lineTo(this.middle - this.halfSpan, this.extent - this.unit);
                this.path.lineTo(this.middle + this.halfSpan, this.extent - this.unit);
                this.path.lineTo(this.middle + this.halfSpan, this.extent / 16);
                this.path.close();
                // The body is filled black, filled again with the "#4D" builder colour, and then
                // its outline is stroked at half a unit in the "#" colour.
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setPathEffect((CornerPathEffect) this.primaryShape);
                this.paint.setColor(Color.BLACK);
                canvas.drawPath(this.path, this.paint);
                PaintUtils.setColorFromBuilder(new StringBuilder("#4D"), this.colorHex, this.paint);
                canvas.drawPath(this.path, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.colorHex, this.paint);
                this.paint.setStrokeWidth(this.unit / 2);
                canvas.drawPath(this.path, this.paint);

                // stem
                this.paint.setStrokeWidth(this.unit);
                this.path.reset();
                // The stem is a single centred line from the cap bottom at extent / 10 up to 6
                // units, which is y 70 to 60 in the example.
                this.path.moveTo(this.middle, this.extent / 10);
                this.path.lineTo(this.middle, this.unit * 6);
                canvas.drawPath(this.path, this.paint);

                // level bars
                this.paint.setStyle(Paint.Style.STROKE);
                PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.colorHex, this.paint);
                this.paint.setStrokeWidth(this.unit / 2.0f);
                // Bars switch to the smaller one-unit corner radius; of the two width calls, the
                // integer unit / 2 is the one left in effect.
                this.paint.setPathEffect((CornerPathEffect) this.secondaryShape);
                this.paint.setStrokeWidth(this.unit / 2);
                // Five bars sit at 70, 75, 80, 85 and 90 percent of the height, each filled black
                // and then outlined over the body; for extent 700 their centres are 490, 525, 560,
                // 595 and 630, so 40-tall bars overlap by 5.
                buildBar(this.extent * 70 / 100, this.path);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.BLACK);
                this.paint.setPathEffect((CornerPathEffect) this.secondaryShape);
                canvas.drawPath(this.path, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.colorHex, this.paint);
                this.paint.setStrokeWidth(this.unit / 2.0f);
                this.paint.setPathEffect((CornerPathEffect) this.secondaryShape);
                canvas.drawPath(this.path, this.paint);

                // The remaining bars keep the stroke width and corner effect set for the first
                // bar; only the style and colour change between fill and outline.
                buildBar(this.extent * 75 / 100, this.path);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.BLACK);
                canvas.drawPath(this.path, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawPath(this.path, this.paint);

                buildBar(this.extent * 80 / 100, this.path);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.BLACK);
                canvas.drawPath(this.path, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawPath(this.path, this.paint);

                buildBar(this.extent * 85 / 100, this.path);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.BLACK);
                canvas.drawPath(this.path, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawPath(this.path, this.paint);

                buildBar(this.extent * 90 / 100, this.path);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.BLACK);
                canvas.drawPath(this.path, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawPath(this.path, this.paint);
                return;
            default:
                super.onDraw(canvas);
                // Example width 600, height 400: middle 10, centre (300, 200), stroke width about
                // 3.3.
                this.middle = this.extent / 60;
                int centerX = this.extent / 2;
                this.halfSpan = centerX - this.middle;
                int centerY = this.unit / 2;
                this.paint.setDither(true);
                this.paint.setStrokeWidth(this.middle / 3.0f);
                this.paint.setStyle(Paint.Style.STROKE);
                PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.colorHex, this.paint);
                this.path.reset();
                // The radius depends only on the width, keeping 4 middle steps of margin on each
                // side; the example radius is 260, so the bounds run from -60 to 460 vertically
                // and the ring passes beyond a 400-tall view.
                int radius = this.extent / 2 - this.middle * 4;
                this.halfSpan = radius;
                ((RectF) this.primaryShape).set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                // Angles are in degrees, clockwise from the 3 o'clock direction, and useCenter
                // false draws open strokes covering 60–100, 200–230, 120–180 and 340–360.
                canvas.drawArc((RectF) this.primaryShape, 60f, 40f, false, this.paint);
                canvas.drawArc((RectF) this.primaryShape, 200f, 30f, false, this.paint);
                canvas.drawArc((RectF) this.primaryShape, 120f, 60f, false, this.paint);
                canvas.drawArc((RectF) this.primaryShape, 340f, 20f, false, this.paint);
        }
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void setLabel(String colorHex) {
        // Each branch stores the new colour and calls invalidate, so the next onDraw paints with
        // it.
        switch (this.mode) {
            case 0:
                this.colorHex = colorHex;
                this.invalidate();
                return;
            default:
                this.colorHex = colorHex;
                this.invalidate();
        }
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }
}
