/*
 * Builds a launcher home page in one of two layouts, chosen by the variant index: variant 0 gives
 * an ornament-framed round dial, and any other value gives a zigzag-framed hexagon. A caller must
 * pass the config to applyConfig before calling render or either key handler, because all of them
 * read the settings field. render rebuilds the view tree in root and dialHolder. It also publishes
 * the clock, battery and calendar widgets through Launcher.widgetState. It then places the app
 * icons at once with addDialIcons or addRingIcons when ThemeState.appList has entries, and starts
 * a LoadTask otherwise. The back and home handlers share one rule: close the add-notes dialog and
 * restore the notes entry point.
 */
package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.battery.ViewListener;
import app.board.BoardView;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.clock.WidgetTouchListener;
import app.core.registry.LocaleComparator;
import app.gauge.GaugeView;
import app.gauge.RingGaugeView;
import app.gauge.StyledShapeView;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.notes2.NoteActionListener;
import app.ornament.OrnamentView;
import app.paint.PaintUtils;
import app.spinner2.RotatingLoaderView;
import app.cyvaren.LabelView;
import app.cyvaren.CyvaRenView;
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
import app.widget.HexagonView;
import app.widget.SpinnerView;
import app.widget.ZigzagView;
import app.widget3.CalendarWidget;

import java.util.List;

/**
 * The theme getters, applyConfig, render and both key handlers switch on variant, with case 0 for
 * the first layout and default for all other values. Adding a third layout therefore means a new
 * case in each of these switches.
 */
public final class ThemePreviewPage extends BasePage {

    /**
     * Layout selector fixed at construction. Any value other than 0 falls into the default
     * branches, so 1, 2 and -1 all render the hexagon layout.
     */
    public final int variant;
    public final Context context;
    public final Activity activity;

    /**
     * Stays null until applyConfig runs. render, handleBackPress, handleHomePress and the icon
     * builders all dereference it without a check, so calling them first throws
     * NullPointerException.
     */
    public LauncherConfig settings;
    /**
     * Theme preferences. They are asked for isAnimationEnabled when the spinners are built and are
     * passed to every icon view created through LauncherUtils.createIconView.
     */
    public final ThemePrefs callbacks;

    /**
     * Replaced on every render call. addDialIcons and addRingIcons add their bottom-row icons to
     * whichever root the latest render produced.
     */
    public RelativeLayout root;
    /**
     * The centred dial container. It is a plain RelativeLayout in variant 0 and a HexagonView in
     * other variants, and the icon helpers add their arc or ring of icons into it.
     */
    public RelativeLayout dialHolder;

    /**
     * Only stores the arguments. No views are built here, and settings remains null until
     * applyConfig is called.
     */
    public ThemePreviewPage(int variantIndex, Activity activity, Context context, ThemePrefs themePrefs) {
        this.variant = variantIndex;
        this.context = context;
        this.activity = activity;
        this.callbacks = themePrefs;
    }

    /**
     * Fixed to false for every variant.
     */
    public boolean isInteractive() {
        return false;
    }

    @Override
    public String getThemeColor() {
        // Both branches delegate to getAccentColor, so the theme colour always equals the accent
        // colour of the same variant.
        switch (variant) {
            case 0:
                return getAccentColor();
            default:
                return getAccentColor();
        }
    }

    @Override
    public String getAccentColor() {
        // Returns six hex digits with no leading '#'. render prepends an alpha byte, as in "#4D" +
        // accent, so the result must stay exactly six hex digits or Color.parseColor throws
        // IllegalArgumentException.
        switch (variant) {
            case 0:
                return "cc780a";
            default:
                return "FF0000";
        }
    }

    @Override
    public int getIconShape() {
        // Like the other theme getters, only variant 0 has its own case. Every other variant index
        // shares the default value.
        switch (variant) {
            case 0:
                return 28;
            default:
                return 33;
        }
    }

    @Override
    public int getThemeNumber() {
        switch (variant) {
            case 0:
                return 14;
            default:
                return 15;
        }
    }

    @Override
    public int getWallpaperType() {
        switch (variant) {
            case 0:
                return 2;
            default:
                return 44;
        }
    }

    /**
     * This flag, isScrollable and hasOverlay return false whatever the variant.
     */
    public boolean isDismissable() {
        return false;
    }

    public boolean isScrollable() {
        return false;
    }

    public boolean hasOverlay() {
        return false;
    }

    @Override
    public void applyConfig(LauncherConfig settings) {
        // Keeps the caller's config object by reference, so later changes made to that object
        // through other references are visible to render and the handlers. Both branches do the
        // same thing.
        switch (variant) {
            case 0:
                this.settings = settings;
                return;
            default:
                this.settings = settings;
                return;
        }
    }

    @Override
    public void handleBackPress() {

        // On the first pager page, with the add-notes dialog showing, this hides the dialog. It
        // then shows the notes list if ThemeState.listeners has entries, or the add-note start
        // button if the list is empty. In every other state nothing changes.
        switch (variant) {
            case 0:
                // Only viewPager is null-checked. When it is null, or the pager is on any page but
                // 0, the method returns without touching the notes views.
                if ((settings.viewPager != null)
                        && (settings.viewPager.getCurrentItem() == 0)) {
                    // settings.wallpaperSettings and the views its getters return must be non-null
                    // at this point, because they are dereferenced directly.
                    if (settings.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {

                        settings.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                        // The size of the shared listener list decides which entry point comes
                        // back. For example, zero listeners show the start button, and one or more
                        // show the notes list.
                        if (ThemeState.listeners.size() > 0) {
                            settings.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                        } else {

                            settings.wallpaperSettings.getAddNoteStartButtonBV()
                                    .setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            // This branch repeats case 0 step for step, so back-press behaviour does not depend on
            // the variant.
            default:
                if ((settings.viewPager != null)
                        && (settings.viewPager.getCurrentItem() == 0)) {
                    if (settings.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {

                        settings.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                        if (ThemeState.listeners.size() > 0) {
                            settings.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                        } else {

                            settings.wallpaperSettings.getAddNoteStartButtonBV()
                                    .setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void handleHomePress() {


        // Follows the same steps as handleBackPress, so a home press also closes an open add-notes
        // dialog on page 0 and restores the matching notes view.
        switch (variant) {
            case 0:
                if ((settings.viewPager != null)
                        && (settings.viewPager.getCurrentItem() == 0)) {
                    if (settings.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                        settings.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                        if (ThemeState.listeners.size() > 0) {

                            settings.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);

                        } else {
                            settings.wallpaperSettings.getAddNoteStartButtonBV()
                                    .setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                if ((settings.viewPager != null)
                        && (settings.viewPager.getCurrentItem() == 0)) {
                    if (settings.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                        settings.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                        if (ThemeState.listeners.size() > 0) {

                            settings.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);

                        } else {
                            settings.wallpaperSettings.getAddNoteStartButtonBV()
                                    .setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public RelativeLayout render(RelativeLayout injected) {

        // Sizes below are fractions of settings.screenWidth and screenHeight computed in integer
        // arithmetic. The worked numbers assume a 1000 x 2000 screen. Each branch ends by
        // returning root, and root is also kept in the field.
        switch (variant) {
            case 0: {
                // In animated mode the root comes from UiUtils.createEffectView, sized to the full
                // screen with a transparent background. Only this mode attaches the injected view.
                if (settings.animated) {
                    root = UiUtils.createEffectView(
                            settings.padding, context, settings.screenWidth, settings.screenHeight,
                            settings.fontPath, settings.spacing);

                    RelativeLayout.LayoutParams layoutParams
                            = new RelativeLayout.LayoutParams(settings.screenWidth, settings.screenHeight);
                    root.setLayoutParams(layoutParams);

                    root.setBackgroundColor(Color.TRANSPARENT);
                    // A null injected view is skipped. In non-animated mode the injected argument
                    // is ignored entirely.
                    if (injected != null) {
                        root.addView(injected);
                    }
                } else {
                    // Non-animated root: full screen width and MATCH_PARENT height. The widgets
                    // built below are registered in Launcher.widgetState only in this mode.
                    root = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lt = new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                    root.setLayoutParams(lt);
                }

                // A strip as wide as the screen and one sixteenth of that tall, for example 1000 x
                // 62.
                OrnamentView ornamentTop
                        = new OrnamentView(
                        context, settings.screenWidth, settings.screenWidth / 16, settings.fontPath, 1);

                RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(settings.screenWidth, settings.screenWidth / 16);
                ornamentTop.setLayoutParams(topParams);
                ornamentTop.setBackgroundColor(Color.TRANSPARENT);
                topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                root.addView(ornamentTop);
                // addLabeled registration happens only outside animated mode. The calendar,
                // battery and clock assignments to widgetState further down happen in both modes.
                if (!settings.animated) {
                    Launcher.widgetState.addLabeled(ornamentTop);
                }

                OrnamentView ornamentBottom
                        = new OrnamentView(
                        context, settings.screenWidth, settings.screenWidth / 16, settings.fontPath, 1);
                RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(settings.screenWidth, settings.screenWidth / 16);
                ornamentBottom.setLayoutParams(bottomParams);
                // Rotating 180 degrees about the X axis flips the bottom ornament upside down, so
                // it mirrors the top one.
                ornamentBottom.setRotationX(180);
                ornamentBottom.setBackgroundColor(Color.TRANSPARENT);
                bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


                root.addView(ornamentBottom);
                if (!settings.animated) {
                    Launcher.widgetState.addLabeled(ornamentBottom);
                }


                // Example: a 2000-pixel-tall screen gives a 900 x 900 dial container centred in
                // root. addDialIcons recomputes this same value so that its children fit the
                // container.
                int dialDiameter = (settings.screenHeight * 45) / 100;
                dialHolder = new RelativeLayout(context);
                RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(dialDiameter, dialDiameter);
                dialHolder.setLayoutParams(centerParams);
                centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // An alpha byte of 00 makes the container fully transparent whatever
                // settings.fontPath holds. fontPath must still be six hex digits for parseColor to
                // accept the string.
                dialHolder.setBackgroundColor(Color.parseColor("#00" + settings.fontPath));
                root.addView(dialHolder);

                // the calendar fills the left half of the dial, the ring gauge the right half
                int halfDial = dialDiameter / 2;
                // halfDial * 2 can be one pixel short of the diameter. For example, a 901 diameter
                // gives halfDial 450 and height 900.
                int halfDialHeight = halfDial * 2;
                View centerCalendar = WidgetFactory.createDateWidget(14, halfDial, halfDialHeight,
                        activity, context, settings.typeface, settings.fontPath, settings.animated
                );
                centerCalendar.setLayoutParams(new RelativeLayout.LayoutParams(halfDial, halfDialHeight));
                centerCalendar.setBackgroundColor(Color.parseColor("#00FF00FF"));
                // createDateWidget must return a CalendarWidget for style 14, or this cast throws
                // ClassCastException. The battery and clock casts below carry the same rule for
                // ViewListener and ClockFace.
                Launcher.widgetState.calendarWidget = (CalendarWidget) centerCalendar;
                dialHolder.addView(centerCalendar);
                // The ring gauge takes the right half through ALIGN_PARENT_RIGHT and is turned 180
                // degrees, so its arc faces the calendar on the left half.
                RingGaugeView leftDial = new RingGaugeView(context, halfDial, halfDialHeight, settings.fontPath);
                RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(halfDial, halfDialHeight);
                leftDial.setLayoutParams(leftParams);
                leftParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                leftDial.setRotation(180);
                leftDial.setBackgroundColor(Color.parseColor("#00FF00FF"));
                dialHolder.addView(leftDial);

                if (!settings.animated) {
                    Launcher.widgetState.addLabeled(leftDial);
                }
                // Two rotated shape buttons near the bottom edge. With a width of 1000, a height
                // of 2000 and a cellWidth of 10, the first sits at x = 66 - 20 = 46, and the
                // second at x = 1000 - (166 - 20) = 854, both at y = -83.
                root.addView(createIconView(context, settings.screenWidth / 10, settings.fontPath, (settings.screenWidth / 15) - settings.cellWidth * 2, -(settings.screenHeight / 24), 180));
                root.addView(createIconView(context, settings.screenWidth / 10, settings.fontPath, settings.screenWidth - (((settings.screenWidth / 12) * 2) - (settings.cellWidth * 2)), -(settings.screenHeight / 24), 0));

                // Example: a height of 2000 gives a 500 x 250 board, and boardY = 500 + 74 = 574.
                int boardSize = (settings.screenHeight * 25) / 100;
                int boardY = (settings.screenHeight / 4) + (settings.screenHeight / 27);

                BoardView board = new BoardView(
                        context, boardSize, boardSize / 2, settings.fontPath, 5);
                RelativeLayout.LayoutParams boardParams = new RelativeLayout.LayoutParams(boardSize, boardSize / 2);
                board.setLayoutParams(boardParams);
                boardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Alpha 0x4D is 77 of 255, which gives the board an accent tint of about 30%
                // opacity.
                board.setBackgroundColor(Color.parseColor("#4D" + getAccentColor()));
                // Called before layout, while left and top are still 0, setX and setY act as
                // translations. The board therefore keeps its centred rule position horizontally
                // and moves boardY pixels below the centre.
                board.setX(0);
                board.setY(boardY);
                if (!settings.animated) {
                    Launcher.widgetState.addLabeled(board);
                }

                // The label has the same size as the board and is nested inside it, shifted right
                // by cellWidth. It gets a fully transparent background.
                LabelView weatherView = new LabelView(context, activity, boardSize, boardSize / 2, settings.fontPath, settings.animated);
                RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(boardSize, boardSize / 2);
                weatherView.setLayoutParams(weatherParams);
                weatherView.setBackgroundColor(Color.parseColor("#00" + getAccentColor()));
                weatherParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                weatherView.setGravity(Gravity.CENTER);
                weatherView.setX(settings.cellWidth);
                board.addView(weatherView);
                if (!settings.animated) {
                    Launcher.widgetState.addLabeled(weatherView);
                }
                root.addView(board);

                // Width is 32% of the height, and height is half of that plus one eleventh. For a
                // height of 2000 this is 640 x (320 + 58) = 640 x 378.
                RelativeLayout batteryWidget = WidgetFactory.createBatteryWidget(1, (settings.screenHeight * 32) / 100,
                        ((settings.screenHeight * 32) / 100) / 2 + (((settings.screenHeight * 32) / 100) / 11),
                        context, settings.typeface, settings.fontPath, settings.animated);

                LayoutUtils.setSizeRuleAndBackground((settings.screenHeight * 32) / 100,
                        ((settings.screenHeight * 32) / 100) / 2 + (((settings.screenHeight * 32) / 100) / 11),
                        batteryWidget, RelativeLayout.CENTER_HORIZONTAL, 0);

                // Translation of 8% of the height (160 on a 2000-pixel screen) downward from the
                // top, where the horizontal-centre rule leaves it.
                batteryWidget.setY((settings.screenHeight * 8) / 100.0f);

                root.addView(batteryWidget);
                Launcher.widgetState.viewListener = (ViewListener) batteryWidget;

                // A 600 x 150 clock for a 2000-pixel height, centred horizontally. It is moved
                // down by screenHeight / 40, which is 50 pixels.
                RelativeLayout clock = WidgetFactory.createClockWidget(
                        11, (settings.screenHeight * 30) / 100, (settings.screenHeight * 30) / 100 / 4,
                        activity, context,
                        settings.typeface, settings.fontPath, settings.animated);
                RelativeLayout.LayoutParams crp = new RelativeLayout.LayoutParams((settings.screenHeight * 30) / 100, (settings.screenHeight * 30) / 100 / 4);
                clock.setLayoutParams(crp);
                crp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ShapeMath.appendAndSetBackground(new StringBuilder("#00"), settings.fontPath, clock);

                clock.setY((settings.screenHeight / 40.0f));
                root.addView(clock);
                Launcher.widgetState.clockFace = (ClockFace) clock;
                // The page indicator is half the screen wide and two cells tall. It sits near the
                // top at a 2% height offset, 40 pixels in the example.
                PageDotsView po = new PageDotsView(settings.screenWidth / 2, settings.cellWidth * 2, context);
                RelativeLayout.LayoutParams pop = new RelativeLayout.LayoutParams(
                        settings.screenWidth / 2, settings.cellWidth * 2);

                pop.addRule(RelativeLayout.CENTER_HORIZONTAL);
                po.setY((settings.screenHeight * 2) / 100.0f);
                pop.setMargins(0, 0, 0, 0);
                po.setLayoutParams(pop);
                po.setBackgroundColor(Color.parseColor("#00000000"));
                root.addView(po);
                // The icons are placed synchronously only when the shared app list already has
                // entries. addDialIcons reads indices 0 to 7, so the list needs at least 8
                // entries.
                if (ThemeState.appList != null && ThemeState.appList.size() != 0) {
                    addDialIcons(ThemeState.appList);
                } else {
                    // For an empty or null app list, no icons are added here. The work is handed
                    // to a LoadTask on the shared thread pool, and the task receives this page.
                    LoadTask loadTask = new LoadTask(this, 34);
                    loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }

                // The dial-settings overlay is built only outside animated mode. It is a
                // WRAP_CONTENT container filled by LauncherUtils.addDialView at 65% of the screen
                // height.
                if (!settings.animated) {

                    RelativeLayout settingsContainer = new RelativeLayout(context);
                    PaintUtils.setLayoutSize(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT, settingsContainer);
                    root.addView(settingsContainer);
                    LauncherUtils.addDialView(
                            settingsContainer, context,
                            settings.screenWidth / 5,
                            settings.screenWidth / 8,
                            0,
                            (settings.screenHeight * 65) / 100, "#" + settings.fontPath, 0);
                }

                return root;
            }
            default: {
                // The second layout has the same root set-up, including the rule that injected is
                // used only in animated mode.
                if (settings.animated) {
                    root = UiUtils.createEffectView(
                            settings.padding, context, settings.screenWidth, settings.screenHeight,
                            settings.fontPath, settings.spacing);

                    RelativeLayout.LayoutParams layoutParams
                            = new RelativeLayout.LayoutParams(settings.screenWidth, settings.screenHeight);
                    root.setLayoutParams(layoutParams);

                    root.setBackgroundColor(Color.TRANSPARENT);
                    if (injected != null) {
                        root.addView(injected);
                    }
                } else {
                    root = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lt = new RelativeLayout.LayoutParams(settings.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                    root.setLayoutParams(lt);
                }

                // Two frames, each 17% of the height tall (340 of 2000). The bottom one is aligned
                // to the parent bottom and flipped on X to mirror the top.
                ZigzagView zigzagTop
                        = new ZigzagView(
                        context, settings.screenWidth, (settings.screenHeight * 17) / 100, settings.fontPath);

                zigzagTop.setLayoutParams(new RelativeLayout.LayoutParams(settings.screenWidth, (settings.screenHeight * 17) / 100));
                zigzagTop.setBackgroundColor(Color.TRANSPARENT);

                root.addView(zigzagTop);
                if (!settings.animated) {
                    Launcher.widgetState.addLabeled(zigzagTop);
                }

                ZigzagView zigzagBottom
                        = new ZigzagView(
                        context, settings.screenWidth, (settings.screenHeight * 17) / 100, settings.fontPath);
                RelativeLayout.LayoutParams botParams = new RelativeLayout.LayoutParams(settings.screenWidth, (settings.screenHeight * 17) / 100);
                zigzagBottom.setLayoutParams(botParams);
                botParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                zigzagBottom.setRotationX(180);
                zigzagBottom.setBackgroundColor(Color.TRANSPARENT);

                root.addView(zigzagBottom);
                if (!settings.animated) {
                    Launcher.widgetState.addLabeled(zigzagBottom);
                }


                int diamDial = (settings.screenHeight * 45) / 100;
                // The hexagon's geometry fields are filled in directly here rather than through a
                // constructor. The casts below rely on dialHolder holding this HexagonView.
                dialHolder = new HexagonView(context);
                ((HexagonView) dialHolder).text = settings.fontPath;
                // The block runs only when the diameter is non-zero. For 900 it gives a stroke of
                // 22, a centre of (450, 450), a radius of 428 and a paint stroke of 5.5.
                // addRingIcons reproduces these numbers to ring its icons inside the hexagon.
                if (diamDial != 0 || diamDial != 0) {
                    ((HexagonView) dialHolder).strokeWidth = diamDial / 40;
                    ((HexagonView) dialHolder).centerX = diamDial / 2;
                    ((HexagonView) dialHolder).centerY = diamDial / 2;
                    ((HexagonView) dialHolder).radius = ((diamDial / 2) - ((HexagonView) dialHolder).strokeWidth);
                    ((HexagonView) dialHolder).path = new Path();
                    ((HexagonView) dialHolder).paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    ((HexagonView) dialHolder).paint.setStyle(Paint.Style.STROKE);
                    ((HexagonView) dialHolder).paint.setStrokeWidth(((HexagonView) dialHolder).strokeWidth / 4f);
                }
                RelativeLayout.LayoutParams diamParams
                        = new RelativeLayout.LayoutParams(
                        diamDial,
                        diamDial);

                dialHolder.setLayoutParams(diamParams);
                diamParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                ((HexagonView) dialHolder).setBackgroundColor(Color.parseColor("#00" + settings.fontPath));

                root.addView((HexagonView) dialHolder);
                if (!settings.animated) {
                    Launcher.widgetState.addLabeled((HexagonView) dialHolder);
                }

                // A square clock of 20% of the height (400 of 2000), centred in root. Because it
                // is added after the hexagon, it draws on top of it.
                RelativeLayout clock = WidgetFactory.createClockWidget(13, (settings.screenHeight * 20) / 100, (settings.screenHeight * 20) / 100,
                        activity, context,
                        settings.typeface, settings.fontPath, settings.animated);
                RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams((settings.screenHeight * 20) / 100, (settings.screenHeight * 20) / 100);
                clock.setLayoutParams(clockParams);
                clock.setBackgroundColor(Color.TRANSPARENT);
                clockParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                root.addView(clock);
                Launcher.widgetState.clockFace = (ClockFace) clock;

                // The date strip is 60% of the width by 5% of the height (600 x 100), centred
                // horizontally at the top of root.
                View centerCalendar = WidgetFactory.createDateWidget(15,
                        (settings.screenWidth * 6) / 10,
                        (settings.screenHeight * 5) / 100,
                        activity, context, settings.typeface, settings.fontPath, settings.animated
                );
                RelativeLayout.LayoutParams ccc = new RelativeLayout.LayoutParams((settings.screenWidth * 6) / 10, (settings.screenHeight * 5) / 100);
                centerCalendar.setLayoutParams(ccc);
                ccc.addRule(RelativeLayout.CENTER_HORIZONTAL);
                centerCalendar.setBackgroundColor(Color.TRANSPARENT);

                root.addView(centerCalendar);
                Launcher.widgetState.calendarWidget = (CalendarWidget) centerCalendar;

                // The battery widget is 600 x 200 for a 2000-pixel height. It is centred and then
                // translated 25% of the height (500) below centre.
                View batteryWidget = WidgetFactory.createBatteryWidget(15, ((settings.screenHeight * 30) / 100), ((settings.screenHeight * 30) / 100) / 3,
                        context, settings.typeface, settings.fontPath, settings.animated);
                RelativeLayout.LayoutParams batteryWidgetParams = new RelativeLayout.LayoutParams(((settings.screenHeight * 30) / 100), ((settings.screenHeight * 30) / 100) / 3);
                batteryWidgetParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                batteryWidget.setLayoutParams(batteryWidgetParams);
                batteryWidget.setY((settings.screenHeight * 25) / 100.0f);
                batteryWidget.setBackgroundColor(Color.parseColor("#00" + settings.fontPath));
                root.addView(batteryWidget);
                Launcher.widgetState.viewListener = (ViewListener) batteryWidget;

                // Example: bigCircleSize 740 gives dialSize 370 and a 407-pixel square grid,
                // right-aligned and moved down 12% of the height.
                int bigCircleSize = (settings.screenHeight * 37) / 100;
                int dialSize = bigCircleSize / 2;
                int bigGrid = dialSize + (bigCircleSize / 20);
                RelativeLayout mainGrid = new RelativeLayout(context);
                RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(bigGrid, bigGrid);
                gridParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                mainGrid.setLayoutParams(gridParams);
                mainGrid.setY((settings.screenHeight * 12) / 100.0f);
                mainGrid.setBackgroundColor(Color.parseColor("#00" + settings.fontPath));

                CyvaRenView stickDial = new CyvaRenView(context);
                // For a 370 dial this sets a tick stroke of 6, a centre of (185, 185) and a radius
                // of 185. A zero dialSize leaves these fields unset.
                if (dialSize != 0 || dialSize != 0) {

                    stickDial.tickStroke = dialSize / 60;

                    stickDial.colorHex = settings.fontPath;
                    stickDial.centerX = dialSize / 2;
                    stickDial.centerY = dialSize / 2;

                    stickDial.radius = dialSize / 2;

                    stickDial.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    stickDial.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                RelativeLayout.LayoutParams sd = new RelativeLayout.LayoutParams(dialSize, dialSize);
                sd.addRule(RelativeLayout.CENTER_IN_PARENT);
                stickDial.setLayoutParams(sd);
                stickDial.setBackgroundColor(Color.TRANSPARENT);
                mainGrid.addView(stickDial);

                if (!settings.animated) {
                    Launcher.widgetState.addLabeled(stickDial);
                }

                // The label is inset from the 370 dial: 370 - 2 * cellWidth wide by 185 -
                // cellWidth tall, then offset by one cell in x and y.
                LabelView weatherView = new LabelView(context, activity, dialSize - (settings.cellWidth * 2),
                        bigCircleSize / 4 - (settings.cellWidth), settings.fontPath, settings.animated);
                RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(dialSize - (settings.cellWidth * 2),
                        bigCircleSize / 4 - (settings.cellWidth));
                weatherParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                weatherView.setLayoutParams(weatherParams);
                weatherView.setX(settings.cellWidth);
                weatherView.setY(settings.cellWidth);
                weatherView.setBackgroundColor(Color.TRANSPARENT);
                stickDial.addView(weatherView);
                if (!settings.animated) {
                    Launcher.widgetState.addLabeled(weatherView);
                }

                // The spinner has the dial's full size and reads the animation preference once at
                // build time. In non-animated mode it is also added as a state listener in
                // widgetState.
                boolean isAnimationEnabled = callbacks.isAnimationEnabled();
                SpinnerView spinner = new SpinnerView(dialSize, dialSize, context, settings.fontPath, isAnimationEnabled);
                RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(dialSize, dialSize);
                spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                spinner.setLayoutParams(spinnerParams);
                spinner.setBackgroundColor(Color.TRANSPARENT);
                stickDial.addView(spinner);
                if (!settings.animated) {
                    Launcher.widgetState.addLabeled(spinner);
                    Launcher.widgetState.addStateListener(spinner);
                }

                root.addView(mainGrid);

                // A home image one sixth of the screen width, padded by one cell on each side,
                // with its container moved down 7% of the height.
                RelativeLayout home = new RelativeLayout(context);
                int homeIconSize = settings.screenWidth / 6;
                LayoutUtils.setSizeRuleAndBackground(homeIconSize, homeIconSize, home, RelativeLayout.CENTER_HORIZONTAL, 0);
                home.setY((settings.screenHeight * 7) / 100.0f);
                root.addView(home);
                ImageView im = new ImageView(context);
                RelativeLayout.LayoutParams iml = new RelativeLayout.LayoutParams(homeIconSize, homeIconSize);
                iml.addRule(RelativeLayout.CENTER_IN_PARENT);
                im.setLayoutParams(iml);
                im.setImageResource(R.drawable.home);
                im.setPadding(settings.cellWidth, settings.cellWidth, settings.cellWidth, settings.cellWidth);
                home.addView(im);


                // The apps button is one eighth of the width, bottom-aligned and centred, then
                // lifted 7% of the height by a negative y.
                RelativeLayout appsContainer = new RelativeLayout(context);
                int appIconSize = settings.screenWidth / 8;
                RelativeLayout.LayoutParams ac
                        = new RelativeLayout.LayoutParams(appIconSize, appIconSize);
                appsContainer.setLayoutParams(ac);
                ac.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ac.addRule(RelativeLayout.CENTER_HORIZONTAL);
                appsContainer.setBackgroundColor(Color.TRANSPARENT);
                appsContainer.setY(-((settings.screenHeight * 7) / 100.0f));
                root.addView(appsContainer);
                ImageView center = new ImageView(context);
                RelativeLayout.LayoutParams cl = new RelativeLayout.LayoutParams(appIconSize, appIconSize);
                PaintUtils.setIconRule(cl, RelativeLayout.CENTER_IN_PARENT, center, cl, R.drawable.apps);
                center.setPadding(settings.cellWidth, settings.cellWidth, settings.cellWidth, settings.cellWidth);
                appsContainer.addView(center);

                // In this layout the page dots sit at the bottom, lifted 2% of the height.
                PageDotsView po = new PageDotsView(settings.screenWidth / 2, settings.cellWidth * 2, context);
                RelativeLayout.LayoutParams pop = new RelativeLayout.LayoutParams(
                        settings.screenWidth / 2, settings.cellWidth * 2);
                pop.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                pop.addRule(RelativeLayout.CENTER_HORIZONTAL);
                po.setY(-((settings.screenHeight * 2) / 100.0f));
                po.setLayoutParams(pop);
                po.setBackgroundColor(Color.parseColor("#00000000"));
                root.addView(po);
                // The synchronous path needs at least 14 apps, because addRingIcons reads indices
                // 0 to 13. Otherwise a LoadTask with a different code from variant 0 is started.
                if (ThemeState.appList != null && ThemeState.appList.size() != 0) {
                    addRingIcons(ThemeState.appList);
                } else {

                    LoadTask loadTask = new LoadTask(this, 35);
                    loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }

                if (!settings.animated) {

                    RelativeLayout settingsContainer = new RelativeLayout(context);
                    PaintUtils.setLayoutSize(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT, settingsContainer);
                    root.addView(settingsContainer);

                    // Alpha 0x99 is 153 of 255 (about 60%), unlike the opaque colour that variant
                    // 0 passes for the same overlay.
                    LauncherUtils.addDialView(
                            settingsContainer, context,
                            settings.screenWidth / 5,
                            settings.screenWidth / 8,
                            0,
                            (settings.screenHeight * 65) / 100, "#99" + settings.fontPath, 0);

                    // The apps button becomes clickable only outside animated mode, through a
                    // ClickDispatcher that holds this page.
                    appsContainer.setOnClickListener(new ClickDispatcher(this, 15));
                }

                return root;
            }
        }

    }

    /**
     * Populates the variant-0 dial. Five apps (indices 3 to 7) go on an arc in the right half of
     * dialHolder, three (0 to 2) go in a bottom row of root, and a gauge with a loader is centred
     * over the dial. render must have run first so that root and dialHolder exist, and apps needs
     * at least 8 entries or get throws IndexOutOfBoundsException.
     */
    public void addDialIcons(List apps) {

        // This is the same 45%-of-height diameter that render used, so for a 2000-pixel height the
        // 450 x 900 icon holder fills the right half of the 900 dial.
        int dialSize = (settings.screenHeight * 45) / 100;
        int centerX = dialSize / 2;
        RelativeLayout iconHolder = new RelativeLayout(context);
        RelativeLayout.LayoutParams iconHolderParams = new RelativeLayout.LayoutParams(centerX, dialSize);
        iconHolder.setLayoutParams(iconHolderParams);
        iconHolderParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconHolderParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), settings.fontPath, iconHolder);
        dialHolder.addView(iconHolder);
        // Each arc icon is 15% of the dial, which is 135 pixels for a 900 dial.
        int dialSize2 = (dialSize * 15) / 100;
        int radius = PaintUtils.scaleStep(dialSize, 7, 100, dialSize / 3);

        // five icons on an arc at 160, 125, 90, 55 and 20 degrees
        double adjustedAngle = 2.792526803190927;
        // Angles are in radians. The icon centre comes from sine and cosine offsets, and half the
        // icon size is subtracted so that the view's top-left corner lands on that centre. The
        // later steps compute x as Math.sin(angle) * radius directly, so at 90 degrees x equals
        // radius.
        int x = (int) ShapeMath.sineOffset(adjustedAngle, radius, 0);
        int y = (int) ShapeMath.cosineOffset(adjustedAngle, radius, centerX);

        IconConfig iconConfig = buildIconConfig(dialSize2, dialSize2, x - (dialSize2 / 2), y - (dialSize2 / 2));
        View appIcon = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(3), iconConfig, iconConfig.shape, callbacks, settings.animated);
        iconHolder.addView(appIcon);

        adjustedAngle = 2.1816615649929116;
        x = (int) (Math.sin(adjustedAngle) * radius);
        y = (int) ShapeMath.cosineOffset(adjustedAngle, radius, centerX);


        iconConfig = buildIconConfig(dialSize2, dialSize2, x - (dialSize2 / 2), y - (dialSize2 / 2));
        appIcon = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(4), iconConfig, iconConfig.shape, callbacks, settings.animated);
        iconHolder.addView(appIcon);


        adjustedAngle = 1.5707963267948966;
        x = (int) (Math.sin(adjustedAngle) * radius);
        y = (int) ShapeMath.cosineOffset(adjustedAngle, radius, centerX);

        iconConfig = buildIconConfig(dialSize2, dialSize2, x - (dialSize2 / 2), y - (dialSize2 / 2));
        appIcon = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(5), iconConfig, iconConfig.shape, callbacks, settings.animated);
        iconHolder.addView(appIcon);


        adjustedAngle = 0.9599310885968813;
        x = (int) (Math.sin(adjustedAngle) * radius);
        y = (int) ShapeMath.cosineOffset(adjustedAngle, radius, centerX);

        iconConfig = buildIconConfig(dialSize2, dialSize2, x - (dialSize2 / 2), y - (dialSize2 / 2));
        appIcon = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(6), iconConfig, iconConfig.shape, callbacks, settings.animated);
        iconHolder.addView(appIcon);


        adjustedAngle = 0.3490658503988659;
        x = (int) (Math.sin(adjustedAngle) * radius);
        y = (int) ShapeMath.cosineOffset(adjustedAngle, radius, centerX);

        iconConfig = buildIconConfig(dialSize2, dialSize2, x - (dialSize2 / 2), y - (dialSize2 / 2));
        appIcon = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(7), iconConfig, iconConfig.shape, callbacks, settings.animated);
        iconHolder.addView(appIcon);

        // Three bottom icons, each one eighth of the width (125 for a width of 1000), centred
        // horizontally at x offsets of -shift, 0 and +shift.
        int[] rules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL};
        int spacing = settings.screenWidth * 4 / 100;
        int lSize = settings.screenWidth / 8;
        int lHeight = lSize * 100 / 100;
        // Both branches of the conditional give cellWidth, so the offset is -3 * cellWidth in
        // either mode, which is -30 for cellWidth 10.
        int bottomOffset = -(settings.animated ? settings.cellWidth : settings.cellWidth) * 3;
        int shift = PaintUtils.scaleStep(lSize, 3, 2, spacing);
        iconConfig = buildIconConfigWithOffset(lSize, lHeight, -shift, rules, bottomOffset);
        View iconViewL = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(0), iconConfig, iconConfig.shape, callbacks, settings.animated);
        root.addView(iconViewL);
        iconConfig = buildIconConfigWithOffset(lSize, lHeight, 0, rules, bottomOffset);
        View iconViewL1 = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(1), iconConfig, iconConfig.shape, callbacks, settings.animated);
        root.addView(iconViewL1);
        iconConfig = buildIconConfigWithOffset(lSize, lHeight, shift, rules, bottomOffset);
        View iconViewL2 = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(2), iconConfig, iconConfig.shape, callbacks, settings.animated);
        root.addView(iconViewL2);


        // Example: a 900 dial gives a 270 gauge with unit 9, so ringWidth 9, strokeWidth 4,
        // strokeThin 2, offset 18, inset 54, insetLarge 81 and radius 135 - 4 = 131.
        int spinnerSize = dialSize * 30 / 100;
        GaugeView gauge = new GaugeView(context);
        gauge.label = settings.fontPath;
        if (spinnerSize != 0 || spinnerSize != 0) {
            int unit = spinnerSize / 30;
            gauge.ringWidth = unit;
            gauge.strokeWidth = unit / 2;
            gauge.strokeThin = unit / 4;
            gauge.offset = unit * 2;
            gauge.inset = unit * 6;
            gauge.insetLarge = unit * 9;
            int half = spinnerSize / 2;
            gauge.centerX = half;
            gauge.centerY = half;
            gauge.radius = half - gauge.strokeWidth;
            gauge.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gauge.bounds = new RectF();
            gauge.path = new Path();
            gauge.dashFine = new DashPathEffect(new float[]{2.0f, 2.0f}, 5.0f);
            gauge.dashCoarse = new DashPathEffect(new float[]{3.0f, 3.0f}, 5.0f);
        }

        // The touch listener, like widget registration, is attached only outside animated mode.
        if (!settings.animated) {

            gauge.setOnTouchListener(new WidgetTouchListener(
                    gauge, context, spinnerSize, spinnerSize, context, 18));

        }

        RelativeLayout.LayoutParams gaugeParams = new RelativeLayout.LayoutParams(spinnerSize, spinnerSize);
        gaugeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        gauge.setLayoutParams(gaugeParams);
        gauge.setBackgroundColor(Color.TRANSPARENT);
        if (!settings.animated) {
            Launcher.widgetState.addLabeled(gauge);
        }

        // The rotating loader has the gauge's size and is nested inside it. It also becomes a
        // widgetState state listener when not animated.
        boolean isAnimationsEnabled = callbacks.isAnimationEnabled();
        RotatingLoaderView spinnerView
                = new RotatingLoaderView(spinnerSize, spinnerSize, context, settings.fontPath, isAnimationsEnabled, settings.animated);
        RelativeLayout.LayoutParams svp = new RelativeLayout.LayoutParams(spinnerSize, spinnerSize);
        svp.addRule(RelativeLayout.CENTER_IN_PARENT);
        spinnerView.setLayoutParams(svp);
        spinnerView.setBackgroundColor(Color.TRANSPARENT);

        gauge.addView(spinnerView);

        if (!settings.animated) {
            Launcher.widgetState.addLabeled(spinnerView);
            Launcher.widgetState.addStateListener(spinnerView);
        }
        // Added last, so the gauge draws above the calendar, the ring gauge and the icon arc.
        dialHolder.addView(gauge);


    }

    /**
     * Populates the hexagon layout. Six apps (4 to 9) are ringed inside the hexagon, four (0 to 3)
     * go in a bottom row of root, and four (10 to 13) go in a cross-shaped shortcut group.
     * dialHolder must be the HexagonView from the default render branch, and apps needs at least
     * 14 entries.
     */
    public void addRingIcons(List apps) {

        // Despite its name, this holds the hexagon's full diameter (900 for a height of 2000). It
        // is the same value render used.
        int radius = (settings.screenHeight * 45) / 100;
        int dialSize2 = (radius * 15) / 100;
        int inset = radius / 40;

        // 450 - 22 = 428, which is the hexagon's own radius after subtracting its stroke.
        int ringRadius = radius / 2 - inset;


        // Places the ring at two thirds of the hexagon radius plus the stroke. For example, 428 *
        // 2 / 3 = 285, and adding 22 gives 307 from the centre.
        int inset2 = ringRadius * 2 / 3 + inset;

        double angle = 0;

        int centerX = radius / 2;

        // An empty rules array, so the ring icons are positioned only by their computed x and y.
        int[] iconHolderRules = new int[]{

        };
        // six icons around the hexagon, every 60 degrees starting at 0
        int appCounter = 4;
        // At 0, 60, 120 and so on up to 300 degrees, with app indices advancing from 4 to 9.
        for (int i = 0; i < 6; i++) {
            double adjustedAngle = Math.PI * angle / 180.0;

            int x = (int) ShapeMath.sineOffset(adjustedAngle, inset2, centerX);
            int y = (int) ShapeMath.cosineOffset(adjustedAngle, inset2, centerX);

            IconConfig iconConfig = buildIconConfigWithPath(dialSize2, dialSize2, x - (dialSize2 / 2), iconHolderRules, y - (dialSize2 / 2));
            View appIcon = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(appCounter), iconConfig, iconConfig.shape, callbacks, settings.animated);
            // Throws ClassCastException if dialHolder was built by the variant-0 branch of render.
            HexagonView hv = (HexagonView) dialHolder;
            hv.addView(appIcon);

            angle = angle + 60;
            appCounter++;
        }

        // Slot k of an imagined six-slot row starts at k * lSize + (k + 1) * lSpacing. The four
        // icons use slots 0, 5, 1 and 4, which leaves the middle two slots empty.
        int lSpacing = settings.screenWidth / 100;
        int lSize = ShapeMath.divideRemaining(lSpacing, 7, settings.screenWidth, 6);


        int r = lSize * 100 / 100;
        int[] rules = new int[]{
                RelativeLayout.ALIGN_PARENT_BOTTOM
        };
        // The outer pair (apps 0 and 3) is offset by -5% of the height, and the inner pair (apps 1
        // and 2) by -8% further down, so the two pairs sit at different heights.
        int shift = -(settings.screenHeight * 5) / 100;
        IconConfig iconConfig = buildIconConfigAlt(lSize, r, lSpacing, rules, shift);
        View iconViewL = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(0), iconConfig, iconConfig.shape, callbacks, settings.animated);
        root.addView(iconViewL);
        iconConfig = buildIconConfigAlt(lSize, r, lSize * 5 + lSpacing * 6, rules, shift);
        iconViewL = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(3), iconConfig, iconConfig.shape, callbacks, settings.animated);
        root.addView(iconViewL);

        shift = -(settings.screenHeight * 8) / 100;
        iconConfig = buildIconConfigAlt(lSize, r, lSize + lSpacing * 2, rules, shift);
        iconViewL = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(1), iconConfig, iconConfig.shape, callbacks, settings.animated);
        root.addView(iconViewL);
        iconConfig = buildIconConfigAlt(lSize, r, lSize * 4 + lSpacing * 5, rules, shift);
        iconViewL = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(2), iconConfig, iconConfig.shape, callbacks, settings.animated);
        root.addView(iconViewL);


        // The shortcut group is a square 22% of the height (440 of 2000), transparent, and moved
        // down 10% of the height.
        int dialS = (settings.screenHeight * 22) / 100;
        RelativeLayout shortcutHolder = new RelativeLayout(context);
        RelativeLayout.LayoutParams rz = new RelativeLayout.LayoutParams(dialS, dialS);
        shortcutHolder.setLayoutParams(rz);

        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), settings.fontPath, shortcutHolder);
        shortcutHolder.setY((settings.screenHeight * 10) / 100.0f);
        rules = new int[]{
                RelativeLayout.CENTER_IN_PARENT
        };
        // Example: lSize 140 gives an offset of 98. Apps 10 and 11 sit at x = -98 and +98, and
        // apps 12 and 13 at y = +98 and -98 around the centre.
        lSize = (settings.screenHeight * 7) / 100;
        shift = -(lSize * 70) / 100;
        iconConfig = buildIconConfigWithPath(lSize, lSize, shift, rules, 0);
        iconViewL = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(10), iconConfig, iconConfig.shape, callbacks, settings.animated);
        shortcutHolder.addView(iconViewL);

        shift = (lSize * 70) / 100;
        iconConfig = buildIconConfigWithPath(lSize, lSize, shift, rules, 0);
        iconViewL = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(11), iconConfig, iconConfig.shape, callbacks, settings.animated);
        shortcutHolder.addView(iconViewL);

        // shift still holds the positive value set for app 11, so app 12 lands below centre.
        iconConfig = buildIconConfigWithPath(lSize, lSize, 0, rules, shift);
        iconViewL = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(12), iconConfig, iconConfig.shape, callbacks, settings.animated);
        shortcutHolder.addView(iconViewL);

        shift = -(lSize * 70) / 100;
        iconConfig = buildIconConfigWithPath(lSize, lSize, 0, rules, shift);
        iconViewL = LauncherUtils.createIconView(context, activity, (AppInfo) apps.get(13), iconConfig, iconConfig.shape, callbacks, settings.animated);
        shortcutHolder.addView(iconViewL);

        root.addView(shortcutHolder);
    }

    /**
     * Makes a square shape view pinned to the parent bottom, then placed by setX and setY and
     * rotated by angle. Outside animated mode it is registered in widgetState and tapping it fires
     * a NoteActionListener that carries the same angle.
     */
    public StyledShapeView createIconView(
            Context context, int size, String background, int leftMargin, int topMargin, int angle) {

        StyledShapeView view = new StyledShapeView(context, size, size, background, 0);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        view.setLayoutParams(lp);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setBackgroundColor(Color.TRANSPARENT);

        // These calls run before layout, so the values act as translations from the bottom-aligned
        // spot. A negative topMargin lifts the view.
        view.setX(leftMargin);
        view.setY(topMargin);
        view.setRotation(angle);

        if (!settings.animated) {
            Launcher.widgetState.addLabeled(view);
        }
        if (!settings.animated) {
            view.setOnClickListener(new NoteActionListener(angle, 3, this));
        }

        return view;
    }


    /**
     * Arc-icon config with the fixed shape 28 and settings.fontPath as the theme colour. It sets
     * no layout rules, so the icon is placed by x and y alone.
     */
    public IconConfig buildIconConfig(int lSize, int r, int x, int y) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = lSize;
        iconConfig.height = r;

        iconConfig.cellWidth = settings.cellWidth;
        iconConfig.badgePercent = 100;
        iconConfig.folderPercent = 100;
        iconConfig.contentPercent = 60;
        iconConfig.textSize = settings.textSize;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = settings.typeface;
        iconConfig.shape = 28;
        iconConfig.themeColor = settings.fontPath;

        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 80;
        iconConfig.longClickable = true;
        iconConfig.clickable = true;
        return iconConfig;
    }

    /**
     * Unlike buildIconConfig, this takes its shape from settings.dialogAlpha and carries layout
     * rules. The last parameter becomes the y offset.
     */
    public IconConfig buildIconConfigWithPath(int lSize, int r, int x, int[] rules, int shift) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = lSize;
        iconConfig.height = r;

        iconConfig.cellWidth = settings.cellWidth;
        iconConfig.badgePercent = 100;
        iconConfig.folderPercent = 100;
        iconConfig.contentPercent = 60;
        iconConfig.textSize = settings.textSize;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = settings.typeface;
        iconConfig.shape = settings.dialogAlpha;
        iconConfig.themeColor = settings.fontPath;

        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = shift;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.longClickable = true;
        iconConfig.clickable = true;
        return iconConfig;
    }

    /**
     * This matches buildIconConfigWithPath except that themeColor comes from settings.iconPackName
     * instead of settings.fontPath.
     */
    public IconConfig buildIconConfigWithOffset(int lSize, int r, int x, int[] rules, int shift) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = lSize;
        iconConfig.height = r;

        iconConfig.cellWidth = settings.cellWidth;
        iconConfig.badgePercent = 100;
        iconConfig.folderPercent = 100;
        iconConfig.contentPercent = 60;
        iconConfig.textSize = settings.textSize;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = settings.typeface;
        iconConfig.shape = settings.dialogAlpha;
        iconConfig.themeColor = settings.iconPackName;

        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = shift;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.longClickable = true;
        iconConfig.clickable = true;
        return iconConfig;
    }

    /**
     * Every field is set the same way as in buildIconConfigWithOffset, so the two builders are
     * interchangeable for the same arguments.
     */
    public IconConfig buildIconConfigAlt(int lSize, int r, int x, int[] rules, int shift) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = lSize;
        iconConfig.height = r;

        iconConfig.cellWidth = settings.cellWidth;
        iconConfig.badgePercent = 100;
        iconConfig.folderPercent = 100;
        iconConfig.contentPercent = 60;
        iconConfig.textSize = settings.textSize;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = settings.typeface;
        iconConfig.shape = settings.dialogAlpha;
        iconConfig.themeColor = settings.iconPackName;

        iconConfig.showLabel = false;
        iconConfig.x = x;
        iconConfig.y = shift;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.longClickable = true;
        iconConfig.clickable = true;
        return iconConfig;
    }



    /**
     * This and the lifecycle overrides that follow have empty bodies. The page does its work in
     * render, the two key handlers and the icon builders.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onMeasure() {
    }

    @Override
    public void onDraw() {
    }

    @Override
    public void onBind() {
    }

    @Override
    public void onUnbind() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onFocus() {
    }

    public void prepareImages() {

        switch (variant) {
            case 0:

                LocaleComparator sort = LauncherUtils.SORT_BY_NAME;

                break;
            default:

                LocaleComparator sortt = LauncherUtils.SORT_BY_NAME;

                break;
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onSave() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onLayout() {
    }

    public void onConfigChanged() {
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
    }

    public void onSelect() {
    }

    public void onDispose() {
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    public void onTouch() {
    }

    @Override
    public void onDestroy() {
    }

}
