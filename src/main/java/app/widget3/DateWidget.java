/*
 * Draws a calendar-page widget: a rounded vertical outline with translucent top and bottom caps
 * and four horizontal rules. The day, month and weekday are centred inside it, the year sits on a
 * line running left from it, and a vertical label stands beside it. The constructor derives every
 * layout value from the widget size once, builds the paints, and either fills in fixed preview
 * text or schedules a WidgetRefreshTask. Touch handling is attached only outside preview. When
 * both sizes are zero, none of the sizes, paints or paths are set up.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.clock.TouchRegionHandler;
import app.paint.PaintUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateWidget extends RelativeLayout implements CalendarWidget {
    public float left;
    public float top;
    public boolean pressed;
    public boolean animating;
    public String weekday;
    public String month;
    public String day;
    public String year;
    public String calendarLabel;
    public final Context context;
    public int width;
    public int height;
    public int unitSize;
    public String colorHex;
    public Typeface typeface;
    public int calCenterX;
    public int calYS;
    public int centerY;
    public int monthBaseY;
    public int dayYOffset;
    public int yearY;
    public int weekdayDayMin;
    public int weekdayMaxDayHi;
    public int rowY;
    public Path gaugePath;
    public Paint paint1;
    public TextPaint textPaint;

    public DateWidget(int widgetWidth, int widgetHeight, Activity home, Context home2, Typeface typeface1, String colorHex1, boolean isPreview) {
        super(home2);
        weekday = "";
        month = "";
        day = "";
        year = "";
        calendarLabel = "";
        context = home2;
        if(!(widgetWidth == 0 && widgetHeight == 0)) {
            width = widgetWidth;
            height = widgetHeight;
            // With a 600 x 300 widget, unitSize is 20, calCenterX 300, calYS 100, centerY 150,
            // monthBaseY 100, dayYOffset 20, yearY 12, weekdayDayMin 10, weekdayMaxDayHi 60 and
            // rowY 39; integer division truncates each value.
            unitSize = widgetWidth / 30;
            colorHex = colorHex1;
            typeface = typeface1;
            calCenterX = width / 2;
            calYS = width / 6;
            centerY = height / 2;
            monthBaseY = height / 3;
            dayYOffset = height / 15;
            yearY = height / 25;
            weekdayDayMin = height / 30;
            weekdayMaxDayHi = height / 5;
            rowY = height * 13 / 100;
            gaugePath = new Path();
            paint1 = new Paint(1);
            paint1.setStyle(Paint.Style.STROKE);
            PaintUtils.setPaintColorConcat("#", colorHex, paint1);
            paint1.setStrokeWidth(unitSize / 4f);
            textPaint = new TextPaint(1);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(-1);
            // Starting size is 3 * 20 - 20 / 3 ≈ 53.3 px for unitSize 20; onDraw replaces it with
            // unitSize * 3 before drawing any text.
            textPaint.setTextSize(unitSize * 3 - unitSize / 3.0F);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            calendarLabel = context.getResources().getString(R.string.calender);
            if(isPreview) {
                this.weekday = "Mon";
                month = "Oct";
                day = "27";
                year = "2020";
            } else {
                scheduleRedraw();
            }
        }
        if(!isPreview) {
            setOnTouchListener(new TouchRegionHandler(this, context, widgetWidth, widgetHeight, home2, home, 12));
        }
    }

    /**
     * Formats the current moment with the given SimpleDateFormat pattern in the default locale;
     * adding zero days leaves the date unchanged.
     */
    public static String formatDate(DateWidget dateWidget, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    @Override
    public final void setColor(String colorHex) {
        this.colorHex = colorHex;
        this.invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface1) {
        typeface = typeface1;
        this.invalidate();
    }

    @Override
    public final void refresh() {
        // Reloads the label from resources so a locale or resource change shows up, then schedules
        // the delayed update.
        calendarLabel = context.getResources().getString(R.string.calender);
        scheduleRedraw();
    }

    public final void refreshDate() {
        scheduleRedraw();
    }

    /**
     * Posts a WidgetRefreshTask built with this view and 3 to a Handler on the calling thread's
     * Looper after 350 ms.
     */
    public final void scheduleRedraw() {
        (new Handler()).postDelayed(new WidgetRefreshTask(this, 3), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both caps are filled first, with the colour built from the "#99" prefix and colorHex.
        // For 600 x 300 the top cap runs (200,30) to control point (300,-15) to (400,30), so it
        // bulges 5% above the view, and close() joins the ends with a straight chord.
        paint1.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#99"), colorHex, paint1);
        gaugePath.reset();
        gaugePath.moveTo(calCenterX - calYS, height * 10 / 100.0f);
        gaugePath.quadTo(calCenterX, -(height * 5 / 100.0f), calCenterX + calYS, height * 10 / 100.0f);
        gaugePath.close();
        canvas.drawPath(gaugePath, paint1);
        gaugePath.reset();
        gaugePath.moveTo(calCenterX + calYS, height * 90 / 100.0f);
        gaugePath.quadTo(calCenterX, height * 105 / 100.0f, calCenterX - calYS, height * 90 / 100.0f);
        gaugePath.close();
        canvas.drawPath(gaugePath, paint1);
        // The outline retraces both caps and the two vertical sides as one closed stroke, so the
        // style and stroke width are reset after the fills.
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint1);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(unitSize / 4f);
        gaugePath.reset();
        gaugePath.moveTo(calCenterX + calYS, height * 10 / 100.0f);
        gaugePath.lineTo(calCenterX + calYS, height * 90 / 100.0f);
        gaugePath.quadTo(calCenterX, height * 105 / 100.0f, calCenterX - calYS, height * 90 / 100.0f);
        gaugePath.lineTo(calCenterX - calYS, height * 10 / 100.0f);
        gaugePath.quadTo(calCenterX, -(height * 5 / 100.0f), calCenterX + calYS, height * 10 / 100.0f);
        gaugePath.close();
        canvas.drawPath(gaugePath, paint1);
        // Horizontal line from the page's left edge to x 0 at centerY; the year text sits above
        // it.
        canvas.drawLine(calCenterX - calYS, centerY, 0.0f, centerY, paint1);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint1);
        // rowY is reset because the loop below advances it. Four rules are drawn, at 13% height
        // and then every quarter height, e.g. y 39, 114, 189 and 264 for a 300 px tall view.
        rowY = height * 13 / 100;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#BF"), colorHex, paint1);
        int i = 0;

        while(i <= 3) {
            canvas.drawLine((float) calCenterX - (float) calYS, rowY, calCenterX + calYS, rowY, paint1);
            rowY += height / 4;
            ++i;
        }

        gaugePath.reset();
        textPaint.setTypeface(typeface);
        // Day, month and weekday share one horizontal path across the page and differ only by
        // vertical offset. With the 600 x 300 numbers the day sits 15 px below centerY, the month
        // 60 px above it and the weekday 90 px below it; CENTER alignment centres each along the
        // path's length.
        textPaint.setTextSize(unitSize * 3);
        gaugePath.moveTo(calCenterX - calYS, centerY);
        gaugePath.lineTo(calCenterX + calYS, centerY);
        canvas.drawTextOnPath(day, gaugePath, 0.0f, (float) dayYOffset - (float) unitSize / 4, textPaint);
        canvas.drawTextOnPath(month, gaugePath, 0.0f, -weekdayMaxDayHi, textPaint);
        canvas.drawTextOnPath(weekday, gaugePath, 0.0f, monthBaseY - weekdayDayMin, textPaint);
        gaugePath.reset();
        // The year path spans from x 0 to the page's left edge, so the year is centred in the
        // space left of the page, 12 px above centerY in the example.
        gaugePath.moveTo(0.0f, centerY);
        gaugePath.lineTo(calCenterX - calYS, centerY);
        canvas.drawTextOnPath(year, gaugePath, 0.0f, -yearY, textPaint);
        // The 5 * unitSize size is overwritten two statements later. The label is sized width / 8
        // (75 px at width 600) and runs downward along x = calCenterX + calYS + 2 * unitSize,
        // which is 440 in the example, from 10% to 90% of the height.
        textPaint.setTextSize(5 * unitSize);
        gaugePath.reset();
        gaugePath.moveTo(calCenterX + calYS + unitSize * 2, height * 10 / 100f);
        gaugePath.lineTo(calCenterX + calYS + unitSize * 2, height * 90 / 100f);
        textPaint.setTextSize(width / 8.0f);
        canvas.drawTextOnPath(calendarLabel, gaugePath, 0.0f, 0.0f, textPaint);
    }
}
