/*
 * Draws a temperature dial: a vertical stem broken by a small ring, a three-quarter ring around a
 * filled centre disc, and a half-ring scale below it whose highlighted part of arcSweep degrees
 * marks the reading, with tick marks, nine scale labels in Celsius or Fahrenheit steps and the
 * temperature text in the middle. All geometry is derived from width and height, partly in the
 * constructor and partly in onDraw. Every element shares one Paint, and each drawing step sets the
 * style, stroke width, color or alignment it needs before it draws. Outside builder mode the
 * constructor posts a WidgetUpdateTask after 350 ms and installs a touch handler. setText,
 * setTypeface and refreshDelayed change state and then request a redraw or queue another delayed
 * task.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gauge2.TouchActionHandler;
import app.gauge5.WidgetUpdateTask;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

public final class CompassView extends RelativeLayout implements FaceWidget {
    /**
     * Scratch values for the label sequence in onDraw: each label writes its angle in radians and
     * the vertical position derived from it, so after a draw both hold the last label's values.
     */
    public double angle;
    public double labelY;
    public final Paint paint;
    public final int width;
    public final int height;
    /**
     * Color string that onDraw always pairs with a prefix such as "#", "#80", "#4D" or "#A6"
     * before it reaches the paint.
     */
    public String colorHex;
    public Typeface typeface;
    public String temperatureText;
    /**
     * Only compared with "F", ignoring case, to pick the Fahrenheit label set; the empty default
     * and any other value select the Celsius labels.
     */
    public String unit;
    /**
     * Sweep in degrees of the highlighted part of the scale arc, drawn from the bottom of the ring
     * in the counter-clockwise direction.
     */
    public float arcSweep;
    public boolean animating;
    public float progress;
    public float ratio;
    public boolean reversed;
    public int labelRadius;
    /**
     * Reused by onDraw for three radii in turn: the three-quarter ring, the scale arc, then the
     * circle the labels sit on.
     */
    public int ringRadius;
    /**
     * One thirtieth of the width and the base step for label offsets; for a width of 780 it is 26,
     * which gives paddingAmount 6 and halfUnit 13 by integer division.
     */
    public final int untouchableMagicNumber;
    public final int paddingAmount;
    public final int centerX;
    /**
     * Sits below the vertical middle by a seventh of the width, so the centre disc of radius
     * width/7 has its top at height/2, where the lower stem segment ends.
     */
    public final int centerY;
    public final int halfUnit;
    /**
     * Single bounds rectangle that every arc call resets and reuses.
     */
    public final RectF rectF;
    public final Path linePath;
    public final ThemePrefs weatherData;

    public CompassView(Context context, int width, int height, String colorHex, Typeface typeface, boolean isBuilderMode, ThemePrefs weatherData) {
        super(context);
        this.unit = "";
        this.temperatureText = "";
        this.weatherData = weatherData;
        this.colorHex = colorHex;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.untouchableMagicNumber = width / 30;
        this.paddingAmount = this.untouchableMagicNumber / 4;
        this.centerX = width / 2;
        this.centerY = width / 7 + height / 2;
        this.halfUnit = this.untouchableMagicNumber / 2;
        this.rectF = new RectF();
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.linePath = new Path();
        // Builder mode shows fixed sample values and neither schedules updates nor accepts
        // touches; otherwise a Handler on the constructing thread's looper runs a WidgetUpdateTask
        // built with this view and 10 after 350 ms.
        if (isBuilderMode) {
            this.temperatureText = "7\u00b0C";
            this.arcSweep = 30.0f;
        } else {
            Handler mHandler = new Handler();
            final WidgetUpdateTask task = new WidgetUpdateTask(this, 10);
            boolean preview = ThemeState.showingPreview;
            mHandler.postDelayed(task, 350L);
        }
        if (!isBuilderMode) {
            this.setOnTouchListener(new TouchActionHandler(this, context, width, height, context, 4));
        }
    }

    @Override
    public final void setText(final String colorHex) {
        // The argument replaces the color string, not any displayed text; invalidate only
        // schedules onDraw, so the new color appears on the next frame.
        this.colorHex = colorHex;
        this.invalidate();
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void updateDays() {
    }

    @Override
    public final void refreshDelayed() {
        // Repeats the constructor's scheduling, so each call queues one more task 350 ms later.
        Handler mHandler = new Handler();
        final WidgetUpdateTask task = new WidgetUpdateTask(this, 10);
        boolean preview = ThemeState.showingPreview;
        mHandler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Stem along x = width/2 in two segments; the gap between height/4 - width/11 and height/4
        // + width/11 is exactly the bounds of the small ring drawn next, so the segments end at
        // that ring.
        this.paint.setStrokeWidth((float)this.paddingAmount);
        PaintUtils.appendColor(PaintUtils.styleColorBuilder(this.paint, Paint.Style.STROKE, "#"), this.colorHex, this.paint);
        final Canvas verticalCanvas = canvas;
        final float startX = this.width / 2.0f;
        final float startY = 0.0f;
        final float endX = this.width / 2.0f;
        final float endY = this.height / 4.0f - this.width / 11.0f;
        final Paint paint2 = this.paint;
        verticalCanvas.drawLine(startX, startY, endX, endY, paint2);
        final Canvas verticalCanvas2 = canvas;
        final float startX2 = this.width / 2.0f;
        final float startY2 = this.height / 4.0f + this.width / 11.0f;
        final float endX2 = this.width / 2.0f;
        final float endY2 = this.height / 2.0f;
        final Paint paint3 = this.paint;
        verticalCanvas2.drawLine(startX2, startY2, endX2, endY2, paint3);
        // Small ring centred at (width/2, height/4) with radius width/11, drawn first with a fixed
        // color int and then again with the "#80"-prefixed color; if colorHex has six hex digits
        // the prefix acts as alpha 0x80, about half, so the tint blends over that base.
        this.paint.setStrokeWidth(this.width / 20.0f);
        final RectF rectF = this.rectF;
        final float arcBoundLeft = this.width / 2.0f - this.width / 11.0f;
        final float arcBoundTop = this.height / 4.0f - this.width / 11.0f;
        final float arcBoundRight = this.width / 2.0f + this.width / 11.0f;
        final float arcBoundBottom = this.height / 4.0f + this.width / 11.0f;
        rectF.set(arcBoundLeft, arcBoundTop, arcBoundRight, arcBoundBottom);
        this.paint.setColor(-16777216);
        canvas.drawArc(rectF, 0.0f, 360.0f, false, this.paint);
        PaintUtils.appendColor(new StringBuilder("#80"), this.colorHex, this.paint);
        canvas.drawArc(rectF, 0.0f, 360.0f, false, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // Three-quarter ring around the centre disc: radius width/7 + width/26, 141 for a width of
        // 780, starting at -90°, the top, and sweeping 270° clockwise, which leaves the upper-left
        // quarter open.
        this.paint.setStrokeWidth(this.width / 13.0f);
        final int radius = this.width / 7 + this.width / 26;
        this.ringRadius = radius;
        final int centerX = this.centerX;
        final int centerY = this.centerY;
        final RectF rectF2 = this.rectF;
        rectF2.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        this.paint.setColor(-16777216);
        canvas.drawArc(rectF2, -90.0f, 270.0f, false, this.paint);
        PaintUtils.appendColor(new StringBuilder("#80"), this.colorHex, this.paint);
        canvas.drawArc(rectF2, -90.0f, 270.0f, false, this.paint);
        // Centre disc on the same centre as centerY but computed in float: an outline with stroke
        // paddingAmount, then a fill of the same circle with the "#4D" prefix.
        PaintUtils.appendColor(PaintUtils.strokeColorBuilder(this.paint, this.paddingAmount, "#"), this.colorHex, this.paint);
        canvas.drawCircle(this.width / 2.0f, this.height / 2.0f + this.width / 7.0f, this.width / 7.0f, this.paint);
        PaintUtils.appendColor(PaintUtils.styleColorBuilder(this.paint, Paint.Style.FILL, "#4D"), this.colorHex, this.paint);
        canvas.drawCircle(this.width / 2.0f, this.height / 2.0f + this.width / 7.0f, this.width / 7.0f, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // Scale arc with stroke width/10 at radius width/2 - width/9 - width/20, 265 for a width
        // of 780, so the band spans roughly 226 to 304; angles 0° to 180° run clockwise from the
        // right through the bottom to the left.
        this.paint.setStrokeWidth(this.width / 10.0f);
        final int arcInnerRadius = this.width / 2 - this.width / 9 - this.width / 20;
        this.ringRadius = arcInnerRadius;
        final RectF rectF3 = this.rectF;
        final int innerLeft = centerX - arcInnerRadius;
        final int innerTop = centerY - arcInnerRadius;
        final int innerRight = centerX + arcInnerRadius;
        final int innerBottom = centerY + arcInnerRadius;
        rectF3.set((float)innerLeft, (float)innerTop, (float)innerRight, (float)innerBottom);
        this.paint.setColor(-16777216);
        canvas.drawArc(rectF3, 0.0f, 180.0f, false, this.paint);
        PaintUtils.appendColor(new StringBuilder("#4D"), this.colorHex, this.paint);
        canvas.drawArc(rectF3, 0.0f, 180.0f, false, this.paint);
        // The reading starts at 90°, the bottom, and the negative sweep runs counter-clockwise
        // toward 0° on the right; with ticks 22.5° apart, arcSweep 45 ends on the 45° tick, the
        // angle π/4 that carries the "30" or "80" label.
        PaintUtils.appendColor(PaintUtils.styleColorBuilder(this.paint, Paint.Style.STROKE, "#A6"), this.colorHex, this.paint);
        canvas.drawArc(rectF3, 90.0f, -this.arcSweep, false, this.paint);
        // Tick marks every 22.5 degrees along the lower half of the ring.
        this.paint.setColor(-1);
        // Nine ticks, i from 0 to 8, each 1° wide, covering 0° to 180° inclusive at the same
        // angles as the nine labels below.
        int i = 0;
        while (i < 9) {
            canvas.drawArc(rectF3, (float)(i * 22.5), 1.0f, false, this.paint);
            ++i;
        }
        final Typeface currentTypeface = this.typeface;
        this.paint.setTypeface(currentTypeface);
        this.paint.setTextSize(this.width / 20.0f);
        this.paint.setStrokeWidth((float)this.paddingAmount);
        // The label radius is the scale radius plus width/20, half the arc's stroke, so labels
        // start at the band's outer edge: 304 for a width of 780.
        this.ringRadius = this.width / 2 - this.width / 9;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
        final Paint paint10 = this.paint;
        final Paint.Align textAlignment = Paint.Align.LEFT;
        paint10.setTextAlign(textAlignment);
        // Each label is drawn on a short horizontal path through the point ShapeMath derives from
        // its angle, ringRadius and the centre; labels on the right start the path at that point,
        // labels on the left start it up to width/10 before it, and hOffset and vOffset then shift
        // the text along and below the path.
        final int step = this.untouchableMagicNumber;
        // π/2, 90°: the zero label, the same in both units.
        this.angle = 1.5707963267948966;
        final double angle0 = this.angle;
        final double labelY = ShapeMath.sineOffset(angle0, this.ringRadius, centerY);
        this.labelY = labelY;
        final Path linePath = this.linePath;
        linePath.reset();
        // The int casts truncate each label position to whole pixels before it is used.
        linePath.moveTo(centerX - this.width / 20.0f, (float)(int) this.labelY);
        linePath.lineTo(this.width / 20.0f + centerX, (float)(int) this.labelY);
        canvas.drawTextOnPath("0", linePath, (float)step, (float)(step * 2), this.paint);
        // 3π/8, 67.5°: one step from zero, 15 in Celsius or 40 in Fahrenheit.
        this.angle = 1.1780972450961724;
        final double angle2 = this.angle;
        final double labelX = ShapeMath.cosineOffset(angle2, this.ringRadius, centerX);
        final double labelY2 = ShapeMath.sineOffset(this.angle, this.ringRadius, centerY);
        this.labelY = labelY2;
        linePath.reset();
        linePath.moveTo((int) labelX - this.width / 13.0f, (float)(int) this.labelY);
        linePath.lineTo((float)((int) labelX + step * 2), (float)(int) this.labelY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("40", linePath, (float)(this.paddingAmount + step * 2), (float)(step * 2), this.paint);
        }
        else {
            canvas.drawTextOnPath("15", linePath, (float)(this.paddingAmount + step * 2), (float)(step * 2), this.paint);
        }
        this.angle = 0.7853981633974483;
        final double angle3 = this.angle;
        final double labelX2 = ShapeMath.cosineOffset(angle3, this.ringRadius, centerX);
        final double labelY3 = ShapeMath.sineOffset(this.angle, this.ringRadius, centerY);
        this.labelY = labelY3;
        linePath.reset();
        linePath.moveTo((float)((int) labelX2), (float)(int) this.labelY);
        linePath.lineTo(this.width / 13.0f + (float)((int) labelX2), (float)(int) this.labelY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("80", linePath, (float)this.paddingAmount, step * 2 - step / 6.0f, this.paint);
        }
        else {
            canvas.drawTextOnPath("30", linePath, (float)this.paddingAmount, step * 2 - step / 6.0f, this.paint);
        }
        this.angle = 0.39269908169872414;
        final double angle4 = this.angle;
        final double labelX3 = ShapeMath.cosineOffset(angle4, this.ringRadius, centerX);
        final double labelY4 = ShapeMath.sineOffset(this.angle, this.ringRadius, centerY);
        this.labelY = labelY4;
        linePath.reset();
        linePath.moveTo((float)((int) labelX3), (float)(int) this.labelY);
        linePath.lineTo(this.width / 13.0f + (float)((int) labelX3), (float)(int) this.labelY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("120", linePath, (float)this.halfUnit, (float)(step + this.paddingAmount), this.paint);
        }
        else {
            canvas.drawTextOnPath("45", linePath, (float)this.halfUnit, (float)(step + this.paddingAmount), this.paint);
        }
        // 0 radians, the right end of the scale and its largest label, 60 or 160.
        this.angle = 0.0;
        final double angle5 = this.angle;
        final double labelX4 = ShapeMath.cosineOffset(angle5, this.ringRadius, centerX);
        final double labelY5 = ShapeMath.sineOffset(this.angle, this.ringRadius, centerY);
        this.labelY = labelY5;
        linePath.reset();
        linePath.moveTo((float)((int) labelX4), (float)(int) this.labelY);
        linePath.lineTo(this.width / 11.0f + (float)((int) labelX4), (float)(int) this.labelY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("160", linePath, (float)this.halfUnit, step * 3 / 4.0f, this.paint);
        }
        else {
            canvas.drawTextOnPath("60", linePath, (float)this.halfUnit, step * 3 / 4.0f, this.paint);
        }
        // 5π/8, 112.5°: the first step on the other side of zero, where the values turn negative.
        this.angle = 1.9634954084936207;
        final double angle6 = this.angle;
        final double labelX5 = ShapeMath.cosineOffset(angle6, this.ringRadius, centerX);
        final double labelY6 = ShapeMath.sineOffset(this.angle, this.ringRadius, centerY);
        this.labelY = labelY6;
        linePath.reset();
        linePath.moveTo((float)((int) labelX5) - this.width / 20.0f, (float)(int) this.labelY);
        linePath.lineTo(this.width / 20.0f + (float)((int) labelX5), (float)(int) this.labelY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-40", linePath, 0.0f, (float)(step * 2), this.paint);
        }
        else {
            canvas.drawTextOnPath("-15", linePath, 0.0f, (float)(step * 2), this.paint);
        }
        this.angle = 2.356194490192345;
        final double angle7 = this.angle;
        final double labelX6 = ShapeMath.cosineOffset(angle7, this.ringRadius, centerX);
        final double labelY7 = ShapeMath.sineOffset(this.angle, this.ringRadius, centerY);
        this.labelY = labelY7;
        linePath.reset();
        linePath.moveTo((int) labelX6 - this.width / 11.0f, (float)(int) this.labelY);
        linePath.lineTo((float)((int) labelX6 + this.halfUnit), (float)(int) this.labelY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-80", linePath, (float)this.halfUnit, step * 2 - step / 6.0f, this.paint);
        }
        else {
            canvas.drawTextOnPath("-30", linePath, (float)this.halfUnit, step * 2 - step / 6.0f, this.paint);
        }
        this.angle = 2.748893571891069;
        final double angle8 = this.angle;
        final double labelX7 = ShapeMath.cosineOffset(angle8, this.ringRadius, centerX);
        final double labelY8 = ShapeMath.sineOffset(this.angle, this.ringRadius, centerY);
        this.labelY = labelY8;
        linePath.reset();
        linePath.moveTo((float)((int) labelX7) - this.width / 11.0f, (float)(int) this.labelY);
        linePath.lineTo((float)((int) labelX7), (float)(int) this.labelY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-120", linePath, (float)this.paddingAmount, (float)(step + this.paddingAmount), this.paint);
        }
        else {
            canvas.drawTextOnPath("-45", linePath, (float)this.paddingAmount, (float)(step + this.paddingAmount), this.paint);
        }
        // π, the left end: -60 or -160, mirroring the 0-radian label.
        this.angle = 3.141592653589793;
        final double angle9 = this.angle;
        final double labelX8 = ShapeMath.cosineOffset(angle9, this.ringRadius, centerX);
        final double labelY9 = ShapeMath.sineOffset(this.angle, this.ringRadius, centerY);
        this.labelY = labelY9;
        linePath.reset();
        linePath.moveTo((int) labelX8 - this.width / 10.0f, (float)(int) this.labelY);
        linePath.lineTo((float)((int) labelX8 + this.halfUnit), (float)(int) this.labelY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-160", linePath, (float)this.halfUnit, step * 3 / 4.0f, this.paint);
        }
        else {
            canvas.drawTextOnPath("-60", linePath, (float)this.halfUnit, step * 3 / 4.0f, this.paint);
        }
        // The reading is centred on centerX and drawn step*5/4 below centerY, 32.5 for a width of
        // 780; because the label step sets LEFT alignment itself, this CENTER setting does not
        // carry into the next frame's labels.
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setTextSize(this.width / 10.0f);
        canvas.drawText(this.temperatureText, (float)centerX, step * 5 / 4.0f + centerY, this.paint);
    }
}
