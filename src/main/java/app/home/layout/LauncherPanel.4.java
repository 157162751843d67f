package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.battery.ViewListener;
import app.loader.PatternView;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.dial.model.StatusUpdater;
import app.gauge5.MetricView;
import app.geometry.ShapeMath;
import app.loader.LoadTask;
import app.paint.PaintUtils;
import app.ui.UiUtils;
import app.ui.click.ClickDispatcher;
import app.ui.dividers.PageDotsView;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.weather.FaceWidget;
import app.widget3.CalendarWidget;

import java.util.List;

/**
 * Home page that builds its widget layout from the static dimSkin config and publishes widget
 * references into Launcher.registry, so building again replaces those references.
 */
public final class LauncherPanel extends BasePage {

    public final Context           context;
    public final Activity          activity;
    public final ThemePrefs listener;
    public RelativeLayout          rootLayout;

    public static LauncherConfig dimSkin;
    public static LauncherConfig badgeSkin;

    /**
     * Builds the panel's root layout and all of its widgets.
     * For animated themes {@code parent} is wrapped inside the root layout.
     *
     * @return the root {@link RelativeLayout}
     */
    private RelativeLayout buildPanel(RelativeLayout parent) {

        // dimSkin is static and read without a null check, so it must be assigned before the panel
        // is built.
        LauncherConfig d = dimSkin;

        if (d.animated) {
            rootLayout = UiUtils.createIconView(
                    d.padding, context,
                    d.screenWidth, d.screenHeight,
                    d.fontPath, d.spacing);

            // The animated root takes the full screen size, is transparent, and is the only branch
            // that attaches parent; the other branch ignores parent.
            RelativeLayout.LayoutParams p =
                    new RelativeLayout.LayoutParams(dimSkin.screenWidth, dimSkin.screenHeight);
            rootLayout.setLayoutParams(p);
            rootLayout.setBackgroundColor(0);

            if (parent != null) rootLayout.addView(parent);

        } else {
            rootLayout = new RelativeLayout(context);
            // -1 is MATCH_PARENT, so this root spans the screen width and fills the parent's
            // height.
            rootLayout.setLayoutParams(
                    new RelativeLayout.LayoutParams(dimSkin.screenWidth, -1));
        }

        // Square side of 25% of screen height, for example 1920 * 25 / 100 = 480; being square,
        // the 270 degree turn keeps its footprint.
        int widgetSize = (dimSkin.screenHeight * 25) / 100;
        RelativeLayout batteryWidget = WidgetFactory.createBatteryWidget(
                22, widgetSize, widgetSize,
                context,
                dimSkin.typeface,
                dimSkin.fontPath,
                dimSkin.animated);
        LayoutUtils.setSizeAndGravity(widgetSize, widgetSize, batteryWidget, 11, 0);
        batteryWidget.setRotation(270.0f);
        // The factory must return a ViewListener here or this cast throws ClassCastException.
        Launcher.registry.viewListener = (ViewListener) batteryWidget;
        rootLayout.addView(batteryWidget);

        /* ---- Side patterns --------------------------------------------- */
        PatternView patternLeft = new PatternView(
                context,
                dimSkin.screenWidth / 17,
                (dimSkin.screenHeight / 2) * 75 / 100,
                dimSkin.fontPath, 1);
        // These params repeat the constructor size and must stay in step with it; for example 1080
        // / 17 = 63 wide and (1920 / 2) * 75 / 100 = 720 high.
        RelativeLayout.LayoutParams lpLeft = new RelativeLayout.LayoutParams(
                dimSkin.screenWidth / 17,
                (dimSkin.screenHeight / 2) * 75 / 100);
        patternLeft.setLayoutParams(lpLeft);
        // Rules added after setLayoutParams still apply because the view holds this same params
        // object.
        lpLeft.addRule(RelativeLayout.CENTER_VERTICAL);
        lpLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        patternLeft.setBackgroundColor(0);
        // Patterns and dividers are registered only for non-animated themes.
        if (!dimSkin.animated) Launcher.registry.registerView(patternLeft);
        rootLayout.addView(patternLeft);

        PatternView patternRight = new PatternView(
                context,
                dimSkin.screenWidth / 17,
                (dimSkin.screenHeight / 2) * 75 / 100,
                dimSkin.fontPath, 1);
        RelativeLayout.LayoutParams lpRight = new RelativeLayout.LayoutParams(
                dimSkin.screenWidth / 17,
                (dimSkin.screenHeight / 2) * 75 / 100);
        patternRight.setLayoutParams(lpRight);
        lpRight.addRule(RelativeLayout.CENTER_VERTICAL);
        lpRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Mirrored horizontally so the right pattern faces the left one.
        patternRight.setRotationY(180.0f);
        patternRight.setBackgroundColor(0);
        if (!dimSkin.animated) Launcher.registry.registerView(patternRight);
        rootLayout.addView(patternRight);

        /* ---- Horizontal divider patterns --------------------------------------------- */
        PatternView divTop = new PatternView(
                context, dimSkin.screenWidth,
                dimSkin.screenWidth / 30,
                dimSkin.fontPath, 2);
        // With no vertical rule this divider sits at the top; height is width / 30, for example
        // 1080 / 30 = 36.
        RelativeLayout.LayoutParams ldTop = new RelativeLayout.LayoutParams(
                dimSkin.screenWidth, dimSkin.screenWidth / 30);
        divTop.setLayoutParams(ldTop);
        ldTop.addRule(RelativeLayout.CENTER_HORIZONTAL);
        divTop.setBackgroundColor(0);
        if (!dimSkin.animated) Launcher.registry.registerView(divTop);
        rootLayout.addView(divTop);

        PatternView divBottom = new PatternView(
                context, dimSkin.screenWidth,
                dimSkin.screenWidth / 30,
                dimSkin.fontPath, 2);
        RelativeLayout.LayoutParams ldBottom = new RelativeLayout.LayoutParams(
                dimSkin.screenWidth, dimSkin.screenWidth / 30);
        divBottom.setLayoutParams(ldBottom);
        ldBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ldBottom.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Flipped vertically so the bottom divider mirrors the top one.
        divBottom.setRotationX(180.0f);
        divBottom.setBackgroundColor(0);
        if (!dimSkin.animated) Launcher.registry.registerView(divBottom);
        rootLayout.addView(divBottom);

        /* =======================================================
         * RAM widget + Calendar widget
         * ===================================================== */

        RelativeLayout ramWidget = WidgetFactory.createRamWidget(
                22, widgetSize, widgetSize,
                context,
                dimSkin.typeface,
                dimSkin.fontPath,
                dimSkin.animated);
        PaintUtils.setLayoutSize(widgetSize, widgetSize, ramWidget);
        ramWidget.setX(dimSkin.cellWidth);
        ramWidget.setBackgroundColor(0);
        // Turned the opposite way to the battery widget (90 against 270).
        ramWidget.setRotation(90.0f);
        Launcher.registry.metricView = (MetricView) ramWidget;
        rootLayout.addView(ramWidget);

        // Width left after six cells; for example 1080 - 6 * 120 = 360, and it goes negative once
        // six cells exceed the screen width.
        int calW = dimSkin.screenWidth - dimSkin.cellWidth * 6;
        int calH = dimSkin.screenHeight / 10;
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(
                22, calW, calH,
                activity, context,
                dimSkin.typeface,
                dimSkin.fontPath,
                dimSkin.animated);
        LayoutUtils.setSizeAndGravity(calW, calH, calendarWidget, 14, 0);
        calendarWidget.setY((dimSkin.screenHeight * 61) / 100.0f);
        Launcher.registry.calendarWidget = (CalendarWidget) calendarWidget;
        rootLayout.addView(calendarWidget);



        /* =======================================================
         * Icon widget
         * ===================================================== */

        int iconW = (dimSkin.screenWidth * 50) / 100;
        // The carousel is 1.5 × iconH high; with integer maths, 1920 gives 230 * 3 / 2 = 345.
        int iconH = (dimSkin.screenHeight * 12) / 100;
        int iconY = (dimSkin.screenHeight * 33) / 100;

        RelativeLayout iconCarousel = WidgetFactory.createIconWidget(
                22, context, activity,
                iconW, iconH * 3 / 2,
                dimSkin.fontPath,
                dimSkin.typeface,
                dimSkin.animated,
                listener);
        LayoutUtils.setSizeAndGravity(iconW, iconH * 3 / 2, iconCarousel, 11, 0);
        iconCarousel.setY(iconY);
        // A negative X moves the carousel three cells to the left of its gravity position.
        iconCarousel.setX(-dimSkin.cellWidth * 3);
        if (!dimSkin.animated) Launcher.registry.registerFace((FaceWidget) iconCarousel);
        rootLayout.addView(iconCarousel);

        /* =======================================================
         * Clock + status widget
         * ===================================================== */

        int clockW = (dimSkin.screenHeight * 20) / 100;
        // Clock width comes from screen height, with a 4:1 ratio; for example 1920 gives 384 × 96,
        // placed 1920 / 60 = 32 down.
        int clockH = clockW / 4;

        RelativeLayout clockFace = WidgetFactory.createClockWidget(
                1, clockW, clockH,
                activity, context,
                dimSkin.typeface,
                dimSkin.fontPath,
                dimSkin.animated);

        LayoutUtils.setSizeAndGravity(clockW, clockH, clockFace, 14, 0);
        clockFace.setY(dimSkin.screenHeight / 60.0f);
        Launcher.registry.clockFace = (ClockFace) clockFace;
        rootLayout.addView(clockFace);

        int statusW = (dimSkin.screenWidth * 2) / 5;
        int statusH = (dimSkin.screenHeight * 30) / 100;

        RelativeLayout statusUpdater = WidgetFactory.createSmallWidget(
                22, statusW, statusH,
                context,
                dimSkin.typeface,
                dimSkin.fontPath,
                dimSkin.animated);

        LayoutUtils.setSize(statusW, statusH, statusUpdater, 0);
        statusUpdater.setY((dimSkin.screenHeight * 28) / 100.0f);
        statusUpdater.setX(dimSkin.cellWidth * 4);
        Launcher.registry.statusUpdater = (StatusUpdater) statusUpdater;
        rootLayout.addView(statusUpdater);

        /* =======================================================
         * Apps button at the bottom centre
         * ===================================================== */

        int centImg     = dimSkin.cellWidth * 3 / 2;

        RelativeLayout orbLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(dimSkin.screenWidth/8, dimSkin.screenWidth/8);
        orbLayout.setLayoutParams(p);
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        ShapeMath.setLayoutYAndColor(-dimSkin.screenHeight, 30.0f, orbLayout, 0);
        rootLayout.addView(orbLayout);


        ImageView appsIcon = new ImageView(context);
        // A fresh params object is needed because orbLayout still holds the previous one, and
        // changing that would move the orb.
        p = new RelativeLayout.LayoutParams(dimSkin.screenWidth / 8, dimSkin.screenWidth/8);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        appsIcon.setLayoutParams(p);
        appsIcon.setImageResource(R.drawable.apps);
        appsIcon.setPadding(centImg, centImg, centImg, centImg);
        orbLayout.addView(appsIcon);

        PageDotsView dotIndicator =
                new PageDotsView(dimSkin.screenWidth / 2, dimSkin.cellWidth * 2, context);

        RelativeLayout.LayoutParams guideParam =
                new RelativeLayout.LayoutParams(dimSkin.screenWidth / 2, dimSkin.cellWidth * 2);
        guideParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        guideParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        guideParam.setMargins(0, 0, 0, 0);
        // Shifting up by its own height puts the dots directly above the bottom edge instead of on
        // it.
        dotIndicator.setY( -dimSkin.cellWidth*2 );
        dotIndicator.setLayoutParams(guideParam);
        dotIndicator.setBackgroundColor( Color.parseColor("#00000000"));

        // Unlike the patterns, the dots are registered in both theme modes.
        Launcher.registry.registerView(dotIndicator);
        rootLayout.addView(dotIndicator);

        // Use the cached app list when available, otherwise load it in the background
        List appList = ThemeState.appList;
        // An empty cached list counts as missing, so the load runs again on every build until the
        // list has entries; the thread pool executor lets it run alongside other tasks instead of
        // queueing behind them.
        if (appList == null || appList.size() == 0) {
            new LoadTask(this,null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            layoutNineIcons(ThemeState.appList);
        }

        // The settings button and the apps click handler are added only for non-animated themes.
        if (!dimSkin.animated) {
            RelativeLayout outerWrap = new RelativeLayout(context);
            PaintUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, outerWrap);
            rootLayout.addView(outerWrap);
            LauncherUtils.addSettingsButton(outerWrap, context,
                    dimSkin.screenWidth / 6,
                    dimSkin.screenWidth / 10,
                    0,
                    (dimSkin.screenHeight * 22) / 100,
                    "#99" + dimSkin.fontPath, 0);
            appsIcon.setOnClickListener(new ClickDispatcher(this,20));
        }
        return rootLayout;
    }

}
