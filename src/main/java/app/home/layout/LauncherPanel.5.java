package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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
import app.util.LauncherUtils;
import app.util.ThemeState;
import app.battery.ViewListener;
import app.clock.LayoutUtils;
import app.clock.ClockFace;
import app.clock.WidgetTouchListener;
import app.geometry.ShapeMath;
import app.gauge4.RingGauge;
import app.gauge5.MetricView;
import app.paint.PaintUtils;
import app.shape.PathIconView;
import app.shape.CornerPathView;
import app.preview.PatternPreviewView;
import app.ui.UiUtils;
import app.ui.factory.WidgetFactory;
import app.ui.widget.CircleLabelView;
import app.ui.dividers.PageDotsView;
import app.ui.click.ClickDispatcher;
import app.dial.model.StatusUpdater;
import app.widget3.CalendarWidget;
import ui.dial.DashedDialView;
import ui.dial.GlowRingView;

import task.LoadTask;
import task.TaskCallback;

import java.util.List;

/**
 * Builds the themed home page entirely from the static cardSkin config. cardSkin must be set
 * before buildLayout runs, or the first read fails.
 */
public final class LauncherPanel extends BasePage {
    public static LauncherConfig cardSkin;
    public static LauncherConfig altConfig;
    public RelativeLayout rootLayout;
    public final Context context;
    public final Activity activity;

    /**
     * Each call replaces rootLayout. The child is attached only in the animated branch and is
     * ignored otherwise.
     */
    private RelativeLayout buildLayout(RelativeLayout child) {
        LauncherConfig config = cardSkin;

        if (config.animated) {
            rootLayout = UiUtils.createIconView(config.padding, context, config.screenWidth, config.screenHeight, config.fontPath, config.spacing);

            LauncherConfig config2 = cardSkin;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(config2.screenWidth, config2.screenHeight);

            rootLayout.setLayoutParams(lp);
            rootLayout.setBackgroundColor(0);

            if (child != null)
                rootLayout.addView(child);
        } else {
            rootLayout = new RelativeLayout(context);
            // A height of -1 is MATCH_PARENT, so the non-animated page fills its parent's height.
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(cardSkin.screenWidth, -1));
        }

        LauncherConfig config3 = cardSkin;
        // With a 1080x1920 screen the battery strip is 648 x 128.
        int batteryWidth = config3.screenWidth * 3 / 5;
        int batteryHeight = (config3.screenHeight / 15);
        // BatteryWidget
        RelativeLayout battery = WidgetFactory.createBatteryWidget(23, batteryWidth, batteryHeight, context, config3.typeface, config3.fontPath, config3.animated);
        LayoutUtils.applySizeAndRule(batteryWidth, batteryHeight, battery, 9, 0);
        battery.setY(0.0f);
        // The factory result must really be a ViewListener, or this cast throws. The same holds
        // for the later clock, RAM, memory, calendar and status casts.
        Launcher.themedViews.batteryWidget = (ViewListener) battery;
        rootLayout.addView(battery);

        Context ctx = context;
        LauncherConfig config4 = cardSkin;
        // With a 1080x1920 screen, each path icon is 432 wide and 1440 tall.
        int pathHeight = config4.screenHeight * 75 / 100;
        String pathColor = config4.fontPath;
        int pathWidth = config4.screenWidth * 2 / 5;
        PathIconView sideView = new PathIconView(pathWidth, pathHeight, ctx, pathColor, config4.animated);
        RelativeLayout.LayoutParams sideParams = new RelativeLayout.LayoutParams(pathWidth, pathHeight);
        sideView.setLayoutParams(sideParams);
        sideParams.addRule(11);
        sideView.setBackgroundColor(0);
        // Views are registered with themedViews only when the skin is not animated. The same rule
        // applies to every register call below.
        if (!cardSkin.animated)
            Launcher.themedViews.register(sideView);
        rootLayout.addView(sideView);  // PathIcon right

        // The second path icon is bottom-aligned and turned 180 degrees, so it mirrors the
        // right-aligned one above.
        sideView = new PathIconView(pathWidth, pathHeight, ctx, pathColor, cardSkin.animated);
        RelativeLayout.LayoutParams sideParams2 = new RelativeLayout.LayoutParams(pathWidth, pathHeight);
        sideView.setLayoutParams(sideParams2);
        sideParams2.addRule(12);
        sideView.setBackgroundColor(0);
        if (!cardSkin.animated)
            Launcher.themedViews.register(sideView);
        rootLayout.addView(sideView);  //PathIcon bottom
        sideView.setRotation(180.0f);


        LauncherConfig config5 = cardSkin;
        int patternFontWidth = config5.screenWidth * 3 / 5;
        int patternFontHeight = (config5.screenHeight / 15);
        // PatternPreviewView
        PatternPreviewView pattern = new PatternPreviewView(ctx, patternFontWidth, patternFontHeight, pathColor, 1);
        RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(patternFontWidth, patternFontHeight);
        pattern.setLayoutParams(patternParams);
        patternParams.addRule(12);
        // The pattern is pinned to the bottom-right corner and then turned upside down.
        patternParams.addRule(11);
        pattern.setBackgroundColor(0);
        if (!cardSkin.animated)
            Launcher.themedViews.register(pattern);
        rootLayout.addView(pattern);
        pattern.setRotation(180.0f);

        LauncherConfig config6 = cardSkin;
        // The clock is a square 15% of the screen height, 288 px on a 1920 screen.
        int clockSize = config6.screenHeight * 15 / 100;
        Activity act = activity;
        Context ctx2 = context;
        String fontColor2 = config6.fontPath;
        int clockHeight = clockSize;
        int clockWidth = clockSize;
        // ClockFace
        RelativeLayout clock = WidgetFactory.createClockWidget(23, clockWidth, clockHeight, act, ctx2, config6.typeface, fontColor2, config6.animated);
        LayoutUtils.applySizeAndRule(clockWidth, clockHeight, clock, 11, 0);
        // Because the clock has not been laid out yet, setX and setY act as offsets from where the
        // layout rule places it. With a cellWidth of 40 this moves it 80 px left and 80 px down.
        clock.setX((float) (-(cardSkin.cellWidth * 2)));
        clock.setY((float) (cardSkin.cellWidth * 2));
        Launcher.themedViews.clockWidget = (ClockFace) clock;
        rootLayout.addView(clock);
        ViewGroup viewGroup = rootLayout;
        LauncherConfig config7 = cardSkin;
        // Despite the names, these are the RAM widget's width and height: a tenth of the width and
        // 38% of the height, 108 x 729 on 1080x1920.
        int optionsMargin = (int) (config7.screenWidth / 10);
        int optionsTopMargin = config7.screenHeight * 38 / 100;
        String menuViewColor = config7.fontPath;
        int menuViewMargin = optionsMargin;
        int menuViewHoriz = optionsTopMargin;
        // ramWidget
        RelativeLayout ramWidget = WidgetFactory.createRamWidget(23, menuViewMargin, menuViewHoriz, context, config7.typeface, menuViewColor, config7.animated);

        RelativeLayout.LayoutParams widgetLp = new RelativeLayout.LayoutParams(menuViewMargin, menuViewHoriz);
        ramWidget.setLayoutParams(widgetLp);
        // Rule 11 is ALIGN_PARENT_RIGHT and rule 15 is CENTER_VERTICAL.
        widgetLp.addRule(11);
        widgetLp.addRule(15);

        ramWidget.setX((float) (-(cardSkin.cellWidth * 4)));
        ShapeMath.applyDepth(-cardSkin.screenHeight, 8.0f, ramWidget, 0);
        Launcher.themedViews.ramWidget = (MetricView) ramWidget;
        viewGroup.addView(ramWidget);

        viewGroup = rootLayout;
        LauncherConfig memConfig = cardSkin;
        int memWidth = (int) (memConfig.screenWidth / 10);
        int memHeight = memConfig.screenHeight * 38 / 100;
        RelativeLayout memWidget = WidgetFactory.createMemoryWidget(23, memWidth, memHeight, context, memConfig.typeface, memConfig.fontPath, memConfig.animated);

        // RingGauge
        PaintUtils.applySizeWithRule(memWidth, memHeight, memWidget, 15);

        // This takes the opposite sign to the RAM widget's offset and depth, so the two gauges
        // form a mirrored pair of the same size.
        memWidget.setX((float) (cardSkin.cellWidth * 4));
        ShapeMath.applyDepth(cardSkin.screenHeight, 8.0f, memWidget, 0);
        Launcher.themedViews.memoryWidget = (RingGauge) memWidget;
        viewGroup.addView(memWidget);

        LauncherConfig calConfig = cardSkin;
        int calHeight = calConfig.screenHeight * 5 / 100;  // 5% of screen height

        Activity calAct = activity;
        Context calCtx = context;
        int calWidth = calConfig.screenWidth / 3;               // 1/3 of screen width
        String calFont = calConfig.fontPath;

        // CalendarWidget
        View calView = WidgetFactory.createCalendarWidget(23, calWidth, calHeight, calAct, calCtx, calConfig.typeface, calFont, calConfig.animated);

        // This recomputes calWidth, so the layout size matches what the factory was given.
        int calW = cardSkin.screenWidth / 3;
        int calH = calHeight;                  // same height as passed above

        RelativeLayout.LayoutParams calLp = new RelativeLayout.LayoutParams(calW, calH);
        calView.setLayoutParams(calLp);
        calLp.addRule(14);                        // horizontally centered
        calView.setBackgroundColor(0);
        // Float division keeps the fraction: 27% of 1920 is 518.4.
        calView.setY(cardSkin.screenHeight * 27 / 100.0f);

        Launcher.themedViews.calendarWidget = (CalendarWidget) calView;
        rootLayout.addView(calView);

        LauncherConfig smallConfig = cardSkin;
        // This is half of what is left after removing a sixth of the width and one cell. With 1080
        // and a cell of 40 that is (1080 - 180 - 40) / 2 = 430.
        int smallWidth = (int) ((smallConfig.screenWidth - (smallConfig.screenWidth / 6)) - smallConfig.cellWidth) / 2;
        int smallY = (int) ((smallConfig.screenHeight * 8) / 100);   // 8% of screen height
        int smallHeight = (int) ((smallConfig.screenHeight * 12) / 100); // 12% of screen height

        Context smallCtx = context;
        int smallW = smallWidth;
        int smallH = smallHeight;
        // StatusUpdater
        RelativeLayout statusWidget = WidgetFactory.createSmallWidget(23, smallW, smallH, smallCtx, smallConfig.typeface, smallConfig.fontPath, smallConfig.animated);

        LayoutUtils.applySize(smallW, smallH, statusWidget, 0);
        statusWidget.setY((float) smallY);
        // With 1080 and a cell of 40 the strip starts at 108 + 40 = 148.
        statusWidget.setX(smallConfig.screenWidth / 10.0f + smallConfig.cellWidth);

        Launcher.themedViews.statusWidget = (StatusUpdater) statusWidget;
        rootLayout.addView(statusWidget);

        LauncherConfig coverageConfig = cardSkin;
        int coverageWidth = coverageConfig.cellWidth * 4;  // 4 cells wide
        String coverageFont = coverageConfig.fontPath;
        // The inset is a sixth of a cell and the corner rounding radius is a quarter of a cell.
        int lineStart = coverageConfig.cellWidth / 6;
        int lineEnd = coverageConfig.cellWidth / 4;

        // CornerPathView beside the status strip
        CornerPathView signalBar = new CornerPathView(context);
        signalBar.label = "";
        int barWidth = coverageWidth;
        int barGap = (smallH * 7) / 10;
        // The bar fields are set only when cellWidth and smallH are not both zero. When both are
        // zero, label stays empty and paint, path and cornerEffect are never assigned.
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
            Launcher.themedViews.register(signalBar);

        Context viewContext = context;
        LauncherConfig dialConfig = cardSkin;
        // The dial is a square 30% of the screen height. At 1920 that gives 576, a unit of 19 and
        // a ring radius of 288 - 19 = 269.
        int dialSize = dialConfig.screenHeight * 30 / 100;

        // GlowRingView holding the dashed dial
        GlowRingView glowRing = new GlowRingView(viewContext);
        // Both halves of this test are the same, so only a dialSize of 0 skips the setup. The ring
        // then keeps its unset fields but is still added.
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
            // The blur radius is unit/2 + unit*2. With a unit of 19 that is 9.5 + 38 = 47.5 px.
            glowRing.glowFilter = new BlurMaskFilter(glowUnit / 2.0f + glowUnit * 2, BlurMaskFilter.Blur.NORMAL);

            // accent dot positions around the ring
            glowRing.dotAX = (float) ShapeMath.pointX(1.9198621771937625, LayoutUtils.dotRadius(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerX);
            glowRing.dotAY = (float) ShapeMath.pointY(1.9198621771937625, LayoutUtils.dotRadius(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerY);

            glowRing.dotBX = (float) ShapeMath.pointX(1.3962634015954636, LayoutUtils.dotRadius(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerX);
            glowRing.dotBY = (float) ShapeMath.pointY(1.3962634015954636, LayoutUtils.dotRadius(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerY);

            glowRing.dotCX = (float) ShapeMath.pointX(0.4886921905584123, LayoutUtils.dotRadius(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerX);
            glowRing.dotCY = (float) ShapeMath.pointY(0.4886921905584123, LayoutUtils.dotRadius(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerY);

            glowRing.dotDX = (float) ShapeMath.pointX(0.3141592653589793, LayoutUtils.dotRadius(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerX);
            glowRing.dotDY = (float) ShapeMath.pointY(0.3141592653589793, LayoutUtils.dotRadius(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerY);

            glowRing.dotEX = (float) ShapeMath.pointX(4.625122517784973, LayoutUtils.dotRadius(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerX);
            glowRing.dotEY = (float) ShapeMath.pointY(4.625122517784973, LayoutUtils.dotRadius(glowRing.unit, 2, glowRing.radius - glowRing.unit * 3, glowRing.unit), (double) glowRing.centerY);
        }
        RelativeLayout.LayoutParams ringLp = new RelativeLayout.LayoutParams(dialSize, dialSize);
        glowRing.setLayoutParams(ringLp);
        ringLp.addRule(13);               // 13 = CENTER_IN_PARENT
        glowRing.setY(dialSize / 8.0f);
        glowRing.setBackgroundColor(0);

        if (!cardSkin.animated)
            Launcher.themedViews.register(glowRing);
        boolean dialAnimated = cardSkin.animated;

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
            // The dash pattern is 2 px on and 2 px off, with a phase of 2.
            dashedDial.dashEffect = new DashPathEffect(new float[]{2.0f, 2.0f}, 2.0f);
            // The arc radius is dialSize/2 minus two units. With a dialSize of 576 and a unit of
            // 19 it is 288 - 38 = 250.
            dashedDial.arcRadius = dashedDial.radius - dashedDial.unit;
            dashedDial.firstCircleX = (float) ShapeMath.pointX(Math.PI, dashedDial.arcRadius, (double) dashedDial.centerX);
            dashedDial.firstCircleY = (float) ShapeMath.pointY(Math.PI, dashedDial.arcRadius, (double) dashedDial.centerY);
            dashedDial.secondCircleX = (float) ShapeMath.pointX(2.5307274153917776, dashedDial.arcRadius, (double) dashedDial.centerX);
            dashedDial.secondCircleY = (float) ShapeMath.pointY(2.5307274153917776, dashedDial.arcRadius, (double) dashedDial.centerY);
            dashedDial.path.reset();

            // The path starts and ends at the same angle and radius, so the three segments close
            // on their own. The corners lie only one unit from the centre.
            float startX = (float) ShapeMath.pointX(0.0d, dashedDial.unit, (double) dashedDial.centerX);
            float startY = (float) ShapeMath.pointY(0.0d, dashedDial.unit, (double) dashedDial.centerY);
            dashedDial.path.moveTo(startX, startY);

            float pt1X = (float) ShapeMath.pointX(2.0943951023931953, dashedDial.unit, (double) dashedDial.centerX);
            float pt1Y = (float) ShapeMath.pointY(2.0943951023931953, dashedDial.unit, (double) dashedDial.centerY);
            dashedDial.path.lineTo(pt1X, pt1Y);

            float pt2X = (float) ShapeMath.pointX(4.1887902047863905, dashedDial.unit, (double) dashedDial.centerX);
            float pt2Y = (float) ShapeMath.pointY(4.1887902047863905, dashedDial.unit, (double) dashedDial.centerY);
            dashedDial.path.lineTo(pt2X, pt2Y);

            float pt3X = (float) ShapeMath.pointX(0.0d, dashedDial.unit, (double) dashedDial.centerX);
            float pt3Y = (float) ShapeMath.pointY(0.0d, dashedDial.unit, (double) dashedDial.centerY);
            dashedDial.path.lineTo(pt3X, pt3Y);
        }
        // The touch listener is attached only to a non-animated dial.
        if (!dialAnimated)
            dashedDial.setOnTouchListener(new WidgetTouchListener(dashedDial, viewContext, dialSize, dialSize, viewContext, 7));

        RelativeLayout.LayoutParams dialLp = new RelativeLayout.LayoutParams(dialSize, dialSize);
        dashedDial.setLayoutParams(dialLp);
        dashedDial.setBackgroundColor(0);

        if (!cardSkin.animated)
            Launcher.themedViews.register(dashedDial);
        // The dashed dial goes inside the glow ring, and only the ring is added to the root, so
        // they move and scale together.
        glowRing.addView(dashedDial);
        viewGroup.addView(glowRing);

        // CircleLabelView — small round label at bottom-left
        int circlePadding = ((cardSkin.cellWidth * 3) / 2);
        Context circleCtx = context;
        LauncherConfig labelConfig = cardSkin;
        // The label and its layout size are both a fifth of the width, 216 on 1080, so the 180 px
        // menu icon fits inside.
        int circleSize = (int) (labelConfig.screenWidth / 5);
        String circleFont = labelConfig.fontPath;
        int circlePad = labelConfig.cellWidth / 4;
        int circleDesiredWidth = (int) (labelConfig.screenWidth / 5);
        int circleDesiredHeight = circleDesiredWidth;
        CircleLabelView dotLabel = new CircleLabelView(circleSize, circleSize, circlePad, 1, circleCtx, circleFont);

        RelativeLayout.LayoutParams dotLp = new RelativeLayout.LayoutParams(circleDesiredWidth, circleDesiredHeight);
        dotLabel.setLayoutParams(dotLp);
        dotLp.addRule(12);                  // 12 = ALIGN_PARENT_BOTTOM

        // A negative Y lifts the label a thirtieth of the height, 64 px on 1920, above the bottom
        // edge.
        dotLabel.setY(-cardSkin.screenHeight / 30.0f);  // slightly above bottom
        dotLabel.setX(cardSkin.screenWidth / 13.0f);     // slightly from left
        dotLabel.setBackgroundColor(0);
        if (!cardSkin.animated)
            Launcher.themedViews.register(dotLabel);

        // Menu button
        rootLayout.addView(dotLabel);
        ImageView menuIcon = new ImageView(context);

        int menuSize = (int) (cardSkin.screenWidth / 6);
        RelativeLayout.LayoutParams menuLp = new RelativeLayout.LayoutParams(menuSize, menuSize);
        PaintUtils.applyImage(menuLp, 13, menuIcon, menuLp, com.lw.hitechthemer.launcher.R.drawable.menu_dots_button);
        menuIcon.setPadding(circlePadding, circlePadding, circlePadding, circlePadding);

        // The menu icon lives inside the round label, so it follows the label's offsets.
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

        // This lifts the page dots one and a quarter cells, 50 px with a cell of 40, above the
        // bottom edge.
        pageDots.setY(-cardSkin.cellWidth * 5 / 4.0f);
        pageDots.setLayoutParams(dotsLp);
        // An all-zero ARGB value makes the background fully transparent.
        pageDots.setBackgroundColor(Color.parseColor("#00000000"));
        if (!cardSkin.animated)
            Launcher.themedViews.register(pageDots);
        rootLayout.addView(pageDots);
        // A cached, non-empty app list is used right away. Otherwise a LoadTask runs on the shared
        // thread pool, so buildLayout returns before any apps are filled in.
        List appList = ThemeState.appList;
        if (appList != null && appList.size() != 0)
            populateApps(ThemeState.appList);
        else
            new LoadTask(this, (TaskCallback) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        // The overlay and the menu click handler exist only on a non-animated page.
        if (!cardSkin.animated) {
            RelativeLayout layout3 = new RelativeLayout(ctx);
            PaintUtils.applySize(-2, -2, layout3);
            rootLayout.addView(layout3);
            // The "#99" prefix forms an 8-digit ARGB string with alpha 0x99 only when fontPath
            // holds six hex digits and no leading '#'.
            LauncherUtils.addOverlay(layout3, context, (int) (cardSkin.screenWidth / 6), (int) (cardSkin.screenWidth / 10), 0, (int) ((cardSkin.screenHeight * 22) / 100), "#99" + cardSkin.fontPath, 0);
            menuIcon.setOnClickListener(new ClickDispatcher(this, 21));
        }
        // The same view is also kept in rootLayout.
        return rootLayout;
    }
}
