/*
 * Draws a memory dial as a stack of concentric arcs, a band of short ticks and two centred text
 * lines, all sized from the width passed to the constructor. The constructor derives strokeUnit,
 * the centre and arcRadius once. onDraw then reuses one Paint and one RectF, re-setting the
 * rectangle and stroke width before each drawArc, so each ring's radius is arcRadius minus some
 * multiple of strokeUnit. In preview the view shows fixed text and takes no touches; otherwise it
 * installs a ViewTouchHandler and schedules a WidgetRefreshTask. The setters store a new typeface,
 * colour or label and invalidate so the next onDraw uses it.
 */
package app.gauge4;

import android.animation.ValueAnimator;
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

import com.lw.hitechthemer.launcher.R;

import app.battery.ViewTouchHandler;
import app.paint.PaintUtils;
import app.util.ThemeState;
import app.widget3.WidgetRefreshTask;

public final class ArcGaugeView extends RelativeLayout implements RingGauge {
    /**
     * Base radius for the rings, width / 2 - strokeUnit, e.g. 190 for a width of 400; onDraw
     * subtracts multiples of strokeUnit from it.
     */
    public float arcRadius;
    /**
     * One rectangle shared by every arc; drawArc uses whatever bounds were set last, so a set must
     * come before each draw it is meant for.
     */
    public RectF arcRingRect;
    public final int maxValue;
    public String label = "";
    /**
     * Drawn at mid-height; fixed to "70%" in preview, otherwise left empty by the constructor.
     */
    public String valueText = "";
    public boolean pressed;
    public boolean animating;
    public ValueAnimator animator;
    public int displayValue;
    public long endTime;
    public Paint paint;
    public float progress;
    public long startTime;
    public final Context context;
    public final float height;
    public Typeface typeface;
    public final float width;
    /**
     * Hex digits without the leading '#', which is prepended before Color.parseColor, so they must
     * form a 6- or 8-digit hex colour or parsing throws IllegalArgumentException.
     */
    public String colorHex;
    public float margin;
    public float padding;
    /**
     * One fortieth of the width, the unit behind every radius, stroke width and text size; width
     * 400 gives 10.
     */
    public float strokeUnit;
    public float centerX;
    public float centerY;

    /**
     * width and height are pixel sizes and strHex is hex digits without '#'; preview picks fixed
     * sample text instead of scheduling a refresh and installing touch handling.
     */
    public ArcGaugeView(float width, float height, Context context, Typeface typeface, String strHex, boolean preview) {
        super(context);
        this.maxValue = 1000;
        this.label = "";
        this.valueText = "";
        this.context = context;

        this.width = width;
        this.height = height;
        this.colorHex = strHex;
        this.typeface = typeface;
        this.strokeUnit = width / 40.0f;
        this.arcRadius = this.centerX - this.strokeUnit;
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        // Radius of the initial ring bounds, width / 2 - 5 units, e.g. 200 - 50 = 150 for width
        // 400; onDraw replaces these bounds before drawing.
        float innerRadius = this.centerX - (5.0f * this.strokeUnit);
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(7.0f * this.strokeUnit);
        this.strokeUnit = width / 40.0f;
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        this.arcRadius = this.centerX - this.strokeUnit;
        this.arcRingRect = new RectF();
        this.paint = new Paint(1);
        // An invalid strHex makes Color.parseColor throw, so a bad colour fails construction.
        this.paint.setColor(Color.parseColor("#" + strHex));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeUnit / 4.0f);
        this.textPaint = new TextPaint(1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(this.strokeUnit * 4.0f);
        this.textPaint.setTypeface(typeface);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setStrokeWidth(this.strokeUnit / 2.0f);
        this.textPaint.setColor(Color.parseColor("#" + strHex));
        this.textPath = new Path();
        this.arcRingRect = new RectF();
        this.arcRingRect.set(this.centerX - innerRadius, this.centerY - innerRadius, this.centerX + innerRadius, this.centerY + innerRadius);
        // The resource string is the default; preview swaps in the label of the "MEMORY" entry in
        // ThemeState.keyboardCache.
        this.label = context.getResources().getString(R.string.memory);
        if (preview) {
            this.label = ThemeState.keyboardCache.get("MEMORY").label;
            this.valueText = "70%";
        } else {
            startAnimation();
        }
        if (!preview) {
            setOnTouchListener(new ViewTouchHandler(this, context, width, height, context, 11));
        }
    }

    @Override
    public final void startAnimation() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the UI thread; the task runs there 350 ms later.
        Handler handler = new Handler();
        WidgetRefreshTask refreshTask = new WidgetRefreshTask(this, 26);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(refreshTask, 350L);
    }

    public final TextPaint textPaint;
    public final Path textPath;

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        // The colour is rebuilt from colorHex on every frame, so a setColor call shows on the next
        // draw.
        this.paint.setColor(Color.parseColor(PaintUtils.colorBuilder(this.paint, this.strokeUnit / 4.0f, "#").append(this.colorHex).toString()));
        this.paint.setStrokeWidth(this.strokeUnit / 3.0f);
        this.arcRingRect.set(this.centerX - (this.arcRadius - (4.0f * this.strokeUnit)), this.centerY - (this.arcRadius - (4.0f * this.strokeUnit)), this.centerX + (this.arcRadius - (4.0f * this.strokeUnit)), this.centerY + (this.arcRadius - (4.0f * this.strokeUnit)));
        // The tick band uses these bounds: radius arcRadius - 7 units, 120 for width 400.
        this.arcRingRect.set(this.centerX - (this.arcRadius - (7.0f * this.strokeUnit)), this.centerY - (this.arcRadius - (7.0f * this.strokeUnit)), this.centerX + (this.arcRadius - (7.0f * this.strokeUnit)), this.centerY + (this.arcRadius - (7.0f * this.strokeUnit)));
        this.paint.setStrokeWidth(this.strokeUnit * 2.0f);
        // 21 ticks at 150, 155, ... 250 degrees, each 3 degrees long and 2 units thick; Canvas
        // angles start at 3 o'clock and grow clockwise, so the band climbs from lower left past 9
        // o'clock to 253 degrees.
        for (int i = 150; i <= 250; i += 5) {
            canvas.drawArc(this.arcRingRect, i, 3.0f, false, this.paint);
        }
        this.paint.setStrokeWidth(this.strokeUnit / 3.0f);
        this.arcRingRect.set(this.centerX - (this.arcRadius - (8.0f * this.strokeUnit)), this.centerY - (this.arcRadius - (8.0f * this.strokeUnit)), this.centerX + (this.arcRadius - (8.0f * this.strokeUnit)), this.centerY + (this.arcRadius - (8.0f * this.strokeUnit)));
        this.paint.setStrokeWidth((3.0f * this.strokeUnit) / 4.0f);
        this.arcRingRect.set(this.centerX - ((this.strokeUnit / 4.0f) + (this.arcRadius - (8.0f * this.strokeUnit))), this.centerY - ((this.strokeUnit / 4.0f) + (this.arcRadius - (8.0f * this.strokeUnit))), this.centerX + ((this.strokeUnit / 4.0f) + (this.arcRadius - (8.0f * this.strokeUnit))), this.centerY + ((this.strokeUnit / 4.0f) + (this.arcRadius - (8.0f * this.strokeUnit))));
        this.paint.setStrokeWidth(this.strokeUnit / 4.0f);
        // A 255-degree sweep from 255 degrees ends at 510, that is 150 degrees, so this ring
        // covers everything except the 150 to 255 gap that the tick band fills.
        this.arcRingRect.set(this.centerX - (this.arcRadius - (7.0f * this.strokeUnit)), this.centerY - (this.arcRadius - (7.0f * this.strokeUnit)), this.centerX + (this.arcRadius - (7.0f * this.strokeUnit)), this.centerY + (this.arcRadius - (7.0f * this.strokeUnit)));
        canvas.drawArc(this.arcRingRect, 255.0f, 255.0f, false, this.paint);
        this.paint.setStrokeWidth((3.0f * this.strokeUnit) / 4.0f);
        // A second ring with the same sweep, 0.75 units thick, at radius arcRadius - 6.2 units
        // (128 for width 400).
        this.arcRingRect.set(this.centerX - ((this.arcRadius - (6.0f * this.strokeUnit)) - (this.strokeUnit / 5.0f)), this.centerY - ((this.arcRadius - (6.0f * this.strokeUnit)) - (this.strokeUnit / 5.0f)), this.centerX + ((this.arcRadius - (6.0f * this.strokeUnit)) - (this.strokeUnit / 5.0f)), this.centerY + ((this.arcRadius - (6.0f * this.strokeUnit)) - (this.strokeUnit / 5.0f)));
        canvas.drawArc(this.arcRingRect, 255.0f, 255.0f, false, this.paint);
        this.paint.setStrokeWidth((3.0f * this.strokeUnit) / 2.0f);
        // A 1.5-unit accent at radius arcRadius - 5.67 units (about 133 for width 400), spanning
        // 125 to 150 degrees, just before the tick band begins.
        this.arcRingRect.set(this.centerX - ((this.strokeUnit / 3.0f) + (this.arcRadius - (6.0f * this.strokeUnit))), this.centerY - ((this.strokeUnit / 3.0f) + (this.arcRadius - (6.0f * this.strokeUnit))), this.centerX + ((this.strokeUnit / 3.0f) + (this.arcRadius - (6.0f * this.strokeUnit))), this.centerY + ((this.strokeUnit / 3.0f) + (this.arcRadius - (6.0f * this.strokeUnit))));
        canvas.drawArc(this.arcRingRect, 125.0f, 25.0f, false, this.paint);
        this.paint.setStrokeWidth(this.strokeUnit / 5.0f);
        // A thin full circle at arcRadius - 8.75 units, 102.5 for width 400.
        this.arcRingRect.set(this.centerX - ((this.arcRadius - (8.0f * this.strokeUnit)) - ((3.0f * this.strokeUnit) / 4.0f)), this.centerY - ((this.arcRadius - (8.0f * this.strokeUnit)) - ((3.0f * this.strokeUnit) / 4.0f)), this.centerX + ((this.arcRadius - (8.0f * this.strokeUnit)) - ((3.0f * this.strokeUnit) / 4.0f)), this.centerY + ((this.arcRadius - (8.0f * this.strokeUnit)) - ((3.0f * this.strokeUnit) / 4.0f)));
        canvas.drawArc(this.arcRingRect, 0.0f, 360.0f, false, this.paint);
        this.paint.setStrokeWidth(this.strokeUnit * 2.0f);
        this.arcRingRect.set(this.centerX - ((this.arcRadius - (10.0f * this.strokeUnit)) - (this.strokeUnit / 4.0f)), this.centerY - ((this.arcRadius - (10.0f * this.strokeUnit)) - (this.strokeUnit / 4.0f)), this.centerX + ((this.arcRadius - (10.0f * this.strokeUnit)) - (this.strokeUnit / 4.0f)), this.centerY + ((this.arcRadius - (10.0f * this.strokeUnit)) - (this.strokeUnit / 4.0f)));
        this.paint.setStrokeWidth(this.strokeUnit * 2.0f);
        // Four 2-unit segments on one ring of radius arcRadius - 10.25 units (87.5 for width 400),
        // covering 40-70, 150-200, 250-290 and 320-350 degrees.
        this.arcRingRect.set(this.centerX - ((this.arcRadius - (10.0f * this.strokeUnit)) - (this.strokeUnit / 4.0f)), this.centerY - ((this.arcRadius - (10.0f * this.strokeUnit)) - (this.strokeUnit / 4.0f)), this.centerX + ((this.arcRadius - (10.0f * this.strokeUnit)) - (this.strokeUnit / 4.0f)), this.centerY + ((this.arcRadius - (10.0f * this.strokeUnit)) - (this.strokeUnit / 4.0f)));
        canvas.drawArc(this.arcRingRect, 40.0f, 30.0f, false, this.paint);
        canvas.drawArc(this.arcRingRect, 150.0f, 50.0f, false, this.paint);
        canvas.drawArc(this.arcRingRect, 250.0f, 40.0f, false, this.paint);
        canvas.drawArc(this.arcRingRect, 320.0f, 30.0f, false, this.paint);
        this.paint.setStrokeWidth(this.strokeUnit / 2.0f);
        this.arcRingRect.set(this.centerX - (this.arcRadius - (13.0f * this.strokeUnit)), this.centerY - (this.arcRadius - (13.0f * this.strokeUnit)), this.centerX + (this.arcRadius - (13.0f * this.strokeUnit)), this.centerY + (this.arcRadius - (13.0f * this.strokeUnit)));
        // A 360-degree sweep closes wherever it starts, giving the innermost full circle at
        // arcRadius - 13 units, 60 for width 400.
        canvas.drawArc(this.arcRingRect, 150.0f, 360.0f, false, this.paint);
        this.textPaint.setTypeface(this.typeface);
        this.textPath.reset();
        // The path spans the full width, so CENTER alignment puts the text at width / 2; the
        // vertical offset drops the baseline one unit below mid-height.
        this.textPath.moveTo(0.0f, this.height / 2.0f);
        this.textPath.lineTo(this.width, this.height / 2.0f);
        // -1 is opaque white, replacing the constructor's text colour for both lines.
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(3.0f * this.strokeUnit);
        canvas.drawTextOnPath(this.valueText, this.textPath, 0.0f, this.strokeUnit, this.textPaint);
        this.textPath.reset();
        // The label runs on a path at 90 % of the height, pushed down a further 2 units.
        this.textPath.moveTo(0.0f, (this.height * 9.0f) / 10.0f);
        this.textPath.lineTo(this.width, (this.height * 9.0f) / 10.0f);
        canvas.drawTextOnPath(this.label, this.textPath, 0.0f, this.strokeUnit * 2.0f, this.textPaint);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setColor(String hex) {
        // The string is only parsed on the next onDraw, so invalid hex fails there rather than
        // here.
        this.colorHex = hex;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        // Puts back the resource string, replacing any label set from the theme cache.
        this.label = this.context.getResources().getString(R.string.memory);
        invalidate();
    }
}
