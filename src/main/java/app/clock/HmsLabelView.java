/*
 * Shows hours, minutes and seconds side by side, each number in the theme colour with a smaller
 * white label beside it. On attach, it creates a Handler and runs an HmsLabelTask with action 1
 * straight away. scheduleTick() posts a separate action-0 HmsLabelTask after 350 ms, and refresh()
 * reloads the localized labels from resources before doing the same. detached is cleared on attach
 * and set on detach. Preview mode uses fixed sample numbers and labels and installs no touch
 * listener.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;

import java.text.DateFormat;
import java.util.Calendar;

public final class HmsLabelView extends RelativeLayout implements ClockFace {
    public boolean visible;
    public float height;
    public String colorHex = "";
    public float unit;
    public float width;
    public final Context context;
    public String hoursValue = "";
    public String minutesValue = "";
    public TextPaint textPaint;
    public String extraText = "";
    public String secondsValue = "";
    public Path path;
    public Typeface typeface;
    public float scaleX;
    public float scaleY;
    public String hourLabel = "";
    public String minuteLabel = "";
    public String secondLabel = "";
    public Paint outlinePaint;
    public Calendar calendar;
    public boolean pressed;
    public Handler handler;
    public HmsLabelTask tickTask;
    /**
     * Starts false, returns to false on each attach and becomes true on each detach.
     */
    public boolean detached = false;
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;

    public HmsLabelView(Context context, int screenWidth, int screenHeight, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        if (screenWidth != 0 || screenHeight != 0) {
            this.width = screenWidth;
            this.height = screenHeight;
            this.colorHex = colorHex;
            this.typeface = typeface;
            // Float step computed as width / 30 without truncation; a width of 900 gives 30 and an
            // outline stroke of 5.
            this.unit = this.width / 30.0f;
            this.outlinePaint = new Paint(1);
            this.outlinePaint.setStyle(Paint.Style.STROKE);
            this.outlinePaint.setColor(-1);
            this.outlinePaint.setStrokeWidth(this.unit / 6.0f);
            this.textPaint = new TextPaint(1);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setStrokeWidth(1.0f);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            // colorHex is given without the leading '#', which is prepended here.
            this.textPaint.setColor(Color.parseColor("#" + colorHex));
            this.path = new Path();
            // The preview labels combine the literal "Hour" and "Sec" with the resource minute
            // label, while live mode reads all three labels from resources.
            if (preview) {
                this.hoursValue = "09";
                this.minutesValue = "26";
                this.secondsValue = "00";
                this.hourLabel = "Hour";
                this.minuteLabel = context.getResources().getString(R.string.min);
                this.secondLabel = "Sec";
            } else {
                this.hourLabel = context.getResources().getString(R.string.hour);
                this.minuteLabel = context.getResources().getString(R.string.min);
                this.secondLabel = context.getResources().getString(R.string.sec);
                scheduleTick();
            }
        }
        if (!preview) {
            setOnTouchListener(new WidgetTouchListener(this, context, screenWidth, screenHeight, context, 3));
        }
    }

    @Override
    public void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        // Re-reads the three labels from resources so the current resource strings are shown, then
        // queues one tick.
        Context context = this.context;
        this.hourLabel = context.getResources().getString(R.string.hour);
        this.minuteLabel = context.getResources().getString(R.string.min);
        this.secondLabel = context.getResources().getString(R.string.sec);
        scheduleTick();
    }

    @Override
    public void scheduleUpdate() {
        scheduleTick();
    }

    public void scheduleTick() {
        // Each call makes a new Handler on the calling thread and posts a single action-0 task;
        // nothing here cancels earlier posts.
        Handler handler = new Handler();
        HmsLabelTask task = new HmsLabelTask(this, 0);
        boolean preview = ThemeState.showingPreview;
        handler.postDelayed(task, 350L);
    }

    @Override
    public void onAttachedToWindow() {
        this.detached = false;
        super.onAttachedToWindow();
        // A new handler and a new action-1 task are made on every attach, and the task is run
        // directly here rather than posted.
        this.handler = new Handler();
        this.tickTask = new HmsLabelTask(this, 1);
        this.tickTask.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // The width is split into three equal columns along a baseline at half the height. Each
        // number is shifted left by 5% of the width; each label is shifted right by 5% and raised
        // by height/40. With width 900 and height 200, the columns span 0–300, 300–600 and
        // 600–900, numbers move 45 left, and labels move 45 right and 5 up.
        PaintUtils.setTextSizeRatio(this.height, 40.0f, 100.0f, this.textPaint);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.colorHex, this.textPaint);
        this.path.reset();
        this.path.moveTo(0.0f, (this.height * 50.0f) / 100.0f);
        this.path.lineTo(this.width / 3.0f, (this.height * 50.0f) / 100.0f);
        canvas.drawTextOnPath(this.hoursValue, this.path, (-this.width) * 5.0f / 100.0f, 0.0f, this.textPaint);
        // The label switches the shared paint to white and a smaller size, so the next number
        // block sets its size and theme colour again before drawing.
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        PaintUtils.setTextSizeRatio(this.height, 20.0f, 100.0f, this.textPaint);
        canvas.drawTextOnPath(this.hourLabel, this.path, (this.width * 5.0f) / 100.0f, (-this.height) / 40.0f, this.textPaint);
        this.textPaint.setColor(-1);
        PaintUtils.setTextSizeRatio(this.height, 40.0f, 100.0f, this.textPaint);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.colorHex, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.width / 3.0f, (this.height * 50.0f) / 100.0f);
        this.path.lineTo((this.width * 2.0f) / 3.0f, (this.height * 50.0f) / 100.0f);
        canvas.drawTextOnPath(this.minutesValue, this.path, (-this.width) * 5.0f / 100.0f, 0.0f, this.textPaint);
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        PaintUtils.setTextSizeRatio(this.height, 20.0f, 100.0f, this.textPaint);
        canvas.drawTextOnPath(this.minuteLabel, this.path, (this.width * 5.0f) / 100.0f, (-this.height) / 40.0f, this.textPaint);
        PaintUtils.setTextSizeRatio(this.height, 40.0f, 100.0f, this.textPaint);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.colorHex, this.textPaint);
        this.path.reset();
        this.path.moveTo((this.width * 2.0f) / 3.0f, (this.height * 50.0f) / 100.0f);
        this.path.lineTo(this.width, (this.height * 50.0f) / 100.0f);
        canvas.drawTextOnPath(this.secondsValue, this.path, (-this.width) * 5.0f / 100.0f, 0.0f, this.textPaint);
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        PaintUtils.setTextSizeRatio(this.height, 20.0f, 100.0f, this.textPaint);
        canvas.drawTextOnPath(this.secondLabel, this.path, (this.width * 5.0f) / 100.0f, (-this.height) / 40.0f, this.textPaint);
    }
}
