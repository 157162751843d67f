/*
 * Draws a text-only calendar card with a colored title line near the top and two centered white
 * date lines below it. The constructor sizes the paint from the given width and height. Outside
 * preview mode it also posts a WidgetRefreshTask after 350 ms and installs a TouchHandler.
 * refresh() reloads the label and date strings from the current time and invalidates, and onDraw
 * lays each line out on the one reused Path. setColor and setTypeface only store the value and
 * invalidate, so they take effect on the next onDraw.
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
import app.geometry.ShapeMath;
import app.util.LauncherUtils;

import com.lw.hitechthemer.launcher.R;

public final class CalendarLabelView extends RelativeLayout implements CalendarWidget {

    public float fx;
    public float fy;
    public boolean touchActive;
    public boolean touchMoved;
    public int widthxx;
    public int heightxx;
    public TextPaint textPaint;
    public Path textPath;
    public String hexColor;
    public Typeface typeface;
    public int marginxx;
    public String dayOfWeekText = "";
    public String dayOfMonthText = "";
    public String monthText = "";
    public String yearText = "";
    public String calendarLabel = "";
    public final Context context;
    public final Activity activity;

    public CalendarLabelView(int widthxx, int heightxx,
                             final Activity activity, final Context context,
                             Typeface typeface, String hexColor, boolean previewMode) {
        super(context);
        this.hexColor = hexColor;
        this.context = context;
        this.activity = activity;
        this.typeface = typeface;

        // A zero width and height skips all setup and leaves textPaint null, so onDraw returns at
        // once and no refresh task or touch listener is attached.
        if (widthxx == 0 && heightxx == 0) {
            return;
        }

        this.widthxx = widthxx;
        this.heightxx = heightxx;
        // Horizontal inset for the title path: for a width of 300 it is 10, so the title spans x
        // 10 to 290.
        this.marginxx = widthxx / 30;

        textPaint = new TextPaint(1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(heightxx / 4f);
        textPaint.setColor(Color.WHITE);

        textPath = new Path();
        calendarLabel = context.getResources().getString(R.string.calender);

        // Preview mode shows fixed sample text and never schedules a refresh or listens for
        // touches.
        if (previewMode) {
            monthText = "March";
            dayOfWeekText = "Thursday";
            dayOfMonthText = "27";
            yearText = "2020";
        } else {
            new Handler().postDelayed(
                    new WidgetRefreshTask(this, 18),
                    350
            );

            setOnTouchListener(new TouchHandler(this, context, widthxx, heightxx, 21));
        }
    }


    @Override
    public void setColor(String hexColor) {
        this.hexColor = hexColor;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        // The label is read again from resources on each refresh, so it follows the current
        // resource configuration.
        calendarLabel = context.getResources().getString(R.string.calender);
        dayOfMonthText = LauncherUtils.formatCurrentDate("dd");
        dayOfWeekText = LauncherUtils.formatCurrentDate("EEEE");
        monthText = LauncherUtils.formatCurrentDate("MMMM");
        yearText = LauncherUtils.formatCurrentDate("yyyy");
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        new Handler().postDelayed(
                new WidgetRefreshTask(this, 18),
                350
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null only when the constructor returned early for a zero size.
        if (textPaint == null) {
            return;
        }

        // Typeface and color are applied again on every draw because setTypeface and setColor only
        // store fields.
        textPaint.setTypeface(typeface);

        textPaint.setTextSize(heightxx / 6f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPath.reset();
        // For a 300 by 120 view the date lines use size 20 and a centered path from x 60 to 225 at
        // y 64.8; the second line is pushed 40 further down through the vertical offset argument
        // of drawTextOnPath.
        textPath.moveTo(widthxx * 20 / 100f, heightxx * 54 / 100f);
        textPath.lineTo(widthxx * 3 / 4f, heightxx * 54 / 100f);
        canvas.drawTextOnPath(dayOfMonthText + " , " + monthText, textPath, 0, 0, textPaint);
        canvas.drawTextOnPath(dayOfWeekText + "  " + yearText, textPath, 0, heightxx / 3f, textPaint);


        textPaint.setTextSize(heightxx / 4f);
        // The title uses the stored hex color with a leading '#' at size heightxx/4 (30 for a
        // height of 120), centered on a path at 27 percent of the height.
        ShapeMath.appendAndSetTextColor(new StringBuilder().append("#"), hexColor, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPath.reset();
        textPath.moveTo(marginxx, heightxx * 27 / 100f);
        textPath.lineTo(widthxx - marginxx, heightxx * 27 / 100f);
        canvas.drawTextOnPath(calendarLabel, textPath, 0, 0, textPaint);
    }


}
