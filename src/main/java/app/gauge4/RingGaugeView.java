/*
 * Draws a quarter-circle gauge in the lower left of a centre point: arcs in the user colour, a
 * band of radial ticks alternating translucent white and a fixed colour, an inner arc, the label
 * along a curved path, and the value right-aligned toward the centre. The constructor assigns none
 * of the fields. ringPaint, textPaint, bounds, path, context, size, strokeWidth and the centre
 * must therefore be set on the public fields before onDraw or resetLabel runs, since both use them
 * directly. Setters change one field and invalidate; startAnimation posts a WidgetRefreshTask with
 * code 23 after 350 ms.
 */
package app.gauge4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.widget3.WidgetRefreshTask;

public final class RingGaugeView extends RelativeLayout implements RingGauge {
    public Paint ringPaint;
    public Typeface typeface;
    public RectF bounds;

    public Context context;
    public TextPaint textPaint;
    public Path path;
    public String colorHex;
    public float size;
    public float viewHeight;
    public float strokeWidth;
    public float centerX;
    public float centerY;

    public double radians;
    public double angle;
    public float radius;
    public float innerRadius;
    public float tickX0;
    public float tickY0;
    public float tickX1;
    public float tickY1;
    public float width;
    public float gap;
    public String value;
    public int percent;
    public String label;
    public long startTime;
    public long endTime;
    public float progress;
    public float targetProgress;
    public boolean pressed;
    public boolean animating;

    public RingGaugeView(Context context) {
        super(context);
    }

    @Override
    public final void setColor(String color) {
        this.colorHex = color;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        this.label = context.getResources().getString(R.string.memory);
        invalidate();
    }

    @Override
    public final void startAnimation() {
        new Handler().postDelayed(new WidgetRefreshTask(this, 23), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint textPaint = this.textPaint;
        textPaint.setTypeface(typeface);
        Paint ringPaint = this.ringPaint;
        float p100 = this.strokeWidth;
        ringPaint.setStrokeWidth(p100/5.0F);
        ringPaint.setColor(Color.parseColor(PaintUtils.setStyleAndStartColor(ringPaint, Paint.Style.STROKE, "#").append(colorHex).toString()));
        float size = this.size;
        // drawArc angles run clockwise from 3 o'clock, so a 90° start with a 90° sweep covers 6
        // o'clock to 9 o'clock. With size 200 and stroke 10, this first arc has radius 160.
        this.radius = size - p100*4.0F;
        bounds.set(this.centerX - radius, this.centerY - radius,
                this.centerX + radius, this.centerY + radius);
        canvas.drawArc(bounds, 90.0F, 90.0F, false, ringPaint);

        // The second arc takes its radius from PaintUtils.insetRadius and is drawn at the full
        // stroke width, making it the thickest arc.
        this.radius = PaintUtils.insetRadius(p100, 3.0F, 2.0F, size);
        bounds.set(this.centerX - radius, this.centerY - radius,
                this.centerX + radius, this.centerY + radius);

        ringPaint.setStrokeWidth(p100);
        canvas.drawArc(bounds, 90.0F, 90.0F, false, ringPaint);
        ringPaint.setStrokeWidth(p100*2.0F);
        radius = size - p100*4.0F;
        // Ticks run from radius size - 4s to size - 6s (160 to 140 in the example) at width 2s.
        innerRadius = size - p100*6.0F;
        angle = 5.0D;

        // 72 passes at 10° steps from 5° reach 715°, so the second 36 ticks redraw the first 36
        // positions. i and i + 36 share parity, so each position gets the same colour both times.
        for(int i = 0; i <= 71; i++) {
            radians = angle*3.141592653589793D/180.0D;
            tickX0 = (float) ShapeMath.sineOffset(radians, radius, this.centerX);
            tickY0 = (float) ShapeMath.cosineOffset(radians, radius, this.centerY);
            tickX1 = (float) ShapeMath.sineOffset(radians, innerRadius, this.centerX);
            tickY1 = (float) ShapeMath.cosineOffset(radians,
                    innerRadius, this.centerY);
            // Even ticks are 50%-alpha white and odd ones a fixed opaque colour.
            if(i % 2 == 0) {
                ringPaint.setColor(Color.parseColor("#80FFFFFF"));
            } else {
                ringPaint.setColor(Color.parseColor("#fc2803"));
            }
            canvas.drawLine(tickX0, tickY0, tickX1, tickY1, ringPaint);
                angle += 10.0D;
            }

        ringPaint.setStrokeWidth(p100/5.0F);
        // The inner arc has radius size/2 - 2s, which is 80 in the example, and goes back to the
        // thin width.
        radius = size/2.0F - p100*2.0F;
        bounds.set(this.centerX - radius,
                this.centerY - radius,
                this.centerX + radius,
                this.centerY + radius);
        canvas.drawArc(bounds, 90.0F,
                90.0F, false, ringPaint);
        textPaint.setColor(-1);
        textPaint.setTextSize(p100*2.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        // size - size/2 is the radius of the label circle, 100 in the example.
        radius = size - size/2.0F;
        bounds.set(this.centerX - radius, this.centerY -
                radius, this.centerX +
                radius, this.centerY +
                radius);
        Path textPath = this.path;
        textPath.reset();
        // A -90° sweep from 180° runs counter-clockwise from 9 o'clock to 6 o'clock. The centred
        // label follows that quarter, offset one stroke unit from the arc.
        textPath.addArc(bounds, 180.0F, -90.0F);
        canvas.drawTextOnPath(label, textPath, 0.0F,
                this.strokeWidth, textPaint);

        // The value is right-aligned on a path from cx - (size/2 - 2s) to cx at centre height, so
        // its end touches the centre x; the 4s offset puts its baseline below centre. With size
        // 200 and s 10, the path runs from cx - 80 to cx.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(this.strokeWidth*3.0F);
        textPath.reset();
        textPath.moveTo(this.centerX - (size/2.0F - this.strokeWidth*2.0F), this.centerY);
        textPath.lineTo(this.centerX, this.centerY);
        canvas.drawTextOnPath(value, textPath, 0.0F,
                this.strokeWidth*4.0F, textPaint);

    }

}
