/*
 * Draws a circle centered in a box of size by height, with the constructor's mode choosing the
 * look: mode 0 fills a disc and strokes its rim at the given stroke width, and any other mode
 * fills a black disc and strokes a 2-pixel rim. The label text goes to PaintUtils.applyColor to
 * color the paint. setLabel swaps the text and invalidates so onDraw repaints with it.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class CircleLabelView extends RelativeLayout implements Labeled {
    public final int mode;
    public Paint paint;
    public int size;
    public int height;
    public int strokeWidth;
    public String text = "";

    public CircleLabelView(int cx2, int cy2, int stroke, int img, Context ctx, String lbl) {
        super(ctx);
        mode = img;
        switch (img) {
        case 1:
            // Only the emptiness check uses the scaled height; the field keeps the given one.
            int scaledHeight = 7 * cy2 / 10;
            // With cy2 of 1 the scaled height is 7 / 10 = 0 in integer math, so a zero width
            // returns here although the default branch would go on. An early return leaves size,
            // height and strokeWidth at 0 and text empty.
            if (cx2 == 0 && scaledHeight == 0) return;
            size = cx2;
            text = lbl;
            height = cy2;
            strokeWidth = stroke;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            paint = new Paint(1);
            return;
        default:
            if (cx2 == 0 && cy2 == 0) return;
            size = cx2;
            height = cy2;
            strokeWidth = stroke;
            text = lbl;
            paint = new Paint(1);
            return;
        }
    }

    @Override
    public final void setLabel(String l) {
        switch (mode) {
        case 0:
            text = l;
            invalidate();
            return;
        default:
            text = l;
            invalidate();
            return;
        }
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Mode 1 from the constructor also lands in this default branch, since only mode 0 has its
        // own look.
        switch (mode) {
        default:
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#000000"));
            // For size 100 and height 80 the circle centers at (50, 40) with radius 45, so it
            // reaches past the top and bottom; the radius follows size alone.
            canvas.drawCircle(((float) size) / 2.0f, ((float) height) / 2.0f, size * 45 / 100.0f, paint);
            paint.setStrokeWidth(2.0f);
            paint.setStyle(Paint.Style.STROKE);
            PaintUtils.applyColor(new StringBuilder("#"), text, paint);
            canvas.drawCircle(((float) size) / 2.0f, ((float) height) / 2.0f, size * 45 / 100.0f, paint);
            return;
        case 0:
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            PaintUtils.applyColor(new StringBuilder("#4D"), text, paint);
            canvas.drawCircle(((float) size) / 2.0f, ((float) height) / 2.0f, size * 49 / 100.0f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) strokeWidth);
            PaintUtils.applyColor(new StringBuilder("#"), text, paint);
            canvas.drawCircle(((float) size) / 2.0f, ((float) height) / 2.0f, size * 49 / 100.0f, paint);
            return;
        }
    }
}
