package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;

import app.geometry.AppInfo;
import app.util.IconConfig;

/**
 * Home icon code 15, the home twin of DashedLineBadgeView: a ring broken by one long dash.
 */
public final class GridIconView extends ShapedIconView {
    public GridIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        strokeInThemeColor(strokeWidth * 2);
        paint.setPathEffect(new DashPathEffect(new float[]{style.width * 68 / 100.0f, 7.0f}, 0.0f));
        canvas.drawCircle(centerX, centerY, centerX - strokeWidth * 2, paint);
    }
}
