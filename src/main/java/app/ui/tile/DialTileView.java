/*
 * Draws a circular dial tile onto the canvas. Layers go in order: a black disc, an outer ring and
 * a dashed inner ring in the theme color, radial ticks between the rings, four diagonal strokes,
 * then the icon, an optional label and a red count badge. The constructor fixes the geometry from
 * the IconConfig width and percentages. Each setter stores its value and calls invalidate, so
 * onDraw shows the change on the next pass. One Paint, Path and RectF are reused within and across
 * draws, so every step sets the style, color, width, effect and alignment it needs.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;

public final class DialTileView extends BaseTileView {

    private final Context context;
    /**
     * Shared layout config: setTextStyle and setColorHex write back into it, and onDraw reads
     * showLabel, textSize, typeface and width from it on each draw.
     */
    private final IconConfig style;
    /**
     * Compared against "GRID_TYPE" and "LIST_TYPE"; the constructor treats any value other than
     * GRID_TYPE as list layout.
     */
    private final String viewType;

    private Drawable icon;
    private String text;
    private int badgeCount = 0;
    /**
     * Must be six hex digits with no leading '#': onDraw prepends both "#" and "#4D" before
     * Color.parseColor, which throws IllegalArgumentException on any other form.
     */
    private String colorHex;

    /**
     * Tile width divided by 60 and truncated; width 120 gives 2, and any width under 60 gives 0.
     */
    private final int strokeUnit;
    /**
     * Reassigned during onDraw: first the outer ring radius, then 80% of centerX for the dashed
     * ring and the inner ends of the ticks.
     */
    private int innerRadius;

    private final int centerX;
    /**
     * centerY copies centerX, so the tile is taken as square and the view height never enters the
     * geometry.
     */
    private final int centerY;

    private final int badgeSize;
    private final int contentWidth;
    private final int innerLeft;
    private final int innerTop;
    private final int iconSize;

    private final TextPaint textPaint;
    private final float textStartX;
    private final float textEndX;
    private final float textY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private final DashPathEffect dashEffect;

    /**
     * Scratch values overwritten by each tick and diagonal in onDraw; nothing is carried between
     * draws.
     */
    private float startX, startY, endX, endY;
    private double angle;

    /**
     * The textEndX argument is kept only for list layout; grid layout spans the label from 0 to
     * the tile width.
     */
    public DialTileView(Context context, IconConfig style, String viewType, float textEndX) {
        super(context);
        this.context = context;
        this.style = style;
        this.viewType = viewType;

        int size = style.width;

        this.centerX = size / 2;
        this.centerY = centerX;
        this.strokeUnit = size / 60;


        // Dashes of 4 stroke units on and 2 off, starting 1 pixel into the pattern; width 120
        // gives 8 on, 4 off.
        this.dashEffect = new DashPathEffect(new float[]{strokeUnit * 4, strokeUnit * 2}, 1);

        this.colorHex = style.themeColor;
        // style.themeColor must not be null here, as Log.d throws on a null message.
        Log.d("themecolor-", colorHex);

        this.badgeSize = LayoutUtils.scaleRatio(size, style.badgePercent, 100, 15, 100);
        // Tile width left after the badge; innerLeft and the badge position in onDraw both derive
        // from it.
        this.contentWidth = size - badgeSize;

        int innerSize = size * style.contentPercent / 100;
        // Centers contentWidth on the tile, so innerLeft + contentWidth, the badge's right
        // reference, lands at about centerX + contentWidth / 2.
        this.innerLeft = centerY - contentWidth / 2;
        this.innerTop = centerY - innerSize / 2;
        this.iconSize = size * style.iconPercent / 100;

        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // Label color is taken from style.textColor only here, so later setColorHex calls leave it
        // unchanged.
        LayoutUtils.applyStrokeColor(new StringBuilder("#"), style.textColor, textPaint, 5f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Grid puts the baseline below the tile at 1.25 times the width (width 120 gives y 150),
        // centered across the full width; list puts it beside the tile at 60% of innerSize, left
        // aligned.
        if (viewType.equals("GRID_TYPE")) {
            this.textY = size * 1.25f;
            this.textStartX = 0f;
            this.textEndX = size;
        } else {
            this.textY = innerSize * 60 / 100f;
            this.textStartX = innerLeft * 3 + contentWidth;
            this.textEndX = textEndX;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public void setTextStyle(int scale, Typeface typeface) {
        // Writes into the shared IconConfig, so any other view holding the same object also uses
        // the new size and typeface on its next draw.
        style.textSize = scale;
        style.typeface = typeface;
        invalidate();
    }

    @Override
    public void setBadgeCount(int count) {
        this.badgeCount = count;
        invalidate();
    }

    @Override
    public void setColorHex(String hex) {
        this.colorHex = hex;
        // Updates both the color this view draws with and style.themeColor, which the constructors
        // read; the same six-digit form is required.
        style.themeColor = hex;
        invalidate();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        // Always 0, whatever setBadgeCount stored; the stored count only affects drawing.
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int unit = strokeUnit;
        // Half a stroke unit inside the edge; width 120 gives centerX 60, unit 2 and outer radius
        // 59.
        int outerRadius = centerX - unit / 2;
        innerRadius = outerRadius;

        // === Background Circle ===
        paint.setStyle(Paint.Style.FILL);
        // FILL is set explicitly because the paint is shared; the switch to STROKE that follows
        // must stay before the rings.
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);

        // === Outer Stroke ===
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.setPaintColor(PaintUtils.buildColorPrefix(paint, unit, "#"), colorHex, paint);
        bounds.set(centerX - innerRadius, centerY - innerRadius,
                centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // === Inner Dashed Circle ===
        paint.setPathEffect(dashEffect);
        // Radius for the dashed ring and the tick ends: 80% of centerX, truncated; width 120 gives
        // 48.
        innerRadius = centerX * 80 / 100;
        bounds.set(centerX - innerRadius, centerY - innerRadius,
                centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // Clearing the effect keeps the ticks, diagonals and badge solid, and stops the next
        // draw's outer ring from being dashed.
        paint.setPathEffect(null);

        // === Radial Lines ===
        for (int deg = 0, i = 0; deg < 360; deg += 20, i++) {

            // Every other step: a wide translucent tick, turned 10 degrees further
            if (i % 2 == 0) {
                // deg runs from 0 to 340 in 20 degree steps, 18 passes; the even passes give 9
                // wide ticks at 10, 50, 90 and on to 330 degrees, each spanning the two rings.
                angle = deg * Math.PI / 180;
                startX = (float) (Math.cos(angle + Math.PI / 18) * outerRadius + centerX);
                startY = (float) (Math.sin(angle + Math.PI / 18) * outerRadius + centerY);
                endX = (float) (Math.cos(angle + Math.PI / 18) * innerRadius + centerX);
                endY = (float) (Math.sin(angle + Math.PI / 18) * innerRadius + centerY);
                // Prepends the alpha byte 4D, so colorHex has to be plain RRGGBB for parseColor to
                // accept the eight-digit form.
                paint.setColor(Color.parseColor("#4D" + colorHex));
                paint.setStrokeWidth(strokeUnit * 6);
                canvas.drawLine(startX, startY, endX, endY, paint);
            }

            // Each of the 18 passes also draws a thin tick at deg itself, from the outer radius in
            // to innerRadius.
            angle = deg * Math.PI / 180;
            startX = (float) ShapeMath.cosineOffset(angle, outerRadius, centerX);
            startY = (float) ShapeMath.sineOffset(angle, outerRadius, centerY);
            endX = (float) ShapeMath.cosineOffset(angle, innerRadius, centerX);
            endY = (float) ShapeMath.sineOffset(angle, innerRadius, centerY);
            paint.setColor(Color.parseColor("#" + this.colorHex));
            // Resets the width after any wide tick, so each thin tick is one stroke unit wide.
            paint.setStrokeWidth(unit);
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
        // Diagonal lines reaching past the outer ring
        paint.setColor(Color.parseColor("#" + this.colorHex));
        paint.setStrokeWidth(strokeUnit * 3);
        // The angle is updated after each line, so the 5 passes draw at 45, 45, 135, 225 and 315
        // degrees, each from 120% to 80% of centerX; width 120 gives 72 to 48, crossing the outer
        // ring.
        angle = Math.PI / 4;
        for (int deg = 45; deg <= 360 + 45; deg += 90) {
            startX = (float) ShapeMath.cosineOffset(angle, centerX * 120 / 100, centerX);
            startY = (float) ShapeMath.sineOffset(angle, centerX * 120 / 100, centerY);
            endX = (float) ShapeMath.cosineOffset(angle, centerX * 80 / 100, centerX);
            endY = (float) ShapeMath.sineOffset(angle, centerX * 80 / 100, centerY);
            canvas.drawLine(startX, startY, endX, endY, paint);
            angle = deg * Math.PI / 180;
        }

        // === Icon ===
        if (icon != null) {
            // The icon is a square of iconSize centered on the tile, with its bounds set again on
            // every draw.
            int offset = iconSize / 2;
            icon.setBounds(centerX - offset, centerY - offset, centerX + offset, centerY + offset);
            icon.draw(canvas);
        }

        // === Text ===
        if (style.showLabel && text != null) {
            // Typeface is read from style on each draw, which is how setTextStyle takes effect.
            textPaint.setTypeface(style.typeface);

            if (viewType.equals("LIST_TYPE")) {
                // Alignment is set again because the badge block switches textPaint to CENTER; a
                // grid label keeps CENTER, and any other viewType keeps the paint's last size.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.getScaledSum(context, 15, style.textSize));
            } else if (viewType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12, style.textSize));
            }

            // Rebuilds the shared path as a straight baseline from textStartX to textEndX for
            // drawTextOnPath.
            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textEndX, textY);
            // Shortens a local copy, so the field keeps the full text; the width limit is the path
            // length.
            String shown = (String) TextUtils.ellipsize(text, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shown, path, 0, 0, textPaint);
        }

        // === Badge ===
        if (badgeCount != 0) {
            // Leaves the shared paint red and in FILL; the next draw resets both before the rings.
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            float badgeX = innerLeft + contentWidth;
            // Placed half a badge left of the content's right edge and half a badge below
            // innerTop, with radius badgeSize, so the disc is twice badgeSize across.
            canvas.drawCircle(badgeX - badgeSize / 2f, innerTop + badgeSize / 2f, badgeSize, paint);

            // Passes 0 where the label passes style.textSize, so label scaling does not change the
            // count.
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);

            path.reset();
            float badgeTextY = innerTop + badgeSize * 0.85f;
            // Baseline runs from 1.5 badge sizes left of badgeX to one badge size right of it, at
            // 85% of a badge below innerTop; CENTER alignment centers the count on that span, and
            // hOffset -5 moves it 5 pixels left.
            path.moveTo(badgeX - badgeSize * 1.5f, badgeTextY);
            path.lineTo(badgeX + badgeSize, badgeTextY);
            String label = String.valueOf(badgeCount);
            // The limit is the full tile width, so short counts are drawn whole.
            label = (String) TextUtils.ellipsize(label, textPaint, style.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, -5, 0, textPaint);
        }
    }
}
