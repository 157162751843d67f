/*
 * Draws a hexagon tile: a six-sided outline in the theme color around the tile center, then the
 * icon, an optional label and a red count badge. The constructor fixes the geometry from the
 * IconConfig width and percentages. The setters store a value and call invalidate, and onDraw
 * reads the stored values. One Paint and one Path serve first the outline and then the label and
 * badge baselines, so each step resets the style and path it needs.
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

public final class HexTileView extends BaseTileView {

    private final Context context;
    /**
     * Shared config: setTextStyle and setColorHex write into it, and onDraw reads showLabel,
     * textSize, typeface and width from it.
     */
    private final IconConfig style;
    private final String viewType;

    private Drawable icon;
    private String text;
    private int badgeCount = 0;
    /**
     * Six hex digits with no '#'; the constructor takes it from style.themeColor and setColorHex
     * replaces it.
     */
    private String colorHex;

    private final int strokeUnit;
    private final int centerX;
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
    /**
     * Set to 60 degrees in radians at the start of each draw.
     */
    private double angleStep;


    public HexTileView(Context context, IconConfig style, String viewType, float textEndX) {
        super(context);
        this.context = context;
        this.style = style;
        this.viewType = viewType;

        int size = style.width;
        this.centerX = size / 2;
        // Copies centerX, so the tile is taken as square.
        this.centerY = centerX;
        // Width 120 gives 2, which is passed doubled to the outline paint.
        this.strokeUnit = size / 60;

        this.colorHex = style.themeColor;
        // style.themeColor must not be null here, as Log.d throws on a null message.
        Log.d("themecolor-", colorHex);

        this.badgeSize = LayoutUtils.scaleRatio(size, style.badgePercent, 100, 15, 100);
        this.contentWidth = size - badgeSize;

        int innerSize = size * style.contentPercent / 100;
        this.innerLeft = centerY - contentWidth / 2;
        this.innerTop = centerY - innerSize / 2;
        this.iconSize = size * style.iconPercent / 100;

        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        LayoutUtils.applyStrokeColor(new StringBuilder("#"), style.textColor, textPaint, 5f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Grid sets the baseline at 1.25 times the width, centered over the full width; any other
        // viewType sets it beside the tile, left aligned, ending at the caller's textEndX.
        if (viewType.equals("GRID_TYPE")) {
            this.textY = size * 1.25f;
            this.textStartX = 0f;
            this.textEndX = size;
        } else {
            this.textY = innerSize * 60 / 100f;
            this.textStartX = innerLeft * 3 + contentWidth;
            this.textEndX = textEndX;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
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

        // STROKE is set first because the badge block of the previous draw leaves the paint in
        // FILL.
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.setPaintColor(PaintUtils.buildColorPrefix(paint, strokeUnit * 2, "#"), colorHex, paint);
        // Here size holds the half width, used as the hexagon's circumradius; width 120 gives
        // radius 60 around (60, 60).
        int size = this.centerX;
        int center = this.centerY;
        angleStep = Math.PI * 2 / 6;

        path.reset();
        // The first vertex is at angle 0, on the right edge at (2 × centerX, centerY).
        path.moveTo((float) ShapeMath.cosineOffset(0, size, size), (float) ShapeMath.sineOffset(0, size, center));
        // Vertices 1 to 5 follow at 60 degree steps, clockwise on screen because y grows downward;
        // radius 60 puts the second one at about (90, 112), giving flat top and bottom edges.
        for (int i = 1; i < 6; i++) {
            float x = (float) (size + size * Math.cos(angleStep * i));
            float y = (float) (center + size * Math.sin(angleStep * i));
            path.lineTo(x, y);
        }

        // Closing adds the sixth edge back to the first vertex.
        path.close();
        canvas.drawPath(path, paint);

        if (icon != null) {
            int half = iconSize / 2;
            icon.setBounds(centerX - half, centerY - half, centerX + half, centerY + half);
            icon.draw(canvas);
        }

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

            // Reuses the outline path object, rebuilt as a straight baseline from textStartX to
            // textEndX.
            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textEndX, textY);
            // Truncates a local copy, so the field keeps the full text; the width limit is the
            // span of the path.
            String shown = (String) TextUtils.ellipsize(text, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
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
