/*
 * Scatters short strokes at random spots and angles over black; reseeding from width and height on
 * each draw keeps the picture fixed for a given size.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Random;

/**
 * Effect 11: short strokes in every direction scattered over the picture; the same on every draw.
 */
public final class NoiseIconView extends EffectView {
    public final Random random = new Random();

    public NoiseIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        random.setSeed(width * 17L + h);
        // Count grows with area, one stroke per two unit squares: 200×100 with unit 10 gives 100.
        int count = width * h / (unit * unit) / 2;
        for (int i = 0; i < count; i++) {
            float x = random.nextInt(Math.max(1, width));
            float y = random.nextInt(Math.max(1, h));
            // Angles in [0, π) suffice, since a line and its reverse look alike; length lies in
            // [unit/2, 1.5·unit).
            double a = random.nextDouble() * Math.PI;
            float length = unit / 2f + random.nextInt(unit);
            canvas.drawLine(x, y, x + (float) (length * Math.cos(a)), y + (float) (length * Math.sin(a)), paint);
        }
    }
}
