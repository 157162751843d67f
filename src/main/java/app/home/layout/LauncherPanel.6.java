package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.ui.dividers.PageDotsView;
import app.ui.factory.WidgetFactory;
import app.gauge4.RingGauge;
import app.icon.IconView;
import loader.LoadCallback;
import loader.LoadTask;
import app.gauge3.LogoView;
import app.gauge5.MetricView;
import pager.PagerView;
import app.paint.PaintUtils;
import app.ui.UiUtils;

import java.util.List;

/**
 * A home page variant chosen by index. Its configs live in static fields, one per index from 0 to
 * 10 plus defaultConfig for any other index. Each index therefore acts as a global slot shared by
 * every instance.
 */
public final class LauncherPanel extends BasePage {
    /**
     * These static slots are assigned only by setPageConfig.
     */
    public static LauncherConfig accentSkin;
    public static LauncherConfig badgeSkin;
    public static LauncherConfig bottomRowConfig;
    public static LauncherConfig bottomSpec;
    public static LauncherConfig cardSkin;
    public static LauncherConfig defaultConfig;
    public static LauncherConfig dimSkin;
    public static LauncherConfig firstConfig;
    public static LauncherConfig firstPreview;
    public static LauncherConfig narrowSkin;
    public static LauncherConfig pageConfig0;
    public static LauncherConfig pageConfig1;

    public final Context context;
    public final ThemePrefs listener;
    /**
     * Selects both the static config slot and the per-page values the getters return. It is final,
     * so one instance always maps to one slot.
     */
    public final int index;

    public final Activity activity;
    /**
     * Replaced on every buildLayout2 call. It is also the value that call returns.
     */
    public RelativeLayout rootLayout;

    /**
     * Builds the page only from the static firstPreview config, whatever this instance's index is.
     * So setPageConfig must already have run on an index-8 page. If firstPreview is null, this
     * method fails at its first check.
     */
    private RelativeLayout buildLayout2(RelativeLayout inner) {
        Context ctx = this.context;
        // When animated, the root comes from UiUtils, sized to the full screen, and wraps inner.
        // Otherwise inner is ignored and a plain layout of screen width is used.
        if (firstPreview.animated) {
            LauncherConfig config = firstPreview;
            rootLayout = UiUtils.createIconView(config.padding, ctx, config.screenWidth, config.screenHeight,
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
        int clockW = config3.screenWidth / 4;
        int clockH = clockW / 2;
        // The cast needs the factory to return a ClockFace here; any other view type throws
        // ClassCastException. Example: a 1080 by 1920 screen gives a 270 by 135 clock.
        ClockFace clockFace = (ClockFace) WidgetFactory.createClockView(24, clockW, clockH, this.activity, this.context, config3.typeface, config3.fontPath, config3.animated);
        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(clockW, clockH);
        clockFace.setLayoutParams(clockLp);
        clockFace.setBackgroundColor(0);
        clockLp.addRule(14);
        // The shared clock, calendar, battery, gauge and metric references are overwritten on
        // every build, animated or not. The page built last owns them.
        Launcher.homeWidgets.clockView = clockFace;
        rootLayout.addView(clockFace);

        LauncherConfig config4 = firstPreview;
        IconView iconView = new IconView(ctx, config4.fontPath);
        RelativeLayout.LayoutParams iconViewLp = new RelativeLayout.LayoutParams(config4.screenWidth, config4.screenHeight);
        iconView.setLayoutParams(iconViewLp);
        iconViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconView.setBackgroundColor(0);
        // Only non-animated pages register views with the home widgets. The same check guards the
        // pill, the page dots and the settings button.
        if (!firstPreview.animated) {
            Launcher.homeWidgets.registerView(iconView);
        }
        rootLayout.addView(iconView);

        Context context2 = this.context;
        LauncherConfig config5 = firstPreview;
        int screenWidth = config5.screenWidth;
        int screenHeight = config5.screenHeight;
        Activity activity1 = this.activity;
        // Example on a 1080 by 1920 screen: the pill is 810 by 137, since 1920/14 is truncated.
        int pillW = (screenWidth * 3) / 4;
        int pillH = screenHeight / 14;
        LauncherConfig pillConfig = firstPreview;
        Typeface pillTypeface = pillConfig.typeface;
        boolean pillAnimated = pillConfig.animated;
        LogoView pillView = new LogoView(context2);
        pillView.typeface = pillTypeface;
        // Paints, path and label are only prepared when the view has a size
        if (pillW != 0 || pillH != 0) {
            pillView.viewWidth = pillW;
            pillView.viewHeight = pillH;
            // Integer division keeps unit a whole number of pixels, so the text size changes in
            // steps. Example: pillW 810 gives unit 23 and a text size of 11.5 + 46 = 57.5.
            pillView.unit = pillW / 35;
            pillView.linePaint = new Paint(1);
            pillView.path = new Path();
            CornerPathEffect effect = new CornerPathEffect(7.0F);
            (pillView.linePaint = new Paint(1)).setPathEffect(effect);
            pillView.linePaint.setColor(-1);
            pillView.label = "Google";
            (pillView.textPaint = new TextPaint(1)).setTextAlign(Paint.Align.LEFT);
            Paint labelPaint = pillView.textPaint;
            int unit = pillView.unit;
            labelPaint.setTextSize(unit / 2.0F + unit * 2);
            pillView.textPaint.setColor(-7829368);
        }
        // The touch handler is attached only when not animated, so an animated pill ignores taps.
        if (!pillAnimated) {
            pillView.setOnTouchListener(new TouchRegionHandler(pillView, context2, pillW, pillH, context2, activity1, 26));
        }
        RelativeLayout.LayoutParams pillLp = new RelativeLayout.LayoutParams(pillW, pillH);
        pillView.setLayoutParams(pillLp);
        pillView.setBackgroundColor(0);
        pillLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // setX and setY run before the first layout, while the view's left and top are still 0, so
        // these values become translations. They shift the view away from where its layout rules
        // put it rather than placing it absolutely. Example: a 1920-high screen moves the pill
        // down 153.6, and a 1080-wide screen moves it right 36.
        pillView.setY(screenHeight * 8 / 100.0f);
        pillView.setX(screenWidth / 30.0f);
        if (!firstPreview.animated) {
            Launcher.homeWidgets.registerView(pillView);
        }

        rootLayout.addView(pillView);

        LauncherConfig config6 = firstPreview;
        int calendarBase = config6.screenHeight;
        // The width is 51.5% of the screen height, truncated before six cells are subtracted.
        // Example: height 1920 and cellWidth 40 give 988 - 240 = 748, a height of 640 and an
        // upward shift of 240.
        int calendarW = (int) (calendarBase * 51.5 / 100.0) - config6.cellWidth * 6;
        int calendarH = calendarBase / 3;
        int calendarY = -calendarBase / 8;
        View calendarView = WidgetFactory.createCalendarView(24, calendarW, calendarH, this.activity, this.context,
                config6.typeface, config6.fontPath, config6.animated);
        RelativeLayout.LayoutParams calendarLp = new RelativeLayout.LayoutParams(calendarW, calendarH);
        calendarView.setLayoutParams(calendarLp);
        calendarLp.addRule(14);
        calendarLp.addRule(12);
        calendarView.setBackgroundColor(0);
        calendarView.setY(calendarY);
        calendarView.setX(firstPreview.cellWidth * 3 / 2.0f);
        // The factory must return a CalendarWidget here, or the cast throws.
        Launcher.homeWidgets.calendarView = (CalendarWidget) calendarView;
        rootLayout.addView(calendarView);

        LauncherConfig metricBase = firstPreview;
        int metricHeight = metricBase.screenHeight;
        // The ring size is 12% of the screen height in integer math, so 1920 gives 230. All three
        // rings share this size and rowY.
        int ringSize = (metricHeight * 12) / 100;
        View ringView = WidgetFactory.createBatteryView(24, ringSize, ringSize, this.context, metricBase.typeface, metricBase.fontPath, metricBase.animated);
        RelativeLayout.LayoutParams ringLayoutParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        ringView.setLayoutParams(ringLayoutParams);
        ringView.setBackgroundColor(0);
        ringLayoutParams.addRule(13);
        float ringSizeF = ringSize;
        float ringQuarter = ringSizeF / 4.0f;
        // The rings sit one ring plus a quarter ring apart around cellWidth * 2. With ringSize
        // 230, the battery ring is at cellWidth * 2 - 287.5, the gauge at cellWidth * 2 and the
        // memory ring at cellWidth * 2 + 287.5.
        ringView.setX((-ringSize) - ringQuarter + (firstPreview.cellWidth * 2));
        // A negative rowY raises the whole row by 26% of the screen height from its laid-out spot.
        // Example: 1920 gives -499.2.
        float rowY = -((metricHeight * 26) / 100.0f);
        ringView.setY(rowY);
        // The battery factory result must implement ViewListener, and the later gauge and metric
        // casts need RingGauge and MetricView. Otherwise they throw ClassCastException.
        Launcher.homeWidgets.batteryView = (ViewListener) ringView;
        rootLayout.addView(ringView);

        LauncherConfig gaugeConfig = firstPreview;
        RelativeLayout ramGauge = WidgetFactory.createGaugeLayout(24, ringSize, ringSize, this.context,
                gaugeConfig.typeface, gaugeConfig.fontPath, gaugeConfig.animated);
        LayoutUtils.applyLayoutParams(ringSize, ringSize, ramGauge, 13, 0);
        ramGauge.setY(rowY);
        ramGauge.setX(firstPreview.cellWidth * 2);
        Launcher.homeWidgets.gaugeLayout = (RingGauge) ramGauge;
        rootLayout.addView(ramGauge);

        LauncherConfig metricBase2 = firstPreview;
        View memoryView = WidgetFactory.createMetricView(24, ringSize, ringSize, this.context, metricBase2.typeface, metricBase2.fontPath,
                metricBase2.animated);
        RelativeLayout.LayoutParams memoryLayoutParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        memoryView.setLayoutParams(memoryLayoutParams);
        memoryLayoutParams.addRule(13);
        memoryView.setBackgroundColor(0);
        memoryView.setX(ringSizeF + ringQuarter + (firstPreview.cellWidth * 2));
        memoryView.setY(rowY);
        Launcher.homeWidgets.metricView = (MetricView) memoryView;
        rootLayout.addView(memoryView);

        LauncherConfig dotsConfig = firstPreview;
        int dotsW = dotsConfig.screenWidth / 2;
        int dotsH = dotsConfig.cellWidth * 2;
        // The constructor and the layout params both take half the screen width and two cells of
        // height. Keep them equal when changing either one.
        PageDotsView pageDots = new PageDotsView(dotsW, dotsH, context);
        LauncherConfig dotsArrangeConfig = firstPreview;
        RelativeLayout.LayoutParams dotsLp = new RelativeLayout.LayoutParams(dotsArrangeConfig.screenWidth / 2,
                dotsArrangeConfig.cellWidth * 2);
        dotsLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotsLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotsLp.setMargins(0, 0, 0, 0);
        // These are offsets from the bottom-centred position. The dots rise an eighth of a cell
        // and move left a seventh of the screen width, about 154.3 on a 1080-wide screen.
        pageDots.setY(-firstPreview.cellWidth / 8.0f);
        pageDots.setX(-firstPreview.screenWidth / 7.0f);
        pageDots.setLayoutParams(dotsLp);
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        if (!firstPreview.animated) {
            Launcher.homeWidgets.registerView(pageDots);
        }
        rootLayout.addView(pageDots);

        // Use the cached app list if there is one, otherwise load it in the background
        List list = ThemeState.appList;
        // An empty cached list is treated the same as no list, and a load starts.
        if (list != null && list.size() != 0) {
            layoutTenIconsWithDial(ThemeState.appList);
        } else {
            // THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of
            // queuing behind them on the default serial executor. No callback is passed.
            new LoadTask(this, (LoadCallback) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        // The settings button exists only on non-animated pages. It is given a sixth and an eighth
        // of the screen width and a quarter of the screen height. Example: 1080 by 1920 passes
        // 180, 135 and 480.
        if (!firstPreview.animated) {
            RelativeLayout settingsView = new RelativeLayout(ctx);
            PaintUtils.setLayoutSize(-2, -2, settingsView);
            rootLayout.addView(settingsView);

            LauncherConfig settingsConfig = firstPreview;
            int settingsWidth = settingsConfig.screenWidth;
            LauncherUtils.addSettingsButton(settingsView, this.context, settingsWidth / 6,
                    settingsWidth / 8, 0, (settingsConfig.screenHeight * 25) / 100,
                    "#99" + firstPreview.fontPath, 0);
        }
        return rootLayout;
    }

    /**
     * Closes the add-notes dialog for this instance's page only when its pager exists, is on item
     * 0 and the dialog is visible. If ThemeState.listenersX has entries, the show-notes button
     * comes back; otherwise the start button does. Indices 9, 10 and any others do nothing. Once a
     * pager is set, wallpaperSettings must be non-null, or this throws.
     */
    @Override
    public final void hideAddNotesDialog() {
        PagerView pagerView;
        switch (this.index) {
            case 0:
                LauncherConfig config6 = pageConfig0;
                if (config6.viewPager != null && config6.viewPager.getCurrentItem() == 0 &&
                        pageConfig0.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    pageConfig0.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
     * Runs the same per-index steps as hideAddNotesDialog. A change to either method needs the
     * same change in the other.
     */
    @Override
    public final void hideAddNotesDialogOnPause() {
        PagerView pagerView;
        switch (this.index) {
            case 0:
                LauncherConfig config1 = pageConfig0;
                if (config1.viewPager != null && config1.viewPager.getCurrentItem() == 0 &&
                        pageConfig0.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    pageConfig0.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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
                    if (ThemeState.listenersX.size() > 0) {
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

    @Override
    public final void onCreateStart() {
    }

    @Override
    public final void onCreateStop() {
    }

    /**
     * Values are keyed by index, and several indices share one. Indices outside 0 to 10 get the
     * default.
     */
    @Override
    public final int getPageIconRes() {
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
     * The values have no leading '#' and mix upper and lower case. Indices 3 and 8, and 4 and 10,
     * share a colour.
     */
    @Override
    public final String getPageColorHex() {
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

    @Override
    public final void onResumeStart() {
    }

    /**
     * Indices 0 to 8 map to consecutive values; 9, 10 and the default break that run.
     */
    @Override
    public final int getPageTitleRes() {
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

    @Override
    public final void onResumeStop() {
    }

    @Override
    public final void onPauseStart() {
    }

    /**
     * Index 9 has no case of its own and gets the default, the same as out-of-range indices.
     */
    @Override
    public final int getPageSubtitleRes() {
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
     * Only indices 0 to 4, 8 and 10 return false. Index 9 and any out-of-range index return true.
     */
    @Override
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

    @Override
    public final void onPauseStop() {
    }

    /**
     * Stores the config in the static slot for this index. Because the slots are shared by all
     * instances, a later page with the same index replaces it. Index 8 fills firstPreview, the
     * only slot buildLayout2 reads. All unmatched indices share defaultConfig.
     */
    @Override
    public final void setPageConfig(LauncherConfig launcherConfig) {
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
}
