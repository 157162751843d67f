/*
 * Draws a date widget made of four theme-coloured dots near the edge midpoints, two L-shaped
 * strokes joining them through the top-left and bottom-right corners, and weekday, day and month
 * centred in three rows. The constructor derives unit, gap and midY from the widget size, and
 * creates the paints and path only when that size is non-zero, which onDraw requires. Preview mode
 * fills in fixed sample strings; otherwise a WidgetRefreshTask is queued and a touch listener is
 * installed. refresh reads the current date strings from LauncherUtils and invalidates.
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

import app.paint.PaintUtils;
import app.util.LauncherUtils;

/**
 * Circle-based date widget with accent dots at the edge midpoints, corner strokes and a
 * day-of-week + day + month stack.
 */
public final class CircleDateView extends RelativeLayout implements CalendarWidget {
    public int midY, gap, width, height, unit;
    public float cellWidth, cellHeight;
    public boolean visible, active;

    public Path path;
    public Paint paint;
    public TextPaint textPaint;

    public String weekdayName = "", dayNumber = "", monthName = "";
    public String colorHex;

    public Typeface typeface;
    public final Context context;
    public final Activity activity;

    public CircleDateView(
            final int widgetWidth,
            final int widgetHeight,
            Activity activity,
            Context context,
            Typeface typeface,
            String colorHex,
            boolean previewMode) {
        super(context);

        this.activity = activity;
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        if (widgetWidth != 0 || widgetHeight != 0) {
            this.width = widgetWidth;
            this.height = widgetHeight;
            // Integer layout units: width 300 gives unit 5 and gap 10, and height 300 gives midY
            // 75. Widths under 60 give unit 0, and so a text size of 0.
            unit = width / 60;
            gap = unit * 2;
            midY = height / 4;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(11 * unit);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(typeface);
            // CENTER replaces the LEFT set above, so text drawn on a path is centred on the path's
            // midpoint.
            textPaint.setTextAlign(Paint.Align.CENTER);

            if (previewMode) {
                monthName = "June";
                weekdayName = "Thursday";
                dayNumber = "27";
            } else {
                // Queued on the calling thread's Looper, to run 350 ms after construction.
                new Handler().postDelayed(new WidgetRefreshTask(this, 5), 350L);
                setOnTouchListener(new TouchListener(this, context, 0));

            }
        }
    }

    @Override
    public void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        dayNumber = LauncherUtils.getCurrentDayOfMonth();
        weekdayName = LauncherUtils.getCurrentWeekdayShort();
        monthName = LauncherUtils.getCurrentMonthShort();
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        // Queues the same task as the constructor, without installing another touch listener.
        new Handler().postDelayed(new WidgetRefreshTask(this, 5), 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendColorHex(new StringBuilder("#"), colorHex, paint);

        //dots
        canvas.drawCircle(gap,  width / 2f, gap, paint);
        canvas.drawCircle( width / 2f,gap, gap  , paint);
        canvas.drawCircle( width - gap, width / 2f,gap, paint);
        canvas.drawCircle( width / 2f,height - gap,gap, paint);

        //corners
        PaintUtils.appendColorHex(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        // The second moveTo starts a separate contour, so one drawPath strokes both L shapes. The
        // first runs from the left dot up to the top-left corner and over to the top dot; the
        // second runs from the right dot down to the bottom-right corner and over to the bottom
        // dot.
        path.reset();
        path.moveTo(gap, width / 2f);
        path.lineTo(gap,gap);
        path.lineTo( width / 2f,gap);
        path.moveTo(width - gap, width / 2f);
        path.lineTo(width - gap,  height - gap);
        path.lineTo( width / 2f,height - gap);
        canvas.drawPath(path, paint);

        //middle line text
        path.reset();
        // A full-width horizontal path at y = midY + gap. With centre alignment, each string is
        // centred at width/2, and the vOffsets 0, midY and 2*midY place the rows at midY + gap,
        // 2*midY + gap and 3*midY + gap; for a 300 by 300 widget that is 85, 160 and 235.
        path.moveTo(0f, midY + gap);
        path.lineTo(width,  midY + gap);
        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(weekdayName, path, 0f, 0f, textPaint);
        canvas.drawTextOnPath(dayNumber, path, 0f, midY, textPaint);
        canvas.drawTextOnPath(monthName, path, 0f, midY * 2, textPaint);
    }
}
