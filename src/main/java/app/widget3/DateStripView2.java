/*
 * Draws a date panel as a custom view: an outlined frame with one corner cut off, two half-tinted
 * boxes, the day number, month and weekday text, a trace line with dots, and short thick accent
 * strokes, all placed on a grid of one-thirtieth of the width. The constructor fixes the size, the
 * grid and both paints once. onDraw rebuilds every shape in the shared Path on each pass and reads
 * colorHex and typeface again, so setColor and setTypeface only store the value and invalidate. In
 * preview the three text fields get fixed sample text; otherwise they start empty, and the
 * constructor posts a ClockUpdateTask and attaches a TouchHandler.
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
import app.clock.ClockUpdateTask;
import app.paint.PaintUtils;

public final class DateStripView2 extends RelativeLayout implements CalendarWidget {
    public float left;
    public float top;
    public boolean pressed;
    public boolean animating;
    public String weekdayName;
    public String dayNumber;
    public String monthName;
    public String colorHex;
    public final Context context;
    public final Activity activity;
    public Typeface typeface;
    public int width;
    public int height;
    /**
     * Grid step, width / 30 in integer division: a width of 300 gives 10, so twoUnits is 20 and
     * strokes are 2.5 wide. Any width under 30 gives 0, which pulls shapes onto the edges and
     * makes strokes hairlines.
     */
    public int unit;
    public int twoUnits;
    /**
     * One Path is reused for every shape in onDraw, and each shape starts with reset() so earlier
     * segments are not drawn again.
     */
    public Path Temp;
    public Paint textPaint;
    public TextPaint monthTextPaint;

    public DateStripView2(int widgetWidth, int widgetHeight, Activity home, Context home2, Typeface typeface1, String colorHex1, boolean isPreview) {
        super(home2);
        monthName = "";
        weekdayName = "";
        dayNumber = "";
        colorHex = colorHex1;
        context = home2;
        activity = home;
        typeface = typeface1;

        // A 0×0 size skips all setup, leaving Temp and both paints null, and also skips scheduling
        // and the touch listener.
        if (!(widgetWidth == 0 && widgetHeight == 0)) {
            width = widgetWidth;
            height = widgetHeight;
            unit = width / 30;
            twoUnits = unit * 2;
            Temp = new Path();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG. The color parsed here does not last, because onDraw
            // sets it again from colorHex before each use.
            textPaint = new Paint(1);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(unit / 4.0f);
            textPaint.setColor(Color.parseColor("#" + colorHex));
            monthTextPaint = new TextPaint(1);
            monthTextPaint.setStyle(Paint.Style.FILL);
            monthTextPaint.setTextAlign(Paint.Align.LEFT);
            // Text size is width / 10, so 30 for a width of 300; -1 is opaque white (0xFFFFFFFF).
            monthTextPaint.setTextSize(width / 10.0f);
            monthTextPaint.setColor(-1);
            monthTextPaint.setTypeface(typeface1);
            // This centre alignment is the one in force at draw time, so every drawText x in
            // onDraw is the horizontal middle of the text.
            monthTextPaint.setTextAlign(Paint.Align.CENTER);
            if (isPreview) {
                monthName = "June";
                weekdayName = "Thursday";
                dayNumber = "27";
            } else {
                scheduleRedraw();
                setOnTouchListener(new TouchHandler(this, context, widgetWidth, widgetHeight, 17));
            }
        }
    }

    @Override
    public final void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface1) {
        typeface = typeface1;
        invalidate();
    }

    @Override
    public final void refresh() {
        scheduleRedraw();
    }

    /**
     * Same effect as refresh(). Each call posts another delayed task, so calls made in quick
     * succession queue several.
     */
    public final void refreshDate() {
        scheduleRedraw();
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the ClockUpdateTask built
     * with this view and 26 runs on that thread 350 ms later.
     */
    public final void scheduleRedraw() {
        (new Handler()).postDelayed(new ClockUpdateTask(this, 26), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outer frame with the top-left corner cut diagonally. For width = height = 300 (unit 10)
        // it runs (270,30) → (270,190) → (30,190) → (30,75) → (75,30), and close() joins it back
        // to the start.
        Temp.reset();
        Temp.moveTo(width - unit * 3, unit * 3);
        Temp.lineTo(width - unit * 3, height / 2.0f + unit * 4);
        Temp.lineTo(unit * 3, height / 2.0f + unit * 4);
        Temp.lineTo(unit * 3, height / 4.0f);
        Temp.lineTo(width / 4.0f, unit * 3);
        Temp.close();
        // Style, width and color are set again before each stroke because the fill passes leave
        // textPaint in FILL with a different color.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(unit / 4.0f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, textPaint);
        canvas.drawPath(Temp, textPaint);

        Temp.reset();
        // Day-number box: x from w/2+2u to w-5u and y from 6u to h/4+2u, which is 170..250 by
        // 60..95 in the 300×300 example.
        Temp.moveTo(width / 2.0f + unit * 2, unit * 6);
        Temp.lineTo(width - unit * 5, unit * 6);
        Temp.lineTo(width - unit * 5, height / 4.0f + unit * 2);
        Temp.lineTo(width / 2.0f + unit * 2, height / 4.0f + unit * 2);
        Temp.close();
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(unit / 4.0f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, textPaint);
        canvas.drawPath(Temp, textPaint);
        // The same box is filled after its outline; the '#80' prefix, in place of '#', is the only
        // difference from the stroke color.
        textPaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), colorHex, textPaint);
        canvas.drawPath(Temp, textPaint);

        // The typeface is applied on every draw so that a later setTypeface shows up on the next
        // pass.
        monthTextPaint.setTypeface(typeface);
        // The centre x is 3w/4 - 5u/4 and the baseline is h/4 + u/2, which gives (212.5, 80) in
        // the example, inside the box above.
        canvas.drawText(dayNumber, width * 3 / 4.0f - unit * 5 / 4.0f, unit / 2.0f + height / 4.0f, monthTextPaint);

        Temp.reset();
        // Box behind the month and weekday text: 40..260 by 110..160 in the example.
        Temp.moveTo(unit * 4, height / 2.0f - unit * 4);
        Temp.lineTo(unit * 4, height / 2.0f + unit);
        Temp.lineTo(width - unit * 4, height / 2.0f + unit);
        Temp.lineTo(width - unit * 4, height / 2.0f - unit * 4);
        Temp.close();
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(unit / 4.0f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, textPaint);
        canvas.drawPath(Temp, textPaint);
        textPaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), colorHex, textPaint);
        canvas.drawPath(Temp, textPaint);

        // The month is centred at (w/3, h/3 - 2u) = (100, 80) and the weekday at (150, 150) in the
        // example; empty strings draw nothing.
        canvas.drawText(monthName, width / 3.0f, height / 3.0f - twoUnits, monthTextPaint);
        canvas.drawText(weekdayName, width / 2.0f, height / 2.0f, monthTextPaint);
        textPaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, textPaint);
        // Dot at the start of the trace line drawn next: (290,10) with radius 7.5 in the example.
        canvas.drawCircle(width - unit, unit, unit * 3 / 4.0f, textPaint);

        Temp.reset();
        // Open trace with no close(): (290,10) → (65,10) → (10,75) → (10,280) → (105,225) in the
        // example, ending where the next circle is drawn.
        Temp.moveTo(width - unit, unit);
        Temp.lineTo(width / 4.0f - unit, unit);
        Temp.lineTo(unit, height / 4.0f);
        Temp.lineTo(unit, height - unit * 2);
        Temp.lineTo(width / 4.0f + unit * 3, height * 3 / 4.0f);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(unit / 4.0f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, textPaint);
        canvas.drawPath(Temp, textPaint);

        textPaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, textPaint);
        canvas.drawCircle(width / 4.0f + unit * 3, height * 3 / 4.0f, unit * 3 / 4.0f, textPaint);
        // Five small dots of radius u/2, each about u inside one corner of the outer frame:
        // (260,40), (260,180), (40,180), (40,75) and (85,40) in the example.
        canvas.drawCircle(width - unit * 4, unit * 3 + unit, unit / 2.0f, textPaint);
        canvas.drawCircle(width - unit * 4, height / 2.0f + unit * 3, unit / 2.0f, textPaint);
        canvas.drawCircle(unit * 4, height / 2.0f + unit * 3, unit / 2.0f, textPaint);
        canvas.drawCircle(unit * 4, height / 4.0f, unit / 2.0f, textPaint);
        canvas.drawCircle(width / 4.0f + unit, unit * 4, unit / 2.0f, textPaint);

        textPaint.setStyle(Paint.Style.STROKE);
        // Accent strokes use width / 35 (about 8.6 for a width of 300) instead of u/4, so they are
        // thicker than the outlines.
        textPaint.setStrokeWidth(width / 35.0f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, textPaint);
        Temp.reset();
        // (95,10) → (65,10) → (45,15) in the example.
        Temp.moveTo(width / 4.0f + unit * 2, unit);
        Temp.lineTo(width / 4.0f - unit, unit);
        Temp.lineTo(width / 4.0f - unit * 3, height / 4.0f - unit * 6);
        canvas.drawPath(Temp, textPaint);

        Temp.reset();
        // (20,55) → (10,75) → (10,95) in the example, around the trace's bend at (10,75).
        Temp.moveTo(unit + unit, height / 4.0f - unit * 2);
        Temp.lineTo(unit, height / 4.0f);
        Temp.lineTo(unit, height / 4.0f + unit * 2);
        canvas.drawPath(Temp, textPaint);

        Temp.reset();
        // (10,260) → (10,280) → (57,240) in the example; the 5.7F factor keeps this x in float.
        Temp.moveTo(unit, height - unit * 4);
        Temp.lineTo(unit, height - unit * 2);
        Temp.lineTo(unit * 5.7F, height - unit * 6);
        canvas.drawPath(Temp, textPaint);
    }
}
