package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

/**
 * The centre disc of the dial page: a translucent disc of radius around (centerX, centerY),
 * outlined in the theme colour, with a dashed ring of eight short arcs just inside it. The page
 * sets every field and adds the hand as a child.
 */
public final class DialCenterView extends RelativeLayout implements Labeled {

    public int size;
    public int strokeWidth;
    public String color;
    public Typeface typeface;
    public int centerX, centerY;
    public int radius;
    public RectF rect;
    public Paint paint;
    public Path path;
    public Paint textPaint;

    public DialCenterView(Context context) {
        super(context);
    }

    @Override
    public final void setLabel(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        textPaint.setTypeface(typeface);
        invalidate();
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#33"), color, paint);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 2.0f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint);
        canvas.drawArc(rect, 0, 360, false, paint);
        // Eight 30-degree arcs, 15 degrees apart, two strokes inside the outline.
        int inner = radius - strokeWidth * 2;
        rect.set(centerX - inner, centerY - inner, centerX + inner, centerY + inner);
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < 8; i++) {
            path.reset();
            path.addArc(rect, i * 45.0f + 7.5f, 30.0f);
            canvas.drawPath(path, paint);
        }
    }
}
