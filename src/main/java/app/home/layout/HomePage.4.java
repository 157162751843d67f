package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.battery.ViewListener;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.nornenix.CurvedLabelView;
import app.dial.model.StatusUpdater;
import app.gauge.StyledShapeView;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.cyvaren.LabelView;
import app.ui.UiUtils;
import app.ui.factory.WidgetFactory;
import app.ui.widget2.DashedGridView;
import app.ui.widget2.SpinnerView;
import app.ui.widget2.ZigzagView;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.widget3.CalendarWidget;

import java.util.List;

// UI page factory
public final class HomePage extends BasePage {
    public final Context context;
    public final Activity activity;
    /**
     * Both builders replace this container on each call and return it.
     */
    public RelativeLayout container;
    public LauncherConfig config;
    public final ThemePrefs callback;

    /* Build and return the first home layout variant */
    private RelativeLayout buildSimpleLayout(RelativeLayout topBar) {
        // Builds the first layout variant, with every widget sized as a percentage of the screen.
        // The top bar is attached only when config.animated is set; in static mode it is ignored.
        // The container field is replaced on each call.
        boolean isAnimated= config.animated;
        ViewGroup parent;
        if (isAnimated) {
            // Background canvas
            container = UiUtils.createIconView(
                    config.padding,
                    context,
                    config.screenWidth,
                    config.screenHeight,
                    config.fontPath,
                    config.spacing
            );

            // Match parent layout
            final RelativeLayout.LayoutParams containerParams =
                    new RelativeLayout.LayoutParams(
                            config.screenWidth,
                            config.screenHeight
                    );
            container.setLayoutParams(containerParams);
            container.setBackgroundColor(Color.TRANSPARENT);

            // Attach header if provided
            if (topBar != null) {
                container.addView(topBar);
            }
        } else {
            container = new RelativeLayout(context);
            int w = config.screenWidth;
            // -1 is MATCH_PARENT, so the static container is screen wide and fills its parent's
            // height instead of using a fixed screen height.
            int h = -1;
            container.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
        }
        parent=container;

        // Top border decoration
        final Context ctx = context;
        int width=config.screenWidth;
        int height=config.screenHeight;
        final String fontPath = config.fontPath;
        // Multiplying before dividing keeps integer precision. A 1920 px tall screen gives 11520 /
        // 100 = 115 px.
        int borderHeight = height * 6 / 100;
        final StyledShapeView topBorder = new StyledShapeView(ctx, width, borderHeight, fontPath, 1);

        // Position top border at screen top
        final RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(width, borderHeight);
        topBorder.setLayoutParams(topParams);
        topBorder.setBackgroundColor(Color.TRANSPARENT);
        boolean animated = config.animated;
        // Border views are registered as themed views only in the static layout.
        if (!animated) Launcher.widgetRegistry.registerThemedView(topBorder);
        parent.addView(topBorder);

        //bottom border
        StyledShapeView bottomBorder = new StyledShapeView(ctx, width, borderHeight, fontPath, 1);
        final RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(width, borderHeight);
        bottomBorder.setLayoutParams(bottomParams);
        // Adding the rule after setLayoutParams still works because the view holds this same
        // params object. The rule applies at the next layout pass.
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Flip bottom border vertically
        bottomBorder.setRotationX(180f);
        bottomBorder.setBackgroundColor(Color.TRANSPARENT);
        if (!animated) Launcher.widgetRegistry.registerThemedView(bottomBorder);
        parent.addView(bottomBorder);

        // Animated text label
        int labelHeight = config.screenHeight * 35 / 100;
        View animatedLabel = createLabel(context, config.fontPath, labelHeight);
        parent.addView(animatedLabel);

        // Status header
        int headerWidth = config.screenWidth;
        int headerHeight = config.screenHeight * 8 / 100;
        String statusFontPath = config.fontPath;

        View statusHeader = WidgetFactory.createSmallWidget(
                34,
                headerWidth,
                headerHeight,
                context,
                config.typeface,
                statusFontPath,
                config.animated
        );

        RelativeLayout.LayoutParams headerLp =
                LayoutUtils.createLayoutParams(
                        headerWidth,
                        headerHeight,
                        statusHeader
                );

        statusHeader.setY(config.screenHeight * 5 / 100f);
        headerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        statusHeader.setBackgroundColor(Color.TRANSPARENT);

        // Keep reference for live updates
        Launcher.widgetRegistry.statusView = (StatusUpdater) statusHeader;
        parent.addView(statusHeader);

        // Clock widget
        int clockWidth = config.screenWidth * 50 / 100;
        // A 1080 px wide screen gives a 540 by 135 px clock.
        int clockHeight = clockWidth / 4;
        Context ctx1 = context;
        Activity activity1 = activity;
        String clockFontPath = config.fontPath;

        RelativeLayout clockFace = WidgetFactory.createClockWidget(
                34,
                clockWidth,
                clockHeight,
                activity1,
                ctx1,
                config.typeface,
                clockFontPath,
                config.animated
        );

        RelativeLayout.LayoutParams clockLp =
                new RelativeLayout.LayoutParams(
                        clockWidth,
                        clockHeight
                );
        clockFace.setLayoutParams(clockLp);

        clockFace.setBackgroundColor(Color.TRANSPARENT);
        clockLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        clockFace.setY(config.screenHeight * 6 / 100f);

        // Register clock face for external animations or updates
        Launcher.widgetRegistry.clockView = (ClockFace) clockFace;
        container.addView(clockFace);

        // Battery indicator
        int batterySize = config.screenHeight * 16 / 100;
        // A 1920 px tall screen gives a 307 px battery, a 204 px inner size and a 499 px downward
        // offset.
        int batteryInnerSize = batterySize * 2 / 3;
        int batteryYOffset = config.screenHeight * 26 / 100;
        Context batteryContext = context;
        String batteryFontPath = config.fontPath;

        RelativeLayout viewBattery = WidgetFactory.createBatteryWidget(
                34,
                batterySize,
                batteryInnerSize,
                batteryContext,
                config.typeface,
                batteryFontPath,
                config.animated
        );

        LayoutUtils.applyRuleAndGravity(
                batterySize,
                batteryInnerSize,
                viewBattery,
                RelativeLayout.CENTER_IN_PARENT,
                0
        );

        // setY stores the value minus the view's current top as a translation. Before the first
        // layout that top is 0, so this 26% offset moves the battery down from its centred
        // position rather than to a fixed row.
        viewBattery.setY(batteryYOffset);
        container.addView(viewBattery);
        Launcher.widgetRegistry.batteryView = (ViewListener) viewBattery;

        //calender
        int calendarOuterSize = config.screenHeight * 38 / 100;
        // A 1920 px tall screen gives 729 and 182 px.
        int calendarInnerSize = calendarOuterSize / 4;
        ViewGroup calendarParent = container;
        String calendarFontPath = config.fontPath;
        Context calendarContext = context;

        RelativeLayout calendar = WidgetFactory.createCalendarWidget(
                34,
                calendarOuterSize,
                calendarInnerSize,
                activity,
                calendarContext,
                config.typeface,
                calendarFontPath,
                config.animated
        );
        PaintUtils.applyCenteredSize(
                calendarOuterSize,
                calendarInnerSize,
                calendar,
                RelativeLayout.CENTER_HORIZONTAL
        );

        ShapeMath.setLayoutYAndColor(
                config.screenHeight * 17,
                100f,
                calendar,
                Color.TRANSPARENT
        );
        Launcher.widgetRegistry.calendarView = (CalendarWidget) calendar;
        calendarParent.addView(calendar);

        // Slot views
        int width20=config.screenWidth;
        buildSlotViews(context, config.fontPath, width20);

        // Use the cached app list if present, otherwise load it in the background
        List cached = ThemeState.appList;
        // An empty cached list counts as missing and starts a fresh load.
        if (cached != null && cached.size() != 0) {
            addCircleItems(ThemeState.appList);
        } else {
            // THREAD_POOL_EXECUTOR runs the load alongside other AsyncTasks instead of queuing it
            // on the default serial executor.
            new LoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        // Settings input row
        if (!config.animated) {
            RelativeLayout settingsRoot = new RelativeLayout(context);
            // -2 is WRAP_CONTENT for both dimensions.
            PaintUtils.setWrapContentParams(-2, -2, settingsRoot);
            container.addView(settingsRoot);

            int buttonWidth = config.screenWidth / 5;
            int buttonHeight = config.screenWidth / 8;
            // Each term is floored separately. A 1920 px tall screen gives 480 + 76 = 556.
            int buttonY = (config.screenHeight / 4) + (config.screenHeight / 25);
            // Prefixing 99 gives an #AARRGGBB string with alpha 0x99 (153 of 255, about 60%
            // opacity) when config.fontPath holds six hex RGB digits.
            String accentColor = "#99" + config.fontPath;

            LauncherUtils.addSettingsButton(
                    settingsRoot,
                    context,
                    buttonWidth,
                    buttonHeight,
                    0,
                    buttonY,
                    accentColor,
                    0
            );
        }

        return container;
    }
    /**
     * Builds the second layout variant, with the clock nested in the top border, a dashed grid
     * holding a spinner and the battery, and a curved label in the bottom border. As in the first
     * variant, topBar is used only when config.animated is set. The locals i and j are reused for
     * unrelated sizes, and each section reassigns them before use.
     */
    private RelativeLayout buildAnimatedLayout(RelativeLayout topBar) {
        int width,height,i,j;
        boolean animated = config.animated;
        ViewGroup currentLayout;
        Context pageContext = context;
        if (animated) {
            // Background canvas
            container = UiUtils.createIconView(
                    config.padding,
                    pageContext,
                    config.screenWidth,
                    config.screenHeight,
                    config.fontPath,
                    config.spacing
            );

            // Match parent layout
            width= config.screenWidth;
            height=config.screenHeight;
            final RelativeLayout.LayoutParams containerParams =
                    new RelativeLayout.LayoutParams(
                            width,
                            height
                    );

            container.setLayoutParams(containerParams);
            container.setBackgroundColor(Color.TRANSPARENT);

            // Attach header if provided
            if (topBar != null) {
                container.addView(topBar);
            }
        } else {
            container = new RelativeLayout(pageContext);
            width= config.screenWidth;
            height=-1;
            container.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        }
        currentLayout=container;
        String fontPath;
        //top header
        pageContext = context;
        width=config.screenWidth;
        height=config.screenHeight;
        // i is the border height (6% of screen height) and is also used as the clock and curved
        // label height. j is a quarter of the screen width.
        i=height*6/100;
        fontPath=config.fontPath;
        final ZigzagView topBorderView = new ZigzagView(width, i,pageContext,fontPath);


        final RelativeLayout.LayoutParams topBorderParams =
                new RelativeLayout.LayoutParams(width, i);
        topBorderView.setLayoutParams(topBorderParams);

        topBorderView.setBackgroundColor(Color.TRANSPARENT);
        boolean animatedHeader = config.animated;
        if (!animatedHeader) Launcher.widgetRegistry.registerThemedView(topBorderView);
        currentLayout.addView(topBorderView);

        j=width/4;
        Typeface typeface1=config.typeface;
        animated=config.animated;
        final RelativeLayout statusView = WidgetFactory.createClockWidget(32, j, i,activity,pageContext,typeface1,fontPath,animated);
        final RelativeLayout.LayoutParams statusParams = LayoutUtils.createLayoutParams(j,i,statusView);
        ShapeMath.setLayoutYAndColor(-i, 10f, statusView,Color.TRANSPARENT);

        statusParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        Launcher.widgetRegistry.clockView = (ClockFace) statusView;
        topBorderView.addView(statusView);

        final ZigzagView bottomBorderView = new ZigzagView(width, i,pageContext,fontPath);

        final RelativeLayout.LayoutParams bottomBorderParams =
                new RelativeLayout.LayoutParams(width, i);
        bottomBorderView.setLayoutParams(bottomBorderParams);
        bottomBorderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBorderView.setRotationX(180f);

        bottomBorderView.setBackgroundColor(Color.TRANSPARENT);
        animated = config.animated;
        if (!animated) Launcher.widgetRegistry.registerThemedView(bottomBorderView);
        currentLayout.addView(bottomBorderView);

        //center label
        pageContext = context;
        Typeface typeface2 = config.typeface;
        boolean animated2 = config.animated;
        CurvedLabelView curvedLabelView = new CurvedLabelView(pageContext, j, i,typeface2,animated2,1);


        final RelativeLayout.LayoutParams labelParams =
                new RelativeLayout.LayoutParams(j,i);
        curvedLabelView.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        curvedLabelView.setBackgroundColor(Color.TRANSPARENT);
        // Integer division: a 115 px border gives a 9 px offset.
        curvedLabelView.setY(i/12);
        // The label sits inside the already flipped bottom border. This second flip around its own
        // centre cancels the parent's, so the text draws the right way up.
        curvedLabelView.setRotationX(180f); // flip downward

        animated = config.animated;
        if (!animated) Launcher.widgetRegistry.registerThemedView(curvedLabelView);
        bottomBorderView.addView(curvedLabelView);


        curvedLabelView.setOnClickListener(new SwitchView(this, 0));

        //center widget
        width=config.screenWidth;
        height=config.screenHeight;
        // j now holds the grid height, 45% of screen height. A 1920 px screen gives 864.
        j=height*45/100;
        fontPath=config.fontPath;

        DashedGridView gridView = new DashedGridView(pageContext);
        gridView.color = fontPath;
        // apply size-dependent metrics
        if (width != 0 || j != 0) {
            gridView.width = width;
            gridView.height = j;

            gridView.centerX = width / 2;
            gridView.centerY = j / 2;

            // For a 1080 by 864 px grid: step 172, offset 86, size 18, inset 9, and dashes of 36
            // on and 18 off with phase 0.8.
            gridView.step = j / 5;
            gridView.offset = gridView.step / 2;

            gridView.size = width / 60;
            gridView.inset = gridView.size / 2;

            gridView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gridView.path = new Path();

            gridView.dashEffect =
                    new DashPathEffect(
                            new float[]{gridView.size * 2, gridView.size},
                            0.8f
                    );

            gridView.paint.setPathEffect(gridView.dashEffect);
        }

        final RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(width, j);
        gridView.setLayoutParams(lp);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        gridView.setBackgroundColor(Color.TRANSPARENT);
        animated = config.animated;
        if (!animated) Launcher.widgetRegistry.registerThemedView(gridView);
        //spinner
        i = j * 27 / 100;
        pageContext = context;

        boolean spinAnimationEnabled = callback.isAnimationEnabled();
        String spinnerColor = fontPath;




        // RotateAnimation treats plain float pivots as absolute pixels. The pivot sits at the
        // view's centre only because the spinner is laid out i by i below.
        final int centerX = i / 2;
        final int centerY = i / 2;
        final SpinnerView spinner = new SpinnerView(pageContext);
        spinner.color = spinnerColor;

        // Spinning follows the callback's animation setting at build time, not config.animated.
        spinner.spinning = spinAnimationEnabled;
        // endless spin around the view's center
        spinner.spinAnimation = new RotateAnimation(
                0f,
                360f,
                centerX,
                centerY
        );
        spinner.spinAnimation.setInterpolator(new LinearInterpolator());
        spinner.spinAnimation.setRepeatCount(Animation.INFINITE);
        // The spinner makes one full turn every 30 seconds. Linear interpolation keeps the speed
        // constant, and INFINITE keeps it turning.
        spinner.spinAnimation.setDuration(30_000);

        if (spinner.spinning) {
            if (spinner.spinAnimation != null) {
                spinner.startAnimation(spinner.spinAnimation);
            }
        } else {
            spinner.clearAnimation();
        }


        if (i != 0 || i != 0) {
            spinner.centerX = centerX;
            spinner.centerY = centerY;
            spinner.radius = centerX;

            spinner.size = i / 35;
            spinner.inset = spinner.size / 2;

            spinner.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            spinner.bounds = new RectF();

            spinner.dashEffect =
                    new DashPathEffect(
                            new float[]{spinner.size * 4, spinner.size * 2},
                            1f
                    );

            spinner.paint.setPathEffect(spinner.dashEffect);
        }

        final RelativeLayout.LayoutParams sp =
                new RelativeLayout.LayoutParams(i, i);
        spinner.setLayoutParams(sp);
        sp.addRule(RelativeLayout.CENTER_IN_PARENT);

        spinner.setBackgroundColor(Color.TRANSPARENT);
        gridView.addView(spinner);

        // register spinner
        if (!config.animated) {
            Launcher.widgetRegistry.registerThemedView(spinner);
            // In the static layout the spinner is registered as both a themed and an animated
            // view.
            Launcher.widgetRegistry.registerAnimatedView(spinner);
        }


        //battery
        height=j;
        // The battery is a square, 36% of the grid height. A height of 864 gives 311 px, centred
        // inside the grid.
        int batteryHeight = height * 36 / 100;
        pageContext = context;
        typeface2=config.typeface;
        animated=config.animated;
        RelativeLayout view2 = WidgetFactory.createBatteryWidget(35,batteryHeight,batteryHeight,pageContext,typeface2,fontPath,animated);
        LayoutUtils.applyRuleAndGravity(batteryHeight,batteryHeight,view2, RelativeLayout.CENTER_IN_PARENT,0);
        gridView.addView(view2);
        Launcher.widgetRegistry.batteryView = (ViewListener) view2;


        currentLayout.addView(gridView);
        //calander
        height=config.screenHeight;
        fontPath=config.fontPath;

        // i and j now hold the calendar size, 35% of screen height and a third of that: 672 by 224
        // px on a 1920 px screen.
        i =height*35/100;
        j=i/3;
        pageContext=context;
        typeface2=config.typeface;
        animated=config.animated;
        RelativeLayout calendar = WidgetFactory.createCalendarWidget(
                35,
                i,
                j,
                activity,
                pageContext,
                typeface2,
                fontPath,
                animated
        );

        final RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(i, j);

        calendar.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        calendar.setY(height*14/100);
        calendar.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.calendarView = (CalendarWidget) calendar;

        currentLayout.addView(calendar);

        //top header2
        width=config.screenWidth;
        height=config.screenHeight;
        j=height*7/100;
        fontPath=config.fontPath;
        animated=config.animated;
        typeface2=config.typeface;
        View statusView2=WidgetFactory.createSmallWidget(34,width,j,context,typeface2,fontPath,animated);
        final RelativeLayout.LayoutParams statusParams2 = LayoutUtils.createLayoutParams(width,j,statusView2);

        statusView2.setY(config.screenHeight*3/100f);


        statusParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);

        statusView2.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.statusView = (StatusUpdater) statusView2;
        // This header is added after the grid and calendar, so it draws above them where they
        // overlap. Children of a RelativeLayout draw in the order they were added.
        currentLayout.addView(statusView2);

        //center label
        height=config.screenHeight;
        int labelWidth=height*22/100;
        pageContext = context;
        int labelHeight=labelWidth/2;
        int labelX=config.cellWidth*2;
        int labelY=height/20+(height/4);

        Activity activity2 = activity;

        fontPath=config.fontPath;
        animated=config.animated;
        LabelView labelView = new LabelView(pageContext, activity2, labelWidth, labelHeight,fontPath,animated);
        final RelativeLayout.LayoutParams labelParams2 =
                new RelativeLayout.LayoutParams(labelWidth,labelHeight);
        labelView.setLayoutParams(labelParams2);

        labelView.setBackgroundColor(Color.TRANSPARENT);
        labelParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 17 is Gravity.CENTER, which is CENTER_HORIZONTAL (1) ORed with CENTER_VERTICAL (16).
        labelView.setGravity(17);

        // As with setY, setX before layout becomes a translation, so labelX and labelY shift the
        // label away from the centre chosen by CENTER_IN_PARENT. On a 1920 px tall screen labelY
        // is 96 + 480 = 576.
        labelView.setX(labelX);
        labelView.setY(labelY);

        if (!config.animated) Launcher.widgetRegistry.registerThemedView(labelView);
        currentLayout.addView(labelView);


        pageContext = context;
        width=config.screenWidth;
        buildSlotViews(pageContext, config.fontPath, width);
        // Use the cached app list if present, otherwise load it in the background
        List apps = ThemeState.appList;
        if (apps != null && apps.size() != 0) {
            addGridItems(ThemeState.appList);
        } else {
            new LoadTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!config.animated) {
            RelativeLayout settingsRoot = new RelativeLayout(pageContext);
            PaintUtils.setWrapContentParams(-2, -2, settingsRoot);
            container.addView(settingsRoot);

            int buttonWidth = config.screenWidth / 5;
            int buttonHeight = config.screenWidth / 8;
            int buttonX = 0;
            // 73% of a 1920 px screen is 1401 px.
            int buttonY = (config.screenHeight * 73) / 100;
            String accentColor = "#99" + config.fontPath;

            LauncherUtils.addSettingsButton(
                    settingsRoot,
                    context,
                    buttonWidth,
                    buttonHeight,
                    buttonX,
                    buttonY,
                    accentColor,
                    0
            );
        }

        return container;
    }

}
