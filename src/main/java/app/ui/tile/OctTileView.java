/*
 * Draws an octagon tile: an eight-sided outline in the theme color, then the icon, an optional
 * label and a red count badge. The constructor fixes the center, icon, label and badge geometry
 * from the IconConfig width and percentages. onDraw reads the width again, but only for the
 * outline. The setters store a value and call invalidate. One Paint and one Path serve the
 * outline, label and badge in turn, so each step resets the style and path it needs.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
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

public final class OctTileView extends BaseTileView {

    private final Context context;
    /**
     * Shared config: setTextStyle and setColorHex write into it, and onDraw reads width,
     * showLabel, textSize and typeface from it each time.
     */
    private final IconConfig style;
    private final String viewType;

    private Drawable icon;
    private String text;
    private int badgeCount = 0;
    private String colorHex;

    /**
     * Recomputed from style.width at the start of each onDraw; outerSize equals size and sets the
     * outline's vertical center.
     */
    private int size;
    private int strokeUnit;
    private int outerSize;

    /**
     * centerY copies centerX in the constructor, so the tile is taken as square.
     */
    private final int centerY;
    private final int centerX;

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

    public OctTileView(Context context, IconConfig style, String viewType, float textEndX) {
        super(context);
        this.context = context;
        this.style = style;
        this.viewType = viewType;

        this.centerX = style.width / 2;
        this.centerY = centerX;
        this.colorHex = style.themeColor;
        // style.themeColor must not be null here, as Log.d throws on a null message.
        Log.d("themecolor-", colorHex);

        this.badgeSize = LayoutUtils.scaleRatio(style.width, style.badgePercent, 100, 15, 100);
        this.contentWidth = style.width - badgeSize;

        int innerSize = style.width * style.contentPercent / 100;
        this.innerLeft = centerY - contentWidth / 2;
        this.innerTop = centerY - innerSize / 2;
        this.iconSize = style.width * style.iconPercent / 100;

        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        LayoutUtils.applyStrokeColor(new StringBuilder("#"), style.textColor, textPaint, 5f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Grid sets the baseline at 1.25 times the width, centered over the full width; any other
        // viewType sets it beside the tile, left aligned, ending at the caller's textEndX.
        if (viewType.equals("GRID_TYPE")) {
            this.textY = style.width * 1.25f;
            this.textStartX = 0f;
            this.textEndX = style.width;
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
        // Writes into the shared IconConfig, so any view holding the same object picks up the
        // change on its next draw.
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
        // Keeps style.themeColor in step with the color this view draws with.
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
        // Always 0, regardless of the stored badge count.
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size and stroke unit are read again on each draw, while the center fields and the icon,
        // text and badge geometry were fixed in the constructor, so a later style.width change
        // moves only the outline.
        size = style.width;
        outerSize = size;

        // Width 120 gives 2, which is passed doubled to the outline paint.
        strokeUnit = size / 60;

        // STROKE is set first because the badge block of the previous draw leaves the paint in
        // FILL.
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.setPaintColor(PaintUtils.buildColorPrefix(paint, strokeUnit * 2, "#"), colorHex, paint);

        int numSides = 8; // octagon
        // These locals shadow the center fields as float halves of the current width; the icon
        // below reaches the int fields through this.
        float centerX = size / 2f;
        float centerY = outerSize / 2f;
        // Circumradius is half the width, so the vertices at 0, 90, 180 and 270 degrees touch the
        // tile edges.
        float radius = size * 50 / 100f;

        // 45 degrees in radians.
        double angleStep = 2 * Math.PI / numSides;

        // Local alias of the shared path; the label and badge code below reuse the same object
        // after a reset.
        Path path = this.path;
        path.reset();

        // The first vertex is at angle 0, on the right edge of the tile.
        path.moveTo((float) ShapeMath.cosineOffset(0, radius, centerX), (float) ShapeMath.sineOffset(0, radius, centerY));

        // Seven more vertices follow at 45 degree steps, clockwise on screen; width 120 gives
        // radius 60 and a second vertex at about (102.4, 102.4).
        for (int i = 1; i < numSides; i++) {
            double angle = angleStep * i;
            float x = (float) ShapeMath.cosineOffset(angle, radius, centerX);
            float y = (float) ShapeMath.sineOffset(angle, radius, centerY);
            path.lineTo(x, y);
        }

        // Closing adds the eighth edge back to the first vertex.
        path.close();
        canvas.drawPath(path, paint);
        // === Icon ===
        if (icon != null) {
            int offset = iconSize / 2;
            icon.setBounds(this.centerX - offset, this.centerY - offset, this.centerX + offset, this.centerY + offset);
            icon.draw(canvas);
        }

        // === Text ===
        if (style.showLabel && text != null) {
            textPaint.setTypeface(style.typeface);

            // Alignment is reset because the badge block switches textPaint to CENTER; any other
            // viewType keeps the paint's last size.
            if (viewType.equals("LIST_TYPE")) {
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
            String shown = TextUtils.ellipsize(text, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END).toString();
            canvas.drawTextOnPath(shown, path, 0, 0, textPaint);
        }

        // === Badge ===
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            float badgeX = innerLeft + contentWidth;
            // Half a badge left of the content's right edge and half a badge below innerTop, with
            // radius badgeSize, so the disc is twice badgeSize across.
            canvas.drawCircle(badgeX - badgeSize / 2f, innerTop + badgeSize / 2f, badgeSize, paint);
            // Does not pass style.textSize, unlike the label.
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);

            path.reset();
            float badgeTextY = innerTop + badgeSize * 0.85f;
            // Baseline spans 1.5 badge sizes left to one badge size right of badgeX, at 85% of a
            // badge below innerTop; hOffset -5 moves the centered count 5 pixels left.
            path.moveTo(badgeX - badgeSize * 1.5f, badgeTextY);
            path.lineTo(badgeX + badgeSize, badgeTextY);
            String label = String.valueOf(badgeCount);
            // The limit is the full tile width, so short counts are drawn whole.
            label = (String) TextUtils.ellipsize(label, textPaint, style.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, -5, 0, textPaint);
        }
    }
}
