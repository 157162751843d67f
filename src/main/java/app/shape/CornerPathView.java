/*
 * Draws a rectangle inset from the stored width and height, with corners shaped by the path
 * effect, as a translucent fill and then an opaque outline in the label's colour. setLabel swaps
 * the colour digits and redraws, and the other interface methods do nothing.
 */
package app.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;

import app.paint.PaintUtils;

public final class CornerPathView extends RelativeLayout implements Labeled {
    public Path path;
    public int height;
    public int width;
    public String label;
    public int inset;
    /**
     * onDraw uses paint, path and cornerEffect without null checks, so each must be assigned
     * before the view first draws.
     */
    public Paint paint;
    public CornerPathEffect cornerEffect;

    @Override
    public void setLabel(String labeled) {
        label = labeled;
        invalidate();
    }

    @Override
    public void reset2() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // Translucent fill first, then an opaque outline over the same path
        PaintUtils.applyColor(new StringBuilder("#4D"), label, paint);

        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(inset, inset);
        path.lineTo(width - inset, inset);
        path.lineTo(width - inset, height - inset);
        path.lineTo(inset, height - inset);
        path.close();

        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the inset path, so with inset 10 the outline reaches 5 px from
        // each edge of the stored size.
        paint.setStrokeWidth(inset);

        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setTypeface3(Typeface typeface) {
    }

    public CornerPathView(Context context) {
        super(context);
    }
}
