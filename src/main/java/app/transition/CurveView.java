package app.transition;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

/**
 * The phone outline around the page preview: a rounded rectangle stroked in color (six hex digits
 * without '#'), its stroke a fiftieth of the view width.
 */
public final class CurveView extends RelativeLayout {
    public String color;
    public Paint paint;
    public Path path;
    public CornerPathEffect cornerEffect;

    public CurveView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(1f, getWidth() / 50f);
        float inset = stroke / 2f;
        Path path = this.path;
        path.reset();
        path.moveTo(inset, inset);
        path.lineTo(getWidth() - inset, inset);
        path.lineTo(getWidth() - inset, getHeight() - inset);
        path.lineTo(inset, getHeight() - inset);
        path.close();
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(android.graphics.Color.parseColor("#" + this.color));
        canvas.drawPath(path, paint);
    }
}
