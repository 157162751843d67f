package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.backdrop.BackdropView;
import app.battery.ViewListener;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.nornenix.AnalogClockView;
import app.nornenix.ConfettiView;
import app.nornenix.CurvedLabelView;
import app.nornenix.PathIconView;
import app.dial.model.StatusUpdater;
import app.gauge.StyledShapeView;
import app.gauge4.RingGauge;
import app.icon.IconView;
import app.loader.LoadCallback;
import app.loader.LoadTask;
import app.loader.ReloadCallback;
import app.motion.ViewOffsets;
import app.paint.PaintUtils;
import app.ui.UiUtils;
import app.ui.click.ClickDispatcher;
import app.ui.dial.DialView;
import app.ui.dividers.PageDotsView;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.weather.FaceWidget;
import app.widget3.CalendarWidget;
import ui.menu.AppsButton;

// Страница лаунчера: собирает виджеты под текущую конфигурацию.
public final class HomePage extends BasePage {

    // Контекст и Activity используются как аргументы для создания виджетов.
    public final Context context;
    public final Activity activity;

    // Передаётся в фабрику при создании виджета иконок.
    public final ThemePrefs callback;

    // Корневой контейнер страницы (фон/анимированный layout).
    public RelativeLayout container;

    // Текущая конфигурация (размеры экрана, шрифты, padding и т.д.).
    public LauncherConfig config;

    // Сборка страницы стиля 29: фон с часами, батарея, память, статус и виджет иконок с календарём.
    private RelativeLayout buildWidgetPanel(RelativeLayout parentOverlay) {
        // An animated build uses a full-screen root of screenWidth by screenHeight and puts the
        // overlay in first. Children draw in the order they are added, so the overlay stays under
        // every widget added after it.
        if (config.animated) {
            container = UiUtils.createIconView(config.padding, context, config.screenWidth,
                    config.screenHeight, config.fontPath, config.spacing);
            container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
            container.setBackgroundColor(Color.TRANSPARENT);
            if (parentOverlay != null) {
                container.addView(parentOverlay);
            }
        } else {
            container = new RelativeLayout(context);
            // -1 is LayoutParams.MATCH_PARENT, so a static page takes the parent's height instead
            // of a fixed pixel height.
            container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, -1));
        }
        // The header is 6% of screen height. For a 1920 px screen that is 115 px. The clock is a
        // quarter of the width, so 270 px on a 1080 px screen.
        int headerHeight = config.screenHeight * 6 / 100;
        BackdropView backdropView = new BackdropView(this.context, config.screenWidth, config.fontPath, config.typeface);
        backdropView.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
        backdropView.setBackgroundColor(Color.TRANSPARENT);
        // Only static builds are handed to registerView or registerFaceWidget. The
        // Launcher.current field assignments below run in both modes, so whichever page was built
        // last owns clockFace, viewListener, ringGauge, statusUpdater and calendarWidget.
        if (!config.animated) {
            Launcher.current.registerView(backdropView);
        }
        this.container.addView(backdropView);

        int clockWidth = config.screenWidth / 4;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(32, clockWidth, headerHeight, this.activity, this.context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams clockParams = LayoutUtils.applySize(clockWidth, headerHeight, clockWidget);
        ViewOffsets.offset(-headerHeight, 14.0f, clockWidget, 0);
        clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The cast throws ClassCastException unless the factory's result for this style implements
        // ClockFace. The same holds for each cast assigned to a Launcher.current field.
        Launcher.current.clockFace = (ClockFace) clockWidget;
        backdropView.addView(clockWidget);

        // The battery and memory gauges share the same box, 25% of width by 40% of height. On a
        // 1080x1920 screen that is 270x768.
        int batteryWidth = config.screenWidth * 25 / 100;
        int batteryHeight = config.screenHeight * 40 / 100;
        RelativeLayout batteryWidget = WidgetFactory.createBatteryWidget(29, batteryWidth, batteryHeight, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.placeAt(batteryWidth, batteryHeight, batteryWidget, 11, 0);
        batteryWidget.setX(-config.cellWidth);
        Launcher.current.viewListener = (ViewListener) batteryWidget;
        this.container.addView(batteryWidget);

        int memoryWidth = config.screenWidth * 25 / 100;
        int memoryHeight = config.screenHeight * 40 / 100;
        RelativeLayout memoryWidget = WidgetFactory.createMemoryWidget(29, memoryWidth, memoryHeight, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.applyPlacement(memoryWidth, memoryHeight, memoryWidget, 0);
        memoryWidget.setX(config.cellWidth);
        Launcher.current.ringGauge = (RingGauge) memoryWidget;
        this.container.addView(memoryWidget);

        int statusWidth = config.screenWidth * 72 / 100;
        int statusHeight = config.screenHeight * 8 / 100;
        RelativeLayout statusWidget = WidgetFactory.createSmallWidget(29, statusWidth, statusHeight, this.context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams statusParams = LayoutUtils.applySize(statusWidth, statusHeight, statusWidget);
        // Dividing by 100.0f keeps the fraction. 1920 * 6 / 100.0f gives 115.2 rather than 115.
        statusWidget.setY(config.screenHeight * 6 / 100.0f);
        statusParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        statusWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.current.statusUpdater = (StatusUpdater) statusWidget;
        this.container.addView(statusWidget);

        // This is a square icon widget 35% of screen height on each side, so 672 px for 1920. The
        // calendar below is half that tall and is nested inside it.
        int iconSize = config.screenHeight * 35 / 100;
        RelativeLayout iconWidget = WidgetFactory.createIconWidget(29, this.context, this.activity, iconSize, iconSize, config.fontPath, config.typeface, config.animated, this.callback);
        PaintUtils.setSizeWithRule(iconSize, iconSize, iconWidget, 13);
        ViewOffsets.offset(config.screenHeight * 6, 100.0f, iconWidget, 0);
        if (!config.animated) {
            Launcher.current.registerFaceWidget((FaceWidget) iconWidget);
        }
        this.container.addView(iconWidget);

        int calendarHeight = iconSize / 2;
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(29, iconSize, calendarHeight, this.activity, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.placeAt(iconSize, calendarHeight, calendarWidget, 14, 0);
        Launcher.current.calendarWidget = (CalendarWidget) calendarWidget;
        iconWidget.addView(calendarWidget);

        // A cached, non-empty app list builds the rows at once. A null or empty list starts a
        // LoadTask on the thread pool executor instead, so it runs in parallel with other
        // AsyncTasks rather than on the serial default.
        if (ThemeState.appList != null && ThemeState.appList.size() != 0) {
            addAppRows(ThemeState.appList);
        } else {
            // Casting null to LoadCallback picks the matching constructor overload.
            // buildBottomPanel casts to ReloadCallback and so reaches a different overload.
            new LoadTask(this, (LoadCallback) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        buildSlotViews(context, config.fontPath, config.screenWidth);
        if (!config.animated) {
            // This layer is added last, so the settings button sits above every widget on the
            // page. It exists only on static builds.
            RelativeLayout layout = new RelativeLayout(this.context);
            // -2 is LayoutParams.WRAP_CONTENT.
            PaintUtils.setWrapContent(-2, -2, layout);
            this.container.addView(layout);
            LauncherUtils.addSettingsButton(layout, this.context, config.screenWidth / 6, config.screenWidth / 10, 0, config.screenHeight / 2, "#99" + config.fontPath, 0);
        }
        return container;
    }

    // Сборка страницы стиля 3: рамки, часы, календарь, память, батарея, циферблат, кнопка приложений.
    private RelativeLayout buildBottomPanel(RelativeLayout parentOverlay) {
        if (config.animated) {
            container = UiUtils.createIconView(config.padding, context, config.screenWidth,
                    config.screenHeight, config.fontPath, config.spacing);
            container.setLayoutParams((RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
            container.setBackgroundColor(Color.TRANSPARENT);
            if (parentOverlay != null) {
                container.addView(parentOverlay);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams((RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth, -1));
        }
        // The frame height is computed left to right in integers. For 1080: 1080 / 6 = 180, then *
        // 2 = 360, then / 3 = 120. Reordering the terms changes the truncation.
        IconView iconView5 = new IconView(context, config.screenWidth, config.screenWidth / 6 * 2 / 3, config.fontPath, 12);
        iconView5.setLayoutParams((RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth, config.screenWidth / 6 * 2 / 3));
        // The top frame is the same IconView turned 180 degrees. The unrotated copy is pinned to
        // the bottom by rule 12, ALIGN_PARENT_BOTTOM.
        iconView5.setRotation(180.0f);
        // The alpha byte is 00, so this background is fully transparent.
        iconView5.setBackgroundColor(Color.parseColor("#00FF00FF"));
        if (!config.animated) {
            Launcher.current.registerView(iconView5);
        }
        this.container.addView(iconView5);
        IconView iconView6 = new IconView(context, config.screenWidth, config.screenWidth / 6 * 2 / 3, config.fontPath, 12);
        RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth, config.screenWidth / 6 * 2 / 3);
        iconView6.setLayoutParams((RelativeLayout.LayoutParams)layoutParams12);
        layoutParams12.addRule(12);
        iconView6.setBackgroundColor(Color.parseColor("#00FF00FF"));
        if (!config.animated) {
            Launcher.current.registerView(iconView6);
        }
        this.container.addView(iconView6);
        // The clock width is half plus a sixth of the screen width: 540 + 180 = 720 px on 1080.
        // Its height is width / 8, which is 135.
        RelativeLayout clockWidget3 = WidgetFactory.createClockWidget(3, config.screenWidth / 2 + config.screenWidth / 6, config.screenWidth / 8, this.activity, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.placeAt(config.screenWidth / 2 + config.screenWidth / 6, config.screenWidth / 8, clockWidget3, 14, 0);
        clockWidget3.setY((float)(config.cellWidth * 2));
        Launcher launcher34 = Launcher.current;
        launcher34.clockFace = (ClockFace) clockWidget3;
        this.container.addView(clockWidget3);
        // The calendar is square at screenWidth / 4 - 2 * cellWidth. With 1080 px and a 30 px cell
        // that is 210. The size stays positive only while cellWidth is under screenWidth / 8.
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(3, config.screenWidth / 4 - config.cellWidth * 2, config.screenWidth / 4 - config.cellWidth * 2, this.activity, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.placeAt(config.screenWidth / 4 - config.cellWidth * 2, config.screenWidth / 4 - config.cellWidth * 2, calendarWidget, 14, 0);
        calendarWidget.setY(config.screenHeight / 10.0f);
        Launcher launcher35 = Launcher.current;
        launcher35.calendarWidget = (CalendarWidget) calendarWidget;
        this.container.addView(calendarWidget);
        // -cellWidth + cellWidth * 2 nets to screenWidth / 4 + cellWidth. With 1080 px and a 30 px
        // cell the box is 300 wide by 240 tall.
        View memoryWidget = WidgetFactory.createMemoryWidget(3, config.screenWidth / 4 - config.cellWidth + config.cellWidth * 2, config.screenWidth / 4 - config.cellWidth, this.context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams14 = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth / 4 - config.cellWidth + config.cellWidth * 2, config.screenWidth / 4 - config.cellWidth);
        memoryWidget.setLayoutParams((RelativeLayout.LayoutParams)layoutParams14);
        memoryWidget.setBackgroundColor(Color.TRANSPARENT);
        memoryWidget.setY(config.screenHeight / 6.0f);
        Launcher launcher36 = Launcher.current;
        launcher36.ringGauge = (RingGauge) memoryWidget;
        this.container.addView(memoryWidget);
        // The battery box is screenWidth / 3 + screenWidth / 15 wide, which is 360 + 72 = 432 on
        // 1080. It is screenHeight / 7 tall, which is 274 on 1920.
        View batteryWidget = WidgetFactory.createBatteryWidget(3, config.screenWidth / 3 + config.screenWidth / 15, config.screenHeight / 7, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.placeAt(config.screenWidth / 3 + config.screenWidth / 15, config.screenHeight / 7, batteryWidget, 11, 0);
        batteryWidget.setY(config.screenHeight / 7.0f);
        Launcher launcher37 = Launcher.current;
        launcher37.viewListener = (ViewListener) batteryWidget;
        this.container.addView(batteryWidget);
        // The dial is square, with side screenWidth / 3 + screenWidth / 5 = 576 on 1080; the * 1
        // leaves the height equal to the width. Rule 13 is CENTER_IN_PARENT.
        DialView dialView = new DialView(config.screenWidth / 3 + config.screenWidth / 5, (config.screenWidth / 3 + config.screenWidth / 5) * 1, this.context, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(config.screenWidth / 3 + config.screenWidth / 5, (config.screenWidth / 3 + config.screenWidth / 5) * 1);
        dialView.setLayoutParams((RelativeLayout.LayoutParams)layoutParams15);
        layoutParams15.addRule(13);
        dialView.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) {
            Launcher.current.registerView(dialView);
        }
        DialView dialView2 = new DialView(config.screenWidth / 3 + config.screenWidth / 5, (config.screenWidth / 3 + config.screenWidth / 5) * 1, this.context, config.fontPath, config.animated);
        dialView2.setLayoutParams((RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth / 3 + config.screenWidth / 5, (config.screenWidth / 3 + config.screenWidth / 5) * 1));
        // The second dial is flipped about the X axis and nested inside the first, so both share
        // one centre and move together.
        dialView2.setRotationX(180.0f);
        dialView2.setBackgroundColor(Color.TRANSPARENT);
        dialView.addView(dialView2);
        if (!config.animated) {
            Launcher.current.registerView(dialView2);
        }
        this.container.addView(dialView);
        // The side bars are screenWidth / 12 wide (90 on 1080) and screenWidth / 2 - 2 * cellWidth
        // tall. Rule 15 is CENTER_VERTICAL.
        StyledShapeView styledShapeView4 = new StyledShapeView(this.context, config.screenWidth / 12, (config.screenWidth / 2) - (config.cellWidth * 2), config.fontPath, 4);
        RelativeLayout.LayoutParams layoutParams16 = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth / 12, (config.screenWidth / 2) - (config.cellWidth * 2));
        styledShapeView4.setLayoutParams((RelativeLayout.LayoutParams)layoutParams16);
        layoutParams16.addRule(15);
        styledShapeView4.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) {
            Launcher.current.registerView(styledShapeView4);
        }
        this.container.addView(styledShapeView4);
        StyledShapeView styledShapeView5 = new StyledShapeView(this.context, config.screenWidth / 12, (config.screenWidth / 2) - (config.cellWidth * 2), config.fontPath, 4);
        RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth / 12, (config.screenWidth / 2) - (config.cellWidth * 2));
        styledShapeView5.setLayoutParams((RelativeLayout.LayoutParams)layoutParams17);
        layoutParams17.addRule(15);
        // Rule 11 is ALIGN_PARENT_RIGHT. The rotationY flip below mirrors this bar so it faces the
        // left one.
        layoutParams17.addRule(11);
        styledShapeView5.setRotationY(180.0f);
        styledShapeView5.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) {
            Launcher.current.registerView(styledShapeView5);
        }
        this.container.addView(styledShapeView5);
        // The apps button is a third of the width and a third of that tall, 360x120 on 1080. Rules
        // 12 and 14 pin it to the bottom centre.
        AppsButton appsButton = new AppsButton(config.screenWidth / 3, config.screenWidth / 3 / 3, this.context, config.typeface, config.fontPath);
        RelativeLayout.LayoutParams layoutParams18 = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth / 3, config.screenWidth / 3 / 3);
        appsButton.setLayoutParams((RelativeLayout.LayoutParams)layoutParams18);
        layoutParams18.addRule(12);
        layoutParams18.addRule(14);
        // A negative Y lifts the button above the bottom edge. On 1920 px that is -76.8.
        appsButton.setY(-config.screenHeight * 4 / 100.0f);
        appsButton.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) {
            Launcher.current.registerView(appsButton);
        }
        this.container.addView(appsButton);
        appsButton.setOnClickListener(new ClickDispatcher(this, 23));
        PageDotsView pageDotsView4 = new PageDotsView(config.screenWidth / 2, config.cellWidth * 2, this.context);
        RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams(config.screenWidth / 2, config.cellWidth * 2);
        layoutParams19.addRule(12);
        layoutParams19.addRule(14);
        layoutParams19.setMargins(0, 0, 0, 0);
        pageDotsView4.setLayoutParams((RelativeLayout.LayoutParams)layoutParams19);
        // Fully transparent. The page dots sit at the bottom centre and are two cells tall.
        pageDotsView4.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(pageDotsView4);
        // This follows the same cached-list-or-background-load rule as the first page, but builds
        // split rows.
        if (ThemeState.appList != null && ThemeState.appList.size() != 0) {
            addSplitRows(ThemeState.appList);
        } else {
            new LoadTask(this, (ReloadCallback) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!config.animated) {
            RelativeLayout layout = new RelativeLayout(this.context);
            PaintUtils.setWrapContent(-2, -2, layout);
            this.container.addView(layout);
            // On this page the settings button sits at screenHeight / 16 instead of half the
            // height.
            LauncherUtils.addSettingsButton(layout, this.context, config.screenWidth / 6, config.screenWidth / 10, 0, config.screenHeight / 16, "#99" + config.fontPath, 0);
        }
        return container;
    }

    // Сборка страницы стиля 33: статус, центральный блок с календарём и часами, рамки, батарея, память, виджет иконок.
    private RelativeLayout buildMainPanel(RelativeLayout container) {
        if (config.animated) {
            this.container = UiUtils.createIconView(config.padding, context, config.screenWidth, config.screenHeight, config.fontPath, config.spacing);
            this.container.setLayoutParams((RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if (container != null) {
                this.container.addView(container);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams((RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenWidth, -1));
        }

        // The top area is full width by 22% of height, 422 px on 1920. Rule 13 is
        // CENTER_IN_PARENT.
        RelativeLayout topArea = WidgetFactory.createSmallWidget(33, config.screenWidth, config.screenHeight * 22 / 100, context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.placeAt(config.screenWidth, config.screenHeight * 22 / 100, topArea, 13, 0);
        Launcher launcher = Launcher.current;
        launcher.statusUpdater = (StatusUpdater) topArea;
        this.container.addView(topArea);

        // The centre block is 24% of width enlarged by 10%, in integer steps. For 1080: 259, then
        // 259 * 110 / 100 = 284. Its height is 72% of screen height, 1382 on 1920.
        ConfettiView confettiView = new ConfettiView(context, config.fontPath,
                config.screenWidth * 24 / 100 * 110 / 100, (config.screenHeight * 72 / 100), 0);
        confettiView.setLayoutParams((RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth * 24 / 100 * 110 / 100,
                (config.screenHeight * 72 / 100)));
        confettiView.setY(config.screenHeight * 5 / 100.0f);
        ((RelativeLayout.LayoutParams)confettiView.getLayoutParams()).addRule(14);
        confettiView.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) {
            Launcher.current.registerView(confettiView);
        }
        this.container.addView(confettiView);

        // The calendar is half of the 24% width (129 on 1080) and a third of the block height (460
        // on 1920). It lives inside confettiView, so rule 13 centres it there.
        RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(33, config.screenWidth * 24 / 100 / 2, ((config.screenHeight * 72 / 100) / 3), this.activity, this.context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams3 = LayoutUtils.applySize(config.screenWidth * 24 / 100 / 2, (config.screenHeight * 72 / 100) / 3, calendarWidget);
        // The calendar is lifted by 80% of its own height from the centre. For a 460 px height
        // that is -368.
        calendarWidget.setY(-((config.screenHeight * 72 / 100) / 3) * 80 / 100.0f);
        layoutParams3.addRule(13);
        calendarWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher launcher18 = Launcher.current;
        launcher18.calendarWidget = (CalendarWidget) calendarWidget;
        confettiView.addView(calendarWidget);
        // * 100 / 100 leaves the value unchanged, giving a square clock 24% of width on each side,
        // 259 on 1080.
        AnalogClockView analogClockView2 = new AnalogClockView(config.screenWidth * 24 / 100 * 100 / 100, (config.screenWidth * 24 / 100 * 100 / 100), this.context, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((config.screenWidth * 24 / 100 * 100 / 100), (config.screenWidth * 24 / 100 * 100 / 100));
        analogClockView2.setLayoutParams(lp);
        analogClockView2.setY(config.screenHeight * 2 / 100.0f);
        analogClockView2.setBackgroundColor(Color.TRANSPARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (!this.config.animated) {
            Launcher.current.registerView(analogClockView2);
        }
        confettiView.addView(analogClockView2);
        CurvedLabelView curvedLabelView = new CurvedLabelView(this.context, (config.screenWidth * 24 / 100 * 60 / 100), (config.screenHeight * 72 / 100) * 6 / 100, this.config.typeface, this.config.animated, 0);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams((config.screenWidth * 24 / 100 * 60 / 100), (config.screenHeight * 72 / 100) * 6 / 100);
        curvedLabelView.setLayoutParams((RelativeLayout.LayoutParams)layoutParams5);
        layoutParams5.addRule(12);
        layoutParams5.addRule(14);
        curvedLabelView.setBackgroundColor(Color.TRANSPARENT);
        // Everything before the float cast is integer math that truncates toward zero. On 1920:
        // -138240 / 100 = -1382, then -2764 / 100 = -27. The result is a whole-pixel lift.
        curvedLabelView.setY((float)(((((-config.screenHeight) * 72 / 100)) * 2 / 100)));
        if (!this.config.animated) {
            Launcher.current.registerView(curvedLabelView);
        }
        confettiView.addView(curvedLabelView);
        // The label only takes clicks on static builds.
        if (!this.config.animated) {
            curvedLabelView.setOnClickListener(new PageClickListener(this, 0));
        }

        PathIconView pathIconView5 = new PathIconView(config.screenWidth, (config.screenHeight * 8 / 100), this.context, this.config.fontPath, true);
        pathIconView5.setLayoutParams((RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth, (config.screenHeight * 8 / 100)));
        pathIconView5.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) {
            Launcher.current.registerView(pathIconView5);
        }
        this.container.addView(pathIconView5);

        // The clock is half the band's height, 1920 * 8 / 100 / 2 = 76, and sits centred inside
        // the top band.
        RelativeLayout clockWidget2 = WidgetFactory.createClockWidget(32, config.screenWidth / 4, (config.screenHeight * 8 / 100 / 2), this.activity, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(config.screenWidth / 4, (config.screenHeight * 8 / 100 / 2));
        clockWidget2.setLayoutParams(layoutParams9);
        clockWidget2.setBackgroundColor(Color.TRANSPARENT);
        layoutParams9.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Launcher.current.clockFace = (ClockFace) clockWidget2;
        pathIconView5.addView(clockWidget2);

        RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenWidth, (config.screenHeight * 8 / 100));
        PathIconView pathIconView6 = new PathIconView(config.screenWidth, (config.screenHeight * 8 / 100), this.context, this.config.fontPath, false);
        pathIconView6.setLayoutParams(layoutParams11);
        layoutParams11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pathIconView6.setRotationX(180);
        pathIconView6.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) {
            Launcher.current.registerView(pathIconView6);
        }
        this.container.addView(pathIconView6);

        // The battery and memory gauges are 12% of height wide (230 on 1920) and 7/3 of that tall,
        // 1610 / 3 = 536.
        RelativeLayout batteryWidget = WidgetFactory.createBatteryWidget(33, config.screenHeight * 12 / 100, config.screenHeight * 12 / 100 * 7 / 3, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenHeight * 12 / 100, ((config.screenHeight * 12 / 100) * 7 / 3));
        batteryWidget.setLayoutParams(layoutParams13);
        batteryWidget.setBackgroundColor(Color.TRANSPARENT);
        batteryWidget.setY(config.screenHeight * 4 / 100.0f);
        layoutParams13.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Both gauges are centred horizontally and then translated by ±30% of width, which is ±324
        // on 1080. fX is reused for the negative side.
        float fX = config.screenWidth * 30 / 100.0f;
        batteryWidget.setX(fX);
        Launcher.current.viewListener = (ViewListener) batteryWidget;
        this.container.addView(batteryWidget);

        RelativeLayout memoryWidget = WidgetFactory.createMemoryWidget(33, config.screenHeight * 12 / 100, config.screenHeight * 12 / 100 * 7 / 3, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenHeight * 12 / 100, ((config.screenHeight * 12 / 100) * 7 / 3));
        memoryWidget.setLayoutParams(layoutParams15);
        memoryWidget.setBackgroundColor(Color.TRANSPARENT);
        memoryWidget.setY(config.screenHeight * 4 / 100.0f);
        layoutParams15.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fX = -config.screenWidth * 30 / 100.0f;
        memoryWidget.setX(fX);
        Launcher.current.ringGauge = (RingGauge) memoryWidget;
        this.container.addView(memoryWidget);

        // The icon widget is 72% of width by 6% of height (777x115 on 1080x1920). It is pinned to
        // the bottom centre and then raised by 1% of height.
        RelativeLayout iconWidget = WidgetFactory.createIconWidget(33, this.context, this.activity, config.screenWidth * 72 / 100, config.screenHeight * 6 / 100, this.config.fontPath, this.config.typeface, this.config.animated, this.callback);
        RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenWidth * 72 / 100, config.screenHeight * 6 / 100);
        iconWidget.setLayoutParams(layoutParams17);
        layoutParams17.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams17.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconWidget.setY(-config.screenHeight * 1.0f / 100.0f);
        iconWidget.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) {
            Launcher.current.registerFaceWidget((FaceWidget) iconWidget);
        }
        this.container.addView(iconWidget);

        // Slot views are built before the app rows on this page, and a PageLoadTask fills the rows
        // when no cached list is present.
        buildSlotViews(context, this.config.fontPath, this.config.screenHeight);
        if (ThemeState.appList != null && ThemeState.appList.size() != 0) {
            buildBottomRow(ThemeState.appList);
        } else {
            new PageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        return this.container;
    }

}
