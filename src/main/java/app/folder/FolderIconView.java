/*
 * Renders a launcher tile sized from style.width: a stroked star-shaped outline in the theme
 * color, then one centered app icon or up to four folder previews, an optional label below and a
 * red count badge. updateLayout computes the layout fields and loads drawables, and onDraw draws
 * from them. setFolderItems recomputes the preview geometry itself, because updateLayout does so
 * only when the item already has a list. The angle field carries each preview slot's direction
 * from onDraw into drawPreview, and paint, path and textPaint are shared by every drawing step, so
 * each step resets what it uses.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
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

// Icon view framed by a twelve-point star outline; folders show up to four preview icons
public final class FolderIconView extends BaseIconView {
    public final Context context;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint textPaint;
    public final Path path = new Path();

    public int centerX, centerY;
    public int iconSize, previewRadius, previewIconSize;
    public float labelY;
    public int innerSize, badgeSize, badgeTop, badgeLeft, badgeCount = 0;

    public double angle = 0.0;

    public IconConfig style;
    public String label;

    public AppInfo item;
    public Drawable firstIcon, secondIcon, thirdIcon, fourthIcon;
    public List folderItems;

    public FolderIconView(Context context, AppInfo item, IconConfig style) {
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
            int previewSize = innerSize * style.folderPercent / 100;
            previewRadius = previewSize * 30 / 100;
            previewIconSize = previewSize * 38 / 100;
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
        labelY = screenSize * 1.25f;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12, style.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Folders keep their existing slot drawables and overwrite them from the list; a
        // non-folder loads only firstIcon, and a null item loads nothing.
        if (item != null && item.tileType.equals("FOLDER")) {
            folderItems = item.folderItems;
            if (folderItems != null) {
                int previewSize = innerSize * style.folderPercent / 100;
                previewRadius = previewSize * 30 / 100;
                previewIconSize = previewSize * 38 / 100;
                loadFolderPreviews(context);
            }
        } else if (item != null) {
            firstIcon = loadDrawable(context, item);
        }
    }

    public static Drawable loadDrawable(Context ctx, AppInfo i) {
        // The cache key comes from i.getKey(); a null cache or a missing entry falls back to
        // LauncherUtils with the activity and package names.
        if (ThemeState.iconCache != null && ThemeState.iconCache.get(i.getKey()) != null) {
            return (Drawable) ThemeState.iconCache.get(i.getKey());
        }
        return LauncherUtils.loadAppIcon(ctx, i.activityName, i.packageName, null, null);
    }

    public final void drawPreview(Canvas canvas, Drawable drawable) {
        if (drawable != null) {
            // Reads the angle field, so the caller must set it for each slot; the square of side
            // previewIconSize is centered at the ShapeMath offset previewRadius from the center.
            int x = (int) ShapeMath.sineOffset(angle, previewRadius, centerX);
            int y = (int) ShapeMath.cosineOffset(angle, previewRadius, centerY);
            drawable.setBounds(x - previewIconSize / 2, y - previewIconSize / 2,
                    x + previewIconSize / 2, y + previewIconSize / 2);
            drawable.draw(canvas);
        }
    }

    public final void loadFolderPreviews(Context ctx) {
        // folderItems must be non-null. Slot n matches list index n, and items whose appName is
        // null are skipped without shifting later ones; a named item at index 4 ends the loop, and
        // later indices match no slot.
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
        // The stroke is recomputed on each draw rather than stored: width 120 gives 2, and
        // hexPrefix receives 2 * 5 / 4 = 2 after integer division.
        int strokeWidth = style.width / 60;
        paint.setStyle(Paint.Style.STROKE);
        // Style and color are set on every draw because the badge step leaves the paint red and
        // filled.
        paint.setColor(Color.parseColor(PaintUtils.hexPrefix(paint, strokeWidth * 5 / 4, "#").append(style.themeColor).toString()));

        // Star outline: 25 points every 15 degrees, alternating between the full and a 90% radius
        int outerRadius = style.width / 2;
        path.reset();
        int deg = 0;
        // Point 24 lands at 360 degrees, on top of point 0, which closes the outline without
        // path.close(). Example with width 120: outer radius 60 and notch radius 54 put point 1,
        // at 15 degrees, near (112.2, 74.0).
        for (int point = 0; point <= 24; point++) {
            float x, y;
            if (point % 2 == 0) {
                // Centered at outerRadius on both axes, which equals centerX and centerY since all
                // three are width / 2.
                x = (float) (outerRadius + outerRadius * Math.cos(Math.toRadians(deg)));
                y = (float) (outerRadius + outerRadius * Math.sin(Math.toRadians(deg)));
            } else {
                int notchRadius = outerRadius * 90 / 100;
                x = (float) (outerRadius + notchRadius * Math.cos(Math.toRadians(deg)));
                y = (float) (outerRadius + notchRadius * Math.sin(Math.toRadians(deg)));
            }
            if (point == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            deg += 15;
        }
        canvas.drawPath(path, paint);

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
            // The truncated text is stored back into label, so later draws start from the
            // shortened string.
            label = (String) TextUtils.ellipsize(label, textPaint, style.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }

        // Badge
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The radius is the full badgeSize; with width 120 and badgeSize 18, the center is
            // (102, 18).
            canvas.drawCircle(badgeLeft + innerSize - badgeSize / 2, badgeTop + badgeSize / 2, badgeSize, paint);
            // Shrinks the shared textPaint for the count and restores the label size at the end,
            // so the next label draw is unaffected.
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 9, 0));
            path.reset();
            // The baseline path spans from 1.5 badges left of the inner square's right edge to 1
            // badge beyond it; the -5 hOffset nudges the centered count left.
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
