/*
 * Builds the home page for one of twelve styles: indices 0 to 10 and a default. render picks a
 * builder by the index fixed at construction, and that builder reads the static LauncherConfig
 * that applyConfig stored for the same index. Each builder makes a root RelativeLayout, places
 * decorations and factory-made clock, date, battery, memory and weather widgets at fractions of
 * the configured screen size, and publishes them in Launcher.widgetState. App icons come from
 * ThemeState.appList: a filled list is laid out at once through a layout method and its matching
 * new...Spec factory, and otherwise a LoadTask is started. The other methods answer per-index
 * questions and close the add-notes dialog on back or home.
 */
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
import app.loader.SpinnerView;
import app.loader.SpinnerView2;
import app.loader.TextCircleView;
import app.paint.PaintUtils;
import app.widgets.spins.BadgeView;
import app.ui.UiUtils;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.weather.FaceWidget;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import app.dial.model.TileTouchListener;
import app.ornament.OrnamentView;
import app.widgets.spins.PatternView;
import app.ring.ArcIconView;
import app.ui.click.ClickDispatcher;
import app.ui.widget.CircleLabelView;
import app.api.Labeled;
import com.lw.hitechthemer.launcher.R;
import android.graphics.drawable.GradientDrawable;
import app.dial.model.StatusUpdater;
import app.icon.DialView;
import app.preview.PatternPreviewView;
import app.spinner2.RotatingLoaderView;
import app.cyvaren.LabelView;
import app.board.BoardView;
import android.view.ViewGroup;
import app.gauge5.MetricView;
import android.graphics.BlurMaskFilter;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import app.clock.WidgetTouchListener;
import app.shape.PathIconView;
import app.shape.CornerPathView;
import ui.dial.DashedDialView;
import ui.dial.GlowRingView;
import app.icon.IconView;
import app.gauge3.LogoView;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;
import app.geometry.AppInfo;
import app.gauge.StyledShapeView;
import app.gauge3.GaugeView;
import app.ring.ProgressRingView;
import app.util.IconConfig;
import app.clockface.ClockFaceView;
import app.core.registry.LocaleComparator;

import java.util.List;
import app.circle.CircleView;

/**
 * Builds launcher page layouts from static page configurations: clock, calendar,
 * battery, memory and icon widgets, decorations and page dots.
 */
public final class LauncherPanel extends BasePage {

    /**
     * Config for index 0, written by applyConfig and read by buildPrimaryPanel, addSmallIcons,
     * newFrameSpec and the back and home handlers. The field is static, so every LauncherPanel
     * shares it and the last applyConfig call for index 0 sets it for all of them.
     */
    public static LauncherConfig pageConfig0;
    /**
     * Config for index 1, read by buildSecondaryPanel, addTitleBar, newSlotSpec and the back and
     * home handlers. It is static and shared like every config field here.
     */
    public static LauncherConfig pageConfig1;
    /**
     * Config for index 9, read by the inline case 9 in render, by layoutCircleMenu and by
     * newHintSpec. The back and home handlers have no case that reads it.
     */
    public static LauncherConfig accentSkin;
    /**
     * Config for index 10, read by the inline case 10 in render, by addMainIcons and by
     * newBadgeSpec.
     */
    public static LauncherConfig badgeSkin;
    /**
     * Config for index 5, read by buildSecondLayout, layoutBottomRow, newPanelSpec and the back
     * and home handlers.
     */
    public static LauncherConfig bottomRowConfig;
    /**
     * Config for index 3, read by buildLandscapeLayout, addBottomIcons, newCoinSpec and the back
     * and home handlers.
     */
    public static LauncherConfig bottomSpec;
    /**
     * Config for index 7, read by buildLayout, layoutSixIcons, newCardSpec and the back and home
     * handlers.
     */
    public static LauncherConfig cardSkin;
    /**
     * Config for index 6, read by buildPanel, layoutNineIcons, newMarkSpec and the back and home
     * handlers.
     */
    public static LauncherConfig dimSkin;
    public static LauncherConfig extraConfig;
    /**
     * Config for index 4, read by buildFirstLayout, layoutTopRows, newBarSpec and the back and
     * home handlers.
     */
    public static LauncherConfig firstConfig;
    /**
     * Config for index 8, read by buildLayout2, layoutTenIconsWithDial, newFirstSpec and the back
     * and home handlers.
     */
    public static LauncherConfig firstPreview;
    /**
     * Config for index 2, read by buildPortraitLayout, addSideGroups, newLabelSpec and the back
     * and home handlers.
     */
    public static LauncherConfig narrowSkin;

    /**
     * Root of the page built most recently. Every builder replaces it. The icon layout methods add
     * their views into whatever it holds when they run, so they must run after the builder for
     * this index has set it. Until render is first called it is null.
     */
    public RelativeLayout rootLayout;
    /**
     * Style selector fixed at construction, and every switch in the class branches on it. Values 0
     * to 10 have their own cases. Anything else, negative numbers included, takes the default
     * branch.
     */
    public final int index;
    public final Context context;
    public final Activity activity;
    /**
     * Passed to the weather widgets and to every icon view. Builders also call its
     * isAnimationEnabled() when they create spinning views, so that setting is read once per build
     * and not followed afterwards.
     */
    public final ThemePrefs listener;

    /**
     * The constructor only stores its arguments and creates no view. Before render is called,
     * applyConfig must have stored the config for this index, because the builders read that
     * static field without a null check.
     */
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
        // With animated false, the root is a plain RelativeLayout as wide as the configured screen
        // and MATCH_PARENT (-1) high, and parentLayout is ignored. With animated true, the root is
        // the effect view sized to the whole configured screen, and a non-null parentLayout
        // becomes its first child, so every view added later draws above it.
        if (!config.animated) {
            RelativeLayout relativeLayout = new RelativeLayout(appContext);
            this.rootLayout = relativeLayout;
            LauncherConfig config2 = pageConfig0;
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(config2.screenWidth, -1));
        } else {
            RelativeLayout iconView = UiUtils.createEffectView(config.padding, appContext, screenWidth, screenHeight, str, config.spacing);
            this.rootLayout = iconView;
            LauncherConfig config3 = pageConfig0;
            iconView.setLayoutParams(new RelativeLayout.LayoutParams(config3.screenWidth, config3.screenHeight));
            this.rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (parentLayout != null) {
                this.rootLayout.addView(parentLayout);
            }
        }
        // Top-left pattern a fifth of the screen in each direction, which is 216x384 on a
        // 1080x1920 screen. It has no layout rule, so RelativeLayout puts it at the parent's
        // top-left corner.
        Context patternView = this.context;
        LauncherConfig config4 = pageConfig0;
        int i2 = config4.screenWidth;
        int i3 = config4.screenHeight;
        String str2 = config4.fontPath;
        RelativeLayout relativeLayout2 = this.rootLayout;
        int i4 = i2 / 5;
        int i5 = i3 / 5;
        PatternView patternView2 = new PatternView(patternView, i4, i5, str2, 0);
        patternView2.setLayoutParams(new RelativeLayout.LayoutParams(i4, i5));
        patternView2.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout2.addView(patternView2);
        // Decorations go to Launcher.widgetState.addLabeled only when animated is false. With
        // animated set they are still drawn but never handed over.
        if (!pageConfig0.animated) {
            Launcher.widgetState.addLabeled(patternView2);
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
        patternView3.setRotationY(180.0f);
        patternView3.setRotationX(180.0f);
        patternView3.setBackgroundColor(Color.TRANSPARENT);
        // Rules 11 and 12 are RelativeLayout.ALIGN_PARENT_RIGHT and ALIGN_PARENT_BOTTOM. They are
        // added after setLayoutParams and still apply, because the view holds this same params
        // object and is laid out only after addView.
        layoutParams.addRule(11);
        layoutParams.addRule(12);
        relativeLayout3.addView(patternView3);
        if (!pageConfig0.animated) {
            Launcher.widgetState.addLabeled(patternView3);
        }
        Context context2 = this.context;
        LauncherConfig config6 = pageConfig0;
        int i10 = config6.screenWidth;
        int i11 = config6.screenHeight;
        String str4 = config6.fontPath;
        int i12 = config6.cellWidth;
        RelativeLayout relativeLayout4 = this.rootLayout;
        // The badge is 12% of the screen height tall and a quarter of the width minus one cell
        // wide. On 1080x1920 with cellWidth 20 that is 250x230, which gives unit 250/35 = 7,
        // stroke 3.5, text size 84, margin 46, offsetY 115, inset 76 and indent 83.
        int i13 = (i11 * 12) / 100;
        Activity activity = this.activity;
        int i14 = (i10 / 4) - i12;
        LauncherConfig config7 = pageConfig0;
        Typeface typeface = config7.typeface;
        boolean isAnimated = config7.animated;
        BadgeView badgeView = new BadgeView(context2);
        badgeView.typeface = typeface;
        // The drawing fields are filled unless both sizes are 0. With a zero size only the
        // typeface is set, and the paints and path stay unset.
        if (!(i14 == 0 && i13 == 0)) {
            badgeView.width = i14;
            badgeView.height = i13;
            badgeView.unit = i14 / 35;
            badgeView.text = str4;
            badgeView.paint = new Paint(1);
            badgeView.textPaint = new TextPaint(1);
            badgeView.path = new Path();
            badgeView.margin = i13 / 5;
            badgeView.offsetY = i13 / 2;
            badgeView.inset = i13 / 3;
            badgeView.indent = i14 / 3;
            badgeView.paint.setStrokeWidth(((float) badgeView.unit) / 2.0f);
            badgeView.paint.setStyle(Paint.Style.STROKE);
            badgeView.textPaint = new TextPaint(1);
            badgeView.textPaint.setTextAlign(Paint.Align.CENTER);
            badgeView.textPaint.setColor(Color.WHITE);
            badgeView.textPaint.setTextSize((float) (badgeView.unit * 12));
            badgeView.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        // The touch handler gets the badge, its size, both contexts, the activity and code 25. It
        // is attached only when animated is false.
        if (!isAnimated) {
            badgeView.setOnTouchListener(new TouchRegionHandler(badgeView, context2, i14, i13, context2, activity, 25));
        }
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i14, i13);
        badgeView.setLayoutParams(layoutParams2);
        // The badge is aligned right and centred vertically by rules 11 and 15, then moved up by
        // 23% of the screen height: -441.6 px on a 1920 px screen.
        layoutParams2.addRule(11);
        layoutParams2.addRule(15);
        badgeView.setX((float) 0);
        badgeView.setY(((-((float) (i11 * 23))) / 100.0f));
        badgeView.setBackgroundColor(Color.TRANSPARENT);
        if (!pageConfig0.animated) {
            Launcher.widgetState.addLabeled(badgeView);
        }
        relativeLayout4.addView(badgeView);
        // The date widget is a square 43% of the screen height (825 px on 1920), centred in the
        // page by rule 13 (CENTER_IN_PARENT). Its first factory argument, 16, is also the number
        // getThemeNumber returns for index 0.
        int i15 = (screenHeight * 43) / 100;
        Context calendarView = this.context;
        RelativeLayout relativeLayout5 = this.rootLayout;
        Activity activity2 = this.activity;
        LauncherConfig config8 = pageConfig0;
        RelativeLayout createCalendarWidget = WidgetFactory.createDateWidget(16, i15, i15, activity2, calendarView, config8.typeface, str, config8.animated);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i15, i15);
        layoutParams3.addRule(13);
        createCalendarWidget.setLayoutParams(layoutParams3);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), str, createCalendarWidget);
        relativeLayout5.addView(createCalendarWidget);
        // This cast fills a single slot in Launcher.widgetState, so building another page replaces
        // it. Unlike the decorations, the slot is set even when animated is true. The cast needs
        // the factory to return a CalendarWidget for this code.
        Launcher.widgetState.calendarWidget = (CalendarWidget) createCalendarWidget;
        // The memory and battery widgets share one size, 40% of the screen height (768 on 1920).
        // The memory widget is aligned right and moved up by half its size, so 384 px of it lie
        // above the top edge. The battery widget is aligned to the bottom and moved down by the
        // same half.
        int i16 = (screenHeight * 40) / 100;
        Context context4 = this.context;
        LauncherConfig config9 = pageConfig0;
        String str5 = config9.fontPath;
        View memoryWidget = WidgetFactory.createMemoryWidget(16, i16, i16, context4, config9.typeface, str5, config9.animated);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i16, i16);
        layoutParams4.addRule(11);
        memoryWidget.setLayoutParams(layoutParams4);
        memoryWidget.setY((((float) i16) / 2.0f) * -1.0f);
        // Color.parseColor reads "#00" plus a six-digit colour as #AARRGGBB. Alpha is 0, so the
        // background is fully transparent whatever the colour is. A colour string of any other
        // length makes parseColor throw IllegalArgumentException.
        memoryWidget.setBackgroundColor(Color.parseColor("#00" + str));
        this.rootLayout.addView(memoryWidget);
        Launcher.widgetState.ringGauge = (RingGauge) memoryWidget;
        View batteryWidget = WidgetFactory.createBatteryWidget(16, i16, i16, this.context, pageConfig0.typeface, str, pageConfig0.animated);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(i16, i16);
        layoutParams5.addRule(12);
        batteryWidget.setLayoutParams(layoutParams5);
        batteryWidget.setY(((float) i16) / 2.0f);
        batteryWidget.setBackgroundColor(Color.parseColor("#00" + str));
        this.rootLayout.addView(batteryWidget);
        Launcher.widgetState.viewListener = (ViewListener) batteryWidget;
        LauncherConfig config10 = pageConfig0;
        // The clock is a square a sixth of the screen height (320 on 1920). It is placed from the
        // top-left at 6% of the width and 4% of the height: x 64.8 and y 76.8 on 1080x1920.
        int i17 = config10.screenHeight / 6;
        Context context6 = this.context;
        RelativeLayout createClockWidget = WidgetFactory.createClockWidget(16, i17, i17, this.activity, context6, config10.typeface, str, config10.animated);
        LayoutUtils.setSizeAndBackground(i17, i17, createClockWidget, 0);
        LauncherConfig config11 = pageConfig0;
        createClockWidget.setX((((float) (config11.screenWidth * 6)) / 100.0f));
        createClockWidget.setY((pageConfig0.screenHeight * 4) / 100.0f);
        this.rootLayout.addView(createClockWidget);
        Launcher.widgetState.clockFace = (ClockFace) createClockWidget;
        LauncherConfig config12 = pageConfig0;
        // The page dots are half the screen wide and two cells high (540x40 on a 1080 px screen
        // with cellWidth 20), centred at the bottom by rules 12 and 14. This builder does not pass
        // them to addLabeled.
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
        // A null list and an empty list are treated alike. LoadTask gets this panel and code 23,
        // and each builder passes a code of its own. THREAD_POOL_EXECUTOR lets the task run
        // alongside other AsyncTasks instead of waiting in the serial default executor.
        if (list == null || list.size() == 0) {
            new LoadTask(this, 23).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            // addSmallIcons reads entries 0 to 5. A non-empty list shorter than six makes List.get
            // throw IndexOutOfBoundsException.
            addSmallIcons(ThemeState.appList);
        }
        // Only when animated is false, a WRAP_CONTENT (-2) holder gets a dial a fifth of the width
        // wide and an eighth high, at y = 65% of the height (1248 on 1920). Its colour string is
        // "#99" followed by the page colour.
        if (!pageConfig0.animated) {
            RelativeLayout relativeLayout6 = new RelativeLayout(appContext);
            PaintUtils.setDefaultParams(-2, -2, relativeLayout6);
            this.rootLayout.addView(relativeLayout6);
            LauncherConfig config14 = pageConfig0;
            LauncherUtils.addDialView(relativeLayout6, this.context, config14.screenWidth / 5, config14.screenWidth / 8, 0, (config14.screenHeight * 65) / 100, "#99" + pageConfig0.fontPath, 0);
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
        // The root is set up the same way as in buildPrimaryPanel, but from pageConfig1.
        if (!config.animated) {
            RelativeLayout relativeLayout = new RelativeLayout(appContext);
            this.rootLayout = relativeLayout;
            LauncherConfig config2 = pageConfig1;
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(config2.screenWidth, -1));
        } else {
            RelativeLayout iconView = UiUtils.createEffectView(config.padding, appContext, screenWidth, screenHeight, str, config.spacing);
            this.rootLayout = iconView;
            LauncherConfig config3 = pageConfig1;
            iconView.setLayoutParams(new RelativeLayout.LayoutParams(config3.screenWidth, config3.screenHeight));
            this.rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (parentLayout != null) {
                this.rootLayout.addView(parentLayout);
            }
        }
        // Three nested circles, all centred. TextCircleView is 35% of the screen height (672 on
        // 1920). SpinnerView inside it is five sixths of that, 672 - 112 = 560. SpinnerView2 sits
        // inside the spinner at the same 560, with its centre given as half that, 280.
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
            Launcher.widgetState.addLabeled(textCircleView);
        }
        int i3 = i2 - (i2 / 6);
        SpinnerView spinnerView = new SpinnerView(this.context, i3, i3, pageConfig1.fontPath);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i3, i3);
        layoutParams2.addRule(13);
        spinnerView.setLayoutParams(layoutParams2);
        spinnerView.setBackgroundColor(Color.TRANSPARENT);
        if (!pageConfig1.animated) {
            Launcher.widgetState.addLabeled(spinnerView);
        }
        textCircleView.addView(spinnerView);
        // SpinnerView2 also receives animated and the isAnimationEnabled() value read at this
        // moment. When animated is false it is both labelled and added as a state listener in
        // Launcher.widgetState.
        SpinnerView2 spinnerView2 = new SpinnerView2(((float) i3) / 2.0f, ((float) i3) / 2.0f, i3, i3, this.context, pageConfig1.fontPath, pageConfig1.animated, listener.isAnimationEnabled());
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i3, i3);
        layoutParams3.addRule(13);
        spinnerView2.setLayoutParams(layoutParams3);
        spinnerView2.setBackgroundColor(Color.TRANSPARENT);
        if (!pageConfig1.animated) {
            Launcher.widgetState.addLabeled(spinnerView2);
            Launcher.widgetState.addStateListener(spinnerView2);
        }
        spinnerView.addView(spinnerView2);
        // The circle is attached to the root only after both spinners have been nested inside it.
        relativeLayout2.addView(textCircleView);
        Context context2 = this.context;
        LauncherConfig config5 = pageConfig1;
        int i4 = config5.screenWidth;
        int i5 = config5.screenHeight;
        String str2 = config5.fontPath;
        RelativeLayout relativeLayout3 = this.rootLayout;
        // The edge bars are an eighteenth of the width wide and 75% of the height tall (60x1440 on
        // 1080x1920). The left bar is centred vertically and aligned left by rules 15 and 9.
        int i6 = i4 / 18;
        int i7 = (i5 * 75) / 100;
        OrnamentView edgeBarView = new OrnamentView(context2, i6, i7, str2, 0);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i6, i7);
        edgeBarView.setLayoutParams(layoutParams4);
        layoutParams4.addRule(15);
        layoutParams4.addRule(9);
        edgeBarView.setBackgroundColor(Color.TRANSPARENT);
        if (!pageConfig1.animated) {
            Launcher.widgetState.addLabeled(edgeBarView);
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
        OrnamentView edgeBarView2 = new OrnamentView(context3, i10, i11, str3, 0);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(i10, i11);
        edgeBarView2.setLayoutParams(layoutParams5);
        layoutParams5.addRule(15);
        layoutParams5.addRule(11);
        edgeBarView2.setRotationY(180.0f);
        edgeBarView2.setBackgroundColor(Color.TRANSPARENT);
        if (!pageConfig1.animated) {
            Launcher.widgetState.addLabeled(edgeBarView2);
        }
        relativeLayout4.addView(edgeBarView2);
        // Weather widget with code 17. It is 30% of the height tall (576) and a third of the width
        // plus three cells wide (360 + 60 = 420 on a 1080 px screen with cellWidth 20). It is
        // aligned right and pulled left by two cells (-40).
        int i12 = (screenHeight * 30) / 100;
        Context faceWidget = this.context;
        RelativeLayout relativeLayout5 = this.rootLayout;
        LauncherConfig config7 = pageConfig1;
        RelativeLayout createIconWidget = WidgetFactory.createWeatherWidget(17, faceWidget, this.activity, (screenWidth / 3) + (cellWidth * 3), i12, str, typeface, config7.animated, listener);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams((screenWidth / 3) + (cellWidth * 3), i12);
        createIconWidget.setLayoutParams(layoutParams6);
        layoutParams6.addRule(11);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), str, createIconWidget);
        createIconWidget.setX(-((float) (cellWidth * 2)));
        // addFaceWidget runs only when animated is false. The battery, date and clock slots below
        // are set in either case.
        if (!pageConfig1.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) createIconWidget);
        }
        relativeLayout5.addView(createIconWidget);
        // The battery is as tall as the weather widget (576) and half that plus a tenth wide, 288
        // + 57 = 345. It has no rule, so it starts at the top-left, moved right by two cells.
        int i13 = i12 / 2;
        View batteryWidget = WidgetFactory.createBatteryWidget(17, i12 / 10 + i13, i12, this.context, pageConfig1.typeface, str, pageConfig1.animated);
        batteryWidget.setLayoutParams(new RelativeLayout.LayoutParams(i12 / 10 + i13, i12));
        batteryWidget.setX((float) (cellWidth * 2));
        batteryWidget.setBackgroundColor(Color.parseColor("#00" + str));
        Launcher.widgetState.viewListener = (ViewListener) batteryWidget;
        this.rootLayout.addView(batteryWidget);
        RelativeLayout relativeLayout6 = this.rootLayout;
        LauncherConfig config8 = pageConfig1;
        // Date widget three quarters of the width plus one cell wide (810 + 20 = 830) and 12% of
        // the height tall (230). It is centred, then moved 33% of the height (633.6 px) below the
        // centre.
        int i14 = (config8.screenWidth * 3) / 4;
        int i15 = config8.cellWidth;
        int i16 = (config8.screenHeight * 12) / 100;
        Activity activity3 = this.activity;
        LauncherConfig config9 = pageConfig1;
        RelativeLayout createCalendarWidget2 = WidgetFactory.createDateWidget(17, i14 + i15, i16, activity3, this.context, config9.typeface, str, config9.animated);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(i14 + i15, i16);
        createCalendarWidget2.setLayoutParams(layoutParams7);
        layoutParams7.addRule(13);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), str, createCalendarWidget2);
        createCalendarWidget2.setY((pageConfig1.screenHeight * 33) / 100.0f);
        Launcher.widgetState.calendarWidget = (CalendarWidget) createCalendarWidget2;
        relativeLayout6.addView(createCalendarWidget2);
        // Second weather widget, with code 16: a square a quarter of the width (270), centred
        // horizontally at the top, moved right by one cell and down by 3% of the height (57.6).
        int i17 = screenWidth / 4;
        RelativeLayout createIconWidget2 = WidgetFactory.createWeatherWidget(16, this.context, this.activity, i17, i17, pageConfig1.fontPath, pageConfig1.typeface, pageConfig1.animated, listener);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(i17, i17);
        createIconWidget2.setLayoutParams(layoutParams8);
        layoutParams8.addRule(14);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), str, createIconWidget2);
        createIconWidget2.setX((float) cellWidth);
        createIconWidget2.setY((pageConfig1.screenHeight * 3) / 100.0f);
        if (!pageConfig1.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) createIconWidget2);
        }
        this.rootLayout.addView(createIconWidget2);
        RelativeLayout relativeLayout8 = this.rootLayout;
        LauncherConfig config10 = pageConfig1;
        // Clock with code 12: 20% of the height wide (384) and a third of that high (128). It is
        // centred and moved 24% of the height (460.8) below the centre.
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
        Launcher.widgetState.clockFace = (ClockFace) createClockWidget;
        relativeLayout8.addView(createClockWidget);
        // Dot lift: i20 - width/20 is 216 - 54 = 162 on a 1080 px screen, and 80% of that moves
        // the dots up by 129.6 px. In this builder the dots are labelled when animated is false.
        int i20 = screenWidth / 5;
        PageDotsView pageDotsView = new PageDotsView(pageConfig1.screenWidth / 2, pageConfig1.cellWidth * 2, this.context);
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(pageConfig1.screenWidth / 2, pageConfig1.cellWidth * 2);
        layoutParams10.addRule(12);
        layoutParams10.addRule(14);
        pageDotsView.setY(((-((float) (i20 - (screenWidth / 20)))) * 80.0f) / 100.0f);
        pageDotsView.setLayoutParams(layoutParams10);
        pageDotsView.setBackgroundColor(Color.parseColor("#00000000"));
        if (!pageConfig1.animated) {
            Launcher.widgetState.addLabeled(pageDotsView);
        }
        this.rootLayout.addView(pageDotsView);
        // Use the cached app list if present, otherwise load it in the background
        List list = ThemeState.appList;
        if (list == null || list.size() == 0) {
            new LoadTask(this, 24).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            // addTitleBar reads entries 0 to 3 and builds its own pane at the bottom.
            addTitleBar(ThemeState.appList);
        }
        // Dial at y = 70% of the height (1344 on 1920). Its colour string is "#" plus the page
        // colour, without the 99 prefix that buildPrimaryPanel uses.
        if (!pageConfig1.animated) {
            RelativeLayout relativeLayout10 = new RelativeLayout(appContext);
            PaintUtils.setDefaultParams(-2, -2, relativeLayout10);
            this.rootLayout.addView(relativeLayout10);
            LauncherConfig config12 = pageConfig1;
            LauncherUtils.addDialView(relativeLayout10, this.context, config12.screenWidth / 5, config12.screenWidth / 8, 0, (config12.screenHeight * 70) / 100, "#" + pageConfig1.fontPath, 0);
        }
        return this.rootLayout;
    }

    /**
     * Builds style 2 from narrowSkin, in this order: weather strips at the bottom, a spinning ring
     * holding a clock in the centre, a battery at the top, two arrow buttons, and the side icon
     * groups. The dial comes last, and only when animated is false.
     */
    private RelativeLayout buildPortraitLayout(RelativeLayout parent) {
        LauncherConfig narrowSkin3 = narrowSkin;
        int screenWidth = narrowSkin3.screenWidth;
        int screenHeight = narrowSkin3.screenHeight;
        String fontPath = narrowSkin3.fontPath;
        // Same root rule as the other builders, with the branches written the other way round.
        // animated true wraps parent in the effect view. false makes a plain MATCH_PARENT-high
        // layout.
        if (narrowSkin3.animated) {
            this.rootLayout = UiUtils.createEffectView(narrowSkin3.padding, this.context, screenWidth, screenHeight, fontPath, narrowSkin3.spacing);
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
        // Full-width weather strip with code 19, 10% of the height tall (192 on 1920), aligned to
        // the bottom by rule 12.
        int timeWidgetHeight = (narrowSkin5.screenHeight * 10) / 100;
        RelativeLayout timeWidget_1 = WidgetFactory.createWeatherWidget(19, this.context, this.activity, screenWidth, timeWidgetHeight, narrowSkin5.fontPath, narrowSkin5.typeface, narrowSkin5.animated, this.listener);
        LayoutUtils.setSizeRuleAndBackground(screenWidth, timeWidgetHeight, timeWidget_1, 12, 0);
        if (!narrowSkin.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) timeWidget_1);
        }
        this.rootLayout.addView(timeWidget_1);
        LauncherConfig narrowSkin6 = narrowSkin;
        // Weather widget with code 18: five eighths of the width (675) by 25% of the height (480).
        // It is centred at the bottom and lifted by the first strip's height, -192, so it sits
        // just above that strip.
        int secondWidgetHeight = (narrowSkin6.screenHeight * 25) / 100;
        RelativeLayout secondWidget = WidgetFactory.createWeatherWidget(18, this.context, this.activity, (screenWidth * 5) / 8, secondWidgetHeight, narrowSkin6.fontPath, narrowSkin6.typeface, narrowSkin6.animated, this.listener);
        RelativeLayout.LayoutParams secondWidgetParams = new RelativeLayout.LayoutParams((screenWidth * 5) / 8, secondWidgetHeight);
        secondWidget.setLayoutParams(secondWidgetParams);
        secondWidgetParams.addRule(14);
        secondWidgetParams.addRule(12);
        secondWidget.setY((float) (-timeWidgetHeight));
        secondWidget.setBackgroundColor(Color.parseColor("#00" + fontPath));
        if (!narrowSkin.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) secondWidget);
        }
        this.rootLayout.addView(secondWidget);
        LauncherConfig narrowSkin7 = narrowSkin;
        // The ring is 35% of the screen height (672 on 1920). The holder below is lifted by 8% of
        // the height. Java integer division truncates toward zero, so -(15360)/100 gives -153.
        int clockWidgetHeight = (screenHeight * 35) / 100;
        int clockWidgetBottomY = (-(narrowSkin7.screenHeight * 8)) / 100;
        boolean spinning = this.listener.isAnimationEnabled();
        Context context2 = this.context;
        boolean animated = narrowSkin.animated;
        float radius = clockWidgetHeight / 2.0f;
        // Ring that slowly rotates around its centre while animation is enabled
        app.ui.widget.SpinnerView spinnerView = new app.ui.widget.SpinnerView(context2);
        // The label starts as "00FF00" and is replaced by the page colour inside the guard. With a
        // zero size it keeps "00FF00", and no paint, bounds or animation is created.
        spinnerView.label = "00FF00";
        if (clockWidgetHeight != 0 || clockWidgetHeight != 0) {
            spinnerView.size = clockWidgetHeight;
            spinnerView.strokeUnit = clockWidgetHeight / 35;
            spinnerView.centerY = spinnerView.centerX = clockWidgetHeight / 2;
            spinnerView.label = fontPath;
            spinnerView.paint = new Paint(1);
            spinnerView.bounds = new RectF();
            spinnerView.spinning = spinning;
            // The rotation pivots on (radius, radius), the centre of the square, and turns
            // linearly from 0 to 360 degrees. A repeat count of -1 is Animation.INFINITE, and each
            // turn takes 30000 ms.
            spinnerView.rotation = new RotateAnimation(0.0f, 360.0f, radius, radius);
            spinnerView.rotation.setInterpolator(new LinearInterpolator());
            spinnerView.rotation.setRepeatCount(-1);
            spinnerView.rotation.setDuration(30000L);
            // The animation starts only if isAnimationEnabled() was true when the page was built.
            // Otherwise clearAnimation removes any animation that is running.
            if (spinnerView.spinning) {
                RotateAnimation rotateAnimation = spinnerView.rotation;
                if (rotateAnimation != null) {
                    spinnerView.startAnimation(rotateAnimation);
                }
            } else {
                spinnerView.clearAnimation();
            }
        }
        if (!animated) {
            // TileTouchListener gets the view, its size, both contexts and code 4. It is attached
            // only when animated is false.
            spinnerView.setOnTouchListener(new TileTouchListener(spinnerView, context2, clockWidgetHeight, context2, 4));
        }
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(clockWidgetHeight, clockWidgetHeight);
        spinnerView.setLayoutParams(spinnerParams);
        spinnerParams.addRule(13);
        spinnerView.setBackgroundColor(0);
        if (!narrowSkin.animated) {
            Launcher.widgetState.addLabeled(spinnerView);
            Launcher.widgetState.addStateListener(spinnerView);
        }
        // This holder is the same size as the ring, centred and lifted by clockWidgetBottomY. The
        // ring is its first child, so the clock added after it draws on top.
        RelativeLayout clockWidgetContainer_1 = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams clockWidgetParams = new RelativeLayout.LayoutParams(clockWidgetHeight, clockWidgetHeight);
        clockWidgetParams.addRule(13);
        clockWidgetContainer_1.setLayoutParams(clockWidgetParams);
        clockWidgetContainer_1.setY((float) clockWidgetBottomY);
        clockWidgetContainer_1.setBackgroundColor(Color.parseColor("#00" + fontPath));
        clockWidgetContainer_1.addView(spinnerView);
        // The clock inside the ring is half the ring wide (336) and a quarter of that high (84),
        // centred and moved left by one and a half cells. With cellWidth 20, -cellWidth * 3 / 2.0f
        // is -60 / 2.0 in float, which is -30, so nothing is rounded.
        int subClockWidth = clockWidgetHeight / 2;
        int subClockHeight = subClockWidth / 4;
        Context context3 = this.context;
        Activity currentActivity = this.activity;
        LauncherConfig narrowSkin8 = narrowSkin;
        RelativeLayout circularClockWidget = WidgetFactory.createClockWidget(18, subClockWidth, subClockHeight, currentActivity, context3, narrowSkin8.typeface, narrowSkin8.fontPath, narrowSkin8.animated);
        LayoutUtils.setSizeRuleAndBackground(subClockWidth, subClockHeight, circularClockWidget, 13, 0);
        circularClockWidget.setX((-narrowSkin.cellWidth * 3) / 2.0f);
        Launcher.widgetState.clockFace = (ClockFace) circularClockWidget;
        clockWidgetContainer_1.addView(circularClockWidget);
        this.rootLayout.addView(clockWidgetContainer_1);
        // Battery with code 18: 30% of the height wide (576) and 70% of that high (403, truncated
        // from 403.2), centred horizontally at the top.
        int batteryWidgetWidth = (screenHeight * 30) / 100;
        Context context4 = this.context;
        int batteryWidgetHeight = (batteryWidgetWidth * 70) / 100;
        LauncherConfig narrowSkin10 = narrowSkin;
        RelativeLayout batteryWidget_1 = WidgetFactory.createBatteryWidget(18, batteryWidgetWidth, batteryWidgetHeight, context4, narrowSkin10.typeface, fontPath, narrowSkin10.animated);
        RelativeLayout.LayoutParams batteryParams_1 = new RelativeLayout.LayoutParams(batteryWidgetWidth, batteryWidgetHeight);
        batteryParams_1.addRule(14);
        batteryWidget_1.setLayoutParams(batteryParams_1);
        batteryWidget_1.setBackgroundColor(LayoutUtils.appendAndParseColor(new StringBuilder("#00"), fontPath));
        Launcher.widgetState.viewListener = (ViewListener) batteryWidget_1;
        this.rootLayout.addView(batteryWidget_1);
        Context context5 = this.context;
        LauncherConfig narrowSkin11 = narrowSkin;
        int screenWidth2 = narrowSkin11.screenWidth;
        int screenHeight2 = narrowSkin11.screenHeight;
        int cellWidth_3 = narrowSkin11.cellWidth;
        // Each arrow button is a square a seventh of the width (154 on 1080). It is pushed outward
        // past the screen edge by a seventeenth of the width (63.5 px) and moved down by a sixth
        // of the height (320 on 1920).
        int arrowButtonSize = screenWidth2 / 7;
        int cellWidth_4 = cellWidth_3 / 4;
        CircleLabelView arrowButtonContainer_1 = new CircleLabelView(arrowButtonSize, arrowButtonSize, cellWidth_4, 0, context5, fontPath);
        RelativeLayout.LayoutParams arrowButtonParams = new RelativeLayout.LayoutParams(arrowButtonSize, arrowButtonSize);
        arrowButtonContainer_1.setLayoutParams(arrowButtonParams);
        arrowButtonContainer_1.setX(((float) (-screenWidth2)) / 17.0f);
        arrowButtonContainer_1.setY(((float) screenHeight2) / 6.0f);
        arrowButtonContainer_1.setBackgroundColor(0);
        if (!narrowSkin.animated) {
            Launcher.widgetState.addLabeled(arrowButtonContainer_1);
        }
        int cellHeight_1 = PaintUtils.scaledPadding(cellWidth_3, 3, 2, cellWidth_4);
        ImageView arrowButton_1 = new ImageView(context5);
        RelativeLayout.LayoutParams arrowImageParams = new RelativeLayout.LayoutParams(arrowButtonSize, arrowButtonSize);
        arrowButton_1.setLayoutParams(arrowImageParams);
        // Both arrows use the same drawable. The right arrow is rotated 180 degrees so that it
        // points the other way.
        arrowButton_1.setImageResource(R.drawable.arrow_back_white);
        arrowButton_1.setPadding((cellHeight_1 * 5) / 4, cellHeight_1, cellWidth_3 / 5, cellHeight_1);
        arrowButtonContainer_1.addView(arrowButton_1);
        if (!narrowSkin.animated) {
            // PagerResetListener gets 1 on the left button and 0 on the right button. It is
            // attached only when animated is false.
            arrowButtonContainer_1.setOnClickListener(new PagerResetListener(this, 1));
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
        rightArrowContainer_1.setX(((float) screenWidth3) / 17.0f);
        rightArrowContainer_1.setY(((float) screenHeight3) / 6.0f);
        rightArrowContainer_1.setBackgroundColor(0);
        if (!narrowSkin.animated) {
            Launcher.widgetState.addLabeled(rightArrowContainer_1);
        }
        int rightArrowHeight = PaintUtils.scaledPadding(cellWidth_5, 3, 2, cellWidth_6);
        ImageView rightArrow_1 = new ImageView(context6);
        RelativeLayout.LayoutParams rightArrowParams = new RelativeLayout.LayoutParams(arrowButtonSize2, arrowButtonSize2);
        rightArrow_1.setLayoutParams(rightArrowParams);
        rightArrow_1.setImageResource(R.drawable.arrow_back_white);
        rightArrow_1.setRotation(180.0f);
        rightArrow_1.setPadding((rightArrowHeight * 5) / 4, rightArrowHeight, cellWidth_5 / 5, rightArrowHeight);
        rightArrowContainer_1.addView(rightArrow_1);
        if (!narrowSkin.animated) {
            rightArrowContainer_1.setOnClickListener(new PagerResetListener(this, 0));
        }
        this.rootLayout.addView(rightArrowContainer_1);
        // Load the app list in the background when it is not cached yet
        if (ThemeState.appList == null || ThemeState.appList.size() == 0) {
            new LoadTask(this, 25).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            // addSideGroups reads entries 0 to 3 and 5 to 8, so the list needs at least nine
            // items.
            addSideGroups(ThemeState.appList);
        }
        // The dial sits at y = 40% of the height (768 on 1920), and its colour string is "#99"
        // plus the page colour.
        if (!narrowSkin.animated) {
            RelativeLayout iconsContainer = new RelativeLayout(this.context);
            PaintUtils.setSize(-2, -2, iconsContainer);
            this.rootLayout.addView(iconsContainer);
            LauncherConfig narrowSkin13 = narrowSkin;
            int settingsIconWidth = narrowSkin13.screenWidth / 5;
            int settingsIconHeight = narrowSkin13.screenWidth / 8;
            int settingsY = (narrowSkin13.screenHeight * 40) / 100;
            LauncherUtils.addDialView(iconsContainer, this.context, settingsIconWidth, settingsIconHeight, 0, settingsY, "#99" + narrowSkin.fontPath, 0);
        }
        return this.rootLayout;
    }

    /**
     * Builds style 3 from bottomSpec. It adds an arc bar along the bottom with a menu button, a
     * top strip that holds the clock and date, weather widgets across the middle, memory and
     * battery widgets, the dots and the app icons. It ends with a right-aligned dial, added only
     * when animated is false.
     */
    private RelativeLayout buildLandscapeLayout(RelativeLayout parent) {
        LauncherConfig bottomSpec4 = bottomSpec;
        int screenWidth = bottomSpec4.screenWidth;
        int screenHeight = bottomSpec4.screenHeight;
        int cellWidth = bottomSpec4.cellWidth;
        String fontPath = bottomSpec4.fontPath;
        if (bottomSpec4.animated) {
            this.rootLayout = UiUtils.createEffectView(bottomSpec4.padding, this.context, screenWidth, screenHeight, fontPath, bottomSpec4.spacing);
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
        // The bottom bar is full width (MATCH_PARENT) and a sixth of the height tall (320 on
        // 1920), aligned to the bottom. "#00FF00FF" has alpha 00, so its background is
        // transparent.
        int bottomBarHeight = bottomSpec.screenHeight / 6;
        ArcIconView bottomBar_1 = new ArcIconView(this.context, bottomSpec.screenWidth, bottomBarHeight, bottomSpec.fontPath);
        RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(-1, bottomBarHeight);
        bottomBarParams.addRule(12);
        bottomBar_1.setLayoutParams(bottomBarParams);
        bottomBar_1.setBackgroundColor(Color.parseColor("#00FF00FF"));
        if (!bottomSpec.animated) {
            Launcher.widgetState.addLabeled(bottomBar_1);
        }
        // The menu holder is a square four fifths of the bar height (256). It is moved down inside
        // the bar by 320 - 128 = 192, three fifths of the bar height. The icon is half the bar
        // height (160), centred in the holder.
        RelativeLayout icon_container = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams iconContainerParams = new RelativeLayout.LayoutParams((4 * bottomBarHeight) / 5, (bottomBarHeight * 4) / 5);
        iconContainerParams.addRule(14);
        icon_container.setLayoutParams(iconContainerParams);
        icon_container.setY(((float) bottomBarHeight) - ((((float) bottomBarHeight) * 2.0f) / 5.0f));
        icon_container.setBackgroundColor(0);
        bottomBar_1.addView(icon_container);
        ImageView icon = new ImageView(this.context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams((bottomBarHeight * 4) / 8, (bottomBarHeight * 4) / 8);
        icon.setLayoutParams(iconParams);
        iconParams.addRule(13);
        icon.setImageResource(R.drawable.menu_dots_button);
        icon_container.addView(icon);
        if (!bottomSpec.animated) {
            // ClickDispatcher gets code 17 and is attached only when animated is false, so with
            // animated set the menu button has no click listener.
            icon_container.setOnClickListener(new ClickDispatcher(this, 17));
        }
        this.rootLayout.addView(bottomBar_1);
        // Top strip a fifth of the height tall (384) and full width. The clock and date are added
        // as its children, so their rules and offsets are relative to this strip.
        int screenInfoHeight = screenHeight / 5;
        OrnamentView screenInfo_1 = new OrnamentView(this.context, fontPath, screenWidth, screenInfoHeight, 2);
        RelativeLayout.LayoutParams screenInfoParams = new RelativeLayout.LayoutParams(screenWidth, screenInfoHeight);
        screenInfo_1.setLayoutParams(screenInfoParams);
        screenInfo_1.setBackgroundColor(0);
        if (!bottomSpec.animated) {
            Launcher.widgetState.addLabeled(screenInfo_1);
        }
        this.rootLayout.addView(screenInfo_1);
        LauncherConfig bottomSpec7 = bottomSpec;
        // Clock with code 11: 30% of the height wide (576) and a quarter of that high (144). It is
        // centred horizontally and moved down by 3% of the height (57.6).
        int screenWidth2 = (bottomSpec7.screenHeight * 30) / 100;
        int screenHeight2 = screenWidth2 / 4;
        Context context2 = this.context;
        RelativeLayout halfScreenWidget = WidgetFactory.createClockWidget(11, screenWidth2, screenHeight2, this.activity, context2, bottomSpec7.typeface, fontPath, bottomSpec7.animated);
        RelativeLayout.LayoutParams screenWidgetParams = LayoutUtils.applyLayoutParams(screenWidth2, screenHeight2, halfScreenWidget);
        halfScreenWidget.setY((screenHeight * 3) / 100.0f);
        screenWidgetParams.addRule(14);
        halfScreenWidget.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.widgetState.clockFace = (ClockFace) halfScreenWidget;
        screenInfo_1.addView(halfScreenWidget);
        // Date strip with code 19: full width and 10% of the height tall (192), placed at the
        // bottom of the top strip by rules 14 and 12.
        int bottombarHeight = (screenHeight * 10) / 100;
        View centerBar_1 = WidgetFactory.createDateWidget(19, screenWidth, bottombarHeight, this.activity, this.context, bottomSpec.typeface, bottomSpec.fontPath, bottomSpec.animated);
        RelativeLayout.LayoutParams centerBarParams = new RelativeLayout.LayoutParams(screenWidth, bottombarHeight);
        centerBar_1.setLayoutParams(centerBarParams);
        centerBarParams.addRule(14);
        centerBarParams.addRule(12);
        centerBar_1.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.widgetState.calendarWidget = (CalendarWidget) centerBar_1;
        screenInfo_1.addView(centerBar_1);
        // Weather widget with code 20: a fifth of the width wide (216) and 35% of the height tall
        // (672), centred vertically. x = width/2 - width/5 = 540 - 216 = 324, and y =
        // -(1920*7)/100 = -134 because integer division truncates.
        int clockWidgetHeight = (screenHeight * 35) / 100;
        Context context3 = this.context;
        int bottomBarWidth = screenWidth / 5;
        int circularClockWidget_x = (screenWidth / 2) - bottomBarWidth;
        int circularClockWidget_y = (-(screenHeight * 7)) / 100;
        Activity currentActivity = this.activity;
        LauncherConfig bottomSpec8 = bottomSpec;
        RelativeLayout circularClockWidget = WidgetFactory.createWeatherWidget(20, context3, currentActivity, bottomBarWidth, clockWidgetHeight, bottomSpec8.fontPath, bottomSpec8.typeface, bottomSpec8.animated, this.listener);
        RelativeLayout.LayoutParams circularClockWidgetParams = new RelativeLayout.LayoutParams(bottomBarWidth, clockWidgetHeight);
        circularClockWidget.setLayoutParams(circularClockWidgetParams);
        circularClockWidgetParams.addRule(15);
        circularClockWidget.setBackgroundColor(Color.parseColor("#00FF00FF"));
        circularClockWidget.setX((float) circularClockWidget_x);
        circularClockWidget.setY((float) circularClockWidget_y);
        if (!bottomSpec.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) circularClockWidget);
        }
        this.rootLayout.addView(circularClockWidget);
        // Weather widget with code 21: a third of the width wide (360), with the same height and
        // y, placed at the left edge.
        RelativeLayout secondWidget = WidgetFactory.createWeatherWidget(21, this.context, this.activity, screenWidth / 3, clockWidgetHeight, bottomSpec.fontPath, bottomSpec.typeface, bottomSpec.animated, this.listener);
        RelativeLayout.LayoutParams secondWidgetParams = new RelativeLayout.LayoutParams(screenWidth / 3, clockWidgetHeight);
        secondWidget.setLayoutParams(secondWidgetParams);
        secondWidgetParams.addRule(15);
        secondWidget.setBackgroundColor(Color.parseColor("#0000ff00"));
        secondWidget.setX(0.0f);
        secondWidget.setY((float) circularClockWidget_y);
        if (!bottomSpec.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) secondWidget);
        }
        this.rootLayout.addView(secondWidget);
        LauncherConfig bottomSpec9 = bottomSpec;
        // Weather widget with code 12: a square 15% of the height (288), centred horizontally. It
        // is moved right by half its size plus two cells (144 + 40 = 184) and down by 25% of the
        // height (480).
        int rotatingLogoWidgetHeight = (bottomSpec9.screenHeight * 15) / 100;
        Context context4 = this.context;
        Activity currentActivity2 = this.activity;
        LauncherConfig bottomSpec10 = bottomSpec;
        RelativeLayout rotatingLogoWidget_1 = WidgetFactory.createWeatherWidget(12, context4, currentActivity2, rotatingLogoWidgetHeight, rotatingLogoWidgetHeight, fontPath, bottomSpec10.typeface, bottomSpec10.animated, this.listener);
        RelativeLayout.LayoutParams rotatingLogoParams = new RelativeLayout.LayoutParams(rotatingLogoWidgetHeight, rotatingLogoWidgetHeight);
        rotatingLogoWidget_1.setLayoutParams(rotatingLogoParams);
        rotatingLogoParams.addRule(14);
        rotatingLogoWidget_1.setBackgroundColor(LayoutUtils.appendAndParseColor(new StringBuilder("#00"), fontPath));
        float f2 = bottomSpec.screenHeight * 15 / 100.0f;
        rotatingLogoWidget_1.setX((f2 / 2.0f) + ((float) (cellWidth * 2)));
        rotatingLogoWidget_1.setY(bottomSpec.screenHeight * 25 / 100.0f);
        if (!bottomSpec.animated) {
            Launcher.widgetState.addFaceWidget((FaceWidget) rotatingLogoWidget_1);
        }
        this.rootLayout.addView(rotatingLogoWidget_1);
        // The memory widget, with code 13, has the same size and the same x (184) as the weather
        // widget above. Its y stays at 0.
        int metricsWidgetSize = (screenHeight * 15) / 100;
        Context context5 = this.context;
        LauncherConfig bottomSpec12 = bottomSpec;
        RelativeLayout metricsWidget_1 = WidgetFactory.createMemoryWidget(13, metricsWidgetSize, metricsWidgetSize, context5, bottomSpec12.typeface, bottomSpec12.fontPath, bottomSpec12.animated);
        PaintUtils.setSizeWithRule(metricsWidgetSize, metricsWidgetSize, metricsWidget_1, 13);
        float actual_x = (metricsWidgetSize / 2.0f) + ((float) (cellWidth * 2));
        metricsWidget_1.setX(actual_x);
        metricsWidget_1.setBackgroundColor(LayoutUtils.appendAndParseColor(new StringBuilder("#00"), fontPath));
        Launcher.widgetState.ringGauge = (RingGauge) metricsWidget_1;
        this.rootLayout.addView(metricsWidget_1);
        LauncherConfig bottomSpec13 = bottomSpec;
        // Battery with code 19: full width and 5% of the height tall (96), centred horizontally
        // and placed 63% of the way down (1209.6).
        int screenInfo2Width = bottomSpec13.screenWidth;
        int screenInfo2Height = (bottomSpec13.screenHeight * 5) / 100;
        RelativeLayout halfScreenWidget2 = WidgetFactory.createBatteryWidget(19, screenInfo2Width, screenInfo2Height, this.context, bottomSpec13.typeface, fontPath, bottomSpec13.animated);
        RelativeLayout.LayoutParams screenWidget2Params = LayoutUtils.applyLayoutParams(screenInfo2Width, screenInfo2Height, halfScreenWidget2);
        halfScreenWidget2.setBackgroundColor(Color.parseColor("#00" + fontPath));
        screenWidget2Params.addRule(14);
        halfScreenWidget2.setX(0.0f);
        halfScreenWidget2.setY(bottomSpec.screenHeight * 63 / 100.0f);
        Launcher.widgetState.viewListener = (ViewListener) halfScreenWidget2;
        this.rootLayout.addView(halfScreenWidget2);
        // The dots are lifted by 10% of the height, which is 192 px on a 1920 px screen.
        PageDotsView dotLoad_1 = new PageDotsView(bottomSpec.screenWidth / 2, bottomSpec.cellWidth * 2, this.context);
        RelativeLayout.LayoutParams dotLoad_1Params = new RelativeLayout.LayoutParams(bottomSpec.screenWidth / 2, bottomSpec.cellWidth * 2);
        dotLoad_1Params.addRule(12);
        dotLoad_1Params.addRule(14);
        dotLoad_1.setY((-screenHeight) * 10 / 100.0f);
        dotLoad_1.setLayoutParams(dotLoad_1Params);
        dotLoad_1.setBackgroundColor(Color.parseColor("#00000000"));
        if (!bottomSpec.animated) {
            Launcher.widgetState.addLabeled(dotLoad_1);
        }
        this.rootLayout.addView(dotLoad_1);
        // Load the app list in the background when it is not cached yet
        if (ThemeState.appList == null || ThemeState.appList.size() == 0) {
            new LoadTask(this, 26).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            // addBottomIcons reads entries 0 to 3 and puts them in a bar of its own.
            addBottomIcons(ThemeState.appList);
        }
        // The dial holder is aligned right by rule 11, and the dial gets rotation argument 180
        // where most builders pass 0. Its y is 37% of the height (710).
        if (!bottomSpec.animated) {
            RelativeLayout iconsContainer = new RelativeLayout(this.context);
            PaintUtils.setSizeWithRule(-2, -2, iconsContainer, 11);
            this.rootLayout.addView(iconsContainer);
            LauncherConfig bottomSpec14 = bottomSpec;
            int settingsIconWidth = bottomSpec14.screenWidth / 5;
            int settingsIconHeight = bottomSpec14.screenWidth / 8;
            int settingsY = (bottomSpec14.screenHeight * 37) / 100;
            LauncherUtils.addDialView(iconsContainer, this.context, settingsIconWidth, settingsIconHeight, 0, settingsY, "#99" + bottomSpec.fontPath, 180);
        }
        return this.rootLayout;
    }

    // Home screen page builders. Each builder creates the root layout from its page
    // config, adds the decorative and widget views, and registers them with the
    // launcher unless the config's animated flag is set.
    public static LauncherConfig thirdPageConfig;
    public static LauncherConfig fourthPageConfig;

    /**
     * Builds style 4 from firstConfig. Each if (true) block only scopes its local names. Every
     * block runs, in source order, and that order is also the drawing order.
     */
    private RelativeLayout buildFirstLayout(RelativeLayout g) {
        if (firstConfig.animated) {
            this.rootLayout = UiUtils.createEffectView(firstConfig.padding, context, firstConfig.screenWidth, firstConfig.screenHeight, firstConfig.fontPath, firstConfig.spacing);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(firstConfig.screenWidth, firstConfig.screenHeight));
            this.rootLayout.setBackgroundColor(0);
            if (g != null) {
                this.rootLayout.addView(g);
            }
        } else {
            this.rootLayout = new RelativeLayout(context);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(firstConfig.screenWidth, -1));
        }
        if (true) {
            // Ornament strips full width and a sixteenth of the width high (67 on 1080). One sits
            // at the top. The other is flipped on X and aligned to the bottom.
            int sz = firstConfig.screenWidth / 16;
            OrnamentView ov = new OrnamentView(context, firstConfig.screenWidth, sz, firstConfig.fontPath, 3);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(firstConfig.screenWidth, sz);
            ov.setLayoutParams(lp);
            ov.setBackgroundColor(0);
            lp.addRule(14);
            if (!firstConfig.animated) {
                Launcher.widgetState.addLabeled(ov);
            }
            this.rootLayout.addView(ov);
            OrnamentView ovb = new OrnamentView(context, firstConfig.screenWidth, sz, firstConfig.fontPath, 3);
            RelativeLayout.LayoutParams lpb = new RelativeLayout.LayoutParams(firstConfig.screenWidth, sz);
            ovb.setLayoutParams(lpb);
            ovb.setRotationX(180.0f);
            ovb.setBackgroundColor(0);
            lpb.addRule(14);
            lpb.addRule(12);
            if (!firstConfig.animated) {
                Launcher.widgetState.addLabeled(ovb);
            }
            this.rootLayout.addView(ovb);
        }
        if (true) {
            // Side previews a tenth of 40% of the height wide (76) and 40% of the height tall
            // (768), centred vertically. One is on the left, and the other is flipped on Y and
            // placed on the right.
            int bs = firstConfig.screenHeight * 40 / 100;
            PatternPreviewView ll2 = new PatternPreviewView(context, bs / 10, bs, firstConfig.fontPath, 0);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bs / 10, bs);
            ll2.setLayoutParams(lp);
            ll2.setBackgroundColor(0);
            lp.addRule(15);
            if (!firstConfig.animated) {
                Launcher.widgetState.addLabeled(ll2);
            }
            this.rootLayout.addView(ll2);
            PatternPreviewView rr = new PatternPreviewView(context, bs / 10, bs, firstConfig.fontPath, 0);
            RelativeLayout.LayoutParams lrr = new RelativeLayout.LayoutParams(bs / 10, bs);
            rr.setLayoutParams(lrr);
            rr.setRotationY(180.0f);
            rr.setBackgroundColor(0);
            lrr.addRule(15);
            lrr.addRule(11);
            if (!firstConfig.animated) {
                Launcher.widgetState.addLabeled(rr);
            }
            this.rootLayout.addView(rr);
        }
        if (true) {
            // A circle with a rotating loader inside, both centred squares 35% of the height
            // (672). The loader gets its centre (336, 336), the animated flag and the current
            // isAnimationEnabled() value.
            int cs = firstConfig.screenHeight * 35 / 100;
            CircleView cv = new CircleView(cs, cs, context, firstConfig.fontPath, firstConfig.animated);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cs, cs);
            lp.addRule(13);
            cv.setLayoutParams(lp);
            if (!firstConfig.animated) {
                Launcher.widgetState.addLabeled(cv);
            }
            cv.setBackgroundColor(0);
            RotatingLoaderView loader = new RotatingLoaderView(cs / 2.0f, cs / 2.0f, cs, cs, context, firstConfig.fontPath, firstConfig.animated, listener.isAnimationEnabled());
            RelativeLayout.LayoutParams lpL = new RelativeLayout.LayoutParams(cs, cs);
            lpL.addRule(13);
            loader.setLayoutParams(lpL);
            loader.setBackgroundColor(0);
            if (!firstConfig.animated) {
                Launcher.widgetState.addLabeled(loader);
                Launcher.widgetState.addStateListener(loader);
            }
            cv.addView(loader);
            this.rootLayout.addView(cv);
        }
        if (true) {
            // Date widget with code 20, written 0x14: seven eighths of the width (1080 - 135 =
            // 945) by 15% of the height (288), centred horizontally.
            int circleWidth = firstConfig.screenWidth - (firstConfig.screenWidth / 8);
            RelativeLayout calendarWidget = WidgetFactory.createDateWidget(0x14, circleWidth, firstConfig.screenHeight * 15 / 100, activity, context, firstConfig.typeface, firstConfig.fontPath, firstConfig.animated);
            PaintUtils.setSizeAndRule(circleWidth, firstConfig.screenHeight * 15 / 100, calendarWidget, RelativeLayout.CENTER_HORIZONTAL);
            ShapeMath.setLayoutYAndColor(firstConfig.screenHeight, 10.0f, calendarWidget, 0);
            Launcher.widgetState.calendarWidget = (CalendarWidget) calendarWidget;
            this.rootLayout.addView(calendarWidget);
        }
        if (true) {
            // Clock with code 20: half the width minus two cells wide (540 - 40 = 500) and 15% of
            // the width high (162). The height comes from screenWidth, not screenHeight.
            int clockW = firstConfig.screenWidth / 2 - (firstConfig.cellWidth * 2);
            RelativeLayout clockWidget = WidgetFactory.createClockWidget(20, clockW, firstConfig.screenWidth * 15 / 100, activity, context, firstConfig.typeface, firstConfig.fontPath, firstConfig.animated);
            PaintUtils.setSizeAndRule(clockW, firstConfig.screenWidth * 15 / 100, clockWidget, RelativeLayout.CENTER_HORIZONTAL);
            ShapeMath.setLayoutYAndColor(firstConfig.screenHeight * 2, 100.0f, clockWidget, 0);
            Launcher.widgetState.clockFace = (ClockFace) clockWidget;
            this.rootLayout.addView(clockWidget);
        }
        if (true) {
            // Battery with code 20: 30% of the height wide (576) and half that high (288). It is
            // centred, then moved down by 30% of the height (576) and right by one cell.
            RelativeLayout containerBattery = WidgetFactory.createBatteryWidget(0x14, firstConfig.screenHeight * 30 / 100, (firstConfig.screenHeight * 30 / 100) / 2, context, firstConfig.typeface, firstConfig.fontPath, firstConfig.animated);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(firstConfig.screenHeight * 30 / 100, (firstConfig.screenHeight * 30 / 100) / 2);
            containerBattery.setLayoutParams(lp);
            containerBattery.setBackgroundColor(0);
            lp.addRule(13);
            containerBattery.setY(firstConfig.screenHeight * 30 / 100.0f);
            containerBattery.setX((float) firstConfig.cellWidth);
            Launcher.widgetState.viewListener = (ViewListener) containerBattery;
            this.rootLayout.addView(containerBattery);
        }
        if (true) {
            // Apps button: a holder a square an eighth of the width (135), centred at the bottom.
            // The icon fills it, with padding of one and a half cells (30) on every side.
            int gx15 = firstConfig.cellWidth * 3 / 2;
            RelativeLayout rx2 = new RelativeLayout(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(firstConfig.screenWidth / 8, firstConfig.screenWidth / 8);
            rx2.setLayoutParams(lp);
            lp.addRule(12);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ShapeMath.setLayoutYAndColor(-firstConfig.screenHeight, 30.0f, rx2, 0);
            this.rootLayout.addView(rx2);
            ImageView ix2 = new ImageView(context);
            RelativeLayout.LayoutParams lpix2 = new RelativeLayout.LayoutParams(firstConfig.screenWidth / 8, firstConfig.screenWidth / 8);
            PaintUtils.setImageWithRule(lpix2, RelativeLayout.CENTER_IN_PARENT, ix2, lpix2, R.drawable.apps);
            ix2.setPadding(gx15, gx15, gx15, gx15);
            rx2.addView(ix2);
            PageDotsView pdv = new PageDotsView(firstConfig.screenWidth / 2, firstConfig.cellWidth * 2, context);
            RelativeLayout.LayoutParams lpi = new RelativeLayout.LayoutParams(firstConfig.screenWidth / 2, firstConfig.cellWidth * 2);
            lpi.addRule(12);
            lpi.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lpi.setMargins(0, 0, 0, 0);
            // The dots are lifted by two cells, 40 px with cellWidth 20.
            pdv.setY((float) ((-firstConfig.cellWidth) * 2));
            pdv.setLayoutParams(lpi);
            pdv.setBackgroundColor(Color.parseColor("#00000000"));
            if (!firstConfig.animated) {
                Launcher.widgetState.addLabeled(pdv);
            }
            this.rootLayout.addView(pdv);
            // Use the cached app list when there is one, otherwise load it in the background.
            if (ThemeState.appList == null || ThemeState.appList.size() == 0) {
                new LoadTask(this, 27)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                // layoutTopRows reads entries 0 to 7.
                layoutTopRows(ThemeState.appList);
            }
            // The dial is a sixth by a tenth of the width (180x108), placed 73% down (1401 on
            // 1920), with colour "#" plus the page colour. The apps icon gets ClickDispatcher code
            // 18. Both happen only when animated is false.
            if (!firstConfig.animated) {
                RelativeLayout ro2 = new RelativeLayout(context);
                PaintUtils.setLayoutSize(-2, -2, ro2);
                this.rootLayout.addView(ro2);
                int filterW = firstConfig.screenWidth / 6;
                LauncherUtils.addDialView(ro2, context, filterW, firstConfig.screenWidth / 10, 0, firstConfig.screenHeight * 73 / 100, "#" + firstConfig.fontPath, 0);
                ix2.setOnClickListener(new ClickDispatcher(this, 18));
            }
        }
        return this.rootLayout;
    }

    /**
     * Builds style 5 from bottomRowConfig: a battery, a centred dial with a spinner inside, four
     * corner ornaments, a date widget, a board with a label, a panel widget, the apps button,
     * dots, bottom-row icons and a dial.
     */
    private RelativeLayout buildSecondLayout(RelativeLayout g) {
        if (bottomRowConfig.animated) {
            this.rootLayout = UiUtils.createEffectView(bottomRowConfig.padding, context, bottomRowConfig.screenWidth, bottomRowConfig.screenHeight, bottomRowConfig.fontPath, bottomRowConfig.spacing);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(bottomRowConfig.screenWidth, bottomRowConfig.screenHeight));
            this.rootLayout.setBackgroundColor(0);
            if (g != null) {
                this.rootLayout.addView(g);
            }
        } else {
            this.rootLayout = new RelativeLayout(context);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(bottomRowConfig.screenWidth, -1));
        }
        if (true) {
            // Battery with code 21. Its width is (width - width/6 - one cell) / 2 = (1080 - 180 -
            // 20) / 2 = 440 and its height 17% of the height (326). It sits at the top-left, moved
            // down 3% (57.6) and right four cells (80).
            int bbw = (bottomRowConfig.screenWidth - (bottomRowConfig.screenWidth / 6) - bottomRowConfig.cellWidth) / 2;
            int bbh = bottomRowConfig.screenHeight * 17 / 100;
            RelativeLayout rx3 = WidgetFactory.createBatteryWidget(0x15, bbw, bbh, context, bottomRowConfig.typeface, bottomRowConfig.fontPath, bottomRowConfig.animated);
            LayoutUtils.setSizeAndBackground(bbw, bbh, rx3, 0);
            rx3.setY(bottomRowConfig.screenHeight * 3 / 100.0f);
            rx3.setX((float) (bottomRowConfig.cellWidth * 4));
            Launcher.widgetState.viewListener = (ViewListener) rx3;
            this.rootLayout.addView(rx3);
        }
        if (true) {
            // The dial is a square 37% of the height (710), centred. The dial and the spinner each
            // get a transparent oval GradientDrawable as background, which replaces the
            // transparent colour set just before.
            int dds = bottomRowConfig.screenHeight * 37 / 100;
            DialView dd = new DialView(dds, dds, 1, context, bottomRowConfig.fontPath, bottomRowConfig.animated);
            RelativeLayout.LayoutParams lpdd = new RelativeLayout.LayoutParams(dds, dds);
            dd.setLayoutParams(lpdd);
            lpdd.addRule(13);
            dd.setBackgroundColor(0);
            if (!bottomRowConfig.animated) {
                Launcher.widgetState.addLabeled(dd);
            }
            this.rootLayout.addView(dd);
            GradientDrawable rg = new GradientDrawable();
            rg.setShape(GradientDrawable.OVAL);
            rg.setColor(0);
            dd.setBackground(rg);
            app.icon.SpinnerView sv = new app.icon.SpinnerView(dds / 2.0f, dds / 2.0f, dds, dds, context, bottomRowConfig.fontPath, bottomRowConfig.animated, listener.isAnimationEnabled());
            // The spinner fills the dial, with MATCH_PARENT (-1) in both directions. Its centre is
            // passed as half of the dial size.
            sv.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            if (!bottomRowConfig.animated) {
                Launcher.widgetState.addLabeled(sv);
                Launcher.widgetState.addStateListener(sv);
            }
            dd.addView(sv);
            GradientDrawable rgb = new GradientDrawable();
            rgb.setShape(GradientDrawable.OVAL);
            rgb.setColor(0);
            sv.setBackground(rgb);
        }
        if (true) {
            // Four corner ornaments, each a square a third of the width (360). Top-right is
            // unflipped, top-left is flipped on Y, bottom-right on X and bottom-left on both, so
            // each mirrors its neighbours.
            int pp = bottomRowConfig.screenWidth / 3;
            OrnamentView p1 = new OrnamentView(context, pp, pp, bottomRowConfig.fontPath, 4);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(pp, pp);
            p1.setLayoutParams(lp1);
            p1.setBackgroundColor(0);
            lp1.addRule(11);
            if (!bottomRowConfig.animated) {
                Launcher.widgetState.addLabeled(p1);
            }
            this.rootLayout.addView(p1);
            OrnamentView p2 = new OrnamentView(context, pp, pp, bottomRowConfig.fontPath, 4);
            p2.setLayoutParams(new RelativeLayout.LayoutParams(pp, pp));
            p2.setRotationY(180.0f);
            p2.setBackgroundColor(0);
            if (!bottomRowConfig.animated) {
                Launcher.widgetState.addLabeled(p2);
            }
            this.rootLayout.addView(p2);
            OrnamentView p3 = new OrnamentView(context, pp, pp, bottomRowConfig.fontPath, 4);
            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(pp, pp);
            p3.setLayoutParams(lp3);
            p3.setRotationX(180.0f);
            p3.setBackgroundColor(0);
            lp3.addRule(11);
            lp3.addRule(12);
            if (!bottomRowConfig.animated) {
                Launcher.widgetState.addLabeled(p3);
            }
            this.rootLayout.addView(p3);
            OrnamentView p4 = new OrnamentView(context, pp, pp, bottomRowConfig.fontPath, 4);
            RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(pp, pp);
            p4.setLayoutParams(lp4);
            p4.setRotationX(180.0f);
            p4.setRotationY(180.0f);
            p4.setBackgroundColor(0);
            lp4.addRule(12);
            if (!bottomRowConfig.animated) {
                Launcher.widgetState.addLabeled(p4);
            }
            this.rootLayout.addView(p4);
        }
        if (true) {
            // Date widget with code 21: half the width (540) by a seventh of the height (274). It
            // is aligned right, moved left four cells (-80) and moved down a thirteenth of the
            // height (147.7).
            RelativeLayout wv3 = WidgetFactory.createDateWidget(0x15, bottomRowConfig.screenWidth / 2, bottomRowConfig.screenHeight / 7, activity, context, bottomRowConfig.typeface, bottomRowConfig.fontPath, bottomRowConfig.animated);
            RelativeLayout.LayoutParams lpw = new RelativeLayout.LayoutParams(bottomRowConfig.screenWidth / 2, bottomRowConfig.screenHeight / 7);
            wv3.setLayoutParams(lpw);
            lpw.addRule(11);
            wv3.setBackgroundColor(0);
            wv3.setX((float) ((-bottomRowConfig.cellWidth) * 4));
            wv3.setY(bottomRowConfig.screenHeight / 13.0f);
            Launcher.widgetState.calendarWidget = (CalendarWidget) wv3;
            this.rootLayout.addView(wv3);
        }
        if (true) {
            // Board sizes: bH = 54% of the height (1036). bS = two cells plus a third of bH (40 +
            // 345 = 385) gives the width, and bxh = a quarter of bH (259) the height. The board
            // sits bottom-right, moved left four cells and up 13% (-249).
            int bH = bottomRowConfig.screenHeight * 54 / 100;
            int bTopY = -bottomRowConfig.screenHeight * 13 / 100;
            int bS = bottomRowConfig.cellWidth * 2 + (bH / 3);
            int bxh = bH / 4;
            RelativeLayout containerBoard = new RelativeLayout(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bS, bxh);
            containerBoard.setLayoutParams(lp);
            lp.addRule(11);
            lp.addRule(12);
            containerBoard.setX((float) ((-bottomRowConfig.cellWidth) * 4));
            containerBoard.setY((float) bTopY);
            containerBoard.setBackgroundColor(-12303292);
            BoardView pb = new BoardView(context, bS, bxh, bottomRowConfig.fontPath, 5);
            RelativeLayout.LayoutParams lpp = new RelativeLayout.LayoutParams(bS, bxh);
            lpp.addRule(13);
            pb.setLayoutParams(lpp);
            pb.setBackgroundColor(Color.parseColor("#00FF00FF"));
            if (!bottomRowConfig.animated) {
                Launcher.widgetState.addLabeled(pb);
            }
            containerBoard.addView(pb);
            LauncherUtils.setRoundedGroupBackground(containerBoard, "00000000", bottomRowConfig.fontPath, bottomRowConfig.cellWidth / 8, 0);
            // The label is one cell narrower than the board (365) and bS high (385), which is
            // taller than the 259 px board. It is centred vertically in the board, then moved down
            // by bS/8 (48.1) and right by one and a half cells (30).
            LabelView bv = new LabelView(context, activity, bS - bottomRowConfig.cellWidth, bS, bottomRowConfig.fontPath, bottomRowConfig.animated);
            RelativeLayout.LayoutParams lbgl = new RelativeLayout.LayoutParams(bS - bottomRowConfig.cellWidth, bS);
            lbgl.addRule(RelativeLayout.CENTER_VERTICAL);
            bv.setLayoutParams(lbgl);
            bv.setY(bS / 8.0f);
            bv.setX(bottomRowConfig.cellWidth * 3 / 2.0f);
            bv.setBackgroundColor(0);
            if (!bottomRowConfig.animated) {
                Launcher.widgetState.addLabeled(bv);
            }
            pb.addView(bv);
            this.rootLayout.addView(containerBoard);
        }
        if (true) {
            // Panel widget with code 21: 40% of the width (432) by an eighth of the height (240).
            // It is aligned to the bottom, lifted 13% (-249), moved right four cells (80) and
            // stored in the statusUpdater slot.
            int wdx = bottomRowConfig.screenWidth * 40 / 100;
            RelativeLayout cld = WidgetFactory.createPanelWidget(21, wdx, bottomRowConfig.screenHeight / 8, context, bottomRowConfig.typeface, bottomRowConfig.fontPath, bottomRowConfig.animated);
            LayoutUtils.setSizeRuleAndBackground(wdx, bottomRowConfig.screenHeight / 8, cld, 12, 0);
            cld.setY((float) (-(bottomRowConfig.screenHeight * 13) / 100));
            cld.setX((float) (bottomRowConfig.cellWidth * 4));
            Launcher.widgetState.statusUpdater = (StatusUpdater) cld;
            this.rootLayout.addView(cld);
        }
        if (true) {
            // Apps button and dots are built as in buildFirstLayout. The icon gets ClickDispatcher
            // code 19 only when animated is false.
            int gx16 = bottomRowConfig.cellWidth * 3 / 2;
            RelativeLayout rx4 = new RelativeLayout(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bottomRowConfig.screenWidth / 8, bottomRowConfig.screenWidth / 8);
            rx4.setLayoutParams(lp);
            lp.addRule(12);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ShapeMath.setLayoutYAndColor(-bottomRowConfig.screenHeight, 30.0f, rx4, 0);
            this.rootLayout.addView(rx4);
            ImageView ix4 = new ImageView(context);
            RelativeLayout.LayoutParams lpix4 = new RelativeLayout.LayoutParams(bottomRowConfig.screenWidth / 8, bottomRowConfig.screenWidth / 8);
            PaintUtils.setImageWithRule(lpix4, RelativeLayout.CENTER_IN_PARENT, ix4, lpix4, R.drawable.apps);
            ix4.setPadding(gx16, gx16, gx16, gx16);
            rx4.addView(ix4);
            PageDotsView pdb = new PageDotsView(bottomRowConfig.screenWidth / 2, bottomRowConfig.cellWidth * 2, context);
            RelativeLayout.LayoutParams lpib = new RelativeLayout.LayoutParams(bottomRowConfig.screenWidth / 2, bottomRowConfig.cellWidth * 2);
            lpib.addRule(12);
            lpib.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lpib.setMargins(0, 0, 0, 0);
            pdb.setY((float) ((-bottomRowConfig.cellWidth) * 2));
            pdb.setLayoutParams(lpib);
            pdb.setBackgroundColor(Color.parseColor("#00000000"));
            if (!bottomRowConfig.animated) {
                Launcher.widgetState.addLabeled(pdb);
            }
            this.rootLayout.addView(pdb);
            // Use the cached app list when there is one, otherwise load it in the background.
            if (ThemeState.appList == null || ThemeState.appList.size() == 0) {
                new LoadTask(this, 28)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                // layoutBottomRow reads entries 0 to 3.
                layoutBottomRow(ThemeState.appList);
            }
            // The dial sits 30% of the way down (576), with colour "#99" plus the page colour.
            if (!bottomRowConfig.animated) {
                RelativeLayout ro4 = new RelativeLayout(context);
                PaintUtils.setLayoutSize(-2, -2, ro4);
                this.rootLayout.addView(ro4);
                int fwb = bottomRowConfig.screenWidth / 6;
                LauncherUtils.addDialView(ro4, context, fwb, bottomRowConfig.screenWidth / 10, 0, bottomRowConfig.screenHeight * 30 / 100, "#99" + bottomRowConfig.fontPath, 0);
                ix4.setOnClickListener(new ClickDispatcher(this, 19));
            }
        }
        return this.rootLayout;
    }

    /*
     * Home page that builds its widget layout from the static dimSkin config and publishes widget
     * references into Launcher.widgetState, so building again replaces those references.
     */
    /**
     * Builds the panel's root layout and all of its widgets.
     * For animated themes {@code parent} is wrapped inside the root layout.
     *
     * @return the root {@link RelativeLayout}
     */
    private RelativeLayout buildPanel(RelativeLayout parent) {

        LauncherConfig d = dimSkin;

        if (d.animated) {
            rootLayout = UiUtils.createEffectView(
                    d.padding, context,
                    d.screenWidth, d.screenHeight,
                    d.fontPath, d.spacing);

            RelativeLayout.LayoutParams p =
                    new RelativeLayout.LayoutParams(dimSkin.screenWidth, dimSkin.screenHeight);
            rootLayout.setLayoutParams(p);
            rootLayout.setBackgroundColor(0);

            if (parent != null) rootLayout.addView(parent);

        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(
                    new RelativeLayout.LayoutParams(dimSkin.screenWidth, -1));
        }

        // The battery and RAM widgets, both with code 22, share a square 25% of the height (480 on
        // 1920). The battery is aligned right by rule 11 and rotated 270 degrees about its centre.
        int widgetSize = (dimSkin.screenHeight * 25) / 100;
        RelativeLayout batteryWidget = WidgetFactory.createBatteryWidget(
                22, widgetSize, widgetSize,
                context,
                dimSkin.typeface,
                dimSkin.fontPath,
                dimSkin.animated);
        LayoutUtils.setSizeRuleAndBackground(widgetSize, widgetSize, batteryWidget, 11, 0);
        batteryWidget.setRotation(270.0f);
        Launcher.widgetState.viewListener = (ViewListener) batteryWidget;
        rootLayout.addView(batteryWidget);

        /* ---- Side patterns --------------------------------------------- */
        app.loader.PatternView patternLeft = new app.loader.PatternView(
                context,
                dimSkin.screenWidth / 17,
                (dimSkin.screenHeight / 2) * 75 / 100,
                dimSkin.fontPath, 1);
        // The side patterns are a seventeenth of the width wide (63) and 75% of half the height
        // tall. The order of integer steps gives (1920/2)*75/100 = 720.
        RelativeLayout.LayoutParams lpLeft = new RelativeLayout.LayoutParams(
                dimSkin.screenWidth / 17,
                (dimSkin.screenHeight / 2) * 75 / 100);
        patternLeft.setLayoutParams(lpLeft);
        lpLeft.addRule(RelativeLayout.CENTER_VERTICAL);
        lpLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        patternLeft.setBackgroundColor(0);
        if (!dimSkin.animated) Launcher.widgetState.addLabeled(patternLeft);
        rootLayout.addView(patternLeft);

        app.loader.PatternView patternRight = new app.loader.PatternView(
                context,
                dimSkin.screenWidth / 17,
                (dimSkin.screenHeight / 2) * 75 / 100,
                dimSkin.fontPath, 1);
        RelativeLayout.LayoutParams lpRight = new RelativeLayout.LayoutParams(
                dimSkin.screenWidth / 17,
                (dimSkin.screenHeight / 2) * 75 / 100);
        patternRight.setLayoutParams(lpRight);
        lpRight.addRule(RelativeLayout.CENTER_VERTICAL);
        lpRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        patternRight.setRotationY(180.0f);
        patternRight.setBackgroundColor(0);
        if (!dimSkin.animated) Launcher.widgetState.addLabeled(patternRight);
        rootLayout.addView(patternRight);

        /* ---- Horizontal divider patterns --------------------------------------------- */
        app.loader.PatternView divTop = new app.loader.PatternView(
                context, dimSkin.screenWidth,
                dimSkin.screenWidth / 30,
                dimSkin.fontPath, 2);
        // Divider strips full width and a thirtieth of the width high (36 on 1080). The lower
        // strip is flipped on X.
        RelativeLayout.LayoutParams ldTop = new RelativeLayout.LayoutParams(
                dimSkin.screenWidth, dimSkin.screenWidth / 30);
        divTop.setLayoutParams(ldTop);
        ldTop.addRule(RelativeLayout.CENTER_HORIZONTAL);
        divTop.setBackgroundColor(0);
        if (!dimSkin.animated) Launcher.widgetState.addLabeled(divTop);
        rootLayout.addView(divTop);

        app.loader.PatternView divBottom = new app.loader.PatternView(
                context, dimSkin.screenWidth,
                dimSkin.screenWidth / 30,
                dimSkin.fontPath, 2);
        RelativeLayout.LayoutParams ldBottom = new RelativeLayout.LayoutParams(
                dimSkin.screenWidth, dimSkin.screenWidth / 30);
        divBottom.setLayoutParams(ldBottom);
        ldBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ldBottom.addRule(RelativeLayout.CENTER_HORIZONTAL);
        divBottom.setRotationX(180.0f);
        divBottom.setBackgroundColor(0);
        if (!dimSkin.animated) Launcher.widgetState.addLabeled(divBottom);
        rootLayout.addView(divBottom);

        /* =======================================================
         * RAM widget + Calendar widget
         * ===================================================== */

        RelativeLayout ramWidget = WidgetFactory.createRamWidget(
                22, widgetSize, widgetSize,
                context,
                dimSkin.typeface,
                dimSkin.fontPath,
                dimSkin.animated);
        // The RAM widget sits top-left, moved right one cell and rotated 90 degrees, the opposite
        // turn to the battery's 270. It is stored in the metricView slot.
        PaintUtils.setLayoutSize(widgetSize, widgetSize, ramWidget);
        ramWidget.setX(dimSkin.cellWidth);
        ramWidget.setBackgroundColor(0);
        ramWidget.setRotation(90.0f);
        Launcher.widgetState.metricView = (MetricView) ramWidget;
        rootLayout.addView(ramWidget);

        // Date widget as wide as the screen minus six cells (960) and a tenth of the height tall
        // (192), centred horizontally and placed 61% down (1171.2).
        int calW = dimSkin.screenWidth - dimSkin.cellWidth * 6;
        int calH = dimSkin.screenHeight / 10;
        RelativeLayout calendarWidget = WidgetFactory.createDateWidget(
                22, calW, calH,
                activity, context,
                dimSkin.typeface,
                dimSkin.fontPath,
                dimSkin.animated);
        LayoutUtils.setSizeRuleAndBackground(calW, calH, calendarWidget, 14, 0);
        calendarWidget.setY((dimSkin.screenHeight * 61) / 100.0f);
        Launcher.widgetState.calendarWidget = (CalendarWidget) calendarWidget;
        rootLayout.addView(calendarWidget);



        /* =======================================================
         * Icon widget
         * ===================================================== */

        int iconW = (dimSkin.screenWidth * 50) / 100;
        // The weather carousel is half the width wide (540) and one and a half times 12% of the
        // height tall (230 * 3 / 2 = 345). It is aligned right, placed 33% down (633) and moved
        // left three cells (-60).
        int iconH = (dimSkin.screenHeight * 12) / 100;
        int iconY = (dimSkin.screenHeight * 33) / 100;

        RelativeLayout iconCarousel = WidgetFactory.createWeatherWidget(
                22, context, activity,
                iconW, iconH * 3 / 2,
                dimSkin.fontPath,
                dimSkin.typeface,
                dimSkin.animated,
                listener);
        LayoutUtils.setSizeRuleAndBackground(iconW, iconH * 3 / 2, iconCarousel, 11, 0);
        iconCarousel.setY(iconY);
        iconCarousel.setX(-dimSkin.cellWidth * 3);
        if (!dimSkin.animated) Launcher.widgetState.addFaceWidget((FaceWidget) iconCarousel);
        rootLayout.addView(iconCarousel);

        /* =======================================================
         * Clock + status widget
         * ===================================================== */

        int clockW = (dimSkin.screenHeight * 20) / 100;
        // Clock with code 1: 20% of the height wide (384) and a quarter of that high (96), centred
        // horizontally and moved down a sixtieth of the height (32).
        int clockH = clockW / 4;

        RelativeLayout clockFace = WidgetFactory.createClockWidget(
                1, clockW, clockH,
                activity, context,
                dimSkin.typeface,
                dimSkin.fontPath,
                dimSkin.animated);

        LayoutUtils.setSizeRuleAndBackground(clockW, clockH, clockFace, 14, 0);
        clockFace.setY(dimSkin.screenHeight / 60.0f);
        Launcher.widgetState.clockFace = (ClockFace) clockFace;
        rootLayout.addView(clockFace);

        // Status panel with code 22: two fifths of the width (432) by 30% of the height (576). It
        // sits top-left, moved down 28% (537.6) and right four cells (80).
        int statusW = (dimSkin.screenWidth * 2) / 5;
        int statusH = (dimSkin.screenHeight * 30) / 100;

        RelativeLayout statusUpdater = WidgetFactory.createPanelWidget(
                22, statusW, statusH,
                context,
                dimSkin.typeface,
                dimSkin.fontPath,
                dimSkin.animated);

        LayoutUtils.setSizeAndBackground(statusW, statusH, statusUpdater, 0);
        statusUpdater.setY((dimSkin.screenHeight * 28) / 100.0f);
        statusUpdater.setX(dimSkin.cellWidth * 4);
        Launcher.widgetState.statusUpdater = (StatusUpdater) statusUpdater;
        rootLayout.addView(statusUpdater);

        /* =======================================================
         * Apps button at the bottom centre
         * ===================================================== */

        int centImg     = dimSkin.cellWidth * 3 / 2;

        // The apps holder is a square an eighth of the width (135), centred at the bottom. The
        // params variable p is reused for the icon, whose padding on every side is centImg, one
        // and a half cells (30).
        RelativeLayout orbLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(dimSkin.screenWidth/8, dimSkin.screenWidth/8);
        orbLayout.setLayoutParams(p);
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        ShapeMath.setLayoutYAndColor(-dimSkin.screenHeight, 30.0f, orbLayout, 0);
        rootLayout.addView(orbLayout);


        ImageView appsIcon = new ImageView(context);
        p = new RelativeLayout.LayoutParams(dimSkin.screenWidth / 8, dimSkin.screenWidth/8);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        appsIcon.setLayoutParams(p);
        appsIcon.setImageResource(R.drawable.apps);
        appsIcon.setPadding(centImg, centImg, centImg, centImg);
        orbLayout.addView(appsIcon);

        PageDotsView dotIndicator =
                new PageDotsView(dimSkin.screenWidth / 2, dimSkin.cellWidth * 2, context);

        RelativeLayout.LayoutParams guideParam =
                new RelativeLayout.LayoutParams(dimSkin.screenWidth / 2, dimSkin.cellWidth * 2);
        guideParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        guideParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        guideParam.setMargins(0, 0, 0, 0);
        // The dots are lifted by two cells.
        dotIndicator.setY( -dimSkin.cellWidth*2 );
        dotIndicator.setLayoutParams(guideParam);
        dotIndicator.setBackgroundColor( Color.parseColor("#00000000"));

        // Like the patterns, the dots are registered only for non-animated themes.
        if (!dimSkin.animated) Launcher.widgetState.addLabeled(dotIndicator);
        rootLayout.addView(dotIndicator);

        // Use the cached app list when available, otherwise load it in the background
        List appList = ThemeState.appList;
        if (appList == null || appList.size() == 0) {
            new LoadTask(this, 29).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            // layoutNineIcons reads entries 0 to 8.
            layoutNineIcons(ThemeState.appList);
        }

        // Only when animated is false, the dial is placed a sixth by a tenth of the width in size
        // and 22% down (422), and the apps icon gets ClickDispatcher code 20.
        if (!dimSkin.animated) {
            RelativeLayout outerWrap = new RelativeLayout(context);
            PaintUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, outerWrap);
            rootLayout.addView(outerWrap);
            LauncherUtils.addDialView(outerWrap, context,
                    dimSkin.screenWidth / 6,
                    dimSkin.screenWidth / 10,
                    0,
                    (dimSkin.screenHeight * 22) / 100,
                    "#99" + dimSkin.fontPath, 0);
            appsIcon.setOnClickListener(new ClickDispatcher(this,20));
        }
        return rootLayout;
    }

    public static LauncherConfig altConfig;

    /**
     * Builds style 7 from cardSkin. It adds a battery, two path shapes and a pattern strip, a
     * clock, RAM and memory widgets, a date widget and a status panel with a corner-path bar, a
     * glow ring holding a dashed dial, a round label with the menu icon, dots, icons and a dial.
     */
    private RelativeLayout buildLayout(RelativeLayout child) {
        LauncherConfig config = cardSkin;

        if (config.animated) {
            rootLayout = UiUtils.createEffectView(config.padding, context, config.screenWidth, config.screenHeight, config.fontPath, config.spacing);

            LauncherConfig config2 = cardSkin;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(config2.screenWidth, config2.screenHeight);

            rootLayout.setLayoutParams(lp);
            rootLayout.setBackgroundColor(0);

            if (child != null)
                rootLayout.addView(child);
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(cardSkin.screenWidth, -1));
        }

        LauncherConfig config3 = cardSkin;
        // Battery with code 23: three fifths of the width (648) by a fifteenth of the height
        // (128), aligned left by rule 9 and placed at y 0.
        int batteryWidth = config3.screenWidth * 3 / 5;
        int batteryHeight = (config3.screenHeight / 15);
        // BatteryWidget
        RelativeLayout battery = WidgetFactory.createBatteryWidget(23, batteryWidth, batteryHeight, context, config3.typeface, config3.fontPath, config3.animated);
        LayoutUtils.setSizeRuleAndBackground(batteryWidth, batteryHeight, battery, 9, 0);
        battery.setY(0.0f);
        Launcher.widgetState.viewListener = (ViewListener) battery;
        rootLayout.addView(battery);

        Context ctx = context;
        LauncherConfig config4 = cardSkin;
        // Two PathIconViews, each two fifths of the width (432) by 75% of the height (1440). One
        // is aligned right. The other is aligned to the bottom and rotated 180 degrees. The local
        // sideView is reused, so only the second view stays reachable through it.
        int pathHeight = config4.screenHeight * 75 / 100;
        String pathColor = config4.fontPath;
        int pathWidth = config4.screenWidth * 2 / 5;
        PathIconView sideView = new PathIconView(pathWidth, pathHeight, ctx, pathColor, config4.animated);
        RelativeLayout.LayoutParams sideParams = new RelativeLayout.LayoutParams(pathWidth, pathHeight);
        sideView.setLayoutParams(sideParams);
        sideParams.addRule(11);
        sideView.setBackgroundColor(0);
        if (!cardSkin.animated)
            Launcher.widgetState.addLabeled(sideView);
        rootLayout.addView(sideView);  // PathIcon right

        sideView = new PathIconView(pathWidth, pathHeight, ctx, pathColor, cardSkin.animated);
        RelativeLayout.LayoutParams sideParams2 = new RelativeLayout.LayoutParams(pathWidth, pathHeight);
        sideView.setLayoutParams(sideParams2);
        sideParams2.addRule(12);
        sideView.setBackgroundColor(0);
        if (!cardSkin.animated)
            Launcher.widgetState.addLabeled(sideView);
        rootLayout.addView(sideView);  //PathIcon bottom
        // The rotation is set after addView and still takes effect, because setRotation only
        // changes how the attached view is drawn.
        sideView.setRotation(180.0f);


        LauncherConfig config5 = cardSkin;
        // The pattern strip is the same size as the battery (648x128), placed bottom-right and
        // rotated 180 degrees. It uses the colour read into pathColor earlier.
        int patternFontWidth = config5.screenWidth * 3 / 5;
        int patternFontHeight = (config5.screenHeight / 15);
        // PatternPreviewView
        PatternPreviewView pattern = new PatternPreviewView(ctx, patternFontWidth, patternFontHeight, pathColor, 1);
        RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(patternFontWidth, patternFontHeight);
        pattern.setLayoutParams(patternParams);
        patternParams.addRule(12);
        patternParams.addRule(11);
        pattern.setBackgroundColor(0);
        if (!cardSkin.animated)
            Launcher.widgetState.addLabeled(pattern);
        rootLayout.addView(pattern);
        pattern.setRotation(180.0f);

        LauncherConfig config6 = cardSkin;
        // Clock with code 23: a square 15% of the height (288), aligned right and moved left and
        // down by two cells (40).
        int clockSize = config6.screenHeight * 15 / 100;
        Activity act = activity;
        Context ctx2 = context;
        String fontColor2 = config6.fontPath;
        int clockHeight = clockSize;
        int clockWidth = clockSize;
        // ClockFace
        RelativeLayout clock = WidgetFactory.createClockWidget(23, clockWidth, clockHeight, act, ctx2, config6.typeface, fontColor2, config6.animated);
        LayoutUtils.setSizeRuleAndBackground(clockWidth, clockHeight, clock, 11, 0);
        clock.setX((float) (-(cardSkin.cellWidth * 2)));
        clock.setY((float) (cardSkin.cellWidth * 2));
        Launcher.widgetState.clockFace = (ClockFace) clock;
        rootLayout.addView(clock);
        ViewGroup viewGroup = rootLayout;
        LauncherConfig config7 = cardSkin;
        // RAM widget a tenth of the width wide (108) and 38% of the height tall (729). It is
        // aligned right and centred vertically, then moved left four cells (-80). The (int) cast
        // has no effect on an int quotient.
        int optionsMargin = (int) (config7.screenWidth / 10);
        int optionsTopMargin = config7.screenHeight * 38 / 100;
        String menuViewColor = config7.fontPath;
        int menuViewMargin = optionsMargin;
        int menuViewHoriz = optionsTopMargin;
        // ramWidget
        RelativeLayout ramWidget = WidgetFactory.createRamWidget(23, menuViewMargin, menuViewHoriz, context, config7.typeface, menuViewColor, config7.animated);

        RelativeLayout.LayoutParams widgetLp = new RelativeLayout.LayoutParams(menuViewMargin, menuViewHoriz);
        ramWidget.setLayoutParams(widgetLp);
        widgetLp.addRule(11);
        widgetLp.addRule(15);

        ramWidget.setX((float) (-(cardSkin.cellWidth * 4)));
        ShapeMath.setLayoutYAndColor(-cardSkin.screenHeight, 8.0f, ramWidget, 0);
        Launcher.widgetState.metricView = (MetricView) ramWidget;
        viewGroup.addView(ramWidget);

        viewGroup = rootLayout;
        LauncherConfig memConfig = cardSkin;
        // The memory widget has the same 108x729 size. It is centred vertically on the left and
        // moved right four cells.
        int memWidth = (int) (memConfig.screenWidth / 10);
        int memHeight = memConfig.screenHeight * 38 / 100;
        RelativeLayout memWidget = WidgetFactory.createMemoryWidget(23, memWidth, memHeight, context, memConfig.typeface, memConfig.fontPath, memConfig.animated);

        // RingGauge
        PaintUtils.applySizeWithRule(memWidth, memHeight, memWidget, 15);

        memWidget.setX((float) (cardSkin.cellWidth * 4));
        ShapeMath.setLayoutYAndColor(cardSkin.screenHeight, 8.0f, memWidget, 0);
        Launcher.widgetState.ringGauge = (RingGauge) memWidget;
        viewGroup.addView(memWidget);

        LauncherConfig calConfig = cardSkin;
        // Date widget a third of the width (360) by 5% of the height (96), centred horizontally
        // and placed 27% down (518.4).
        int calHeight = calConfig.screenHeight * 5 / 100;  // 5% of screen height

        Activity calAct = activity;
        Context calCtx = context;
        int calWidth = calConfig.screenWidth / 3;               // 1/3 of screen width
        String calFont = calConfig.fontPath;

        // CalendarWidget
        View calView = WidgetFactory.createDateWidget(23, calWidth, calHeight, calAct, calCtx, calConfig.typeface, calFont, calConfig.animated);

        int calW = cardSkin.screenWidth / 3;
        int calH = calHeight;                  // same height as passed above

        RelativeLayout.LayoutParams calLp = new RelativeLayout.LayoutParams(calW, calH);
        calView.setLayoutParams(calLp);
        calLp.addRule(14);                        // horizontally centered
        calView.setBackgroundColor(0);
        calView.setY(cardSkin.screenHeight * 27 / 100.0f);

        Launcher.widgetState.calendarWidget = (CalendarWidget) calView;
        rootLayout.addView(calView);

        LauncherConfig smallConfig = cardSkin;
        // The status panel is (1080 - 180 - 20) / 2 = 440 wide and 12% of the height (230) high.
        // It sits at y = 8% of the height (153) and x = a tenth of the width plus a cell (108 + 20
        // = 128).
        int smallWidth = (int) ((smallConfig.screenWidth - (smallConfig.screenWidth / 6)) - smallConfig.cellWidth) / 2;
        int smallY = (int) ((smallConfig.screenHeight * 8) / 100);   // 8% of screen height
        int smallHeight = (int) ((smallConfig.screenHeight * 12) / 100); // 12% of screen height

        Context smallCtx = context;
        int smallW = smallWidth;
        int smallH = smallHeight;
        // StatusUpdater
        RelativeLayout statusWidget = WidgetFactory.createPanelWidget(23, smallW, smallH, smallCtx, smallConfig.typeface, smallConfig.fontPath, smallConfig.animated);

        LayoutUtils.setSizeAndBackground(smallW, smallH, statusWidget, 0);
        statusWidget.setY((float) smallY);
        statusWidget.setX(smallConfig.screenWidth / 10.0f + smallConfig.cellWidth);

        Launcher.widgetState.statusUpdater = (StatusUpdater) statusWidget;
        rootLayout.addView(statusWidget);

        LauncherConfig coverageConfig = cardSkin;
        int coverageWidth = coverageConfig.cellWidth * 4;  // 4 cells wide
        String coverageFont = coverageConfig.fontPath;
        int lineStart = coverageConfig.cellWidth / 6;
        int lineEnd = coverageConfig.cellWidth / 4;

        // CornerPathView beside the status strip
        CornerPathView signalBar = new CornerPathView(context);
        signalBar.label = "";
        int barWidth = coverageWidth;
        int barGap = (smallH * 7) / 10;
        // The fields are set unless both barWidth and barGap are 0. barGap, 70% of smallH (161),
        // is used only in that test. The bar is four cells wide (80) and as tall as the status
        // panel, with an inset of a sixth of a cell (3) and a corner radius of a quarter cell (5).
        if (!(barWidth == 0 && barGap == 0)) {
            signalBar.width = barWidth;
            signalBar.label = coverageFont;
            signalBar.height = smallH;
            signalBar.inset = lineStart;
            signalBar.paint = new Paint(1);
            signalBar.path = new Path();
            signalBar.cornerEffect = new CornerPathEffect((float) lineEnd);
        }
        RelativeLayout.LayoutParams signalLp = new RelativeLayout.LayoutParams(cardSkin.cellWidth * 4, smallH);
        signalBar.setLayoutParams(signalLp);
        signalBar.setBackgroundColor(0);
        rootLayout.addView(signalBar);
        signalBar.setY((float) smallY);                   // same Y as status strip
        signalBar.setX((float) cardSkin.cellWidth);
        if (!cardSkin.animated)
            Launcher.widgetState.addLabeled(signalBar);

        Context viewContext = context;
        LauncherConfig dialConfig = cardSkin;
        // The ring is 30% of the height (576). That gives unit 576/30 = 19, centre 288, radius 288
        // - 19 = 269 and a blur radius of unit/2 + 2*unit = 9.5 + 38 = 47.5.
        int dialSize = dialConfig.screenHeight * 30 / 100;

        // GlowRingView holding the dashed dial
        GlowRingView glowRing = new GlowRingView(viewContext);
        // The fields are filled only when dialSize is not 0.
        if (!(dialSize == 0 && dialSize == 0)) {
            int ringUnit = dialSize / 30;
            glowRing.unit = ringUnit;
            int ringRadius = dialSize / 2;
            glowRing.centerX = ringRadius;
            glowRing.centerY = ringRadius;
            glowRing.radius = ringRadius - ringUnit;
            glowRing.hexColor = dialConfig.fontPath;
            glowRing.arcBounds = new RectF();
            glowRing.paint = new Paint(1);
            int glowUnit = glowRing.unit;
            glowRing.glowFilter = new BlurMaskFilter(glowUnit / 2.0f + glowUnit * 2, BlurMaskFilter.Blur.NORMAL);

            // accent dot positions around the ring
            glowRing.dotAX = (float) ShapeMath.cosineOffset(1.9198621771937625, LayoutUtils.subtractProduct(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerX);
            glowRing.dotAY = (float) ShapeMath.sineOffset(1.9198621771937625, LayoutUtils.subtractProduct(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerY);

            glowRing.dotBX = (float) ShapeMath.cosineOffset(1.3962634015954636, LayoutUtils.subtractProduct(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerX);
            glowRing.dotBY = (float) ShapeMath.sineOffset(1.3962634015954636, LayoutUtils.subtractProduct(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerY);

            glowRing.dotCX = (float) ShapeMath.cosineOffset(0.4886921905584123, LayoutUtils.subtractProduct(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerX);
            glowRing.dotCY = (float) ShapeMath.sineOffset(0.4886921905584123, LayoutUtils.subtractProduct(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerY);

            glowRing.dotDX = (float) ShapeMath.cosineOffset(0.3141592653589793, LayoutUtils.subtractProduct(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerX);
            glowRing.dotDY = (float) ShapeMath.sineOffset(0.3141592653589793, LayoutUtils.subtractProduct(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerY);

            glowRing.dotEX = (float) ShapeMath.cosineOffset(4.625122517784973, LayoutUtils.subtractProduct(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerX);
            glowRing.dotEY = (float) ShapeMath.sineOffset(4.625122517784973, LayoutUtils.subtractProduct(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerY);
        }
        RelativeLayout.LayoutParams ringLp = new RelativeLayout.LayoutParams(dialSize, dialSize);
        glowRing.setLayoutParams(ringLp);
        ringLp.addRule(13);               // 13 = CENTER_IN_PARENT
        glowRing.setY(dialSize / 8.0f);
        glowRing.setBackgroundColor(0);

        if (!cardSkin.animated)
            Launcher.widgetState.addLabeled(glowRing);
        boolean dialAnimated = cardSkin.animated;

        // The dashed dial has the same size, unit, centre and radius as the glow ring, and its
        // arcRadius is one unit smaller (250). The dash effect alternates 2 px on and 2 px off
        // with phase 2.
        DashedDialView dashedDial = new DashedDialView(viewContext);
        if (!(dialSize == 0 && dialSize == 0)) {
            int ddUnit = dialSize / 30;
            dashedDial.unit = ddUnit;
            int ddRadius = dialSize / 2;
            dashedDial.centerX = ddRadius;
            dashedDial.centerY = ddRadius;
            dashedDial.radius = ddRadius - ddUnit;
            dashedDial.hexColor = dialConfig.fontPath;
            dashedDial.arcBounds = new RectF();
            dashedDial.path = new Path();
            dashedDial.paint = new Paint(1);
            dashedDial.dashEffect = new DashPathEffect(new float[]{2.0f, 2.0f}, 2.0f);
            dashedDial.arcRadius = dashedDial.radius - dashedDial.unit;
            dashedDial.firstCircleX = (float) ShapeMath.cosineOffset(Math.PI, dashedDial.arcRadius, (double) dashedDial.centerX);
            dashedDial.firstCircleY = (float) ShapeMath.sineOffset(Math.PI, dashedDial.arcRadius, (double) dashedDial.centerY);
            dashedDial.secondCircleX = (float) ShapeMath.cosineOffset(2.5307274153917776, dashedDial.arcRadius, (double) dashedDial.centerX);
            dashedDial.secondCircleY = (float) ShapeMath.sineOffset(2.5307274153917776, dashedDial.arcRadius, (double) dashedDial.centerY);
            // The path is reset, then drawn through three points at distance unit from the centre.
            // The last point uses the same arguments as the first, so the outline returns to where
            // it started.
            dashedDial.path.reset();

            float startX = (float) ShapeMath.cosineOffset(0.0d, dashedDial.unit, (double) dashedDial.centerX);
            float startY = (float) ShapeMath.sineOffset(0.0d, dashedDial.unit, (double) dashedDial.centerY);
            dashedDial.path.moveTo(startX, startY);

            float pt1X = (float) ShapeMath.cosineOffset(2.0943951023931953, dashedDial.unit, (double) dashedDial.centerX);
            float pt1Y = (float) ShapeMath.sineOffset(2.0943951023931953, dashedDial.unit, (double) dashedDial.centerY);
            dashedDial.path.lineTo(pt1X, pt1Y);

            float pt2X = (float) ShapeMath.cosineOffset(4.1887902047863905, dashedDial.unit, (double) dashedDial.centerX);
            float pt2Y = (float) ShapeMath.sineOffset(4.1887902047863905, dashedDial.unit, (double) dashedDial.centerY);
            dashedDial.path.lineTo(pt2X, pt2Y);

            float pt3X = (float) ShapeMath.cosineOffset(0.0d, dashedDial.unit, (double) dashedDial.centerX);
            float pt3Y = (float) ShapeMath.sineOffset(0.0d, dashedDial.unit, (double) dashedDial.centerY);
            dashedDial.path.lineTo(pt3X, pt3Y);
        }
        // WidgetTouchListener gets code 7 and is attached only when animated is false.
        // dialAnimated was read from cardSkin earlier.
        if (!dialAnimated)
            dashedDial.setOnTouchListener(new WidgetTouchListener(dashedDial, viewContext, dialSize, dialSize, viewContext, 7));

        RelativeLayout.LayoutParams dialLp = new RelativeLayout.LayoutParams(dialSize, dialSize);
        dashedDial.setLayoutParams(dialLp);
        dashedDial.setBackgroundColor(0);

        if (!cardSkin.animated)
            Launcher.widgetState.addLabeled(dashedDial);
        glowRing.addView(dashedDial);
        // The dashed dial is a child of the glow ring. The ring is centred and moved down by an
        // eighth of its size (72). viewGroup still points at rootLayout at this point.
        viewGroup.addView(glowRing);

        // CircleLabelView — small round label at bottom-left
        int circlePadding = ((cardSkin.cellWidth * 3) / 2);
        // The round label is a square a fifth of the width (216) with a pad of a quarter cell (5).
        // It is aligned to the bottom, lifted a thirtieth of the height (64) and moved right a
        // thirteenth of the width (83.1). It holds the menu icon, a square a sixth of the width
        // (180) with padding of one and a half cells (30).
        Context circleCtx = context;
        LauncherConfig labelConfig = cardSkin;
        int circleSize = (int) (labelConfig.screenWidth / 5);
        String circleFont = labelConfig.fontPath;
        int circlePad = labelConfig.cellWidth / 4;
        int circleDesiredWidth = (int) (labelConfig.screenWidth / 5);
        int circleDesiredHeight = circleDesiredWidth;
        CircleLabelView dotLabel = new CircleLabelView(circleSize, circleSize, circlePad, 1, circleCtx, circleFont);

        RelativeLayout.LayoutParams dotLp = new RelativeLayout.LayoutParams(circleDesiredWidth, circleDesiredHeight);
        dotLabel.setLayoutParams(dotLp);
        dotLp.addRule(12);                  // 12 = ALIGN_PARENT_BOTTOM

        dotLabel.setY(-cardSkin.screenHeight / 30.0f);  // slightly above bottom
        dotLabel.setX(cardSkin.screenWidth / 13.0f);     // slightly from left
        dotLabel.setBackgroundColor(0);
        if (!cardSkin.animated)
            Launcher.widgetState.addLabeled(dotLabel);

        // Menu button
        rootLayout.addView(dotLabel);
        ImageView menuIcon = new ImageView(context);

        int menuSize = (int) (cardSkin.screenWidth / 6);
        RelativeLayout.LayoutParams menuLp = new RelativeLayout.LayoutParams(menuSize, menuSize);
        PaintUtils.applyImage(menuLp, 13, menuIcon, menuLp, com.lw.hitechthemer.launcher.R.drawable.menu_dots_button);
        menuIcon.setPadding(circlePadding, circlePadding, circlePadding, circlePadding);

        dotLabel.addView(menuIcon);
        Context viewCtx = context;
        LauncherConfig pillConfig = cardSkin;
        int pillWidth = (int) (pillConfig.screenWidth / 2);
        int pillHeight = pillConfig.cellWidth * 2;
        PageDotsView pageDots = new PageDotsView(pillWidth, pillHeight, viewCtx);

        RelativeLayout.LayoutParams dotsLp = new RelativeLayout.LayoutParams(pillConfig.screenWidth / 2, pillConfig.cellWidth * 2);
        dotsLp.addRule(12);   // bottom
        dotsLp.addRule(14);   // centered horizontally
        dotsLp.setMargins(0, 0, 0, 0);

        // The dots are lifted by 1.25 cells, 25 px with cellWidth 20.
        pageDots.setY(-cardSkin.cellWidth * 5 / 4.0f);
        pageDots.setLayoutParams(dotsLp);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        if (!cardSkin.animated)
            Launcher.widgetState.addLabeled(pageDots);
        rootLayout.addView(pageDots);
        List appList = ThemeState.appList;
        // This builder tests the list the other way round. A filled list goes straight to
        // layoutSixIcons, which reads entries 0 to 5. A null or empty list starts LoadTask with
        // code 30.
        if (appList != null && appList.size() != 0)
            layoutSixIcons(ThemeState.appList);
        else
            new LoadTask(this, 30).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        // Only when animated is false, the dial is placed a sixth by a tenth of the width in size
        // and 22% down, and the menu icon gets ClickDispatcher code 21.
        if (!cardSkin.animated) {
            RelativeLayout layout3 = new RelativeLayout(ctx);
            PaintUtils.applySize(-2, -2, layout3);
            rootLayout.addView(layout3);
            LauncherUtils.addDialView(layout3, context, (int) (cardSkin.screenWidth / 6), (int) (cardSkin.screenWidth / 10), 0, (int) ((cardSkin.screenHeight * 22) / 100), "#99" + cardSkin.fontPath, 0);
            menuIcon.setOnClickListener(new ClickDispatcher(this, 21));
        }
        return rootLayout;
    }

    public static LauncherConfig defaultConfig;

    /**
     * Builds style 8 from firstPreview: a clock, a full-size IconView, a text pill with a touch
     * handler, a date widget, a row of battery, RAM gauge and metric widgets, dots, the icon and
     * dial layout, and a dial.
     */
    private RelativeLayout buildLayout2(RelativeLayout inner) {
        Context ctx = this.context;
        if (firstPreview.animated) {
            LauncherConfig config = firstPreview;
            rootLayout = UiUtils.createEffectView(config.padding, ctx, config.screenWidth, config.screenHeight,
                    config.fontPath, config.spacing);
            LauncherConfig config2 = firstPreview;
            RelativeLayout.LayoutParams outerLp = new RelativeLayout.LayoutParams(config2.screenWidth, config2.screenHeight);
            rootLayout.setLayoutParams(outerLp);
            rootLayout.setBackgroundColor(0);
            if (inner != null) {
                rootLayout.addView(inner);
            }
        } else {
            rootLayout = new RelativeLayout(ctx);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(firstPreview.screenWidth, -1));
        }

        LauncherConfig config3 = firstPreview;
        // Clock with code 24: a quarter of the width (270) by half that (135), centred
        // horizontally at the top.
        int clockW = config3.screenWidth / 4;
        int clockH = clockW / 2;
        RelativeLayout clockFace = WidgetFactory.createClockWidget(24, clockW, clockH, this.activity, this.context, config3.typeface, config3.fontPath, config3.animated);
        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(clockW, clockH);
        clockFace.setLayoutParams(clockLp);
        clockFace.setBackgroundColor(0);
        clockLp.addRule(14);
        Launcher.widgetState.clockFace = (ClockFace) clockFace;
        rootLayout.addView(clockFace);

        LauncherConfig config4 = firstPreview;
        // The IconView is given the whole configured screen size and aligned right, so it lies
        // under every child added after it.
        IconView iconView = new IconView(ctx, config4.fontPath);
        RelativeLayout.LayoutParams iconViewLp = new RelativeLayout.LayoutParams(config4.screenWidth, config4.screenHeight);
        iconView.setLayoutParams(iconViewLp);
        iconViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconView.setBackgroundColor(0);
        if (!firstPreview.animated) {
            Launcher.widgetState.addLabeled(iconView);
        }
        rootLayout.addView(iconView);

        Context context2 = this.context;
        LauncherConfig config5 = firstPreview;
        int screenWidth = config5.screenWidth;
        int screenHeight = config5.screenHeight;
        Activity activity1 = this.activity;
        // The pill is three quarters of the width (810) by a fourteenth of the height (137). Its
        // padding is 810/35 = 23, and its text size is 23/2 + 2 * 23 = 57.5.
        int pillW = (screenWidth * 3) / 4;
        int pillH = screenHeight / 14;
        LauncherConfig pillConfig = firstPreview;
        Typeface pillTypeface = pillConfig.typeface;
        boolean pillAnimated = pillConfig.animated;
        LogoView pillView = new LogoView(context2);
        pillView.typeface = pillTypeface;
        // Paints, path and label are only prepared when the view has a size
        if (pillW != 0 || pillH != 0) {
            pillView.width = pillW;
            pillView.height = pillH;
            pillView.padding = pillW / 35;
            pillView.fillPaint = new Paint(1);
            pillView.curvePath = new Path();
            // The paint kept in fillPaint carries a CornerPathEffect of radius 7 and colour -1,
            // which is 0xFFFFFFFF, Color.WHITE.
            CornerPathEffect effect = new CornerPathEffect(7.0F);
            (pillView.fillPaint = new Paint(1)).setPathEffect(effect);
            pillView.fillPaint.setColor(-1);
            pillView.label = "Google";
            (pillView.textPaint = new TextPaint(1)).setTextAlign(Paint.Align.LEFT);
            Paint labelPaint = pillView.textPaint;
            int unit = pillView.padding;
            labelPaint.setTextSize(unit / 2.0F + unit * 2);
            // -7829368 is 0xFF888888, the value of Color.GRAY. The text is drawn left-aligned.
            pillView.textPaint.setColor(-7829368);
        }
        if (!pillAnimated) {
            // TouchRegionHandler gets the pill size, both contexts, the activity and code 26. It
            // is attached only when animated is false.
            pillView.setOnTouchListener(new TouchRegionHandler(pillView, context2, pillW, pillH, context2, activity1, 26));
        }
        RelativeLayout.LayoutParams pillLp = new RelativeLayout.LayoutParams(pillW, pillH);
        pillView.setLayoutParams(pillLp);
        pillView.setBackgroundColor(0);
        pillLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The pill is centred horizontally, then moved down 8% of the height (153.6) and right a
        // thirtieth of the width (36).
        pillView.setY(screenHeight * 8 / 100.0f);
        pillView.setX(screenWidth / 30.0f);
        if (!firstPreview.animated) {
            Launcher.widgetState.addLabeled(pillView);
        }

        rootLayout.addView(pillView);

        LauncherConfig config6 = firstPreview;
        int calendarBase = config6.screenHeight;
        // The date widget width is 51.5% of the height computed in double, cast to int, minus six
        // cells: (int) 988.8 = 988, minus 120 is 868. Its height is a third of the screen height
        // (640). It is centred at the bottom, lifted an eighth (240) and moved right 1.5 cells
        // (30).
        int calendarW = (int) (calendarBase * 51.5 / 100.0) - config6.cellWidth * 6;
        int calendarH = calendarBase / 3;
        int calendarY = -calendarBase / 8;
        View calendarView = WidgetFactory.createDateWidget(24, calendarW, calendarH, this.activity, this.context,
                config6.typeface, config6.fontPath, config6.animated);
        RelativeLayout.LayoutParams calendarLp = new RelativeLayout.LayoutParams(calendarW, calendarH);
        calendarView.setLayoutParams(calendarLp);
        calendarLp.addRule(14);
        calendarLp.addRule(12);
        calendarView.setBackgroundColor(0);
        calendarView.setY(calendarY);
        calendarView.setX(firstPreview.cellWidth * 3 / 2.0f);
        Launcher.widgetState.calendarWidget = (CalendarWidget) calendarView;
        rootLayout.addView(calendarView);

        LauncherConfig metricBase = firstPreview;
        int metricHeight = metricBase.screenHeight;
        // Three centred widgets in a row, each a square 12% of the height (230), all lifted 26%
        // (499.2). With a quarter gap of 57.5, the battery x is -230 - 57.5 + 40 = -247.5, the RAM
        // gauge x is 40 and the metric x is 230 + 57.5 + 40 = 327.5. The centres are 287.5 apart
        // and the row is shifted right two cells.
        int ringSize = (metricHeight * 12) / 100;
        View ringView = WidgetFactory.createBatteryWidget(24, ringSize, ringSize, this.context, metricBase.typeface, metricBase.fontPath, metricBase.animated);
        RelativeLayout.LayoutParams ringLayoutParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        ringView.setLayoutParams(ringLayoutParams);
        ringView.setBackgroundColor(0);
        ringLayoutParams.addRule(13);
        float ringSizeF = ringSize;
        float ringQuarter = ringSizeF / 4.0f;
        ringView.setX((-ringSize) - ringQuarter + (firstPreview.cellWidth * 2));
        float rowY = -((metricHeight * 26) / 100.0f);
        ringView.setY(rowY);
        Launcher.widgetState.viewListener = (ViewListener) ringView;
        rootLayout.addView(ringView);

        LauncherConfig gaugeConfig = firstPreview;
        RelativeLayout ramGauge = WidgetFactory.createMemoryWidget(24, ringSize, ringSize, this.context,
                gaugeConfig.typeface, gaugeConfig.fontPath, gaugeConfig.animated);
        LayoutUtils.setSizeRuleAndBackground(ringSize, ringSize, ramGauge, 13, 0);
        ramGauge.setY(rowY);
        ramGauge.setX(firstPreview.cellWidth * 2);
        Launcher.widgetState.ringGauge = (RingGauge) ramGauge;
        rootLayout.addView(ramGauge);

        LauncherConfig metricBase2 = firstPreview;
        View memoryView = WidgetFactory.createRamWidget(24, ringSize, ringSize, this.context, metricBase2.typeface, metricBase2.fontPath,
                metricBase2.animated);
        RelativeLayout.LayoutParams memoryLayoutParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        memoryView.setLayoutParams(memoryLayoutParams);
        memoryLayoutParams.addRule(13);
        memoryView.setBackgroundColor(0);
        memoryView.setX(ringSizeF + ringQuarter + (firstPreview.cellWidth * 2));
        memoryView.setY(rowY);
        Launcher.widgetState.metricView = (MetricView) memoryView;
        rootLayout.addView(memoryView);

        LauncherConfig dotsConfig = firstPreview;
        int dotsW = dotsConfig.screenWidth / 2;
        int dotsH = dotsConfig.cellWidth * 2;
        PageDotsView pageDots = new PageDotsView(dotsW, dotsH, context);
        LauncherConfig dotsArrangeConfig = firstPreview;
        RelativeLayout.LayoutParams dotsLp = new RelativeLayout.LayoutParams(dotsArrangeConfig.screenWidth / 2,
                dotsArrangeConfig.cellWidth * 2);
        dotsLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotsLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotsLp.setMargins(0, 0, 0, 0);
        // The dots are lifted an eighth of a cell and moved left a seventh of the width (154.3).
        pageDots.setY(-firstPreview.cellWidth / 8.0f);
        pageDots.setX(-firstPreview.screenWidth / 7.0f);
        pageDots.setLayoutParams(dotsLp);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        if (!firstPreview.animated) {
            Launcher.widgetState.addLabeled(pageDots);
        }
        rootLayout.addView(pageDots);

        // Use the cached app list if there is one, otherwise load it in the background
        List list = ThemeState.appList;
        if (list != null && list.size() != 0) {
            // layoutTenIconsWithDial reads entries 0 to 9 and adds a dial of its own.
            layoutTenIconsWithDial(ThemeState.appList);
        } else {
            new LoadTask(this, 31).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        // The dial is a sixth by an eighth of the width in size, placed 25% down (480), with
        // colour "#99" plus the page colour.
        if (!firstPreview.animated) {
            RelativeLayout settingsView = new RelativeLayout(ctx);
            PaintUtils.setLayoutSize(-2, -2, settingsView);
            rootLayout.addView(settingsView);

            LauncherConfig settingsConfig = firstPreview;
            int settingsWidth = settingsConfig.screenWidth;
            LauncherUtils.addDialView(settingsView, this.context, settingsWidth / 6,
                    settingsWidth / 8, 0, (settingsConfig.screenHeight * 25) / 100,
                    "#99" + firstPreview.fontPath, 0);
        }
        return rootLayout;
    }

    /**
     * Closes the add-notes dialog for this instance's page only when its pager exists, is on item
     * 0 and the dialog is visible. If ThemeState.listeners has entries, the show-notes button
     * comes back; otherwise the start button does. Indices 9, 10 and any others do nothing. Once a
     * pager is set, wallpaperSettings must be non-null, or this throws.
     */
    @Override
    public final void handleBackPress() {
        CustomViewPager pagerView;
        // Each case reads the config that applyConfig stored for the same index, so only this
        // panel's own style is checked. The wallpaperSettings getters are called again at each use
        // and not cached.
        switch (this.index) {
            case 0:
                LauncherConfig config6 = pageConfig0;
                if (config6.viewPager != null && config6.viewPager.getCurrentItem() == 0 &&
                        pageConfig0.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    pageConfig0.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    // An empty ThemeState.listeners brings back the start button, and a non-empty
                    // one brings back the show-notes button.
                    if (ThemeState.listeners.size() > 0) {
                        pageConfig0.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        pageConfig0.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 1:
                pagerView = pageConfig1.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && pageConfig1.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    pageConfig1.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        pageConfig1.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        pageConfig1.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 2:
                pagerView = narrowSkin.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && narrowSkin.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    narrowSkin.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        narrowSkin.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        narrowSkin.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 3:
                pagerView = bottomSpec.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && bottomSpec.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    bottomSpec.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        bottomSpec.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        bottomSpec.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 4:
                pagerView = firstConfig.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && firstConfig.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    firstConfig.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        firstConfig.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        firstConfig.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 5:
                pagerView = bottomRowConfig.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && bottomRowConfig.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    bottomRowConfig.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        bottomRowConfig.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        bottomRowConfig.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 6:
                pagerView = dimSkin.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && dimSkin.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    dimSkin.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        dimSkin.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        dimSkin.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 7:
                pagerView = cardSkin.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && cardSkin.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    cardSkin.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        cardSkin.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        cardSkin.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 8:
                pagerView = firstPreview.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && firstPreview.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    firstPreview.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        firstPreview.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        firstPreview.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Does exactly what handleBackPress does, case for case. For this index's config, if the pager
     * exists, shows item 0 and the add-notes dialog is visible, it hides the dialog and shows
     * either the show-notes or the start button, depending on whether ThemeState.listeners is
     * empty. Indices 9, 10 and any others return at once.
     */
    @Override
    public final void handleHomePress() {
        CustomViewPager pagerView;
        switch (this.index) {
            case 0:
                LauncherConfig config1 = pageConfig0;
                if (config1.viewPager != null && config1.viewPager.getCurrentItem() == 0 &&
                        pageConfig0.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    pageConfig0.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        pageConfig0.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        pageConfig0.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 1:
                pagerView = pageConfig1.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && pageConfig1.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    pageConfig1.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        pageConfig1.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        pageConfig1.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 2:
                pagerView = narrowSkin.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && narrowSkin.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    narrowSkin.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        narrowSkin.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        narrowSkin.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 3:
                pagerView = bottomSpec.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && bottomSpec.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    bottomSpec.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        bottomSpec.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        bottomSpec.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 4:
                pagerView = firstConfig.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && firstConfig.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    firstConfig.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        firstConfig.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        firstConfig.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 5:
                pagerView = bottomRowConfig.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && bottomRowConfig.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    bottomRowConfig.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        bottomRowConfig.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        bottomRowConfig.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 6:
                pagerView = dimSkin.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && dimSkin.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    dimSkin.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        dimSkin.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        dimSkin.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 7:
                pagerView = cardSkin.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && cardSkin.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    cardSkin.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        cardSkin.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        cardSkin.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 8:
                pagerView = firstPreview.viewPager;
                if (pagerView != null && pagerView.getCurrentItem() == 0 && firstPreview.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    firstPreview.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listeners.size() > 0) {
                        firstPreview.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        firstPreview.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                return;
            default:
                return;
        }
    }

    public final void onCreateStart() {
    }

    public final void onCreateStop() {
    }

    /**
     * Indices 0, 3 and 10 give 28, indices 5 to 8 give 27, and any index outside 0 to 10 gives 29.
     * addMainIcons passes 28 directly, which is the value index 10 returns here.
     */
    @Override
    public final int getIconShape() {
        switch (this.index) {
            case 0:
                return 28;
            case 1:
                return 10;
            case 2:
                return 8;
            case 3:
                return 28;
            case 4:
                return 24;
            case 5:
            case 6:
            case 7:
            case 8:
                return 27;
            case 9:
                return 36;
            case 10:
                return 28;
            default:
                return 29;
        }
    }

    /**
     * Returns six hex digits with no leading "#", and callers add it, as the index 10 builder does
     * with "#".concat(...). Indices 3 and 8 share a colour, and so do 4 and 10. The index 10
     * builder uses this value for its date and memory widgets and its dial instead of
     * badgeSkin.fontPath.
     */
    @Override
    public final String getAccentColor() {
        switch (this.index) {
            case 0:
                return "00FF00";
            case 1:
                return "f7d87c";
            case 2:
                return "01FDD7";
            case 3:
                return "FFCD02";
            case 4:
                return "cc780a";
            case 5:
                return "808000";
            case 6:
                return "83d7ac";
            case 7:
                return "ff6600";
            case 8:
                return "FFCD02";
            case 9:
                return "f52249";
            case 10:
                return "cc780a";
            default:
                return "07ed6b";
        }
    }

    public final void onResumeStart() {
    }

    /**
     * Indices 0 to 8 map to 16 to 24, the number each of those builders passes first to most of
     * its WidgetFactory calls, such as 16 in buildPrimaryPanel and 22 in buildPanel. Index 9 gives
     * 39 and index 10 gives 5, codes the inline cases in render also use. Any other value gives 6,
     * the default branch's code.
     */
    @Override
    public final int getThemeNumber() {
        switch (this.index) {
            case 0:
                return 16;
            case 1:
                return 17;
            case 2:
                return 18;
            case 3:
                return 19;
            case 4:
                return 20;
            case 5:
                return 21;
            case 6:
                return 22;
            case 7:
                return 23;
            case 8:
                return 24;
            case 9:
                return 39;
            case 10:
                return 5;
            default:
                return 6;
        }
    }

    public final void onResumeStop() {
    }

    public final void onPauseStart() {
    }

    /**
     * There is no case 9, so index 9 takes the default and returns 31, like every index above 10.
     * Indices 2 and 3 share 8, and indices 4, 6 and 7 share 6.
     */
    @Override
    public final int getWallpaperType() {
        switch (this.index) {
            case 0:
                return 12;
            case 1:
                return 14;
            case 2:
            case 3:
                return 8;
            case 4:
                return 6;
            case 5:
                return 10;
            case 6:
            case 7:
                return 6;
            case 8:
                return 24;
            case 10:
                return 33;
            default:
                return 31;
        }
    }

    /**
     * Returns false for 0 to 4, 8 and 10, and true for 5, 6, 7, 9 and every other value.
     * isResizable and isScrollable give the same answer for every index.
     */
    public final boolean isPageCollapsible() {
        switch (this.index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 8:
            case 10:
                return false;
            default:
                return true;
        }
    }

    public final void onPauseStop() {
    }

    /**
     * Writes the static field that the builders, layout methods, spec factories and dialog
     * handlers read for this index, so it must run before any of them. Those readers dereference
     * the field with no null check. The fields are static, so a second panel with the same index
     * replaces the first panel's config for both.
     */
    @Override
    public final void applyConfig(LauncherConfig launcherConfig) {
        switch (this.index) {
            case 0:
                pageConfig0 = launcherConfig;
                return;
            case 1:
                pageConfig1 = launcherConfig;
                return;
            case 2:
                narrowSkin = launcherConfig;
                return;
            case 3:
                bottomSpec = launcherConfig;
                return;
            case 4:
                firstConfig = launcherConfig;
                return;
            case 5:
                bottomRowConfig = launcherConfig;
                return;
            case 6:
                dimSkin = launcherConfig;
                return;
            case 7:
                cardSkin = launcherConfig;
                return;
            case 8:
                firstPreview = launcherConfig;
                return;
            case 9:
                accentSkin = launcherConfig;
                return;
            case 10:
                badgeSkin = launcherConfig;
                return;
            default:
                defaultConfig = launcherConfig;
                return;
        }
    }


    public static LauncherConfig seventhLayoutConfig;

    public static LauncherConfig eighthLayoutConfig;

    /**
     * Places eight icons for style 4 from firstConfig: four along the bottom and four in a
     * vertically centred panel. It reads entries 0 to 7 and adds them to rootLayout, which
     * buildFirstLayout must already have set.
     */
    public final void layoutTopRows(List<AppInfo> appList) {
        LauncherConfig config = firstConfig;
        int screenWidth = config.screenWidth;
        // On 1080x1920 with cellWidth 20, the margin is 43 and each icon is a 153 px square.
        // iconHeight is the same value, scaled by 100/100. The outer icons sit six cells above
        // their anchor (-120) and the inner ones three cells (-60).
        int horizontalMargin = (screenWidth * 4) / 100;
        int[] belowAnchor = {RelativeLayout.ALIGN_PARENT_BOTTOM};

        int totalMargins = horizontalMargin * 6;
        int maxIconSize = (screenWidth - totalMargins) / 5;
        int iconSize = (config.screenHeight * 8) / 100;
        int iconHeight = (iconSize * 100) / 100;

        int aboveParentBottom = -config.cellWidth;
        int offsetUp2 = aboveParentBottom * 6;
        int offsetUp1 = aboveParentBottom * 3;

        // The bottom x positions mirror each other: 43 and 239 from the left, and 688 and 884,
        // which leave 239 and 43 px on the right (884 + 153 + 43 = 1080).
        IconConfig iconSpec1 = newBarSpec(iconSize, iconHeight,
                horizontalMargin, offsetUp2, belowAnchor);
        View iconView1 = LauncherUtils.createIconView(context, activity, appList.get(0),
                iconSpec1, iconSpec1.shape, listener, firstConfig.animated);
        rootLayout.addView(iconView1);

        int doubleMargin = horizontalMargin * 2;
        int secondIconX = doubleMargin + iconSize;
        IconConfig iconSpec2 = newBarSpec(iconSize, iconHeight,
                secondIconX, offsetUp1, belowAnchor);
        View iconView2 = LauncherUtils.createIconView(context, activity, appList.get(1),
                iconSpec2, iconSpec2.shape, listener, firstConfig.animated);
        rootLayout.addView(iconView2);

        int fourthIconX = firstConfig.screenWidth - (iconSize * 2 + doubleMargin);
        IconConfig iconSpec4 = newBarSpec(iconSize, iconHeight,
                fourthIconX, offsetUp1, belowAnchor);
        View iconView4 = LauncherUtils.createIconView(context, activity, appList.get(2),
                iconSpec4, iconSpec4.shape, listener, firstConfig.animated);
        rootLayout.addView(iconView4);

        int rightInset = iconSize + horizontalMargin;
        int fifthIconX = firstConfig.screenWidth - rightInset;
        IconConfig iconSpec5 = newBarSpec(iconSize, iconHeight,
                fifthIconX, offsetUp2, belowAnchor);
        View iconView5 = LauncherUtils.createIconView(context, activity, appList.get(3),
                iconSpec5, iconSpec5.shape, listener, firstConfig.animated);
        rootLayout.addView(iconView5);

        // The other four icons go into a full-width panel 35% of the height tall (672), centred
        // vertically. Two are anchored to the bottom and lifted two cells, and two have null rules
        // and are moved down two cells. Each pair uses the left margin and the right inset.
        int panelHeight = firstConfig.screenHeight * 35 / 100;
        RelativeLayout panelLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                firstConfig.screenWidth, panelHeight);
        panelLayout.setLayoutParams(panelParams);
        panelLayout.setBackgroundColor(Color.TRANSPARENT);
        panelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rootLayout.addView(panelLayout);

        int double1 = 2 * firstConfig.cellWidth;
        int offsetUpDouble1 = -double1;
        IconConfig iconSpec16 = newBarSpec(iconSize, iconHeight,
                horizontalMargin, offsetUpDouble1, belowAnchor);
        View iconView16 = LauncherUtils.createIconView(context, activity, appList.get(4),
                iconSpec16, iconSpec16.shape, listener, firstConfig.animated);
        panelLayout.addView(iconView16);

        IconConfig iconSpec17 = newBarSpec(iconSize, iconHeight,
                firstConfig.screenWidth - rightInset, offsetUpDouble1, belowAnchor);
        View iconView17 = LauncherUtils.createIconView(context, activity, appList.get(5),
                iconSpec17, iconSpec17.shape, listener, firstConfig.animated);
        panelLayout.addView(iconView17);

        IconConfig iconSpec18 = newBarSpec(iconSize, iconHeight,
                horizontalMargin, double1, null);
        View iconView18 = LauncherUtils.createIconView(context, activity, appList.get(6),
                iconSpec18, iconSpec18.shape, listener, firstConfig.animated);
        panelLayout.addView(iconView18);

        IconConfig iconSpec19 = newBarSpec(iconSize, iconHeight,
                firstConfig.screenWidth - rightInset, double1, null);
        View iconView19 = LauncherUtils.createIconView(context, activity, appList.get(7),
                iconSpec19, iconSpec19.shape, listener, firstConfig.animated);
        panelLayout.addView(iconView19);
    }

    /**
     * One row of four icons for style 5 from bottomRowConfig, all three cells above the bottom
     * anchor (-60). On a 1080 px screen they sit at x 43, 239, 688 and 884, the same columns as
     * the bottom row in layoutTopRows. Reads entries 0 to 3.
     */
    public final void layoutBottomRow(List<AppInfo> apps) {
        LauncherConfig config = bottomRowConfig;
        int horizontalMargin = (config.screenWidth * 4) / 100;
        int[] belowAnchor = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int iconSize = (config.screenHeight * 8) / 100;
        int iconHeight = (iconSize * 100) / 100;
        int offsetUp = -config.cellWidth * 3;

        IconConfig iconSpec1 = newPanelSpec(iconSize, iconHeight, horizontalMargin, offsetUp, belowAnchor);
        View iconView1 = LauncherUtils.createIconView(context, activity, apps.get(0),
                iconSpec1, iconSpec1.shape, listener, bottomRowConfig.animated);
        rootLayout.addView(iconView1);

        int doubleMargin = horizontalMargin * 2;
        IconConfig iconSpec2 = newPanelSpec(iconSize, iconHeight, doubleMargin + iconSize, offsetUp, belowAnchor);
        View iconView2 = LauncherUtils.createIconView(context, activity, apps.get(1),
                iconSpec2, iconSpec2.shape, listener, bottomRowConfig.animated);
        rootLayout.addView(iconView2);

        IconConfig iconSpec3 = newPanelSpec(iconSize, iconHeight,
                bottomRowConfig.screenWidth - (iconSize * 2 + doubleMargin), offsetUp, belowAnchor);
        View iconView3 = LauncherUtils.createIconView(context, activity, apps.get(2),
                iconSpec3, iconSpec3.shape, listener, bottomRowConfig.animated);
        rootLayout.addView(iconView3);

        IconConfig iconSpec4 = newPanelSpec(iconSize, iconHeight,
                bottomRowConfig.screenWidth - (horizontalMargin + iconSize), offsetUp, belowAnchor);
        View iconView4 = LauncherUtils.createIconView(context, activity, apps.get(3),
                iconSpec4, iconSpec4.shape, listener, bottomRowConfig.animated);
        rootLayout.addView(iconView4);
    }

    /**
     * Two rows for style 6. Column k starts at k * size + (k + 1) * margin, with a margin of 5% of
     * the width (54 on 1080) and the size taken from ShapeMath.divideRemaining. Row one, entries 0
     * to 3, fills columns 0, 1, 4 and 3 in that order and leaves column 2 free. Row two, entries 4
     * to 8, fills all five columns, so nine entries are needed.
     */
    public final void layoutNineIcons(List<AppInfo> appList) {
        LauncherConfig config = dimSkin;
        int screenWidth = config.screenWidth;
        int horizontalMargin = (screenWidth * 5) / 100;
        int[] belowAnchor = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int totalSize = ShapeMath.divideRemaining(horizontalMargin, 6, screenWidth, 5);
        int row1OffsetUp = -config.cellWidth * 3;
        IconConfig f1 = newMarkSpec(totalSize, totalSize, horizontalMargin, row1OffsetUp, belowAnchor);
        View iv1 = LauncherUtils.createIconView(context, activity, appList.get(0), f1, f1.shape, listener, dimSkin.animated);
        rootLayout.addView(iv1);

        int x2 = horizontalMargin * 2 + totalSize;
        IconConfig f2 = newMarkSpec(totalSize, totalSize, x2, row1OffsetUp, belowAnchor);
        View iv2 = LauncherUtils.createIconView(context, activity, appList.get(1), f2, f2.shape, listener, dimSkin.animated);
        rootLayout.addView(iv2);

        int x3 = totalSize * 4 + horizontalMargin * 5;
        IconConfig f3 = newMarkSpec(totalSize, totalSize, x3, row1OffsetUp, belowAnchor);
        View iv3 = LauncherUtils.createIconView(context, activity, appList.get(2), f3, f3.shape, listener, dimSkin.animated);
        rootLayout.addView(iv3);

        int x4 = totalSize * 3 + horizontalMargin * 4;
        IconConfig f4 = newMarkSpec(totalSize, totalSize, x4, row1OffsetUp, belowAnchor);
        View iv4 = LauncherUtils.createIconView(context, activity, appList.get(3), f4, f4.shape, listener, dimSkin.animated);
        rootLayout.addView(iv4);

        int row2OffsetUp = ShapeMath.intSubtractScaled(dimSkin.screenHeight, 2, 100, row1OffsetUp - totalSize);
        IconConfig f5 = newMarkSpec(totalSize, totalSize, horizontalMargin, row2OffsetUp, belowAnchor);
        View iv5 = LauncherUtils.createIconView(context, activity, appList.get(4), f5, f5.shape, listener, dimSkin.animated);
        rootLayout.addView(iv5);

        IconConfig f6 = newMarkSpec(totalSize, totalSize, x2, row2OffsetUp, belowAnchor);
        View iv6 = LauncherUtils.createIconView(context, activity, appList.get(5), f6, f6.shape, listener, dimSkin.animated);
        rootLayout.addView(iv6);

        int x7 = totalSize * 2 + horizontalMargin * 3;
        IconConfig f7 = newMarkSpec(totalSize, totalSize, x7, row2OffsetUp, belowAnchor);
        View iv7 = LauncherUtils.createIconView(context, activity, appList.get(6), f7, f7.shape, listener, dimSkin.animated);
        rootLayout.addView(iv7);

        IconConfig f8 = newMarkSpec(totalSize, totalSize, x4, row2OffsetUp, belowAnchor);
        View iv8 = LauncherUtils.createIconView(context, activity, appList.get(7), f8, f8.shape, listener, dimSkin.animated);
        rootLayout.addView(iv8);

        IconConfig f9 = newMarkSpec(totalSize, totalSize, x3, row2OffsetUp, belowAnchor);
        View iv9 = LauncherUtils.createIconView(context, activity, appList.get(8), f9, f9.shape, listener, dimSkin.animated);
        rootLayout.addView(iv9);
    }

    /**
     * Six icons for style 7, using the column formula k * size + (k + 1) * margin with a margin of
     * 4% of the width. Row one, entries 0 to 2, fills columns 2, 3 and 4 six cells above the
     * bottom anchor. Row two, entries 3 to 5, uses the same columns shifted left by 60% of the
     * icon size, so the rows are staggered.
     */
    public final void layoutSixIcons(List<AppInfo> apps) {
        LauncherConfig config = cardSkin;
        int screenWidth = config.screenWidth;
        int horizontalMargin = (screenWidth * 4) / 100;
        int[] belowAnchor = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int totalSize = ShapeMath.divideRemaining(horizontalMargin, 6, screenWidth, 5);
        int row1OffsetUp = -config.cellWidth * 6;
        int xOffset1 = totalSize * 2 + horizontalMargin * 3;
        IconConfig g1 = newCardSpec(totalSize, totalSize, xOffset1, row1OffsetUp, belowAnchor);
        View iv1 = LauncherUtils.createIconView(context, activity, apps.get(0), g1, g1.shape, listener, cardSkin.animated);
        rootLayout.addView(iv1);

        int xOffset2 = totalSize * 3 + horizontalMargin * 4;
        IconConfig g2 = newCardSpec(totalSize, totalSize, xOffset2, row1OffsetUp, belowAnchor);
        View iv2 = LauncherUtils.createIconView(context, activity, apps.get(1), g2, g2.shape, listener, cardSkin.animated);
        rootLayout.addView(iv2);

        int xOffset3 = totalSize * 4 + horizontalMargin * 5;
        IconConfig g3 = newCardSpec(totalSize, totalSize, xOffset3, row1OffsetUp, belowAnchor);
        View iv3 = LauncherUtils.createIconView(context, activity, apps.get(2), g3, g3.shape, listener, cardSkin.animated);
        rootLayout.addView(iv3);

        int row2OffsetUp = ShapeMath.intSubtractScaled(cardSkin.screenHeight, 2, 100, row1OffsetUp - totalSize);
        int shiftX = (totalSize * 60) / 100;

        IconConfig g4 = newCardSpec(totalSize, totalSize, xOffset1 - shiftX, row2OffsetUp, belowAnchor);
        View iv4 = LauncherUtils.createIconView(context, activity, apps.get(3), g4, g4.shape, listener, cardSkin.animated);
        rootLayout.addView(iv4);

        IconConfig g5 = newCardSpec(totalSize, totalSize, xOffset2 - shiftX, row2OffsetUp, belowAnchor);
        View iv5 = LauncherUtils.createIconView(context, activity, apps.get(4), g5, g5.shape, listener, cardSkin.animated);
        rootLayout.addView(iv5);

        IconConfig g6 = newCardSpec(totalSize, totalSize, xOffset3 - shiftX, row2OffsetUp, belowAnchor);
        View iv6 = LauncherUtils.createIconView(context, activity, apps.get(5), g6, g6.shape, listener, cardSkin.animated);
        rootLayout.addView(iv6);
    }

    /**
     * Places ten icons for style 8 from firstPreview: four in a bottom row, then a GaugeView dial
     * with three icons on each inner side. Reads entries 0 to 9.
     */
    public final void layoutTenIconsWithDial(List<AppInfo> apps) {
        LauncherConfig config = firstPreview;
        int screenWidth = config.screenWidth;
        // The margin is 7% of the width (75 on 1080), with four columns. Entries 0, 2 and 3 sit
        // two cells above the anchor (-40) and entry 1 five cells (-100), so the second icon
        // stands higher.
        int horizontalMargin = (screenWidth * 7) / 100;
        int[] belowAnchor = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int iconSize = ShapeMath.divideRemaining(horizontalMargin, 5, screenWidth, 4);
        int iconHeight = (iconSize * 100) / 100;
        int offsetUnit = -config.cellWidth;
        int offsetUp = offsetUnit * 2;

        IconConfig spec1 = newFirstSpec(iconSize, iconHeight, horizontalMargin, offsetUp, config.dialogAlpha, belowAnchor);
        View iconView1 = LauncherUtils.createIconView(context, activity, apps.get(0), spec1, spec1.shape, listener, firstPreview.animated);
        rootLayout.addView(iconView1);

        IconConfig spec2 = newFirstSpec(iconSize, iconHeight, horizontalMargin * 2 + iconSize, offsetUnit * 10 / 2, firstPreview.dialogAlpha, belowAnchor);
        View iconView2 = LauncherUtils.createIconView(context, activity, apps.get(1), spec2, spec2.shape, listener, firstPreview.animated);
        rootLayout.addView(iconView2);

        IconConfig spec3 = newFirstSpec(iconSize, iconHeight, iconSize * 2 + horizontalMargin * 3, offsetUp, firstPreview.dialogAlpha, belowAnchor);
        View iconView3 = LauncherUtils.createIconView(context, activity, apps.get(2), spec3, spec3.shape, listener, firstPreview.animated);
        rootLayout.addView(iconView3);

        IconConfig spec4 = newFirstSpec(iconSize, iconHeight, iconSize * 3 + horizontalMargin * 4, offsetUp, firstPreview.dialogAlpha, belowAnchor);
        View iconView4 = LauncherUtils.createIconView(context, activity, apps.get(3), spec4, spec4.shape, listener, firstPreview.animated);
        rootLayout.addView(iconView4);

        LauncherConfig dialSizeConfig = firstPreview;
        // The dial size starts from half the height minus six cells. On 1920 with cellWidth 20,
        // the width is 960 - 32 - 120 = 808 and the height 960 - 192 - 120 = 648. With unit 808/40
        // = 20 that gives centre (404, 324), radius 384, value and alphaRadius 120, arcRadius 60,
        // scaleRadius 80 and stroke width 5.
        int screenHeight = dialSizeConfig.screenHeight;
        int halfHeight = screenHeight / 2;
        int lowerOffset = dialSizeConfig.cellWidth * 6;
        int dialWidth = halfHeight - screenHeight / 60 - lowerOffset;
        int dialHeight = halfHeight - screenHeight / 10 - lowerOffset;
        String colorHex = firstPreview.fontPath;
        boolean preview = firstPreview.animated;

        GaugeView dial = new GaugeView(context);
        dial.lastName = colorHex;
        // The fields are filled when either size is non-zero. The paint colour is "#" plus
        // lastName.
        if (dialWidth != 0 || dialHeight != 0) {
            int unit = dialWidth / 40;
            dial.strokeWidth = unit;
            int centerX = dial.centerX = dialWidth / 2;
            dial.centerY = dialHeight / 2;
            dial.radius = centerX - unit;
            dial.alphaRadius = dial.value = unit * 6;
            dial.arcRadius = unit * 3;
            dial.scaleRadius = unit * 4;
            dial.arcSpan = 2.5F;
            dial.segmentAngle = 33.5F;
            dial.innerArcOffset = 10.0F;
            dial.bounds = new RectF();
            dial.segmented_circle = new Path();
            Paint paint = dial.paint = new Paint(1);
            PaintUtils.appendHexToPaint(new StringBuilder("#"), dial.lastName, paint);
            dial.paint.setStyle(Paint.Style.STROKE);
            dial.paint.setStrokeWidth(dial.strokeWidth / 4.0F);
            // Dashes are 5 px on and 3 px off, with phase 1.
            float[] dashIntervals = {5.0F, 3.0F};
            dial.dashEffect = new DashPathEffect(dashIntervals, 1.0F);
        }
        // The touch listener is attached only outside preview, where preview is
        // firstPreview.animated.
        if (!preview) {
            dial.setOnTouchListener(new WidgetTouchListener(dial, context, dialWidth, dialHeight, context, 23));
        }
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(dialWidth, dialHeight);
        dial.setLayoutParams(dialParams);
        dialParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dial.setBackgroundColor(Color.TRANSPARENT);
        // Views are registered with Launcher.widgetState only when the layout is not animated.
        // Every tracked view in this class follows the same rule.
        if (!firstPreview.animated) {
            Launcher.widgetState.addLabeled(dial);
        }
        rootLayout.addView(dial);
        // After being centred, the dial is moved right by one and a half cells (30).
        dial.setX(firstPreview.cellWidth * 3 / 2.0F);

        // Icons placed inside the dial, three on each side
        int spacing = dialHeight / 30;
        // The inner icons are 7% of the height (134) and have no rules. With dialWidth 808,
        // dialHeight 648 and spacing 21, the left column sits at x 91, 70, 91 and y 134, 257, 380.
        // The right column mirrors it as dialWidth - x - size: 583, 604, 583. Each icon gets shape
        // -1.
        int innerIconSize = (firstPreview.screenHeight * 7) / 100;
        int innerIconHeight = (innerIconSize * 100) / 100;
        int edgeX = dialWidth / 8;
        int outerX = edgeX - spacing / 2;
        int edgeY = dialWidth / 6;
        ViewGroup dialGroup = dial;

        IconConfig spec5 = newFirstSpec(innerIconSize, innerIconHeight, outerX, edgeY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(4), spec5, spec5.shape, listener, firstPreview.animated));

        int innerX = edgeX - spacing * 3 / 2;
        int middleY = dialHeight / 2 - innerIconSize / 2;
        IconConfig spec6 = newFirstSpec(innerIconSize, innerIconHeight, innerX, middleY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(5), spec6, spec6.shape, listener, firstPreview.animated));

        int bottomY = dialHeight - edgeY - innerIconSize;
        IconConfig spec7 = newFirstSpec(innerIconSize, innerIconHeight, outerX, bottomY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(6), spec7, spec7.shape, listener, firstPreview.animated));

        int rightOuterX = dialWidth - outerX - innerIconSize;
        IconConfig spec8 = newFirstSpec(innerIconSize, innerIconHeight, rightOuterX, edgeY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(7), spec8, spec8.shape, listener, firstPreview.animated));

        IconConfig spec9 = newFirstSpec(innerIconSize, innerIconHeight, dialWidth - innerX - innerIconSize, middleY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(8), spec9, spec9.shape, listener, firstPreview.animated));

        IconConfig spec10 = newFirstSpec(innerIconSize, innerIconHeight, rightOuterX, bottomY, -1, null);
        dialGroup.addView(LauncherUtils.createIconView(context, activity, apps.get(9), spec10, spec10.shape, listener, firstPreview.animated));
    }

    /**
     * Builds the circular app menu for style 9 from accentSkin. It adds a segmented ring, a
     * rotated hub with a settings icon and four corner shapes, eight slot icons on two orbits and
     * two side icons. Reads entries 0 to 9.
     */
    public final void layoutCircleMenu(List<AppInfo> list) {
        float segments = 8;
        LauncherConfig config = accentSkin;
        int dialHeight = (config.screenHeight * 35) / 100;
        int columnWidth = config.screenWidth / 7;
        String colorHex = accentSkin.fontPath;

        ProgressRingView ring = new ProgressRingView(context);
        ring.segmentCount = 8;
        ring.gapAngle = 2.5F;
        // Eight segments with 2.5 degree gaps give (360 - 8 * 2.5) / 8 = 42.5 degrees per segment.
        ring.segmentAngle = (360.0F - segments * 2.5F) / segments;
        ring.angleOffset = 0.0F;
        ring.colorHex = colorHex;
        ring.highlighted = false;
        // With a ring 35% of the height (672 on 1920): unit 11, half size 336, outer radius 336 -
        // 11 = 325, inner 303, mid 259, icon and mark 204, tick 325 - 55 - 8 = 262 and dot 292.
        // The arc bounds run from 11 to 661, a square inside the 672 px view.
        int progressSize = dialHeight / 60;
        ring.strokeUnit = progressSize;
        int size = dialHeight / 2;
        ring.textSize = size;
        ring.iconSize = size;
        Paint paint = new Paint(1);
        ring.paint = paint;
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30.0F));
        ring.path = new Path();
        RectF arcBounds = ring.arcBounds = new RectF();
        ring.startAngle = 90.0F;

        float angle2 = size - progressSize;
        ring.outerRadius = angle2;
        ring.innerRadius = angle2 - progressSize * 2;
        ring.midRadius = angle2 - progressSize * 6;
        ring.iconRadius = ring.markRadius = angle2 - progressSize * 11;
        int tripleUnit = progressSize * 3;
        ring.tickRadius = angle2 - progressSize * 5 - tripleUnit / 4;
        ring.dotRadius = angle2 - tripleUnit;

        float center = size;
        float left = center - angle2;
        float right = angle2 + center;
        arcBounds.set(left, left, right, right);

        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(dialHeight, dialHeight);
        ringParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ring.setLayoutParams(ringParams);
        ring.setBackgroundColor(Color.TRANSPARENT);
        if (!accentSkin.animated) {
            Launcher.widgetState.addLabeled(ring);
        }
        rootLayout.addView(ring);

        Context menuContext = context;
        LauncherConfig menuConfig = accentSkin;
        // The hub is a square a quarter of 60% of the height (288), centred and turned 25 degrees.
        // Its settings icon is a tenth of the width and gets SettingsClickListener2 code 1 only
        // when animated is false.
        int dialDim = (menuConfig.screenHeight * 60) / 100;
        String fontP = menuConfig.fontPath;
        int iconSize = dialDim / 4;
        StyledShapeView ling = new StyledShapeView(menuContext, iconSize, iconSize, fontP, 2);
        RelativeLayout.LayoutParams foTn2 = new RelativeLayout.LayoutParams(iconSize, iconSize);
        ling.setLayoutParams(foTn2);
        foTn2.addRule(RelativeLayout.CENTER_IN_PARENT);
        ling.setRotation(25.0F);
        ling.setBackgroundColor(Color.TRANSPARENT);
        if (!accentSkin.animated) {
            Launcher.widgetState.addLabeled(ling);
        }

        ImageView settingsIcon = new ImageView(context);
        int settingsSize = accentSkin.screenWidth / 10;
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(settingsSize, settingsSize);
        PaintUtils.setupIconLayout(settingsParams, RelativeLayout.CENTER_IN_PARENT, settingsIcon, settingsParams, R.drawable.settings);
        ling.addView(settingsIcon);
        if (!accentSkin.animated) {
            settingsIcon.setOnClickListener(new SettingsClickListener2(this, 1));
        }

        // Corner decorations of the central hub
        int cornerSize = dialDim / 12;
        IconView glev = new IconView(menuContext, cornerSize, cornerSize, fontP, 11);
        glev.setLayoutParams(new RelativeLayout.LayoutParams(cornerSize, cornerSize));
        glev.setBackgroundColor(Color.TRANSPARENT);
        if (!accentSkin.animated) {
            Launcher.widgetState.addLabeled(glev);
        }
        ling.addView(glev);

        IconView glew = new IconView(menuContext, cornerSize, cornerSize, fontP, 11);
        RelativeLayout.LayoutParams foDn3 = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
        glew.setLayoutParams(foDn3);
        foDn3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        glew.setBackgroundColor(Color.TRANSPARENT);
        glew.setRotation(90.0F);
        if (!accentSkin.animated) {
            Launcher.widgetState.addLabeled(glew);
        }
        ling.addView(glew);

        IconView bosq = new IconView(menuContext, cornerSize, cornerSize, fontP, 11);
        RelativeLayout.LayoutParams bosq2 = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
        bosq.setLayoutParams(bosq2);
        bosq2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bosq2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bosq.setBackgroundColor(Color.TRANSPARENT);
        bosq.setRotation(180.0F);
        if (!accentSkin.animated) {
            Launcher.widgetState.addLabeled(bosq);
        }
        ling.addView(bosq);

        IconView bosq3 = new IconView(menuContext, cornerSize, cornerSize, fontP, 11);
        RelativeLayout.LayoutParams bosqd = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
        bosq3.setLayoutParams(bosqd);
        bosqd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bosq3.setBackgroundColor(Color.TRANSPARENT);
        bosq3.setRotation(-90.0F);
        if (!accentSkin.animated) {
            Launcher.widgetState.addLabeled(bosq3);
        }
        ling.addView(bosq3);

        // The hub is added to the ring only after all of its children.
        ring.addView(ling);

        // Orbits around the middle of the ring on which the slot icons sit
        float unit = progressSize;
        // With unit 11 and centre 336: ringEdge 325, ringInner 325 - 154 = 171, ringMiddle 248,
        // innerOrbit 237 and outerOrbit 259. Each slot is an 88 px square, eight units.
        float ringEdge = center - unit;
        float ringInner = ringEdge - 14.0F * unit;
        float ringMiddle = (ringEdge - ringInner) / 2.0F + ringInner;
        float innerOrbit = ringMiddle - unit;
        float outerOrbit = ringMiddle + unit;
        float sectorAngle = 45;
        int slotSize = progressSize * 8;
        int[] noRules = new int[0];
        int hqnp = 2;
        // Even slots 0, 2, 4 and 6 take entries 2 to 5 on the inner orbit at 90 - 45k - 22.5
        // degrees, converted to radians: 67.5, -22.5, -112.5 and -202.5. Their x is moved left by
        // the whole slot size and their y up by half of it.
        for (int slot = 0; slot < 8; slot += 2) {
            double angle = (90.0F - slot * sectorAngle - sectorAngle / 2.0F) * 3.141592653589793 / 180.0;
            double radius = innerOrbit;
            double origin = center;
            IconConfig evenSpec = newHintSpec(slotSize, false, slotSize, (int) ShapeMath.cosineOffset(angle, radius, origin) - slotSize, noRules, (int) ShapeMath.sineOffset(angle, radius, origin) - slotSize / 2);
            ring.addView(LauncherUtils.createIconView(context, activity, list.get(hqnp), evenSpec,
                    accentSkin.dialogAlpha, listener, accentSkin.animated));
            hqnp++;
        }
        ViewGroup ringGroup = ring;
        // Odd slots 1, 3, 5 and 7 take entries 6 to 9 on the outer orbit. hqnp continues from 6
        // after the first loop. Each angle is a further 45/8 = 5.625 degrees off, giving 16.875,
        // -73.125, -163.125 and -253.125, and both coordinates are moved by half a slot.
        for (int slot = 1; slot < 8; slot += 2) {
            double angle = (90.0F - sectorAngle * slot - sectorAngle / 2.0F - sectorAngle / 8.0F) * 3.141592653589793 / 180.0;
            double radius = outerOrbit;
            double origin = center;
            int slotX = (int) ShapeMath.cosineOffset(angle, radius, origin);
            int slotY = (int) ShapeMath.sineOffset(angle, radius, origin);
            int halfSlot = slotSize / 2;
            IconConfig slotSpec = newHintSpec(slotSize, false, slotSize, slotX - halfSlot, noRules, slotY - halfSlot);
            ringGroup.addView(LauncherUtils.createIconView(context, activity, list.get(hqnp), slotSpec,
                    accentSkin.dialogAlpha, listener, accentSkin.animated));
            hqnp++;
        }

        LauncherConfig sideConfig = accentSkin;
        int screenWidth = sideConfig.screenWidth;
        // Two side icons, each a seventh of the width (154), centred at the bottom, shifted 25% of
        // the width (270) left and right and lifted half a cell. They use entries 0 and 1, and
        // only the right one has showLabel true.
        int sideSize = screenWidth / 7;
        int sideHeight = (sideSize * 100) / 100;
        int[] bottomCenterRules = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL};
        IconConfig leftSpec = newHintSpec(sideSize, false, sideHeight, -screenWidth * 25 / 100, bottomCenterRules, -sideConfig.cellWidth / 2);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, list.get(0), leftSpec,
                accentSkin.dialogAlpha, listener, accentSkin.animated));
        IconConfig rightSpec = newHintSpec(sideSize, true, sideHeight, accentSkin.screenWidth * 25 / 100, bottomCenterRules, -accentSkin.cellWidth / 2);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, list.get(1), rightSpec,
                accentSkin.dialogAlpha, listener, accentSkin.animated));
    }

    // Builds the icon layouts of the launcher panel.

    public final void addMainIcons(List<AppInfo> info) {
        // Two rows of four icons for style 10, in the same columns as layoutBottomRow (43, 239,
        // 688 and 884 on a 1080 px screen). Row one is three cells above the anchor (-60), and row
        // two four cells plus one icon height (-80 - 153 = -233). Shape 28 is passed directly.
        // Reads entries 0 to 7.
        LauncherConfig b = badgeSkin;
        int marginX = b.screenWidth * 4 / 100;
        int[] alignment = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int a = b.screenHeight;
        int b2 = a * 8 / 100;
        int btnSize = b2;
        int marginBottom = -b.cellWidth * 3;
        btnSize = btnSize * 100 / 100;
        IconConfig conf0 = newBadgeSpec(b2, btnSize, marginX, marginBottom, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, 28, listener, badgeSkin.animated));
        IconConfig conf1 = newBadgeSpec(b2, btnSize, b2 + marginX * 2, marginBottom, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf1, 28, listener, badgeSkin.animated));
        IconConfig conf2 = newBadgeSpec(b2, btnSize, badgeSkin.screenWidth - (b2 * 2 + marginX * 2), marginBottom, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf2, 28, listener, badgeSkin.animated));
        IconConfig conf3 = newBadgeSpec(b2, btnSize, badgeSkin.screenWidth - (b2 + marginX), marginBottom, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf3, 28, listener, badgeSkin.animated));
        int y_2 = -badgeSkin.cellWidth * 4 - btnSize;
        IconConfig conf4 = newBadgeSpec(b2, btnSize, marginX, y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(4), conf4, 28, listener, badgeSkin.animated));
        IconConfig conf5 = newBadgeSpec(b2, btnSize, b2 + marginX * 2, y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(5), conf5, 28, listener, badgeSkin.animated));
        IconConfig conf6 = newBadgeSpec(b2, btnSize, badgeSkin.screenWidth - (b2 * 2 + marginX * 2), y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(6), conf6, 28, listener, badgeSkin.animated));
        IconConfig conf7 = newBadgeSpec(b2, btnSize, badgeSkin.screenWidth - (b2 + marginX), y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(7), conf7, 28, listener, badgeSkin.animated));
    }

    /**
     * Eight icons in four rows for the default style. The edge icons sit at x 43 and 1080 - 196 =
     * 884: entries 0 and 3 at -60, entries 4 and 5 at -20 - 306 = -326, and entries 6 and 7 at
     * -160 - 459 = -619. Entries 1 and 2 sit at x 392 and 688 on row -40 - 153 = -193. Every shape
     * comes from defaultConfig.dialogAlpha.
     */
    public final void addAltIcons(List<AppInfo> info) {
        LauncherConfig c = defaultConfig;
        int marginX = c.screenWidth * 4 / 100;
        int[] alignment = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int a = c.screenHeight;
        int btnSize = a * 8 / 100;
        int marginY = btnSize * 100 / 100;
        int y_0 = -c.cellWidth * 3;
        IconConfig conf0 = newTileSpec(btnSize, marginY, marginX, y_0, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, defaultConfig.dialogAlpha, listener, defaultConfig.animated));
        IconConfig conf1 = newTileSpec(btnSize, marginY, defaultConfig.screenWidth - (marginX + btnSize), y_0, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf1, defaultConfig.dialogAlpha, listener, defaultConfig.animated));
        int a2 = -defaultConfig.cellWidth;
        int y_2 = a2 - marginY * 2;
        IconConfig conf2 = newTileSpec(btnSize, marginY, marginX, y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(4), conf2, defaultConfig.dialogAlpha, listener, defaultConfig.animated));
        IconConfig conf3 = newTileSpec(btnSize, marginY, defaultConfig.screenWidth - (marginX + btnSize), y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(5), conf3, defaultConfig.dialogAlpha, listener, defaultConfig.animated));
        int a3 = defaultConfig.screenWidth;
        int x = marginX + btnSize;
        int a4 = -defaultConfig.cellWidth * 8;
        int y_4 = a4 - marginY * 3;
        IconConfig conf4 = newTileSpec(btnSize, marginY, marginX, y_4, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(6), conf4, defaultConfig.dialogAlpha, listener, defaultConfig.animated));
        IconConfig conf5 = newTileSpec(btnSize, marginY, a3 - x, y_4, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(7), conf5, defaultConfig.dialogAlpha, listener, defaultConfig.animated));
        int a5 = -defaultConfig.cellWidth * 2;
        int y_6 = a5 - marginY;
        IconConfig conf6 = newTileSpec(btnSize, marginY, (btnSize * 2) + (marginX * 2), y_6, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf6, defaultConfig.dialogAlpha, listener, defaultConfig.animated));
        IconConfig conf7 = newTileSpec(btnSize, marginY, defaultConfig.screenWidth - (marginX * 2 + btnSize * 2), y_6, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf7, defaultConfig.dialogAlpha, listener, defaultConfig.animated));
    }

    /**
     * Two rows of three icons for style 0. The margin is 8% of the width (86) and the size comes
     * from divideRemaining. The columns are x_0 = size/2 + 3*margin + size, x_1 = size/4 + 2*size
     * + 4*margin and x_2 = 5*margin + 3*size. Row one is 4% of the height above the anchor (-76 on
     * 1920). Reads entries 0 to 5.
     */
    public final void addSmallIcons(List<AppInfo> info) {
        LauncherConfig c = pageConfig0;
        int width = c.screenWidth;
        int marginX = width * 8 / 100;
        int[] alignment = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int btnSize = ShapeMath.divideRemaining(marginX, 6, width, 4);
        int marginY = btnSize * 100 / 100;
        int y_0 = -c.screenHeight * 4 / 100;
        int x_0 = btnSize / 2 + (marginX * 3 + btnSize);
        IconConfig conf0 = newFrameSpec(btnSize, marginY, x_0, alignment, y_0);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, conf0.shape, listener, pageConfig0.animated));
        int x_1 = btnSize / 4 + (btnSize * 2 + marginX * 4);
        IconConfig conf1 = newFrameSpec(btnSize, marginY, x_1, alignment, y_0);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf1, conf1.shape, listener, pageConfig0.animated));
        int x_2 = (marginX * 5) + (btnSize * 3);
        IconConfig conf2 = newFrameSpec(btnSize, marginY, x_2, alignment, y_0);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf2, conf2.shape, listener, pageConfig0.animated));
        int y_3 = ShapeMath.intSubtractScaled(pageConfig0.screenHeight, 2, 100, y_0 - marginY);
        IconConfig conf3 = newFrameSpec(btnSize, marginY, x_0, alignment, y_3);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf3, conf3.shape, listener, pageConfig0.animated));
        IconConfig conf4 = newFrameSpec(btnSize, marginY, x_1, alignment, y_3);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(4), conf4, conf4.shape, listener, pageConfig0.animated));
        IconConfig conf5 = newFrameSpec(btnSize, marginY, x_2, alignment, y_3);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(5), conf5, conf5.shape, listener, pageConfig0.animated));
    }

    public final void addTitleBar(List<AppInfo> info) {
        LauncherConfig c = pageConfig1;
        // The pane is one cell wider than the screen (1100) and paneWidth/5 - paneWidth/20 high
        // (220 - 55 = 165). It is centred at the bottom and moved left by half a cell.
        int paneWidth = c.screenWidth + c.cellWidth;
        int paneHeight = paneWidth / 5 - (paneWidth / 20);
        IconView pane = new IconView(context, pageConfig1.fontPath, paneWidth, paneHeight, 5);
        RelativeLayout.LayoutParams paneParams = new RelativeLayout.LayoutParams(paneWidth, paneHeight);
        pane.setBackgroundColor(0);
        pane.setX(-c.cellWidth / 2.0f);
        paneParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paneParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pane.setLayoutParams(paneParams);
        // In preview, the pane and label are not registered with Launcher.widgetState and the label
        // gets no click listener.
        if (!pageConfig1.animated) {
            Launcher.widgetState.addLabeled(pane);
        }
        rootLayout.addView(pane);
        // The label is a third of the pane minus two cells wide (326) and five cells high (100),
        // centred at the bottom of the pane and lifted one cell. setPadding takes left, top, right
        // and bottom, so with cellWidth 20 the padding is 10, 5, 10 and 10.
        int a = paneWidth / 3 - (c.cellWidth * 2);
        int b = c.cellWidth * 5;
        app.loader.LabelView label = new app.loader.LabelView(a, b, context, pageConfig1.typeface);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(a, b);
        label.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        label.setBackgroundColor(0);
        label.setGravity(17);
        label.setY(-c.cellWidth);
        int paddingTop = c.cellWidth / 4;
        int paddingLeft = c.cellWidth / 2;
        int paddingBottom = paddingLeft;
        label.setPadding(paddingBottom, paddingTop, paddingLeft, paddingBottom);
        if (!pageConfig1.animated) {
            Launcher.widgetState.addLabeled(label);
        }
        pane.addView(label);
        if (!pageConfig1.animated) {
            label.setOnClickListener(new ClickDispatcher(this, 16));
        }
        // The icons use a margin of 7% of the pane (77) and columns 0, 1, 4 and 5 of six, where x
        // = k * w + (k + 1) * 77. The middle two columns stay free for the label. Every icon is
        // two cells above the anchor (-40). Reads entries 0 to 3.
        int a2 = paneWidth * 7;
        int a3 = a2 / 100;
        int[] alignment = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int btnW = ShapeMath.divideRemaining(a3, 7, paneWidth, 6);
        int btnW2 = btnW;
        int btnH = btnW * 100 / 100;
        int offsetY = -c.cellWidth;
        int i0 = offsetY * 2;
        IconConfig conf0 = newSlotSpec(btnW2, btnH, a3, i0, alignment);
        pane.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, conf0.shape, listener, pageConfig1.animated));
        IconConfig conf1 = newSlotSpec(btnW2, btnH, a3 * 2 + btnW2, i0, alignment);
        pane.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf1, conf1.shape, listener, pageConfig1.animated));
        IconConfig conf2 = newSlotSpec(btnW2, btnH, (btnW2 * 4) + (a3 * 5), i0, alignment);
        pane.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf2, conf2.shape, listener, pageConfig1.animated));
        IconConfig conf3 = newSlotSpec(btnW2, btnH, (btnW2 * 5) + (a3 * 6), i0, alignment);
        pane.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf3, conf3.shape, listener, pageConfig1.animated));
    }

    /**
     * Two square groups for style 2, each 22% of the height (422), centred vertically, moved down
     * 12% (230.4) and outward 2% of the width (21.6). Each group holds four centred icons 7% of
     * the height (134), offset by 70% of their size (93) to the left, right, below and above. The
     * left group takes entries 0 to 3, the right group entries 5 to 8.
     */
    public final void addSideGroups(List<AppInfo> info) {
        RelativeLayout leftGroup = rootLayout;
        int leftHeight = narrowSkin.screenHeight;
        int leftWidth = leftHeight * 22 / 100;
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(leftWidth, leftWidth);
        layout.setLayoutParams(params);
        params.addRule(15);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), narrowSkin.fontPath, layout);
        layout.setY((narrowSkin.screenHeight * 12) / 100.0f);
        layout.setX(-narrowSkin.screenWidth * 2 / 100.0f);
        int[] alignment = {RelativeLayout.CENTER_IN_PARENT};
        int a2 = leftHeight * 7 / 100;
        int a3 = -a2 * 70;
        int y_0 = a3 / 100;
        IconConfig conf0 = newLabelSpec(a2, a2, y_0, 0, alignment);
        IconConfig conf1 = newLabelSpec(a2, a2, (a2 * 70) / 100, 0, alignment);
        IconConfig conf2 = newLabelSpec(a2, a2, 0, (a2 * 70) / 100, alignment);
        IconConfig conf3 = newLabelSpec(a2, a2, 0, y_0, alignment);
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, conf0.shape, listener, narrowSkin.animated));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf1, conf1.shape, listener, narrowSkin.animated));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf2, conf2.shape, listener, narrowSkin.animated));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf3, conf3.shape, listener, narrowSkin.animated));
        leftGroup.addView(layout);
        RelativeLayout rightGroup = rootLayout;
        int rightHeight = narrowSkin.screenHeight;
        int rightWidth = rightHeight * 22 / 100;
        layout = new RelativeLayout(context);
        params = new RelativeLayout.LayoutParams(rightWidth, rightWidth);
        layout.setLayoutParams(params);
        params.addRule(15);
        params.addRule(11);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), narrowSkin.fontPath, layout);
        layout.setY((narrowSkin.screenHeight * 12) / 100.0f);
        layout.setX((narrowSkin.screenWidth * 2) / 100.0f);
        int[] alignment2 = {RelativeLayout.CENTER_IN_PARENT};
        int a5 = rightHeight * 7 / 100;
        int a6 = -a5 * 70;
        int y_4 = a6 / 100;
        IconConfig conf4 = newLabelSpec(a5, a5, y_4, 0, alignment2);
        IconConfig conf5 = newLabelSpec(a5, a5, (a5 * 70) / 100, 0, alignment2);
        IconConfig conf6 = newLabelSpec(a5, a5, 0, (a5 * 70) / 100, alignment2);
        IconConfig conf7 = newLabelSpec(a5, a5, 0, y_4, alignment2);
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(5), conf4, conf4.shape, listener, narrowSkin.animated));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(6), conf5, conf5.shape, listener, narrowSkin.animated));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(7), conf6, conf6.shape, listener, narrowSkin.animated));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(8), conf7, conf7.shape, listener, narrowSkin.animated));
        rightGroup.addView(layout);
    }

    /**
     * The bar is as wide as the screen and a fifth of the width high (216), aligned to the bottom
     * and lifted a sixth of the height (320). Its icons are 216 px squares centred vertically at x
     * 60, then width/4 + 2 cells = 310, width/2 + 1 cell = 560 and 1080 - 60 - 216 + 10 = 814.
     * Reads entries 0 to 3.
     */
    public final void addBottomIcons(List<AppInfo> info) {
        RelativeLayout bar = new RelativeLayout(context);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(bottomSpec.screenWidth, bottomSpec.screenWidth / 5);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bar.setLayoutParams(barParams);
        bar.setBackgroundColor(0);
        bar.setY(-bottomSpec.screenHeight / 6.0f);
        rootLayout.addView(bar);
        int size = bottomSpec.screenWidth / 5;
        int spacing = (bottomSpec.screenWidth * 2) / 6 / 6;
        int[] alignment = {RelativeLayout.CENTER_VERTICAL};
        IconConfig conf0 = newCoinSpec(size, size, spacing, bottomSpec.dialogAlpha, alignment);
        bar.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, conf0.shape, listener, bottomSpec.animated));
        int a = bottomSpec.screenWidth / 4;
        int i0 = bottomSpec.cellWidth * 2;
        IconConfig conf1 = newCoinSpec(size, size, i0 + a, bottomSpec.dialogAlpha, alignment);
        bar.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf1, conf1.shape, listener, bottomSpec.animated));
        IconConfig conf2 = newCoinSpec(size, size, bottomSpec.screenWidth / 2 + bottomSpec.cellWidth, bottomSpec.dialogAlpha, alignment);
        bar.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf2, conf2.shape, listener, bottomSpec.animated));
        IconConfig conf3 = newCoinSpec(size, size, (bottomSpec.screenWidth - spacing - size) + bottomSpec.cellWidth / 2, bottomSpec.dialogAlpha, alignment);
        bar.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf3, conf3.shape, listener, bottomSpec.animated));
    }

    public final void onShown() {
    }

    /**
     * Returns false for indices 0 to 4, 8 and 10, and true for every other value, the same split
     * as isPageCollapsible.
     */
    public final boolean isResizable() {
        int i0 = this.index;
        if (i0 == 0 || i0 == 1 || i0 == 2 || i0 == 3 || i0 == 4 || i0 == 8 || i0 == 10) {
            return false;
        }
        return true;
    }

    public final void onHidden() {
    }

    public final void onRemoved() {
    }

    /**
     * Uses the same index split as isResizable: false for 0 to 4, 8 and 10, true otherwise.
     */
    public final boolean isScrollable() {
        int i0 = this.index;
        if (i0 == 0 || i0 == 1 || i0 == 2 || i0 == 3 || i0 == 4 || i0 == 8 || i0 == 10) {
            return false;
        }
        return true;
    }

    /*
     * Builds a launcher home page in the style chosen by index. accentSkin,
     * badgeSkin and cardSkin hold the settings of styles 9, 10 and the remaining one.
     */

    @Override
    public final RelativeLayout render(RelativeLayout layout) {
        Context context = this.context;
        // Indices 0 to 8 go to their builders. Index 9, index 10 and every other value are built
        // inline below from accentSkin, badgeSkin and defaultConfig.
        switch (this.index) {
            case 0:
                return buildPrimaryPanel(layout);
            case 1:
                return buildSecondaryPanel(layout);
            case 2:
                return buildPortraitLayout(layout);
            case 3:
                return buildLandscapeLayout(layout);
            case 4:
                return buildFirstLayout(layout);
            case 5:
                return buildSecondLayout(layout);
            case 6:
                return buildPanel(layout);
            case 7:
                return buildLayout(layout);
            case 8:
                return buildLayout2(layout);
            case 9:
                {
                    Context pageContext = this.context;
                    if (accentSkin.animated) {
                        this.rootLayout = UiUtils.createEffectView(accentSkin.padding, pageContext, accentSkin.screenWidth, accentSkin.screenHeight, accentSkin.fontPath, accentSkin.spacing);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(accentSkin.screenWidth, accentSkin.screenHeight));
                        this.rootLayout.setBackgroundColor(0);
                        if (layout != null) {
                            this.rootLayout.addView(layout);
                        }
                    } else {
                        this.rootLayout = new RelativeLayout(pageContext);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(accentSkin.screenWidth, -1));
                    }
                    // Top and bottom edge shapes, each full width and 7% of the height tall (134).
                    // The bottom one is flipped on X.
                    int width = accentSkin.screenWidth;
                    int edgeHeight = (accentSkin.screenHeight * 7) / 100;
                    String color = accentSkin.fontPath;
                    ViewGroup group = this.rootLayout;
                    StyledShapeView topEdge = new StyledShapeView(width, edgeHeight, context, color);
                    topEdge.setLayoutParams(new RelativeLayout.LayoutParams(width, edgeHeight));
                    topEdge.setBackgroundColor(0);
                    if (!accentSkin.animated) {
                        Launcher.widgetState.addLabeled(topEdge);
                    }
                    group.addView(topEdge);
                    StyledShapeView bottomEdge = new StyledShapeView(width, edgeHeight, context, color);
                    RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(width, edgeHeight);
                    bottomEdge.setLayoutParams(bottomParams);
                    bottomParams.addRule(12);
                    bottomEdge.setRotationX(180.0f);
                    bottomEdge.setBackgroundColor(0);
                    if (!accentSkin.animated) {
                        Launcher.widgetState.addLabeled(bottomEdge);
                    }
                    group.addView(bottomEdge);
                    // Date widget with code 34: 38% of the height wide (729) and a quarter of that
                    // high (182), with rule 13.
                    int calendarWidth = (accentSkin.screenHeight * 38) / 100;
                    int calendarHeight = calendarWidth / 4;
                    RelativeLayout calendarView = WidgetFactory.createDateWidget(34, calendarWidth, calendarHeight, this.activity, this.context, accentSkin.typeface, accentSkin.fontPath, accentSkin.animated);
                    PaintUtils.setLayoutSizeWithRule(calendarWidth, calendarHeight, calendarView, 13);
                    ShapeMath.setLayoutYAndColor(accentSkin.screenHeight * 32, 100.0f, calendarView, 0);
                    Launcher.widgetState.calendarWidget = (CalendarWidget) calendarView;
                    this.rootLayout.addView(calendarView);
                    // Battery with code 39: a square half the height (960), centred.
                    int batterySize = (accentSkin.screenHeight * 50) / 100;
                    RelativeLayout batteryView = WidgetFactory.createBatteryWidget(39, batterySize, batterySize, this.context, accentSkin.typeface, accentSkin.fontPath, accentSkin.animated);
                    LayoutUtils.setSizeRuleAndBackground(batterySize, batterySize, batteryView, 13, 0);
                    Launcher.widgetState.viewListener = (ViewListener) batteryView;
                    this.rootLayout.addView(batteryView);
                    // The memory and panel widgets share a size of 35% of the width by 13% of the
                    // height (378x249). The memory widget gets rule 11. The panel sits at the
                    // top-left, moved down 10% of the height (192), where the integer division
                    // happens before the float conversion.
                    int memoryHeight = (accentSkin.screenHeight * 13) / 100;
                    int memoryWidth = (accentSkin.screenWidth * 35) / 100;
                    RelativeLayout memoryView = WidgetFactory.createMemoryWidget(1, memoryWidth, memoryHeight, this.context, accentSkin.typeface, accentSkin.fontPath, accentSkin.animated);
                    PaintUtils.setLayoutSizeWithRule(memoryWidth, memoryHeight, memoryView, 11);
                    ShapeMath.setLayoutYAndColor(accentSkin.screenHeight * 10, 100.0f, memoryView, 0);
                    Launcher.widgetState.ringGauge = (RingGauge) memoryView;
                    this.rootLayout.addView(memoryView);
                    RelativeLayout progressView = WidgetFactory.createPanelWidget(1, memoryWidth, memoryHeight, this.context, accentSkin.typeface, accentSkin.fontPath, accentSkin.animated);
                    PaintUtils.setLayoutSize(memoryWidth, memoryHeight, progressView);
                    progressView.setY((accentSkin.screenHeight * 10) / 100);
                    progressView.setBackgroundColor(0);
                    Launcher.widgetState.statusUpdater = (StatusUpdater) progressView;
                    this.rootLayout.addView(progressView);
                    // Weather widget with code 39: a fifth of the width wide (216) and 1.8 times
                    // that high (388). It is centred, rotated -90 degrees so it lies sideways and
                    // lifted 30% (576). In this case addView runs before addFaceWidget.
                    int dialWidth = accentSkin.screenWidth / 5;
                    int dialHeight = (dialWidth * 180) / 100;
                    RelativeLayout dialView = WidgetFactory.createWeatherWidget(39, this.context, this.activity, dialWidth, dialHeight, accentSkin.fontPath, accentSkin.typeface, accentSkin.animated, this.listener);
                    LayoutUtils.setSizeRuleAndBackground(dialWidth, dialHeight, dialView, 13, 0);
                    dialView.setRotation(-90.0f);
                    dialView.setY((-accentSkin.screenHeight * 30) / 100.0f);
                    this.rootLayout.addView(dialView);
                    if (!accentSkin.animated) {
                        Launcher.widgetState.addFaceWidget((FaceWidget) dialView);
                    }
                    // Clock with code 36: 85% of the width (918) by 8% of the height (153),
                    // centred horizontally and moved down 1.5 cells.
                    int clockWidth = (accentSkin.screenWidth * 85) / 100;
                    int clockHeight = (accentSkin.screenHeight * 8) / 100;
                    RelativeLayout clockView = WidgetFactory.createClockWidget(36, clockWidth, clockHeight, this.activity, this.context, accentSkin.typeface, accentSkin.fontPath, accentSkin.animated);
                    RelativeLayout.LayoutParams clockParams = LayoutUtils.applyLayoutParams(clockWidth, clockHeight, clockView);
                    clockView.setY((accentSkin.cellWidth * 3) / 2.0f);
                    clockParams.addRule(14);
                    clockView.setBackgroundColor(0);
                    Launcher.widgetState.clockFace = (ClockFace) clockView;
                    this.rootLayout.addView(clockView);
                    int iconPadding = (accentSkin.cellWidth * 3) / 2;
                    RelativeLayout appsButton = new RelativeLayout(pageContext);
                    int buttonSize = accentSkin.screenWidth / 8;
                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                    appsButton.setLayoutParams(buttonParams);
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
                    // In this case the dots stay at y 0 and are not passed to addLabeled.
                    View dotsView = new PageDotsView(accentSkin.screenWidth / 2, accentSkin.cellWidth * 2, context);
                    RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(accentSkin.screenWidth / 2, accentSkin.cellWidth * 2);
                    dotsParams.addRule(12);
                    dotsParams.addRule(14);
                    dotsParams.setMargins(0, 0, 0, 0);
                    dotsView.setY(0.0f);
                    dotsView.setLayoutParams(dotsParams);
                    dotsView.setBackgroundColor(Color.parseColor("#00000000"));
                    this.rootLayout.addView(dotsView);
                    List apps = ThemeState.appList;
                    // layoutCircleMenu needs ten entries, and LoadTask gets code 8.
                    if (apps != null && apps.size() != 0) {
                        layoutCircleMenu(ThemeState.appList);
                    } else {
                        new LoadTask(this, 8).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                    // Only when animated is false, the dial is placed at x = width - width/5 (864)
                    // and y 25% (480), with rotation argument 180 and colour "#" plus the page
                    // colour. In the same case the apps icon gets SettingsClickListener2 code 0.
                    if (!accentSkin.animated) {
                        RelativeLayout settingsLayout = new RelativeLayout(pageContext);
                        PaintUtils.setLayoutSize(-2, -2, settingsLayout);
                        this.rootLayout.addView(settingsLayout);
                        int screenWidth = accentSkin.screenWidth;
                        int settingsWidth = screenWidth / 5;
                        LauncherUtils.addDialView(settingsLayout, this.context, settingsWidth, screenWidth / 10, screenWidth - settingsWidth, (accentSkin.screenHeight * 25) / 100, "#" + accentSkin.fontPath, 180);
                        appsIcon.setOnClickListener(new SettingsClickListener2(this, 0));
                    }
                    return this.rootLayout;
                }
            case 10:
                {
                    Context pageContext = this.context;
                    if (badgeSkin.animated) {
                        this.rootLayout = UiUtils.createEffectView(badgeSkin.padding, pageContext, badgeSkin.screenWidth, badgeSkin.screenHeight, badgeSkin.fontPath, badgeSkin.spacing);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(badgeSkin.screenWidth, badgeSkin.screenHeight));
                        this.rootLayout.setBackgroundColor(0);
                        if (layout != null) {
                            this.rootLayout.addView(layout);
                        }
                    } else {
                        this.rootLayout = new RelativeLayout(pageContext);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(badgeSkin.screenWidth, -1));
                    }
                    // Corner patterns, each a third of the width (360): top-right, bottom-right
                    // flipped on X, top-left flipped on Y and bottom-left flipped on both.
                    int cornerSize = badgeSkin.screenWidth / 3;
                    String color = badgeSkin.fontPath;
                    ViewGroup group = this.rootLayout;
                    app.loader.PatternView topRight = new app.loader.PatternView(this.context, cornerSize, cornerSize, color, 5);
                    RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    topRight.setLayoutParams(topRightParams);
                    topRight.setBackgroundColor(0);
                    topRightParams.addRule(11);
                    if (!badgeSkin.animated) {
                        Launcher.widgetState.addLabeled(topRight);
                    }
                    group.addView(topRight);
                    app.loader.PatternView bottomRight = new app.loader.PatternView(this.context, cornerSize, cornerSize, color, 5);
                    RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    bottomRight.setLayoutParams(bottomRightParams);
                    bottomRight.setBackgroundColor(0);
                    bottomRight.setRotationX(180.0f);
                    bottomRightParams.addRule(11);
                    bottomRightParams.addRule(12);
                    if (!badgeSkin.animated) {
                        Launcher.widgetState.addLabeled(bottomRight);
                    }
                    group.addView(bottomRight);
                    app.loader.PatternView topLeft = new app.loader.PatternView(this.context, cornerSize, cornerSize, color, 5);
                    topLeft.setLayoutParams(new RelativeLayout.LayoutParams(cornerSize, cornerSize));
                    topLeft.setRotationY(180.0f);
                    topLeft.setBackgroundColor(0);
                    if (!badgeSkin.animated) {
                        Launcher.widgetState.addLabeled(topLeft);
                    }
                    group.addView(topLeft);
                    app.loader.PatternView bottomLeft = new app.loader.PatternView(this.context, cornerSize, cornerSize, color, 5);
                    RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    bottomLeft.setLayoutParams(bottomLeftParams);
                    bottomLeft.setRotationY(180.0f);
                    bottomLeft.setRotationX(180.0f);
                    bottomLeftParams.addRule(12);
                    bottomLeft.setBackgroundColor(0);
                    if (!badgeSkin.animated) {
                        Launcher.widgetState.addLabeled(bottomLeft);
                    }
                    group.addView(bottomLeft);
                    // The side bars are an eighteenth of the width wide (60) and 35% of the height
                    // tall (672), centred vertically. The left bar is unflipped and the right bar
                    // is flipped on Y.
                    int barWidth = badgeSkin.screenWidth / 18;
                    int barHeight = (badgeSkin.screenHeight * 35) / 100;
                    String barColor = badgeSkin.fontPath;
                    ViewGroup barGroup = this.rootLayout;
                    app.loader.PatternView leftBar = new app.loader.PatternView(this.context, barWidth, barHeight, barColor, 6);
                    RelativeLayout.LayoutParams leftBarParams = new RelativeLayout.LayoutParams(barWidth, barHeight);
                    leftBar.setLayoutParams(leftBarParams);
                    leftBarParams.addRule(15);
                    leftBarParams.addRule(9);
                    leftBar.setBackgroundColor(0);
                    if (!badgeSkin.animated) {
                        Launcher.widgetState.addLabeled(leftBar);
                    }
                    barGroup.addView(leftBar);
                    app.loader.PatternView rightBar = new app.loader.PatternView(this.context, barWidth, barHeight, barColor, 6);
                    RelativeLayout.LayoutParams rightBarParams = new RelativeLayout.LayoutParams(barWidth, barHeight);
                    rightBar.setLayoutParams(rightBarParams);
                    rightBarParams.addRule(15);
                    rightBarParams.addRule(11);
                    rightBar.setRotationY(180.0f);
                    rightBar.setBackgroundColor(0);
                    if (!badgeSkin.animated) {
                        Launcher.widgetState.addLabeled(rightBar);
                    }
                    barGroup.addView(rightBar);
                    // Clock with code 5: 20% by 14% of the height (384x268), centred horizontally
                    // at the top.
                    int clockWidth = (badgeSkin.screenHeight * 20) / 100;
                    int clockHeight = (badgeSkin.screenHeight * 14) / 100;
                    RelativeLayout clockView = WidgetFactory.createClockWidget(5, clockWidth, clockHeight, this.activity, this.context, badgeSkin.typeface, badgeSkin.fontPath, badgeSkin.animated);
                    LayoutUtils.setSizeRuleAndBackground(clockWidth, clockHeight, clockView, 14, 0);
                    Launcher.widgetState.clockFace = (ClockFace) clockView;
                    this.rootLayout.addView(clockView);
                    // The date widget is three quarters of the width plus one cell wide (830) and
                    // 12% of the height tall (230), placed 64% down (1228.8). It is coloured with
                    // getAccentColor() instead of badgeSkin.fontPath.
                    int calendarWidth = (badgeSkin.screenWidth * 3) / 4 + badgeSkin.cellWidth;
                    int calendarHeight = (badgeSkin.screenHeight * 12) / 100;
                    String calendarColor = getAccentColor();
                    RelativeLayout calendarView = WidgetFactory.createDateWidget(5, calendarWidth, calendarHeight, this.activity, this.context, badgeSkin.typeface, calendarColor, badgeSkin.animated);
                    LayoutUtils.setSizeRuleAndBackground(calendarWidth, calendarHeight, calendarView, 14, 0);
                    calendarView.setY((badgeSkin.screenHeight * 64) / 100.0f);
                    Launcher.widgetState.calendarWidget = (CalendarWidget) calendarView;
                    this.rootLayout.addView(calendarView);
                    // The small widgets are a seventh of the height (274). The battery is centred
                    // horizontally. The memory widget, in the accent colour, sits top-left moved
                    // right two cells. The RAM widget sits top-right moved left two cells. Both
                    // are 2% down (38.4).
                    int smallSize = badgeSkin.screenHeight / 7;
                    RelativeLayout batteryView = WidgetFactory.createBatteryWidget(5, smallSize, smallSize, this.context, badgeSkin.typeface, badgeSkin.fontPath, badgeSkin.animated);
                    PaintUtils.setLayoutSizeWithRule(smallSize, smallSize, batteryView, 14);
                    ShapeMath.setLayoutYAndColor(badgeSkin.screenHeight * 16, 100.0f, batteryView, 0);
                    Launcher.widgetState.viewListener = (ViewListener) batteryView;
                    this.rootLayout.addView(batteryView);
                    String memoryColor = getAccentColor();
                    RelativeLayout memoryView = WidgetFactory.createMemoryWidget(4, smallSize, smallSize, this.context, badgeSkin.typeface, memoryColor, badgeSkin.animated);
                    LayoutUtils.setSizeAndBackground(smallSize, smallSize, memoryView, 0);
                    memoryView.setX(badgeSkin.cellWidth * 2);
                    memoryView.setY((badgeSkin.screenHeight * 2) / 100.0f);
                    Launcher.widgetState.ringGauge = (RingGauge) memoryView;
                    this.rootLayout.addView(memoryView);
                    View metricView = WidgetFactory.createRamWidget(1, smallSize, smallSize, this.context, badgeSkin.typeface, badgeSkin.fontPath, badgeSkin.animated);
                    RelativeLayout.LayoutParams metricParams = new RelativeLayout.LayoutParams(smallSize, smallSize);
                    metricView.setLayoutParams(metricParams);
                    metricView.setBackgroundColor(0);
                    metricView.setX(-badgeSkin.cellWidth * 2);
                    metricParams.addRule(11);
                    metricView.setY((badgeSkin.screenHeight * 2) / 100.0f);
                    Launcher.widgetState.metricView = (MetricView) metricView;
                    this.rootLayout.addView(metricView);
                    // The clock face is 32% of the height (614). That gives unit 15, centre 307,
                    // radius 307 * 190 / 100 - 15 = 583 - 15 = 568, outerRadius and tickCount 105,
                    // inner radius 60, secondary radius 75 and stroke 3.75.
                    int faceSize = (badgeSkin.screenHeight * 32) / 100;
                    Context faceContext = this.context;
                    String faceColor = badgeSkin.fontPath;
                    boolean faceAnimated = badgeSkin.animated;
                    ClockFaceView faceView = new ClockFaceView(faceContext);
                    faceView.colorHex = faceColor;
                    if (faceSize != 0 || faceSize != 0) {
                        int unit = faceSize / 40;
                        faceView.strokeUnit = unit;
                        int half = faceSize / 2;
                        faceView.centerX = half;
                        faceView.centerY = half;
                        faceView.radius = (half * 190) / 100 - unit;
                        faceView.outerRadius = faceView.tickCount = unit * 7;
                        faceView.innerRadius = unit * 4;
                        faceView.secondaryRadius = unit * 5;
                        faceView.spread = 2.5f;
                        faceView.speed = 33.5f;
                        faceView.gap = 10.0f;
                        faceView.bounds = new RectF();
                        faceView.path = new Path();
                        // The two dash patterns are 5 on, 5 off and 10 on, 5 off, both with phase
                        // 1.
                        float[] dashIntervals = {5.0f, 5.0f};
                        faceView.dashes = new DashPathEffect(dashIntervals, 1.0f);
                        faceView.dashEffect = new DashPathEffect(new float[]{10.0f, 5.0f}, 1.0f);
                        Paint paint = faceView.paint = new Paint(1);
                        PaintUtils.applyColor(new StringBuilder("#"), faceView.colorHex, paint);
                        faceView.paint.setStyle(Paint.Style.STROKE);
                        faceView.paint.setStrokeWidth(faceView.strokeUnit / 4.0f);
                    }
                    // WidgetTouchListener gets code 29 and is attached only when animated is
                    // false. The face is centred by rule 13.
                    if (!faceAnimated) {
                        faceView.setOnTouchListener(new WidgetTouchListener(faceView, faceContext, faceSize, faceSize, faceContext, 29));
                    }
                    RelativeLayout.LayoutParams faceParams = new RelativeLayout.LayoutParams(faceSize, faceSize);
                    faceView.setLayoutParams(faceParams);
                    faceParams.addRule(13);
                    faceView.setBackgroundColor(0);
                    if (!badgeSkin.animated) {
                        Launcher.widgetState.addLabeled(faceView);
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
                    // The dots are lifted two cells and are not passed to addLabeled in this case.
                    View dotsView = new PageDotsView(badgeSkin.screenWidth / 2, badgeSkin.cellWidth * 2, context);
                    RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(badgeSkin.screenWidth / 2, badgeSkin.cellWidth * 2);
                    dotsParams.addRule(12);
                    dotsParams.addRule(14);
                    dotsParams.setMargins(0, 0, 0, 0);
                    dotsView.setY(-badgeSkin.cellWidth * 2);
                    dotsView.setLayoutParams(dotsParams);
                    dotsView.setBackgroundColor(Color.parseColor("#00000000"));
                    this.rootLayout.addView(dotsView);
                    // addMainIcons needs eight entries, and LoadTask gets code 11.
                    List apps = ThemeState.appList;
                    if (apps != null && apps.size() != 0) {
                        addMainIcons(ThemeState.appList);
                    } else {
                        new LoadTask(this, 11).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                    // The dial is a sixth by a tenth of the width, placed 24% down (460), with
                    // colour "#" plus the accent colour. The apps icon gets ClickDispatcher code
                    // 28. Both happen only when animated is false.
                    if (!badgeSkin.animated) {
                        RelativeLayout settingsLayout = new RelativeLayout(pageContext);
                        PaintUtils.setLayoutSize(-2, -2, settingsLayout);
                        this.rootLayout.addView(settingsLayout);
                        int screenWidth = badgeSkin.screenWidth;
                        LauncherUtils.addDialView(settingsLayout, this.context, screenWidth / 6, screenWidth / 10, 0, (badgeSkin.screenHeight * 24) / 100, "#".concat(getAccentColor()), 0);
                        appsIcon.setOnClickListener(new ClickDispatcher(this, 28));
                    }
                    return this.rootLayout;
                }
            default:
                {
                    Context pageContext = this.context;
                    if (defaultConfig.animated) {
                        this.rootLayout = UiUtils.createEffectView(defaultConfig.padding, pageContext, defaultConfig.screenWidth, defaultConfig.screenHeight, defaultConfig.fontPath, defaultConfig.spacing);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(defaultConfig.screenWidth, defaultConfig.screenHeight));
                        this.rootLayout.setBackgroundColor(0);
                        if (layout != null) {
                            this.rootLayout.addView(layout);
                        }
                    } else {
                        this.rootLayout = new RelativeLayout(pageContext);
                        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(defaultConfig.screenWidth, -1));
                    }
                    // The clock, with code 6, and the panel widget share a square 12% of the
                    // height (230). The clock sits top-left moved right two cells, and the panel
                    // top-right moved left two cells. Both are placed 5% down (96).
                    int clockSize = (defaultConfig.screenHeight * 12) / 100;
                    RelativeLayout clockView = WidgetFactory.createClockWidget(6, clockSize, clockSize, this.activity, this.context, defaultConfig.typeface, defaultConfig.fontPath, defaultConfig.animated);
                    LayoutUtils.setSizeAndBackground(clockSize, clockSize, clockView, 0);
                    clockView.setX(defaultConfig.cellWidth * 2);
                    clockView.setY((defaultConfig.screenHeight * 5) / 100.0f);
                    Launcher.widgetState.clockFace = (ClockFace) clockView;
                    this.rootLayout.addView(clockView);
                    // Date widget 60% of the width (648) by 12% of the height (230), centred
                    // horizontally and moved down a quarter cell.
                    int calendarWidth = (defaultConfig.screenWidth * 60) / 100;
                    int calendarHeight = (defaultConfig.screenHeight * 12) / 100;
                    RelativeLayout calendarView = WidgetFactory.createDateWidget(6, calendarWidth, calendarHeight, this.activity, this.context, defaultConfig.typeface, defaultConfig.fontPath, defaultConfig.animated);
                    LayoutUtils.setSizeRuleAndBackground(calendarWidth, calendarHeight, calendarView, 14, 0);
                    calendarView.setY(defaultConfig.cellWidth / 4.0f);
                    Launcher.widgetState.calendarWidget = (CalendarWidget) calendarView;
                    this.rootLayout.addView(calendarView);
                    RelativeLayout progressView = WidgetFactory.createPanelWidget(6, clockSize, clockSize, this.context, defaultConfig.typeface, defaultConfig.fontPath, defaultConfig.animated);
                    LayoutUtils.setSizeRuleAndBackground(clockSize, clockSize, progressView, 11, 0);
                    progressView.setX(-defaultConfig.cellWidth * 2);
                    progressView.setY((defaultConfig.screenHeight * 5) / 100.0f);
                    Launcher.widgetState.statusUpdater = (StatusUpdater) progressView;
                    this.rootLayout.addView(progressView);
                    // Battery 70% of the width (756) by 15% of the height (288), with rule 14.
                    int batteryWidth = (defaultConfig.screenWidth * 70) / 100;
                    int batteryHeight = (defaultConfig.screenHeight * 15) / 100;
                    RelativeLayout batteryView = WidgetFactory.createBatteryWidget(6, batteryWidth, batteryHeight, this.context, defaultConfig.typeface, defaultConfig.fontPath, defaultConfig.animated);
                    PaintUtils.setLayoutSizeWithRule(batteryWidth, batteryHeight, batteryView, 14);
                    ShapeMath.setLayoutYAndColor(defaultConfig.screenHeight * 17, 100.0f, batteryView, 0);
                    Launcher.widgetState.viewListener = (ViewListener) batteryView;
                    this.rootLayout.addView(batteryView);
                    ViewGroup group = this.rootLayout;
                    // The label is a third of the width (360) by an eighth of the height (240). It
                    // is centred with gravity 17, which is Gravity.CENTER, and placed 28% below
                    // the centre (537).
                    int labelWidth = defaultConfig.screenWidth / 3;
                    int labelHeight = defaultConfig.screenHeight / 8;
                    int labelOffset = (defaultConfig.screenHeight * 28) / 100;
                    LabelView labelView = new LabelView(this.context, this.activity, labelWidth, labelHeight, defaultConfig.fontPath, defaultConfig.animated);
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelWidth, labelHeight);
                    labelView.setLayoutParams(labelParams);
                    labelView.setBackgroundColor(0);
                    labelParams.addRule(13);
                    labelView.setGravity(17);
                    labelView.setY(labelOffset);
                    if (!defaultConfig.animated) {
                        Launcher.widgetState.addLabeled(labelView);
                    }
                    group.addView(labelView);
                    // Corner ornaments of type 8, each a square a third of the width: top-right,
                    // top-left flipped on Y, bottom-right flipped on X and bottom-left flipped on
                    // both.
                    int cornerSize = defaultConfig.screenWidth / 3;
                    String color = defaultConfig.fontPath;
                    ViewGroup cornerGroup = this.rootLayout;
                    OrnamentView topRight = new OrnamentView(this.context, cornerSize, cornerSize, color, 8);
                    RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    topRight.setLayoutParams(topRightParams);
                    topRight.setBackgroundColor(0);
                    topRightParams.addRule(11);
                    if (!defaultConfig.animated) {
                        Launcher.widgetState.addLabeled(topRight);
                    }
                    cornerGroup.addView(topRight);
                    OrnamentView topLeft = new OrnamentView(this.context, cornerSize, cornerSize, color, 8);
                    topLeft.setLayoutParams(new RelativeLayout.LayoutParams(cornerSize, cornerSize));
                    topLeft.setRotationY(180.0f);
                    topLeft.setBackgroundColor(0);
                    if (!defaultConfig.animated) {
                        Launcher.widgetState.addLabeled(topLeft);
                    }
                    cornerGroup.addView(topLeft);
                    OrnamentView bottomRight = new OrnamentView(this.context, cornerSize, cornerSize, color, 8);
                    RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    bottomRight.setLayoutParams(bottomRightParams);
                    bottomRight.setRotationX(180.0f);
                    bottomRight.setBackgroundColor(0);
                    bottomRightParams.addRule(11);
                    bottomRightParams.addRule(12);
                    if (!defaultConfig.animated) {
                        Launcher.widgetState.addLabeled(bottomRight);
                    }
                    cornerGroup.addView(bottomRight);
                    OrnamentView bottomLeft = new OrnamentView(this.context, cornerSize, cornerSize, color, 8);
                    RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
                    bottomLeft.setLayoutParams(bottomLeftParams);
                    bottomLeft.setRotationX(180.0f);
                    bottomLeft.setRotationY(180.0f);
                    bottomLeft.setBackgroundColor(0);
                    bottomLeftParams.addRule(12);
                    if (!defaultConfig.animated) {
                        Launcher.widgetState.addLabeled(bottomLeft);
                    }
                    cornerGroup.addView(bottomLeft);
                    int screenHeight = defaultConfig.screenHeight;
                    // The gauge is a square of half the height minus a sixth (960 - 320 = 640),
                    // centred and moved down 3% (57.6).
                    int gaugeSize = screenHeight / 2 - screenHeight / 6;
                    app.gauge2.GaugeView gaugeView = new app.gauge2.GaugeView(gaugeSize, gaugeSize, this.context, defaultConfig.fontPath, defaultConfig.animated);
                    RelativeLayout.LayoutParams gaugeParams = new RelativeLayout.LayoutParams(gaugeSize, gaugeSize);
                    gaugeView.setLayoutParams(gaugeParams);
                    gaugeParams.addRule(13);
                    gaugeView.setY((defaultConfig.screenHeight * 3) / 100.0f);
                    gaugeView.setBackgroundColor(0);
                    if (!defaultConfig.animated) {
                        Launcher.widgetState.addLabeled(gaugeView);
                    }
                    this.rootLayout.addView(gaugeView);
                    int iconPadding = (defaultConfig.cellWidth * 3) / 2;
                    RelativeLayout appsButton = new RelativeLayout(pageContext);
                    int buttonSize = defaultConfig.screenWidth / 8;
                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
                    appsButton.setLayoutParams(buttonParams);
                    buttonParams.addRule(12);
                    buttonParams.addRule(14);
                    ShapeMath.setLayoutYAndColor(-defaultConfig.screenHeight, 30.0f, appsButton, 0);
                    this.rootLayout.addView(appsButton);
                    ImageView appsIcon = new ImageView(pageContext);
                    int iconSize = defaultConfig.screenWidth / 8;
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    PaintUtils.applyIconParams(iconParams, 13, appsIcon, iconParams, com.lw.hitechthemer.launcher.R.drawable.apps);
                    appsIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                    appsButton.addView(appsIcon);
                    View dotsView = new PageDotsView(defaultConfig.screenWidth / 2, defaultConfig.cellWidth * 2, context);
                    RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(defaultConfig.screenWidth / 2, defaultConfig.cellWidth * 2);
                    dotsParams.addRule(12);
                    dotsParams.addRule(14);
                    dotsParams.setMargins(0, 0, 0, 0);
                    dotsView.setY(-defaultConfig.cellWidth * 2);
                    dotsView.setLayoutParams(dotsParams);
                    dotsView.setBackgroundColor(Color.parseColor("#00000000"));
                    this.rootLayout.addView(dotsView);
                    // addAltIcons needs eight entries, and LoadTask gets code 12.
                    List apps = ThemeState.appList;
                    if (apps != null && apps.size() != 0) {
                        addAltIcons(ThemeState.appList);
                    } else {
                        new LoadTask(this, 12).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                    // The dial sits 26% down (499) with colour "#99" plus the page colour. The
                    // apps icon gets ClickDispatcher code 29. Both happen only when animated is
                    // false.
                    if (!defaultConfig.animated) {
                        RelativeLayout settingsLayout = new RelativeLayout(pageContext);
                        PaintUtils.setLayoutSize(-2, -2, settingsLayout);
                        this.rootLayout.addView(settingsLayout);
                        int screenWidth = defaultConfig.screenWidth;
                        LauncherUtils.addDialView(settingsLayout, this.context, screenWidth / 6, screenWidth / 10, 0, (defaultConfig.screenHeight * 26) / 100, "#99" + defaultConfig.fontPath, 0);
                        appsIcon.setOnClickListener(new ClickDispatcher(this, 29));
                    }
                    return this.rootLayout;
                }
        }
    }


    @Override public final void onDraw() { }

    // Every branch only reads the shared comparator, which loads LauncherUtils.
    public final void reset() {
        switch (index) {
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
            case 3: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            case 4: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            case 5: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            case 6: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            case 7: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            case 8: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            case 9: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            case 10: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
            default: {
                LocaleComparator comparator = LauncherUtils.SORT_BY_NAME;
                return;
            }
        }
    }

    @Override public final void onSave() {}
    public final void onUpdate() { }

    /**
     * Icon spec for style 8, read from firstPreview when called. The shape comes from the tint
     * parameter, content is 65% and icon 70%, the text is white, and both click kinds are on.
     * Unlike most of the factories, it does not set showLabel.
     */
    public final IconConfig newFirstSpec(int x, int y, int primary, int secondary, int tint, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = firstPreview;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 100;
        sp.folderPercent = 100;
        sp.contentPercent = 65;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = tint;
        sp.themeColor = config.iconPackName;
        boolean active = config.animated;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 70;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    @Override public final void onResume() { }

    /**
     * Tint is fixed at -1 rather than taken from pageConfig1, and inner and outer are both 95, so
     * the content nearly fills the slot.
     */
    public final IconConfig newSlotSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = pageConfig1;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 100;
        sp.folderPercent = 100;
        sp.contentPercent = 95;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = -1;
        sp.themeColor = config.iconPackName;
        sp.showLabel = false;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 95;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    @Override public final void onLoad() {}

    /**
     * Spec for style 7. The shape is fixed at 33 instead of coming from cardSkin. Content is 60%
     * and icon 80%, the label is off, and the text is white.
     */
    public final IconConfig newCardSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = cardSkin;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 100;
        sp.folderPercent = 100;
        sp.contentPercent = 60;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = 33;
        sp.themeColor = config.iconPackName;
        sp.showLabel = false;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 80;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    @Override public final void onStart() { }

    /**
     * Spec for style 5. The shape is bottomRowConfig.dialogAlpha, with content 60% and icon 80%,
     * white text, no label, and both click kinds on.
     */
    public final IconConfig newPanelSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = bottomRowConfig;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 100;
        sp.folderPercent = 100;
        sp.contentPercent = 60;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = config.dialogAlpha;
        sp.themeColor = config.iconPackName;
        sp.showLabel = false;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 80;
        sp.rules = textures;
        sp.clickable = true;
        sp.longClickable = true;
        return sp;
    }

    @Override public final void onTick() {}

    /**
     * Spec for style 2, read from narrowSkin. The shape is dialogAlpha, with content 60% and icon
     * 80% and no label. addSideGroups anchors these icons by CENTER_IN_PARENT.
     */
    public final IconConfig newLabelSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = narrowSkin;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 100;
        sp.folderPercent = 100;
        sp.contentPercent = 60;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = config.dialogAlpha;
        sp.themeColor = config.iconPackName;
        sp.showLabel = false;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 80;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    @Override public final void onStop() { }

    /**
     * Spec for style 9. The boolean parameter becomes showLabel. The parameter order is width,
     * flag, height, x offset, rules and then y offset last.
     */
    public final IconConfig newHintSpec(int x, boolean dimmed, int y, int primary, int[] textures, int secondary) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = accentSkin;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 100;
        sp.folderPercent = 100;
        sp.contentPercent = 60;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = config.dialogAlpha;
        sp.themeColor = config.iconPackName;
        sp.showLabel = dimmed;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 80;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    @Override public final void onHide() { }

    /**
     * Spec for style 3. Badge and folder are 75%, content and icon 65%, and y is fixed at 0
     * because addBottomIcons centres these icons vertically by rule. The shape comes from tint.
     */
    public final IconConfig newCoinSpec(int x, int y, int primary, int tint, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = bottomSpec;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 75;
        sp.folderPercent = 75;
        sp.contentPercent = 65;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = tint;
        sp.themeColor = config.iconPackName;
        sp.showLabel = false;
        sp.x = primary;
        sp.y = 0;
        sp.iconPercent = 65;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    @Override public final String getThemeColor() {
        // Every index, including the default, returns getAccentColor(), so the title never
        // depends on index; listing default first does not change case matching.
        switch (index) { default: return getAccentColor();
                case 1: return getAccentColor();
            case 2: return getAccentColor();
            case 3: return getAccentColor();
            case 4: return getAccentColor();
            case 5: return getAccentColor();
            case 6: return getAccentColor();
            case 7: return getAccentColor();
            case 8: return getAccentColor();
            case 9: return getAccentColor();
            case 10: return getAccentColor(); } }

    /**
     * Spec for the default style from defaultConfig. The shape is dialogAlpha, with content 60%
     * and icon 80% and no label.
     */
    public final IconConfig newTileSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = defaultConfig;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 100;
        sp.folderPercent = 100;
        sp.contentPercent = 60;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = config.dialogAlpha;
        sp.themeColor = config.iconPackName;
        boolean active = config.animated;
        sp.showLabel = false;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 80;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    @Override public final void onShow() { }

    /**
     * Spec for style 10 from badgeSkin. The shape is set to dialogAlpha here, but addMainIcons
     * passes 28 as the shape argument of createIconView.
     */
    public final IconConfig newBadgeSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = badgeSkin;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 100;
        sp.folderPercent = 100;
        sp.contentPercent = 60;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = config.dialogAlpha;
        sp.themeColor = config.iconPackName;
        sp.showLabel = false;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 80;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    @Override public final void onBind() { }

    /**
     * Spec for style 6 from dimSkin. Badge and folder are scaled to 97% instead of 100, with
     * content 60% and icon 80%.
     */
    public final IconConfig newMarkSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = dimSkin;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 97;
        sp.folderPercent = 97;
        sp.contentPercent = 60;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = config.dialogAlpha;
        sp.themeColor = config.iconPackName;
        sp.showLabel = false;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 80;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    @Override public final void onClose() { }

    /**
     * Spec for style 0 from pageConfig0. The rules array comes before the y offset in the
     * parameters, the reverse of the other factories.
     */
    public final IconConfig newFrameSpec(int x, int y, int primary, int[] textures, int secondary) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = pageConfig0;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 100;
        sp.folderPercent = 100;
        sp.contentPercent = 60;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = config.dialogAlpha;
        sp.themeColor = config.iconPackName;
        sp.showLabel = false;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 80;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    /**
     * Returns true only when index is 6.
     */
    public final boolean isSpecial() {
        switch (index) { case 6: return true; default: return false; }
    }

    /**
     * Spec for style 4 from firstConfig, with the common settings: shape from dialogAlpha, content
     * 60%, icon 80%, white text, no label and both click kinds on.
     */
    public final IconConfig newBarSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.width = x;
        sp.height = y;
        LauncherConfig config = firstConfig;
        sp.cellWidth = config.cellWidth;
        sp.badgePercent = 100;
        sp.folderPercent = 100;
        sp.contentPercent = 60;
        sp.textSize = config.textSize;
        sp.textColor = "FFFFFF";
        sp.typeface = config.typeface;
        sp.shape = config.dialogAlpha;
        sp.themeColor = config.iconPackName;
        sp.showLabel = false;
        sp.x = primary;
        sp.y = secondary;
        sp.iconPercent = 80;
        sp.rules = textures;
        sp.longClickable = true;
        sp.clickable = true;
        return sp;
    }

    @Override public final void onPause() { }

    @Override public final void onCreate() { }

    @Override public final void onDestroy() { }

    @Override public final void onAttach() { }

    @Override public final void onDetach() { }
}
