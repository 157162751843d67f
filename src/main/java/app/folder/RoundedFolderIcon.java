/*
 * Draws a launcher tile as a square outline with rounded corners, holding either one app icon or
 * up to four previews of a folder's apps, plus an optional label and a red count badge. The
 * constructor and bind both run updateLayout, which derives the geometry from IconConfig.width and
 * loads the drawables; onDraw only reads those fields. The four preview slots are filled by
 * loadPreviewIcons and read by onDraw under the same position rule, so the two must change
 * together. Each setter stores a value and calls invalidate so the next onDraw shows it.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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

public final class RoundedFolderIcon extends BaseIconView {

    /**
     * Reused by every onDraw for both the outline and the badge circle, so each drawing step sets
     * the style it needs before drawing.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for the outline, then reset and rebuilt within the same onDraw as the baseline for
     * the label and for the badge count.
     */
    public final Path outlinePath = new Path();
    public final Context context;
    public IconConfig iconSettings;
    public AppInfo item;
    /**
     * Raw list whose elements are cast to AppInfo; set only for FOLDER items, from
     * item.folderItems or setFolderItems.
     */
    public List folderItems;
    /**
     * Slots for list positions 0 to 3; for a plain app only firstPreview is used and it holds the
     * app's own icon.
     */
    public Drawable firstPreview, secondPreview, thirdPreview, fourthPreview;
    public int strokeWidth;
    public CornerPathEffect cornerEffect;
    public TextPaint textPaint;
    public String label;
    public int iconSize;
    public int centerX;
    public int centerY;
    public int badgeSize;
    /**
     * Zero hides the badge; any other value, negative included, draws it.
     */
    public int badgeCount = 0;
    public float labelY;
    public int iconAreaSize;
    public int contentLeft;
    public int contentTop;
    /**
     * Scratch input to drawPreviewIcon: onDraw sets it to a slot's angle right before each call.
     */
    public double previewAngle = 0;
    public int previewRadius;
    public int previewIconSize;

    // Prefers a cached icon before loading it from the package
    public static Drawable loadIcon(Context context, AppInfo appInfo) {
        if (ThemeState.iconCache != null && ThemeState.iconCache.get(appInfo.getKey()) != null) {
            return (Drawable) ThemeState.iconCache.get(appInfo.getKey());
        }
        // On a cache miss the icon is loaded by activity and package name, with the last two
        // arguments null; the result is not added to the cache here.
        return LauncherUtils.loadAppIcon(context,
                appInfo.activityName, appInfo.packageName, null, null);
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public RoundedFolderIcon(Context context, AppInfo item, IconConfig iconSettings) {
        super(context);
        // Must be stored before updateLayout runs, because updateLayout reads this field for the
        // text size and for icon loading.
        this.context = context;
        this.iconSettings = iconSettings;
        this.item = item;
        updateLayout(item, iconSettings);
    }

    public final void updateLayout(AppInfo item, IconConfig settings) {
        // Worked example with width 120: centre 60, stroke 2, and a corner effect radius of 30, a
        // quarter of the width.
        centerX = centerY = settings.width / 2;
        strokeWidth = settings.width / 60;
        cornerEffect = new CornerPathEffect(centerX / (float) 2);
        badgeSize = LayoutUtils.scaleRatio(settings.width, settings.badgePercent, 100, 15, 100);
        // The badge size is taken off the width: width 120 with a badge of 18 gives an area of
        // 102, so contentLeft is 60 - 51 = 9.
        iconAreaSize = settings.width - badgeSize;
        contentLeft = centerX - (iconAreaSize / 2);
        contentTop = centerY - (iconAreaSize / 2);
        // Multiplying before dividing keeps the integer truncation to one step: width 120 at 50
        // percent gives 60.
        iconSize = (settings.width * settings.iconPercent) / 100;
        // Puts the label baseline a quarter width below the icon's own box, at 150 for width 120.
        labelY = settings.width * 1.25f;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12, settings.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Only FOLDER tiles get preview geometry; any other non-null item loads its single icon
        // into firstPreview, and a null item loads nothing, leaving a drawable given through
        // setIcon in place.
        if (item != null && item.tileType.equals("FOLDER")) {
            folderItems = item.folderItems;
            // Preview sizes are fractions of the folder share of the icon area: area 102 at
            // folderPercent 80 gives 81, so radius 24 and icon size 30.
            int folderPercentSize = (iconAreaSize * settings.folderPercent) / 100;
            previewRadius = (folderPercentSize * 30) / 100;
            previewIconSize = (folderPercentSize * 38) / 100;
            if (folderItems != null) {
                loadPreviewIcons(context);
            }
        } else if (item != null) {
            firstPreview = loadIcon(context, item);
        }
    }

    /**
     * Centres a square of previewIconSize on a point that ShapeMath offsets from the icon centre
     * by previewRadius at previewAngle, so callers set previewAngle first; a null drawable is
     * skipped. Integer halving trims one pixel from an odd size.
     */
    public final void drawPreviewIcon(Canvas canvas, Drawable drawable) {
        if (drawable == null) return;
        int x = (int) ShapeMath.sineOffset(previewAngle, previewRadius, centerX);
        int y = (int) ShapeMath.cosineOffset(previewAngle, previewRadius, centerY);
        drawable.setBounds(x - previewIconSize / 2, y - previewIconSize / 2,
                x + previewIconSize / 2, y + previewIconSize / 2);
        drawable.draw(canvas);
    }

    public final void loadPreviewIcons(Context context) {
        // Slots follow list position, not a count of named items: an item with a null appName
        // leaves its slot as it was, and the loop stops at position 4 only when that item has a
        // name; later positions match no slot.
        for (int i = 0; i < folderItems.size(); i++) {
            if (((AppInfo) folderItems.get(i)).appName != null) {
                if (i == 4) return;
                if (i == 0) firstPreview = loadIcon(context, (AppInfo) folderItems.get(i));
                else if (i == 1) secondPreview = loadIcon(context, (AppInfo) folderItems.get(i));
                else if (i == 2) thirdPreview = loadIcon(context, (AppInfo) folderItems.get(i));
                else if (i == 3) fourthPreview = loadIcon(context, (AppInfo) folderItems.get(i));
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = strokePaint;
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyPaintColor(PaintUtils.buildColorKey(paint, strokeWidth * 2, "#"), iconSettings.themeColor, paint);

        // Square outline whose corners are rounded by the path effect
        Path path = outlinePath;
        path.reset();
        // The square is inset by strokeWidth on each side; for width 120 it runs from 2 to 118.
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(iconSettings.width - strokeWidth, strokeWidth);
        path.lineTo(iconSettings.width - strokeWidth, iconSettings.width - strokeWidth);
        path.lineTo(strokeWidth, iconSettings.width - strokeWidth);
        path.close();
        paint.setPathEffect(cornerEffect);
        canvas.drawPath(path, paint);
        // Cleared so that later draws with this shared paint, such as the badge circle, are not
        // reshaped by the corner effect.
        paint.setPathEffect(null);

        if (item != null && item.tileType.equals("FOLDER")) {
            if (folderItems != null) {
                // Up to four previews placed on the diagonals around the center
                double angle1 = 5 * Math.PI / 4;
                double angle2 = 3 * Math.PI / 4;
                double angle3 = -Math.PI / 4;
                double angle4 = Math.PI / 4;
                // Uses the same position rule as loadPreviewIcons, so each slot is drawn at the
                // angle for its list position.
                for (int i = 0; i < folderItems.size(); i++) {
                    if (((AppInfo) folderItems.get(i)).appName != null) {
                        if (i == 4) break;
                        else if (i == 0) {
                            previewAngle = angle1;
                            drawPreviewIcon(canvas, firstPreview);
                        } else if (i == 1) {
                            previewAngle = angle2;
                            drawPreviewIcon(canvas, secondPreview);
                        } else if (i == 2) {
                            previewAngle = angle3;
                            drawPreviewIcon(canvas, thirdPreview);
                        } else if (i == 3) {
                            previewAngle = angle4;
                            drawPreviewIcon(canvas, fourthPreview);
                        }
                    }
                }
            }
        } else if (firstPreview != null) {
            // A plain app icon is centred at iconSize: 60 for width 120 gives bounds from 30 to
            // 90.
            firstPreview.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                    centerX + iconSize / 2, centerY + iconSize / 2);
            firstPreview.draw(canvas);
        }

        if (iconSettings.showLabel && label != null) {
            path.reset();
            path.moveTo(0, labelY);
            path.lineTo(iconSettings.width, labelY);
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12, iconSettings.textSize));
            // The shortened text is written back to label, so it is ellipsized to the view width
            // once and stays short on later draws.
            label = (String) TextUtils.ellipsize(label, textPaint, iconSettings.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The centre sits half a badge in from the top right of the content area, while the
            // radius is the full badgeSize.
            canvas.drawCircle(contentLeft + iconAreaSize - badgeSize / 2,
                    contentTop + badgeSize / 2,
                    badgeSize,
                    paint);
            // textPaint is shared with the label, which sets its own size again before it is
            // drawn.
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 9, 0));
            path.reset();
            // The count is drawn along a short path that ShapeMath builds from badgeSize and the
            // content area's right edge, shifted 5 pixels back along it.
            ShapeMath.moveToScaled(badgeSize, 0.85f, contentTop, path,
                    contentLeft + iconAreaSize - 1.5f * badgeSize);
            ShapeMath.lineToLinear(badgeSize, 0.85f, contentTop, path,
                    contentLeft + iconAreaSize + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint,
                    iconSettings.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
        }
    }

    @Override
    public final void setIcon(Drawable icon) {
        // Replaces only the first slot, which for a plain app is the icon onDraw draws.
        firstPreview = icon;
        invalidate();
    }

    @Override
    public final void setFolderItems(List items) {
        // A null list is ignored and the current previews stay; a new list refills slots by
        // position without clearing the others.
        if (items != null) {
            folderItems = items;
            loadPreviewIcons(context);
            invalidate();
        }
    }

    @Override
    public final void setLabel(String text) {
        // The text is stored as the theme colour that onDraw passes to the outline paint; the
        // label field is not changed.
        iconSettings.themeColor = text;
        invalidate();
    }

    @Override
    public final boolean hasAllIcons() {
        // Reports whether the drawables onDraw needs are loaded: for a folder it checks as many
        // slots as the list has items, up to four, and a missing or empty list returns false.
        if (item == null) return firstPreview != null;
        if (item.tileType.equals("FOLDER")) {
            if (folderItems != null) {
                if (folderItems.size() >= 4)
                    return firstPreview != null && secondPreview != null
                            && thirdPreview != null && fourthPreview != null;
                else if (folderItems.size() == 3)
                    return firstPreview != null && secondPreview != null && thirdPreview != null;
                else if (folderItems.size() == 2)
                    return firstPreview != null && secondPreview != null;
                else if (folderItems.size() == 1)
                    return firstPreview != null;
            }
            return false;
        }
        return firstPreview != null;
    }

    @Override
    public final void setBadgeCount(int newBadgeCount) {
        badgeCount = newBadgeCount;
        invalidate();
    }

    @Override
    public final void bind(AppInfo item, IconConfig iconSettings) {
        // item must be non-null here since its fields are read at once; tags are set before
        // updateLayout reloads the icons.
        this.iconSettings = iconSettings;
        this.item = item;
        LauncherUtils.setIconTags(this, item.appName, item.packageName, item.activityName,
                item.iconNum, item.tileType, item.folderId, item.folderItems, iconSettings);
        updateLayout(item, iconSettings);
        invalidate();
    }

    @Override
    public final void clearState() {
    }
}
