/*
 * Draws a fixed dial of concentric rings, tick marks, arc segments, dots and a center crosshair,
 * sized from outerRadius and unit around centerX and centerY. All steps share one paint and
 * arcBounds, so each step sets its own stroke, style, color and bounds, and it inherits whatever
 * the previous step left. setLabel stores the color text and invalidates to repaint, and the other
 * Labeled calls do nothing.
 */
package app.widget.dial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

@SuppressLint("ViewConstructor")
public final class DialView extends RelativeLayout implements Labeled {

    /**
     * Color text passed with a prefix builder to PaintUtils before each colored ring.
     */
    public String label;
    public Paint paint;
    public int outerRadius;
    public boolean active;
    public int drawRadius;
    public float scale;
    public int unit;
    public boolean visible;
    public int centerY;
    public int centerX;
    public float sweepAngle;
    public double angleDeg;
    public double posX;
    public RectF arcBounds;

    public DialView(Context context) {
        super(context);
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public final void reset2() {

    }

    @Override
    public final void setTypeface3(Typeface typeface) {

    }

    /**
     * Needs paint and arcBounds assigned beforehand, since neither is created here. Angles are in
     * degrees, clockwise from the positive x axis.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4F);
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), label, paint);

        paint.setStrokeWidth(unit / 2F);
        // Outer full ring: with outerRadius 100 and unit 4, drawRadius is 92 and arcBounds is a
        // 184-pixel square around the center.
        drawRadius = outerRadius - unit * 2;
        arcBounds.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setStrokeWidth(3 * unit / 2f);
        drawRadius = outerRadius - unit - unit / 5;
        arcBounds.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        paint.setStrokeWidth(unit * 3);
        PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), label, paint);
        // A 250-degree band from 150 to 400, which wraps round to 40.
        drawRadius = outerRadius - unit * 5;
        arcBounds.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcBounds, 150, 250, false, paint);
        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor("#000000"));
        // Black 1-degree ticks every 5 degrees over that same span, 51 in all.
        for (int i = 150; i <= 400; i += 5) {
            canvas.drawArc(arcBounds, i, 1, false, paint);
        }
        paint.setStrokeWidth(unit);
        PaintUtils.appendAndSetPaint(new StringBuilder("#80"), label, paint);
        drawRadius = outerRadius - unit * 8;
        arcBounds.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        // A colored arc from 190 to 340, then translucent white from 340 round to 550, which is
        // 190, so the two arcs close the ring.
        canvas.drawArc(arcBounds, 190, 150, false, paint);
        paint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawArc(arcBounds, 340, 210, false, paint);
        // 0 and 360 fall on the same spot, so the 73 passes make 72 distinct ticks.
        for (int i = 0; i <= 360; i += 5) {
            canvas.drawArc(arcBounds, i, 1, false, paint);
        }
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth(unit / 5f);
        drawRadius = outerRadius - unit * 9;
        arcBounds.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        PaintUtils.appendAndSetPaint(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth(unit);
        // Integer division: with outerRadius 100 and unit 4 this is 100 - 40 + 2 = 62, while an
        // odd unit such as 5 loses the half and gives 52.
        drawRadius = outerRadius - unit * 10 + unit / 2;
        arcBounds.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        // The last segment runs from 330 to 370, wrapping past 0 to 10.
        canvas.drawArc(arcBounds, 50, 30, false, paint);
        canvas.drawArc(arcBounds, 130, 100, false, paint);
        canvas.drawArc(arcBounds, 250, 50, false, paint);
        canvas.drawArc(arcBounds, 330, 40, false, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        // The dots at 214, 220 and 226 degrees use the same drawRadius, so they sit on the 130-230
        // segment above.
        angleDeg = 226;
        posX = (drawRadius * Math.cos(Math.toRadians(angleDeg)) + centerX);
        double posY = (drawRadius * Math.sin(Math.toRadians(angleDeg)) + centerY);
        canvas.drawCircle((float) posX, (float) posY, unit / 3F, paint);
        angleDeg = 220 ;
        posX = (drawRadius * Math.cos(Math.toRadians(angleDeg)) + centerX);
        posY = (drawRadius * Math.sin(Math.toRadians(angleDeg)) + centerY);
        canvas.drawCircle((float) posX, (float) posY, unit / 3F, paint);
        angleDeg = 214 ;
        posX = (drawRadius * Math.cos(Math.toRadians(angleDeg)) + centerX);
        posY = (drawRadius * Math.sin(Math.toRadians(angleDeg)) + centerY);
        canvas.drawCircle((float) posX, (float) posY, unit / 3F, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.STROKE);
        drawRadius = outerRadius - unit * 12;
        arcBounds.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        // 37 passes, each drawing a stroked 1-degree tick and a filled dot 2 degrees further on,
        // which is why the style switches inside the loop.
        for (int i = 0; i <= 360; i += 10) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(arcBounds, i, 1, false, paint);
            paint.setStyle(Paint.Style.FILL);
            posX = (drawRadius * Math.cos(Math.toRadians(i + 2)) + centerX);
            posY = (drawRadius * Math.sin(Math.toRadians(i + 2)) + centerY);
            canvas.drawCircle((float) posX, (float) posY, unit / 5F, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), label, paint);
        drawRadius = outerRadius - unit * 15;
        arcBounds.set(centerX - drawRadius, centerY - drawRadius, centerX + drawRadius, centerY + drawRadius);
        // Stroke width is still unit, set for the segment ring.
        canvas.drawArc(arcBounds, 200, 150, false, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // 22 white ticks from 350 to 560, which is 200, filling the gap the 200-350 arc leaves.
        for (int i = 350; i <= 560; i += 10) {
            canvas.drawArc(arcBounds, i, 1, false, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth(unit / 2f);
        // Two lines, each 4 * unit long, crossing at the center.
        canvas.drawLine(centerX, centerY - unit * 2, centerX, centerY + unit * 2, paint);
        canvas.drawLine(centerX - unit * 2, centerY, centerX + unit * 2, centerY, paint);
    }

}
