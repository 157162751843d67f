package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.battery.ViewListener;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import icon.ClockIconView;
import app.dial.model.StatusUpdater;
import app.drawer.AppsButtonView;
import app.geometry.ShapeMath;
import app.gauge4.RingGauge;
import app.gauge5.MetricView;
import app.icon.IconView;
import app.ornament.OrnamentView;
import app.paint.PaintUtils;
import app.cyvaren.LabelView;
import app.ui.UiUtils;
import app.ui.dividers.PageDotsView;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.weather.FaceWidget;
import app.widget3.CalendarWidget;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.List;

// Builds the home page layout for the selected theme variant.
public final class HomePage extends BasePage {

    /**
     * Holds the layout most recently built by the inline variants; each buildLayout call for 15,
     * 16 or the default replaces it.
     */
    public LauncherConfig config;
    public RelativeLayout container;
    public final int variant;
    public final Context context;
    public final ThemePrefs callback;
    public final Activity activity;

    /**
     * Picks the layout for variant. Variants 15, 16 and the default replace container with a fresh
     * layout on every call and add their widgets to it.
     */
    @Override
    public final RelativeLayout buildLayout(RelativeLayout inputLayout) {
        // Variants 0 to 14 are built by helpers and returned directly, and 15 and 16 are built
        // inline. Any other value, negative ones included, falls to the default layout.
        switch (variant) {
            case 0: return buildPrimaryLayout(inputLayout);
            case 1: return buildAlternateLayout(inputLayout);
            case 2: return buildPrimaryLayout2(inputLayout);
            case 3: return buildSecondaryLayout(inputLayout);
            case 4: return buildTopPanel(inputLayout);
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
                    container = UiUtils.createIconView(config.padding,
                            context, config.screenWidth, config.screenHeight,
                            config.fontPath, config.spacing);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, config.screenHeight));
                    container.setBackgroundColor(Color.TRANSPARENT);
                    // Added first, so it draws beneath every view added after it. Only the
                    // animated branch uses inputLayout; the other branch ignores it, and a null
                    // one is skipped here.
                    if (inputLayout != null) container.addView(inputLayout);
                } else {
                    container = new RelativeLayout(context);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                // Four mirrored corner decorations
                int cornerWidth = config.screenWidth / 4 + config.cellWidth;
                int cornerHeight = config.screenHeight / 5;
                String cornerColor = config.fontPath;
                ClockIconView topLeft = new ClockIconView(context, cornerWidth, cornerHeight, cornerColor);
                topLeft.setLayoutParams(new RelativeLayout.LayoutParams(cornerWidth, cornerHeight));
                topLeft.setBackgroundColor(Color.TRANSPARENT);
                // Views are registered with Launcher.homeWidgets only when config.animated is
                // false. The same flag gates the click listeners and the settings button, so the
                // animated build carries no handlers.
                if (!config.animated) {
                    Launcher.homeWidgets.trackView(topLeft);
                }
                container.addView(topLeft);

                ClockIconView bottomLeft = new ClockIconView(context, cornerWidth, cornerHeight, cornerColor);
                RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
                bottomLeft.setLayoutParams(bottomLeftParams);
                // The rule is added after setLayoutParams. This still takes effect because the
                // view keeps this same params object and reads it at layout time.
                bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLeft.setBackgroundColor(Color.TRANSPARENT);
                // Rotating 180 degrees about X flips the drawing top to bottom around its own
                // centre. This lets one ClockIconView drawing mirror into each corner without
                // leaving its box, while rotationY mirrors left to right.
                bottomLeft.setRotationX(180.0f);
                if (!config.animated) {
                    Launcher.homeWidgets.trackView(bottomLeft);
                }
                container.addView(bottomLeft);

                ClockIconView topRight = new ClockIconView(context, cornerWidth, cornerHeight, cornerColor);
                RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
                topRight.setLayoutParams(topRightParams);
                topRight.setRotationY(180.0f);
                topRight.setBackgroundColor(Color.TRANSPARENT);
                topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                if (!config.animated) {
                    Launcher.homeWidgets.trackView(topRight);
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
                    Launcher.homeWidgets.trackView(bottomRight);
                }
                container.addView(bottomRight);

                // Multiplying before dividing keeps the integer percentage to the pixel. 1920 * 13
                // / 100 gives 249 (249.6 truncated), whereas 1920 / 100 * 13 would give 247.
                int clockSize = (config.screenHeight * 13) / 100;
                View clockView = WidgetFactory.createClockWidget(7, clockSize, clockSize, activity, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
                clockParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                clockView.setLayoutParams(clockParams);
                clockView.setBackgroundColor(Color.TRANSPARENT);
                // The cast requires WidgetFactory to return a ClockFace for style 7; any other
                // type throws ClassCastException here, before the view is added. Each
                // Launcher.homeWidgets assignment below carries the same requirement for its own
                // type. These static fields are overwritten on every build, so they point at the
                // page built most recently.
                Launcher.homeWidgets.clockView = (ClockFace) clockView;
                container.addView(clockView);

                int batteryWidth = (config.screenWidth * 25) / 100;
                int batteryHeight = (config.screenHeight * 22) / 100;
                RelativeLayout batteryView = WidgetFactory.createBatteryWidget(7, batteryWidth, batteryHeight, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.applyLayoutParams(batteryWidth, batteryHeight, batteryView, 0);
                // There is no alignment rule, so the offsets count from the top-left corner: two
                // cells in and 62% of height down, e.g. 1920 * 62 / 100.0f = 1190.4.
                batteryView.setX(config.cellWidth * 2);
                batteryView.setY(((config.screenHeight * 62) / 100.0f));
                Launcher.homeWidgets.batteryView = (ViewListener) batteryView;
                container.addView(batteryView);

                RelativeLayout ramView = WidgetFactory.createRamWidget(7, batteryWidth, batteryHeight, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.applyLayoutParams(batteryWidth, batteryHeight, ramView, 0);
                ramView.setX(config.cellWidth * 2);
                // The RAM gauge shares the battery gauge's X, so it sits in the same left column,
                // near the top at 2% of height (38.4 px at 1920).
                ramView.setY(((config.screenHeight * 2) / 100.0f));
                Launcher.homeWidgets.ramView = (RingGauge) ramView;
                container.addView(ramView);

                View memView = WidgetFactory.createMemoryWidget(7, batteryWidth, batteryHeight, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams memParams = new RelativeLayout.LayoutParams(batteryWidth, batteryHeight);
                memParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                memView.setLayoutParams(memParams);
                memView.setBackgroundColor(Color.TRANSPARENT);
                // Translation, not position: setX sets translationX to x minus the view's left,
                // and left is still 0 before layout. The value therefore becomes an offset added
                // to the ALIGN_PARENT_RIGHT position, moving the view two cells in from the right
                // edge. Every setX/setY in this method works the same way.
                memView.setX(-config.cellWidth * 2);
                memView.setY(((config.screenHeight * 2) / 100.0f));
                Launcher.homeWidgets.memoryView = (MetricView) memView;
                container.addView(memView);

                int calWidth = (config.screenWidth * 50) / 100;
                int calHeight = (config.screenHeight * 10) / 100;
                RelativeLayout calView = WidgetFactory.createCalendarWidget(7, calWidth, calHeight, activity, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams calParams = LayoutUtils.createLayoutParams(calWidth, calHeight, calView);
                // The offset is a fifth of the widget's own height, not the screen's: calHeight
                // 192 at 1920 gives 38.4.
                calView.setY(((calHeight * 20) / 100.0f));
                calParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                calView.setBackgroundColor(Color.TRANSPARENT);
                Launcher.homeWidgets.calendarWidget = (CalendarWidget) calView;
                container.addView(calView);

                int weatherWidth = (config.screenWidth * 65) / 100;
                int weatherHeight = config.screenHeight / 15;
                View weatherView = WidgetFactory.createSmallWidget(7, weatherWidth, weatherHeight, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(weatherWidth, weatherHeight);
                weatherView.setLayoutParams(weatherParams);
                weatherParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // parseColor reads #AARRGGBB, and alpha 00 makes this background fully transparent
                // whatever the colour digits are.
                weatherView.setBackgroundColor(Color.parseColor("#00FF00FF"));
                weatherView.setY(((config.screenHeight * 69) / 100.0f));
                // Float division keeps the fraction, and the negative sign moves the widget left
                // from the right edge: 1080 gives -54.
                weatherView.setX(-config.screenWidth * 5 / 100.0f);
                Launcher.homeWidgets.statusView = (StatusUpdater) weatherView;
                container.addView(weatherView);

                int labelWidth = config.screenWidth / 3;
                int labelHeight = config.screenHeight / 8;
                int labelY = (config.screenHeight * 18) / 100;
                LabelView welcomeLabel = new LabelView(context, activity, labelWidth, labelHeight, config.fontPath, config.animated);
                RelativeLayout.LayoutParams welcomeParams = new RelativeLayout.LayoutParams(labelWidth, labelHeight);
                welcomeLabel.setLayoutParams(welcomeParams);
                welcomeLabel.setBackgroundColor(Color.TRANSPARENT);
                welcomeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // 0x11 is Gravity.CENTER, which centres the text both ways.
                welcomeLabel.setGravity(0x11);
                welcomeLabel.setX(0.0f);
                welcomeLabel.setY(labelY);
                if (!config.animated) {
                    Launcher.homeWidgets.trackView(welcomeLabel);
                }
                container.addView(welcomeLabel);

                // One and a half cells of padding on each side of a screenWidth / 8 icon: 30 px
                // inside 135 px leaves 75 px for the drawable. Once 2 * iconPadding reaches
                // iconSize, no image area remains.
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
                centerLine.setY(-config.cellWidth * 2);
                centerLine.setLayoutParams(centerLineParams);
                // This is the same value as Color.TRANSPARENT.
                centerLine.setBackgroundColor(Color.parseColor("#00000000"));
                container.addView(centerLine);

                List appList = ThemeState.appList;
                // Null and empty lists are treated alike and both take the asynchronous load. The
                // arc ring is built synchronously only when apps are already known.
                if (appList != null && appList.size() != 0) {
                    addArcRing(ThemeState.appList);
                } else {
                    // The typed null only selects which LoadTask constructor runs, and it must
                    // match the ring builder of this variant: ArcRingTag here, RingSlotsTag in
                    // variant 16, WheelTag in the default. THREAD_POOL_EXECUTOR lets the load run
                    // alongside other AsyncTasks instead of queuing behind them on the serial
                    // default executor.
                    new LoadTask(this, (ArcRingTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                if (!config.animated) {
                    RelativeLayout settingsLayout = new RelativeLayout(context);
                    PaintUtils.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, settingsLayout);
                    container.addView(settingsLayout);
                    int padding = config.screenWidth / 5;
                    int buttonSize = config.screenWidth / 10;
                    // The right edge minus one padding gives 1080 - 216 = 864; top is 40% of
                    // height, 768 at 1920.
                    int left = config.screenWidth - padding;
                    int top = (config.screenHeight * 40) / 100;
                    LauncherUtils.addSettingsButton(settingsLayout, context, padding, buttonSize, left, top, "#" + config.fontPath, 180);
                    // Listener code 0 is attached to the inner ImageView. Variant 16 uses code 1
                    // on its apps button, and the default layout attaches no listener.
                    iconView.setOnClickListener(new HomeClickListener(this, 0));
                }
                break;
            }
            case 16: {
                if (config.animated) {
                    container = UiUtils.createIconView(config.padding,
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
                int ornamentWidth = config.cellWidth + config.screenWidth / 4;
                int ornamentHeight = config.screenHeight / 5;
                int ornamentBoxWidth = config.screenWidth * 35 / 100;
                // The box is 130% as tall as it is wide: 1080 gives 378 by 491 (491.4 truncated).
                // The views are constructed with ornamentWidth by ornamentHeight (290 by 384 in
                // that example) but laid out in this larger box.
                int ornamentBoxHeight = ornamentBoxWidth * 130 / 100;
                OrnamentView topRight = new OrnamentView(context, ornamentWidth, ornamentHeight, ornamentColor, 9);
                RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(ornamentBoxWidth, ornamentBoxHeight);
                topRight.setLayoutParams(topRightParams);
                topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Right alignment plus a positive offset pushes the ornament three cells past the
                // right edge. The left-hand ornaments use the matching negative offset on the
                // other side.
                topRight.setX(config.cellWidth * 3);
                topRight.setBackgroundColor(Color.TRANSPARENT);
                if (!config.animated) {
                    Launcher.homeWidgets.trackView(topRight);
                }
                container.addView(topRight);

                OrnamentView topLeft = new OrnamentView(context, ornamentWidth, ornamentHeight, ornamentColor, 9);
                RelativeLayout.LayoutParams topLeftParams = new RelativeLayout.LayoutParams(ornamentBoxWidth, ornamentBoxHeight);
                topLeft.setLayoutParams(topLeftParams);
                topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // The right-hand ornaments are unrotated about Y, so they show the drawing as
                // built and the left-hand ones mirror it.
                topLeft.setRotationY(180.0f);
                topLeft.setX(-config.cellWidth * 3);
                topLeft.setBackgroundColor(Color.TRANSPARENT);
                if (!config.animated) {
                    Launcher.homeWidgets.trackView(topLeft);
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
                    Launcher.homeWidgets.trackView(bottomLeft);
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
                    Launcher.homeWidgets.trackView(bottomRight);
                }
                container.addView(bottomRight);

                int calWidth = (config.screenWidth * 75) / 100;
                int calHeight = (config.screenHeight * 8) / 100;
                RelativeLayout calView = WidgetFactory.createCalendarWidget(8, calWidth, calHeight, activity, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.applyLayoutParamsWithRule(calWidth, calHeight, calView, RelativeLayout.CENTER_HORIZONTAL, 0);
                Launcher.homeWidgets.calendarWidget = (CalendarWidget) calView;
                container.addView(calView);

                int gaugeSize = (config.screenHeight * 16) / 100;
                RelativeLayout batteryView = WidgetFactory.createBatteryWidget(8, gaugeSize, gaugeSize, context, config.typeface, config.fontPath, config.animated);
                // The gauge is centred in the parent first, then moved 25% of screen height below
                // centre.
                LayoutUtils.applyLayoutParamsWithRule(gaugeSize, gaugeSize, batteryView, RelativeLayout.CENTER_IN_PARENT, 0);
                batteryView.setY(((config.screenHeight * 25) / 100.0f));
                Launcher.homeWidgets.batteryView = (ViewListener) batteryView;
                container.addView(batteryView);

                RelativeLayout ramView = WidgetFactory.createRamWidget(8, gaugeSize, gaugeSize, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.applyLayoutParams(gaugeSize, gaugeSize, ramView, 0);
                ramView.setX(config.cellWidth * 4);
                // The RAM and memory gauges share this Y so they sit on one line: gaugeSize 307 at
                // 1920 gives 138.15.
                float gaugeY = gaugeSize * 45 / 100.0f;
                ramView.setY(gaugeY);
                Launcher.homeWidgets.ramView = (RingGauge) ramView;
                container.addView(ramView);

                View memView = WidgetFactory.createMemoryWidget(8, gaugeSize, gaugeSize, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams memParams = new RelativeLayout.LayoutParams(gaugeSize, gaugeSize);
                memParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                memView.setLayoutParams(memParams);
                memView.setBackgroundColor(Color.TRANSPARENT);
                memView.setX(-config.cellWidth * 4);
                memView.setY(gaugeY);
                Launcher.homeWidgets.memoryView = (MetricView) memView;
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
                    Launcher.homeWidgets.trackView(welcomeLabel);
                }
                container.addView(welcomeLabel);

                int appsButtonWidth = (config.screenWidth * 35) / 100;
                int appsButtonHeight = (config.screenHeight * 6) / 100;
                // The value is negative, so the button lifts three cells above the bottom edge it
                // is aligned to.
                int appsButtonY = -config.cellWidth * 3;
                Typeface typeface = config.typeface;
                AppsButtonView appsButton = new AppsButtonView(appsButtonWidth, appsButtonHeight, context, typeface, config.fontPath);
                RelativeLayout.LayoutParams appsButtonParams = new RelativeLayout.LayoutParams(appsButtonWidth, appsButtonHeight);
                appsButton.setLayoutParams(appsButtonParams);
                appsButton.setX(0.0f);
                appsButton.setY(appsButtonY);
                appsButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                appsButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                appsButton.setBackgroundColor(Color.TRANSPARENT);
                if (!config.animated) {
                    Launcher.homeWidgets.trackView(appsButton);
                }
                container.addView(appsButton);
                if (!config.animated) {
                    appsButton.setOnClickListener(new HomeClickListener(this, 1));
                }

                int centerLineWidth = config.screenWidth / 2;
                int centerLineHeight = config.cellWidth * 2;
                View centerLine = new PageDotsView(centerLineWidth, centerLineHeight, context);
                RelativeLayout.LayoutParams centerLineParams = new RelativeLayout.LayoutParams(config.screenWidth / 2, config.cellWidth * 2);
                centerLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                centerLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                centerLineParams.setMargins(0, 0, 0, 0);
                // Unlike variant 15, the dots sit right on the bottom edge with no upward offset.
                centerLine.setY((float) 0);
                centerLine.setLayoutParams(centerLineParams);
                String colorTransparent = "#00000000";
                centerLine.setBackgroundColor(Color.parseColor(colorTransparent));
                container.addView(centerLine);

                List appList = ThemeState.appList;
                if (appList != null && appList.size() != 0) {
                    addRingAndSlots(ThemeState.appList);
                } else {
                    new LoadTask(this, (RingSlotsTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                if (!config.animated) {
                    RelativeLayout settingsLayout = new RelativeLayout(context);
                    PaintUtils.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, settingsLayout);
                    container.addView(settingsLayout);
                    int padding = config.screenWidth / 5;
                    int buttonSize = config.screenWidth / 10;
                    int left = config.screenWidth - padding;
                    // Here the settings button sits at 70% of height, against 40% in variant 15
                    // and 50% in the default.
                    int top = (config.screenHeight * 70) / 100;
                    LauncherUtils.addSettingsButton(settingsLayout, context, padding, buttonSize, left, top, "#" + config.fontPath, 180);
                }
                break;
            }

            default: {
                if (config.animated) {
                    container = UiUtils.createIconView(config.padding,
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
                int cornerWidth = config.screenWidth / 4 + config.cellWidth;
                int cornerHeight = config.screenHeight / 5;
                int cornerBoxWidth = config.screenWidth * 35 / 100;
                int cornerBoxHeight = cornerBoxWidth * 130 / 100;
                IconView topRight = new IconView(context, cornerWidth, cornerHeight, cornerColor, 14);
                // Corner views are laid out at 60% of the box width: 378 gives 226, with a height
                // of 491.
                int cornerBoxNarrow = cornerBoxWidth * 60 / 100;
                RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(cornerBoxNarrow, cornerBoxHeight);
                topRight.setLayoutParams(topRightParams);
                topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // In this layout the left-hand icons are unrotated and the right-hand ones are
                // mirrored about Y, the reverse of variant 16.
                topRight.setRotationY(180.0f);
                topRight.setBackgroundColor(Color.TRANSPARENT);
                container.addView(topRight);
                if (!config.animated) {
                    Launcher.homeWidgets.trackView(topRight);
                }

                IconView topLeft = new IconView(context, cornerWidth, cornerHeight, cornerColor, 14);
                RelativeLayout.LayoutParams topLeftParams = new RelativeLayout.LayoutParams(cornerBoxNarrow, cornerBoxHeight);
                topLeft.setLayoutParams(topLeftParams);
                topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                topLeft.setBackgroundColor(Color.TRANSPARENT);
                container.addView(topLeft);
                if (!config.animated) {
                    Launcher.homeWidgets.trackView(topLeft);
                }

                IconView bottomLeft = new IconView(context, cornerWidth, cornerHeight, cornerColor, 14);
                RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(cornerBoxNarrow, cornerBoxHeight);
                bottomLeft.setLayoutParams(bottomLeftParams);
                bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLeft.setRotationX(180.0f);
                bottomLeft.setBackgroundColor(Color.TRANSPARENT);
                container.addView(bottomLeft);
                Launcher.homeWidgets.trackView(bottomLeft);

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
                    Launcher.homeWidgets.trackView(bottomRight);
                }

                // The size comes from screen height but is used for both sides, so the gauges are
                // square: 307 by 307 at 1920.
                int batteryWidth = (config.screenHeight * 16) / 100;
                RelativeLayout batteryView = WidgetFactory.createBatteryWidget(9, batteryWidth, batteryWidth, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.applyLayoutParamsWithRule(batteryWidth, batteryWidth, batteryView, RelativeLayout.CENTER_HORIZONTAL, 0);
                // The gauge is centred horizontally, then placed 15% of screen height down.
                batteryView.setY(((config.screenHeight * 15) / 100.0f));
                container.addView(batteryView);
                Launcher.homeWidgets.batteryView = (ViewListener) batteryView;

                RelativeLayout ramView = WidgetFactory.createRamWidget(9, batteryWidth, batteryWidth, context, config.typeface, config.fontPath, config.animated);
                LayoutUtils.applyLayoutParams(batteryWidth, batteryWidth, ramView, 0);
                ramView.setX(config.cellWidth * 2);
                ramView.setY(((config.screenHeight * 25) / 100.0f));
                container.addView(ramView);
                Launcher.homeWidgets.ramView = (RingGauge) ramView;

                View memView = WidgetFactory.createMemoryWidget(9, batteryWidth, batteryWidth, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams memParams = new RelativeLayout.LayoutParams(batteryWidth, batteryWidth);
                memParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                memView.setLayoutParams(memParams);
                memView.setBackgroundColor(Color.TRANSPARENT);
                memView.setX(-config.cellWidth * 2);
                memView.setY(((config.screenHeight * 25) / 100.0f));
                container.addView(memView);
                Launcher.homeWidgets.memoryView = (MetricView) memView;

                int weatherSize = config.screenWidth / 3;
                int weatherHeight = config.screenWidth / 4;
                RelativeLayout weatherView = WidgetFactory.createSmallWidget(2, weatherSize, weatherHeight, context, config.typeface, config.fontPath, config.animated);
                RelativeLayout.LayoutParams weatherParams = LayoutUtils.createLayoutParams(weatherSize, weatherHeight, weatherView);
                weatherView.setY(-config.screenHeight * 20 / 100.0f);
                weatherParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                weatherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                weatherView.setBackgroundColor(Color.TRANSPARENT);
                Launcher.homeWidgets.statusView = (StatusUpdater) weatherView;
                container.addView(weatherView);

                int quoteWidth = (config.screenWidth * 90) / 100;
                int quoteHeight = (config.screenHeight * 15) / 100;
                RelativeLayout quoteView = WidgetFactory.createIconWidget(9, context, activity, quoteWidth, quoteHeight, config.fontPath, config.typeface, config.animated, callback);
                PaintUtils.addRuleAndSize(quoteWidth, quoteHeight, quoteView, RelativeLayout.CENTER_HORIZONTAL);
                ShapeMath.setLayoutYAndColor(config.screenHeight, 100.0f, quoteView, 0);
                container.addView(quoteView);
                if (!config.animated) {
                    Launcher.homeWidgets.trackFaceWidget((FaceWidget) quoteView);
                }

                int quoteLabelWidth = quoteWidth / 4;
                int quoteLabelHeight = quoteWidth / 8;
                LabelView quoteLabel = new LabelView(context, activity, quoteLabelWidth, quoteLabelHeight, config.fontPath, config.animated);
                quoteLabel.setLayoutParams(new RelativeLayout.LayoutParams(quoteLabelWidth, quoteLabelHeight));
                quoteLabel.setBackgroundColor(Color.TRANSPARENT);
                quoteLabel.setGravity(0x11);
                // The label is added to quoteView, not to container, so these coordinates are
                // inside quoteView. quoteWidth 972 gives x 58, and quoteHeight 288 gives y 14
                // (14.4 truncated before the float cast).
                quoteLabel.setX((float)((quoteWidth * 6) / 100));
                quoteLabel.setY((float)((quoteHeight * 5) / 100));
                if (!config.animated) {
                    Launcher.homeWidgets.trackView(quoteLabel);
                }
                quoteView.addView(quoteLabel);

                int clockW = config.screenWidth / 3;
                int clockH = config.screenHeight / 5;
                RelativeLayout clockView = WidgetFactory.createClockWidget(9, clockW, clockH, activity, context, config.typeface, getColorHex(), config.animated);
                // The clock is vertically centred, then moved 22% of screen height below centre.
                LayoutUtils.applyLayoutParamsWithRule(clockW, clockH, clockView, RelativeLayout.CENTER_VERTICAL, 0);
                clockView.setX(0.0f);
                clockView.setY(((config.screenHeight * 22) / 100.0f));
                container.addView(clockView);
                Launcher.homeWidgets.clockView = (ClockFace) clockView;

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
                    addWheelItems(ThemeState.appList);
                } else {
                    new LoadTask(this, (WheelTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                if (!config.animated) {
                    RelativeLayout settingsLayout = new RelativeLayout(context);
                    PaintUtils.setLayoutSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, settingsLayout);
                    container.addView(settingsLayout);
                    int padding = config.screenWidth / 5;
                    int buttonSize = config.screenWidth / 10;
                    int left = config.screenWidth - padding;
                    int top = (config.screenHeight * 50) / 100;
                    // The colour argument is prefixed with "#99" here, instead of the bare "#"
                    // used in variants 15 and 16.
                    LauncherUtils.addSettingsButton(settingsLayout, context, padding, buttonSize, left, top, "#99" + config.fontPath, 180);
                }
            }
        }
        // For 15, 16 and the default, this returns the container built above; the helper variants
        // return before reaching this line.
        return container;
    }
}
