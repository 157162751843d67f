/*
 * Draws an arc-style clock: three hands from the centre, a translucent arc swept from twelve to
 * the current second, a bright 6-degree segment on that second, 60 dark marks, two rings, the
 * numerals 12, 3, 6 and 9 and a layered centre cap. The constructor sizes everything from width.
 * onDraw recomputes the radius and reads the hand angles from getSecondsInDegree on each frame.
 * ArcClockTicker supplies the formatters (step 0) and the once-per-second redraw loop (step 1),
 * which stops when onDetachedFromWindow sets the detached flag.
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
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import app.battery.TouchHandler;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class ArcClockView extends RelativeLayout implements ClockFace {
    public double angle;
    public float lineEndX;
    public float lineStartX;
    public float lineStartY;
    public int second;
    public int minute;
    public Date d;
    public DateFormat secondsFt;
    public DateFormat minutsFt;
    public DateFormat hoursFt;
    public float downX;
    public float downY;
    public boolean pressed;
    public boolean dragging;
    public int currentSeconds;
    public float labelX;
    public float[] currentDegrees;
    public ArcClockTicker ticker;
    public Handler handler;
    public int radius;
    public boolean detached = false;
    /**
     * Hand angles in degrees clockwise from twelve: 0 second, 1 minute, 2 hour. Preview seeds
     * them; otherwise getSecondsInDegree overwrites them once the formatters exist.
     */
    public final float[] handsDegrees = new float[3];
    public String colorHex;
    public final Context context;
    public Typeface typeface2;
    public int width;
    public int height;
    public int unit;
    public int doubleUnit;
    public int tripleUnit;
    public int temp;
    public int quadUnit;
    public int handleLength;
    public int majorTickWidth;
    public int centerX;
    public int centerY;
    public Path mPath;
    public RectF boxRF;
    public Paint paint;
    public TextPaint textPaint;

    public ArcClockView(Context context, int width, int height, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        this.colorHex = colorHex;
        this.context = context;
        this.typeface2 = typeface;
        // With width and height both 0, no paint, path or rectangle is created, and onDraw then
        // returns at its textPaint check. Sizes use unit = width / 40: width 800 gives unit 20,
        // doubleUnit 40, tripleUnit 60, temp 80, quadUnit 120, handleLength 160 and majorTickWidth
        // 10.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.unit = width / 40;
            this.doubleUnit = this.unit * 2;
            this.tripleUnit = this.unit * 3;
            this.temp = this.unit * 4;
            this.quadUnit = this.unit * 6;
            this.handleLength = this.unit * 8;
            this.majorTickWidth = this.unit / 2;
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.mPath = new Path();
            this.boxRF = new RectF();
            this.paint = new Paint(1);
            this.textPaint = new TextPaint(1);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setTextSize(this.temp);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(-1);
            this.textPaint.setTypeface(typeface);
            if (preview) {
                float[] fArr = this.handsDegrees;
                fArr[0] = 120.0f;
                fArr[1] = 60.0f;
                fArr[2] = 305.0f;
            } else {
                // Non-preview views get a touch listener, and the formatters arrive half a second
                // later through a step-0 ArcClockTicker. Preview views get neither, so their hands
                // stay on the seeded angles.
                new Handler().postDelayed(new ArcClockTicker(this, 0), 500L);
                setOnTouchListener(new TouchHandler(this, context, width, height, 14));
            }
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
    }

    @Override // app.clock.ClockFace
    public final void scheduleUpdate() {
        // Reposts the step-0 ticker, which rebuilds the three formatters after half a second;
        // refresh does nothing.
        new Handler().postDelayed(new ArcClockTicker(this, 0), 500L);
    }

    /**
     * Returns handsDegrees unchanged while any formatter is null. hoursFt uses hh, so hours run 1
     * to 12, and twelve gives 360 degrees, drawn the same as 0. Example at 12:20:45: second 270,
     * minute 4.5 + 120 = 124.5, hour 10 + 360 = 370.
     */
    public float[] getSecondsInDegree() {
        this.d = Calendar.getInstance().getTime();
        if (this.secondsFt != null && this.minutsFt != null && this.hoursFt != null) {
            this.second = Integer.parseInt(this.secondsFt.format(this.d));
            this.minute = Integer.parseInt(this.minutsFt.format(this.d));
            int hour = Integer.parseInt(this.hoursFt.format(this.d));
            this.handsDegrees[0] = this.second * 6;
            this.handsDegrees[1] = (this.second * 0.1f) + (this.minute * 6);
            this.handsDegrees[2] = (this.minute * 0.5f) + (hour * 30);
        }
        return this.handsDegrees;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        // Each attach builds a new Handler and ticker and runs the ticker at once, starting the
        // per-second redraw loop. detached must be false first, or the ticker returns without
        // posting.
        this.detached = false;
        super.onAttachedToWindow();
        this.handler = new Handler();
        this.ticker = new ArcClockTicker(this, 1);
        this.ticker.run();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.textPaint == null) {
            return;
        }
        this.textPaint.setTypeface(this.typeface2);
        // The radius follows the shorter half-side, less majorTickWidth. An 800 by 800 view with
        // unit 20 gives 400 - 10 = 390, so the hour hand ends at 230, the minute hand at 270 and
        // the second hand at 310 from the centre.
        if (this.height < this.width) {
            this.radius = this.centerY - this.majorTickWidth;
        } else {
            this.radius = this.centerX - this.majorTickWidth;
        }
        this.currentDegrees = getSecondsInDegree();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit);
        this.paint.setColor(-1);
        // Each hand angle is (180 - degrees) converted to radians before the ShapeMath calls, and
        // all three hands start exactly at the centre.
        this.angle = ((180.0f - this.currentDegrees[2]) * 3.141592653589793d) / 180.0d;
        this.lineStartX = this.centerX;
        this.lineStartY = this.centerY;
        this.lineEndX = (float) ShapeMath.sineOffset(this.angle, this.radius - this.handleLength, this.centerX);
        float hourEndY = (float) ShapeMath.cosineOffset(this.angle, this.radius - this.handleLength, this.centerY);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, hourEndY, this.paint);
        this.paint.setColor(-1);
        this.paint.setStrokeWidth(6.0f);
        this.angle = ((180.0f - this.currentDegrees[1]) * 3.141592653589793d) / 180.0d;
        this.lineStartX = this.centerX;
        this.lineStartY = this.centerY;
        this.lineEndX = (float) ShapeMath.sineOffset(this.angle, this.radius - this.quadUnit, this.centerX);
        float minuteEndY = (float) ShapeMath.cosineOffset(this.angle, this.radius - this.quadUnit, this.centerY);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, minuteEndY, this.paint);
        this.paint.setColor(-1);
        this.paint.setStrokeWidth(this.unit);
        this.angle = ((180.0f - this.currentDegrees[0]) * 3.141592653589793d) / 180.0d;
        this.lineStartX = this.centerX;
        this.lineStartY = this.centerY;
        this.lineEndX = (float) ShapeMath.sineOffset(this.angle, this.radius - this.temp, this.centerX);
        float secondEndY = (float) ShapeMath.cosineOffset(this.angle, this.radius - this.temp, this.centerY);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, secondEndY, this.paint);
        this.paint.setColor(Color.parseColor("#99888888"));
        // The progress arc sits on a rectangle inset by doubleUnit. Canvas angles start at three
        // o'clock and grow clockwise, so -90.5 starts just left of twelve, and the sweep of second
        // * 6 reaches the current second, e.g. 90 degrees at second 15. The '#4D' prefix gives an
        // ARGB colour with alpha 0x4D when colorHex has six digits.
        this.boxRF.set(this.doubleUnit, this.doubleUnit, this.width - this.doubleUnit, this.height - this.doubleUnit);
        this.paint.setStrokeWidth(this.tripleUnit);
        PaintUtils.applyColor(new StringBuilder("#4D"), this.colorHex, this.paint);
        canvas.drawArc(this.boxRF, -90.5f, this.currentDegrees[0], false, this.paint);
        // currentSeconds is read from the clock separately. A full-colour 6-degree arc then starts
        // at currentSeconds * 6 - 90 (0 at second 15) and marks the current second.
        this.currentSeconds = Integer.parseInt(android.text.format.DateFormat.format("s", Calendar.getInstance()).toString());
        PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
        canvas.drawArc(this.boxRF, (this.currentSeconds * 6) - 90, 6.0f, false, this.paint);
        // -12303292 is Color.DKGRAY. The loop draws 60 one-degree marks, one every 6 degrees from
        // -90.5 like the progress arc, on top of both arcs.
        this.paint.setColor(-12303292);
        this.boxRF.set(this.doubleUnit, this.doubleUnit, this.width - this.doubleUnit, this.height - this.doubleUnit);
        for (int i = 0; i < 60; i++) {
            canvas.drawArc(this.boxRF, (float) ((i * 6) + (-90.5d)), 1.0f, false, this.paint);
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 4.0f);
        PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
        // Two thin full circles are drawn, inset by majorTickWidth and by temp. The inner
        // rectangle is then reused for the '12' path, an arc from 262 degrees sweeping 15, so the
        // text centres near the top; vOffset temp pushes it inward.
        this.boxRF.set(this.majorTickWidth, this.majorTickWidth, this.width - this.majorTickWidth, this.height - this.majorTickWidth);
        canvas.drawArc(this.boxRF, 0.0f, 360.0f, false, this.paint);
        this.boxRF.set(this.temp, this.temp, this.width - this.temp, this.height - this.temp);
        canvas.drawArc(this.boxRF, 0.0f, 360.0f, false, this.paint);
        this.mPath.reset();
        this.mPath.addArc(this.boxRF, 262.0f, 15.0f);
        canvas.drawTextOnPath("12", this.mPath, 0.0f, this.temp, this.textPaint);
        this.angle = 0.0d;
        // The 6, 3 and 9 labels sit at radius - temp along angles 0, π/2 and 3π/2. They are
        // shifted by unit, tripleUnit and majorTickWidth * 3 so the centred text clears the rings.
        this.labelX = (float) ShapeMath.sineOffset(0.0d, this.radius - this.temp, this.centerX);
        float labelY = (float) ShapeMath.cosineOffset(this.angle, this.radius - this.temp, this.centerY);
        canvas.drawText("6", this.labelX, labelY - this.unit, this.textPaint);
        this.angle = 1.5707963267948966d;
        this.labelX = (float) ShapeMath.sineOffset(1.5707963267948966d, this.radius - this.temp, this.centerX);
        labelY = (float) ShapeMath.cosineOffset(this.angle, this.radius - this.temp, this.centerY);
        canvas.drawText("3", this.labelX - this.tripleUnit, labelY + (this.majorTickWidth * 3), this.textPaint);
        this.angle = 4.71238898038469d;
        this.labelX = (float) ShapeMath.sineOffset(4.71238898038469d, this.radius - this.temp, this.centerX);
        labelY = (float) ShapeMath.cosineOffset(this.angle, this.radius - this.temp, this.centerY);
        canvas.drawText("9", this.labelX + this.tripleUnit, labelY + (this.majorTickWidth * 3), this.textPaint);
        // Centre cap: a black filled disc of radius tripleUnit, a colour dot of radius unit on
        // top, then a colour ring of width majorTickWidth around the disc.
        this.paint.setColor(Color.parseColor("#ff000000"));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX, this.centerY, this.tripleUnit, this.paint);
        PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
        canvas.drawCircle(this.centerX, this.centerY, this.unit, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.majorTickWidth);
        canvas.drawCircle(this.centerX, this.centerY, this.tripleUnit, this.paint);
    }
}
