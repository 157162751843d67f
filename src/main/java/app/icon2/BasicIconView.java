/*
 * Fills the view black and draws full-width horizontal lines one unit apart down the drawing
 * height.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Effect 4: evenly spaced horizontal lines, every fourth one thicker.
 */
public final class BasicIconView extends EffectView {

    public BasicIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        int row = 0;
        // Lines start at y = unit, not 0, and row 0 is thick. So the first line and every fourth
        // line after it are 6 px wide, and the rest are 2 px.
        for (int y = unit; y < h; y += unit, row++) {
            paint.setStrokeWidth(row % 4 == 0 ? 6 : 2);
            canvas.drawLine(0, y, width, y, paint);
        }
    }
}
