/*
 * Draws an analog dial with hour numerals, minute ticks and three hands, and keeps it ticking
 * while it is attached. The constructor derives every length from the given width and height.
 * getSecondsInDegree turns the current time into hand angles once the three formatters are set; a
 * DialClockTask with action 0 sets them 500 ms after construction. onAttachedToWindow starts a
 * DialClockTask with action 1 that invalidates the view each second, and onDraw reads fresh angles
 * on every pass. In preview mode the constructor uses fixed angles and sets up neither formatters
 * nor a touch listener.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class PickerView extends RelativeLayout implements ClockFace {
    public final String defaultColor;
    public String colorHex;
    public int width;
    public int height;
    public int strokeUnit;
    public int radius;
    public int centerX;
    public int centerY;
    public Paint paint;
    public Handler handler;
    public TextPaint textPaint;
    public Date now;
    public Typeface typeface;
    public int secondValue;
    public int minuteValue;
    public int hourValue;

    public int numeralRadius;
    public int rimRadius;

    public final Context context;
    public int tickWidth;
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;
    public DialClockTask tickTask;
    public boolean detached = false;
    /**
     * Hand angles in degrees clockwise from 12: index 0 holds seconds, 1 minutes and 2 hours. All
     * are zero until filled.
     */
    public final float[] angleCache = new float[3];

    public PickerView(Context context, int width, int height, String colorHex, Typeface typeface, boolean showingPreview) {
        super(context);
        this.colorHex = colorHex;
        defaultColor = "FFFFFF";
        this.typeface = typeface;
        this.context = context;

        if (width != 0 || height != 0)
        {
            // Example for 600 x 800: strokeUnit 15 and tickWidth 20. radius is 300 - 10 = 290,
            // taken from the smaller side. numeralRadius is 870 / 4 - 20 = 197, and rimRadius is
            // 290 - 40 - 6 = 244.
            this.strokeUnit = (width / 40);
            this.width = width;
            this.height = height;
            this.tickWidth = (width / 30);
            this.radius = 0;
            if (height < width) {
                this.radius = (height / 2) - (this.tickWidth / 2);
            } else {
                this.radius = (width / 2) - (this.tickWidth / 2);
            }
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.numeralRadius = ((this.radius * 3) / 4) - this.tickWidth;
            this.rimRadius = (this.radius - (this.tickWidth * 2)) - (this.tickWidth / 3);
            this.paint = new Paint(1);
            this.textPaint = new TextPaint(1);
            this.textPaint.setTextSize((float) (this.tickWidth * 2));
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(Color.parseColor("#FFFFFF"));
            // hourValue is still 0 here, so textBounds measures "0"; onDraw measures each numeral
            // again before centering it.
            String value = String.valueOf(this.hourValue);
            this.textPaint.setTypeface(typeface);
            this.textPaint.getTextBounds(value, 0, value.length(), this.textBounds);
            this.bounds = new RectF();
            // Preview shows a fixed time: second hand at 120° (20 s), minute hand at 60° (10 min)
            // and hour hand at 305° (just past 10).
            if (showingPreview) {
                this.angleCache[0] = (float) (6 * 20);
                this.angleCache[1] = (float) (6 * 10);
                this.angleCache[2] = ((float) (30 * 10)) + 5.0f;
            } else {
                // Until this task runs, the formatters are null and getSecondsInDegree leaves the
                // hands at 0°.
                new Handler().postDelayed(new DialClockTask(this, 0), 500L);
                setOnTouchListener(new TouchHandler(this, context, width, height, 13));
            }
        }
    }

    @Override
    public final void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void scheduleUpdate() {
        // Recreates the formatters after 500 ms, the same step the constructor schedules.
        new Handler().postDelayed(new DialClockTask(this, 0), 500L);
    }

    public final int[] numerals = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    public RectF bounds;

    public final Rect textBounds = new Rect();

    public float offsetX;

    public float offsetY;
    public boolean drawn;
    public float[] handAngles;
    public boolean ready;
    public float startX;
    public float startY;

    public float endX;

    public double radian;

    /**
     * Example at 3:20:30: seconds give 180°, minutes 120 + 3 = 123° and hours 90 + 10 = 100°. The
     * 0.1 and 0.5 terms move the minute and hour hands smoothly between marks. If any formatter is
     * null, it returns the previous angles.
     */
    public float[] getSecondsInDegree() {
        now = Calendar.getInstance().getTime();
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            secondValue = Integer.parseInt(secondFormat.format(now));
            minuteValue = Integer.parseInt(minuteFormat.format(now));
            hourValue = Integer.parseInt(hourFormat.format(now));
            angleCache[0] = (float) secondValue * 6.0f;
            angleCache[1] = 6.0f * (float) this.minuteValue + 0.1f * (float) this.secondValue;
            angleCache[2] = 30.0f * (float) this.hourValue + 0.5f * (float) this.minuteValue;
        }
        return angleCache;
    }

    @Override
    public final void onAttachedToWindow() {
        this.detached = false;
        super.onAttachedToWindow();
        // handler and tickTask are assigned before run() because the task reposts clock.tickTask
        // through clock.handler.
        this.handler = new Handler();
        this.tickTask = new DialClockTask(this, 1);
        this.tickTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next pending tick sees this flag and stops reposting, which ends the per-second
        // loop.
        this.detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards the zero-size case, where bounds and textPaint are also left unset.
        if (this.paint == null) {
            return;
        }
        // "#CC" plus the six-digit colorHex makes an ARGB string with alpha 0xCC. It colors the
        // outer disc, whose radius is radius - 1.5 × tickWidth.
        PaintUtils.appendAndSetColor(new StringBuilder("#CC"), colorHex, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        handAngles = getSecondsInDegree();
        float cx = (float) this.centerX;
        float cy = (float) this.centerY;
        canvas.drawCircle(cx, cy, ((float) (this.radius - this.tickWidth)) - (((float) this.tickWidth) / 2.0f), this.paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // An opaque inner disc of radius radius - 6 × tickWidth, drawn over the translucent one.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) (this.radius - (this.tickWidth * 6)), this.paint);
        this.bounds.set((float) (this.centerX - this.rimRadius), (float) (this.centerY - this.rimRadius),
                (float) (this.centerX + this.rimRadius), (float) (this.centerY + this.rimRadius));

        // Draws sixty 1° arcs on the rim circle, one every 6°, in translucent white (alpha 0x4D).
        // Every fifth arc, one per 30°, is drawn again opaque to mark the hours. Canvas arc angles
        // start at 3 o'clock, so 0° sits there rather than at 12.
        for (int degree = 0; degree < 360; degree += 6) {
            PaintUtils.appendAndSetColor(new StringBuilder("#4D"), defaultColor, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth((float) this.strokeUnit);
            canvas.drawArc(this.bounds, (float) degree, 1.0f, false, this.paint);
            if (degree % 30 == 0) {
                ShapeMath.setPaintColorConcat("#", defaultColor, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) this.strokeUnit);
                canvas.drawArc(this.bounds, (float) degree, 1.0f, false, this.paint);
            }
        }
        this.textPaint.setTypeface(this.typeface);
        for (int numeral : this.numerals) {
            String label = String.valueOf(numeral);
            this.textPaint.getTextBounds(label, 0, label.length(), this.textBounds);
            // 0.5235987755982988 is π/6 (30°). Subtracting 3 puts numeral 3 at 0° (right) and 12
            // at -90° (top), since y grows downward.
            double angle = ((double) (numeral - 3)) * 0.5235987755982988d;
            // Subtracting half the text width centers the numeral horizontally. Adding half its
            // height lowers the baseline so the glyph centers vertically on the point.
            canvas.drawText(String.valueOf(numeral),
                    (int) ((((double) (this.width / 2)) + (Math.cos(angle) * ((double) this.numeralRadius)))
                            - ((double) (this.textBounds.width() / 2))),
                    (int) ((((double) (this.height / 2)) + (Math.sin(angle) * ((double) this.numeralRadius)))
                            + ((double) (this.textBounds.height() / 2))), this.textPaint);
        }
        // The hour and minute hands share this opaque black paint, and ROUND caps round their
        // ends. With tickWidth 20 the width is about 26.7 px.
        this.paint.setStrokeWidth((((float) this.tickWidth) * 4.0f) / 3.0f);
        this.paint.setColor(-16777216);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // Each hand is two lines from the center. The long one ends via ShapeMath.sineOffset and
        // ShapeMath.cosineOffset, and a short tail ends via ShapeMath.sineSubtract and
        // LayoutUtils.cosineOffset. The angle a is converted to radians as 180 - a degrees.
        this.radian = (180.0f - this.handAngles[2]) * 3.141592653589793d / 180.0d;
        this.startX = (float) this.centerX;
        this.startY = (float) this.centerY;
        double hourRadian = this.radian;
        int dialRadius = this.radius;
        int unit = this.tickWidth;
        this.endX = (float) ShapeMath.sineOffset(hourRadian, dialRadius - (unit * 9), this.centerX);
        canvas.drawLine(this.startX, this.startY, this.endX, (float) ShapeMath.cosineOffset(this.radian, this.radius - (this.tickWidth * 9), this.centerY), this.paint);

        this.radian = (180.0f - this.handAngles[2]) * 3.141592653589793d / 180.0d;
        this.endX = (float) ShapeMath.sineSubtract(this.radian, this.radius / 5, this.centerX);
        // LayoutUtils.cosineOffset yields centerY - cos(180° - a) × length, which equals centerY +
        // cos(a) × length. So at a = 0 this tail of length radius / 5 ends below the center,
        // opposite a hand pointing up.
        canvas.drawLine(this.startX, this.startY, this.endX, (float) LayoutUtils.cosineOffset(this.radian, this.radius / 5, this.centerY), this.paint);
        this.radian = (180.0f - this.handAngles[1]) * 3.141592653589793d / 180.0d;
        // Minute hand: the long part is radius - 7 × tickWidth and the tail is radius / 7.
        this.endX = (float) ShapeMath.sineOffset(this.radian, this.radius - (this.tickWidth * 7), this.centerX);
        canvas.drawLine(this.startX, this.startY, this.endX, (float) ShapeMath.cosineOffset(this.radian, this.radius - (this.tickWidth * 7), this.centerY), this.paint);
        this.radian = (180.0f - this.handAngles[1]) * 3.141592653589793d / 180.0d;
        this.endX = (float) ShapeMath.sineSubtract(this.radian, this.radius / 7, this.centerX);
        canvas.drawLine(this.startX, this.startY, this.endX, (float) LayoutUtils.cosineOffset(this.radian, this.radius / 7, this.centerY), this.paint);
        // The second hand is white at a fixed 5 px width. Its long part is radius - 4 × tickWidth
        // and its tail is radius / 6.
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-1);
        this.paint.setStyle(Paint.Style.FILL);
        this.radian = (180.0f - this.handAngles[0]) * 3.141592653589793d / 180.0d;
        this.endX = (float) ShapeMath.sineOffset(this.radian, this.radius - (this.tickWidth * 4), this.centerX);
        canvas.drawLine(this.startX, this.startY, this.endX, (float) ShapeMath.cosineOffset(this.radian, this.radius - (this.tickWidth * 4), this.centerY), this.paint);

        this.radian = (180.0f - this.handAngles[0]) * 3.141592653589793d / 180.0d;
        this.endX = (float) ShapeMath.sineSubtract(this.radian, this.radius / 6, this.centerX);
        canvas.drawLine(this.startX, this.startY, this.endX, (float) LayoutUtils.cosineOffset(this.radian, this.radius / 6, this.centerY), this.paint);
        // A white hub of radius 0.75 × tickWidth, drawn last over the point where the hands meet.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (((float) this.tickWidth) * 3.0f) / 4.0f, this.paint);
    }
}
