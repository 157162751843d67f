/*
 * Draws three centred lines of white text: the time, the weekday, and the day of month with month
 * and year. refreshFields pulls the current values, and refresh calls it and then invalidates.
 * Outside preview, the constructor and scheduleUpdate each post a ClockUpdateTask (mode 7) 350 ms
 * ahead. With zero width and height, no TextPaint is created, no update is posted, no touch
 * listener is installed, and onDraw draws nothing.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;

import java.util.Calendar;

public final class DateTimeView3
extends RelativeLayout
implements ClockFace {
    public Typeface typeface;
    public String timeText;
    public String label;
    public float width;
    public float height;
    public float unit;
    public TextPaint textPaint;
    public Path path;
    public String formatPattern;
    public String dayName;
    public String dayOfMonth;
    public String month;
    public String year;
    public Calendar calendar;
    public boolean unusedFlag;
    public float unusedF;
    public float unusedG;
    public boolean unusedH;
    public final Context context;
    public final Activity activity;

    public DateTimeView3(int width, int height, Activity activity, Context context, Typeface typeface, String label, boolean preview) {
        super(context);
        this.timeText = "";
        this.formatPattern = "";
        this.dayName = "";
        this.dayOfMonth = "";
        this.month = "";
        this.year = "";
        this.context = context;
        this.label = label;
        this.activity = activity;
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            // unit is one fortieth of the shorter side; its only use is the glyph outline width in
            // onDraw.
            this.unit = width < height ? this.width / 40.0f : this.height / 40.0f;
            this.textPaint = new TextPaint(1);
            this.path = new Path();
            // Preview shows fixed sample strings and never reads the clock.
            if (preview) {
                this.timeText = "10:21";
                this.month = "June";
                this.dayName = "Thursday";
                this.dayOfMonth = "27";
                this.year = "2021";
            } else {
                Handler handler = new Handler();
                ClockUpdateTask task = new ClockUpdateTask(this, 7);
                boolean enabled = ThemeState.enabled;
                handler.postDelayed(task, 350L);
            }
            if (!preview) {
                this.setOnTouchListener(new TouchHandler(this, context, width, height, 7));
            }
        }
    }

    @Override
    public final void scheduleUpdate() {
        Handler handler = new Handler();
        ClockUpdateTask task = new ClockUpdateTask(this, 7);
        boolean enabled = ThemeState.enabled;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void refresh() {
        this.refreshFields();
        this.invalidate();
    }

    @Override
    public final void setColor(String label) {
        this.label = label;
        this.invalidate();
    }

    @Override
    public final void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    public final void refreshFields() {
        // The Calendar is created on first use, then reused and reset to the current wall-clock
        // time on each call.
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        // Follows the device's 12/24-hour setting, so 14:05 renders as "14:05" or as "02:05"
        // followed by the locale's PM marker.
        this.formatPattern = DateFormat.is24HourFormat(this.context) ? "HH:mm" : "hh:mm aa";
        this.timeText = (String)DateFormat.format(this.formatPattern, this.calendar);
        // The day, weekday, month and year strings come from LauncherUtils, each read separately.
        this.dayOfMonth = LauncherUtils.getCurrentDayOfMonth();
        this.dayName = LauncherUtils.getCurrentWeekdayShort();
        this.month = LauncherUtils.getCurrentMonthShort();
        this.year = LauncherUtils.getCurrentYear();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // textPaint is null only when the view was built with zero size.
        if (this.textPaint == null) {
            return;
        }
        this.textPaint.setTypeface(this.typeface);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.label, this.textPaint);
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.textPaint.setStrokeWidth(this.unit / 5.0f);
        // The stroke width of unit/5 set above still applies under FILL_AND_STROKE and thickens
        // each glyph's outline. The colour is then set to white (-1) for all three lines.
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // The time's text size comes from PaintUtils.setTextSizeScaled with width, 13 and 100; the
        // two lower lines use width/12.
        PaintUtils.setTextSizeScaled(this.width, 13.0f, 100.0f, this.textPaint);
        this.path.reset();
        // Each line is centred on a horizontal path from width/4 to 3*width/4, at heights
        // height/4, height/2 and 4*height/5. A vOffset of width/22 pushes each baseline down, so
        // for 400×400 the rows sit at y 100, 200 and 320, offset about 18.
        this.path.moveTo(this.width / 4.0f, this.height / 4.0f);
        this.path.lineTo(this.width - this.width / 4.0f, this.height / 4.0f);
        canvas.drawTextOnPath(this.timeText, this.path, 0.0f, this.width / 22.0f, this.textPaint);
        this.textPaint.setTextSize(this.width / 12.0f);
        this.path.reset();
        this.path.moveTo(this.width / 4.0f, this.height / 2.0f);
        this.path.lineTo(this.width - this.width / 4.0f, this.height / 2.0f);
        canvas.drawTextOnPath(this.dayName, this.path, 0.0f, this.width / 22.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.width / 4.0f, this.height * 4.0f / 5.0f);
        this.path.lineTo(this.width - this.width / 4.0f, this.height * 4.0f / 5.0f);
        // The date line separates its parts with three spaces and then two, e.g. "27   June
        // 2021".
        canvas.drawTextOnPath(new StringBuilder().append(this.dayOfMonth).append("   ").append(this.month).append("  ").append(this.year).toString(), this.path, 0.0f, this.width / 22.0f, this.textPaint);
    }
}
