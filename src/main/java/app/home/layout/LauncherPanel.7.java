package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.clock.WidgetTouchListener;
import app.gauge.StyledShapeView;
import app.gauge3.GaugeView;
import app.icon.IconView;
import app.paint.PaintUtils;
import app.ring.ProgressRingView;
import app.util.BasePage;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.List;

/**
 * Builds the home screen layouts into rootLayout. Each layout method reads one of the static
 * configs, which must be set before the call. Apps are taken from the list by fixed index, so a
 * shorter list throws IndexOutOfBoundsException. Entries needed: top rows 8, bottom row 4, nine
 * icons 9, six icons 6, dial 10, circle menu 10.
 */
public final class LauncherPanel extends BasePage {
    public static LauncherConfig topRowsConfig;

    public static LauncherConfig bottomRowConfig;

    public static LauncherConfig nineIconsConfig;

    public static LauncherConfig sixIconsConfig;

    public static LauncherConfig dialConfig;

    public static LauncherConfig circleMenuConfig;

    public static LauncherConfig seventhLayoutConfig;

    public static LauncherConfig eighthLayoutConfig;

    public RelativeLayout rootLayout;
    public final Context context;
    public final Activity activity;
    public final ThemePrefs listener;

    /**
     * Places four icons relative to the root and four inside a vertically centred panel 35% of the
     * screen high. The right-hand icons mirror the left: width 1080 and height 1920 give margin 43
     * and icon 153, so x = 43, 239, 688 and 884, leaving 43 px at either edge.
     */
    public final void layoutTopRows(List<AppInfo> appList) {
        LauncherConfig config = topRowsConfig;
        int screenWidth = config.screenWidth;
        int horizontalMargin = (screenWidth * 4) / 100;
        int[] belowAnchor = {RelativeLayout.ALIGN_PARENT_BOTTOM};

        int totalMargins = horizontalMargin * 6;
        int maxIconSize = (screenWidth - totalMargins) / 5;
        int iconSize = (config.screenHeight * 8) / 100;
        int iconHeight = (iconSize * 100) / 100;

        // The y offsets are negative multiples of cellWidth. The outer pair uses six cells and the
        // inner pair three, so the two pairs do not share a row.
        int aboveParentBottom = -config.cellWidth;
        int offsetUp2 = aboveParentBottom * 6;
        int offsetUp1 = aboveParentBottom * 3;

        IconConfig iconSpec1 = newBarSpec(iconSize, iconHeight,
                horizontalMargin, offsetUp2, belowAnchor);
        View iconView1 = LauncherUtils.createIconView(context, activity, appList.get(0),
                iconSpec1, iconSpec1.size, listener, topRowsConfig.animated);
        rootLayout.addView(iconView1);

        int doubleMargin = horizontalMargin * 2;
        int secondIconX = doubleMargin + iconSize;
        IconConfig iconSpec2 = newBarSpec(iconSize, iconHeight,
                secondIconX, offsetUp1, belowAnchor);
        View iconView2 = LauncherUtils.createIconView(context, activity, appList.get(1),
                iconSpec2, iconSpec2.size, listener, topRowsConfig.animated);
        rootLayout.addView(iconView2);

        int fourthIconX = topRowsConfig.screenWidth - (iconSize * 2 + doubleMargin);
        IconConfig iconSpec4 = newBarSpec(iconSize, iconHeight,
                fourthIconX, offsetUp1, belowAnchor);
        View iconView4 = LauncherUtils.createIconView(context, activity, appList.get(2),
                iconSpec4, iconSpec4.size, listener, topRowsConfig.animated);
        rootLayout.addView(iconView4);

        int rightInset = iconSize + horizontalMargin;
        int fifthIconX = topRowsConfig.screenWidth - rightInset;
        IconConfig iconSpec5 = newBarSpec(iconSize, iconHeight,
                fifthIconX, offsetUp2, belowAnchor);
        View iconView5 = LauncherUtils.createIconView(context, activity, appList.get(3),
                iconSpec5, iconSpec5.size, listener, topRowsConfig.animated);
        rootLayout.addView(iconView5);

        int panelHeight = topRowsConfig.screenHeight * 35 / 100;
        RelativeLayout panelLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                topRowsConfig.screenWidth, panelHeight);
        panelLayout.setLayoutParams(panelParams);
        panelLayout.setBackgroundColor(Color.TRANSPARENT);
        // The rule still takes effect after setLayoutParams because the view holds this same
        // params object.
        panelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rootLayout.addView(panelLayout);

        // The next four icons are positioned relative to panelLayout. The first two take -2 cells
        // with the bottom anchor, the last two +2 cells with no anchor rules.
        int double1 = 2 * topRowsConfig.cellWidth;
        int offsetUpDouble1 = -double1;
        IconConfig iconSpec16 = newBarSpec(iconSize, iconHeight,
                horizontalMargin, offsetUpDouble1, belowAnchor);
        View iconView16 = LauncherUtils.createIconView(context, activity, appList.get(4),
                iconSpec16, iconSpec16.size, listener, topRowsConfig.animated);
        panelLayout.addView(iconView16);

        IconConfig iconSpec17 = newBarSpec(iconSize, iconHeight,
                topRowsConfig.screenWidth - rightInset, offsetUpDouble1, belowAnchor);
        View iconView17 = LauncherUtils.createIconView(context, activity, appList.get(5),
                iconSpec17, iconSpec17.size, listener, topRowsConfig.animated);
        panelLayout.addView(iconView17);

        IconConfig iconSpec18 = newBarSpec(iconSize, iconHeight,
                horizontalMargin, double1, null);
        View iconView18 = LauncherUtils.createIconView(context, activity, appList.get(6),
                iconSpec18, iconSpec18.size, listener, topRowsConfig.animated);
        panelLayout.addView(iconView18);

        IconConfig iconSpec19 = newBarSpec(iconSize, iconHeight,
                topRowsConfig.screenWidth - rightInset, double1, null);
        View iconView19 = LauncherUtils.createIconView(context, activity, appList.get(7),
                iconSpec19, iconSpec19.size, listener, topRowsConfig.animated);
        panelLayout.addView(iconView19);
    }

    /**
     * A single row of four at -3 cells, using the same mirrored x positions as the top rows.
     */
    public final void layoutBottomRow(List<AppInfo> apps) {
        LauncherConfig config = bottomRowConfig;
        int horizontalMargin = (config.screenWidth * 4) / 100;
        int[] belowAnchor = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int iconSize = (config.screenHeight * 8) / 100;
        int iconHeight = (iconSize * 100) / 100;
        int offsetUp = -config.cellWidth * 3;

        IconConfig iconSpec1 = newPanelSpec(iconSize, iconHeight, horizontalMargin, offsetUp, belowAnchor);
        View iconView1 = LauncherUtils.createIconView(context, activity, apps.get(0),
                iconSpec1, iconSpec1.size, listener, bottomRowConfig.animated);
        rootLayout.addView(iconView1);

        int doubleMargin = horizontalMargin * 2;
        IconConfig iconSpec2 = newPanelSpec(iconSize, iconHeight, doubleMargin + iconSize, offsetUp, belowAnchor);
        View iconView2 = LauncherUtils.createIconView(context, activity, apps.get(1),
                iconSpec2, iconSpec2.size, listener, bottomRowConfig.animated);
        rootLayout.addView(iconView2);

        IconConfig iconSpec3 = newPanelSpec(iconSize, iconHeight,
                bottomRowConfig.screenWidth - (iconSize * 2 + doubleMargin), offsetUp, belowAnchor);
        View iconView3 = LauncherUtils.createIconView(context, activity, apps.get(2),
                iconSpec3, iconSpec3.size, listener, bottomRowConfig.animated);
        rootLayout.addView(iconView3);

        IconConfig iconSpec4 = newPanelSpec(iconSize, iconHeight,
                bottomRowConfig.screenWidth - (horizontalMargin + iconSize), offsetUp, belowAnchor);
        View iconView4 = LauncherUtils.createIconView(context, activity, apps.get(3),
                iconSpec4, iconSpec4.size, listener, bottomRowConfig.animated);
        rootLayout.addView(iconView4);
    }

    /**
     * Columns step by totalSize + horizontalMargin, with column k at margin + k * (totalSize +
     * margin). Row 1 leaves column 2 empty. List entry 2 goes to column 4 and entry 3 to column 3,
     * so that pair runs right to left.
     */
    public final void layoutNineIcons(List<AppInfo> appList) {
        LauncherConfig config = nineIconsConfig;
        int screenWidth = config.screenWidth;
        int horizontalMargin = (screenWidth * 5) / 100;
        int[] belowAnchor = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int totalSize = ShapeMath.divideRemaining(horizontalMargin, 6, screenWidth, 5);
        int row1OffsetUp = -config.cellWidth * 3;
        IconConfig f1 = newMarkSpec(totalSize, totalSize, horizontalMargin, row1OffsetUp, belowAnchor);
        View iv1 = LauncherUtils.createIconView(context, activity, appList.get(0), f1, f1.size, listener, nineIconsConfig.animated);
        rootLayout.addView(iv1);

        int x2 = horizontalMargin * 2 + totalSize;
        IconConfig f2 = newMarkSpec(totalSize, totalSize, x2, row1OffsetUp, belowAnchor);
        View iv2 = LauncherUtils.createIconView(context, activity, appList.get(1), f2, f2.size, listener, nineIconsConfig.animated);
        rootLayout.addView(iv2);

        int x3 = totalSize * 4 + horizontalMargin * 5;
        IconConfig f3 = newMarkSpec(totalSize, totalSize, x3, row1OffsetUp, belowAnchor);
        View iv3 = LauncherUtils.createIconView(context, activity, appList.get(2), f3, f3.size, listener, nineIconsConfig.animated);
        rootLayout.addView(iv3);

        int x4 = totalSize * 3 + horizontalMargin * 4;
        IconConfig f4 = newMarkSpec(totalSize, totalSize, x4, row1OffsetUp, belowAnchor);
        View iv4 = LauncherUtils.createIconView(context, activity, appList.get(3), f4, f4.size, listener, nineIconsConfig.animated);
        rootLayout.addView(iv4);

        // Row 2 is derived from row 1's offset less one icon edge, so moving row 1 also moves row
        // 2.
        int row2OffsetUp = ShapeMath.intSubtractScaled(nineIconsConfig.screenHeight, 2, 100, row1OffsetUp - totalSize);
        IconConfig f5 = newMarkSpec(totalSize, totalSize, horizontalMargin, row2OffsetUp, belowAnchor);
        View iv5 = LauncherUtils.createIconView(context, activity, appList.get(4), f5, f5.size, listener, nineIconsConfig.animated);
        rootLayout.addView(iv5);

        IconConfig f6 = newMarkSpec(totalSize, totalSize, x2, row2OffsetUp, belowAnchor);
        View iv6 = LauncherUtils.createIconView(context, activity, appList.get(5), f6, f6.size, listener, nineIconsConfig.animated);
        rootLayout.addView(iv6);

        int x7 = totalSize * 2 + horizontalMargin * 3;
        IconConfig f7 = newMarkSpec(totalSize, totalSize, x7, row2OffsetUp, belowAnchor);
        View iv7 = LauncherUtils.createIconView(context, activity, appList.get(6), f7, f7.size, listener, nineIconsConfig.animated);
        rootLayout.addView(iv7);

        IconConfig f8 = newMarkSpec(totalSize, totalSize, x4, row2OffsetUp, belowAnchor);
        View iv8 = LauncherUtils.createIconView(context, activity, appList.get(7), f8, f8.size, listener, nineIconsConfig.animated);
        rootLayout.addView(iv8);

        IconConfig f9 = newMarkSpec(totalSize, totalSize, x3, row2OffsetUp, belowAnchor);
        View iv9 = LauncherUtils.createIconView(context, activity, appList.get(8), f9, f9.size, listener, nineIconsConfig.animated);
        rootLayout.addView(iv9);
    }

    public final void layoutSixIcons(List<AppInfo> apps) {
        LauncherConfig config = sixIconsConfig;
        int screenWidth = config.screenWidth;
        int horizontalMargin = (screenWidth * 4) / 100;
        int[] belowAnchor = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int totalSize = ShapeMath.divideRemaining(horizontalMargin, 6, screenWidth, 5);
        int row1OffsetUp = -config.cellWidth * 6;
        // Row 1 fills only columns 2, 3 and 4.
        int xOffset1 = totalSize * 2 + horizontalMargin * 3;
        IconConfig g1 = newCardSpec(totalSize, totalSize, xOffset1, row1OffsetUp, belowAnchor);
        View iv1 = LauncherUtils.createIconView(context, activity, apps.get(0), g1, g1.size, listener, sixIconsConfig.animated);
        rootLayout.addView(iv1);

        int xOffset2 = totalSize * 3 + horizontalMargin * 4;
        IconConfig g2 = newCardSpec(totalSize, totalSize, xOffset2, row1OffsetUp, belowAnchor);
        View iv2 = LauncherUtils.createIconView(context, activity, apps.get(1), g2, g2.size, listener, sixIconsConfig.animated);
        rootLayout.addView(iv2);

        int xOffset3 = totalSize * 4 + horizontalMargin * 5;
        IconConfig g3 = newCardSpec(totalSize, totalSize, xOffset3, row1OffsetUp, belowAnchor);
        View iv3 = LauncherUtils.createIconView(context, activity, apps.get(2), g3, g3.size, listener, sixIconsConfig.animated);
        rootLayout.addView(iv3);

        int row2OffsetUp = ShapeMath.intSubtractScaled(sixIconsConfig.screenHeight, 2, 100, row1OffsetUp - totalSize);
        // Row 2 is shifted left by 60% of an icon edge, truncated; an edge of 150 gives 90.
        int shiftX = (totalSize * 60) / 100;

        IconConfig g4 = newCardSpec(totalSize, totalSize, xOffset1 - shiftX, row2OffsetUp, belowAnchor);
        View iv4 = LauncherUtils.createIconView(context, activity, apps.get(3), g4, g4.size, listener, sixIconsConfig.animated);
        rootLayout.addView(iv4);

        IconConfig g5 = newCardSpec(totalSize, totalSize, xOffset2 - shiftX, row2OffsetUp, belowAnchor);
        View iv5 = LauncherUtils.createIconView(context, activity, apps.get(4), g5, g5.size, listener, sixIconsConfig.animated);
        rootLayout.addView(iv5);

        IconConfig g6 = newCardSpec(totalSize, totalSize, xOffset3 - shiftX, row2OffsetUp, belowAnchor);
        View iv6 = LauncherUtils.createIconView(context, activity, apps.get(5), g6, g6.size, listener, sixIconsConfig.animated);
        rootLayout.addView(iv6);
    }

    public final void layoutTenIconsWithDial(List<AppInfo> apps) {
        LauncherConfig config = dialConfig;
        int screenWidth = config.screenWidth;
        int horizontalMargin = (screenWidth * 7) / 100;
        int[] belowAnchor = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        // The margin is 7% of the width, e.g. 75 for 1080. Columns step by iconSize +
        // horizontalMargin.
        int iconSize = ShapeMath.divideRemaining(horizontalMargin, 5, screenWidth, 4);
        int iconHeight = (iconSize * 100) / 100;
        int offsetUnit = -config.cellWidth;
        int offsetUp = offsetUnit * 2;

        IconConfig spec1 = newIconSpec(iconSize, iconHeight, horizontalMargin, offsetUp, config.dialogAlpha, belowAnchor);
        View iconView1 = LauncherUtils.createIconView(context, activity, apps.get(0), spec1, spec1.size, listener, dialConfig.animated);
        rootLayout.addView(iconView1);

        // offsetUnit * 10 / 2 equals -5 * cellWidth, so the second icon sits five cells out while
        // the others sit at two.
        IconConfig spec2 = newIconSpec(iconSize, iconHeight, horizontalMargin * 2 + iconSize, offsetUnit * 10 / 2, dialConfig.dialogAlpha, belowAnchor);
        View iconView2 = LauncherUtils.createIconView(context, activity, apps.get(1), spec2, spec2.size, listener, dialConfig.animated);
        rootLayout.addView(iconView2);

        IconConfig spec3 = newIconSpec(iconSize, iconHeight, iconSize * 2 + horizontalMargin * 3, offsetUp, dialConfig.dialogAlpha, belowAnchor);
        View iconView3 = LauncherUtils.createIconView(context, activity, apps.get(2), spec3, spec3.size, listener, dialConfig.animated);
        rootLayout.addView(iconView3);

        IconConfig spec4 = newIconSpec(iconSize, iconHeight, iconSize * 3 + horizontalMargin * 4, offsetUp, dialConfig.dialogAlpha, belowAnchor);
        View iconView4 = LauncherUtils.createIconView(context, activity, apps.get(3), spec4, spec4.size, listener, dialConfig.animated);
        rootLayout.addView(iconView4);

        LauncherConfig dialSizeConfig = dialConfig;
        int screenHeight = dialSizeConfig.screenHeight;
        int halfHeight = screenHeight / 2;
        int lowerOffset = dialSizeConfig.cellWidth * 6;
        // For a height of 1920 and a cellWidth of 20, half is 960, so dialWidth = 960 - 32 - 120 =
        // 808 and dialHeight = 960 - 192 - 120 = 648. If six cells exceed the remainder, both
        // sizes go negative.
        int dialWidth = halfHeight - screenHeight / 60 - lowerOffset;
        int dialHeight = halfHeight - screenHeight / 10 - lowerOffset;
        String colorHex = dialConfig.fontPath;
        boolean preview = dialConfig.animated;

        GaugeView dial = new GaugeView(context);
        dial.colorHex = colorHex;
        // Geometry and paint are assigned only when at least one dial dimension is nonzero. With
        // both zero, the GaugeView keeps whatever its constructor set.
        if (dialWidth != 0 || dialHeight != 0) {
            // With a dialWidth of 808 these give unit 20, centerX 404, radius 384, long ticks and
            // tick offset 120, short ticks 60, medium ticks 80 and a stroke width of 5.0.
            int unit = dialWidth / 40;
            dial.unit = unit;
            int centerX = dial.centerX = dialWidth / 2;
            dial.centerY = dialHeight / 2;
            dial.radius = centerX - unit;
            dial.tickLength = dial.tickOffset = unit * 6;
            dial.shortTickLength = unit * 3;
            dial.mediumTickLength = unit * 4;
            dial.gapAngle = 2.5F;
            dial.segmentAngle = 33.5F;
            dial.stepAngle = 10.0F;
            dial.bounds = new RectF();
            dial.path = new Path();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = dial.paint = new Paint(1);
            PaintUtils.appendHexToPaint(new StringBuilder("#"), dial.colorHex, paint);
            dial.paint.setStyle(Paint.Style.STROKE);
            dial.paint.setStrokeWidth(dial.unit / 4.0F);
            // Dashes are 5 px drawn and 3 px skipped, with the pattern starting 1 px in.
            float[] dashIntervals = {5.0F, 3.0F};
            dial.dashEffect = new DashPathEffect(dashIntervals, 1.0F);
        }
        // The touch listener is attached only outside preview, where preview is
        // dialConfig.animated.
        if (!preview) {
            dial.setOnTouchListener(new WidgetTouchListener(dial, context, dialWidth, dialHeight, context, 23));
        }
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(dialWidth, dialHeight);
        dial.setLayoutParams(dialParams);
        dialParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dial.setBackgroundColor(Color.TRANSPARENT);
        // Views are registered with Launcher.viewTracker only when the layout is not animated.
        // Every tracked view in this class follows the same rule.
        if (!dialConfig.animated) {
            Launcher.viewTracker.track(dial);
        }
        rootLayout.addView(dial);
        // This runs before layout, when getLeft() of a new view is still 0, so setX acts as a
        // translation of 1.5 cells on top of the centred position. A cellWidth of 20 gives 30.0.
        dial.setX(dialConfig.cellWidth * 3 / 2.0F);

        // Icons placed inside the dial, three on each side
        int spacing = dialHeight / 30;
        // Inner icon positions are relative to the dial. For a 808 x 648 dial on a 1920 screen,
        // spacing is 21, the icon is 134, edgeX 101, outerX 91, innerX 70, edgeY 134 (taken from
        // the width, not the height), middleY 257 and bottomY 380.
        int innerIconSize = (dialConfig.screenHeight * 7) / 100;
        int innerIconHeight = (innerIconSize * 100) / 100;
        int edgeX = dialWidth / 8;
        int outerX = edgeX - spacing / 2;
        int edgeY = dialWidth / 6;
        ViewGroup dialGroup = dial;

        IconConfig spec5 = newIconSpec(innerIconSize, innerIconHeight, outerX, edgeY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(4), spec5, spec5.size, listener, dialConfig.animated));

        int innerX = edgeX - spacing * 3 / 2;
        int middleY = dialHeight / 2 - innerIconSize / 2;
        IconConfig spec6 = newIconSpec(innerIconSize, innerIconHeight, innerX, middleY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(5), spec6, spec6.size, listener, dialConfig.animated));

        int bottomY = dialHeight - edgeY - innerIconSize;
        IconConfig spec7 = newIconSpec(innerIconSize, innerIconHeight, outerX, bottomY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(6), spec7, spec7.size, listener, dialConfig.animated));

        // The right column mirrors the left as dialWidth - leftX - innerIconSize. That gives 808 -
        // 91 - 134 = 583, and 808 - 70 - 134 = 604 for the middle icon.
        int rightOuterX = dialWidth - outerX - innerIconSize;
        IconConfig spec8 = newIconSpec(innerIconSize, innerIconHeight, rightOuterX, edgeY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(7), spec8, spec8.size, listener, dialConfig.animated));

        IconConfig spec9 = newIconSpec(innerIconSize, innerIconHeight, dialWidth - innerX - innerIconSize, middleY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(8), spec9, spec9.size, listener, dialConfig.animated));

        IconConfig spec10 = newIconSpec(innerIconSize, innerIconHeight, rightOuterX, bottomY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(9), spec10, spec10.size, listener, dialConfig.animated));
    }

    public final void layoutCircleMenu(List<AppInfo> list) {
        float segments = 8;
        LauncherConfig config = circleMenuConfig;
        int dialHeight = (config.screenHeight * 35) / 100;
        int columnWidth = config.screenWidth / 7;
        String colorHex = circleMenuConfig.fontPath;

        ProgressRingView ring = new ProgressRingView(context);
        ring.segmentCount = 8;
        ring.gapAngle = 2.5F;
        // Eight segments with 2.5-degree gaps give (360 - 20) / 8 = 42.5 degrees each.
        ring.segmentAngle = (360.0F - segments * 2.5F) / segments;
        ring.angleOffset = 0.0F;
        ring.colorHex = colorHex;
        ring.highlighted = false;
        int progressSize = dialHeight / 60;
        ring.strokeUnit = progressSize;
        int size = dialHeight / 2;
        ring.textSize = size;
        ring.iconSize = size;
        Paint paint = new Paint(1);
        ring.paint = paint;
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30.0F));
        ring.path = new Path();
        RectF arcBounds = ring.arcBounds = new RectF();
        ring.startAngle = 90.0F;

        // For a screen height of 1920: dialHeight 672, progressSize 11, size 336, outer radius
        // 325, inner 303, mid 259, icon and mark 204, tick 262 (325 - 55 - 33/4) and dot 292.
        float angle2 = size - progressSize;
        ring.outerRadius = angle2;
        ring.innerRadius = angle2 - progressSize * 2;
        ring.midRadius = angle2 - progressSize * 6;
        ring.iconRadius = ring.markRadius = angle2 - progressSize * 11;
        int tripleUnit = progressSize * 3;
        ring.tickRadius = angle2 - progressSize * 5 - tripleUnit / 4;
        ring.dotRadius = angle2 - tripleUnit;

        // The arc square spans 11 to 661 inside the 672 px view. The centre is size and the radius
        // is size - progressSize, so the square is inset by progressSize on every side.
        float center = size;
        float left = center - angle2;
        float right = angle2 + center;
        arcBounds.set(left, left, right, right);

        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(dialHeight, dialHeight);
        ringParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ring.setLayoutParams(ringParams);
        ring.setBackgroundColor(Color.TRANSPARENT);
        if (!circleMenuConfig.animated) {
            Launcher.viewTracker.track(ring);
        }
        rootLayout.addView(ring);

        Context menuContext = context;
        LauncherConfig menuConfig = circleMenuConfig;
        // The hub is sized from 60% of the screen height, not from the ring's 35%. A height of
        // 1920 gives 1152, a 288 px hub and 96 px corners.
        int dialDim = (menuConfig.screenHeight * 60) / 100;
        String fontP = menuConfig.fontPath;
        int iconSize = dialDim / 4;
        StyledShapeView ling = new StyledShapeView(menuContext, iconSize, iconSize, fontP, 2);
        RelativeLayout.LayoutParams foTn2 = new RelativeLayout.LayoutParams(iconSize, iconSize);
        ling.setLayoutParams(foTn2);
        foTn2.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Rotating the hub also turns its children, so the settings icon and the corner pieces are
        // drawn turned by 25 degrees.
        ling.setRotation(25.0F);
        ling.setBackgroundColor(Color.TRANSPARENT);
        if (!circleMenuConfig.animated) {
            Launcher.viewTracker.track(ling);
        }

        ImageView settingsIcon = new ImageView(context);
        int settingsSize = circleMenuConfig.screenWidth / 10;
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(settingsSize, settingsSize);
        PaintUtils.setupIconLayout(settingsParams, RelativeLayout.CENTER_IN_PARENT, settingsIcon, settingsParams, R.drawable.settings);
        ling.addView(settingsIcon);
        if (!circleMenuConfig.animated) {
            // The settings click is wired only when the layout is not animated.
            settingsIcon.setOnClickListener(new ClickListener(this, 1));
        }

        // Corner decorations of the central hub
        int cornerSize = dialDim / 12;
        // Corners go top-left at 0, top-right at 90, bottom-right at 180 and bottom-left at -90
        // degrees, each a quarter turn clockwise from the last.
        IconView glev = new IconView(menuContext, cornerSize, cornerSize, fontP, 11);
        glev.setLayoutParams(new RelativeLayout.LayoutParams(cornerSize, cornerSize));
        glev.setBackgroundColor(Color.TRANSPARENT);
        if (!circleMenuConfig.animated) {
            Launcher.viewTracker.track(glev);
        }
        ling.addView(glev);

        IconView glew = new IconView(menuContext, cornerSize, cornerSize, fontP, 11);
        RelativeLayout.LayoutParams foDn3 = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
        glew.setLayoutParams(foDn3);
        foDn3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        glew.setBackgroundColor(Color.TRANSPARENT);
        glew.setRotation(90.0F);
        if (!circleMenuConfig.animated) {
            Launcher.viewTracker.track(glew);
        }
        ling.addView(glew);

        IconView bosq = new IconView(menuContext, cornerSize, cornerSize, fontP, 11);
        RelativeLayout.LayoutParams bosq2 = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
        bosq.setLayoutParams(bosq2);
        bosq2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bosq2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bosq.setBackgroundColor(Color.TRANSPARENT);
        bosq.setRotation(180.0F);
        if (!circleMenuConfig.animated) {
            Launcher.viewTracker.track(bosq);
        }
        ling.addView(bosq);

        IconView bosq3 = new IconView(menuContext, cornerSize, cornerSize, fontP, 11);
        RelativeLayout.LayoutParams bosqd = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
        bosq3.setLayoutParams(bosqd);
        bosqd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bosq3.setBackgroundColor(Color.TRANSPARENT);
        bosq3.setRotation(-90.0F);
        if (!circleMenuConfig.animated) {
            Launcher.viewTracker.track(bosq3);
        }
        ling.addView(bosq3);

        ring.addView(ling);

        // Orbits around the middle of the ring on which the slot icons sit
        float unit = progressSize;
        // ringEdge equals the outer radius and the band is 14 units deep. With a unit of 11,
        // ringInner is 171, the middle 248, the orbits 237 and 259, and the slots 88 px.
        float ringEdge = center - unit;
        float ringInner = ringEdge - 14.0F * unit;
        float ringMiddle = (ringEdge - ringInner) / 2.0F + ringInner;
        float innerOrbit = ringMiddle - unit;
        float outerOrbit = ringMiddle + unit;
        float sectorAngle = 45;
        int slotSize = progressSize * 8;
        int[] noRules = new int[0];
        int hqnp = 2;
        // Even slots 0, 2, 4 and 6 sit on the inner orbit at sector centres of 67.5, -22.5, -112.5
        // and -202.5 degrees. Their x is shifted by a whole slotSize and their y by half of one.
        for (int slot = 0; slot < 8; slot += 2) {
            double angle = (90.0F - slot * sectorAngle - sectorAngle / 2.0F) * 3.141592653589793 / 180.0;
            double radius = innerOrbit;
            double origin = center;
            newHintSpec(slotSize, false, slotSize, (int) ShapeMath.polarX(angle, radius, origin) - slotSize, noRules, (int) ShapeMath.polarY(angle, radius, origin) - slotSize / 2);
            // hqnp starts at 2 and is advanced once for each of the four even slots, so the
            // odd-slot loop below reads list entries 6, 7, 8 and 9. The list therefore needs at
            // least ten entries.
            hqnp++;
        }
        ViewGroup ringGroup = ring;
        for (int slot = 1; slot < 8; slot += 2) {
            // Odd slots use the outer orbit and are turned back by an extra eighth of a sector,
            // 5.625 degrees, so slot 1 lands at 16.875 degrees. Positions are relative to the ring
            // view, because the icons are added to it.
            double angle = (90.0F - sectorAngle * slot - sectorAngle / 2.0F - sectorAngle / 8.0F) * 3.141592653589793 / 180.0;
            double radius = outerOrbit;
            double origin = center;
            int slotX = (int) ShapeMath.polarX(angle, radius, origin);
            int slotY = (int) ShapeMath.polarY(angle, radius, origin);
            int halfSlot = slotSize / 2;
            IconConfig slotSpec = newHintSpec(slotSize, false, slotSize, slotX - halfSlot, noRules, slotY - halfSlot);
            ringGroup.addView(LauncherUtils.createIconView(context, activity, list.get(hqnp), slotSpec,
                    circleMenuConfig.dialogAlpha, listener, circleMenuConfig.animated));
            hqnp++;
        }

        LauncherConfig sideConfig = circleMenuConfig;
        int screenWidth = sideConfig.screenWidth;
        int sideSize = screenWidth / 7;
        int sideHeight = (sideSize * 100) / 100;
        int[] bottomCenterRules = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL};
        // Side icons are anchored to the bottom centre, moved 25% of the width left and right and
        // half a cell on y. A width of 1080 gives -270 and 270 with a 154 px icon.
        IconConfig leftSpec = newHintSpec(sideSize, false, sideHeight, -screenWidth * 25 / 100, bottomCenterRules, -sideConfig.cellWidth / 2);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, list.get(0), leftSpec,
                circleMenuConfig.dialogAlpha, listener, circleMenuConfig.animated));
        IconConfig rightSpec = newHintSpec(sideSize, true, sideHeight, circleMenuConfig.screenWidth * 25 / 100, bottomCenterRules, -circleMenuConfig.cellWidth / 2);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, list.get(1), rightSpec,
                circleMenuConfig.dialogAlpha, listener, circleMenuConfig.animated));
    }
}
