/*
 * Draws an icon in the top-left part of the view: a wide ring drawn with the "#80" prefix around
 * two circles, plus a vertical and a horizontal line that each end in a filled arrow head. Sizes
 * come from w, except that the vertical line reaches down to h - unit.
 */
package icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class ClockIconView extends RelativeLayout implements Labeled {

    public String text;
    public Paint paint;
    public Path path;
    public RectF bounds;

    public int width, height;
    public int unit, center;

    public ClockIconView(Context context, int w, int h, String str) {
        super(context);
        text = str;
        // When both sizes are zero, paint stays null and onDraw returns at once.
        if (w != 0 || h != 0) {
            width = w;
            height = h;
            unit = w / 60;
            // center serves as both the x and the y of the circles, e.g. w 300 gives unit 5 and
            // center 60.
            center = w / 5;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            bounds = new RectF();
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
        paint.setStrokeWidth(width / 10.0f);
        PaintUtils.setColorFromBuilder(new StringBuilder("#80"), text, paint);
        // With w 300 the square spans 30 to 90, and the full 360-degree arc, stroked 30 px wide,
        // becomes a ring.
        bounds.set(center - unit * 6, center - unit * 6, center + unit * 6, center + unit * 6);
        canvas.drawArc(bounds, 0, 360, false, paint);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), text, paint);
        paint.setStrokeWidth(unit * 5 / 4.0f);
        canvas.drawCircle(center, center, width / 8.0f, paint);
        canvas.drawCircle(center, center, unit * 3, paint);
        path.reset();
        // x is w / 12 (25 for w 300), and the top end sits at y = w / 4, so it depends on the
        // width, not the height.
        path.moveTo(width / 12.0f, height - unit);
        path.lineTo(width / 12.0f, width / 4.0f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width / 4.0f, width / 12.0f);
        path.lineTo(width - unit, width / 12.0f);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The arrow heads are (25, h-5), (50, h-25), (25, h-50) at the lower end of the vertical
        // line and (295, 25), (275, 50), (250, 25) at the right end of the horizontal one.
        path.moveTo(width / 12.0f, height - unit);
        path.lineTo(width / 6.0f, height - unit * 5);
        path.lineTo(width / 12.0f, height - unit * 10);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit, width / 12.0f);
        path.lineTo(width - unit * 5, width / 6.0f);
        path.lineTo(width - unit * 10, width / 12.0f);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public final void setTypeface3(Typeface tf) {}

    @Override
    public final void reset2() {}

}
