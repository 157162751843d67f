/*
 * Draws a launcher tile sized from style.width: a solid outer ring and a dashed ring at 80% radius
 * joined by 18 thin spokes and 9 wider bands, then one centered app icon or up to four folder
 * previews, an optional label and a red count badge. updateLayout derives every size from
 * style.width and loads drawables through loadDrawable, either from ThemeState.iconCache or from
 * LauncherUtils; onDraw draws from those fields. The angle field is shared: the tick loop
 * overwrites it, and each folder slot sets it just before drawPreview reads it. The same paint,
 * path and textPaint serve every drawing step, so each step sets the properties it needs.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.List;

import app.clock.LayoutUtils;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;
import app.util.ThemeState;

// Dial-style icons: concentric rings with dash patterns and tick marks around the icon
public final class DialIconView extends BaseIconView {
    public final Context context;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint textPaint;
    public final Path path = new Path();
    /**
     * Rebuilt in updateLayout from strokeWidth and used only for the inner ring, since onDraw
     * clears the effect before the outer ring and the ticks.
     */
    public DashPathEffect dashEffect;
    public RectF bounds;

    public int centerX, centerY;
    public int iconSize, previewRadius, previewIconSize;
    public float labelY;
    public int innerSize, ringRadius, strokeWidth;
    public int badgeSize, badgeTop, badgeLeft, badgeCount = 0;

    /**
     * Radians; written by the tick loop and by each folder slot in onDraw, and read by
     * drawPreview, so it must be set right before each drawPreview call.
     */
    public double angle = 0.0;

    public IconConfig style;
    public String label;

    public AppInfo item;
    /**
     * Slots filled by list index in loadFolderPreviews; for a plain app only firstIcon is used.
     */
    public Drawable firstIcon, secondIcon, thirdIcon, fourthIcon;
    public List folderItems;

    /**
     * Scratch endpoints for the current tick line, rewritten on every pass of the loop in onDraw.
     */
    public float tickStartX, tickStartY, tickEndX, tickEndY;

    public DialIconView(Context context, AppInfo item, IconConfig style) {
        super(context);
        this.context = context;
        this.style = style;
        this.item = item;
        updateLayout(item, style);
    }

    @Override
    public final void setIcon(Drawable icon) {
        firstIcon = icon;
        invalidate();
    }

    @Override
    public final void setLabel(String hex) {
        style.themeColor = hex;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    @Override
    public final void setFolderItems(List items) {
        if (items != null) {
            this.folderItems = items;
            loadFolderPreviews(context);
            invalidate();
        }
    }

    @Override
    public final boolean hasAllIcons() {
        if (item != null && item.tileType.equals("FOLDER")) {
            if (folderItems != null) {
                if (folderItems.size() >= 4) {
                    return firstIcon != null && secondIcon != null && thirdIcon != null && fourthIcon != null;
                } else if (folderItems.size() == 3) {
                    return firstIcon != null && secondIcon != null && thirdIcon != null;
                } else if (folderItems.size() == 2) {
                    return firstIcon != null && secondIcon != null;
                } else if (folderItems.size() == 1) {
                    return firstIcon != null;
                }
            }
            return false;
        }
        return firstIcon != null;
    }

    @Override
    public final void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    @Override
    public final void clearState() {}

    @Override
    public final void bind(AppInfo newItem, IconConfig newStyle) {
        style = newStyle;
        item = newItem;
        LauncherUtils.setIconTags(this, newItem.appName, newItem.packageName, newItem.activityName, newItem.iconNum, newItem.tileType, newItem.folderId, newItem.folderItems, newStyle);
        updateLayout(newItem, newStyle);
        invalidate();
    }

    /** Recalculate layout after size or style change. */
    public final void updateLayout(AppInfo item, IconConfig style) {
        int screenSize = style.width;
        centerX = centerY = screenSize / 2;
        badgeSize = LayoutUtils.scaleRatio(screenSize, style.badgePercent, 100, 15, 100);
        innerSize = screenSize - badgeSize;
        badgeLeft = centerX - innerSize / 2;
        badgeTop = centerY - innerSize / 2;
        iconSize = screenSize * style.iconPercent / 100;
        // The label baseline sits a quarter of the width below the bottom of the square.
        labelY = screenSize * 1.25f;

        strokeWidth = screenSize / 60;
        ringRadius = centerX;
        bounds = new RectF();
        dashEffect = new DashPathEffect(new float[]{strokeWidth * 4, strokeWidth * 2}, 1.0f);

        // The text size is 12 plus style.textSize, scaled by LauncherUtils; onDraw shrinks it for
        // the badge and then restores this value.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12, style.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (item != null && item.tileType.equals("FOLDER")) {
            folderItems = item.folderItems;
            // Preview geometry is computed even when the list is null, so a later setFolderItems
            // can rely on it. Example: innerSize 102 and folderPercent 80 give previewSize 81,
            // previewRadius 24 and previewIconSize 30.
            int previewSize = innerSize * style.folderPercent / 100;
            previewRadius = previewSize * 30 / 100;
            previewIconSize = previewSize * 38 / 100;
            if (folderItems != null) {
                loadFolderPreviews(context);
            }
        } else if (item != null) {
            firstIcon = loadDrawable(context, item);
        }
    }

    public static Drawable loadDrawable(Context ctx, AppInfo i) {
        // The cache is looked up by i.getKey(); a null cache or a missing entry falls through to
        // loading the icon by its activity and package names.
        if (ThemeState.iconCache != null && ThemeState.iconCache.get(i.getKey()) != null) {
            return (Drawable) ThemeState.iconCache.get(i.getKey());
        }
        return LauncherUtils.loadAppIcon(ctx, i.activityName, i.packageName, null, null);
    }

    public final void drawPreview(Canvas canvas, Drawable drawable) {
        if (drawable != null) {
            // Reads the angle field, so callers set it first; a square of side previewIconSize is
            // centered at the ShapeMath offset previewRadius from the center.
            int x = (int) ShapeMath.sineOffset(angle, previewRadius, centerX);
            int y = (int) ShapeMath.cosineOffset(angle, previewRadius, centerY);
            drawable.setBounds(x - previewIconSize / 2, y - previewIconSize / 2,
                    x + previewIconSize / 2, y + previewIconSize / 2);
            drawable.draw(canvas);
        }
    }

    public final void loadFolderPreviews(Context ctx) {
        // Requires a non-null folderItems, which callers check. Slots follow list positions, not a
        // count of named entries: an item with a null appName leaves its slot unchanged, and later
        // items do not move up. Positions past 3 are never loaded.
        for (int n = 0; n < folderItems.size(); n++) {
            if (((AppInfo) folderItems.get(n)).appName != null) {
                if (n == 4) return;
                if (n == 0) firstIcon = loadDrawable(ctx, (AppInfo) folderItems.get(n));
                else if (n == 1) secondIcon = loadDrawable(ctx, (AppInfo) folderItems.get(n));
                else if (n == 2) thirdIcon = loadDrawable(ctx, (AppInfo) folderItems.get(n));
                else if (n == 3) fourthIcon = loadDrawable(ctx, (AppInfo) folderItems.get(n));
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters here: the color is built by hexPrefix from strokeWidth and the theme
        // color, and the effect is then cleared so the outer ring is solid and only the inner ring
        // below is dashed.
        paint.setPathEffect(dashEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(PaintUtils.hexPrefix(paint, strokeWidth, "#").append(style.themeColor).toString()));
        paint.setPathEffect(null);
        // The outer ring radius is inset by half a stroke so the stroke stays inside the view;
        // width 120 and stroke 2 give radius 59 and bounds 1 to 119.
        bounds.set(centerX - (ringRadius - strokeWidth / 2), centerY - (ringRadius - strokeWidth / 2),
                centerX + (ringRadius - strokeWidth / 2), centerY + (ringRadius - strokeWidth / 2));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);

        paint.setPathEffect(dashEffect);
        // The inner dashed ring uses 80% of ringRadius in integer math: 60 gives 48, with bounds
        // 12 to 108.
        bounds.set(centerX - (ringRadius * 80 / 100), centerY - (ringRadius * 80 / 100),
                centerX + (ringRadius * 80 / 100), centerY + (ringRadius * 80 / 100));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);

        paint.setPathEffect(null);
        int tickCount = 0;
        // 18 passes at 20 degree steps. Each pass draws a thin spoke between the two rings at deg,
        // and every even pass also draws a band six strokes wide, offset by π/18 (10 degrees) so
        // it sits halfway to the next spoke.
        for (int deg = 0; deg < 360; deg += 20) {
            angle = (deg * Math.PI) / 180.0d;
            if (tickCount % 2 == 0) {
                float innerX = (float) (centerX + (ringRadius - strokeWidth / 2) * Math.cos(angle + 0.17453292519943295d));
                tickStartX = innerX;
                tickStartY = (float) (centerY + (ringRadius - strokeWidth / 2) * Math.sin(angle + 0.17453292519943295d));
                float outerX = (float) (centerX + (ringRadius * 80 / 100) * Math.cos(angle + 0.17453292519943295d));
                tickEndX = outerX;
                tickEndY = (float) (centerY + (ringRadius * 80 / 100) * Math.sin(angle + 0.17453292519943295d));
                // The band's color prefix differs from the spoke's, and its wide stroke must be
                // reset before the thin spoke is drawn.
                PaintUtils.appendPaintColor(new StringBuilder("#4D"), style.themeColor, paint);
                paint.setStrokeWidth((float) (strokeWidth * 6));
                canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, paint);
            }
            // Thin spoke endpoints come from ShapeMath around the center at the exact angle and
            // span the same two radii as the band.
            tickStartX = (float) ShapeMath.cosineOffset(angle, ringRadius - strokeWidth / 2, centerX);
            tickStartY = (float) ShapeMath.sineOffset(angle, ringRadius - strokeWidth / 2, centerY);
            tickEndX = (float) ShapeMath.cosineOffset(angle, ringRadius * 80 / 100, centerX);
            tickEndY = (float) ShapeMath.sineOffset(angle, ringRadius * 80 / 100, centerY);
            PaintUtils.appendPaintColor(new StringBuilder("#"), style.themeColor, paint);
            // Resets the width after the band; without this, every spoke after the first band
            // would be six strokes wide.
            paint.setStrokeWidth((float) strokeWidth);
            canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, paint);
            tickCount++;
        }

        paint.setPathEffect(null);

        // Preview or single icon
        if (item == null || !item.tileType.equals("FOLDER")) {
            if (firstIcon != null) {
                firstIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                        centerX + iconSize / 2, centerY + iconSize / 2);
                firstIcon.draw(canvas);
            }
        } else if (folderItems != null) {
            // Angles: 5π/4, 3π/4, -π/4, π/4
            for (int g = 0; g < folderItems.size(); g++) {
                if (((AppInfo) folderItems.get(g)).appName == null) continue;
                if (g == 4) break;
                if (g == 0) { angle = 3.9269908169872414; drawPreview(canvas, firstIcon); }
                else if (g == 1) { angle = 2.356194490192345; drawPreview(canvas, secondIcon); }
                else if (g == 2) { angle = -0.7853981633974483; drawPreview(canvas, thirdIcon); }
                else if (g == 3) { angle = 0.7853981633974483; drawPreview(canvas, fourthIcon); }
            }
        }

        // Label
        if (style.showLabel && label != null) {
            path.reset();
            path.moveTo(0, labelY);
            path.lineTo(style.width, labelY);
            // The ellipsized text replaces the label field, so truncation to style.width persists
            // across redraws.
            label = (String) TextUtils.ellipsize(label, textPaint, style.width, TextUtils.TruncateAt.END);
            // With center alignment, the text is centered along the horizontal path, around x =
            // width / 2.
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }

        // Badge
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The circle is centered half a badge in from the right edge of the inner square and
            // half a badge below its top, with radius badgeSize rather than half of it; width 120
            // and badgeSize 18 give center (102, 18) and radius 18.
            canvas.drawCircle(badgeLeft + innerSize - badgeSize / 2, badgeTop + badgeSize / 2, badgeSize, paint);
            // The badge text uses a smaller size (9 with no style addition) and is restored to the
            // label size afterwards, because textPaint is shared with the label.
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 9, 0));
            path.reset();
            // The baseline path runs from one and a half badges left of the inner square's right
            // edge to one badge past it, at a height ShapeMath derives from badgeSize, 0.85 and
            // badgeTop; the -5 offset shifts the count left.
            ShapeMath.moveToScaled((float) badgeSize, 0.85f, badgeTop, path,
                    (float) ((badgeLeft + innerSize) - (badgeSize * 1.5f)));
            ShapeMath.lineToLinear(badgeSize, 0.85f, badgeTop, path,
                    (badgeLeft + innerSize) + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, style.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5.0f, 0.0f, textPaint);
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12, style.textSize));
        }
    }

}
