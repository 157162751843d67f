/*
 * A RelativeLayout that paints one of four decorative outline shapes (variants 0 to 3) in a hex
 * colour string. The constructor, or configure for variants 2 and 3, precomputes geometry into the
 * shared int fields, each variant giving them its own meaning, and onDraw reads them back.
 * setLabel swaps the colour and invalidates, so the next draw uses it. If the size guard fails
 * (both sizes zero), p stays null and onDraw draws nothing.
 */
package app.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class PatternPreviewView extends RelativeLayout implements Labeled {

    // Selects the pattern; the size fields below are reused differently by each variant.
    public final int variant;
    /**
     * Stored without its prefix; each draw prepends '#' or an alpha prefix such as '#BF' or '#4D'
     * before setting the paint colour.
     */
    public String color = "";
    public int width;
    public int height;
    public int offset;
    public int s1;
    public int s2;
    public int s3;
    /**
     * Created only when the size guard passes. onDraw treats null here as "draw nothing".
     */
    public Paint p;
    public Path path;
    /**
     * Used as a border inset in variants 2 and 3, as the original height in variant 1, and as a
     * moving line y in variant 0.
     */
    public int inset;

    public PatternPreviewView(Context context, int width, int height, String color, int variant) {
        super(context);
        this.variant = variant;

        switch (variant) {
            default:
                this.color = color;
                // Variant 0 example, width 300 and height 280: s2 10 (the base for stroke and line
                // step), s3 150, s1 140 (vertical centre), offset 20.
                if (width != 0 || height != 0) {
                    this.width = width;
                    this.height = height;
                    this.s2 = width / 30;
                    this.s3 = width / 2;
                    this.s1 = height / 2;
                    this.offset = height / 14;
                    this.p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.path = new Path();
                }
                break;
            case 1:
                // The guard and the scale use 7/10 of the height. Example, width 400 and height
                // 200: scaledHeight 140, column 10, unit 7, s2 126, s3 281, s1 28, offset 140,
                // inset 200.
                int scaledHeight = height * 7 / 10;

                if (width != 0 || scaledHeight != 0) {
                    this.width = width;

                    int column = width / 40;

                    this.color = color;
                    this.inset = height;
                    int unit = scaledHeight / 20;
                    // Here height holds the small unit, which sets the stroke width (unit/2) and
                    // the outer path's corner points.
                    this.height = unit;
                    this.s2 = scaledHeight - unit * 2;
                    this.s3 = width - unit * 17;
                    this.s1 = unit * 4;
                    this.offset = column * 14;
                    this.p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.path = new Path();
                }
                break;
            case 2:
                // configure handles variant 2 in its own branch; every other variant takes its
                // default, the variant-3 layout.
                configure(width, height, color);
                break;
            case 3:
                configure(width, height, color);
                break;
        }
    }

    public final void configure(int width, int height, String color) {
        switch (variant) {
            case 2:
                if (width != 0 || height != 0) {
                    this.s3 = width;
                    this.color = color;
                    // Example, width 600: unit 10, inset 20, s2 300 (the centre x), offset 30,
                    // height 200, stroke width 2.
                    int unit = width / 60;
                    inset = unit * 2;
                    s2 = width / 2;
                    offset = unit * 3;
                    this.height = width / 3;
                    this.path = new Path();
                    this.p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setStrokeWidth((float) unit / 5);
                    p.setStyle(Paint.Style.STROKE);
                    ShapeMath.setPaintColorConcat("#", color, p);
                }
                break;
            default:
                if (width != 0 || height != 0) {
                    this.s3 = width;
                    this.s1 = height;
                    this.color = color;

                    int unit = width / 60;

                    this.inset = unit * 2;
                    this.s2 = width / 2;
                    this.offset = unit * 3;
                    this.height = width / 3;
                    // Variant 3 also keeps the given height. With height 120, s1 is 120 and width
                    // is 20, the y of the shape's shoulders.
                    this.width = height / 6;
                    this.path = new Path();
                    this.p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setStrokeWidth((float) unit / 5);
                    p.setStyle(Paint.Style.STROKE);
                    ShapeMath.setPaintColorConcat("#", color, p);
                }
                break;
        }
    }

    @Override
    public final void setLabel(String label) {
        // All branches do the same thing: store the label as the colour string and request a
        // redraw.
        switch (variant) {
            case 0: this.color = label;
                invalidate();
                break;
            case 1: this.color = label;
                invalidate();
                break;
            case 2: this.color = label;
                invalidate();
                break;
            default: this.color = label;
                invalidate();
                break;
        }
    }

    @Override
    public final void setTypeface3(Typeface typeface) {}

    @Override
    public final void reset2() {}

    @Override
    public final void onDraw(final Canvas canvas) {
        // Skips drawing when the constructor's size guard failed.
        if (p == null) {
            return;
        }
        switch (variant) {
            case 0:
                super.onDraw(canvas);
                p.setStyle(Paint.Style.FILL);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#BF"), color, p);
                // Stroke is 1.5 times s2, so 15 px in the 300-wide example.
                p.setStrokeWidth((float) (this.s2 * 3) / 2);
                path.reset();

                ShapeMath.moveToSubtractQuotient(offset * 5, 4.0f, s1, path, 0);
                path.lineTo((float) width / 5, (float) (s1 - offset));
                path.lineTo((float) width / 5, (float) (s1 + offset));

                ShapeMath.lineToAdded(offset * 5, 4.0f, s1, path, 0);
                path.close();
                canvas.drawPath(path, p);
                p.setStyle(Paint.Style.STROKE);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, p);
                canvas.drawPath(path, p);

                // inset walks down the view as the y of each pair of diagonal lines
                inset = height / 3 - offset / 2;

                // With height 280, offset 20 and s2 10, inset starts at 83 and steps by 100. Each
                // pair is one line descending from the top side and its mirror rising from height
                // - inset; lines beyond the view are clipped.
                for (int lineCount = 0; lineCount < 6; ++lineCount) {
                    canvas.drawLine(0.0f, inset, (float) s3, inset + s2 * 10, p);
                    canvas.drawLine(0.0f, height - inset, (float) s3, height - inset - s2 * 10, p);
                    inset += this.s2 * 10;
                }

                // Draws the outer outline from the top-right corner in to the left edge and back
                // to the bottom-right, then the top and bottom bands, each stroked and filled.
                path.reset();
                path.moveTo(width, 0.0f);
                path.lineTo(0.0f, offset);
                path.lineTo(0.0f, height - offset);
                path.lineTo(width, height);
                canvas.drawPath(path, p);
                path.reset();
                path.moveTo(width, 0.0f);
                path.lineTo(0.0f, offset);
                path.lineTo(0.0f, (float) offset * 3 / 2);
                path.lineTo(width, (float) offset / 2);
                path.close();
                canvas.drawPath(path, p);
                p.setStyle(Paint.Style.FILL);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#BF"), color, p);
                canvas.drawPath(path, p);
                p.setStyle(Paint.Style.STROKE);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#BF"), color, p);
                path.reset();
                path.moveTo(width, height);
                path.lineTo(0.0f, height - offset);

                ShapeMath.lineToSubtracted(this.offset * 3, 2.0f, height, path, 0);
                ShapeMath.lineToSubtracted(offset, 2.0f, height, path, width);
                path.close();
                canvas.drawPath(path, p);
                p.setStyle(Paint.Style.FILL);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#BF"), color, p);
                canvas.drawPath(path, p);
                break;

            case 1:
                super.onDraw(canvas);
                // height holds the unit here, so the stroke is half a unit. The first path is the
                // outer frame, the second an inner rectangle inset by s1 and offset.
                p.setStrokeWidth((float) height / 2);
                p.setStyle(Paint.Style.STROKE);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, p);
                path.reset();
                path.moveTo(0.0f, s2);
                path.lineTo(s3, s2);
                path.lineTo(width - height, inset);
                path.lineTo(width - height, height);
                path.lineTo(height, height);
                path.lineTo(0.0f, s2);
                canvas.drawPath(path, p);
                path.reset();

                path.moveTo(s1, s1);
                path.lineTo(width - this.offset, s1);
                path.lineTo(width - this.offset, s2 - s1);
                path.lineTo(s1, s2 - s1);
                path.close();
                canvas.drawPath(path, p);
                break;
            case 2:
                super.onDraw(canvas);
                // Unlike variant 3, s1 comes from the measured view height on every draw, and
                // width (s1/6) gives the shoulder y. At height 120 that is 20, with the centre
                // peak at y 8 instead of 0.
                s1 = getHeight();
                width = s1 / 6;
                path.reset();
                path.moveTo(0.0f, s1);
                path.lineTo(inset, s1 - inset);
                path.lineTo(inset, width);
                path.lineTo(height - this.offset, (float) s1 / 3);
                path.lineTo(height, width);
                path.lineTo(s2 - offset, width);
                path.lineTo(s2, (float) s1 / 15);
                path.lineTo(s2 + offset, width);
                path.lineTo(s3 - height, width);
                path.lineTo(s3 - height + offset, (float) s1 / 3);
                path.lineTo(s3 - inset, width);
                path.lineTo(s3 - inset, s1 - inset);
                path.lineTo(s3, s1);
                path.lineTo(s3, 0.0f);
                path.lineTo(0.0f, 0.0f);
                path.close();
                p.setStyle(Paint.Style.FILL);
                p.setColor(Color.BLACK);

                // The shape is painted three times: an opaque black fill, a '#4D'-prefixed colour
                // fill over it, then a plain-colour stroke.
                canvas.drawPath(path, p);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), color, p);
                canvas.drawPath(path, p);
                p.setStyle(Paint.Style.STROKE);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, p);
                canvas.drawPath(path, p);

                // Adds a line along the bottom edge from x = height to two thirds of s3.
                canvas.drawLine(height, s1, (float) (s3 * 2) / 3, s1, p);
                break;

            default:
                super.onDraw(canvas);
                path.reset();
                // Uses the s1 and width set in configure, and its centre peak reaches y 0.
                path.moveTo(0.0f, s1);
                path.lineTo(inset, s1 - inset);
                path.lineTo(inset, width);
                path.lineTo(height - offset, (float) s1 / 3);
                path.lineTo(height, width);
                path.lineTo(s2 - offset, width);
                path.lineTo(s2, 0.0f);
                path.lineTo(s2 + offset, width);
                path.lineTo(s3 - height, width);
                path.lineTo(s3 - height + offset, (float) s1 / 3);
                path.lineTo(s3 - inset, width);
                path.lineTo(s3 - inset, s1 - inset);
                path.lineTo(s3, s1);
                path.lineTo(s3, 0.0f);
                path.lineTo(0.0f, 0.0f);
                path.close();
                p.setStyle(Paint.Style.FILL);
                p.setColor(Color.BLACK);
                canvas.drawPath(path, p);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), color, p);
                canvas.drawPath(path, p);
                p.setStyle(Paint.Style.STROKE);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, p);
                canvas.drawPath(path, p);
                break;
        }
    }
}
