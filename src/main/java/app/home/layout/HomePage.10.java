package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.widget.arc.ArcTextView;
import app.widget.icon.GradientDialView;
import app.widget.ring.RingView;

import java.util.List;

/**
 * Home page that builds one of several fixed icon layouts into container. Every add method reads
 * AppInfo entries from the list at fixed positions. The list must hold at least as many entries as
 * the highest index used, and each entry must be an AppInfo, or the cast fails.
 */
public final class HomePage extends BasePage {

    public final Activity activity;
    public final Context context;
    public final ThemePrefs callback;
    /**
     * Read only by isFramed and isDecorated in this class.
     */
    public final int variant;

    /**
     * config and container are not set in this class, so both must be assigned before any add
     * method runs.
     */
    public LauncherConfig config;
    public RelativeLayout container;

    // Framed center area with four inner icons and a dock row of four icons.
    public final void addCenterLayout(List list) {
        // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so the dock row below is anchored to the
        // bottom of container.
        int[] rules = {12};
        LauncherConfig cfg = config;
        int frameWidth = cfg.screenWidth;
        int frameHeight = cfg.screenHeight * 45 / 100;
        // config.fontPath is used as a hex color without the leading '#'; the StringBuilder below
        // supplies it.
        String color = config.fontPath;
        Context ctx = context;
        ArcTextView frameView = new ArcTextView(ctx);
        frameView.colorHex = color;
        // When both sizes are zero, bounds and paint stay unset.
        if (frameWidth != 0 || frameHeight != 0) {
            // At 1080 x 2000 the frame is 1080 x 900, with strokeUnit 13, inset 15, center (540,
            // 450) and radius 435.
            frameView.strokeUnit = frameWidth / 80;
            int inset = frameHeight / 60;
            frameView.centerX = frameWidth / 2;
            frameView.radius = (frameView.centerY = frameHeight / 2) - inset;
            frameView.bounds = new RectF();
            Paint paint = frameView.paint = new Paint(1);
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), frameView.colorHex, paint);
            frameView.paint.setStyle(Paint.Style.STROKE);
            // Integer division: a strokeUnit of 13 gives a 3 px stroke.
            frameView.paint.setStrokeWidth(frameView.strokeUnit / 4);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
        frameView.setLayoutParams(lp);
        // Rule 13 is CENTER_IN_PARENT.
        lp.addRule(13);
        frameView.setBackgroundColor(0);
        // The view is registered with Launcher.instance only when animation is off. The other
        // layouts follow the same rule.
        if (!config.animated) {
            Launcher.instance.register(frameView);
        }
        container.addView(frameView);
        int screenWidth = config.screenWidth;
        int margin = screenWidth * 5 / 100;
        int smallScaled = ShapeMath.divideRemaining(margin, 6, screenWidth, 5);
        // Multiplying by 100/100 leaves the value unchanged, so inner icons are as tall as they
        // are wide.
        int scaledDiameter = smallScaled * 100 / 100;
        int offsetLeft = frameWidth / 20;
        int offsetTop = margin * 120 / 100;
        // Inner icons use entries 4 to 7 and the dock uses 0 to 3, so at least eight entries are
        // needed. Inner icons are added to frameView, so their offsets are relative to the frame.
        // At width 1080, offsetLeft is 54 and offsetTop is 64.
        IconConfig cfg3 = centerIconConfig(smallScaled, scaledDiameter, offsetLeft, null, offsetTop);
        frameView.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(4), cfg3, config.dialogAlpha, callback, config.animated));
        // The right column ends offsetLeft short of the frame's right edge, mirroring the left
        // column. bottomOffset mirrors offsetTop the same way.
        int rightOffset = frameWidth - offsetLeft - smallScaled;
        IconConfig cfg4 = centerIconConfig(smallScaled, scaledDiameter, rightOffset, null, offsetTop);
        frameView.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(5), cfg4, config.dialogAlpha, callback, config.animated));
        int bottomOffset = frameHeight - smallScaled - offsetTop;
        IconConfig cfg5 = centerIconConfig(smallScaled, scaledDiameter, offsetLeft, null, bottomOffset);
        frameView.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(6), cfg5, config.dialogAlpha, callback, config.animated));
        IconConfig cfg6 = centerIconConfig(smallScaled, scaledDiameter, rightOffset, null, bottomOffset);
        frameView.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(7), cfg6, config.dialogAlpha, callback, config.animated));
        LauncherConfig cfg7 = config;
        int cell = cfg7.cellWidth;
        // This value goes in the argument position used for offsetTop above, as the offset of the
        // bottom-aligned dock row.
        int leftNeg = -cell * 3;
        int offsetMid = cfg7.screenWidth * 4 / 100;
        int sidePadding = cell * 2;
        // The four dock x positions are symmetric. At width 1080, with offsetMid 43 and cellWidth
        // 30, the first icon starts at 103 and the last ends at 977, which is 103 from the right
        // edge.
        IconConfig cfg8 = centerIconConfig(smallScaled, scaledDiameter, offsetMid + sidePadding, rules, leftNeg);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(0), cfg8, config.dialogAlpha, callback, config.animated));
        int doubleMid = offsetMid * 2;
        IconConfig cfg9 = centerIconConfig(smallScaled, scaledDiameter, doubleMid + smallScaled + sidePadding, rules, leftNeg);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(1), cfg9, config.dialogAlpha, callback, config.animated));
        IconConfig cfg10 = centerIconConfig(smallScaled, scaledDiameter, config.screenWidth - (smallScaled * 2 + doubleMid) - sidePadding, rules, leftNeg);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(2), cfg10, config.dialogAlpha, callback, config.animated));
        IconConfig cfg11 = centerIconConfig(smallScaled, scaledDiameter, config.screenWidth - (smallScaled + offsetMid) - sidePadding, rules, leftNeg);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(3), cfg11, config.dialogAlpha, callback, config.animated));
    }

    @Override
    public final boolean isFramed() {
        // Returns false for variants 0 to 3, 11, 12, 14 and 16, and true for every other value,
        // including negatives. isDecorated uses the same set.
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 14:
            case 16:
                return false;
            default:
                return true;
        }
    }

    // Four corner icons plus a row of five icons laid out along an arc.
    public final void addCornersAndArc(List list) {
        LauncherConfig cfg = config;
        int screenWidth = cfg.screenWidth;
        // Corners use entries 0 to 3 and the arc uses 4 to 8, so at least nine entries are needed.
        int sidePadding = screenWidth * 8 / 100;
        int[] rules = {12};
        int iconSize = ShapeMath.divideRemaining(sidePadding, 5, screenWidth, 4);
        // Icons are 25% taller than wide, for example 100 x 125.
        int iconHeight = iconSize * 125 / 100;
        IconConfig cfg1 = cornerIconConfig(iconSize, iconHeight, sidePadding, -cfg.cellWidth * 2, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(0), cfg1, config.dialogAlpha, callback, config.animated));
        IconConfig cfg2 = cornerIconConfig(iconSize, iconHeight, sidePadding, -config.cellWidth - iconHeight, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(1), cfg2, config.dialogAlpha, callback, config.animated));
        LauncherConfig cfgRight = config;
        int rightTop = -cfgRight.cellWidth * 2;
        // Right pair starts at screenWidth - sidePadding - iconSize, mirroring the left pair's x
        // of sidePadding.
        IconConfig cfg3 = cornerIconConfig(iconSize, iconHeight, cfgRight.screenWidth - sidePadding - iconSize, rightTop, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(2), cfg3, config.dialogAlpha, callback, config.animated));
        LauncherConfig cfgRight2 = config;
        int rightTop2 = -cfgRight2.cellWidth - iconHeight;
        IconConfig cfg4 = cornerIconConfig(iconSize, iconHeight, cfgRight2.screenWidth - sidePadding - iconSize, rightTop2, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(3), cfg4, config.dialogAlpha, callback, config.animated));
        ViewGroup parent = container;
        LauncherConfig cfgArc = config;
        int arcBase = cfgArc.screenWidth;
        int arcY = cfgArc.screenHeight * 20 / 100;
        int arcWidth = arcBase * 3 / 4;
        int arcHeight = arcBase / 4;
        RelativeLayout arcLayout = new RelativeLayout(context);
        PaintUtils.setSizeWithRule(arcWidth, arcHeight, arcLayout, 13);
        // setY runs before layout, while the view's top is still 0. It therefore sets translationY
        // to arcY, and the arc box ends up arcY below its centered position.
        arcLayout.setY(arcY);
        arcLayout.setBackgroundColor(0);
        int arcIconSize = config.screenWidth / 8;
        int arcIconHeight = arcIconSize * 125 / 100;
        IconConfig cfg5 = cornerIconConfig(arcIconSize, arcIconHeight, 0, 0, null);
        arcLayout.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(4), cfg5, config.dialogAlpha, callback, config.animated));
        // At width 1080 the arc box is 810 x 270 with 135 px icons. From left to right, tops run
        // 0, 81, 116, 81, 0, so the middle icon sits lowest. Left edges are 0, 159, 338, 517 and
        // 675; the fourth mirrors the second to within a pixel of rounding.
        int midTop = arcHeight * 43 / 100;
        int halfArc = arcWidth / 2;
        int halfIcon = arcIconSize / 2;
        IconConfig cfg6 = cornerIconConfig(arcIconSize, arcIconHeight, halfArc - halfIcon, midTop, null);
        arcLayout.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(5), cfg6, config.dialogAlpha, callback, config.animated));
        int innerTop = arcHeight * 30 / 100;
        int innerLeft = arcWidth * 28 / 100;
        IconConfig cfg7 = cornerIconConfig(arcIconSize, arcIconHeight, innerLeft - halfIcon, innerTop, null);
        arcLayout.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(6), cfg7, config.dialogAlpha, callback, config.animated));
        IconConfig cfg8 = cornerIconConfig(arcIconSize, arcIconHeight, arcWidth - (arcIconSize * 50 / 100 + innerLeft), innerTop, null);
        arcLayout.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(7), cfg8, config.dialogAlpha, callback, config.animated));
        IconConfig cfg9 = cornerIconConfig(arcIconSize, arcIconHeight, arcWidth - arcIconSize, 0, null);
        arcLayout.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(8), cfg9, config.dialogAlpha, callback, config.animated));
        parent.addView(arcLayout);
    }

    @Override
    public final void onShow() {}

    // Eight icons placed on a circle, taking every second entry of the list.
    public final void addCircularGrid(List list) {
        LauncherConfig cfg = config;
        int screenHeight = cfg.screenHeight;
        int ringHeight = screenHeight * 50 / 100;
        // This value is passed to ShapeMath as the circle's radius, with the box center as origin.
        int ringDiameter = screenHeight * 19 / 100;
        // The box is half the screen height, capped so it never exceeds screenWidth minus three
        // cells.
        int maxInner = cfg.screenWidth - cfg.cellWidth * 3;
        if (ringHeight >= maxInner) {
            ringHeight = maxInner;
        }
        RelativeLayout grid = new RelativeLayout(context);
        LayoutUtils.layoutCenter(ringHeight, ringHeight, grid, 13, 0);
        container.addView(grid);
        int[] rules = new int[0];
        int iconSize = config.screenHeight * 8 / 100;
        int dialRadius = ringHeight / 2;
        // Reads entries 0, 2, 4 up to 14, so the list needs at least fifteen entries. Odd entries
        // are skipped.
        int index = 0;
        for (int k = 0; k < 8; k++) {
            // Angles step by 45 degrees from 0 and are converted to radians.
            double angleRad = (0.0F + 45 * k) * 3.141592653589793 / 180.0;
            double radius = ringDiameter;
            double center = dialRadius;
            int posX = (int) ShapeMath.circleX(angleRad, radius, center);
            int posY = (int) ShapeMath.circleY(angleRad, radius, center);
            int halfIcon = iconSize / 2;
            // Subtracting half the icon size centers each icon on its circle point.
            int left = posX - halfIcon;
            int top = posY - halfIcon;
            IconConfig cfg2 = new IconConfig();
            cfg2.width = iconSize;
            cfg2.height = iconSize;
            LauncherConfig cfg3 = config;
            cfg2.margin = cfg3.cellWidth;
            cfg2.iconPercent = 100;
            cfg2.opacityPercent = 100;
            cfg2.labelPercent = 60;
            cfg2.textSize = cfg3.textSize;
            // Color is given without '#', like config.fontPath elsewhere.
            cfg2.textColor = "FFFFFF";
            cfg2.typeface = cfg3.typeface;
            cfg2.dialogAlpha = cfg3.dialogAlpha;
            cfg2.iconPackName = cfg3.iconPackName;
            cfg2.labelVisible = false;
            cfg2.x = left;
            cfg2.y = top;
            cfg2.shadowPercent = 80;
            // Every icon gets the same empty rules array instance.
            rules = cfg2.rules = rules;
            cfg2.applyTheme = true;
            cfg2.animateIcon = true;
            grid.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(index), cfg2, config.dialogAlpha, callback, config.animated));
            index += 2;
        }
    }

    @Override
    public final void onHide() {}

    public final void addBottomEdgeItems(List list) {
        LauncherConfig cfg = config;
        int s1Width = cfg.screenWidth * 4 / 100;
        // Uses entries 0 to 6, so at least seven entries are needed.
        int[] rules = {12};
        int firstScaled = cfg.screenHeight * 8 / 100;
        int firstShadow = firstScaled * 100 / 100;
        int negCell = -cfg.cellWidth * 3;
        IconConfig cfg1 = edgeIconConfig(firstScaled, firstShadow, s1Width, negCell, rules);
        // Passes a fixed 24 where the other layouts pass config.dialogAlpha.
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(0), cfg1, 24, callback, config.animated));
        // The first row is symmetric. At 1080 x 2000 the icons are 160 px, and the left edges are
        // 43, 246, 674 and 877; the last icon ends 43 short of the right edge.
        int doubleWidth = s1Width * 2;
        IconConfig cfg2 = edgeIconConfig(firstScaled, firstShadow, doubleWidth + firstScaled, negCell, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(1), cfg2, 24, callback, config.animated));
        IconConfig cfg3 = edgeIconConfig(firstScaled, firstShadow, config.screenWidth - (firstScaled * 2 + doubleWidth), negCell, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(2), cfg3, 24, callback, config.animated));
        IconConfig cfg4 = edgeIconConfig(firstScaled, firstShadow, config.screenWidth - (s1Width + firstScaled), negCell, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(3), cfg4, 24, callback, config.animated));
        // The rows use offsets of -3, -4 and -2 cells; the last two are also shifted by one icon
        // height.
        int secondNeg = -config.cellWidth * 4 - firstShadow;
        IconConfig cfg5 = edgeIconConfig(firstScaled, firstShadow, firstScaled * 95 / 100, secondNeg, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(4), cfg5, 24, callback, config.animated));
        IconConfig cfg6 = edgeIconConfig(firstScaled, firstShadow, ShapeMath.intSubtractScaled(firstScaled, 195, 100, config.screenWidth), secondNeg, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(5), cfg6, 24, callback, config.animated));
        LauncherConfig cfgSize = config;
        int thirdNeg = -cfgSize.cellWidth * 2 - firstShadow;
        // Centered horizontally: 540 - 80 = 460 at width 1080.
        IconConfig cfg7 = edgeIconConfig(firstScaled, firstShadow, cfgSize.screenWidth / 2 - firstScaled / 2, thirdNeg, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(6), cfg7, 24, callback, config.animated));
    }

    @Override
    public final boolean isDecorated() {
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 14:
            case 16:
                return false;
            default:
                return true;
        }
    }

    // Segmented ring holding eight icons, plus two dock icons below it.
    public final void addArcRing(List list) {
        // A float, so the segment divisions below stay in floating point.
        float ringCount = 8;
        // One color per segment; the array length matches segmentCount.
        String[] labelColors = {
            "#" + config.fontPath, "#" + config.fontPath, "#" + config.fontPath, "#" + config.fontPath,
            "#" + config.fontPath, "#" + config.fontPath, "#" + config.fontPath, "#" + config.fontPath
        };
        int ringDiameter = config.screenHeight * 38 / 100;
        boolean animated = config.animated;
        RingView ringView = new RingView(context);
        ringView.segmentCount = 8;
        ringView.gapAngle = 2.5F;
        // (360 - 8 * 2.5) / 8 = 42.5 degrees per segment, so eight segments plus eight gaps make
        // exactly 360.
        ringView.segmentAngle = (360.0F - ringCount * 2.5F) / ringCount;
        ringView.startAngle = 0.0F;
        ringView.segmentColors = labelColors;
        ringView.enabled = true;
        // At height 2000, ringDiameter is 760 and strokeW is 12. That gives outerRadius 368,
        // innerRadius 200 and ringRadius 284.
        int strokeW = ringDiameter / 60;
        ringView.strokeUnit = strokeW;
        ringView.centerY = ringView.centerX = ringDiameter / 2;
        float diameterF = ringDiameter;
        float halfRing = diameterF / 2.0F;
        float strokeF = strokeW;
        float outerRadius = halfRing - strokeF;
        ringView.cornerEffect = new CornerPathEffect(50.0F);
        Paint paint = new Paint(1);
        ringView.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeF / 2.0F);
        ringView.path = new Path();
        float innerRadius = outerRadius - strokeW * 14;
        ringView.ringRadius = (outerRadius - innerRadius) / 2.0F + innerRadius;
        ringView.innerWidth = strokeW * 7;
        ringView.outerWidth = strokeW * 10;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ringDiameter, ringDiameter);
        // Rules 13 and 14 are CENTER_IN_PARENT and CENTER_HORIZONTAL.
        params.addRule(13);
        params.addRule(14);
        ringView.setLayoutParams(params);
        ringView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.instance.register(ringView);
        }
        container.addView(ringView);
        // Recomputed from the unrounded unit, so iconRadius can differ from ringView.ringRadius:
        // 278.7 versus 284 for a 760 px ring.
        float unit = diameterF / 60.0F;
        float outer = halfRing - unit;
        float inner = outer - unit * 14.0F;
        float iconRadius = (outer - inner) / 2.0F + inner;
        float segmentStep = 360.0F / ringCount;
        int iconSize = strokeW * 12;
        int[] noRules = new int[0];
        // Ring icons use entries 2 to 9 and the dock uses 0 and 1, so the list needs ten entries.
        int listIndex = 2;
        for (int k = 0; k < 8; k++) {
            // Simplifies to 89.875 - 45k degrees, so the angle drops by one segmentStep per icon.
            double angleRad = (118.0F - k * segmentStep - segmentStep / 2.0F - segmentStep / 8.0F) * 3.141592653589793 / 180.0;
            double radius = iconRadius;
            double center = halfRing;
            int posX = (int) ShapeMath.circleX(angleRad, radius, center);
            int posY = (int) ShapeMath.circleY(angleRad, radius, center);
            int halfIcon = iconSize / 2;
            IconConfig iconCfg = ringIconConfig(iconSize, iconSize, posX - halfIcon, posY - halfIcon, noRules);
            ringView.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(listIndex), iconCfg, config.dialogAlpha, callback, config.animated));
            listIndex++;
        }
        LauncherConfig cfgSize = config;
        int smallScaled = cfgSize.screenWidth / 7;
        int mediumScaled = smallScaled * 100 / 100;
        int[] rules = {12};
        int cell = cfgSize.cellWidth;
        IconConfig leftConfig = ringIconConfig(smallScaled, mediumScaled, cell * 2 + smallScaled, -cell * 3, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(0), leftConfig, config.dialogAlpha, callback, config.animated));
        // Rule 11 is ALIGN_PARENT_RIGHT; this icon's negative x is paired with right alignment.
        int[] rightRules = {12, 11};
        int negCell = -config.cellWidth;
        IconConfig rightConfig = ringIconConfig(smallScaled, mediumScaled, negCell * 2 - smallScaled, negCell * 3, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(1), rightConfig, config.dialogAlpha, callback, config.animated));
    }

    @Override
    public final void onReset() {}

    // Dial with four inner icons, a clock in the middle and four icons at the bottom.
    public final void addRingAndSlots(List list) {
        int[] rules = {12};
        LauncherConfig cfg = config;
        int screenHeight = cfg.screenHeight;
        int smallScaled = screenHeight * 8 / 100;
        // Unchanged by 100/100, so icons are square.
        int scaledDiameter = smallScaled * 100 / 100;
        int widthForRing = cfg.screenWidth;
        int ringHeight = screenHeight * 40 / 100;
        LauncherConfig dialCfg;
        GradientDialView dialView = new GradientDialView(widthForRing, ringHeight, context, (dialCfg = config).fontPath, dialCfg.animated);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widthForRing, ringHeight);
        dialView.setLayoutParams(lp);
        lp.addRule(13);
        dialView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.instance.register(dialView);
        }
        container.addView(dialView);
        // At 1080 x 2000 the icons are 160 px and the dial is 1080 x 800. The inner columns sit at
        // 112 and 808, each 112 from its edge. The rows sit at 24 and 616, each 24 from the dial's
        // top or bottom.
        int column1Left = smallScaled * 70 / 100;
        int row1Top = scaledDiameter * 15 / 100;
        ViewGroup dialRef = dialView;
        IconConfig cfg1 = dialIconConfig(smallScaled, scaledDiameter, column1Left, row1Top, null);
        dialRef.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(4), cfg1, config.dialogAlpha, callback, config.animated));
        int row2Top = ringHeight - row1Top - scaledDiameter;
        IconConfig cfg2 = dialIconConfig(smallScaled, scaledDiameter, column1Left, row2Top, null);
        dialRef.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(5), cfg2, config.dialogAlpha, callback, config.animated));
        int column2Left = widthForRing - smallScaled * 170 / 100;
        IconConfig cfg3 = dialIconConfig(smallScaled, scaledDiameter, column2Left, row1Top, null);
        dialRef.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(6), cfg3, config.dialogAlpha, callback, config.animated));
        IconConfig cfg4 = dialIconConfig(smallScaled, scaledDiameter, column2Left, row2Top, null);
        dialRef.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(7), cfg4, config.dialogAlpha, callback, config.animated));
        LauncherConfig cfg5 = config;
        int clockSize = cfg5.screenHeight * 19 / 100;
        View clockView = WidgetFactory.createClockWidget(8, clockSize, clockSize, activity, context, cfg5.typeface, cfg5.fontPath, cfg5.animated);
        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clockView.setLayoutParams(clockLp);
        clockView.setBackgroundColor(0);
        clockLp.addRule(13);
        // The cast requires WidgetFactory to return a ClockFace for type 8. The assignment happens
        // regardless of config.animated, unlike the register calls.
        Launcher.instance.clockFace = (ClockFace) clockView;
        container.addView(clockView);
        // Entries 0 and 3 form the lower row. Entries 1 and 2 sit two cells plus one icon height
        // higher. At width 1080 the left icons start at 128 and the right at 792, ending 128 from
        // the edge.
        int topNeg = -config.cellWidth * 2;
        int leftPad = smallScaled * 80 / 100;
        IconConfig cfg7 = dialIconConfig(smallScaled, scaledDiameter, leftPad, topNeg, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(0), cfg7, config.dialogAlpha, callback, config.animated));
        int rightPad = widthForRing - smallScaled * 180 / 100;
        IconConfig cfg8 = dialIconConfig(smallScaled, scaledDiameter, rightPad, topNeg, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(3), cfg8, config.dialogAlpha, callback, config.animated));
        int topNeg2 = -config.cellWidth * 4 - scaledDiameter;
        IconConfig cfg9 = dialIconConfig(smallScaled, scaledDiameter, leftPad, topNeg2, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(1), cfg9, config.dialogAlpha, callback, config.animated));
        IconConfig cfg10 = dialIconConfig(smallScaled, scaledDiameter, rightPad, topNeg2, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(2), cfg10, config.dialogAlpha, callback, config.animated));
    }
}
