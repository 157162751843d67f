package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;

import app.geometry.AppInfo;
import app.util.IconConfig;

/**
 * Home icon code 10, the home twin of DashedRingBadgeView: a dashed ring at 48% of the side.
 */
public final class CircleIconView extends ShapedIconView {
    public final DashPathEffect dashEffect = new DashPathEffect(new float[]{8, 5}, 0);


    public CircleIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        strokeInThemeColor(strokeWidth * 2);
        paint.setPathEffect(dashEffect);
        canvas.drawCircle(style.width / 2.0F, style.width / 2.0F, style.width * 48 / 100.0F, paint);
    }
}
