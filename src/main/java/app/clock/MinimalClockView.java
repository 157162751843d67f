/*
 * Draws a single white line of text (hours:minutes plus an optional am/pm marker) along a
 * horizontal path in the lower part of the view. updateTime() fills the texts from the view's
 * calendar, and refresh() does that and redraws at once. scheduleUpdate() and the live constructor
 * post a ClockUpdateTask with action 1 that does the same after 350 ms. setColor() does nothing,
 * so the text colour stays white.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.battery.TouchHandler2;
import app.util.ThemeState;

import java.util.Calendar;

public final class MinimalClockView extends RelativeLayout implements ClockFace {
    public int unit;
    public String hoursValue = "";
    public String minutesValue = "";
    public final Context context;
    /**
     * Created in the constructor in every case, so updateTime() never meets a null calendar.
     */
    public final Calendar calendar;
    public Path path;
    public Typeface typeface;
    public float scaleX;
    public float scaleY;
    public String hourPattern;
    public String ampmValue = "";
    public int strokeWidth;
    public Paint paint;
    public boolean pressed;
    public boolean visible;

    @Override
    public void setColor(String colorHex) {
    }

    public MinimalClockView(Context context, int screenWidth, int screenHeight, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.calendar = Calendar.getInstance();
        if (screenWidth != 0 || screenHeight != 0) {
            // Integer sizes derived from width / 40: a width of 1080 gives unit 27, stroke 13 and
            // text size 108, which is four units.
            this.unit = screenWidth / 40;
            this.strokeWidth = this.unit / 2;
            this.typeface = typeface;
            this.paint = new Paint(1);
            this.paint.setStrokeWidth(this.strokeWidth);
            this.paint.setTextSize((this.unit * 8) / 2.0f);
            this.paint.setColor(-1);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.path = new Path();
            // Baseline at three quarters of the height, raised by one unit; a height of 400 with
            // unit 27 puts the path at 273.
            float baseline = (screenHeight * 3) / 4.0f;
            this.path.moveTo(0.0f, baseline - this.unit);
            this.path.lineTo(screenWidth, baseline - this.unit);
            if (preview) {
                this.hoursValue = "09";
                this.minutesValue = "26";
                this.ampmValue = "am";
            } else {
                Handler handler = new Handler();
                ClockUpdateTask task = new ClockUpdateTask(this, 1);
                boolean showingPreview = ThemeState.showingPreview;
                handler.postDelayed(task, 350L);
            }
        }
        if (!preview) {
            setOnTouchListener(new TouchHandler2(this, context, screenWidth, screenHeight, context, 19));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        updateTime();
        invalidate();
    }

    @Override
    public void scheduleUpdate() {
        Handler handler = new Handler();
        ClockUpdateTask task = new ClockUpdateTask(this, 1);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(task, 350L);
    }

    /**
     * In 24-hour mode it uses "HH" and clears the marker; in 12-hour mode it uses "hh" and stores
     * the locale's am/pm text.
     */
    public void updateTime() {
        long now = System.currentTimeMillis();
        this.calendar.setTimeInMillis(now);
        if (DateFormat.is24HourFormat(this.context)) {
            this.hourPattern = "HH";
            this.ampmValue = "";
        } else {
            this.hourPattern = "hh";
            this.ampmValue = (String) DateFormat.format("aa", this.calendar);
        }
        this.hoursValue = (String) DateFormat.format(this.hourPattern, this.calendar);
        this.minutesValue = (String) DateFormat.format("mm", this.calendar);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTypeface(this.typeface);
        // The text sits strokeWidth pixels above the path. In 24-hour mode the empty marker leaves
        // only a trailing space after the minutes.
        canvas.drawTextOnPath(this.hoursValue + ":" + this.minutesValue + " " + this.ampmValue, this.path, 0.0f, -this.strokeWidth, this.paint);
    }
}
