/*
 * Draws a line that runs from the top-left corner down to a flat stretch at the bottom centre and
 * back up to the top-right corner, with a filled four-sided mark at each shoulder. All coordinates
 * are integers worked out once in the constructor from w and h. onDraw reuses one Path and resets
 * it after every shape.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class ZigzagView extends RelativeLayout implements Labeled {

    public String text;
    public Paint paint;
    public Path path;

    public int width, height;
    public int tick;
    public int halfWidth, third, sixth, tenth;
    public int thirdHeight, threeQuarterHeight;
    public int twoTicks, threeTicks;

    public ZigzagView(Context context, int w, int h, String shadeText) {
        super(context);
        text = shadeText;

        // Either size being non-zero is enough; when both are zero paint stays null and onDraw
        // returns at once.
        if (w != 0 || h != 0) {
            width = w;
            height = h;
            // For w 1080 and h 300: tick 18, halfWidth 540, third 360, sixth 180, tenth 108,
            // thirdHeight 100, threeQuarterHeight 225, twoTicks 36, threeTicks 54.
            tick = w / 60;

            halfWidth = w / 2;
            third = w / 3;
            sixth = w / 6;
            tenth = w / 10;


            thirdHeight = h / 3;
            threeQuarterHeight = h * 3 / 4;

            twoTicks = tick * 2;
            threeTicks = tick * 3;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            path = new Path();
        }
    }

    @Override
    public final void setLabel(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), text, paint);
        paint.setStrokeWidth(tick * 1.0f / 3);
        // Each right-hand point mirrors a left-hand one as width minus its x, e.g. third +
        // threeTicks = 414 becomes 666; the flat bottom runs from 486 to 594.
        path.moveTo(0, 0);
        path.lineTo(twoTicks, twoTicks);
        path.lineTo(tenth, twoTicks);
        path.lineTo(sixth, thirdHeight);
        path.lineTo(third, thirdHeight);
        path.lineTo(third + threeTicks, thirdHeight + threeTicks);
        path.lineTo(third + threeTicks, threeQuarterHeight);
        path.lineTo(halfWidth - threeTicks, height);
        path.lineTo(halfWidth + threeTicks, height);
        path.lineTo(width - (third + threeTicks), threeQuarterHeight);
        path.lineTo(width - (third + threeTicks), thirdHeight + threeTicks);
        path.lineTo(width - third, thirdHeight);
        path.lineTo(width - sixth, thirdHeight);
        path.lineTo(width - tenth, twoTicks);
        path.lineTo(width - twoTicks, twoTicks);
        path.lineTo(width, 0);
        canvas.drawPath(path, paint);
        // Without this reset, the next moveTo would add a new contour to the old one, and the fill
        // pass would paint the line as well.
        path.reset();

        PaintUtils.setColorFromBuilder(new StringBuilder("#BF"), text, paint);
        paint.setStyle(Paint.Style.FILL);
        // With the sample sizes the left mark is (360,100), (414,154), (360,154), (306,100); the
        // right one mirrors it at 720, 666 and 774.
        path.moveTo(third, thirdHeight);
        path.lineTo(third + threeTicks, thirdHeight + threeTicks);
        path.lineTo(third, thirdHeight + threeTicks);
        path.lineTo(third - threeTicks, thirdHeight);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(width - third, thirdHeight);
        path.lineTo(width - (third + threeTicks), thirdHeight + threeTicks);
        path.lineTo(width - third, thirdHeight + threeTicks);
        path.lineTo(width - (third - threeTicks), thirdHeight);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
    }

    @Override
    public final void setTypeface3(Typeface tf) {}

    @Override
    public final void reset2() {}

}
