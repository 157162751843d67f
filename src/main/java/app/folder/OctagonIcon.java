/*
 * Draws a square launcher tile as an octagon: a black filled octagon with a border in the theme
 * colour, then either one centred app icon or up to four folder child icons around the centre,
 * then an optional label and a red count badge. The constructor and bind both run applySettings,
 * which derives sizes from settings.width and fetches drawables through loadIcon, preferring
 * ThemeState.iconCache. Setters store state and invalidate, and onDraw reads the fields on the
 * next frame. onDraw sets the shared angle field before each drawChild call, which positions the
 * icon from it.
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

import java.util.HashMap;
import java.util.List;

public final class OctagonIcon extends BaseIconView {
    /**
     * Placement radius for folder children, set in applySettings for FOLDER tiles only.
     */
    public int ringRadius;
    public final Paint paint = new Paint(1);
    public final Path path = new Path();
    public int iconSize;
    /**
     * Written by onDraw right before each drawChild call; drawChild reads it to place the icon.
     */
    public double angle = 0;
    public int childSize;
    public IconConfig settings;

    public int centerX;
    public int centerY;
    public int innerSize;
    public TextPaint textPaint;

    /**
     * Drawn only when settings.showLabel is true; onDraw overwrites it with the ellipsized text.
     */
    public String label;

    public AppInfo info;
    public final Context context;

    public int badgeTop;
    public int contentLeft;
    public Drawable firstIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    public List children;
    public int badgeSize;
    public int badgeCount = 0;
    public float labelY;

    public OctagonIcon(Context context, AppInfo app, IconConfig settings) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.info = app;
        applySettings(app, settings);
    }

    /**
     * Cached drawable from ThemeState.iconCache keyed by app.getKey() if present, otherwise an
     * icon loaded by LauncherUtils from activity and package name; a null cache value falls
     * through to loading.
     */
    public static Drawable loadIcon(Context context, AppInfo app) {
        HashMap iconCache = ThemeState.iconCache;
        if (iconCache != null && iconCache.get(app.getKey()) != null)
            return (Drawable) ThemeState.iconCache.get(app.getKey());
        else
            return LauncherUtils.loadAppIcon(context, app.activityName,
                    app.packageName, null, null);
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.firstIcon = icon;
        invalidate();
    }

    @Override
    public final void setLabel(String text) {
        // The text becomes settings.themeColor, the colour onDraw gives PaintUtils.applyColor for
        // the border.
        settings.themeColor = text;
        invalidate();
    }

    @Override
    public final void clearState() {}

    @Override
    public final void setFolderItems(List children) {
        // Null is ignored and the current children stay.
        if (children != null) {
            this.children = children;
            loadChildIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean hasAllIcons() {
        // Without folder info, readiness depends only on firstIcon.
        if (info == null || !info.tileType.equals("FOLDER")) {
            return firstIcon != null;
        }
        if (children == null) {
            return false;
        }
        // Four or more children need four icons. Entries skipped for a null appName can leave a
        // required slot null, and an empty list yields false.
        if (children.size() >= 4) {
            return firstIcon != null && secondIcon != null && thirdIcon != null && fourthIcon != null;
        } else if (children.size() == 3) {
            return firstIcon != null && secondIcon != null && thirdIcon != null;
        } else if (children.size() == 2) {
            return firstIcon != null && secondIcon != null;
        } else if (children.size() == 1) {
            return firstIcon != null;
        }
        return false;
    }

    @Override
    public final void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    @Override
    public final void bind(AppInfo info, IconConfig settings) {
        this.settings = settings;
        this.info = info;
        // Reads info fields directly, so info must not be null; tags go on the view before the
        // layout is recomputed.
        LauncherUtils.setIconTags(this, info.appName, info.packageName, info.activityName,
                info.iconNum, info.tileType, info.folderId, info.folderItems, settings);
        applySettings(info, settings);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public final void applySettings(AppInfo info, IconConfig settings) {

        // Example with width 120: centre (60, 60), labelY 150, and iconSize 60 when iconPercent is
        // 50.
        centerX = settings.width / 2;
        centerY = settings.width / 2;
        badgeSize = LayoutUtils.scaleRatio(settings.width,
                settings.badgePercent, 100, 15, 100);
        // With a badgeSize of 20 and width 120, innerSize is 100 and contentLeft and badgeTop are
        // 10, centring the content square.
        innerSize = settings.width - badgeSize;
        contentLeft = centerX - innerSize / 2;
        badgeTop = contentLeft;

        iconSize = settings.iconPercent * settings.width / 100;
        labelY = settings.width * 1.25f;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12.0f, settings.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (info != null
                && info.tileType.equals("FOLDER")) {
            children = info.folderItems;
            // Truncating integer steps: folderPercent 80 and innerSize 100 give 80, then
            // ringRadius 24 and childSize 30.
            ringRadius = ((settings.folderPercent * innerSize) / 100);

            ringRadius = ringRadius * 30 / 100;
            childSize = ((settings.folderPercent * innerSize) / 100);
            childSize = childSize * 38 / 100;
            if (children != null) {
                loadChildIcons(context);
            }
        } else {
            // Without info no icon is loaded, and the current firstIcon remains.
            if (info != null)
                firstIcon = loadIcon(context, info);
        }
    }

    public final void drawChild(Canvas canvas, Drawable icon) {
        if (icon != null) {
            // Uses sine for x and cosine for y, unlike drawPolygon, then bounds the icon to a
            // childSize square around that point.
            int x = (int) ShapeMath.sineOffset(angle, ringRadius, centerX);
            int y = (int) ShapeMath.cosineOffset(angle, ringRadius, centerY);

            icon.setBounds(x - childSize / 2,
                    y - childSize / 2, x + childSize / 2,
                    y + childSize / 2);
            icon.draw(canvas);

        }
    }

    public final void drawPolygon(float clx, float cly, float sz, Path path,
                                  Paint paint, Canvas canvas) {
        // The angular step is 2π / 8, about 0.785 radians (45 degrees), giving vertices for k from
        // 0 to 7 before close joins back to the start; the path is reset so one field serves both
        // passes.
        double sides = 8;
        double angle = 6.283185307179586 / sides;
        path.reset();
        path.moveTo((float) ShapeMath.cosineOffset(0, sz, clx),
                (float) ShapeMath.sineOffset(0, sz, cly));
        for (int k = 1; k < sides; k++) {
            path.lineTo((float) ShapeMath.cosineOffset(angle * k, sz, clx),
                    (float) ShapeMath.sineOffset(angle * k, sz, cly));
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void loadChildIcons(Context context) {
        // Null-appName entries are skipped and keep the slot's previous drawable; nothing beyond
        // index 3 is ever assigned.
        for (int i = 0; i < children.size(); i++) {
            if (((AppInfo)children.get(i)).appName != null) {
                if (i == 4)
                    break;
                if (i == 0) {
                    firstIcon = loadIcon(context, (AppInfo) children.get(i));
                } else if (i == 1) {
                    secondIcon = loadIcon(context, (AppInfo) children.get(i));
                } else if (i == 2) {
                    thirdIcon = loadIcon(context, (AppInfo) children.get(i));
                } else if (i == 3) {
                    fourthIcon = loadIcon(context, (AppInfo) children.get(i));
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int totalSize = settings.width;
        // Stroke width derives from the draw-time width: 120 gives 2, so the border is 4 wide.
        int stroke = totalSize / 60;

        // Background
        paint.setStyle(Paint.Style.FILL);
        // The background fill is solid black and uses the same radius as the border, half the
        // width (60 for 120), so the border traces the fill's edge. The int arguments are widened
        // to float after integer division.
        paint.setColor(Color.BLACK);
        drawPolygon(totalSize/2, totalSize/2, totalSize*50/100, path, paint, canvas);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(PaintUtils.applyStrokeWidth(paint, stroke*2, "#"), settings.themeColor, paint);
        drawPolygon(totalSize/2, totalSize/2, totalSize*50/100, path, paint, canvas);

        if (info != null
                && info.tileType.equals("FOLDER")) {
            if (children != null) {
                // Indexes map to fixed diagonal angles; a skipped entry leaves its position blank
                // rather than shifting the rest.
                for (int i = 0; i < children.size(); i++) {
                    if (((AppInfo)children.get(i)).appName != null) {
                        if (i == 4)
                            break;
                        if (i == 0) {
                            // 225 degrees
                            angle = 3.9269908169872414;
                            drawChild(canvas, firstIcon);
                        } else if (i == 1) {
                            // 135 degrees
                            angle = 2.356194490192345;
                            drawChild(canvas, secondIcon);
                        } else if (i == 2) {
                            // -45 degrees
                            angle = -0.7853981633974483;
                            drawChild(canvas, thirdIcon);
                        } else if (i == 3) {
                            // 45 degrees
                            angle = 0.7853981633974483;
                            drawChild(canvas, fourthIcon);
                        }
                    }
                }
            }
        } else {
            if (firstIcon != null) {
                // The single icon is an iconSize square centred on the view.
                int size = iconSize / 2;
                firstIcon.setBounds(centerX - size, centerY - size,
                        centerX + size, centerY + size);
                firstIcon.draw(canvas);
            }
        }

        if (settings.showLabel && label != null) {
            // Text is centred along a horizontal line at labelY below the tile by the CENTER
            // alignment, after being ellipsized at the end to settings.width.
            path.reset();
            path.moveTo(0, labelY);
            path.lineTo(settings.width, labelY);
            label = (String) TextUtils.ellipsize(label, textPaint, settings.width,
                    TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }

        // Any non-zero value, negative included, shows the badge.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // Integer halving here: badgeSize 21 gives an offset of 10, not 10.5. With width 120
            // and badgeSize 20 the centre is (100, 20), and the radius is the whole badgeSize.
            canvas.drawCircle(contentLeft + innerSize - badgeSize / 2,
                    badgeTop + badgeSize / 2, badgeSize, paint);

            // textPaint also serves the label, so its size changes only for the badge digits.
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 9.0f, 0));
            path.reset();
            ShapeMath.moveToScaled(badgeSize, 0.85f, badgeTop, path,
                    contentLeft + innerSize - (badgeSize * 1.5f));
            ShapeMath.lineToLinear(badgeSize, 0.85f, badgeTop, path,
                    contentLeft + innerSize + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount),
                    textPaint, settings.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
            // Restore the label text size for the next draw
            textPaint.setTextSize(LauncherUtils.getScaledSum(context, 12.0f, settings.textSize));

        }
    }
}
