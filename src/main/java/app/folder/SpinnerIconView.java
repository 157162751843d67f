/*
 * Draws four concentric rings of arcs in the theme colour, each ring further inset by the stroke
 * width and drawn with its own stroke weight. One RectF is reused for every ring's bounds. Angles
 * are degrees clockwise from the positive x axis, as in Canvas.drawArc.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.geometry.AppInfo;
import app.util.IconConfig;

/**
 * Home icon code 28, the home twin of ColorSpinnerView: segmented rings with tick marks on the axes.
 */
public final class SpinnerIconView extends ShapedIconView {
    /**
     * This rectangle is reset before each ring, so drawShape does not allocate a new one per arc.
     */
    public final RectF bounds = new RectF();


    public SpinnerIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        float size = style.width;
        strokeInThemeColor(2 * strokeWidth);
        // The outer ring is inset by one stroke width. Its four 60° arcs are centred on 270°, 0°,
        // 90° and 180°, leaving 30° gaps between them.
        bounds.set(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
        canvas.drawArc(bounds, 240, 60, false, paint);
        canvas.drawArc(bounds, -30, 60, false, paint);
        canvas.drawArc(bounds, 60, 60, false, paint);
        canvas.drawArc(bounds, 150, 60, false, paint);
        paint.setStrokeWidth(strokeWidth);
        // The second ring is thinner and inset by twice the stroke width. Its 80° arcs cover
        // 275–355, 5–85, 95–175 and 185–265, so its 10° gaps are centred on the axes.
        bounds.set(2 * strokeWidth, 2 * strokeWidth, size - 2 * strokeWidth, size - 2 * strokeWidth);
        canvas.drawArc(bounds, 275, 80, false, paint);
        canvas.drawArc(bounds, 5, 80, false, paint);
        canvas.drawArc(bounds, 95, 80, false, paint);
        canvas.drawArc(bounds, 185, 80, false, paint);
        paint.setStrokeWidth(4 * strokeWidth);
        // These 2° arcs are centred exactly on 270°, 0°, 90° and 180°. Drawn with a fourfold
        // stroke, they show as short tick marks on the axes.
        bounds.set(3 * strokeWidth, 3 * strokeWidth, size - 3 * strokeWidth, size - 3 * strokeWidth);
        canvas.drawArc(bounds, 269, 2, false, paint);
        canvas.drawArc(bounds, -1, 2, false, paint);
        canvas.drawArc(bounds, 89, 2, false, paint);
        canvas.drawArc(bounds, 179, 2, false, paint);
        paint.setStrokeWidth(strokeWidth);
        // The innermost ring is inset by five stroke widths. Its 20° arcs are centred on the same
        // four axes.
        bounds.set(5 * strokeWidth, 5 * strokeWidth, size - 5 * strokeWidth, size - 5 * strokeWidth);
        canvas.drawArc(bounds, 260, 20, false, paint);
        canvas.drawArc(bounds, -10, 20, false, paint);
        canvas.drawArc(bounds, 80, 20, false, paint);
        canvas.drawArc(bounds, 170, 20, false, paint);
    }
}
