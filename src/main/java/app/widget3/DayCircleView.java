/*
 * Draws a week row of seven outlined circles labelled S to S, with today's circle filled, plus the
 * date number centred above the row and the month and year to its left and right. The constructor
 * sizes everything from the widget width. In preview it uses fixed sample text; otherwise it posts
 * a ClockUpdateTask. Which circle is filled depends only on dayName matching an English short
 * weekday, the format getTodayDayEnglishDef produces. The paints exist only when the size is
 * non-zero.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask;
import app.clock.TouchRegionHandler;
import app.paint.PaintUtils;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DayCircleView extends RelativeLayout implements CalendarWidget {
    /**
     * Uses Locale.ENGLISH rather than the default locale, so the result ("Sun" to "Sat") stays
     * comparable with the fixed names onDraw tests against.
     */
    public static String getTodayDayEnglishDef() {
        Calendar calendar = Calendar.getInstance();
        Date stamp = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.ENGLISH);
        return format.format(stamp.getTime());
    }

    public Typeface typeface;
    public int width, height;
    public String dateNumber = "";
    public String dayName = "";
    public String colorHex;
    public String yearText = "", monthText = "";
    public Paint strokePaint;
    public int unit;
    public Rect textBounds;
    public float marginX;
    public float marginY;
    public TextPaint textPaint;
    /**
     * Index 0 is Sunday; this order must match onDraw's day-name checks, which pair "Sun" with 0
     * through "Sat" with 6.
     */
    public final String[] weekdayLetters = {"S", "M", "T", "W", "T", "F", "S"};
    public int topY, spaceX;
    public int strokeUnit;
    public int dayIndex;
    public float startX;
    public int textHeight;
    public int circleRadius;
    public float startY;
    public boolean showToday,isToday;

    public DayCircleView(int widthPx, int heightPx, Activity activity, Context context, Typeface typeface, String colorHex, boolean showPreview) {
        super(context);
        this.colorHex = colorHex;
        if (!(widthPx == 0 && heightPx == 0)) {
            this.width = widthPx;
            this.height = heightPx;
            this.typeface = typeface;
            // For width 600, unit is 10 and strokeUnit is 25, the letter text size; topY puts the
            // circle row at three quarters of the height.
            this.unit = widthPx / 60;
            this.strokeUnit = (unit * 5) / 2;
            this.topY = (heightPx * 3) / 4;
            this.spaceX = heightPx / 2;
            this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
            this.textBounds = new Rect();
            if (showPreview) {
                monthText = "Jun";
                dayName = "Thu";
                dateNumber = "27";
                yearText = "2020";
            } else {
                Handler handler = new Handler();
                Runnable runnable = new ClockUpdateTask(this, 27);
                boolean showingPreview = ThemeState.showingPreview;
                int waitMs = 350;
                handler.postDelayed(runnable, waitMs);
            }
        }
        // The touch handler is attached even for a zero size, as long as this is not a preview.
        if(!showPreview)
            setOnTouchListener(new TouchRegionHandler(this, context, widthPx, heightPx, context, activity, 7));
    }

    @Override
    public final void setColor(String colorNew) {
        this.colorHex = colorNew;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {
        this.typeface = tf;
        invalidate();
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void scheduleRedraw() {
        // Posts the same ClockUpdateTask the constructor queues (this view and 27) to a Handler on
        // the calling thread after 350 ms.
        Handler handler = new Handler();
        Runnable runnable = new ClockUpdateTask(this, 27);
        boolean showingPreview = ThemeState.showingPreview;
        int delayTime = 350;
        handler.postDelayed(runnable, delayTime);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // textPaint and strokePaint are created together in the constructor, so this one check
        // covers both for a zero-size view.
        if(textPaint == null) {
            return;
        }
        textPaint.setTypeface(typeface);

        PaintUtils.setColorHex(new StringBuilder("#"), colorHex, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 4f);

        // Layout is recomputed on each draw. For unit 10 the radius is 20 and the first centre is
        // width/2 - 240, e.g. x 60 at width 600. Each step adds 4 * radius = 80, giving centres 60
        // to 540, symmetric about 300.
        dayIndex = 0;
        textPaint.setTextSize(strokeUnit);
        startY = topY;
        circleRadius = unit * 2;
        startX = width / 2f - unit * 24;

        for (int i = 0; i < 7; i++) {
            textPaint.getTextBounds(weekdayLetters[dayIndex], 0,
                    weekdayLetters[dayIndex].length(), textBounds);
            textHeight = textBounds.height();
            canvas.drawCircle(startX, startY, circleRadius, strokePaint);
            // The outline is drawn first. Then, only for the column that matches today, a filled
            // circle coloured from the "#4D" prefix is drawn over it. dayName is compared ignoring
            // case, so "thu" also selects column 4; a name that matches none of the seven fills
            // nothing.
            if(dayName.equalsIgnoreCase("Sun") && i == 0)
            {
                PaintUtils.setColorHex(new StringBuilder("#4D"), colorHex, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(startX, startY, circleRadius, strokePaint);
            }
            if(dayName.equalsIgnoreCase("Mon") && i == 1)
            {
                PaintUtils.setColorHex(new StringBuilder("#4D"), colorHex, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(startX, startY, circleRadius, strokePaint);
            }
            if(dayName.equalsIgnoreCase("Tue") && i == 2)
            {
                PaintUtils.setColorHex(new StringBuilder("#4D"), colorHex, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(startX, startY, circleRadius, strokePaint);
            }
            if(dayName.equalsIgnoreCase("Wed") && i == 3)
            {
                PaintUtils.setColorHex(new StringBuilder("#4D"), colorHex, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(startX, startY, circleRadius, strokePaint);
            }
            if(dayName.equalsIgnoreCase("Thu") && i == 4)
            {
                PaintUtils.setColorHex(new StringBuilder("#4D"), colorHex, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(startX, startY, circleRadius, strokePaint);
            }
            if(dayName.equalsIgnoreCase("Fri") && i == 5)
            {
                PaintUtils.setColorHex(new StringBuilder("#4D"), colorHex, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(startX, startY, circleRadius, strokePaint);
            }
            if(dayName.equalsIgnoreCase("Sat") && i == 6)
            {
                PaintUtils.setColorHex(new StringBuilder("#4D"), colorHex, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(startX, startY, circleRadius, strokePaint);
            }
            // Restores stroke style and the plain colour, because strokePaint is shared across
            // iterations and the fill branch changed both.
            strokePaint.setStyle(Paint.Style.STROKE);
            PaintUtils.setColorHex(new StringBuilder("#"), colorHex, strokePaint);
            // drawText takes a baseline, so adding half the measured letter height moves the
            // letter down to sit roughly in the middle of its circle.
            canvas.drawText(weekdayLetters[dayIndex], startX, startY + (textHeight >> 1), textPaint);
            startX += 4 * circleRadius;
            dayIndex++;
        }

        // The date number is drawn at 3.5 * unit (35 px for unit 10), centred at half the width
        // just below one third of the height. The month and year use 2.5 * unit on the one-third
        // baseline, at one quarter and three quarters of the width.
        textPaint.setTextSize(7 * unit / 2f);
        canvas.drawText(dateNumber, (float) (width >> 1), height / 3f + unit / 2f, textPaint);

        textPaint.setTextSize(5 * unit / 2f);
        canvas.drawText(monthText, (float) (width >> 2), height / 3f, textPaint);
        canvas.drawText(yearText, (float) (3 * width >> 2), height / 3f, textPaint);
    }
}
