package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.util.BasePage;
import app.util.LauncherConfig;
import base.LauncherData;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.battery.ViewListener;
import app.widget3.CalendarWidget;
import app.ui.click.ClickDispatcher;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.clock.WidgetTouchListener;
import app.clockface.ClockFaceView;
import dial.DialView;
import app.ui.dividers.PageDotsView;
import app.gauge2.GaugeView;
import app.geometry.ShapeMath;
import app.cyvaren.LabelView;
import memory.MemoryWidget;
import app.gauge5.MetricView;
import app.ornament.OrnamentView;
import app.paint.PaintUtils;
import app.loader.PatternView;
import preview.PreviewBackgrounds;
import progress.BootProgressBar;
import app.gauge.StyledShapeView;
import app.ui.factory.WidgetFactory;

import java.util.List;

/**
 * Builds a launcher home page in the style chosen by styleIndex. accentSkin,
 * badgeSkin and cardSkin hold the settings of styles 9, 10 and the remaining one.
 */
public final class LauncherPanel extends BasePage {
    public static LauncherConfig accentSkin;
    public static LauncherConfig badgeSkin;
    public static LauncherConfig cardSkin;
    public RelativeLayout rootLayout;
    public final int styleIndex;
    public final Context appContext;
    public final Activity activity;
    public final ThemePrefs themePrefs;

    @Override
    public final RelativeLayout buildPage(RelativeLayout layout) {
        // context and pageContext both refer to the same appContext.
        Context context = this.appContext;
        switch (this.styleIndex) {
            case 0:
                return createStyle0Page(layout);
            case 1:
                return createStyle1Page(layout);
            case 2:
                return createStyle2Page(layout);
            case 3:
                return createStyle3Page(layout);
            case 4:
                return createStyle4Page(layout);
            case 5:
                return createStyle5Page(layout);
            case 6:
                return createStyle6Page(layout);
            case 7:
                return createStyle7Page(layout);
            case 8:
                return createStyle8Page(layout);
            case 9:
                {
                    Context pageContext = this.appContext;
                    // Animated mode builds the full screen background at screenWidth by
                    // screenHeight. Otherwise a plain layout of screenWidth by MATCH_PARENT (-1)
                    // is used. Setting the background colour to 0 makes the root transparent.
                    if (accentSkin.animated) {
                        this.rootLayout = PreviewBackgrounds.createBackground(accentSkin.backgroundOption, pageContext, accentSkin.screenWidth, accentSkin.screenHeight, accentSkin.themeColor, accentSkin.backgroundExtra);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(accentSkin.screenWidth, accentSkin.screenHeight));
                        this.rootLayout.setBackgroundColor(0);
                        if (layout != null) {
                            // The passed layout is added before anything else, and children draw
                            // in the order they are added, so it sits beneath every widget built
                            // below.
                            this.rootLayout.addView(layout);
                        }
                    } else {
                        this.rootLayout = new RelativeLayout(pageContext);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(accentSkin.screenWidth, -1));
                    }
                    int width = accentSkin.screenWidth;
                    // Multiplying before dividing keeps the integer result: 2000 * 7 / 100 = 140,
                    // while 2000 * (7 / 100) would be 0.
                    int edgeHeight = (accentSkin.screenHeight * 7) / 100;
                    String color = accentSkin.themeColor;
                    ViewGroup group = this.rootLayout;
                    StyledShapeView topEdge = new StyledShapeView(width, edgeHeight, context, color);
                    topEdge.setLayoutParams(new RelativeLayout.LayoutParams(width, edgeHeight));
                    topEdge.setBackgroundColor(0);
                    // Only non-animated pages register their decorations with widgetHost; views
                    // built for animated mode are never registered.
                    if (!accentSkin.animated) {
                        Launcher.widgetHost.addThemedView(topEdge);
                    }
                    group.addView(topEdge);
                    StyledShapeView bottomEdge = new StyledShapeView(width, edgeHeight, context, color);
                    RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(width, edgeHeight);
                    bottomEdge.setLayoutParams(bottomParams);
                    // ALIGN_PARENT_BOTTOM pins the second edge to the bottom, and rotationX 180
                    // flips the same shape upside down so the two edges mirror each other.
                    bottomParams.addRule(12);
                    bottomEdge.setRotationX(180.0f);
                    bottomEdge.setBackgroundColor(0);
                    if (!accentSkin.animated) {
                        Launcher.widgetHost.addThemedView(bottomEdge);
                    }
                    group.addView(bottomEdge);
                    // The calendar size comes from screen height, not width: 2000 gives 760 by
                    // 190.
                    int calendarWidth = (accentSkin.screenHeight * 38) / 100;
                    int calendarHeight = calendarWidth / 4;
                    RelativeLayout calendarView = WidgetFactory.createCalendarWidget(34, calendarWidth, calendarHeight, this.activity, this.appContext, accentSkin.fontPath, accentSkin.themeColor, accentSkin.animated);
                    PaintUtils.setLayoutSizeWithRule(calendarWidth, calendarHeight, calendarView, 13);
                    ShapeMath.setLayoutYAndColor(accentSkin.screenHeight * 32, 100.0f, calendarView, 0);
                    // These casts throw ClassCastException unless the factory returns that
                    // concrete type for the id passed, so change an id and its cast together. The
                    // widgetHost fields are assigned in animated mode too, so whichever page was
                    // built last owns them.
                    Launcher.widgetHost.calendarWidget = (CalendarWidget) calendarView;
                    this.rootLayout.addView(calendarView);
                    int batterySize = (accentSkin.screenHeight * 50) / 100;
                    RelativeLayout batteryView = WidgetFactory.createBatteryWidget(39, batterySize, batterySize, this.appContext, accentSkin.fontPath, accentSkin.themeColor, accentSkin.animated);
                    LayoutUtils.applySizeRuleAndColor(batterySize, batterySize, batteryView, 13, 0);
                    Launcher.widgetHost.batteryWidget = (ViewListener) batteryView;
                    this.rootLayout.addView(batteryView);
                    // At 2000 by 1080 the memory widget is 378 by 260. The progress bar below
                    // reuses that size and its 200 px offset.
                    int memoryHeight = (accentSkin.screenHeight * 13) / 100;
                    int memoryWidth = (accentSkin.screenWidth * 35) / 100;
                    RelativeLayout memoryView = WidgetFactory.createMemoryWidget(1, memoryWidth, memoryHeight, this.appContext, accentSkin.fontPath, accentSkin.themeColor, accentSkin.animated);
                    PaintUtils.setLayoutSizeWithRule(memoryWidth, memoryHeight, memoryView, 11);
                    ShapeMath.setLayoutYAndColor(accentSkin.screenHeight * 10, 100.0f, memoryView, 0);
                    Launcher.widgetHost.memoryWidget = (MemoryWidget) memoryView;
                    this.rootLayout.addView(memoryView);
                    RelativeLayout progressView = WidgetFactory.createProgressBar(1, memoryWidth, memoryHeight, this.appContext, accentSkin.fontPath, accentSkin.themeColor, accentSkin.animated);
                    PaintUtils.setLayoutSize(memoryWidth, memoryHeight, progressView);
                    progressView.setY((accentSkin.screenHeight * 10) / 100);
                    progressView.setBackgroundColor(0);
                    Launcher.widgetHost.progressBar = (BootProgressBar) progressView;
                    this.rootLayout.addView(progressView);
                    // At width 1080 the dial is 216 by 388. After the -90 rotation it covers about
                    // 388 across and 216 down on screen.
                    int dialWidth = accentSkin.screenWidth / 5;
                    int dialHeight = (dialWidth * 180) / 100;
                    RelativeLayout dialView = WidgetFactory.createDialView(39, this.appContext, this.activity, dialWidth, dialHeight, accentSkin.themeColor, accentSkin.fontPath, accentSkin.animated, this.themePrefs);
                    LayoutUtils.applySizeRuleAndColor(dialWidth, dialHeight, dialView, 13, 0);
                    dialView.setRotation(-90.0f);
                    // setY runs before the first layout pass, while the view's top is still 0, so
                    // the value acts as an offset from where the layout rules put the view, not as
                    // an absolute position. With screenHeight 2000 the dial moves 600 px up from
                    // its rule position. The -90 rotation turns about the view's centre, because
                    // no pivot is set.
                    dialView.setY((-accentSkin.screenHeight * 30) / 100.0f);
                    this.rootLayout.addView(dialView);
                    if (!accentSkin.animated) {
                        Launcher.widgetHost.addDialView((DialView) dialView);
                    }
                    // The clock is 918 by 160 at 1080 by 2000. Its y is cellWidth * 1.5, 60 at
                    // cellWidth 40; float division keeps the half pixel when cellWidth is odd.
                    int clockWidth = (accentSkin.screenWidth * 85) / 100;
                    int clockHeight = (accentSkin.screenHeight * 8) / 100;
                    RelativeLayout clockView = WidgetFactory.createClockFace(36, clockWidth, clockHeight, this.activity, this.appContext, accentSkin.fontPath, accentSkin.themeColor, accentSkin.animated);
                    RelativeLayout.LayoutParams clockParams = LayoutUtils.applySize(clockWidth, clockHeight, clockView);
                    clockView.setY((accentSkin.cellWidth * 3) / 2.0f);
                    // A rule added after setLayoutParams still takes effect. The view holds this
                    // same params object and has not been laid out yet.
                    clockParams.addRule(14);
                    clockView.setBackgroundColor(0);
                    Launcher.widgetHost.clockFace = (ClockFace) clockView;
                    this.rootLayout.addView(clockView);
                    // At cellWidth 40 the padding is 60 on each side of a 135 px icon (1080 / 8),
                    // which leaves 15 px for the drawable. Raising cellWidth shrinks the image.
                    int iconPadding = (accentSkin.cellWidth * 3) / 2;
                    RelativeLayout appsButton = new RelativeLayout(pageContext);
                    int buttonSize = accentSkin.screenWidth / 8;
                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                    appsButton.setLayoutParams(buttonParams);
                    // ALIGN_PARENT_BOTTOM plus CENTER_HORIZONTAL put the apps button at bottom
                    // centre.
                    buttonParams.addRule(12);
                    buttonParams.addRule(14);
                    ShapeMath.setLayoutYAndColor(-accentSkin.screenHeight, 30.0f, appsButton, 0);
                    this.rootLayout.addView(appsButton);
                    ImageView appsIcon = new ImageView(pageContext);
                    int iconSize = accentSkin.screenWidth / 8;
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    PaintUtils.applyIconParams(iconParams, 13, appsIcon, iconParams, com.lw.hitechthemer.launcher.R.drawable.apps);
                    appsIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                    appsButton.addView(appsIcon);
                    // The dots strip is half the screen wide and two cells tall. This style leaves
                    // it flush with the bottom, while styles 10 and default lift it by its own
                    // height.
                    View dotsView = new PageDotsView(accentSkin.screenWidth / 2, accentSkin.cellWidth * 2, context);
                    RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(accentSkin.screenWidth / 2, accentSkin.cellWidth * 2);
                    dotsParams.addRule(12);
                    dotsParams.addRule(14);
                    dotsParams.setMargins(0, 0, 0, 0);
                    dotsView.setY(0.0f);
                    dotsView.setLayoutParams(dotsParams);
                    // "#00000000" is fully transparent, the same as setBackgroundColor(0)
                    // elsewhere.
                    dotsView.setBackgroundColor(Color.parseColor("#00000000"));
                    this.rootLayout.addView(dotsView);
                    List apps = LauncherData.appList;
                    // A null list and an empty list both start the background load instead of
                    // populating now. THREAD_POOL_EXECUTOR lets the task run alongside other
                    // AsyncTasks instead of queueing behind them on the serial default executor.
                    if (apps != null && apps.size() != 0) {
                        populateStyle9(LauncherData.appList);
                    } else {
                        new AppsLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                    // The settings button and the apps click listener exist only in non-animated
                    // mode. In animated mode the apps icon gets no listener.
                    if (!accentSkin.animated) {
                        RelativeLayout settingsLayout = new RelativeLayout(pageContext);
                        PaintUtils.setLayoutSize(-2, -2, settingsLayout);
                        this.rootLayout.addView(settingsLayout);
                        int screenWidth = accentSkin.screenWidth;
                        int settingsWidth = screenWidth / 5;
                        // With screenWidth 1080 the settings width is 216 and the x argument is
                        // 1080 - 216 = 864. The y argument is 25% of height, 500 at 2000.
                        LauncherUtils.addSettingsButton(settingsLayout, this.appContext, settingsWidth, screenWidth / 10, screenWidth - settingsWidth, (accentSkin.screenHeight * 25) / 100, "#" + accentSkin.themeColor, 180);
                        appsIcon.setOnClickListener(new PanelClickListener(this, 0));
                    }
                    return this.rootLayout;
                }
            case 10:
                {
                    Context pageContext = this.appContext;
                    if (badgeSkin.animated) {
                        this.rootLayout = PreviewBackgrounds.createBackground(badgeSkin.backgroundOption, pageContext, badgeSkin.screenWidth, badgeSkin.screenHeight, badgeSkin.themeColor, badgeSkin.backgroundExtra);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(badgeSkin.screenWidth, badgeSkin.screenHeight));
                        this.rootLayout.setBackgroundColor(0);
                        if (layout != null) {
                            this.rootLayout.addView(layout);
                        }
                    } else {
                        this.rootLayout = new RelativeLayout(pageContext);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(badgeSkin.screenWidth, -1));
                    }
                    // Every corner uses the same pattern, 360 px square at width 1080. rotationY
                    // mirrors it left to right and rotationX top to bottom. Rule 11 pins a view
                    // right and rule 12 pins it bottom; a view with no rules sits top-left.
                    int cornerSize = badgeSkin.screenWidth / 3;
                    String color = badgeSkin.themeColor;
                    ViewGroup group = this.rootLayout;
                    PatternView topRight = new PatternView(this.appContext, cornerSize, cornerSize, color, 5);
                    RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    topRight.setLayoutParams(topRightParams);
                    topRight.setBackgroundColor(0);
                    topRightParams.addRule(11);
                    if (!badgeSkin.animated) {
                        Launcher.widgetHost.addThemedView(topRight);
                    }
                    group.addView(topRight);
                    PatternView bottomRight = new PatternView(this.appContext, cornerSize, cornerSize, color, 5);
                    RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    bottomRight.setLayoutParams(bottomRightParams);
                    bottomRight.setBackgroundColor(0);
                    bottomRight.setRotationX(180.0f);
                    bottomRightParams.addRule(11);
                    bottomRightParams.addRule(12);
                    if (!badgeSkin.animated) {
                        Launcher.widgetHost.addThemedView(bottomRight);
                    }
                    group.addView(bottomRight);
                    PatternView topLeft = new PatternView(this.appContext, cornerSize, cornerSize, color, 5);
                    topLeft.setLayoutParams(new RelativeLayout.LayoutParams(cornerSize, cornerSize));
                    topLeft.setRotationY(180.0f);
                    topLeft.setBackgroundColor(0);
                    if (!badgeSkin.animated) {
                        Launcher.widgetHost.addThemedView(topLeft);
                    }
                    group.addView(topLeft);
                    PatternView bottomLeft = new PatternView(this.appContext, cornerSize, cornerSize, color, 5);
                    RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    bottomLeft.setLayoutParams(bottomLeftParams);
                    bottomLeft.setRotationY(180.0f);
                    bottomLeft.setRotationX(180.0f);
                    bottomLeftParams.addRule(12);
                    bottomLeft.setBackgroundColor(0);
                    if (!badgeSkin.animated) {
                        Launcher.widgetHost.addThemedView(bottomLeft);
                    }
                    group.addView(bottomLeft);
                    // The bars are 60 by 700 at 1080 by 2000. CENTER_VERTICAL (15) centres them,
                    // rule 9 pins the left bar to the left edge, and rule 11 pins the right bar to
                    // the right edge. The right bar is mirrored with rotationY.
                    int barWidth = badgeSkin.screenWidth / 18;
                    int barHeight = (badgeSkin.screenHeight * 35) / 100;
                    String barColor = badgeSkin.themeColor;
                    ViewGroup barGroup = this.rootLayout;
                    PatternView leftBar = new PatternView(this.appContext, barWidth, barHeight, barColor, 6);
                    RelativeLayout.LayoutParams leftBarParams = new RelativeLayout.LayoutParams(barWidth, barHeight);
                    leftBar.setLayoutParams(leftBarParams);
                    leftBarParams.addRule(15);
                    leftBarParams.addRule(9);
                    leftBar.setBackgroundColor(0);
                    if (!badgeSkin.animated) {
                        Launcher.widgetHost.addThemedView(leftBar);
                    }
                    barGroup.addView(leftBar);
                    PatternView rightBar = new PatternView(this.appContext, barWidth, barHeight, barColor, 6);
                    RelativeLayout.LayoutParams rightBarParams = new RelativeLayout.LayoutParams(barWidth, barHeight);
                    rightBar.setLayoutParams(rightBarParams);
                    rightBarParams.addRule(15);
                    rightBarParams.addRule(11);
                    rightBar.setRotationY(180.0f);
                    rightBar.setBackgroundColor(0);
                    if (!badgeSkin.animated) {
                        Launcher.widgetHost.addThemedView(rightBar);
                    }
                    barGroup.addView(rightBar);
                    // Both clock sides come from screen height: 400 by 280 at height 2000.
                    int clockWidth = (badgeSkin.screenHeight * 20) / 100;
                    int clockHeight = (badgeSkin.screenHeight * 14) / 100;
                    RelativeLayout clockView = WidgetFactory.createClockFace(5, clockWidth, clockHeight, this.activity, this.appContext, badgeSkin.fontPath, badgeSkin.themeColor, badgeSkin.animated);
                    LayoutUtils.applySizeRuleAndColor(clockWidth, clockHeight, clockView, 14, 0);
                    Launcher.widgetHost.clockFace = (ClockFace) clockView;
                    this.rootLayout.addView(clockView);
                    // 1080 * 3 / 4 + 40 = 850 wide and 240 tall. The setY below moves it 1280 px
                    // down from its rule position.
                    int calendarWidth = (badgeSkin.screenWidth * 3) / 4 + badgeSkin.cellWidth;
                    int calendarHeight = (badgeSkin.screenHeight * 12) / 100;
                    String calendarColor = colorHex();
                    RelativeLayout calendarView = WidgetFactory.createCalendarWidget(5, calendarWidth, calendarHeight, this.activity, this.appContext, badgeSkin.fontPath, calendarColor, badgeSkin.animated);
                    LayoutUtils.applySizeRuleAndColor(calendarWidth, calendarHeight, calendarView, 14, 0);
                    calendarView.setY((badgeSkin.screenHeight * 64) / 100.0f);
                    Launcher.widgetHost.calendarWidget = (CalendarWidget) calendarView;
                    this.rootLayout.addView(calendarView);
                    // smallSize, 285 at height 2000, is shared by the battery, memory and metric
                    // widgets.
                    int smallSize = badgeSkin.screenHeight / 7;
                    RelativeLayout batteryView = WidgetFactory.createBatteryWidget(5, smallSize, smallSize, this.appContext, badgeSkin.fontPath, badgeSkin.themeColor, badgeSkin.animated);
                    PaintUtils.setLayoutSizeWithRule(smallSize, smallSize, batteryView, 14);
                    ShapeMath.setLayoutYAndColor(badgeSkin.screenHeight * 16, 100.0f, batteryView, 0);
                    Launcher.widgetHost.batteryWidget = (ViewListener) batteryView;
                    this.rootLayout.addView(batteryView);
                    String memoryColor = colorHex();
                    RelativeLayout memoryView = WidgetFactory.createMemoryWidget(4, smallSize, smallSize, this.appContext, badgeSkin.fontPath, memoryColor, badgeSkin.animated);
                    LayoutUtils.applySizeAndColor(smallSize, smallSize, memoryView, 0);
                    // The memory widget sits 80 px in from the left. The metric view uses
                    // setX(-80) with ALIGN_PARENT_RIGHT to sit 80 px in from the right at the same
                    // 40 px y, so the two mirror each other.
                    memoryView.setX(badgeSkin.cellWidth * 2);
                    memoryView.setY((badgeSkin.screenHeight * 2) / 100.0f);
                    Launcher.widgetHost.memoryWidget = (MemoryWidget) memoryView;
                    this.rootLayout.addView(memoryView);
                    View metricView = WidgetFactory.createMetricView(1, smallSize, smallSize, this.appContext, badgeSkin.fontPath, badgeSkin.themeColor, badgeSkin.animated);
                    RelativeLayout.LayoutParams metricParams = new RelativeLayout.LayoutParams(smallSize, smallSize);
                    metricView.setLayoutParams(metricParams);
                    metricView.setBackgroundColor(0);
                    metricView.setX(-badgeSkin.cellWidth * 2);
                    metricParams.addRule(11);
                    metricView.setY((badgeSkin.screenHeight * 2) / 100.0f);
                    Launcher.widgetHost.metricView = (MetricView) metricView;
                    this.rootLayout.addView(metricView);
                    // With screenHeight 2000 the face is 640 square: unit 16, centre 320, radius
                    // 320 * 190 / 100 - 16 = 592, both margins 112, tick length 64, text margin
                    // 80, stroke width 4.
                    int faceSize = (badgeSkin.screenHeight * 32) / 100;
                    Context faceContext = this.appContext;
                    String faceColor = badgeSkin.themeColor;
                    boolean faceAnimated = badgeSkin.animated;
                    ClockFaceView faceView = new ClockFaceView(faceContext);
                    faceView.color = faceColor;
                    // The face geometry and Paint are set only when faceSize is nonzero. faceSize
                    // is 0 when screenHeight is 3 or less; the face then keeps whatever its
                    // constructor gave it.
                    if (faceSize != 0 || faceSize != 0) {
                        int unit = faceSize / 40;
                        faceView.unit = unit;
                        int half = faceSize / 2;
                        faceView.centerX = half;
                        faceView.centerY = half;
                        faceView.radius = (half * 190) / 100 - unit;
                        faceView.outerMargin = faceView.innerMargin = unit * 7;
                        faceView.tickLength = unit * 4;
                        faceView.textMargin = unit * 5;
                        faceView.startAngle = 2.5f;
                        faceView.endAngle = 33.5f;
                        faceView.stepAngle = 10.0f;
                        faceView.arcBounds = new RectF();
                        faceView.path = new Path();
                        // Each array holds on/off dash lengths, 5 on and 5 off here and 10 on and
                        // 5 off below, each started at phase 1.
                        float[] dashIntervals = {5.0f, 5.0f};
                        faceView.shortDash = new DashPathEffect(dashIntervals, 1.0f);
                        faceView.longDash = new DashPathEffect(new float[]{10.0f, 5.0f}, 1.0f);
                        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                        Paint paint = faceView.paint = new Paint(1);
                        PaintUtils.applyColor(new StringBuilder("#"), faceView.color, paint);
                        faceView.paint.setStyle(Paint.Style.STROKE);
                        faceView.paint.setStrokeWidth(faceView.unit / 4.0f);
                    }
                    if (!faceAnimated) {
                        // The touch listener is attached only in non-animated mode.
                        faceView.setOnTouchListener(new WidgetTouchListener(faceView, faceContext, faceSize, faceSize, faceContext, 29));
                    }
                    RelativeLayout.LayoutParams faceParams = new RelativeLayout.LayoutParams(faceSize, faceSize);
                    faceView.setLayoutParams(faceParams);
                    faceParams.addRule(13);
                    faceView.setBackgroundColor(0);
                    if (!badgeSkin.animated) {
                        Launcher.widgetHost.addThemedView(faceView);
                    }
                    this.rootLayout.addView(faceView);
                    int iconPadding = (badgeSkin.cellWidth * 3) / 2;
                    RelativeLayout appsButton = new RelativeLayout(pageContext);
                    int buttonSize = badgeSkin.screenWidth / 8;
                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                    appsButton.setLayoutParams(buttonParams);
                    buttonParams.addRule(12);
                    buttonParams.addRule(14);
                    ShapeMath.setLayoutYAndColor(-badgeSkin.screenHeight, 30.0f, appsButton, 0);
                    this.rootLayout.addView(appsButton);
                    ImageView appsIcon = new ImageView(pageContext);
                    int iconSize = badgeSkin.screenWidth / 8;
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    PaintUtils.applyIconParams(iconParams, 13, appsIcon, iconParams, com.lw.hitechthemer.launcher.R.drawable.apps);
                    appsIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                    appsButton.addView(appsIcon);
                    View dotsView = new PageDotsView(badgeSkin.screenWidth / 2, badgeSkin.cellWidth * 2, context);
                    RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(badgeSkin.screenWidth / 2, badgeSkin.cellWidth * 2);
                    dotsParams.addRule(12);
                    dotsParams.addRule(14);
                    dotsParams.setMargins(0, 0, 0, 0);
                    dotsView.setY(-badgeSkin.cellWidth * 2);
                    dotsView.setLayoutParams(dotsParams);
                    dotsView.setBackgroundColor(Color.parseColor("#00000000"));
                    this.rootLayout.addView(dotsView);
                    List apps = LauncherData.appList;
                    if (apps != null && apps.size() != 0) {
                        populateStyle10(LauncherData.appList);
                    } else {
                        new AppsLoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                    if (!badgeSkin.animated) {
                        RelativeLayout settingsLayout = new RelativeLayout(pageContext);
                        PaintUtils.setLayoutSize(-2, -2, settingsLayout);
                        this.rootLayout.addView(settingsLayout);
                        int screenWidth = badgeSkin.screenWidth;
                        LauncherUtils.addSettingsButton(settingsLayout, this.appContext, screenWidth / 6, screenWidth / 10, 0, (badgeSkin.screenHeight * 24) / 100, "#".concat(colorHex()), 0);
                        appsIcon.setOnClickListener(new ClickDispatcher(this, 28));
                    }
                    return this.rootLayout;
                }
            default:
                {
                    Context pageContext = this.appContext;
                    if (cardSkin.animated) {
                        this.rootLayout = PreviewBackgrounds.createBackground(cardSkin.backgroundOption, pageContext, cardSkin.screenWidth, cardSkin.screenHeight, cardSkin.themeColor, cardSkin.backgroundExtra);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(cardSkin.screenWidth, cardSkin.screenHeight));
                        this.rootLayout.setBackgroundColor(0);
                        if (layout != null) {
                            this.rootLayout.addView(layout);
                        }
                    } else {
                        this.rootLayout = new RelativeLayout(pageContext);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(cardSkin.screenWidth, -1));
                    }
                    // The clock is 240 square at (80, 100) for cellWidth 40 and height 2000. The
                    // progress bar below uses the same size and y, and is pinned right with
                    // setX(-80), so it mirrors the clock.
                    int clockSize = (cardSkin.screenHeight * 12) / 100;
                    RelativeLayout clockView = WidgetFactory.createClockFace(6, clockSize, clockSize, this.activity, this.appContext, cardSkin.fontPath, cardSkin.themeColor, cardSkin.animated);
                    LayoutUtils.applySizeAndColor(clockSize, clockSize, clockView, 0);
                    clockView.setX(cardSkin.cellWidth * 2);
                    clockView.setY((cardSkin.screenHeight * 5) / 100.0f);
                    Launcher.widgetHost.clockFace = (ClockFace) clockView;
                    this.rootLayout.addView(clockView);
                    // The calendar is 648 by 240. Its y offset is cellWidth / 4 as a float, 10 at
                    // cellWidth 40.
                    int calendarWidth = (cardSkin.screenWidth * 60) / 100;
                    int calendarHeight = (cardSkin.screenHeight * 12) / 100;
                    RelativeLayout calendarView = WidgetFactory.createCalendarWidget(6, calendarWidth, calendarHeight, this.activity, this.appContext, cardSkin.fontPath, cardSkin.themeColor, cardSkin.animated);
                    LayoutUtils.applySizeRuleAndColor(calendarWidth, calendarHeight, calendarView, 14, 0);
                    calendarView.setY(cardSkin.cellWidth / 4.0f);
                    Launcher.widgetHost.calendarWidget = (CalendarWidget) calendarView;
                    this.rootLayout.addView(calendarView);
                    RelativeLayout progressView = WidgetFactory.createProgressBar(6, clockSize, clockSize, this.appContext, cardSkin.fontPath, cardSkin.themeColor, cardSkin.animated);
                    LayoutUtils.applySizeRuleAndColor(clockSize, clockSize, progressView, 11, 0);
                    progressView.setX(-cardSkin.cellWidth * 2);
                    progressView.setY((cardSkin.screenHeight * 5) / 100.0f);
                    Launcher.widgetHost.progressBar = (BootProgressBar) progressView;
                    this.rootLayout.addView(progressView);
                    // The battery is 756 by 300 at 1080 by 2000.
                    int batteryWidth = (cardSkin.screenWidth * 70) / 100;
                    int batteryHeight = (cardSkin.screenHeight * 15) / 100;
                    RelativeLayout batteryView = WidgetFactory.createBatteryWidget(6, batteryWidth, batteryHeight, this.appContext, cardSkin.fontPath, cardSkin.themeColor, cardSkin.animated);
                    PaintUtils.setLayoutSizeWithRule(batteryWidth, batteryHeight, batteryView, 14);
                    ShapeMath.setLayoutYAndColor(cardSkin.screenHeight * 17, 100.0f, batteryView, 0);
                    Launcher.widgetHost.batteryWidget = (ViewListener) batteryView;
                    this.rootLayout.addView(batteryView);
                    ViewGroup group = this.rootLayout;
                    // The label is 360 by 250, centred by rule 13 with gravity 17 (CENTER). It is
                    // then moved 560 px down from the centre.
                    int labelWidth = cardSkin.screenWidth / 3;
                    int labelHeight = cardSkin.screenHeight / 8;
                    int labelOffset = (cardSkin.screenHeight * 28) / 100;
                    LabelView labelView = new LabelView(this.appContext, this.activity, labelWidth, labelHeight, cardSkin.themeColor, cardSkin.animated);
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelWidth, labelHeight);
                    labelView.setLayoutParams(labelParams);
                    labelView.setBackgroundColor(0);
                    labelParams.addRule(13);
                    labelView.setGravity(17);
                    labelView.setY(labelOffset);
                    if (!cardSkin.animated) {
                        Launcher.widgetHost.addThemedView(labelView);
                    }
                    group.addView(labelView);
                    int cornerSize = cardSkin.screenWidth / 3;
                    String color = cardSkin.themeColor;
                    ViewGroup cornerGroup = this.rootLayout;
                    // The ornament corners use the same mirror scheme as the style 10 patterns.
                    OrnamentView topRight = new OrnamentView(this.appContext, cornerSize, cornerSize, color, 8);
                    RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    topRight.setLayoutParams(topRightParams);
                    topRight.setBackgroundColor(0);
                    topRightParams.addRule(11);
                    if (!cardSkin.animated) {
                        Launcher.widgetHost.addThemedView(topRight);
                    }
                    cornerGroup.addView(topRight);
                    OrnamentView topLeft = new OrnamentView(this.appContext, cornerSize, cornerSize, color, 8);
                    topLeft.setLayoutParams(new RelativeLayout.LayoutParams(cornerSize, cornerSize));
                    topLeft.setRotationY(180.0f);
                    topLeft.setBackgroundColor(0);
                    if (!cardSkin.animated) {
                        Launcher.widgetHost.addThemedView(topLeft);
                    }
                    cornerGroup.addView(topLeft);
                    OrnamentView bottomRight = new OrnamentView(this.appContext, cornerSize, cornerSize, color, 8);
                    RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    bottomRight.setLayoutParams(bottomRightParams);
                    bottomRight.setRotationX(180.0f);
                    bottomRight.setBackgroundColor(0);
                    bottomRightParams.addRule(11);
                    bottomRightParams.addRule(12);
                    if (!cardSkin.animated) {
                        Launcher.widgetHost.addThemedView(bottomRight);
                    }
                    cornerGroup.addView(bottomRight);
                    OrnamentView bottomLeft = new OrnamentView(this.appContext, cornerSize, cornerSize, color, 8);
                    RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    bottomLeft.setLayoutParams(bottomLeftParams);
                    bottomLeft.setRotationX(180.0f);
                    bottomLeft.setRotationY(180.0f);
                    bottomLeft.setBackgroundColor(0);
                    bottomLeftParams.addRule(12);
                    if (!cardSkin.animated) {
                        Launcher.widgetHost.addThemedView(bottomLeft);
                    }
                    cornerGroup.addView(bottomLeft);
                    int screenHeight = cardSkin.screenHeight;
                    // Each term is truncated on its own: 2000 / 2 - 2000 / 6 = 1000 - 333 = 667.
                    // The gauge is centred, then moved 60 px down (3% of height) from there.
                    int gaugeSize = screenHeight / 2 - screenHeight / 6;
                    GaugeView gaugeView = new GaugeView(gaugeSize, gaugeSize, this.appContext, cardSkin.themeColor, cardSkin.animated);
                    RelativeLayout.LayoutParams gaugeParams = new RelativeLayout.LayoutParams(gaugeSize, gaugeSize);
                    gaugeView.setLayoutParams(gaugeParams);
                    gaugeParams.addRule(13);
                    gaugeView.setY((cardSkin.screenHeight * 3) / 100.0f);
                    gaugeView.setBackgroundColor(0);
                    if (!cardSkin.animated) {
                        Launcher.widgetHost.addThemedView(gaugeView);
                    }
                    this.rootLayout.addView(gaugeView);
                    int iconPadding = (cardSkin.cellWidth * 3) / 2;
                    RelativeLayout appsButton = new RelativeLayout(pageContext);
                    int buttonSize = cardSkin.screenWidth / 8;
                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                    appsButton.setLayoutParams(buttonParams);
                    buttonParams.addRule(12);
                    buttonParams.addRule(14);
                    ShapeMath.setLayoutYAndColor(-cardSkin.screenHeight, 30.0f, appsButton, 0);
                    this.rootLayout.addView(appsButton);
                    ImageView appsIcon = new ImageView(pageContext);
                    int iconSize = cardSkin.screenWidth / 8;
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    PaintUtils.applyIconParams(iconParams, 13, appsIcon, iconParams, com.lw.hitechthemer.launcher.R.drawable.apps);
                    appsIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                    appsButton.addView(appsIcon);
                    View dotsView = new PageDotsView(cardSkin.screenWidth / 2, cardSkin.cellWidth * 2, context);
                    RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(cardSkin.screenWidth / 2, cardSkin.cellWidth * 2);
                    dotsParams.addRule(12);
                    dotsParams.addRule(14);
                    dotsParams.setMargins(0, 0, 0, 0);
                    dotsView.setY(-cardSkin.cellWidth * 2);
                    dotsView.setLayoutParams(dotsParams);
                    dotsView.setBackgroundColor(Color.parseColor("#00000000"));
                    this.rootLayout.addView(dotsView);
                    List apps = LauncherData.appList;
                    if (apps != null && apps.size() != 0) {
                        populateDefaultStyle(LauncherData.appList);
                    } else {
                        new AppsLoadTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                    if (!cardSkin.animated) {
                        RelativeLayout settingsLayout = new RelativeLayout(pageContext);
                        PaintUtils.setLayoutSize(-2, -2, settingsLayout);
                        this.rootLayout.addView(settingsLayout);
                        int screenWidth = cardSkin.screenWidth;
                        // themeColor is kept without a leading '#' throughout, so each use
                        // prepends one. If it holds six hex digits, "#99" yields an #AARRGGBB
                        // string with alpha 0x99 (153 of 255, about 60% opaque).
                        LauncherUtils.addSettingsButton(settingsLayout, this.appContext, screenWidth / 6, screenWidth / 10, 0, (cardSkin.screenHeight * 26) / 100, "#99" + cardSkin.themeColor, 0);
                        appsIcon.setOnClickListener(new ClickDispatcher(this, 29));
                    }
                    return this.rootLayout;
                }
        }
    }

}
