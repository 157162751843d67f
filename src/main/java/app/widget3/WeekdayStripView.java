/*
 * Draws a row of seven outlined circles holding the weekday initials, with the day number above
 * and the month and year on either side of it. The circle whose name matches todayAbbrev is filled
 * again using the '#4D' prefix on the stored color. The constructor computes the sizes from the
 * width and height and, outside preview mode, posts a ClockUpdateTask after 350 ms. It installs a
 * TouchRegionHandler whenever preview mode is off. refresh() resets the seven English day
 * abbreviations that onDraw compares against, and dayNameOf returns today's English abbreviation
 * in the same form.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class WeekdayStripView extends RelativeLayout implements CalendarWidget {
    public float fx, fy;
    public boolean touchActive, touchMoved;
    public int widthxx, heightxx, unitSize, textSize, dotRadius;
    public String todayAbbrev = "", dayNumberText = "", yearText = "";
    public int dayIndex, dotRowY, halfHeight, labelHeight;
    public float dotCenterX, dotCenterY;
    public Typeface typeface;
    public Rect textBounds;
    public String hexColor, monthText = "";
    /**
     * Compared case-insensitively with todayAbbrev; their order matches indices 0 to 6 of
     * weekdayLetters, starting with Sunday.
     */
    public String sunName, monName, tueName, wedName, thuName, friName, satName;
    public Paint dotPaint;
    public TextPaint letterPaint;
    /**
     * Repeated letters are told apart only by their index, which is also the weekday index matched
     * in onDraw.
     */
    public final String[] weekdayLetters = {"S", "M", "T", "W", "T", "F", "S"};

    public WeekdayStripView(
            int widthxx,
            int heightxx,
            Activity activity,
            Context context,
            Typeface typeface,
            String hexColor,
            boolean previewMode) {
        super(context);
        this.hexColor = hexColor;
        // A zero width and height skips sizing and paint setup and leaves letterPaint null, so
        // onDraw returns at once; the touch listener below is still attached outside preview mode.
        if (widthxx != 0 || heightxx != 0) {
            this.widthxx = widthxx;
            this.heightxx = heightxx;
            this.typeface = typeface;

            // For a width of 600 and a height of 200 this gives unitSize 10, textSize 25 and
            // dotRowY 150.
            unitSize = widthxx / 60;
            textSize = unitSize * 5 / 2;
            dotRowY = heightxx * 3 / 4;
            halfHeight = heightxx / 2;

            dotPaint = new Paint(1);
            letterPaint = new TextPaint(1);
            letterPaint.setTextAlign(Paint.Align.CENTER);
            letterPaint.setStyle(Paint.Style.FILL);
            letterPaint.setColor(Color.WHITE);

            sunName = "Sun";
            monName = "Mon";
            tueName = "Tue";
            wedName = "Wed";
            thuName = "Thu";
            friName = "Fri";
            satName = "Sat";

            textBounds = new Rect();

            if (previewMode) {
                monthText = "Jun";
                todayAbbrev = "Thu";
                dayNumberText = "27";
                yearText = "2020";
            } else {
                new Handler().postDelayed(
                        new ClockUpdateTask(this, 24),
                        350
                );
            }
        }
        if (!previewMode) {
            setOnTouchListener(new TouchRegionHandler(this, context, widthxx, heightxx, context, activity, 5));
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

    public static String dayNameOf(WeekdayStripView widget) {
        return widget.getTodayDayEnglishDef();
    }


    @Override
    public void refresh() {
        this.sunName = "Sun";
        this.monName = "Mon";
        this.tueName = "Tue";
        this.wedName = "Wed";
        this.thuName = "Thu";
        this.friName = "Fri";
        this.satName = "Sat";
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        new Handler().postDelayed(
                new ClockUpdateTask(this, 24),
                350
        );
    }

    private String getTodayDayEnglishDef() {
        Date date = Calendar.getInstance().getTime();
        // Locale.ENGLISH keeps the result in the same three-letter English form as the fixed day
        // names, whatever the device locale.
        return new SimpleDateFormat("EEE", Locale.ENGLISH).format(date.getTime());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letterPaint == null) {
            return;
        }

        letterPaint.setTypeface(typeface);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#"), hexColor, dotPaint);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(unitSize / 4f);
        dayIndex = 0;
        letterPaint.setTextSize(textSize);
        dotCenterY = dotRowY;
        dotRadius = unitSize * 2;
        // The first centre is 24 units left of the middle, and each next one is 8 units (four
        // radii) further right. The seven centres therefore sit symmetrically about the middle:
        // 60, 140 through 540 for a width of 600.
        dotCenterX = ((float) this.widthxx / 2f) - unitSize * 24f;

        for (int i = 0; i < 7; i++) {
            this.letterPaint.getTextBounds(weekdayLetters[dayIndex], 0, weekdayLetters[dayIndex].length(), this.textBounds);
            // Half the glyph height is added to the baseline below, so each letter sits roughly
            // centred in its circle.
            this.labelHeight = this.textBounds.height();

            // Each circle is first drawn as an outline, and only the index whose name equals
            // todayAbbrev gets a second, filled pass. With an empty todayAbbrev nothing matches.
            canvas.drawCircle(this.dotCenterX, this.dotCenterY, this.dotRadius, this.dotPaint);
            if (todayAbbrev.equalsIgnoreCase(sunName) && i == 0) {
                PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), hexColor, dotPaint);
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.dotCenterX, this.dotCenterY, this.dotRadius, this.dotPaint);
            }
            if (todayAbbrev.equalsIgnoreCase(monName) && i == 1) {
                PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), hexColor, dotPaint);
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.dotCenterX, this.dotCenterY, this.dotRadius, this.dotPaint);
            }
            if (todayAbbrev.equalsIgnoreCase(tueName) && i == 2) {
                PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), hexColor, dotPaint);
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.dotCenterX, this.dotCenterY, this.dotRadius, this.dotPaint);
            }
            if (todayAbbrev.equalsIgnoreCase(wedName) && i == 3) {
                PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), hexColor, dotPaint);
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.dotCenterX, this.dotCenterY, this.dotRadius, this.dotPaint);
            }
            if (todayAbbrev.equalsIgnoreCase(thuName) && i == 4) {
                PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), hexColor, dotPaint);
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.dotCenterX, this.dotCenterY, this.dotRadius, this.dotPaint);
            }
            if (todayAbbrev.equalsIgnoreCase(friName) && i == 5) {
                PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), hexColor, dotPaint);
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.dotCenterX, this.dotCenterY, this.dotRadius, this.dotPaint);
            }
            if (todayAbbrev.equalsIgnoreCase(satName) && i == 6) {
                PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), hexColor, dotPaint);
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.dotCenterX, this.dotCenterY, this.dotRadius, this.dotPaint);
            }
            // Style and full color are restored after a possible fill so the next outline is drawn
            // as an outline.
            dotPaint.setStyle(Paint.Style.STROKE);
            PaintUtils.appendAndSetColor(new StringBuilder().append("#"), hexColor, dotPaint);
            // letterPaint keeps the white color set in the constructor; the color changes on
            // dotPaint do not affect the letters.
            canvas.drawText(weekdayLetters[dayIndex], this.dotCenterX, this.dotCenterY + (this.labelHeight >> 1), this.letterPaint);
            this.dotCenterX += this.dotRadius * 4;
            this.dayIndex++;
        }

        // The day number is drawn at 3.5 units, centred on the width and half a unit below one
        // third of the height. Month and year follow at 2.5 units, centred at one quarter and
        // three quarters of the width.
        this.letterPaint.setTextSize(unitSize * 7f / 2f);
        canvas.drawText(dayNumberText, this.widthxx >> 1, this.heightxx / 3f + unitSize / 2f, this.letterPaint);
        this.letterPaint.setTextSize(unitSize * 5f / 2f);
        canvas.drawText(monthText, this.widthxx >> 2, this.heightxx / 3f, this.letterPaint);
        canvas.drawText(yearText, (this.widthxx * 3) >> 2, this.heightxx / 3f, this.letterPaint);
    }
}
