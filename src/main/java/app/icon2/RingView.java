package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Effect 14: concentric circles round the centre of the view, every third one thicker. It is
 * built from a width only and draws in the height it is given.
 */
public final class RingView extends EffectView {

    public RingView(Context context, int width, String color, int colorIndex) {
        super(context, width, 0, color, colorIndex);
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
        for (float r = unit; r < reach; r += unit * 1.5f, ring++) {
            paint.setStrokeWidth(ring % 3 == 0 ? 6 : 2);
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
