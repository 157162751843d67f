/*
 * Draws a week strip: seven diamonds on a horizontal rule labelled Sunday to Saturday, the current
 * day's diamond tinted, brackets and stems under the Monday, Wednesday and Friday cells, and a
 * month, day and year row along the bottom. All sizes come from width through padding (width/60),
 * so the layout scales with the view. In preview mode the date texts are fixed samples and no
 * refresh or touch handling is set up; otherwise the constructor posts a delayed refresh and
 * installs a touch handler. onDraw recomputes its cursor fields on every pass, and drawUShape
 * reads baseY from them.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.TouchRegionHandler;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class WeekCalendarView2 extends RelativeLayout implements CalendarWidget {

    public String dayOfMonth = "";
    public String year = "";
    public String month = "";
    public String dayOfWeek = "";
    public float downX;
    public float downY;
    /**
     * Index 0 is Sunday; letters repeat (T, S), so the highlight in onDraw matches by index paired
     * with a three-letter day name, not by letter.
     */
    public final String[] dayBlocks = new String[] {"S", "M", "T", "W", "T", "F", "S"};
    public float baseY;
    public boolean active;
    public boolean pressed;
    public int textHeight;
    public final int textSize;
    public Typeface typeface;
    public final TextPaint textPaint;
    public final Paint linePaint;
    public float cursorX;
    public final int padding;
    public int cellSpacing;
    public final int width;
    public final int height;
    public String colorHex;
    public final int centerY;
    public int dayIndex;
    public final Path blockPath;
    public final Rect textBounds;

    public WeekCalendarView2(final int width, final int height, final Activity activity, final Context context, final Typeface typeface, final String colorHex, final boolean showingPreview) {
        super(context);
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.width = width;
        this.height = height;
        // Example: width 600 gives padding 10 and textSize 25, and later a cellSpacing of 30 and a
        // 2 px stroke.
        padding = width/60;
        textSize = padding*5/2;
        centerY = height/2;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        blockPath = new Path();
        textBounds = new Rect();

        // Without preview the date strings stay empty until assigned elsewhere, so onDraw then
        // draws no highlight and blank date text.
        if (showingPreview) {
            // Fixed sample date for the preview
            month = "Jun";
            dayOfWeek = "Thu";
            dayOfMonth = "27";
            year = "2020";
        }
        else {
            scheduleRefresh();
            setOnTouchListener(new TouchRegionHandler(this, context, width, height, context, activity, 19));
        }
    }

    public static String getTodayDayEnglish(final WeekCalendarView2 view) {
        return view.getTodayDayEnglishDef();
    }

    @Override
    public final void setColor(final String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        scheduleRefresh();
    }

    @Override
    public final void scheduleRedraw() {
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        final Handler handler = new Handler();
        final WidgetRefreshTask refreshRunnable = new WidgetRefreshTask(this, 11);
        final boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(refreshRunnable, 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);

        linePaint.setColor(Color.parseColor("#" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        // padding / 4 is integer division before widening to float, so padding 10 gives 2.0, not
        // 2.5.
        final float strokeWidth = padding / 4;
        linePaint.setStrokeWidth(strokeWidth);

        dayIndex = 0;
        textPaint.setTextSize(textSize);
        baseY = height / 6;
        cellSpacing = padding*3;
        // The rule spans 54*padding centered on width/2; with steps of 3*cellSpacing (9*padding)
        // the seven cells land at offsets -27p to +27p, so the first and last sit on the rule's
        // ends. For width 600: x = 30, 120, ..., 570.
        cursorX = width / 2 - 27*padding;
        canvas.drawLine(cursorX, baseY, cursorX + (54*padding), baseY, linePaint);

        while (dayIndex < 7) {
            final String characterText = dayBlocks[dayIndex];
            final int characterTextWidth = characterText.length();
            // Tight glyph bounds give the letter height used below to center it vertically on
            // baseY.
            textPaint.getTextBounds(characterText, 0, characterTextWidth, textBounds);
            textHeight = textBounds.height();

            // A black fill first masks the rule under the cell, then the colored outline is
            // stroked over it.
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.BLACK);
            drawDiamond(canvas, blockPath, linePaint, cellSpacing, cursorX, baseY);
            linePaint.setColor(Color.parseColor("#" + colorHex));
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(strokeWidth);
            drawDiamond(canvas, blockPath, linePaint, cellSpacing, cursorX, baseY);

            // Names are compared case-insensitively with the three-letter English form that
            // getTodayDayEnglishDef produces; only the cell whose index matches gets an extra fill
            // at alpha 4D, about 30 percent.
            if (dayOfWeek.equalsIgnoreCase("Sun") && dayIndex == 0) {
                linePaint.setColor(Color.parseColor("#4D" + colorHex));
                linePaint.setStyle(Paint.Style.FILL);
                drawDiamond(canvas, blockPath, linePaint, cellSpacing, cursorX, baseY);
            }
            if (dayOfWeek.equalsIgnoreCase("Mon") && dayIndex == 1) {
                linePaint.setColor(Color.parseColor("#4D" + colorHex));
                linePaint.setStyle(Paint.Style.FILL);
                drawDiamond(canvas, blockPath, linePaint, cellSpacing, cursorX, baseY);
            }
            if (dayOfWeek.equalsIgnoreCase("Tue") && dayIndex == 2) {
                linePaint.setColor(Color.parseColor("#4D" + colorHex));
                linePaint.setStyle(Paint.Style.FILL);
                drawDiamond(canvas, blockPath, linePaint, cellSpacing, cursorX, baseY);
            }
            if (dayOfWeek.equalsIgnoreCase("Wed") && dayIndex == 3) {
                linePaint.setColor(Color.parseColor("#4D" + colorHex));
                linePaint.setStyle(Paint.Style.FILL);
                drawDiamond(canvas, blockPath, linePaint, cellSpacing, cursorX, baseY);
            }
            if (dayOfWeek.equalsIgnoreCase("Thu") && dayIndex == 4) {
                linePaint.setColor(Color.parseColor("#4D" + colorHex));
                linePaint.setStyle(Paint.Style.FILL);
                drawDiamond(canvas, blockPath, linePaint, cellSpacing, cursorX, baseY);
            }
            if (dayOfWeek.equalsIgnoreCase("Fri") && dayIndex == 5) {
                linePaint.setColor(Color.parseColor("#4D" + colorHex));
                linePaint.setStyle(Paint.Style.FILL);
                drawDiamond(canvas, blockPath, linePaint, cellSpacing, cursorX, baseY);
            }
            if (dayOfWeek.equalsIgnoreCase("Sat") && dayIndex == 6) {
                linePaint.setColor(Color.parseColor("#4D" + colorHex));
                linePaint.setStyle(Paint.Style.FILL);
                drawDiamond(canvas, blockPath, linePaint, cellSpacing, cursorX, baseY);
            }

            // Restores the opaque stroke paint, since a highlight may have left it as a
            // translucent fill.
            linePaint.setColor(Color.parseColor("#" + colorHex));
            linePaint.setStyle(Paint.Style.STROKE);
            // Odd indices are Monday, Wednesday and Friday; each gets a stem from mid-height to
            // three quarters down, plus a bracket.
            if (dayIndex % 2 != 0) {
                canvas.drawLine(cursorX, centerY, cursorX, height * 3 / 4, linePaint);
                drawUShape(linePaint, cursorX, cellSpacing, canvas, blockPath);

            }
            // The baseline is shifted down by half the glyph height so the letter centers on the
            // rule; textPaint is center-aligned, so cursorX is the letter's middle.
            canvas.drawText(dayBlocks[dayIndex], cursorX, baseY + (textHeight >> 1), textPaint);
            cursorX += ((cellSpacing) * 3);
            dayIndex++;
        }
        // The bottom row uses cellSpacing as text size, 30 px for width 600, one padding above the
        // bottom edge at 20, 50 and 80 percent of width.
        textPaint.setTextSize(cellSpacing);
        canvas.drawText(dayOfMonth, width / 2, height - padding, textPaint);
        canvas.drawText(month, width * 20 / 100, height - padding, textPaint);
        canvas.drawText(year, width * 80 / 100, height - padding, textPaint);

    }

    /**
     * Draws an open three-sided bracket 1.5 cellSpacing either side of cursorX, from the rule down
     * to centerY; with cursorX 120 and cellSpacing 30 it spans x 75 to 165. Reads this.baseY, so
     * it is only valid after onDraw has set it.
     */
    private void drawUShape(final Paint linePaint, final float cursorX, final int cellSpacing, final Canvas canvas, final Path blockPath) {
        final float baseY = this.baseY;
        final float bottomY = centerY;
        blockPath.reset();
        blockPath.moveTo(cursorX - cellSpacing - cellSpacing / 2, baseY);
        blockPath.lineTo(cursorX - cellSpacing - cellSpacing / 2, bottomY);
        blockPath.lineTo(cursorX + cellSpacing + cellSpacing / 2, bottomY);
        blockPath.lineTo(cursorX + cellSpacing + cellSpacing / 2, baseY);
        canvas.drawPath(blockPath, linePaint);
    }

    private String getTodayDayEnglishDef() {
        final Date todayDate = Calendar.getInstance().getTime();
        // Locale.ENGLISH keeps the abbreviation independent of the device language so it matches
        // the checks in onDraw; format accepts the millisecond value as a Number.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
        return simpleDateFormat.format(Long.valueOf(todayDate.getTime()));

    }

    /**
     * Resets the shared path and builds a diamond with half-diagonal cellSpacing around (x, y);
     * the caller's paint decides fill or stroke, and each call overwrites the previous shape.
     */
    public static void drawDiamond(final Canvas canvas, final Path blockPath, final Paint linePaint, final int cellSpacing, final float x, final float y) {
        blockPath.reset();
        blockPath.moveTo(x - cellSpacing,y);
        blockPath.lineTo(x,y - cellSpacing);
        blockPath.lineTo(x + cellSpacing,y);
        blockPath.lineTo(x,y + cellSpacing);
        blockPath.close();

        canvas.drawPath(blockPath, linePaint);
    }
}
