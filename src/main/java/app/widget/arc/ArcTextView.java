package app.widget.arc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

/**
 * The frame of the arc-ring home page: a circle of radius around (centerX, centerY) with a short
 * arc on each side of it. The page sets every field; the app icons are added as children.
 */
public final class ArcTextView extends RelativeLayout implements Labeled {

    public String colorHex;
    public int strokeUnit;
    public int centerX, centerY;
    public int radius;
    public RectF bounds;
    public Paint paint;

    public ArcTextView(Context context) {
        super(context);
    }

    @Override
    public final void setLabel(String color) {
        this.colorHex = color;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(strokeUnit / 4);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // Two wider arcs one unit outside the circle, centred on 9 and 3 o'clock.
        int outer = radius + strokeUnit;
        bounds.set(centerX - outer, centerY - outer, centerX + outer, centerY + outer);
        paint.setStrokeWidth(strokeUnit / 2);
        canvas.drawArc(bounds, 150, 60, false, paint);
        canvas.drawArc(bounds, -30, 60, false, paint);
    }
}
