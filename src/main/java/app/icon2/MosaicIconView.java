/*
 * Tiles the picture with two-unit squares, leaving some empty and drawing the rest as rounded
 * outlines or filled tiles. The generator is reseeded from the size before each draw, so the same
 * size gives the same mosaic every time.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

/**
 * Effect 5: a mosaic of square tiles, some outlined and some filled; the pattern is the same on
 * every draw.
 */
public final class MosaicIconView extends EffectView {
    public final RectF rect = new RectF();
    public final Random random = new Random();

    public MosaicIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        int tile = unit * 2;
        // Reseeding on each draw, not once, keeps every redraw identical.
        random.setSeed(width * 31L + h);
        for (int y = 0; y < h; y += tile) {
            for (int x = 0; x < width; x += tile) {
                // 0 skips, 1 strokes, 2 fills, each with chance one in three.
                int kind = random.nextInt(3);
                if (kind == 0) {
                    continue;
                }
                // A 3-pixel inset on each side leaves a 6-pixel gap between neighbours.
                rect.set(x + 3, y + 3, x + tile - 3, y + tile - 3);
                paint.setStyle(kind == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
                canvas.drawRoundRect(rect, unit / 4f, unit / 4f, paint);
            }
        }
    }
}
