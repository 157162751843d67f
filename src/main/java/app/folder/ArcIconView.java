/*
 * Strokes the theme colour twice: first four thick 40-degree arcs, one starting at each quarter
 * turn, then a thin full circle inset one unit further.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.geometry.AppInfo;
import app.util.IconConfig;

/**
 * Home icon code 27, the home twin of ColorArcView: a thin circle with four short thick arcs.
 */
public final class ArcIconView extends ShapedIconView {
    public final RectF bounds = new RectF();


    public ArcIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        float size = style.width;
        strokeInThemeColor(strokeWidth * 3);
        // With a 120 px side the unit is 2, so the arcs are 6 px wide on bounds 2 to 118, and the
        // circle lies on 4 to 116.
        bounds.set(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
        canvas.drawArc(bounds, 270, 40, false, paint);
        canvas.drawArc(bounds, 0, 40, false, paint);
        canvas.drawArc(bounds, 90, 40, false, paint);
        canvas.drawArc(bounds, 180, 40, false, paint);
        paint.setStrokeWidth(strokeWidth);
        bounds.set(2 * strokeWidth, 2 * strokeWidth, size - 2 * strokeWidth, size - 2 * strokeWidth);
        canvas.drawArc(bounds, 0, 360, false, paint);
    }
}
