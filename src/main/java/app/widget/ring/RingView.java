package app.widget.ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;

/**
 * A ring of segmentCount bands, each segmentAngle wide with gapAngle between them, starting at
 * startAngle. A band runs from ringRadius - outerWidth to ringRadius + innerWidth, is outlined in
 * its segmentColors entry ("#RRGGBB") and, while enabled, filled with a quarter of that colour.
 * The page sets every field; the app icons are placed over the bands.
 */
public final class RingView extends RelativeLayout implements Labeled {

    public int segmentCount;
    public float gapAngle;
    public float segmentAngle;
    public float startAngle;
    public String[] segmentColors;
    public boolean enabled;
    public int strokeUnit;
    public int centerX, centerY;
    public CornerPathEffect cornerEffect;
    public Paint paint;
    public Path path;
    public float ringRadius;
    public int innerWidth;
    public int outerWidth;

    public final RectF bounds = new RectF();

    public RingView(Context context) {
        super(context);
    }

    @Override
    public final void setLabel(String color) {
        for (int i = 0; i < segmentColors.length; i++) {
            segmentColors[i] = "#" + color;
        }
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
        float outer = ringRadius + innerWidth;
        float inner = ringRadius - outerWidth;
        paint.setPathEffect(cornerEffect);
        for (int i = 0; i < segmentCount; i++) {
            float start = startAngle + i * (segmentAngle + gapAngle);
            path.reset();
            bounds.set(centerX - outer, centerY - outer, centerX + outer, centerY + outer);
            path.arcTo(bounds, start, segmentAngle, true);
            bounds.set(centerX - inner, centerY - inner, centerX + inner, centerY + inner);
            path.arcTo(bounds, start + segmentAngle, -segmentAngle);
            path.close();
            int color = Color.parseColor(segmentColors[i % segmentColors.length]);
            if (enabled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                paint.setAlpha(0x40);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }
    }
}
