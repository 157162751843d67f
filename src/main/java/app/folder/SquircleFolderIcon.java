/*
 * Draws a launcher tile as a squircle made of four quadratic curves, stroked in the theme colour
 * and filled with a vertical gradient, holding either one app icon or up to four folder previews,
 * plus an optional label and a red count badge. updateLayout, run by the constructor and by bind,
 * derives the geometry from IconConfig.width, builds the gradient and loads the drawables; onDraw
 * only reads them. The stroke, fill and badge share one paint whose shader must be set or cleared
 * before each use. loadPreviewIcons and onDraw map list positions to the four slots the same way.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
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

public final class SquircleFolderIcon extends BaseIconView {

    /**
     * Shared by the outline stroke, the gradient fill and the badge circle; the shader set for the
     * fill stays on it until cleared.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path outlinePath = new Path();
    public final Context context;
    public IconConfig iconSettings;
    public AppInfo item;
    /**
     * Raw list cast element by element to AppInfo; set only for FOLDER items.
     */
    public List folderItems;
    /**
     * Slots for list positions 0 to 3; for a plain app only firstPreview is used, holding the
     * app's own icon.
     */
    public Drawable firstPreview, secondPreview, thirdPreview, fourthPreview;
    public int iconWidth, iconHeight, strokeWidth;
    /**
     * Inset of the curve end points from each edge, ten stroke widths.
     */
    public float cornerRadius;
    /**
     * Built in updateLayout and in setLabel, since it depends on the theme colour and the height.
     */
    public LinearGradient fillGradient;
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
     * Set by onDraw to a slot's angle just before each drawPreviewIcon call.
     */
    public double previewAngle = 0;
    public int previewRadius;
    public int previewIconSize;

    // Prefers a cached icon before loading it from the package
    public static Drawable loadIcon(Context context, AppInfo appInfo) {
        if (ThemeState.iconCache != null && ThemeState.iconCache.get(appInfo.getKey()) != null) {
            return (Drawable) ThemeState.iconCache.get(appInfo.getKey());
        }
        // On a cache miss the icon is loaded by activity and package name, and the result is not
        // stored in the cache here.
        return LauncherUtils.loadAppIcon(context,
                appInfo.activityName, appInfo.packageName, null, null);
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public SquircleFolderIcon(Context context, AppInfo item, IconConfig iconSettings) {
        super(context);
        // Stored before updateLayout, which reads it for text size and icon loading.
        this.context = context;
        this.iconSettings = iconSettings;
        this.item = item;
        updateLayout(item, iconSettings);
    }

    public final void updateLayout(AppInfo item, IconConfig settings) {
        centerX = centerY = settings.width / 2;
        badgeSize = LayoutUtils.scaleRatio(settings.width, settings.badgePercent, 100, 15, 100);
        // With width 120 and a badge of 18 the area is 102, so contentLeft and contentTop are 60 -
        // 51 = 9.
        iconAreaSize = settings.width - badgeSize;
        contentLeft = centerX - (iconAreaSize / 2);
        contentTop = centerY - (iconAreaSize / 2);
        iconSize = (settings.width * settings.iconPercent) / 100;
        labelY = settings.width * 1.25f;
        iconWidth = settings.width;
        iconHeight = settings.width;
        // Worked example with width 120: stroke 2 and cornerRadius 20.
        strokeWidth = iconWidth / 60;
        cornerRadius = strokeWidth * 10;
        // Runs from the top edge to the bottom edge, with both colours parsed from fixed prefixes
        // joined to the theme colour.
        fillGradient = new LinearGradient(0, 0, 0, iconHeight,
                LayoutUtils.appendAndParseColor(new StringBuilder("#25"), settings.themeColor),
                LayoutUtils.appendAndParseColor(new StringBuilder("#A6"), settings.themeColor),
                Shader.TileMode.REPEAT);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12, settings.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Only FOLDER tiles get preview geometry; another non-null item loads its one icon, and a
        // null item leaves firstPreview as set through setIcon.
        if (item != null && item.tileType.equals("FOLDER")) {
            folderItems = item.folderItems;
            // Area 102 at folderPercent 80 gives 81, so a preview radius of 24 and a preview icon
            // size of 30.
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
     * Centres a previewIconSize square on the point ShapeMath offsets from the centre by
     * previewRadius at previewAngle; a null drawable is skipped.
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
        // Slots follow list position: a null appName leaves that slot as it was, and the loop
        // stops at position 4 only when that item has a name.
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
        // Clears the gradient left from the previous fill, which would otherwise shade the stroke
        // instead of its colour.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyPaintColor(PaintUtils.buildColorKey(paint, strokeWidth * 2, "#"), iconSettings.themeColor, paint);

        // Squircle outline built from four quadratic curves
        Path path = outlinePath;
        path.reset();
        // Each curve joins two inset corner points and bends toward the middle of one edge; for
        // width 120 the first goes from (20,20) to (100,20) with control point (60,0), and the
        // fourth ends back at the start.
        path.moveTo(cornerRadius, cornerRadius);
        path.quadTo(iconWidth / (float) 2, 0, iconWidth - cornerRadius, cornerRadius);
        path.quadTo(iconWidth, iconHeight / (float) 2, iconWidth - cornerRadius, iconHeight - cornerRadius);
        path.quadTo(iconWidth / (float) 2, iconHeight, cornerRadius, iconHeight - cornerRadius);
        path.quadTo(0, iconHeight / (float) 2, cornerRadius, cornerRadius);

        canvas.drawPath(path, paint);
        // The stroke is drawn first and the gradient fill is then painted over the same path.
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(fillGradient);
        canvas.drawPath(path, paint);

        if (item != null && item.tileType.equals("FOLDER")) {
            if (folderItems != null) {
                // Up to four previews placed on the diagonals around the center
                double angle1 = 5 * Math.PI / 4;
                double angle2 = 3 * Math.PI / 4;
                double angle3 = -Math.PI / 4;
                double angle4 = Math.PI / 4;
                // Same position rule as loadPreviewIcons, so each slot is drawn at the angle for
                // its list position.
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
            // A plain icon is centred at iconSize, e.g. 60 for width 120 gives bounds 30 to 90.
            firstPreview.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                    centerX + iconSize / 2, centerY + iconSize / 2);
            firstPreview.draw(canvas);
        }

        if (iconSettings.showLabel && label != null) {
            path.reset();
            path.moveTo(0, labelY);
            path.lineTo(iconSettings.width, labelY);
            // The label uses textPaint's current size, which the badge step restores after
            // changing it; the ellipsized text is written back to label.
            label = (String) TextUtils.ellipsize(label, textPaint, iconSettings.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }

        if (badgeCount != 0) {
            // Without clearing the shader the circle would take the gradient instead of solid red.
            paint.setShader(null);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Centre half a badge in from the content area's top right corner, radius the full
            // badgeSize.
            canvas.drawCircle(contentLeft + iconAreaSize - badgeSize / 2f,
                    contentTop + badgeSize / 2f,
                    badgeSize,
                    paint);
            // textPaint is shared with the label, so its size is restored after the count is drawn.
            float labelTextSize = textPaint.getTextSize();
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 9, 0));
            path.reset();
            // ShapeMath builds the count's baseline from badgeSize and the content area's right
            // edge; the text starts 5 pixels back along it.
            ShapeMath.moveToScaled(badgeSize, 0.85f, contentTop, path,
                    contentLeft + iconAreaSize - 1.5f * badgeSize);
            ShapeMath.lineToLinear(badgeSize, 0.85f, contentTop, path,
                    contentLeft + iconAreaSize + badgeSize);
            String countText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint,
                    iconSettings.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(countText, path, -5, 0, textPaint);
            textPaint.setTextSize(labelTextSize);
        }
    }

    @Override
    public final void setIcon(Drawable icon) {
        // Replaces only the first slot, the one drawn for a plain app.
        firstPreview = icon;
        invalidate();
    }

    @Override
    public final void setFolderItems(List items) {
        // A null list is ignored; a new list refills slots by position without clearing the
        // others.
        if (items != null) {
            folderItems = items;
            loadPreviewIcons(context);
            invalidate();
        }
    }

    @Override
    public final void setLabel(String text) {
        // The text becomes the theme colour; the label field is not changed.
        iconSettings.themeColor = text;
        // Rebuilt because the gradient is created only in updateLayout, so without this the fill
        // would keep the old colour.
        fillGradient = new LinearGradient(0, 0, 0, iconHeight,
                LayoutUtils.appendAndParseColor(new StringBuilder("#25"), iconSettings.themeColor),
                LayoutUtils.appendAndParseColor(new StringBuilder("#A6"), iconSettings.themeColor),
                Shader.TileMode.REPEAT);
        invalidate();
    }

    @Override
    public final boolean hasAllIcons() {
        // For a folder, checks as many slots as the list has items, up to four; a missing or empty
        // list returns false.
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
        // item must be non-null since its fields are read at once; tags are set before
        // updateLayout rebuilds sizes, gradient and icons.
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
