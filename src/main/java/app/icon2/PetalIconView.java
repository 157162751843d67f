/*
 * Draws three layers of twelve oval petals round the centre, each layer smaller and turned half a
 * petal, then a centre dot one unit in radius.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

/**
 * Effect 8: a flower of twelve petals round the centre, with two smaller flowers inside it.
 */
public final class PetalIconView extends EffectView {
    public final RectF rect = new RectF();

    public PetalIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        float cx = width / 2f;
        float cy = h / 2f;
        for (int layer = 0; layer < 3; layer++) {
            // Lengths go 1, 1/2, 1/3 of width/2.5: width 250 gives 100, 50 and about 33.
            float length = width / 2.5f / (layer + 1);
            // One upright petal above the centre, a third as wide as long; rotation places the
            // others.
            rect.set(cx - length / 6, cy - length, cx + length / 6, cy);
            for (int i = 0; i < 12; i++) {
                canvas.save();
                // save and restore stop rotations adding up; the 15° per layer sets petals between
                // those of the layer before.
                canvas.rotate(i * 30 + layer * 15, cx, cy);
                canvas.drawOval(rect, paint);
                canvas.restore();
            }
        }
        canvas.drawCircle(cx, cy, unit, paint);
    }
}
