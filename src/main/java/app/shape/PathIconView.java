/*
 * Strokes one fixed open outline whose points are fractions of the constructor's width and height,
 * shifted by multiples of a unit. setLabel swaps the colour digits and redraws, and the other
 * interface methods do nothing.
 */
package app.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;

import app.clock.WidgetTouchListener;

import app.paint.PaintUtils;

public final class PathIconView extends RelativeLayout implements Labeled {
    public int width;
    public int height;
    public String label;
    public boolean pressed;
    public float spacingX;
    public float spacingY;
    public int unit;
    public Paint paint;
    public boolean active;
    public Path path;

    public PathIconView(int num, int vertical, Context context, String label, boolean time) {
        super(context);
        // Sizes, unit, paint and path are set only when both sizes are non-zero, and onDraw then
        // uses them unchecked; the touch listener is attached only when time is false.
        if (num != 0 && vertical != 0) {
            width = num;
            height = vertical;
            this.label = label;
            // Integer division: width 400 gives unit 10, and any width under 40 gives 0.
            unit = num / 40;

            paint = new Paint(1);
            path = new Path();
            if (!time) {
                setOnTouchListener(new WidgetTouchListener(this, context, num, vertical, context, 22));
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PaintUtils.applyColor(PaintUtils.styleAndPrefix(paint, Paint.Style.STROKE, "#"), label, paint);
        // Half a unit thick, so a width of 400 draws a 5 px line.
        paint.setStrokeWidth(unit / 2.f);

        path.reset();
        path.moveTo(unit, unit / 2.f);
        path.lineTo(unit, height / 10.f);
        path.lineTo(unit, height / 10.f);
        path.lineTo(width / 3.f + 3 * unit, height / 4.f);
        path.lineTo(width / 2.f + 3 * unit, height / 4.f);
        path.lineTo(width / 2.f + 3 * unit, (3 * height) / 4.f);
        path.lineTo((3 * width) / 4.f + 3 * unit, (4 * height) / 5.f);
        path.lineTo((3 * width) / 4.f + 3 * unit, (9 * height) / 10.f);
        // unit << 1 is 2 * unit; with width 400, height 200 and unit 10 this point is (380, 180),
        // and the next is (380, 140).
        path.lineTo(width - (unit << 1), (9 * height) / 10.f);
        path.lineTo(width - (unit << 1), (7 * height) / 10.f);
        path.lineTo(width - (unit << 2) - (unit << 1), ((7 * height) / 10.f) - unit * 5);
        path.lineTo(width - (unit << 2) - (unit << 1), (3 * height) / 10.f);
        path.lineTo(width - (unit << 1), (3 * height) / 10.f);
        path.lineTo(width - (unit << 1), (7 * height) / 100.f);
        path.lineTo((3 * width) / 4.f, unit / 2.f);
        path.lineTo(unit, unit / 2.f);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setLabel(String abbrev) {
        label = abbrev;
        invalidate();
    }

    @Override
    public void reset2() {
    }

    @Override
    public void setTypeface3(Typeface typeface) {
    }
}
