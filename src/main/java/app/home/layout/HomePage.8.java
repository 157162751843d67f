package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import app.clock.WidgetTouchListener;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.progress.PathProgressView;
import app.progress.RingProgressView;
import app.util.BasePage;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.views2.DialView;
import app.views2.RibbonView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.List;

/**
 * Builds the home screen layouts. Each builder takes apps from the list by fixed index and sizes
 * every view from config's screen dimensions with integer percent arithmetic.
 */
public final class HomePage extends BasePage {
    // ── Dependencies ────────────────────────────────────────────────────────

    public final Activity    activity;
    public final Context      context;
    public final ThemePrefs callback;

    /**
     * Every builder reads config and container. Both must be set before any builder runs, or the
     * first access throws NullPointerException.
     */
    public LauncherConfig config;
    public RelativeLayout container;

    // ── Layout builders ──────────────────────────────────────────────────────

    public final void buildRingLayout(List<AppInfo> list) {
        // Reads list entries 0, 1, 7, 8 and 9, so the list needs at least ten apps. bottom is the
        // dial's side at 40% of screen height and x the icon size at 8%. Each percentage
        // multiplies before dividing, so integer division does not drop it to zero.
        RelativeLayout.LayoutParams layoutParams;
        int bottom =  (config.screenHeight * 40) / 100;
        int x = (config.screenHeight * 8) / 100;
        int width = (x * 100) / 100;
        DialView dialView = new DialView(context);
        ((DialView) dialView).fontPath = config.fontPath;
        // Every dial size comes from strokeUnit, which is bottom / 40. With a screen height of
        // 2000, bottom is 800, strokeUnit 20, centre (400, 400), dialRadius 380, outerRadius 120,
        // middleRadius 80, innerRadius 60 and segmentCount 120.
        if (bottom != 0 || bottom != 0) {
            ((DialView) dialView).strokeUnit = bottom / 40;
            ((DialView) dialView).centerX = bottom / 2;
            ((DialView) dialView).centerY = (bottom * 50) / 100;
            ((DialView) dialView).dialRadius = ((DialView) dialView).centerX - ((DialView) dialView).strokeUnit;
            ((DialView) dialView).outerRadius = ((DialView) dialView).strokeUnit * 6;
            ((DialView) dialView).innerRadius = ((DialView) dialView).strokeUnit * 3;
            ((DialView) dialView).middleRadius = ((DialView) dialView).strokeUnit * 4;
            ((DialView) dialView).segmentCount = ((DialView) dialView).strokeUnit * 6;
            ((DialView) dialView).segmentSpan = 2.5f;
            ((DialView) dialView).arcSweep = 33.5f;
            ((DialView) dialView).gapAngle = 10.0f;
            ((DialView) dialView).bounds = new RectF();
            ((DialView) dialView).arcPath = new Path();
            ((DialView) dialView).dashEffect = new DashPathEffect(new float[]{5, 3}, 1);
            ((DialView) dialView).paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ((DialView) dialView).paint.setStyle(Paint.Style.STROKE);
            ((DialView) dialView).paint.setStrokeWidth(((DialView) dialView).strokeUnit / 4f);
        }
        // Both the touch listener and the themedViews registration are skipped when
        // config.animated is set. The same check guards each themed view below.
        if (!config.animated) {
            dialView.setOnTouchListener(new WidgetTouchListener(dialView, context, bottom, bottom, context, 14));
        }
        layoutParams =
                new RelativeLayout.LayoutParams(bottom, bottom);
        dialView.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        container.addView(dialView);
        if (!config.animated) {Launcher.themedViews.register(dialView);}

        ImageView imageView = new ImageView(context);
        int sx = (config.screenWidth) / 10;
        layoutParams =
                new RelativeLayout.LayoutParams(sx, sx);
        // 13 is the value of RelativeLayout.CENTER_IN_PARENT. The settings image is a square a
        // tenth of the screen width on each side.
        PaintUtils.setupIconRule(layoutParams, 13, imageView, layoutParams, R.drawable.settings);
        dialView.addView(imageView);

        int[] bottomRule = {12};
        // 12 is the value of RelativeLayout.ALIGN_PARENT_BOTTOM. Icon 7 starts at 30% of screen
        // width and icon 8 ends at 70%, since it starts one icon width earlier, so the pair is
        // symmetric about the centre at the same vertical offset of -1.3 × width.
        IconConfig iconConfig7 = newArcStyle(x, width, (int) ((config.screenWidth * 30) / 100), bottomRule, (-width * 130) / 100);
        AppInfo appInfo7 = list.get(7);
        View iconItem7 = LauncherUtils.createIconView(context, activity, appInfo7, iconConfig7, iconConfig7.alpha, callback, config.animated);
        container.addView(iconItem7);
        IconConfig iconConfig8 = newArcStyle(x, width, ((int) ((config.screenWidth * 70) / 100)) - x, bottomRule, (-width * 130) / 100);

        AppInfo appInfo8 = list.get(8);
        View iconItem8 = LauncherUtils.createIconView(context, activity, appInfo8, iconConfig8, iconConfig8.alpha, callback, config.animated);
        container.addView(iconItem8);
        // Icon 9 is added to dialView, not container, so these coordinates are in the dial's own
        // space.
        IconConfig iconConfig9 = newArcStyle(x, width, bottom - x, bottomRule, (bottom * 78) / 100);

        AppInfo appInfo9 = list.get(9);
        View iconItem9 = LauncherUtils.createIconView(context, activity, appInfo9, iconConfig9, iconConfig9.alpha, callback, config.animated);
        dialView.addView(iconItem9);

        int xx = (config.screenWidth) / 9;
        int[] centerRule = {13};
        // Each ribbon is 24% of screen width wide and 1.5 × x tall. Its icon is added to the
        // ribbon, so the icon's offsets are relative to the ribbon.
        RibbonView ribbonView = new RibbonView(context, (int) ((config.screenWidth * 24) / 100), (int) ((x * 3) / 2), config.fontPath, 0);
        layoutParams =
                new RelativeLayout.LayoutParams((int) ((config.screenWidth * 24) / 100), (int) ((x * 3) / 2));
        ribbonView.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ribbonView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        container.addView(ribbonView);
        if (!config.animated) {Launcher.themedViews.register(ribbonView);}

        IconConfig iconConfig0 = newArcStyle(x, x, (int) ((-config.cellWidth * 2.5f) / 100), centerRule, 0);
        AppInfo appInfo0 = list.get(0);
        View iconItem0 = LauncherUtils.createIconView(context, activity, appInfo0, iconConfig0, iconConfig0.alpha, callback, config.animated);
        ribbonView.addView(iconItem0);
        ribbonView = new RibbonView(context, (int) ((config.screenWidth * 24) / 100), (int) ((x * 3) / 2), config.fontPath, 0);
        layoutParams =
                new RelativeLayout.LayoutParams((int) ((config.screenWidth * 24) / 100), (int) ((x * 3) / 2));
        ribbonView.setLayoutParams(layoutParams);
        // Rotating 180 degrees about the Y axis mirrors this ribbon against the left one. Its icon
        // is a child of the ribbon, so it is drawn mirrored too.
        ribbonView.setRotationY(180);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ribbonView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        container.addView(ribbonView);
        if (!config.animated) {Launcher.themedViews.register(ribbonView);}
        IconConfig iconConfig1 = newArcStyle(x, x, 0, centerRule, 0);
        AppInfo appInfo1 = list.get(1);
        View iconItem1 = LauncherUtils.createIconView(context, activity, appInfo1, iconConfig1, iconConfig1.alpha, callback, config.animated);
        ribbonView.addView(iconItem1);

    }

    public final void buildFiveSlotRow(List<AppInfo> list) {
        // Reads list entries 0 to 4, so the list needs at least five apps or get throws
        // IndexOutOfBoundsException. The three middle icons share one vertical offset and the two
        // side icons use another.
        int s = (config.screenWidth * 4) / 100;
        int[] rules = {12};
        int s2 = ShapeMath.cellSize(s, 6, config.screenWidth, 5);
        int s3 = (s2 * 100) / 100;
        int verticalOffset = -(config.animated ? config.cellWidth : config.cellWidth) * 4;

        // Slot k starts at k * s + (k - 1) * s2, so this is slot 2, and the next two are slots 3
        // and 4. On a 1080 px screen s is 43.
        IconConfig cfg2 = createSectorStyleFor(s2, s3, s + s2 + s, rules, verticalOffset);
        AppInfo app2 = list.get(2);
        View icon2 = LauncherUtils.createIconView(context, activity, app2, cfg2, cfg2.alpha, callback, config.animated);
        container.addView(icon2);

        IconConfig cfg3 = createSectorStyleFor(s2, s3, s * 3 + s2 * 2, rules, verticalOffset);
        AppInfo app3 = list.get(3);
        View icon3 = LauncherUtils.createIconView(context, activity, app3, cfg3, cfg3.alpha, callback, config.animated);
        container.addView(icon3);

        IconConfig cfg4 = createSectorStyleFor(s2, s3, s * 4 + s2 * 3, rules, verticalOffset);
        AppInfo app4 = list.get(4);
        View icon4 = LauncherUtils.createIconView(context, activity, app4, cfg4, cfg4.alpha, callback, config.animated);
        container.addView(icon4);
        int verticalOffsetSide = -s3;
        // Left side
        IconConfig cfg0 = createSectorStyleFor(s2, s3, s - config.cellWidth, rules, verticalOffsetSide);
        AppInfo app0 = list.get(0);
        View icon0 = LauncherUtils.createIconView(context, activity, app0, cfg0, cfg0.alpha, callback, config.animated);
        container.addView(icon0);

        // Right side
        IconConfig cfg1 = createSectorStyleFor(s2, s3, s * 5 + s2 * 4 + config.cellWidth, rules, verticalOffsetSide);
        AppInfo app1 = list.get(1);
        View icon1 = LauncherUtils.createIconView(context, activity, app1, cfg1, cfg1.alpha, callback, config.animated);
        container.addView(icon1);
    }
    /**
     * Builds an arc of five icons inside a container anchored at the bottom centre.
     * Each icon's position comes from the current angle, which grows by 16.1 degrees per icon.
     */
    public final void buildRotatingRing(List<AppInfo> appInfoList) {
        // On a 1080 px screen the arc container is 810 × 270, so halfWidth is 405, w is 607 and
        // leftMatrix2 is 810.
        int radius = (config.screenWidth * 3 / 4);
        int height = (config.screenWidth / 4);
        RelativeLayout.LayoutParams layoutParams;
        int arcLength =  (-(config.screenHeight * 23));
        RelativeLayout rlt = new RelativeLayout(context);
        layoutParams = new RelativeLayout.LayoutParams(radius, height);
        rlt.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(
                RelativeLayout.ALIGN_PARENT_BOTTOM);
        ShapeMath.applyOffset(arcLength, 100.0f, rlt, 0);
        container.addView(rlt);
        int iconWidth = config.cellWidth;
        iconWidth /= 2;
        iconWidth += (config.screenWidth / 8);
        int iconHeight = (iconWidth * 100) / 100;

        // 5.7246799465414 radians is about 328 degrees; after four steps of 16.1 degrees the fifth
        // icon sits 64.4 degrees further on, near 32.4 degrees.
        double angle = 5.7246799465414; // start angle in radians
        int halfWidth = radius / 2;
        int leftMatrix2 = halfWidth * 2;
        int w = halfWidth * 6 / 4;

        int x = config.cellWidth * 3 + -halfWidth * 2;
        // Reads appInfoList entries 0 to 4. Fewer than five entries throws
        // IndexOutOfBoundsException.
        for (int count = 0; count < 5; count++) {
            // Calculate position along the arc
            int posX = (int) (ShapeMath.arcX(angle, w, halfWidth));
            int posY = (int) (ShapeMath.arcY(angle, leftMatrix2, x));

            // Position the icon with respect to its center
            posX = posX - iconWidth / 2;
            posY = posY + iconHeight / 2;
            // Configure the icon rendering with styling and translation
            int[] rules = {0};
            IconConfig iconConfig = new IconConfig();
            iconConfig.width = iconWidth;
            iconConfig.height = iconHeight;
            iconConfig.cellWidth = config.cellWidth;
            iconConfig.scaleX = 100;
            iconConfig.scaleY = 100;
            iconConfig.textScale = 60;
            iconConfig.labelMode = config.labelMode;
            iconConfig.textColor = "FFFFFF";
            iconConfig.iconShape = config.iconShape;
            iconConfig.alpha = config.textSize;
            iconConfig.fontStyle = config.fontStyle;
            iconConfig.highlighted = false;
            iconConfig.x = posX;
            iconConfig.y = posY;
            iconConfig.iconScale = 80;
            iconConfig.rules = rules;
            iconConfig.shadow = true;
            iconConfig.rounded = true;
            // Create and place the view in the arc container
            AppInfo appInfo = appInfoList.get(count);
            View iconView = LauncherUtils.createIconView(context, activity, appInfo, iconConfig, iconConfig.alpha, callback, config.animated);
            rlt.addView(iconView);
            angle += 16.1f * Math.PI / 180;
        }
    }


    public final void buildNineSlotGrid(List<AppInfo> list) {
        // Reads list entries 0 to 8, so the list needs at least nine apps.
        int s2 = (config.screenHeight * 45) / 100;
        int s = (config.screenWidth * 5) / 100;
        int[] rules = {12};
        int s3 = ShapeMath.cellSize(s, 6, config.screenWidth, 5);
        int size = (s3 * 100) / 100;
        int offset = -config.screenHeight / 100;

        // First row leaves the middle slot empty
        IconConfig cfg0 = createMediumSlotParams(s3, size, s, rules, offset);
        AppInfo app0 = list.get(0);
        View icon0 = LauncherUtils.createIconView(context, activity, app0, cfg0, cfg0.alpha, callback, config.animated);
        container.addView(icon0);

        int secondSlot = s * 2 + s3;
        IconConfig cfg1 = createMediumSlotParams(s3, size, secondSlot, rules, offset);
        AppInfo app1 = list.get(1);
        View icon1 = LauncherUtils.createIconView(context, activity, app1, cfg1, cfg1.alpha, callback, config.animated);
        container.addView(icon1);

        int fourthSlot = s3 * 3 + s * 4;
        IconConfig cfg3 = createMediumSlotParams(s3, size, fourthSlot, rules, offset);
        AppInfo app3 = list.get(3);
        View icon3 = LauncherUtils.createIconView(context, activity, app3, cfg3, cfg3.alpha, callback, config.animated);
        container.addView(icon3);

        int fifthSlot = s3 * 4 + s * 5;
        // List index 2 goes in the rightmost slot and index 3 in the fourth, so this row does not
        // fill left to right in list order.
        IconConfig cfg2 = createMediumSlotParams(s3, size, fifthSlot, rules, offset);
        AppInfo app2 = list.get(2);
        View icon2 = LauncherUtils.createIconView(context, activity, app2, cfg2, cfg2.alpha, callback, config.animated);
        container.addView(icon2);
        // The second row's offset is the first row's, moved a further icon height plus 1% of
        // screen height in the negative direction.
        offset = offset  - size;
        offset -= config.screenHeight / 100;

        IconConfig cfg4 = createMediumSlotParams(s3, size, s, rules, offset);
        AppInfo app4 = list.get(4);
        View icon4 = LauncherUtils.createIconView(context, activity, app4, cfg4, cfg4.alpha, callback, config.animated);
        container.addView(icon4);

        IconConfig cfg5 = createMediumSlotParams(s3, size, secondSlot, rules, offset);
        AppInfo app5 = list.get(5);
        View icon5 = LauncherUtils.createIconView(context, activity, app5, cfg5, cfg5.alpha, callback, config.animated);
        container.addView(icon5);


        IconConfig cfg6 = createMediumSlotParams(s3, size, s3 * 2 + s * 3, rules, offset);
        AppInfo app6 = list.get(6);
        View icon6 = LauncherUtils.createIconView(context, activity, app6, cfg6, cfg6.alpha, callback, config.animated);
        container.addView(icon6);

        IconConfig cfg7 = createMediumSlotParams(s3, size, fourthSlot, rules, offset);
        AppInfo app7 = list.get(7);
        View icon7 = LauncherUtils.createIconView(context, activity, app7, cfg7, cfg7.alpha, callback, config.animated);
        container.addView(icon7);

        IconConfig cfg8 = createMediumSlotParams(s3, size, fifthSlot, rules, offset);
        AppInfo app8 = list.get(8);
        View icon8 = LauncherUtils.createIconView(context, activity, app8, cfg8, cfg8.alpha, callback, config.animated);
        container.addView(icon8);
    }

    /**
     * Builds the bottom dock: a path-drawn bar holding four icons and a ring
     * at the right edge that holds the all-apps button.
     */
    public final void buildAllAppsRow(List<AppInfo> list) {
        // Reads list entries 0 to 3, so the list needs at least four apps.
        int width = config.screenWidth;
        int adjusted = (config.screenHeight * 16) / 100;
        String fontPath = config.fontPath;
        RelativeLayout container2 = new RelativeLayout(context);
        LayoutUtils.placeLayout(width, adjusted, container2, 12, 0);
        container.addView(container2);
        PathProgressView pathProgressView = new PathProgressView(context);
        if (width != 0 || adjusted != 0) {
            pathProgressView.viewWidth = width;
            pathProgressView.viewHeight = adjusted;
            // unit is width / 30, which is 36 on a 1080 px screen and gives a 3.6 px stroke.
            pathProgressView.unit = width / 30;
            pathProgressView.fontPath = fontPath;
            pathProgressView.path = new Path();
            pathProgressView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pathProgressView.paint.setStyle(Paint.Style.STROKE);
            ShapeMath.applyColor("#", fontPath, pathProgressView.paint);
            pathProgressView.paint.setStrokeWidth(pathProgressView.unit / 10f);
        }

        // Position the curved toolbar at the bottom of the screen
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, adjusted);
        pathProgressView.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pathProgressView.setBackgroundColor(android.graphics.Color.TRANSPARENT);

        if (!config.animated) {Launcher.themedViews.register( pathProgressView);}
        container2.addView(pathProgressView);
        // Horizontal spacing for dock icons
        int tileSize = (width * 3) / 100;
        int verticalStep = 6;
        int s2 = ShapeMath.cellSize(tileSize, 7, width, verticalStep);
        int s3 = (s2 * 100) / 100;
        IconConfig cfg0 = newStyle(s2, s3,  tileSize);
        View icon0 = LauncherUtils.createIconView(context, activity, list.get(0), cfg0, 27, callback, config.animated);
        pathProgressView.addView(icon0);

        IconConfig cfg1 = newStyle(s2, s3,  tileSize * 2 + s2 + config.cellWidth);
        View icon1 = LauncherUtils.createIconView(context, activity, list.get(1), cfg1, 27, callback, config.animated);
        pathProgressView.addView(icon1);

        IconConfig cfg2 = newStyle(s2, s3,  (s2 * 2 + tileSize * 3) + (config.cellWidth * 2));
        View icon2 = LauncherUtils.createIconView(context, activity, list.get(2), cfg2, 27, callback, config.animated);
        pathProgressView.addView(icon2);

        IconConfig cfg3 = newStyle(s2, s3,  (s2 * 3 + tileSize * 4) + (config.cellWidth * 3));
        View icon3 = LauncherUtils.createIconView(context, activity, list.get(3), cfg3, 27, callback, config.animated);
        pathProgressView.addView(icon3);
        // The ring is a square 60% of the dock height on each side. On a 2000 px screen the dock
        // is 320 tall and the ring 192.
        int s = (adjusted * 60) / 100;
        RingProgressView ringView = new RingProgressView(context, s, s, fontPath);


        // Position the ring at the right edge of the screen
        params = new RelativeLayout.LayoutParams(s, s);
        ringView.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // These run before the ring has been laid out, while its left and top are still 0, so setX
        // and setY act as translations: the ring ends up 4 cells left of and one cell above the
        // bottom-right corner of container2.
        ringView.setX(-(config.cellWidth *4));
        ringView.setY(-(config.cellWidth));

        ringView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        if (!config.animated) Launcher.themedViews.register(ringView);
        container2.addView(ringView);
        // Two cells of padding on every side leave s - 4 × cellWidth for the drawable, which is
        // 132 px when s is 192 and cellWidth is 15.
        int padding = ((config.cellWidth * 2) );
        ImageView imageView = new ImageView(context);
        params = new RelativeLayout.LayoutParams(s, s);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.allapps);
        imageView.setPadding(padding, padding, padding, padding);
        ringView.addView(imageView);
        imageView.setOnClickListener(new SettingsClickListener(this, 1));
    }

    public final void buildBottomRow(List<AppInfo> list) {
        // Reads list entries 0, 1 and 3 to 8, so the list needs at least nine apps.
        int width = config.screenWidth;
        int s = (width * 5) / 100;
        int[] rules = {12};
        int s2 = ShapeMath.cellSize(s, 6, width, 5);
        int s3 = ((s2 * 100) / 100);
        // On a 2000 px screen the first row's offset is -180. Both rows use slots 1, 2, 4 and 5,
        // where slot k starts at k * s + (k - 1) * s2, which leaves the middle slot free.
        int offset = -(config.screenHeight * 9) / 100;

        IconConfig cfg0 = createItemConfig(s2, s3, s, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(0), cfg0, config.textSize, callback, config.animated));

        IconConfig cfg1 = createItemConfig(s2, s3, s * 2 + s2, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(1), cfg1, config.textSize, callback, config.animated));

        IconConfig cfg3 = createItemConfig(s2, s3, s + s * 3 + s2 * 3, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(3), cfg3, config.textSize, callback, config.animated));

        IconConfig cfg4 = createItemConfig(s2, s3, s + s * 4 + s2 * 4, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(4), cfg4, config.textSize, callback, config.animated));
        // The base passed for the second row is the first row's offset minus one icon height.
        offset = ShapeMath.shiftByPercent(config.screenHeight, 2, 100, offset - s3);
        IconConfig cfg5 = createItemConfig(s2, s3, s, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(5), cfg5, config.textSize, callback, config.animated));

        IconConfig cfg6 = createItemConfig(s2, s3, s * 2 + s2, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(6), cfg6, config.textSize, callback, config.animated));

        IconConfig cfg7 = createItemConfig(s2, s3, s + s * 3 + s2 * 3, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(7), cfg7, config.textSize, callback, config.animated));

        IconConfig cfg8 = createItemConfig(s2, s3, s + s * 4 + s2 * 4, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(8), cfg8, config.textSize, callback, config.animated));
    }
}
