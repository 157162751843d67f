/*
 * Draws a full-size rectangle, filled and outlined in the theme colour, with day, weekday and
 * month joined on one centred line. The constructor derives float sizes from the widget width and
 * height, and creates the paints and path only when that size is non-zero. Outside preview mode it
 * queues a ClockUpdateTask and attaches a TouchRegionHandler; preview mode uses fixed sample
 * strings. refresh takes the day from LauncherUtils, formats the weekday and month with the
 * patterns "EEEE" and "MMMM", then invalidates.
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
import app.clock.ClockUpdateTask;
import app.clock.TouchRegionHandler;

/** Widget view showing day, weekday and month on one horizontal line over a tinted box. */
public final class MonthStripView extends RelativeLayout implements CalendarWidget {
    public boolean visible, active;
    public float width, height, unit, textOffset, midY;
    public float cellWidth, cellHeight;

    public Path path;
    public TextPaint textPaint;
    public Paint paint;
    public String weekdayName = "", dayNumber = "", monthName = "", colorHex;
    public Typeface typeface;

    public MonthStripView(
            final int widgetWidth,
            final int widgetHeight,
            Activity activity,
            Context context,
            Typeface typeface,
            String colorHex,
            boolean previewMode)
    {
        super(context);

        this.colorHex = colorHex;
        this.typeface = typeface;
        if (widgetWidth != 0 || widgetHeight != 0) {
            this.width = widgetWidth;
            this.height = widgetHeight;
            // Float layout: width 400 gives unit 10, textOffset 15 and a stroke width of 7.5; midY
            // is half the height.
            unit = width / 40;
            textOffset = (3 * unit) / 2;
            midY = height / 2;

            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth((unit * 3) / 4);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            // onDraw replaces this text size with 2.6*unit on every draw, and sets colour,
            // alignment and typeface again as well.
            PaintUtils.applyTextPaintStyle(unit, 7f, 2f, textPaint);

            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);

            if (previewMode) {
                monthName = "June";
                weekdayName = "Thursday";
                dayNumber = "27";
            } else {
                new Handler().postDelayed(new ClockUpdateTask(this, 20), 350L);
            }
        }



        // Sits outside the size check, so a non-preview view gets the touch handler even when
        // created with zero size.
        if (!previewMode) {
            setOnTouchListener(new TouchRegionHandler(this, context, widgetWidth, widgetHeight, context, activity, 2));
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
        weekdayName = LauncherUtils.formatCurrentDate("EEEE");
        monthName = LauncherUtils.formatCurrentDate("MMMM");
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        // Queues the same task as the constructor on the calling thread's Looper, to run after 350
        // ms.
        new Handler().postDelayed(new ClockUpdateTask(this, 20), 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Fills the rectangle using the '#4D' colour string, then strokes the same closed path
        // using the '#' string. The stroke is centred on the view's edges, so half of its width
        // lies outside 0..width and 0..height.
        PaintUtils.appendColorHex(new StringBuilder("#4D"), colorHex, paint);
        paint.setStyle(Paint.Style.FILL);
        //draw square
        path.reset();
        path.moveTo(0f, 0f);
        path.lineTo(0f, height);
        path.lineTo(width, height);
        path.lineTo(width, 0f);
        path.close();
        canvas.drawPath(path, paint);

        //draw square stroke
        PaintUtils.appendColorHex(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        //draw middle line text
        textPaint.setTextSize(2.6f * unit);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        path.reset();
        path.moveTo(0f, midY);
        path.lineTo(width, midY);
        // The baseline sits textOffset below midY and the joined string is centred at width/2.
        // With the preview values the drawn text is "27  Thursday   June", using two and then
        // three spaces as separators.
        canvas.drawTextOnPath(dayNumber + "  " + weekdayName + "   " + monthName, path, 0f, textOffset, textPaint);
    }
}
