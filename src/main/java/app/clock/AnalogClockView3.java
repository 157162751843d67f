/*
 * Draws an analog clock face: a white dial with "12" and "6" numerals, paired bars at the 3 and 9
 * positions, and hour, minute and second hands computed from the current time on every onDraw. All
 * sizes derive from the constructor's width and height, so the geometry is fixed for the view's
 * life. Outside preview, a ClockTicker2 posted 500 ms after construction creates the three
 * SimpleDateFormat fields, and until they exist getSecondsInDegree yields zero angles.
 * onAttachedToWindow starts a second ClockTicker2 that invalidates the view and reposts itself
 * each whole second until onDetachedFromWindow sets detached.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.TouchHandler2;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView3
extends RelativeLayout
implements ClockFace {
    public Typeface typeface;
    public final int width;
    public final int tickSize;
    public final int strokeWidth;
    public int dialRadius;
    public final int centerX;
    public final int centerY;
    /**
     * Hand angles in degrees, clockwise from 12: index 0 seconds, 1 minutes, 2 hours. The array is
     * overwritten on every draw and returned without a copy by getSecondsInDegree, so angles
     * refers to this same array.
     */
    public final float[] degrees;
    public final Path path;
    public double angleRad;
    public final Paint paint;
    /**
     * Scratch endpoints shared by the hand-drawing steps in onDraw; each hand overwrites them.
     */
    public float startX;
    public float endX;
    public float startY;
    public final int dialMargin;
    public final String caption;
    public int seconds;
    public int minutes;
    public final int markLength;
    public final int markOffset;
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;
    public Date now;
    public Handler handler;
    public ClockTicker2 ticker;
    public float[] angles;
    /**
     * Set by onDetachedFromWindow; the ClockTicker2 tick loop checks it and stops reposting once
     * it is true.
     */
    public boolean detached;
    public String colorHex;
    public float unusedF;
    public float unusedG;
    public boolean unusedFlag;
    public boolean reservedFlag;

    public AnalogClockView3(Context context, int width, int height, String colorHex, String caption, Typeface typeface, boolean preview) {
        super(context);
        this.detached = false;
        this.degrees = new float[3];
        this.colorHex = colorHex;
        this.caption = caption;
        this.typeface = typeface;
        // Every length is an integer fraction of width. For example, width 600 and height 800 give
        // strokeWidth 15, tickSize 20, dialRadius 300 - 10 = 290 (the smaller side wins), center
        // (300, 400), dialMargin 30, markLength 40 and markOffset 10.
        this.strokeWidth = width / 40;
        this.width = width;
        this.tickSize = width / 30;
        this.dialRadius = 0;
        if (height < width) {
            this.dialRadius = height / 2 - this.tickSize / 2;
        } else {
            this.dialRadius = width / 2 - this.tickSize / 2;
        }
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.dialMargin = this.tickSize * 3 / 2;
        this.markLength = this.tickSize * 2;
        this.markOffset = this.tickSize / 2;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. This one Paint is reconfigured for every element in
        // onDraw, so each step sets the colour, style and stroke it needs.
        this.paint = new Paint(1);
        this.path = new Path();
        RectF rectF = new RectF();
        rectF.set((float)this.centerX - ((float)this.dialRadius - (float)this.tickSize - (float)this.tickSize / 4.0f), (float)this.centerY - ((float)this.dialRadius - (float)this.tickSize - (float)this.tickSize / 4.0f), (float)this.centerX + ((float)this.dialRadius - (float)this.tickSize - (float)this.tickSize / 4.0f), (float)this.centerY + ((float)this.dialRadius - (float)this.tickSize - (float)this.tickSize / 4.0f));
        // The mode-1 ClockTicker2 that creates the date formats is posted only outside preview;
        // preview instead writes fixed angles into degrees.
        if (preview) {
            this.degrees[0] = 120.0f;
            this.degrees[1] = 60.0f;
            this.degrees[2] = 305.0f;
        } else {
            // Handler() binds to the calling thread's Looper; 500 ms later, mode 1 runs the
            // format-creating branch of ClockTicker2.
            new Handler().postDelayed(new ClockTicker2(this, 1), 500L);
        }
        if (!preview) {
            this.setOnTouchListener(new TouchHandler2(this, context, this.width, height, context, 26));
        }
    }

    /**
     * Nothing is scheduled here; redraws come from the per-second ClockTicker2 loop started in
     * onAttachedToWindow.
     */
    @Override
    public final void scheduleUpdate() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setColor(String colorHex) {
        // colorHex supplies the colour of the hour and minute hands, which onDraw parses.
        this.colorHex = colorHex;
        this.invalidate();
    }

    @Override
    public final void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        // Reset before restarting the loop so that a view re-attached after a detach ticks again.
        this.detached = false;
        super.onAttachedToWindow();
        // handler must be assigned before ticker.run(), because the tick branch posts onto
        // view.handler. Running the ticker here draws once and queues the next whole-second tick.
        this.handler = new Handler();
        this.ticker = new ClockTicker2(this, 0);
        this.ticker.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
    }

    /**
     * Reads the time once per call and converts it to degrees: seconds*6, minutes*6 plus 0.1 per
     * second, and hours*30 plus 0.5 per minute. For example, 3:15:30 gives 180, 93 and 97.5. "hh"
     * yields 01–12, so 12 o'clock gives 360, the same direction as 0.
     */
    private float[] getSecondsInDegree() {
        Date date;
        this.now = date = Calendar.getInstance().getTime();
        this.degrees[0] = 0.0f;
        this.degrees[1] = 0.0f;
        this.degrees[2] = 0.0f;
        // Until the delayed ClockTicker2 creates the formats, all three angles stay 0, so every
        // hand points at 12.
        if (this.secondFormat == null) return this.degrees;
        if (this.minuteFormat == null) return this.degrees;
        if (this.hourFormat == null) return this.degrees;
        this.seconds = Integer.parseInt(this.secondFormat.format(date));
        this.minutes = Integer.parseInt(this.minuteFormat.format(this.now));
        int hours = Integer.parseInt(this.hourFormat.format(this.now));
        this.degrees[0] = (float)(this.seconds * 6);
        this.degrees[1] = (float)(this.minutes * 6) + 0.1f * (float)this.seconds;
        this.degrees[2] = (float)(hours * 30) + 0.5f * (float)this.minutes;
        return this.degrees;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.angles = this.getSecondsInDegree();
        Paint paint = this.paint;
        paint.setTypeface(this.typeface);
        // -1 is opaque white for the dial face; -16777216 below is opaque black for the numerals,
        // bars and hub.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float)this.strokeWidth / 2.0f);
        // The dial face radius is dialRadius - dialMargin, which is 260 in the 600×800 example.
        canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)(this.dialRadius - this.dialMargin), paint);
        paint.setColor(-16777216);
        paint.setStrokeWidth((float)this.strokeWidth / 2.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize((float)this.width / 7.0f - (float)this.tickSize);
        this.path.reset();
        // Each numeral is centred on a horizontal path 4*markLength wide. "12" sits markLength
        // inside the top of the face, and its vOffset pushes the text down. "6" sits markOffset
        // inside the bottom, and a negative vOffset lifts it.
        this.path.moveTo((float)this.centerX - (float)this.markLength, (float)this.centerY - ((float)(this.dialRadius - this.dialMargin) - (float)this.markLength));
        this.path.lineTo((float)this.centerX + (float)this.markLength, (float)this.centerY - ((float)(this.dialRadius - this.dialMargin) - (float)this.markLength));
        canvas.drawTextOnPath("12", this.path, 0.0f, (float)this.markLength, paint);
        this.path.reset();
        this.path.moveTo((float)this.centerX - (float)this.markLength, (float)this.centerY + ((float)(this.dialRadius - this.dialMargin) - (float)this.markOffset));
        this.path.lineTo((float)this.centerX + (float)this.markLength, (float)this.centerY + ((float)(this.dialRadius - this.dialMargin) - (float)this.markOffset));
        canvas.drawTextOnPath("6", this.path, 0.0f, -((float)this.tickSize / 2.0f), paint);
        // STROKE makes the next four drawLine calls plain bars: two parallel bars tickSize above
        // and below centerY on each side. They run from markLength to 5*tickSize in from the left
        // and right view edges, so x 40–100 and 500–560 for width 600.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine((float)this.markLength, (float)this.centerY + (float)this.tickSize, (float)(this.tickSize * 5), (float)this.centerY + (float)this.tickSize, paint);
        canvas.drawLine((float)this.markLength, (float)this.centerY - (float)this.tickSize, (float)(this.tickSize * 5), (float)this.centerY - (float)this.tickSize, paint);
        canvas.drawLine((float)this.width - (float)this.markLength, (float)this.centerY + (float)this.tickSize, (float)this.width - (float)(this.tickSize * 5), (float)this.centerY + (float)this.tickSize, paint);
        canvas.drawLine((float)this.width - (float)this.markLength, (float)this.centerY - (float)this.tickSize, (float)this.width - (float)(this.tickSize * 5), (float)this.centerY - (float)this.tickSize, paint);
        paint.setColor(-16777216);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.tickSize, paint);
        // The hour and minute hands take their colour from colorHex appended to the builder that
        // PaintUtils.buildColorPrefix returns. Color.parseColor throws IllegalArgumentException if
        // the result is not a colour it can parse.
        paint.setColor(Color.parseColor(PaintUtils.buildColorPrefix(paint, 6.0f, "#").append(this.colorHex).toString()));
        paint.setStyle(Paint.Style.FILL);
        // Each hand is two segments from the center. The long one uses ShapeMath.sineOffset and
        // cosineOffset, and the short tail uses sineSubtract and sineOffset. Both are fed 180°
        // minus the hand angle, in radians, so 97.5° becomes 82.5°.
        this.angleRad = (double)(180.0f - this.angles[2]) * Math.PI / 180.0;
        this.startX = this.centerX;
        this.startY = this.centerY;
        // The hour hand's length is dialRadius - 6*tickSize and its tail is dialRadius/5: 170 and
        // 58 for dialRadius 290.
        this.endX = (float)ShapeMath.sineOffset(this.angleRad, (double)(this.dialRadius - this.tickSize * 6), (double)this.centerX);
        float f = (float)ShapeMath.cosineOffset(this.angleRad, (double)(this.dialRadius - this.tickSize * 6), (double)this.centerY);
        canvas.drawLine(this.startX, this.startY, this.endX, f, paint);
        this.angleRad = (double)(180.0f - this.angles[2]) * Math.PI / 180.0;
        this.startX = this.centerX;
        this.startY = this.centerY;
        this.endX = (float)ShapeMath.sineSubtract(this.angleRad, (double)(this.dialRadius / 5), (double)this.centerX);
        f = (float)ShapeMath.sineOffset(this.angleRad, (double)(this.dialRadius / 5), (double)this.centerY);
        canvas.drawLine(this.startX, this.startY, this.endX, f, paint);
        // The minute hand uses stroke 4, length dialRadius - 4*tickSize (210) and tail
        // dialRadius/7 (41, by integer division).
        paint.setStrokeWidth(4.0f);
        this.angleRad = (double)(180.0f - this.angles[1]) * Math.PI / 180.0;
        this.startX = this.centerX;
        this.startY = this.centerY;
        this.endX = (float)ShapeMath.sineOffset(this.angleRad, (double)(this.dialRadius - this.tickSize * 4), (double)this.centerX);
        f = (float)ShapeMath.cosineOffset(this.angleRad, (double)(this.dialRadius - this.tickSize * 4), (double)this.centerY);
        canvas.drawLine(this.startX, this.startY, this.endX, f, paint);
        this.angleRad = (double)(180.0f - this.angles[1]) * Math.PI / 180.0;
        this.startX = this.centerX;
        this.startY = this.centerY;
        this.endX = (float)ShapeMath.sineSubtract(this.angleRad, (double)(this.dialRadius / 7), (double)this.centerX);
        f = (float)ShapeMath.sineOffset(this.angleRad, (double)(this.dialRadius / 7), (double)this.centerY);
        canvas.drawLine(this.startX, this.startY, this.endX, f, paint);
        // The second hand and the centre cap switch to the colour built from caption. The hand's
        // length is dialRadius - 3*tickSize (230) and its tail is dialRadius/6 (48).
        PaintUtils.setColorFromBuilder(PaintUtils.buildColorPrefix(paint, 5.0f, "#"), this.caption, paint);
        this.angleRad = (double)(180.0f - this.angles[0]) * Math.PI / 180.0;
        this.startX = this.centerX;
        this.startY = this.centerY;
        this.endX = (float)ShapeMath.sineOffset(this.angleRad, (double)(this.dialRadius - this.tickSize * 3), (double)this.centerX);
        f = (float)ShapeMath.cosineOffset(this.angleRad, (double)(this.dialRadius - this.tickSize * 3), (double)this.centerY);
        canvas.drawLine(this.startX, this.startY, this.endX, f, paint);
        this.angleRad = (double)(180.0f - this.angles[0]) * Math.PI / 180.0;
        this.startX = this.centerX;
        this.startY = this.centerY;
        this.endX = (float)ShapeMath.sineSubtract(this.angleRad, (double)(this.dialRadius / 6), (double)this.centerX);
        f = (float)ShapeMath.sineOffset(this.angleRad, (double)(this.dialRadius / 6), (double)this.centerY);
        canvas.drawLine(this.startX, this.startY, this.endX, f, paint);
        // A cap of radius 3/4 tickSize covers the point where the hands meet, drawn over the
        // larger black hub.
        canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)(this.tickSize * 3) / 4.0f, paint);
    }
}
