/*
 * Draws a half-circle weekday dial: seven single-letter day labels on an arc around a centre at
 * the bottom edge, each with a ring of ticks and the current weekday's slot filled. Two tinted arc
 * bands carry the month and weekday text, and a black hub with ticks holds the day number. onDraw
 * lays everything out from width and height on every pass, using the public fields as scratch, and
 * reads colorHex and typeface each time, so setColor and setTypeface just store the value and
 * invalidate. Preview fills the text fields with sample values; otherwise the constructor posts a
 * WidgetRefreshTask, and a TouchRegionHandler is attached.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.TouchRegionHandler;
import app.paint.PaintUtils;

public final class WeekdayRing extends RelativeLayout implements CalendarWidget {
    public float labelAngle;
    public float innerX;
    public float innerY;
    public float left;
    public float top;
    public boolean pressed;
    public boolean animating;
    public int dayIndex;
    public int dayRadius;
    public float pointX;
    public float pointY;
    /**
     * Index 0 is Sunday, matching the order of the Sun..Sat checks in onDraw.
     */
    public final String[] DAYS = new String[]{"S", "M", "T", "W", "T", "F", "S"};
    public String day;
    /**
     * Drawn in the hub; preview puts the day number here, while day holds the weekday
     * abbreviation.
     */
    public String week;
    public String month;
    public String colorHex;
    public int width;
    public int height;
    public Typeface typeface;
    public int unit;
    /**
     * Dial centre: the horizontal middle and the bottom edge (centerY = height), so only the upper
     * half of the rings around it lies inside the view.
     */
    public int centerX;
    public int centerY;
    /**
     * Radius scratch: the constructor's value is overwritten at the start of every onDraw, which
     * then scales it for the bands.
     */
    public int Temp;
    public Paint Day;
    public TextPaint Month;
    public Path Monday;
    public RectF Week;
    public Rect Weekday;

    public WeekdayRing(int width_main, int height_main, Activity activity, Context context, Typeface font, String colorCode, boolean showCalendar) {
        super(context);
        day = "";
        week = "";
        month = "";
        this.colorHex = colorCode;

        // With a 0×0 size no paints or shapes are created, and onDraw checks Day for null and
        // returns.
        if (!(width_main == 0 && height_main == 0)) {
            this.width = width_main;
            this.height = height_main;
            this.typeface = font;
            // Grid step, width / 60 in integer division, for example 10 for a width of 600.
            unit = this.width / 60;
            centerX = this.width / 2;
            centerY = this.height;
            Temp = centerX - unit;
            Day = new Paint(1);
            Month = new TextPaint(1);
            Monday = new Path();
            Week = new RectF();
            Weekday = new Rect();

            if (showCalendar) {
                month = "Jun";
                day = "Thu";
                week = "27";
            } else {
                (new Handler()).postDelayed(new WidgetRefreshTask(this, 4), 350L);
            }
        }

        // This sits outside the size check, so the touch listener is attached even for a 0×0 size
        // whenever showCalendar is false.
        if (!showCalendar) {
            setOnTouchListener(new TouchRegionHandler(this, context, width_main, height_main, context, activity, 13));
        }

    }

    @Override
    public final void setColor(String colorCode) {
        colorHex = colorCode;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface font) {
        typeface = font;
        invalidate();
    }

    /**
     * Does nothing here; redraws are scheduled through scheduleRedraw.
     */
    @Override
    public final void refresh() {
    }

    /**
     * Each call posts one more WidgetRefreshTask, built with this view and 4, on the calling
     * thread's Looper 350 ms later.
     */
    @Override
    public final void scheduleRedraw() {
        (new Handler()).postDelayed(new WidgetRefreshTask(this, 4), 350L);
    }

    // Draws 16 radial ticks from 80% of radius out to radius around (px, py).
    public final void drawTicks(float px, float py, int radius, Canvas canvas, Paint paint) {
        // 22.5 is exactly representable in float, so the sums reach 360 exactly and the loop stops
        // after 337.5, giving 16 angles rather than 17.
        float angle = 0.0F;
        while (angle < 360.0F) {
            double rad = angle * Math.PI / 180.0f;
            // The inner radius uses integer math: radius 40 gives 32 and radius 4 gives 3. Results
            // go into the shared fields, overwriting what pointX and pointY held.
            innerX = (float) PaintUtils.cosineOffset(rad, radius * 80 / 100, px);
            innerY = (float) PaintUtils.sineOffset(rad, radius * 80 / 100, py);
            pointX = (float) PaintUtils.cosineOffset(rad, radius, px);
            pointY = (float) PaintUtils.sineOffset(rad, radius, py);
            canvas.drawLine(innerX, innerY, pointX, pointY, paint);
            angle += 22.5F;
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Day == null) {
            return;
        }
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, Day);
        Day.setStyle(Paint.Style.STROKE);
        Day.setStrokeWidth(unit / 3f);
        // Label arc radius. For width 600 (unit 10, centerX 300) it is 300 - 66 = 234, and
        // dayRadius is 40.
        Temp = centerX - width / 9;
        dayRadius = unit * 4;
        dayIndex = 0;

        // Labels step 25° from 195° to 345°, symmetric about 270°, which points straight up on the
        // y-down canvas, so the seven letters fan over the top of the dial.
        labelAngle = 195f;
        Month.setTypeface(typeface);
        Month.setColor(-1);
        Month.setTextAlign(Paint.Align.CENTER);
        Month.setTextSize(width / 20f);

        for (int i = 0; i < 7; ++i) {
            Month.getTextBounds(DAYS[dayIndex], 0, DAYS[dayIndex].length(), Weekday);
            // First label in the example, with height 300: 234·cos195° + 300 ≈ 74 and 234·sin195°
            // + 300 ≈ 239.
            pointX = (float) ((double) Temp * Math.cos(Math.toRadians((double) labelAngle)) + (double) centerX);
            pointY = (float) ((double) Temp * Math.sin(Math.toRadians((double) labelAngle)) + (double) centerY);
            // Highlight disc of radius dayRadius - unit (30 in the example). It is drawn only in
            // the slot whose index matches day, compared without case against Sun..Sat, so any
            // other value highlights no slot.
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#BF"), colorHex, Day);
            Day.setStyle(Paint.Style.FILL);
            if (day.equalsIgnoreCase("Sun") && i == 0)
                canvas.drawCircle(pointX, pointY, dayRadius - unit, Day);

            if (day.equalsIgnoreCase("Mon") && i == 1)
                canvas.drawCircle(pointX, pointY, dayRadius - unit, Day);

            if (day.equalsIgnoreCase("Tue") && i == 2)
                canvas.drawCircle(pointX, pointY, dayRadius - unit, Day);

            if (day.equalsIgnoreCase("Wed") && i == 3)
                canvas.drawCircle(pointX, pointY, dayRadius - unit, Day);

            if (day.equalsIgnoreCase("Thu") && i == 4)
                canvas.drawCircle(pointX, pointY, dayRadius - unit, Day);

            if (day.equalsIgnoreCase("Fri") && i == 5)
                canvas.drawCircle(pointX, pointY, dayRadius - unit, Day);

            if (day.equalsIgnoreCase("Sat") && i == 6)
                canvas.drawCircle(pointX, pointY, dayRadius - unit, Day);

            // Color and style return to the plain stroke after the fill, so the ticks are drawn as
            // outlines.
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, Day);
            Day.setStyle(Paint.Style.STROKE);
            drawTicks(pointX, pointY, dayRadius, canvas, Day);
            // drawTicks leaves pointX/pointY at the outer end of its last tick
            canvas.drawText(DAYS[dayIndex], pointX - unit * 4 + unit / 2f, pointY + unit * 3, Month);
            labelAngle = labelAngle + 25f;
            ++dayIndex;
        }

        // Band radius is 135% of the label radius in integer math, 234·135/100 = 315, and the band
        // is stroked 5u = 50 wide.
        Temp = Temp * 135 / 100;
        Day.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), colorHex, Day);
        Day.setStrokeWidth(unit * 5);
        Week.set(centerX - Temp, centerY - Temp, centerX + Temp, centerY + Temp);
        // Angles run clockwise from 3 o'clock, so 210–240° is the upper left and 300–330° the
        // upper right: the two bands that carry the text.
        canvas.drawArc(Week, 210f, 30f, false, Day);
        canvas.drawArc(Week, 300f, 30f, false, Day);
        // The text path is u inside the band's centre line, 305 in the example, which is still
        // within the 290–340 stroke.
        Temp -= unit;
        Week.set(centerX - Temp, centerY - Temp, centerX + Temp, centerY + Temp);
        Month.setTextSize(width / 18f);
        Month.setTextAlign(Paint.Align.CENTER);
        Monday.reset();
        // The month rides the right band and day the left one; the path is reset between them so
        // each string follows only its own arc.
        Monday.addArc(Week, 300f, 30f);
        canvas.drawTextOnPath(month, Monday, 0.0f, 0.0f, Month);
        Monday.reset();
        Monday.addArc(Week, 210f, 30f);
        canvas.drawTextOnPath(day, Monday, 0.0f, 0.0f, Month);
        // Hub at 55% of the height with radius width/15 (40 for width 600). The black fill comes
        // first and covers what lies beneath it, then the colored outline.
        Day.setColor(Color.BLACK);
        Day.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, height * 55 / 100f, width / 15f, Day);

        Day.setStyle(Paint.Style.STROKE);
        Day.setStrokeWidth(unit / 3f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, Day);
        canvas.drawCircle(centerX, height * 55 / 100f, width / 15f, Day);
        int tickRadius = width / 15;
        // Hub ticks run from 32 to 40 in the example; tickRadius is the integer form of the hub
        // radius.
        drawTicks(centerX, height * 55 / 100f, tickRadius, canvas, Day);
        Month.setStyle(Paint.Style.FILL);
        Month.setTextAlign(Paint.Align.LEFT);
        Month.setTextSize(width / 14f);
        Month.setColor(-1);
        Month.setTextAlign(Paint.Align.CENTER);
        // The number is centred on the hub, with its baseline 2u below the hub's centre.
        canvas.drawText(week, centerX, height * 55 / 100f + unit * 2, Month);
    }
}
