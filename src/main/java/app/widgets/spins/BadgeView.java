/*
 * Paints a tinted badge in onDraw from public fields that its owner must fill first: nothing here
 * assigns path, paint, textPaint or the integer sizes, so a null path or textPaint makes onDraw
 * throw. setLabel stores a hex colour string and setTypeface3 stores a typeface, and both
 * invalidate so the next onDraw repaints. Each draw reuses one Path and resets it between the
 * outline, the bracket strokes and the text baseline.
 */
package app.widgets.spins;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

/** Draws a badge outline with the letter G along a path, in the label colour. */
public final class BadgeView extends RelativeLayout implements Labeled {
    public String text;
    public Path path;
    public Paint paint;
    public TextPaint textPaint;
    public int width;
    public int unit;
    public int margin;
    public int height;
    public int indent;
    public int inset;
    public int offsetY;
    public boolean outlined;
    public boolean filled;
    public float scale;
    public float angle;
    public Typeface typeface;
    // Where the current touch went down; TouchRegionHandler reads them on release.
    public float downX, downY;

    public BadgeView(final Context context) {
        super(context);
    }

    @Override
    public void reset2() {
    }

    @Override
    public void setLabel(final String colour) {
        text = colour;
        invalidate();
    }

    @Override
    public void setTypeface3(final Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), text, paint);
        textPaint.setTypeface(typeface);
        path.reset();
        path.moveTo(width - indent, margin);
        path.lineTo(5 * unit, margin);
        // The control point sits left of the view at x = -2 * unit. With unit 10 and offsetY 50
        // the curve starts at (50, margin), bends toward (-20, 50), reaches about x = 15 at its
        // midpoint and ends at (50, height - margin).
        path.quadTo(-2 * unit, offsetY, 5 * unit, height - margin);
        path.lineTo(width - indent, height - margin);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        // The "#40" prefix puts an alpha byte ahead of the label hex, so the fill is translucent;
        // the same colour stays on the paint for the stroke that follows.
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#40"), text, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        path.reset();
        // Two open polylines start at the right edge and mirror each other at the top and bottom;
        // the path is not closed, so stroking draws only the lines.
        path.moveTo(width, margin);
        path.lineTo(width - 3 * unit, margin);
        path.lineTo(width - 6 * unit, inset);
        path.lineTo(width - indent, inset);
        path.moveTo(width, height - margin);
        path.lineTo(width - 3 * unit, height - margin);
        path.lineTo(width - 6 * unit, height - inset);
        path.lineTo(width - indent, height - inset);
        canvas.drawPath(path, paint);
        canvas.drawCircle(width - 4 * unit, height / 2.0f, 2 * unit, paint);
        path.reset();
        // Baseline for the letter.
        ShapeMath.moveToAddQuotient(height, 8.0f, offsetY, path, width / 10.0f);
        ShapeMath.lineToAdded(height, 8.0f, offsetY, path, width / 2.0f + width / 8.0f);
        // The letter runs along a segment at y = height/8 + offsetY from x = width/10 to width/2 +
        // width/8; for width 200 that is x 20 to 125.
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
    }
}
