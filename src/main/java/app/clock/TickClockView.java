/*
 * Shows the time as three concentric progress rings, hours outside, minutes in the middle and
 * seconds inside, with a two-line text label below the center. getSecondsInDegree supplies the
 * progress sweeps once the three formatters are set. The highlighted slot on each ring comes from
 * a separate Calendar read in onDraw. The constructor and scheduleTick post ClockTicker tasks
 * after 350 ms, onAttachedToWindow runs one with action 2 after creating the handler, and detached
 * is set when the view leaves its window. Preview mode uses fixed angles and a fixed label.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.TouchHandler2;
import app.paint.PaintUtils;
import app.util.ThemeState;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TickClockView extends RelativeLayout implements ClockFace {
    public boolean detached;
    public String colorHex;
    public Calendar calendar;
    public String timeText;
    public int width;
    public int height;
    public int strokeUnit;
    public int radius;
    public int centerX;
    public int centerY;
    public Paint paint;
    public RectF bounds;
    public TextPaint textPaint;
    public Path path;
    public String labelStart;
    public String labelEnd;
    public String ampm;
    public Typeface typeface;
    public int hourHandLength;
    public int textOffset;
    public int textY;
    public int second;
    public int secondValue;
    public int minute;
    public int minuteValue;
    public int hour;
    public Handler handler;
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;
    public final float[] angleCache;
    public Date now;
    public float[] handAngles;
    public float offsetX;
    public float offsetY;
    public boolean drawn;
    public ClockTicker tickTask;
    public boolean visible;

    public final Context context;

    public TickClockView(Context context, int width, int height, Typeface typeface, String colorHex, boolean showingPreview) {
        super(context);
        this.angleCache = new float[3];
        this.detached = false;
        this.labelStart = "";
        this.ampm = "";
        this.labelEnd = "";
        this.colorHex = colorHex;
        this.context = context;

        // This runs before any formatter exists, so it only records now and returns the
        // zero-filled cache.
        handAngles = getSecondsInDegree();
        this.typeface = typeface;
        // A zero width or height skips all setup, leaving paint, bounds, textPaint and path null
        // for onDraw.
        if (width == 0 || height == 0) {

        } else {
            this.width = width;
            this.height = height;
            // Example for 800 x 600: strokeUnit 20 and center (400, 300). radius is 300 - 10 =
            // 290, taken from the shorter side. hourHandLength is 200, textOffset 100 and textY
            // 300.
            strokeUnit = width / 40;

            if (height < width) {
                radius = height / 2 - strokeUnit / 2;
            } else {
                radius = width / 2 - strokeUnit / 2;
            }

            centerX = width / 2;
            centerY = height / 2;
            hourHandLength = height / 3;
            textOffset = height / 6;
            textY = centerY;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            bounds = new RectF();
            if (showingPreview) {
                // Preview values: seconds ring 120°, minutes 60° and hours 305°, with the label
                // "09 : 15" over "am".
                angleCache[0] = 60.0f * 2;
                angleCache[1] = 60.0f + 0.0f;
                angleCache[2] = 30.0f * 10 + 0.0f + 5.0f;
                labelStart = "09";
                labelEnd = "15";
                ampm = "AM";
            } else {
                boolean previewing = ThemeState.showingPreview;
                new Handler().postDelayed(new ClockTicker(this, 0), 350L);
                scheduleTick();
            }
        }
        // In non-preview mode the touch listener is installed even when the size was zero.
        if (!showingPreview) {
            setOnTouchListener(new TouchHandler2(this, context, width, height, context, 21));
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
        scheduleTick();
    }

    @Override
    public final void scheduleUpdate() {
        scheduleTick();
    }

    public final void scheduleTick() {
        boolean previewing = ThemeState.showingPreview;
        new Handler().postDelayed(new ClockTicker(this, 1), 350L);
    }

    /**
     * Uses the same mapping as the dial views. At 9:45:10 it gives 60°, 270 + 1 = 271° and 270 +
     * 22.5 = 292.5°. If a formatter is missing, the cache is returned as is.
     */
    public float[] getSecondsInDegree() {
        now = Calendar.getInstance().getTime();
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            secondValue = Integer.parseInt(secondFormat.format(now));
            minuteValue = Integer.parseInt(minuteFormat.format(now));
            hour = Integer.parseInt(hourFormat.format(now));
            angleCache[0] = (float) secondValue * 6.0f;
            angleCache[1] = 6.0f * (float) this.minuteValue + 0.1f * (float) this.secondValue;
            angleCache[2] = 30.0f * (float) this.hour + 0.5f * (float) this.minuteValue;
        }
        return angleCache;
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        // handler and tickTask are assigned before run(), so both fields are set when the task
        // executes.
        handler = new Handler();
        tickTask = new ClockTicker(this, 2);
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

        paint.setStrokeWidth(4.0f * (float) this.strokeUnit);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#4D"), colorHex, paint);
        // Outer ring: a translucent (alpha 0x4D) full circle inset by 2 × strokeUnit, then an
        // opaque arc from -90° (12 o'clock) sweeping the hour angle. % 360 wraps the 360°-plus
        // sweep of hour 12 back to 0.5° per minute.
        bounds.set((float) (this.strokeUnit * 2), (float) (this.strokeUnit * 2),
                (float) (this.width - this.strokeUnit * 2),
                (float) (this.height - this.strokeUnit * 2));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawArc(bounds, -90.0f, handAngles[2] % 360.0f, false, paint);

        // Highlights the current hour's 30° slot in white: hour 3 starts at 0°, the 3-to-4 slot,
        // and hour 12 starts at 270°, the slot just right of the top. Dark gray 1° ticks then mark
        // the 12 slot edges, offset by half a degree to center on them.
        hour = Integer.parseInt(android.text.format.DateFormat.format("h", Calendar.getInstance()).toString());
        paint.setColor(-1);
        canvas.drawArc(bounds, (float) ((hour * 30) + -90), 30.0f, false, paint);
        paint.setColor(-12303292);
        for (int tick = 0; tick < 12; tick++) {
            canvas.drawArc(bounds, (float) ((tick * 30) + -90.5d), 1.0f, false, paint);
        }
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, paint);
        // The track uses a 6 px stroke, then the minute progress arc uses strokeUnit, on bounds
        // inset by 6 × strokeUnit.
        paint.setStrokeWidth(6.0f);
        PaintUtils.appendAndSetColor(new StringBuilder("#4D"), colorHex, paint);
        bounds.set((float) (this.strokeUnit * 6), (float) (this.strokeUnit * 6),
                (float) (this.width - this.strokeUnit * 6),
                (float) (this.height - this.strokeUnit * 6));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(this.strokeUnit);
        canvas.drawArc(bounds, -90.5f, handAngles[1], false, paint);

        // A white 6° slot marks the current minute; for example, minute 15 starts at 0°. 60 gray
        // ticks follow, one per minute.
        minute = Integer.parseInt(android.text.format.DateFormat.format("m", Calendar.getInstance()).toString());
        paint.setColor(-1);
        canvas.drawArc(bounds, (float) ((minute * 6) + -90), 6.0f, false, paint);
        paint.setColor(-12303292);
        for (int tick = 0; tick < 60; tick++) {
            canvas.drawArc(bounds, (float) ((tick * 6) + -90.5d), 1.0f, false, paint);
        }
        paint.setColor(-1);
        paint.setStrokeWidth(this.strokeUnit);
        PaintUtils.appendAndSetColor(new StringBuilder("#4D"), colorHex, paint);
        // The inner seconds ring, inset by 8 × strokeUnit, follows the same pattern: track,
        // progress sweep, white slot for the current second, then 60 ticks.
        bounds.set((float) (this.strokeUnit * 8), (float) (this.strokeUnit * 8),
                (float) (this.width - this.strokeUnit * 8),
                (float) (this.height - this.strokeUnit * 8));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawArc(bounds, -90.5f, handAngles[0], false, paint);

        second = Integer.parseInt(android.text.format.DateFormat.format("s", Calendar.getInstance()).toString());
        paint.setColor(-1);
        canvas.drawArc(bounds, (float) ((second * 6) + -90), 6.0f, false, paint);
        paint.setColor(-12303292);
        bounds.set((float) (this.strokeUnit * 8), (float) (this.strokeUnit * 8),
                (float) (this.width - this.strokeUnit * 8),
                (float) (this.height - this.strokeUnit * 8));
        for (int tick = 0; tick < 60; tick++) {
            canvas.drawArc(bounds, (float) ((tick * 6) + -90.5d), 1.0f, false, paint);
        }
        paint.setStrokeWidth(this.strokeUnit / 3.0f);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, paint);
        // A thin rim just outside radius, with width strokeUnit / 3.
        canvas.drawCircle(centerX, centerY, ((float) radius) + (this.strokeUnit / 3.0f), paint);

        textPaint.setColor(-1);
        textPaint.setTextSize(this.strokeUnit * 6);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text sits on horizontal full-width paths with centered alignment, so it centers at width
        // / 2, drawn at 6 × and then 4 × strokeUnit. In the 800 x 600 example the large line sits
        // at y 300 and the am/pm line at y 400.
        path.reset();
        path.moveTo(0.0f, hourHandLength + textOffset);
        path.lineTo(width, hourHandLength + textOffset);
        canvas.drawTextOnPath(labelStart + " : " + labelEnd, path, 0.0f, 0.0f, textPaint);
        textPaint.setTextSize(this.strokeUnit * 4);
        path.reset();
        path.moveTo(0.0f, textY + textOffset);
        path.lineTo(width, textY + textOffset);
        canvas.drawTextOnPath(ampm.toLowerCase(), path, 0.0f, 0.0f, textPaint);
    }
}
