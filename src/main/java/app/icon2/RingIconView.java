/*
 * Draws concentric rings two units apart out to the corners, each split into three 90° arcs with
 * 30° gaps, and the pattern turned 25° further on each ring.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

/**
 * Effect 23: concentric rings round the centre, each broken by gaps at a turning angle.
 */
public final class RingIconView extends EffectView {
    public final RectF rect = new RectF();

    public RingIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        float cx = width / 2f;
        float cy = h / 2f;
        float reach = (float) Math.hypot(cx, cy);
        int ring = 0;
        for (float r = unit * 2; r < reach; r += unit * 2, ring++) {
            rect.set(cx - r, cy - r, cx + r, cy + r);
            // Ring 0 starts at 0°, ring 1 at 25°, ring 4 at 100°.
            float start = ring * 25;
            for (int k = 0; k < 3; k++) {
                // Arcs start 120° apart and sweep 90°, leaving three 30° gaps; useCenter false
                // keeps them open arcs.
                canvas.drawArc(rect, start + k * 120, 90, false, paint);
            }
        }
    }
}
