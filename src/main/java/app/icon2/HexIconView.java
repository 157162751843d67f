/*
 * Draws a honeycomb of hexagon outlines, radius two units, over black. Columns are 1.5 radii apart
 * and odd columns drop half a row so they interlock; each hexagon is rebuilt in the shared path
 * and stroked.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Effect 13: a honeycomb of hexagon outlines.
 */
public final class HexIconView extends EffectView {

    public HexIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        float r = unit * 2;
        float dx = r * 1.5f;
        // Row pitch is r·√3, the distance between flat sides; with unit 10, r=20, dx=30 and
        // dy≈34.6.
        float dy = (float) (r * Math.sqrt(3));
        int column = 0;
        for (float x = 0; x <= width + r; x += dx, column++) {
            float offset = column % 2 == 0 ? 0 : dy / 2;
            // Starting a row above the top and ending a row below the bottom leaves no gap at the
            // edges, even with the half-row offset.
            for (float y = -dy; y <= h + dy; y += dy) {
                path.reset();
                for (int i = 0; i < 6; i++) {
                    // Corners every 60° from 0° give flat tops and bottoms.
                    double a = Math.PI / 3 * i;
                    float px = x + (float) (r * Math.cos(a));
                    float py = y + offset + (float) (r * Math.sin(a));
                    if (i == 0) {
                        path.moveTo(px, py);
                    } else {
                        path.lineTo(px, py);
                    }
                }
                path.close();
                canvas.drawPath(path, paint);
            }
        }
    }
}
