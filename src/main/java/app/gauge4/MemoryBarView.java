/*
 * Draws a horizontal memory gauge: a white outlined box over the upper two thirds, a white track
 * near the bottom, a coloured segment over the track whose length follows percent, and the value
 * and label text inside the box. The constructor fixes the sizes and paints. In preview mode it
 * shows a fixed 65% and adds no touch handling; otherwise it schedules a WidgetRefreshTask and
 * attaches a ViewTouchHandler. Each setter changes one field and calls invalidate, so onDraw
 * repaints with the new value.
 */
package app.gauge4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.ViewTouchHandler;
import app.geometry.ShapeMath;
import app.widget3.WidgetRefreshTask;

@SuppressLint({"NewApi", "ViewConstructor"})
public final class MemoryBarView extends RelativeLayout implements RingGauge {
    public final float width;
    public String colorHex;
    public final float height;
    public final float stroke;
    public final Paint fillPaint;
    public final TextPaint textPaint;

    public final Path path;

    public Typeface typeface;
    public long pressTime;
    public long releaseTime;
    public float dragX;
    public float progress;
    public float targetProgress;
    public boolean pressed;
    public boolean animating;
    public String value;
    public String label;
    public final Context context;
    public int percent;

    @SuppressLint("WrongCall")
    public MemoryBarView(float width, float height, Context context, Typeface typeface,
                         String colorHex, boolean showingPreview) {
        super(context);
        this.value = "";
        this.label = "";
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // Every drawn size derives from this unit. For example, width 400 gives stroke 10, which
        // onDraw uses for margins, line widths and text offsets.
        this.stroke = width / 40.0F;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The round caps and joins, plus the 5 px
        // CornerPathEffect, soften the box corners and the bar ends.
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
        this.fillPaint.setStrokeJoin(Paint.Join.ROUND);
        this.fillPaint.setPathEffect(new CornerPathEffect(5.0F));
        this.textPaint = new TextPaint(1);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint.setStrokeJoin(Paint.Join.ROUND);
        // Centre alignment makes drawTextOnPath centre each string along the full-width path that
        // onDraw builds.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.path = new Path();

        label = context.getResources().getString(R.string.memory);

        // Preview shows a fixed reading and never schedules a refresh. percent drives the bar
        // length, and value is the text shown.
        if (showingPreview) {
            percent = 65;
            value = percent + "%";
        } else {
            // new Handler() binds to the calling thread's Looper, so the view must be built on a
            // thread that has one. The task runs 350 ms later with this view and code 21.
            new Handler().postDelayed(new WidgetRefreshTask(this, 21), 350L);
        }

        if (!showingPreview)
            setOnTouchListener(new ViewTouchHandler(this, context, width, height, context, 9));
    }

    @Override
    public final void setColor(String color) {
        // onDraw prepends '#' and passes the result to Color.parseColor, so the colour must be hex
        // digits without '#'. A malformed value makes the next draw throw
        // IllegalArgumentException.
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
        // Posts the same delayed WidgetRefreshTask as the constructor, with the same Looper
        // requirement.
        new Handler().postDelayed(new WidgetRefreshTask(this, 21), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float p100 = this.stroke;
        float p50 = p100 / 2.0F;
        Paint fillPaint = this.fillPaint;
        // The colour is reset to white on each pass because the same paint ends the previous pass
        // in the user colour.
        fillPaint.setColor(Color.parseColor("#FFFFFF"));
        fillPaint.setStrokeWidth(p50);
        Path path = this.path;
        path.reset();
        float w = this.width;
        float h = this.height;
        // The box outline runs from (s, s) to (w - s, 2h/3). With w 400, h 300 and s 10, that is
        // (10, 10) to (390, 200).
        path.moveTo(p100, p100);
        path.lineTo(w - p100, p100);
        path.lineTo(w - p100, h * 2.0F / 3.0F);
        path.lineTo(p100, h * 2.0F / 3.0F);
        path.lineTo(p100, p100);
        path.close();
        canvas.drawPath(path, fillPaint);
        // Track thickness is a tenth of the height, 30 px for h 300, and the round caps extend
        // each end by half of that.
        fillPaint.setStrokeWidth(h / 10.0F);

        path.reset();
        // The track starts 2s in, at y = h - h/8 (262.5 for h 300). The ShapeMath call gets the
        // same h and 8, with end x w - 2s, which is 380 in the example.
        path.moveTo(p100*2.0F, h - h/8.0F);
        ShapeMath.lineToSubtracted(h, 8.0F, h, path,
                w - p100*2.0F);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor("#" + colorHex));
        // Bar length is percent of the track span w - 4s. 65% of 360 gives 234, so the coloured
        // segment ends at x 20 + 234 = 254; 100% ends exactly at the track end, 380.
        float percentLength = (float)percent/100.0F * (w-p100*4.0F);
        path.reset();
        path.moveTo(p100*2.0F, h - h/8.0F);
        ShapeMath.lineToSubtracted(h, 8.0F, h, path,
                p100*2.0F + percentLength);
        canvas.drawPath(path, fillPaint);


        Paint textPaint = this.textPaint;
        textPaint.setTextSize(h/4.0F);
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.parseColor("#FFFFFF"));

        path.reset();

        // Both strings sit on a horizontal path along the box bottom, and a negative vertical
        // offset lifts them. With h 300 and s 10, the value baseline is at 200 - 15 = 185 and the
        // label baseline at 200 - 100 - 10 = 90, with the label drawn s px smaller.
        path.moveTo(0.0F, h*2.0F/3.0F);
        path.lineTo(w, h*2.0F/3.0F);
        canvas.drawTextOnPath(value, path, 0.0F, -p100*3.0F/2.0F,
                textPaint);
        textPaint.setTextSize(h/4.0F - p100);
        canvas.drawTextOnPath(label, path, 0.0F, -h/3.0F - p100,
                textPaint);

    }

}
