package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.battery.ViewListener;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.color.ColorUtils;
import app.dial.model.TileTouchListener;
import app.gauge4.RingGauge;
import app.loader.LoadTask;
import app.ornament.OrnamentView;
import app.paint.PaintUtils;
import app.ring.ArcIconView;
import app.ui.UiUtils;
import app.ui.click.ClickDispatcher;
import app.ui.dividers.PageDotsView;
import app.ui.factory.WidgetFactory;
import app.ui.widget.CircleLabelView;
import app.ui.widget.SpinnerView;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.widget3.CalendarWidget;
import app.widgets.WidgetView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

/**
 * Home page with two fixed layouts: buildPortraitLayout reads narrowSkin and buildLandscapeLayout
 * reads bottomSpec. The matching static config must be set before its builder runs. Each call
 * replaces rootLayout and returns it.
 */
public final class LauncherPanel extends BasePage {
    public static LauncherConfig narrowSkin;
    public static LauncherConfig bottomSpec;
    public RelativeLayout rootLayout;
    public final Activity activity;
    public final Context context;
    public final ThemePrefs listener;

    private RelativeLayout buildPortraitLayout(RelativeLayout parent) {
        LauncherConfig narrowSkin3 = narrowSkin;
        int screenWidth = narrowSkin3.screenWidth;
        int screenHeight = narrowSkin3.screenHeight;
        String fontPath = narrowSkin3.fontPath;
        // In animated mode the root comes from UiUtils.createIconView, is sized to the whole
        // screen and wraps parent. Otherwise parent is ignored and the root is screen-wide and
        // MATCH_PARENT (-1) tall. Animated mode also skips every registry registration and every
        // touch or click listener below.
        if (narrowSkin3.animated) {
            this.rootLayout = UiUtils.createIconView(narrowSkin3.padding, this.context, screenWidth, screenHeight, fontPath, narrowSkin3.spacing);
            LauncherConfig narrowSkin4 = narrowSkin;
            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(narrowSkin4.screenWidth, narrowSkin4.screenHeight);
            this.rootLayout.setLayoutParams(rootParams);
            this.rootLayout.setBackgroundColor(0);
            if (parent != null) {
                this.rootLayout.addView(parent);
            }
        } else {
            this.rootLayout = new RelativeLayout(this.context);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(narrowSkin.screenWidth, -1));
        }
        LauncherConfig narrowSkin5 = narrowSkin;
        // Integer percentages truncate: with screenHeight 1999 the time widget is 199 px.
        int timeWidgetHeight = (narrowSkin5.screenHeight * 10) / 100;
        RelativeLayout timeWidget_1 = WidgetFactory.createIconWidget(19, this.context, this.activity, screenWidth, timeWidgetHeight, narrowSkin5.fontPath, narrowSkin5.typeface, narrowSkin5.animated, this.listener);
        LayoutUtils.setParamsWithRule(screenWidth, timeWidgetHeight, timeWidget_1, 12, 0);
        if (!narrowSkin.animated) {
            Launcher.viewRegistry.registerWidget((WidgetView) timeWidget_1);
        }
        this.rootLayout.addView(timeWidget_1);
        LauncherConfig narrowSkin6 = narrowSkin;
        int secondWidgetHeight = (narrowSkin6.screenHeight * 25) / 100;
        RelativeLayout secondWidget = WidgetFactory.createIconWidget(18, this.context, this.activity, (screenWidth * 5) / 8, secondWidgetHeight, narrowSkin6.fontPath, narrowSkin6.typeface, narrowSkin6.animated, this.listener);
        RelativeLayout.LayoutParams secondWidgetParams = new RelativeLayout.LayoutParams((screenWidth * 5) / 8, secondWidgetHeight);
        secondWidget.setLayoutParams(secondWidgetParams);
        secondWidgetParams.addRule(14);
        secondWidgetParams.addRule(12);
        // Both widgets align to the parent bottom (rule 12), so lifting this one by the time
        // widget's height stacks it just above. With screenHeight 2000 the time widget is 200 tall
        // and this one is 500 tall, drawn from 1300 to 1800.
        secondWidget.setY((float) (-timeWidgetHeight));
        // The "#00" prefix sets the alpha byte to zero, so this background is fully transparent.
        // fontPath must be six hex digits, or Color.parseColor throws IllegalArgumentException.
        // The same holds wherever fontPath is joined into a colour string below.
        secondWidget.setBackgroundColor(Color.parseColor("#00" + fontPath));
        if (!narrowSkin.animated) {
            Launcher.viewRegistry.registerWidget((WidgetView) secondWidget);
        }
        this.rootLayout.addView(secondWidget);
        LauncherConfig narrowSkin7 = narrowSkin;
        int clockWidgetHeight = (screenHeight * 35) / 100;
        int clockWidgetBottomY = (-(narrowSkin7.screenHeight * 8)) / 100;
        boolean spinning = this.listener.isAnimationEnabled();
        Context context2 = this.context;
        boolean animated = narrowSkin.animated;
        float radius = clockWidgetHeight / 2.0f;
        // Ring that slowly rotates around its centre while animation is enabled
        SpinnerView spinnerView = new SpinnerView(context2);
        // This value is overwritten with fontPath below whenever the height is non-zero.
        spinnerView.colorHex = "00FF00";
        if (clockWidgetHeight != 0 || clockWidgetHeight != 0) {
            spinnerView.viewSize = clockWidgetHeight;
            spinnerView.strokeWidth = clockWidgetHeight / 35;
            spinnerView.centerY = spinnerView.centerX = clockWidgetHeight / 2;
            spinnerView.colorHex = fontPath;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            spinnerView.paint = new Paint(1);
            spinnerView.arcBounds = new RectF();
            spinnerView.spinning = spinning;
            // The pivot is the centre of the square spinner. With clockWidgetHeight 700 it turns
            // about (350, 350) with a stroke of 700 / 35 = 20 px.
            spinnerView.rotateAnimation = new RotateAnimation(0.0f, 360.0f, radius, radius);
            spinnerView.rotateAnimation.setInterpolator(new LinearInterpolator());
            // -1 is Animation.INFINITE. With the linear interpolator and 30000 ms, the ring makes
            // one even turn every 30 seconds.
            spinnerView.rotateAnimation.setRepeatCount(-1);
            spinnerView.rotateAnimation.setDuration(30000L);
            if (spinnerView.spinning) {
                RotateAnimation rotateAnimation = spinnerView.rotateAnimation;
                if (rotateAnimation != null) {
                    spinnerView.startAnimation(rotateAnimation);
                }
            } else {
                spinnerView.clearAnimation();
            }
        }
        if (!animated) {
            spinnerView.setOnTouchListener(new TileTouchListener(spinnerView, context2, clockWidgetHeight, context2, 4));
        }
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(clockWidgetHeight, clockWidgetHeight);
        spinnerView.setLayoutParams(spinnerParams);
        spinnerParams.addRule(13);
        spinnerView.setBackgroundColor(0);
        if (!narrowSkin.animated) {
            Launcher.viewRegistry.registerView(spinnerView);
            Launcher.viewRegistry.registerSpinner(spinnerView);
        }
        RelativeLayout clockWidgetContainer_1 = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams clockWidgetParams = new RelativeLayout.LayoutParams(clockWidgetHeight, clockWidgetHeight);
        clockWidgetParams.addRule(13);
        clockWidgetContainer_1.setLayoutParams(clockWidgetParams);
        // The container is centred (rule 13), then lifted by 8% of the screen height, e.g. 160 px
        // of 2000.
        clockWidgetContainer_1.setY((float) clockWidgetBottomY);
        clockWidgetContainer_1.setBackgroundColor(Color.parseColor("#00" + fontPath));
        clockWidgetContainer_1.addView(spinnerView);
        // The inner clock is half the ring's size wide and a quarter of that tall, e.g. 350 x 87
        // for a 700 px ring.
        int subClockWidth = clockWidgetHeight / 2;
        int subClockHeight = subClockWidth / 4;
        Context context3 = this.context;
        Activity currentActivity = this.activity;
        LauncherConfig narrowSkin8 = narrowSkin;
        RelativeLayout circularClockWidget = WidgetFactory.createClockWidget(18, subClockWidth, subClockHeight, currentActivity, context3, narrowSkin8.typeface, narrowSkin8.fontPath, narrowSkin8.animated);
        LayoutUtils.setParamsWithRule(subClockWidth, subClockHeight, circularClockWidget, 13, 0);
        // Centred in the ring's container, then moved left by one and a half cells.
        circularClockWidget.setX((-narrowSkin.cellWidth * 3) / 2.0f);
        // Assigned even in animated mode, unlike the registerView calls. The factory result must
        // be a ClockFace or the cast throws ClassCastException. Each build overwrites this single
        // slot, so the last layout built owns it.
        Launcher.viewRegistry.clockView = (ClockFace) circularClockWidget;
        clockWidgetContainer_1.addView(circularClockWidget);
        this.rootLayout.addView(clockWidgetContainer_1);
        int batteryWidgetWidth = (screenHeight * 30) / 100;
        Context context4 = this.context;
        // 30% of the screen height wide and 70% of that tall, e.g. 600 x 420 for a 2000 px screen.
        // With only rule 14 it is centred horizontally at the top.
        int batteryWidgetHeight = (batteryWidgetWidth * 70) / 100;
        LauncherConfig narrowSkin10 = narrowSkin;
        RelativeLayout batteryWidget_1 = WidgetFactory.createBatteryWidget(18, batteryWidgetWidth, batteryWidgetHeight, context4, narrowSkin10.typeface, fontPath, narrowSkin10.animated);
        RelativeLayout.LayoutParams batteryParams_1 = new RelativeLayout.LayoutParams(batteryWidgetWidth, batteryWidgetHeight);
        batteryParams_1.addRule(14);
        batteryWidget_1.setLayoutParams(batteryParams_1);
        ColorUtils.setHexBackground(new StringBuilder("#00"), fontPath, batteryWidget_1);
        Launcher.viewRegistry.batteryView = (ViewListener) batteryWidget_1;
        this.rootLayout.addView(batteryWidget_1);
        Context context5 = this.context;
        LauncherConfig narrowSkin11 = narrowSkin;
        int screenWidth2 = narrowSkin11.screenWidth;
        int screenHeight2 = narrowSkin11.screenHeight;
        int cellWidth_3 = narrowSkin11.cellWidth;
        int arrowButtonSize = screenWidth2 / 7;
        int cellWidth_4 = cellWidth_3 / 4;
        CircleLabelView arrowButtonContainer_1 = new CircleLabelView(arrowButtonSize, arrowButtonSize, cellWidth_4, 0, context5, fontPath);
        RelativeLayout.LayoutParams arrowButtonParams = new RelativeLayout.LayoutParams(arrowButtonSize, arrowButtonSize);
        arrowButtonContainer_1.setLayoutParams(arrowButtonParams);
        // The button is shifted left by a seventeenth of the screen width, so part of it falls off
        // the edge. With width 1080 it is 154 px wide, moves 63.5 px out, and sits a sixth of the
        // height down.
        arrowButtonContainer_1.setX(((float) (-screenWidth2)) / 17.0f);
        arrowButtonContainer_1.setY(((float) screenHeight2) / 6.0f);
        arrowButtonContainer_1.setBackgroundColor(0);
        if (!narrowSkin.animated) {
            Launcher.viewRegistry.registerView(arrowButtonContainer_1);
        }
        int cellHeight_1 = PaintUtils.scaledPadding(cellWidth_3, 3, 2, cellWidth_4);
        ImageView arrowButton_1 = new ImageView(context5);
        RelativeLayout.LayoutParams arrowImageParams = new RelativeLayout.LayoutParams(arrowButtonSize, arrowButtonSize);
        arrowButton_1.setLayoutParams(arrowImageParams);
        arrowButton_1.setImageResource(R.drawable.arrow_back_white);
        arrowButton_1.setPadding((cellHeight_1 * 5) / 4, cellHeight_1, cellWidth_3 / 5, cellHeight_1);
        arrowButtonContainer_1.addView(arrowButton_1);
        if (!narrowSkin.animated) {
            arrowButtonContainer_1.setOnClickListener(new CircleTouchListener(this, 1));
        }
        this.rootLayout.addView(arrowButtonContainer_1);
        Context context6 = this.context;
        LauncherConfig narrowSkin12 = narrowSkin;
        int screenWidth3 = narrowSkin12.screenWidth;
        int screenHeight3 = narrowSkin12.screenHeight;
        int cellWidth_5 = narrowSkin12.cellWidth;
        int arrowButtonSize2 = screenWidth3 / 7;
        int cellWidth_6 = cellWidth_5 / 4;
        CircleLabelView rightArrowContainer_1 = new CircleLabelView(arrowButtonSize2, arrowButtonSize2, cellWidth_6, 0, context6, fontPath);
        RelativeLayout.LayoutParams rightArrowContainerParams = new RelativeLayout.LayoutParams(arrowButtonSize2, arrowButtonSize2);
        rightArrowContainer_1.setLayoutParams(rightArrowContainerParams);
        rightArrowContainerParams.addRule(11);
        // Aligned to the right edge (rule 11), then pushed right by the same screenWidth / 17 the
        // left button is pushed left, so the pair is symmetric.
        rightArrowContainer_1.setX(((float) screenWidth3) / 17.0f);
        rightArrowContainer_1.setY(((float) screenHeight3) / 6.0f);
        rightArrowContainer_1.setBackgroundColor(0);
        if (!narrowSkin.animated) {
            Launcher.viewRegistry.registerView(rightArrowContainer_1);
        }
        int rightArrowHeight = PaintUtils.scaledPadding(cellWidth_5, 3, 2, cellWidth_6);
        ImageView rightArrow_1 = new ImageView(context6);
        RelativeLayout.LayoutParams rightArrowParams = new RelativeLayout.LayoutParams(arrowButtonSize2, arrowButtonSize2);
        rightArrow_1.setLayoutParams(rightArrowParams);
        rightArrow_1.setImageResource(R.drawable.arrow_back_white);
        // setRotation turns the whole view about its centre. The single back-arrow drawable
        // therefore points the other way, and its wider left padding ends up on the right,
        // mirroring the left button.
        rightArrow_1.setRotation(180.0f);
        rightArrow_1.setPadding((rightArrowHeight * 5) / 4, rightArrowHeight, cellWidth_5 / 5, rightArrowHeight);
        rightArrowContainer_1.addView(rightArrow_1);
        if (!narrowSkin.animated) {
            rightArrowContainer_1.setOnClickListener(new CircleTouchListener(this, 0));
        }
        this.rootLayout.addView(rightArrowContainer_1);
        // Load the app list in the background when it is not cached yet
        if (ThemeState.appList == null || ThemeState.appList.size() == 0) {
            new LoadTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addSideGroups(ThemeState.appList);
        }
        if (!narrowSkin.animated) {
            RelativeLayout iconsContainer = new RelativeLayout(this.context);
            PaintUtils.setSize(-2, -2, iconsContainer);
            this.rootLayout.addView(iconsContainer);
            LauncherConfig narrowSkin13 = narrowSkin;
            int settingsIconWidth = narrowSkin13.screenWidth / 5;
            int settingsIconHeight = narrowSkin13.screenWidth / 8;
            int settingsY = (narrowSkin13.screenHeight * 40) / 100;
            // "#99" gives the theme colour an alpha of 0x99 (153 of 255, about 60% opacity). This
            // container is added after every other child, and RelativeLayout draws children in add
            // order, so the settings button lies on top.
            LauncherUtils.addSettingsButton(iconsContainer, this.context, settingsIconWidth, settingsIconHeight, 0, settingsY, "#99" + narrowSkin.fontPath, 0);
        }
        return this.rootLayout;
    }

    private RelativeLayout buildLandscapeLayout(RelativeLayout parent) {
        LauncherConfig bottomSpec4 = bottomSpec;
        int screenWidth = bottomSpec4.screenWidth;
        int screenHeight = bottomSpec4.screenHeight;
        int cellWidth = bottomSpec4.cellWidth;
        String fontPath = bottomSpec4.fontPath;
        if (bottomSpec4.animated) {
            this.rootLayout = UiUtils.createIconView(bottomSpec4.padding, this.context, screenWidth, screenHeight, fontPath, bottomSpec4.spacing);
            LauncherConfig bottomSpec5 = bottomSpec;
            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(bottomSpec5.screenWidth, bottomSpec5.screenHeight);
            this.rootLayout.setLayoutParams(rootParams);
            this.rootLayout.setBackgroundColor(0);
            if (parent != null) {
                this.rootLayout.addView(parent);
            }
        } else {
            this.rootLayout = new RelativeLayout(this.context);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(bottomSpec.screenWidth, -1));
        }
        // The landscape bar is a sixth of the screen height and is aligned to the bottom (rule
        // 12).
        int bottomBarHeight = bottomSpec.screenHeight / 6;
        ArcIconView bottomBar_1 = new ArcIconView(this.context, bottomSpec.screenWidth, bottomBarHeight, bottomSpec.fontPath);
        RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(-1, bottomBarHeight);
        bottomBarParams.addRule(12);
        bottomBar_1.setLayoutParams(bottomBarParams);
        // This colour and the similar strings below have alpha 00, so these backgrounds are
        // transparent.
        bottomBar_1.setBackgroundColor(Color.parseColor("#00FF00FF"));
        if (!bottomSpec.animated) {
            Launcher.viewRegistry.registerView(bottomBar_1);
        }
        RelativeLayout icon_container = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams iconContainerParams = new RelativeLayout.LayoutParams((4 * bottomBarHeight) / 5, (bottomBarHeight * 4) / 5);
        iconContainerParams.addRule(14);
        icon_container.setLayoutParams(iconContainerParams);
        // The container is 4/5 of the bar tall but placed 3/5 of the bar down, so it reaches 2/5
        // of a bar past the bar's bottom. With a 180 px bar it is 144 px tall and starts at 108.
        icon_container.setY(((float) bottomBarHeight) - ((((float) bottomBarHeight) * 2.0f) / 5.0f));
        icon_container.setBackgroundColor(0);
        bottomBar_1.addView(icon_container);
        ImageView icon = new ImageView(this.context);
        // Half the bar's height square, centred (rule 13) in its container.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams((bottomBarHeight * 4) / 8, (bottomBarHeight * 4) / 8);
        icon.setLayoutParams(iconParams);
        iconParams.addRule(13);
        icon.setImageResource(R.drawable.menu_dots_button);
        icon_container.addView(icon);
        if (!bottomSpec.animated) {
            icon_container.setOnClickListener(new ClickDispatcher(this, 17));
        }
        this.rootLayout.addView(bottomBar_1);
        int screenInfoHeight = screenHeight / 5;
        OrnamentView screenInfo_1 = new OrnamentView(this.context, fontPath, screenWidth, screenInfoHeight, 2);
        RelativeLayout.LayoutParams screenInfoParams = new RelativeLayout.LayoutParams(screenWidth, screenInfoHeight);
        screenInfo_1.setLayoutParams(screenInfoParams);
        screenInfo_1.setBackgroundColor(0);
        if (!bottomSpec.animated) {
            Launcher.viewRegistry.registerView(screenInfo_1);
        }
        this.rootLayout.addView(screenInfo_1);
        LauncherConfig bottomSpec7 = bottomSpec;
        // Width is 30% of the screen height and height a quarter of that, e.g. 324 x 81 for height
        // 1080.
        int screenWidth2 = (bottomSpec7.screenHeight * 30) / 100;
        int screenHeight2 = screenWidth2 / 4;
        Context context2 = this.context;
        RelativeLayout halfScreenWidget = WidgetFactory.createClockWidget(11, screenWidth2, screenHeight2, this.activity, context2, bottomSpec7.typeface, fontPath, bottomSpec7.animated);
        RelativeLayout.LayoutParams screenWidgetParams = LayoutUtils.setSizeParams(screenWidth2, screenHeight2, halfScreenWidget);
        halfScreenWidget.setY((screenHeight * 3) / 100.0f);
        screenWidgetParams.addRule(14);
        halfScreenWidget.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.viewRegistry.clockView = (ClockFace) halfScreenWidget;
        screenInfo_1.addView(halfScreenWidget);
        int bottombarHeight = (screenHeight * 10) / 100;
        View centerBar_1 = WidgetFactory.createCalendarWidget(19, screenWidth, bottombarHeight, this.activity, this.context, bottomSpec.typeface, bottomSpec.fontPath, bottomSpec.animated);
        RelativeLayout.LayoutParams centerBarParams = new RelativeLayout.LayoutParams(screenWidth, bottombarHeight);
        centerBar_1.setLayoutParams(centerBarParams);
        centerBarParams.addRule(14);
        centerBarParams.addRule(12);
        centerBar_1.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.viewRegistry.calendarView = (CalendarWidget) centerBar_1;
        screenInfo_1.addView(centerBar_1);
        int clockWidgetHeight = (screenHeight * 35) / 100;
        Context context3 = this.context;
        int bottomBarWidth = screenWidth / 5;
        // A fifth of the screen wide, with its left edge a fifth left of centre, so it ends
        // exactly at the centre line. With width 1000 it spans 300 to 500. This and the next
        // widget are vertically centred (rule 15) and lifted by 7% of the height.
        int circularClockWidget_x = (screenWidth / 2) - bottomBarWidth;
        int circularClockWidget_y = (-(screenHeight * 7)) / 100;
        Activity currentActivity = this.activity;
        LauncherConfig bottomSpec8 = bottomSpec;
        RelativeLayout circularClockWidget = WidgetFactory.createIconWidget(20, context3, currentActivity, bottomBarWidth, clockWidgetHeight, bottomSpec8.fontPath, bottomSpec8.typeface, bottomSpec8.animated, this.listener);
        RelativeLayout.LayoutParams circularClockWidgetParams = new RelativeLayout.LayoutParams(bottomBarWidth, clockWidgetHeight);
        circularClockWidget.setLayoutParams(circularClockWidgetParams);
        circularClockWidgetParams.addRule(15);
        circularClockWidget.setBackgroundColor(Color.parseColor("#00FF00FF"));
        circularClockWidget.setX((float) circularClockWidget_x);
        circularClockWidget.setY((float) circularClockWidget_y);
        if (!bottomSpec.animated) {
            Launcher.viewRegistry.registerWidget((WidgetView) circularClockWidget);
        }
        this.rootLayout.addView(circularClockWidget);
        RelativeLayout secondWidget = WidgetFactory.createIconWidget(21, this.context, this.activity, screenWidth / 3, clockWidgetHeight, bottomSpec.fontPath, bottomSpec.typeface, bottomSpec.animated, this.listener);
        RelativeLayout.LayoutParams secondWidgetParams = new RelativeLayout.LayoutParams(screenWidth / 3, clockWidgetHeight);
        secondWidget.setLayoutParams(secondWidgetParams);
        secondWidgetParams.addRule(15);
        secondWidget.setBackgroundColor(Color.parseColor("#0000ff00"));
        secondWidget.setX(0.0f);
        secondWidget.setY((float) circularClockWidget_y);
        if (!bottomSpec.animated) {
            Launcher.viewRegistry.registerWidget((WidgetView) secondWidget);
        }
        this.rootLayout.addView(secondWidget);
        LauncherConfig bottomSpec9 = bottomSpec;
        int rotatingLogoWidgetHeight = (bottomSpec9.screenHeight * 15) / 100;
        Context context4 = this.context;
        Activity currentActivity2 = this.activity;
        LauncherConfig bottomSpec10 = bottomSpec;
        RelativeLayout rotatingLogoWidget_1 = WidgetFactory.createIconWidget(12, context4, currentActivity2, rotatingLogoWidgetHeight, rotatingLogoWidgetHeight, fontPath, bottomSpec10.typeface, bottomSpec10.animated, this.listener);
        RelativeLayout.LayoutParams rotatingLogoParams = new RelativeLayout.LayoutParams(rotatingLogoWidgetHeight, rotatingLogoWidgetHeight);
        rotatingLogoWidget_1.setLayoutParams(rotatingLogoParams);
        rotatingLogoParams.addRule(14);
        ColorUtils.setHexBackground(new StringBuilder("#00"), fontPath, rotatingLogoWidget_1);
        // Equals rotatingLogoWidgetHeight as a float. The logo is centred horizontally, then moved
        // right by half its size plus two cells, and sits 25% of the height down.
        float f2 = bottomSpec.screenHeight * 15 / 100.0f;
        rotatingLogoWidget_1.setX((f2 / 2.0f) + ((float) (cellWidth * 2)));
        rotatingLogoWidget_1.setY(bottomSpec.screenHeight * 25 / 100.0f);
        if (!bottomSpec.animated) {
            Launcher.viewRegistry.registerWidget((WidgetView) rotatingLogoWidget_1);
        }
        this.rootLayout.addView(rotatingLogoWidget_1);
        int metricsWidgetSize = (screenHeight * 15) / 100;
        Context context5 = this.context;
        LauncherConfig bottomSpec12 = bottomSpec;
        RelativeLayout metricsWidget_1 = WidgetFactory.createMemoryWidget(13, metricsWidgetSize, metricsWidgetSize, context5, bottomSpec12.typeface, bottomSpec12.fontPath, bottomSpec12.animated);
        PaintUtils.setSizeWithRule(metricsWidgetSize, metricsWidgetSize, metricsWidget_1, 13);
        // Same offset as the rotating logo, so with rule 13 this gauge sits in the same column,
        // vertically centred.
        float actual_x = (metricsWidgetSize / 2.0f) + ((float) (cellWidth * 2));
        metricsWidget_1.setX(actual_x);
        ColorUtils.setHexBackground(new StringBuilder("#00"), fontPath, metricsWidget_1);
        // The factory result must be a RingGauge or the cast throws ClassCastException. The slot
        // is set even in animated mode.
        Launcher.viewRegistry.gaugeView = (RingGauge) metricsWidget_1;
        this.rootLayout.addView(metricsWidget_1);
        LauncherConfig bottomSpec13 = bottomSpec;
        int screenInfo2Width = bottomSpec13.screenWidth;
        int screenInfo2Height = (bottomSpec13.screenHeight * 5) / 100;
        RelativeLayout halfScreenWidget2 = WidgetFactory.createBatteryWidget(19, screenInfo2Width, screenInfo2Height, this.context, bottomSpec13.typeface, fontPath, bottomSpec13.animated);
        RelativeLayout.LayoutParams screenWidget2Params = LayoutUtils.setSizeParams(screenInfo2Width, screenInfo2Height, halfScreenWidget2);
        halfScreenWidget2.setBackgroundColor(Color.parseColor("#00" + fontPath));
        screenWidget2Params.addRule(14);
        halfScreenWidget2.setX(0.0f);
        // A full-width strip 5% of the height tall, placed 63% of the way down.
        halfScreenWidget2.setY(bottomSpec.screenHeight * 63 / 100.0f);
        Launcher.viewRegistry.batteryView = (ViewListener) halfScreenWidget2;
        this.rootLayout.addView(halfScreenWidget2);
        PageDotsView dotLoad_1 = new PageDotsView(bottomSpec.screenWidth / 2, bottomSpec.cellWidth * 2, this.context);
        RelativeLayout.LayoutParams dotLoad_1Params = new RelativeLayout.LayoutParams(bottomSpec.screenWidth / 2, bottomSpec.cellWidth * 2);
        dotLoad_1Params.addRule(12);
        dotLoad_1Params.addRule(14);
        // Half the screen wide and two cells tall, aligned bottom-centre, then lifted by 10% of
        // the screen height.
        dotLoad_1.setY((-screenHeight) * 10 / 100.0f);
        dotLoad_1.setLayoutParams(dotLoad_1Params);
        dotLoad_1.setBackgroundColor(Color.parseColor("#00000000"));
        if (!bottomSpec.animated) {
            Launcher.viewRegistry.registerView(dotLoad_1);
        }
        this.rootLayout.addView(dotLoad_1);
        // Load the app list in the background when it is not cached yet
        if (ThemeState.appList == null || ThemeState.appList.size() == 0) {
            new LoadTask(this, (LayoutUtils) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addBottomIcons(ThemeState.appList);
        }
        if (!bottomSpec.animated) {
            RelativeLayout iconsContainer = new RelativeLayout(this.context);
            // Rule 11 puts the settings container at the right edge. It is added last, so it draws
            // above the other children.
            PaintUtils.setSizeWithRule(-2, -2, iconsContainer, 11);
            this.rootLayout.addView(iconsContainer);
            LauncherConfig bottomSpec14 = bottomSpec;
            int settingsIconWidth = bottomSpec14.screenWidth / 5;
            int settingsIconHeight = bottomSpec14.screenWidth / 8;
            int settingsY = (bottomSpec14.screenHeight * 37) / 100;
            LauncherUtils.addSettingsButton(iconsContainer, this.context, settingsIconWidth, settingsIconHeight, 0, settingsY, "#99" + bottomSpec.fontPath, 180);
        }
        return this.rootLayout;
    }
}
