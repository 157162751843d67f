package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.bar.BottomBarView;
import app.battery.ViewListener;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.icon.DialView;
import app.icon.SpinnerView;
import app.loader.PatternView;
import app.paint.PaintUtils;
import app.dial.model.StatusUpdater;
import app.spinner2.RotatingLoaderView;
import app.cyvaren.LabelView;
import app.ui.UiUtils;
import app.ui.click.ClickDispatcher;
import app.ui.dividers.PageDotsView;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.weather.FaceWidget;
import app.wheel.label.GridLinesView;
import app.widget3.CalendarWidget;

import java.util.List;

/**
 * Home page that builds one of three layouts into container. Each build replaces container and the
 * shared widget registry entries it sets.
 */
public final class HomePage extends BasePage {
    public RelativeLayout container;
    public final int variant;
    public final Context context;
    public final Activity activity;
    public final ThemePrefs callback;
    public LauncherConfig config;

    private RelativeLayout buildStyleOneLayout(RelativeLayout patternWidget) {
        // Animated mode uses a full-screen icon view and is the only branch that adds
        // patternWidget, which may be null. Otherwise the height is MATCH_PARENT (-1).
        if (config.animated) {
            container = UiUtils.createIconView(config.padding, context, config.screenWidth, config.screenHeight, config.fontPath, config.spacing);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight);
            container.setLayoutParams(layoutParams);
            container.setBackgroundColor(0);
            if (patternWidget != null) {
                container.addView(patternWidget);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, -1));
        }

        RelativeLayout iconsLayout, dialLayout;
        int totalWidth, totalHeight;
        String styleName = config.fontPath;
        iconsLayout = new RelativeLayout(context);
        // Square side taken from screen height: 1920 * 35 / 100 = 672. Multiplying before dividing
        // keeps integer precision.
        totalWidth = config.screenHeight * 35 / 100;
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(totalWidth, totalWidth);
        // 13 is RelativeLayout.CENTER_IN_PARENT; 14 below is CENTER_HORIZONTAL and 12 is
        // ALIGN_PARENT_BOTTOM.
        containerParams.addRule(13);
        iconsLayout.setLayoutParams(containerParams);
        // The "#00" prefix gives a fully transparent ARGB colour, so fontPath must hold exactly
        // six hex digits here; any other text makes Color.parseColor throw
        // IllegalArgumentException and the whole page build fails.
        iconsLayout.setBackgroundColor(Color.parseColor("#00" + styleName));

        DialView dialView = new DialView(totalWidth, totalWidth, 0, context, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(totalWidth, totalWidth);
        dialView.setLayoutParams(layoutParams);
        // The rule is added after setLayoutParams but still applies, because the view keeps this
        // same params object and RelativeLayout reads the rules at layout time.
        layoutParams.addRule(13, RelativeLayout.TRUE);
        dialView.setBackgroundColor(0);
        if (!config.animated) {
            // Views are registered for theming only in non-animated mode; animated builds stay out
            // of the registry.
            Launcher.widgetRegistry.addThemedView(dialView);
        }
        iconsLayout.addView(dialView);
        boolean android1 = callback.isAnimationEnabled();
        SpinnerView android2 = new SpinnerView(totalWidth, totalWidth, context, config.fontPath, config.animated, android1);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-1, -1);
        android2.setLayoutParams(layoutParams5);

        android2.setBackgroundColor(0);

        if (!config.animated) {
            Launcher.widgetRegistry.addThemedView(android2);
            Launcher.widgetRegistry.addAnimatedView(android2);
        }
        // The spinner is a child of the dial and fills it (-1, -1 = MATCH_PARENT), so it always
        // shares the dial's square bounds and is drawn on top of it.
        dialView.addView(android2);

        container.addView(iconsLayout);

        // For 1080x1920: width 918, height 274, and the calendar is moved down 576 px from its
        // centred spot.
        totalWidth = config.screenWidth * 85 / 100;
        totalHeight = config.screenHeight / 7;
        int heightOffset = config.screenHeight * 30 / 100;

        dialLayout = WidgetFactory.createCalendarWidget(38, totalWidth, totalHeight, activity, context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams1 = LayoutUtils.applySize(totalWidth, totalHeight, dialLayout);
        dialLayout.setY(heightOffset);
        layoutParams1.addRule(13, RelativeLayout.TRUE);
        dialLayout.setBackgroundColor(0);
        // The cast throws ClassCastException if the factory returns another type. Each build
        // method overwrites these registry fields, so the layout built last owns them.
        Launcher.widgetRegistry.calendarWidget = (CalendarWidget) dialLayout;
        container.addView(dialLayout);

        totalWidth = config.screenWidth / 3;
        totalHeight = config.screenHeight * 10 / 100;
        iconsLayout = WidgetFactory.createBatteryWidget(38, totalWidth, totalHeight, context, config.typeface, config.fontPath, config.animated);

        LayoutUtils.applySizeWithRule(totalWidth, totalHeight, iconsLayout, 14, 0);
        iconsLayout.setX(config.cellWidth);
        iconsLayout.setY(config.screenHeight * 20 / 100f);
        Launcher.widgetRegistry.batteryWidget = (ViewListener) iconsLayout;
        container.addView(iconsLayout);

        totalWidth = config.screenWidth * 70 / 100;
        totalHeight = config.screenHeight * 10 / 100;
        dialLayout = WidgetFactory.createClockWidget(38, totalWidth, totalHeight, activity, context, config.typeface, config.fontPath, config.animated);
        layoutParams1 = LayoutUtils.applySize(totalWidth, totalHeight, dialLayout);
        dialLayout.setY(config.screenHeight * 5 / 100f);
        // A negative X shifts the clock left by 5% of the width, e.g. -54 px on a 1080-wide
        // screen.
        dialLayout.setX(-config.screenWidth * 5 / 100f);
        layoutParams1.addRule(14, RelativeLayout.TRUE);
        dialLayout.setBackgroundColor(0);
        Launcher.widgetRegistry.clockWidget = (ClockFace) dialLayout;
        container.addView(dialLayout);

        // Apps button at the bottom
        int d = config.cellWidth;
        // Padding on each side of the apps icon is 1.5 cells, e.g. 120 px when cellWidth is 80.
        d = d * 3 / 2;
        iconsLayout = new RelativeLayout(context);
        // Java evaluates arguments left to right, so totalWidth is assigned screenWidth / 8 before
        // it is read as the height, giving a square box, e.g. 135x135 for a 1080-wide screen.
        layoutParams1 = new RelativeLayout.LayoutParams(totalWidth = config.screenWidth / 8, totalWidth);
        iconsLayout.setLayoutParams(layoutParams1);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ShapeMath.offsetY(-config.screenHeight, 30.0F, iconsLayout, 0);
        container.addView(iconsLayout);

        ImageView iv = new ImageView(context);
        layoutParams = new RelativeLayout.LayoutParams(totalWidth = config.screenWidth / 8, totalWidth);
        PaintUtils.setImageWithRule(layoutParams, 13, iv, layoutParams, R.drawable.apps);
        iv.setPadding(d, d, d, d);
        iconsLayout.addView(iv);

        View android = new BottomBarView(config.screenWidth / 2, config.cellWidth * 2, this.context);

        RelativeLayout.LayoutParams aendParams = new RelativeLayout.LayoutParams(config.screenWidth / 2, config.cellWidth * 2);
        aendParams.addRule(12, RelativeLayout.TRUE);
        aendParams.addRule(14, RelativeLayout.TRUE);
        aendParams.setMargins(0, 0, 0, 0);
        android.setY(0);
        android.setLayoutParams(aendParams);
        // Eight hex digits with alpha 00 give a fully transparent background.
        android.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(android);

        // Use the cached app list, or load it in the background
        List cachedAppList1 = ThemeState.appList;
        if (cachedAppList1 != null && cachedAppList1.size() != 0) {
            addCenterLayout(ThemeState.appList);
        } else {
            // The null must be cast so Java picks the LoadTask constructor tied to this layout;
            // the tag type, not its value, chooses which fill method runs. A null or empty cached
            // list both lead here, and THREAD_POOL_EXECUTOR lets the load run alongside other
            // AsyncTasks instead of queuing on the serial default.
            new LoadTask(this, (CenterLoadTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!config.animated) {
            iconsLayout = new RelativeLayout(context);
            // -2 is WRAP_CONTENT for both dimensions.
            PaintUtils.setSize(-2, -2, iconsLayout);
            container.addView(iconsLayout);
            totalWidth = config.screenWidth / 5;
            totalHeight = config.screenWidth / 10;
            int totalHeight2 = config.screenHeight * 48 / 100;
            // "#" + fontPath is parsed as a colour, so fontPath must be a valid hex colour string
            // here as well. For 1080x1920 the numbers passed are 216, 108, 864 and 921.
            LauncherUtils.drawGradients(iconsLayout, context, totalWidth, totalHeight, config.screenWidth - totalWidth, totalHeight2, ("#" + config.fontPath), 180);

            // The apps button gets a click handler only in non-animated mode; 26 and 27 select
            // different dispatch codes per style.
            iv.setOnClickListener(new ClickDispatcher(this, 26));
        }

        return container;
    }

    private RelativeLayout buildStyleTwoLayout(RelativeLayout patternWidget) {
        RelativeLayout iconsLayout;
        int totalWidth, totalHeight;
        if (config.animated) {
            container = UiUtils.createIconView(config.padding, context, config.screenWidth, config.screenHeight, config.fontPath, config.spacing);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight);
            container.setLayoutParams(layoutParams);
            container.setBackgroundColor(0);
            if (patternWidget != null) {
                container.addView(patternWidget);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, -1));
        }

        // Strip height is 1/20 of the screen width, e.g. 54 px on 1080.
        totalHeight = config.screenWidth / 20;
        PatternView patternView = new PatternView(context, config.screenWidth, totalHeight, config.fontPath, 4);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(config.screenWidth, totalHeight);
        patternView.setLayoutParams(layoutParams7);
        layoutParams7.addRule(RelativeLayout.CENTER_HORIZONTAL);
        patternView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetRegistry.addThemedView(patternView);
        }
        container.addView(patternView);
        // Same pattern mirrored at the bottom
        patternView = new PatternView(context, config.screenWidth, totalHeight, config.fontPath, 4);
        layoutParams7 = new RelativeLayout.LayoutParams(config.screenWidth, totalHeight);
        patternView.setLayoutParams(layoutParams7);
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams7.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Rotating 180 degrees about the X axis flips the pattern vertically, so the bottom strip
        // mirrors the top one.
        patternView.setRotationX(180.0F);
        patternView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetRegistry.addThemedView(patternView);
        }
        container.addView(patternView);
        int totalWidth2 = config.screenHeight * 35 / 100;
        PageDotsView pageDots = new PageDotsView(totalWidth2, totalWidth2, context, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(totalWidth2, totalWidth2);
        layoutParams.addRule(13);
        pageDots.setLayoutParams(layoutParams);
        pageDots.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetRegistry.addThemedView(pageDots);
        }

        boolean android1 = callback.isAnimationEnabled();
        // The first two arguments are the square's centre, e.g. 336 for a 672-px side.
        RotatingLoaderView android2 = new RotatingLoaderView(totalWidth2 / 2f, totalWidth2 / 2f, totalWidth2, totalWidth2, context, config.fontPath, config.animated, android1);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(totalWidth2, totalWidth2);
        layoutParams5.addRule(13, RelativeLayout.TRUE);
        android2.setLayoutParams(layoutParams5);
        android2.setBackgroundColor(0);

        pageDots.addView(android2);
        if (!config.animated) {
            Launcher.widgetRegistry.addThemedView(android2);
            Launcher.widgetRegistry.addAnimatedView(android2);
        }

        container.addView(pageDots);
        // Seven eighths of the width, e.g. 945 on 1080.
        totalWidth = config.screenWidth - config.screenWidth / 8;
        totalHeight = config.screenHeight * 15 / 100;

        iconsLayout = WidgetFactory.createCalendarWidget(4, totalWidth, totalHeight, activity, context, config.typeface, config.fontPath, config.animated);
        PaintUtils.setSizeWithRule(totalWidth, totalHeight, iconsLayout, 14);
        iconsLayout.setY(config.cellWidth * 4);
        iconsLayout.setBackgroundColor(0);
        Launcher.widgetRegistry.calendarWidget = (CalendarWidget) iconsLayout;
        container.addView(iconsLayout);

        totalWidth = config.screenWidth / 2 - config.cellWidth * 2;
        totalHeight = config.screenHeight * 8 / 100;
        iconsLayout = WidgetFactory.createClockWidget(4, totalWidth, totalHeight, activity, context, config.typeface, config.fontPath, config.animated);
        PaintUtils.setSizeWithRule(totalWidth, totalHeight, iconsLayout, 13);
        ShapeMath.offsetY(config.screenHeight * 24, 100.0F, iconsLayout, 0);
        Launcher.widgetRegistry.clockWidget = (ClockFace) iconsLayout;
        container.addView(iconsLayout);

        totalWidth = config.screenWidth - config.cellWidth * 2;
        // 12.5 forces double arithmetic before truncation: 1920 * 12.5 / 100 = 240.
        totalHeight = (int) (config.screenHeight * 12.5 / 100);
        totalWidth2 = config.screenHeight * 17 / 100;
        iconsLayout = WidgetFactory.createBatteryWidget(4, totalWidth, totalHeight, context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(totalWidth, totalHeight);
        iconsLayout.setLayoutParams(layoutParams9);
        iconsLayout.setBackgroundColor(0);
        layoutParams9.addRule(14);
        iconsLayout.setY(totalWidth2);
        iconsLayout.setX(config.cellWidth);
        Launcher.widgetRegistry.batteryWidget = (ViewListener) iconsLayout;
        container.addView(iconsLayout);

        // Apps button at the bottom
        int d = config.cellWidth;
        d = d * 3 / 2;
        iconsLayout = new RelativeLayout(context);
        layoutParams9 = new RelativeLayout.LayoutParams(totalWidth = config.screenWidth / 8, totalWidth);
        iconsLayout.setLayoutParams(layoutParams9);
        layoutParams9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams9.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ShapeMath.offsetY(-config.screenHeight, 30.0F, iconsLayout, 0);
        container.addView(iconsLayout);

        ImageView iv = new ImageView(context);
        layoutParams9 = new RelativeLayout.LayoutParams(totalWidth = config.screenWidth / 8, totalWidth);
        PaintUtils.setImageWithRule(layoutParams9, 13, iv, layoutParams9, R.drawable.apps);
        iv.setPadding(d, d, d, d);
        iconsLayout.addView(iv);

        View android = new BottomBarView(config.screenWidth / 2, config.cellWidth * 2, this.context);

        RelativeLayout.LayoutParams aendParams = new RelativeLayout.LayoutParams(config.screenWidth / 2, config.cellWidth * 2);
        aendParams.addRule(12, RelativeLayout.TRUE);
        aendParams.addRule(14, RelativeLayout.TRUE);
        aendParams.setMargins(0, 0, 0, 0);
        // Lifts the bar up by its own height (cellWidth * 2), unlike the first style, which leaves
        // it at Y 0.
        android.setY(-config.cellWidth * 2);

        android.setLayoutParams(aendParams);
        android.setBackgroundColor(Color.parseColor("#00000000"));

        container.addView(android);

        // Use the cached app list, or load it in the background
        List cachedAppList = ThemeState.appList;
        if (cachedAppList != null && cachedAppList.size() != 0) {
            addBottomEdgeItems(ThemeState.appList);
        } else {
            new LoadTask(this, (EdgeLoadTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!config.animated) {
            iconsLayout = new RelativeLayout(context);
            PaintUtils.setSize(-2, -2, iconsLayout);
            container.addView(iconsLayout);
            totalWidth = config.screenWidth / 6;
            totalHeight = config.screenWidth / 10;
            int totalHeight2 = config.screenHeight * 65 / 100;
            // "#99" sets alpha to 0x99 (153 of 255, about 60% opaque) over the six-digit fontPath
            // colour; a fontPath that is not six hex digits makes the colour parse fail.
            LauncherUtils.drawGradients(iconsLayout, context, totalWidth, totalHeight, 0, totalHeight2, "#99" + config.fontPath, 0);

            iv.setOnClickListener(new ClickDispatcher(this, 27));
        }

        return container;
    }


    private RelativeLayout buildStyleThreeLayout(RelativeLayout patternWidget) {
        RelativeLayout iconsContainer;
        if (config.animated) {
            container = UiUtils.createIconView(config.padding, context, config.screenWidth, config.screenHeight, config.fontPath, config.spacing);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight);
            container.setLayoutParams(layoutParams);
            container.setBackgroundColor(0);
            if (patternWidget != null) {
                container.addView(patternWidget);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, -1));
        }

        int totalWidth, totalHeight;

        totalWidth = config.screenHeight * 40 / 100;
        container.addView(createLabel(context, config.fontPath, totalWidth));

        int totalHeight2 = config.screenHeight / 6;
        // labelHeight comes from screenHeight and totalHeight2 and sizes the label view below.
        int labelHeight = ShapeMath.scaledSum(config.screenHeight, 8, 100, totalHeight2);


        // Mixed double arithmetic, truncated once. For screenHeight 1920: totalHeight2 = 320, 1920
        // * 4.2 / 100 = 80.64, so totalWidth = 400.
        totalWidth = (int) (totalHeight2 + config.screenHeight * 4.2 / 100);
        totalHeight = PaintUtils.percentPlus(config.screenHeight, 4, 100, totalHeight2);

        String text = config.fontPath;

        GridLinesView lw = new GridLinesView(context);
        lw.text = text;

        lw.width = totalWidth;

        lw.rowSpacing = totalHeight / 8;
        lw.strokeWidth = totalWidth / 40;
        // Fallback stroke width for a negative result of totalWidth / 40.
        if (lw.strokeWidth < 0) {
            lw.strokeWidth = 2;
        }
        lw.centerX = totalWidth / 2;
        lw.centerY = totalHeight / 2;
        lw.gap = 0;
        // gap is half the shorter side of the view; inset, radius and offset all scale from it.
        // With gap 200: inset 50, radius 250, offset 66.
        if (totalWidth < totalHeight) {
            lw.gap = lw.centerX;
        } else {
            lw.gap = lw.centerY;
        }
        lw.inset = lw.gap / 4;
        lw.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lw.paint.setStrokeWidth(lw.strokeWidth / 6);
        lw.paint.setStyle(Paint.Style.STROKE);
        lw.offset = lw.gap / 3;
        lw.path = new Path();
        lw.radius = lw.gap + lw.inset;
        lw.bounds = new RectF();

        int totalHeight4 = PaintUtils.percentPlus(config.screenHeight, 4, 100, totalHeight2);
        totalHeight = totalHeight4;
        // Recomputes the same size as the totalWidth and totalHeight used to configure lw above;
        // both must stay equal or the drawing and its layout box disagree.
        totalWidth = (int) (totalHeight2 + config.screenHeight * 4.2 / 100);
        RelativeLayout.LayoutParams lwlayoutParams2 = new RelativeLayout.LayoutParams(totalWidth, totalHeight);
        lw.setLayoutParams(lwlayoutParams2);
        lwlayoutParams2.addRule(13);
        lw.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetRegistry.addThemedView(lw);
        }
        container.addView(lw);


        LabelView labelView = new LabelView(context, activity, PaintUtils.percentPlus(config.screenHeight, 3, 100, totalHeight2), labelHeight, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(totalHeight2, labelHeight);
        labelView.setLayoutParams(layoutParams6);
        labelView.setY(labelHeight / 14);
        layoutParams6.addRule(13);
        labelView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetRegistry.addThemedView(labelView);
        }
        lw.addView(labelView);


        totalWidth = config.screenWidth * 87 / 100;
        totalHeight = config.screenHeight * 20 / 100;
        View statusWidget = WidgetFactory.createSmallWidget(40, totalWidth, totalHeight, context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(totalWidth, totalHeight);
        statusWidget.setLayoutParams(layoutParams);
        statusWidget.setBackgroundColor(0);
        layoutParams.addRule(14);
        statusWidget.setY(config.screenHeight * 2 / 100f);
        Launcher.widgetRegistry.statusWidget = (StatusUpdater) statusWidget;
        container.addView(statusWidget);

        totalWidth = config.screenWidth / 2 - config.cellWidth * 2;
        totalHeight = config.screenHeight * 5 / 100;
        iconsContainer = WidgetFactory.createClockWidget(40, totalWidth, totalHeight, activity, context, config.typeface, config.fontPath, config.animated);
        PaintUtils.setSizeWithRule(totalWidth, totalHeight, iconsContainer, 14);
        ShapeMath.offsetY(config.screenHeight * 3, 100.0F, iconsContainer, 0);
        Launcher.widgetRegistry.clockWidget = (ClockFace) iconsContainer;
        container.addView(iconsContainer);

        totalWidth = config.screenHeight * 25 / 100;
        totalHeight = totalWidth / 2;
        iconsContainer = WidgetFactory.createBatteryWidget(40, totalWidth, totalHeight, context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.applySizeWithRule(totalWidth, totalHeight, iconsContainer, 14, 0);
        iconsContainer.setY(config.screenHeight * 10 / 100f);
        Launcher.widgetRegistry.batteryWidget = (ViewListener) iconsContainer;
        container.addView(iconsContainer);

        totalWidth = config.screenHeight * 25 / 100;
        totalHeight = config.screenHeight / 2;

        View gridview = WidgetFactory.createIconWidget(40, context, activity, totalHeight, totalWidth, config.fontPath, config.typeface, config.animated, callback);
        // Width is totalHeight (screenHeight / 2) and height is totalWidth (25% of screenHeight),
        // matching the argument order passed to createIconWidget; for 1920 that is 960x480.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(totalHeight, totalWidth);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);

        gridview.setLayoutParams(layoutParams2);
        // Integer division here, unlike the float offsets elsewhere: 1920 * 2 / 100 = 38.
        gridview.setY(config.screenHeight * 2 / 100);
        gridview.setBackgroundColor(0);

        if (!config.animated) {
            Launcher.widgetRegistry.addFaceWidget((FaceWidget) gridview);
        }
        container.addView(gridview);

        // Use the cached app list, or load it in the background
        List o1 = ThemeState.appList;
        if (o1 != null && o1.size() != 0) {
            addCircularGrid(ThemeState.appList);
        } else {
            new LoadTask(this, (GridLoadTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!config.animated) {
            iconsContainer = new RelativeLayout(context);
            PaintUtils.setSize(-2, -2, iconsContainer);
            container.addView(iconsContainer);
            totalWidth = config.screenWidth / 5;
            totalHeight = config.screenWidth / 10;
            totalHeight2 = config.screenHeight * 70 / 100;
            LauncherUtils.drawGradients(iconsContainer, context, totalWidth, totalHeight, config.screenWidth - totalWidth, totalHeight2, ("#99" + config.fontPath), 180);
        }


        return container;
    }

    @Override
    public final void onStart() {}

    /**
     * Fixed item settings: full width and height, icon at 60%, label at 80%, white text, and
     * animation always off. The parameter order here is count, colors, mode.
     */
    public final IconConfig createItemConfig(int width, int height, int count, int[] colors, int mode) {
        IconConfig cfg = new IconConfig();
        cfg.width = width;
        cfg.height = height;
        cfg.cellWidth = config.cellWidth;
        cfg.widthPercent = 100;
        cfg.heightPercent = 100;
        cfg.iconPercent = 60;
        cfg.textSize = config.textSize;
        cfg.textColor = "FFFFFF";
        cfg.typeface = config.typeface;
        cfg.dialogAlpha = config.dialogAlpha;
        cfg.iconPackName = config.iconPackName;
        cfg.animated = false;
        cfg.count = count;
        cfg.mode = mode;
        cfg.labelPercent = 80;
        cfg.colors = colors;
        cfg.showLabels = true;
        cfg.showIcons = true;
        return cfg;
    }

    @Override
    public final void onStop() {}

    /**
     * Same settings as createItemConfig, but the parameter order is count, mode, colors. animated
     * is always false whatever config.animated holds.
     */
    public final IconConfig createItemConfigAlt(int width, int height, int count, int mode, int[] colors) {
        IconConfig cfg = new IconConfig();
        cfg.width = width;
        cfg.height = height;
        cfg.cellWidth = config.cellWidth;
        cfg.widthPercent = 100;
        cfg.heightPercent = 100;
        cfg.iconPercent = 60;
        cfg.textSize = config.textSize;
        cfg.textColor = "FFFFFF";
        cfg.typeface = config.typeface;
        cfg.dialogAlpha = config.dialogAlpha;
        cfg.iconPackName = config.iconPackName;
        boolean animated = config.animated;
        cfg.animated = false;
        cfg.count = count;
        cfg.mode = mode;
        cfg.labelPercent = 80;
        cfg.colors = colors;
        cfg.showLabels = true;
        cfg.showIcons = true;
        return cfg;
    }

    @Override
    public final int getIconResource() {


        // Maps variant to an int; variants 1, 5 and 11 share 27, variants 2, 3 and 13 share 28,
        // and any unlisted variant returns 18.
        switch (variant) {
            case 2: {
                return 28;
            }

            case 9: {
                return 22;
            }
            case 14: {
                return 24;
            }
            case 1: {

                return 27;
            }
            case 11: {

                return 27;
            }
            case 5: {

                return 27;
            }
            case 6: {

                return 34;
            }
            case 7: {

                return 36;
            }
            case 8: {

                return 37;
            }
            case 10: {

                return 31;
            }
            case 12: {

                return 35;
            }
            case 3: {

                return 28;
            }
            case 13: {

                return 28;
            }
            case 4: {

                return 38;
            }
            case 15: {

                return 10;
            }


            default: {
                return 18;
            }

        }
    }
}
