/*
 * onDraw resets paint and lets the subclass draw its shape. It then draws the app icon or up to
 * four folder previews, the ellipsized label and, for a nonzero count, the badge. updateLayout
 * runs from the constructor and from bind; it derives every size from style.width and reloads the
 * drawables. bind also rewrites the view tags first. setFolderItems refills the previews without
 * clearing them, and hasAllIcons tells whether every preview slot the folder size calls for is
 * loaded.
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
import app.util.IconConfig;
import app.util.LauncherUtils;

/**
 * Home icon of one of the drawer tile shapes: the shape in the theme colour, the app icon in its
 * middle (a folder shows up to four of its apps), the app name under it and a red count badge at
 * the top right. Geometry follows FolderIconView: the square side is style.width, the label
 * baseline sits at 1.25 × width. Subclasses draw only the shape.
 */
public abstract class ShapedIconView extends BaseIconView {
    public final Context context;
    /**
     * Shared by drawShape and the badge; onDraw resets its path effect and stroke width before
     * each shape.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint textPaint;
    /**
     * Reused on each draw, both for the label and badge baselines here and for some subclass
     * outlines.
     */
    public final Path path = new Path();

    public int centerX, centerY;
    public int iconSize, previewRadius, previewIconSize;
    public float labelY;
    public int innerSize, badgeSize, badgeTop, badgeLeft, badgeCount = 0;
    /** One sixtieth of the side, the unit of the shape strokes. */
    public int strokeWidth;

    /**
     * Written in onDraw just before each drawPreview call, which reads it to place that preview.
     */
    public double angle = 0.0;

    public IconConfig style;
    public String label;

    public AppInfo item;
    public Drawable firstIcon, secondIcon, thirdIcon, fourthIcon;
    public List folderItems;

    public ShapedIconView(Context context, AppInfo item, IconConfig style) {
        super(context);
        this.context = context;
        this.style = style;
        this.item = item;
        updateLayout(item, style);
    }

    /** Draws the shape behind the icon; paint may be changed freely. */
    public abstract void drawShape(Canvas canvas);

    @Override
    public final void setIcon(Drawable icon) {
        firstIcon = icon;
        invalidate();
    }

    @Override
    public final void setLabel(String hex) {
        // The colour is kept as hex digits without '#'; strokeInThemeColor and fillInThemeColor
        // prepend '#' when parsing it.
        style.themeColor = hex;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    @Override
    public final void setFolderItems(List items) {
        // A null list is ignored. Slots of unnamed apps are not cleared here, so they keep any
        // earlier drawable.
        if (items != null) {
            this.folderItems = items;
            loadFolderPreviews(context);
            invalidate();
        }
    }

    @Override
    public final boolean hasAllIcons() {
        if (item != null && "FOLDER".equals(item.tileType)) {
            if (folderItems != null) {
                // Only the slots the folder size needs are checked, and an empty or missing list
                // gives false. For example, a folder of two whose second app has no name leaves
                // secondIcon null, so this returns false.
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
    public final void clearState() {
    }

    @Override
    public final void bind(AppInfo newItem, IconConfig newStyle) {
        style = newStyle;
        item = newItem;
        // Tags are written before the layout is updated, so setApp later finds newStyle under
        // TAG_ICON_SPEC.
        LauncherUtils.setIconTags(this, newItem.appName, newItem.packageName, newItem.activityName, newItem.iconNum,
                newItem.tileType, newItem.folderId, newItem.folderItems, newStyle);
        updateLayout(newItem, newStyle);
        invalidate();
    }

    /** Recalculates the layout after a size or style change. */
    public final void updateLayout(AppInfo item, IconConfig style) {
        int size = style.width;
        centerX = centerY = size / 2;
        // With a 120 px side the centre is 60, the unit 2 and the label baseline 150. If badgeSize
        // comes out as 18, innerSize is 102 and badgeLeft and badgeTop are 9.
        strokeWidth = size / 60;
        badgeSize = LayoutUtils.scaleRatio(size, style.badgePercent, 100, 15, 100);
        innerSize = size - badgeSize;
        badgeLeft = centerX - innerSize / 2;
        badgeTop = centerY - innerSize / 2;
        iconSize = size * style.iconPercent / 100;
        labelY = size * 1.25f;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12, style.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Cleared so that a rebind does not keep the drawables of the previous app or folder.
        firstIcon = secondIcon = thirdIcon = fourthIcon = null;
        label = item != null ? item.appName : null;
        if (item != null && "FOLDER".equals(item.tileType)) {
            folderItems = item.folderItems;
            // For example, innerSize 102 and folderPercent 80 give an 81 px preview area, a radius
            // of 24 and an icon size of 30.
            int previewSize = innerSize * style.folderPercent / 100;
            previewRadius = previewSize * 30 / 100;
            previewIconSize = previewSize * 38 / 100;
            if (folderItems != null) {
                loadFolderPreviews(context);
            }
        } else if (item != null) {
            folderItems = null;
            firstIcon = FolderIconView.loadDrawable(context, item);
        }
    }

    public final void drawPreview(Canvas canvas, Drawable drawable) {
        if (drawable != null) {
            int x = (int) ShapeMath.sineOffset(angle, previewRadius, centerX);
            int y = (int) ShapeMath.cosineOffset(angle, previewRadius, centerY);
            // Each preview is a square of previewIconSize, centred on the point ShapeMath gives
            // for angle, previewRadius and the centre.
            drawable.setBounds(x - previewIconSize / 2, y - previewIconSize / 2,
                    x + previewIconSize / 2, y + previewIconSize / 2);
            drawable.draw(canvas);
        }
    }

    /** The first four apps of the folder give the previews. */
    public final void loadFolderPreviews(Context ctx) {
        for (int n = 0; n < folderItems.size() && n < 4; n++) {
            // The list is raw, so each entry is cast to AppInfo. At most four entries are read,
            // and a nameless entry leaves its slot as it was.
            AppInfo app = (AppInfo) folderItems.get(n);
            if (app.appName == null) {
                continue;
            }
            Drawable drawable = FolderIconView.loadDrawable(ctx, app);
            if (n == 0) firstIcon = drawable;
            else if (n == 1) secondIcon = drawable;
            else if (n == 2) thirdIcon = drawable;
            else fourthIcon = drawable;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without this reset, a dash effect set by a subclass on the previous draw would dash this
        // shape too; the second reset keeps dashes off the badge.
        paint.setPathEffect(null);
        paint.setStrokeWidth(strokeWidth);
        drawShape(canvas);
        paint.setPathEffect(null);

        if (item == null || !"FOLDER".equals(item.tileType)) {
            if (firstIcon != null) {
                firstIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                        centerX + iconSize / 2, centerY + iconSize / 2);
                firstIcon.draw(canvas);
            }
        } else if (folderItems != null) {
            // The previews sit on the diagonals: 5π/4, 3π/4, -π/4, π/4.
            for (int g = 0; g < folderItems.size() && g < 4; g++) {
                // Nameless entries are skipped here as in loadFolderPreviews, so slot g always
                // pairs with list entry g.
                if (((AppInfo) folderItems.get(g)).appName == null) continue;
                if (g == 0) { angle = 3.9269908169872414; drawPreview(canvas, firstIcon); }
                else if (g == 1) { angle = 2.356194490192345; drawPreview(canvas, secondIcon); }
                else if (g == 2) { angle = -0.7853981633974483; drawPreview(canvas, thirdIcon); }
                else { angle = 0.7853981633974483; drawPreview(canvas, fourthIcon); }
            }
        }

        if (style.showLabel && label != null) {
            textPaint.setTypeface(style.typeface);
            // Set on every draw because the badge below shrinks the shared textPaint to the 9
            // size.
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12, style.textSize));
            path.reset();
            path.moveTo(0, labelY);
            path.lineTo(style.width, labelY);
            // The name is cut with an ellipsis at the icon width and centred on a horizontal line
            // at labelY, because textPaint aligns to the centre.
            String text = (String) TextUtils.ellipsize(label, textPaint, style.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(text, path, 0, 0, textPaint);
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Continuing the 120 px example, the badge circle is centred at (102, 18) with a
            // radius of 18.
            canvas.drawCircle(badgeLeft + innerSize - badgeSize / 2, badgeTop + badgeSize / 2, badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 9, 0));
            path.reset();
            ShapeMath.moveToScaled((float) badgeSize, 0.85f, badgeTop, path,
                    (float) ((badgeLeft + innerSize) - (badgeSize * 1.5f)));
            ShapeMath.lineToLinear(badgeSize, 0.85f, badgeTop, path,
                    (badgeLeft + innerSize) + badgeSize);
            String count = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, style.width, TextUtils.TruncateAt.END);
            // Like the label, the count is ellipsized to the icon width, and it is drawn shifted 5
            // px back along its baseline.
            canvas.drawTextOnPath(count, path, -5.0f, 0.0f, textPaint);
        }
    }

    /** Sets paint to a stroke of the given width in the theme colour. */
    public final void strokeInThemeColor(float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        // Color.parseColor throws IllegalArgumentException if '#' plus themeColor is not a valid
        // colour string.
        paint.setColor(Color.parseColor("#" + style.themeColor));
    }

    /** Sets paint to a fill in the theme colour. */
    public final void fillInThemeColor() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + style.themeColor));
    }
}
