/*
 * Draws a battery widget as a ring gauge: an outlined plug shape running down from the top, an
 * open bracket around the gauge, a translucent ring, a solid level arc along the ring whose length
 * is sweepAngle, and a filled inner disc holding the percentage text, with the title underneath.
 * The constructor derives all dimensions from width and size, and onDraw rebuilds every path per
 * frame, also recomputing the ring radii and ringRadius it writes into fields. The colour string
 * held in percent is prefixed with "#" or "#4D" to choose full or translucent tints. Preview shows
 * a fixed 35% reading; a live view schedules a delayed ViewRefresher with code 15 and installs a
 * touch handler.
 */
package app.battery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ThemeLabel;

/**
 * Battery widget drawn as a ring gauge with a plug shape above it.
 */
public final class BatteryLevelView extends RelativeLayout implements ViewListener {
    public final Context context;
    public final Paint paint;
    public final Path path;
    public final RectF bounds;
    public final CornerPathEffect cornerEffect;

    public Typeface typeface;
    /**
     * Holds the hex colour digits without '#', not a percentage; every colour in onDraw is built
     * from it.
     */
    public String percent;

    public String label = "";
    public String percentText = "";
    /**
     * Length of the level arc in degrees; 360 is a full ring. The preview's 126 matches 35% of
     * 360.
     */
    public float sweepAngle = 340;
    public final int padding;
    /**
     * Base length unit, width / 60.
     */
    public final float unit;
    public final float halfWidth;
    /**
     * Gauge centre height, 75% of size minus padding; e.g. size 600 and unit 10 give 450 - 50 =
     * 400.
     */
    public final float centerY;
    public final float radius;
    public float innerRadius;
    public float midRadius;
    public float outerRadius;
    public float ringRadius;
    public float levelHeight;
    public float levelWidth;
    public float arcStartX;
    public float arcEndX;
    public double angleRadians;
    public int batteryLevel;
    public boolean animating;
    public boolean visible;
    public final float size;

    /** Draws the text centred horizontally and vertically on the given point. */
    public static void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas) {
        int left = x - (int) (paint.measureText(text) / 2.0f);
        float descent = paint.descent();
        canvas.drawText(text, left, (int) (y - (paint.ascent() + descent) / 2.0f), paint);
    }

    /**
     * The incoming string replaces the colour field, so it recolours the whole gauge.
     */
    @Override
    public final void setLabel(String str) {

        this.percent = str;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {

        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        this.label = this.context.getResources().getString(R.string.battery);
        invalidate();
    }

    /**
     * Schedules the same ViewRefresher (code 15, 350 ms) that a live view schedules on
     * construction.
     */
    @Override
    public final void clear() {
        boolean showingPreview = ThemeState.showingPreview;
        new Handler().postDelayed(new ViewRefresher(this, 15), 350L);
    }

    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        float unit = this.unit;
        paint.setStrokeWidth(unit);
        PaintUtils.applyPaintColor(PaintUtils.beginStyledColor(paint, Paint.Style.STROKE, "#"), this.percent, paint);
        paint.setPathEffect(this.cornerEffect);
        // Plug
        Path path = this.path;
        path.reset();
        // The plug is an open polyline starting and ending at the top edge (y = 0), eight units
        // either side of centre, with a zigzag whose middle point sits at plugBottom.
        float plugOffset = 8.0f * unit;
        float halfWidth = this.halfWidth;
        float plugLeft = halfWidth - plugOffset;
        path.moveTo(plugLeft, 0.0f);
        float size = this.size;
        float centerY = this.centerY;
        // e.g. centerY 400 and size 600 give plugBottom = 400 - 210 = 190.
        float plugBottom = centerY - 35.0f * size / 100.0f;
        path.lineTo(plugLeft, plugBottom);
        float tipOffset = unit * 4.0f;
        float tipY = PaintUtils.percentOffset(size, 45.0f, 100.0f, centerY);
        path.lineTo(halfWidth - tipOffset, tipY);
        path.lineTo(halfWidth, plugBottom);
        path.lineTo(tipOffset + halfWidth, tipY);
        float plugRight = plugOffset + halfWidth;
        path.lineTo(plugRight, plugBottom);
        path.lineTo(plugRight, 0.0f);
        canvas.drawPath(path, paint);
        // Bracket around the gauge
        paint.setStrokeWidth(unit * 2.0f);
        path.reset();
        float radius = this.radius;
        // The bracket is a U shape three quarters of the radius to each side of centre, open at
        // the top at centerY - radius / 2.
        float bracketHalfWidth = 3.0f * radius / 4.0f;
        float bracketLeft = halfWidth - bracketHalfWidth;
        float bracketTop = centerY - radius / 2.0f;
        path.moveTo(bracketLeft, bracketTop);
        float bracketBottom = PaintUtils.percentOffset(size, 40.0f, 100.0f, centerY);
        path.lineTo(bracketLeft, bracketBottom);
        float bracketRight = bracketHalfWidth + halfWidth;
        path.lineTo(bracketRight, bracketBottom);
        path.lineTo(bracketRight, bracketTop);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
        // Ring background
        this.innerRadius = radius;
        float outerRadius = radius - 7.0f * unit;
        this.outerRadius = outerRadius;
        this.midRadius = (radius - outerRadius) / 2.0f + outerRadius;
        Paint.Style style = Paint.Style.FILL;
        paint.setColor(Color.parseColor(PaintUtils.beginStyledColor(paint, style, "#4D").append(this.percent).toString()));
        path.reset();
        // The band is traced as a right half (large arc clockwise, across to the small circle,
        // small arc back) and then a mirrored left half, giving a full annulus.
        path.moveTo(halfWidth, centerY - this.innerRadius);
        RectF rectF = this.bounds;
        float inner = this.innerRadius;
        rectF.set(halfWidth - inner, centerY - inner, halfWidth + inner, inner + centerY);
        path.arcTo(rectF, -90.0f, 180.0f);
        path.lineTo(halfWidth, this.outerRadius + centerY);
        float outer = this.outerRadius;
        rectF.set(halfWidth - outer, centerY - outer, halfWidth + outer, outer + centerY);
        path.arcTo(rectF, 90.0f, -180.0f);
        path.lineTo(halfWidth, centerY - this.innerRadius);
        path.moveTo(halfWidth, centerY - this.innerRadius);
        inner = this.innerRadius;
        rectF.set(halfWidth - inner, centerY - inner, halfWidth + inner, inner + centerY);
        path.arcTo(rectF, -90.0f, -180.0f);
        path.lineTo(halfWidth, this.outerRadius + centerY);
        outer = this.outerRadius;
        rectF.set(halfWidth - outer, centerY - outer, halfWidth + outer, outer + centerY);
        path.arcTo(rectF, 90.0f, 180.0f);
        path.lineTo(halfWidth, centerY - this.innerRadius);
        // Filling black first and then the 0x4D tint over it makes the ring a darkened colour
        // rather than letting content behind show through.
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        PaintUtils.applyPaintColor(new StringBuilder("#4D"), this.percent, paint);
        canvas.drawPath(path, paint);
        // Level arc
        float halfUnit = unit / 2.0f;
        // Narrowing the band by half a unit on each edge leaves a rim of the background ring
        // visible around the level arc.
        this.innerRadius -= halfUnit;
        this.outerRadius += halfUnit;
        paint.setColor(Color.parseColor(PaintUtils.beginStyledColor(paint, style, "#").append(this.percent).toString()));
        path.reset();
        path.moveTo(halfWidth, centerY - this.innerRadius);
        inner = this.innerRadius;
        rectF.set(halfWidth - inner, centerY - inner, halfWidth + inner, inner + centerY);
        // The level arc starts at the top (-90 degrees) and runs clockwise for sweepAngle - 4
        // degrees; the default 340 gives 336 degrees.
        path.arcTo(rectF, -90.0f, this.sweepAngle - 4.0f);
        // Angle for the tip point on midRadius at the level end, from sweepAngle + 4 degrees
        // converted to radians; the path joins both radii through this point.
        double angle = this.angleRadians = (180.0f - (this.sweepAngle + 4.0f)) * 3.141592653589793 / 180.0;
        double centerXd = halfWidth;
        this.arcStartX = (float) ShapeMath.sineOffset(angle, this.midRadius, centerXd);
        double centerYd = centerY;
        double midRadius = this.midRadius;
        float arcStartY = (float) ShapeMath.cosineOffset(this.angleRadians, midRadius, centerYd);
        path.lineTo(this.arcStartX, arcStartY);
        outer = this.outerRadius;
        rectF.set(halfWidth - outer, centerY - outer, halfWidth + outer, outer + centerY);
        float sweep = this.sweepAngle - 4.0f;
        // Returns along the small circle counter-clockwise to the top, so the level shape is
        // closed between the two radii.
        path.arcTo(rectF, -90.0f + sweep, -sweep);
        // A fixed angle places the second tip point at the start of the arc, closing the shape
        // back to the top.
        this.angleRadians = 3.0019663134302466;
        this.arcEndX = (float) ShapeMath.sineOffset(3.0019663134302466, this.midRadius, centerXd);
        midRadius = this.midRadius;
        float arcEndY = (float) ShapeMath.cosineOffset(this.angleRadians, midRadius, centerYd);
        path.lineTo(this.arcEndX, arcEndY);
        path.lineTo(halfWidth, centerY - this.innerRadius);
        canvas.drawPath(path, paint);
        // Inner disc and texts
        PaintUtils.applyPaintColor(new StringBuilder("#4D"), this.percent, paint);
        float ringInset = 5.0f * unit;
        // The inner disc radius is the widened small radius minus five units, e.g. 225 - 50 = 175;
        // the field is overwritten each draw.
        canvas.drawCircle(halfWidth, centerY, this.ringRadius = this.outerRadius - ringInset, paint);
        PaintUtils.applyPaintColor(new StringBuilder("#"), this.percent, paint);
        // Percentage text height follows the disc, e.g. 175 - 50 = 125 px, and is centred on the
        // gauge centre.
        paint.setTextSize(this.ringRadius - ringInset);
        paint.setTypeface(this.typeface);
        String str = this.percentText;
        int centerX = (int) halfWidth;
        drawCenteredText(str, centerX, (int) centerY, paint, canvas);
        paint.setColor(-1);
        paint.setTextSize((this.ringRadius / 2.0f) + unit);
        // The white title is centred horizontally at size - padding - half a unit, e.g. 600 - 50 -
        // 5 = 545.
        drawCenteredText(this.label, centerX, (int) ((int) size - this.padding - halfUnit), paint, canvas);
    }
    public BatteryLevelView(float width, float size, Context context, Typeface typeface, String color, boolean preview) {
        super(context);
        this.size = size;
        this.context = context;
        this.typeface = typeface;
        this.percent = color;
        // All sizes scale with width: e.g. width 600 gives unit 10, halfWidth 300, padding 50 and
        // radius 290.
        float unit = width / 60.0f;
        this.unit = unit;
        float halfWidth = width / 2.0f;
        this.halfWidth = halfWidth;
        this.padding = (int) (5.0f * unit);
        this.radius = halfWidth - unit;
        this.centerY = 75.0f * size / 100.0f - this.padding;
        float radius = this.radius;
        // Initial value only; onDraw replaces it with a size derived from the ring radii.
        this.ringRadius = radius - (unit * 8.0f);
        this.paint = new Paint(1);
        this.path = new Path();
        this.bounds = new RectF();
        this.cornerEffect = new CornerPathEffect(width / 6.0f);
        // Preview requires ThemeState.keyboardCache to hold a ThemeLabel under "BATTERY",
        // otherwise the cast or .label access throws.
        if (preview) {
            this.percentText = "35%";
            this.sweepAngle = 126.0f;
            ThemeLabel themeLabel = (ThemeLabel) ThemeState.keyboardCache.get("BATTERY");
            this.label = themeLabel.label;
        } else {
            Resources resources = context.getResources();
            this.label = resources.getString(R.string.battery);
            boolean showingPreview = ThemeState.showingPreview;
            new Handler().postDelayed(new ViewRefresher(this, 15), 350L);
            setOnTouchListener(new ViewTouchHandler(this, context, width, size, context, 4));
        }
    }
}
