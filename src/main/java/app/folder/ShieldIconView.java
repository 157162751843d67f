/*
 * Draws a black filled disc, then strokes the same circle again as a thick dashed ring in the
 * theme colour, using the paint, centre and stroke width inherited from ShapedIconView.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import app.geometry.AppInfo;
import app.util.IconConfig;

/**
 * Home icon code 18, the home twin of ShadowRingBadgeView: a black disc with a thick dashed ring.
 */
public final class ShieldIconView extends ShapedIconView {
    public ShieldIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // The radius is 45% of the icon width, so width 200 gives 90. The ring is stroked on this
        // same circle, so it straddles the disc's edge.
        float radius = style.width * 45 / 100.0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Switching to stroke after the fill lets the ring reuse the disc's radius. The ring's
        // width is eight times the base stroke width.
        strokeInThemeColor(strokeWidth * 8);
        // Each dash is 13% of the width, with 4 px gaps between dashes. For width 200 that is 26
        // px on and 4 px off.
        paint.setPathEffect(new DashPathEffect(new float[]{style.width * 13 / 100.0F, 4.0F}, 0.0F));
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
