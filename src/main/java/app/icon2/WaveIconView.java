/*
 * Draws wavy ripples round (centerX, centerY) over black: circles two units apart out to the
 * corner distance, each a 121-point path whose radius swings a quarter unit. It draws from its own
 * public fields, with no width or drawHeight, and prepare does nothing.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * Effect 29: ripples round the centre, each circle drawn as a gently waving line. UiUtils sets
 * every field before the first draw.
 */
public final class WaveIconView extends BaseColorView {
    public String[] colors;
    public float viewHeight;
    public float centerX;
    public float centerY;
    public Paint paint;
    public Path path;

    public WaveIconView(Context context) {
        super(context);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        return EffectView.standardColors();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The unit comes from 2·centerX split in 35: centerX 175 gives 10. The floor of 1 keeps
        // the ring step above zero.
        float unit = Math.max(1f, centerX * 2 / 35);
        float reach = (float) Math.hypot(centerX, centerY);
        for (float r = unit * 2; r < reach; r += unit * 2) {
            path.reset();
            for (int step = 0; step <= 120; step++) {
                // Step 0 and step 120 fall at the same angle and radius, since sin(8·2π) is 0, so
                // the path ends where it began.
                double a = 2 * Math.PI * step / 120;
                // Eight waves round each ripple, a quarter unit high.
                float rr = r + (float) (unit / 4 * Math.sin(8 * a));
                float x = centerX + (float) (rr * Math.cos(a));
                float y = centerY + (float) (rr * Math.sin(a));
                if (step == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
