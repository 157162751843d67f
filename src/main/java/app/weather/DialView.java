/*
 * Draws a temperature dial: a horizontal midline, a 140-degree arc centred near the left edge with
 * nine ticks and Celsius or Fahrenheit labels, a translucent ring whose sweep shows a value, and
 * the temperature in large type on a straight line through the centre. Sizes come from the
 * constructor's width and height. A zero-by-zero size leaves the paints null, and onDraw then
 * draws nothing. Outside preview, a WidgetUpdateTask built with this view is posted after 350 ms
 * from both the constructor and refreshDelayed, and a TouchActionHandler is attached. setText
 * changes the stroke colour source and setTypeface the font, and each redraws.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.gauge5.WidgetUpdateTask;
import app.gauge2.TouchActionHandler;
import app.util.ThemePrefs;
import app.util.ThemeState;

public final class DialView extends RelativeLayout implements FaceWidget {

    public int currentTemp;

    public float spacing;

    public float padding;

    public boolean animating;

    public boolean visible;

    public int strokeUnit;

    public int width;

    public int height;

    public RectF arcBounds;

    public Path arcPath;

    /**
     * Colour source for the strokes, passed to PaintUtils.applyColor with a "#" prefix builder and
     * then a "#80" one.
     */
    public String label;

    /**
     * "C" in any letter case selects labelsC; the empty default or any other value selects
     * labelsF.
     */
    public String unit;

    public TextPaint textPaint;

    public Typeface typeface;

    public int radius;

    public double angleRad;

    public float startX;

    public float startY;

    public float endX;

    public final String[] labelsF;

    public final String[] labelsC;

    /**
     * Degrees between ticks, set to 17.5 on each draw; nine ticks from 290 to 430 fill the
     * 140-degree arc exactly.
     */
    public float quarterSweep;

    public String tempText;

    public final ThemePrefs listener;

    public Paint linePaint;

    public int centerX;

    public int centerY;

    /**
     * Sweep of the ring from the zero tick at 360 degrees; the preview gives 7 × 0.7 = 4.9.
     */
    public float sweepAngle;

    public DialView(Context context, int width, int height, String text, Typeface tf, boolean isPreview, ThemePrefs prefs) {
        super(context);
        this.label = "";
        this.unit = "";
        this.tempText = "";
        this.labelsC = new String[]{"-60", "-45", "-30", "-15", " ", "15", "30", "45", "60"};
        this.labelsF = new String[]{"-120", "-90", "-60", "-30", " ", "30", "60", "90", "120"};
        this.typeface = tf;
        this.listener = prefs;
        // A zero-by-zero size skips all setup, leaving linePaint null so that onDraw returns
        // early.
        if (!(width == 0 && height == 0)) {
            this.width = width;
            this.height = height;
            this.label = text;
            // width / 35 in integer division: a width of 700 gives 20, hence a 10-pixel dial
            // stroke, scale text of 60 and a ring 80 wide.
            this.strokeUnit = width / 35;
            this.centerX = width / 9;
            this.centerY = height / 2;
            this.linePaint = new Paint(1);
            this.textPaint = new TextPaint(1);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(-1);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setTextSize((float) (this.strokeUnit * 3));
            this.arcBounds = new RectF();
            this.arcPath = new Path();
            // Preview shows sample values; otherwise a WidgetUpdateTask for this view runs after
            // 350 ms on a Handler tied to the constructing thread's Looper.
            if (isPreview) {
                this.currentTemp = 7;
                this.sweepAngle = ((float) this.currentTemp) * 0.7f;
                this.tempText = "7°C";
            } else {
                Handler handler = new Handler();
                WidgetUpdateTask task = new WidgetUpdateTask(this, 22);
                boolean active = ThemeState.active;
                handler.postDelayed(task, 350L);
            }
        }
        if (!isPreview) {
            setOnTouchListener(new TouchActionHandler(this, context, width, height, context, 10));
        }
    }

    @Override
    public final void setText(String text) {
        this.label = text;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * No day names are drawn, so this stays empty.
     */
    @Override
    public final void updateDays() {
    }

    @Override
    public final void refreshDelayed() {
        // Each call queues a new task; earlier ones are not cancelled here.
        Handler handler = new Handler();
        WidgetUpdateTask task = new WidgetUpdateTask(this, 22);
        boolean active = ThemeState.active;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null only when the constructor got a zero size.
        if (this.linePaint == null) {
            return;
        }
        PaintUtils.applyColor(new StringBuilder("#"), this.label, this.linePaint);
        this.linePaint.setStrokeWidth(((float) this.strokeUnit) / 2.0f);
        this.linePaint.setStyle(Paint.Style.STROKE);
        float midY = ((float) this.height) / 2.0f;
        canvas.drawLine(0.0f, midY, ((float) (this.width * 90)) / 100.0f, midY, this.linePaint);
        this.textPaint.setTypeface(this.typeface);
        // 48 percent of the height in integer math, for example 144 for 300, stored in radius for
        // the tick and label radii below.
        int dialRadius = (this.height * 48) / 100;
        this.radius = dialRadius;
        this.arcBounds.set((float) (this.centerX - dialRadius), (float) (this.centerY - dialRadius), (float) (dialRadius + this.centerX), (float) (dialRadius + this.centerY));
        canvas.drawArc(this.arcBounds, 290.0f, 140.0f, false, this.linePaint);
        this.quarterSweep = 17.5f;
        // tick marks from the outer radius inwards to 85% of it
        float angle = 290.0f;
        // Angles run 290, 307.5 … 430, which gives nine ticks; 447.5 ends the loop.
        while (angle < 445.0f) {
            this.angleRad = (((double) angle) * 3.141592653589793d) / 180.0d;
            this.startX = (float) ShapeMath.cosineOffset(this.angleRad, this.radius, (double) this.centerX);
            this.startY = (float) ShapeMath.sineOffset(this.angleRad, this.radius, (double) this.centerY);
            this.endX = (float) ShapeMath.cosineOffset(this.angleRad, (double) ((this.radius * 85) / 100), (double) this.centerX);
            float endY = (float) ShapeMath.sineOffset(this.angleRad, (double) ((this.radius * 85) / 100), (double) this.centerY);
            canvas.drawLine(this.startX, this.startY, this.endX, endY, this.linePaint);
            angle += this.quarterSweep;
        }
        this.textPaint.setTextSize((float) (this.strokeUnit * 3));
        // Float division: a radius of 144 puts the labels at 100.8.
        float labelRadius = ((float) (this.radius * 70)) / 100.0f;
        this.arcBounds.set(this.centerX - labelRadius, this.centerY - labelRadius, labelRadius + this.centerX, labelRadius + this.centerY);
        int index = 0;
        while (index <= 8) {
            this.arcPath.reset();
            // A 10-degree arc starting 5 degrees before each tick, with centred text, places label
            // i on the tick at 290 + 17.5·i; index 4 is the blank at 360.
            this.arcPath.addArc(this.arcBounds, this.quarterSweep * ((float) index) + 285.0f, 10.0f);
            if ("C".equalsIgnoreCase(this.unit)) {
                canvas.drawTextOnPath(this.labelsC[index], this.arcPath, 0.0f, 0.0f, this.textPaint);
            } else {
                canvas.drawTextOnPath(this.labelsF[index], this.arcPath, 0.0f, 0.0f, this.textPaint);
            }
            index++;
        }
        // This changes linePaint's colour and width, so the top of onDraw must set both again
        // before the next frame's midline.
        PaintUtils.applyColor(new StringBuilder("#80"), this.label, this.linePaint);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth((float) (this.strokeUnit * 4));
        float ringRadius = ((float) (this.radius * 95)) / 100.0f;
        this.arcBounds.set(this.centerX - ringRadius, this.centerY - ringRadius, ringRadius + this.centerX, ringRadius + this.centerY);
        // Starts at 360, the horizontal zero tick; a positive sweep runs clockwise toward the
        // positive labels below.
        canvas.drawArc(this.arcBounds, 360.0f, this.sweepAngle, false, this.linePaint);
        // Twice the scale text size.
        this.textPaint.setTextSize((float) (this.strokeUnit * 6));
        this.arcPath.reset();
        // A straight path from the left edge to two thirds of the width along centerY; centred
        // alignment puts the text around one third of the width (233 for 700), and the negative
        // offset lifts it two units above the line.
        this.arcPath.moveTo(0.0f, (float) this.centerY);
        this.arcPath.lineTo(((float) (this.width * 2)) / 3.0f, (float) this.centerY);
        canvas.drawTextOnPath(this.tempText, this.arcPath, 0.0f, (float) ((-this.strokeUnit) * 2), this.textPaint);
    }
}
