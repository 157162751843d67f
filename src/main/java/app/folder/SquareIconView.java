package app.folder;

import android.content.Context;
import android.graphics.Canvas;

import app.geometry.AppInfo;
import app.util.IconConfig;

/**
 * Home icon code 1, the home twin of FilledBadgeView: a solid disc in the theme colour.
 */
public final class SquareIconView extends ShapedIconView {
    public SquareIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        fillInThemeColor();
        canvas.drawCircle(centerX, centerY, centerX, paint);
    }
}
