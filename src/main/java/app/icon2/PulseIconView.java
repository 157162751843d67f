/*
 * Draws rows six units apart, each a single path across the width that repeats a ten-unit
 * heartbeat.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Effect 24: rows of a heartbeat line: flat, a sharp peak and dip, flat again.
 */
public final class PulseIconView extends EffectView {

    public PulseIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        int beat = unit * 10;
        for (int y = unit * 4; y < h; y += unit * 6) {
            path.reset();
            path.moveTo(0, y);
            for (int x = 0; x < width; x += beat) {
                // Each beat is flat to 40%, up two units at 50%, two units down at 60%, back at
                // 70% and flat to the end; with unit 10, the peak sits at x+50 and the dip at
                // x+60.
                path.lineTo(x + beat * 0.4f, y);
                path.lineTo(x + beat * 0.5f, y - unit * 2);
                path.lineTo(x + beat * 0.6f, y + unit * 2);
                path.lineTo(x + beat * 0.7f, y);
                path.lineTo(x + beat, y);
            }
            canvas.drawPath(path, paint);
        }
    }
}
