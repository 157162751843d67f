/*
 * Draws a date line with a colored ribbon tag. A white line holds the weekday, short month and
 * day, the year is right-aligned after it, and on the left a filled four-point shape in the stored
 * color carries the black calendar label. The constructor derives unitSize and ribbonOffset from
 * the width; outside preview mode it also posts a WidgetRefreshTask after 350 ms and installs a
 * TouchHandler. refresh() rereads the label and date strings and invalidates. In onDraw each
 * element is placed from one baseline at 65 percent of the height on one reused Path.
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
import app.paint.PaintUtils;
import app.util.LauncherUtils;

import com.lw.hitechthemer.launcher.R;

public final class DateRibbonView extends RelativeLayout implements CalendarWidget {

    public float fx;
    public float fy;
    public boolean touchActive;
    public boolean touchMoved;
    public int widthxx;
    public int heightxx;
    public TextPaint textPaint;
    public Path ribbonPath;
    public String hexColor;
    public Typeface typeface;
    public int ribbonOffset;
    public Paint ribbonPaint;
    public int unitSize;
    public String dayOfWeekText = "";
    public String dayOfMonthText = "";
    public String monthText = "";
    public String yearText = "";
    public String calendarLabel;
    public final Context context;
    public final Activity activity;

    public DateRibbonView(int widthxx, int heightxx,
                          Activity activity, final Context context,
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
        // For a width of 300, unitSize is 10 and ribbonOffset is 20, so the ribbon reaches x =
        // 300/4 + 20 = 95.
        this.unitSize = widthxx / 30;
        this.ribbonOffset = unitSize * 2;

        textPaint = new TextPaint(1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(heightxx / 4f);
        textPaint.setColor(Color.WHITE);
        calendarLabel = context.getResources().getString(R.string.calender);

        ribbonPaint = new Paint(1);
        ribbonPaint.setStyle(Paint.Style.FILL);
        // hexColor is kept without its leading '#', which is added here. onDraw sets the color
        // again on each draw, so later setColor calls are shown.
        ribbonPaint.setColor(Color.parseColor("#" + this.hexColor));
        ribbonPath = new Path();

        // Preview mode shows fixed sample text and never schedules a refresh or listens for
        // touches.
        if (previewMode) {
            monthText = "Jun";
            dayOfWeekText = "Thursday";
            dayOfMonthText = "27";
            yearText = "2020";
        } else {
            new Handler().postDelayed(
                    new WidgetRefreshTask(this, 19),
                    350
            );

            setOnTouchListener(new TouchHandler(this, context, widthxx, heightxx, 22));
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
        calendarLabel = context.getResources().getString(R.string.calender);
        dayOfMonthText = LauncherUtils.formatCurrentDate("dd");
        dayOfWeekText = LauncherUtils.formatCurrentDate("EEEE");
        monthText = LauncherUtils.formatCurrentDate("MMM");
        yearText = LauncherUtils.formatCurrentDate("yyyy");
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        new Handler().postDelayed(
                new WidgetRefreshTask(this, 19),
                350
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textPaint == null) {
            return;
        }

        textPaint.setTypeface(typeface);

        // For a 300 by 100 view this gives size 13 with left-aligned text starting at x 100 on the
        // baseline y 65.
        textPaint.setTextSize(unitSize * 13f / 10f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);
        ribbonPath.reset();
        ribbonPath.moveTo(widthxx / 3f, heightxx * 65 / 100f);
        ribbonPath.lineTo(widthxx * 3 / 4f, heightxx * 65 / 100f);
        canvas.drawTextOnPath(
                dayOfWeekText + ", " + monthText + " " + dayOfMonthText, ribbonPath, 0, 0, textPaint
        );

        // The year is right-aligned on a path ending one unit from the right edge (x 225 to 290 in
        // the example), so it extends leftward from that edge.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(unitSize * 5f / 4f);
        ribbonPath.reset();
        ribbonPath.moveTo(widthxx * 3 / 4f, heightxx * 65 / 100f);
        ribbonPath.lineTo(widthxx - unitSize, heightxx * 65 / 100f);
        canvas.drawTextOnPath(yearText, ribbonPath, 0, 0, textPaint);

        PaintUtils.appendAndSetColor(new StringBuilder().append("#"), hexColor, ribbonPaint);
        ribbonPath.reset();
        // The ribbon is a closed four-point path whose x values are unitSize*3/4 and widthxx/4 +
        // ribbonOffset (7.5 and 95 in the example). Its y values are worked out by ShapeMath from
        // the 65 percent baseline and the unit-based amounts passed with it.
        ShapeMath.moveToSubtractQuotient(
                unitSize * 7,
                4f,
                heightxx * 65 / 100f,
                ribbonPath,
                unitSize * 3 / 4f
        );
        ShapeMath.lineToSubtracted(
                unitSize * 7,
                4f,
                heightxx * 65 / 100f,
                ribbonPath,
                widthxx / 4f + ribbonOffset
        );
        ShapeMath.lineToAdded(
                unitSize,
                2f,
                heightxx * 65 / 100f,
                ribbonPath,
                widthxx / 4f + ribbonOffset
        );
        ShapeMath.lineToAdded(
                unitSize,
                2f,
                heightxx * 65 / 100f,
                ribbonPath,
                unitSize * 3 / 4f
        );
        ribbonPath.close();
        // The ribbon is filled before the label is drawn, so the black label lands on top of it.
        canvas.drawPath(ribbonPath, ribbonPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(unitSize * 6f / 5f);
        ribbonPath.reset();
        // The label path runs from one unit in to the ribbon's right end, x 10 to 95 in the
        // example, at size 12.
        ribbonPath.moveTo(unitSize, heightxx * 65 / 100f);
        ribbonPath.lineTo(widthxx / 4f + ribbonOffset, heightxx * 65 / 100f);
        canvas.drawTextOnPath(calendarLabel, ribbonPath, 0, 0, textPaint);
    }


}
