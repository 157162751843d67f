/*
 * Draws a fan over black: 25 rays leave the bottom-centre point, evenly spaced over the upper
 * half-turn, and upper half-circles about that point cross them every four units, each reusing the
 * one rect.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

/**
 * Effect 16: rays fanning up from the bottom centre, with arcs across them.
 */
public final class FanIconView extends EffectView {
    public final RectF rect = new RectF();

    public FanIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        float cx = width / 2f;
        // reach is the distance from the bottom centre to a top corner, so the rays and arcs reach
        // the corners.
        float reach = (float) Math.hypot(cx, h);
        for (int i = 0; i <= 24; i++) {
            // a runs from π to 2π: i=0 points left, i=12 straight up (screen y grows downward),
            // i=24 right.
            double a = Math.PI + Math.PI * i / 24;
            canvas.drawLine(cx, h, cx + (float) (reach * Math.cos(a)), h + (float) (reach * Math.sin(a)), paint);
        }
        for (float r = unit * 4; r < reach; r += unit * 4) {
            rect.set(cx - r, h - r, cx + r, h + r);
            // Start 180° and sweep 180° give the top half in Android's clockwise angles.
            canvas.drawArc(rect, 180, 180, false, paint);
        }
    }
}
