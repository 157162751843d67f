/*
 * Draws a circular memory dial: three thin concentric rings, eleven short arcs, a circle of 36
 * alternating filled and hollow dots, a translucent circle in the user colour, and the value and
 * label text in the middle. The constructor fixes the stroke unit and centre from the given size.
 * In preview mode it sets fixed text and skips both the delayed WidgetRefreshTask and the
 * TouchHandler. onDraw rebuilds every shape from the fields on each pass. It reuses one ring paint
 * and resets its width, style and colour as it goes.
 */
package app.gauge4;

import android.annotation.SuppressLint;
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
import app.touch.TouchHandler;
import app.widget3.WidgetRefreshTask;

@SuppressLint({"NewApi", "ViewConstructor"})
public final class MemoryDialView extends RelativeLayout implements RingGauge {
    public final float height;
    public long pressTime;
    public long releaseTime;
    public float dragX;
    public float progress;
    public float targetProgress;
    public boolean pressed;
    public boolean animating;
    public final float width;
    public final Context context;
    public String colorHex;
    public String value;
    public String label;
    public final float stroke;

    public final RectF bounds;
    public final Paint ringPaint;
    public final TextPaint textPaint;

    public final Path path;

    public Typeface typeface;
    public final float centerX;
    public final float centerY;
    public double radians;

    public double angle;
    public float ringRadius;
    public int percent;
    public float tickX;
    public float tickY;

    public MemoryDialView(float width, float height, Context context, Typeface typeface,
                          String colorHex, boolean showingPreview) {
        super(context);

        this.value = "";

        this.colorHex = colorHex;

        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.context = context;

        // Sizes scale from width / 40. A 400 px view gives stroke 10 and centre x 200, and the
        // centre is always the middle of the given size.
        this.stroke = width / 40.0F;
        this.centerX = width / 2.0F;
        this.centerY = height / 2.0F;

        this.bounds = new RectF();
        this.ringPaint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.path = new Path();

        label = context.getResources().getString(R.string.memory);

        // Preview sets fixed strings and never schedules a refresh or attaches touch handling.
        if (showingPreview) {
            percent = 70;
            label = "Memory";
            value = "75%";
        } else {
            // This must run on a thread with a Looper, since new Handler() uses the caller's
            // Looper. Code 22 goes to the task after 350 ms.
            new Handler().postDelayed(new WidgetRefreshTask(this, 22), 350L);
        }

        if (!showingPreview)
            setOnTouchListener(new TouchHandler(this, context, context, 6));
    }

    @Override
    public final void setColor(String color) {
        // onDraw builds '#80' + colorHex. That is a valid colour only when colorHex has six hex
        // digits; otherwise Color.parseColor throws during the draw.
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
        // Posts the same delayed task as the constructor, with the same Looper requirement.
        new Handler().postDelayed(new WidgetRefreshTask(this, 22), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint textPaint = this.textPaint;
        textPaint.setTypeface(typeface);
        Paint ringPaint = this.ringPaint;
        float stroke = this.stroke;
        ringPaint.setStrokeWidth(stroke/5.0F);
        PaintUtils.applyColor(PaintUtils.setStyleAndStartColor(ringPaint, Paint.Style.STROKE, "#"), colorHex, ringPaint);
        float centerX = this.centerX, centerY = this.centerY;
        angle = 10.0D;
        // Three rings follow at radii cx - 1.5s, cx - 2s and cx - 2.5s (185, 180 and 175 for cx
        // 200, s 10). They are drawn in the user colour, 50%-alpha white, and the user colour
        // again, all at width s/5.
        ringRadius = centerX - stroke*3.0F/2.0F;
        canvas.drawCircle(centerX, centerY, ringRadius, ringPaint);
        ringPaint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawCircle(centerX, centerY, ringRadius - stroke/2.0F, ringPaint);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, ringPaint);
        canvas.drawCircle(centerX, centerY, ringRadius - stroke, ringPaint);
        ringPaint.setStrokeWidth(stroke/2.0F);
        // The arcs sit on a circle of radius cx - 5s, which is 150 in the example. bounds is that
        // circle's square, as drawArc needs.
        ringRadius = centerX - stroke*5.0F;
        bounds.set(centerX - ringRadius, centerY -
                ringRadius, centerX +
                ringRadius, centerY +
                ringRadius);
        angle = 10.0D;

        // Eleven passes draw 30° arcs starting every 50°, with angles measured clockwise from 3
        // o'clock. Starts run 10, 60, … 510, so the last four (360, 410, 460, 510, i.e. 0, 50,
        // 100, 150) wrap past a full turn and overlap the first four arcs.
        for(int i = 0; i <= 10; i++) {
            canvas.drawArc(bounds, (float) angle, 30.0F,
                    false, ringPaint);
            angle += 50.0D;
        }
        //ticks
        angle = 10.0D;

        // The dots lie on radius cx - cx/3 - 2s (about 113.3 for cx 200, s 10), the same radius as
        // the main circle below. 36 steps of 10° from 10° cover the full circle once.
        ringRadius = centerX - centerX/3.0F - stroke*2.0F;
        for(int i = 0; i <= 35; i++) {
            // ShapeMath takes radians, so degrees are converted with the literal value of pi.
            radians = angle*3.141592653589793D/180.0D;
            tickX = (float) ShapeMath.sineOffset(radians,
                    ringRadius, centerX);
            tickY = (float) ShapeMath.cosineOffset(radians,
                    ringRadius, centerY);
            // Even indexes draw filled dots and odd ones hollow. The loop ends on index 35, so it
            // leaves the paint in STROKE style.
            if (i % 2 == 0)
                ringPaint.setStyle(Paint.Style.FILL);
            else
                ringPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(tickX, tickY, stroke/2.0F, ringPaint);
            angle += 10.0D;
    }

        //main circle
        ringPaint.setColor(Color.parseColor(
                PaintUtils.setStrokeAndStartColor(ringPaint, stroke, "#80").append(colorHex)
                .toString()));
        // This circle uses the colour built just above: '#80' + colorHex, the user colour at 50%
        // alpha. For example, '00FF00' gives '#8000FF00'.
        canvas.drawCircle(centerX, centerY, centerX - centerX/3.0F - stroke*2.0F,
                ringPaint);
        // percentage text
        textPaint.setColor(-1);
        // Value text is 6s high (60 px for s 10) on a horizontal path spanning the middle half of
        // the width at centre y. Centre alignment centres it along that path, and the positive
        // offset of 5s drops its baseline below centre.
        textPaint.setTextSize(stroke*6.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        Path path = this.path;
        path.reset();
        path.moveTo(centerX - centerX/2.0F,
                centerY);
        path.lineTo(centerX + centerX/2.0F,
                centerY);
        canvas.drawTextOnPath(value, path, 0.0F,
                stroke*5.0F, textPaint);

        // The label is smaller, at 4s, and a negative offset of 1.5s lifts it above centre, so the
        // label sits above the value.
        textPaint.setTextSize(stroke*4.0F);
        canvas.drawTextOnPath(this.label, path, 0.0F,
                -stroke*3.0F/2.0F, textPaint);


    }

}
