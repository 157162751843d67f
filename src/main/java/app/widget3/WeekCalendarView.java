/*
 * Draws a one-week strip: a tinted background, a header bar outlined in the theme colour with a
 * circle at each end of its lower edge, seven weekday columns with the current day highlighted,
 * and a centred "start - end" caption. The constructor assigns none of the drawing state, so
 * paint, path, the sizes, colorHex, currentDay and the labels must all be set before a draw;
 * onDraw returns while textPaint is null. refresh and reload both post a delayed WidgetRefreshTask
 * through scheduleRedraw, and formatDate formats the current time for callers.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class WeekCalendarView extends RelativeLayout implements CalendarWidget {

    public String colorHex;
    /**
     * drawDayCell clears this after it draws todayLabel once, so it must be set true again for the
     * label to appear on a later draw.
     */
    public boolean showDayLabel;
    public float touchX, touchY;
    public boolean touchMoved, touchHandled;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public String todayLabel;
    /**
     * Compared case-insensitively with the lowercase English weekday names that onDraw passes;
     * only a matching column is highlighted, and a null value throws in drawDayCell.
     */
    public String currentDay;
    public String headerStart, headerEnd;
    /**
     * onDraw places columns 0 to 7 at multiples of columnWidth, so the seven columns cover
     * 7·columnWidth.
     */
    public int viewWidth, viewHeight, margin, padding, columnWidth, barHeight;
    public Typeface typeface;

    public WeekCalendarView(Context baseContext) {
        super(baseContext);
    }

    @Override
    public final void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    public final void reload() {
        scheduleRedraw();
    }

    @Override
    public final void refresh() {
        scheduleRedraw();
    }

    // Draws one weekday column; the current day is highlighted and may get its label underneath once.
    public final void drawDayCell(Canvas canvas, int column, int endColumn, String label, String day) {
        // The highlight box spans the column minus a margin on each side, from barHeight down to
        // 1.5·barHeight plus a quarter of the height; e.g. columnWidth 100, margin 10 and column 2
        // give x 210–290.
        if (currentDay.equalsIgnoreCase(day)) {
            paint.setStyle(Paint.Style.FILL);
            // The fill uses a "#99" prefix with colorHex, unlike the "#" prefix used for strokes.
            PaintUtils.applyColor(new StringBuilder("#99"), colorHex, paint);
            path.reset();
            path.moveTo(column * columnWidth + margin, barHeight);
            path.lineTo(endColumn * columnWidth - margin, barHeight);
            path.lineTo(endColumn * columnWidth - margin, barHeight * 3 / 2 + viewHeight / 4);
            path.lineTo(column * columnWidth + margin, barHeight * 3 / 2 + viewHeight / 4);
            path.close();
            canvas.drawPath(path, paint);

            if (showDayLabel) {
                textPaint.setTextSize(viewHeight / 5F);
                path.reset();
                // todayLabel sits just above the bottom edge, spanning the highlighted column.
                path.moveTo(column * columnWidth, viewHeight - margin / 6);
                path.lineTo(endColumn * columnWidth, viewHeight - margin / 6);
                canvas.drawTextOnPath(todayLabel, path, 0, 0, textPaint);
                showDayLabel = false;
            }
        }
        // The size is set again because the header caption from the previous pass leaves a larger
        // size on textPaint.
        textPaint.setTextSize(viewHeight / 5F);
        path.reset();
        // The weekday letter's baseline sits a third of the height below the bar.
        path.moveTo(column * columnWidth, barHeight + viewHeight / 3);
        path.lineTo(endColumn * columnWidth, barHeight + viewHeight / 3);
        canvas.drawTextOnPath(label, path, 0, 0, textPaint);
    }

    /**
     * Posts a WidgetRefreshTask for this view with code 10, 350 ms later, on a Handler bound to
     * the calling thread's Looper.
     */
    public final void scheduleRedraw() {
        Handler handler = new Handler();
        WidgetRefreshTask task = new WidgetRefreshTask(this, 10);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once textPaint is set, paint, path and currentDay are used without checks, so they must
        // be set too.
        if (textPaint == null) {
            return;
        }

            textPaint.setTypeface(typeface);

            // Background tint with a "#1D" prefix, inset by margin on the left and right, over the
            // full height.
            paint.setStyle(Paint.Style.FILL);
            PaintUtils.applyColor(new StringBuilder("#1D"), colorHex, paint);
            path.reset();
            path.moveTo(margin, 0);
            path.lineTo(viewWidth - margin, 0);
            path.lineTo(viewWidth - margin, viewHeight);
            path.lineTo(margin, viewHeight);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
            // Integer division: margin 12 gives width 1, and any margin below 8 gives 0, which
            // Android draws as a hairline.
            paint.setStrokeWidth(margin / 8);
            path.reset();
            path.moveTo(margin, 0);
            path.lineTo(viewWidth - margin, 0);
            path.lineTo(viewWidth - margin, barHeight);
            path.lineTo(margin, barHeight);
            path.close();
            canvas.drawPath(path, paint);
            // End circles of radius margin/2, each touching a side of the bar at its lower edge;
            // the left one uses integer division and the right one float division.
            canvas.drawCircle(margin / 2, barHeight, margin / 2, paint);
            path.reset();
            path.moveTo(margin, barHeight);
            path.lineTo(viewWidth - margin, barHeight);
            canvas.drawPath(path, paint);
            canvas.drawCircle(viewWidth - margin / 2F, barHeight, margin / 2F, paint);
            // Days run Sunday to Saturday across columns 0–6 and are drawn after the background,
            // so the highlights sit on top of it.
            drawDayCell(canvas, 0, 1, "S", "sunday");
            drawDayCell(canvas, 1, 2, "M", "monday");
            drawDayCell(canvas, 2, 3, "T", "tuesday");
            drawDayCell(canvas, 3, 4, "W", "wednesday");
            drawDayCell(canvas, 4, 5, "T", "thursday");
            drawDayCell(canvas, 5, 6, "F", "friday");
            drawDayCell(canvas, 6, 7, "S", "saturday");
            // The caption is drawn last, so it overlays any highlight; its size grows with both
            // the margin and the height.
            textPaint.setTextSize(margin / 3F + viewHeight / 5F);
            path.reset();
            path.moveTo(columnWidth, viewHeight / 4F);
            path.lineTo(viewWidth - columnWidth, viewHeight / 4F);
            canvas.drawTextOnPath(headerStart + " - " + headerEnd, path, 0, 0, textPaint);
    }

    /**
     * Returns the current date and time formatted with the given SimpleDateFormat pattern in the
     * default locale; an invalid pattern throws IllegalArgumentException.
     */
    public static String formatDate(WeekCalendarView view, String format) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return new SimpleDateFormat(format, Locale.getDefault()).format(cal.getTime());
    }
}
