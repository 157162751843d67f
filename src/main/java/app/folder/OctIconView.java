/*
 * Strokes an octagon two units wide in the theme colour, built as one closed outline in the shared
 * path.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;

import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.util.IconConfig;

/**
 * Home icon code 8, the home twin of OctTileView: an octagon outline.
 */
public final class OctIconView extends ShapedIconView {
    public OctIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        strokeInThemeColor(strokeWidth * 2);
        float radius = style.width / 2f;
        float cx = style.width / 2f;
        path.reset();
        for (int i = 0; i < 8; i++) {
            // Vertex i sits at i eighths of a full turn, starting from angle 0. ShapeMath derives
            // each vertex from that angle, with half the side as the radius and as the centre on
            // both axes.
            double a = 2 * Math.PI / 8 * i;
            float x = (float) ShapeMath.cosineOffset(a, radius, cx);
            float y = (float) ShapeMath.sineOffset(a, radius, cx);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // close joins the eighth vertex back to the first.
        path.close();
        canvas.drawPath(path, paint);
    }
}
