/*
 * Draws a lattice of triangles with three-unit sides from three families of lines: horizontals one
 * triangle height apart, and two families slanting at ±60°.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Effect 12: a lattice of equilateral triangles.
 */
public final class TriangleIconView extends EffectView {

    public TriangleIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        float side = unit * 3;
        // Height of an equilateral triangle, side·√3/2: a side of 30 gives about 26.
        float rowHeight = (float) (side * Math.sqrt(3) / 2);
        // Horizontal lines, then the two slanted families through the lattice points.
        for (float y = 0; y <= h; y += rowHeight) {
            canvas.drawLine(0, y, width, y, paint);
        }
        // A 60° line drops h over a run of h/√3; starting at -run and ending at width+run lets
        // lines that begin outside the picture still cross it.
        float run = h / (float) Math.sqrt(3);
        for (float x = -run; x <= width + run; x += side) {
            canvas.drawLine(x, 0, x + run, h, paint);
            canvas.drawLine(x, 0, x - run, h, paint);
        }
    }
}
