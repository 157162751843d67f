/*
 * Scatters five-pointed stars over black, each built as a ten-point path alternating outer and
 * inner radius. Seeding from width and height before each draw gives the same stars for a given
 * size.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Random;

/**
 * Effect 19: small five-pointed stars scattered over the picture; the same on every draw.
 */
public final class StarIconView extends EffectView {
    public final Random random = new Random();

    public StarIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        random.setSeed(width * 13L + h);
        // One star per twelve unit squares: 200×100 with unit 10 gives 20000/1200, cut to 16.
        int count = width * h / (unit * unit * 12);
        for (int s = 0; s < count; s++) {
            float cx = random.nextInt(Math.max(1, width));
            float cy = random.nextInt(Math.max(1, h));
            // Radius lies in [unit/2, 1.5·unit).
            float r = unit / 2f + random.nextInt(unit);
            path.reset();
            for (int j = 0; j < 10; j++) {
                // Points step 36° from straight up (screen y grows downward); even j are tips at r
                // and odd j are notches at r/2.
                double a = -Math.PI / 2 + Math.PI * j / 5;
                float rr = j % 2 == 0 ? r : r / 2;
                float x = cx + (float) (rr * Math.cos(a));
                float y = cy + (float) (rr * Math.sin(a));
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
