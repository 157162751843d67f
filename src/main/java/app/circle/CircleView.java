package app.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.clock.WidgetTouchListener;
import app.paint.PaintUtils;

/**
 * A ring in the theme colour with a translucent disc inside it. The pages put a spinning loader in
 * it. Outside preview a tap on it (WidgetTouchListener kind 8) shows banner ads.
 */
public final class CircleView extends RelativeLayout implements Labeled {

    public int width, height;
    // The stroke unit: a fortieth of the width. The tap zone is inset by two of it.
    public int radius;
    public int centerX, centerY;
    public String color;
    public Paint paint;
    public RectF arcBounds;

    // Touch state read and written by WidgetTouchListener.
    public float touchStartX, touchStartY;
    public boolean swipedLeft, swipedRight;

    public CircleView(int width, int height, Context context, String color, boolean preview) {
        super(context);
        this.color = color;
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // A 672 px view gives a unit of 16 and a ring radius of 336 - 16 = 320.
            radius = width / 40;
            centerX = width / 2;
            centerY = height / 2;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arcBounds = new RectF();
        }
        if (!preview) {
            setOnTouchListener(new WidgetTouchListener(this, context, width, height, context, 8));
        }
    }

    @Override
    public final void setLabel(String color) {
        this.color = color;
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
        if (arcBounds == null) {
            return;
        }
        int ring = centerX - radius;
        arcBounds.set(centerX - ring, centerY - ring, centerX + ring, centerY + ring);
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#26"), color, paint);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 2.0f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        // A thin inner ring two units inside the outer one.
        ring -= radius * 2;
        arcBounds.set(centerX - ring, centerY - ring, centerX + ring, centerY + ring);
        paint.setStrokeWidth(radius / 4.0f);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
    }
}
