/*
 * Strokes two concentric circles two units wide, at 43% and 49% of the side. Then it strokes three
 * 70-degree arcs four units wide, starting at 20, 130 and 250 degrees.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.geometry.AppInfo;
import app.util.IconConfig;

/**
 * Home icon code 24, the home twin of ColorRingView: two rings and three thick arcs around them.
 */
public final class RingIconView extends ShapedIconView {
    public final RectF bounds = new RectF();


    public RingIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        float size = style.width;
        strokeInThemeColor(strokeWidth * 2);
        // With a 120 px side these radii are 51.6 and 58.8, and the arcs are 8 px wide.
        canvas.drawCircle(size / 2f, size / 2f, 43 * size / 100f, paint);
        canvas.drawCircle(size / 2f, size / 2f, 49 * size / 100f, paint);
        bounds.set(5 * size / 100f, 5 * size / 100f, 96 * size / 100f, 96 * size / 100f);
        paint.setStrokeWidth(4 * strokeWidth);
        canvas.drawArc(bounds, 20, 70, false, paint);
        canvas.drawArc(bounds, 130, 70, false, paint);
        canvas.drawArc(bounds, 250, 70, false, paint);
    }
}
