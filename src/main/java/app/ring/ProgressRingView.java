package app.ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

/**
 * The circle menu dial: segmentCount bands between innerRadius and outerRadius, a thin ring at
 * midRadius, a tick from tickRadius to midRadius at each band's start and a dot at dotRadius in
 * each band's middle. iconSize is the dial's centre. The page sets every field; the app icons are
 * placed on the ring at iconRadius.
 */
public final class ProgressRingView extends RelativeLayout implements Labeled {

    public int segmentCount;
    public float gapAngle;
    public float segmentAngle;
    public float angleOffset;
    public String colorHex;
    public boolean highlighted;
    public int strokeUnit;
    public int textSize;
    public int iconSize;
    public Paint paint;
    public Path path;
    public RectF arcBounds;
    public float startAngle;
    public float outerRadius, innerRadius, midRadius;
    public float iconRadius, markRadius, tickRadius, dotRadius;

    public ProgressRingView(Context context) {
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
        float center = iconSize;
        paint.setStrokeWidth(strokeUnit / 4.0f);
        for (int i = 0; i < segmentCount; i++) {
            float start = startAngle + angleOffset + i * (segmentAngle + gapAngle);
            path.reset();
            arcBounds.set(center - outerRadius, center - outerRadius, center + outerRadius, center + outerRadius);
            path.arcTo(arcBounds, start, segmentAngle, true);
            arcBounds.set(center - innerRadius, center - innerRadius, center + innerRadius, center + innerRadius);
            path.arcTo(arcBounds, start + segmentAngle, -segmentAngle);
            path.close();
            // A highlighted dial fills its bands; otherwise they are a quarter opaque.
            paint.setStyle(Paint.Style.FILL);
            PaintUtils.appendAndSetPaintColor(new StringBuilder(highlighted ? "#" : "#40"), colorHex, paint);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
            canvas.drawPath(path, paint);
            double angle = Math.toRadians(start);
            canvas.drawLine((float) ShapeMath.cosineOffset(angle, tickRadius, center), (float) ShapeMath.sineOffset(angle, tickRadius, center),
                    (float) ShapeMath.cosineOffset(angle, midRadius, center), (float) ShapeMath.sineOffset(angle, midRadius, center), paint);
            angle = Math.toRadians(start + segmentAngle / 2.0f);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((float) ShapeMath.cosineOffset(angle, dotRadius, center), (float) ShapeMath.sineOffset(angle, dotRadius, center), strokeUnit / 2.0f, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        arcBounds.set(center - midRadius, center - midRadius, center + midRadius, center + midRadius);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
    }
}
