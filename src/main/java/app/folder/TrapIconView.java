/*
 * Draws a triangle pointing up, filled black and then outlined in the theme colour at twice the
 * stroke width. triangle() builds the shared inherited path once, and both draws read that same
 * path, so it must run before either draw.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.util.IconConfig;

/**
 * Home icon code 33, the home twin of TriangleTile: a black triangle with a theme colour outline.
 */
public final class TrapIconView extends ShapedIconView {
    public TrapIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // The vertices lie on a circle inset by one stroke width from half the icon width. For
        // width 100 and stroke 2 the radius is 48.
        float radius = style.width / 2.0f - strokeWidth;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        triangle(radius);
        canvas.drawPath(path, paint);
        // The outline is drawn over the fill on the same path, so half of the doubled stroke
        // spreads outside the vertices.
        strokeInThemeColor(strokeWidth * 2);
        canvas.drawPath(path, paint);
    }

    /**
     * Rebuilds the path as three vertices 120° apart, the first straight above the centre at -90°,
     * so the base is horizontal. The two lineTo calls and close() give the three sides.
     */
    public final void triangle(float radius) {
        double step = 2 * Math.PI / 3;
        double start = -Math.PI / 2;
        path.reset();
        path.moveTo((float) ShapeMath.cosineOffset(start, radius, centerX), (float) ShapeMath.sineOffset(start, radius, centerY));
        for (int j = 1; j < 3; j++) {
            path.lineTo((float) ShapeMath.cosineOffset(start + step * j, radius, centerX), (float) ShapeMath.sineOffset(start + step * j, radius, centerY));
        }
        path.close();
    }
}
