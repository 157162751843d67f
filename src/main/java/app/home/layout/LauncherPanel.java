package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.battery.ViewListener;
import app.widget3.CalendarWidget;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.clock.TouchRegionHandler;
import app.ui.dividers.PageDotsView;
import app.ui.factory.WidgetFactory;
import app.gauge4.RingGauge;
import app.geometry.ShapeMath;
import loader.EdgeBarView;
import app.loader.SpinnerView;
import app.loader.SpinnerView2;
import app.loader.TextCircleView;
import app.paint.PaintUtils;
import app.widgets.spins.BadgeView;
import spins.PatternView;
import tasks.LoadTask;
import app.ui.UiUtils;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.weather.FaceWidget;

import java.util.List;

/**
 * Builds launcher page layouts from static page configurations: clock, calendar,
 * battery, memory and icon widgets, decorations and page dots.
 */
public final class LauncherPanel extends BasePage {

    /**
     * The builders read these directly. Each must be assigned before its builder runs, or the
     * first field access throws NullPointerException.
     */
    public static LauncherConfig pageConfig0;
    public static LauncherConfig pageConfig1;
    public static LauncherConfig accentSkin;
    public static LauncherConfig badgeSkin;
    public static LauncherConfig bottomRowConfig;
    public static LauncherConfig bottomSpec;
    public static LauncherConfig cardSkin;
    public static LauncherConfig dimSkin;
    public static LauncherConfig extraConfig;
    public static LauncherConfig firstConfig;
    public static LauncherConfig firstPreview;
    public static LauncherConfig narrowSkin;

    /**
     * Reassigned by every build, so it refers to the most recently built page.
     */
    public RelativeLayout rootLayout;
    public final int index;
    public final Context context;
    public final Activity activity;
    public final ThemePrefs listener;

    public LauncherPanel(int index, Activity activity, Context context, ThemePrefs listener) {
        this.index = index;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Builds the page described by {@link #pageConfig0}. In preview mode the root is a framed
     * view that wraps the given layout, and no views are registered with the launcher.
     */
    private RelativeLayout buildPrimaryPanel(RelativeLayout parentLayout) {
        Context appContext = this.context;
        LauncherConfig config = pageConfig0;
        int screenWidth = config.screenWidth;
        int screenHeight = config.screenHeight;
        String str = config.fontPath;
        // animated marks preview mode. Outside it the root is a plain layout, screen wide and
        // MATCH_PARENT (-1) tall. In preview it is a framed view fixed to the configured screen
        // size.
        if (!config.animated) {
            RelativeLayout relativeLayout = new RelativeLayout(appContext);
            this.rootLayout = relativeLayout;
            LauncherConfig config2 = pageConfig0;
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(config2.screenWidth, -1));
        } else {
            RelativeLayout iconView = UiUtils.createIconView(config.padding, appContext, screenWidth, screenHeight, str, config.spacing);
            this.rootLayout = iconView;
            LauncherConfig config3 = pageConfig0;
            iconView.setLayoutParams(new RelativeLayout.LayoutParams(config3.screenWidth, config3.screenHeight));
            this.rootLayout.setBackgroundColor(Color.TRANSPARENT);
            // With a null parentLayout the frame is built without it.
            if (parentLayout != null) {
                this.rootLayout.addView(parentLayout);
            }
        }
        Context patternView = this.context;
        LauncherConfig config4 = pageConfig0;
        int i2 = config4.screenWidth;
        int i3 = config4.screenHeight;
        String str2 = config4.fontPath;
        RelativeLayout relativeLayout2 = this.rootLayout;
        // Each corner pattern covers a fifth of the screen in each direction, e.g. 216 × 384 on
        // 1080 × 1920.
        int i4 = i2 / 5;
        int i5 = i3 / 5;
        PatternView patternView2 = new PatternView(patternView, i4, i5, str2, 0);
        patternView2.setLayoutParams(new RelativeLayout.LayoutParams(i4, i5));
        patternView2.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout2.addView(patternView2);
        // Views are registered with the launcher only outside preview. The same guard recurs for
        // each view below.
        if (!pageConfig0.animated) {
            Launcher.widgetRegistry.registerView(patternView2);
        }
        Context context = this.context;
        LauncherConfig config5 = pageConfig0;
        int i6 = config5.screenWidth;
        int i7 = config5.screenHeight;
        String str3 = config5.fontPath;
        RelativeLayout relativeLayout3 = this.rootLayout;
        int i8 = i6 / 5;
        int i9 = i7 / 5;
        // Same pattern mirrored into the bottom-right corner
        PatternView patternView3 = new PatternView(context, i8, i9, str3, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i8, i9);
        patternView3.setLayoutParams(layoutParams);
        // Rotating 180 degrees about both axes flips the pattern horizontally and vertically.
        patternView3.setRotationY(180.0f);
        patternView3.setRotationX(180.0f);
        patternView3.setBackgroundColor(Color.TRANSPARENT);
        // Rules 11 and 12 (ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM) pin this copy to the corner
        // opposite the first. They take effect even though they are added after setLayoutParams,
        // because the same params object is read at layout time.
        layoutParams.addRule(11);
        layoutParams.addRule(12);
        relativeLayout3.addView(patternView3);
        if (!pageConfig0.animated) {
            Launcher.widgetRegistry.registerView(patternView3);
        }
        Context context2 = this.context;
        LauncherConfig config6 = pageConfig0;
        int i10 = config6.screenWidth;
        int i11 = config6.screenHeight;
        String str4 = config6.fontPath;
        int i12 = config6.cellWidth;
        RelativeLayout relativeLayout4 = this.rootLayout;
        // The badge is 12% of screen height tall and a quarter of screen width minus one cell
        // wide. Integer division truncates: 1080 × 1920 with a 60 px cell gives 210 × 230.
        int i13 = (i11 * 12) / 100;
        Activity activity = this.activity;
        int i14 = (i10 / 4) - i12;
        LauncherConfig config7 = pageConfig0;
        Typeface typeface = config7.typeface;
        boolean isAnimated = config7.animated;
        BadgeView badgeView = new BadgeView(context2);
        badgeView.typeface = typeface;
        // Sizes, paints and path are set only when at least one dimension is nonzero. unit is
        // width/35, the stroke is half a unit and the text is twelve units. With a 210 px width,
        // unit is 6, stroke 3 and text size 72.
        if (!(i14 == 0 && i13 == 0)) {
            badgeView.viewWidth = i14;
            badgeView.viewHeight = i13;
            badgeView.unit = i14 / 35;
            badgeView.color = str4;
            badgeView.strokePaint = new Paint(1);
            badgeView.textPaint = new TextPaint(1);
            badgeView.path = new Path();
            badgeView.fifthHeight = i13 / 5;
            badgeView.halfHeight = i13 / 2;
            badgeView.thirdHeight = i13 / 3;
            badgeView.thirdWidth = i14 / 3;
            badgeView.strokePaint.setStrokeWidth(((float) badgeView.unit) / 2.0f);
            badgeView.strokePaint.setStyle(Paint.Style.STROKE);
            badgeView.textPaint = new TextPaint(1);
            badgeView.textPaint.setTextAlign(Paint.Align.CENTER);
            badgeView.textPaint.setColor(Color.WHITE);
            badgeView.textPaint.setTextSize((float) (badgeView.unit * 12));
            badgeView.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        if (!isAnimated) {
            // Touch handling is attached only outside preview.
            badgeView.setOnTouchListener(new TouchRegionHandler(badgeView, context2, i14, i13, context2, activity, 25));
        }
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i14, i13);
        badgeView.setLayoutParams(layoutParams2);
        layoutParams2.addRule(11);
        layoutParams2.addRule(15);
        badgeView.setX((float) 0);
        // Centred vertically on the right edge (rules 11 and 15), then lifted by 23% of screen
        // height, about 441.6 px on a 1920 px screen.
        badgeView.setY(((-((float) (i11 * 23))) / 100.0f));
        badgeView.setBackgroundColor(Color.TRANSPARENT);
        if (!pageConfig0.animated) {
            Launcher.widgetRegistry.registerView(badgeView);
        }
        relativeLayout4.addView(badgeView);
        // The calendar is a square 43% of screen height on a side, centred in the page (rule 13).
        int i15 = (screenHeight * 43) / 100;
        Context calendarView = this.context;
        RelativeLayout relativeLayout5 = this.rootLayout;
        Activity activity2 = this.activity;
        LauncherConfig config8 = pageConfig0;
        RelativeLayout createCalendarWidget = WidgetFactory.createCalendarWidget(16, i15, i15, activity2, calendarView, config8.typeface, str, config8.animated);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i15, i15);
        layoutParams3.addRule(13);
        createCalendarWidget.setLayoutParams(layoutParams3);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), str, createCalendarWidget);
        relativeLayout5.addView(createCalendarWidget);
        // These static registry fields are assigned even in preview mode, unlike the registerView
        // calls, so they hold whichever page was built last. The cast throws ClassCastException
        // unless the factory returns a CalendarWidget.
        Launcher.widgetRegistry.calendarWidget = (CalendarWidget) createCalendarWidget;
        int i16 = (screenHeight * 40) / 100;
        Context context4 = this.context;
        LauncherConfig config9 = pageConfig0;
        String str5 = config9.fontPath;
        View memoryWidget = WidgetFactory.createMemoryWidget(16, i16, i16, context4, config9.typeface, str5, config9.animated);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i16, i16);
        layoutParams4.addRule(11);
        memoryWidget.setLayoutParams(layoutParams4);
        // setY runs before the first layout pass, while the view's top is still 0, so it acts as
        // an offset from the aligned position. The 40% square is right-aligned (rule 11) and
        // pushed up by half its own size, leaving only its lower half on screen. On a 1920 px tall
        // screen it is 768 px, moved up 384 px.
        memoryWidget.setY((((float) i16) / 2.0f) * -1.0f);
        // "#00" plus a six-digit hex fontPath yields an ARGB string with zero alpha, so the view
        // is fully transparent. Color.parseColor throws IllegalArgumentException for any other
        // shape of string.
        memoryWidget.setBackgroundColor(Color.parseColor("#00" + str));
        this.rootLayout.addView(memoryWidget);
        Launcher.widgetRegistry.memoryWidget = (RingGauge) memoryWidget;
        View batteryWidget = WidgetFactory.createBatteryWidget(16, i16, i16, this.context, pageConfig0.typeface, str, pageConfig0.animated);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(i16, i16);
        layoutParams5.addRule(12);
        batteryWidget.setLayoutParams(layoutParams5);
        // Bottom-aligned (rule 12), then pushed down by half its size, so only its upper half
        // shows.
        batteryWidget.setY(((float) i16) / 2.0f);
        batteryWidget.setBackgroundColor(Color.parseColor("#00" + str));
        this.rootLayout.addView(batteryWidget);
        Launcher.widgetRegistry.batteryWidget = (ViewListener) batteryWidget;
        LauncherConfig config10 = pageConfig0;
        // The clock is a square a sixth of screen height on a side, placed at 6% of width and 4%
        // of height from the top-left.
        int i17 = config10.screenHeight / 6;
        Context context6 = this.context;
        RelativeLayout createClockWidget = WidgetFactory.createClockWidget(16, i17, i17, this.activity, context6, config10.typeface, str, config10.animated);
        LayoutUtils.setupLayout(i17, i17, createClockWidget, 0);
        LauncherConfig config11 = pageConfig0;
        createClockWidget.setX((((float) (config11.screenWidth * 6)) / 100.0f));
        createClockWidget.setY((pageConfig0.screenHeight * 4) / 100.0f);
        this.rootLayout.addView(createClockWidget);
        Launcher.widgetRegistry.clockWidget = (ClockFace) createClockWidget;
        LauncherConfig config12 = pageConfig0;
        // The dots are half the screen wide and two cells tall, centred at the bottom (rules 12
        // and 14).
        PageDotsView pageDotsView = new PageDotsView(config12.screenWidth / 2, config12.cellWidth * 2, this.context);
        LauncherConfig config13 = pageConfig0;
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(config13.screenWidth / 2, config13.cellWidth * 2);
        layoutParams6.addRule(12);
        layoutParams6.addRule(14);
        pageDotsView.setLayoutParams(layoutParams6);
        pageDotsView.setBackgroundColor(Color.parseColor("#00000000"));
        this.rootLayout.addView(pageDotsView);
        // Use the cached app list if present, otherwise load it in the background
        List list = ThemeState.appList;
        // An empty cached list is treated like a missing one, so the background load runs.
        if (list == null || list.size() == 0) {
            new LoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addSmallIcons(ThemeState.appList);
        }
        if (!pageConfig0.animated) {
            RelativeLayout relativeLayout6 = new RelativeLayout(appContext);
            PaintUtils.setDefaultParams(-2, -2, relativeLayout6);
            this.rootLayout.addView(relativeLayout6);
            LauncherConfig config14 = pageConfig0;
            // "#99" before a six-digit fontPath gives the button colour an alpha of 0x99.
            LauncherUtils.addSettingsButton(relativeLayout6, this.context, config14.screenWidth / 5, config14.screenWidth / 8, 0, (config14.screenHeight * 65) / 100, "#99" + pageConfig0.fontPath, 0);
        }
        return this.rootLayout;
    }

    /**
     * Builds the page described by {@link #pageConfig1}. In preview mode the root is a framed
     * view that wraps the given layout, and no views are registered with the launcher.
     */
    private RelativeLayout buildSecondaryPanel(RelativeLayout parentLayout) {
        Context appContext = this.context;
        LauncherConfig config = pageConfig1;
        int screenWidth = config.screenWidth;
        int screenHeight = config.screenHeight;
        int cellWidth = config.cellWidth;
        Typeface typeface = config.typeface;
        String str = config.fontPath;
        if (!config.animated) {
            RelativeLayout relativeLayout = new RelativeLayout(appContext);
            this.rootLayout = relativeLayout;
            LauncherConfig config2 = pageConfig1;
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(config2.screenWidth, -1));
        } else {
            RelativeLayout iconView = UiUtils.createIconView(config.padding, appContext, screenWidth, screenHeight, str, config.spacing);
            this.rootLayout = iconView;
            LauncherConfig config3 = pageConfig1;
            iconView.setLayoutParams(new RelativeLayout.LayoutParams(config3.screenWidth, config3.screenHeight));
            this.rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (parentLayout != null) {
                this.rootLayout.addView(parentLayout);
            }
        }
        Context context = this.context;
        RelativeLayout relativeLayout2 = this.rootLayout;
        LauncherConfig config4 = pageConfig1;
        int i2 = (config4.screenHeight * 35) / 100;
        TextCircleView textCircleView = new TextCircleView(context, i2, i2, config4.fontPath);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i2, i2);
        layoutParams.addRule(13);
        textCircleView.setLayoutParams(layoutParams);
        textCircleView.setBackgroundColor(Color.parseColor("#00" + pageConfig1.fontPath));
        textCircleView.setY(0.0f);
        if (!pageConfig1.animated) {
            Launcher.widgetRegistry.registerView(textCircleView);
        }
        // The spinner is the text circle less a sixth, e.g. 672 → 560. Both spinners are nested
        // inside the text circle and centred (rule 13), so all three stay concentric.
        int i3 = i2 - (i2 / 6);
        SpinnerView spinnerView = new SpinnerView(this.context, i3, i3, pageConfig1.fontPath);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i3, i3);
        layoutParams2.addRule(13);
        spinnerView.setLayoutParams(layoutParams2);
        spinnerView.setBackgroundColor(Color.TRANSPARENT);
        if (!pageConfig1.animated) {
            Launcher.widgetRegistry.registerView(spinnerView);
        }
        textCircleView.addView(spinnerView);
        // The first two arguments are the centre, half the spinner size.
        SpinnerView2 spinnerView2 = new SpinnerView2(((float) i3) / 2.0f, ((float) i3) / 2.0f, i3, i3, this.context, pageConfig1.fontPath, pageConfig1.animated, listener.isAnimationEnabled());
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i3, i3);
        layoutParams3.addRule(13);
        spinnerView2.setLayoutParams(layoutParams3);
        spinnerView2.setBackgroundColor(Color.TRANSPARENT);
        if (!pageConfig1.animated) {
            Launcher.widgetRegistry.registerView(spinnerView2);
            // Only outside preview is this view also registered as a spinner.
            Launcher.widgetRegistry.registerSpinner(spinnerView2);
        }
        spinnerView.addView(spinnerView2);
        // The text circle joins the root only after its nested spinners are attached.
        relativeLayout2.addView(textCircleView);
        Context context2 = this.context;
        LauncherConfig config5 = pageConfig1;
        int i4 = config5.screenWidth;
        int i5 = config5.screenHeight;
        String str2 = config5.fontPath;
        RelativeLayout relativeLayout3 = this.rootLayout;
        // Each edge bar is 1/18 of screen width and 75% of screen height, centred vertically
        // against the left edge (rules 15 and 9).
        int i6 = i4 / 18;
        int i7 = (i5 * 75) / 100;
        EdgeBarView edgeBarView = new EdgeBarView(context2, i6, i7, str2, 0);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i6, i7);
        edgeBarView.setLayoutParams(layoutParams4);
        layoutParams4.addRule(15);
        layoutParams4.addRule(9);
        edgeBarView.setBackgroundColor(Color.TRANSPARENT);
        if (!pageConfig1.animated) {
            Launcher.widgetRegistry.registerView(edgeBarView);
        }
        relativeLayout3.addView(edgeBarView);
        Context context3 = this.context;
        LauncherConfig config6 = pageConfig1;
        int i8 = config6.screenWidth;
        int i9 = config6.screenHeight;
        String str3 = config6.fontPath;
        RelativeLayout relativeLayout4 = this.rootLayout;
        int i10 = i8 / 18;
        int i11 = (i9 * 75) / 100;
        // Mirrored bar on the right edge
        EdgeBarView edgeBarView2 = new EdgeBarView(context3, i10, i11, str3, 0);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(i10, i11);
        edgeBarView2.setLayoutParams(layoutParams5);
        layoutParams5.addRule(15);
        layoutParams5.addRule(11);
        // Mirrored about the Y axis and aligned right, so it faces the left bar.
        edgeBarView2.setRotationY(180.0f);
        edgeBarView2.setBackgroundColor(Color.TRANSPARENT);
        if (!pageConfig1.animated) {
            Launcher.widgetRegistry.registerView(edgeBarView2);
        }
        relativeLayout4.addView(edgeBarView2);
        int i12 = (screenHeight * 30) / 100;
        Context faceWidget = this.context;
        RelativeLayout relativeLayout5 = this.rootLayout;
        LauncherConfig config7 = pageConfig1;
        // The width is a third of screen width plus three cells and the height is 30% of screen
        // height. The widget is right-aligned (rule 11), then moved two cells left by the
        // pre-layout setX.
        RelativeLayout createIconWidget = WidgetFactory.createIconWidget(17, faceWidget, this.activity, (screenWidth / 3) + (cellWidth * 3), i12, str, typeface, config7.animated, listener);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams((screenWidth / 3) + (cellWidth * 3), i12);
        createIconWidget.setLayoutParams(layoutParams6);
        layoutParams6.addRule(11);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), str, createIconWidget);
        createIconWidget.setX(-((float) (cellWidth * 2)));
        if (!pageConfig1.animated) {
            Launcher.widgetRegistry.registerFaceWidget((FaceWidget) createIconWidget);
        }
        relativeLayout5.addView(createIconWidget);
        int i13 = i12 / 2;
        // It is 30% of screen height tall and half that plus a tenth wide: 576 px gives 345 × 576.
        // With no alignment rule it starts top-left and is moved two cells right.
        View batteryWidget = WidgetFactory.createBatteryWidget(17, i12 / 10 + i13, i12, this.context, pageConfig1.typeface, str, pageConfig1.animated);
        batteryWidget.setLayoutParams(new RelativeLayout.LayoutParams(i12 / 10 + i13, i12));
        batteryWidget.setX((float) (cellWidth * 2));
        batteryWidget.setBackgroundColor(Color.parseColor("#00" + str));
        Launcher.widgetRegistry.batteryWidget = (ViewListener) batteryWidget;
        this.rootLayout.addView(batteryWidget);
        RelativeLayout relativeLayout6 = this.rootLayout;
        LauncherConfig config8 = pageConfig1;
        // The calendar strip is three quarters of the width plus one cell, and 12% of the height
        // tall. It is centred, then moved down by 33% of screen height.
        int i14 = (config8.screenWidth * 3) / 4;
        int i15 = config8.cellWidth;
        int i16 = (config8.screenHeight * 12) / 100;
        Activity activity3 = this.activity;
        LauncherConfig config9 = pageConfig1;
        RelativeLayout createCalendarWidget2 = WidgetFactory.createCalendarWidget(17, i14 + i15, i16, activity3, this.context, config9.typeface, str, config9.animated);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(i14 + i15, i16);
        createCalendarWidget2.setLayoutParams(layoutParams7);
        layoutParams7.addRule(13);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), str, createCalendarWidget2);
        createCalendarWidget2.setY((pageConfig1.screenHeight * 33) / 100.0f);
        Launcher.widgetRegistry.calendarWidget = (CalendarWidget) createCalendarWidget2;
        relativeLayout6.addView(createCalendarWidget2);
        // A quarter-width square, centred horizontally, moved one cell right and 3% of screen
        // height down.
        int i17 = screenWidth / 4;
        RelativeLayout createIconWidget2 = WidgetFactory.createIconWidget(16, this.context, this.activity, i17, i17, pageConfig1.fontPath, pageConfig1.typeface, pageConfig1.animated, listener);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(i17, i17);
        createIconWidget2.setLayoutParams(layoutParams8);
        layoutParams8.addRule(14);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), str, createIconWidget2);
        createIconWidget2.setX((float) cellWidth);
        createIconWidget2.setY((pageConfig1.screenHeight * 3) / 100.0f);
        if (!pageConfig1.animated) {
            Launcher.widgetRegistry.registerFaceWidget((FaceWidget) createIconWidget2);
        }
        this.rootLayout.addView(createIconWidget2);
        RelativeLayout relativeLayout8 = this.rootLayout;
        LauncherConfig config10 = pageConfig1;
        // The clock is 20% of screen height wide and a third of that tall. It is centred, then
        // moved down 24% of screen height.
        int i18 = (config10.screenHeight * 20) / 100;
        int i19 = i18 / 3;
        Activity activity4 = this.activity;
        LauncherConfig config11 = pageConfig1;
        RelativeLayout createClockWidget = WidgetFactory.createClockWidget(12, i18, i19, activity4, this.context, config11.typeface, str, config11.animated);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(i18, i19);
        createClockWidget.setLayoutParams(layoutParams9);
        layoutParams9.addRule(13);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), str, createClockWidget);
        createClockWidget.setY((pageConfig1.screenHeight * 24) / 100.0f);
        Launcher.widgetRegistry.clockWidget = (ClockFace) createClockWidget;
        relativeLayout8.addView(createClockWidget);
        int i20 = screenWidth / 5;
        PageDotsView pageDotsView = new PageDotsView(pageConfig1.screenWidth / 2, pageConfig1.cellWidth * 2, this.context);
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(pageConfig1.screenWidth / 2, pageConfig1.cellWidth * 2);
        layoutParams10.addRule(12);
        layoutParams10.addRule(14);
        // Raised by 80% of (width/5 − width/20). A 1080 px width gives 216 − 54 = 162, so the
        // offset is −129.6 px.
        pageDotsView.setY(((-((float) (i20 - (screenWidth / 20)))) * 80.0f) / 100.0f);
        pageDotsView.setLayoutParams(layoutParams10);
        pageDotsView.setBackgroundColor(Color.parseColor("#00000000"));
        if (!pageConfig1.animated) {
            Launcher.widgetRegistry.registerView(pageDotsView);
        }
        this.rootLayout.addView(pageDotsView);
        // Use the cached app list if present, otherwise load it in the background
        List list = ThemeState.appList;
        // An empty cached list is treated like a missing one, so the background load runs.
        if (list == null || list.size() == 0) {
            new LoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addTitleBar(ThemeState.appList);
        }
        if (!pageConfig1.animated) {
            RelativeLayout relativeLayout10 = new RelativeLayout(appContext);
            PaintUtils.setDefaultParams(-2, -2, relativeLayout10);
            this.rootLayout.addView(relativeLayout10);
            LauncherConfig config12 = pageConfig1;
            // With "#" alone, a six-digit fontPath gives an opaque colour. The button sits lower
            // here, at 70% of screen height.
            LauncherUtils.addSettingsButton(relativeLayout10, this.context, config12.screenWidth / 5, config12.screenWidth / 8, 0, (config12.screenHeight * 70) / 100, "#" + pageConfig1.fontPath, 0);
        }
        return this.rootLayout;
    }
}
