/*
 * Fills the view black, then paints full-height bands two units wide starting from the left edge,
 * filling only the even-numbered bands.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Effect 21: vertical bands of the colour, every other band filled.
 */
public final class ColorIconView extends EffectView {

    public ColorIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        // With a unit of 10 the bands are 20 px wide, so the filled bands cover x 0–20, 40–60 and
        // so on. The last band is clipped at the right edge.
        int band = unit * 2;
        paint.setStyle(Paint.Style.FILL);
        for (int x = 0, i = 0; x < width; x += band, i++) {
            if (i % 2 == 0) {
                canvas.drawRect(x, 0, x + band, h, paint);
            }
        }
        // Setting the style back leaves the shared paint in the stroke style that EffectView
        // configured.
        paint.setStyle(Paint.Style.STROKE);
    }
}
