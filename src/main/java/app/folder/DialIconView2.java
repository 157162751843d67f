/*
 * Draws a round, dial-shaped launcher icon for a single app or for a folder of up to four
 * previewed apps, with an optional label and a red count badge. The constructor and bind run
 * layout, which derives every size and position from config.width and loads the drawables. onDraw
 * then paints a black disc, an outer ring, a dashed inner ring, rim ticks with bands and thick
 * diagonal ticks, then the folder previews or the main icon, the label and the badge. The paint,
 * path, textPaint and the angle field are shared across draw steps, so each step sets the style,
 * color, width or angle it needs before it draws. Setters store their value and call invalidate.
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

import app.clock.LayoutUtils;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;
import app.util.ThemeState;

import java.util.List;

/**
 * Dial-style launcher icon with ticks around the rim and optional folder previews.
 *
 * <p>Renders a filled base circle, a stroked outer ring, a dashed inner ring,
 * ticks every 20 degrees (every other one with a wide translucent band beside it)
 * and four thick diagonal ticks behind the icon art. Up to four child icons are
 * laid out around the center for folders.</p>
 */
public final class DialIconView2 extends BaseIconView {

    /** Size of the notification-count badge in pixels. */
    public int badgeSize;

    /** Side length of the down-scaled folder preview icon drawn in the dial's quadrants. */
    public int previewIconSize;

    /** Angle (radians) at the current draw step; set per-quadrant when placing sub-icons. */
    public double angle = 0;

    /**
     * Supplies the width, percentages, text size, showLabel and the theme color string; setLabel
     * writes into its themeColor, so the change is visible through any other reference to this
     * same object.
     */
    public IconConfig config;
    /** Center of the icon in pixels. */
    public int centerX , centerY;
    /**
     * radius is recomputed twice in every onDraw, first for the outer ring and then for the dashed
     * ring, so between draws it holds the inner ring radius.
     */
    public int strokeWidth , radius ;
    /**
     * Scratch endpoints for each tick line, plus the label baseline; textY is 1.25 times the
     * width, so the label sits below the square dial area, e.g. at 150 for a width of 120.
     */
    public float startX , startY ,endX ,endY ,textY;
    public int badgeCount = 0;
    /**
     * Width minus badgeSize; a box of this side, centered on the icon, anchors the badge near its
     * top-right corner and sizes the folder previews.
     */
    public int innerSize;
    /**
     * Label text; it is drawn only when showLabel is set and it is non-null, and each draw
     * replaces it with its ellipsized form.
     */
    public String text;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public TextPaint textPaint;
    public AppInfo item;
    public final Context context;
    /**
     * mainIcon is the app's icon, or the first entry's icon for folders; the three sub icons hold
     * folder entries one to three.
     */
    public Drawable  mainIcon , subIcon1 , subIcon2 , subIcon3;
    /**
     * Entries are cast to AppInfo, and only indexes 0 to 3 are ever loaded or drawn.
     */
    public List folderItems;
    /**
     * Reused on every draw through set, so onDraw does not allocate a rectangle each frame.
     */
    public RectF arcBounds;
    public int iconSize ,previewOffset, badgeLeft, badgeY ;
    /**
     * Dashes are 4 stroke widths on and 2 off, with phase 1; for width 120 the stroke is 2, giving
     * 8 px dashes and 4 px gaps.
     */
    public DashPathEffect dashEffect;

    /**
     * The context field must be assigned before layout, because layout and loadIcon read it;
     * running layout here gives the view its sizes and drawables before the first draw.
     */
    public DialIconView2(final Context context, final AppInfo item, final IconConfig config) {
        super(context);
        this.context = context;
        this.config = config;
        this.item = item;
        layout(item , config);
    }

    /** Returns cached icon for {@code info}, falling back to loading it. */
    public static Drawable loadIcon(final Context context, final AppInfo info) {
        // The cache is queried twice with the same key; an icon loaded on a miss is returned
        // without being stored in the cache here.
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
        // The value is stored as config.themeColor, which onDraw appends after "#" or "#4D" to
        // color the rings, ticks and bands.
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
        // For folders, completeness is judged by list size, not by how many entries have a name: 4
        // or more needs all four drawables, 3 needs the first three, 2 the first two, 1 only
        // mainIcon, and a null or empty list returns false. Any other tile needs just mainIcon.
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
        // Tags are set before layout, and layout overwrites only the drawables it loads, so
        // drawables from a previous item stay until they are replaced.
        LauncherUtils.setIconTags(this, item.appName, item.packageName, item.activityName, item.iconNum, item.tileType, item.folderId, item.folderItems, config);
        layout(item , config);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public final void layout(final AppInfo info , final IconConfig config) {

        // The icon is treated as a square of side config.width, so both center coordinates are
        // half the width; with width 120 both are 60 and strokeWidth is 2.
        centerX = config.width / 2;
        centerY = config.width / 2;
        strokeWidth = config.width / 60;
        // Radius and the arc bounds are set in onDraw.
        arcBounds = new RectF();
        dashEffect = new DashPathEffect(new float[]{strokeWidth*4, strokeWidth*2}, 1f);

        // With width 120 and a badgeSize of 18, innerSize is 102 and the badge box starts at
        // badgeLeft = badgeY = 60 - 51 = 9.
        badgeSize = LayoutUtils.scaleRatio(config.width, config.badgePercent, 100 ,15, 100);
        innerSize = config.width - badgeSize;
        badgeLeft = centerX - (innerSize/2);
        badgeY = centerY - (innerSize/2);
        iconSize = config.width * config.iconPercent / 100;
        textY = config.width * 1.25f;
        // textPaint is rebuilt on each layout at the label size; the badge code in onDraw changes
        // that size and must restore it.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.getScaledSum(context , 12f, config.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Folders return early, so their mainIcon comes from the first entry, not from the folder
        // item itself. Previews use a sandbox of folderPercent of innerSize: innerSize 102 at 100
        // percent gives an offset of 30 and an icon side of 38.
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
     * Sets the icon to a previewIconSize square centered at a point that ShapeMath derives from
     * the angle field, previewOffset and the center, so callers must set angle first; a null icon
     * draws nothing.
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
     * Slots follow the list index: an entry with a null appName is skipped, but it still uses its
     * index, so that slot keeps any earlier drawable. The loop stops at index 4. folderItems must
     * be non-null, and both callers check this.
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

        // Half a stroke inside the edge keeps the whole ring stroke within the view, e.g. 60 - 1 =
        // 59.
        radius = centerX - strokeWidth / 2;

        // The black disc is drawn first so the rings and ticks lie on top of it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX , centerY , radius  , paint);

        // 1. Outer ring
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(PaintUtils.strokeColorBuilder(paint, strokeWidth, "#"), config.themeColor, paint);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        // 2. Dashed inner ring
        paint.setPathEffect(dashEffect);
        // The dashed ring, and the inner end of every tick, use 80 percent of centerX, which is 48
        // when centerX is 60; the path effect is cleared right after so later lines are solid.
        radius = centerX * 80/100;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setPathEffect(null);

        // 3. Outer Ticks (Small lines at 20 degree intervals: 0, 20, 40, ... 340)
        int number = 0;
        // Eighteen ticks at 0 to 340 degrees run from the rim in to the dashed ring; number counts
        // them, so only the nine even ones (0, 40, 80 and so on) also get a band.
        for ( int i = 0; i < 360 ; i += 20) {
            angle = i * Math.PI / 180;
            if(number % 2 == 0){
                // Draw a wide translucent band beside every other tick
                startX = (float) (centerX + (centerX - strokeWidth/2) * Math.cos(angle + Math.PI/18));
                startY = (float) (centerY + (centerX - strokeWidth/2) * Math.sin(angle + Math.PI/18));
                endX = (float) (centerX + (centerX * 80/100) * Math.cos(angle + Math.PI/18));
                endY = (float) (centerY + (centerX * 80/100) * Math.sin(angle + Math.PI/18));
                // The band and the tick each reset the color and stroke width because they share
                // one paint.
                PaintUtils.appendAndSetColor(new StringBuilder("#4D"), config.themeColor, paint);
                paint.setStrokeWidth(strokeWidth*6);
                canvas.drawLine(startX, startY, endX, endY, paint);
            }
            // The tick uses the same rim and 80 percent radii as the band and is drawn after it,
            // so it lies on top.
            startX = (float) ShapeMath.cosineOffset( angle , centerX - strokeWidth/2 , centerX);
            startY = (float) ShapeMath.sineOffset( angle , centerX - strokeWidth/2 , centerY);
            endX = (float) ShapeMath.cosineOffset( angle , centerX * 80/100 , centerX);
            endY = (float) ShapeMath.sineOffset( angle , centerX * 80/100 , centerY);
            PaintUtils.appendAndSetColor(new StringBuilder("#"), config.themeColor, paint);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawLine(startX , startY, endX, endY, paint);
            number++;
        }

        // 4. Four Thick Ticks (at corners: 45, 135, 225, 315)
        PaintUtils.appendAndSetColor(new StringBuilder("#"), config.themeColor, paint);
        // Thick ticks are three strokes wide and run from 120 percent of centerX, 72 when centerX
        // is 60 and so past the half-width, in to the dashed ring.
        paint.setStrokeWidth(strokeWidth * 3);
        // angle is advanced after each draw, so the five passes draw at 45, 45, 135, 225 and 315
        // degrees.
        angle = Math.PI / 4;
        for ( int i = 45; i <= 405; i += 90) {
            startX = (float) ShapeMath.cosineOffset(angle , centerX * 120/100 , centerX);
            startY = (float) ShapeMath.sineOffset(angle , centerX * 120/100 , centerY);
            endX = (float) ShapeMath.cosineOffset(angle , centerX * 80/100 , centerX);
            endY = (float) ShapeMath.sineOffset(angle , centerX * 80/100 , centerY);
            canvas.drawLine(startX, startY, endX, endY, paint);
            angle = i * Math.PI / 180;
        }

        // Each entry index has a fixed angle: 0 at 5PI/4, 1 at 3PI/4, 2 at -PI/4 and 3 at PI/4. A
        // nameless entry is skipped, leaving its position empty, and the loop ends at index 4.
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
                // A non-folder icon draws mainIcon as an iconSize square centered on the dial,
                // e.g. 60 px for width 120 at an iconPercent of 50.
                mainIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
                mainIcon.draw(canvas);
        }

        // Text Rendering
        if(config.showLabel && text != null) {
            path.reset();
            path.moveTo(0 , textY);
            path.lineTo(config.width , textY);
            // The result is at most config.width wide and replaces text, so later draws start from
            // the shortened string.
            text = (String) TextUtils.ellipsize(text , textPaint , config.width , TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(text , path , 0 , 0 , textPaint);
        }

        // Badge Rendering
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The circle has radius badgeSize and its center is half a badge in from the box's
            // top-right corner: with badgeSize 18 and badgeLeft = badgeY = 9, it is (102, 18).
            canvas.drawCircle(badgeLeft + innerSize - badgeSize/2 , badgeSize/2 + badgeY , badgeSize , paint);
            // textPaint is shared with the label, so its size is switched here for the count and
            // set back to the label size after drawing.
            textPaint.setTextSize(LauncherUtils.getScaledSum(context , 9f, 0));
            path.reset();
            // The count follows a path that ShapeMath builds from badgeSize, 0.85 and badgeY,
            // between 1.5 badges left of the box's right edge and one badge right of it; the text
            // is then shifted 5 px back.
            ShapeMath.moveToScaled( badgeSize , 0.85f , badgeY , path , badgeLeft + innerSize - 1.5f * badgeSize);
            ShapeMath.lineToLinear( badgeSize , 0.85f , badgeY , path , badgeLeft + innerSize + badgeSize);
            final String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint , config.width , TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText , path , -5 , 0 , textPaint);
            textPaint.setTextSize(LauncherUtils.getScaledSum(context , 12f, config.textSize));
        }
    }
}
