/*
 * Draws one shape chosen by the style value fixed at construction: a polygon built once in the
 * constructor for style 0, a thick bar for 1, a translucent rectangle for 2 and two nested
 * chevrons for 3. The constructor, through initShape for styles 1 and 2, allocates the Path and
 * Paint and stores the sizes. onDraw rebuilds the path on every frame for styles 1–3 and reuses
 * the prebuilt polygon for style 0. setLabel stores a hex colour string that onDraw applies. For
 * styles 0–2 a zero width and height leave paint null, and onDraw then draws nothing.
 */
package app.widgets.spins;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

/** Draws one of several shapes, picked by {@code style}, in the label colour. */
public final class PatternView extends RelativeLayout implements Labeled {
    public final int style;
    public String text;
    public Path path;
    public Paint paint;
    public int width;
    public int height;

    public PatternView(final Context context, final int w, final int h, final String colour,
                       final int format) {
        super(context);
        style = format;
        // Every branch stores the colour. Styles 1 and 2 go through initShape, style 3 allocates
        // even for zero sizes, and the default branch builds its polygon here.
        switch (style) {
            case 1:
                text = colour;
                initShape(context, w, h);
                break;
            case 2:
                text = colour;
                initShape(context, w, h);
                break;
            case 3:
                text = colour;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                width = w;
                height = h;
                break;
            default: {
                text = colour;
                if (w == 0 && h == 0) {
                    return;
                }
                // These fields now hold step sizes derived from w, not the view size: w = 300
                // gives width 10, height 5 and a stroke width of 5.
                width = w / 30;
                height = width / 2;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(width / 2.0f);
                path = new Path();
                path.reset();
                // With w = 300 the outline goes up the left side at x 5 and across the top at y 5,
                // then turns back in to (270, 30), runs to (150, 30), cuts diagonally to (30, 150)
                // and drops to (30, h - 30) before closing.
                path.moveTo(height, h);
                path.lineTo(height, height);
                path.lineTo(w, height);
                path.lineTo(w - width * 3, width * 3);
                path.lineTo(w / 2.0f, width * 3);
                path.lineTo(width * 3, w / 2.0f);
                path.lineTo(width * 3, h - width * 3);
                path.close();
            }
        }
    }

    /**
     * Both branches store w and h as the drawing bounds and allocate a new Path and anti-aliased
     * Paint when either size is nonzero; when both are zero nothing is allocated and paint stays
     * null.
     */
    public void initShape(final Context context, final int w, final int h) {
        switch (style) {
            case 1:
                if (w != 0 || h != 0) {
                    width = w;
                    height = h;
                    path = new Path();
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                break;
            default:
                if (w != 0 || h != 0) {
                    width = w;
                    height = h;
                    path = new Path();
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                break;
        }
    }

    @Override
    public void reset2() {
    }

    @Override
    public void setLabel(final String colour) {
        // Each style only stores the colour and invalidates; onDraw turns the string into a paint
        // colour.
        switch (style) {
            case 1:
                text = colour;
                invalidate();
                break;
            case 2:
                text = colour;
                invalidate();
                break;
            case 3:
                text = colour;
                invalidate();
                break;
            default:
                text = colour;
                invalidate();
        }
    }

    @Override
    public void setTypeface3(final Typeface typeface) {
    }

    @Override
    public void onDraw(final Canvas c) {
        // Covers the zero-size construction for styles 0–2, which leaves paint and path unset.
        if (paint == null) {
            return;
        }
        switch (style) {
            case 0:
                super.onDraw(c);
                // The polygon is drawn three times: an opaque black fill, then the label colour
                // with the "#80" alpha prefix on top, then a full-colour stroke at the width set
                // in the constructor.
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);
                c.drawPath(path, paint);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), text, paint);
                c.drawPath(path, paint);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), text, paint);
                paint.setStyle(Paint.Style.STROKE);
                c.drawPath(path, paint);
                break;
            case 1:
                super.onDraw(c);
                path.reset();
                path.moveTo(0.0f, height);
                path.lineTo(width, height);
                path.close();
                paint.setStyle(Paint.Style.STROKE);
                // The stroke is as thick as the view is wide and is centred on the line at y =
                // height.
                paint.setStrokeWidth((float) width);
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), text, paint);
                c.drawPath(path, paint);
                break;
            case 2:
                super.onDraw(c);
                path.reset();
                path.moveTo(0.0f, 0.0f);
                path.lineTo(width, 0.0f);
                path.lineTo(width, height);
                path.lineTo(0.0f, height);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                // Fills the whole bounds with the label colour behind the "#4D" alpha prefix.
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), text, paint);
                c.drawPath(path, paint);
                break;
            default:
                super.onDraw(c);
                // Integer-truncated sizes: width 80 and height 40 give unit 20, base 40, sweep 10,
                // radius 30 and a stroke of 3.75.
                final int unit = height / 2;
                final int base = width / 2;
                final int sweep = unit / 2;
                final int radius = base / 2 + sweep;
                PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), text, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 8.0f);
                // The path is not reset between the chevrons, so the second drawPath draws both.
                path.reset();
                path.moveTo(0.0f, 0.0f);
                path.lineTo(width, unit);
                path.lineTo(0.0f, height);
                c.drawPath(path, paint);
                // With the numbers above, the inner chevron runs from (0, 10) to (40, 20) to (0,
                // 30).
                path.moveTo(0.0f, unit / 2.0f);
                path.lineTo(base, unit);
                path.lineTo(0.0f, height - unit / 2.0f);
                c.drawPath(path, paint);
                // reset clears the colour, style and stroke width, and the next onDraw sets all
                // three again before it draws.
                paint.reset();
                break;
        }
    }
}
