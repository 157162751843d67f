package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.battery.ViewListener;

import app.weather.FaceWidget;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.icon.IconView;
import app.ornament.OrnamentView;
import app.gauge.StyledShapeView;
import app.paint.PaintUtils;
import app.board.BoardView;
import app.cyvaren.LabelView;
import app.gauge4.RingGauge;
import app.dial.model.StatusUpdater;
import app.ui.dividers.PageDotsView;
import ui.shape.ClockDialView;
import app.geometry.ShapeMath;
import app.ui.click.ClickDispatcher;
import app.ui.factory.WidgetFactory;
import app.widget3.CalendarWidget;
import app.ui.UiUtils;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.util.LauncherUtils;

import java.util.List;

/**
 * Builds the home screen view tree in two arrangements, main and compact. In preview mode the same
 * tree is built, but views are not tracked, no click handlers are attached and no panel is added.
 */
public final class HomePage extends BasePage {
    public final Activity activity;
    public final Context context;
    public LauncherConfig config;
    public final ThemePrefs callback;
    public RelativeLayout container;

    /**
     * In preview the page is drawn over a preview background of fixed width × height, and the
     * caller's scrollView goes under every widget. Live pages are width × MATCH_PARENT (-1).
     */
    private RelativeLayout buildMainLayout(RelativeLayout scrollView) {
        if (this.config.preview) {
            container = UiUtils.createPreviewBackground(this.config.previewBackground, context,
                    this.config.width, this.config.height, this.config.colorHex,
                    this.config.previewOption);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.width, this.config.height));
            container.setBackgroundColor(Color.TRANSPARENT);
            if (scrollView != null) container.addView(scrollView);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.width, -1));
        }

        // Integer math truncates. With height 1920, 1920*8/100 = 153 (not 153.6). Here
        // width*100/100 equals width unless the product overflows.
        OrnamentView topOvalBg = new OrnamentView(context,
                this.config.width * 100 / 100, this.config.height * 8 / 100, this.config.colorHex, 7);
        topOvalBg.setLayoutParams(new RelativeLayout.LayoutParams(this.config.width * 100 / 100, this.config.height * 8 / 100));
        topOvalBg.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.preview) Launcher.widgetRegistry.track(topOvalBg);
        container.addView(topOvalBg);

        RelativeLayout topClockFrame = WidgetFactory.createClockFace(36, this.config.width, this.config.height * 8 / 100, activity, context, this.config.widgetStyle, this.config.colorHex, this.config.preview);
        LayoutUtils.setSizeAndRule(this.config.width, this.config.height * 8 / 100, topClockFrame, RelativeLayout.CENTER_IN_PARENT, 0);
        // Unlike the track calls, this registry slot is set in preview mode too, so whichever page
        // was built last holds the reference. The same holds for statusUpdater, ringGauge,
        // viewListener and calendarWidget below.
        Launcher.widgetRegistry.clockFace = (ClockFace) topClockFrame;
        topOvalBg.addView(topClockFrame);

        // The size is computed in float and then truncated. With height 1920, 1920*18/100f =
        // 345.6, which becomes 345.
        RelativeLayout topFace = WidgetFactory.createFaceWidget(36, context, activity, this.config.width / 2, (int) (this.config.height * 18 / 100.0f), this.config.colorHex, this.config.widgetStyle, this.config.preview, this.callback);
        LayoutUtils.setSizeAndRule(this.config.width / 2, (int) (this.config.height * 18 / 100.0f), topFace, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        topFace.setX(-this.config.spacing * 2);
        // Y equals the top band's height (8%), so this face sits just under topOvalBg.
        topFace.setY(this.config.height * 8 / 100.0f);
        if (!this.config.preview) Launcher.widgetRegistry.trackFace((FaceWidget) topFace);
        container.addView(topFace);

        // Bar size comes from height and spacing. With height 1920 and spacing 20, 1920*45/100 =
        // 864, so the width is 40 + 864/3 = 328 and the height is 864/4 = 216. topBarInner and
        // topBarLabel repeat this formula, so change them together.
        StyledShapeView topBar = new StyledShapeView(context,
                this.config.spacing * 2 + this.config.height * 45 / 100 / 3, this.config.height * 45 / 100 / 4, this.config.colorHex, 2);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(this.config.spacing * 2 + this.config.height * 45 / 100 / 3, this.config.height * 45 / 100 / 4);
        topBar.setLayoutParams(lp3);
        // The rule is added after setLayoutParams. It still applies because the view holds this
        // same params object and RelativeLayout reads rules at layout time.
        lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topBar.setX(this.config.spacing * 4);
        topBar.setY(-this.config.height * 12 / 100);
        if (!this.config.preview) Launcher.widgetRegistry.track(topBar);
        topBar.setBackgroundColor(Color.TRANSPARENT);

        BoardView topBarInner = new BoardView(context, this.config.spacing * 2 + this.config.height * 45 / 100 / 3, this.config.height * 45 / 100 / 4, this.config.colorHex, 5);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(this.config.spacing * 2 + this.config.height * 45 / 100 / 3, this.config.height * 45 / 100 / 4);
        lp4.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBarInner.setLayoutParams(lp4);
        // The leading 00 is the alpha byte, so this color is fully transparent.
        topBarInner.setBackgroundColor(Color.parseColor("#00FF00FF"));
        topBar.addView(topBarInner);
        if (!this.config.preview) Launcher.widgetRegistry.track(topBarInner);
        // Label width is the bar width minus one spacing. With height 1920 and spacing 20 that is
        // 328 - 20 = 308. Its height reuses the bar width, 328.
        LabelView topBarLabel = new LabelView(context, activity,
                this.config.spacing * 2 + this.config.height * 45 / 100 / 3 - this.config.spacing, this.config.spacing * 2 + this.config.height * 45 / 100 / 3, this.config.colorHex, this.config.preview);
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(this.config.spacing * 2 + this.config.height * 45 / 100 / 3 - this.config.spacing, this.config.spacing * 2 + this.config.height * 45 / 100 / 3);
        lp5.addRule(RelativeLayout.CENTER_VERTICAL);
        topBarLabel.setLayoutParams(lp5);
        topBarLabel.setY((this.config.spacing * 2 + this.config.height * 45 / 100 / 3) / 8f);
        topBarLabel.setX(this.config.spacing * 3 / 2f);
        topBarLabel.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.preview) Launcher.widgetRegistry.track(topBarLabel);

        topBarInner.addView(topBarLabel);
        container.addView(topBar);

        // A width/4 square turned 45° shows as a diamond. The four width/12 corner icons below are
        // turned 0, 90, 180 and -90 so that each one faces its own corner. With width 1080 the
        // square is 270 px and each icon is 90 px.
        StyledShapeView middleBar = new StyledShapeView(context,
                this.config.width / 4, this.config.width / 4, this.config.colorHex,
                2);
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(
                this.config.width / 4, this.config.width / 4);
        middleBar.setLayoutParams(lp6);
        lp6.addRule(RelativeLayout.CENTER_IN_PARENT);
        middleBar.setRotation(45);
        middleBar.setBackgroundColor(Color.TRANSPARENT);

        // settings icon
        if (!this.config.preview) Launcher.widgetRegistry.track(middleBar);
        ImageView settings = new ImageView(context);
        RelativeLayout.LayoutParams lp12 = new RelativeLayout.LayoutParams(
                this.config.width / 10, this.config.width / 10);
        PaintUtils.setupImage(lp12, RelativeLayout.CENTER_IN_PARENT, settings, lp12, R.drawable.settings);

        middleBar.addView(settings);
        if (!this.config.preview) settings.setOnClickListener(new ActionClickListener(this, 1));

        // 1️⃣ top‑left icon

        IconView topLeftIcon = new IconView(context,
                this.config.width / 12, this.config.width / 12, this.config.colorHex, 11);
        // With no rule this icon stays at the parent's top-left corner.
        topLeftIcon.setLayoutParams(new RelativeLayout.LayoutParams(this.config.width / 12, this.config.width / 12));
        topLeftIcon.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.preview) Launcher.widgetRegistry.track(topLeftIcon);
        middleBar.addView(topLeftIcon);

        // 2️⃣ top‑right icon
        IconView topRightIcon = new IconView(context,
                this.config.width / 12, this.config.width / 12, this.config.colorHex, 11);
        RelativeLayout.LayoutParams lp13 = new RelativeLayout.LayoutParams(
                this.config.width / 12, this.config.width / 12);
        topRightIcon.setLayoutParams(lp13);
        lp13.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topRightIcon.setBackgroundColor(Color.TRANSPARENT);
        topRightIcon.setRotation(90);
        if (!this.config.preview) Launcher.widgetRegistry.track(topRightIcon);
        middleBar.addView(topRightIcon);

        // 3️⃣ bottom‑right icon
        IconView bottomRightIcon = new IconView(context,
                this.config.width / 12, this.config.width / 12, this.config.colorHex, 11);
        RelativeLayout.LayoutParams lp14 = new RelativeLayout.LayoutParams(
                this.config.width / 12, this.config.width / 12);
        bottomRightIcon.setLayoutParams(lp14);
        lp14.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp14.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomRightIcon.setBackgroundColor(Color.TRANSPARENT);

        bottomRightIcon.setRotation(180);
        if (!this.config.preview) Launcher.widgetRegistry.track(bottomRightIcon);
        middleBar.addView(bottomRightIcon);

        // 4️⃣ bottom‑left icon
        IconView bottomLeftIcon = new IconView(context,
                this.config.width / 12, this.config.width / 12, this.config.colorHex, 11);
        RelativeLayout.LayoutParams lp15 = new RelativeLayout.LayoutParams(
                this.config.width / 12, this.config.width / 12);
        bottomLeftIcon.setLayoutParams(lp15);
        lp15.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLeftIcon.setBackgroundColor(Color.TRANSPARENT);

        bottomLeftIcon.setRotation(-90);
        if (!this.config.preview) Launcher.widgetRegistry.track(bottomLeftIcon);
        middleBar.addView(bottomLeftIcon);

        container.addView(middleBar);


        RelativeLayout bottomBlock = new RelativeLayout(context);
        RelativeLayout.LayoutParams bottomLp = new RelativeLayout.LayoutParams(this.config.width, this.config.height * 70 / 100);
        bottomBlock.setLayoutParams(bottomLp);
        bottomLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bottomBlock.setBackgroundColor(Color.TRANSPARENT);

        // The two half-width, half-height ovals sit in opposite corners of the block. The second
        // is turned 180° to mirror the first.
        OrnamentView bottomLeftOval = new OrnamentView(context, this.config.width / 2, (this.config.height * 70 / 100) / 2, this.config.colorHex,
                5);
        RelativeLayout.LayoutParams bottomLeftOvalLp = new RelativeLayout.LayoutParams(this.config.width / 2, (this.config.height * 70 / 100) / 2);
        bottomLeftOval.setLayoutParams(bottomLeftOvalLp);
        bottomLeftOval.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.preview) Launcher.widgetRegistry.track(bottomLeftOval);
        bottomBlock.addView(bottomLeftOval);

        OrnamentView topRightOval = new OrnamentView(context, this.config.width / 2, (this.config.height * 70 / 100) / 2, this.config.colorHex,
                5);
        RelativeLayout.LayoutParams topRightOvalLp = new RelativeLayout.LayoutParams(this.config.width / 2, (this.config.height * 70 / 100) / 2);
        topRightOvalLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topRightOvalLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topRightOval.setLayoutParams(topRightOvalLp);
        topRightOval.setBackgroundColor(Color.TRANSPARENT);
        topRightOval.setRotation(180);
        if (!this.config.preview) Launcher.widgetRegistry.track(topRightOval);
        bottomBlock.addView(topRightOval);

        // Both small ovals start centered, then shift by half their width and a sixth of the block
        // height in opposite directions, one up-right and one down-left. With height 1920 the oval
        // is 460 × 448 and it moves 230 px across and 224 px up or down.
        OrnamentView smallRoundOval = new OrnamentView(context, this.config.height * 24 / 100, (this.config.height * 70 / 100) / 3, this.config.colorHex, 6);
        RelativeLayout.LayoutParams smallRoundOvalLp = new RelativeLayout.LayoutParams(this.config.height * 24 / 100, (this.config.height * 70 / 100) / 3);
        smallRoundOvalLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        smallRoundOval.setLayoutParams(smallRoundOvalLp);
        smallRoundOval.setBackgroundColor(Color.TRANSPARENT);
        smallRoundOval.setX(this.config.height * 24 / 100 / 2f);
        smallRoundOval.setY(-(this.config.height * 70 / 100) / 6f);
        if (!this.config.preview) Launcher.widgetRegistry.track(smallRoundOval);
        bottomBlock.addView(smallRoundOval);

        OrnamentView smallOvalTopRightCurved = new OrnamentView(context, this.config.height * 24 / 100, this.config.height * 70 / 100 / 3, this.config.colorHex,
                6);
        RelativeLayout.LayoutParams smallOvalTopRightCurvedLp = new RelativeLayout.LayoutParams(this.config.height * 24 / 100, this.config.height * 70 / 100 / 3);
        smallOvalTopRightCurvedLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        smallOvalTopRightCurved.setLayoutParams(smallOvalTopRightCurvedLp);
        smallOvalTopRightCurved.setBackgroundColor(Color.TRANSPARENT);
        smallOvalTopRightCurved.setX(-this.config.height * 24 / 100 / 2f);
        smallOvalTopRightCurved.setY((this.config.height * 70 / 100) / 6f);
        smallOvalTopRightCurved.setRotation(180);
        if (!this.config.preview) Launcher.widgetRegistry.track(smallOvalTopRightCurved);
        bottomBlock.addView(smallOvalTopRightCurved);


        // The inner widget is 70% of the oval. With height 1920 that is 460*70/100 = 322 wide and
        // 448*70/100 = 313 tall. The left-to-right integer order makes this line and the next give
        // the same result.
        RelativeLayout centerFaceWidget = WidgetFactory.createStatusUpdater(36, this.config.height * 24 / 100 * 70 / 100, this.config.height * 70 / 100 / 3 * 70 / 100, context, this.config.widgetStyle, this.config.colorHex, this.config.preview);
        LayoutUtils.setSizeAndRule(this.config.height * 24 / 100 * 70 / 100, (this.config.height * 70 / 100) / 3 * 70 / 100, centerFaceWidget, RelativeLayout.CENTER_IN_PARENT, 0);
        // Flipping about both X and Y equals a 180° turn in the plane. This cancels the parent's
        // setRotation(180), so the widget shows upright inside the turned oval. The gauge in
        // smallRoundOval has an unrotated parent and needs no flip.
        centerFaceWidget.setRotationX(180);
        centerFaceWidget.setRotationY(180);
        Launcher.widgetRegistry.statusUpdater = (StatusUpdater) centerFaceWidget;
        smallOvalTopRightCurved.addView(centerFaceWidget);

        RelativeLayout topRightGaugeDial = WidgetFactory.createRingGauge(36, this.config.height * 24 / 100 * 70 / 100, this.config.height * 70 / 100 / 3 * 70 / 100, context, this.config.widgetStyle, this.config.colorHex, this.config.preview);
        LayoutUtils.setSizeAndRule(this.config.height * 24 / 100 * 70 / 100, (this.config.height * 70 / 100) / 3 * 70 / 100, topRightGaugeDial, RelativeLayout.CENTER_IN_PARENT, 0);
        Launcher.widgetRegistry.ringGauge = (RingGauge) topRightGaugeDial;
        smallRoundOval.addView(topRightGaugeDial);

        // The height is 130% of the width. With width 1080 the size is 378 × 491.
        View viewListener = WidgetFactory.createViewListener(36, this.config.width * 35 / 100, this.config.width * 35 / 100 * 130 / 100, context, this.config.widgetStyle, this.config.colorHex, this.config.preview);
        RelativeLayout.LayoutParams viewListenerLp = new RelativeLayout.LayoutParams(this.config.width * 35 / 100, this.config.width * 35 / 100 * 130 / 100);
        viewListener.setLayoutParams(viewListenerLp);
        viewListenerLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        viewListener.setBackgroundColor(Color.TRANSPARENT);

        // Right-aligned, then pulled in 5% of the width and dropped 55% of the block height. With
        // height 1920 this is 1344*0.55 = 739.2. calendarWidget mirrors it at the left, higher up.
        viewListener.setY((this.config.height * 70 / 100) * 55 / 100f);
        viewListener.setX(-(this.config.width) * 5 / 100f);
        Launcher.widgetRegistry.viewListener = (ViewListener) viewListener;
        bottomBlock.addView(viewListener);

        View calendarWidget = WidgetFactory.createCalendarWidget(36, this.config.width * 35 / 100, this.config.width * 35 / 100 * 130 / 100, activity, context, this.config.widgetStyle, this.config.colorHex, this.config.preview);
        calendarWidget.setLayoutParams(new RelativeLayout.LayoutParams(this.config.width * 35 / 100, this.config.width * 35 / 100 * 130 / 100));
        calendarWidget.setBackgroundColor(Color.TRANSPARENT);
        calendarWidget.setX((this.config.width) * 5 / 100f);
        calendarWidget.setY((this.config.height * 70 / 100) * 12 / 100f);

        Launcher.widgetRegistry.calendarWidget = (CalendarWidget) calendarWidget;
        bottomBlock.addView(calendarWidget);


        container.addView(bottomBlock);
// ──────────────────────────────────────  BOTTOM ROW  ──────────────────────────────────────
        int pad = this.config.spacing * 3 / 2; // padding for the app‑drawer icon

// container for the app-drawer icon
        RelativeLayout bottomRow = new RelativeLayout(context);
        RelativeLayout.LayoutParams rowLp = new RelativeLayout.LayoutParams(
                this.config.width / 8, this.config.width / 8);
        bottomRow.setLayoutParams(rowLp);
        rowLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rowLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Lifts the drawer button off the bottom edge. With height 1920 it rises 64 px.
        bottomRow.setY(-this.config.height / 30);
        bottomRow.setBackgroundColor(Color.TRANSPARENT);
        container.addView(bottomRow);

// app‑drawer icon
        ImageView settingsIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(
                this.config.width / 8, this.config.width / 8);
        PaintUtils.setupImage(iconLp, RelativeLayout.CENTER_IN_PARENT, settingsIcon, iconLp, R.drawable.apps);
        settingsIcon.setPadding(pad, pad, pad, pad);
        bottomRow.addView(settingsIcon);

// page dots along the bottom edge
        View pageDots = new PageDotsView(this.config.width / 2, this.config.spacing * 2, context);
        RelativeLayout.LayoutParams dotsLp = new RelativeLayout.LayoutParams(
                this.config.width / 2, this.config.spacing * 2);
        dotsLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotsLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Zero margins and Y=0 keep the dots flush with the bottom edge, below the drawer button.
        dotsLp.setMargins(0, 0, 0, 0);
        pageDots.setY(0);
        pageDots.setLayoutParams(dotsLp);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(pageDots);

        List<?> cachedItems = ThemeState.cachedItems;
        if (cachedItems != null && cachedItems.size() != 0) {
            addBottomItems(ThemeState.cachedItems);
        } else {
            // Null and empty caches both start a background load on the shared thread pool instead
            // of blocking the UI thread. Casting the null argument picks which LoadTask
            // constructor overload runs.
            new LoadTask(this, (ShapeMath) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (!this.config.preview) {
            RelativeLayout infoArea = new RelativeLayout(context);
            PaintUtils.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, infoArea);
            container.addView(infoArea);
            // The panel width drops a fifth of the screen width. With width 1080 and height 1920
            // the panel is 864 × 1017.
            int infoW = this.config.width - (this.config.width / 5);
            int infoH = this.config.height * 53 / 100;
            LauncherUtils.addPanel(infoArea, context, this.config.width / 5, this.config.width / 10, infoW, infoH, "#" + this.config.colorHex, 180);
            // The drawer button only responds on live pages. Action 0 here, while the diamond's
            // settings icon uses 1.
            settingsIcon.setOnClickListener(new ActionClickListener(this, 0));
        }
        return container;
    }

    /**
     * Compact arrangement. Its preview and live container setup matches buildMainLayout.
     */
    private RelativeLayout buildCompactLayout(RelativeLayout scrollView) {
        if (this.config.preview) {
            container = UiUtils.createPreviewBackground(this.config.previewBackground, context, this.config.width, this.config.height, this.config.colorHex, this.config.previewOption);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.width, this.config.height));
            container.setBackgroundColor(Color.TRANSPARENT);
            if (scrollView != null) container.addView(scrollView);
        } else {
            container = new RelativeLayout(context);
            container.setLayoutParams(new RelativeLayout.LayoutParams(this.config.width, -1));
        }
        IconView topFlyIcon = new IconView(context, this.config.width, this.config.height * 15 / 100, this.config.colorHex, 7);
        topFlyIcon.setLayoutParams(new RelativeLayout.LayoutParams(this.config.width, this.config.height * 15 / 100));
        topFlyIcon.setBackgroundColor(Color.TRANSPARENT);
        if (!this.config.preview) Launcher.widgetRegistry.track(topFlyIcon);
        RelativeLayout topClockFace = WidgetFactory.createFaceWidget(37, context, activity, this.config.width * 80 / 100, this.config.height * 15 / 100, this.config.colorHex, this.config.widgetStyle, this.config.preview, this.callback);
        LayoutUtils.setSizeAndRule(this.config.width * 80 / 100, this.config.height * 15 / 100, topClockFace, RelativeLayout.CENTER_HORIZONTAL, 0);
        if (!this.config.preview) Launcher.widgetRegistry.trackFace((FaceWidget) topClockFace);
        topFlyIcon.addView(topClockFace);
        container.addView(topFlyIcon);
        // The dial is centered, then raised 5% of the height. The square clock face inside it is
        // 20% of the height on each side.
        ClockDialView clockDial = new ClockDialView(context, this.config.width, this.config.height * 32 / 100, this.config.colorHex);
        RelativeLayout.LayoutParams dialLp = new RelativeLayout.LayoutParams(this.config.width, this.config.height * 32 / 100);
        clockDial.setLayoutParams(dialLp);
        dialLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        clockDial.setBackgroundColor(Color.TRANSPARENT);
        clockDial.setY(-this.config.height * 5 / 100f);
        if (!this.config.preview) Launcher.widgetRegistry.track(clockDial);
        container.addView(clockDial);


        RelativeLayout clockFace = WidgetFactory.createClockFace(13, this.config.height * 20 / 100, this.config.height * 20 / 100, activity, context, this.config.widgetStyle, this.config.colorHex, this.config.preview);
        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(this.config.height * 20 / 100, this.config.height * 20 / 100);
        clockFace.setLayoutParams(clockLp);
        clockFace.setBackgroundColor(Color.TRANSPARENT);
        clockLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.widgetRegistry.clockFace = (ClockFace) clockFace;
        clockDial.addView(clockFace);
        // The indicator is a third as tall as it is wide. It is centered, then raised 26% of the
        // height. With height 1920 it is 576 × 192 and rises 499.2 px.
        View indicator = WidgetFactory.createViewListener(37, this.config.height * 30 / 100, this.config.height * 30 / 100 / 3, context, this.config.widgetStyle, this.config.colorHex, this.config.preview);
        LayoutUtils.setSizeAndRule(this.config.height * 30 / 100, this.config.height * 30 / 100 / 3, indicator, RelativeLayout.CENTER_IN_PARENT, 0);
        indicator.setY(-this.config.height * 26 / 100f);
        Launcher.widgetRegistry.viewListener = (ViewListener) indicator;
        container.addView(indicator);
        RelativeLayout dateView = WidgetFactory.createCalendarWidget(37, this.config.width * 96 / 100, this.config.height * 16 / 100, activity, context, this.config.widgetStyle, this.config.colorHex, this.config.preview);
        PaintUtils.setSizeWithRule(this.config.width * 96 / 100, this.config.height * 16 / 100, dateView, RelativeLayout.CENTER_IN_PARENT);
        ShapeMath.offsetY(this.config.height * 21, 100.0F, dateView, 0);
        container.addView(dateView);
        Launcher.widgetRegistry.calendarWidget = (CalendarWidget) dateView;
        View statusBar = WidgetFactory.createStatusUpdater(37, this.config.width * 96 / 100, this.config.height / 10, context, this.config.widgetStyle, this.config.colorHex, this.config.preview);
        RelativeLayout.LayoutParams statusLp = new RelativeLayout.LayoutParams(this.config.width * 96 / 100, this.config.height / 10);
        statusBar.setLayoutParams(statusLp);
        // The offset is divided by 100 again, so it is tiny. With height 1920 it is -307/100 =
        // -3.07 px.
        statusBar.setY(-(this.config.height * 16 / 100) / 100f);
        statusLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        statusBar.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.statusUpdater = (StatusUpdater) statusBar;
        dateView.addView(statusBar);

        int pad3 = this.config.spacing * 3 / 2;
        RelativeLayout bottomRow = new RelativeLayout(context);
        RelativeLayout.LayoutParams rowLp = new RelativeLayout.LayoutParams(
                this.config.width / 8, this.config.width / 8);
        bottomRow.setLayoutParams(rowLp);
        rowLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rowLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ShapeMath.offsetY(-this.config.height, 30.0F, bottomRow, 0);
        container.addView(bottomRow);

        ImageView appDrawerIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(
                this.config.width / 8, this.config.width / 8);
        PaintUtils.setupImage(iconLp, RelativeLayout.CENTER_IN_PARENT, appDrawerIcon, iconLp, R.drawable.apps);
        appDrawerIcon.setPadding(pad3, pad3, pad3, pad3);
        bottomRow.addView(appDrawerIcon);


        View pageDots = new PageDotsView(this.config.width / 2, this.config.spacing * 2, context);
        RelativeLayout.LayoutParams dotsLp = new RelativeLayout.LayoutParams(
                this.config.width / 2, this.config.spacing * 2);
        dotsLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotsLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotsLp.setMargins(0, 0, 0, 0);
        pageDots.setY(0);
        pageDots.setLayoutParams(dotsLp);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(pageDots);

        List<?> items = ThemeState.cachedItems;
        // Same cache rule as the main layout, but cached items go to addLabelItems here.
        if (items == null || items.size() == 0) {
            new LoadTask(this, (MainScreenState) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addLabelItems(ThemeState.cachedItems);
        }
        if (!this.config.preview) {
            RelativeLayout searchContainer = new RelativeLayout(context);
            PaintUtils.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, searchContainer);
            container.addView(searchContainer);
            int searchW = this.config.width - (this.config.width / 5);
            int searchH = this.config.height * 30 / 100;
            // Unlike the main layout, "99" is put ahead of colorHex in the panel color string.
            LauncherUtils.addPanel(searchContainer, context, this.config.width / 5, this.config.width / 10, searchW, searchH, "#99" + this.config.colorHex, 180);
            appDrawerIcon.setOnClickListener(new ClickDispatcher(this, 25));
        }
        return container;
    }
}
