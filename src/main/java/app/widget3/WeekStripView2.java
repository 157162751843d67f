/*
 * Draws today's date number and short weekday, centred low in the widget, between the initials of
 * the three previous days on the left and the three following days on the right. For each weekday,
 * onDraw writes a fixed table of initials into dayLabels through setDayLabels and then reads it
 * back. dayOfWeek must therefore be exactly one of the seven capitalised English abbreviations for
 * any initials to appear. Outside preview the constructor posts a ClockUpdateTask and attaches a
 * TouchHandler, and refresh reloads both strings from LauncherUtils before invalidating.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import app.clock.ClockUpdateTask;
import app.util.LauncherUtils;
import app.util.ThemeState;

public final class WeekStripView2 extends RelativeLayout implements CalendarWidget {
    public String dateNumber;
    public String[] dayLabels;
    public int width, height;
    public Paint paint;
    public String dayOfWeek;
    public int textSize;
    public Typeface typeface;
    public final Context context;
    public final Activity activity;
    public int baselineY;

    public float marginY;
    public float marginX;
    public int columnPercent;
    public boolean showToday, highlighted;


    public WeekStripView2(int widthPx, int heightPx, Activity mAct, Context mCon, Typeface faceCurrent, boolean showPreview) {
        super(mCon);
        dayOfWeek = "";
        dateNumber = "";
        columnPercent = 0;
        this.context = mCon;
        this.activity = mAct;
        this.typeface = faceCurrent;
        // A 0 x 0 size skips all setup, leaving paint and dayLabels null, which onDraw and
        // setDayLabels check for. It also skips the touch listener, which is attached only inside
        // the non-preview branch.
        if (!(widthPx == 0 && heightPx == 0)) {
            this.width = widthPx;
            this.height = heightPx;
            // For width 600, textSize is 30; onDraw scales it to 60 for the date, 36 for the
            // weekday and 30 for the initials.
            this.textSize = widthPx / 30;
            dayLabels = new String[7];
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // The later CENTER alignment replaces this LEFT setting, so every drawText x in onDraw
            // is a text centre.
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(textSize);
            paint.setColor(Color.WHITE);
            paint.setTypeface(faceCurrent);
            paint.setTextAlign(Paint.Align.CENTER);
            // Baseline for the initials at 86% height: below the date number (70%) and above the
            // weekday (90%).
            baselineY = heightPx * 86 / 100;
            if (showPreview) {
                dayOfWeek = "Thu";
                dateNumber = "27";
            } else {
                Handler handler = new Handler();
                Runnable runnable = new ClockUpdateTask(this, 18);
                boolean showingPreview = ThemeState.showingPreview;
                int delayTime = 350;
                handler.postDelayed(runnable, delayTime);
                setOnTouchListener(new TouchHandler(this, context, widthPx, heightPx, 16));
            }
        }
    }

    @Override
    public final void setColor(String colorHex) {

    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        // Takes fresh strings straight from LauncherUtils, so the next draw uses the matching row
        // of initials.
        dateNumber = LauncherUtils.getCurrentDayOfMonth();
        dayOfWeek = LauncherUtils.getCurrentWeekdayShort();
        invalidate();
    }

    @Override
    public final void scheduleRedraw() {
        // Posts the same ClockUpdateTask as the constructor (this view and 18) to a Handler on the
        // calling thread after 350 ms.
        Handler handler = new Handler();
        Runnable runnable = new ClockUpdateTask(this, 18);
        boolean showingPreview = ThemeState.showingPreview;
        int delayTime = 350;
        handler.postDelayed(runnable, delayTime);
    }

    public final void setDayLabels(String op0, String op1, String op2, String op3, String op4, String op5, String op6) {
        // Writes all seven slots in order, and does nothing when dayLabels was never allocated, as
        // for a zero-size view.
        if (dayLabels != null) {
            dayLabels[0] = op0;
            dayLabels[1] = op1;
            dayLabels[2] = op2;
            dayLabels[3] = op3;
            dayLabels[4] = op4;
            dayLabels[5] = op5;
            dayLabels[6] = op6;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * 2);
        canvas.drawText(dateNumber, width * 50 / 100f, height * 70 / 100f, paint);
        paint.setTextSize(textSize * 1.2f);
        canvas.drawText(dayOfWeek, width * 50 / 100f, height * 90 / 100f, paint);
        // columnPercent is reset because each case advances it. Left initials sit at 15, 23 and 31
        // percent of the width and right ones at 70, 78 and 86, e.g. x 90, 138, 186 and 420, 468,
        // 516 at width 600.
        columnPercent = 0;
        paint.setTextSize(textSize);

        // Label 0 is today; 1-3 are the three previous days, 4-6 the three following days
        switch (dayOfWeek) {
            // The switch uses String.equals, so a lower-case or localized name matches no case and
            // no initials are drawn. For "Sun", slots 1–3 are T, F, S (Thursday to Saturday) and
            // slots 4–6 are M, T, W (Monday to Wednesday); slot 0 holds today's initial, but
            // neither loop draws it.
            case "Sun":
                setDayLabels("S", "T", "F", "S", "M", "T", "W");
                columnPercent = 15;
                for (int i = 1; i < 4; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                columnPercent = 70;
                for (int i = 4; i <= 6; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                break;
            case "Mon":
                setDayLabels("M", "F", "S", "S", "T", "W", "T");
                columnPercent = 15;
                for (int i = 1; i < 4; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                columnPercent = 70;
                for (int i = 4; i <= 6; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                break;
            case "Tue":
                setDayLabels("T", "S", "S", "M", "W", "T", "F");
                columnPercent = 15;
                for (int i = 1; i < 4; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                columnPercent = 70;
                for (int i = 4; i <= 6; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                break;
            case "Wed":
                setDayLabels("W", "S", "M", "T", "T", "F", "S");
                columnPercent = 15;
                for (int i = 1; i < 4; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                columnPercent = 70;
                for (int i = 4; i <= 6; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                break;
            case "Thu":
                setDayLabels("T", "M", "T", "W", "F", "S", "S");
                columnPercent = 15;
                for (int i = 1; i < 4; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                columnPercent = 70;
                for (int i = 4; i <= 6; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                break;
            case "Fri":
                setDayLabels("F", "T", "W", "T", "S", "S", "M");
                columnPercent = 15;
                for (int i = 1; i < 4; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                columnPercent = 70;
                for (int i = 4; i <= 6; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                break;
            case "Sat":
                // For "Sat" the left group reads W, T, F (Wednesday to Friday) and the right group
                // S, M, T (Sunday to Tuesday).
                setDayLabels("S", "W", "T", "F", "S", "M", "T");
                columnPercent = 15;
                for (int i = 1; i < 4; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                columnPercent = 70;
                for (int i = 4; i <= 6; i++) {
                    canvas.drawText(dayLabels[i], width * columnPercent / 100f, baselineY, paint);
                    columnPercent += 8;
                }
                break;
        }
    }
}
