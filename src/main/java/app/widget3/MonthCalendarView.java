/*
 * Draws three stacked panels, each a translucent filled shape followed by its outline and a
 * separate edge line along its left side. It then writes the month name, weekday and date number
 * in white and a translucent headline. The constructor assigns nothing, so every coordinate,
 * string, paint and the path are public fields that must be set before the first draw.
 * scheduleRedraw hands a ClockUpdateTask to a Handler after 350 ms, and refresh does nothing.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MonthCalendarView extends RelativeLayout implements CalendarWidget{
    public String dateNumber;
    public String dayName;
    public String headline;
    public Typeface typeface;
    public String monthName;
    public String colorHex;
    public Paint strokePaint;
    public Path linePath;
    public float marginY;
    public float marginX;
    public int secondRowHeight;
    public int rowHeight;
    public int sideX;
    public int headerHeight;
    public int lowerY;
    public int dayRowY;
    public int right;
    public int bottomY;
    public int rightEdge;
    public int leftX;
    public int strokeUnit;
    public boolean showToday;
    public boolean isVisible;
    public TextPaint textPaint;
    public int midY;
    public int inset;
    public int topY;
    public int top;
    public int middleX;
    public MonthCalendarView(Context context) {
        super(context);
    }

    /**
     * Full month name ("MMMM") of today in the default locale.
     */
    public static String getMonth()
    {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        return dateFormat.format(date.getTime());
    }

    /**
     * Full weekday name ("EEEE") in the default locale, unlike the English short names
     * DayCircleView compares against.
     */
    public static String getTodayDay()
    {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        return dateFormat.format(date.getTime());
    }

    @Override
    public final void setColor(String colorHex)
    {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface)
    {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh()
    {

    }

    @Override
    public final void scheduleRedraw()
    {
        Handler handler = new Handler();
        // Posts a ClockUpdateTask built with this view and 28 to a Handler bound to the calling
        // thread's Looper.
        Runnable runnable = new ClockUpdateTask(this, 28);
        boolean showingPreview = ThemeState.showingPreview;
        int delayTime = 350;
        handler.postDelayed(runnable, delayTime);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Fill pass: all three shapes use the colour from the "#4D" prefix and colorHex, and FILL
        // closes each open path back to its start.
        PaintUtils.setColorHex(new StringBuilder("#4D"), colorHex, strokePaint);
        strokePaint.setStrokeWidth(strokeUnit / 3f);
        strokePaint.setStyle(Paint.Style.FILL);

        // First panel: from (leftX, top) across to right, down to bottomY, back to sideX and up to
        // the start again.
        linePath.reset();
        linePath.moveTo(leftX, top);
        linePath.lineTo(right, top);
        linePath.lineTo(right, bottomY);
        linePath.lineTo(sideX, bottomY);
        linePath.lineTo(leftX, top);
        canvas.drawPath(linePath, strokePaint);

        linePath.reset();
        linePath.moveTo(leftX, topY);
        linePath.lineTo(middleX, topY);
        linePath.lineTo(middleX, midY);
        linePath.lineTo(sideX, midY);
        canvas.drawPath(linePath, strokePaint);

        // The third fill is placed from dayRowY and spans dayRowY + strokeUnit to 1.5 * dayRowY +
        // strokeUnit vertically.
        linePath.reset();
        linePath.moveTo(leftX, dayRowY + strokeUnit);
        linePath.lineTo(rightEdge, dayRowY + strokeUnit);
        linePath.lineTo(rightEdge, 3 * dayRowY / 2f + strokeUnit);
        linePath.lineTo(sideX, 3 * dayRowY / 2f + strokeUnit);
        canvas.drawPath(linePath, strokePaint);

        // Outline pass: stroke style, the thinner width strokeUnit / 5, and the opaque colour.
        // textPaint is used as a line paint in STROKE style for the edge lines, which is why its
        // style and colour are reset to FILL and white before any text is drawn.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 5f);
        PaintUtils.setColorHex(new StringBuilder("#"), colorHex, strokePaint);

        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(strokeUnit / 5f);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);

        linePath.reset();
        linePath.moveTo(leftX, top);
        linePath.lineTo(right, top);
        linePath.lineTo(right, bottomY);
        linePath.lineTo(sideX, bottomY);
        canvas.drawPath(linePath, strokePaint);

        linePath.reset();
        // The edge line sits strokeUnit / 10 left of leftX and is drawn with textPaint, which gets
        // its colour through ShapeMath rather than PaintUtils.
        linePath.moveTo(leftX - strokeUnit / 10f, top);
        linePath.lineTo(leftX - strokeUnit / 10f, bottomY);
        canvas.drawPath(linePath, textPaint);

        linePath.reset();
        linePath.moveTo(leftX, topY);
        linePath.lineTo(middleX, topY);
        linePath.lineTo(middleX, midY);
        linePath.lineTo(sideX, midY);
        canvas.drawPath(linePath, strokePaint);

        linePath.reset();
        linePath.moveTo(leftX - strokeUnit / 10f, topY);
        linePath.lineTo(leftX - strokeUnit / 10f, midY);
        canvas.drawPath(linePath, textPaint);

        linePath.reset();
        // The third outline is placed from midY and lowerY: it starts at (leftX, midY +
        // strokeUnit), goes to (rightEdge, lowerY + strokeUnit), then down to 1.5 * lowerY +
        // strokeUnit.
        linePath.moveTo(leftX, midY + strokeUnit);
        linePath.lineTo(rightEdge, lowerY + strokeUnit);
        linePath.lineTo(rightEdge, 3 * lowerY / 2f + strokeUnit);
        linePath.lineTo(sideX, 3 * lowerY / 2f + strokeUnit);
        canvas.drawPath(linePath, strokePaint);

        linePath.reset();
        linePath.moveTo(leftX - strokeUnit / 10f, midY + strokeUnit);
        linePath.lineTo(leftX - strokeUnit / 10f, 3 * lowerY / 2f + strokeUnit);
        canvas.drawPath(linePath, textPaint);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(strokeUnit * 2);
        textPaint.setTypeface(typeface);

        // headerHeight is recomputed on each draw from the first panel's vertical extent. The
        // month name runs along a horizontal path at y = headerHeight / 2, from x right +
        // strokeUnit to leftX, shifted strokeUnit down by the vOffset.
        headerHeight = bottomY - top;
        linePath.reset();
        linePath.moveTo(right + strokeUnit, headerHeight / 2f);
        linePath.lineTo(leftX, headerHeight / 2f);
        canvas.drawTextOnPath(monthName, linePath, 0, strokeUnit, textPaint);

        // rowHeight is the second panel's height. The ShapeMath helpers receive it with 2f, topY
        // and the x ends right - inset and leftX to build the weekday path.
        rowHeight = midY - topY;
        linePath.reset();
        ShapeMath.moveToAddQuotient(rowHeight, 2f, topY, linePath, right - inset);
        ShapeMath.lineToAdded(rowHeight, 2f, topY, linePath, leftX);
        canvas.drawTextOnPath(dayName, linePath, 0, strokeUnit, textPaint);

        // In integer arithmetic the strokeUnit terms cancel, leaving 3 * dayRowY / 2 - dayRowY,
        // e.g. 151 - 101 = 50 for dayRowY 101, about half of dayRowY.
        secondRowHeight = 3 * dayRowY / 2 + strokeUnit - (dayRowY + strokeUnit);
        linePath.reset();
        ShapeMath.moveToAddQuotient(secondRowHeight, 2f, midY + strokeUnit, linePath, right - strokeUnit * 7);
        ShapeMath.lineToAdded(secondRowHeight, 2f, midY + strokeUnit, linePath, leftX);
        canvas.drawTextOnPath(dateNumber, linePath, 0, strokeUnit, textPaint);

        // Color.parseColor reads "#80ffffff" as ARGB, a half-transparent white. The headline is
        // drawn at size 5 * strokeUnit at x leftX / 7, at the second panel's vertical middle plus
        // strokeUnit.
        textPaint.setColor(Color.parseColor("#80ffffff"));
        textPaint.setTextSize(strokeUnit * 5);
        canvas.drawText(headline, leftX / 7f, topY + rowHeight / 2f + strokeUnit, textPaint);
    }
}
