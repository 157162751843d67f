/*
 * Fills one closed path in the theme colour: four quadratic curves join corners inset eight units,
 * and each curve is pulled outward by a control point at an edge midpoint.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;

import app.geometry.AppInfo;
import app.util.IconConfig;

/**
 * Home icon code 22, the home twin of ColorSwatchView: a filled clover of four bulging edges.
 */
public final class PillIconView extends ShapedIconView {
    public PillIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        float size = style.width;
        float inset = strokeWidth * 8;
        fillInThemeColor();
        path.reset();
        // With a 120 px side the corners sit at 16 and 104, and the control points at 0, 60 and
        // 120.
        path.moveTo(inset, inset);
        path.quadTo(size / 2f, 0, size - inset, inset);
        path.quadTo(size, size / 2f, size - inset, size - inset);
        path.quadTo(size / 2f, size, inset, size - inset);
        path.quadTo(0, size / 2f, inset, inset);
        path.close();
        canvas.drawPath(path, paint);
    }
}
