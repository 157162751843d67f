/*
 * Draws a seven-column strip with a stroked outline and a filled first column. Each column shows a
 * weekday label and a day-of-month number, and the month name sits over the first column. The
 * constructor works out every layout size once from the given width and height. refresh() reloads
 * the labels through loadDates() and then invalidates. onDraw only reads those fields, so a label
 * change shows only after invalidate().
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import app.paint.PaintUtils;
import app.clock.ClockUpdateTask;
import app.util.LauncherUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class WeekStripWidget extends RelativeLayout implements CalendarWidget {

    public float xOffset, yOffset;
    public boolean touchDown, touchMoved;
    public final Context context;
    public TextPaint paint;
    /**
     * Pixel sizes are set once in the constructor; cellWidth is width / 7 by integer division, so
     * width 703 gives cells of 100 px.
     */
    public int width, height, cellWidth, dividerY, numberY, labelOffset;
    public Path path;
    public Typeface typeface;
    public String colorHex;

    public String dayLabel0 = "", dayLabel1 = "", dayLabel2 = "", dayLabel3 = "",
                  dayLabel4 = "", dayLabel5 = "", dayLabel6 = "";
    public String dateNumber0 = "", dateNumber1 = "", dateNumber2 = "", dateNumber3 = "",
                  dateNumber4 = "", dateNumber5 = "", dateNumber6 = "";
    public String monthName = "";
    public final Activity activity;

    public WeekStripWidget(int w, int h, Activity act, Context ctx, Typeface tf, String hex, boolean enabled) {
        super(ctx);
        this.context = ctx;
        colorHex = hex;
        activity = act;

        // With zero width and height, paint, path and the sizes stay unset; onDraw then stops at
        // its null check, and no refresh task or touch listener is registered.
        if (w == 0 && h == 0) return;

        width = w;
        height = h;
        typeface = tf;
        cellWidth = w / 7;
        dividerY = h / 2;
        numberY = h / 3;
        labelOffset = h / 10;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the text size scales with width, e.g. 25 px for a
        // 625 px strip.
        paint = new TextPaint(1);
        paint.setStrokeWidth(5.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(w / 25.0f);

        path = new Path();

        // When enabled is true, fixed strings are used and no task or touch handler is attached,
        // so these strings stay until refresh() is called.
        if (enabled) {
            dayLabel0 = "Mon"; dayLabel1 = "Tue"; dayLabel2 = "Wed"; dayLabel3 = "Thu";
            dayLabel4 = "Fri"; dayLabel5 = "Sat"; dayLabel6 = "Sun";
            monthName = "Oct";
            dateNumber0 = "21"; dateNumber1 = "22"; dateNumber2 = "23"; dateNumber3 = "24";
            dateNumber4 = "25"; dateNumber5 = "26"; dateNumber6 = "27";
        } else {
            // Handler() binds to the calling thread's Looper, so the constructor must run on a
            // Looper thread.
            new Handler().postDelayed(new ClockUpdateTask(this, 29), 350L);
            setOnTouchListener(new TouchHandler(this, ctx, w, h, 18));
        }
    }

    /**
     * Adds daysFromToday to Calendar field 5 (Calendar.DATE), which rolls over month and year
     * ends. The result is formatted with EEE in the default locale, e.g. Thu.
     */
    public static String formatDayName(int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(5, daysFromToday);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(cal.getTime());
    }

    @Override
    public final void setColor(String hex) {
        colorHex = hex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void refresh() {
        loadDates();
        invalidate();
    }

    @Override
    public final void scheduleRedraw() {
        new Handler().postDelayed(new ClockUpdateTask(this, 29), 350L);
    }

    /**
     * Offsets 0 to 6 put today in the first column; monthName is always the current month, even
     * when the week crosses into the next one.
     */
    public final void loadDates() {
        dayLabel0 = formatDayName(0); dayLabel1 = formatDayName(1); dayLabel2 = formatDayName(2);
        dayLabel3 = formatDayName(3); dayLabel4 = formatDayName(4); dayLabel5 = formatDayName(5);
        dayLabel6 = formatDayName(6);
        monthName = LauncherUtils.getCurrentMonthShort();
        dateNumber0 = LauncherUtils.getDayOfMonthOffset(0); dateNumber1 = LauncherUtils.getDayOfMonthOffset(1);
        dateNumber2 = LauncherUtils.getDayOfMonthOffset(2); dateNumber3 = LauncherUtils.getDayOfMonthOffset(3);
        dateNumber4 = LauncherUtils.getDayOfMonthOffset(4); dateNumber5 = LauncherUtils.getDayOfMonthOffset(5);
        dateNumber6 = LauncherUtils.getDayOfMonthOffset(6);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        // The colour is set again on every draw because the text steps below leave the paint black
        // or white.
        PaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        paint.setTypeface(typeface);

        // Outline, then the filled first cell
        paint.setStyle(Paint.Style.STROKE);
        path.reset(); path.moveTo(0,0); path.lineTo(width,0); path.lineTo(width,height);
        path.lineTo(0,height); path.lineTo(0,0);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        path.reset(); path.moveTo(0,0); path.lineTo(cellWidth,0);
        path.lineTo(cellWidth,height); path.lineTo(0,height); path.lineTo(0,0);
        canvas.drawPath(path, paint);

        // Day 0
        paint.setColor(Color.BLACK);
        // Each column's text follows a horizontal segment at dividerY across that column. With
        // centre alignment the text is centred on the segment, and vOffset moves it down or up.
        // For h = 300, the day label sits at 165, the number at 250 and the month at 90.
        path.reset(); path.moveTo(0,dividerY); path.lineTo(cellWidth,dividerY);
        canvas.drawTextOnPath(dayLabel0, path, 0, (float) labelOffset / 2, paint);
        canvas.drawTextOnPath(dateNumber0, path, 0, numberY, paint);
        canvas.drawTextOnPath(monthName, path, 0, -labelOffset * 2, paint);

        // Day 1
        paint.setColor(Color.WHITE);
        // Only the filled first column gets black text; the other six are drawn in white.
        path.reset(); path.moveTo(cellWidth,dividerY); path.lineTo(cellWidth*2,dividerY);
        canvas.drawTextOnPath(dayLabel1, path, 0, (float) labelOffset / 2, paint);
        canvas.drawTextOnPath(dateNumber1, path, 0, numberY, paint);

        // Day 2
        path.reset(); path.moveTo(cellWidth*2,dividerY); path.lineTo(cellWidth*3,dividerY);
        canvas.drawTextOnPath(dayLabel2, path, 0, (float) labelOffset / 2, paint);
        canvas.drawTextOnPath(dateNumber2, path, 0, numberY, paint);

        // Day 3
        path.reset(); path.moveTo(cellWidth*3,dividerY); path.lineTo(cellWidth*4,dividerY);
        canvas.drawTextOnPath(dayLabel3, path, 0, (float) labelOffset / 2, paint);
        canvas.drawTextOnPath(dateNumber3, path, 0, numberY, paint);

        // Day 4
        path.reset(); path.moveTo(cellWidth*4,dividerY); path.lineTo(cellWidth*5,dividerY);
        canvas.drawTextOnPath(dayLabel4, path, 0, (float) labelOffset / 2, paint);
        canvas.drawTextOnPath(dateNumber4, path, 0, numberY, paint);

        // Day 5
        path.reset(); path.moveTo(cellWidth*5,dividerY); path.lineTo(cellWidth*6,dividerY);
        canvas.drawTextOnPath(dayLabel5, path, 0, (float) labelOffset / 2, paint);
        canvas.drawTextOnPath(dateNumber5, path, 0, numberY, paint);

        // Day 6
        path.reset(); path.moveTo(cellWidth*6,dividerY); path.lineTo(width,dividerY);
        // The last segment ends at width rather than cellWidth * 7, so the remainder of width / 7
        // goes to this column, e.g. 600 to 703.
        canvas.drawTextOnPath(dayLabel6, path, 0, (float) labelOffset / 2, paint);
        canvas.drawTextOnPath(dateNumber6, path, 0, numberY, paint);
    }
}
