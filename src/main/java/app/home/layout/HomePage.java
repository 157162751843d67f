package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.battery.ViewListener;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.clock.TouchRegionHandler;
import app.gauge4.RingGauge;
import app.gauge5.MetricView;
import app.geometry.ShapeMath;
import app.graphics.DrawableUtil;
import app.icon.DialFaceView;
import app.icon.DialView;
import app.icon.EdgeBarView;
import app.icon.SearchButtonView;
import app.paint.PaintUtils;
import app.tasks.LoadTask;
import app.cyvaren.LabelView;
import app.ui.UiUtils;
import app.ui.click.ClickDispatcher;
import app.ui.dividers.PageDotsView;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.views2.AppTileView;
import app.weather.FaceWidget;

import java.util.List;

/*
 * Builds the home screen page layouts.
 */
public final class HomePage extends BasePage {
    /**
     * Read on every build without a null check, so it must be assigned before either page builder
     * runs; the constructor leaves it unset.
     */
    public LauncherConfig config;
    public RelativeLayout container;
    public final int variant;
    public final Context context;
    public final ThemePrefs callback;
    public final Activity activity;

    /**
     * Only stores its arguments; no views are made until a page builder runs.
     */
    public HomePage(int variant, Activity activity, Context context, ThemePrefs callback) {
        super();
        this.variant = variant;
        this.context = context;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Builds the standard page into a fresh container, stores it in the container field and
     * returns it. content is added only in the animated branch; the other branch ignores it.
     */
    private RelativeLayout buildStandardPage(RelativeLayout content) {
        if (!config.animated) {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(
                config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        else {
            container = UiUtils.createIconView(config.padding, context,
                config.screenWidth, config.screenHeight, config.fontPath,
                config.spacing);

            container.setLayoutParams(new RelativeLayout.LayoutParams(
                config.screenWidth, config.screenHeight));

            container.setBackgroundColor(Color.TRANSPARENT);

            if (content != null) {
                container.addView(content);
            }
        }

        // This is the full screen width, e.g. 1080 -> 1080; the height is 15%, e.g. 2400 -> 360.
        int clockSize = config.screenWidth * 100 / 100;
        int clockHeight2 = config.screenHeight * 15 / 100;

        RelativeLayout clockWidget = WidgetFactory.createIconWidget(
            10, context, activity, clockSize,
            clockHeight2, config.fontPath, config.typeface, config.animated,
            callback);

        PaintUtils.applySizeWithRule(clockSize, clockHeight2, clockWidget,
            RelativeLayout.CENTER_HORIZONTAL);

        ShapeMath.setLayoutYAndColor(config.screenHeight, 100f, clockWidget,
            0);

        container.addView(clockWidget);

        // Registry registrations happen only outside animated builds. The registry fields
        // calendarView, ringGauge, metricView and clockFace are overwritten in both modes.
        if (!config.animated) {
            Launcher.registry.registerFaceWidget((FaceWidget) clockWidget);
        }

        // Derived from the clock width, e.g. 1080 -> 180 x 90.
        int padButtonW = clockSize / 6;
        int padButtonH = clockSize / 12;
        float xDelta = config.cellWidth;
        LabelView appButton = new LabelView(context, activity, padButtonW,
            padButtonH, config.fontPath, config.animated);

        RelativeLayout.LayoutParams appBtnLp = new RelativeLayout.LayoutParams(
            padButtonW, padButtonH);

        appButton.setLayoutParams(appBtnLp);

        // The rule can be added after setLayoutParams because the view keeps this same params
        // object and reads its rules at layout time.
        appBtnLp.addRule(RelativeLayout.CENTER_IN_PARENT);

        // This equals cellWidth / 4, e.g. 80 -> 20.
        float eq1 = xDelta - (config.cellWidth * 3 / 4f);

        appButton.setBackgroundColor(Color.TRANSPARENT);
        // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1).
        appButton.setGravity(17);
        // Views here are new and not laid out yet, so getLeft() is 0 and setX/setY act as offsets
        // from the position the layout rules give. A centred button ends up cellWidth / 4 right of
        // centre.
        appButton.setX(eq1);
        appButton.setY(0);

        if (!config.animated) {
            Launcher.registry.register(appButton);
        }

        clockWidget.addView(appButton);

        // 38% of height, child a fifth of that, e.g. 2400 -> 912 and 182.
        int calendarSize = config.screenHeight * 38 / 100;
        int calendarChildSize = calendarSize / 5;

        RelativeLayout calendarView = WidgetFactory.createCalendarWidget(
            11, calendarSize,
            calendarChildSize, context, config.typeface, config.fontPath,
            config.animated);

        RelativeLayout.LayoutParams calendarLp = new RelativeLayout.LayoutParams(
            calendarSize, calendarChildSize);

        calendarLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        calendarView.setLayoutParams(calendarLp);
        ShapeMath.setLayoutYAndColor(config.screenHeight * 25, 100f,
            calendarView, 0);
        container.addView(calendarView);
        Launcher.registry.calendarView = (ViewListener) calendarView;

        // A third of the width minus two cells, e.g. 1080 / 3 - 2 * 80 = 200. This stays positive
        // only while cellWidth < screenWidth / 6.
        int batteryScreenWidth = config.screenWidth / 3 - (config.cellWidth
            * 2);

        int batteryScreenHeight = config.screenHeight * 10 / 100;

        RelativeLayout batteryGauge = WidgetFactory.createGaugeWidget(
            10, batteryScreenWidth,
            batteryScreenHeight, context, config.typeface, config.fontPath,
            config.animated);

        LayoutUtils.setSizeAndColor(batteryScreenWidth, batteryScreenHeight,
            batteryGauge, 0);

        batteryGauge.setX(config.cellWidth);
        batteryGauge.setY(config.screenHeight * 19 / 100f);
        container.addView(batteryGauge);
        Launcher.registry.ringGauge = (RingGauge) batteryGauge;

        RelativeLayout metricGauge = WidgetFactory.createMetricWidget(
            10, batteryScreenWidth,
            batteryScreenHeight, context, config.typeface, config.fontPath,
            config.animated);

        LayoutUtils.setSizeRuleAndColor(batteryScreenWidth, batteryScreenHeight,
            metricGauge, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        // After ALIGN_PARENT_RIGHT, a negative offset mirrors the left gauge's one-cell inset.
        metricGauge.setX(-config.cellWidth);
        metricGauge.setY(config.screenHeight * 19 / 100f);
        container.addView(metricGauge);
        Launcher.registry.metricView = (MetricView) metricGauge;

        int batteryWidgetWidth = config.screenWidth * 30 / 100;
        int batteryWidgetHeight = config.screenHeight / 9;

        RelativeLayout batteryWidget = WidgetFactory.createClockWidget(
            10, batteryWidgetWidth, batteryWidgetHeight,
            activity, context, config.typeface, config.fontPath, config.animated);

        PaintUtils.applySizeWithRule(batteryWidgetWidth, batteryWidgetHeight, batteryWidget,
            RelativeLayout.CENTER_HORIZONTAL);

        ShapeMath.setLayoutYAndColor(config.screenHeight * 14, 100f,
            batteryWidget, 0);
        container.addView(batteryWidget);
        Launcher.registry.clockFace = (ClockFace) batteryWidget;

        int appTileW = config.screenWidth * 35 / 100;
        int appTileH = config.screenHeight * 6 / 100;

        // A negative offset lifts the bottom-aligned tile three cells above the bottom edge, e.g.
        // -240.
        int tileY = -config.cellWidth * 3;
        // fontPath is used as a colour: it is appended after "#99" or "#00" and passed to
        // Color.parseColor. It must therefore be six hex digits without '#', or parseColor throws
        // IllegalArgumentException.
        String tileColor = config.fontPath;
        Typeface tileTypeface = config.typeface;

        AppTileView appTile1 = new AppTileView(context);
        appTile1.label = "";

        // Drawing state is only set up for a non-empty tile size
        if (appTileW != 0 || appTileH != 0) {
            appTile1.viewWidth = appTileW;
            appTile1.viewHeight = appTileH;
            // Integer division: widths under 80 give a stroke of 0. E.g. 378 -> 4, and a 144 high
            // tile gets text size 36.
            appTile1.strokeWidth = appTileW / 80;
            appTile1.color = tileColor;
            appTile1.path = new Path();
            appTile1.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            appTile1.textSize = appTileH / 4;
        }

        appTile1.context = context;
        // Set outside the size check, so the label is set even when both sizes are 0.
        appTile1.label = context.getResources().getString(R.string.apps);
        appTile1.typeface = tileTypeface;

        RelativeLayout.LayoutParams appTileLp = new RelativeLayout.LayoutParams(
            appTileW, appTileH);

        appTile1.setLayoutParams(appTileLp);
        appTile1.setX(0);
        appTile1.setY(tileY);
        appTileLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        appTileLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appTile1.setBackgroundColor(Color.TRANSPARENT);
        container.addView(appTile1);

        if (!config.animated) {
            Launcher.registry.register(appTile1);
        }

        // Taps are wired only outside animated builds, matching the registration above.
        if (!config.animated) {
            appTile1.setOnClickListener(new ClickDispatcher(this, 14));
        }

        int dotAreaWidth = config.screenWidth / 2;
        int dotAreaHeight = config.cellWidth * 2;

        View dotAreaWidget = new PageDotsView(dotAreaWidth,
            dotAreaHeight, context);

        RelativeLayout.LayoutParams dotAreaLp = new RelativeLayout.LayoutParams(
            config.screenWidth / 2, config.cellWidth * 2);

        dotAreaLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotAreaLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotAreaLp.setMargins(0, 0, 0, 0);

        dotAreaWidget.setY(0);
        dotAreaWidget.setLayoutParams(dotAreaLp);
        dotAreaWidget.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(dotAreaWidget);

        List flaggedList = ThemeState.appList;
        // A null or empty list both count as not loaded and start an async load; otherwise the
        // ring is built now, on this thread.
        boolean appsLoaded = (flaggedList != null) && (flaggedList.size() != 0);

        if (!appsLoaded) {
            new LoadTask(this).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        else {
            buildRingLayout(ThemeState.appList);
        }

        // The glow overlay is added last among these views, so it draws above the earlier ones in
        // this container.
        if (!config.animated) {
            RelativeLayout shadowLayout = new RelativeLayout(context);

            PaintUtils.applySize(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                shadowLayout);
            container.addView(shadowLayout);

            // Prefixes alpha 0x99 (153 of 255) to the theme RGB.
            String shadowColor = "#99" + config.fontPath;

            // E.g. 1080 x 2400 gives 216, 108, 864 and 1488.
            LauncherUtils.addGlowLayout(shadowLayout, this.context,
                config.screenWidth / 5, config.screenWidth / 10,
                config.screenWidth - (config.screenWidth / 5),
                config.screenHeight * 62 / 100, shadowColor,
                180);
        }

        return container;
    }

    /**
     * Same container setup as the standard page. It returns the container and also stores it in
     * the container field.
     */
    private RelativeLayout buildCircularPage(RelativeLayout content) {
        int screenWidth = config.screenWidth;
        int screenHeight = config.screenHeight;
        int cellWidth = config.cellWidth;
        String color = config.fontPath;

        if (!config.animated) {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(
                config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        else {
            container = UiUtils.createIconView(config.padding, context,
                screenWidth, screenHeight, color, config.spacing);

            container.setLayoutParams(new RelativeLayout.LayoutParams(
                config.screenWidth, config.screenHeight));

            container.setBackgroundColor(Color.TRANSPARENT);

            if (content != null) {
                container.addView(content);
            }
        }

        // E.g. 2400 / 16 = 150.
        int barHeight = screenHeight / 16;

        EdgeBarView topBar = new EdgeBarView(context, color, screenWidth,
            barHeight, 1);
        topBar.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
            barHeight));
        topBar.setBackgroundColor(Color.TRANSPARENT);
        container.addView(topBar);

        if (!config.animated) {
            Launcher.registry.register(topBar);
        }

        EdgeBarView bottomBar = new EdgeBarView(context, color, screenWidth,
            barHeight, 1);
        RelativeLayout.LayoutParams bottomBarLp = new RelativeLayout.LayoutParams(
            screenWidth, barHeight);
        bottomBar.setLayoutParams(bottomBarLp);
        bottomBar.setBackgroundColor(Color.TRANSPARENT);
        // The bottom bar is the top bar's drawing turned upside down.
        bottomBar.setRotation(180.0F);
        bottomBarLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(bottomBar);

        if (!config.animated) {
            Launcher.registry.register(bottomBar);
        }

        // Sized from height, not width, e.g. 2400 -> 720 x 180.
        int clockWidth = config.screenHeight * 30 / 100;
        int clockHeight = clockWidth / 4;

        RelativeLayout clockWidget = WidgetFactory.createClockWidget(
            11, clockWidth, clockHeight, activity, context, config.typeface,
            color, config.animated);

        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(
            clockWidth, clockHeight);
        clockWidget.setLayoutParams(clockLp);
        clockLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Alpha 00 makes this fully transparent in the theme RGB.
        ShapeMath.applyBackgroundColor(new StringBuilder("#00"), color,
            clockWidget);
        clockWidget.setY(config.screenHeight / 40.0F);
        container.addView(clockWidget);
        Launcher.registry.clockFace = (ClockFace) clockWidget;

        ViewGroup searchParent = container;
        int searchWidth = screenWidth - screenWidth / 4;
        int searchHeight = screenHeight / 15;
        String searchColor = config.fontPath;
        Typeface searchTypeface = config.typeface;
        boolean searchPreview = config.animated;

        SearchButtonView searchButton = new SearchButtonView(context);

        // Drawing state is only set up for a non-empty button size
        if (searchWidth != 0 || searchHeight != 0) {
            searchButton.context = context;
            searchButton.viewWidth = searchWidth;
            searchButton.viewHeight = searchHeight;
            searchButton.strokeWidth = searchWidth / 60;
            searchButton.color = searchColor;
            searchButton.typeface = searchTypeface;
            searchButton.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            searchButton.path = new Path();
            searchButton.label = context.getResources().getString(R.string.search);
            Drawable searchIcon = searchButton.searchIcon =
                context.getResources().getDrawable(R.drawable.search);
            searchButton.googleIcon = context.getResources().getDrawable(
                R.drawable.com_google_android_googlequicksearchbox);
            // -1 is 0xFFFFFFFF, opaque white.
            DrawableUtil.setTint(searchIcon, -1);

            if (!searchPreview) {
                searchButton.setOnTouchListener(new TouchRegionHandler(
                    searchButton, context, searchWidth, searchHeight, context,
                    activity, 24));
            }
        }

        searchButton.setLayoutParams(new RelativeLayout.LayoutParams(
            searchWidth, searchHeight));
        float centerX = screenWidth / 2.0F;
        // Centred by hand rather than by rule, e.g. 540 - 405 = 135.
        searchButton.setX(centerX - searchWidth / 2.0F);
        searchButton.setY(screenHeight / 9.0F);
        searchButton.setBackgroundColor(Color.TRANSPARENT);

        if (!config.animated) {
            Launcher.registry.register(searchButton);
        }

        searchParent.addView(searchButton);

        ViewGroup dialParent = container;
        // A square 30% of height, e.g. 720.
        int dialSize = screenHeight * 30 / 100;

        RelativeLayout dialHolder = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialHolderLp = new RelativeLayout.LayoutParams(
            dialSize, dialSize);
        dialHolderLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialHolder.setLayoutParams(dialHolderLp);
        // Throws IllegalArgumentException if the theme colour is not valid hex.
        dialHolder.setBackgroundColor(Color.parseColor("#00" + color));

        DialView dial = new DialView(dialSize, dialSize, 0, context,
            config.fontPath, config.animated);
        RelativeLayout.LayoutParams dialLp = new RelativeLayout.LayoutParams(
            dialSize, dialSize);
        dial.setLayoutParams(dialLp);
        dialLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialHolder.addView(dial);

        if (!config.animated) {
            Launcher.registry.register(dial);
        }

        GradientDrawable dialBackground = new GradientDrawable();
        dialBackground.setShape(GradientDrawable.OVAL);
        dialBackground.setColor(Color.TRANSPARENT);
        dial.setBackground(dialBackground);

        boolean prefEnabled = callback.isEnabled();

        // prefEnabled is read once here and passed by value.
        DialFaceView dialFace = new DialFaceView(dialSize, dialSize, context,
            config.fontPath, prefEnabled, config.animated);
        // MATCH_PARENT makes the face fill the dial it is added to.
        dialFace.setLayoutParams(new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));
        dial.addView(dialFace);

        if (!config.animated) {
            Launcher.registry.register(dialFace);
            // The face is registered twice, through both register and registerDialFace.
            Launcher.registry.registerDialFace(dialFace);
        }

        GradientDrawable faceBackground = new GradientDrawable();
        faceBackground.setShape(GradientDrawable.OVAL);
        faceBackground.setColor(Color.TRANSPARENT);
        dialFace.setBackground(faceBackground);
        // The holder is attached only after its children are assembled.
        dialParent.addView(dialHolder);

        int calendarSize = config.screenHeight * 38 / 100;
        int calendarChildSize = calendarSize / 5;

        View calendarView = WidgetFactory.createCalendarWidget(
            11, calendarSize, calendarChildSize, context, config.typeface,
            color, config.animated);

        RelativeLayout.LayoutParams calendarLp = new RelativeLayout.LayoutParams(
            calendarSize, calendarChildSize);
        calendarLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        calendarView.setLayoutParams(calendarLp);
        calendarView.setY(screenHeight * 25 / 100.0F);
        calendarView.setBackgroundColor(Color.parseColor("#00" + color));
        container.addView(calendarView);
        Launcher.registry.calendarView = (ViewListener) calendarView;

        // Centred and then lifted by 15% of height, e.g. -360.
        int faceOffset = config.screenHeight * 15 / 100;
        int faceWidth = config.screenHeight * 34 / 100;
        int faceHeight = config.screenHeight * 20 / 100;

        View faceWidget = WidgetFactory.createIconWidget(11, context, activity,
            faceWidth, faceHeight, color, config.typeface, config.animated,
            callback);

        RelativeLayout.LayoutParams faceLp = new RelativeLayout.LayoutParams(
            faceWidth, faceHeight);
        faceWidget.setLayoutParams(faceLp);
        faceLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        faceWidget.setBackgroundColor(Color.parseColor("#00" + color));
        faceWidget.setX(0.0F);
        faceWidget.setY(-faceOffset);
        container.addView(faceWidget);

        if (!config.animated) {
            Launcher.registry.registerFaceWidget((FaceWidget) faceWidget);
        }

        // Side bars are 75% of width long and width / 15 thick, e.g. 810 x 72. Rotation turns them
        // upright about their centre.
        int sideBarLength = config.screenWidth * 75 / 100;

        EdgeBarView leftBar = new EdgeBarView(context, config.fontPath,
            sideBarLength, config.screenWidth / 15, 0);
        RelativeLayout.LayoutParams leftBarLp = new RelativeLayout.LayoutParams(
            sideBarLength, config.screenWidth / 15);
        leftBar.setLayoutParams(leftBarLp);
        leftBarLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        leftBar.setBackgroundColor(Color.parseColor("#00000000"));
        leftBar.setRotation(-90.0F);
        float inset = cellWidth;
        // Offset from centre, e.g. -540 + 80 = -460. The right bar below uses +460, so the pair is
        // symmetric.
        leftBar.setX(-screenWidth / 2.0F + inset);
        container.addView(leftBar);

        if (!config.animated) {
            Launcher.registry.register(leftBar);
        }

        EdgeBarView rightBar = new EdgeBarView(context, config.fontPath,
            sideBarLength, config.screenWidth / 15, 0);
        RelativeLayout.LayoutParams rightBarLp = new RelativeLayout.LayoutParams(
            sideBarLength, config.screenWidth / 15);
        rightBar.setLayoutParams(rightBarLp);
        rightBarLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rightBar.setBackgroundColor(Color.parseColor("#00" + config.fontPath));
        rightBar.setRotation(90.0F);
        rightBar.setX(centerX - inset);
        container.addView(rightBar);

        if (!config.animated) {
            Launcher.registry.register(rightBar);
        }

        int dotAreaWidth = config.screenWidth / 2;
        int dotAreaHeight = config.cellWidth * 2;

        View dotAreaWidget = new PageDotsView(dotAreaWidth, dotAreaHeight,
            context);

        RelativeLayout.LayoutParams dotAreaLp = new RelativeLayout.LayoutParams(
            config.screenWidth / 2, config.cellWidth * 2);

        dotAreaLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotAreaLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Lifted 15% of height above the bottom edge, unlike the standard page's 0.
        dotAreaWidget.setY(-screenHeight * 15 / 100.0F);
        dotAreaLp.setMargins(0, 0, 0, 0);
        dotAreaWidget.setLayoutParams(dotAreaLp);
        dotAreaWidget.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(dotAreaWidget);

        List flaggedList = ThemeState.appList;

        // Same loaded test as the standard page but with branches in the opposite order. This page
        // builds a five-slot row instead.
        if (flaggedList != null && flaggedList.size() != 0) {
            buildFiveSlotRow(ThemeState.appList);
        }

        else {
            new LoadTask(this, 0).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!config.animated) {
            RelativeLayout shadowLayout = new RelativeLayout(context);

            PaintUtils.applySize(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                shadowLayout);
            container.addView(shadowLayout);

            int shadowWidth = config.screenWidth;

            // E.g. 1080 x 2400 gives 216, 135, 0 and 1512.
            LauncherUtils.addGlowLayout(shadowLayout, this.context,
                shadowWidth / 5, shadowWidth / 8, 0,
                config.screenHeight * 63 / 100,
                LayoutUtils.concat("#99", color), 0);
        }

        return container;
    }
}
