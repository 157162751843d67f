/*
 * Draws a weather dial as a half circle: a scale of nine ticks from −40 to 40 (or −160 to 160 when
 * the unit is "F"), a coloured track, a value arc swept from the top, and the city, condition and
 * temperature text. The constructor sets the geometry from the given width and height, and outside
 * preview mode it posts a delayed WidgetUpdateTask and attaches a TouchActionHandler. The
 * FaceWidget callbacks only change fields and then redraw or re-post that task. onDraw rebuilds
 * the whole face on every pass, using one shared TextPaint and Path whose style, colour, width and
 * size are reset before each element.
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
import app.gauge2.TouchActionHandler;
import app.gauge5.WidgetUpdateTask;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemePrefs;

/**
 * setText and setTypeface store a value and call invalidate, so the change shows on the next
 * onDraw; refreshDelayed re-posts the same update task the constructor posts.
 */
public final class TemperatureGaugeView extends RelativeLayout implements FaceWidget {
    public RectF arcBounds;
    public String cityName;
    /**
     * Colour digits appended after a prefix of "#", "#80" or "#BF" each time a paint colour is
     * set, so every coloured element follows this one field.
     */
    public String color;
    public final ThemePrefs callback;
    public int centerX;
    public int centerY;
    public double currentAngle;
    public String temperatureText;
    public String conditionText;
    public boolean visible;
    public double endY;
    public Path path;
    /**
     * Scratch radius that onDraw overwrites for each circle in turn: tick ring, track, hub, then
     * inner ring.
     */
    public int radius;
    public double startAngle;
    public double endX;
    public double startX;
    public double startY;
    /**
     * Degrees swept by the value arc. onDraw replaces it with the truncated targetAngle, so a
     * value set here lasts only until the first draw.
     */
    public int sweepAngle;
    public int innerRadius;
    /**
     * Sweep in degrees, measured clockwise from the top of the dial. On the tick layout, 22.5
     * degrees spans one 10-step label, so 45 lands on the tick labelled 20 (or 80).
     */
    public double targetAngle;
    public int angleOffset;
    public int size;
    public int height;
    /**
     * Base spacing for the whole face, equal to width / 60; stroke widths, label offsets and tick
     * lengths are all multiples of it.
     */
    public int unit;
    public Typeface typeface;
    public TextPaint textPaint;
    public boolean animating;
    public float dialOffset;
    public float dialScale;
    /**
     * Unit flag. An "F" in either case switches every scale label to the Fahrenheit set, four
     * times the Celsius numbers; any other value, including the initial "", gives the Celsius set.
     */
    public String unit2;

    public TemperatureGaugeView(Context context, int width, int height, String color, Typeface typeface, boolean preview, ThemePrefs themePrefs) {
        super(context);
        this.unit2 = "";
        this.temperatureText = "";
        this.conditionText = "";
        this.cityName = "";
        this.angleOffset = 0;
        this.typeface = typeface;
        this.callback = themePrefs;
        this.color = color;
        // When both sizes are zero, arcBounds, textPaint and path stay null and onDraw returns at
        // once. A single zero dimension still builds them.
        if (!(width == 0 && height == 0)) {
            this.size = width;
            this.height = height;
            // Example: width 600 and height 300 give unit 10, centerX 300 and centerY 300 − 10/4 =
            // 298 (integer division), so the dial's centre sits just above the bottom edge.
            this.unit = width / 60;
            this.centerX = width / 2;
            this.centerY = height - (this.unit / 4);
            this.arcBounds = new RectF();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the arcs and slanted tick lines.
            this.textPaint = new TextPaint(1);
            this.path = new Path();
        }
        // Preview mode fills the text fields with sample values and adds no update task or touch
        // handling, so the face stays static.
        if (preview) {
            // Sample data shown in preview mode
            this.cityName = "New York";
            this.conditionText = "Cloudy";
            this.temperatureText = "7°C";
            this.sweepAngle = 30;
        } else {
            // Handler() binds to the calling thread's Looper, so the view must be built on a
            // Looper thread such as the UI thread. The task then runs there after 350 ms.
            new Handler().postDelayed(new WidgetUpdateTask(this, 12), 350L);
        }
        if (!preview) {
            // The context is passed twice and the width and height are passed on, so touches are
            // handled with the same size the face was laid out with.
            TouchActionHandler touchActionHandler = new TouchActionHandler(this, context, width, height, context, 5);
            setOnTouchListener(touchActionHandler);
        }
    }

    @Override
    public final void setText(String color) {
        // Applies to every coloured element; the text stays white whatever this holds.
        this.color = color;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void updateDays() {
    }

    @Override
    public final void refreshDelayed() {
        // Posts the same task with the same 350 ms delay as the constructor; each call posts a
        // separate run.
        new Handler().postDelayed(new WidgetUpdateTask(this, 12), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null only when the view was built with a zero width and height, in which case nothing is
        // drawn.
        if (this.textPaint == null) {
            return;
        }
        this.textPaint.setStyle(Paint.Style.STROKE);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.textPaint.setStrokeWidth(this.unit / 2.0f);
        // Label size is size / 25: 24 px when size is 600. The temperature line and the header
        // text switch to size / 18 and back.
        this.textPaint.setTextSize(this.size / 25.0f);
        // Outer end of every tick: size/2 − size/16, which is 300 − 37 = 263 for size 600.
        this.radius = (this.size / 2) - (this.size / 16);
        this.path.reset();
        this.path.moveTo(this.centerX, this.centerY - this.radius);
        ShapeMath.lineToAdded(this.height, 4.0f, this.centerY - this.radius, this.path, this.centerX);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        ShapeMath.moveToAddQuotient(this.height, 4.0f, this.centerY - this.radius, this.path, this.centerX - (this.size / 26.0f));
        ShapeMath.lineToAdded(this.height, 4.0f, this.centerY - this.radius, this.path, (this.size / 26.0f) + this.centerX);
        this.textPaint.setStyle(Paint.Style.STROKE);
        // First tick at −π/4. Each tick pairs a point at radius on the outer ring with a point at
        // size/4 + unit·5/2 (175 for size 600) from the centre on the same ray, strokes the line
        // between them in the face colour, then writes its label in white.
        this.startAngle = -0.7853981633974483d;
        this.startX = ShapeMath.cosineOffset(startAngle, radius, centerX);
        this.startY = ShapeMath.sineOffset(startAngle, radius, centerY);
        this.currentAngle = -0.7853981633974483d;
        // Inner end of the tick; it keeps the tick short of the inner ring drawn later.
        this.endX = ShapeMath.cosineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerX);
        this.endY = ShapeMath.sineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerY);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.path.reset();
        this.path.moveTo((int) startX, (int) startY);
        this.path.lineTo((int) endX, (int) endY);
        canvas.drawPath(this.path, this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        // A short horizontal path ending at the tick's inner end. The label is drawn along it, and
        // each tick has its own offsets to keep the text clear of the line.
        this.path.moveTo(((int) endX) - (size / 13.0f), (int) endY);
        this.path.lineTo((int) endX, (int) endY);
        // Angle −π/4 carries 20. Each π/8 step adds 10 (or 40 in Fahrenheit), running from −40 at
        // −π through 0 at the top to 40 at angle 0.
        if (this.unit2.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("80", this.path, this.unit / 2.0f, this.unit * 2, this.textPaint);
        } else {
            canvas.drawTextOnPath("20", this.path, this.unit / 2.0f, this.unit * 2, this.textPaint);
        }
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.startAngle = -0.39269908169872414d;
        this.startX = ShapeMath.cosineOffset(startAngle, radius, centerX);
        this.startY = ShapeMath.sineOffset(startAngle, radius, centerY);
        this.currentAngle = -0.39269908169872414d;
        this.endX = ShapeMath.cosineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerX);
        this.endY = ShapeMath.sineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerY);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.path.reset();
        this.path.moveTo((int) startX, (int) startY);
        this.path.lineTo((int) endX, (int) endY);
        canvas.drawPath(this.path, this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        this.path.moveTo(((int) endX) - (size / 13.0f), (int) endY);
        this.path.lineTo((int) endX, (int) endY);
        if (this.unit2.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("120", this.path, 0.0f, (this.unit * 3) / 2.0f, this.textPaint);
        } else {
            canvas.drawTextOnPath("30", this.path, 0.0f, (this.unit * 3) / 2.0f, this.textPaint);
        }
        this.textPaint.setStyle(Paint.Style.STROKE);
        // Top tick at −π/2, labelled 0 in both units, which matches the −90 degree start of the
        // value arc.
        this.startAngle = -1.5707963267948966d;
        this.startX = ShapeMath.cosineOffset(startAngle, radius, centerX);
        this.startY = ShapeMath.sineOffset(startAngle, radius, centerY);
        this.currentAngle = -1.5707963267948966d;
        this.endX = ShapeMath.cosineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerX);
        this.endY = ShapeMath.sineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerY);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.path.reset();
        this.path.moveTo((int) startX, (int) startY);
        this.path.lineTo((int) endX, (int) endY);
        canvas.drawPath(this.path, this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        this.path.moveTo(((int) endX) - (size / 13.0f), (int) endY);
        // The path extends one unit past the tick end, which gives this centred position enough
        // length for the text.
        this.path.lineTo(((int) endX) + this.unit, (int) endY);
        canvas.drawTextOnPath("0", this.path, this.unit * 2, this.unit * 3, this.textPaint);
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.startAngle = -1.1780972450961724d;
        this.startX = ShapeMath.cosineOffset(startAngle, radius, centerX);
        this.startY = ShapeMath.sineOffset(startAngle, radius, centerY);
        this.currentAngle = -1.1780972450961724d;
        this.endX = ShapeMath.cosineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerX);
        this.endY = ShapeMath.sineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerY);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.path.reset();
        this.path.moveTo((int) startX, (int) startY);
        this.path.lineTo((int) endX, (int) endY);
        canvas.drawPath(this.path, this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        this.path.moveTo(((int) endX) - (size / 13.0f), (int) endY);
        this.path.lineTo(((int) endX) + this.unit, (int) endY);
        if (this.unit2.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("40", this.path, this.unit, this.unit * 3, this.textPaint);
        } else {
            canvas.drawTextOnPath("10", this.path, this.unit, this.unit * 3, this.textPaint);
        }
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.startAngle = -1.9634954084936207d;
        this.startX = ShapeMath.cosineOffset(startAngle, radius, centerX);
        this.startY = ShapeMath.sineOffset(startAngle, radius, centerY);
        this.currentAngle = -1.9634954084936207d;
        this.endX = ShapeMath.cosineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerX);
        this.endY = ShapeMath.sineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerY);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.path.reset();
        this.path.moveTo((int) startX, (int) startY);
        this.path.lineTo((int) endX, (int) endY);
        canvas.drawPath(this.path, this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        this.path.moveTo((int) endX, (int) endY);
        this.path.lineTo(((int) endX) + (size / 13.0f), (int) endY);
        if (this.unit2.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-40", this.path, 0.0f, (this.unit * 5) / 2.0f, this.textPaint);
        } else {
            canvas.drawTextOnPath("-10", this.path, 0.0f, (this.unit * 5) / 2.0f, this.textPaint);
        }
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.startAngle = -2.356194490192345d;
        this.startX = ShapeMath.cosineOffset(startAngle, radius, centerX);
        this.startY = ShapeMath.sineOffset(startAngle, radius, centerY);
        this.currentAngle = -2.356194490192345d;
        this.endX = ShapeMath.cosineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerX);
        this.endY = ShapeMath.sineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerY);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.path.reset();
        this.path.moveTo((int) startX, (int) startY);
        this.path.lineTo((int) endX, (int) endY);
        canvas.drawPath(this.path, this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        this.path.moveTo((int) endX, (int) endY);
        this.path.lineTo(((int) endX) + (size / 13.0f) + this.unit, (int) endY);
        if (this.unit2.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-80", this.path, this.unit / 2.0f, this.unit * 2, this.textPaint);
        } else {
            canvas.drawTextOnPath("-20", this.path, this.unit / 2.0f, this.unit * 2, this.textPaint);
        }
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.startAngle = -2.748893571891069d;
        this.startX = ShapeMath.cosineOffset(startAngle, radius, centerX);
        this.startY = ShapeMath.sineOffset(startAngle, radius, centerY);
        this.currentAngle = -2.748893571891069d;
        this.endX = ShapeMath.cosineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerX);
        this.endY = ShapeMath.sineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerY);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.path.reset();
        this.path.moveTo((int) startX, (int) startY);
        this.path.lineTo((int) endX, (int) endY);
        canvas.drawPath(this.path, this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        this.path.moveTo((int) endX, (int) endY);
        this.path.lineTo(((int) endX) + (size / 13.0f) + (((unit * 5) / 2.0f)), (int) endY);
        if (this.unit2.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-120", this.path, -this.unit, (this.unit * 3) / 2.0f, this.textPaint);
        } else {
            canvas.drawTextOnPath("-30", this.path, -this.unit, (this.unit * 3) / 2.0f, this.textPaint);
        }
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.startAngle = -3.141592653589793d;
        this.startX = ShapeMath.cosineOffset(startAngle, radius, centerX);
        this.startY = ShapeMath.sineOffset(startAngle, radius, centerY);
        this.currentAngle = -3.141592653589793d;
        this.endX = ShapeMath.cosineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerX);
        this.endY = ShapeMath.sineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerY);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.path.reset();
        this.path.moveTo((int) startX, (int) startY);
        this.path.lineTo((int) endX, (int) endY);
        canvas.drawPath(this.path, this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        this.path.moveTo((int) endX, (int) endY);
        this.path.lineTo(((int) endX) + (size / 13.0f) + (((unit * 5) / 2.0f)), (int) endY);
        if (this.unit2.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("-160", this.path, -this.unit, 0.0f, this.textPaint);
        } else {
            canvas.drawTextOnPath("-40", this.path, -this.unit, 0.0f, this.textPaint);
        }
        // Centred on a segment from 40% to 60% of the width at 98% of the height, which places the
        // reading under the hub.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(this.size / 18.0f);
        this.path.reset();
        this.path.moveTo((40 * this.size) / 100.0f, (98 * this.height) / 100.0f);
        this.path.lineTo((60 * this.size) / 100.0f, (98 * this.height) / 100.0f);
        canvas.drawTextOnPath(this.temperatureText, this.path, 0.0f, 0.0f, this.textPaint);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setStyle(Paint.Style.STROKE);
        // The last tick, at angle 0, points right along the baseline. The text size is restored to
        // size / 25 for its label after the temperature line used size / 18.
        this.startAngle = 0.0d;
        this.startX = ShapeMath.cosineOffset(startAngle, radius, centerX);
        this.startY = ShapeMath.sineOffset(startAngle, radius, centerY);
        this.currentAngle = 0.0d;
        this.endX = ShapeMath.cosineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerX);
        this.endY = ShapeMath.sineOffset(currentAngle, (size / 4.0f) + (((unit * 5) / 2.0f)), centerY);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.path.reset();
        this.path.moveTo((int) startX, (int) startY);
        this.path.lineTo((int) endX, (int) endY);
        canvas.drawPath(this.path, this.textPaint);
        this.textPaint.setTextSize(this.size / 25.0f);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        this.path.moveTo(((int) endX) - (size / 13.0f), (int) endY);
        this.path.lineTo((int) endX, (int) endY);
        if (this.unit2.equalsIgnoreCase("F")) {
            canvas.drawTextOnPath("160", this.path, 0.0f, 0.0f, this.textPaint);
        } else {
            canvas.drawTextOnPath("40", this.path, 0.0f, 0.0f, this.textPaint);
        }
        // Track stroke is size/16 + 2·unit, 57.5 px for size 600, centred on radius 253. It spans
        // 224.25 to 281.75, so it covers the outer part of every tick drawn before it.
        this.textPaint.setStrokeWidth((this.size / 16.0f) + (this.unit * 2));
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.textPaint.setColor(-16777216);
        this.radius = ((this.size / 2) - (this.size / 16)) - this.unit;
        this.arcBounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        // The track is drawn in black first, then at "#80" in the same bounds. The
        // half-transparent colour therefore blends over black rather than over whatever lies
        // behind the view.
        canvas.drawArc(this.arcBounds, -180.0f, 180.0f, false, this.textPaint);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#80"), this.color, this.textPaint);
        this.arcBounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        canvas.drawArc(this.arcBounds, -180.0f, 180.0f, false, this.textPaint);
        // Re-read on every draw, so changing targetAngle and calling invalidate is enough to move
        // the value arc.
        this.sweepAngle = (int) this.targetAngle;
        this.textPaint.setStrokeWidth((this.size / 16.0f) + (this.unit * 2));
        ShapeMath.appendAndSetTextColor(new StringBuilder("#BF"), this.color, this.textPaint);
        this.arcBounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        // Starts at the top (−90) and sweeps clockwise for positive values toward the 40 side, or
        // anticlockwise for negative values toward −40. The "#BF" prefix makes it more opaque than
        // the track beneath it.
        canvas.drawArc(this.arcBounds, -90.0f, this.sweepAngle, false, this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#80"), this.color, this.textPaint);
        // Hub radius is size / 10. Its bounds are pulled in 1 px at top and bottom, and it is
        // drawn filled as the upper half disc at 180 to 360 degrees.
        this.radius = this.size / 10;
        this.arcBounds.set(this.centerX - this.radius, (this.centerY - this.radius) + 1, this.centerX + this.radius, (this.centerY + this.radius) - 1);
        canvas.drawArc(this.arcBounds, 180.0f, 180.0f, false, this.textPaint);
        this.textPaint.setStyle(Paint.Style.STROKE);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        this.textPaint.setStrokeWidth(this.unit / 2.0f);
        // The inner ring's radius comes from PaintUtils.mulDivAdd, whose arguments mirror the
        // size/4 + unit·5/2 term used for the inner tick ends.
        this.radius = PaintUtils.mulDivAdd(this.unit, 5, 2, this.size / 4);
        this.arcBounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        canvas.drawArc(this.arcBounds, -180.0f, 180.0f, false, this.textPaint);
        this.textPaint.setStrokeWidth(this.unit / 2.0f);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.color, this.textPaint);
        // Each baseline segment runs from the inner ring out to centerX ± (innerRadius − unit +
        // half the track stroke). That equals the track radius plus half its width, the track's
        // outer edge: 300 − 253 − 28.75 = 18.25 on the left for size 600.
        this.innerRadius = (this.size / 2) - (this.size / 16);
        this.path.reset();
        this.path.moveTo(this.centerX - this.radius, this.centerY);
        this.path.lineTo(((this.centerX - this.innerRadius) - (((this.size / 16.0f) + (this.unit * 2)) / 2.0f)) + this.unit, this.centerY);
        canvas.drawPath(this.path, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.centerX + this.radius, this.centerY);
        this.path.lineTo(((this.centerX + this.innerRadius) + (((this.size / 16.0f) + (this.unit * 2)) / 2.0f)) - this.unit, this.centerY);
        canvas.drawPath(this.path, this.textPaint);
        // The header lines span the full width with CENTER alignment, so the city and condition
        // texts are centred horizontally. They sit on baselines at 10% and 20% of the height.
        this.textPaint.setTextSize(this.size / 18.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(-1);
        this.path.reset();
        this.path.moveTo(0.0f, (10 * this.height) / 100.0f);
        this.path.lineTo(this.size, (10 * this.height) / 100.0f);
        // An empty cityName or conditionText draws nothing; these start as "" until preview mode
        // or another caller sets them.
        canvas.drawTextOnPath(this.cityName, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(0.0f, (20 * this.height) / 100.0f);
        this.path.lineTo(this.size, (20 * this.height) / 100.0f);
        canvas.drawTextOnPath(this.conditionText, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
    }
}
