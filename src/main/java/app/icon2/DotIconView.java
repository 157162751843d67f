/*
 * Draws filled dots on black in concentric rings around the centre of the drawing area. The rings
 * are two units apart and reach out to the corners.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Effect 3: rings of dots around the centre, one more dot on each ring going out.
 */
public final class DotIconView extends EffectView {

    public DotIconView(Context context, int width, int height, String color, int colorIndex) {
        super(context, width, height, color, colorIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int h = drawHeight();
        float cx = width / 2f;
        float cy = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        // Rings continue until their radius reaches the distance from the centre to a corner, so
        // the corners are covered too.
        float reach = (float) Math.hypot(cx, cy);
        int ring = 1;
        for (float r = unit * 2; r < reach; r += unit * 2, ring++) {
            // Ring n holds 6n dots spaced evenly from angle 0. Ring 1 at radius 2u has 6 dots and
            // ring 2 at 4u has 12, so the gap along every ring stays 2πu/3.
            int dots = ring * 6;
            for (int i = 0; i < dots; i++) {
                double a = 2 * Math.PI * i / dots;
                canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), unit / 4f, paint);
            }
        }
    }
}
