/*
 * Draws nested rounded frames on black, stepping inwards from half a unit until the frames would
 * meet in the middle.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

/**
 * Effect 18: frames nested from the edges inwards, each a unit and a half inside the last.
 */
public final class BorderIconView extends EffectView {
    public final RectF rect = new RectF();

    public BorderIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        float step = unit * 1.5f;
        // The loop stops once twice the inset reaches the shorter side. For width 350 and height
        // 700, the unit is 10 and the insets run 5, 20, 35 … 170, giving 12 frames, each with a
        // one-unit corner radius.
        for (float inset = unit / 2f; inset * 2 < Math.min(width, h); inset += step) {
            rect.set(inset, inset, width - inset, h - inset);
            canvas.drawRoundRect(rect, unit, unit, paint);
        }
    }
}
