/*
 * Draws rows of sine waves two units apart over black, each a polyline sampled every 4 pixels,
 * with an eight-unit wavelength and a one-unit amplitude.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Effect 7: rows of sine waves across the width, each row half a wave behind the last.
 */
public final class WaveView extends EffectView {

    public WaveView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        float amplitude = unit;
        float waveLength = unit * 8;
        int row = 0;
        // Rows run on to h + 2 units, so a row centred below the bottom still shows its upper
        // swings.
        for (int y = unit * 2; y < h + unit * 2; y += unit * 2, row++) {
            path.reset();
            // A π shift mirrors odd rows: with unit 10, row 0 is at its lowest at x=20 where row 1
            // is at its highest.
            double shift = row % 2 == 0 ? 0 : Math.PI;
            for (int x = 0; x <= width; x += 4) {
                float py = y + (float) (amplitude * Math.sin(2 * Math.PI * x / waveLength + shift));
                if (x == 0) {
                    path.moveTo(x, py);
                } else {
                    path.lineTo(x, py);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
