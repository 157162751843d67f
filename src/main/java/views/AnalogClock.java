/*
 * Draws an analog clock face with hour, minute and second hands set from the current time and
 * redrawn once per second. The constructor derives the centre and radii from its two size
 * arguments. Unless it is a preview, the constructor also posts a mode 0 ClockTicker after 500 ms
 * to create the time formats. onAttachedToWindow starts a mode 1 ClockTicker that invalidates the
 * view and reposts itself each whole second until onDetachedFromWindow sets detached. Each onDraw
 * calls getSecondsInDegree to fill the shared angles array, then strokes every hand with a short
 * tail and draws a hub.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;
import app.clock.WidgetTouchListener;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClock extends RelativeLayout implements Labeled {

    /**
     * Hand angles in degrees clockwise from 12 o'clock: index 0 is the second hand, 1 the minute
     * hand, 2 the hour hand. getSecondsInDegree overwrites and returns this same array, so
     * handAngles aliases it.
     */
    public final float[] angles;
    /**
     * These formats stay null until the mode 0 ticker runs; until then getSecondsInDegree returns
     * angles unchanged.
     */
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;
    public int dotRadius;
    public int centerX;
    public Paint paint;
    public int hubRadius;
    public Date now;
    public int minutes;
    public int centerY;
    public float[] handAngles;
    public int seconds;
    public int dialRadius;
    public Handler handler;
    public boolean showTicks;
    public float endX;
    public float startX;
    public float startY;
    public float centerScale;
    public Double radians;
    public float radiusScale;
    public boolean smoothSeconds;
    public int tickWidth;
    public ClockTicker tickTask;
    public final boolean preview;
    /**
     * The ticker checks this flag and stops rescheduling once it is set, which ends the per-second
     * redraw loop.
     */
    public boolean detached;
    public String label;

    @Override
    public final void setLabel(String str) {
        label = str;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface style) {
    }

    public AnalogClock(int styleId, int showSeconds, Context context, String str, boolean preview) {
        super(context);
        angles = new float[3];
        detached = false;
        label = str;
        this.preview = preview;
        // Sizes are derived only when both arguments are nonzero. Example: 600 and 400 give
        // tickWidth 15, dotRadius 20, hubRadius 10, centre (300, 200) and dialRadius 400 / 2 − 10
        // = 190, which is the smaller half minus the hub.
        if (styleId != 0 && showSeconds != 0) {
            tickWidth = styleId / 40;
            dotRadius = styleId / 30;
            hubRadius = dotRadius / 2;
            dialRadius = 0;

            if (showSeconds < styleId) {
                dialRadius = showSeconds / 2 - hubRadius;
            } else {
                dialRadius = styleId / 2 - hubRadius;
            }

            centerX = styleId / 2;
            centerY = showSeconds / 2;
            paint = new Paint(1);
            // Preview clocks never receive their formats, so these fixed angles survive every call
            // to getSecondsInDegree.
            if (preview) {
                // fixed hand positions for the preview
                angles[0] = 120.0F;
                angles[1] = 60.0F;
                angles[2] = 305.0F;
            } else {
                Handler handler = new Handler();
                ClockTicker ticker = new ClockTicker(this, 0);
                handler.postDelayed(ticker, 500L);
            }
        }

        if (!preview) {
            setOnTouchListener(new WidgetTouchListener(this, context, styleId, showSeconds, context, 27));
        }

    }

    @Override
    public final void reset2() {
        // nothing here
    }

    /**
     * Reads the time once and converts each field to degrees. Example at 3:15:30: seconds 30 × 6 =
     * 180, minutes 15 × 6 + 30 × 0.1 = 93, hours 3 × 30 + 15 × 0.5 = 97.5, so the minute and hour
     * hands creep between marks. "hh" yields 1 to 12, and 12 × 30 = 360 lands where 0 would.
     */
    public float[] getSecondsInDegree() {

        now = Calendar.getInstance().getTime();
        DateFormat format = secondFormat;
        if (format == null || minuteFormat == null || hourFormat == null) {
            return angles;
        }
        seconds = Integer.parseInt(format.format(now));
        minutes = Integer.parseInt(minuteFormat.format(now));
        int hours = Integer.parseInt(hourFormat.format(now));
        angles[0] = (float) (seconds * 6);
        angles[1] = (float) ((minutes * 6) + (seconds * 0.10f));
        angles[2] = (float) ((hours * 30) + (minutes * 0.5f));

        return angles;
    }


    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        ClockTicker ticker = new ClockTicker(this, 1);
        tickTask = ticker;
        tickTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        handAngles = getSecondsInDegree();
        paint.setStrokeWidth((float) (tickWidth * 2) + (float) tickWidth / 2.0f);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float) centerX, (float) centerY, (float) dotRadius, paint);
        paint.setStrokeWidth(6.0f);
        // A hand at angle a uses radians of 180 − a and offsets the centre by (sin, cos) × length.
        // a = 0 gives (0, −1), straight up on the y-down canvas, and a = 90 gives (1, 0), so
        // angles run clockwise from 12.
        radians = Double.valueOf((180.0f - handAngles[2]) * 3.141592653589793d / 180.0d);
        startX = (float) centerX;
        startY = (float) centerY;
        // Hour hand length is dialRadius − 7 × dotRadius, which is 190 − 140 = 50 in the example
        // above.
        endX = (float) (((double) centerX) + (Math.sin(radians.doubleValue()) * ((double) (dialRadius - (dotRadius * 7)))));
        float endY = (float) (((double) centerY) + (Math.cos(radians.doubleValue()) * ((double) (dialRadius - (dotRadius * 7)))));
        canvas.drawLine(startX, startY, endX, endY, paint);
        radians = Double.valueOf((180.0f - handAngles[2]) * 3.141592653589793d / 180.0d);
        startX = (float) centerX;
        startY = (float) centerY;
        // The tail subtracts the same offset, so it points opposite the hand; its length here is
        // dialRadius / 5 = 38.
        endX = (float) (((double) centerX) - (Math.sin(radians.doubleValue()) * ((double) (dialRadius / 5))));
        endY = (float) (((double) centerY) - (Math.cos(radians.doubleValue()) * ((double) (dialRadius / 5))));
        canvas.drawLine(startX, startY, endX, endY, paint);
        paint.setStrokeWidth(4.0f);
        radians = Double.valueOf((180.0f - handAngles[1]) * 3.141592653589793d / 180.0d);
        startX = (float) centerX;
        startY = (float) centerY;
        // Minute hand: length dialRadius − 5 × dotRadius (90), tail dialRadius / 7 (27), stroke 4.
        endX = (float) (((double) centerX) + (Math.sin(radians.doubleValue()) * ((double) (dialRadius - (dotRadius * 5)))));
        endY = (float) (((double) centerY) + (Math.cos(radians.doubleValue()) * ((double) (dialRadius - (dotRadius * 5)))));
        canvas.drawLine(startX, startY, endX, endY, paint);
        radians = Double.valueOf((180.0f - handAngles[1]) * 3.141592653589793d / 180.0d);
        startX = (float) centerX;
        startY = (float) centerY;
        endX = (float) (((double) centerX) - (Math.sin(radians.doubleValue()) * ((double) (dialRadius / 7))));
        endY = (float) (((double) centerY) - (Math.cos(radians.doubleValue()) * ((double) (dialRadius / 7))));
        canvas.drawLine(startX, startY, endX, endY, paint);
        paint.setStrokeWidth(3.0f);
        radians = Double.valueOf((180.0f - handAngles[0]) * 3.141592653589793d / 180.0d);
        startX = (float) centerX;
        startY = (float) centerY;
        // Second hand: length dialRadius − 4 × dotRadius (110), tail dialRadius / 6 (31), thinnest
        // stroke of 3.
        endX = (float) (((double) centerX) + (Math.sin(radians.doubleValue()) * ((double) (dialRadius - (dotRadius * 4)))));
        endY = (float) (((double) centerY) + (Math.cos(radians.doubleValue()) * ((double) (dialRadius - (dotRadius * 4)))));
        canvas.drawLine(startX, startY, endX, endY, paint);
        radians = Double.valueOf((180.0f - handAngles[0]) * 3.141592653589793d / 180.0d);
        startX = (float) centerX;
        startY = (float) centerY;
        endX = (float) (((double) centerX) - (Math.sin(radians.doubleValue()) * ((double) (dialRadius / 6))));
        endY = (float) (((double) centerY) - (Math.cos(radians.doubleValue()) * ((double) (dialRadius / 6))));
        canvas.drawLine(startX, startY, endX, endY, paint);
        Paint paint = this.paint;
        // The hub is drawn last, still in FILL style, so it covers the point where the hands meet;
        // label goes to PaintUtils with a "#" prefix just before it.
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), label, paint);
        canvas.drawCircle((float) centerX, (float) centerY, (float) hubRadius, this.paint);
    }
}
