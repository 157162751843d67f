package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.battery.ViewListener;
import app.board.BoardView;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.color.ColorHelper;
import app.dial.model.StatusUpdater;
import app.gauge4.RingGauge;
import app.gauge5.MetricView;
import app.icon.IconView;
import app.loader.LoadCallback2;
import app.loader.LoadTask;
import app.ornament.OrnamentView;
import app.paint.PaintUtils;
import app.progress.SpinnerView;
import app.cyvaren.LabelView;
import app.ui.UiUtils;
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
 * Builds the home screen as a view tree in one of three arrangements. Each builder replaces
 * container with a fresh root and publishes its widgets through the static Launcher.widgets, so
 * the layout built last owns those shared references.
 */
public final class HomePage extends BasePage {

    public final Activity activity;
    public final Context context;
    public final ThemePrefs callback;
    public LauncherConfig config;
    /**
     * Reassigned by every builder, so it only ever holds the most recent root.
     */
    public RelativeLayout container;

    private RelativeLayout buildPrimaryLayout2(RelativeLayout layout) {
        int width = this.config.screenWidth;
        int height = this.config.screenHeight;
        String fontPath = this.config.fontPath;
        boolean adaptive = this.config.animated;
        Context ctx = this.context;
        if (adaptive) {
            this.container = UiUtils.createIconView(this.config.padding, ctx, width, height, fontPath, this.config.spacing);
            // In animated mode the root has a fixed screen height. Otherwise it uses -1
            // (MATCH_PARENT). The layout argument is used only in the animated branch.
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight));
            this.container.setBackgroundColor(0);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            this.container = new RelativeLayout(ctx);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
        }
        // Calendar widget, bottom centre
        int calH = height * 38 / 100;
        int calW = calH * 50 / 100;
        RelativeLayout calWidget = WidgetFactory.createCalendarWidget(12, calH, calW, this.activity, ctx, this.config.typeface, fontPath, this.config.animated);
        // The arguments are (width, height), so the widget is calH wide and calW tall, matching
        // the factory call above. For a 1920 px tall screen that is 729 x 364.
        RelativeLayout.LayoutParams calParams = new RelativeLayout.LayoutParams(calH, calW);
        calWidget.setLayoutParams(calParams);
        calParams.addRule(14);
        calParams.addRule(12);
        // fontPath is used here as a hex colour. "#00" makes it fully transparent.
        // Color.parseColor throws IllegalArgumentException unless the resulting string is a valid
        // #RRGGBB or #AARRGGBB.
        calWidget.setBackgroundColor(Color.parseColor("#00" + fontPath));
        this.container.addView(calWidget);
        // This cast throws ClassCastException if the factory returns another type for this kind.
        Launcher.widgets.calendarWidget = (CalendarWidget) calWidget;
        // Ornament along the top, flipped
        OrnamentView sunDial = new OrnamentView(ctx, fontPath, width, height / 8, 0);
        sunDial.setLayoutParams(new RelativeLayout.LayoutParams(width, height / 8));
        sunDial.setBackgroundColor(0);
        // Rotating 180° in the plane turns the ornament upside down and also mirrors it
        // left-to-right.
        sunDial.setRotation(180.0f);
        this.container.addView(sunDial);
        if (!this.config.animated) {
            // Views are registered only when not animated, so an animated build is never reached
            // through Launcher.widgets.
            Launcher.widgets.addThemedView(sunDial);
        }
        // Board view
        BoardView boardView = new BoardView(ctx, height * 25 / 100, (height * 25 / 100) / 2, this.config.fontPath, 5);
        boardView.setLayoutParams(new RelativeLayout.LayoutParams((height * 25 / 100), (height * 25 / 100) / 2));
        // Alpha 0x4D is 77/255, about 30 % opacity.
        boardView.setBackgroundColor(Color.parseColor("#4D".concat(getColorHex())));
        boardView.setX((float) (this.config.cellWidth * 4));
        boardView.setY((float) ((height * 9) / 100));
        if (!this.config.animated) {
            Launcher.widgets.addThemedView(boardView);
        }
        // Label and icon widgets
        LabelView labelWidget = new LabelView(ctx, this.activity, height * 25 / 100, (height * 25 / 100) / 2, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(height * 25 / 100, (height * 25 / 100) / 2);
        labelWidget.setLayoutParams(labelParams);
        labelWidget.setBackgroundColor(Color.parseColor("#00".concat(getColorHex())));
        // Rule 13 is CENTER_IN_PARENT. The setX below then shifts the label one cell right of
        // centre inside the board.
        labelParams.addRule(13);
        // Gravity 17 is CENTER.
        labelWidget.setGravity(17);
        labelWidget.setX((float) this.config.cellWidth);
        boardView.addView(labelWidget);
        if (!this.config.animated) {
            Launcher.widgets.addThemedView(labelWidget);
        }
        this.container.addView(boardView);
        int iconW = this.config.screenWidth / 4;
        RelativeLayout iconFace = WidgetFactory.createIconWidget(12, ctx, this.activity, iconW, iconW, fontPath, this.config.typeface, this.config.animated, this.callback);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconW, iconW);
        iconFace.setLayoutParams(iconParams);
        iconParams.addRule(11);
        ColorHelper.applyBackground(new StringBuilder("#00"), fontPath, iconFace);
        // The widget is aligned to the parent's right edge (rule 11), so a negative X moves it
        // left by four cells. This mirrors the board's +4 cells from the left.
        iconFace.setX((float) (-this.config.cellWidth * 4));
        iconFace.setY(this.config.screenHeight * 9 / 100.0f);
        this.container.addView(iconFace);
        if (!this.config.animated) {
            Launcher.widgets.addFaceWidget((FaceWidget) iconFace);
        }
        int needleSize = height * 30 / 100;
        RelativeLayout needle = WidgetFactory.createBatteryWidget(12, needleSize, needleSize, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams needleParams = new RelativeLayout.LayoutParams(needleSize, needleSize);
        needleParams.addRule(13);
        needle.setLayoutParams(needleParams);
        ColorHelper.applyBackground(new StringBuilder("#00"), fontPath, needle);
        this.container.addView(needle);
        Launcher.widgets.batteryWidget = (ViewListener) needle;
        int clockTH = (height * 20) / 100;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(12, clockTH, clockTH / 3, this.activity, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockTH, clockTH / 3);
        clockWidget.setLayoutParams(clockParams);
        clockParams.addRule(14);
        ColorHelper.applyBackground(new StringBuilder("#00"), fontPath, clockWidget);
        clockWidget.setY(this.config.screenHeight * 26 / 100.0f);
        this.container.addView(clockWidget);
        Launcher.widgets.clockFace = (ClockFace) clockWidget;

        // Left slot (slot 2)
        int slotW = width / 11;
        int slotH = height / 3;
        RelativeLayout leftSlotContainer = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams leftSlotParams = new RelativeLayout.LayoutParams(slotW, slotH);
        leftSlotContainer.setLayoutParams(leftSlotParams);
        // Rules 9 and 15 align the slot to the parent's left edge and centre it vertically.
        leftSlotParams.addRule(9);
        leftSlotParams.addRule(15);
        IconView leftIcon = new IconView(ctx, fontPath, slotW, slotH, 2);
        leftIcon.setLayoutParams(new RelativeLayout.LayoutParams(slotW, slotH));
        leftIcon.setBackgroundColor(0);
        leftSlotContainer.addView(leftIcon);
        if (!this.config.animated) {
            Launcher.widgets.addThemedView(leftIcon);
        }
        if (!this.config.animated) {
            // Slot listener index 0 goes with IconView kind 2. Index 1 goes with kind 3. Clicks
            // are wired only when not animated.
            leftIcon.setOnClickListener(new SlotClickListener(this, 0));
        }
        this.container.addView(leftSlotContainer);

        // Right slot (slot 3)
        RelativeLayout rightSlotContainer = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams rightSlotParams = new RelativeLayout.LayoutParams(slotW, slotH);
        rightSlotContainer.setLayoutParams(rightSlotParams);
        rightSlotParams.addRule(11);
        rightSlotParams.addRule(15);
        IconView rightIcon = new IconView(ctx, fontPath, slotW, slotH, 3);
        rightIcon.setLayoutParams(new RelativeLayout.LayoutParams(slotW, slotH));
        rightIcon.setBackgroundColor(0);
        rightSlotContainer.addView(rightIcon);
        if (!this.config.animated) {
            Launcher.widgets.addThemedView(rightIcon);
        }
        if (!this.config.animated) {
            rightIcon.setOnClickListener(new SlotClickListener(this, 1));
        }
        this.container.addView(rightSlotContainer);

        // Page dots
        PageDotsView pageDots = new PageDotsView(this.config.screenWidth / 2, this.config.cellWidth * 2, this.context);
        RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(this.config.screenWidth / 2, this.config.cellWidth * 2);
        // Rules 12 and 14 place the dots bottom-centre. The negative Y below lifts them by 20 % of
        // the height.
        dotsParams.addRule(12);
        dotsParams.addRule(14);
        pageDots.setY(-height * 20 / 100.0f);
        dotsParams.setMargins(0, 0, 0, 0);
        pageDots.setLayoutParams(dotsParams);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(pageDots);

        // Load apps
        List scratchBuffer = ThemeState.appList;
        // A cached, non-empty app list is used at once. Otherwise the apps are loaded in the
        // background.
        if (scratchBuffer != null && scratchBuffer.size() != 0) {
            buildRotatingRing(ThemeState.appList);
        } else {
            // The null is cast so that Java picks one LoadTask constructor overload. Each builder
            // casts to a different type (Object, LayoutUtils, LoadCallback2), so changing the cast
            // changes which constructor runs. A null list and an empty list both take this path.
            // THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it on the serial
            // default executor.
            new LoadTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!this.config.animated) {
            RelativeLayout label = new RelativeLayout(this.context);
            // -2 is WRAP_CONTENT for both dimensions.
            PaintUtils.applyLayoutParams(-2, -2, label);
            this.container.addView(label);
            int lw3 = this.config.screenWidth;
            // Alpha 0x99 is 153/255, about 60 % opacity.
            LauncherUtils.addLabel(label, this.context, lw3 / 5, lw3 / 8, 0, (height * 25) / 100, "#99" + this.config.fontPath, 0);
        }
        return this.container;
    }

    private RelativeLayout buildSecondaryLayout(RelativeLayout layout) {
        int width = this.config.screenWidth;
        int height = this.config.screenHeight;
        Typeface typeface = this.config.typeface;
        String fontPath = this.config.fontPath;
        boolean adaptive = this.config.animated;
        Context ctx = this.context;
        if (adaptive) {
            this.container = UiUtils.createIconView(this.config.padding, ctx, width, height, fontPath, this.config.spacing);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight));
            this.container.setBackgroundColor(0);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            this.container = new RelativeLayout(ctx);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
        }
        // Battery needle
        int batSize = height * 33 / 100;
        RelativeLayout needleWidget = WidgetFactory.createBatteryWidget(13, batSize, batSize, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams needleParams = new RelativeLayout.LayoutParams(batSize, batSize);
        needleParams.addRule(13);
        needleWidget.setLayoutParams(needleParams);
        ColorHelper.applyBackground(new StringBuilder("#00"), fontPath, needleWidget);
        this.container.addView(needleWidget);
        // This overwrites any battery reference stored by an earlier build.
        Launcher.widgets.batteryWidget = (ViewListener) needleWidget;
        // Memory gauge
        int metricSize = height * 15 / 100;
        View memGauge = WidgetFactory.createMemoryWidget(13, metricSize, metricSize, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams memParams = new RelativeLayout.LayoutParams(metricSize, metricSize);
        memGauge.setLayoutParams(memParams);
        memParams.addRule(9);
        float sideOffset = width / 15.0f;
        // sideOffset (width/15) equals the height of the top band added below, so the gauges start
        // just under that band. For 1080x1920 this is 1920*10/100 + 72 = 264. If the band height
        // changes, this offset should follow it.
        float memTop = height * 10 / 100.0f + sideOffset;
        memGauge.setY(memTop);
        memGauge.setBackgroundColor(Color.parseColor("#00" + fontPath));
        this.container.addView(memGauge);
        Launcher.widgets.ringGauge = (RingGauge) memGauge;
        // Clock
        RelativeLayout analogClock = WidgetFactory.createClockWidget(13, metricSize, metricSize, this.activity, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(metricSize, metricSize);
        analogClock.setLayoutParams(clockParams);
        analogClock.setBackgroundColor(0);
        analogClock.setY(memTop);
        clockParams.addRule(14);
        this.container.addView(analogClock);
        Launcher.widgets.clockFace = (ClockFace) analogClock;
        // RAM meter
        View ramMeter = WidgetFactory.createRamWidget(13, metricSize, metricSize, this.context, typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams ramParams = new RelativeLayout.LayoutParams(metricSize, metricSize);
        ramMeter.setLayoutParams(ramParams);
        ramParams.addRule(11);
        ramMeter.setY(memTop);
        ramMeter.setBackgroundColor(Color.parseColor("#00" + fontPath));
        this.container.addView(ramMeter);
        Launcher.widgets.metricView = (MetricView) ramMeter;
        // Calendar widget
        int calH = this.config.screenHeight * 5 / 100;
        View calendarFace = WidgetFactory.createCalendarWidget(13, this.config.screenWidth * 50 / 100, calH, this.activity, ctx, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams calParams = new RelativeLayout.LayoutParams(this.config.screenWidth * 50 / 100, calH);
        calendarFace.setLayoutParams(calParams);
        calParams.addRule(14);
        calendarFace.setBackgroundColor(0);
        // The calendar also sits just below the top band. For 1080x1920 this is 38.4 + 72 = 110.4.
        float calY = height * 2 / 100.0f + sideOffset;
        calendarFace.setY(calY);
        this.container.addView(calendarFace);
        Launcher.widgets.calendarWidget = (CalendarWidget) calendarFace;
        // Page dots
        PageDotsView pageDots = new PageDotsView(this.config.screenWidth / 2, this.config.cellWidth * 2, this.context);
        RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(this.config.screenWidth / 2, this.config.cellWidth * 2);
        // The dots are centred, then pushed down by 18 % of the height.
        dotsParams.addRule(13);
        pageDots.setY(height * 18 / 100.0f);
        dotsParams.setMargins(0, 0, 0, 0);
        pageDots.setLayoutParams(dotsParams);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(pageDots);
        // Top band
        IconView topBand = new IconView(ctx, width, width / 15, fontPath, 4);
        topBand.setLayoutParams(new RelativeLayout.LayoutParams(width, width / 15));
        topBand.setBackgroundColor(0);
        this.container.addView(topBand);
        if (!this.config.animated) {
            Launcher.widgets.addThemedView(topBand);
        }
        // Bottom band (flipped)
        IconView bottomBand = new IconView(ctx, width, width / 15, fontPath, 4);
        RelativeLayout.LayoutParams bottomBandParams = new RelativeLayout.LayoutParams(width, width / 15);
        bottomBand.setLayoutParams(bottomBandParams);
        bottomBandParams.addRule(12);
        // setRotationX flips the band about its horizontal axis, mirroring it top-to-bottom only.
        // This differs from the in-plane rotation used for the ornament.
        bottomBand.setRotationX(180.0f);
        bottomBand.setBackgroundColor(0);
        this.container.addView(bottomBand);
        if (!this.config.animated) {
            Launcher.widgets.addThemedView(bottomBand);
        }

        // Load apps
        List scratchBuffer = ThemeState.appList;
        if (scratchBuffer != null && scratchBuffer.size() != 0) {
            addBandItems(ThemeState.appList);
        } else {
            new LoadTask(this, (LayoutUtils) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!this.config.animated) {
            RelativeLayout signature = new RelativeLayout(this.context);
            PaintUtils.applyLayoutParams(-2, -2, signature);
            this.container.addView(signature);
            int lw2 = this.config.screenWidth;
            LauncherUtils.addLabel(signature, this.context, lw2 / 5, lw2 / 8, 0, (this.config.screenHeight * 55) / 100, "#99" + this.config.fontPath, 0);
        }
        return this.container;
    }

    private RelativeLayout buildToolbarLayout(RelativeLayout layout) {
        boolean adaptive = this.config.animated;
        Context ctx = this.context;
        if (adaptive) {
            this.container = UiUtils.createIconView(this.config.padding, ctx, this.config.screenWidth, this.config.screenHeight, this.config.fontPath, this.config.spacing);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight));
            this.container.setBackgroundColor(0);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            this.container = new RelativeLayout(ctx);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
        }
        // The value serves as both width and height of a square. For 1920 px that is 576.
        int placeX = (this.config.screenHeight * 30) / 100;
        // Padding inside the settings icon is one sixth of a cell.
        int i = this.config.cellWidth / 6;
        RelativeLayout relativeLayout = new RelativeLayout(ctx);
        LayoutUtils.setParamsWithRule(placeX, placeX, relativeLayout, 13, 0);
        this.container.addView(relativeLayout);
        float cx = placeX / 2.0f;
        SpinnerView spinnerView = new SpinnerView(cx, cx, placeX, placeX, this.context, this.config.fontPath, this.callback.isEnabled());
        RelativeLayout.LayoutParams spinnerLp = new RelativeLayout.LayoutParams(placeX, placeX);
        spinnerView.setLayoutParams(spinnerLp);
        spinnerLp.addRule(13);
        spinnerView.setBackgroundColor(0);
        if (!this.config.animated) {
            Launcher.widgets.addThemedView(spinnerView);
            // The spinner is registered in both lists.
            Launcher.widgets.addSpinner(spinnerView);
        }
        // The spinner is added before the settings icon, so the icon draws on top of it and
        // receives the taps.
        relativeLayout.addView(spinnerView);
        int settingsIconSize = this.config.screenWidth / 8;
        ImageView settingsIcon = new ImageView(ctx);
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(settingsIconSize, settingsIconSize);
        iconLp.addRule(13);
        settingsIcon.setLayoutParams(iconLp);
        settingsIcon.setImageResource(R.drawable.settings);
        settingsIcon.setPadding(i, i, i, i);
        relativeLayout.addView(settingsIcon);
        // Unlike the slot icons, this listener is attached whether or not the page is animated.
        settingsIcon.setOnClickListener(new SettingsClickListener(this, 0));
        int w2 = (this.config.screenWidth * 35) / 100;
        // The widget is 30 % taller than it is wide. For 1080 px width that is 378 x 491.
        int h2 = (w2 * 130) / 100;
        RelativeLayout relativeLayout2 = WidgetFactory.createBatteryWidget(2, w2, h2, ctx, this.config.typeface, this.config.fontPath, this.config.animated);
        LayoutUtils.setParamsWithRule(w2, h2, relativeLayout2, 11, 0);
        Launcher.widgets.batteryWidget = (ViewListener) relativeLayout2;
        this.container.addView(relativeLayout2);
        int w3 = (this.config.screenWidth * 35) / 100;
        int h3 = (w3 * 130) / 100;
        RelativeLayout relativeLayout3 = WidgetFactory.createCalendarWidget(2, w3, h3, this.activity, ctx, this.config.typeface, this.config.fontPath, this.config.animated);
        // No alignment rule is given, so the calendar stays at the parent's top-left.
        LayoutUtils.setParams(w3, h3, relativeLayout3, 0);
        Launcher.widgets.calendarWidget = (CalendarWidget) relativeLayout3;
        this.container.addView(relativeLayout3);
        RelativeLayout relativeLayout4 = WidgetFactory.createSmallWidget(2, this.config.screenWidth / 3, this.config.screenWidth / 4, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams smallLp = LayoutUtils.attachParams(this.config.screenWidth / 3, this.config.screenWidth / 4, relativeLayout4);
        // The widget is aligned bottom-right and raised by 20 % of the height.
        relativeLayout4.setY(-this.config.screenHeight * 20 / 100.0f);
        smallLp.addRule(11);
        smallLp.addRule(12);
        relativeLayout4.setBackgroundColor(0);
        Launcher.widgets.statusUpdater = (StatusUpdater) relativeLayout4;
        this.container.addView(relativeLayout4);
        int w4 = (this.config.screenWidth * 30) / 100;
        int h4 = (this.config.screenHeight * 30) / 100;
        RelativeLayout relativeLayout5 = WidgetFactory.createClockWidget(2, w4, h4, this.activity, ctx, this.config.typeface, this.config.fontPath, this.config.animated);
        LayoutUtils.setParamsWithRule(w4, h4, relativeLayout5, 14, 0);
        Launcher.widgets.clockFace = (ClockFace) relativeLayout5;
        this.container.addView(relativeLayout5);
        int bandW = (this.config.screenHeight * 25) / 100;
        int bandH = bandW / 2;
        // These are integer operations that truncate toward zero. For 1080x1920 the label is
        // bottom-centred, then moved by (-216, -345).
        int bandX = ((-this.config.screenWidth) * 20) / 100;
        int bandY = ((-this.config.screenHeight) * 18) / 100;
        LabelView labelView = new LabelView(ctx, this.activity, bandW, bandH, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams labelLp = new RelativeLayout.LayoutParams(bandW, bandH);
        labelView.setLayoutParams(labelLp);
        labelView.setBackgroundColor(0);
        labelLp.addRule(14);
        labelLp.addRule(12);
        labelView.setGravity(17);
        labelView.setX((float) bandX);
        labelView.setY((float) bandY);
        if (!this.config.animated) {
            Launcher.widgets.addThemedView(labelView);
        }
        this.container.addView(labelView);
        List scratchBuffer = ThemeState.appList;
        if (scratchBuffer != null && scratchBuffer.size() != 0) {
            buildAllAppsRow(ThemeState.appList);
        } else {
            new LoadTask(this, (LoadCallback2) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!this.config.animated) {
            RelativeLayout relativeLayout7 = new RelativeLayout(ctx);
            PaintUtils.applyLayoutParams(-2, -2, relativeLayout7);
            this.container.addView(relativeLayout7);
            LauncherUtils.addLabel(relativeLayout7, this.context, this.config.screenWidth / 6, this.config.screenWidth / 10, 0, (this.config.screenHeight * 32) / 100, "#99" + this.config.fontPath, 0);
        }
        return this.container;
    }
}
