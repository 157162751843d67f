/*
 * Traces a ten-vertex star outline in the theme colour, alternating between an outer radius and
 * half of it and starting straight above the centre. ShapeMath supplies each vertex's x and y from
 * its angle, radius and the inherited centre, and the inherited path is rebuilt on every draw.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;

import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.util.IconConfig;

/**
 * Home icon code 31, the home twin of SlimTile: a five-pointed star outline.
 */
public final class StarIconView extends ShapedIconView {
    public StarIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        strokeInThemeColor(strokeWidth);
        float radius = style.width / 2.0f - strokeWidth;
        // The step is 36°, and ten steps make a full turn. Starting at -90° places the first tip
        // straight up.
        double step = Math.PI / 5;
        double start = -Math.PI / 2;
        path.reset();
        path.moveTo((float) ShapeMath.cosineOffset(start, radius, centerX), (float) ShapeMath.sineOffset(start, radius, centerY));
        for (int j = 1; j < 10; j++) {
            // Even j are tips at the full radius, and odd j are notches at half the radius. j runs
            // from 1 to 9, and close() joins the last notch back to the first tip.
            float r = j % 2 == 0 ? radius : radius / 2.0f;
            path.lineTo((float) ShapeMath.cosineOffset(start + step * j, r, centerX), (float) ShapeMath.sineOffset(start + step * j, r, centerY));
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
