/*
 * Draws an analog dial with 60 ticks, two side rings, three hands, a digital time line and date
 * labels, all sized from the width passed in. The constructor fixes every dimension once. onDraw
 * reads the current time through getSecondsInDegree, which turns it into hand angles and text,
 * then paints in a fixed order so later strokes sit on top of earlier ones. paint, angle and the
 * line coordinate fields are scratch state reused by every drawing step, so each step must set
 * style and width before it draws. In preview mode the hands and texts hold fixed sample values
 * and no touch listener is attached.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import app.battery.TouchHandler2;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.LauncherUtils;

public final class AnalogClockView extends RelativeLayout implements ClockFace {
    public float lineEndX;
    public float lineEndY;
    public double angle;
    public Date d;
    public DateFormat secondsFt;
    public DateFormat minutsFt;
    public DateFormat hoursFt;
    public int sec;
    public int min;
    public String timeInTimeFormats;
    public float downX;
    public float downY;
    public boolean pressed;
    public ArcClockTask refreshTask;
    public Handler handler;
    public boolean dragging;
    public float lineStartX;
    public float lineStartY;
    /**
     * Hand angles in degrees clockwise from twelve: index 0 second, 1 minute, 2 hour.
     * getSecondsInDegree fills them, and they keep their last values while the formatters are
     * missing.
     */
    public float[] handsDegrees = new float[3];
    public String hourText = "";
    public String minuteText = "";
    public String secondText = "";
    public String dayOfWeek = "";
    public String dayNumber = "";
    public String month = "";
    public boolean detached = false;
    public final Context context;
    public String colorHex;
    public Typeface typeface2;
    public Calendar currentDate;
    public final int width;
    public final int unit;
    public final int smallTextSize;
    public final int quadUnit;
    public final int textSize;
    public final int hourHandOffset;
    public final int secondHandOffset;
    public final int tailLength;
    public final int majorTickWidth;
    public final int centerRadius;
    public final int radius;
    public final int centerX;
    public final int centerY;
    public final int sideOffset;
    public final int tailOffset;
    public final Paint paint;
    public final TextPaint textPaint;
    public final Path textPath;

    public AnalogClockView(Context context, int width, int height, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = "ffffff";
        this.typeface2 = typeface;
        this.currentDate = Calendar.getInstance();
        this.width = width;
        // Every size below is a multiple or fraction of unit = width / 30, using integer division.
        // For width 600 that gives unit 20, smallTextSize 40, quadUnit 80, textSize 60,
        // hourHandOffset 100, secondHandOffset 160, tailLength 45, majorTickWidth 5 and
        // centerRadius 10. A width under 30 makes unit 0 and collapses all of them.
        this.unit = width / 30;
        this.smallTextSize = this.unit * 2;
        this.quadUnit = this.unit * 4;
        this.textSize = this.unit * 3;
        this.hourHandOffset = this.unit * 5;
        this.secondHandOffset = this.unit * 8;
        this.tailLength = (this.unit * 9) / 4;
        this.majorTickWidth = this.unit / 4;
        this.centerRadius = this.unit / 2;
        // The radius follows the shorter side, less centerRadius, so the dial fits. Width 600 and
        // height 800 give 300 - 10 = 290, and tailOffset is then 290 / 6 = 48.
        if (height < width) {
            this.radius = (height / 2) - this.centerRadius;
        } else {
            this.radius = (width / 2) - this.centerRadius;
        }
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.sideOffset = this.width / 4;
        this.tailOffset = this.radius / 6;
        this.paint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(this.textSize);
        this.textPath = new Path();
        this.textPath.reset();
        // The time line is a horizontal path across the full width at y = secondHandOffset +
        // smallTextSize, which is 200 for width 600. The CENTER text alignment centres the time on
        // it.
        this.textPath.moveTo(0.0f, this.secondHandOffset + this.smallTextSize);
        this.textPath.lineTo(this.width, this.secondHandOffset + this.smallTextSize);
        // Preview fills sample angles and texts instead of reading the clock. Otherwise an
        // ArcClockTask with step 0 is posted half a second later and the date strings are loaded
        // at once.
        if (preview) {
            float[] fArr = this.handsDegrees;
            fArr[0] = 120.0f;
            fArr[1] = 60.0f;
            fArr[2] = 305.0f;
            this.month = "3";
            this.dayNumber = "27";
            this.dayOfWeek = "Sun";
            this.hourText = "10";
            this.minuteText = "10";
            this.secondText = "25";
        } else {
            new Handler().postDelayed(new ArcClockTask(this, 0), 500L);
            loadSettings();
        }
        if (!preview) {
            setOnTouchListener(new TouchHandler2(this, context, width, height, context, 22));
        }
    }

    @Override // app.clock.ClockFace
    public final void setColor(String str) {
        this.colorHex = str;
        invalidate();
    }

    @Override // app.clock.ClockFace
    public final void setTypeface2(Typeface typeface) {
        this.typeface2 = typeface;
        invalidate();
    }

    @Override // app.clock.ClockFace
    public final void refresh() {
        loadSettings();
    }

    @Override // app.clock.ClockFace
    public final void scheduleUpdate() {
        loadSettings();
    }

    public final void loadSettings() {
        // Only the date strings are refreshed here; hour, minute and second text come from
        // getSecondsInDegree on every draw. Both refresh and scheduleUpdate route here.
        this.dayNumber = LauncherUtils.getCurrentDayOfMonth();
        this.dayOfWeek = LauncherUtils.getCurrentWeekdayShort();
        this.month = LauncherUtils.formatCurrentDate("M");
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        // detached is cleared before a fresh Handler and an ArcClockTask with step 1 are created
        // and run at once, so each attach starts its own task; onDetachedFromWindow sets the flag
        // again.
        this.detached = false;
        super.onAttachedToWindow();
        this.handler = new Handler();
        this.refreshTask = new ArcClockTask(this, 1);
        this.refreshTask.run();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
    }

    /**
     * Reads the clock once into d and parses seconds, minutes and hours through the three
     * formatters. Until all three are non-null it changes nothing and returns the existing array.
     * Example at 3:15:30: second 180, minute 0.1 * 30 + 15 * 6 = 93, hour 0.5 * 15 + 3 * 30 =
     * 97.5, so the minute and hour hands creep between marks.
     */
    private float[] getSecondsInDegree() {
        this.currentDate = Calendar.getInstance();
        this.d = this.currentDate.getTime();
        if (this.secondsFt != null && this.minutsFt != null && this.hoursFt != null) {
            this.sec = Integer.parseInt(this.secondsFt.format(this.d));
            this.min = Integer.parseInt(this.minutsFt.format(this.d));
            int hour = Integer.parseInt(this.hoursFt.format(this.d));
            int i = this.sec;
            int i2 = this.min;
            this.handsDegrees[0] = i * 6;
            this.handsDegrees[1] = (0.1f * i) + (i2 * 6);
            this.handsDegrees[2] = (0.5f * i2) + (hour * 30);
            this.currentDate.setTimeInMillis(System.currentTimeMillis());
            // The text uses HH or hh according to the system 24-hour setting, not hoursFt, so the
            // shown hour and the hour angle come from separate formats.
            if (android.text.format.DateFormat.is24HourFormat(this.context)) {
                this.timeInTimeFormats = "HH";
            } else {
                this.timeInTimeFormats = "hh";
            }
            this.hourText = (String) android.text.format.DateFormat.format(this.timeInTimeFormats, this.currentDate);
            this.minuteText = (String) android.text.format.DateFormat.format("mm", this.currentDate);
            this.secondText = (String) android.text.format.DateFormat.format("ss", this.currentDate);
        }
        return this.handsDegrees;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface2);
        // Typeface and colour are applied again on every draw, which is why setColor and
        // setTypeface2 only need to invalidate.
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.colorHex, this.textPaint);
        PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // The tick loop starts at 2π and steps by π/30, which is 6 degrees, so 60 steps close the
        // circle. Each tick runs from radius - centerRadius inward to radius - 2 * unit. Ticks 0,
        // 15, 30 and 45 take majorTickWidth and the rest take unit / 8, e.g. 5 and 2.5 for unit
        // 20.
        this.angle = 6.283185307179586d;
        int i = 0;
        // 60 ticks around the dial, every 15th one thicker
        while (i < 60) {
            this.lineStartX = (float) ShapeMath.sineOffset(this.angle, this.radius - this.centerRadius, this.centerX);
            this.lineStartY = (float) ShapeMath.cosineOffset(this.angle, this.radius - this.centerRadius, this.centerY);
            this.lineEndX = (float) ShapeMath.sineOffset(this.angle, this.radius - (this.unit * 2), this.centerX);
            this.lineEndY = (float) ShapeMath.cosineOffset(this.angle, this.radius - (this.unit * 2), this.centerY);
            if (i % 15 == 0) {
                this.paint.setStrokeWidth(this.majorTickWidth);
            } else {
                this.paint.setStrokeWidth(this.unit / 8.0f);
            }
            canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, this.lineEndY, this.paint);
            this.angle += 0.10471975511965977d;
            i++;
        }
        this.paint.setStyle(Paint.Style.STROKE);
        // Side rings of radius textSize sit at sideOffset from each edge, stroked at
        // (majorTickWidth * 3) >> 2, which is three quarters rounded down: 5 becomes 3. The
        // month/day and weekday texts are drawn inside them at the end.
        PaintUtils.applyColor(PaintUtils.withStrokeWidth(this.paint, (this.majorTickWidth * 3) >> 2, "#"), this.colorHex, this.paint);
        canvas.drawCircle(this.sideOffset, this.centerY, this.textSize, this.paint);
        canvas.drawCircle(this.width - this.sideOffset, this.centerY, this.textSize, this.paint);
        PaintUtils.applyColor(PaintUtils.withStrokeWidth(this.paint, this.unit, "#"), this.colorHex, this.paint);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.handsDegrees = getSecondsInDegree();
        // Hand angles become radians as (180 - degrees) * π / 180 before the ShapeMath calls.
        // Example: an hour value of 97.5 gives 82.5 degrees, about 1.44 radians.
        this.angle = ((180.0f - this.handsDegrees[2]) * 3.141592653589793d) / 180.0d;
        // The wide hour-value hand runs from tailLength out to radius - secondHandOffset, stroked
        // at unit with round caps; for radius 290 and unit 20 it reaches 130.
        this.lineStartX = (float) ShapeMath.sineOffset(this.angle, this.tailLength, this.centerX);
        this.lineStartY = (float) ShapeMath.cosineOffset(this.angle, this.tailLength, this.centerY);
        this.lineEndX = (float) ShapeMath.sineOffset(this.angle, this.radius - this.secondHandOffset, this.centerX);
        this.lineEndY = (float) ShapeMath.cosineOffset(this.angle, this.radius - this.secondHandOffset, this.centerY);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, this.lineEndY, this.paint);
        // A second pass over the same angle draws a 3-pixel line from tailLength to the point that
        // sineSubtract and LayoutUtils.cosineOffset give for length 0.
        this.angle = ((180.0f - this.handsDegrees[2]) * 3.141592653589793d) / 180.0d;
        this.lineStartX = (float) ShapeMath.sineOffset(this.angle, this.tailLength, this.centerX);
        this.lineStartY = (float) ShapeMath.cosineOffset(this.angle, this.tailLength, this.centerY);
        this.lineEndX = (float) ShapeMath.sineSubtract(this.angle, 0.0d, this.centerX);
        this.lineEndY = (float) LayoutUtils.cosineOffset(this.angle, 0.0d, this.centerY);
        PaintUtils.applyColor(PaintUtils.withStrokeWidth(this.paint, 3.0f, "#"), this.colorHex, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, this.lineEndY, this.paint);
        // Color.parseColor throws IllegalArgumentException if the built string is not a valid
        // colour, so colorHex must hold hex digits such as the default ffffff.
        this.paint.setColor(Color.parseColor(PaintUtils.withStrokeWidth(this.paint, this.unit, "#").append(this.colorHex).toString()));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // The minute-value hand uses handsDegrees[1] and reaches radius - hourHandOffset, which is
        // 190 for radius 290.
        this.angle = ((180.0f - this.handsDegrees[1]) * 3.141592653589793d) / 180.0d;
        this.lineStartX = (float) ShapeMath.sineOffset(this.angle, this.tailLength, this.centerX);
        this.lineStartY = (float) ShapeMath.cosineOffset(this.angle, this.tailLength, this.centerY);
        this.lineEndX = (float) ShapeMath.sineOffset(this.angle, this.radius - this.hourHandOffset, this.centerX);
        this.lineEndY = (float) ShapeMath.cosineOffset(this.angle, this.radius - this.hourHandOffset, this.centerY);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, this.lineEndY, this.paint);
        this.paint.setColor(Color.parseColor(PaintUtils.withStrokeWidth(this.paint, 3.0f, "#").append(this.colorHex).toString()));
        this.paint.setStyle(Paint.Style.FILL);
        this.angle = ((180.0f - this.handsDegrees[1]) * 3.141592653589793d) / 180.0d;
        this.lineStartX = (float) ShapeMath.sineOffset(this.angle, this.tailLength, this.centerX);
        this.lineStartY = (float) ShapeMath.cosineOffset(this.angle, this.tailLength, this.centerY);
        this.lineEndX = (float) ShapeMath.sineSubtract(this.angle, 0.0d, this.centerX);
        this.lineEndY = (float) LayoutUtils.cosineOffset(this.angle, 0.0d, this.centerY);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, this.lineEndY, this.paint);
        this.paint.setColor(Color.parseColor(PaintUtils.withStrokeWidth(this.paint, 4.0f, "#").append(this.colorHex).toString()));
        this.paint.setStyle(Paint.Style.FILL);
        // The second-value hand uses handsDegrees[0] at stroke width 4 and reaches radius -
        // quadUnit - majorTickWidth, 205 for radius 290. Its second segment runs toward length
        // tailOffset through sineSubtract.
        this.angle = ((180.0f - this.handsDegrees[0]) * 3.141592653589793d) / 180.0d;
        this.lineStartX = (float) ShapeMath.sineOffset(this.angle, this.tailLength, this.centerX);
        this.lineStartY = (float) ShapeMath.cosineOffset(this.angle, this.tailLength, this.centerY);
        this.lineEndX = (float) ShapeMath.sineOffset(this.angle, (this.radius - this.quadUnit) - this.majorTickWidth, this.centerX);
        this.lineEndY = (float) ShapeMath.cosineOffset(this.angle, (this.radius - this.quadUnit) - this.majorTickWidth, this.centerY);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, this.lineEndY, this.paint);
        this.angle = ((180.0f - this.handsDegrees[0]) * 3.141592653589793d) / 180.0d;
        this.lineStartX = (float) ShapeMath.sineOffset(this.angle, this.tailLength, this.centerX);
        this.lineStartY = (float) ShapeMath.cosineOffset(this.angle, this.tailLength, this.centerY);
        this.lineEndX = (float) ShapeMath.sineSubtract(this.angle, this.tailOffset, this.centerX);
        this.lineEndY = (float) LayoutUtils.cosineOffset(this.angle, this.tailOffset, this.centerY);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, this.lineEndY, this.paint);
        // The centre dot is drawn stroked, then filled in the same colour at centerRadius, so it
        // covers the point where the hands meet.
        canvas.drawCircle(this.centerX, this.centerY, this.centerRadius, this.paint);
        PaintUtils.applyColor(PaintUtils.withStyle(this.paint, Paint.Style.FILL, "#"), this.colorHex, this.paint);
        canvas.drawCircle(this.centerX, this.centerY, this.centerRadius, this.paint);
        this.textPaint.setTextSize(this.textSize);
        // The time reads hourText:minuteText:secondText at textSize. The date texts then switch to
        // smallTextSize and sit at centerY + centerRadius inside the side rings.
        canvas.drawTextOnPath(this.hourText + ":" + this.minuteText + ":" + this.secondText, this.textPath, 0.0f, 0.0f, this.textPaint);
        this.textPaint.setTextSize(this.smallTextSize);
        canvas.drawText(this.month + "/" + this.dayNumber, this.sideOffset, this.centerY + this.centerRadius, this.textPaint);
        canvas.drawText(this.dayOfWeek, this.width - this.sideOffset, this.centerY + this.centerRadius, this.textPaint);
    }
}
