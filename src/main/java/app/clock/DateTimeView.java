/*
 * Draws a text clock with a time line (hours, minutes and an optional am/pm marker) and a date
 * line (day, month, year), framed by two horizontal strokes. Outside preview mode, the constructor
 * posts a ClockUpdateTask with action 0, which calls refresh() to fill the text fields and
 * invalidate the view. onDraw then paints those fields. Preview mode shows fixed sample texts and
 * installs no touch listener.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateTimeView extends RelativeLayout implements ClockFace {
    public String ampmValue = "";
    public int height;
    public String colorHex = "";
    public final Context context;
    public String hoursValue = "";
    public String minutesValue = "";
    public String hourPattern = "";
    public String dayValue = "";
    public String monthValue = "";
    public String yearValue = "";
    public Path path;
    public Typeface typeface;
    public float scaleX;
    public float scaleY;
    public Calendar calendar;
    public Paint outlinePaint;
    public TextPaint textPaint;
    public boolean pressed;
    /**
     * Layout step, computed as width / 30 with integer division; a width of 1080 gives 36.
     */
    public int unit;
    public int width;
    public boolean visible;

    public DateTimeView(int screenWidth, int screenHeight, Activity activity, Context context, Typeface typeface, String colorHex, boolean preview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // calendar is still null at this point, so a new instance is always made here.
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        // When both sizes are zero, the paints, path and sample texts are left unset, and only the
        // touch listener may be attached.
        if (screenWidth != 0 || screenHeight != 0) {
            this.width = screenWidth;
            this.height = screenHeight;
            this.colorHex = colorHex;
            this.unit = this.width / 30;
            this.outlinePaint = new Paint(1);
            this.outlinePaint.setStyle(Paint.Style.STROKE);
            // The stroke is a quarter of a unit, so a width of 1080 gives a 9-pixel line.
            this.outlinePaint.setStrokeWidth(this.unit / 4.0f);
            this.textPaint = new TextPaint(1);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(Color.parseColor("#BFffffff"));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path = new Path();
            if (preview) {
                this.hoursValue = "09";
                this.minutesValue = "26";
                this.ampmValue = "am";
                this.monthValue = "June";
                this.dayValue = "27";
                this.yearValue = "2020";
            } else {
                // Posts a single refresh 350 ms later. Nothing here reposts it, so later updates
                // depend on scheduleUpdate() being called.
                Handler handler = new Handler();
                ClockUpdateTask task = new ClockUpdateTask(this, 0);
                boolean showingPreview = ThemeState.showingPreview;
                handler.postDelayed(task, 350L);
            }
        }
        if (!preview) {
            setOnTouchListener(new TouchRegionHandler(this, context, screenWidth, screenHeight, context, activity, 0));
        }
    }

    /**
     * Formats the current moment with the given SimpleDateFormat pattern in the default locale;
     * adding zero days leaves the date unchanged.
     */
    public static String formatDate(String pattern) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(cal.getTime());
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
        // The date parts come from formatDate. The time uses the shared calendar, so the hours
        // follow the device setting: "HH" with an empty marker, or "hh" plus the am/pm marker.
        this.dayValue = formatDate("dd");
        this.monthValue = formatDate("MMMM");
        this.yearValue = formatDate("yyyy");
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
        invalidate();
    }

    @Override
    public void scheduleUpdate() {
        // Each call builds a Handler on the calling thread's Looper and posts one action-0 task
        // after 350 ms.
        Handler handler = new Handler();
        ClockUpdateTask task = new ClockUpdateTask(this, 0);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(task, 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.colorHex, this.outlinePaint);
        // Draws lines at a quarter of the height and one unit above the bottom, coloured from
        // colorHex; the outline paint's colour is replaced right after.
        canvas.drawLine(0.0f, (this.height * 25) / 100.0f, this.width, (this.height * 25) / 100.0f, this.outlinePaint);
        canvas.drawLine(0.0f, this.height - this.unit, this.width, this.height - this.unit, this.outlinePaint);
        this.outlinePaint.setColor(Color.parseColor("#BFffffff"));
        this.path.reset();
        // Both text lines share one baseline at 68% of the height, with the time half a unit above
        // it and the date height/5 below it. For height 300 and width 1080, the baseline is at
        // 204, the size-78 time sits at 186, and the size-37.5 date sits at 264.
        this.path.moveTo(0.0f, (this.height * 68) / 100.0f);
        this.path.lineTo(this.width, (this.height * 68) / 100.0f);
        this.textPaint.setTextSize((this.height * 26) / 100.0f);
        canvas.drawTextOnPath(this.hoursValue + " : " + this.minutesValue + " " + this.ampmValue, this.path, 0.0f, (-this.unit) / 2.0f, this.textPaint);
        this.textPaint.setTextSize(this.height / 8.0f);
        canvas.drawTextOnPath(this.dayValue + "   " + this.monthValue + "   " + this.yearValue, this.path, 0.0f, this.height / 5.0f, this.textPaint);
    }
}
