/*
 * Draws a hexagon-outlined launcher icon for a single app or for a folder of up to four previewed
 * apps, with an optional label and a red count badge. layout derives every size from config.width
 * and loads drawables; the constructor and bind run it, and onDraw reads only those fields, so
 * layout must run before the first draw. The paint, path, textPaint and the angle field are reused
 * by each draw step, and each step sets what it needs first. Setters store their value and call
 * invalidate.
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

import app.clock.LayoutUtils;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;
import app.util.ThemeState;

import java.util.List;

/**
 * Hexagonal launcher icon with optional folder previews.
 */
public final class HexIconView extends BaseIconView {

    /**
     * Angle between hexagon vertices, PI/3 (60 degrees), reassigned at the start of every onDraw.
     */
    public double sideAngle;
    /** Current angle used for positioning sub-icons (in radians). */
    public double angle = 0;

    public IconConfig config;
    /** Center of the icon in pixels. */
    public int centerX, centerY;
    /**
     * One sixtieth of the width; the outline is stroked at twice this, 4 px for a width of 120.
     */
    public int strokeWidth;
    public float textY;
    public int badgeCount = 0;
    /**
     * innerSize is the width less badgeSize, and badgeLeft and badgeY are the top-left corner of
     * an innerSize box centered on the icon.
     */
    public int innerSize, badgeSize, badgeLeft, badgeY; 
    public String text;
    /**
     * iconSize is iconPercent of the width; previewOffset and previewIconSize are set only for
     * folders, as 30 and 38 percent of folderPercent of innerSize.
     */
    public int iconSize, previewOffset, previewIconSize;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public TextPaint textPaint;
    public AppInfo item;
    public final Context context;
    public Drawable  mainIcon , subIcon1 , subIcon2 , subIcon3;
    public List folderItems;

    /**
     * layout runs at once and reads the context field, so the field assignments must come first.
     */
    public HexIconView(final Context context, final AppInfo item, final IconConfig config) {
        super(context);
        this.context = context;
        this.config = config;
        this.item = item;
        layout(item , config);
    }

    /** Returns cached icon for {@code info}, falling back to loading it. */
    public static Drawable loadIcon(final Context context, final AppInfo info) {
        // A hit is served from ThemeState.iconCache by info.getKey(); a miss loads the icon
        // through LauncherUtils and does not add it to the cache.
        return ThemeState.iconCache != null && ThemeState.iconCache.get(info.getKey()) != null ?
                (Drawable) ThemeState.iconCache.get(info.getKey()) :
                LauncherUtils.loadAppIcon(context, info.activityName, info.packageName, null, null);
    }

    /** Replaces the center icon and triggers a redraw. */
    @Override
    public final void setIcon(final Drawable drawable) {
        this.mainIcon = drawable;
        invalidate();
    }

    @Override
    public final void setLabel(final String label) {
        // The string is kept as config.themeColor and is appended after "#" when onDraw colors the
        // outline.
        config.themeColor = label;
        invalidate();
    }

    @Override
    public final void clearState() {

    }

    /** Replaces folder items and loads their mini-icons. */
    @Override
    public final void setFolderItems(final List items) {
        if (items != null) {
            this.folderItems = items;
            loadFolderIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean hasAllIcons() {
        // A folder is complete when its first min(size, 4) slots are loaded, judged by list size
        // alone; a null or empty list gives false. Other tiles need only mainIcon.
        if (item != null && item.tileType.equals("FOLDER")) {
            boolean result = false;
            if (folderItems != null) {
                if (folderItems.size() >= 4) {
                    result = mainIcon != null && subIcon1 != null && subIcon2 != null && subIcon3 != null ;
                    return result;
                } else if (folderItems.size() == 3) {
                    result = mainIcon != null && subIcon1 != null && subIcon2 != null ;
                    return result;
                }
                else if (folderItems.size() == 2) {
                    result = mainIcon != null && subIcon1 != null ;
                    return result;
                }
                else if (folderItems.size() == 1) result = mainIcon != null ;
            }
            return result;
        }
            else if (mainIcon != null) return true;
            else return false;
    }

    @Override
    public final void setBadgeCount(final int count) {
        this.badgeCount = count;
        invalidate();
    }

    /** Rebinds this view to fresh {@code item} and recomputes layout. */
    @Override
    public final void bind(final AppInfo item, final IconConfig config) {
        this.config = config;
        this.item = item;
        // Tags are applied before layout; layout overwrites only the drawables it loads, so
        // drawables from an earlier item can remain.
        LauncherUtils.setIconTags(this, item.appName, item.packageName, item.activityName, item.iconNum, item.tileType, item.folderId, item.folderItems, config);
        layout(item , config);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public final void layout(final AppInfo info , final IconConfig config) {
        // The view is treated as a square of side config.width; with 120 the center is (60, 60)
        // and strokeWidth is 2.
        centerX = config.width / 2;
        centerY = config.width / 2;
        strokeWidth = config.width / 60;

        badgeSize = LayoutUtils.scaleRatio(config.width, config.badgePercent, 100 ,15, 100);
        innerSize = config.width - badgeSize;
        badgeLeft = centerX - (innerSize/2);
        badgeY = centerY - (innerSize/2);
        iconSize = config.width * config.iconPercent / 100;
        // A baseline at 1.25 times the width lies below the hexagon, at 150 for width 120.
        textY = config.width * 1.25f;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.getScaledSum(context , 12f, config.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Folders stop here after sizing the previews and loading the entry icons, so mainIcon is
        // the first entry's icon. For example, innerSize 102 at a folderPercent of 100 gives an
        // offset of 30 and a side of 38.
        if (info != null && info.tileType.equals("FOLDER")) {
            folderItems = info.folderItems;
            final int sandboxSize = innerSize * config.folderPercent / 100;
            previewOffset = sandboxSize * 30 / 100;
            previewIconSize = sandboxSize * 38 / 100;
            if (folderItems != null) {
                loadFolderIcons(context);
            }
            return;
        }
        if (info != null) mainIcon = loadIcon(context, info);
    }

    /**
     * The preview is a previewIconSize square centered at a point that ShapeMath computes from the
     * angle field and previewOffset around the center; angle must be set before the call, and a
     * null icon draws nothing.
     */
    public final void drawSubIcon(final Canvas canvas, final Drawable icon) {
        if (icon != null) {
            final int px = (int) ShapeMath.sineOffset(angle, previewOffset, centerX);
            final int py = (int) ShapeMath.cosineOffset(angle, previewOffset, centerY);
            icon.setBounds(px - previewIconSize / 2, py - previewIconSize / 2, px + previewIconSize / 2, py + previewIconSize / 2);
            icon.draw(canvas);
        }
    }

    /**
     * Slots follow the list index, not the count of named entries: an entry with a null appName is
     * skipped, and its slot keeps any earlier drawable. Index 4 ends the loop. Both callers ensure
     * folderItems is non-null.
     */
    public final void loadFolderIcons(final Context context) {
        for ( int i = 0 ; i < folderItems.size(); i++) {
                final AppInfo folderItem = (AppInfo) folderItems.get(i);
                if (folderItem.appName != null) {
                    if ( i == 4) return;
                    else if (i == 0) {
                        mainIcon = loadIcon(context , (AppInfo) folderItems.get(i));
                    }
                    else if ( i == 1)  subIcon1 = loadIcon(context , (AppInfo) folderItems.get(i));
                    else if ( i == 2)  subIcon2 = loadIcon(context , (AppInfo) folderItems.get(i));
                    else if ( i == 3)  subIcon3 = loadIcon(context , (AppInfo) folderItems.get(i));
                }
            }
        }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke color is "#" plus themeColor, built from the StringBuilder that
        // PaintUtils.strokeColorBuilder returns when given twice strokeWidth.
        PaintUtils.appendAndSetColor(PaintUtils.strokeColorBuilder(paint, strokeWidth*2, "#"), config.themeColor, paint);
        // The circumradius is x, half the width, so the vertices at 0 and 180 degrees sit on the
        // right and left edges, and half the stroke there falls beyond the view.
        float x = centerX;
        float y = centerY;

        sideAngle = Math.PI*2/6;
        path.reset();
        // The first vertex, at angle 0, comes from ShapeMath. The loop adds five more at 60 to 300
        // degrees, and close joins the last back to the first. The loop's local angle shadows the
        // field, so the preview angle is untouched.
        float startX = (float) ShapeMath.cosineOffset(0, x, x);
        float startY = (float) ShapeMath.sineOffset(0, x, y);
        path.moveTo(startX, startY);

        for(int i = 1; i < 6; i++) {
            double angle = sideAngle * i;
            float vertexX = (float) (x + x * Math.cos(angle));
            float vertexY = (float) (y + x * Math.sin(angle));
            path.lineTo(vertexX, vertexY);
        }

        path.close();
        canvas.drawPath(path, paint);

        // Child Icons
        if (item != null && item.tileType.equals("FOLDER")) {
            if (folderItems != null) {
                for (int i = 0; i < folderItems.size(); i++) {
                    if (((AppInfo) folderItems.get(i)).appName == null) continue;
                    if ( i == 4) break;
                    else if (i == 0) {
                        angle = 5*Math.PI/4;
                        drawSubIcon(canvas, mainIcon);
                    } else if ( i == 1)  {
                        angle = 3*Math.PI/4;
                        drawSubIcon(canvas, subIcon1);
                    } else if ( i == 2)  {
                        angle = -Math.PI/4;
                        drawSubIcon(canvas, subIcon2);
                    } else if ( i == 3)  {
                        angle = Math.PI/4;
                        drawSubIcon(canvas, subIcon3);
                    }

                }
            }
        } else if (mainIcon != null) {
                // A single app draws mainIcon as an iconSize square centered in the hexagon.
                mainIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
                mainIcon.draw(canvas);
        }

        // Text Rendering
        if(config.showLabel && text != null) {
            path.reset();
            path.moveTo(0 , textY);
            path.lineTo(config.width , textY);
            // The ellipsized label, at most config.width wide, replaces text and is centered along
            // the horizontal path at textY, because textPaint aligns to CENTER.
            text = (String) TextUtils.ellipsize(text , textPaint , config.width , TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(text , path , 0 , 0 , textPaint);
        }

        // Badge Rendering
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The red circle has radius badgeSize and is centered half a badge in from the box's
            // top-right corner; with badgeSize 18 and a corner offset of 9, the center is (102,
            // 18).
            canvas.drawCircle(badgeLeft + innerSize - badgeSize/2 , badgeSize/2 + badgeY , badgeSize , paint);
            // The shared textPaint is shrunk for the count and restored to the label size
            // afterwards; otherwise the next label would draw at badge size.
            textPaint.setTextSize(LauncherUtils.getScaledSum(context , 9f, 0));
            path.reset();
            // The count's path runs from 1.5 badges left of the box's right edge to one badge
            // right of it, at a height ShapeMath derives from badgeSize, 0.85 and badgeY; the text
            // is shifted 5 px back.
            ShapeMath.moveToScaled( badgeSize , 0.85f , badgeY , path , badgeLeft + innerSize - 1.5f * badgeSize);
            ShapeMath.lineToLinear( badgeSize , 0.85f , badgeY , path , badgeLeft + innerSize + badgeSize);
            final String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint , config.width , TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText , path , -5 , 0 , textPaint);
            textPaint.setTextSize(LauncherUtils.getScaledSum(context , 12f, config.textSize));
        }
    }
}
