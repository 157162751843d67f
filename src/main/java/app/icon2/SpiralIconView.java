package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Effect 9: an Archimedean spiral from the centre out past the corners.
 */
public final class SpiralIconView extends EffectView {

    public SpiralIconView(Context context, int width, int height, String color, int colorIndex) {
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
        path.reset();
        path.moveTo(cx, cy);
        // The spiral moves out by two units each turn.
        for (double a = 0; a * unit * 2 / (2 * Math.PI) < reach; a += 0.05) {
            float r = (float) (a * unit * 2 / (2 * Math.PI));
            path.lineTo(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)));
        }
        canvas.drawPath(path, paint);
    }
}
