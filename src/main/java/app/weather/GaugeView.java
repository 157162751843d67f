/*
 * Draws a circular temperature dial as an Android view. The constructor derives all geometry from
 * the given width and height, and onDraw paints spokes, a center disc, a half-ring scale with a
 * value arc, Celsius or Fahrenheit labels, the temperature text, and two curved bands carrying the
 * city and condition. Drawing needs that geometry, so a view built with zero width and height has
 * no Paint and draws nothing. Outside preview mode, the constructor and refreshDelayed both post a
 * WidgetUpdateTask 350 ms later. setText and setTypeface change the color or font and invalidate
 * to trigger a repaint.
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
import app.gauge5.WidgetUpdateTask;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.touch.TouchHandler;
import app.util.ThemePrefs;
import app.util.ThemeState;

public final class GaugeView extends RelativeLayout implements FaceWidget {
    public final ThemePrefs listener;
    /**
     * Width in pixels from the constructor; every length in onDraw is a fraction of it, e.g. size
     * 300 gives unitSize 10, strokeWidth 2 and textOffset 5.
     */
    public int size;
    public int unitSize;
    public int strokeWidth;
    public int width;
    public int centerX;
    /**
     * Half the given height, while centerX is half the width, so the dial is centered even in a
     * non-square view.
     */
    public int centerY;
    public int radius;
    public float valueOffset;
    public int textOffset;
    /**
     * Scratch coordinates for the current spoke or label anchor, overwritten on every draw.
     */
    public float tickStartX;
    public float tickStartY;
    public float tickEndX;
    public float tickEndY;
    public Typeface typeface;
    public Paint paint;
    public Path path;
    public RectF arcBounds;
    public boolean visible;
    public boolean animating;
    /**
     * Color string handed to PaintUtils.appendAndSetColor after a prefix of "#", "#80", "#4D" or
     * "#A6"; setText replaces it.
     */
    public String color;
    public float scaleFactor;
    /**
     * Compared case-insensitively with "F"; any other value, including the empty default, selects
     * the Celsius labels.
     */
    public String unit = "";
    /**
     * Drawn as-is by onDraw; empty unless preview mode fills in sample values.
     */
    public String temperature = "";
    public String city = "";
    public String condition = "";
    /**
     * Angle in radians last passed to ShapeMath, overwritten by each spoke and label.
     */
    public double angle;
    public float sweepAngle;

    public GaugeView(final Context context, final int width, final int height, final String color, final Typeface typeface, final boolean showingPreview, final ThemePrefs listener) {
        super(context);
        this.listener = listener;
        this.color = color;
        // Geometry is set up only when at least one dimension is non-zero; with both zero, paint
        // stays null and onDraw returns at once.
        if (width != 0 || height != 0) {
            this.size = width;
            this.typeface = typeface;
            // Integer division truncates each step: width 300 gives unitSize 10, strokeWidth 2
            // (10/4), centerX 150 and textOffset 5.
            this.unitSize = this.size / 30;
            this.strokeWidth = this.unitSize / 4;
            this.centerX = this.size / 2;
            this.centerY = height * 50 / 100;
            this.textOffset = this.unitSize / 2;
            this.arcBounds = new RectF();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            this.paint = new Paint(1);
            this.path = new Path();
            // Preview shows fixed sample text and schedules no update task.
            if (showingPreview) {
                this.temperature = "7\u00b0C";
                this.city = "New York";
                this.condition = "Cloudy";
            }
            else {
                // The no-argument Handler posts to the looper of the calling thread, so the task
                // runs there after 350 ms.
                Handler handler = new Handler();
                WidgetUpdateTask task = new WidgetUpdateTask(this, 19);
                boolean themeEnabled = ThemeState.enabled;
                handler.postDelayed(task, 350L);
            }
        }
        // Touch handling is attached whenever not in preview, even when both dimensions were zero.
        if (!showingPreview) {
            this.setOnTouchListener(new TouchHandler(this, context, context, 14));
        }
    }

    @Override
    public final void setText(final String color) {
        // Replaces the color string, not any displayed text; invalidate schedules onDraw to
        // repaint with it.
        this.color = color;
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
        // Posts the same delayed task as the constructor, using a new Handler each call, so two
        // calls schedule two tasks.
        Handler handler = new Handler();
        WidgetUpdateTask task = new WidgetUpdateTask(this, 19);
        boolean themeEnabled = ThemeState.enabled;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (this.paint == null) {
            return;
        }
        // The single Paint carries stroke width, style, color and alignment over from the previous
        // draw, so each step sets what it needs before drawing.
        this.paint.setStrokeWidth((float)this.strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), this.color, this.paint);
        // Recomputed here because the end of the previous draw scaled radius by 135%; for size 300
        // it is 150 - 33 - 15 = 102.
        this.radius = this.centerX - this.size / 9 - this.size / 20;
        // 18 spokes at 0°, 20° … 340°, each running from 50% to 70% of radius; with radius 102
        // that is 51 to 71 pixels, using integer percentages.
        for (int n = 0; n < 360; n += 20) {
            this.tickStartX = (float)ShapeMath.cosineOffset(this.angle = n * 3.141592653589793 / 180.0, this.radius * 50 / 100, (double)this.centerX);
            this.tickStartY = (float)ShapeMath.sineOffset(this.angle, this.radius * 50 / 100, (double)this.centerY);
            this.tickEndX = (float)ShapeMath.cosineOffset(this.angle, this.radius * 70 / 100, (double)this.centerX);
            this.tickEndY = (float)ShapeMath.sineOffset(this.angle, this.radius * 70 / 100, (double)this.centerY);
            canvas.drawLine(this.tickStartX, this.tickStartY, this.tickEndX, this.tickEndY, this.paint);
        }
        // The center disc of radius size/9 (33 for size 300) is filled with the "#80"-prefixed
        // color and then outlined with the "#" one.
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#80"), this.color, this.paint);
        canvas.drawCircle((float)this.centerX, (float)this.centerY, this.size / 9.0f, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float)this.strokeWidth);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), this.color, this.paint);
        canvas.drawCircle((float)this.centerX, (float)this.centerY, this.size / 9.0f, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // The scale is a stroke of width size/10 centered on radius, so for size 300 the band
        // spans 87 to 117. Android measures arc angles clockwise from 3 o'clock, so 0° sweeping
        // 180° covers the lower half.
        this.paint.setStrokeWidth(this.size / 10.0f);
        this.radius = this.centerX - this.size / 9 - this.size / 20;
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        // Opaque black (0xFF000000) is laid first, then the "#4D"-prefixed color over the same
        // lower half.
        this.paint.setColor(-16777216);
        canvas.drawArc(this.arcBounds, 0.0f, 180.0f, false, this.paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#4D"), this.color, this.paint);
        canvas.drawArc(this.arcBounds, 0.0f, 180.0f, false, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#A6"), this.color, this.paint);
        // Starts at the bottom (90°), where the 0 label sits. A positive sweepAngle runs
        // counterclockwise toward the positive labels at the right end. A sweep of 90° reaches the
        // 60 or 160 mark at 0°.
        canvas.drawArc(this.arcBounds, 90.0f, -this.sweepAngle, false, this.paint);
        this.paint.setColor(-1);
        // Nine 1° white marks at 0°, 22.5° … 180°, the same angles as the nine labels below, which
        // step by π/8 radians.
        for (int i = 0; i < 9; ++i) {
            canvas.drawArc(this.arcBounds, (float)(i * 22.5), 1.0f, false, this.paint);
        }
        this.paint.setTypeface(this.typeface);
        this.paint.setTextSize(this.size / 25.0f);
        this.paint.setStrokeWidth((float)this.strokeWidth);
        // Labels sit at radius centerX - size/9 (117 for size 300), the outer edge of the scale
        // band.
        this.radius = this.centerX - this.size / 9;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
        this.paint.setTextAlign(Paint.Align.LEFT);
        // Each label is drawn on a short horizontal path through the point at its angle. The
        // hOffset and vOffset arguments nudge it off the ring, and the (int) casts truncate
        // coordinates to whole pixels. Angle π/2 is the bottom, matching the 90° start of the
        // value arc.
        this.tickEndY = (float)ShapeMath.sineOffset(this.angle = 1.5707963267948966, this.radius, (double)this.centerY);
        this.path.reset();
        // The 0 label takes only the bottom y and centers its path on centerX, size/20 to either
        // side.
        this.path.moveTo(this.centerX - this.size / 20.0f, (float)(int)this.tickEndY);
        this.path.lineTo(this.size / 20.0f + this.centerX, (float)(int)this.tickEndY);
        canvas.drawTextOnPath("0", this.path, (float)this.unitSize, (float)(this.unitSize * 2), this.paint);
        // At 67.5° sits the first label right of zero: 15 in Celsius or 40 in Fahrenheit. Each
        // 22.5° step is therefore 15 °C or 40 °F.
        this.tickEndX = (float)ShapeMath.cosineOffset(this.angle = 1.1780972450961724, this.radius, (double)this.centerX);
        this.tickEndY = (float)ShapeMath.sineOffset(this.angle, this.radius, (double)this.centerY);
        this.path.reset();
        this.path.moveTo((int)this.tickEndX - this.size / 13.0f, (float)(int)this.tickEndY);
        this.path.lineTo((float)((int)this.tickEndX + this.unitSize * 2), (float)(int)this.tickEndY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("40", this.path, (float)(this.strokeWidth + this.unitSize * 2), (float)(this.unitSize * 2), this.paint);
        }
        else {
            canvas.drawTextOnPath("15", this.path, (float)(this.strokeWidth + this.unitSize * 2), (float)(this.unitSize * 2), this.paint);
        }
        this.tickEndX = (float)ShapeMath.cosineOffset(this.angle = 0.7853981633974483, this.radius, (double)this.centerX);
        this.tickEndY = (float)ShapeMath.sineOffset(this.angle, this.radius, (double)this.centerY);
        this.path.reset();
        this.path.moveTo((float)(int)this.tickEndX, (float)(int)this.tickEndY);
        this.path.lineTo(this.size / 13.0f + (int)this.tickEndX, (float)(int)this.tickEndY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("80", this.path, (float)this.strokeWidth, this.unitSize * 2 - this.unitSize / 6.0f, this.paint);
        }
        else {
            canvas.drawTextOnPath("30", this.path, (float)this.strokeWidth, this.unitSize * 2 - this.unitSize / 6.0f, this.paint);
        }
        this.tickEndX = (float)ShapeMath.cosineOffset(this.angle = 0.39269908169872414, this.radius, (double)this.centerX);
        this.tickEndY = (float)ShapeMath.sineOffset(this.angle, this.radius, (double)this.centerY);
        this.path.reset();
        this.path.moveTo((float)(int)this.tickEndX, (float)(int)this.tickEndY);
        this.path.lineTo(this.size / 13.0f + (int)this.tickEndX, (float)(int)this.tickEndY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("120", this.path, (float)this.textOffset, (float)(this.strokeWidth + this.unitSize), this.paint);
        }
        else {
            canvas.drawTextOnPath("45", this.path, (float)this.textOffset, (float)(this.strokeWidth + this.unitSize), this.paint);
        }
        // 0° is the right end of the half ring and the top of the scale, 60 or 160.
        this.tickEndX = (float)ShapeMath.cosineOffset(this.angle = 0.0, this.radius, (double)this.centerX);
        this.tickEndY = (float)ShapeMath.sineOffset(this.angle, this.radius, (double)this.centerY);
        this.path.reset();
        this.path.moveTo((float)(int)this.tickEndX, (float)(int)this.tickEndY);
        this.path.lineTo(this.size / 11.0f + (int)this.tickEndX, (float)(int)this.tickEndY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("160", this.path, (float)this.textOffset, this.unitSize * 3 / 4.0f, this.paint);
        }
        else {
            canvas.drawTextOnPath("60", this.path, (float)this.textOffset, this.unitSize * 3 / 4.0f, this.paint);
        }
        // Angles past π/2 mirror the right side onto the left with negative labels, starting with
        // -15 or -40 at 112.5°.
        this.tickEndX = (float)ShapeMath.cosineOffset(this.angle = 1.9634954084936207, this.radius, (double)this.centerX);
        this.tickEndY = (float)ShapeMath.sineOffset(this.angle, this.radius, (double)this.centerY);
        this.path.reset();
        this.path.moveTo((int)this.tickEndX - this.size / 20.0f, (float)(int)this.tickEndY);
        this.path.lineTo(this.size / 20.0f + (int)this.tickEndX, (float)(int)this.tickEndY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-40", this.path, 0.0f, (float)(this.unitSize * 2), this.paint);
        }
        else {
            canvas.drawTextOnPath("-15", this.path, 0.0f, (float)(this.unitSize * 2), this.paint);
        }
        this.tickEndX = (float)ShapeMath.cosineOffset(this.angle = 2.356194490192345, this.radius, (double)this.centerX);
        this.tickEndY = (float)ShapeMath.sineOffset(this.angle, this.radius, (double)this.centerY);
        this.path.reset();
        this.path.moveTo((int)this.tickEndX - this.size / 11.0f, (float)(int)this.tickEndY);
        this.path.lineTo((float)((int)this.tickEndX + this.textOffset), (float)(int)this.tickEndY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-80", this.path, (float)this.textOffset, this.unitSize * 2 - this.unitSize / 6.0f, this.paint);
        }
        else {
            canvas.drawTextOnPath("-30", this.path, (float)this.textOffset, this.unitSize * 2 - this.unitSize / 6.0f, this.paint);
        }
        this.tickEndX = (float)ShapeMath.cosineOffset(this.angle = 2.748893571891069, this.radius, (double)this.centerX);
        this.tickEndY = (float)ShapeMath.sineOffset(this.angle, this.radius, (double)this.centerY);
        this.path.reset();
        this.path.moveTo((int)this.tickEndX - this.size / 11.0f, (float)(int)this.tickEndY);
        this.path.lineTo((float)(int)this.tickEndX, (float)(int)this.tickEndY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-120", this.path, (float)this.strokeWidth, (float)(this.strokeWidth + this.unitSize), this.paint);
        }
        else {
            canvas.drawTextOnPath("-45", this.path, (float)this.strokeWidth, (float)(this.strokeWidth + this.unitSize), this.paint);
        }
        // π is the left end, -60 or -160, and its path starts size/10 left of the point so the
        // longer text fits.
        this.tickEndX = (float)ShapeMath.cosineOffset(this.angle = 3.141592653589793, this.radius, (double)this.centerX);
        this.tickEndY = (float)ShapeMath.sineOffset(this.angle, this.radius, (double)this.centerY);
        this.path.reset();
        this.path.moveTo((int)this.tickEndX - this.size / 10.0f, (float)(int)this.tickEndY);
        this.path.lineTo((float)((int)this.tickEndX + this.textOffset), (float)(int)this.tickEndY);
        if (this.unit.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-160", this.path, (float)this.textOffset, this.unitSize * 3 / 4.0f, this.paint);
        }
        else {
            canvas.drawTextOnPath("-60", this.path, (float)this.textOffset, this.unitSize * 3 / 4.0f, this.paint);
        }
        // The temperature is centered horizontally at text size size/12, with its baseline
        // unitSize*5/4 below centerY (12.5 pixels for size 300).
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setTextSize(this.size / 12.0f);
        canvas.drawText(this.temperature, (float)this.centerX, this.unitSize * 5 / 4.0f + this.centerY, this.paint);
        // Scales the label radius by 135% with integer math; 117 becomes 157 for size 300, placing
        // the outer bands beyond the labels.
        this.radius = this.radius * 135 / 100;
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#80"), this.color, this.paint);
        this.paint.setStrokeWidth(this.unitSize * 5 / 2.0f);
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        // Two 30° bands of width unitSize*5/2, both drawn counterclockwise: 150° to 120° at the
        // lower left and 60° to 30° at the lower right.
        canvas.drawArc(this.arcBounds, 150.0f, -30.0f, false, this.paint);
        canvas.drawArc(this.arcBounds, 60.0f, -30.0f, false, this.paint);
        this.paint.setTextSize(this.unitSize * 3 / 2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
        this.paint.setTextAlign(Paint.Align.CENTER);
        // Text paths follow the same two arcs at a radius unitSize/2 larger (162 for size 300).
        // With center alignment, the city and condition are each centered along their band.
        this.arcBounds.set((float)(this.centerX - (this.radius + this.unitSize / 2)), (float)(this.centerY - (this.radius + this.unitSize / 2)), (float)(this.centerX + (this.radius + this.unitSize / 2)), (float)(this.centerY + (this.radius + this.unitSize / 2)));
        this.path.reset();
        this.path.addArc(this.arcBounds, 150.0f, -30.0f);
        canvas.drawTextOnPath(this.city, this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        this.path.addArc(this.arcBounds, 60.0f, -30.0f);
        canvas.drawTextOnPath(this.condition, this.path, 0.0f, 0.0f, this.paint);
    }
}
