/*
 * Draws a square tile as a dashed circle in the theme color, with the icon centered inside, an
 * optional label and a red count badge. The constructor computes every position and size once from
 * the IconConfig. Each setter stores its argument, and some also write it into the shared
 * settings, then calls invalidate so onDraw repaints from the current fields. The label runs below
 * the tile for "GRID_TYPE" and to the right of the icon otherwise, ending at the textEndX
 * argument. One Paint serves both the ring and the badge, and one TextPaint serves both the label
 * and the count.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import app.clock.LayoutUtils;
import app.paint.PaintUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;

public final class DashedLineBadgeView extends BaseTileView {
    /**
     * strokeWidth is settings.width / 60 in integer division, so any width under 60 gives 0.
     * badgeSize, contentSize and iconSize are pixel sizes fixed at construction.
     */
    public final String viewType; public final int strokeWidth; public final int badgeSize; public final int contentSize; public final int iconSize;
    public final IconConfig settings;
    public Drawable icon;
    public String label, themeColor;
    /**
     * Zero means no badge. Any other value, negative ones included, draws the red badge.
     */
    public int badgeCount = 0;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final Context context;
    public final int centerX, centerY, textX, badgeY;
    public final float textY, textStartX, textEndX;
    public final TextPaint textPaint;
    public final DashPathEffect dashEffect;

    public DashedLineBadgeView(Context context, IconConfig settings, String viewType, float textEndX) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.viewType = viewType;
        centerX = settings.width / 2;
        centerY = centerX;
        strokeWidth = settings.width / 60;
        // Each dash is 68% of the width, followed by a 7-pixel gap. For width 120 that is 81.6 on
        // and 7 off, so the ring of radius 56 (about 352 around) shows roughly four long dashes.
        dashEffect = new DashPathEffect(new float[]{(settings.width * 68) / 100.0f, 7.0f}, 0.0f);

        // The assignment copies settings.themeColor into themeColor and logs it. onDraw paints
        // from this copy.
        Log.d("themecolor-", this.themeColor = settings.themeColor);

        badgeSize = LayoutUtils.scaleRatio(settings.width, settings.badgePercent, 100, 15, 100);
        contentSize = settings.width - badgeSize;
        // badgeDiameter is contentPercent of the width: 80% of 120 gives 96, so badgeY becomes 60
        // - 48 = 12 and the list label baseline becomes 57.6.
        int badgeDiameter = settings.contentPercent * settings.width / 100;
        // centerY holds the same value as centerX, so textX is the left edge of a contentSize-wide
        // block centered across the tile.
        textX = centerY - (contentSize / 2);
        badgeY = centerY - (badgeDiameter / 2);
        iconSize = settings.width * settings.iconPercent / 100;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutUtils.applyStrokeColor(new StringBuilder("#"), settings.textColor, textPaint, 5.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Any viewType other than "GRID_TYPE", including "LIST_TYPE", takes the beside-the-icon
        // layout.
        if (viewType.equals("GRID_TYPE")) {
            // Grid labels sit below the square and span its whole width. With width 120 the
            // baseline is at y = 150.
            textY = settings.width * 1.25F;
            textStartX = 0F;
            this.textEndX = settings.width;
        } else {
            textY = (60 * badgeDiameter) / 100.0f;
            // List labels start three textX widths past the content block and are left aligned.
            textStartX = contentSize + (textX * 3);
            this.textEndX = textEndX;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public final void setText(String str) {
        this.label = str;
        invalidate();
    }

    @Override
    public final void setTextStyle(int style, Typeface typeface) {
        settings.textSize = style;
        settings.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }

    @Override
    public final void setColorHex(String str) {
        this.themeColor = str;
        // Updates both the copy that onDraw reads and the shared settings, so the two stay equal.
        settings.themeColor = str;
        invalidate();
    }

    @Override
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Style and color are set on every draw because the badge step at the end leaves the
        // shared paint filled and red.
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(PaintUtils.withStrokeWidth(this.paint, strokeWidth * 2, "#"), themeColor, this.paint);
        this.paint.setPathEffect(dashEffect);
        // The radius is the half-width less the doubled stroke width, which keeps the stroke
        // inside the tile. Width 120 gives 60 - 4 = 56.
        int radius = centerX - (strokeWidth * 2);
        canvas.drawCircle((centerX), (centerY), radius, this.paint);
        if (icon != null) {
            int half = iconSize / 2;
            // The icon gets a square of side iconSize centered on the tile. With iconSize 60 and
            // center 60 it spans 30 to 90.
            icon.setBounds(centerX - half, centerY - half, centerX + half, centerY + half);
            icon.draw(canvas);
        }
        if (settings.showLabel && label != null) {
            textPaint.setTypeface(settings.typeface);
            // Size, and for lists also alignment, are set again here because the badge step leaves
            // textPaint at the 9-unit size and centered. Grid labels want CENTER, which is what
            // both the constructor and the badge step leave.
            if (viewType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.getScaledSum(context, 15.0f, settings.textSize));
            } else if (viewType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12.0f, settings.textSize));
            }
            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textEndX, textY);
            // The shortened text is drawn; label keeps the full string.
            String shown = (String) TextUtils.ellipsize(label, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shown, path, 0f, 0f, textPaint);
        }
        // red count badge at the top right of the content area
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // cx is the right edge of the content block. The badge circle is centered half a
            // badgeSize left of it and half a badgeSize below badgeY, with radius badgeSize.
            int cx = textX + contentSize;
            canvas.drawCircle(cx - (badgeSize / 2.0f), badgeY + (badgeSize / 2.0f), badgeSize, paint);
            // The count size does not use settings.textSize.
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // The path runs from 1.5 badgeSize left of cx to badgeSize right of it, at 0.85
            // badgeSize below badgeY. Centered text lands at the path's midpoint, a quarter
            // badgeSize left of cx, and the -5 offset moves it five pixels further back along the
            // path.
            path.moveTo(cx - (badgeSize * 1.5f), (badgeSize * 0.85f) + badgeY);
            path.lineTo((cx + badgeSize), (badgeSize * 0.85f) + badgeY);
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.width, TextUtils.TruncateAt.END), path, -5f, 0f, textPaint);
        }
    }
}
