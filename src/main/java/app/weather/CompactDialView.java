/*
 * Draws a temperature dial: a horizontal midline, a 140-degree arc centred near the left edge with
 * nine ticks and scale labels, a translucent ring whose sweep shows a value, and the temperature
 * and city text bent along small inner arcs. All geometry comes from the width and height given to
 * the constructor. A zero-by-zero size skips paint creation, and onDraw then returns at once.
 * Outside preview, the constructor and refreshDelayed post a WidgetUpdateTask built with this
 * view, while setText and setTypeface change the colour source or font and redraw. The public
 * fields are read afresh on every draw.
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
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.gauge5.WidgetUpdateTask;
import app.gauge2.TouchActionHandler;
import app.util.ThemePrefs;
import app.util.ThemeState;

public final class CompactDialView extends RelativeLayout implements FaceWidget {

    public int centerY;

    /**
     * Sweep in degrees of the value ring, drawn from the zero tick at 360 degrees; the preview
     * sets 7 × 0.7 = 4.9.
     */
    public float arcGap;

    public float endX;

    public float tickStep;

    public double angleRad;

    public float tickStartX;

    public float tickStartY;

    public float spacing;

    public float padding;

    public int tempValue;

    /**
     * Base size unit, width / 35 in integer division: a width of 700 gives 20, so the dial stroke
     * is 10, the text 60 and the ring 80 thick.
     */
    public int unitSize;

    public int width;

    public int height;

    /**
     * Recomputed on each draw as 48 percent of the height, for example 144 for a height of 300.
     */
    public int radius;

    /**
     * One rectangle and one path are reused for every arc in onDraw, so each use sets or resets
     * them first.
     */
    public RectF arcBounds;

    public Path arcPath;

    /**
     * Chooses the scale: "C" in any letter case picks labelsC, and anything else, including the
     * empty default, picks labelsF.
     */
    public String unit;

    public TextPaint textPaint;

    public String city;

    public String tempText;

    /**
     * Nine labels, one per tick; the fifth is blank so no number sits on the zero tick, which lies
     * on the midline's row. Each Fahrenheit label is twice its Celsius counterpart.
     */
    public final String[] labelsC;

    public final String[] labelsF;

    public Typeface typeface;

    public final ThemePrefs listener;

    public Paint linePaint;

    public int centerX;

    /**
     * Colour source passed to PaintUtils.applyColor for every stroke.
     */
    public String label;

    public boolean animating;

    public boolean visible;

    public CompactDialView(Context context, int width, int height, String text, Typeface tf, boolean isPreview, ThemePrefs prefs) {
        super(context);
        this.label = "";
        this.unit = "";
        this.city = "";
        this.tempText = "";
        this.labelsC = new String[]{"-60", "-45", "-30", "-15", " ", "15", "30", "45", "60"};
        this.labelsF = new String[]{"-120", "-90", "-60", "-30", " ", "30", "60", "90", "120"};
        this.typeface = tf;
        this.listener = prefs;
        // A size of exactly zero by zero leaves linePaint null, which onDraw treats as "draw
        // nothing"; a live view still gets its touch listener below.
        if (!(width == 0 && height == 0)) {
            this.width = width;
            this.height = height;
            this.label = text;
            this.unitSize = width / 35;
            this.centerX = width / 9;
            this.centerY = height / 2;
            this.linePaint = new Paint(1);
            this.textPaint = new TextPaint(1);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(-1);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setTextSize((float) (this.unitSize * 3));
            this.arcBounds = new RectF();
            this.arcPath = new Path();
            // Preview fills sample values; otherwise a WidgetUpdateTask for this view is posted to
            // run 350 ms later on a Handler tied to the constructing thread's Looper.
            if (isPreview) {
                this.tempValue = 7;
                this.arcGap = ((float) this.tempValue) * 0.7f;
                this.tempText = "7°C";
                this.city = "New York";
            } else {
                Handler handler = new Handler();
                WidgetUpdateTask task = new WidgetUpdateTask(this, 26);
                boolean active = ThemeState.active;
                handler.postDelayed(task, 350L);
            }
        }
        if (!isPreview) {
            setOnTouchListener(new TouchActionHandler(this, context, width, height, context, 13));
        }
    }

    @Override
    public final void setText(String text) {
        this.label = text;
        // Redraws so the new colour source takes effect.
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * The dial draws no day names, so there is nothing to update.
     */
    @Override
    public final void updateDays() {
    }

    @Override
    public final void refreshDelayed() {
        // Each call queues a fresh task; nothing here cancels a task posted earlier.
        Handler handler = new Handler();
        WidgetUpdateTask task = new WidgetUpdateTask(this, 26);
        boolean active = ThemeState.active;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null only when the constructor was given a zero size.
        if (this.linePaint == null) {
            return;
        }
        this.linePaint.setStrokeWidth(((float) this.unitSize) / 2.0f);
        // The midline and dial strokes take the label colour through a "#" prefix builder; the
        // ring later uses a "#80" prefix builder.
        PaintUtils.applyColor(new StringBuilder("#"), this.label, this.linePaint);
        this.linePaint.setStyle(Paint.Style.STROKE);
        float midY = (float) (this.height / 2);
        canvas.drawLine(0.0f, midY, (float) ((this.width * 90) / 100), midY, this.linePaint);
        int dialRadius = (this.height * 48) / 100;
        this.radius = dialRadius;
        this.arcBounds.set((float) (this.centerX - dialRadius), (float) (this.centerY - dialRadius), (float) (this.centerX + dialRadius), (float) (this.centerY + dialRadius));
        // Starting at 290 and sweeping 140 ends at 430, that is 70 degrees; Android arc angles run
        // clockwise from 3 o'clock, so the arc runs from above the centre to below it on its right
        // side.
        canvas.drawArc(this.arcBounds, 290.0f, 140.0f, false, this.linePaint);
        this.tickStep = 17.5f;
        // tick marks from the outer radius inwards to 85% of it
        float angle = 290.0f;
        // Steps of 17.5 from 290 give nine ticks, 290 through 430; the next angle, 447.5, fails
        // the test, so the outer ticks meet the arc ends.
        while (angle < 445.0f) {
            this.angleRad = (((double) angle) * 3.141592653589793d) / 180.0d;
            this.tickStartX = (float) ShapeMath.cosineOffset(this.angleRad, this.radius, (double) this.centerX);
            this.tickStartY = (float) ShapeMath.sineOffset(this.angleRad, this.radius, (double) this.centerY);
            // Integer percentages: a radius of 144 puts the inner tick end at 122.
            this.endX = (float) ShapeMath.cosineOffset(this.angleRad, (double) ((this.radius * 85) / 100), (double) this.centerX);
            float endY = (float) ShapeMath.sineOffset(this.angleRad, (double) ((this.radius * 85) / 100), (double) this.centerY);
            canvas.drawLine(this.tickStartX, this.tickStartY, this.endX, endY, this.linePaint);
            angle += this.tickStep;
        }
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize((float) (this.unitSize * 3));
        // Integer division: a radius of 144 puts the labels at 100.
        float labelRadius = (float) ((this.radius * 70) / 100);
        this.arcBounds.set(this.centerX - labelRadius, this.centerY - labelRadius, this.centerX + labelRadius, this.centerY + labelRadius);
        int index = 0;
        while (index <= 8) {
            this.arcPath.reset();
            // Each label gets a 10-degree arc starting 5 degrees before its tick, and centred text
            // lands on the tick; for example, index 2 spans 320 to 330 around tick 325.
            this.arcPath.addArc(this.arcBounds, this.tickStep * ((float) index) + 285.0f, 10.0f);
            if ("C".equalsIgnoreCase(this.unit)) {
                canvas.drawTextOnPath(this.labelsC[index], this.arcPath, 0.0f, 0.0f, this.textPaint);
            } else {
                canvas.drawTextOnPath(this.labelsF[index], this.arcPath, 0.0f, 0.0f, this.textPaint);
            }
            index++;
        }
        float ringRadius = (float) ((this.radius * 95) / 100);
        this.arcBounds.set(this.centerX - ringRadius, this.centerY - ringRadius, this.centerX + ringRadius, this.centerY + ringRadius);
        PaintUtils.applyColor(new StringBuilder("#80"), this.label, this.linePaint);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth((float) (this.unitSize * 4));
        // linePaint now carries the translucent colour and a four-unit stroke, which is why the
        // top of onDraw resets width and colour before the next frame's midline.
        canvas.drawArc(this.arcBounds, 360.0f, this.arcGap, false, this.linePaint);
        this.arcPath.reset();
        // Float division here, unlike the integer percentages above: a radius of 144 gives 57.6.
        float textRadius = ((float) (this.radius * 40)) / 100.0f;
        this.arcBounds.set(this.centerX - textRadius, this.centerY - textRadius, this.centerX + textRadius, this.centerY + textRadius);
        // 290 to 330 degrees, up and to the right of the centre.
        this.arcPath.addArc(this.arcBounds, 290.0f, 40.0f);
        this.textPaint.setTextSize((float) (this.unitSize * 3));
        canvas.drawTextOnPath(this.tempText, this.arcPath, 0.0f, (float) ((-this.unitSize) * 2), this.textPaint);
        this.textPaint.setTextSize((float) (this.unitSize * 3));
        // Ellipsizing measures with textPaint, so the size is set first; the shortened result is
        // stored back in city, so later draws start from text that is already truncated.
        this.city = (String) TextUtils.ellipsize(this.city, this.textPaint, ((float) this.width) / 2.0f, TextUtils.TruncateAt.END);
        this.arcPath.reset();
        // The same 40-percent bounds, from 10 to 85 degrees, below and to the right of the centre.
        this.arcPath.addArc(this.arcBounds, 10.0f, 75.0f);
        canvas.drawTextOnPath(this.city, this.arcPath, 0.0f, (float) ((-this.unitSize) * 2), this.textPaint);
        this.arcPath.reset();
    }
}
