/*
 * Turns a variant number and a LauncherConfig into a finished RelativeLayout home screen, plus a
 * set of variant-keyed answers such as theme number, wallpaper type and accent colour. The call
 * order is: construct, applyConfig, then render. render picks one builder per variant. Each
 * builder makes a fresh root, fills it with WidgetFactory widgets and drawn ornaments sized as
 * integer percentages of the screen, and stores those widgets in the static Launcher.widgetState.
 * App icons come from ThemeState.appList: a non-empty cached list is laid out at once by the
 * builder's matching add method, otherwise a LoadTask is started with a mode number. The add
 * methods place icons through IconConfig objects made by small factory methods, and they append to
 * whatever root the container field holds when they run.
 */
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
import androidx.core.graphics.drawable.DrawableCompat;
import app.icon.DialView;
import app.icon.SearchButtonView;
import app.paint.PaintUtils;
import app.cyvaren.LabelView;
import app.ui.UiUtils;
import app.ui.click.ClickDispatcher;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.views2.AppTileView;
import app.weather.FaceWidget;
import android.widget.ImageView;
import app.board.BoardView;
import app.dial.model.StatusUpdater;
import app.icon.IconView;
import app.ornament.OrnamentView;
import app.progress.SpinnerView;
import app.widget3.CalendarWidget;
import app.nornenix.AnalogClockView;
import app.nornenix.CurvedLabelView;
import app.nornenix.PathIconView;
import app.gauge.StyledShapeView;
import app.util.SessionHub;
import ui.menu.AppsButton;
import android.graphics.DashPathEffect;
import android.graphics.RectF;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import app.ui.widget2.DashedGridView;
import app.ui.widget2.ZigzagView;
import ui.shape.ClockDialView;
import app.loader.PatternView;
import app.spinner2.RotatingLoaderView;
import app.circle.CircleView;
import app.util.IconConfig;
import app.wheel.label.GridLinesView;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;
import app.views.SettingsGearView;
import app.clock.WidgetTouchListener;
import app.geometry.AppInfo;
import app.progress.PathProgressView;
import app.progress.RingProgressView;
import app.views2.RibbonView;
import ui.shape.ArrowBannerView;
import ui.shape.SlantBarView;
import android.graphics.CornerPathEffect;
import app.widget.arc.ArcTextView;
import app.widget.icon.GradientDialView;
import app.widget.ring.RingView;
import icon.ClockIconView;
import android.text.TextPaint;
import app.clockface2.ClockFaceView;
import app.gauge2.TouchActionHandler;
import app.indicator.ColorStarView;
import app.indicator.DotRingView;
import app.wheel.label.RingDialView;

import java.util.List;
import app.views.AppsTabView;
import app.nornenix.GaugeView;
import app.widget.icon.HexagonIconView;
import app.ui.dividers.PageDotsView;

/*
 * Builds the home screen page layouts.
 */
public final class HomePage extends BasePage {
    // Текущая конфигурация (размеры экрана, шрифты, padding и т.д.).
    public LauncherConfig config;
    /*
     * Reassigned by every builder, so it only ever holds the most recent root.
     */
    // Корневой контейнер страницы (фон/анимированный layout).
    public RelativeLayout container;
    // Selects which theme variant this page renders.
    public final int variant;
    // Контекст и Activity используются как аргументы для создания виджетов.
    public final Context context;
    // Передаётся в фабрику при создании виджета иконок.
    public final ThemePrefs callback;
    // ── Dependencies ────────────────────────────────────────────────────────
    public final Activity activity;

    /**
     * Stores the four collaborators and nothing else; config stays null until applyConfig runs.
     * Every builder, add method and IconConfig factory dereferences config at once, so calling
     * render before applyConfig throws NullPointerException. The callback is the ThemePrefs object
     * that supplies the animation preference to spinners and is passed on to the icon and weather
     * widget factories.
     */
    public HomePage(int variant, Activity activity, Context context, ThemePrefs callback) {
        super();
        this.variant = variant;
        this.context = context;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Variant 0 page. The passed layout is attached only in animated mode; a static build ignores
     * it. Widgets are stacked by explicit vertical offsets worked out as screen percentages, so a
     * different screen size rescales everything, but changing one percentage can make neighbours
     * overlap. The app section is built at once by buildRingLayout from the cached list, or
     * deferred to a LoadTask with mode 16 when the cache is null or empty.
     */
    private RelativeLayout buildStandardPage(RelativeLayout content) {
        // Static builds use a plain root of full screen width with MATCH_PARENT height. Animated
        // builds use the effect view from UiUtils inside an exact screen-sized box, so their
        // height is fixed rather than taken from the parent.
        if (!config.animated) {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(
                config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        else {
            container = UiUtils.createEffectView(config.padding, context,
                config.screenWidth, config.screenHeight, config.fontPath,
                config.spacing);

            container.setLayoutParams(new RelativeLayout.LayoutParams(
                config.screenWidth, config.screenHeight));

            container.setBackgroundColor(Color.TRANSPARENT);

            // The content layout is optional. With null the effect view simply has no extra child.
            // When present it is added first, so every widget added later draws above it.
            if (content != null) {
                container.addView(content);
            }
        }

        // Multiplying by 100 and then dividing by 100 leaves the width unchanged, so this widget
        // spans the full screen width. Its height is 15 percent of the screen: on a 1920-pixel
        // screen, 1920 * 15 / 100 = 288.
        int clockSize = config.screenWidth * 100 / 100;
        int clockHeight2 = config.screenHeight * 15 / 100;

        // Style 10 is the id passed to the factory here, and most factory calls in this method use
        // it too (the battery widget below uses 11). The result is cast to FaceWidget further down
        // on the live page, so the factory must return that type for this style.
        RelativeLayout clockWidget = WidgetFactory.createWeatherWidget(
            10, context, activity, clockSize,
            clockHeight2, config.fontPath, config.typeface, config.animated,
            callback);

        // Gives the widget its size and centres it horizontally. Its vertical placement is handled
        // by the ShapeMath call that follows.
        PaintUtils.applySizeWithRule(clockSize, clockHeight2, clockWidget,
            RelativeLayout.CENTER_HORIZONTAL);

        ShapeMath.setLayoutYAndColor(config.screenHeight, 100f, clockWidget,
            0);

        container.addView(clockWidget);

        // Only the live page is registered as a face widget. The animated preview copy is never
        // reachable through this list.
        if (!config.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) clockWidget);
        }

        // The label button is a sixth of the widget width wide and a twelfth tall. For a 1080-wide
        // widget that is 180 x 90.
        int padButtonW = clockSize / 6;
        int padButtonH = clockSize / 12;
        float xDelta = config.cellWidth;
        LabelView appButton = new LabelView(context, activity, padButtonW,
            padButtonH, config.fontPath, config.animated);

        RelativeLayout.LayoutParams appBtnLp = new RelativeLayout.LayoutParams(
            padButtonW, padButtonH);

        appButton.setLayoutParams(appBtnLp);

        appBtnLp.addRule(RelativeLayout.CENTER_IN_PARENT);

        // eq1 is cellWidth minus three quarters of cellWidth, so a quarter of a cell. With
        // cellWidth 20 that is 5.0.
        float eq1 = xDelta - (config.cellWidth * 3 / 4f);

        appButton.setBackgroundColor(Color.TRANSPARENT);
        // Gravity 17 is Gravity.CENTER, so the label's content is centred both ways.
        appButton.setGravity(17);
        // The button has not been laid out yet, so setX and setY are stored as translations and
        // act as offsets from the position its rules give. Here the button ends up a quarter cell
        // right of the widget's centre. The same holds for every setX and setY on freshly created
        // views in this file.
        appButton.setX(eq1);
        appButton.setY(0);

        if (!config.animated) {
            Launcher.widgetState.addLabeled(appButton);
        }

        // The button is a child of the weather widget, not of the root, so it moves and hides with
        // that widget.
        clockWidget.addView(appButton);

        // Square block of 38 percent of screen height, 729 on a 1920 screen, with a child size of
        // a fifth of that, 145 by integer division. The local names say calendar, but the view
        // comes from createBatteryWidget.
        int calendarSize = config.screenHeight * 38 / 100;
        int calendarChildSize = calendarSize / 5;

        // This is the factory's battery widget in style 11. It becomes
        // Launcher.widgetState.viewListener below, which replaces whatever a previously built page
        // stored there.
        RelativeLayout calendarView = WidgetFactory.createBatteryWidget(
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
        // Assigned in both modes, unlike the face-widget and label registrations. A page built
        // later, animated or not, overwrites this shared reference.
        Launcher.widgetState.viewListener = (ViewListener) calendarView;

        // Each side gauge is a third of the width minus two cells. With width 1080 and cellWidth
        // 20 that is 360 - 40 = 320 wide, and 1920 * 10 / 100 = 192 tall.
        int batteryScreenWidth = config.screenWidth / 3 - (config.cellWidth
            * 2);

        int batteryScreenHeight = config.screenHeight * 10 / 100;

        RelativeLayout batteryGauge = WidgetFactory.createMemoryWidget(
            10, batteryScreenWidth,
            batteryScreenHeight, context, config.typeface, config.fontPath,
            config.animated);

        LayoutUtils.setSizeAndBackground(batteryScreenWidth, batteryScreenHeight,
            batteryGauge, 0);

        // The left gauge sits one cell in from the left edge and 19 percent down: 1920 * 19 / 100f
        // = 364.8. The right gauge mirrors it with ALIGN_PARENT_RIGHT and a negative one-cell
        // offset.
        batteryGauge.setX(config.cellWidth);
        batteryGauge.setY(config.screenHeight * 19 / 100f);
        container.addView(batteryGauge);
        // The memory widget is cast to RingGauge and the RAM widget below to MetricView. Each cast
        // needs the factory to return that type for style 10.
        Launcher.widgetState.ringGauge = (RingGauge) batteryGauge;

        RelativeLayout metricGauge = WidgetFactory.createRamWidget(
            10, batteryScreenWidth,
            batteryScreenHeight, context, config.typeface, config.fontPath,
            config.animated);

        LayoutUtils.setSizeRuleAndBackground(batteryScreenWidth, batteryScreenHeight,
            metricGauge, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        metricGauge.setX(-config.cellWidth);
        metricGauge.setY(config.screenHeight * 19 / 100f);
        container.addView(metricGauge);
        Launcher.widgetState.metricView = (MetricView) metricGauge;

        // The clock widget (the local is named batteryWidget) is 30 percent of the width by a
        // ninth of the height: 324 x 213 on a 1080 x 1920 screen.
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
        // clockFace is overwritten on every build in both modes, like viewListener and the other
        // shared fields.
        Launcher.widgetState.clockFace = (ClockFace) batteryWidget;

        // The apps tile is 35 percent wide and 6 percent tall, 378 x 115 on 1080 x 1920. It is
        // pinned to the bottom centre and raised three cells by a negative Y translation.
        int appTileW = config.screenWidth * 35 / 100;
        int appTileH = config.screenHeight * 6 / 100;

        int tileY = -config.cellWidth * 3;
        String tileColor = config.fontPath;
        Typeface tileTypeface = config.typeface;

        // AppTileView fields are filled in directly instead of through a constructor. label starts
        // empty and is replaced with the localized apps string after the size block, so the string
        // is set even when the size block is skipped.
        AppTileView appTile1 = new AppTileView(context);
        appTile1.label = "";

        // Drawing state is only set up for a non-empty tile size
        if (appTileW != 0 || appTileH != 0) {
            appTile1.width = appTileW;
            appTile1.height = appTileH;
            // Drawing metrics come from the tile size. The stroke is 1/80 of the width and the
            // corner radius a quarter of the height, so a 378 x 115 tile gets stroke 4 and radius
            // 28 by integer division.
            appTile1.strokeWidth = appTileW / 80;
            appTile1.color = tileColor;
            appTile1.outline = new Path();
            appTile1.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            appTile1.cornerRadius = appTileH / 4;
        }

        appTile1.context = context;
        appTile1.label = context.getResources().getString(R.string.apps);
        appTile1.typeface = tileTypeface;

        RelativeLayout.LayoutParams appTileLp = new RelativeLayout.LayoutParams(
            appTileW, appTileH);

        appTile1.setLayoutParams(appTileLp);
        appTile1.setX(0);
        appTile1.setY(tileY);
        // Rules added after setLayoutParams still apply, because the view keeps this same params
        // object and reads it at its next layout pass.
        appTileLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        appTileLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appTile1.setBackgroundColor(Color.TRANSPARENT);
        container.addView(appTile1);

        if (!config.animated) {
            Launcher.widgetState.addLabeled(appTile1);
        }

        if (!config.animated) {
            // Taps go through ClickDispatcher with code 14. It is attached only on the live page,
            // so the animated preview tile has no click listener.
            appTile1.setOnClickListener(new ClickDispatcher(this, 14));
        }

        // Page indicator row: half the screen wide and two cells tall, pinned to the bottom centre
        // with zero margins and no vertical offset.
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
        // #00000000 parses to a colour whose alpha is zero, the same value as Color.TRANSPARENT,
        // so the row has no visible background.
        dotAreaWidget.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(dotAreaWidget);

        // The cached list picks the path. A non-empty list lays the icons out now; null or empty
        // starts LoadTask mode 16. A non-empty list with fewer than ten entries still takes the
        // direct path, and buildRingLayout reads index 9, so list.get would throw
        // IndexOutOfBoundsException.
        List flaggedList = ThemeState.appList;
        boolean appsLoaded = (flaggedList != null) && (flaggedList.size() != 0);

        if (!appsLoaded) {
            new LoadTask(this, 16).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        else {
            buildRingLayout(ThemeState.appList);
        }

        // Static pages get one more wrap-content layer holding a dial view from LauncherUtils. It
        // is added last, so it draws above everything before it.
        if (!config.animated) {
            RelativeLayout shadowLayout = new RelativeLayout(context);

            PaintUtils.applySize(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                shadowLayout);
            container.addView(shadowLayout);

            // Putting 99 in front of the six hex digits makes an eight-digit ARGB string whose
            // alpha byte is 0x99, about 60 percent opacity. config.fontPath is used as a colour
            // throughout this file despite its name.
            String shadowColor = "#99" + config.fontPath;

            // The arguments follow the shape used by every dial-layer call in this file: two
            // sizes, then the values render names left and top, the colour, and a final number.
            // Here left is 1080 - 216 = 864 and top is 1920 * 62 / 100 = 1190, with 180 as the
            // last argument, where most builders pass 0.
            LauncherUtils.addDialView(shadowLayout, this.context,
                config.screenWidth / 5, config.screenWidth / 10,
                config.screenWidth - (config.screenWidth / 5),
                config.screenHeight * 62 / 100, shadowColor,
                180);
        }

        return container;
    }

    /**
     * Variant 1 page. It has ornament bars at the top and bottom, a clock, a search bar, a central
     * dial with a rotating loader, a battery widget below centre, a weather widget above centre,
     * and vertical ornament bars on both sides. The app row comes from buildFiveSlotRow when the
     * cache is filled, or from LoadTask mode 17 otherwise.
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
            container = UiUtils.createEffectView(config.padding, context,
                screenWidth, screenHeight, color, config.spacing);

            container.setLayoutParams(new RelativeLayout.LayoutParams(
                config.screenWidth, config.screenHeight));

            container.setBackgroundColor(Color.TRANSPARENT);

            if (content != null) {
                container.addView(content);
            }
        }

        // Top and bottom bars are a sixteenth of the height, 120 on a 1920 screen. The bottom copy
        // is rotated 180 degrees so the same drawing faces inward from the lower edge.
        int barHeight = screenHeight / 16;

        OrnamentView topBar = new OrnamentView(context, color, screenWidth,
            barHeight, 1);
        topBar.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
            barHeight));
        topBar.setBackgroundColor(Color.TRANSPARENT);
        container.addView(topBar);

        if (!config.animated) {
            Launcher.widgetState.addLabeled(topBar);
        }

        OrnamentView bottomBar = new OrnamentView(context, color, screenWidth,
            barHeight, 1);
        RelativeLayout.LayoutParams bottomBarLp = new RelativeLayout.LayoutParams(
            screenWidth, barHeight);
        bottomBar.setLayoutParams(bottomBarLp);
        bottomBar.setBackgroundColor(Color.TRANSPARENT);
        bottomBar.setRotation(180.0F);
        bottomBarLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(bottomBar);

        if (!config.animated) {
            Launcher.widgetState.addLabeled(bottomBar);
        }

        // The clock is sized from the screen height, not the width: 30 percent of 1920 is 576, and
        // a quarter of that, 144, is its height.
        int clockWidth = config.screenHeight * 30 / 100;
        int clockHeight = clockWidth / 4;

        RelativeLayout clockWidget = WidgetFactory.createClockWidget(
            11, clockWidth, clockHeight, activity, context, config.typeface,
            color, config.animated);

        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(
            clockWidth, clockHeight);
        clockWidget.setLayoutParams(clockLp);
        clockLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), color,
            clockWidget);
        // 1920 / 40.0 = 48, so the clock sits 48 pixels below the top, centred horizontally by
        // rule.
        clockWidget.setY(config.screenHeight / 40.0F);
        container.addView(clockWidget);
        Launcher.widgetState.clockFace = (ClockFace) clockWidget;

        // searchParent and the copied config values are only aliases. The button is filled field
        // by field, in the same style as the apps tile in buildStandardPage.
        ViewGroup searchParent = container;
        // The search bar is three quarters of the width by a fifteenth of the height: 1080 - 270 =
        // 810 by 128.
        int searchWidth = screenWidth - screenWidth / 4;
        int searchHeight = screenHeight / 15;
        String searchColor = config.fontPath;
        Typeface searchTypeface = config.typeface;
        boolean searchPreview = config.animated;

        SearchButtonView searchButton = new SearchButtonView(context);

        // Drawing state is only set up for a non-empty button size
        if (searchWidth != 0 || searchHeight != 0) {
            searchButton.context = context;
            searchButton.width = searchWidth;
            searchButton.height = searchHeight;
            // strokeUnit is the width over 60, 13 for an 810-wide bar. The field named text
            // receives the colour string, and label receives the localized search string.
            searchButton.strokeUnit = searchWidth / 60;
            searchButton.text = searchColor;
            searchButton.typeface = searchTypeface;
            searchButton.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            searchButton.path = new Path();
            searchButton.label = context.getResources().getString(R.string.search);
            // Chained assignment: the drawable is stored as leftIcon and also kept in searchIcon
            // so it can be tinted. A tint of -1 is 0xFFFFFFFF, opaque white.
            Drawable searchIcon = searchButton.leftIcon =
                context.getResources().getDrawable(R.drawable.search);
            searchButton.rightIcon = context.getResources().getDrawable(
                R.drawable.com_google_android_googlequicksearchbox);
            DrawableCompat.setTint(searchIcon, -1);

            // The touch handler, code 24, is installed only on the live page and only when the
            // size block runs.
            if (!searchPreview) {
                searchButton.setOnTouchListener(new TouchRegionHandler(
                    searchButton, context, searchWidth, searchHeight, context,
                    activity, 24));
            }
        }

        searchButton.setLayoutParams(new RelativeLayout.LayoutParams(
            searchWidth, searchHeight));
        // centerX minus half the bar width puts the left edge at 540 - 405 = 135, so the bar is
        // horizontally centred. Its Y is 1920 / 9.0 = 213.3.
        float centerX = screenWidth / 2.0F;
        searchButton.setX(centerX - searchWidth / 2.0F);
        searchButton.setY(screenHeight / 9.0F);
        searchButton.setBackgroundColor(Color.TRANSPARENT);

        if (!config.animated) {
            Launcher.widgetState.addLabeled(searchButton);
        }

        searchParent.addView(searchButton);

        ViewGroup dialParent = container;
        // The dial holder is a square of 30 percent of the height, 576 on a 1920 screen, centred
        // in the page. The dial and its loader fill it.
        int dialSize = screenHeight * 30 / 100;

        RelativeLayout dialHolder = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialHolderLp = new RelativeLayout.LayoutParams(
            dialSize, dialSize);
        dialHolderLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialHolder.setLayoutParams(dialHolderLp);
        // Putting #00 in front keeps the holder transparent, but the colour string must still be
        // six hex digits, because Color.parseColor throws IllegalArgumentException on anything it
        // cannot parse.
        dialHolder.setBackgroundColor(Color.parseColor("#00" + color));

        DialView dial = new DialView(dialSize, dialSize, 0, context,
            config.fontPath, config.animated);
        RelativeLayout.LayoutParams dialLp = new RelativeLayout.LayoutParams(
            dialSize, dialSize);
        dial.setLayoutParams(dialLp);
        dialLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialHolder.addView(dial);

        if (!config.animated) {
            Launcher.widgetState.addLabeled(dial);
        }

        // Oval GradientDrawables with a transparent fill give the dial and the loader backgrounds
        // that draw nothing.
        GradientDrawable dialBackground = new GradientDrawable();
        dialBackground.setShape(GradientDrawable.OVAL);
        dialBackground.setColor(Color.TRANSPARENT);
        dial.setBackground(dialBackground);

        // The loader gets the ThemePrefs animation flag and config.animated. On the live page it
        // is registered both as a labelled view and as a state listener.
        boolean prefEnabled = callback.isAnimationEnabled();

        RotatingLoaderView dialFace = new RotatingLoaderView(dialSize, dialSize, context,
            config.fontPath, prefEnabled, config.animated);
        dialFace.setLayoutParams(new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));
        // The loader is a child of the dial, with MATCH_PARENT in both directions, so it takes the
        // dial's 576 square.
        dial.addView(dialFace);

        if (!config.animated) {
            Launcher.widgetState.addLabeled(dialFace);
            Launcher.widgetState.addStateListener(dialFace);
        }

        GradientDrawable faceBackground = new GradientDrawable();
        faceBackground.setShape(GradientDrawable.OVAL);
        faceBackground.setColor(Color.TRANSPARENT);
        dialFace.setBackground(faceBackground);
        dialParent.addView(dialHolder);

        // Again a battery widget despite the calendar names: 729 x 145, centred and pushed 25
        // percent (480.0 pixels) below centre. It replaces the shared viewListener.
        int calendarSize = config.screenHeight * 38 / 100;
        int calendarChildSize = calendarSize / 5;

        View calendarView = WidgetFactory.createBatteryWidget(
            11, calendarSize, calendarChildSize, context, config.typeface,
            color, config.animated);

        RelativeLayout.LayoutParams calendarLp = new RelativeLayout.LayoutParams(
            calendarSize, calendarChildSize);
        calendarLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        calendarView.setLayoutParams(calendarLp);
        calendarView.setY(screenHeight * 25 / 100.0F);
        calendarView.setBackgroundColor(Color.parseColor("#00" + color));
        container.addView(calendarView);
        Launcher.widgetState.viewListener = (ViewListener) calendarView;

        // The weather widget is 652 x 384 on a 1920 screen (34 and 20 percent of height). It is
        // centred, then lifted 288 pixels (15 percent) above centre.
        int faceOffset = config.screenHeight * 15 / 100;
        int faceWidth = config.screenHeight * 34 / 100;
        int faceHeight = config.screenHeight * 20 / 100;

        View faceWidget = WidgetFactory.createWeatherWidget(11, context, activity,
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
            Launcher.widgetState.addFaceWidget((FaceWidget) faceWidget);
        }

        // Side bars are 75 percent of the width long (810) and a fifteenth of the width thick
        // (72). Rotated -90 and 90 degrees about their centres they stand upright, and the X
        // offsets then move each centre from the middle toward its own edge.
        int sideBarLength = config.screenWidth * 75 / 100;

        OrnamentView leftBar = new OrnamentView(context, config.fontPath,
            sideBarLength, config.screenWidth / 15, 0);
        RelativeLayout.LayoutParams leftBarLp = new RelativeLayout.LayoutParams(
            sideBarLength, config.screenWidth / 15);
        leftBar.setLayoutParams(leftBarLp);
        leftBarLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        leftBar.setBackgroundColor(Color.parseColor("#00000000"));
        leftBar.setRotation(-90.0F);
        float inset = cellWidth;
        // The left bar moves left by half the screen minus one cell; the right bar moves right by
        // centerX minus one cell. Since centerX is half the width, the two offsets mirror each
        // other.
        leftBar.setX(-screenWidth / 2.0F + inset);
        container.addView(leftBar);

        if (!config.animated) {
            Launcher.widgetState.addLabeled(leftBar);
        }

        OrnamentView rightBar = new OrnamentView(context, config.fontPath,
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
            Launcher.widgetState.addLabeled(rightBar);
        }

        int dotAreaWidth = config.screenWidth / 2;
        int dotAreaHeight = config.cellWidth * 2;

        View dotAreaWidget = new PageDotsView(dotAreaWidth, dotAreaHeight,
            context);

        RelativeLayout.LayoutParams dotAreaLp = new RelativeLayout.LayoutParams(
            config.screenWidth / 2, config.cellWidth * 2);

        dotAreaLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotAreaLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // This page raises the dots by 15 percent, 288 pixels on a 1920 screen, instead of leaving
        // them on the bottom edge.
        dotAreaWidget.setY(-screenHeight * 15 / 100.0F);
        dotAreaLp.setMargins(0, 0, 0, 0);
        dotAreaWidget.setLayoutParams(dotAreaLp);
        dotAreaWidget.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(dotAreaWidget);

        List flaggedList = ThemeState.appList;

        // A non-empty cache builds the five-slot row now. buildFiveSlotRow reads indices 0 to 4,
        // so the cached list needs at least five entries.
        if (flaggedList != null && flaggedList.size() != 0) {
            buildFiveSlotRow(ThemeState.appList);
        }

        else {
            new LoadTask(this, 17).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!config.animated) {
            RelativeLayout shadowLayout = new RelativeLayout(context);

            PaintUtils.applySize(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                shadowLayout);
            container.addView(shadowLayout);

            // The dial layer here uses left 0 and top 63 percent of the height, 1209 on a 1920
            // screen. Its colour string comes from LayoutUtils.appendStrings with #99 and the
            // colour.
            int shadowWidth = config.screenWidth;

            LauncherUtils.addDialView(shadowLayout, this.context,
                shadowWidth / 5, shadowWidth / 8, 0,
                config.screenHeight * 63 / 100,
                LayoutUtils.appendStrings("#99", color), 0);
        }

        return container;
    }

    /*
     * Builds the home screen as a view tree in one of three arrangements. Each builder replaces
     * container with a fresh root and publishes its widgets through the static Launcher.widgetState, so
     * the layout built last owns those shared references.
     */
    private RelativeLayout buildPrimaryLayout2(RelativeLayout layout) {
        // Config values are copied into locals once. config must already be set, or this line
        // throws NullPointerException.
        int width = this.config.screenWidth;
        int height = this.config.screenHeight;
        String fontPath = this.config.fontPath;
        boolean adaptive = this.config.animated;
        Context ctx = this.context;
        // adaptive is config.animated under another name. The animated branch fixes the root to
        // the screen size and puts the optional layout underneath everything added afterwards.
        if (adaptive) {
            this.container = UiUtils.createEffectView(this.config.padding, ctx, width, height, fontPath, this.config.spacing);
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
        // The params get (calH, calW), so despite the names the widget is 729 wide and 364 tall on
        // a 1920 screen: 38 percent of the height, then half of that.
        int calW = calH * 50 / 100;
        RelativeLayout calWidget = WidgetFactory.createDateWidget(12, calH, calW, this.activity, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams calParams = new RelativeLayout.LayoutParams(calH, calW);
        calWidget.setLayoutParams(calParams);
        // Rule 14 is CENTER_HORIZONTAL and 12 is ALIGN_PARENT_BOTTOM, which pins the date widget
        // to the bottom centre.
        calParams.addRule(14);
        calParams.addRule(12);
        calWidget.setBackgroundColor(Color.parseColor("#00" + fontPath));
        this.container.addView(calWidget);
        // The cast needs the factory's style-12 date widget to be a CalendarWidget. The field is
        // assigned in both modes.
        Launcher.widgetState.calendarWidget = (CalendarWidget) calWidget;
        // Ornament along the top, flipped
        OrnamentView sunDial = new OrnamentView(ctx, fontPath, width, height / 8, 0);
        // The ornament is full width and an eighth of the height tall (240). With no rules it sits
        // at the top-left origin, and the 180-degree rotation turns it upside down in place.
        sunDial.setLayoutParams(new RelativeLayout.LayoutParams(width, height / 8));
        sunDial.setBackgroundColor(0);
        sunDial.setRotation(180.0f);
        this.container.addView(sunDial);
        if (!this.config.animated) {
            // Views are registered only when not animated, so an animated build is never reached
            // through Launcher.widgetState.
            Launcher.widgetState.addLabeled(sunDial);
        }
        // Board view
        BoardView boardView = new BoardView(ctx, height * 25 / 100, (height * 25 / 100) / 2, this.config.fontPath, 5);
        // The board is 25 percent of the height wide (480) and half that tall (240), placed four
        // cells from the left and 9 percent (172) down. Its background puts 4D, an alpha of about
        // 30 percent, in front of the variant's accent colour instead of config.fontPath.
        boardView.setLayoutParams(new RelativeLayout.LayoutParams((height * 25 / 100), (height * 25 / 100) / 2));
        boardView.setBackgroundColor(Color.parseColor("#4D".concat(getAccentColor())));
        boardView.setX((float) (this.config.cellWidth * 4));
        boardView.setY((float) ((height * 9) / 100));
        if (!this.config.animated) {
            Launcher.widgetState.addLabeled(boardView);
        }
        // Label and icon widgets
        LabelView labelWidget = new LabelView(ctx, this.activity, height * 25 / 100, (height * 25 / 100) / 2, this.config.fontPath, this.config.animated);
        // The label has the board's size and is centred inside it by rule 13, then moved one cell
        // right. It is a child of the board, so it moves with the board's translation.
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(height * 25 / 100, (height * 25 / 100) / 2);
        labelWidget.setLayoutParams(labelParams);
        labelWidget.setBackgroundColor(Color.parseColor("#00".concat(getAccentColor())));
        labelParams.addRule(13);
        labelWidget.setGravity(17);
        labelWidget.setX((float) this.config.cellWidth);
        boardView.addView(labelWidget);
        if (!this.config.animated) {
            Launcher.widgetState.addLabeled(labelWidget);
        }
        this.container.addView(boardView);
        // The weather widget is a square of a quarter of the width, 270. It is right-aligned by
        // rule 11, pulled four cells back in from the edge and placed 172.8 pixels (9 percent)
        // down.
        int iconW = this.config.screenWidth / 4;
        RelativeLayout iconFace = WidgetFactory.createWeatherWidget(12, ctx, this.activity, iconW, iconW, fontPath, this.config.typeface, this.config.animated, this.callback);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconW, iconW);
        iconFace.setLayoutParams(iconParams);
        iconParams.addRule(11);
        iconFace.setBackgroundColor(LayoutUtils.appendAndParseColor(new StringBuilder("#00"), fontPath));
        iconFace.setX((float) (-this.config.cellWidth * 4));
        iconFace.setY(this.config.screenHeight * 9 / 100.0f);
        this.container.addView(iconFace);
        if (!this.config.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) iconFace);
        }
        // The battery widget is a centred square of 30 percent of the height, 576, and it becomes
        // the shared viewListener.
        int needleSize = height * 30 / 100;
        RelativeLayout needle = WidgetFactory.createBatteryWidget(12, needleSize, needleSize, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams needleParams = new RelativeLayout.LayoutParams(needleSize, needleSize);
        needleParams.addRule(13);
        needle.setLayoutParams(needleParams);
        needle.setBackgroundColor(LayoutUtils.appendAndParseColor(new StringBuilder("#00"), fontPath));
        this.container.addView(needle);
        Launcher.widgetState.viewListener = (ViewListener) needle;
        // The clock is 20 percent of the height wide (384) and a third of that tall (128), centred
        // horizontally and 499.2 pixels (26 percent) down.
        int clockTH = (height * 20) / 100;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(12, clockTH, clockTH / 3, this.activity, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockTH, clockTH / 3);
        clockWidget.setLayoutParams(clockParams);
        clockParams.addRule(14);
        clockWidget.setBackgroundColor(LayoutUtils.appendAndParseColor(new StringBuilder("#00"), fontPath));
        clockWidget.setY(this.config.screenHeight * 26 / 100.0f);
        this.container.addView(clockWidget);
        Launcher.widgetState.clockFace = (ClockFace) clockWidget;

        // Left slot (slot 2)
        int slotW = width / 11;
        // Side slots are an eleventh of the width (98) by a third of the height (640). Rules 9 and
        // 15 (ALIGN_PARENT_LEFT and CENTER_VERTICAL) pin the left slot to the middle of the left
        // edge; the right slot uses 11 in place of 9.
        int slotH = height / 3;
        RelativeLayout leftSlotContainer = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams leftSlotParams = new RelativeLayout.LayoutParams(slotW, slotH);
        leftSlotContainer.setLayoutParams(leftSlotParams);
        leftSlotParams.addRule(9);
        leftSlotParams.addRule(15);
        // The last constructor argument differs per side, 2 here and 3 on the right, matching the
        // slot numbers in the comments above each block.
        IconView leftIcon = new IconView(ctx, fontPath, slotW, slotH, 2);
        leftIcon.setLayoutParams(new RelativeLayout.LayoutParams(slotW, slotH));
        leftIcon.setBackgroundColor(0);
        leftSlotContainer.addView(leftIcon);
        if (!this.config.animated) {
            Launcher.widgetState.addLabeled(leftIcon);
        }
        if (!this.config.animated) {
            // The slot listeners carry index 0 for the left slot and 1 for the right. Both are
            // attached only on the live page.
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
            Launcher.widgetState.addLabeled(rightIcon);
        }
        if (!this.config.animated) {
            rightIcon.setOnClickListener(new SlotClickListener(this, 1));
        }
        this.container.addView(rightSlotContainer);

        // Page dots
        PageDotsView pageDots = new PageDotsView(this.config.screenWidth / 2, this.config.cellWidth * 2, this.context);
        RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(this.config.screenWidth / 2, this.config.cellWidth * 2);
        dotsParams.addRule(12);
        dotsParams.addRule(14);
        // The dots are raised by 20 percent of the height, 384 pixels on a 1920 screen, above
        // their bottom-centre anchor.
        pageDots.setY(-height * 20 / 100.0f);
        dotsParams.setMargins(0, 0, 0, 0);
        pageDots.setLayoutParams(dotsParams);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(pageDots);

        // Load apps
        List scratchBuffer = ThemeState.appList;
        if (scratchBuffer != null && scratchBuffer.size() != 0) {
            // buildRotatingRing reads indices 0 to 4, so a cached list needs at least five
            // entries.
            buildRotatingRing(ThemeState.appList);
        } else {
            // The mode tells LoadTask which routine gets the list. Each builder passes its own
            // mode, so changing it changes which routine runs. A null list and an empty list both
            // take this path.
            // THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it on the serial
            // default executor.
            new LoadTask(this, 18).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!this.config.animated) {
            RelativeLayout label = new RelativeLayout(this.context);
            PaintUtils.applyLayoutParams(-2, -2, label);
            this.container.addView(label);
            int lw3 = this.config.screenWidth;
            // The dial layer sits at left 0 and top 25 percent (480), with the #99 alpha prefix.
            LauncherUtils.addDialView(label, this.context, lw3 / 5, lw3 / 8, 0, (height * 25) / 100, "#99" + this.config.fontPath, 0);
        }
        return this.container;
    }

    /**
     * Variant 3 page. A central battery widget, three small widgets (memory, clock, RAM) in a row
     * near the top, a date strip above them, page dots below centre and flipped bands at both
     * edges. Icons come from addBandItems, or from LoadTask mode 19 when the cache is empty.
     */
    private RelativeLayout buildSecondaryLayout(RelativeLayout layout) {
        int width = this.config.screenWidth;
        int height = this.config.screenHeight;
        Typeface typeface = this.config.typeface;
        String fontPath = this.config.fontPath;
        boolean adaptive = this.config.animated;
        Context ctx = this.context;
        if (adaptive) {
            this.container = UiUtils.createEffectView(this.config.padding, ctx, width, height, fontPath, this.config.spacing);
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
        // The battery widget is a centred square of 33 percent of the height, 633 on a 1920
        // screen.
        RelativeLayout needleWidget = WidgetFactory.createBatteryWidget(13, batSize, batSize, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams needleParams = new RelativeLayout.LayoutParams(batSize, batSize);
        needleParams.addRule(13);
        needleWidget.setLayoutParams(needleParams);
        needleWidget.setBackgroundColor(LayoutUtils.appendAndParseColor(new StringBuilder("#00"), fontPath));
        this.container.addView(needleWidget);
        Launcher.widgetState.viewListener = (ViewListener) needleWidget;
        // Memory gauge
        int metricSize = height * 15 / 100;
        View memGauge = WidgetFactory.createMemoryWidget(13, metricSize, metricSize, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams memParams = new RelativeLayout.LayoutParams(metricSize, metricSize);
        memGauge.setLayoutParams(memParams);
        memParams.addRule(9);
        // sideOffset, a fifteenth of the width (72), is added to the vertical positions, so these
        // widgets move with the screen width as well as the height. memTop = 192 + 72 = 264 on a
        // 1080 x 1920 screen.
        float sideOffset = width / 15.0f;
        float memTop = height * 10 / 100.0f + sideOffset;
        memGauge.setY(memTop);
        memGauge.setBackgroundColor(Color.parseColor("#00" + fontPath));
        this.container.addView(memGauge);
        // The memory widget becomes ringGauge, the RAM widget metricView and the clock clockFace.
        // All three are 288 squares sharing the top edge memTop, aligned left, centre and right by
        // rules 9, 14 and 11.
        Launcher.widgetState.ringGauge = (RingGauge) memGauge;
        // Clock
        RelativeLayout analogClock = WidgetFactory.createClockWidget(13, metricSize, metricSize, this.activity, ctx, this.config.typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(metricSize, metricSize);
        analogClock.setLayoutParams(clockParams);
        analogClock.setBackgroundColor(0);
        analogClock.setY(memTop);
        clockParams.addRule(14);
        this.container.addView(analogClock);
        Launcher.widgetState.clockFace = (ClockFace) analogClock;
        // RAM meter
        View ramMeter = WidgetFactory.createRamWidget(13, metricSize, metricSize, this.context, typeface, fontPath, this.config.animated);
        RelativeLayout.LayoutParams ramParams = new RelativeLayout.LayoutParams(metricSize, metricSize);
        ramMeter.setLayoutParams(ramParams);
        ramParams.addRule(11);
        ramMeter.setY(memTop);
        ramMeter.setBackgroundColor(Color.parseColor("#00" + fontPath));
        this.container.addView(ramMeter);
        Launcher.widgetState.metricView = (MetricView) ramMeter;
        // Calendar widget
        int calH = this.config.screenHeight * 5 / 100;
        // The date strip is half the width (540) by 5 percent of the height (96), centred
        // horizontally at 38.4 + 72 = 110.4.
        View calendarFace = WidgetFactory.createDateWidget(13, this.config.screenWidth * 50 / 100, calH, this.activity, ctx, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams calParams = new RelativeLayout.LayoutParams(this.config.screenWidth * 50 / 100, calH);
        calendarFace.setLayoutParams(calParams);
        calParams.addRule(14);
        calendarFace.setBackgroundColor(0);
        float calY = height * 2 / 100.0f + sideOffset;
        calendarFace.setY(calY);
        this.container.addView(calendarFace);
        Launcher.widgetState.calendarWidget = (CalendarWidget) calendarFace;
        // Page dots
        PageDotsView pageDots = new PageDotsView(this.config.screenWidth / 2, this.config.cellWidth * 2, this.context);
        RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(this.config.screenWidth / 2, this.config.cellWidth * 2);
        // The dots are centred by rule 13 and pushed 18 percent (345.6) below centre, not pinned
        // to the bottom.
        dotsParams.addRule(13);
        pageDots.setY(height * 18 / 100.0f);
        dotsParams.setMargins(0, 0, 0, 0);
        pageDots.setLayoutParams(dotsParams);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(pageDots);
        // Top band
        IconView topBand = new IconView(ctx, width, width / 15, fontPath, 4);
        // Bands are full width and a fifteenth of the width tall (72). The bottom one is pinned by
        // rule 12 and flipped over the X axis, which mirrors it top to bottom.
        topBand.setLayoutParams(new RelativeLayout.LayoutParams(width, width / 15));
        topBand.setBackgroundColor(0);
        this.container.addView(topBand);
        if (!this.config.animated) {
            Launcher.widgetState.addLabeled(topBand);
        }
        // Bottom band (flipped)
        IconView bottomBand = new IconView(ctx, width, width / 15, fontPath, 4);
        RelativeLayout.LayoutParams bottomBandParams = new RelativeLayout.LayoutParams(width, width / 15);
        bottomBand.setLayoutParams(bottomBandParams);
        bottomBandParams.addRule(12);
        bottomBand.setRotationX(180.0f);
        bottomBand.setBackgroundColor(0);
        this.container.addView(bottomBand);
        if (!this.config.animated) {
            Launcher.widgetState.addLabeled(bottomBand);
        }

        // Load apps
        List scratchBuffer = ThemeState.appList;
        if (scratchBuffer != null && scratchBuffer.size() != 0) {
            // addBandItems reads indices 0 to 9, so ten entries are needed on this path.
            addBandItems(ThemeState.appList);
        } else {
            new LoadTask(this, 19).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!this.config.animated) {
            RelativeLayout signature = new RelativeLayout(this.context);
            PaintUtils.applyLayoutParams(-2, -2, signature);
            this.container.addView(signature);
            int lw2 = this.config.screenWidth;
            // The dial layer sits at top 55 percent of the height, 1056 on a 1920 screen.
            LauncherUtils.addDialView(signature, this.context, lw2 / 5, lw2 / 8, 0, (this.config.screenHeight * 55) / 100, "#99" + this.config.fontPath, 0);
        }
        return this.container;
    }

    /**
     * Variant 5 page. A centred square holds a spinner and a settings icon. Battery, date, panel,
     * clock and label widgets are arranged around it, and buildAllAppsRow adds the bottom dock, or
     * LoadTask mode 20 when the cache is empty.
     */
    private RelativeLayout buildToolbarLayout(RelativeLayout layout) {
        boolean adaptive = this.config.animated;
        Context ctx = this.context;
        if (adaptive) {
            this.container = UiUtils.createEffectView(this.config.padding, ctx, this.config.screenWidth, this.config.screenHeight, this.config.fontPath, this.config.spacing);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight));
            this.container.setBackgroundColor(0);
            if (layout != null) {
                this.container.addView(layout);
            }
        } else {
            this.container = new RelativeLayout(ctx);
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
        }
        // placeX is used as a size, not a position: the centred square is 30 percent of the
        // height, 576, and the spinner's centre coordinates are half of it, 288.0. i becomes the
        // settings icon padding, a sixth of a cell.
        int placeX = (this.config.screenHeight * 30) / 100;
        int i = this.config.cellWidth / 6;
        RelativeLayout relativeLayout = new RelativeLayout(ctx);
        LayoutUtils.setSizeRuleAndBackground(placeX, placeX, relativeLayout, 13, 0);
        this.container.addView(relativeLayout);
        float cx = placeX / 2.0f;
        // SpinnerView gets the ThemePrefs animation flag. On the live page it is registered as a
        // labelled view and as a state listener.
        SpinnerView spinnerView = new SpinnerView(cx, cx, placeX, placeX, this.context, this.config.fontPath, this.callback.isAnimationEnabled());
        RelativeLayout.LayoutParams spinnerLp = new RelativeLayout.LayoutParams(placeX, placeX);
        spinnerView.setLayoutParams(spinnerLp);
        spinnerLp.addRule(13);
        spinnerView.setBackgroundColor(0);
        if (!this.config.animated) {
            Launcher.widgetState.addLabeled(spinnerView);
            Launcher.widgetState.addStateListener(spinnerView);
        }
        relativeLayout.addView(spinnerView);
        // The settings icon is an eighth of the width, 135, centred over the spinner. Its click
        // listener is attached in both modes, unlike most listeners in this file.
        int settingsIconSize = this.config.screenWidth / 8;
        ImageView settingsIcon = new ImageView(ctx);
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(settingsIconSize, settingsIconSize);
        iconLp.addRule(13);
        settingsIcon.setLayoutParams(iconLp);
        settingsIcon.setImageResource(R.drawable.settings);
        settingsIcon.setPadding(i, i, i, i);
        relativeLayout.addView(settingsIcon);
        settingsIcon.setOnClickListener(new SettingsClickListener(this, 0));
        // The battery widget is 35 percent wide (378) and 130 percent of that tall (491 by integer
        // division), right-aligned by rule 11. The date widget has the same size but no rule, so
        // it stays at the top-left.
        int w2 = (this.config.screenWidth * 35) / 100;
        int h2 = (w2 * 130) / 100;
        RelativeLayout relativeLayout2 = WidgetFactory.createBatteryWidget(2, w2, h2, ctx, this.config.typeface, this.config.fontPath, this.config.animated);
        LayoutUtils.setSizeRuleAndBackground(w2, h2, relativeLayout2, 11, 0);
        Launcher.widgetState.viewListener = (ViewListener) relativeLayout2;
        this.container.addView(relativeLayout2);
        int w3 = (this.config.screenWidth * 35) / 100;
        int h3 = (w3 * 130) / 100;
        RelativeLayout relativeLayout3 = WidgetFactory.createDateWidget(2, w3, h3, this.activity, ctx, this.config.typeface, this.config.fontPath, this.config.animated);
        LayoutUtils.setSizeAndBackground(w3, h3, relativeLayout3, 0);
        Launcher.widgetState.calendarWidget = (CalendarWidget) relativeLayout3;
        this.container.addView(relativeLayout3);
        // The panel widget is a third by a quarter of the width, 360 x 270, pinned bottom-right
        // and lifted 384 pixels (20 percent). It becomes statusUpdater.
        RelativeLayout relativeLayout4 = WidgetFactory.createPanelWidget(2, this.config.screenWidth / 3, this.config.screenWidth / 4, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams smallLp = LayoutUtils.applyLayoutParams(this.config.screenWidth / 3, this.config.screenWidth / 4, relativeLayout4);
        relativeLayout4.setY(-this.config.screenHeight * 20 / 100.0f);
        smallLp.addRule(11);
        smallLp.addRule(12);
        relativeLayout4.setBackgroundColor(0);
        Launcher.widgetState.statusUpdater = (StatusUpdater) relativeLayout4;
        this.container.addView(relativeLayout4);
        // The clock widget is 324 x 576 and centred horizontally at the top.
        int w4 = (this.config.screenWidth * 30) / 100;
        int h4 = (this.config.screenHeight * 30) / 100;
        RelativeLayout relativeLayout5 = WidgetFactory.createClockWidget(2, w4, h4, this.activity, ctx, this.config.typeface, this.config.fontPath, this.config.animated);
        LayoutUtils.setSizeRuleAndBackground(w4, h4, relativeLayout5, 14, 0);
        Launcher.widgetState.clockFace = (ClockFace) relativeLayout5;
        this.container.addView(relativeLayout5);
        // The label is 480 x 240 on a 1920 screen. bandX = -1080 * 20 / 100 = -216, and bandY =
        // -1920 * 18 / 100 = -345 after integer truncation toward zero, which moves it left and up
        // from its bottom-centre anchor.
        int bandW = (this.config.screenHeight * 25) / 100;
        int bandH = bandW / 2;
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
            Launcher.widgetState.addLabeled(labelView);
        }
        this.container.addView(labelView);
        List scratchBuffer = ThemeState.appList;
        if (scratchBuffer != null && scratchBuffer.size() != 0) {
            // buildAllAppsRow reads indices 0 to 3.
            buildAllAppsRow(ThemeState.appList);
        } else {
            new LoadTask(this, 20).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!this.config.animated) {
            RelativeLayout relativeLayout7 = new RelativeLayout(ctx);
            PaintUtils.applyLayoutParams(-2, -2, relativeLayout7);
            this.container.addView(relativeLayout7);
            // This dial layer is smaller: a sixth and a tenth of the width, at top 32 percent
            // (614).
            LauncherUtils.addDialView(relativeLayout7, this.context, this.config.screenWidth / 6, this.config.screenWidth / 10, 0, (this.config.screenHeight * 32) / 100, "#99" + this.config.fontPath, 0);
        }
        return this.container;
    }

    // Страница лаунчера: собирает виджеты под текущую конфигурацию.
    // Сборка страницы стиля 29: фон с часами, батарея, память, статус и виджет иконок с календарём.
    private RelativeLayout buildWidgetPanel(RelativeLayout parentOverlay) {
        // Variant 4 page. A full-screen AppsTabView backdrop carries a header clock. Battery and
        // memory columns hug the sides, and a status panel and a weather widget holding a date
        // widget fill the middle. Icons come from buildNineSlotGrid, and buildSlotViews adds the
        // variant-4 controls.
        if (config.animated) {
            container = UiUtils.createEffectView(config.padding, context, config.screenWidth,
                    config.screenHeight, config.fontPath, config.spacing);
            container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
            container.setBackgroundColor(Color.TRANSPARENT);
            if (parentOverlay != null) {
                container.addView(parentOverlay);
            }
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, -1));
        }
        // headerHeight is 6 percent of the height, 115 on a 1920 screen. It sizes the clock and,
        // negated, is passed to the ShapeMath call that places it.
        int headerHeight = config.screenHeight * 6 / 100;
        // The backdrop is screen-sized and added before the other widgets, so everything after it
        // draws on top.
        AppsTabView backdropView = new AppsTabView(this.context, config.screenWidth, config.fontPath, config.typeface);
        backdropView.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
        backdropView.setBackgroundColor(Color.TRANSPARENT);
        // Only static builds are handed to registerView or registerFaceWidget. The
        // Launcher.widgetState field assignments below run in both modes, so whichever page was built
        // last owns clockFace, viewListener, ringGauge, statusUpdater and calendarWidget.
        if (!config.animated) {
            Launcher.widgetState.addLabeled(backdropView);
        }
        this.container.addView(backdropView);

        // The clock is a quarter of the width and is a child of the backdrop, centred
        // horizontally.
        int clockWidth = config.screenWidth / 4;
        RelativeLayout clockWidget = WidgetFactory.createClockWidget(32, clockWidth, headerHeight, this.activity, this.context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams clockParams = LayoutUtils.applyLayoutParams(clockWidth, headerHeight, clockWidget);
        ShapeMath.setLayoutYAndColor(-headerHeight, 14.0f, clockWidget, 0);
        clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The cast throws ClassCastException unless the factory's result for this style implements
        // ClockFace. The same holds for each cast assigned to a Launcher.widgetState field.
        Launcher.widgetState.clockFace = (ClockFace) clockWidget;
        backdropView.addView(clockWidget);

        // Battery and memory columns are each 25 percent wide and 40 percent tall, 270 x 768. With
        // no vertical rule both start at the top; rule 11 moves the battery to the right edge, and
        // opposite one-cell X offsets pull both inward.
        int batteryWidth = config.screenWidth * 25 / 100;
        int batteryHeight = config.screenHeight * 40 / 100;
        RelativeLayout batteryWidget = WidgetFactory.createBatteryWidget(29, batteryWidth, batteryHeight, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.setSizeRuleAndBackground(batteryWidth, batteryHeight, batteryWidget, 11, 0);
        batteryWidget.setX(-config.cellWidth);
        Launcher.widgetState.viewListener = (ViewListener) batteryWidget;
        this.container.addView(batteryWidget);

        int memoryWidth = config.screenWidth * 25 / 100;
        int memoryHeight = config.screenHeight * 40 / 100;
        RelativeLayout memoryWidget = WidgetFactory.createMemoryWidget(29, memoryWidth, memoryHeight, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.setSizeAndBackground(memoryWidth, memoryHeight, memoryWidget, 0);
        memoryWidget.setX(config.cellWidth);
        Launcher.widgetState.ringGauge = (RingGauge) memoryWidget;
        this.container.addView(memoryWidget);

        // The status panel is 72 percent wide and 8 percent tall, 777 x 153, centred horizontally
        // 115.2 pixels down.
        int statusWidth = config.screenWidth * 72 / 100;
        int statusHeight = config.screenHeight * 8 / 100;
        RelativeLayout statusWidget = WidgetFactory.createPanelWidget(29, statusWidth, statusHeight, this.context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams statusParams = LayoutUtils.applyLayoutParams(statusWidth, statusHeight, statusWidget);
        statusWidget.setY(config.screenHeight * 6 / 100.0f);
        statusParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        statusWidget.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetState.statusUpdater = (StatusUpdater) statusWidget;
        this.container.addView(statusWidget);

        // The weather widget is a centred square of 35 percent of the height, 672. It hosts the
        // date widget, which is as wide and half as tall (336) and centred horizontally at its
        // top.
        int iconSize = config.screenHeight * 35 / 100;
        RelativeLayout iconWidget = WidgetFactory.createWeatherWidget(29, this.context, this.activity, iconSize, iconSize, config.fontPath, config.typeface, config.animated, this.callback);
        PaintUtils.setSizeWithRule(iconSize, iconSize, iconWidget, 13);
        ShapeMath.setLayoutYAndColor(config.screenHeight * 6, 100.0f, iconWidget, 0);
        if (!config.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) iconWidget);
        }
        this.container.addView(iconWidget);

        int calendarHeight = iconSize / 2;
        RelativeLayout calendarWidget = WidgetFactory.createDateWidget(29, iconSize, calendarHeight, this.activity, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.setSizeRuleAndBackground(iconSize, calendarHeight, calendarWidget, 14, 0);
        Launcher.widgetState.calendarWidget = (CalendarWidget) calendarWidget;
        iconWidget.addView(calendarWidget);

        if (ThemeState.appList != null && ThemeState.appList.size() != 0) {
            // buildNineSlotGrid reads indices 0 to 8.
            buildNineSlotGrid(ThemeState.appList);
        } else {
            // Mode 21 delivers the list to buildNineSlotGrid; buildBottomPanel passes 22 and so
            // reaches addCornersAndArc.
            new LoadTask(this, 21).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        // With variant 4, buildSlotViews adds the settings gear and its two tap areas. Here it
        // runs after the icon section.
        buildSlotViews(context, config.fontPath, config.screenWidth);
        if (!config.animated) {
            RelativeLayout layout = new RelativeLayout(this.context);
            PaintUtils.setWrapContent(-2, -2, layout);
            this.container.addView(layout);
            // The dial layer sits at top half the height, 960 on a 1920 screen.
            LauncherUtils.addDialView(layout, this.context, config.screenWidth / 6, config.screenWidth / 10, 0, config.screenHeight / 2, "#99" + config.fontPath, 0);
        }
        return container;
    }

    // Сборка страницы стиля 3: рамки, часы, календарь, память, батарея, циферблат, кнопка приложений.
    private RelativeLayout buildBottomPanel(RelativeLayout parentOverlay) {
        // Variant 12 page. Icon bands frame the top and bottom, a wide clock and a date widget sit
        // near the top, memory and battery widgets flank them, two stacked dials fill the centre
        // and slanted shapes line both sides. An AppsButton and page dots finish the bottom; icons
        // come from addCornersAndArc or LoadTask mode 22.
        if (config.animated) {
            container = UiUtils.createEffectView(config.padding, context, config.screenWidth,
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
        // The band height is screenWidth / 6 * 2 / 3, evaluated left to right: 180 * 2 = 360, / 3
        // = 120 on a 1080 screen. The top copy is rotated 180 degrees; the bottom copy stays
        // upright and is pinned by rule 12.
        IconView iconView5 = new IconView(context, config.screenWidth, config.screenWidth / 6 * 2 / 3, config.fontPath, 12);
        iconView5.setLayoutParams((RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth, config.screenWidth / 6 * 2 / 3));
        iconView5.setRotation(180.0f);
        // #00FF00FF has a zero alpha byte, so the background is transparent whatever the other
        // digits are.
        iconView5.setBackgroundColor(Color.parseColor("#00FF00FF"));
        if (!config.animated) {
            Launcher.widgetState.addLabeled(iconView5);
        }
        this.container.addView(iconView5);
        IconView iconView6 = new IconView(context, config.screenWidth, config.screenWidth / 6 * 2 / 3, config.fontPath, 12);
        RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth, config.screenWidth / 6 * 2 / 3);
        iconView6.setLayoutParams((RelativeLayout.LayoutParams)layoutParams12);
        layoutParams12.addRule(12);
        iconView6.setBackgroundColor(Color.parseColor("#00FF00FF"));
        if (!config.animated) {
            Launcher.widgetState.addLabeled(iconView6);
        }
        this.container.addView(iconView6);
        // The clock is two thirds of the width (540 + 180 = 720) by an eighth (135), centred
        // horizontally and two cells down.
        RelativeLayout clockWidget3 = WidgetFactory.createClockWidget(3, config.screenWidth / 2 + config.screenWidth / 6, config.screenWidth / 8, this.activity, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.setSizeRuleAndBackground(config.screenWidth / 2 + config.screenWidth / 6, config.screenWidth / 8, clockWidget3, 14, 0);
        clockWidget3.setY((float)(config.cellWidth * 2));
        SessionHub launcher34 = Launcher.widgetState;
        launcher34.clockFace = (ClockFace) clockWidget3;
        this.container.addView(clockWidget3);
        // The date widget is a square of a quarter of the width minus two cells. With cellWidth 20
        // that is 270 - 40 = 230, placed a tenth of the height (192) down.
        RelativeLayout calendarWidget = WidgetFactory.createDateWidget(3, config.screenWidth / 4 - config.cellWidth * 2, config.screenWidth / 4 - config.cellWidth * 2, this.activity, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.setSizeRuleAndBackground(config.screenWidth / 4 - config.cellWidth * 2, config.screenWidth / 4 - config.cellWidth * 2, calendarWidget, 14, 0);
        calendarWidget.setY(config.screenHeight / 10.0f);
        SessionHub launcher35 = Launcher.widgetState;
        launcher35.calendarWidget = (CalendarWidget) calendarWidget;
        this.container.addView(calendarWidget);
        // The memory widget's width is a quarter of the width minus one cell plus two cells, so
        // 270 + cellWidth, and its height 270 - cellWidth. With no alignment rule it sits at the
        // left edge, a sixth of the height (320) down.
        View memoryWidget = WidgetFactory.createMemoryWidget(3, config.screenWidth / 4 - config.cellWidth + config.cellWidth * 2, config.screenWidth / 4 - config.cellWidth, this.context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams14 = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth / 4 - config.cellWidth + config.cellWidth * 2, config.screenWidth / 4 - config.cellWidth);
        memoryWidget.setLayoutParams((RelativeLayout.LayoutParams)layoutParams14);
        memoryWidget.setBackgroundColor(Color.TRANSPARENT);
        memoryWidget.setY(config.screenHeight / 6.0f);
        SessionHub launcher36 = Launcher.widgetState;
        launcher36.ringGauge = (RingGauge) memoryWidget;
        this.container.addView(memoryWidget);
        // The battery widget is 360 + 72 = 432 wide and a seventh of the height (274) tall,
        // right-aligned and 274.3 pixels down.
        View batteryWidget = WidgetFactory.createBatteryWidget(3, config.screenWidth / 3 + config.screenWidth / 15, config.screenHeight / 7, this.context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.setSizeRuleAndBackground(config.screenWidth / 3 + config.screenWidth / 15, config.screenHeight / 7, batteryWidget, 11, 0);
        batteryWidget.setY(config.screenHeight / 7.0f);
        SessionHub launcher37 = Launcher.widgetState;
        launcher37.viewListener = (ViewListener) batteryWidget;
        this.container.addView(batteryWidget);
        // Both dials are squares of 360 + 216 = 576. The second is flipped over the X axis and
        // nested inside the first, so the pair moves as one centred unit.
        app.ui.dial.DialView dialView = new app.ui.dial.DialView(config.screenWidth / 3 + config.screenWidth / 5, (config.screenWidth / 3 + config.screenWidth / 5) * 1, this.context, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(config.screenWidth / 3 + config.screenWidth / 5, (config.screenWidth / 3 + config.screenWidth / 5) * 1);
        dialView.setLayoutParams((RelativeLayout.LayoutParams)layoutParams15);
        layoutParams15.addRule(13);
        dialView.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(dialView);
        }
        app.ui.dial.DialView dialView2 = new app.ui.dial.DialView(config.screenWidth / 3 + config.screenWidth / 5, (config.screenWidth / 3 + config.screenWidth / 5) * 1, this.context, config.fontPath, config.animated);
        dialView2.setLayoutParams((RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth / 3 + config.screenWidth / 5, (config.screenWidth / 3 + config.screenWidth / 5) * 1));
        dialView2.setRotationX(180.0f);
        dialView2.setBackgroundColor(Color.TRANSPARENT);
        dialView.addView(dialView2);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(dialView2);
        }
        this.container.addView(dialView);
        // The side shapes are a twelfth of the width wide (90) and half the width minus two cells
        // tall, vertically centred by rule 15. The right one adds rule 11 and a Y-axis flip to
        // mirror the left.
        StyledShapeView styledShapeView4 = new StyledShapeView(this.context, config.screenWidth / 12, (config.screenWidth / 2) - (config.cellWidth * 2), config.fontPath, 4);
        RelativeLayout.LayoutParams layoutParams16 = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth / 12, (config.screenWidth / 2) - (config.cellWidth * 2));
        styledShapeView4.setLayoutParams((RelativeLayout.LayoutParams)layoutParams16);
        layoutParams16.addRule(15);
        styledShapeView4.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(styledShapeView4);
        }
        this.container.addView(styledShapeView4);
        StyledShapeView styledShapeView5 = new StyledShapeView(this.context, config.screenWidth / 12, (config.screenWidth / 2) - (config.cellWidth * 2), config.fontPath, 4);
        RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth / 12, (config.screenWidth / 2) - (config.cellWidth * 2));
        styledShapeView5.setLayoutParams((RelativeLayout.LayoutParams)layoutParams17);
        layoutParams17.addRule(15);
        layoutParams17.addRule(11);
        styledShapeView5.setRotationY(180.0f);
        styledShapeView5.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(styledShapeView5);
        }
        this.container.addView(styledShapeView5);
        // The AppsButton is a third of the width by a ninth, 360 x 120, pinned to the bottom
        // centre and lifted 76.8 pixels (4 percent).
        AppsButton appsButton = new AppsButton(config.screenWidth / 3, config.screenWidth / 3 / 3, this.context, config.typeface, config.fontPath);
        RelativeLayout.LayoutParams layoutParams18 = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth / 3, config.screenWidth / 3 / 3);
        appsButton.setLayoutParams((RelativeLayout.LayoutParams)layoutParams18);
        layoutParams18.addRule(12);
        layoutParams18.addRule(14);
        appsButton.setY(-config.screenHeight * 4 / 100.0f);
        appsButton.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(appsButton);
        }
        this.container.addView(appsButton);
        // ClickDispatcher code 23 is attached in both modes here, while the button's registration
        // above is limited to the live page.
        appsButton.setOnClickListener(new ClickDispatcher(this, 23));
        PageDotsView pageDotsView4 = new PageDotsView(config.screenWidth / 2, config.cellWidth * 2, this.context);
        RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams(config.screenWidth / 2, config.cellWidth * 2);
        layoutParams19.addRule(12);
        layoutParams19.addRule(14);
        layoutParams19.setMargins(0, 0, 0, 0);
        pageDotsView4.setLayoutParams((RelativeLayout.LayoutParams)layoutParams19);
        pageDotsView4.setBackgroundColor(Color.parseColor("#00000000"));
        this.container.addView(pageDotsView4);
        if (ThemeState.appList != null && ThemeState.appList.size() != 0) {
            // addCornersAndArc reads indices 0 to 8.
            addCornersAndArc(ThemeState.appList);
        } else {
            new LoadTask(this, 22).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!config.animated) {
            RelativeLayout layout = new RelativeLayout(this.context);
            PaintUtils.setWrapContent(-2, -2, layout);
            this.container.addView(layout);
            // The dial layer sits at top a sixteenth of the height, 120.
            LauncherUtils.addDialView(layout, this.context, config.screenWidth / 6, config.screenWidth / 10, 0, config.screenHeight / 16, "#99" + config.fontPath, 0);
        }
        return container;
    }

    // Сборка страницы стиля 33: статус, центральный блок с календарём и часами, рамки, батарея, память, виджет иконок.
    private RelativeLayout buildMainPanel(RelativeLayout container) {
        // Variant 6 page. The parameter shadows the container field, so the field is always
        // written through this. A centred panel, a tall GaugeView column holding the date widget,
        // an analog clock and a curved label, path-drawn bars at top and bottom (the top one
        // carries a clock), side battery and memory widgets and a bottom weather widget make up
        // the page.
        if (config.animated) {
            this.container = UiUtils.createEffectView(config.padding, context, config.screenWidth, config.screenHeight, config.fontPath, config.spacing);
            this.container.setLayoutParams((RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
            this.container.setBackgroundColor(Color.TRANSPARENT);
            if (container != null) {
                this.container.addView(container);
            }
        } else {
            this.container = new RelativeLayout(this.context);
            this.container.setLayoutParams((RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenWidth, -1));
        }

        // topArea is the panel widget, full width by 22 percent of the height (422), centred by
        // rule 13. It becomes statusUpdater.
        RelativeLayout topArea = WidgetFactory.createPanelWidget(33, config.screenWidth, config.screenHeight * 22 / 100, context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.setSizeRuleAndBackground(config.screenWidth, config.screenHeight * 22 / 100, topArea, 13, 0);
        SessionHub launcher = Launcher.widgetState;
        launcher.statusUpdater = (StatusUpdater) topArea;
        this.container.addView(topArea);

        // The column width is 24 percent of the width (259) enlarged by 10 percent to 284, and its
        // height is 72 percent of the height, 1382. Rule 14 is added by casting the params back
        // from the view after setLayoutParams.
        GaugeView confettiView = new GaugeView(context, config.fontPath,
                config.screenWidth * 24 / 100 * 110 / 100, (config.screenHeight * 72 / 100), 0);
        confettiView.setLayoutParams((RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth * 24 / 100 * 110 / 100,
                (config.screenHeight * 72 / 100)));
        confettiView.setY(config.screenHeight * 5 / 100.0f);
        ((RelativeLayout.LayoutParams)confettiView.getLayoutParams()).addRule(14);
        confettiView.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(confettiView);
        }
        this.container.addView(confettiView);

        // The date widget is half of 259, 129, wide and a third of the column height, 460, tall.
        // Centred in the column, it is then lifted by 80 percent of its height: -460 * 80 / 100.0
        // = -368.0.
        RelativeLayout calendarWidget = WidgetFactory.createDateWidget(33, config.screenWidth * 24 / 100 / 2, ((config.screenHeight * 72 / 100) / 3), this.activity, this.context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams3 = LayoutUtils.applyLayoutParams(config.screenWidth * 24 / 100 / 2, (config.screenHeight * 72 / 100) / 3, calendarWidget);
        calendarWidget.setY(-((config.screenHeight * 72 / 100) / 3) * 80 / 100.0f);
        layoutParams3.addRule(13);
        calendarWidget.setBackgroundColor(Color.TRANSPARENT);
        SessionHub launcher18 = Launcher.widgetState;
        launcher18.calendarWidget = (CalendarWidget) calendarWidget;
        confettiView.addView(calendarWidget);
        // Multiplying by 100 / 100 leaves 259, so the analog clock is a 259 square centred in the
        // column and moved 38.4 pixels down.
        AnalogClockView analogClockView2 = new AnalogClockView(config.screenWidth * 24 / 100 * 100 / 100, (config.screenWidth * 24 / 100 * 100 / 100), this.context, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((config.screenWidth * 24 / 100 * 100 / 100), (config.screenWidth * 24 / 100 * 100 / 100));
        analogClockView2.setLayoutParams(lp);
        analogClockView2.setY(config.screenHeight * 2 / 100.0f);
        analogClockView2.setBackgroundColor(Color.TRANSPARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (!this.config.animated) {
            Launcher.widgetState.addLabeled(analogClockView2);
        }
        confettiView.addView(analogClockView2);
        // The curved label is 60 percent of 259 (155) wide and 6 percent of 1382 (82) tall, pinned
        // to the column's bottom centre. Its Y is worked out in integers: -1382 * 2 / 100 = -27.
        CurvedLabelView curvedLabelView = new CurvedLabelView(this.context, (config.screenWidth * 24 / 100 * 60 / 100), (config.screenHeight * 72 / 100) * 6 / 100, this.config.typeface, this.config.animated, 0);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams((config.screenWidth * 24 / 100 * 60 / 100), (config.screenHeight * 72 / 100) * 6 / 100);
        curvedLabelView.setLayoutParams((RelativeLayout.LayoutParams)layoutParams5);
        layoutParams5.addRule(12);
        layoutParams5.addRule(14);
        curvedLabelView.setBackgroundColor(Color.TRANSPARENT);
        curvedLabelView.setY((float)(((((-config.screenHeight) * 72 / 100)) * 2 / 100)));
        if (!this.config.animated) {
            Launcher.widgetState.addLabeled(curvedLabelView);
        }
        confettiView.addView(curvedLabelView);
        if (!this.config.animated) {
            // PageClickListener index 0 is attached only on the live page. buildSlotViews uses
            // index 1 of the same listener type for variant 6.
            curvedLabelView.setOnClickListener(new PageClickListener(this, 0));
        }

        // The top bar is built with true and the bottom bar with false as the last constructor
        // argument. The bottom bar is also pinned by ALIGN_PARENT_BOTTOM and flipped over the X
        // axis.
        PathIconView pathIconView5 = new PathIconView(config.screenWidth, (config.screenHeight * 8 / 100), this.context, this.config.fontPath, true);
        pathIconView5.setLayoutParams((RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams(config.screenWidth, (config.screenHeight * 8 / 100)));
        pathIconView5.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) {
            Launcher.widgetState.addLabeled(pathIconView5);
        }
        this.container.addView(pathIconView5);

        // Clock style 32, as in buildWidgetPanel, at a quarter of the width by half the bar height
        // (76), centred inside the top bar.
        RelativeLayout clockWidget2 = WidgetFactory.createClockWidget(32, config.screenWidth / 4, (config.screenHeight * 8 / 100 / 2), this.activity, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(config.screenWidth / 4, (config.screenHeight * 8 / 100 / 2));
        clockWidget2.setLayoutParams(layoutParams9);
        clockWidget2.setBackgroundColor(Color.TRANSPARENT);
        layoutParams9.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Launcher.widgetState.clockFace = (ClockFace) clockWidget2;
        pathIconView5.addView(clockWidget2);

        RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenWidth, (config.screenHeight * 8 / 100));
        PathIconView pathIconView6 = new PathIconView(config.screenWidth, (config.screenHeight * 8 / 100), this.context, this.config.fontPath, false);
        pathIconView6.setLayoutParams(layoutParams11);
        layoutParams11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pathIconView6.setRotationX(180);
        pathIconView6.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) {
            Launcher.widgetState.addLabeled(pathIconView6);
        }
        this.container.addView(pathIconView6);

        // Battery and memory widgets share a size of 12 percent of the height (230) by 7/3 of that
        // (536). Both are centred horizontally 76.8 down, then pushed 324 pixels right and left.
        RelativeLayout batteryWidget = WidgetFactory.createBatteryWidget(33, config.screenHeight * 12 / 100, config.screenHeight * 12 / 100 * 7 / 3, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenHeight * 12 / 100, ((config.screenHeight * 12 / 100) * 7 / 3));
        batteryWidget.setLayoutParams(layoutParams13);
        batteryWidget.setBackgroundColor(Color.TRANSPARENT);
        batteryWidget.setY(config.screenHeight * 4 / 100.0f);
        layoutParams13.addRule(RelativeLayout.CENTER_HORIZONTAL);
        float fX = config.screenWidth * 30 / 100.0f;
        batteryWidget.setX(fX);
        Launcher.widgetState.viewListener = (ViewListener) batteryWidget;
        this.container.addView(batteryWidget);

        RelativeLayout memoryWidget = WidgetFactory.createMemoryWidget(33, config.screenHeight * 12 / 100, config.screenHeight * 12 / 100 * 7 / 3, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenHeight * 12 / 100, ((config.screenHeight * 12 / 100) * 7 / 3));
        memoryWidget.setLayoutParams(layoutParams15);
        memoryWidget.setBackgroundColor(Color.TRANSPARENT);
        memoryWidget.setY(config.screenHeight * 4 / 100.0f);
        layoutParams15.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fX = -config.screenWidth * 30 / 100.0f;
        memoryWidget.setX(fX);
        Launcher.widgetState.ringGauge = (RingGauge) memoryWidget;
        this.container.addView(memoryWidget);

        // The bottom weather widget is 72 percent wide by 6 percent tall (777 x 115),
        // bottom-centred and lifted 19.2 pixels.
        RelativeLayout iconWidget = WidgetFactory.createWeatherWidget(33, this.context, this.activity, config.screenWidth * 72 / 100, config.screenHeight * 6 / 100, this.config.fontPath, this.config.typeface, this.config.animated, this.callback);
        RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(config.screenWidth * 72 / 100, config.screenHeight * 6 / 100);
        iconWidget.setLayoutParams(layoutParams17);
        layoutParams17.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams17.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconWidget.setY(-config.screenHeight * 1.0f / 100.0f);
        iconWidget.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) iconWidget);
        }
        this.container.addView(iconWidget);

        // screenHeight is passed as totalWidth, but the variant-6 branch of buildSlotViews sizes
        // its icon from config.screenWidth and never reads that argument.
        buildSlotViews(context, this.config.fontPath, this.config.screenHeight);
        if (ThemeState.appList != null && ThemeState.appList.size() != 0) {
            // buildBottomRow reads indices 0, 1 and 3 to 8 and skips 2, so nine entries are
            // needed.
            buildBottomRow(ThemeState.appList);
        } else {
            new LoadTask(this, 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        // This builder adds no dial-view layer before returning, unlike the other builders.
        return this.container;
    }

    // UI page factory
    /* Build and return the first home layout variant */
    private RelativeLayout buildSimpleLayout(RelativeLayout topBar) {
        // Variant 7 page. Borders at top and bottom, a centred dial from createDial, and a status
        // panel, clock, battery and date widget stacked by Y offsets. Then come buildSlotViews'
        // variant-7 controls and addCircleItems, or LoadTask mode 3 when the cache is empty.
        boolean isAnimated= config.animated;
        ViewGroup parent;
        if (isAnimated) {
            // Background canvas
            container = UiUtils.createEffectView(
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
            int h = -1;
            container.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
        }
        // parent is only an alias of the new root; later code uses parent and container for the
        // same view.
        parent=container;

        // Top border decoration
        final Context ctx = context;
        int width=config.screenWidth;
        int height=config.screenHeight;
        final String fontPath = config.fontPath;
        // The borders are 6 percent of the height, 115 on a 1920 screen. The bottom copy is pinned
        // by rule 12 and flipped over the X axis.
        int borderHeight = height * 6 / 100;
        final StyledShapeView topBorder = new StyledShapeView(ctx, width, borderHeight, fontPath, 1);

        // Position top border at screen top
        final RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(width, borderHeight);
        topBorder.setLayoutParams(topParams);
        topBorder.setBackgroundColor(Color.TRANSPARENT);
        boolean animated = config.animated;
        if (!animated) Launcher.widgetState.addLabeled(topBorder);
        parent.addView(topBorder);

        //bottom border
        StyledShapeView bottomBorder = new StyledShapeView(ctx, width, borderHeight, fontPath, 1);
        final RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(width, borderHeight);
        bottomBorder.setLayoutParams(bottomParams);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Flip bottom border vertically
        bottomBorder.setRotationX(180f);
        bottomBorder.setBackgroundColor(Color.TRANSPARENT);
        if (!animated) Launcher.widgetState.addLabeled(bottomBorder);
        parent.addView(bottomBorder);

        // Animated text label
        int labelHeight = config.screenHeight * 35 / 100;
        // createDial builds, sizes and registers the dial but does not attach it, so it is added
        // here. With variant 7 it returns a ClockFaceView 672 pixels square (35 percent of 1920).
        View animatedLabel = createDial(context, config.fontPath, labelHeight);
        parent.addView(animatedLabel);

        // Status header
        int headerWidth = config.screenWidth;
        int headerHeight = config.screenHeight * 8 / 100;
        String statusFontPath = config.fontPath;

        // Panel style 34 at full width by 153, centred horizontally 96 pixels down. It becomes
        // statusUpdater.
        View statusHeader = WidgetFactory.createPanelWidget(
                34,
                headerWidth,
                headerHeight,
                context,
                config.typeface,
                statusFontPath,
                config.animated
        );

        RelativeLayout.LayoutParams headerLp =
                LayoutUtils.applyLayoutParams(
                        headerWidth,
                        headerHeight,
                        statusHeader
                );

        statusHeader.setY(config.screenHeight * 5 / 100f);
        headerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        statusHeader.setBackgroundColor(Color.TRANSPARENT);

        // Keep reference for live updates
        Launcher.widgetState.statusUpdater = (StatusUpdater) statusHeader;
        parent.addView(statusHeader);

        // Clock widget
        int clockWidth = config.screenWidth * 50 / 100;
        // The clock is half the width by a quarter of that, 540 x 135, centred horizontally 115.2
        // down.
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
        Launcher.widgetState.clockFace = (ClockFace) clockFace;
        container.addView(clockFace);

        // Battery indicator
        int batterySize = config.screenHeight * 16 / 100;
        // The battery widget is 307 by 204 (two thirds) on a 1920 screen. It is centred in the
        // page and pushed 499 pixels down.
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

        LayoutUtils.setSizeRuleAndBackground(
                batterySize,
                batteryInnerSize,
                viewBattery,
                RelativeLayout.CENTER_IN_PARENT,
                0
        );

        viewBattery.setY(batteryYOffset);
        container.addView(viewBattery);
        Launcher.widgetState.viewListener = (ViewListener) viewBattery;

        //calender
        int calendarOuterSize = config.screenHeight * 38 / 100;
        // The date widget is 729 wide and a quarter of that, 182, tall, centred horizontally.
        int calendarInnerSize = calendarOuterSize / 4;
        ViewGroup calendarParent = container;
        String calendarFontPath = config.fontPath;
        Context calendarContext = context;

        RelativeLayout calendar = WidgetFactory.createDateWidget(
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
        Launcher.widgetState.calendarWidget = (CalendarWidget) calendar;
        calendarParent.addView(calendar);

        // Slot views
        int width20=config.screenWidth;
        // With variant 7, buildSlotViews adds a centred settings icon and a bottom curved label,
        // both with reversed page listeners.
        buildSlotViews(context, config.fontPath, width20);

        // Use the cached app list if present, otherwise load it in the background
        List cached = ThemeState.appList;
        if (cached != null && cached.size() != 0) {
            // addCircleItems reads up to index 19, so the cached list needs twenty entries.
            addCircleItems(ThemeState.appList);
        } else {
            new LoadTask(this, 3).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        // Settings input row
        if (!config.animated) {
            RelativeLayout settingsRoot = new RelativeLayout(context);
            PaintUtils.setWrapContentParams(-2, -2, settingsRoot);
            container.addView(settingsRoot);

            int buttonWidth = config.screenWidth / 5;
            int buttonHeight = config.screenWidth / 8;
            // The dial layer sits a quarter plus a twenty-fifth of the height down: 480 + 76 = 556
            // on a 1920 screen.
            int buttonY = (config.screenHeight / 4) + (config.screenHeight / 25);
            String accentColor = "#99" + config.fontPath;

            LauncherUtils.addDialView(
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
     * Variant 8 page. Zigzag borders carry a clock at the top and a flipped curved label at the
     * bottom. A dashed grid across the centre holds a spinning ring and a battery widget, and a
     * date widget, status panel and label follow. The locals width, height, i and j are reused for
     * unrelated sizes, so each block reloads them before use.
     */
    private RelativeLayout buildAnimatedLayout(RelativeLayout topBar) {
        int width,height,i,j;
        boolean animated = config.animated;
        ViewGroup currentLayout;
        Context pageContext = context;
        if (animated) {
            // Background canvas
            container = UiUtils.createEffectView(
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
        // i is 6 percent of the height, 115 on a 1920 screen. It serves as the border height, the
        // clock height and the label height.
        i=height*6/100;
        fontPath=config.fontPath;
        final ZigzagView topBorderView = new ZigzagView(width, i,pageContext,fontPath);


        final RelativeLayout.LayoutParams topBorderParams =
                new RelativeLayout.LayoutParams(width, i);
        topBorderView.setLayoutParams(topBorderParams);

        topBorderView.setBackgroundColor(Color.TRANSPARENT);
        boolean animatedHeader = config.animated;
        if (!animatedHeader) Launcher.widgetState.addLabeled(topBorderView);
        currentLayout.addView(topBorderView);

        // j is a quarter of the width, 270, here. It is reassigned to the grid height later.
        j=width/4;
        Typeface typeface1=config.typeface;
        animated=config.animated;
        final RelativeLayout statusView = WidgetFactory.createClockWidget(32, j, i,activity,pageContext,typeface1,fontPath,animated);
        final RelativeLayout.LayoutParams statusParams = LayoutUtils.applyLayoutParams(j,i,statusView);
        ShapeMath.setLayoutYAndColor(-i, 10f, statusView,Color.TRANSPARENT);

        statusParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        Launcher.widgetState.clockFace = (ClockFace) statusView;
        // The clock is a child of the top border, so it moves with that border.
        topBorderView.addView(statusView);

        final ZigzagView bottomBorderView = new ZigzagView(width, i,pageContext,fontPath);

        final RelativeLayout.LayoutParams bottomBorderParams =
                new RelativeLayout.LayoutParams(width, i);
        bottomBorderView.setLayoutParams(bottomBorderParams);
        bottomBorderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBorderView.setRotationX(180f);

        bottomBorderView.setBackgroundColor(Color.TRANSPARENT);
        animated = config.animated;
        if (!animated) Launcher.widgetState.addLabeled(bottomBorderView);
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
        // i / 12 is integer division, 9 for i = 115, a small downward nudge. The label is also
        // flipped over the X axis and hangs from the bottom border.
        curvedLabelView.setY(i/12);
        curvedLabelView.setRotationX(180f); // flip downward

        animated = config.animated;
        if (!animated) Launcher.widgetState.addLabeled(curvedLabelView);
        bottomBorderView.addView(curvedLabelView);


        // This listener is set in both modes, unlike the registration just above it.
        curvedLabelView.setOnClickListener(new ActionClickListener(this, 0));

        //center widget
        width=config.screenWidth;
        height=config.screenHeight;
        // The grid is full width by 45 percent of the height, 1080 x 864.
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

            // step = 864 / 5 = 172 and offset 86; size = 1080 / 60 = 18 and inset 9. The dash
            // pattern is 36 on and 18 off with a phase of 0.8.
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
        if (!animated) Launcher.widgetState.addLabeled(gridView);
        //spinner
        i = j * 27 / 100;
        pageContext = context;

        boolean spinAnimationEnabled = callback.isAnimationEnabled();
        String spinnerColor = fontPath;




        // The spinner is a square of 27 percent of the grid height, 864 * 27 / 100 = 233, so its
        // centre is 116. The four-argument RotateAnimation takes its pivot in absolute pixels, so
        // the pivot is the spinner's own centre.
        final int centerX = i / 2;
        final int centerY = i / 2;
        final app.ui.widget2.SpinnerView spinner = new app.ui.widget2.SpinnerView(pageContext);
        spinner.color = spinnerColor;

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
        // One full turn every 30,000 ms, that is 30 seconds, repeated without end at a constant
        // speed through LinearInterpolator.
        spinner.spinAnimation.setDuration(30_000);

        // The animation starts only when the ThemePrefs flag is on; otherwise any animation on the
        // view is cleared. This runs in both animated and live pages.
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

            // size = 233 / 35 = 6 and inset 3, so the dashes are 24 on and 12 off.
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
            Launcher.widgetState.addLabeled(spinner);
            Launcher.widgetState.addStateListener(spinner);
        }


        //battery
        height=j;
        // The battery widget is 36 percent of the grid height, 311, centred inside the grid.
        int batteryHeight = height * 36 / 100;
        pageContext = context;
        typeface2=config.typeface;
        animated=config.animated;
        RelativeLayout view2 = WidgetFactory.createBatteryWidget(35,batteryHeight,batteryHeight,pageContext,typeface2,fontPath,animated);
        LayoutUtils.setSizeRuleAndBackground(batteryHeight,batteryHeight,view2, RelativeLayout.CENTER_IN_PARENT,0);
        gridView.addView(view2);
        Launcher.widgetState.viewListener = (ViewListener) view2;


        // The grid joins the root only after its spinner and battery children are in place.
        currentLayout.addView(gridView);
        //calander
        height=config.screenHeight;
        fontPath=config.fontPath;

        // The date widget is 35 percent of the height by a third of that, 672 x 224, centred
        // horizontally 268 pixels down, an integer percentage.
        i =height*35/100;
        j=i/3;
        pageContext=context;
        typeface2=config.typeface;
        animated=config.animated;
        RelativeLayout calendar = WidgetFactory.createDateWidget(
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
        Launcher.widgetState.calendarWidget = (CalendarWidget) calendar;

        currentLayout.addView(calendar);

        //top header2
        width=config.screenWidth;
        height=config.screenHeight;
        // Panel style 34 at full width by 7 percent (134), 57.6 down. It replaces statusUpdater.
        j=height*7/100;
        fontPath=config.fontPath;
        animated=config.animated;
        typeface2=config.typeface;
        View statusView2=WidgetFactory.createPanelWidget(34,width,j,context,typeface2,fontPath,animated);
        final RelativeLayout.LayoutParams statusParams2 = LayoutUtils.applyLayoutParams(width,j,statusView2);

        statusView2.setY(config.screenHeight*3/100f);


        statusParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);

        statusView2.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetState.statusUpdater = (StatusUpdater) statusView2;
        currentLayout.addView(statusView2);

        //center label
        height=config.screenHeight;
        // The label is 22 percent of the height (422) by half that (211). It is centred, then
        // moved two cells right and down by a twentieth plus a quarter of the height: 96 + 480 =
        // 576.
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
        labelView.setGravity(17);

        labelView.setX(labelX);
        labelView.setY(labelY);

        if (!config.animated) Launcher.widgetState.addLabeled(labelView);
        currentLayout.addView(labelView);


        pageContext = context;
        width=config.screenWidth;
        // With variant 8 the last branch of buildSlotViews adds a single bottom settings icon.
        buildSlotViews(pageContext, config.fontPath, width);
        // Use the cached app list if present, otherwise load it in the background
        List apps = ThemeState.appList;
        if (apps != null && apps.size() != 0) {
            // addGridItems reads indices 0 to 13.
            addGridItems(ThemeState.appList);
        } else {
            new LoadTask(this, 4).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!config.animated) {
            RelativeLayout settingsRoot = new RelativeLayout(pageContext);
            PaintUtils.setWrapContentParams(-2, -2, settingsRoot);
            container.addView(settingsRoot);

            int buttonWidth = config.screenWidth / 5;
            int buttonHeight = config.screenWidth / 8;
            int buttonX = 0;
            // The dial layer sits at top 73 percent of the height, 1401 on a 1920 screen.
            int buttonY = (config.screenHeight * 73) / 100;
            String accentColor = "#99" + config.fontPath;

            LauncherUtils.addDialView(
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

    /**
     * Variant 9 page. A top ornament holds a clock, a weather widget sits on the right, a board
     * with a label sits at the bottom left, and a rotated square with a settings icon and four
     * corner icons sits in the centre. A block of ornaments covering 70 percent of the height
     * holds the panel, memory, battery and date widgets. Some positions mix config.spacing with
     * percentages, so spacing also moves views.
     */
    private RelativeLayout buildMainLayout(RelativeLayout scrollView) {
        if (this.config.animated) {
            container = UiUtils.createEffectView(this.config.padding, context,
                    this.config.screenWidth, this.config.screenHeight, this.config.fontPath,
                    this.config.spacing);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight));
            container.setBackgroundColor(Color.TRANSPARENT);
            if (scrollView != null) container.addView(scrollView);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
        }

        // This OrnamentView call passes width and height before the colour, the reverse of the
        // calls in buildCircularPage. The differing argument types select a different constructor.
        OrnamentView topOvalBg = new OrnamentView(context,
                this.config.screenWidth * 100 / 100, this.config.screenHeight * 8 / 100, this.config.fontPath, 7);
        topOvalBg.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth * 100 / 100, this.config.screenHeight * 8 / 100));
        topOvalBg.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) Launcher.widgetState.addLabeled(topOvalBg);
        container.addView(topOvalBg);

        // Clock style 36 at full width by 8 percent (153), centred inside the ornament.
        RelativeLayout topClockFrame = WidgetFactory.createClockWidget(36, this.config.screenWidth, this.config.screenHeight * 8 / 100, activity, context, this.config.typeface, this.config.fontPath, this.config.animated);
        LayoutUtils.setSizeRuleAndBackground(this.config.screenWidth, this.config.screenHeight * 8 / 100, topClockFrame, RelativeLayout.CENTER_IN_PARENT, 0);
        Launcher.widgetState.clockFace = (ClockFace) topClockFrame;
        topOvalBg.addView(topClockFrame);

        // The weather widget is half the width by 18 percent of the height; the float product
        // 345.6 is cast to 345. It is right-aligned, pulled two spacing units inward and placed
        // 153.6 down.
        RelativeLayout topFace = WidgetFactory.createWeatherWidget(36, context, activity, this.config.screenWidth / 2, (int) (this.config.screenHeight * 18 / 100.0f), this.config.fontPath, this.config.typeface, this.config.animated, this.callback);
        LayoutUtils.setSizeRuleAndBackground(this.config.screenWidth / 2, (int) (this.config.screenHeight * 18 / 100.0f), topFace, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        topFace.setX(-this.config.spacing * 2);
        topFace.setY(this.config.screenHeight * 8 / 100.0f);
        if (!this.config.animated) Launcher.widgetState.addFaceWidget((FaceWidget) topFace);
        container.addView(topFace);

        // With spacing s, the board frame is 2s + 288 wide (45 percent of 1920 is 864, and a third
        // is 288) and 216 tall. It is bottom-aligned, 4s from the left and 230 pixels up.
        StyledShapeView topBar = new StyledShapeView(context,
                this.config.spacing * 2 + this.config.screenHeight * 45 / 100 / 3, this.config.screenHeight * 45 / 100 / 4, this.config.fontPath, 2);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(this.config.spacing * 2 + this.config.screenHeight * 45 / 100 / 3, this.config.screenHeight * 45 / 100 / 4);
        topBar.setLayoutParams(lp3);
        lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topBar.setX(this.config.spacing * 4);
        topBar.setY(-this.config.screenHeight * 12 / 100);
        if (!this.config.animated) Launcher.widgetState.addLabeled(topBar);
        topBar.setBackgroundColor(Color.TRANSPARENT);

        BoardView topBarInner = new BoardView(context, this.config.spacing * 2 + this.config.screenHeight * 45 / 100 / 3, this.config.screenHeight * 45 / 100 / 4, this.config.fontPath, 5);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(this.config.spacing * 2 + this.config.screenHeight * 45 / 100 / 3, this.config.screenHeight * 45 / 100 / 4);
        lp4.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBarInner.setLayoutParams(lp4);
        topBarInner.setBackgroundColor(Color.parseColor("#00FF00FF"));
        topBar.addView(topBarInner);
        if (!this.config.animated) Launcher.widgetState.addLabeled(topBarInner);
        // The label inside is s + 288 wide and 2s + 288 tall, vertically centred, then moved down
        // an eighth of 2s + 288 and right by 1.5 s.
        LabelView topBarLabel = new LabelView(context, activity,
                this.config.spacing * 2 + this.config.screenHeight * 45 / 100 / 3 - this.config.spacing, this.config.spacing * 2 + this.config.screenHeight * 45 / 100 / 3, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(this.config.spacing * 2 + this.config.screenHeight * 45 / 100 / 3 - this.config.spacing, this.config.spacing * 2 + this.config.screenHeight * 45 / 100 / 3);
        lp5.addRule(RelativeLayout.CENTER_VERTICAL);
        topBarLabel.setLayoutParams(lp5);
        topBarLabel.setY((this.config.spacing * 2 + this.config.screenHeight * 45 / 100 / 3) / 8f);
        topBarLabel.setX(this.config.spacing * 3 / 2f);
        topBarLabel.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) Launcher.widgetState.addLabeled(topBarLabel);

        topBarInner.addView(topBarLabel);
        container.addView(topBar);

        // The centre square is a quarter of the width, 270, rotated 45 degrees. Its children
        // rotate with it, so the four corner icons land on the points of the diamond.
        StyledShapeView middleBar = new StyledShapeView(context,
                this.config.screenWidth / 4, this.config.screenWidth / 4, this.config.fontPath,
                2);
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 4, this.config.screenWidth / 4);
        middleBar.setLayoutParams(lp6);
        lp6.addRule(RelativeLayout.CENTER_IN_PARENT);
        middleBar.setRotation(45);
        middleBar.setBackgroundColor(Color.TRANSPARENT);

        // settings icon
        if (!this.config.animated) Launcher.widgetState.addLabeled(middleBar);
        ImageView settings = new ImageView(context);
        RelativeLayout.LayoutParams lp12 = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 10, this.config.screenWidth / 10);
        PaintUtils.setupImage(lp12, RelativeLayout.CENTER_IN_PARENT, settings, lp12, R.drawable.settings);

        middleBar.addView(settings);
        // ActionClickListener index 1 serves the settings icon; index 0 is used for the apps icon
        // at the end of this method.
        if (!this.config.animated) settings.setOnClickListener(new ActionClickListener(this, 1));

        // 1️⃣ top‑left icon

        IconView topLeftIcon = new IconView(context,
                this.config.screenWidth / 12, this.config.screenWidth / 12, this.config.fontPath, 11);
        // Each corner icon is a twelfth of the width (90). Rotations of 0, 90, 180 and -90 degrees
        // turn the same drawing toward each corner.
        topLeftIcon.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth / 12, this.config.screenWidth / 12));
        topLeftIcon.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) Launcher.widgetState.addLabeled(topLeftIcon);
        middleBar.addView(topLeftIcon);

        // 2️⃣ top‑right icon
        IconView topRightIcon = new IconView(context,
                this.config.screenWidth / 12, this.config.screenWidth / 12, this.config.fontPath, 11);
        RelativeLayout.LayoutParams lp13 = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 12, this.config.screenWidth / 12);
        topRightIcon.setLayoutParams(lp13);
        lp13.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topRightIcon.setBackgroundColor(Color.TRANSPARENT);
        topRightIcon.setRotation(90);
        if (!this.config.animated) Launcher.widgetState.addLabeled(topRightIcon);
        middleBar.addView(topRightIcon);

        // 3️⃣ bottom‑right icon
        IconView bottomRightIcon = new IconView(context,
                this.config.screenWidth / 12, this.config.screenWidth / 12, this.config.fontPath, 11);
        RelativeLayout.LayoutParams lp14 = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 12, this.config.screenWidth / 12);
        bottomRightIcon.setLayoutParams(lp14);
        lp14.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp14.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomRightIcon.setBackgroundColor(Color.TRANSPARENT);

        bottomRightIcon.setRotation(180);
        if (!this.config.animated) Launcher.widgetState.addLabeled(bottomRightIcon);
        middleBar.addView(bottomRightIcon);

        // 4️⃣ bottom‑left icon
        IconView bottomLeftIcon = new IconView(context,
                this.config.screenWidth / 12, this.config.screenWidth / 12, this.config.fontPath, 11);
        RelativeLayout.LayoutParams lp15 = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 12, this.config.screenWidth / 12);
        bottomLeftIcon.setLayoutParams(lp15);
        lp15.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLeftIcon.setBackgroundColor(Color.TRANSPARENT);

        bottomLeftIcon.setRotation(-90);
        if (!this.config.animated) Launcher.widgetState.addLabeled(bottomLeftIcon);
        middleBar.addView(bottomLeftIcon);

        container.addView(middleBar);


        RelativeLayout bottomBlock = new RelativeLayout(context);
        // The block is full width by 70 percent of the height (1344) and centred. The ornaments
        // and several widgets below are positioned inside it, not in the root.
        RelativeLayout.LayoutParams bottomLp = new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight * 70 / 100);
        bottomBlock.setLayoutParams(bottomLp);
        bottomLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bottomBlock.setBackgroundColor(Color.TRANSPARENT);

        // The large ornaments are half the block each, 540 x 672. The second is anchored
        // bottom-right and rotated 180 degrees, so the two form a diagonal pair.
        OrnamentView bottomLeftOval = new OrnamentView(context, this.config.screenWidth / 2, (this.config.screenHeight * 70 / 100) / 2, this.config.fontPath,
                5);
        RelativeLayout.LayoutParams bottomLeftOvalLp = new RelativeLayout.LayoutParams(this.config.screenWidth / 2, (this.config.screenHeight * 70 / 100) / 2);
        bottomLeftOval.setLayoutParams(bottomLeftOvalLp);
        bottomLeftOval.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) Launcher.widgetState.addLabeled(bottomLeftOval);
        bottomBlock.addView(bottomLeftOval);

        OrnamentView topRightOval = new OrnamentView(context, this.config.screenWidth / 2, (this.config.screenHeight * 70 / 100) / 2, this.config.fontPath,
                5);
        RelativeLayout.LayoutParams topRightOvalLp = new RelativeLayout.LayoutParams(this.config.screenWidth / 2, (this.config.screenHeight * 70 / 100) / 2);
        topRightOvalLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topRightOvalLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topRightOval.setLayoutParams(topRightOvalLp);
        topRightOval.setBackgroundColor(Color.TRANSPARENT);
        topRightOval.setRotation(180);
        if (!this.config.animated) Launcher.widgetState.addLabeled(topRightOval);
        bottomBlock.addView(topRightOval);

        // The small ornaments are 24 percent of the height wide (460) and a third of the block
        // tall (448). Each is centred, then offset by half its width (230) and a sixth of the
        // block (224) in opposite directions.
        OrnamentView smallRoundOval = new OrnamentView(context, this.config.screenHeight * 24 / 100, (this.config.screenHeight * 70 / 100) / 3, this.config.fontPath, 6);
        RelativeLayout.LayoutParams smallRoundOvalLp = new RelativeLayout.LayoutParams(this.config.screenHeight * 24 / 100, (this.config.screenHeight * 70 / 100) / 3);
        smallRoundOvalLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        smallRoundOval.setLayoutParams(smallRoundOvalLp);
        smallRoundOval.setBackgroundColor(Color.TRANSPARENT);
        smallRoundOval.setX(this.config.screenHeight * 24 / 100 / 2f);
        smallRoundOval.setY(-(this.config.screenHeight * 70 / 100) / 6f);
        if (!this.config.animated) Launcher.widgetState.addLabeled(smallRoundOval);
        bottomBlock.addView(smallRoundOval);

        OrnamentView smallOvalTopRightCurved = new OrnamentView(context, this.config.screenHeight * 24 / 100, this.config.screenHeight * 70 / 100 / 3, this.config.fontPath,
                6);
        RelativeLayout.LayoutParams smallOvalTopRightCurvedLp = new RelativeLayout.LayoutParams(this.config.screenHeight * 24 / 100, this.config.screenHeight * 70 / 100 / 3);
        smallOvalTopRightCurvedLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        smallOvalTopRightCurved.setLayoutParams(smallOvalTopRightCurvedLp);
        smallOvalTopRightCurved.setBackgroundColor(Color.TRANSPARENT);
        smallOvalTopRightCurved.setX(-this.config.screenHeight * 24 / 100 / 2f);
        smallOvalTopRightCurved.setY((this.config.screenHeight * 70 / 100) / 6f);
        smallOvalTopRightCurved.setRotation(180);
        if (!this.config.animated) Launcher.widgetState.addLabeled(smallOvalTopRightCurved);
        bottomBlock.addView(smallOvalTopRightCurved);


        // The panel and memory widgets are 70 percent of a small ornament, 322 x 313, centred in
        // opposite ornaments. The panel is flipped on both axes, which together equal an in-plane
        // 180-degree turn and cancel its host's rotation.
        RelativeLayout centerFaceWidget = WidgetFactory.createPanelWidget(36, this.config.screenHeight * 24 / 100 * 70 / 100, this.config.screenHeight * 70 / 100 / 3 * 70 / 100, context, this.config.typeface, this.config.fontPath, this.config.animated);
        LayoutUtils.setSizeRuleAndBackground(this.config.screenHeight * 24 / 100 * 70 / 100, (this.config.screenHeight * 70 / 100) / 3 * 70 / 100, centerFaceWidget, RelativeLayout.CENTER_IN_PARENT, 0);
        centerFaceWidget.setRotationX(180);
        centerFaceWidget.setRotationY(180);
        Launcher.widgetState.statusUpdater = (StatusUpdater) centerFaceWidget;
        smallOvalTopRightCurved.addView(centerFaceWidget);

        RelativeLayout topRightGaugeDial = WidgetFactory.createMemoryWidget(36, this.config.screenHeight * 24 / 100 * 70 / 100, this.config.screenHeight * 70 / 100 / 3 * 70 / 100, context, this.config.typeface, this.config.fontPath, this.config.animated);
        LayoutUtils.setSizeRuleAndBackground(this.config.screenHeight * 24 / 100 * 70 / 100, (this.config.screenHeight * 70 / 100) / 3 * 70 / 100, topRightGaugeDial, RelativeLayout.CENTER_IN_PARENT, 0);
        Launcher.widgetState.ringGauge = (RingGauge) topRightGaugeDial;
        smallRoundOval.addView(topRightGaugeDial);

        // Battery and date widgets are 35 percent wide (378) by 130 percent of that (491). The
        // battery is right-aligned in the block, 739.2 down and 54 in; the date widget sits 54
        // across and 161.28 down.
        View viewListener = WidgetFactory.createBatteryWidget(36, this.config.screenWidth * 35 / 100, this.config.screenWidth * 35 / 100 * 130 / 100, context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams viewListenerLp = new RelativeLayout.LayoutParams(this.config.screenWidth * 35 / 100, this.config.screenWidth * 35 / 100 * 130 / 100);
        viewListener.setLayoutParams(viewListenerLp);
        viewListenerLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        viewListener.setBackgroundColor(Color.TRANSPARENT);

        viewListener.setY((this.config.screenHeight * 70 / 100) * 55 / 100f);
        viewListener.setX(-(this.config.screenWidth) * 5 / 100f);
        Launcher.widgetState.viewListener = (ViewListener) viewListener;
        bottomBlock.addView(viewListener);

        View calendarWidget = WidgetFactory.createDateWidget(36, this.config.screenWidth * 35 / 100, this.config.screenWidth * 35 / 100 * 130 / 100, activity, context, this.config.typeface, this.config.fontPath, this.config.animated);
        calendarWidget.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth * 35 / 100, this.config.screenWidth * 35 / 100 * 130 / 100));
        calendarWidget.setBackgroundColor(Color.TRANSPARENT);
        calendarWidget.setX((this.config.screenWidth) * 5 / 100f);
        calendarWidget.setY((this.config.screenHeight * 70 / 100) * 12 / 100f);

        Launcher.widgetState.calendarWidget = (CalendarWidget) calendarWidget;
        bottomBlock.addView(calendarWidget);


        container.addView(bottomBlock);
// ──────────────────────────────────────  BOTTOM ROW  ──────────────────────────────────────
        int pad = this.config.spacing * 3 / 2; // padding for the app‑drawer icon

// container for the app-drawer icon
        RelativeLayout bottomRow = new RelativeLayout(context);
        // The apps square is an eighth of the width (135), bottom-centred and raised a thirtieth
        // of the height (64).
        RelativeLayout.LayoutParams rowLp = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 8, this.config.screenWidth / 8);
        bottomRow.setLayoutParams(rowLp);
        rowLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rowLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomRow.setY(-this.config.screenHeight / 30);
        bottomRow.setBackgroundColor(Color.TRANSPARENT);
        container.addView(bottomRow);

// app‑drawer icon
        ImageView settingsIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 8, this.config.screenWidth / 8);
        PaintUtils.setupImage(iconLp, RelativeLayout.CENTER_IN_PARENT, settingsIcon, iconLp, R.drawable.apps);
        // Padding of 1.5 spacing units on each side shrinks the drawable inside the 135 box.
        settingsIcon.setPadding(pad, pad, pad, pad);
        bottomRow.addView(settingsIcon);

// page dots along the bottom edge
        View pageDots = new PageDotsView(this.config.screenWidth / 2, this.config.spacing * 2, context);
        RelativeLayout.LayoutParams dotsLp = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 2, this.config.spacing * 2);
        dotsLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotsLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotsLp.setMargins(0, 0, 0, 0);
        pageDots.setY(0);
        pageDots.setLayoutParams(dotsLp);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(pageDots);

        List<?> cachedItems = ThemeState.appList;
        if (cachedItems != null && cachedItems.size() != 0) {
            addBottomItems(ThemeState.appList);
        } else {
            // Null and empty caches both start a background load on the shared thread pool instead
            // of blocking the UI thread. The mode picks the routine that receives the list.
            new LoadTask(this, 5).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!this.config.animated) {
            RelativeLayout infoArea = new RelativeLayout(context);
            PaintUtils.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, infoArea);
            container.addView(infoArea);
            int infoW = this.config.screenWidth - (this.config.screenWidth / 5);
            int infoH = this.config.screenHeight * 53 / 100;
            // This dial layer puts only # in front of the colour, with no alpha prefix, and uses
            // left 864 and top 53 percent (1017). The apps icon listener is attached in the same
            // live-only block.
            LauncherUtils.addDialView(infoArea, context, this.config.screenWidth / 5, this.config.screenWidth / 10, infoW, infoH, "#" + this.config.fontPath, 180);
            settingsIcon.setOnClickListener(new ActionClickListener(this, 0));
        }
        return container;
    }

    /**
     * Variant 10 page. A top icon band with a weather widget, a centre dial with a clock inside, a
     * battery widget above centre, and a wide date widget below that hosts the status panel,
     * followed by an apps icon and dots. Icons come from addLabelItems or LoadTask mode 6.
     */
    private RelativeLayout buildCompactLayout(RelativeLayout scrollView) {
        if (this.config.animated) {
            container = UiUtils.createEffectView(this.config.padding, context, this.config.screenWidth, this.config.screenHeight, this.config.fontPath, this.config.spacing);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight));
            container.setBackgroundColor(Color.TRANSPARENT);
            if (scrollView != null) container.addView(scrollView);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
        }
        // The band is full width by 15 percent (288). The weather widget inside it is 80 percent
        // wide (864), centred horizontally.
        IconView topFlyIcon = new IconView(context, this.config.screenWidth, this.config.screenHeight * 15 / 100, this.config.fontPath, 7);
        topFlyIcon.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight * 15 / 100));
        topFlyIcon.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.animated) Launcher.widgetState.addLabeled(topFlyIcon);
        RelativeLayout topClockFace = WidgetFactory.createWeatherWidget(37, context, activity, this.config.screenWidth * 80 / 100, this.config.screenHeight * 15 / 100, this.config.fontPath, this.config.typeface, this.config.animated, this.callback);
        LayoutUtils.setSizeRuleAndBackground(this.config.screenWidth * 80 / 100, this.config.screenHeight * 15 / 100, topClockFace, RelativeLayout.CENTER_HORIZONTAL, 0);
        if (!this.config.animated) Launcher.widgetState.addFaceWidget((FaceWidget) topClockFace);
        topFlyIcon.addView(topClockFace);
        container.addView(topFlyIcon);
        // The dial is full width by 32 percent (614), centred and lifted 96 pixels.
        ClockDialView clockDial = new ClockDialView(context, this.config.screenWidth, this.config.screenHeight * 32 / 100, this.config.fontPath);
        RelativeLayout.LayoutParams dialLp = new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight * 32 / 100);
        clockDial.setLayoutParams(dialLp);
        dialLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        clockDial.setBackgroundColor(Color.TRANSPARENT);
        clockDial.setY(-this.config.screenHeight * 5 / 100f);
        if (!this.config.animated) Launcher.widgetState.addLabeled(clockDial);
        container.addView(clockDial);


        // The clock uses style 13 while the other widgets here use 37. It is a 384 square centred
        // inside the dial.
        RelativeLayout clockFace = WidgetFactory.createClockWidget(13, this.config.screenHeight * 20 / 100, this.config.screenHeight * 20 / 100, activity, context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(this.config.screenHeight * 20 / 100, this.config.screenHeight * 20 / 100);
        clockFace.setLayoutParams(clockLp);
        clockFace.setBackgroundColor(Color.TRANSPARENT);
        clockLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.widgetState.clockFace = (ClockFace) clockFace;
        clockDial.addView(clockFace);
        // The battery widget is 30 percent of the height (576) by a third of that (192), centred
        // and lifted 499.2.
        View indicator = WidgetFactory.createBatteryWidget(37, this.config.screenHeight * 30 / 100, this.config.screenHeight * 30 / 100 / 3, context, this.config.typeface, this.config.fontPath, this.config.animated);
        LayoutUtils.setSizeRuleAndBackground(this.config.screenHeight * 30 / 100, this.config.screenHeight * 30 / 100 / 3, indicator, RelativeLayout.CENTER_IN_PARENT, 0);
        indicator.setY(-this.config.screenHeight * 26 / 100f);
        Launcher.widgetState.viewListener = (ViewListener) indicator;
        container.addView(indicator);
        // The date widget is 96 percent of the width (1036) by 16 percent of the height (307),
        // centred. The status panel inside it is 1036 x 192, bottom-aligned within the date
        // widget, with Y -(307) / 100 = -3.07.
        RelativeLayout dateView = WidgetFactory.createDateWidget(37, this.config.screenWidth * 96 / 100, this.config.screenHeight * 16 / 100, activity, context, this.config.typeface, this.config.fontPath, this.config.animated);
        PaintUtils.setSizeWithRule(this.config.screenWidth * 96 / 100, this.config.screenHeight * 16 / 100, dateView, RelativeLayout.CENTER_IN_PARENT);
        ShapeMath.setLayoutYAndColor(this.config.screenHeight * 21, 100.0F, dateView, 0);
        container.addView(dateView);
        Launcher.widgetState.calendarWidget = (CalendarWidget) dateView;
        View statusBar = WidgetFactory.createPanelWidget(37, this.config.screenWidth * 96 / 100, this.config.screenHeight / 10, context, this.config.typeface, this.config.fontPath, this.config.animated);
        RelativeLayout.LayoutParams statusLp = new RelativeLayout.LayoutParams(this.config.screenWidth * 96 / 100, this.config.screenHeight / 10);
        statusBar.setLayoutParams(statusLp);
        statusBar.setY(-(this.config.screenHeight * 16 / 100) / 100f);
        statusLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        statusBar.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetState.statusUpdater = (StatusUpdater) statusBar;
        dateView.addView(statusBar);

        int pad3 = this.config.spacing * 3 / 2;
        RelativeLayout bottomRow = new RelativeLayout(context);
        RelativeLayout.LayoutParams rowLp = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 8, this.config.screenWidth / 8);
        bottomRow.setLayoutParams(rowLp);
        rowLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rowLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ShapeMath.setLayoutYAndColor(-this.config.screenHeight, 30.0F, bottomRow, 0);
        container.addView(bottomRow);

        ImageView appDrawerIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 8, this.config.screenWidth / 8);
        PaintUtils.setupImage(iconLp, RelativeLayout.CENTER_IN_PARENT, appDrawerIcon, iconLp, R.drawable.apps);
        appDrawerIcon.setPadding(pad3, pad3, pad3, pad3);
        bottomRow.addView(appDrawerIcon);


        View pageDots = new PageDotsView(this.config.screenWidth / 2, this.config.spacing * 2, context);
        RelativeLayout.LayoutParams dotsLp = new RelativeLayout.LayoutParams(
                this.config.screenWidth / 2, this.config.spacing * 2);
        dotsLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotsLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotsLp.setMargins(0, 0, 0, 0);
        pageDots.setY(0);
        pageDots.setLayoutParams(dotsLp);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(pageDots);

        List<?> items = ThemeState.appList;
        // The null-or-empty test comes first here, but the outcome matches the other builders:
        // load with mode 6, or call addLabelItems, which reads indices 0 to 3.
        if (items == null || items.size() == 0) {
            new LoadTask(this, 6).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addLabelItems(ThemeState.appList);
        }
        if (!this.config.animated) {
            RelativeLayout searchContainer = new RelativeLayout(context);
            PaintUtils.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, searchContainer);
            container.addView(searchContainer);
            int searchW = this.config.screenWidth - (this.config.screenWidth / 5);
            int searchH = this.config.screenHeight * 30 / 100;
            // The dial layer uses left 864, top 30 percent (576) and 180 as the last argument. The
            // apps icon gets ClickDispatcher code 25 on the live page only.
            LauncherUtils.addDialView(searchContainer, context, this.config.screenWidth / 5, this.config.screenWidth / 10, searchW, searchH, "#99" + this.config.fontPath, 180);
            appDrawerIcon.setOnClickListener(new ClickDispatcher(this, 25));
        }
        return container;
    }

    /**
     * Variant 11 page. A centred dial with a spinner, a date widget below, battery and clock
     * widgets above, an apps button and dots, and addCenterLayout icons, or LoadTask mode 7 when
     * the cache is empty.
     */
    private RelativeLayout buildStyleOneLayout(RelativeLayout patternWidget) {
        if (config.animated) {
            container = UiUtils.createEffectView(config.padding, context, config.screenWidth, config.screenHeight, config.fontPath, config.spacing);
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
        // totalWidth, totalHeight, iconsLayout, dialLayout and layoutParams1 are reused for
        // several views, and each block reassigns them before use. The first square is 35 percent
        // of the height, 672.
        totalWidth = config.screenHeight * 35 / 100;
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(totalWidth, totalWidth);
        containerParams.addRule(13);
        iconsLayout.setLayoutParams(containerParams);
        iconsLayout.setBackgroundColor(Color.parseColor("#00" + styleName));

        DialView dialView = new DialView(totalWidth, totalWidth, 0, context, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(totalWidth, totalWidth);
        dialView.setLayoutParams(layoutParams);
        // addRule(13, TRUE) is the explicit form of addRule(13); both centre the view in its
        // parent.
        layoutParams.addRule(13, RelativeLayout.TRUE);
        dialView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(dialView);
        }
        iconsLayout.addView(dialView);
        boolean android1 = callback.isAnimationEnabled();
        // This SpinnerView fills the dial through MATCH_PARENT (-1) params and gets the ThemePrefs
        // animation flag.
        app.icon.SpinnerView android2 = new app.icon.SpinnerView(totalWidth, totalWidth, context, config.fontPath, android1, config.animated);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-1, -1);
        android2.setLayoutParams(layoutParams5);

        android2.setBackgroundColor(0);

        if (!config.animated) {
            Launcher.widgetState.addLabeled(android2);
            Launcher.widgetState.addStateListener(android2);
        }
        dialView.addView(android2);

        container.addView(iconsLayout);

        // The date widget is 85 percent wide (918) and a seventh of the height tall (274), centred
        // and pushed 576 down.
        totalWidth = config.screenWidth * 85 / 100;
        totalHeight = config.screenHeight / 7;
        int heightOffset = config.screenHeight * 30 / 100;

        dialLayout = WidgetFactory.createDateWidget(38, totalWidth, totalHeight, activity, context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams1 = LayoutUtils.applyLayoutParams(totalWidth, totalHeight, dialLayout);
        dialLayout.setY(heightOffset);
        layoutParams1.addRule(13, RelativeLayout.TRUE);
        dialLayout.setBackgroundColor(0);
        Launcher.widgetState.calendarWidget = (CalendarWidget) dialLayout;
        container.addView(dialLayout);

        // The battery widget is a third of the width by 10 percent (360 x 192), centred
        // horizontally, one cell right and 384 down.
        totalWidth = config.screenWidth / 3;
        totalHeight = config.screenHeight * 10 / 100;
        iconsLayout = WidgetFactory.createBatteryWidget(38, totalWidth, totalHeight, context, config.typeface, config.fontPath, config.animated);

        LayoutUtils.setSizeRuleAndBackground(totalWidth, totalHeight, iconsLayout, 14, 0);
        iconsLayout.setX(config.cellWidth);
        iconsLayout.setY(config.screenHeight * 20 / 100f);
        Launcher.widgetState.viewListener = (ViewListener) iconsLayout;
        container.addView(iconsLayout);

        // The clock widget is 70 percent wide (756) by 192, centred horizontally, 96 down and 54
        // left.
        totalWidth = config.screenWidth * 70 / 100;
        totalHeight = config.screenHeight * 10 / 100;
        dialLayout = WidgetFactory.createClockWidget(38, totalWidth, totalHeight, activity, context, config.typeface, config.fontPath, config.animated);
        layoutParams1 = LayoutUtils.applyLayoutParams(totalWidth, totalHeight, dialLayout);
        dialLayout.setY(config.screenHeight * 5 / 100f);
        dialLayout.setX(-config.screenWidth * 5 / 100f);
        layoutParams1.addRule(14, RelativeLayout.TRUE);
        dialLayout.setBackgroundColor(0);
        Launcher.widgetState.clockFace = (ClockFace) dialLayout;
        container.addView(dialLayout);

        // Apps button at the bottom
        int d = config.cellWidth;
        d = d * 3 / 2;
        iconsLayout = new RelativeLayout(context);
        // totalWidth = screenWidth / 8 is assigned inside the first argument. Java evaluates
        // arguments left to right, so the second argument already sees 135 and the box is square.
        layoutParams1 = new RelativeLayout.LayoutParams(totalWidth = config.screenWidth / 8, totalWidth);
        iconsLayout.setLayoutParams(layoutParams1);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ShapeMath.setLayoutYAndColor(-config.screenHeight, 30.0F, iconsLayout, 0);
        container.addView(iconsLayout);

        ImageView iv = new ImageView(context);
        layoutParams = new RelativeLayout.LayoutParams(totalWidth = config.screenWidth / 8, totalWidth);
        PaintUtils.setImageWithRule(layoutParams, 13, iv, layoutParams, R.drawable.apps);
        iv.setPadding(d, d, d, d);
        iconsLayout.addView(iv);

        View android = new PageDotsView(config.screenWidth / 2, config.cellWidth * 2, this.context);

        RelativeLayout.LayoutParams aendParams = new RelativeLayout.LayoutParams(config.screenWidth / 2, config.cellWidth * 2);
        aendParams.addRule(12, RelativeLayout.TRUE);
        aendParams.addRule(14, RelativeLayout.TRUE);
        aendParams.setMargins(0, 0, 0, 0);
        android.setY(0);
        android.setLayoutParams(aendParams);
        android.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(android);

        // Use the cached app list, or load it in the background
        List cachedAppList1 = ThemeState.appList;
        if (cachedAppList1 != null && cachedAppList1.size() != 0) {
            addCenterLayout(ThemeState.appList);
        } else {
            // The mode ties the LoadTask to this layout and chooses which fill method runs. A
            // null or empty cached
            // list both lead here, and THREAD_POOL_EXECUTOR lets the load run alongside other
            // AsyncTasks instead of queuing on the serial default.
            new LoadTask(this, 7).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!config.animated) {
            iconsLayout = new RelativeLayout(context);
            PaintUtils.setSize(-2, -2, iconsLayout);
            container.addView(iconsLayout);
            totalWidth = config.screenWidth / 5;
            totalHeight = config.screenWidth / 10;
            int totalHeight2 = config.screenHeight * 48 / 100;
            // Dial layer: width 216, height 108, left 864, top 48 percent (921), # with no alpha
            // prefix, and 180 as the last argument.
            LauncherUtils.addDialView(iconsLayout, context, totalWidth, totalHeight, config.screenWidth - totalWidth, totalHeight2, ("#" + config.fontPath), 180);

            // The apps icon gets ClickDispatcher code 27 in buildStyleTwoLayout and 26 here, each
            // on the live page only.
            iv.setOnClickListener(new ClickDispatcher(this, 26));
        }

        return container;
    }

    /**
     * Variant 14 page. Pattern bands at both edges, a centred CircleView with a rotating loader,
     * date, clock and battery widgets, an apps button and dots. Icons come from addBottomEdgeItems
     * or LoadTask mode 9.
     */
    private RelativeLayout buildStyleTwoLayout(RelativeLayout patternWidget) {
        RelativeLayout iconsLayout;
        int totalWidth, totalHeight;
        if (config.animated) {
            container = UiUtils.createEffectView(config.padding, context, config.screenWidth, config.screenHeight, config.fontPath, config.spacing);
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

        // The bands are a twentieth of the width tall, 54. The bottom copy flips over the X axis.
        totalHeight = config.screenWidth / 20;
        PatternView patternView = new PatternView(context, config.screenWidth, totalHeight, config.fontPath, 4);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(config.screenWidth, totalHeight);
        patternView.setLayoutParams(layoutParams7);
        layoutParams7.addRule(RelativeLayout.CENTER_HORIZONTAL);
        patternView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(patternView);
        }
        container.addView(patternView);
        // Same pattern mirrored at the bottom
        patternView = new PatternView(context, config.screenWidth, totalHeight, config.fontPath, 4);
        layoutParams7 = new RelativeLayout.LayoutParams(config.screenWidth, totalHeight);
        patternView.setLayoutParams(layoutParams7);
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams7.addRule(RelativeLayout.CENTER_HORIZONTAL);
        patternView.setRotationX(180.0F);
        patternView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(patternView);
        }
        container.addView(patternView);
        int totalWidth2 = config.screenHeight * 35 / 100;
        // Despite its name, pageDots here is the centre CircleView, a 672 square.
        CircleView pageDots = new CircleView(totalWidth2, totalWidth2, context, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(totalWidth2, totalWidth2);
        layoutParams.addRule(13);
        pageDots.setLayoutParams(layoutParams);
        pageDots.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(pageDots);
        }

        boolean android1 = callback.isAnimationEnabled();
        // This eight-argument RotatingLoaderView call passes explicit centre coordinates first and
        // the two booleans in the order animated, then preference. buildCircularPage uses a
        // six-argument constructor with the preference first, so the order depends on which
        // constructor is called.
        RotatingLoaderView android2 = new RotatingLoaderView(totalWidth2 / 2f, totalWidth2 / 2f, totalWidth2, totalWidth2, context, config.fontPath, config.animated, android1);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(totalWidth2, totalWidth2);
        layoutParams5.addRule(13, RelativeLayout.TRUE);
        android2.setLayoutParams(layoutParams5);
        android2.setBackgroundColor(0);

        pageDots.addView(android2);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(android2);
            Launcher.widgetState.addStateListener(android2);
        }

        container.addView(pageDots);
        // The date widget is the width minus an eighth (945) by 15 percent (288), centred
        // horizontally and four cells down.
        totalWidth = config.screenWidth - config.screenWidth / 8;
        totalHeight = config.screenHeight * 15 / 100;

        iconsLayout = WidgetFactory.createDateWidget(4, totalWidth, totalHeight, activity, context, config.typeface, config.fontPath, config.animated);
        PaintUtils.setSizeWithRule(totalWidth, totalHeight, iconsLayout, 14);
        iconsLayout.setY(config.cellWidth * 4);
        iconsLayout.setBackgroundColor(0);
        Launcher.widgetState.calendarWidget = (CalendarWidget) iconsLayout;
        container.addView(iconsLayout);

        // The clock widget is half the width minus two cells by 8 percent (153), centred by rule
        // 13.
        totalWidth = config.screenWidth / 2 - config.cellWidth * 2;
        totalHeight = config.screenHeight * 8 / 100;
        iconsLayout = WidgetFactory.createClockWidget(4, totalWidth, totalHeight, activity, context, config.typeface, config.fontPath, config.animated);
        PaintUtils.setSizeWithRule(totalWidth, totalHeight, iconsLayout, 13);
        ShapeMath.setLayoutYAndColor(config.screenHeight * 24, 100.0F, iconsLayout, 0);
        Launcher.widgetState.clockFace = (ClockFace) iconsLayout;
        container.addView(iconsLayout);

        totalWidth = config.screenWidth - config.cellWidth * 2;
        // 12.5 percent is worked out in double and truncated: 1920 * 12.5 / 100 = 240. The battery
        // widget is the full width minus two cells by 240, 17 percent down (326) and one cell
        // right.
        totalHeight = (int) (config.screenHeight * 12.5 / 100);
        totalWidth2 = config.screenHeight * 17 / 100;
        iconsLayout = WidgetFactory.createBatteryWidget(4, totalWidth, totalHeight, context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(totalWidth, totalHeight);
        iconsLayout.setLayoutParams(layoutParams9);
        iconsLayout.setBackgroundColor(0);
        layoutParams9.addRule(14);
        iconsLayout.setY(totalWidth2);
        iconsLayout.setX(config.cellWidth);
        Launcher.widgetState.viewListener = (ViewListener) iconsLayout;
        container.addView(iconsLayout);

        // Apps button at the bottom
        int d = config.cellWidth;
        d = d * 3 / 2;
        iconsLayout = new RelativeLayout(context);
        layoutParams9 = new RelativeLayout.LayoutParams(totalWidth = config.screenWidth / 8, totalWidth);
        iconsLayout.setLayoutParams(layoutParams9);
        layoutParams9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams9.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ShapeMath.setLayoutYAndColor(-config.screenHeight, 30.0F, iconsLayout, 0);
        container.addView(iconsLayout);

        ImageView iv = new ImageView(context);
        layoutParams9 = new RelativeLayout.LayoutParams(totalWidth = config.screenWidth / 8, totalWidth);
        PaintUtils.setImageWithRule(layoutParams9, 13, iv, layoutParams9, R.drawable.apps);
        iv.setPadding(d, d, d, d);
        iconsLayout.addView(iv);

        View android = new PageDotsView(config.screenWidth / 2, config.cellWidth * 2, this.context);

        RelativeLayout.LayoutParams aendParams = new RelativeLayout.LayoutParams(config.screenWidth / 2, config.cellWidth * 2);
        aendParams.addRule(12, RelativeLayout.TRUE);
        aendParams.addRule(14, RelativeLayout.TRUE);
        aendParams.setMargins(0, 0, 0, 0);
        // The dots are lifted two cells instead of sitting on the bottom edge.
        android.setY(-config.cellWidth * 2);

        android.setLayoutParams(aendParams);
        android.setBackgroundColor(Color.parseColor("#00000000"));

        container.addView(android);

        // Use the cached app list, or load it in the background
        List cachedAppList = ThemeState.appList;
        if (cachedAppList != null && cachedAppList.size() != 0) {
            // addBottomEdgeItems reads indices 0 to 6.
            addBottomEdgeItems(ThemeState.appList);
        } else {
            new LoadTask(this, 9).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!config.animated) {
            iconsLayout = new RelativeLayout(context);
            PaintUtils.setSize(-2, -2, iconsLayout);
            container.addView(iconsLayout);
            totalWidth = config.screenWidth / 6;
            totalHeight = config.screenWidth / 10;
            int totalHeight2 = config.screenHeight * 65 / 100;
            // The dial layer sits at left 0 and top 65 percent (1248).
            LauncherUtils.addDialView(iconsLayout, context, totalWidth, totalHeight, 0, totalHeight2, "#99" + config.fontPath, 0);

            iv.setOnClickListener(new ClickDispatcher(this, 27));
        }

        return container;
    }


    /**
     * Variant 13 page. createDial gives a RingDialView, since only variant 7 gets the
     * ClockFaceView. A GridLinesView frame holds a LabelView, a panel, clock and battery widget
     * sit near the top, and a wide weather widget sits at the bottom. Icons come from
     * addCircularGrid or LoadTask mode 10.
     */
    private RelativeLayout buildStyleThreeLayout(RelativeLayout patternWidget) {
        RelativeLayout iconsContainer;
        if (config.animated) {
            container = UiUtils.createEffectView(config.padding, context, config.screenWidth, config.screenHeight, config.fontPath, config.spacing);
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
        // The dial is 40 percent of the height, 768 on a 1920 screen, and is centred.
        container.addView(createDial(context, config.fontPath, totalWidth));

        // totalHeight2 is a sixth of the height, 320. The ShapeMath and PaintUtils helpers take
        // the label height and the frame height from it.
        int totalHeight2 = config.screenHeight / 6;
        int labelHeight = ShapeMath.scaledSum(config.screenHeight, 8, 100, totalHeight2);


        // The frame width is 320 plus 4.2 percent of the height worked out in double: 320 + 80.64
        // = 400.64, truncated to 400.
        totalWidth = (int) (totalHeight2 + config.screenHeight * 4.2 / 100);
        totalHeight = PaintUtils.percentPlus(config.screenHeight, 4, 100, totalHeight2);

        String text = config.fontPath;

        GridLinesView lw = new GridLinesView(context);
        lw.text = text;

        lw.width = totalWidth;

        lw.rowSpacing = totalHeight / 8;
        // The stroke is the width over 40, 10 for a 400-wide frame. The fallback to 2 applies only
        // to a negative value, so a zero stroke is kept.
        lw.strokeWidth = totalWidth / 40;
        if (lw.strokeWidth < 0) {
            lw.strokeWidth = 2;
        }
        lw.centerX = totalWidth / 2;
        lw.centerY = totalHeight / 2;
        lw.gap = 0;
        // gap is half the smaller side of the frame. The inset, offset and radius below are a
        // quarter, a third and five quarters of it.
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

        // Width and height are worked out again with the same formulas before the params are
        // built, so the layout box matches the values the drawing fields were taken from.
        int totalHeight4 = PaintUtils.percentPlus(config.screenHeight, 4, 100, totalHeight2);
        totalHeight = totalHeight4;
        totalWidth = (int) (totalHeight2 + config.screenHeight * 4.2 / 100);
        RelativeLayout.LayoutParams lwlayoutParams2 = new RelativeLayout.LayoutParams(totalWidth, totalHeight);
        lw.setLayoutParams(lwlayoutParams2);
        lwlayoutParams2.addRule(13);
        lw.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(lw);
        }
        container.addView(lw);


        // The label is built with a width from PaintUtils.percentPlus but laid out with
        // totalHeight2 (320) as its width. The params decide its measured box.
        LabelView labelView = new LabelView(context, activity, PaintUtils.percentPlus(config.screenHeight, 3, 100, totalHeight2), labelHeight, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(totalHeight2, labelHeight);
        labelView.setLayoutParams(layoutParams6);
        // labelHeight / 14 is integer division, a small downward nudge.
        labelView.setY(labelHeight / 14);
        layoutParams6.addRule(13);
        labelView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(labelView);
        }
        lw.addView(labelView);


        totalWidth = config.screenWidth * 87 / 100;
        totalHeight = config.screenHeight * 20 / 100;
        // The panel widget is 87 percent wide (939) by 20 percent (384), centred horizontally 38.4
        // down.
        View statusWidget = WidgetFactory.createPanelWidget(40, totalWidth, totalHeight, context, config.typeface, config.fontPath, config.animated);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(totalWidth, totalHeight);
        statusWidget.setLayoutParams(layoutParams);
        statusWidget.setBackgroundColor(0);
        layoutParams.addRule(14);
        statusWidget.setY(config.screenHeight * 2 / 100f);
        Launcher.widgetState.statusUpdater = (StatusUpdater) statusWidget;
        container.addView(statusWidget);

        // The clock widget is half the width minus two cells by 5 percent (96), centred
        // horizontally.
        totalWidth = config.screenWidth / 2 - config.cellWidth * 2;
        totalHeight = config.screenHeight * 5 / 100;
        iconsContainer = WidgetFactory.createClockWidget(40, totalWidth, totalHeight, activity, context, config.typeface, config.fontPath, config.animated);
        PaintUtils.setSizeWithRule(totalWidth, totalHeight, iconsContainer, 14);
        ShapeMath.setLayoutYAndColor(config.screenHeight * 3, 100.0F, iconsContainer, 0);
        Launcher.widgetState.clockFace = (ClockFace) iconsContainer;
        container.addView(iconsContainer);

        // The battery widget is 25 percent of the height (480) by half that (240), centred
        // horizontally 192 down.
        totalWidth = config.screenHeight * 25 / 100;
        totalHeight = totalWidth / 2;
        iconsContainer = WidgetFactory.createBatteryWidget(40, totalWidth, totalHeight, context, config.typeface, config.fontPath, config.animated);
        LayoutUtils.setSizeRuleAndBackground(totalWidth, totalHeight, iconsContainer, 14, 0);
        iconsContainer.setY(config.screenHeight * 10 / 100f);
        Launcher.widgetState.viewListener = (ViewListener) iconsContainer;
        container.addView(iconsContainer);

        totalWidth = config.screenHeight * 25 / 100;
        totalHeight = config.screenHeight / 2;

        // The weather widget gets totalHeight as its width and totalWidth as its height, so it is
        // 960 wide and 480 tall, bottom-centred. setY uses the integer 2 percent, 38.
        View gridview = WidgetFactory.createWeatherWidget(40, context, activity, totalHeight, totalWidth, config.fontPath, config.typeface, config.animated, callback);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(totalHeight, totalWidth);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);

        gridview.setLayoutParams(layoutParams2);
        gridview.setY(config.screenHeight * 2 / 100);
        gridview.setBackgroundColor(0);

        if (!config.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) gridview);
        }
        container.addView(gridview);

        // Use the cached app list, or load it in the background
        List o1 = ThemeState.appList;
        if (o1 != null && o1.size() != 0) {
            // addCircularGrid reads the even indices 0 to 14, so fifteen entries are needed.
            addCircularGrid(ThemeState.appList);
        } else {
            new LoadTask(this, 10).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        if (!config.animated) {
            iconsContainer = new RelativeLayout(context);
            PaintUtils.setSize(-2, -2, iconsContainer);
            container.addView(iconsContainer);
            totalWidth = config.screenWidth / 5;
            totalHeight = config.screenWidth / 10;
            totalHeight2 = config.screenHeight * 70 / 100;
            // The dial layer sits at left 864 and top 70 percent (1344).
            LauncherUtils.addDialView(iconsContainer, context, totalWidth, totalHeight, config.screenWidth - totalWidth, totalHeight2, ("#99" + config.fontPath), 180);
        }


        return container;
    }

    /**
     * The lifecycle hooks in this class (onStart, onStop, onShow, onHide and the rest) have empty
     * bodies, so the page does nothing on those events.
     */
    @Override
    public final void onStart() {}

    /**
     * Returns a new IconConfig on each call: width and height as given, badge and folder at 100
     * percent, icon at 80, content at 60, white text, no label, clickable and long-clickable.
     * Despite the names count and mode, the third argument becomes x and the fifth y, and the int
     * array is kept by reference as rules. Used by buildBottomRow.
     */
    public final IconConfig createItemConfig(int width, int height, int count, int[] colors, int mode) {
        IconConfig cfg = new IconConfig();
        cfg.width = width;
        cfg.height = height;
        cfg.cellWidth = config.cellWidth;
        cfg.badgePercent = 100;
        cfg.folderPercent = 100;
        cfg.contentPercent = 60;
        cfg.textSize = config.textSize;
        cfg.textColor = "FFFFFF";
        cfg.typeface = config.typeface;
        // shape comes from config.dialogAlpha and themeColor from config.iconPackName. Every
        // IconConfig factory in this class fills these two fields from the same config fields.
        cfg.shape = config.dialogAlpha;
        cfg.themeColor = config.iconPackName;
        cfg.showLabel = false;
        cfg.x = count;
        cfg.y = mode;
        cfg.iconPercent = 80;
        cfg.rules = colors;
        cfg.longClickable = true;
        cfg.clickable = true;
        return cfg;
    }

    @Override
    public final void onStop() {}

    /**
     * Same values as createItemConfig, but takes x and y before the rules array. Used only by
     * addBottomEdgeItems.
     */
    public final IconConfig createItemConfigAlt(int width, int height, int count, int mode, int[] colors) {
        IconConfig cfg = new IconConfig();
        cfg.width = width;
        cfg.height = height;
        cfg.cellWidth = config.cellWidth;
        cfg.badgePercent = 100;
        cfg.folderPercent = 100;
        cfg.contentPercent = 60;
        cfg.textSize = config.textSize;
        cfg.textColor = "FFFFFF";
        cfg.typeface = config.typeface;
        cfg.shape = config.dialogAlpha;
        cfg.themeColor = config.iconPackName;
        boolean animated = config.animated;
        cfg.showLabel = false;
        cfg.x = count;
        cfg.y = mode;
        cfg.iconPercent = 80;
        cfg.rules = colors;
        cfg.longClickable = true;
        cfg.clickable = true;
        return cfg;
    }

    /**
     * Maps the variant to a fixed int with no shared formula. Variants 1, 5 and 11 share 27,
     * variants 2, 3 and 13 share 28, and variants 0 and 16, plus any value outside 0 to 16, fall
     * to the default 18.
     */
    @Override
    public final int getIconShape() {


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

    /**
     * Each factory returns a new IconConfig filled from the current config, so setScreen must have
     * run first or this.config is null. The values array is stored by reference. Medium factories
     * use 95% size, large and wide ones 100%, and small 90%. All other fields match across the
     * factories.
     */
    public final IconConfig createMediumSlotParams(int x, int y, int slotId, int[] values, int type) {
        // Used by buildNineSlotGrid. createMediumSlotParamsB and createMediumSlotParamsC fill
        // every field the same way.
        IconConfig params = new IconConfig();
        params.width = x;
        params.height = y;
        params.cellWidth = this.config.cellWidth;
        params.badgePercent = 95;
        params.folderPercent = 95;
        params.contentPercent = 60;
        params.textSize = this.config.textSize;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.shape = this.config.dialogAlpha;
        params.themeColor = this.config.iconPackName;
        params.showLabel = false;
        params.x = slotId;
        params.y = type;
        params.iconPercent = 80;
        params.rules = values;
        params.longClickable = true;
        params.clickable = true;
        return params;
    }

    /**
     * Identical in every field to createMediumSlotParams, with 95 percent badge and folder sizes.
     * Used by addBandItems.
     */
    public final IconConfig createMediumSlotParamsB(int x, int y, int slotId, int[] values, int type) {
        IconConfig params = new IconConfig();
        params.width = x;
        params.height = y;
        params.cellWidth = this.config.cellWidth;
        params.badgePercent = 95;
        params.folderPercent = 95;
        params.contentPercent = 60;
        params.textSize = this.config.textSize;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.shape = this.config.dialogAlpha;
        params.themeColor = this.config.iconPackName;
        params.showLabel = false;
        params.x = slotId;
        params.y = type;
        params.iconPercent = 80;
        params.rules = values;
        params.longClickable = true;
        params.clickable = true;
        return params;
    }

    /**
     * The 100 percent form of the slot factory, with the same field values otherwise. Used by
     * addBottomItems.
     */
    public final IconConfig createLargeSlotParams(int x, int y, int slotId, int[] values, int type) {
        IconConfig params = new IconConfig();
        params.width = x;
        params.height = y;
        params.cellWidth = this.config.cellWidth;
        params.badgePercent = 100;
        params.folderPercent = 100;
        params.contentPercent = 60;
        params.textSize = this.config.textSize;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.shape = this.config.dialogAlpha;
        params.themeColor = this.config.iconPackName;
        params.showLabel = false;
        params.x = slotId;
        params.y = type;
        params.iconPercent = 80;
        params.rules = values;
        params.longClickable = true;
        params.clickable = true;
        return params;
    }

    /**
     * The 95 percent form again, field for field the same as createMediumSlotParams. Used by
     * addGridItems.
     */
    public final IconConfig createMediumSlotParamsC(int x, int y, int slotId, int[] values, int type) {
        IconConfig params = new IconConfig();
        params.width = x;
        params.height = y;
        params.cellWidth = this.config.cellWidth;
        params.badgePercent = 95;
        params.folderPercent = 95;
        params.contentPercent = 60;
        params.textSize = this.config.textSize;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.shape = this.config.dialogAlpha;
        params.themeColor = this.config.iconPackName;
        params.showLabel = false;
        params.x = slotId;
        params.y = type;
        params.iconPercent = 80;
        params.rules = values;
        params.longClickable = true;
        params.clickable = true;
        return params;
    }

    /**
     * 100 percent badge and folder, otherwise the shared defaults. Used by addLabelItems.
     */
    public final IconConfig createLargeSlotParamsB(int x, int y, int slotId, int[] values, int type) {
        IconConfig params = new IconConfig();
        params.width = x;
        params.height = y;
        params.cellWidth = this.config.cellWidth;
        params.badgePercent = 100;
        params.folderPercent = 100;
        params.contentPercent = 60;
        params.textSize = this.config.textSize;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.shape = this.config.dialogAlpha;
        params.themeColor = this.config.iconPackName;
        params.showLabel = false;
        params.x = slotId;
        params.y = type;
        params.iconPercent = 80;
        params.rules = values;
        params.longClickable = true;
        params.clickable = true;
        return params;
    }

    /**
     * 100 percent badge and folder, otherwise the shared defaults. Used by addCenterLayout for the
     * frame icons and the dock row.
     */
    public final IconConfig createLargeSlotParamsC(int x, int y, int slotId, int[] values, int type) {
        IconConfig params = new IconConfig();
        params.width = x;
        params.height = y;
        params.cellWidth = this.config.cellWidth;
        params.badgePercent = 100;
        params.folderPercent = 100;
        params.contentPercent = 60;
        params.textSize = this.config.textSize;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.shape = this.config.dialogAlpha;
        params.themeColor = this.config.iconPackName;
        params.showLabel = false;
        params.x = slotId;
        params.y = type;
        params.iconPercent = 80;
        params.rules = values;
        params.longClickable = true;
        params.clickable = true;
        return params;
    }

    /**
     * 100 percent badge and folder, otherwise the shared defaults. Used by addWheelItems for the
     * panel icons and both bottom groups.
     */
    public final IconConfig createLargeSlotParamsD(int x, int y, int slotId, int[] values, int type) {
        IconConfig params = new IconConfig();
        params.width = x;
        params.height = y;
        params.cellWidth = this.config.cellWidth;
        params.badgePercent = 100;
        params.folderPercent = 100;
        params.contentPercent = 60;
        params.textSize = this.config.textSize;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.shape = this.config.dialogAlpha;
        params.themeColor = this.config.iconPackName;
        params.showLabel = false;
        params.x = slotId;
        params.y = type;
        params.iconPercent = 80;
        params.rules = values;
        params.longClickable = true;
        params.clickable = true;
        return params;
    }

    /**
     * Takes the y offset before the rules array, unlike the slot factories above. Used by
     * addCornersAndArc, which passes null rules for the arc icons.
     */
    public final IconConfig createWideSlotParams(int x, int y, int slotId, int type, int[] values) {
        IconConfig params = new IconConfig();
        params.width = x;
        params.height = y;
        params.cellWidth = this.config.cellWidth;
        params.badgePercent = 100;
        params.folderPercent = 100;
        params.contentPercent = 60;
        params.textSize = this.config.textSize;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.shape = this.config.dialogAlpha;
        params.themeColor = this.config.iconPackName;
        params.showLabel = false;
        params.x = slotId;
        params.y = type;
        params.iconPercent = 80;
        params.rules = values;
        params.longClickable = true;
        params.clickable = true;
        return params;
    }

    /**
     * The 90 percent form, the smallest of the factories. Used by addCircleItems for both the ring
     * and the bottom rows.
     */
    public final IconConfig createSmallSlotParams(int x, int y, int slotId, int[] values, int type) {
        IconConfig params = new IconConfig();
        params.width = x;
        params.height = y;
        params.cellWidth = this.config.cellWidth;
        params.badgePercent = 90;
        params.folderPercent = 90;
        params.contentPercent = 60;
        params.textSize = this.config.textSize;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.shape = this.config.dialogAlpha;
        params.themeColor = this.config.iconPackName;
        params.showLabel = false;
        params.x = slotId;
        params.y = type;
        params.iconPercent = 80;
        params.rules = values;
        params.longClickable = true;
        params.clickable = true;
        return params;
    }

    /**
     * Same argument order as createWideSlotParams, with y before rules. Used by addRingAndSlots.
     */
    public final IconConfig createWideSlotParamsB(int x, int y, int slotId, int type, int[] values) {
        IconConfig params = new IconConfig();
        params.width = x;
        params.height = y;
        params.cellWidth = this.config.cellWidth;
        params.badgePercent = 100;
        params.folderPercent = 100;
        params.contentPercent = 60;
        params.textSize = this.config.textSize;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.shape = this.config.dialogAlpha;
        params.themeColor = this.config.iconPackName;
        params.showLabel = false;
        params.x = slotId;
        params.y = type;
        params.iconPercent = 80;
        params.rules = values;
        params.longClickable = true;
        params.clickable = true;
        return params;
    }

    /**
     * Returns a number per variant. For most variants it equals the style id that the matching
     * builder passes to WidgetFactory: variant 3 gives 13 and buildSecondaryLayout passes 13, and
     * the default 9 matches render's default branch. Variants 0, 4 and 8 differ from some of their
     * widgets, such as the style-32 clocks.
     */
    @Override
    public final int getThemeNumber() {
        switch (variant) {
            case 0:
                return 10;
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 29;
            case 5:
                return 2;
            case 6:
                return 33;
            case 7:
                return 34;
            case 8:
                return 35;
            case 9:
                return 36;
            case 10:
                return 37;
            case 11:
                return 38;
            case 12:
                return 3;
            case 13:
                return 40;
            case 14:
                return 4;
            case 15:
                return 7;
            case 16:
                return 8;
            default:
                return 9;
        }
    }

    /**
     * A variant-to-number table. Several variants share values: 4 for variants 4, 8 and 11, 32 for
     * 9, 12 and 13, and 7 for 1, 5 and 16. Any value outside 0 to 16 gets 30.
     */
    @Override
    public final int getWallpaperType() {
        switch (variant) {
            case 0:
                return 3;
            case 1:
                return 7;
            case 2:
                return 8;
            case 3:
                return 8;
            case 4:
                return 4;
            case 5:
                return 7;
            case 6:
                return 6;
            case 7:
                return 25;
            case 8:
                return 4;
            case 9:
                return 32;
            case 10:
                return 6;
            case 11:
                return 4;
            case 12:
                return 32;
            case 13:
                return 32;
            case 14:
                return 9;
            case 15:
                return 36;
            case 16:
                return 7;
            default:
                return 30;
        }
    }

    /**
     * Returns six hex digits without #, so callers can put an alpha byte in front, as
     * buildPrimaryLayout2 does with 4D and 00. Variants 8 and 14 share a value, as do 2 and 15,
     * and 3 and 6. The default covers anything outside 0 to 16, and render's default branch uses
     * it for its clock.
     */
    @Override
    public final String getAccentColor() {
        switch (variant) {
            case 0:
                return "0ca5f7";
            case 1:
                return "00ff00";
            case 2:
                return "f5075e";
            case 3:
                return "01FDD7";
            case 4:
                return "808000";
            case 5:
                return "FFCD02";
            case 6:
                return "01FDD7";
            case 7:
                return "F0A30A";
            case 8:
                return "b3ffb3";
            case 9:
                return "7d02ba";
            case 10:
                return "16f2e4";
            case 11:
                return "e64c1e";
            case 12:
                return "9d79d4";
            case 13:
                return "32a862";
            case 14:
                return "b3ffb3";
            case 15:
                return "f5075e";
            case 16:
                return "14f7f0";
            default:
                return "f7d87c";
        }
    }

    /**
     * Keeps a reference, not a copy, so later changes to the LauncherConfig object are seen by
     * every builder run afterwards. Must be called before render.
     */
    @Override
    public final void applyConfig(LauncherConfig screen) {
        this.config = screen;
    }

    /**
     * Adds the bottom controls to this.container. Variant 4 gets a SettingsGearView plus two
     * transparent tap areas, 6 gets a settings icon in a square cell, 7 gets a settings icon plus
     * a curved label, and every other variant gets a single settings icon. config and container
     * must both be set. In preview mode, views are not registered with Launcher.widgetState.
     */
    public final void buildSlotViews(Context context, String colorHex, int totalWidth) {
        // For variant 4 with totalWidth 1080: width 216, an upper tap area of 216 x 144 lifted 38
        // pixels at the bottom centre, the gear at 216 x 364 and 268.8 down, and a second tap area
        // of 108 x 91 at 268.8 + 364 - 182 = 450.8.
        int variantIndex = this.variant;

        View.OnClickListener listener;
        if (variantIndex == 4) {
            int width = totalWidth / 5;
            int topMargin = ((-this.config.screenHeight) * 2) / 100;

            RelativeLayout layout = new RelativeLayout(context);
            RelativeLayout.LayoutParams textAbove = new RelativeLayout.LayoutParams(width, (width * 2) / 3);
            layout.setLayoutParams(textAbove);
            textAbove.addRule(14); // CENTER_HORIZONTAL
            layout.setY((float) topMargin);
            textAbove.addRule(12); // ALIGN_PARENT_BOTTOM
            layout.setBackgroundColor(Color.TRANSPARENT);
            this.container.addView(layout);
            // DialogClickListener 0 goes on the bottom tap area only on the live page. Listener 1,
            // on the area over the gear, is attached in both modes.
            if (!this.config.animated) {
                View.OnClickListener clickListener;
                clickListener = new DialogClickListener(this, 0);
                layout.setOnClickListener(clickListener);
            }

            int height = (this.config.screenHeight * 19) / 100;
            SettingsGearView settingsGearView = new SettingsGearView(context, colorHex, width, height);
            RelativeLayout.LayoutParams layoutParams0= new RelativeLayout.LayoutParams(width, height);
            settingsGearView.setLayoutParams(layoutParams0);
            layoutParams0.addRule(14); // CENTER_HORIZONTAL
            settingsGearView.setY((this.config.screenHeight * 14) / 100.0f);

            settingsGearView.setBackgroundColor(Color.TRANSPARENT);
            if (!this.config.animated) {
                Launcher.widgetState.addLabeled(settingsGearView);
            }
            this.container.addView(settingsGearView);

            View.OnClickListener clickListener2;
            RelativeLayout layout3 = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width / 2, height / 4);
            layout3.setLayoutParams(layoutParams2);
            layoutParams2.addRule(14); // CENTER_HORIZONTAL
            layout3.setY((float) (((this.config.screenHeight * 14) / 100.0f) + height) - (height / 2.0f));
            layout3.setBackgroundColor(Color.TRANSPARENT);
            if (!this.config.animated) {
                Launcher.widgetState.addLabeled(settingsGearView);
            }

            this.container.addView(layout3);
            clickListener2 = new DialogClickListener(this, 1);
            layout3.setOnClickListener(clickListener2);
        } else if (variantIndex == 6) {
            LauncherConfig n = this.config;
            // Cell size is the width minus six 5-percent gaps, divided by five: (1080 - 54 * 6) /
            // 5 = 151. The cell is lifted 9 percent of the height, 172 on a 1920 screen.
            int i = (n.screenWidth - ((n.screenWidth * 5) / 100) * 6) / 5;
            int i6 = (-n.screenHeight * 9) / 100;

            // This local named container shadows the field. this.container is still the page root
            // that the cell is added to.
            RelativeLayout container = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams = LayoutUtils.applyLayoutParams(i, i, container);
            container.setY((float) i6);
            layoutParams.addRule(14); // CENTER_HORIZONTAL
            layoutParams.addRule(12); // ALIGN_PARENT_BOTTOM

            container.setBackgroundColor(Color.TRANSPARENT);
            this.container.addView(container);
            ImageView imageView5 = new ImageView(this.context);
            // The icon is three quarters of the cell, 113, centred by rule 13. PageClickListener 1
            // is attached in both modes.
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((i * 3) / 4, (i * 3) / 4);
            PaintUtils.applyImage(layoutParams3, 13/*inside parent*/, imageView5, layoutParams3, R.drawable.settings);
            container.addView(imageView5);
            listener = new PageClickListener(this, 1);
            imageView5.setOnClickListener(listener);
        } else if (variantIndex == 7) {
            // Variant 7: a centred settings square of an eighth of totalWidth (135) with a 101
            // icon, plus a curved label a sixth of totalWidth wide (180) by 90 at the bottom,
            // lifted 38 pixels. ReversedPageClickListener 0 and 1 serve the icon and the label in
            // both modes.
            int i7 = totalWidth / 8;
            RelativeLayout relativeLayout8 = new RelativeLayout(context);
            LayoutUtils.setSizeRuleAndBackground(i7, i7, relativeLayout8, 13, Color.TRANSPARENT);
            this.container.addView(relativeLayout8);
            ImageView imageView6 = new ImageView(this.context);
            RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams((i7 * 3) / 4, (i7 * 3) / 4);


            PaintUtils.applyImage(layoutParams13, 13, imageView6, layoutParams13, R.drawable.settings);
            relativeLayout8.addView(imageView6);
            listener = new ReversedPageClickListener(this, 0);
            imageView6.setOnClickListener(listener);
            int width2 = totalWidth / 6;
            int i8 = (-this.config.screenHeight * 2) / 100;
            RelativeLayout relativeLayout9 = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(width2, (width2) / 2);
            relativeLayout9.setLayoutParams(layoutParams14);
            layoutParams14.addRule(14); // CENTER_HORIZONTAL
            relativeLayout9.setY((float) i8);
            layoutParams14.addRule(12); // ALIGN_PARENT_BOTTOM
            relativeLayout9.setBackgroundColor(Color.TRANSPARENT);
            this.container.addView(relativeLayout9);
            LauncherConfig launcherConfig8 = this.config;
            CurvedLabelView curvedLabelView3 = new CurvedLabelView(this.context, width2, width2 / 2, launcherConfig8.typeface, launcherConfig8.animated, 1);
            RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(width2, width2/ 2);
            curvedLabelView3.setLayoutParams(layoutParams15);
            layoutParams15.addRule(13); // CENTER_IN_PARENT
            curvedLabelView3.setBackgroundColor(Color.parseColor("#00" + colorHex));
            if (!this.config.animated) {
                Launcher.widgetState.addLabeled(curvedLabelView3);
            }
            relativeLayout9.addView(curvedLabelView3);
            listener = new ReversedPageClickListener(this, 1);
            curvedLabelView3.setOnClickListener(listener);
        } else {
            // Every other variant: one bottom-centre box of an eighth of totalWidth (135), lifted
            // 7 percent (134.4), holding a 101 settings icon with PageNavClickListener 1.
            int i9 = totalWidth / 8;
            RelativeLayout relativeLayout10 = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(i9, i9);
            relativeLayout10.setLayoutParams(layoutParams16);
            layoutParams16.addRule(14); // CENTER_HORIZONTAL
            layoutParams16.addRule(12); // ALIGN_PARENT_BOTTOM
            relativeLayout10.setBackgroundColor(Color.TRANSPARENT);
            relativeLayout10.setY(((float) ((-this.config.screenHeight) * 7)) / 100.0f);

            this.container.addView(relativeLayout10);
            ImageView imageView7 = new ImageView(this.context);
            RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams((i9 * 3) / 4, (i9 * 3) / 4);
            PaintUtils.applyImage(layoutParams17, 13, imageView7, layoutParams17, R.drawable.settings);
            relativeLayout10.addView(imageView7);
            listener = new PageNavClickListener(this, 1);
            imageView7.setOnClickListener(listener);
        }
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onClose() {
    }

    /**
     * For variants 1 to 3 this closes the add-note dialog and restores the entry button: the
     * show-notes button when ThemeState.listeners has entries, otherwise the add-note start button.
     * Every other variant, and any other pager state, leaves the views untouched.
     */
    @Override
    public final void handleBackPress() {
        CustomViewPager pagerView2;
        CustomViewPager pagerView3;
        CustomViewPager pagerView4;
        // The three cases are identical. Each needs config.viewPager on page 0 and the add-notes
        // view VISIBLE (0); it then sets that view GONE (8) and shows one of the two entry views.
        // config.wallpaperSettings and ThemeState.listeners must be non-null when the check
        // passes.
        switch (variant) {
            case 1:
                pagerView4 = this.config.viewPager;
                if (pagerView4 != null && pagerView4.getCurrentItem() == 0 && this.config.wallpaperSettings.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.wallpaperSettings.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.listeners.size() > 0) {
                        this.config.wallpaperSettings.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            case 2:
                pagerView3 = this.config.viewPager;
                if (pagerView3 != null && pagerView3.getCurrentItem() == 0 && this.config.wallpaperSettings.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.wallpaperSettings.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.listeners.size() > 0) {
                        this.config.wallpaperSettings.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            case 3:
                pagerView2 = this.config.viewPager;
                if (pagerView2 != null && pagerView2.getCurrentItem() == 0 && this.config.wallpaperSettings.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.wallpaperSettings.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.listeners.size() > 0) {
                        this.config.wallpaperSettings.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Runs the same checks and view changes as handleBackPress for variants 1 to 3, so the home
     * key also closes the add-note dialog on page 0. Other variants return at once.
     */
    @Override
    public final void handleHomePress() {
        CustomViewPager pagerView2;
        CustomViewPager pagerView3;
        CustomViewPager pagerView4;
        switch (variant) {
            case 1:
                pagerView2 = this.config.viewPager;
                if (pagerView2 != null && pagerView2.getCurrentItem() == 0 && this.config.wallpaperSettings.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.wallpaperSettings.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.listeners.size() > 0) {
                        this.config.wallpaperSettings.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            case 2:
                pagerView4 = this.config.viewPager;
                if (pagerView4 != null && pagerView4.getCurrentItem() == 0 && this.config.wallpaperSettings.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.wallpaperSettings.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.listeners.size() > 0) {
                        this.config.wallpaperSettings.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            case 3:
                pagerView3 = this.config.viewPager;
                if (pagerView3 != null && pagerView3.getCurrentItem() == 0 && this.config.wallpaperSettings.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.wallpaperSettings.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.listeners.size() > 0) {
                        this.config.wallpaperSettings.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns false for variants 0 to 3, 11, 12, 14 and 16 and true for the rest. isFramed and
     * isDecorated use the same set, while isScrollable also returns false for variant 9.
     */
    public final boolean isInteractive() {
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 14:
            case 16:
                return false;
            default:
                return true;
        }
    }

    /*
     * Builds the home screen layouts. Each builder takes apps from the list by fixed index and sizes
     * every view from config's screen dimensions with integer percent arithmetic.
     */
    // ── Layout builders ──────────────────────────────────────────────────────

    public final void buildRingLayout(List<AppInfo> list) {
        RelativeLayout.LayoutParams layoutParams;
        // Used by variant 0. bottom is the dial size, 40 percent of the height (768 on 1920); x is
        // the icon size, 8 percent (153), and width equals it. The list needs at least ten
        // entries, because indices 7, 8, 9, 0 and 1 are read.
        int bottom =  (config.screenHeight * 40) / 100;
        int x = (config.screenHeight * 8) / 100;
        int width = (x * 100) / 100;
        app.views2.DialView dialView = new app.views2.DialView(context);
        ((app.views2.DialView) dialView).color = config.fontPath;
        // Dial metrics from 768: strokeUnit 19, centre 384, dialRadius 384 - 19 = 365, and radii
        // 114, 57, 76 and 114. The stroke width is 19 / 4f = 4.75, and the dash pattern is 5 on, 3
        // off.
        if (bottom != 0 || bottom != 0) {
            ((app.views2.DialView) dialView).strokeUnit = bottom / 40;
            ((app.views2.DialView) dialView).centerX = bottom / 2;
            ((app.views2.DialView) dialView).centerY = (bottom * 50) / 100;
            ((app.views2.DialView) dialView).dialRadius = ((app.views2.DialView) dialView).centerX - ((app.views2.DialView) dialView).strokeUnit;
            ((app.views2.DialView) dialView).outerRadius = ((app.views2.DialView) dialView).strokeUnit * 6;
            ((app.views2.DialView) dialView).innerRadius = ((app.views2.DialView) dialView).strokeUnit * 3;
            ((app.views2.DialView) dialView).middleRadius = ((app.views2.DialView) dialView).strokeUnit * 4;
            ((app.views2.DialView) dialView).circleRadius = ((app.views2.DialView) dialView).strokeUnit * 6;
            ((app.views2.DialView) dialView).segmentSpan = 2.5f;
            ((app.views2.DialView) dialView).arcSweep = 33.5f;
            ((app.views2.DialView) dialView).gapAngle = 10.0f;
            ((app.views2.DialView) dialView).bounds = new RectF();
            ((app.views2.DialView) dialView).arcPath = new Path();
            ((app.views2.DialView) dialView).dashEffect = new DashPathEffect(new float[]{5, 3}, 1);
            ((app.views2.DialView) dialView).paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ((app.views2.DialView) dialView).paint.setStyle(Paint.Style.STROKE);
            ((app.views2.DialView) dialView).paint.setStrokeWidth(((app.views2.DialView) dialView).strokeUnit / 4f);
        }
        if (!config.animated) {
            // WidgetTouchListener code 14 handles touches on the dial on the live page only.
            dialView.setOnTouchListener(new WidgetTouchListener(dialView, context, bottom, bottom, context, 14));
        }
        layoutParams =
                new RelativeLayout.LayoutParams(bottom, bottom);
        dialView.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        container.addView(dialView);
        if (!config.animated) {Launcher.widgetState.addLabeled(dialView);}

        ImageView imageView = new ImageView(context);
        int sx = (config.screenWidth) / 10;
        layoutParams =
                new RelativeLayout.LayoutParams(sx, sx);
        // The settings image is a tenth of the width (108), centred inside the dial.
        PaintUtils.setupIconRule(layoutParams, 13, imageView, layoutParams, R.drawable.settings);
        dialView.addView(imageView);

        // The array holds 12, the value of ALIGN_PARENT_BOTTOM. The same array object is shared by
        // the three configs that follow.
        int[] bottomRule = {12};
        // Apps 7 and 8 sit at 30 percent across (324) and at 70 percent minus one icon (756 - 153
        // = 603), with y = -153 * 130 / 100 = -198.
        IconConfig iconConfig7 = newArcStyle(x, width, (int) ((config.screenWidth * 30) / 100), bottomRule, (-width * 130) / 100);
        AppInfo appInfo7 = list.get(7);
        View iconItem7 = LauncherUtils.createIconView(context, activity, appInfo7, iconConfig7, iconConfig7.shape, callback, config.animated);
        container.addView(iconItem7);
        IconConfig iconConfig8 = newArcStyle(x, width, ((int) ((config.screenWidth * 70) / 100)) - x, bottomRule, (-width * 130) / 100);

        AppInfo appInfo8 = list.get(8);
        View iconItem8 = LauncherUtils.createIconView(context, activity, appInfo8, iconConfig8, iconConfig8.shape, callback, config.animated);
        container.addView(iconItem8);
        // App 9 goes inside the dial at x 768 - 153 = 615 and y 768 * 78 / 100 = 599, with the
        // same rules array.
        IconConfig iconConfig9 = newArcStyle(x, width, bottom - x, bottomRule, (bottom * 78) / 100);

        AppInfo appInfo9 = list.get(9);
        View iconItem9 = LauncherUtils.createIconView(context, activity, appInfo9, iconConfig9, iconConfig9.shape, callback, config.animated);
        dialView.addView(iconItem9);

        int xx = (config.screenWidth) / 9;
        int[] centerRule = {13};
        // Ribbons are 24 percent of the width (259) by one and a half icons (229), pinned
        // bottom-left and bottom-right. The right copy is mirrored with rotationY 180, and its
        // child icon is mirrored with it.
        RibbonView ribbonView = new RibbonView(context, (int) ((config.screenWidth * 24) / 100), (int) ((x * 3) / 2), config.fontPath, 0);
        layoutParams =
                new RelativeLayout.LayoutParams((int) ((config.screenWidth * 24) / 100), (int) ((x * 3) / 2));
        ribbonView.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ribbonView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        container.addView(ribbonView);
        if (!config.animated) {Launcher.widgetState.addLabeled(ribbonView);}

        // (int)(-cellWidth * 2.5f / 100) truncates toward zero, so for any cellWidth below 40 the
        // x is 0. 13 is CENTER_IN_PARENT.
        IconConfig iconConfig0 = newArcStyle(x, x, (int) ((-config.cellWidth * 2.5f) / 100), centerRule, 0);
        AppInfo appInfo0 = list.get(0);
        View iconItem0 = LauncherUtils.createIconView(context, activity, appInfo0, iconConfig0, iconConfig0.shape, callback, config.animated);
        ribbonView.addView(iconItem0);
        ribbonView = new RibbonView(context, (int) ((config.screenWidth * 24) / 100), (int) ((x * 3) / 2), config.fontPath, 0);
        layoutParams =
                new RelativeLayout.LayoutParams((int) ((config.screenWidth * 24) / 100), (int) ((x * 3) / 2));
        ribbonView.setLayoutParams(layoutParams);
        ribbonView.setRotationY(180);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ribbonView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        container.addView(ribbonView);
        if (!config.animated) {Launcher.widgetState.addLabeled(ribbonView);}
        IconConfig iconConfig1 = newArcStyle(x, x, 0, centerRule, 0);
        AppInfo appInfo1 = list.get(1);
        View iconItem1 = LauncherUtils.createIconView(context, activity, appInfo1, iconConfig1, iconConfig1.shape, callback, config.animated);
        ribbonView.addView(iconItem1);

    }

    public final void buildFiveSlotRow(List<AppInfo> list) {
        // Used by variant 1. s is a 4 percent gap (43 on 1080), and s2, the icon size from
        // ShapeMath, is also used as the height. List indices 0 to 4 are read.
        int s = (config.screenWidth * 4) / 100;
        int[] rules = {12};
        int s2 = ShapeMath.divideRemaining(s, 6, config.screenWidth, 5);
        int s3 = (s2 * 100) / 100;
        int verticalOffset = -(config.animated ? config.cellWidth : config.cellWidth) * 4;

        // Apps 2, 3 and 4 take the inner slots at 2s + s2, 3s + 2s2 and 4s + 3s2. Apps 0 and 1
        // take the outer slots at s and 5s + 4s2, each pushed one cell further out and placed at
        // -s3 instead of four cells up.
        IconConfig cfg2 = newSectorStyle(s2, s3, s + s2 + s, rules, verticalOffset);
        AppInfo app2 = list.get(2);
        View icon2 = LauncherUtils.createIconView(context, activity, app2, cfg2, cfg2.shape, callback, config.animated);
        container.addView(icon2);

        IconConfig cfg3 = newSectorStyle(s2, s3, s * 3 + s2 * 2, rules, verticalOffset);
        AppInfo app3 = list.get(3);
        View icon3 = LauncherUtils.createIconView(context, activity, app3, cfg3, cfg3.shape, callback, config.animated);
        container.addView(icon3);

        IconConfig cfg4 = newSectorStyle(s2, s3, s * 4 + s2 * 3, rules, verticalOffset);
        AppInfo app4 = list.get(4);
        View icon4 = LauncherUtils.createIconView(context, activity, app4, cfg4, cfg4.shape, callback, config.animated);
        container.addView(icon4);
        int verticalOffsetSide = -s3;
        // Left side
        IconConfig cfg0 = newSectorStyle(s2, s3, s - config.cellWidth, rules, verticalOffsetSide);
        AppInfo app0 = list.get(0);
        View icon0 = LauncherUtils.createIconView(context, activity, app0, cfg0, cfg0.shape, callback, config.animated);
        container.addView(icon0);

        // Right side
        IconConfig cfg1 = newSectorStyle(s2, s3, s * 5 + s2 * 4 + config.cellWidth, rules, verticalOffsetSide);
        AppInfo app1 = list.get(1);
        View icon1 = LauncherUtils.createIconView(context, activity, app1, cfg1, cfg1.shape, callback, config.animated);
        container.addView(icon1);
    }
    /**
     * Builds an arc of five icons inside a container anchored at the bottom centre.
     * Each icon's position comes from the current angle, which grows by 16.1 degrees per icon.
     */
    public final void buildRotatingRing(List<AppInfo> appInfoList) {
        // Used by variant 2. Despite the names, radius is the holder's width (three quarters of
        // the width, 810) and height is a quarter of the width (270). The holder is
        // bottom-centred.
        int radius = (config.screenWidth * 3 / 4);
        int height = (config.screenWidth / 4);
        RelativeLayout.LayoutParams layoutParams;
        int arcLength =  (-(config.screenHeight * 23));
        RelativeLayout rlt = new RelativeLayout(context);
        layoutParams = new RelativeLayout.LayoutParams(radius, height);
        rlt.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(
                RelativeLayout.ALIGN_PARENT_BOTTOM);
        ShapeMath.setLayoutYAndColor(arcLength, 100.0f, rlt, 0);
        container.addView(rlt);
        // The icon size is half a cell plus an eighth of the width: with cellWidth 20, 10 + 135 =
        // 145, and the icon is square.
        int iconWidth = config.cellWidth;
        iconWidth /= 2;
        iconWidth += (config.screenWidth / 8);
        int iconHeight = (iconWidth * 100) / 100;

        // 5.7246799465414 radians is about 328 degrees. With five steps of 16.1 degrees the icons
        // span 328 to 392.4 degrees, crossing 360.
        double angle = 5.7246799465414; // start angle in radians
        // halfWidth 405, leftMatrix2 810 and w = 405 * 6 / 4 = 607 go to the ShapeMath sine and
        // cosine helpers along with the angle. x = 3 * cellWidth - 810 is the last cosine
        // argument.
        int halfWidth = radius / 2;
        int leftMatrix2 = halfWidth * 2;
        int w = halfWidth * 6 / 4;

        int x = config.cellWidth * 3 + -halfWidth * 2;
        for (int count = 0; count < 5; count++) {
            // Calculate position along the arc
            int posX = (int) (ShapeMath.sineOffset(angle, w, halfWidth));
            int posY = (int) (ShapeMath.cosineOffset(angle, leftMatrix2, x));

            // Position the icon with respect to its center
            posX = posX - iconWidth / 2;
            posY = posY + iconHeight / 2;
            // Configure the icon rendering with styling and translation
            int[] rules = {0};
            IconConfig iconConfig = new IconConfig();
            iconConfig.width = iconWidth;
            iconConfig.height = iconHeight;
            iconConfig.cellWidth = config.cellWidth;
            iconConfig.badgePercent = 100;
            iconConfig.folderPercent = 100;
            iconConfig.contentPercent = 60;
            iconConfig.textSize = config.textSize;
            iconConfig.textColor = "FFFFFF";
            iconConfig.typeface = config.typeface;
            iconConfig.shape = config.dialogAlpha;
            iconConfig.themeColor = config.iconPackName;
            iconConfig.showLabel = false;
            iconConfig.x = posX;
            iconConfig.y = posY;
            iconConfig.iconPercent = 80;
            iconConfig.rules = rules;
            iconConfig.longClickable = true;
            iconConfig.clickable = true;
            // Create and place the view in the arc container
            AppInfo appInfo = appInfoList.get(count);
            View iconView = LauncherUtils.createIconView(context, activity, appInfo, iconConfig, iconConfig.shape, callback, config.animated);
            rlt.addView(iconView);
            // 16.1f * Math.PI / 180 is promoted to double, about 0.281 radians per step.
            angle += 16.1f * Math.PI / 180;
        }
    }


    public final void buildNineSlotGrid(List<AppInfo> list) {
        int s2 = (config.screenHeight * 45) / 100;
        // Used by variant 4. s is a 5 percent gap (54 on 1080) and s3 the ShapeMath icon size. The
        // slot lefts are s, 2s + s3, 3s + 2s3, 4s + 3s3 and 5s + 4s3. Indices 0 to 8 are read.
        int s = (config.screenWidth * 5) / 100;
        int[] rules = {12};
        int s3 = ShapeMath.divideRemaining(s, 6, config.screenWidth, 5);
        int size = (s3 * 100) / 100;
        // Row one sits a hundredth of the height (19) above the bottom edge, as -19. Row two
        // subtracts the icon size and another 19.
        int offset = -config.screenHeight / 100;

        // First row leaves the middle slot empty
        IconConfig cfg0 = createMediumSlotParams(s3, size, s, rules, offset);
        AppInfo app0 = list.get(0);
        View icon0 = LauncherUtils.createIconView(context, activity, app0, cfg0, cfg0.shape, callback, config.animated);
        container.addView(icon0);

        int secondSlot = s * 2 + s3;
        IconConfig cfg1 = createMediumSlotParams(s3, size, secondSlot, rules, offset);
        AppInfo app1 = list.get(1);
        View icon1 = LauncherUtils.createIconView(context, activity, app1, cfg1, cfg1.shape, callback, config.animated);
        container.addView(icon1);

        // App 3 takes the fourth slot and app 2 the fifth, so list order and screen order differ
        // in the first row.
        int fourthSlot = s3 * 3 + s * 4;
        IconConfig cfg3 = createMediumSlotParams(s3, size, fourthSlot, rules, offset);
        AppInfo app3 = list.get(3);
        View icon3 = LauncherUtils.createIconView(context, activity, app3, cfg3, cfg3.shape, callback, config.animated);
        container.addView(icon3);

        int fifthSlot = s3 * 4 + s * 5;
        IconConfig cfg2 = createMediumSlotParams(s3, size, fifthSlot, rules, offset);
        AppInfo app2 = list.get(2);
        View icon2 = LauncherUtils.createIconView(context, activity, app2, cfg2, cfg2.shape, callback, config.animated);
        container.addView(icon2);
        offset = offset  - size;
        offset -= config.screenHeight / 100;

        IconConfig cfg4 = createMediumSlotParams(s3, size, s, rules, offset);
        AppInfo app4 = list.get(4);
        View icon4 = LauncherUtils.createIconView(context, activity, app4, cfg4, cfg4.shape, callback, config.animated);
        container.addView(icon4);

        IconConfig cfg5 = createMediumSlotParams(s3, size, secondSlot, rules, offset);
        AppInfo app5 = list.get(5);
        View icon5 = LauncherUtils.createIconView(context, activity, app5, cfg5, cfg5.shape, callback, config.animated);
        container.addView(icon5);


        // Only the second row fills the middle slot, with app 6.
        IconConfig cfg6 = createMediumSlotParams(s3, size, s3 * 2 + s * 3, rules, offset);
        AppInfo app6 = list.get(6);
        View icon6 = LauncherUtils.createIconView(context, activity, app6, cfg6, cfg6.shape, callback, config.animated);
        container.addView(icon6);

        IconConfig cfg7 = createMediumSlotParams(s3, size, fourthSlot, rules, offset);
        AppInfo app7 = list.get(7);
        View icon7 = LauncherUtils.createIconView(context, activity, app7, cfg7, cfg7.shape, callback, config.animated);
        container.addView(icon7);

        IconConfig cfg8 = createMediumSlotParams(s3, size, fifthSlot, rules, offset);
        AppInfo app8 = list.get(8);
        View icon8 = LauncherUtils.createIconView(context, activity, app8, cfg8, cfg8.shape, callback, config.animated);
        container.addView(icon8);
    }

    /**
     * Builds the bottom dock: a path-drawn bar holding four icons and a ring
     * at the right edge that holds the all-apps button.
     */
    public final void buildAllAppsRow(List<AppInfo> list) {
        // Used by variant 5. The dock holder is full width by 16 percent of the height (307),
        // pinned to the bottom by rule 12. Indices 0 to 3 are read.
        int width = config.screenWidth;
        int adjusted = (config.screenHeight * 16) / 100;
        String fontPath = config.fontPath;
        RelativeLayout container2 = new RelativeLayout(context);
        LayoutUtils.setSizeRuleAndBackground(width, adjusted, container2, 12, 0);
        container.addView(container2);
        PathProgressView pathProgressView = new PathProgressView(context);
        // The bar's stroke unit is a thirtieth of the width (36) and its paint stroke 3.6. The
        // fields are set only for a non-zero size.
        if (width != 0 || adjusted != 0) {
            pathProgressView.width = width;
            pathProgressView.height = adjusted;
            pathProgressView.strokeSize = width / 30;
            pathProgressView.label = fontPath;
            pathProgressView.path = new Path();
            pathProgressView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pathProgressView.paint.setStyle(Paint.Style.STROKE);
            ShapeMath.setPaintColorConcat("#", fontPath, pathProgressView.paint);
            pathProgressView.paint.setStrokeWidth(pathProgressView.strokeSize / 10f);
        }

        // Position the curved toolbar at the bottom of the screen
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, adjusted);
        pathProgressView.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pathProgressView.setBackgroundColor(android.graphics.Color.TRANSPARENT);

        if (!config.animated) {Launcher.widgetState.addLabeled( pathProgressView);}
        container2.addView(pathProgressView);
        // Horizontal spacing for dock icons
        int tileSize = (width * 3) / 100;
        int verticalStep = 6;
        int s2 = ShapeMath.divideRemaining(tileSize, 7, width, verticalStep);
        int s3 = (s2 * 100) / 100;
        IconConfig cfg0 = newStyle(s2, s3,  tileSize);
        // The shape argument is fixed at 27 here, not the configured dialogAlpha.
        View icon0 = LauncherUtils.createIconView(context, activity, list.get(0), cfg0, 27, callback, config.animated);
        pathProgressView.addView(icon0);

        IconConfig cfg1 = newStyle(s2, s3,  tileSize * 2 + s2 + config.cellWidth);
        View icon1 = LauncherUtils.createIconView(context, activity, list.get(1), cfg1, 27, callback, config.animated);
        pathProgressView.addView(icon1);

        IconConfig cfg2 = newStyle(s2, s3,  (s2 * 2 + tileSize * 3) + (config.cellWidth * 2));
        View icon2 = LauncherUtils.createIconView(context, activity, list.get(2), cfg2, 27, callback, config.animated);
        pathProgressView.addView(icon2);

        IconConfig cfg3 = newStyle(s2, s3,  (s2 * 3 + tileSize * 4) + (config.cellWidth * 3));
        View icon3 = LauncherUtils.createIconView(context, activity, list.get(3), cfg3, 27, callback, config.animated);
        pathProgressView.addView(icon3);
        // The ring is 60 percent of the dock height (184), bottom-right, moved four cells left and
        // one up. Its image fills it with a padding of two cells.
        int s = (adjusted * 60) / 100;
        RingProgressView ringView = new RingProgressView(context, s, s, fontPath);


        // Position the ring at the right edge of the screen
        params = new RelativeLayout.LayoutParams(s, s);
        ringView.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ringView.setX(-(config.cellWidth *4));
        ringView.setY(-(config.cellWidth));

        ringView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        if (!config.animated) Launcher.widgetState.addLabeled(ringView);
        container2.addView(ringView);
        int padding = ((config.cellWidth * 2) );
        ImageView imageView = new ImageView(context);
        params = new RelativeLayout.LayoutParams(s, s);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.allapps);
        imageView.setPadding(padding, padding, padding, padding);
        ringView.addView(imageView);
        // SettingsClickListener 1 is attached in both modes. The settings icon in
        // buildToolbarLayout uses index 0.
        imageView.setOnClickListener(new SettingsClickListener(this, 1));
    }

    /**
     * Used by variant 6. Two rows of four icons fill the four outer slots of a five-slot row; the
     * middle slot stays empty and list index 2 is never read.
     */
    public final void buildBottomRow(List<AppInfo> list) {
        int width = config.screenWidth;
        int s = (width * 5) / 100;
        int[] rules = {12};
        int s2 = ShapeMath.divideRemaining(s, 6, width, 5);
        int s3 = ((s2 * 100) / 100);
        // Row one is raised 9 percent, -172 on 1920 after truncation toward zero. Row two's offset
        // comes from ShapeMath with the height, 2, 100, and the first offset minus the icon
        // height.
        int offset = -(config.screenHeight * 9) / 100;

        IconConfig cfg0 = createItemConfig(s2, s3, s, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(0), cfg0, config.dialogAlpha, callback, config.animated));

        IconConfig cfg1 = createItemConfig(s2, s3, s * 2 + s2, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(1), cfg1, config.dialogAlpha, callback, config.animated));

        // s + s * 3 is 4s, so the third and fourth icons sit at 4s + 3s2 and 5s + 4s2.
        IconConfig cfg3 = createItemConfig(s2, s3, s + s * 3 + s2 * 3, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(3), cfg3, config.dialogAlpha, callback, config.animated));

        IconConfig cfg4 = createItemConfig(s2, s3, s + s * 4 + s2 * 4, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(4), cfg4, config.dialogAlpha, callback, config.animated));
        offset = ShapeMath.intSubtractScaled(config.screenHeight, 2, 100, offset - s3);
        IconConfig cfg5 = createItemConfig(s2, s3, s, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(5), cfg5, config.dialogAlpha, callback, config.animated));

        IconConfig cfg6 = createItemConfig(s2, s3, s * 2 + s2, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(6), cfg6, config.dialogAlpha, callback, config.animated));

        IconConfig cfg7 = createItemConfig(s2, s3, s + s * 3 + s2 * 3, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(7), cfg7, config.dialogAlpha, callback, config.animated));

        IconConfig cfg8 = createItemConfig(s2, s3, s + s * 4 + s2 * 4, rules, offset);
        container.addView(LauncherUtils.createIconView(context, activity, list.get(8), cfg8, config.dialogAlpha, callback, config.animated));
    }

    /*
     * Each add method reads apps by fixed index, so the list must cover the highest index used. That
     * is 19 for the ring, 13 for the grid, 9 for the band, 5 for the bottom items and 3 for the label
     * items.
     */
    // Eight items on a ring (every second entry from index 5), then three rows along the bottom
    public final void addCircleItems(List<AppInfo> apps) {
        // Used by variant 7. The ring holder is 45 percent of the height (864 on 1920), capped at
        // the width minus three cells; at or above the cap the radius grows from 16 to 18 percent
        // of the height. With width 1080 and cellWidth 20 the cap is 1020, so it does not apply.
        int outerD = config.screenHeight * 45 / 100;
        int innerR2 = config.screenHeight * 16 / 100;
        int maxOuter = config.screenWidth - (config.cellWidth * 3);
        if (outerD >= maxOuter) { outerD = maxOuter; innerR2 = config.screenHeight * 18 / 100; }
        RelativeLayout circle = new RelativeLayout(context);
        LayoutUtils.setSizeRuleAndBackground(outerD, outerD, circle, 13, 0);
        container.addView(circle);
        // Ring icons are a seventh of the holder (123), placed around the centre at 432.
        int itemSize = outerD / 7;
        int center = outerD / 2;
        // Eight positions 45 degrees apart. Odd positions use 95 percent of the radius (307
        // becomes 291), so the diagonal icons sit slightly inside the others.
        for (int i = 0; i < 8; i++) {
            float angleDeg = i * 45.0f;
            double angleRad = Math.PI * angleDeg / 180.0;
            int px, py;
            if (i % 2 == 0) {
                px = (int) ShapeMath.sineOffset(angleRad, (double) innerR2, (double) center);
                py = (int) ShapeMath.cosineOffset(angleRad, (double) innerR2, (double) center);
            } else {
                px = (int) ShapeMath.sineOffset(angleRad, (double) (innerR2 * 95 / 100), (double) center);
                py = (int) ShapeMath.cosineOffset(angleRad, (double) (innerR2 * 95 / 100), (double) center);
            }
            // Subtracting half an icon turns the centre point into the top-left corner. Rules are
            // null, so only x and y place the icon. Index 5 + 2i gives 5, 7, ..., 19.
            IconConfig p = createSmallSlotParams(itemSize, itemSize, px - itemSize / 2, null, py - itemSize / 2);
            circle.addView(LauncherUtils.createIconView(context, activity, apps.get(5 + i * 2), p, config.dialogAlpha, callback, config.animated));
        }
        // Five items in the lowest row
        int wideGap = config.screenWidth * 5 / 100;
        // Bottom row: five icons at the gap-separated slots (gap 54), raised 134 pixels (7
        // percent, truncated).
        int[] centerRule = { 12 };
        int wideW = ShapeMath.divideRemaining(wideGap, 6, config.screenWidth, 5);
        int wideH = wideW * 100 / 100;
        int row1Y = -config.screenHeight * 7 / 100;
        IconConfig ww1 = createSmallSlotParams(wideW, wideH, wideGap, centerRule, row1Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(0), ww1, config.dialogAlpha, callback, config.animated));
        IconConfig ww2 = createSmallSlotParams(wideW, wideH, wideGap * 2 + wideW, centerRule, row1Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(1), ww2, config.dialogAlpha, callback, config.animated));
        IconConfig ww3 = createSmallSlotParams(wideW, wideH, wideW * 2 + wideGap * 3, centerRule, row1Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(2), ww3, config.dialogAlpha, callback, config.animated));
        IconConfig ww4 = createSmallSlotParams(wideW, wideH, wideW * 3 + wideGap * 4, centerRule, row1Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(3), ww4, config.dialogAlpha, callback, config.animated));
        int lastX = wideW * 4 + wideGap * 5;
        IconConfig ww5 = createSmallSlotParams(wideW, wideH, lastX, centerRule, row1Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(4), ww5, config.dialogAlpha, callback, config.animated));
        // Two items in the second row
        int row2Y = ShapeMath.intSubtractScaled(config.screenHeight, 2, 100, row1Y - wideH);
        IconConfig wr1 = createSmallSlotParams(wideW, wideH, wideGap, centerRule, row2Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(5), wr1, config.dialogAlpha, callback, config.animated));
        IconConfig wr2 = createSmallSlotParams(wideW, wideH, lastX, centerRule, row2Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(6), wr2, config.dialogAlpha, callback, config.animated));
        // Two items in the third row
        int row3Y = ShapeMath.intSubtractScaled(config.screenHeight, 2, 100, row2Y - wideH);
        IconConfig wr3 = createSmallSlotParams(wideW, wideH, wideGap, centerRule, row3Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(7), wr3, config.dialogAlpha, callback, config.animated));
        IconConfig wr4 = createSmallSlotParams(wideW, wideH, lastX, centerRule, row3Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(8), wr4, config.dialogAlpha, callback, config.animated));
    }

    // Two columns of five items inside a centred block, plus four items along the bottom
    public final void addGridItems(List<AppInfo> apps) {
        // Used by variant 8. The block is full width by 45 percent of the height (864) and
        // centred. Icon cells are a sixth of it (144), and the side margin is 1.7 percent of it in
        // float, (int) 14.688 = 14.
        int gridW = config.screenWidth;
        int gridH = config.screenHeight * 45 / 100;
        RelativeLayout grid = new RelativeLayout(context);
        LayoutUtils.setSizeRuleAndBackground(gridW, gridH, grid, 13, 0);
        container.addView(grid);
        int cellS = gridH / 6;
        int margin = (int) ((gridH * 1.7f) / 100.0f);
        // 15 is CENTER_VERTICAL, so each grid icon is centred vertically and then moved by its y.
        int midRule = 15;
        int row1Gap = ShapeMath.divideRemaining(margin, 7, gridW, 6);
        int row2H = row1Gap * 100 / 100;
        // First grid cell (apps 4, 5)
        IconConfig gc1 = createMediumSlotParamsC(cellS, cellS, margin, new int[]{midRule}, 0);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(4), gc1, config.dialogAlpha, callback, config.animated));
        // The right column's left edge is 1080 - 144 - 14 = 922, mirroring the left margin.
        IconConfig gc1b = createMediumSlotParamsC(cellS, cellS, gridW - cellS - margin, new int[]{midRule}, 0);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(5), gc1b, config.dialogAlpha, callback, config.animated));
        // Second row group
        int yA = -cellS - gridH * 7 / 2 / 100;
        IconConfig gc2 = createMediumSlotParamsC(cellS, cellS, margin, new int[]{midRule}, yA);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(6), gc2, config.dialogAlpha, callback, config.animated));
        IconConfig gc2b = createMediumSlotParamsC(cellS, cellS, gridW - cellS - margin, new int[]{midRule}, yA);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(7), gc2b, config.dialogAlpha, callback, config.animated));
        // Third row group
        int yB = cellS + gridH * 7 / 2 / 100;
        IconConfig gc3 = createMediumSlotParamsC(cellS, cellS, margin, new int[]{midRule}, yB);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(8), gc3, config.dialogAlpha, callback, config.animated));
        IconConfig gc3b = createMediumSlotParamsC(cellS, cellS, gridW - cellS - margin, new int[]{midRule}, yB);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(9), gc3b, config.dialogAlpha, callback, config.animated));
        // Fourth row group
        int yC = -cellS * 2 - gridH * 14 / 2 / 100;
        IconConfig gc4 = createMediumSlotParamsC(cellS, cellS, margin, new int[]{midRule}, yC);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(10), gc4, config.dialogAlpha, callback, config.animated));
        IconConfig gc4b = createMediumSlotParamsC(cellS, cellS, gridW - cellS - margin, new int[]{midRule}, yC);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(11), gc4b, config.dialogAlpha, callback, config.animated));
        int yD = cellS * 2 + gridH * 14 / 2 / 100;
        IconConfig gc5 = createMediumSlotParamsC(cellS, cellS, margin, new int[]{midRule}, yD);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(12), gc5, config.dialogAlpha, callback, config.animated));
        IconConfig gc5b = createMediumSlotParamsC(cellS, cellS, gridW - cellS - margin, new int[]{midRule}, yD);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(13), gc5b, config.dialogAlpha, callback, config.animated));
        // Four items along the bottom (apps 0 to 3)
        int[] bottomRule = { 12 };
        // Bottom icons use the ShapeMath size with 7 gaps over 6 slots and fill slots one, two,
        // five and six, leaving the two middle slots empty. They are raised 76 pixels.
        int bottomY = -config.screenHeight * 4 / 100;
        IconConfig gb1 = createMediumSlotParamsC(row1Gap, row2H, margin, bottomRule, bottomY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(0), gb1, config.dialogAlpha, callback, config.animated));
        IconConfig gb2 = createMediumSlotParamsC(row1Gap, row2H, margin * 2 + row1Gap, bottomRule, bottomY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(1), gb2, config.dialogAlpha, callback, config.animated));
        IconConfig gb3 = createMediumSlotParamsC(row1Gap, row2H, row1Gap * 4 + margin * 5, bottomRule, bottomY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(2), gb3, config.dialogAlpha, callback, config.animated));
        IconConfig gb4 = createMediumSlotParamsC(row1Gap, row2H, row1Gap * 5 + margin * 6, bottomRule, bottomY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(3), gb4, config.dialogAlpha, callback, config.animated));
    }

    // Icons above a bottom ornament band
    public final void addBottomItems(List<AppInfo> apps) {
        // Used by variant 9. The ornament band is full width by 12 percent of the height (230),
        // bottom-aligned and rotated 180 degrees. Indices 0 to 5 are read.
        int bandW = config.screenWidth * 100 / 100;
        int bandH = config.screenHeight * 12 / 100;
        OrnamentView wave = new OrnamentView(context, bandW, bandH, config.fontPath, 7);
        RelativeLayout.LayoutParams waveLp = new RelativeLayout.LayoutParams(bandW, bandH);
        wave.setLayoutParams(waveLp);
        waveLp.addRule(12);
        wave.setBackgroundColor(0);
        wave.setRotation(180.0f);
        if (!config.animated) Launcher.widgetState.addLabeled(wave);
        container.addView(wave);
        int topGap = config.screenWidth * 4 / 100;
        int topRule = 12;
        int topSlotW = (config.screenWidth - topGap * 6) / 5;
        // Icons are 8 percent of the height, 153 square. The top-row lefts are 43, 43 * 2 + 153 =
        // 239, 1080 - 392 = 688 and 1080 - 196 = 884, so two icons hug each side.
        int slotH = config.screenHeight * 8 / 100;
        int slotW = slotH * 100 / 100;
        int bandYOff = -(config.cellWidth / 2);
        IconConfig b1 = createLargeSlotParams(slotH, slotW, topGap, new int[]{topRule}, bandYOff);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(0), b1, config.dialogAlpha, callback, config.animated));
        IconConfig b2 = createLargeSlotParams(slotH, slotW, topGap * 2 + slotH, new int[]{topRule}, bandYOff);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(1), b2, config.dialogAlpha, callback, config.animated));
        int startX90 = (int) (config.screenWidth - (slotH + topGap * 2 + slotH));
        IconConfig b3 = createLargeSlotParams(slotH, slotW, startX90, new int[]{topRule}, bandYOff);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(2), b3, config.dialogAlpha, callback, config.animated));
        startX90 = (int) (config.screenWidth - (topGap + slotH));
        IconConfig b4 = createLargeSlotParams(slotH, slotW, startX90, new int[]{topRule}, bandYOff);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(3), b4, config.dialogAlpha, callback, config.animated));
        // Second row of bottom band
        int row2B = slotW * 90 / 100;
        // Bottom left items (apps 4,5)
        IconConfig b5 = createLargeSlotParams(slotH, slotW, topGap, null, row2B);
        // Apps 4 and 5 take null rules and a positive y of 137 (90 percent of 153), so they are
        // placed from the top-left rather than the bottom.
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(4), b5, config.dialogAlpha, callback, config.animated));
        IconConfig b6 = createLargeSlotParams(slotH, slotW, topGap * 2 + slotH, null, row2B);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(5), b6, config.dialogAlpha, callback, config.animated));
    }

    // A row of four icons above two bottom banners and a bottom bar
    public final void addLabelItems(List<AppInfo> apps) {
        // Used by variant 10. labelH is a gap of 8 percent of the width (86). row3Y, from
        // ShapeMath with 5 gaps over 4 slots, is the icon size, and icons are raised 80 percent of
        // their size. Indices 0 to 3 are read.
        int labelW = config.screenWidth;
        int labelH = labelW * 8 / 100;
        int bandRule = 12;
        int row3Y = ShapeMath.divideRemaining(labelH, 5, labelW, 4);
        int row3H = row3Y * 100 / 100;
        int row3IconY = -row3Y * 80 / 100;
        IconConfig l1 = createLargeSlotParamsB(row3Y, row3H, labelH, new int[]{bandRule}, row3IconY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(0), l1, config.dialogAlpha, callback, config.animated));
        IconConfig l2 = createLargeSlotParamsB(row3Y, row3H, labelH * 2 + row3Y, new int[]{bandRule}, row3IconY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(1), l2, config.dialogAlpha, callback, config.animated));
        IconConfig l3 = createLargeSlotParamsB(row3Y, row3H, row3Y * 2 + labelH * 3, new int[]{bandRule}, row3IconY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(2), l3, config.dialogAlpha, callback, config.animated));
        IconConfig l4 = createLargeSlotParamsB(row3Y, row3H, row3Y * 3 + labelH * 4, new int[]{bandRule}, row3IconY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(3), l4, config.dialogAlpha, callback, config.animated));
        // Left banner
        int bannerW = config.screenWidth * 2 / 5;
        // Banners are 40 percent by 10 percent of the width, 432 x 108, at the bottom left and
        // bottom right.
        int bannerH = config.screenWidth / 10;
        String fp2 = config.fontPath;
        ArrowBannerView banner1 = new ArrowBannerView(context, bannerW, bannerH, fp2);
        RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(bannerW, bannerH);
        banner1.setLayoutParams(blp);
        blp.addRule(12);
        blp.addRule(9);
        banner1.setBackgroundColor(0);
        if (!config.animated) Launcher.widgetState.addLabeled(banner1);
        container.addView(banner1);
        // Right banner
        ArrowBannerView banner2 = new ArrowBannerView(context, bannerW, bannerH, config.fontPath);
        RelativeLayout.LayoutParams blp2 = new RelativeLayout.LayoutParams(bannerW, bannerH);
        banner2.setLayoutParams(blp2);
        blp2.addRule(12);
        blp2.addRule(11);
        // A 180-degree turn in the plane and a flip over the X axis together mirror the right
        // banner left to right.
        banner2.setRotation(180.0f);
        banner2.setRotationX(180.0f);
        banner2.setBackgroundColor(0);
        if (!config.animated) Launcher.widgetState.addLabeled(banner2);
        container.addView(banner2);
        // Bottom slant bar
        int slantW = config.screenWidth;
        int slantH = config.screenHeight / 30;
        String slantPath = config.fontPath;
        SlantBarView slantBar = new SlantBarView(context);
        if (slantW != 0 || slantH != 0) {
            slantBar.width = slantW;
            slantBar.baseY = slantH;
            slantBar.label = slantPath;
            // inner = 64 * 3 / 4 = 48.0 and the stroke is 2.4, so the drawn height is 2.4 * 2 + 48
            // = 52.8 inside a 64-pixel box. Paint flag 1 is ANTI_ALIAS_FLAG.
            float inner = slantH * 3.0f / 4.0f;
            slantBar.height = (slantBar.stroke = inner / 20.0f) * 2.0f + inner;
            slantBar.paint = new Paint(1);
            slantBar.path = new Path();
        }
        int barW = config.screenWidth;
        int barH = config.screenHeight / 30;
        RelativeLayout.LayoutParams barLp = new RelativeLayout.LayoutParams(barW, barH);
        slantBar.setLayoutParams(barLp);
        barLp.addRule(12);
        slantBar.setBackgroundColor(0);
        if (!config.animated) Launcher.widgetState.addLabeled(slantBar);
        container.addView(slantBar);
    }

    // Two rows of five icons along the bottom
    public final void addBandItems(List<AppInfo> apps) {
        // Used by variant 3. Five slots separated by a 4 percent gap (43). Apps 0 to 4 sit two
        // cells plus 72 up, and apps 5 to 9 sit above them at one icon plus four cells plus 72 up.
        // Indices 0 to 9 are read.
        int bandW = config.screenWidth;
        int sideGap = bandW * 4 / 100;
        int centerRule = 12;
        int topItemW = ShapeMath.divideRemaining(sideGap, 6, bandW, 5);
        int topItemH2 = topItemW * 100 / 100;
        int midY = -config.cellWidth * 2 - bandW / 15;
        IconConfig w1 = createMediumSlotParamsB(topItemW, topItemH2, sideGap, new int[]{centerRule}, midY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(0), w1, w1.shape, callback, config.animated));
        IconConfig w2 = createMediumSlotParamsB(topItemW, topItemH2, sideGap * 2 + topItemW, new int[]{centerRule}, midY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(1), w2, w2.shape, callback, config.animated));
        IconConfig w3 = createMediumSlotParamsB(topItemW, topItemH2, topItemW * 2 + sideGap * 3, new int[]{centerRule}, midY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(2), w3, w3.shape, callback, config.animated));
        IconConfig w4 = createMediumSlotParamsB(topItemW, topItemH2, topItemW * 3 + sideGap * 4, new int[]{centerRule}, midY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(3), w4, w4.shape, callback, config.animated));
        IconConfig w5 = createMediumSlotParamsB(topItemW, topItemH2, topItemW * 4 + sideGap * 5, new int[]{centerRule}, midY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(4), w5, w5.shape, callback, config.animated));
        int bottomRowY = -topItemH2 - config.cellWidth * 4 - bandW / 15;
        IconConfig w6 = createMediumSlotParamsB(topItemW, topItemH2, sideGap, new int[]{centerRule}, bottomRowY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(5), w6, w6.shape, callback, config.animated));
        IconConfig w7 = createMediumSlotParamsB(topItemW, topItemH2, sideGap * 2 + topItemW, new int[]{centerRule}, bottomRowY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(6), w7, w7.shape, callback, config.animated));
        IconConfig w8 = createMediumSlotParamsB(topItemW, topItemH2, topItemW * 2 + sideGap * 3, new int[]{centerRule}, bottomRowY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(7), w8, w8.shape, callback, config.animated));
        IconConfig w9 = createMediumSlotParamsB(topItemW, topItemH2, topItemW * 3 + sideGap * 4, new int[]{centerRule}, bottomRowY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(8), w9, w9.shape, callback, config.animated));
        IconConfig w10 = createMediumSlotParamsB(topItemW, topItemH2, topItemW * 4 + sideGap * 5, new int[]{centerRule}, bottomRowY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(9), w10, w10.shape, callback, config.animated));
    }

    /*
     * Home page that builds one of several fixed icon layouts into container. Every add method reads
     * AppInfo entries from the list at fixed positions. The list must hold at least as many entries as
     * the highest index used, and each entry must be an AppInfo, or the cast fails.
     */
    // Framed center area with four inner icons and a dock row of four icons.
    public final void addCenterLayout(List list) {
        // Used by variant 11. Reads indices 0 to 7, casting each entry to AppInfo.
        int[] rules = {12};
        LauncherConfig cfg = config;
        int frameWidth = cfg.screenWidth;
        int frameHeight = cfg.screenHeight * 45 / 100;
        String color = config.fontPath;
        Context ctx = context;
        ArcTextView frameView = new ArcTextView(ctx);
        frameView.colorHex = color;
        // Frame metrics for 1080 x 864: strokeUnit 13, inset 14, centre (540, 432) and radius 432
        // - 14 = 418.
        if (frameWidth != 0 || frameHeight != 0) {
            frameView.strokeUnit = frameWidth / 80;
            int inset = frameHeight / 60;
            frameView.centerX = frameWidth / 2;
            frameView.radius = (frameView.centerY = frameHeight / 2) - inset;
            frameView.bounds = new RectF();
            Paint paint = frameView.paint = new Paint(1);
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), frameView.colorHex, paint);
            frameView.paint.setStyle(Paint.Style.STROKE);
            frameView.paint.setStrokeWidth(frameView.strokeUnit / 4);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
        frameView.setLayoutParams(lp);
        lp.addRule(13);
        frameView.setBackgroundColor(0);
        // The view is registered with Launcher.widgetState only when animation is off. The other
        // layouts follow the same rule.
        if (!config.animated) {
            Launcher.widgetState.addLabeled(frameView);
        }
        container.addView(frameView);
        int screenWidth = config.screenWidth;
        int margin = screenWidth * 5 / 100;
        int smallScaled = ShapeMath.divideRemaining(margin, 6, screenWidth, 5);
        int scaledDiameter = smallScaled * 100 / 100;
        // Inner icons sit a twentieth of the frame width (54) in from each side and 64 (120
        // percent of the 54 gap) from top and bottom. With null rules these are positions inside
        // the frame.
        int offsetLeft = frameWidth / 20;
        int offsetTop = margin * 120 / 100;
        IconConfig cfg3 = createLargeSlotParamsC(smallScaled, scaledDiameter, offsetLeft, null, offsetTop);
        frameView.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(4), cfg3, config.dialogAlpha, callback, config.animated));
        int rightOffset = frameWidth - offsetLeft - smallScaled;
        IconConfig cfg4 = createLargeSlotParamsC(smallScaled, scaledDiameter, rightOffset, null, offsetTop);
        frameView.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(5), cfg4, config.dialogAlpha, callback, config.animated));
        int bottomOffset = frameHeight - smallScaled - offsetTop;
        IconConfig cfg5 = createLargeSlotParamsC(smallScaled, scaledDiameter, offsetLeft, null, bottomOffset);
        frameView.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(6), cfg5, config.dialogAlpha, callback, config.animated));
        IconConfig cfg6 = createLargeSlotParamsC(smallScaled, scaledDiameter, rightOffset, null, bottomOffset);
        frameView.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(7), cfg6, config.dialogAlpha, callback, config.animated));
        LauncherConfig cfg7 = config;
        int cell = cfg7.cellWidth;
        // Dock icons are raised three cells. Their lefts are 43 + 2c and 86 + s + 2c on the left,
        // and the mirrored 1080 - (2s + 86) - 2c and 1080 - (s + 43) - 2c on the right.
        int leftNeg = -cell * 3;
        int offsetMid = cfg7.screenWidth * 4 / 100;
        int sidePadding = cell * 2;
        IconConfig cfg8 = createLargeSlotParamsC(smallScaled, scaledDiameter, offsetMid + sidePadding, rules, leftNeg);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(0), cfg8, config.dialogAlpha, callback, config.animated));
        int doubleMid = offsetMid * 2;
        IconConfig cfg9 = createLargeSlotParamsC(smallScaled, scaledDiameter, doubleMid + smallScaled + sidePadding, rules, leftNeg);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(1), cfg9, config.dialogAlpha, callback, config.animated));
        IconConfig cfg10 = createLargeSlotParamsC(smallScaled, scaledDiameter, config.screenWidth - (smallScaled * 2 + doubleMid) - sidePadding, rules, leftNeg);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(2), cfg10, config.dialogAlpha, callback, config.animated));
        IconConfig cfg11 = createLargeSlotParamsC(smallScaled, scaledDiameter, config.screenWidth - (smallScaled + offsetMid) - sidePadding, rules, leftNeg);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(3), cfg11, config.dialogAlpha, callback, config.animated));
    }

    /**
     * Same variant set as isInteractive and isDecorated.
     */
    public final boolean isFramed() {
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 14:
            case 16:
                return false;
            default:
                return true;
        }
    }

    // Four corner icons plus a row of five icons laid out along an arc.
    public final void addCornersAndArc(List list) {
        // Used by variant 12. Reads indices 0 to 8. Icons are 125 percent as tall as they are
        // wide.
        LauncherConfig cfg = config;
        int screenWidth = cfg.screenWidth;
        int sidePadding = screenWidth * 8 / 100;
        int[] rules = {12};
        int iconSize = ShapeMath.divideRemaining(sidePadding, 5, screenWidth, 4);
        int iconHeight = iconSize * 125 / 100;
        // Corner icons use an 8 percent side padding (86): the left pair at x 86, the right pair
        // at 1080 - 86 - size. The first of each pair is two cells up and the second one cell plus
        // one icon height up.
        IconConfig cfg1 = createWideSlotParams(iconSize, iconHeight, sidePadding, -cfg.cellWidth * 2, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(0), cfg1, config.dialogAlpha, callback, config.animated));
        IconConfig cfg2 = createWideSlotParams(iconSize, iconHeight, sidePadding, -config.cellWidth - iconHeight, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(1), cfg2, config.dialogAlpha, callback, config.animated));
        LauncherConfig cfgRight = config;
        int rightTop = -cfgRight.cellWidth * 2;
        IconConfig cfg3 = createWideSlotParams(iconSize, iconHeight, cfgRight.screenWidth - sidePadding - iconSize, rightTop, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(2), cfg3, config.dialogAlpha, callback, config.animated));
        LauncherConfig cfgRight2 = config;
        int rightTop2 = -cfgRight2.cellWidth - iconHeight;
        IconConfig cfg4 = createWideSlotParams(iconSize, iconHeight, cfgRight2.screenWidth - sidePadding - iconSize, rightTop2, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(3), cfg4, config.dialogAlpha, callback, config.animated));
        ViewGroup parent = container;
        LauncherConfig cfgArc = config;
        int arcBase = cfgArc.screenWidth;
        // The arc holder is 810 x 270, centred and pushed 384 (20 percent) down. It joins the root
        // only after its five icons are added.
        int arcY = cfgArc.screenHeight * 20 / 100;
        int arcWidth = arcBase * 3 / 4;
        int arcHeight = arcBase / 4;
        RelativeLayout arcLayout = new RelativeLayout(context);
        PaintUtils.setSizeWithRule(arcWidth, arcHeight, arcLayout, 13);
        arcLayout.setY(arcY);
        arcLayout.setBackgroundColor(0);
        // Arc icons are 135 wide and 168 tall. Lefts 0, 159, 338, 517 and 675 with tops 0, 81,
        // 116, 81 and 0 trace a shallow U: 405 - 67 = 338 for the middle, and innerLeft 226 gives
        // 226 - 67 = 159 and 810 - (67 + 226) = 517. Screen order is apps 4, 6, 5, 7, 8.
        int arcIconSize = config.screenWidth / 8;
        int arcIconHeight = arcIconSize * 125 / 100;
        IconConfig cfg5 = createWideSlotParams(arcIconSize, arcIconHeight, 0, 0, null);
        arcLayout.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(4), cfg5, config.dialogAlpha, callback, config.animated));
        int midTop = arcHeight * 43 / 100;
        int halfArc = arcWidth / 2;
        int halfIcon = arcIconSize / 2;
        IconConfig cfg6 = createWideSlotParams(arcIconSize, arcIconHeight, halfArc - halfIcon, midTop, null);
        arcLayout.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(5), cfg6, config.dialogAlpha, callback, config.animated));
        int innerTop = arcHeight * 30 / 100;
        int innerLeft = arcWidth * 28 / 100;
        IconConfig cfg7 = createWideSlotParams(arcIconSize, arcIconHeight, innerLeft - halfIcon, innerTop, null);
        arcLayout.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(6), cfg7, config.dialogAlpha, callback, config.animated));
        IconConfig cfg8 = createWideSlotParams(arcIconSize, arcIconHeight, arcWidth - (arcIconSize * 50 / 100 + innerLeft), innerTop, null);
        arcLayout.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(7), cfg8, config.dialogAlpha, callback, config.animated));
        IconConfig cfg9 = createWideSlotParams(arcIconSize, arcIconHeight, arcWidth - arcIconSize, 0, null);
        arcLayout.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(8), cfg9, config.dialogAlpha, callback, config.animated));
        parent.addView(arcLayout);
    }

    // Eight icons placed on a circle, taking every second entry of the list.
    public final void addCircularGrid(List list) {
        // Used by variant 13. The holder is 50 percent of the height (960), capped at the width
        // minus three cells. The placement radius is 19 percent of the height (364) and the icons
        // 8 percent (153). Reads the even indices 0 to 14.
        LauncherConfig cfg = config;
        int screenHeight = cfg.screenHeight;
        int ringHeight = screenHeight * 50 / 100;
        int ringDiameter = screenHeight * 19 / 100;
        int maxInner = cfg.screenWidth - cfg.cellWidth * 3;
        if (ringHeight >= maxInner) {
            ringHeight = maxInner;
        }
        RelativeLayout grid = new RelativeLayout(context);
        LayoutUtils.setSizeRuleAndBackground(ringHeight, ringHeight, grid, 13, 0);
        container.addView(grid);
        int[] rules = new int[0];
        int iconSize = config.screenHeight * 8 / 100;
        int dialRadius = ringHeight / 2;
        int index = 0;
        for (int k = 0; k < 8; k++) {
            // Angles run from 0 to 315 in 45-degree steps. Unlike addCircleItems, the cosine
            // helper gives x and the sine helper gives y here.
            double angleRad = (0.0F + 45 * k) * 3.141592653589793 / 180.0;
            double radius = ringDiameter;
            double center = dialRadius;
            int posX = (int) ShapeMath.cosineOffset(angleRad, radius, center);
            int posY = (int) ShapeMath.sineOffset(angleRad, radius, center);
            int halfIcon = iconSize / 2;
            int left = posX - halfIcon;
            int top = posY - halfIcon;
            // The IconConfig is filled inline with the same values as createLargeSlotParams, and
            // every icon shares the one empty rules array.
            IconConfig cfg2 = new IconConfig();
            cfg2.width = iconSize;
            cfg2.height = iconSize;
            LauncherConfig cfg3 = config;
            cfg2.cellWidth = cfg3.cellWidth;
            cfg2.badgePercent = 100;
            cfg2.folderPercent = 100;
            cfg2.contentPercent = 60;
            cfg2.textSize = cfg3.textSize;
            cfg2.textColor = "FFFFFF";
            cfg2.typeface = cfg3.typeface;
            cfg2.shape = cfg3.dialogAlpha;
            cfg2.themeColor = cfg3.iconPackName;
            cfg2.showLabel = false;
            cfg2.x = left;
            cfg2.y = top;
            cfg2.iconPercent = 80;
            rules = cfg2.rules = rules;
            cfg2.longClickable = true;
            cfg2.clickable = true;
            grid.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(index), cfg2, config.dialogAlpha, callback, config.animated));
            // index goes up by 2, so apps 0, 2, ..., 14 are shown and odd entries are skipped.
            index += 2;
        }
    }

    /**
     * Used by variant 14. Seven icons of 8 percent of the height (153) in three groups, all with
     * shape 24 and the bottom rule. Reads indices 0 to 6.
     */
    public final void addBottomEdgeItems(List list) {
        LauncherConfig cfg = config;
        int s1Width = cfg.screenWidth * 4 / 100;
        int[] rules = {12};
        int firstScaled = cfg.screenHeight * 8 / 100;
        int firstShadow = firstScaled * 100 / 100;
        // Row one is three cells up, with lefts 43, 239, 688 and 884 on a 1080 screen (4 percent
        // gaps).
        int negCell = -cfg.cellWidth * 3;
        IconConfig cfg1 = createItemConfigAlt(firstScaled, firstShadow, s1Width, negCell, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(0), cfg1, 24, callback, config.animated));
        int doubleWidth = s1Width * 2;
        IconConfig cfg2 = createItemConfigAlt(firstScaled, firstShadow, doubleWidth + firstScaled, negCell, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(1), cfg2, 24, callback, config.animated));
        IconConfig cfg3 = createItemConfigAlt(firstScaled, firstShadow, config.screenWidth - (firstScaled * 2 + doubleWidth), negCell, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(2), cfg3, 24, callback, config.animated));
        IconConfig cfg4 = createItemConfigAlt(firstScaled, firstShadow, config.screenWidth - (s1Width + firstScaled), negCell, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(3), cfg4, 24, callback, config.animated));
        // Row two is four cells plus one icon up. Its left icon is at 95 percent of an icon (145)
        // and its right one comes from ShapeMath with 195 and 100.
        int secondNeg = -config.cellWidth * 4 - firstShadow;
        IconConfig cfg5 = createItemConfigAlt(firstScaled, firstShadow, firstScaled * 95 / 100, secondNeg, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(4), cfg5, 24, callback, config.animated));
        IconConfig cfg6 = createItemConfigAlt(firstScaled, firstShadow, ShapeMath.intSubtractScaled(firstScaled, 195, 100, config.screenWidth), secondNeg, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(5), cfg6, 24, callback, config.animated));
        LauncherConfig cfgSize = config;
        // The last icon is centred (540 - 76 = 464), two cells plus one icon up.
        int thirdNeg = -cfgSize.cellWidth * 2 - firstShadow;
        IconConfig cfg7 = createItemConfigAlt(firstScaled, firstShadow, cfgSize.screenWidth / 2 - firstScaled / 2, thirdNeg, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(6), cfg7, 24, callback, config.animated));
    }

    /**
     * Same variant set as isInteractive and isFramed.
     */
    public final boolean isDecorated() {
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 14:
            case 16:
                return false;
            default:
                return true;
        }
    }

    // Segmented ring holding eight icons, plus two dock icons below it.
    public final void addArcRing(List list) {
        // Used by variant 15. Eight segments with 2.5-degree gaps each span (360 - 20) / 8 = 42.5
        // degrees, and every segment gets the same colour string. Reads indices 0 to 9.
        float ringCount = 8;
        String[] labelColors = {
            "#" + config.fontPath, "#" + config.fontPath, "#" + config.fontPath, "#" + config.fontPath,
            "#" + config.fontPath, "#" + config.fontPath, "#" + config.fontPath, "#" + config.fontPath
        };
        int ringDiameter = config.screenHeight * 38 / 100;
        boolean animated = config.animated;
        RingView ringView = new RingView(context);
        ringView.segmentCount = 8;
        ringView.gapAngle = 2.5F;
        ringView.segmentAngle = (360.0F - ringCount * 2.5F) / ringCount;
        ringView.startAngle = 0.0F;
        ringView.segmentColors = labelColors;
        ringView.enabled = true;
        // For a 729 ring (38 percent of 1920): strokeW 12, centre 364, outerRadius 364.5 - 12 =
        // 352.5, innerRadius 352.5 - 168 = 184.5 and ringRadius 84 + 184.5 = 268.5.
        int strokeW = ringDiameter / 60;
        ringView.strokeUnit = strokeW;
        ringView.centerY = ringView.centerX = ringDiameter / 2;
        float diameterF = ringDiameter;
        float halfRing = diameterF / 2.0F;
        float strokeF = strokeW;
        float outerRadius = halfRing - strokeF;
        ringView.cornerEffect = new CornerPathEffect(50.0F);
        Paint paint = new Paint(1);
        ringView.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeF / 2.0F);
        ringView.path = new Path();
        float innerRadius = outerRadius - strokeW * 14;
        ringView.ringRadius = (outerRadius - innerRadius) / 2.0F + innerRadius;
        ringView.innerWidth = strokeW * 7;
        ringView.outerWidth = strokeW * 10;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ringDiameter, ringDiameter);
        // Rules 13 and 14 are both added; centring in the parent already includes horizontal
        // centring.
        params.addRule(13);
        params.addRule(14);
        ringView.setLayoutParams(params);
        ringView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(ringView);
        }
        container.addView(ringView);
        // The icon radius repeats the ring geometry with a float unit, 729 / 60 = 12.15 instead of
        // 12. It gives 267.3 rather than 268.5, so the icons sit about a pixel inside the middle
        // of the band.
        float unit = diameterF / 60.0F;
        float outer = halfRing - unit;
        float inner = outer - unit * 14.0F;
        float iconRadius = (outer - inner) / 2.0F + inner;
        float segmentStep = 360.0F / ringCount;
        int iconSize = strokeW * 12;
        int[] noRules = new int[0];
        int listIndex = 2;
        for (int k = 0; k < 8; k++) {
            // Each icon angle is 118 - 45k - 22.5 - 5.625 degrees: 89.875 for k = 0, then 44.875,
            // stepping 45 per segment. Icons are 144 square and take apps 2 to 9.
            double angleRad = (118.0F - k * segmentStep - segmentStep / 2.0F - segmentStep / 8.0F) * 3.141592653589793 / 180.0;
            double radius = iconRadius;
            double center = halfRing;
            int posX = (int) ShapeMath.cosineOffset(angleRad, radius, center);
            int posY = (int) ShapeMath.sineOffset(angleRad, radius, center);
            int halfIcon = iconSize / 2;
            IconConfig iconCfg = newIconStyle(iconSize, iconSize, posX - halfIcon, posY - halfIcon, noRules);
            ringView.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(listIndex), iconCfg, config.dialogAlpha, callback, config.animated));
            listIndex++;
        }
        LauncherConfig cfgSize = config;
        int smallScaled = cfgSize.screenWidth / 7;
        int mediumScaled = smallScaled * 100 / 100;
        int[] rules = {12};
        int cell = cfgSize.cellWidth;
        // Dock icons are a seventh of the width (154). App 0 is bottom-left at 2c + 154 across and
        // three cells up. App 1 uses rules 12 and 11 (bottom, right) with a negative x of -2c -
        // 154.
        IconConfig leftConfig = newIconStyle(smallScaled, mediumScaled, cell * 2 + smallScaled, -cell * 3, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(0), leftConfig, config.dialogAlpha, callback, config.animated));
        int[] rightRules = {12, 11};
        int negCell = -config.cellWidth;
        IconConfig rightConfig = newIconStyle(smallScaled, mediumScaled, negCell * 2 - smallScaled, negCell * 3, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(1), rightConfig, config.dialogAlpha, callback, config.animated));
    }

    // Dial with four inner icons, a clock in the middle and four icons at the bottom.
    public final void addRingAndSlots(List list) {
        // Used by variant 16. A full-width GradientDialView of 40 percent of the height (768)
        // holds four icons, a 364 clock is centred over it, and four dock icons sit below. Reads
        // indices 0 to 7.
        int[] rules = {12};
        LauncherConfig cfg = config;
        int screenHeight = cfg.screenHeight;
        int smallScaled = screenHeight * 8 / 100;
        int scaledDiameter = smallScaled * 100 / 100;
        int widthForRing = cfg.screenWidth;
        int ringHeight = screenHeight * 40 / 100;
        LauncherConfig dialCfg;
        GradientDialView dialView = new GradientDialView(widthForRing, ringHeight, context, (dialCfg = config).fontPath, dialCfg.animated);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widthForRing, ringHeight);
        dialView.setLayoutParams(lp);
        lp.addRule(13);
        dialView.setBackgroundColor(0);
        if (!config.animated) {
            Launcher.widgetState.addLabeled(dialView);
        }
        container.addView(dialView);
        // Inside the dial the lefts are 107 and 1080 - 260 = 820, and the tops 22 and 768 - 22 -
        // 153 = 593, all taken from the 153 icon size.
        int column1Left = smallScaled * 70 / 100;
        int row1Top = scaledDiameter * 15 / 100;
        ViewGroup dialRef = dialView;
        IconConfig cfg1 = createWideSlotParamsB(smallScaled, scaledDiameter, column1Left, row1Top, null);
        dialRef.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(4), cfg1, config.dialogAlpha, callback, config.animated));
        int row2Top = ringHeight - row1Top - scaledDiameter;
        IconConfig cfg2 = createWideSlotParamsB(smallScaled, scaledDiameter, column1Left, row2Top, null);
        dialRef.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(5), cfg2, config.dialogAlpha, callback, config.animated));
        int column2Left = widthForRing - smallScaled * 170 / 100;
        IconConfig cfg3 = createWideSlotParamsB(smallScaled, scaledDiameter, column2Left, row1Top, null);
        dialRef.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(6), cfg3, config.dialogAlpha, callback, config.animated));
        IconConfig cfg4 = createWideSlotParamsB(smallScaled, scaledDiameter, column2Left, row2Top, null);
        dialRef.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(7), cfg4, config.dialogAlpha, callback, config.animated));
        LauncherConfig cfg5 = config;
        int clockSize = cfg5.screenHeight * 19 / 100;
        // Clock style 8, the value getThemeNumber returns for variant 16. It becomes clockFace.
        View clockView = WidgetFactory.createClockWidget(8, clockSize, clockSize, activity, context, cfg5.typeface, cfg5.fontPath, cfg5.animated);
        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clockView.setLayoutParams(clockLp);
        clockView.setBackgroundColor(0);
        clockLp.addRule(13);
        Launcher.widgetState.clockFace = (ClockFace) clockView;
        container.addView(clockView);
        // Dock lefts are 122 and 1080 - 275 = 805. The rows are two cells up and four cells plus
        // an icon up; apps 0 and 3 fill the first row, and 1 and 2 the second.
        int topNeg = -config.cellWidth * 2;
        int leftPad = smallScaled * 80 / 100;
        IconConfig cfg7 = createWideSlotParamsB(smallScaled, scaledDiameter, leftPad, topNeg, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(0), cfg7, config.dialogAlpha, callback, config.animated));
        int rightPad = widthForRing - smallScaled * 180 / 100;
        IconConfig cfg8 = createWideSlotParamsB(smallScaled, scaledDiameter, rightPad, topNeg, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(3), cfg8, config.dialogAlpha, callback, config.animated));
        int topNeg2 = -config.cellWidth * 4 - scaledDiameter;
        IconConfig cfg9 = createWideSlotParamsB(smallScaled, scaledDiameter, leftPad, topNeg2, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(1), cfg9, config.dialogAlpha, callback, config.animated));
        IconConfig cfg10 = createWideSlotParamsB(smallScaled, scaledDiameter, rightPad, topNeg2, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) list.get(2), cfg10, config.dialogAlpha, callback, config.animated));
    }

    // Builds the home page layout for the selected theme variant.
    @Override
    public final RelativeLayout render(RelativeLayout inputLayout) {
        // Variants 0 to 14 hand off to a builder and return its root. Variants 15 and 16, and any
        // other value, build inline below and reach the final return of container. applyConfig
        // must have run, since every branch reads config.
        switch (variant) {
            case 0: return buildStandardPage(inputLayout);
            case 1: return buildCircularPage(inputLayout);
            case 2: return buildPrimaryLayout2(inputLayout);
            case 3: return buildSecondaryLayout(inputLayout);
            case 4: return buildWidgetPanel(inputLayout);
            case 5: return buildToolbarLayout(inputLayout);
            case 6: return buildMainPanel(inputLayout);
            case 7: return buildSimpleLayout(inputLayout);
            case 8: return buildAnimatedLayout(inputLayout);
            case 9: return buildMainLayout(inputLayout);
            case 10: return buildCompactLayout(inputLayout);
            case 11: return buildStyleOneLayout(inputLayout);
            case 12: return buildBottomPanel(inputLayout);
            case 13: return buildStyleThreeLayout(inputLayout);
            case 14: return buildStyleTwoLayout(inputLayout);
            case 15: {
                if (config.animated) {
                    container = UiUtils.createEffectView(config.padding,
                            context, config.screenWidth, config.screenHeight,
                            config.fontPath, config.spacing);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
                    container.setBackgroundColor(Color.TRANSPARENT);
                    if (inputLayout != null) container.addView(inputLayout);
                } else {
                    container = new RelativeLayout(context);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                // Four mirrored corner decorations
                int cornerWidth = config.screenWidth / 4 + config.cellWidth;
                // Corners are a quarter of the width plus a cell by a fifth of the height (290 x
                // 384 with cellWidth 20). rotationX and rotationY flips turn each copy toward its
                // corner.
                int cornerHeight = config.screenHeight / 5;
                String cornerColor = config.fontPath;
                ClockIconView topLeft = new ClockIconView(context, cornerWidth, cornerHeight, cornerColor);
                topLeft.setLayoutParams(new RelativeLayout.LayoutParams(cornerWidth, cornerHeight));
                topLeft.setBackgroundColor(Color.TRANSPARENT);
                // Views are registered with Launcher.widgetState only when config.animated is
                // false. The same flag gates the click listeners and the settings button, so the
                // animated build carries no handlers.
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(topLeft);
                }
                container.addView(topLeft);

                ClockIconView bottomLeft = new ClockIconView(context, cornerWidth, cornerHeight, cornerColor);
                RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
                bottomLeft.setLayoutParams(bottomLeftParams);
                bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLeft.setBackgroundColor(Color.TRANSPARENT);
                bottomLeft.setRotationX(180.0f);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(bottomLeft);
                }
                container.addView(bottomLeft);

                ClockIconView topRight = new ClockIconView(context, cornerWidth, cornerHeight, cornerColor);
                RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
                topRight.setLayoutParams(topRightParams);
                topRight.setRotationY(180.0f);
                topRight.setBackgroundColor(Color.TRANSPARENT);
                topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(topRight);
                }
                container.addView(topRight);

                ClockIconView bottomRight = new ClockIconView(context, cornerWidth, cornerHeight, cornerColor);
                RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
                bottomRight.setLayoutParams(bottomRightParams);
                bottomRight.setRotationY(180.0f);
                bottomRight.setRotationX(180.0f);
                bottomRight.setBackgroundColor(Color.TRANSPARENT);
                bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(bottomRight);
                }
                container.addView(bottomRight);

                // The clock is a 249 square (13 percent of 1920), centred.
                int clockSize = (config.screenHeight * 13) / 100;
                View clockView = WidgetFactory.createClockWidget(7, clockSize, clockSize, activity, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
                clockParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                clockView.setLayoutParams(clockParams);
                clockView.setBackgroundColor(Color.TRANSPARENT);
                // The cast requires WidgetFactory to return a ClockFace for style 7; any other
                // type throws ClassCastException here, before the view is added. Each
                // Launcher.widgetState assignment below carries the same requirement for its own
                // type. These static fields are overwritten on every build, so they point at the
                // page built most recently.
                Launcher.widgetState.clockFace = (ClockFace) clockView;
                container.addView(clockView);

                // Battery, RAM and memory widgets share 270 x 422. The battery sits two cells in
                // on the left at 1190.4 (62 percent), RAM above it at 38.4, and memory
                // right-aligned at 38.4, two cells in.
                int batteryWidth = (config.screenWidth * 25) / 100;
                int batteryHeight = (config.screenHeight * 22) / 100;
                RelativeLayout batteryView = WidgetFactory.createBatteryWidget(7, batteryWidth, batteryHeight, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.setSizeAndBackground(batteryWidth, batteryHeight, batteryView, 0);
                batteryView.setX(config.cellWidth * 2);
                batteryView.setY(((config.screenHeight * 62) / 100.0f));
                Launcher.widgetState.viewListener = (ViewListener) batteryView;
                container.addView(batteryView);

                RelativeLayout ramView = WidgetFactory.createRamWidget(7, batteryWidth, batteryHeight, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.setSizeAndBackground(batteryWidth, batteryHeight, ramView, 0);
                ramView.setX(config.cellWidth * 2);
                ramView.setY(((config.screenHeight * 2) / 100.0f));
                Launcher.widgetState.metricView = (MetricView) ramView;
                container.addView(ramView);

                View memView = WidgetFactory.createMemoryWidget(7, batteryWidth, batteryHeight, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams memParams = new RelativeLayout.LayoutParams(batteryWidth, batteryHeight);
                memParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                memView.setLayoutParams(memParams);
                memView.setBackgroundColor(Color.TRANSPARENT);
                memView.setX(-config.cellWidth * 2);
                memView.setY(((config.screenHeight * 2) / 100.0f));
                Launcher.widgetState.ringGauge = (RingGauge) memView;
                container.addView(memView);

                // The date widget is 540 x 192, centred horizontally, with Y at 20 percent of its
                // own height, 38.4.
                int calWidth = (config.screenWidth * 50) / 100;
                int calHeight = (config.screenHeight * 10) / 100;
                RelativeLayout calView = WidgetFactory.createDateWidget(7, calWidth, calHeight, activity, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams calParams = LayoutUtils.applyLayoutParams(calWidth, calHeight, calView);
                calView.setY(((calHeight * 20) / 100.0f));
                calParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                calView.setBackgroundColor(Color.TRANSPARENT);
                Launcher.widgetState.calendarWidget = (CalendarWidget) calView;
                container.addView(calView);

                // The panel is 702 x 128, right-aligned, 1324.8 down and 54 left. It becomes
                // statusUpdater.
                int weatherWidth = (config.screenWidth * 65) / 100;
                int weatherHeight = config.screenHeight / 15;
                View weatherView = WidgetFactory.createPanelWidget(7, weatherWidth, weatherHeight, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(weatherWidth, weatherHeight);
                weatherView.setLayoutParams(weatherParams);
                weatherParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                weatherView.setBackgroundColor(Color.parseColor("#00FF00FF"));
                weatherView.setY(((config.screenHeight * 69) / 100.0f));
                weatherView.setX(-config.screenWidth * 5 / 100.0f);
                Launcher.widgetState.statusUpdater = (StatusUpdater) weatherView;
                container.addView(weatherView);

                // The label is 360 x 240, centred horizontally 345 down. 0x11 is Gravity.CENTER.
                int labelWidth = config.screenWidth / 3;
                int labelHeight = config.screenHeight / 8;
                int labelY = (config.screenHeight * 18) / 100;
                LabelView welcomeLabel = new LabelView(context, activity, labelWidth, labelHeight, config.fontPath, config.animated);
                RelativeLayout.LayoutParams welcomeParams = new RelativeLayout.LayoutParams(labelWidth, labelHeight);
                welcomeLabel.setLayoutParams(welcomeParams);
                welcomeLabel.setBackgroundColor(Color.TRANSPARENT);
                welcomeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                welcomeLabel.setGravity(0x11);
                welcomeLabel.setX(0.0f);
                welcomeLabel.setY(labelY);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(welcomeLabel);
                }
                container.addView(welcomeLabel);

                // The apps icon box is a 135 square at the bottom centre with 1.5-cell padding.
                // Its ReversedPageClickListener 0 is attached with the dial layer, on the live
                // page only.
                int iconPadding = (config.cellWidth * 3) / 2;
                RelativeLayout gridButton = new RelativeLayout(context);
                int gridSize = config.screenWidth / 8;
                RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(gridSize, gridSize);
                gridButton.setLayoutParams(gridParams);
                gridParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                gridParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ShapeMath.setLayoutYAndColor(-config.screenHeight, 30.0f, gridButton, 0);
                container.addView(gridButton);

                ImageView iconView = new ImageView(context);
                int iconSize = config.screenWidth / 8;
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                PaintUtils.setImageWithRule(iconParams, RelativeLayout.CENTER_IN_PARENT, iconView, iconParams, R.drawable.apps);
                iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                gridButton.addView(iconView);

                int centerLineWidth = config.screenWidth / 2;
                int centerLineHeight = config.cellWidth * 2;
                View centerLine = new PageDotsView(centerLineWidth, centerLineHeight, context);
                RelativeLayout.LayoutParams centerLineParams = new RelativeLayout.LayoutParams(config.screenWidth / 2, config.cellWidth * 2);
                centerLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                centerLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                centerLineParams.setMargins(0, 0, 0, 0);
                // The dots are lifted two cells.
                centerLine.setY(-config.cellWidth * 2);
                centerLine.setLayoutParams(centerLineParams);
                centerLine.setBackgroundColor(Color.parseColor("#00000000"));
                container.addView(centerLine);

                List appList = ThemeState.appList;
                if (appList != null && appList.size() != 0) {
                    // addArcRing reads indices 0 to 9.
                    addArcRing(ThemeState.appList);
                } else {
                    // The mode selects the routine that gets the list, and it must match the
                    // ring builder of this variant: 13 here, 14 in variant 16, 15 in the
                    // default. THREAD_POOL_EXECUTOR lets the load run
                    // alongside other AsyncTasks instead of queuing behind them on the serial
                    // default executor.
                    new LoadTask(this, 13).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                if (!config.animated) {
                    RelativeLayout settingsLayout = new RelativeLayout(context);
                    PaintUtils.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, settingsLayout);
                    container.addView(settingsLayout);
                    int padding = config.screenWidth / 5;
                    int buttonSize = config.screenWidth / 10;
                    int left = config.screenWidth - padding;
                    // Dial layer: 216 by 108 at left 864 and top 40 percent (768), colour # with
                    // no alpha prefix, and 180 as the last argument.
                    int top = (config.screenHeight * 40) / 100;
                    LauncherUtils.addDialView(settingsLayout, context, padding, buttonSize, left, top, "#" + config.fontPath, 180);
                    iconView.setOnClickListener(new ReversedPageClickListener(this, 0));
                }
                break;
            }
            case 16: {
                if (config.animated) {
                    container = UiUtils.createEffectView(config.padding,
                            context, config.screenWidth, config.screenHeight,
                            config.fontPath, config.spacing);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
                    container.setBackgroundColor(Color.TRANSPARENT);
                    if (inputLayout != null) container.addView(inputLayout);
                } else {
                    container = new RelativeLayout(context);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                // Four mirrored corner ornaments
                String ornamentColor = config.fontPath;
                // The ornaments are built for cellWidth + 270 by 384 but laid out in 378 x 491
                // boxes (35 percent of the width and 130 percent of that), so the params set the
                // measured size. The right copies move three cells right and the left copies three
                // cells left.
                int ornamentWidth = config.cellWidth + config.screenWidth / 4;
                int ornamentHeight = config.screenHeight / 5;
                int ornamentBoxWidth = config.screenWidth * 35 / 100;
                int ornamentBoxHeight = ornamentBoxWidth * 130 / 100;
                // All four use constructor kind 9. rotationY mirrors the left pair and rotationX
                // flips the bottom pair.
                OrnamentView topRight = new OrnamentView(context, ornamentWidth, ornamentHeight, ornamentColor, 9);
                RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(ornamentBoxWidth, ornamentBoxHeight);
                topRight.setLayoutParams(topRightParams);
                topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                topRight.setX(config.cellWidth * 3);
                topRight.setBackgroundColor(Color.TRANSPARENT);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(topRight);
                }
                container.addView(topRight);

                OrnamentView topLeft = new OrnamentView(context, ornamentWidth, ornamentHeight, ornamentColor, 9);
                RelativeLayout.LayoutParams topLeftParams = new RelativeLayout.LayoutParams(ornamentBoxWidth, ornamentBoxHeight);
                topLeft.setLayoutParams(topLeftParams);
                topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                topLeft.setRotationY(180.0f);
                topLeft.setX(-config.cellWidth * 3);
                topLeft.setBackgroundColor(Color.TRANSPARENT);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(topLeft);
                }
                container.addView(topLeft);

                OrnamentView bottomLeft = new OrnamentView(context, ornamentWidth, ornamentHeight, ornamentColor, 9);
                RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(ornamentBoxWidth, ornamentBoxHeight);
                bottomLeft.setLayoutParams(bottomLeftParams);
                bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLeft.setRotationY(180.0f);
                bottomLeft.setRotationX(180.0f);
                bottomLeft.setX(-config.cellWidth * 3);
                bottomLeft.setBackgroundColor(Color.TRANSPARENT);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(bottomLeft);
                }
                container.addView(bottomLeft);

                OrnamentView bottomRight = new OrnamentView(context, ornamentWidth, ornamentHeight, ornamentColor, 9);
                RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(ornamentBoxWidth, ornamentBoxHeight);
                bottomRight.setLayoutParams(bottomRightParams);
                bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomRight.setRotationX(180.0f);
                bottomRight.setX(config.cellWidth * 3);
                bottomRight.setBackgroundColor(Color.TRANSPARENT);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(bottomRight);
                }
                container.addView(bottomRight);

                // The date widget is 810 x 153 at the top centre.
                int calWidth = (config.screenWidth * 75) / 100;
                int calHeight = (config.screenHeight * 8) / 100;
                RelativeLayout calView = WidgetFactory.createDateWidget(8, calWidth, calHeight, activity, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.setSizeRuleAndBackground(calWidth, calHeight, calView, RelativeLayout.CENTER_HORIZONTAL, 0);
                Launcher.widgetState.calendarWidget = (CalendarWidget) calView;
                container.addView(calView);

                // The gauges are 307 squares (16 percent). The battery is centred and 480 down;
                // RAM and memory sit four cells in from the left and right at 138.15 (45 percent
                // of 307).
                int gaugeSize = (config.screenHeight * 16) / 100;
                RelativeLayout batteryView = WidgetFactory.createBatteryWidget(8, gaugeSize, gaugeSize, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.setSizeRuleAndBackground(gaugeSize, gaugeSize, batteryView, RelativeLayout.CENTER_IN_PARENT, 0);
                batteryView.setY(((config.screenHeight * 25) / 100.0f));
                Launcher.widgetState.viewListener = (ViewListener) batteryView;
                container.addView(batteryView);

                RelativeLayout ramView = WidgetFactory.createRamWidget(8, gaugeSize, gaugeSize, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.setSizeAndBackground(gaugeSize, gaugeSize, ramView, 0);
                ramView.setX(config.cellWidth * 4);
                float gaugeY = gaugeSize * 45 / 100.0f;
                ramView.setY(gaugeY);
                Launcher.widgetState.metricView = (MetricView) ramView;
                container.addView(ramView);

                View memView = WidgetFactory.createMemoryWidget(8, gaugeSize, gaugeSize, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams memParams = new RelativeLayout.LayoutParams(gaugeSize, gaugeSize);
                memParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                memView.setLayoutParams(memParams);
                memView.setBackgroundColor(Color.TRANSPARENT);
                memView.setX(-config.cellWidth * 4);
                memView.setY(gaugeY);
                Launcher.widgetState.ringGauge = (RingGauge) memView;
                container.addView(memView);

                int labelWidth = config.screenWidth / 3;
                int labelHeight = config.screenHeight / 8;
                int labelY = (config.screenHeight * 20) / 100;
                LabelView welcomeLabel = new LabelView(context, activity, labelWidth, labelHeight, config.fontPath, config.animated);
                RelativeLayout.LayoutParams welcomeParams = new RelativeLayout.LayoutParams(labelWidth, labelHeight);
                welcomeLabel.setLayoutParams(welcomeParams);
                welcomeLabel.setBackgroundColor(Color.TRANSPARENT);
                welcomeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                welcomeLabel.setGravity(0x11);
                welcomeLabel.setX(0.0f);
                welcomeLabel.setY(labelY);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(welcomeLabel);
                }
                container.addView(welcomeLabel);

                // The HexagonIconView apps button is 378 x 115, at the bottom centre and three
                // cells up, with ReversedPageClickListener 1 on the live page.
                int appsButtonWidth = (config.screenWidth * 35) / 100;
                int appsButtonHeight = (config.screenHeight * 6) / 100;
                int appsButtonY = -config.cellWidth * 3;
                Typeface typeface = config.typeface;
                HexagonIconView appsButton = new HexagonIconView(appsButtonWidth, appsButtonHeight, context, typeface, config.fontPath);
                RelativeLayout.LayoutParams appsButtonParams = new RelativeLayout.LayoutParams(appsButtonWidth, appsButtonHeight);
                appsButton.setLayoutParams(appsButtonParams);
                appsButton.setX(0.0f);
                appsButton.setY(appsButtonY);
                appsButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                appsButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                appsButton.setBackgroundColor(Color.TRANSPARENT);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(appsButton);
                }
                container.addView(appsButton);
                if (!config.animated) {
                    appsButton.setOnClickListener(new ReversedPageClickListener(this, 1));
                }

                int centerLineWidth = config.screenWidth / 2;
                int centerLineHeight = config.cellWidth * 2;
                View centerLine = new PageDotsView(centerLineWidth, centerLineHeight, context);
                RelativeLayout.LayoutParams centerLineParams = new RelativeLayout.LayoutParams(config.screenWidth / 2, config.cellWidth * 2);
                centerLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                centerLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                centerLineParams.setMargins(0, 0, 0, 0);
                centerLine.setY((float) 0);
                centerLine.setLayoutParams(centerLineParams);
                String colorTransparent = "#00000000";
                centerLine.setBackgroundColor(Color.parseColor(colorTransparent));
                container.addView(centerLine);

                List appList = ThemeState.appList;
                if (appList != null && appList.size() != 0) {
                    // addRingAndSlots reads indices 0 to 7.
                    addRingAndSlots(ThemeState.appList);
                } else {
                    new LoadTask(this, 14).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                if (!config.animated) {
                    RelativeLayout settingsLayout = new RelativeLayout(context);
                    PaintUtils.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, settingsLayout);
                    container.addView(settingsLayout);
                    int padding = config.screenWidth / 5;
                    int buttonSize = config.screenWidth / 10;
                    int left = config.screenWidth - padding;
                    // The dial layer sits at top 70 percent of the height, 1344.
                    int top = (config.screenHeight * 70) / 100;
                    LauncherUtils.addDialView(settingsLayout, context, padding, buttonSize, left, top, "#" + config.fontPath, 180);
                }
                break;
            }

            // Any variant outside 0 to 16: corner icons, gauges, a panel, a weather widget with a
            // label, a vertically centred clock in the accent colour, dots, and addWheelItems or
            // LoadTask mode 15.
            default: {
                if (config.animated) {
                    container = UiUtils.createEffectView(config.padding,
                            context, config.screenWidth, config.screenHeight,
                            config.fontPath, config.spacing);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
                    container.setBackgroundColor(Color.TRANSPARENT);
                    if (inputLayout != null) container.addView(inputLayout);
                } else {
                    container = new RelativeLayout(context);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                // Four mirrored corner icons
                String cornerColor = config.fontPath;
                // The corner icons are built for 290 x 384 but laid out 226 wide (60 percent of
                // 378) by 491.
                int cornerWidth = config.screenWidth / 4 + config.cellWidth;
                int cornerHeight = config.screenHeight / 5;
                int cornerBoxWidth = config.screenWidth * 35 / 100;
                int cornerBoxHeight = cornerBoxWidth * 130 / 100;
                IconView topRight = new IconView(context, cornerWidth, cornerHeight, cornerColor, 14);
                int cornerBoxNarrow = cornerBoxWidth * 60 / 100;
                RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(cornerBoxNarrow, cornerBoxHeight);
                topRight.setLayoutParams(topRightParams);
                topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                topRight.setRotationY(180.0f);
                topRight.setBackgroundColor(Color.TRANSPARENT);
                container.addView(topRight);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(topRight);
                }

                IconView topLeft = new IconView(context, cornerWidth, cornerHeight, cornerColor, 14);
                RelativeLayout.LayoutParams topLeftParams = new RelativeLayout.LayoutParams(cornerBoxNarrow, cornerBoxHeight);
                topLeft.setLayoutParams(topLeftParams);
                topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                topLeft.setBackgroundColor(Color.TRANSPARENT);
                container.addView(topLeft);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(topLeft);
                }

                IconView bottomLeft = new IconView(context, cornerWidth, cornerHeight, cornerColor, 14);
                RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(cornerBoxNarrow, cornerBoxHeight);
                bottomLeft.setLayoutParams(bottomLeftParams);
                bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLeft.setRotationX(180.0f);
                bottomLeft.setBackgroundColor(Color.TRANSPARENT);
                container.addView(bottomLeft);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(bottomLeft);
                }

                IconView bottomRight = new IconView(context, cornerWidth, cornerHeight, cornerColor, 14);
                RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(cornerBoxNarrow, cornerBoxHeight);
                bottomRight.setLayoutParams(bottomRightParams);
                bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomRight.setRotationX(180.0f);
                bottomRight.setRotationY(180.0f);
                bottomRight.setBackgroundColor(Color.TRANSPARENT);
                container.addView(bottomRight);
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(bottomRight);
                }

                // The gauges are 307 squares. The battery is centred horizontally 288 down; RAM
                // and memory sit two cells in at 480.
                int batteryWidth = (config.screenHeight * 16) / 100;
                RelativeLayout batteryView = WidgetFactory.createBatteryWidget(9, batteryWidth, batteryWidth, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.setSizeRuleAndBackground(batteryWidth, batteryWidth, batteryView, RelativeLayout.CENTER_HORIZONTAL, 0);
                batteryView.setY(((config.screenHeight * 15) / 100.0f));
                container.addView(batteryView);
                Launcher.widgetState.viewListener = (ViewListener) batteryView;

                RelativeLayout ramView = WidgetFactory.createRamWidget(9, batteryWidth, batteryWidth, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.setSizeAndBackground(batteryWidth, batteryWidth, ramView, 0);
                ramView.setX(config.cellWidth * 2);
                ramView.setY(((config.screenHeight * 25) / 100.0f));
                container.addView(ramView);
                Launcher.widgetState.metricView = (MetricView) ramView;

                View memView = WidgetFactory.createMemoryWidget(9, batteryWidth, batteryWidth, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams memParams = new RelativeLayout.LayoutParams(batteryWidth, batteryWidth);
                memParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                memView.setLayoutParams(memParams);
                memView.setBackgroundColor(Color.TRANSPARENT);
                memView.setX(-config.cellWidth * 2);
                memView.setY(((config.screenHeight * 25) / 100.0f));
                container.addView(memView);
                Launcher.widgetState.ringGauge = (RingGauge) memView;

                int weatherSize = config.screenWidth / 3;
                int weatherHeight = config.screenWidth / 4;
                // Panel style 2, as in buildToolbarLayout, at a third by a quarter of the width,
                // bottom-right and lifted 384.
                RelativeLayout weatherView = WidgetFactory.createPanelWidget(2, weatherSize, weatherHeight, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams weatherParams = LayoutUtils.applyLayoutParams(weatherSize, weatherHeight, weatherView);
                weatherView.setY(-config.screenHeight * 20 / 100.0f);
                weatherParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                weatherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                weatherView.setBackgroundColor(Color.TRANSPARENT);
                Launcher.widgetState.statusUpdater = (StatusUpdater) weatherView;
                container.addView(weatherView);

                // The weather widget is 972 x 288, centred horizontally. Its label child is 243 x
                // 121 at (58, 14), 6 and 5 percent of the widget.
                int quoteWidth = (config.screenWidth * 90) / 100;
                int quoteHeight = (config.screenHeight * 15) / 100;
                RelativeLayout quoteView = WidgetFactory.createWeatherWidget(9, context, activity, quoteWidth, quoteHeight, config.fontPath, config.typeface, config.animated, callback);
                PaintUtils.addRuleAndSize(quoteWidth, quoteHeight, quoteView, RelativeLayout.CENTER_HORIZONTAL);
                ShapeMath.setLayoutYAndColor(config.screenHeight, 100.0f, quoteView, 0);
                container.addView(quoteView);
                if (!config.animated) {
                    Launcher.widgetState.addFaceWidget((FaceWidget) quoteView);
                }

                int quoteLabelWidth = quoteWidth / 4;
                int quoteLabelHeight = quoteWidth / 8;
                LabelView quoteLabel = new LabelView(context, activity, quoteLabelWidth, quoteLabelHeight, config.fontPath, config.animated);
                quoteLabel.setLayoutParams(new RelativeLayout.LayoutParams(quoteLabelWidth, quoteLabelHeight));
                quoteLabel.setBackgroundColor(Color.TRANSPARENT);
                quoteLabel.setGravity(0x11);
                quoteLabel.setX((float)((quoteWidth * 6) / 100));
                quoteLabel.setY((float)((quoteHeight * 5) / 100));
                if (!config.animated) {
                    Launcher.widgetState.addLabeled(quoteLabel);
                }
                quoteView.addView(quoteLabel);

                int clockW = config.screenWidth / 3;
                int clockH = config.screenHeight / 5;
                // The clock gets getAccentColor(), the default case of that switch for these
                // variants, in place of config.fontPath. It is 360 x 384, vertically centred and
                // 422.4 down.
                RelativeLayout clockView = WidgetFactory.createClockWidget(9, clockW, clockH, activity, context, config.typeface, getAccentColor(), config.animated);
                LayoutUtils.setSizeRuleAndBackground(clockW, clockH, clockView, RelativeLayout.CENTER_VERTICAL, 0);
                clockView.setX(0.0f);
                clockView.setY(((config.screenHeight * 22) / 100.0f));
                container.addView(clockView);
                Launcher.widgetState.clockFace = (ClockFace) clockView;

                int centerLineWidth = config.screenWidth / 2;
                int centerLineHeight = config.cellWidth * 2;
                View centerLineView = new PageDotsView(centerLineWidth, centerLineHeight, context);
                RelativeLayout.LayoutParams centerLineParams = new RelativeLayout.LayoutParams(config.screenWidth / 2, config.cellWidth * 2);
                centerLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                centerLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                centerLineParams.setMargins(0, 0, 0, 0);
                centerLineView.setY((float) 0);
                centerLineView.setLayoutParams(centerLineParams);
                centerLineView.setBackgroundColor(Color.parseColor("#00000000"));
                container.addView(centerLineView);

                List appList = ThemeState.appList;
                if (appList != null && appList.size() != 0) {
                    // addWheelItems reads indices 0 to 9.
                    addWheelItems(ThemeState.appList);
                } else {
                    new LoadTask(this, 15).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                if (!config.animated) {
                    RelativeLayout settingsLayout = new RelativeLayout(context);
                    PaintUtils.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, settingsLayout);
                    container.addView(settingsLayout);
                    int padding = config.screenWidth / 5;
                    int buttonSize = config.screenWidth / 10;
                    int left = config.screenWidth - padding;
                    int top = (config.screenHeight * 50) / 100;
                    // The dial layer sits at top 50 percent of the height, 960, with the #99 alpha
                    // prefix.
                    LauncherUtils.addDialView(settingsLayout, context, padding, buttonSize, left, top, "#99" + config.fontPath, 180);
                }
            }
        }
        return container;
    }

    public final void addWheelItems(List allApps) {
        // Used by the default variant. commonW is 8 percent of the height (153) for the icons on
        // the panel. dialSize, 30 percent (576), sizes both the star panel and the dotted ring.
        // Reads indices 0 to 9.
        final int s = config.screenHeight;
        final int commonW = (s * 8) / 100;
        final int commonH = (commonW * 100) / 100;
        final int dialSize = (s * 30) / 100;

        // 1. 바깥 패널 (ColorStarView)
        final int corePad = dialSize;
        int padWidth = corePad;
        // The star view is built as a 576 square but laid out 576 x 633 (110 percent), centred.
        int padHeight = (corePad * 110) / 100; // 1.1 ratio
        ColorStarView colorPad = new ColorStarView(context, padWidth, padWidth, config.fontPath);
        RelativeLayout.LayoutParams colorPadParams = new RelativeLayout.LayoutParams(padWidth, padHeight);
        colorPad.setLayoutParams(colorPadParams);
        colorPadParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        colorPad.setBackgroundColor(Color.TRANSPARENT);
        container.addView(colorPad);
        if (!config.animated) Launcher.widgetState.addLabeled(colorPad);

        // 2. 점선 원판 (DotRingView)
        int dialRadius = dialSize;
        boolean animated = config.animated;
        DotRingView ringDial = new DotRingView(context);
        ringDial.text = config.fontPath;
        // lineWidth is 576 / 40 = 14, the centre 288, and the paint stroke 7.0 with a dash of 5
        // on, 3 off.
        if (dialRadius != 0 || dialRadius != 0) {
            int lineWidth = dialRadius / 40;
            ringDial.size = dialRadius;
            int halfSize = ringDial.centerX = ringDial.centerY = dialRadius / 2;
            int arcRadius = dialRadius * 55 / 100;
            int innerRadius = halfSize - lineWidth;
            (ringDial.paint = new Paint(1)).setStyle(Paint.Style.STROKE);
            ringDial.paint.setStrokeWidth(lineWidth / 2.0F);
            ringDial.paint.setPathEffect(new DashPathEffect(new float[]{5.0F, 3.0F}, 1.0F));
        }
        if (!animated) {
            // TouchActionHandler code 2 is used on the live page; createDial uses code 28 for the
            // variant-7 face.
            ringDial.setOnTouchListener(new TouchActionHandler(ringDial, context, dialRadius, dialRadius, context, 2));
        }
        RelativeLayout.LayoutParams ringDialParams = new RelativeLayout.LayoutParams(dialRadius, dialRadius);
        ringDial.setLayoutParams(ringDialParams);
        ringDialParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ringDial.setBackgroundColor(Color.TRANSPARENT);
        colorPad.addView(ringDial);
        if (!config.animated) Launcher.widgetState.addLabeled(ringDial);

        // 3. 설정 아이콘
        ImageView centerIcon = new ImageView(context);
        int iconSize = config.screenWidth / 10;
        RelativeLayout.LayoutParams centerIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        centerIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        centerIcon.setLayoutParams(centerIconParams);
        centerIcon.setImageResource(R.drawable.settings);
        // The centred settings icon (108) is moved 28.8 pixels down, 5 percent of 576.
        float settingsIconY = (dialSize * 5) / 100.0f;
        centerIcon.setY(settingsIconY);
        ringDial.addView(centerIcon);

        // 4. 패널 위 세 아이콘 - 7~9번 인덱스 앱 사용
        int cornerMargin = dialSize / 2 - commonW / 2;

        // 중앙 -> 7번 앱
        IconConfig centerStyle = createLargeSlotParamsD(commonW, commonH, cornerMargin, null, 0);
        // App 7 sits at (212, 0): 288 - 76 centres it at the top of the panel.
        colorPad.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(7), centerStyle, centerStyle.shape, callback, config.animated));

        // 왼쪽 -> 8번 앱
        int swayAmount = (dialSize * 78) / 100;
        // Apps 8 and 9 sit at y 449 (78 percent of 576), at x 0 and 576 - 153 = 423.
        IconConfig leftStyle = createLargeSlotParamsD(commonW, commonH, 0, null, swayAmount);
        colorPad.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(8), leftStyle, leftStyle.shape, callback, config.animated));

        // 오른쪽 -> 9번 앱
        int rightSwayAmount = swayAmount;
        int rightMargin = dialSize - commonW;
        IconConfig rightStyle = createLargeSlotParamsD(commonW, commonH, rightMargin, null, rightSwayAmount);
        colorPad.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(9), rightStyle, rightStyle.shape, callback, config.animated));

        // 하단 아이콘 배치
        final int cellM = (config.screenWidth * 6) / 100;
        // cellM is a 6 percent gap (64 on 1080), and iconW, from ShapeMath, is the bottom icon
        // size.
        final int iconW = ShapeMath.divideRemaining(cellM, 5, config.screenWidth, 5);
        final int iconH = (iconW * 100) / 100;

        // 왼쪽 정렬 그룹
        int[] ruleBottom = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int sideMargin = cellM * 3;
        // Left group: app 0 at x 96 one cell up, app 1 at 192 + iconW three cells up, and apps 4
        // and 5 at 201 and 2 * iconW + 163, both two cells plus an icon up.
        IconConfig styleVL = createLargeSlotParamsD(iconW, iconH, sideMargin / 2, ruleBottom, -config.cellWidth);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(0), styleVL, styleVL.shape, callback, config.animated));
        IconConfig styleVC = createLargeSlotParamsD(iconW, iconH, sideMargin + iconW, ruleBottom, -config.cellWidth * 3);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(1), styleVC, styleVC.shape, callback, config.animated));

        IconConfig styleVM = createLargeSlotParamsD(iconW, iconH, cellM * 315 / 100, ruleBottom, -(config.cellWidth * 2 + iconH));
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(4), styleVM, styleVM.shape, callback, config.animated));
        IconConfig styleVR = createLargeSlotParamsD(iconW, iconH, iconW * 2 + cellM * 255 / 100, ruleBottom, -(config.cellWidth * 2 + iconH));
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(5), styleVR, styleVR.shape, callback, config.animated));

        // 이 자리의 스타일은 계산만 하고 아이콘은 두지 않음
        int bottomCenterRight = cellM * 290 / 100 + iconW;
        int doubleGap = config.cellWidth * 2;
        int doubleIconH = iconH * 2;
        createLargeSlotParamsD(iconW, iconH, bottomCenterRight, ruleBottom, -(doubleGap + doubleIconH));

        // 오른쪽 정렬 그룹
        int[] ruleBottomRight = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT};
        int negativeCellM = -cellM;
        // The right group mirrors it with ALIGN_PARENT_RIGHT and negative x: app 6 at -201, app 2
        // at -96 and app 3 at -192 - iconW.
        IconConfig styleBL = createLargeSlotParamsD(iconW, iconH, negativeCellM * 315 / 100, ruleBottomRight, -(config.cellWidth * 2 + iconH));
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(6), styleBL, styleBL.shape, callback, config.animated));

        // 이 자리의 스타일은 계산만 하고 아이콘은 두지 않음
        createLargeSlotParamsD(iconW, iconH, -bottomCenterRight, ruleBottomRight, -(config.cellWidth * 3 + doubleIconH));

        int negativeSideMargin = negativeCellM * 3;
        IconConfig styleCCL = createLargeSlotParamsD(iconW, iconH, negativeSideMargin / 2, ruleBottomRight, -config.cellWidth);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(2), styleCCL, styleCCL.shape, callback, config.animated));
        IconConfig styleCCR = createLargeSlotParamsD(iconW, iconH, negativeSideMargin - iconW, ruleBottomRight, -config.cellWidth * 3);
        container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(3), styleCCR, styleCCR.shape, callback, config.animated));
    }

    @Override
    public final void onLoad() {}

    @Override
    public final void onBind() {
        // Every variant, default included, returns with the same effect.
        switch (variant) {
            case 0: { return; }
            case 1: { return; }
            case 2: { return; }
            case 3: { return; }
            case 4: { return; }
            case 5: { return; }
            case 6: { return; }
            case 7: { return; }
            case 8: { return; }
            case 9: { return; }
            case 10: { return; }
            case 11: { return; }
            case 12: { return; }
            case 13: { return; }
            case 14: { return; }
            case 15: { return; }
            case 16: { return; }
            default: { return; }
        }
    }

    @Override
    public final void onRefresh() {}

    public final void onFinish() {}

    @Override
    public final void onAttach() {}

    @Override
    public final void onDetach() {}

    public final void onClear() {}

    @Override
    public final String getThemeColor() {
        // Every variant returns getAccentColor().
        switch (variant) {
            case 0: return getAccentColor();
            case 1: return getAccentColor();
            case 2: return getAccentColor();
            case 3: return getAccentColor();
            case 4: return getAccentColor();
            case 5: return getAccentColor();
            case 6: return getAccentColor();
            case 7: return getAccentColor();
            case 8: return getAccentColor();
            case 9: return getAccentColor();
            case 10: return getAccentColor();
            case 11: return getAccentColor();
            case 12: return getAccentColor();
            case 13: return getAccentColor();
            case 14: return getAccentColor();
            case 15: return getAccentColor();
            case 16: return getAccentColor();
            default: return getAccentColor();
        }
    }

    @Override
    public final void onTick() {}

    @Override
    public final void onLayout() {}

    @Override
    public final void onCreate() {}

    /**
     * Like isInteractive, except that variant 9 also returns false.
     */
    public final boolean isScrollable() {
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 9:
            case 11:
            case 12:
            case 14:
            case 16:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void onMeasure() {}

    public final RelativeLayout createDial(Context context, String fontPath, int size) {
        switch (variant) {
            case 7: {
                boolean animated = config.animated;
                ClockFaceView face = new ClockFaceView(context);
                face.colorHex = fontPath;
                if (size != 0 || size != 0) {
                    face.size = size;
                    face.radius = (face.center = size / 2) / 3;
                    face.unit = size / 40;
                    face.paint = new Paint(1);
                    face.textPaint = new TextPaint(1);
                    face.path = new Path();
                    face.arcRect = new RectF();
                }
                if (!animated) {
                    face.setOnTouchListener(new TouchActionHandler(face, context, size, size, context, 28));
                }
                RelativeLayout.LayoutParams faceParams = new RelativeLayout.LayoutParams(size, size);
                face.setLayoutParams(faceParams);
                faceParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                face.setBackgroundColor(Color.TRANSPARENT);
                if (!config.animated) Launcher.widgetState.addLabeled(face);
                return face;
            }
            default: {
                boolean animated = config.animated;
                RingDialView dial = new RingDialView(size, size, context, fontPath, animated);
                RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(size, size);
                dial.setLayoutParams(dialParams);
                dialParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                dial.setBackgroundColor(Color.TRANSPARENT);
                if (!config.animated) Launcher.widgetState.addLabeled(dial);
                return dial;
            }
        }
    }

    public final IconConfig newStyle(int iconW, int iconH, int margin) {
        IconConfig style = new IconConfig();
        style.width = iconW;
        style.height = iconH;
        style.iconPercent = 80;
        style.badgePercent = 100;
        style.folderPercent = 100;
        style.cellWidth = config.cellWidth;
        style.contentPercent = 60;
        style.textSize = config.textSize;
        style.textColor = "FFFFFF";
        style.typeface = config.typeface;
        style.shape = config.dialogAlpha;
        style.themeColor = config.iconPackName;
        style.longClickable = true;
        style.showLabel = false;
        style.clickable = true;

        style.x = margin;
        style.y = 0;
        style.rules = null;
        return style;
    }

    @Override
    public final void onPause() {}

    public final IconConfig newSectorStyle(int iconW, int iconH, int margin, int[] alignRules, int verticalOffset) {
        IconConfig style = new IconConfig();
        style.width = iconW;
        style.height = iconH;
        style.iconPercent = 80;
        style.badgePercent = 100;
        style.folderPercent = 100;
        style.cellWidth = config.cellWidth;
        style.contentPercent = 60;
        style.textSize = config.textSize;
        style.textColor = "FFFFFF";
        style.typeface = config.typeface;
        style.shape = config.dialogAlpha;
        style.themeColor = config.iconPackName;
        style.longClickable = true;
        style.showLabel = false;
        style.clickable = true;

        style.x = margin;
        style.y = verticalOffset;
        style.rules = alignRules;
        return style;
    }

    @Override
    public final void onResume() {}

    public final IconConfig newArcStyle(int iconW, int iconH, int margin, int[] alignRules, int verticalOffset) {
        IconConfig style = new IconConfig();
        style.width = iconW;
        style.height = iconH;
        style.iconPercent = 80;
        style.badgePercent = 100;
        style.folderPercent = 100;
        style.cellWidth = config.cellWidth;
        style.contentPercent = 60;
        style.textSize = config.textSize;
        style.textColor = "FFFFFF";
        style.typeface = config.typeface;
        style.shape = config.dialogAlpha;
        style.themeColor = config.iconPackName;
        style.longClickable = true;
        style.showLabel = false;
        style.clickable = true;

        style.x = margin;
        style.y = verticalOffset;
        style.rules = alignRules;
        return style;
    }

    public final IconConfig newIconStyle(int iconW, int iconH, int margin, int verticalOffset, int[] alignRules) {
        IconConfig style = new IconConfig();
        style.width = iconW;
        style.height = iconH;
        style.iconPercent = 80;
        style.badgePercent = 100;
        style.folderPercent = 100;
        style.cellWidth = config.cellWidth;
        style.contentPercent = 60;
        style.textSize = config.textSize;
        style.textColor = "FFFFFF";
        style.typeface = config.typeface;
        style.shape = config.dialogAlpha;
        style.themeColor = config.iconPackName;
        style.longClickable = true;
        style.showLabel = false;
        style.clickable = true;

        style.x = margin;
        style.y = verticalOffset;
        style.rules = alignRules;
        return style;
    }
}
