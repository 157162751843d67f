/*
 * Builds one of four home-screen page layouts inside a RelativeLayout, chosen by the type given to
 * the constructor. Types 0, 1 and 2 have their own branch, and any other value takes a fourth.
 * render creates root, sizes and places clock, date, battery, memory, panel, weather and
 * decorative views from that type's static LauncherConfig slot, and registers most of them in
 * Launcher.widgetState. It then places app icons from ThemeState.appList through the matching
 * add*Items method, or starts a LoadTask when that list is null or empty. applyConfig must fill
 * the slot before render runs.
 */
package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.ui.UiUtils;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.clock.WidgetTouchListener;
import app.battery.ViewListener;
import app.gauge4.RingGauge;
import app.gauge5.MetricView;
import app.ui.dividers.PageDotsView;
import app.dial.GaugeView;
import app.dial.ArcDialView;
import app.dial.ArcPathView;
import app.dial.model.StatusUpdater;
import app.widget3.CalendarWidget;
import app.weather.FaceWidget;
import app.core.registry.LocaleComparator;
import app.ui.click.ClickDispatcher;
import app.preview.PatternPreviewView;
import app.widget2.CurvedLabelView;
import app.widget2.ClockDialView;
import app.widget.dial.DialView;
import app.loader.SpinnerView;
import app.loader.SpinnerView2;
import app.widgets.spins.PatternView;
import app.icon.IconView;

import java.util.List;
import app.loader.TextCircleView;

/**
 * Each instance renders one layout. The four config slots are static, so instances of the same
 * type share one LauncherConfig, and each applyConfig call overwrites it for all of them.
 */
public final class NotesTabPage extends BasePage {
    /**
     * Config for type 0. applyConfig writes it, and buildZeroLayout, addZeroItems and
     * makeZeroItemConfig read it. It is static, so every instance shares it, and it stays null
     * until applyConfig runs for type 0.
     */
    public static LauncherConfig config0;
    /**
     * Config for type 1, read by the case 1 branch of render, addOneItems and makeOneItemConfig.
     */
    public static LauncherConfig config1;
    /**
     * Config for type 2, read by the case 2 branch of render, addTwoItems and makeTwoItemConfig.
     */
    public static LauncherConfig config2;
    /**
     * Config for type 3 and any other type value, read by the default branch of render,
     * addThreeItems and makeThreeItemConfig.
     */
    public static LauncherConfig config3;
    /**
     * Layout built by the latest render call, replaced on each call. The add*Items methods append
     * icon views to it, so they need render to have set it first.
     */
    public RelativeLayout root;
    /**
     * Selects the layout and every per-type constant. Values 0, 1 and 2 match their own switch
     * cases, and any other value falls to the default branch and config3.
     */
    public final int type;
    public final Context context;
    public final Activity activity;
    /**
     * Passed to the weather widgets and the icon views. The default layout also asks it whether
     * animation is enabled, for SpinnerView2.
     */
    public final ThemePrefs navigator;

    /**
     * Only stores its arguments; no view exists until render is called.
     */
    public NotesTabPage(int type, Activity activity, Context context, ThemePrefs navigator) {
        this.type = type;
        this.context = context;
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Builds the type 0 layout from config0. When animated is set, root is a full-screen effect
     * view that wraps rootLayout if one is given. Otherwise root is a plain RelativeLayout of
     * screen width and parent height, and rootLayout is not added. Widgets are first placed with
     * RelativeLayout rules and then shifted with setX and setY, which move a view after layout, so
     * each offset is relative to its rule position.
     */
    private RelativeLayout buildZeroLayout(RelativeLayout rootLayout) {
        if (config0.animated) {
            root = UiUtils.createEffectView(config0.padding, context, config0.screenWidth, config0.screenHeight, config0.fontPath, config0.spacing);
            root.setLayoutParams(new RelativeLayout.LayoutParams(config0.screenWidth, config0.screenHeight));
            root.setBackgroundColor(0);
            if (rootLayout != null) root.addView(rootLayout);
        } else {
            root = new RelativeLayout(context);
            root.setLayoutParams(new RelativeLayout.LayoutParams(config0.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        // 26 percent of the screen height, e.g. 1920 * 26 / 100f = 499.2. It is used negated to
        // lift the clock card and the battery ring above their rule positions.
        float dateY = (config0.screenHeight * 26) / 100f;

        // The clock card is a third of the width and half as tall: a 1080 px width gives 360 by
        // 180.
        int dateCardWidth = config0.screenWidth / 3;
        int dateCardHeight = dateCardWidth / 2;

        View d = WidgetFactory.createClockWidget(25, dateCardWidth, dateCardHeight, activity, context, config0.typeface, config0.fontPath, config0.animated);
        RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(dateCardWidth, dateCardHeight);
        d.setLayoutParams(dateParams);
        d.setBackgroundColor(0);
        dateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dateParams.addRule(RelativeLayout.CENTER_VERTICAL);


        // The rule position is right edge, vertically centred. This lifts it by dateY less half a
        // cell: with cellWidth 20, -499.2 + 10 = -489.2.
        d.setY(-dateY + config0.cellWidth / 2f);
        // Stores the clock in shared widget state. The cast requires createClockWidget to return a
        // ClockFace, and every later render of any type replaces this reference.
        Launcher.widgetState.clockFace = (ClockFace) d;
        root.addView(d);

        // The date card spans the full width and a sixth of the height (320 px at 1920). It sits
        // at top centre because setY(0) keeps its rule position.
        int calendarCardWidth = config0.screenWidth;
        int calendarCardHeight = config0.screenHeight / 6;

        View c = WidgetFactory.createDateWidget(25, calendarCardWidth, calendarCardHeight, activity, context, config0.typeface, config0.fontPath, config0.animated);
        RelativeLayout.LayoutParams calendarParams = new RelativeLayout.LayoutParams(calendarCardWidth, calendarCardHeight);
        c.setLayoutParams(calendarParams);
        calendarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        c.setY(0f);
        c.setBackgroundColor(0);
        Launcher.widgetState.calendarWidget = (CalendarWidget) c;
        root.addView(c);


        // Bottom strip a sixth of the height tall. As with every addLabeled and addFaceWidget call
        // in this class, it is registered only when the page is not animated.
        GaugeView wider = new GaugeView(config0.screenWidth, (config0.screenHeight) / 6, context, config0.fontPath, config0.animated);
        RelativeLayout.LayoutParams widerParams = new RelativeLayout.LayoutParams(config0.screenWidth, (config0.screenHeight) / 6);
        wider.setLayoutParams(widerParams);
        wider.setBackgroundColor(0);
        widerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (!config0.animated) Launcher.widgetState.addLabeled(wider);
        root.addView(wider);

        // Half the height less a sixtieth: 960 - 32 = 928 at 1920 px. The later lines recompute
        // the same value, so all three divideRemaining calls get the same viewSize.
        int viewSize = (config0.screenHeight / 2) - (config0.screenHeight / 60);

        int ringSize = ShapeMath.divideRemaining(config0.cellWidth, 6, viewSize, 2);


        // Battery ring, centred, then moved right by two cells. It is lifted by the same offset as
        // the clock card, so both share one vertical position.
        View ring = WidgetFactory.createBatteryWidget(25, ringSize, ringSize, context, config0.typeface, config0.fontPath, config0.animated);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        ring.setLayoutParams(ringParams);
        ring.setBackgroundColor(0);
        ringParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ring.setX(config0.cellWidth * 2);
        ring.setY(-dateY + config0.cellWidth / 2f);
        Launcher.widgetState.viewListener = (ViewListener) ring;
        root.addView(ring);

        viewSize = (config0.screenHeight / 2) - (config0.screenHeight / 60);

        // The memory and RAM rings pass 15 where the battery ring passes 6, so they get their own
        // size from divideRemaining.
        ringSize = ShapeMath.divideRemaining(config0.cellWidth, 15, viewSize, 2);


        View ram = WidgetFactory.createMemoryWidget(25, ringSize, ringSize, context, config0.typeface, config0.fontPath, config0.animated);
        RelativeLayout.LayoutParams ramParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        ramParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ram.setLayoutParams(ramParams);
        ram.setBackgroundColor(0);
        // Moved up two fifths of dateY and left by 38% of the width from centre. At 1080 by 1920
        // this gives Y = -199.68 and X = -410.4.
        ram.setY((-dateY * 2f) / 5f);
        ram.setX(-(config0.screenWidth * 38) / 100f);
        Launcher.widgetState.ringGauge = (RingGauge) ram;
        root.addView(ram);

        // Second ring from createRamWidget, the same size as the memory ring. ramParams is rebuilt
        // so this view gets its own LayoutParams object.
        View ramDuplicate = WidgetFactory.createRamWidget(25, ringSize, ringSize, context, config0.typeface, config0.fontPath, config0.animated);
        ramParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        ramDuplicate.setLayoutParams(ramParams);
        ramParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ramDuplicate.setBackgroundColor(0);

        // Y is -0.9 * dateY plus two cells, and X is -27% of the width plus two cells. With
        // cellWidth 20: -449.28 + 40 = -409.28, and -291.6 + 40 = -251.6.
        ramDuplicate.setY((-dateY * 9f) / 10f + config0.cellWidth * 2f);
        ramDuplicate.setX(-(config0.screenWidth * 27) / 100f + config0.cellWidth * 2f);
        Launcher.widgetState.metricView = (MetricView) ramDuplicate;
        root.addView(ramDuplicate);

        // Page dots half the width wide and two cells tall, placed bottom centre. They are then
        // lifted one cell and moved left a seventh of the width, about 154 px at 1080.
        View page = new PageDotsView(config0.screenWidth / 2, config0.cellWidth * 2, context);
        RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(config0.screenWidth / 2, config0.cellWidth * 2);
        pageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        pageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pageParams.setMargins(0, 0, 0, 0);
        page.setY(-config0.cellWidth);
        page.setX(-config0.screenWidth / 7f);
        page.setLayoutParams(pageParams);
        // Parsing eight zero digits gives a fully transparent color, the same as the
        // setBackgroundColor(0) calls elsewhere.
        page.setBackgroundColor(Color.parseColor("#" + "00000000"));
        root.addView(page);

        // ArcDialView size: the width is 45% of the height less a sixtieth, the height is 45% less
        // a tenth, and each loses six cells. At 1920 px with cellWidth 20 this is 832 - 120 = 712
        // by 672 - 120 = 552.
        int barrSize = (config0.screenHeight * 45) / 100 - (config0.screenHeight / 60);

        int minus = config0.cellWidth * 6;

        int circleSize = (config0.screenHeight * 45) / 100 - (config0.screenHeight / 10);

        ArcDialView circle = new ArcDialView(barrSize - minus, circleSize - minus, context, config0.fontPath, config0.animated);
        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(barrSize - minus, circleSize - minus);
        circle.setLayoutParams(circleParams);
        circleParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        circle.setBackgroundColor(0);
        if (!config0.animated) Launcher.widgetState.addLabeled(circle);
        root.addView(circle);

        viewSize = (config0.screenHeight / 2) - (config0.screenHeight / 60);

        // Reuses the battery ring's width formula. The height is half the height less a tenth and
        // nine cells: 960 - 192 - 180 = 588 at 1920.
        int circleWidth = ShapeMath.divideRemaining(config0.cellWidth, 6, viewSize, 2);
        circleSize = (config0.screenHeight / 2) - (config0.screenHeight / 10) - (config0.cellWidth * 9);
        ArcPathView circle2 = new ArcPathView(circleWidth, circleSize, context, config0.fontPath, config0.animated);
        RelativeLayout.LayoutParams circleParams2 = new RelativeLayout.LayoutParams(circleWidth, circleSize);
        circle2.setLayoutParams(circleParams2);
        circleParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        circleParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        circle2.setBackgroundColor(0);
        if (!config0.animated) Launcher.widgetState.addLabeled(circle2);
        root.addView(circle2);

        // Weather strip 72% of the width by two fifths of a sixth of the height, placed bottom
        // right. At 1080 by 1920 it is 777 by 128, since integer division drops the .6 of 777.6.
        int smallerCount = (config0.screenWidth * 72) / 100;
        int smallerCounth = ((config0.screenHeight / 6) * 2) / 5;
        View icon = WidgetFactory.createWeatherWidget(25, context, activity, smallerCount, smallerCounth, config0.fontPath, config0.typeface, config0.animated, navigator);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(smallerCount, smallerCounth);
        icon.setLayoutParams(iconParams);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        icon.setBackgroundColor(0);
        if (!config0.animated) Launcher.widgetState.addFaceWidget((FaceWidget) icon);
        root.addView(icon);

        // Tall narrow panel, an eighth of the width by 33% of the height. It is right-aligned,
        // vertically centred, pulled in one and a half cells, and stored as the StatusUpdater.
        View headerIcon = WidgetFactory.createPanelWidget(25, config0.screenWidth / 8, (config0.screenHeight * 33) / 100,
                context, config0.typeface, config0.fontPath, config0.animated);
        RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(config0.screenWidth / 8, (config0.screenHeight * 33) / 100);
        headerIcon.setLayoutParams(smallParams);
        smallParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headerIcon.setX(-(config0.cellWidth * 3) / 2f);
        smallParams.addRule(RelativeLayout.CENTER_VERTICAL);
        headerIcon.setBackgroundColor(0);
        Launcher.widgetState.statusUpdater = (StatusUpdater) headerIcon;
        root.addView(headerIcon);

        // addZeroItems reads pr.get(0) through pr.get(6), so a non-empty list with fewer than
        // seven apps throws IndexOutOfBoundsException.
        List<AppInfo> apps = ThemeState.appList;
        // load the app list when it is empty, otherwise place its icons right away
        if (apps == null || apps.size() == 0) {
            // Type 0 passes code 36, and the other layouts pass 37, 38 and 39. The task goes to
            // the shared thread pool, so render returns without waiting for it.
            new LoadTask(this, 36).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR
            );
        } else {
            addZeroItems(ThemeState.appList);
        }

        // Only non-animated pages get this wrap-content container and what
        // LauncherUtils.addDialView puts in it. Type 0 passes 60% of the height where types 1 and
        // 2 pass 22% and 20%.
        if (!config0.animated) {
            RelativeLayout testSettingsBv = new RelativeLayout(context);
            PaintUtils.applyLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, testSettingsBv);
            root.addView(testSettingsBv);

            LauncherUtils.addDialView(testSettingsBv, context, config0.screenWidth / 6, config0.screenWidth / 8,
                    0, (config0.screenHeight * 60) / 100, "#99" + config0.fontPath, 0);
        }

        return root;
    }

    /**
     * This and the other lifecycle callbacks with empty bodies leave the built views untouched on
     * visibility, paging, key and scroll events.
     */
    @Override
    public final void onHide() {
    }

    public final void onPageSelected() {
    }

    /**
     * Constant per type: 0 and 2 both return 27, and type 1 returns 2, the same shape
     * makeOneItemConfig hard-codes.
     */
    @Override
    public final int getIconShape() {

        switch (type) {
            case 0:
                return 27;
            case 1:
                return 2;
            case 2:
                return 27;
            default:
                return 15;
        }
    }

    /**
     * Six hex digits with no leading '#'. The default branch covers type 3 and any other value.
     */
    @Override
    public final String getAccentColor() {
        switch (type) {
            case 0:
                return "0BD318";
            case 1:
                return "EF4DB6";
            case 2:
                return "01FDD7";
            default:
                return "00FF00";
        }
    }

    public final void onPageScrolled() {
    }

    /**
     * Constant per type, 25 to 30. Like the other getters, it falls back to the default branch for
     * any type other than 0, 1 and 2.
     */
    @Override
    public final int getThemeNumber() {
        switch (type) {
            case 0:
                return 25;
            case 1:
                return 26;
            case 2:
                return 27;
            default:
                return 30;
        }
    }

    public final void onPageReset() {
    }

    @Override
    public final void onPause() {
    }

    /**
     * Constant per type, selected by the same switch pattern as the other getters.
     */
    @Override
    public final int getWallpaperType() {
        switch (type) {
            case 0:
                return 13;
            case 1:
                return 5;
            case 2:
                return 39;
            default:
                return 1;
        }
    }

    /**
     * True for every type, as are hasNotesPage, hasQuotesPage and canRefresh.
     */
    @Override
    public final boolean hasMusicPage() {
        return true;
    }

    /**
     * Closes the add-notes dialog when the pager shows its first page. It picks the config slot
     * for the type. Only when viewPager exists, is on item 0 and the dialog is visible does it
     * hide the dialog. It then shows the notes list if ThemeState.listeners is non-empty, or the
     * start button otherwise. The null check comes first, so getCurrentItem never runs on a null
     * pager. wallpaperSettings must be non-null whenever viewPager is.
     */
    @Override
    public final void handleBackPress() {
        LauncherConfig config;
        switch (type) {
            case 0:
                config = config0;
                break;
            case 1:
                config = config1;
                break;
            case 2:
                config = config2;
                break;
            default:
                config = config3;
                break;
        }
        if (config.viewPager != null && config.viewPager.getCurrentItem() == 0 && config.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
            config.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
            if (ThemeState.listeners.size() > 0) config.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
            else config.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the same steps as handleBackPress, so a home press also closes the notes dialog and
     * restores the notes list or start button.
     */
    @Override
    public final void handleHomePress() {
        LauncherConfig config;
        switch (type) {
            case 0:
                config = config0;
                break;
            case 1:
                config = config1;
                break;
            case 2:
                config = config2;
                break;
            default:
                config = config3;
                break;
        }
        if (config.viewPager != null && config.viewPager.getCurrentItem() == 0 && config.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
            config.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
            if (ThemeState.listeners.size() > 0) config.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
            else config.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Stores config in the static slot for this instance's type and does nothing else. It must run
     * before render, the add*Items methods and the make*ItemConfig builders, which all read that
     * slot.
     */
    @Override
    public final void applyConfig(LauncherConfig config) {
        switch (type) {
            case 0:
                config0 = config;
                return;
            case 1:
                config1 = config;
                return;
            case 2:
                config2 = config;
                return;
            default:
                config3 = config;
                return;
        }
    }

    /**
     * Places seven type 0 icons in two rows: three at y = -H/13, then four at y = -H/6 -
     * cellWidth. Each icon's x, held in distanceY, is k gaps plus k - 1 icon sizes, so neighbours
     * are distance + size apart. The upper row starts at the second slot. Needs root from render
     * and at least seven list entries.
     */
    public final void addZeroItems(List<AppInfo> pr) {
        int size, size2, y, distanceY, alpha;
        int[] cols;
        // Gap between icons, 9% of the width: 97 at 1080 px after truncating 97.2.
        int distance = (config0.screenWidth * 9) / 100;
        View ap = null;
        IconConfig build;
        alpha = config0.dialogAlpha;
        // The same one-element array object is stored in every IconConfig built here.
        cols = new int[]{12};
        size = ShapeMath.divideRemaining(distance, 5, config0.screenWidth, 4);
        size2 = size;
        // Multiplying by 100 and dividing by 100 leaves size2 equal to size for ordinary pixel
        // sizes, so icons stay square.
        size2 = (size2 * 100) / 100;
        // Upper-row lift: 1920 / 13 = 147, so y = -147.
        y = -(config0.screenHeight / 13);
        // The first upper-row x is two gaps plus one icon: with distance 97 and size s, 194 + s.
        distanceY = (distance * 2) + size;

        // alpha, taken from config0.dialogAlpha, becomes the icon shape.
        build = makeZeroItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr.get(0),
                build,
                build.shape,
                navigator,
                config0.animated
        );

        // Each next slot adds one gap and one icon: 3 * distance + 2 * size.
        root.addView(ap);    distanceY = (distance * 3) + size * 2;

        build = makeZeroItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr.get(1),
                build,
                build.shape,
                navigator,
                config0.animated
        );

        root.addView(ap);

        distanceY = (distance * 4) + size * 3;

        build = makeZeroItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr.get(2),
                build,
                build.shape,
                navigator,
                config0.animated
        );

        root.addView(ap);
        // The lower row restarts one gap from the left and is lifted a sixth of the height plus a
        // cell: -320 - 20 = -340 at 1920 px with cellWidth 20.
        distanceY = distance;
        y = -(config0.screenHeight / 6) - config0.cellWidth;

        build = makeZeroItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr.get(3),
                build,
                build.shape,
                navigator,
                config0.animated
        );

        root.addView(ap);    distanceY = (distance * 2) + size;

        build = makeZeroItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr.get(4),
                build,
                build.shape,
                navigator,
                config0.animated
        );

        root.addView(ap);

        distanceY = (distance * 3) + size * 2;

        build = makeZeroItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr.get(5),
                build,
                build.shape,
                navigator,
                config0.animated
        );

        root.addView(ap);

        distanceY = (distance * 4) + size * 3;

        build = makeZeroItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr.get(6),
                build,
                build.shape,
                navigator,
                config0.animated
        );

        root.addView(ap);


    }

    /**
     * Type 1 version: seven icons from config1 with shape fixed at 2 by makeOneItemConfig. The
     * three upper-row x values come from their own formulas, the second and third through
     * ShapeMath.intSubtractScaled and PaintUtils.scaleAndAdd. The lower row repeats addZeroItems'
     * four slots. Needs at least seven entries.
     */
    public final void addOneItems(List<AppInfo> pr1) {
        int size, size2, y, distanceY;
        int[] cols;
        int distance = (config1.screenWidth * 9) / 100;
        View ap = null;
        IconConfig build;
        cols = new int[]{12};
        size = ShapeMath.divideRemaining(distance, 5, config1.screenWidth, 4);
        size2 = size;
        size2 = (size2 * 100) / 100;
        y = -(config1.screenHeight / 13);

        // The first x is three quarters of an icon plus one gap: size 160 and distance 97 give 120
        // + 97 = 217.
        build = makeOneItemConfig(size, size2, (size * 3) / 4 + distance, y, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr1.get(0),
                build,
                build.shape,
                navigator,
                config1.animated
        );

        // This distanceY only feeds intSubtractScaled for the second icon; the third icon's x is
        // computed without it.
        root.addView(ap);    distanceY = (distance * 3) + ((size * 3) / 2);

        build = makeOneItemConfig(size, size2, ShapeMath.intSubtractScaled(config1.cellWidth, 4, 3, distanceY), y, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr1.get(1),
                build,
                build.shape,
                navigator,
                config1.animated
        );

        root.addView(ap);

        build = makeOneItemConfig(size, size2, PaintUtils.scaleAndAdd(size, 5, 2, distance * 4) - config1.cellWidth, y, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr1.get(2),
                build,
                build.shape,
                navigator,
                config1.animated
        );

        root.addView(ap);
        // Lower row: the same slots and lift formula as type 0, read from config1.
        distanceY = distance;
        y = -(config1.screenHeight / 6) - config1.cellWidth;

        build = makeOneItemConfig(size, size2, distanceY, y, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr1.get(3),
                build,
                build.shape,
                navigator,
                config1.animated
        );

        root.addView(ap);    distanceY = (distance * 2) + size;

        build = makeOneItemConfig(size, size2, distanceY, y, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr1.get(4),
                build,
                build.shape,
                navigator,
                config1.animated
        );

        root.addView(ap);

        distanceY = (distance * 3) + size * 2;

        build = makeOneItemConfig(size, size2, distanceY, y, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr1.get(5),
                build,
                build.shape,
                navigator,
                config1.animated
        );

        root.addView(ap);

        distanceY = (distance * 4) + size * 3;

        build = makeOneItemConfig(size, size2, distanceY, y, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr1.get(6),
                build,
                build.shape,
                navigator,
                config1.animated
        );

        root.addView(ap);


    }

    /**
     * Places eight type 2 icons in two rows of four, at x = d, 2d + s, 3d + 2s and 4d + 3s. In
     * each row the last two icons are lifted less than the first two, so each row steps down to
     * the right. Needs at least eight list entries.
     */
    public final void addTwoItems(List<AppInfo> pr2) {
        int size, size2, y, distanceY, alpha;
        int[] cols;
        int distance = (config2.screenWidth * 9) / 100;
        View ap = null;
        IconConfig build;
        alpha = config2.dialogAlpha;
        cols = new int[]{12};
        size = ShapeMath.divideRemaining(distance, 5, config2.screenWidth, 4);
        size2 = size;
        size2 = (size2 * 100) / 100;
        y = -(config2.screenHeight / 13);
        // Unlike type 0, the upper row starts at the first slot and has four icons.
        distanceY = (distance);

        build = makeTwoItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr2.get(0),
                build,
                build.shape,
                navigator,
                config2.animated
        );

        root.addView(ap);    distanceY = (distance * 2) + size;

        build = makeTwoItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr2.get(1),
                build,
                build.shape,
                navigator,
                config2.animated
        );

        root.addView(ap);

        distanceY = (distance * 3) + size * 2;

        // Halving y lifts these two icons half as far; -147 / 2 truncates toward zero to -73.
        build = makeTwoItemConfig(size, size2, distanceY, y / 2, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr2.get(2),
                build,
                build.shape,
                navigator,
                config2.animated
        );

        root.addView(ap);
        distanceY = (distance * 4) + size * 3;

        build = makeTwoItemConfig(size, size2, distanceY, y / 2, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr2.get(3),
                build,
                build.shape,
                navigator,
                config2.animated
        );

        root.addView(ap);   distanceY = (distance);
        // The lower row is lifted a sixth plus a fiftieth of the height: -320 - 38 = -358 at 1920
        // px.
        y = -(config2.screenHeight / 6) - config2.screenHeight / 50;

        build = makeTwoItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr2.get(4),
                build,
                build.shape,
                navigator,
                config2.animated
        );

        root.addView(ap);    distanceY = (distance * 2) + size;

        build = makeTwoItemConfig(size, size2, distanceY, y, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr2.get(5),
                build,
                build.shape,
                navigator,
                config2.animated
        );


        root.addView(ap);

        distanceY = (distance * 3) + size * 2;

        // Gives (-358 * 3) / 4 = -268 after truncation, then -268 - 38 = -306. These two icons sit
        // 52 px lower than the first two in this row.
        build = makeTwoItemConfig(size, size2, distanceY, (y * 3) / 4 - config2.screenHeight / 50, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr2.get(6),
                build,
                build.shape,
                navigator,
                config2.animated
        );

        root.addView(ap);

        distanceY = (distance * 4) + size * 3;

        build = makeTwoItemConfig(size, size2, distanceY, (y * 3) / 4 - config2.screenHeight / 50, alpha, cols);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr2.get(7),
                build,
                build.shape,
                navigator,
                config2.animated
        );

        root.addView(ap);


    }

    /**
     * Places five type 3 icons in one row at y = -cellWidth - W/15, with x = k gaps plus k - 1
     * icons for k = 1 to 5. The gap is 4% of the width, and divideRemaining gets 6 and 5 rather
     * than 5 and 4, so spacing is tighter than for the other types. Needs five list entries.
     */
    public final void addThreeItems(List<AppInfo> pr3) {
        int size, size2, y, distanceY;
        int[] cols;
        int distance = (config3.screenWidth * 4) / 100;
        View ap = null;
        IconConfig build;
        cols = new int[]{12};
        size = ShapeMath.divideRemaining(distance, 6, config3.screenWidth, 5);
        size2 = size;
        size2 = (size2 * 100) / 100;
        // With 1080 px and cellWidth 20: -20 - 72 = -92.
        y = -config3.cellWidth - config3.screenWidth / 15;
        distanceY = distance;

        build = makeThreeItemConfig(size, size2, distanceY, cols, y);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr3.get(0),
                build,
                build.shape,
                navigator,
                config3.animated
        );

        root.addView(ap);    distanceY = (distance * 2) + size;

        build = makeThreeItemConfig(size, size2, distanceY, cols, y);
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr3.get(1),
                build,
                build.shape,
                navigator,
                config3.animated
        );

        root.addView(ap);

        distanceY = (distance * 3) + size * 2;

        build = makeThreeItemConfig(size, size2, distanceY, cols, y
        );
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr3.get(2),
                build,
                build.shape,
                navigator,
                config3.animated
        );

        root.addView(ap);
        distanceY = (distance * 4) + size * 3;

        build = makeThreeItemConfig(size, size2, distanceY, cols, y
        );
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr3.get(3),
                build,
                build.shape,
                navigator,
                config3.animated
        );

        root.addView(ap);

        distanceY = (distance * 5) + size * 4;

        build = makeThreeItemConfig(size, size2, distanceY, cols, y
        );
        ap = LauncherUtils.createIconView(
                context,
                activity,
                pr3.get(4),
                build,
                build.shape,
                navigator,
                config3.animated
        );

        root.addView(ap);


    }

    /**
     * Fills a new IconConfig for type 0. Size and position come from the arguments, with the
     * distanceY argument going to x. Cell width, text size, typeface and iconPackName come from
     * config0. Text is white, both click modes are on, and alpha sets the shape.
     */
    public final IconConfig makeZeroItemConfig(int size, int size2, int distanceY, int y, int alpha, int[] colr) {
        IconConfig build = new IconConfig();
        build.width = size;
        build.height = size2;
        build.cellWidth = config0.cellWidth;
        build.badgePercent = 90;
        build.folderPercent = 90;
        build.contentPercent = 65;
        build.textSize = config0.textSize;
        build.textColor = "FFFFFF";
        build.typeface = config0.typeface;
        build.shape = alpha;
        build.themeColor = config0.iconPackName;
        build.x = distanceY;
        build.y = y;
        build.iconPercent = 70;
        build.rules = colr;
        build.longClickable = true;
        build.clickable = true;
        return build;
    }

    /**
     * The same fields as makeZeroItemConfig, but read from config1 and with shape fixed at 2
     * instead of taken from an argument.
     */
    public final IconConfig makeOneItemConfig(int size, int size2, int distanceY, int y, int[] colr) {
        IconConfig build = new IconConfig();
        build.width = size;
        build.height = size2;
        build.cellWidth = config1.cellWidth;
        build.badgePercent = 90;
        build.folderPercent = 90;
        build.contentPercent = 65;
        build.textSize = config1.textSize;
        build.textColor = "FFFFFF";
        build.typeface = config1.typeface;
        build.shape = 2;
        build.themeColor = config1.iconPackName;
        build.x = distanceY;
        build.y = y;
        build.iconPercent = 70;
        build.rules = colr;
        build.longClickable = true;
        build.clickable = true;
        return build;
    }

    /**
     * Differs from the type 0 builder only in reading config2 and in using 94 instead of 90 for
     * badgePercent and folderPercent.
     */
    public final IconConfig makeTwoItemConfig(int size, int size2, int distanceY, int y, int alpha, int[] colr) {
        IconConfig build = new IconConfig();
        build.width = size;
        build.height = size2;
        build.cellWidth = config2.cellWidth;
        build.badgePercent = 94;
        build.folderPercent = 94;
        build.contentPercent = 65;
        build.textSize = config2.textSize;
        build.textColor = "FFFFFF";
        build.typeface = config2.typeface;
        build.shape = alpha;
        build.themeColor = config2.iconPackName;
        build.x = distanceY;
        build.y = y;
        build.iconPercent = 70;
        build.rules = colr;
        build.longClickable = true;
        build.clickable = true;
        return build;
    }

    /**
     * Uses 100 for badge and folder, 60 for content and 80 for icon percent, and hides labels with
     * showLabel false. The shape comes straight from config3.dialogAlpha, and y is the last
     * parameter, unlike in the other builders.
     */
    public final IconConfig makeThreeItemConfig(int size, int size2, int distanceY, int[] colr, int y) {
        IconConfig build = new IconConfig();
        build.width = size;
        build.height = size2;
        build.cellWidth = config3.cellWidth;
        build.badgePercent = 100;
        build.folderPercent = 100;
        build.contentPercent = 60;
        build.textSize = config3.textSize;
        build.textColor = "FFFFFF";
        build.typeface = config3.typeface;
        build.shape = config3.dialogAlpha;
        build.themeColor = config3.iconPackName;
        build.showLabel = false;
        build.x = distanceY;
        build.y = y;
        build.iconPercent = 80;
        build.rules = colr;
        build.longClickable = true;
        build.clickable = true;
        return build;
    }

    @Override
    public final boolean hasNotesPage() {
        return true;
    }

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final boolean hasQuotesPage() {
        return true;
    }

    @Override
    public final void onExit() {
    }

    /**
     * Builds the view tree for this instance's type and returns root. Case 0 delegates to
     * buildZeroLayout, and the other cases inline the same pattern. Each creates root (wrapping
     * rootLayout only when animated), places widgets, places or queues icons, and adds the dial
     * container when not animated. Every call replaces root and the widget references held in
     * Launcher.widgetState.
     */
    @Override
    public final RelativeLayout render(RelativeLayout rootLayout) {
        switch (type) {
            case 0:
                return buildZeroLayout(rootLayout);
            case 1: {
                if (config1.animated) {
                    root = UiUtils.createEffectView(config1.padding, context, config1.screenWidth, config1.screenHeight, config1.fontPath, config1.spacing);
                    root.setLayoutParams(new RelativeLayout.LayoutParams(config1.screenWidth, config1.screenHeight));
                    root.setBackgroundColor(0);
                    if (rootLayout != null) root.addView(rootLayout);
                } else {
                    root = new RelativeLayout(context);
                    root.setLayoutParams(new RelativeLayout.LayoutParams(config1.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                }


                // Clock card a third of the width by half that, horizontally centred, then moved
                // down a fifth of the height (384 px at 1920).
                int w = config1.screenWidth / 3;
                int h = config1.screenWidth / 3 / 2;

                View b = WidgetFactory.createClockWidget(25, w, h, activity, context, config1.typeface, config1.fontPath, config1.animated);
                RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(w, h);
                b.setLayoutParams(clockParams);
                b.setBackgroundColor(0);
                b.setY(config1.screenHeight / 5f);
                clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                Launcher.widgetState.clockFace = (ClockFace) b;

                root.addView(b);

                // Square weather widget, 15% of the height (288 px at 1920), horizontally centred
                // and moved down 3%.
                int smaller = (config1.screenHeight * 15) / 100;
                final RelativeLayout w2 = WidgetFactory.createWeatherWidget(26, context, activity, smaller, smaller, config1.fontPath, config1.typeface, config1.animated, navigator);

                RelativeLayout.LayoutParams dolphinParams = new RelativeLayout.LayoutParams(smaller, smaller);
                w2.setLayoutParams(dolphinParams);
                dolphinParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                ShapeMath.appendAndSetBackground(new StringBuilder().append("#").append("00"), config1.fontPath, w2);

                w2.setY((config1.screenHeight * 3) / 100f);
                if (!config1.animated) Launcher.widgetState.addFaceWidget((FaceWidget) w2);

                root.addView(w2);

                // Bottom shade a ninth of the height tall, turned 180 degrees. It is added after
                // b123, so it draws above it.
                int shadeHeight = config1.screenHeight / 9;
                PatternPreviewView bgShade = new PatternPreviewView(context, config1.screenWidth, shadeHeight, config1.fontPath, 1);
                RelativeLayout.LayoutParams glelParams = new RelativeLayout.LayoutParams(config1.screenWidth, shadeHeight);
                bgShade.setLayoutParams(glelParams);
                bgShade.setBackgroundColor(0);
                glelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (!config1.animated) Launcher.widgetState.addLabeled(bgShade);
                bgShade.setRotation(180);
                int weight = config1.cellWidth;
                int shadeHeightFit = config1.screenWidth / 3;
                int shadeHeightLim = config1.screenHeight / 15;
                // Label a third of the width by a fifteenth of the height, bottom-left by its
                // rule, padded one cell on each side. Clicks dispatch with code 22 only when the
                // page is not animated.
                CurvedLabelView b123 = new CurvedLabelView(shadeHeightFit, shadeHeightLim, config1.cellWidth * 5, context, config1.typeface);
                RelativeLayout.LayoutParams glelParams123 = new RelativeLayout.LayoutParams(shadeHeightFit, shadeHeightLim);
                b123.setLayoutParams(glelParams123);
                glelParams123.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                b123.setPadding(weight, 0, weight, 0);
                b123.setBackgroundColor(0);
                if (!config1.animated) Launcher.widgetState.addLabeled(b123);
                root.addView(b123);
                if (!config1.animated) b123.setOnClickListener(new ClickDispatcher(this, 22));

                root.addView(bgShade);

                // The same right-side panel as type 0, but 36% of the height tall.
                int skullSize = config1.screenWidth / 8;
                int colorSize = (config1.screenHeight * 36) / 100;
                View skull = WidgetFactory.createPanelWidget(25, skullSize, colorSize,
                        context, config1.typeface, config1.fontPath, config1.animated);
                RelativeLayout.LayoutParams skullParams = new RelativeLayout.LayoutParams(skullSize, colorSize);
                skull.setLayoutParams(skullParams);
                skullParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                skull.setX(-(config1.cellWidth * 3) / 2f);
                skullParams.addRule(RelativeLayout.CENTER_VERTICAL);
                skull.setBackgroundColor(0);
                Launcher.widgetState.statusUpdater = (StatusUpdater) skull;
                root.addView(skull);



                // Narrow memory widget, a tenth of the width by a third of the height, vertically
                // centred and moved in one cell from the left.
                w = config1.screenWidth / 10;
                h = config1.screenHeight / 3;

                RelativeLayout c = WidgetFactory.createMemoryWidget(23, w, h, context, config1.typeface, config1.fontPath, config1.animated);
                PaintUtils.applyLayoutSizeGravity(w, h, c, RelativeLayout.CENTER_VERTICAL);
                c.setX(config1.cellWidth);
                c.setY(0f);
                c.setBackgroundColor(0);
                Launcher.widgetState.ringGauge = (RingGauge) c;
                root.addView(c);

                // Battery and RAM rings are both a fifth of the height square (384 px at 1920).
                // The battery ring keeps the top-left default, and the RAM ring is right-aligned
                // and mirrored by a 180 degree Y rotation.
                View ring1 = WidgetFactory.createBatteryWidget(26, config1.screenHeight / 5, config1.screenHeight / 5, context, config1.typeface, config1.fontPath, config1.animated);
                RelativeLayout.LayoutParams batteryParams = new RelativeLayout.LayoutParams(config1.screenHeight / 5, config1.screenHeight / 5);
                ring1.setLayoutParams(batteryParams);
                ring1.setBackgroundColor(0);
                ring1.setX(0f);
                Launcher.widgetState.viewListener = (ViewListener) ring1;
                root.addView(ring1);

                RelativeLayout ring2 = WidgetFactory.createRamWidget(26, config1.screenHeight / 5, config1.screenHeight / 5, context, config1.typeface, config1.fontPath, config1.animated);
                LayoutUtils.setSizeRuleAndBackground(config1.screenHeight / 5, config1.screenHeight / 5, ring2, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                ring2.setRotationY(180f);
                Launcher.widgetState.metricView = (MetricView) ring2;
                root.addView(ring2);

                View page1 = new PageDotsView(config1.screenWidth / 2, config1.cellWidth * 2, context);
                RelativeLayout.LayoutParams pageParams1 = new RelativeLayout.LayoutParams(config1.screenWidth / 2, config1.cellWidth * 2);
                pageParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                pageParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                pageParams1.setMargins(0, 0, 0, 0);
                // Page dots lifted three cells and moved right 15% of the width (162 px at 1080),
                // where type 0 moves them left.
                page1.setY(-config1.cellWidth * 3);
                page1.setX(config1.screenWidth * 15 / 100f);
                page1.setLayoutParams(pageParams1);
                page1.setBackgroundColor(Color.parseColor("#" + "00000000"));
                root.addView(page1);

                // Centred dial, half the height less an eighth: 960 - 240 = 720 at 1920.
                int dialSize = config1.screenHeight / 2 - config1.screenHeight / 8;
                ClockDialView dial = new ClockDialView(dialSize, dialSize, context, config1.fontPath, config1.animated);
                RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(dialSize, dialSize);
                dial.setLayoutParams(dialParams);
                dialParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                dial.setBackgroundColor(0);
                if (!config1.animated) Launcher.widgetState.addLabeled(dial);
                root.addView(dial);


                List<AppInfo> apps2 = ThemeState.appList;

                // addOneItems needs at least seven entries in the list.
                if (apps2 == null || apps2.size() == 0) {
                    new LoadTask(this, 37).executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR
                    );
                } else {
                    addOneItems(ThemeState.appList);
                }

                if (!config1.animated) {
                    RelativeLayout testSettingsBv = new RelativeLayout(context);
                    PaintUtils.applyLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, testSettingsBv);
                    root.addView(testSettingsBv);

                    // The same dial container call as type 0, with 22% of the height in place of
                    // 60%.
                    LauncherUtils.addDialView(testSettingsBv, context, config1.screenWidth / 6, config1.screenWidth / 8,
                            0, (config1.screenHeight * 22) / 100, "#99" + config1.fontPath, 0);
                }

                return root;
            }
            case 2: {
                if (config2.animated) {
                    root = UiUtils.createEffectView(config2.padding, context, config2.screenWidth, config2.screenHeight, config2.fontPath, config2.spacing);
                    root.setLayoutParams(new RelativeLayout.LayoutParams(config2.screenWidth, config2.screenHeight));
                    root.setBackgroundColor(0);
                    if (rootLayout != null) root.addView(rootLayout);
                } else {
                    root = new RelativeLayout(context);
                    root.setLayoutParams(new RelativeLayout.LayoutParams(config2.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                // Clock 35% of the width by a tenth of the height, right-aligned through
                // LayoutUtils and moved down a twelfth of the height.
                int w = (config2.screenWidth * 35) / 100;
                int h = config2.screenHeight / 10;
                RelativeLayout v = WidgetFactory.createClockWidget(27, w, h, activity, context, config2.typeface, config2.fontPath, config2.animated);
                LayoutUtils.setSizeRuleAndBackground(w, h, v, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                v.setY(config2.screenHeight / 12f);
                Launcher.widgetState.clockFace = (ClockFace) v;
                root.addView(v);

                // v is reused for each widget. This panel spans the width less two cells and 15%
                // of the height, centred and moved down 12%.
                w = config2.screenWidth - (config2.cellWidth * 2);
                h = (config2.screenHeight * 15) / 100;
                v = WidgetFactory.createPanelWidget(27, w, h,
                        context, config2.typeface, config2.fontPath, config2.animated);
                RelativeLayout.LayoutParams p = LayoutUtils.applyLayoutParams(w, h, v);

                v.setY((config2.screenHeight * 12f) / 100f);
                p.addRule(RelativeLayout.CENTER_IN_PARENT);

                v.setBackgroundColor(0);
                Launcher.widgetState.statusUpdater = (StatusUpdater) v;
                root.addView(v);

                // Battery widget 70% of the width by 20% of the height (756 by 384 at 1080 by
                // 1920), moved down h / 20 = 19.2.
                w = (config2.screenWidth * 70) / 100;
                h = (config2.screenHeight * 20) / 100;
                v = WidgetFactory.createBatteryWidget(27, w, h, context, config2.typeface, config2.fontPath, config2.animated);
                LayoutUtils.setSizeAndBackground(w, h, v, 0);
                v.setY((float) h / 20);
                Launcher.widgetState.viewListener = (ViewListener) v;
                root.addView(v);

                // Square PatternView 11% of the height. It is added inside the battery widget v
                // rather than root, so this must happen before v is reassigned to the RAM widget.
                int pp = (config2.screenHeight * 11) / 100;
                app.loader.PatternView ra1 = new app.loader.PatternView(context, config2.fontPath, pp, pp);
                RelativeLayout.LayoutParams rb1 = new RelativeLayout.LayoutParams(pp, pp);
                ra1.setLayoutParams(rb1);
                rb1.addRule(RelativeLayout.CENTER_VERTICAL);
                ra1.setBackgroundColor(0);
                if (!config2.animated) Launcher.widgetState.addLabeled(ra1);

                v.addView(ra1);

                // The RAM and memory rings share w = H/5 - H/30, which is 384 - 64 = 320 at 1920.
                // Both are vertically centred; the RAM ring moves up 384 and the memory ring up 48
                // (192 - 240).
                w = (config2.screenHeight / 5) - (config2.screenHeight / 30);
                v = WidgetFactory.createRamWidget(27, w, w, context, config2.typeface, config2.fontPath, config2.animated);
                LayoutUtils.setSizeRuleAndBackground(w, w, v, RelativeLayout.CENTER_VERTICAL, 0);
                v.setY(-config2.screenHeight / 10f - config2.screenHeight / 10f);
                Launcher.widgetState.metricView = (MetricView) v;
                root.addView(v);


                v = WidgetFactory.createMemoryWidget(27, w, w, context, config2.typeface, config2.fontPath, config2.animated);
                LayoutUtils.setSizeRuleAndBackground(w, w, v, RelativeLayout.CENTER_VERTICAL, 0);
                v.setY(config2.screenHeight / 10f - config2.screenHeight / 8f);
                v.setBackgroundColor(0);
                Launcher.widgetState.ringGauge = (RingGauge) v;
                root.addView(v);


                View page2 = new PageDotsView(config2.screenWidth / 2, config2.cellWidth * 2, context);
                RelativeLayout.LayoutParams pageParams2 = new RelativeLayout.LayoutParams(config2.screenWidth / 2, config2.cellWidth * 2);
                pageParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                pageParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                pageParams2.setMargins(0, 0, 0, 0);
                page2.setY(-config2.cellWidth);
                page2.setX(-config2.screenWidth / 7f);
                page2.setLayoutParams(pageParams2);

                page2.setBackgroundColor(Color.parseColor("#" + "00000000"));
                root.addView(page2);

                // Dial size, half the height less a sixth: 960 - 320 = 640 at 1920.
                int metricSize = (config2.screenHeight / 2) - (config2.screenHeight / 6);


                DialView dialView1 = new DialView(context);
                dialView1.label = config2.fontPath;
                // ring geometry and stroke paint for the dial
                if (metricSize != 0 || metricSize != 0) {
                    // unit is a fortieth of the size and also the ring margin. With 640: unit 16,
                    // centre 320, outer radius 304, stroke 16 / 4 = 4 px. label is set first
                    // because applyPaintColor reads it.
                    int ringWidth = dialView1.unit = metricSize / 40;
                    int center = metricSize / 2;
                    dialView1.centerX = center;
                    dialView1.centerY = center;
                    dialView1.outerRadius = center - ringWidth;
                    dialView1.arcBounds = new RectF();
                    Paint paint = dialView1.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    PaintUtils.applyPaintColor(new StringBuilder("#"), dialView1.label, paint);
                    dialView1.paint.setStyle(Paint.Style.STROKE);
                    dialView1.paint.setStrokeWidth(dialView1.unit / 4f);
                }
                // Touch handling with code 24, sized to the dial, is attached only when the page
                // is not animated.
                if (!config2.animated) dialView1.setOnTouchListener(new WidgetTouchListener(dialView1, context, metricSize, metricSize, context, 24));
                RelativeLayout.LayoutParams fmParams = new RelativeLayout.LayoutParams(metricSize, metricSize);
                dialView1.setLayoutParams(fmParams);
                fmParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Centred, then moved right a quarter of its size (160 px) and up a tenth of the
                // height (192 px).
                dialView1.setX(metricSize / 4f);
                dialView1.setY(-config2.screenHeight / 10f);
                dialView1.setBackgroundColor(0);
                if (!config2.animated) Launcher.widgetState.addLabeled(dialView1);
                root.addView(dialView1);


                // Two full-width IconView strips a thirteenth of the height tall: one at the top,
                // and one bottom-aligned and turned 180 degrees to mirror it.
                IconView arc = new IconView(context, config2.screenWidth, config2.screenHeight / 13, config2.fontPath, 9);
                RelativeLayout.LayoutParams arcParams = new RelativeLayout.LayoutParams(config2.screenWidth, config2.screenHeight / 13);
                arc.setLayoutParams(arcParams);
                arc.setBackgroundColor(0);
                if (!config2.animated) Launcher.widgetState.addLabeled(arc);
                root.addView(arc);

                IconView arc7 = new IconView(context, config2.screenWidth, config2.screenHeight / 13, config2.fontPath, 9);
                RelativeLayout.LayoutParams arcParams7 = new RelativeLayout.LayoutParams(config2.screenWidth, config2.screenHeight / 13);
                arc7.setLayoutParams(arcParams7);
                arcParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                arc7.setBackgroundColor(0);
                arc7.setRotation(180f);
                if (!config2.animated) Launcher.widgetState.addLabeled(arc7);
                root.addView(arc7);

                List<AppInfo> apps3 = ThemeState.appList;

                // addTwoItems needs at least eight entries in the list.
                if (apps3 == null || apps3.size() == 0) {
                    new LoadTask(this, 38).executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR
                    );
                } else {
                    addTwoItems(ThemeState.appList);
                }

                if (!config2.animated) {
                    RelativeLayout testSettingsBv = new RelativeLayout(context);
                    // Unlike the other types, this container is right-aligned, and addDialView
                    // gets 180 as its last argument.
                    RelativeLayout.LayoutParams wre = LayoutUtils.applyLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, testSettingsBv);
                    root.addView(testSettingsBv);
                    wre.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    LauncherUtils.addDialView(testSettingsBv, context, config2.screenWidth / 6, config2.screenWidth / 8,
                            0, (config2.screenHeight * 20) / 100, "#99" + config2.fontPath, 180);
                }

                return root;
            }
            // Serves type 3 and any other value. It reads config3 through the local config and
            // caches width, height, cell width and fontPath.
            default: {
                LauncherConfig config = config3;
                int w = config.screenWidth;
                int h = config.screenHeight;
                int segment = config.cellWidth;
                String pack = config.fontPath;
                if (config.animated) {
                    root = UiUtils.createEffectView(config.padding, context, w, h, pack, config.spacing);
                    root.setLayoutParams(new RelativeLayout.LayoutParams(config3.screenWidth, config3.screenHeight));
                    root.setBackgroundColor(0);
                    if (rootLayout != null) root.addView(rootLayout);
                } else {
                    root = new RelativeLayout(context);
                    root.setLayoutParams(new RelativeLayout.LayoutParams(config3.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // Square date widget, 45% of the height less a twelfth of that: 864 - 72 = 792 at
                // 1920.
                int pp = (h * 45) / 100;
                // calendar is only another name for root, so views added to it land in root.
                ViewGroup calendar = root;
                int logoHeight = pp - pp / 12;


                RelativeLayout logo3 = WidgetFactory.createDateWidget(30, logoHeight, logoHeight, activity, context, config3.typeface, config3.fontPath, config3.animated);
                PaintUtils.applyLayoutSizeGravity(logoHeight, logoHeight, logo3, RelativeLayout.CENTER_VERTICAL);

                ShapeMath.setLayoutYAndColor(-config3.screenHeight * 5, 100f, logo3, 0);

                Launcher.widgetState.calendarWidget = (CalendarWidget) logo3;
                // Nested group inside the date widget: a TextCircleView at 55% of logoHeight (435)
                // holds a SpinnerView a sixth smaller (363). That in turn holds a same-size
                // SpinnerView2 whose centre is half its side, 181.5.
                int size = (logoHeight * 55) / 100;
                final TextCircleView aps = new TextCircleView(context, size, size, config3.fontPath);
                RelativeLayout.LayoutParams dolphinParams2 = new RelativeLayout.LayoutParams(size, size);
                dolphinParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                aps.setLayoutParams(dolphinParams2);

                aps.setBackgroundColor(Color.parseColor("#" + "00" + config3.fontPath));
                aps.setX(-(size * 15) / 100f);
                if (!config3.animated) Launcher.widgetState.addLabeled(aps);
                int b123 = size;
                b123 = b123 - (size / 6);

                SpinnerView dolphin2 = new SpinnerView(context, b123, b123, config3.fontPath);
                RelativeLayout.LayoutParams dolphinParams22 = new RelativeLayout.LayoutParams(b123, b123);
                dolphinParams22.addRule(RelativeLayout.CENTER_IN_PARENT);
                dolphin2.setLayoutParams(dolphinParams22);
                dolphin2.setBackgroundColor(0);
                if (!config3.animated) Launcher.widgetState.addLabeled(dolphin2);
                aps.addView(dolphin2);
                // The navigator decides whether SpinnerView2 animates. On non-animated pages it is
                // also registered as a state listener.
                boolean idk = navigator.isAnimationEnabled();
                SpinnerView2 sorry = new SpinnerView2((float) b123 / 2, (float) b123 / 2, b123, b123, context, config3.fontPath, config3.animated,
                        idk);
                RelativeLayout.LayoutParams dolphinParams23 = new RelativeLayout.LayoutParams(b123, b123);
                dolphinParams23.addRule(RelativeLayout.CENTER_IN_PARENT);
                sorry.setLayoutParams(dolphinParams23);
                sorry.setBackgroundColor(0);
                dolphin2.addView(sorry);
                if (!config3.animated) {
                    Launcher.widgetState.addLabeled(sorry);
                    Launcher.widgetState.addStateListener(sorry);
                }
                // logo3 receives aps and then a full-size weather widget, which draws on top
                // because it is added later.
                logo3.addView(aps);
                RelativeLayout c222 = WidgetFactory.createWeatherWidget(30, context, activity, logoHeight, logoHeight, config3.fontPath, config3.typeface, config3.animated, navigator);
                LayoutUtils.setSizeAndBackground(logoHeight, logoHeight, c222, 0);
                if (!config3.animated) Launcher.widgetState.addFaceWidget((FaceWidget) c222);
                logo3.addView(c222);
                calendar.addView(logo3);

                pack = config3.fontPath;
                calendar = root;
                // Four PatternViews, each a fifth of the width and height, fill the four corners.
                // Rotating 180 degrees about X flips the bottom ones and about Y flips the right
                // ones, so each mirrors the top-left view.
                int cornerWidth = config3.screenWidth / 5;
                int cornerHeight = config3.screenHeight / 5;
                PatternView dgfdg2 = new PatternView(context, cornerWidth, cornerHeight, pack, 0);
                dgfdg2.setLayoutParams(new RelativeLayout.LayoutParams(cornerWidth, cornerHeight));
                dgfdg2.setBackgroundColor(0);

                if (!config3.animated) Launcher.widgetState.addLabeled(dgfdg2);
                calendar.addView(dgfdg2);
                PatternView dgfdg3 = new PatternView(context, cornerWidth, cornerHeight, pack, 0);
                RelativeLayout.LayoutParams bl = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
                dgfdg3.setLayoutParams(bl);
                bl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                dgfdg3.setBackgroundColor(0);
                dgfdg3.setRotationX(180f);

                if (!config3.animated) Launcher.widgetState.addLabeled(dgfdg3);
                calendar.addView(dgfdg3);
                PatternView dgfdg4 = new PatternView(context, cornerWidth, cornerHeight, pack, 0);
                RelativeLayout.LayoutParams br = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
                dgfdg4.setLayoutParams(br);
                dgfdg4.setRotationY(180f);

                dgfdg4.setBackgroundColor(0);
                br.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                if (!config3.animated) Launcher.widgetState.addLabeled(dgfdg4);
                calendar.addView(dgfdg4);

                PatternView dgfdg5 = new PatternView(context, cornerWidth, cornerHeight, pack, 0);
                bl = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
                dgfdg5.setLayoutParams(bl);
                dgfdg5.setRotationY(180f);
                dgfdg5.setRotationX(180f);

                dgfdg5.setBackgroundColor(0);
                bl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                bl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                if (!config3.animated) Launcher.widgetState.addLabeled(dgfdg5);
                calendar.addView(dgfdg5);

                int jk = (config3.screenHeight * 15) / 100;
                // This weather widget gets the literal FFFFFF where other calls pass fontPath. It
                // is 15% of the height square, placed four cells in and 5% of the height down.
                View bv = WidgetFactory.createWeatherWidget(12, context, activity, jk, jk, "FFFFFF", config3.typeface, config3.animated, navigator);
                bv.setLayoutParams(new RelativeLayout.LayoutParams(jk, jk));
                bv.setBackgroundColor(Color.parseColor("#" + "00" + pack));
                bv.setX((segment * 4));
                bv.setY((config3.screenHeight * 5f) / 100f);
                if (!config3.animated) Launcher.widgetState.addFaceWidget((FaceWidget) bv);
                root.addView(bv);

                // Battery height is a quarter of the height less a third of that (480 - 160 = 320
                // at 1920), and the width is three sevenths of the width (154 * 3 = 462 at 1080).
                // It is right-aligned and pulled left by an eleventh of the width.
                int sizeOfBatteryWidget = (h) / 4;
                int sizeOfBatteryWidget2 = (w / 7);
                sizeOfBatteryWidget = sizeOfBatteryWidget - (sizeOfBatteryWidget / 3);
                sizeOfBatteryWidget2 = sizeOfBatteryWidget2 * 3;
                RelativeLayout batteryView = WidgetFactory.createBatteryWidget(30, sizeOfBatteryWidget2, sizeOfBatteryWidget, context, config3.typeface, pack, config3.animated);
                PaintUtils.applyLayoutSizeGravity(sizeOfBatteryWidget2, sizeOfBatteryWidget, batteryView,
                        RelativeLayout.ALIGN_PARENT_RIGHT);
                batteryView.setX(-(w / 11f));
                ShapeMath.setLayoutYAndColor(sizeOfBatteryWidget, 3f, batteryView, 0);
                Launcher.widgetState.viewListener = (ViewListener) batteryView;

                calendar.addView(batteryView);


                // Panel 90% of the width by an eighth of the height, centred, then moved down 25%
                // of the height (480 px at 1920).
                View profile2222 =
                        WidgetFactory.createPanelWidget(30, (config3.screenWidth * 90) / 100, (config3.screenHeight) / 8,
                                context, config3.typeface, pack, config3.animated);
                RelativeLayout.LayoutParams profileParams3 = new RelativeLayout.LayoutParams((config3.screenWidth * 90) / 100, (config3.screenHeight) / 8);
                profile2222.setLayoutParams(profileParams3);
                profileParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                profile2222.setBackgroundColor(0);
                profile2222.setY((config3.screenHeight * 25f) / 100);
                Launcher.widgetState.statusUpdater = (StatusUpdater) profile2222;
                root.addView(profile2222);

                // Square clock a fifth of the width, vertically centred, moved right by 98% of
                // logoHeight (776.16) and up 5% of the height.
                int size888 = (config3.screenWidth * 20) / 100;
                RelativeLayout profile888 = WidgetFactory.createClockWidget(30, size888, size888, activity, context, config3.typeface, pack, config3.animated);
                RelativeLayout.LayoutParams bo = LayoutUtils.applyLayoutParams(size888, size888, profile888);
                profile888.setBackgroundColor(Color.parseColor("#" + "00" + pack));
                bo.addRule(RelativeLayout.CENTER_VERTICAL);
                profile888.setX((logoHeight * 98) / 100f);
                profile888.setY((-config3.screenHeight * 5f) / 100f);
                Launcher.widgetState.clockFace = (ClockFace) profile888;

                root.addView(profile888);

                // These page dots keep their bottom-centre rule position, without the setX and
                // setY shifts the other types apply.
                View page3 = new PageDotsView(config3.screenWidth / 2, config3.cellWidth * 2, context);
                RelativeLayout.LayoutParams pageParams3 = new RelativeLayout.LayoutParams(config3.screenWidth / 2, config3.cellWidth * 2);
                pageParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                pageParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);

                page3.setLayoutParams(pageParams3);

                page3.setBackgroundColor(Color.parseColor("#" + "00000000"));
                root.addView(page3);


                // addThreeItems reads the first five entries, so a shorter non-empty list throws.
                List<AppInfo> apps11 = ThemeState.appList;
                // load the app list when it is empty, otherwise place its icons right away
                if (apps11 == null || apps11.size() == 0) {
                    new LoadTask(this, 39).executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR
                    );
                } else {
                    addThreeItems(ThemeState.appList);
                }

                if (!config3.animated) {
                    RelativeLayout testSettingsBv = new RelativeLayout(context);
                    PaintUtils.applyLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, testSettingsBv);
                    root.addView(testSettingsBv);

                    // jk is reused as 40% of the width and passed where the other types pass 0,
                    // with 90 as the last argument.
                    jk = (config3.screenWidth * 40) / 100;
                    LauncherUtils.addDialView(testSettingsBv, context, config3.screenWidth / 5, config3.screenWidth / 8,
                            jk, 0, "#99" + pack, 90);
                }

                return root;
            }
        }


    }

    public final void onKeyDown() {
    }

    public final void releaseResources() {
        switch (type) {
            case 0: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            case 1: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            case 2: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            default: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
        }
    }

    public final void onKeyUp() {
    }

    @Override
    public final void onFocus() {
    }

    @Override
    public final void onBlur() {
    }

    @Override
    public final void onMeasure() {
    }

    public final void onSaveState() {
    }

    public final void onBackground() {
    }

    public final void onForeground() {
    }

    public final void onShowMenu() {
    }

    /**
     * Every branch calls getAccentColor, so this returns the accent color for every type.
     */
    @Override
    public final String getThemeColor() {
        switch (type) {
            case 0:
                return getAccentColor();
            case 1:
                return getAccentColor();
            case 2:
                return getAccentColor();
            default:
                return getAccentColor();
        }
    }

    public final void onHideMenu() {
    }

    public final void onStartScroll() {
    }

    public final void onEndScroll() {
    }

    public final boolean canRefresh() {
        return true;
    }

    public final void onConfigChange() {
    }

    @Override
    public final void onBind() {
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onResume() {
    }
}
