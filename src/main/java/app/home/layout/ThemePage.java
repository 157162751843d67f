/*
 * Builds the home-screen view trees for four layout variants of one launcher theme page, chosen by
 * the variant passed to the constructor. applyConfig must store a LauncherConfig before render
 * runs, because every size, color and flag is read from it. render creates a fresh root and adds
 * drawn frames and factory-built widgets. It hands the clock, battery, calendar, status and gauge
 * widgets to the static Launcher.widgetState registry. It then places app icons from
 * ThemeState.appList through the matching add* method, or starts a LoadTask when that list is null
 * or empty. Four IconConfig builders supply per-icon geometry and styling, and the other overrides
 * return fixed per-variant values or do nothing.
 */
package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.battery.ViewListener;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.clock.WidgetTouchListener;
import app.dial.DialCenterView;
import app.views2.DialView;
import app.dial.model.StatusUpdater;
import app.gauge4.RingGauge;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.icon.IconView;
import app.weather.FaceWidget;
import app.paint.PaintUtils;
import app.spinner.LoadingDialView;
import app.spinner.LoadingRingView;
import app.api.Labeled;
import app.ui.UiUtils;
import app.ui.click.ClickDispatcher;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.widget3.CalendarWidget;

import java.util.List;
import app.ui.dividers.PageDotsView;
import views.AppDrawerTab;
import app.glyph.ShapeIconView;
import app.spinner3.DashedSpinnerView;
import app.spinner3.DotSpinnerView;
import app.widget.wheel.BadgeView;
import app.glyph.DialIconView;
import app.glyph.TextPathView;
import app.widget2.CurvedLabelView;
import app.circle.CircleView;

/**
 * Every switch in this class branches on variant. Cases 0, 1 and 2 have their own branches and any
 * other value falls to the default branch, so the page always yields one of four layouts and one
 * of four value sets from the getters.
 */
public final class ThemePage extends BasePage {
	/**
	 * Null until applyConfig runs. render, the add* methods and the IconConfig builders all
	 * dereference it, so calling any of them first throws a NullPointerException. The field is
	 * public and mutable, so a later applyConfig changes the sizes used by the next render.
	 */
	public LauncherConfig config;
	/**
	 * Replaced on every render call. The add* methods append to whatever root holds when they run,
	 * so render must have built it first.
	 */
	public RelativeLayout root;
	/**
	 * Picks the layout branch and the constants the getters return. Values outside 0 to 2 behave
	 * exactly like the default variant.
	 */
	public final int variant;
	public final Context context;
	public final Activity activity;
	/**
	 * Only isAnimationEnabled is called on it here, and its result is passed to the spinner views.
	 * The object itself is also passed to createIconView and createWeatherWidget.
	 */
	public final ThemePrefs helper;

	/**
	 * Only stores its collaborators. No views are built here, and config stays null until
	 * applyConfig is called.
	 */
	public ThemePage(int i, Activity activity, Context context, ThemePrefs themePrefs) {
		this.variant=i;
		this.context=context;
		this.activity=activity;
		this.helper=themePrefs;
	}

	/**
	 * Builds the variant 0 page. With config.animated set, the root comes from UiUtils sized to
	 * the full screen, and the passed layout (if not null) is added first so it sits beneath
	 * everything else. Otherwise the root is a plain RelativeLayout with MATCH_PARENT (-1) height.
	 * Views are registered with Launcher.widgetState only in the non-animated build, but the
	 * registry's widget slots are assigned in both.
	 */
	private RelativeLayout buildHeaderLayout(RelativeLayout layout) {
		long currentTimeMillis = System.currentTimeMillis();
		if (this.config.animated) {
			LauncherConfig config1 = this.config;
			this.root = UiUtils.createEffectView(config1.padding, this.context, config1.screenWidth, config1.screenHeight, config1.fontPath, config1.spacing);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight);
			this.root.setLayoutParams(layoutParams);
			this.root.setBackgroundColor(0);
			if (layout!=null) {
				this.root.addView(layout);
			}
		} else {
			this.root = new RelativeLayout(this.context);
			this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
		}
		LauncherConfig config2 = this.config;
		// Integer math truncates. On a 1080 x 1920 screen the header is 1920 * 18 / 100 = 345 px
		// tall (345.6 truncated) and spans the full 1080 px width.
		int headerHeight = (config2.screenHeight * 18) / 100;
		int width = config2.screenWidth;
		IconView iconView = new IconView(this.context, width, headerHeight, config2.fontPath, 7);
		iconView.setLayoutParams(new RelativeLayout.LayoutParams(width, headerHeight));
		iconView.setBackgroundColor(0);
		if (!this.config.animated) {
			Launcher.widgetState.addLabeled(iconView);
		}
		this.root.addView(iconView);
		LauncherConfig config3 = this.config;
		int footerWidth = config3.screenWidth;
		// The footer band is a ninth of the screen width, 120 px at 1080. addDockIcons uses the
		// same screenWidth / 9 as its row offset. Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM,
		// so the band hugs the bottom edge.
		int footerHeight = footerWidth / 9;
		IconView iconView2 = new IconView(this.context, footerWidth, footerHeight, config3.fontPath, 6);
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(footerWidth, footerHeight);
		iconView2.setLayoutParams(layoutParams2);
		layoutParams2.addRule(12);
		iconView2.setBackgroundColor(0);
		if (!this.config.animated) {
			Launcher.widgetState.addLabeled(iconView2);
		}
		this.root.addView(iconView2);
		// The dial container is a square 30% of the screen height, 576 px at 1920, and rule 13
		// (CENTER_IN_PARENT) centres it. The loading dial and the battery widget are both given
		// this full size inside it, so they overlap exactly.
		int dialSize = (this.config.screenHeight * 30) / 100;
		RelativeLayout relativeLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(dialSize, dialSize);
		relativeLayout.setLayoutParams(layoutParams3);
		layoutParams3.addRule(13);
		LauncherConfig config4 = this.config;
		// Lifts the centred dial by 3% of the height plus one cell. At 1920 px with a cellWidth of
		// 20 this is -57.6 - 20 = -77.6 px.
		relativeLayout.setY((((-config4.screenHeight) * 3) / 100.0f) - config4.cellWidth);
		relativeLayout.setBackgroundColor(0);
		this.root.addView(relativeLayout);
		// The centre coordinates are half the size computed as floats, so an odd size keeps its
		// half-pixel centre. The prefs animation flag is passed straight through.
		LoadingDialView loadingDialView = new LoadingDialView(dialSize / 2.0f, dialSize / 2.0f, dialSize, dialSize, this.context, this.config.fontPath, this.helper.isAnimationEnabled());
		loadingDialView.setLayoutParams(new RelativeLayout.LayoutParams(dialSize, dialSize));
		layoutParams3.addRule(13);
		loadingDialView.setBackgroundColor(0);
		relativeLayout.addView(loadingDialView);
		if (!this.config.animated) {
			// The dial is registered both as a state listener and as a labeled view, but only in
			// the non-animated build. The animated build draws it with no registry entry.
			Launcher.widgetState.addStateListener(loadingDialView);
			Launcher.widgetState.addLabeled(loadingDialView);
		}
		// Style code 1 goes to every factory call in this variant. The result is cast to
		// ViewListener and stored in the single viewListener slot, so a result that does not
		// implement ViewListener throws ClassCastException here. Each render also overwrites
		// whatever an earlier page stored in that slot.
		RelativeLayout batteryView = WidgetFactory.createBatteryWidget(1, dialSize, dialSize, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
		LayoutUtils.setSizeRuleAndBackground(dialSize, dialSize, batteryView, 13, 0);
		Launcher.widgetState.viewListener = (ViewListener) batteryView;
		relativeLayout.addView(batteryView);
		// The clock is a third of the screen width by a third of the header height, 360 x 115 at
		// 1080 x 1920. Rule 14 (CENTER_HORIZONTAL) centres it and setY pushes it three cells down.
		RelativeLayout clockView = WidgetFactory.createClockWidget(1, width / 3, headerHeight / 3, this.activity, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
		RelativeLayout.LayoutParams clockParams = LayoutUtils.applyLayoutParams(width / 3, headerHeight / 3, clockView);
		clockView.setY(this.config.cellWidth * 3);
		clockView.setBackgroundColor(0);
		clockParams.addRule(14);
		Launcher.widgetState.clockFace = (ClockFace) clockView;
		this.root.addView(clockView);
		RelativeLayout calendarView = WidgetFactory.createDateWidget(1, width, headerHeight, this.activity, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
		LayoutUtils.setSizeRuleAndBackground(width, headerHeight, calendarView, 14, 0);
		Launcher.widgetState.calendarWidget = (CalendarWidget) calendarView;
		this.root.addView(calendarView);
		LauncherConfig config5 = this.config;
		// The memory gauge and the panel widget share one size: half the width by 13% of the
		// height, 540 x 249 px at 1080 x 1920 (24960 / 100 truncated).
		int widgetHeight = (config5.screenHeight * 13) / 100;
		int widgetWidth = (config5.screenWidth * 50) / 100;
		RelativeLayout gaugeView = WidgetFactory.createMemoryWidget(1, widgetWidth, widgetHeight, this.context, config5.typeface, config5.fontPath, config5.animated);
		PaintUtils.applySize(widgetWidth, widgetHeight, gaugeView);
		// Places the gauge at 20% of the height and half the width, so at 1080 x 1920 its top-left
		// corner sits at (540, 384) and it fills the right half of that band.
		gaugeView.setY((this.config.screenHeight * 20) / 100.0f);
		gaugeView.setX((this.config.screenWidth * 50) / 100.0f);
		gaugeView.setBackgroundColor(0);
		Launcher.widgetState.ringGauge = (RingGauge) gaugeView;
		this.root.addView(gaugeView);
		RelativeLayout statusView = WidgetFactory.createPanelWidget(1, widgetWidth, widgetHeight, this.context, this.config.typeface, this.config.fontPath, this.config.animated);
		PaintUtils.applySize(widgetWidth, widgetHeight, statusView);
		// The panel widget gets no X translation, so it stays at the left edge.
		// ShapeMath.setLayoutYAndColor receives the same screenHeight * 20 and 100.0f pair that
		// sets the gauge's Y, plus a transparent color.
		ShapeMath.setLayoutYAndColor(this.config.screenHeight * 20, 100.0f, statusView, 0);
		Launcher.widgetState.statusUpdater = (StatusUpdater) statusView;
		this.root.addView(statusView);
		LauncherConfig config6 = this.config;
		int screenWidth = config6.screenWidth;
		// The ring square is a fifth of the width plus one cell. The settings icon inside it gets
		// a padding of one and a half cells, truncated, so a cellWidth of 21 gives 31.
		int ringSize = (screenWidth / 5) + config6.cellWidth;
		int iconPadding = (config6.cellWidth * 3) / 2;
		// Sums three upward offsets: a ninth of the width, a ShapeMath.divideRemaining result, and
		// 2% of the width. The last term divides an int product by a float, so 1080 * 2 / 100.0f
		// gives 21.6 rather than 21.
		float ringY = -(screenWidth / 9.0f) - ShapeMath.divideRemaining((int) (config6.screenHeight * 3.0f / 100.0f), 5, screenWidth, 4) - (screenWidth * 2) / 100.0f;
		RelativeLayout relativeLayout2 = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ringSize, ringSize);
		relativeLayout2.setLayoutParams(layoutParams4);
		layoutParams4.addRule(13);
		layoutParams4.addRule(12);
		// Only 80% of the summed offset is applied. Rules 13 and 12 together align the ring to the
		// bottom edge while keeping it horizontally centred.
		relativeLayout2.setY((ringY * 80.0f) / 100.0f);
		relativeLayout2.setBackgroundColor(0);
		this.root.addView(relativeLayout2);
		boolean animationEnabled = this.helper.isAnimationEnabled();
		float ringCenter = ringSize / 2.0f;
		LoadingRingView loadingRingView = new LoadingRingView(ringCenter, ringCenter, ringSize, ringSize, this.context, this.config.fontPath, animationEnabled);
		RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ringSize, ringSize);
		loadingRingView.setLayoutParams(layoutParams5);
		layoutParams5.addRule(13);
		loadingRingView.setBackgroundColor(0);
		if (!this.config.animated) {
			Launcher.widgetState.addStateListener(loadingRingView);
			Launcher.widgetState.addLabeled(loadingRingView);
		}
		relativeLayout2.addView(loadingRingView);
		// The settings image is an eighth of the width, 135 px at 1080, and is centred in the
		// ring, which is a fifth of the width plus a cell.
		int settingsSize = this.config.screenWidth / 8;
		ImageView imageView = new ImageView(this.context);
		RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(settingsSize, settingsSize);
		layoutParams6.addRule(13);
		imageView.setLayoutParams(layoutParams6);
		imageView.setImageResource(R.drawable.settings);
		imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		relativeLayout2.addView(imageView);
		// PagerClickListener receives this page and code 1 for the settings image. The dock button
		// below gets code 0.
		imageView.setOnClickListener(new PagerClickListener(this, 1));
		// Use the cached app list, or load it in the background
		List appList = ThemeState.appList;
		// With a cached list, the dock icons are added synchronously during this render. Otherwise
		// render returns without them, and LoadTask is started with this page and code 0.
		if (appList != null && appList.size() != 0) {
			this.addDockIcons(ThemeState.appList);
		} else {
			new LoadTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
		}
		int buttonWidthBase = this.config.screenWidth;
		// The button is 15% of the width by a ninth of it, 162 x 120 at 1080. It is bottom-aligned
		// and centred horizontally, then lifted one cell.
		int buttonHeight = buttonWidthBase / 9;
		int buttonWidth = buttonWidthBase * 15 / 100;
		BadgeView dockButton = new BadgeView(buttonWidth, buttonHeight, this.context, this.config.typeface);
		RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
		dockButton.setLayoutParams(layoutParams7);
		layoutParams7.addRule(14);
		layoutParams7.addRule(12);
		dockButton.setY(-this.config.cellWidth);
		dockButton.setBackgroundColor(0);
		if (!this.config.animated) {
			Launcher.widgetState.addLabeled(dockButton);
		}
		this.root.addView(dockButton);
		dockButton.setOnClickListener(new PagerClickListener(this, 0));
		// Only the non-animated build gets this hint layout, which wraps its content (-2 is
		// WRAP_CONTENT).
		if (!this.config.animated) {
			RelativeLayout hintLayout = new RelativeLayout(this.context);
			PaintUtils.applySize(-2, -2, hintLayout);
			this.root.addView(hintLayout);
			LauncherConfig config7 = this.config;
			int hintWidth = config7.screenWidth / 6;
			int hintHeight = config7.screenWidth / 10;
			int hintY = config7.screenHeight * 35 / 100;
			// The hint is a sixth by a tenth of the width at 35% of the height: 180 x 108 at y 672
			// on 1080 x 1920. Prefixing fontPath with 99 forms an Android #AARRGGBB string with
			// alpha 0x99, about 60% opacity, when fontPath holds six hex digits.
			LauncherUtils.addDialView(hintLayout, this.context, hintWidth, hintHeight, 0, hintY, "#99" + this.config.fontPath, 0);
		}
		// Logs the build time in milliseconds under the tag Theme1.
		Log.d("Theme1", "" + (System.currentTimeMillis() - currentTimeMillis));
		return this.root;
	}

	/**
	 * The lifecycle hooks in this class are empty. All view work happens in render and the add*
	 * methods.
	 */
	@Override
	public final void onCreate() {}

	@Override
	public final void onDestroy() {}

	@Override
	public final int getIconShape() {
		// Each variant maps to a fixed shape code. The 27 returned for variant 0 is also the
		// literal shape argument that addDockIcons passes for every icon it creates.
		switch (this.variant) {
			case 0:
				return 27;
			case 1:
				return 38;
			case 2:
				return 5;
			default:
				return 34;
		}
	}

	@Override
	public final String getThemeColor() {
		// Returns one color per variant as six hex digits with no leading #. getAccentColor
		// returns this same value for every variant.
		switch (this.variant) {
			case 0:
				return "00ff00";
			case 1:
				return "E91E63";
			case 2:
				return "A20025";
			default:
				return "FFCD02";
		}
	}

	@Override
	public final void onStart() {}

	@Override
	public final int getThemeNumber() {
		// These numbers equal the style code passed to most factory calls in the same render
		// branch: 1, 28, 31 and 32.
		switch (this.variant) {
			case 0:
				return 1;
			case 1:
				return 28;
			case 2:
				return 31;
			default:
				return 32;
		}
	}

	@Override
	public final void onStop() {}

	@Override
	public final void onResume() {}

	@Override
	public final int getWallpaperType() {
		// Returns a fixed wallpaper code per variant. Any unknown variant takes the default
		// branch.
		switch (this.variant) {
			case 0:
				return 1;
			case 1:
				return 22;
			case 2:
				return 16;
			default:
				return 11;
		}
	}

	@Override
	public final boolean hasMusicPage() {
		// Returns true for every variant, as do hasNotesPage and hasQuotesPage.
		return true;
	}

	@Override
	public final void handleBackPress() {}

	@Override
	public final void handleHomePress() {}

	@Override
	public final void onHide() {}

	@Override
	public final void applyConfig(LauncherConfig launcherConfig) {
		// Every branch stores the same config, so the variant has no effect here. This call must
		// happen before render, because every layout branch reads config.
		switch (this.variant) {
			case 0:
				this.config = launcherConfig;
				return;
			case 1:
				this.config = launcherConfig;
				return;
			case 2:
				this.config = launcherConfig;
				return;
			default:
				this.config = launcherConfig;
				return;
		}
	}

	/**
	 * Places 11 app icons for variant 0 and needs a list of at least 15 entries. Indices 0 to 3
	 * form the bottom row, 4 and 5 go into the side panels, and 6, 8, 10, 12 and 14 go on the arc.
	 * A shorter list throws IndexOutOfBoundsException partway through, leaving the icons already
	 * added in root.
	 */
	public final void addDockIcons(List list) {
		LauncherConfig config1 = this.config;
		int gap = config1.screenHeight * 3 / 100;
		int[] rules = {12};
		int screenWidth = config1.screenWidth;
		// Gets the icon size from ShapeMath.divideRemaining(gap, 6, screenWidth, 5), where gap is
		// 3% of the height. The x values gap, 2*gap+size, 4*gap+3*size and 5*gap+4*size use slots
		// 1, 2, 4 and 5, leaving the middle slot under the bottom-centred ring. Entries 2 and 3
		// land in slots 5 and 4 respectively.
		int iconSize = ShapeMath.divideRemaining(gap, 6, screenWidth, 5);
		int iconY = -(screenWidth / 9);
		IconConfig iconConfig = this.dockIconConfig(iconSize, iconSize, gap, iconY, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(0), iconConfig, 27, this.helper, this.config.animated));
		IconConfig iconConfig1 = this.dockIconConfig(iconSize, iconSize, gap * 2 + iconSize, iconY, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(1), iconConfig1, 27, this.helper, this.config.animated));
		IconConfig iconConfig2 = this.dockIconConfig(iconSize, iconSize, iconSize * 4 + gap * 5, iconY, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(2), iconConfig2, 27, this.helper, this.config.animated));
		int tripleSize = iconSize * 3;
		IconConfig iconConfig3 = this.dockIconConfig(iconSize, iconSize, gap * 4 + tripleSize, iconY, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(3), iconConfig3, 27, this.helper, this.config.animated));
		int width = this.config.screenWidth;
		// The side panels sit above the icon row: panelY subtracts one icon height and 2% of the
		// width from the row offset. With a 150 px icon at 1080 that is -120 - 150 - 21.6 =
		// -291.6.
		float panelY = iconY - iconSize - width * 2 / 100.0f;
		int[] centerRules = {13};
		// Each panel is 24% of the width, 259 px at 1080, and half of three icon sizes tall.
		// tripleSize is shared with the x of the fourth-slot icon above.
		int panelHeight = tripleSize / 2;
		int panelWidth = width * 24 / 100;
		IconView leftPanel = new IconView(this.context, panelWidth, panelHeight, this.config.fontPath, 1);
		RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
		leftPanel.setLayoutParams(leftParams);
		leftParams.addRule(12);
		leftParams.addRule(9);
		// cellWidth * 2 is an int that is then divided by a float, so a cellWidth of 20 moves the
		// left panel only 0.4 px. The right panel is nudged the other way by cellWidth * 0.5 /
		// 100.
		leftPanel.setY(this.config.cellWidth * 2 / 100.0f + panelY);
		leftPanel.setBackgroundColor(0);
		if (!this.config.animated) {
			Launcher.widgetState.addLabeled(leftPanel);
		}
		this.root.addView(leftPanel);
		IconConfig iconConfig4 = this.dockIconConfig(iconSize, iconSize, -this.config.cellWidth, 0, centerRules);
		leftPanel.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(4), iconConfig4, 27, this.helper, this.config.animated));
		IconView rightPanel = new IconView(this.context, panelWidth, panelHeight, this.config.fontPath, 1);
		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
		rightPanel.setLayoutParams(rightParams);
		// Mirroring the right panel about the vertical axis and aligning it right with rule 11
		// lets one IconView drawing serve both sides. Rule 9 (ALIGN_PARENT_LEFT) holds the left
		// panel.
		rightPanel.setRotationY(180.0f);
		rightParams.addRule(11);
		rightParams.addRule(12);
		rightPanel.setY(panelY - this.config.cellWidth * 0.5f / 100.0f);
		rightPanel.setBackgroundColor(0);
		if (!this.config.animated) {
			Launcher.widgetState.addLabeled(rightPanel);
		}
		this.root.addView(rightPanel);
		// Counter-rotated so the icon in the mirrored panel is not shown flipped
		RelativeLayout mirrorLayout = new RelativeLayout(this.context);
		mirrorLayout.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, panelHeight));
		mirrorLayout.setRotationY(-180.0f);
		mirrorLayout.setX(-this.config.cellWidth * 2);
		mirrorLayout.setBackgroundColor(0);
		rightPanel.addView(mirrorLayout);
		IconConfig iconConfig5 = this.dockIconConfig(iconSize, iconSize, -this.config.cellWidth, 0, centerRules);
		mirrorLayout.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(5), iconConfig5, 27, this.helper, this.config.animated));
		// The arc container is 42% of the height, 806 px at 1920, centred and lifted by 3% of the
		// height. Each icon is an eighth of the container plus two cells (100 + 2 * cellWidth),
		// and the radius is 39%, 314 px.
		int circleSize = this.config.screenHeight * 42 / 100;
		RelativeLayout circleLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams circleParams = LayoutUtils.applyLayoutParams(circleSize, circleSize, circleLayout);
		circleLayout.setY(-this.config.screenHeight * 3 / 100.0f);
		circleParams.addRule(13);
		circleLayout.setBackgroundColor(0);
		this.root.addView(circleLayout);
		int circleIconBase = circleSize / 8;
		int circleIconSize = this.config.cellWidth * 2 + circleIconBase;
		int center = circleSize / 2;
		int radius = circleSize * 39 / 100;
		int index = 0;
		int appIndex = 6;
		// Place the icons on an arc around the center
		while (index < 5) {
			// Angles run -90, -45, 0, 45 and 90 degrees and are converted to radians with a
			// literal pi. ShapeMath turns each angle, radius and centre into x and y, and
			// subtracting half the icon size centres the icon on that point. appIndex steps by 2,
			// so entries 7, 9, 11 and 13 are not placed here.
			double angle = (-90.0f + 45 * index) * 3.141592653589793 / 180.0;
			double radiusValue = radius;
			double centerValue = center;
			int x = (int) ShapeMath.cosineOffset(angle, radiusValue, centerValue);
			int y = (int) ShapeMath.sineOffset(angle, radiusValue, centerValue);
			int half = circleIconSize / 2;
			IconConfig circleConfig = this.dockIconConfig(circleIconSize, circleIconSize, x - half, y - half, null);
			circleLayout.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(appIndex), circleConfig, 27, this.helper, this.config.animated));
			index++;
			appIndex += 2;
		}
	}

	/**
	 * Places 16 icons for variant 1 and needs at least 20 list entries. The eight ring icons take
	 * indices 5, 7, …, 19, and the two bottom rows take indices 0 to 3 and 4 to 7.
	 */
	public final void addCircleIcons(List list) {
		LauncherConfig config1 = this.config;
		int circleSize = config1.screenHeight * 43 / 100;
		int radius = circleSize * 35 / 100;
		int maxSize = config1.screenWidth - config1.cellWidth * 3;
		// Limits the ring to the width minus three cells. For example, 720 x 1600 with a cellWidth
		// of 12 gives a size of 688 against a limit of 684, so the size becomes 684 and the radius
		// 684 * 35 / 100 = 239. Otherwise the radius stays at 35% of the height-based size.
		if (circleSize >= maxSize) {
			radius = maxSize * 35 / 100;
			circleSize = maxSize;
		}
		RelativeLayout circleLayout = new RelativeLayout(this.context);
		PaintUtils.applySizeWithRule(circleSize, circleSize, circleLayout, 13);
		ShapeMath.setLayoutYAndColor(this.config.screenHeight * 5, 100.0f, circleLayout, 0);
		this.root.addView(circleLayout);
		boolean animationEnabled = this.helper.isAnimationEnabled();
		float center = circleSize / 2.0f;
		// The icons are added to the spinner view itself, so they lie within its bounds. The
		// spinner is registered as labeled and as a state listener only in the non-animated build.
		DotSpinnerView ringView = new DotSpinnerView(center, center, circleSize, circleSize, this.context, this.config.fontPath, animationEnabled);
		RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(circleSize, circleSize);
		ringView.setLayoutParams(ringParams);
		ringParams.addRule(13);
		ringView.setBackgroundColor(0);
		if (!this.config.animated) {
			Launcher.widgetState.addLabeled(ringView);
			Launcher.widgetState.addStateListener(ringView);
		}
		circleLayout.addView(ringView);
		int iconSize = circleSize / 7;
		int ringCenter = circleSize / 2;
		int appIndex = 5;
		int index = 0;
		// Place the icons on a full circle around the center
		while (index < 8) {
			// Eight angles of 0, 45, …, 315 degrees spread the icons evenly around the full
			// circle. Each icon is a seventh of the ring size, 117 px for an 825 px ring, and is
			// centred on its point by subtracting half its size.
			double angle = (0.0f + 45 * index) * 3.141592653589793 / 180.0;
			double radiusValue = radius;
			double centerValue = ringCenter;
			int x = (int) ShapeMath.cosineOffset(angle, radiusValue, centerValue);
			int y = (int) ShapeMath.sineOffset(angle, radiusValue, centerValue);
			int half = iconSize / 2;
			IconConfig iconConfig = this.circleIconConfig(iconSize, iconSize, x - half, null, y - half);
			ringView.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(appIndex), iconConfig, iconConfig.shape, this.helper, this.config.animated));
			index++;
			appIndex += 2;
		}
		LauncherConfig config2 = this.config;
		int screenWidth = config2.screenWidth;
		// Builds two rows of four with a gap of 5% of the width, 54 px at 1080. They use slots 1,
		// 2, 4 and 5, leaving the middle column for the bottom-centred dock that render builds.
		// Multiplying by 100 and dividing by 100 leaves rowIconHeight equal to rowIconSize.
		int gap = screenWidth * 5 / 100;
		int[] rules = {12};
		int rowIconSize = ShapeMath.divideRemaining(gap, 6, screenWidth, 5);
		int rowIconHeight = rowIconSize * 100 / 100;
		// The first row sits 1% of the height above the bottom, -19 at 1920. The second row's
		// offset comes from ShapeMath.intSubtractScaled with the height, 2, 100 and the first row
		// offset minus one icon height.
		int firstRowY = -config2.screenHeight / 100;
		IconConfig iconConfig0 = this.circleIconConfig(rowIconSize, rowIconHeight, gap, rules, firstRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(0), iconConfig0, iconConfig0.shape, this.helper, this.config.animated));
		int secondX = gap * 2 + rowIconSize;
		IconConfig iconConfig1 = this.circleIconConfig(rowIconSize, rowIconHeight, secondX, rules, firstRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(1), iconConfig1, iconConfig1.shape, this.helper, this.config.animated));
		int thirdX = rowIconSize * 3 + gap * 4;
		IconConfig iconConfig2 = this.circleIconConfig(rowIconSize, rowIconHeight, thirdX, rules, firstRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(2), iconConfig2, iconConfig2.shape, this.helper, this.config.animated));
		int fourthX = rowIconSize * 4 + gap * 5;
		IconConfig iconConfig3 = this.circleIconConfig(rowIconSize, rowIconHeight, fourthX, rules, firstRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(3), iconConfig3, iconConfig3.shape, this.helper, this.config.animated));
		int secondRowY = ShapeMath.intSubtractScaled(this.config.screenHeight, 2, 100, firstRowY - rowIconHeight);
		IconConfig iconConfig4 = this.circleIconConfig(rowIconSize, rowIconHeight, gap, rules, secondRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(4), iconConfig4, iconConfig4.shape, this.helper, this.config.animated));
		IconConfig iconConfig5 = this.circleIconConfig(rowIconSize, rowIconHeight, secondX, rules, secondRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(5), iconConfig5, iconConfig5.shape, this.helper, this.config.animated));
		IconConfig iconConfig6 = this.circleIconConfig(rowIconSize, rowIconHeight, thirdX, rules, secondRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(6), iconConfig6, iconConfig6.shape, this.helper, this.config.animated));
		IconConfig iconConfig7 = this.circleIconConfig(rowIconSize, rowIconHeight, fourthX, rules, secondRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(7), iconConfig7, iconConfig7.shape, this.helper, this.config.animated));
	}

	/**
	 * Places seven icons for variant 2 from indices 0 to 6, so the list needs at least seven
	 * entries. The top row fills all five slots with entries 2 to 6. The bottom row puts entries 0
	 * and 1 in slots 2 and 4, on either side of the bottom-centred apps button.
	 */
	public final void addRowIcons(List list) {
		LauncherConfig config1 = this.config;
		int screenWidth = config1.screenWidth;
		int gap = screenWidth * 4 / 100;
		int[] rules = {12};
		int iconSize = ShapeMath.divideRemaining(gap, 6, screenWidth, 5);
		int iconHeight = iconSize * 100 / 100;
		// The top row offset is seven cells minus a third of the width: -360 + 140 = -220 with a
		// cellWidth of 20 at 1080. The bottom row sits two cells above the bottom edge.
		int offset = -screenWidth / 3;
		int topRowY = config1.cellWidth * 7 + offset;
		IconConfig iconConfig = this.rowIconConfig(iconSize, iconHeight, gap, rules, topRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(2), iconConfig, iconConfig.shape, this.helper, this.config.animated));
		int secondX = gap * 2 + iconSize;
		IconConfig iconConfig1 = this.rowIconConfig(iconSize, iconHeight, secondX, rules, topRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(3), iconConfig1, iconConfig1.shape, this.helper, this.config.animated));
		IconConfig iconConfig2 = this.rowIconConfig(iconSize, iconHeight, iconSize * 2 + gap * 3, rules, topRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(4), iconConfig2, iconConfig2.shape, this.helper, this.config.animated));
		int fourthX = iconSize * 3 + gap * 4;
		IconConfig iconConfig3 = this.rowIconConfig(iconSize, iconHeight, fourthX, rules, topRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(5), iconConfig3, iconConfig3.shape, this.helper, this.config.animated));
		IconConfig iconConfig4 = this.rowIconConfig(iconSize, iconHeight, iconSize * 4 + gap * 5, rules, topRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(6), iconConfig4, iconConfig4.shape, this.helper, this.config.animated));
		int bottomRowY = -this.config.cellWidth * 2;
		IconConfig iconConfig5 = this.rowIconConfig(iconSize, iconHeight, secondX, rules, bottomRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(0), iconConfig5, iconConfig5.shape, this.helper, this.config.animated));
		IconConfig iconConfig6 = this.rowIconConfig(iconSize, iconHeight, fourthX, rules, bottomRowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(1), iconConfig6, iconConfig6.shape, this.helper, this.config.animated));
	}

	/**
	 * Builds the default variant's dial and places 12 icons. Entries 0 and 1 go in the first and
	 * fourth of four bottom slots, the same columns as render's settings and search frames.
	 * Entries 2, 4, …, 20 go around the dial, so the list needs at least 21 entries.
	 */
	public final void addDialIcons(List list) {
		LauncherConfig config1 = this.config;
		int screenWidth = config1.screenWidth;
		int gap = screenWidth * 8 / 100;
		int[] rules = {12};
		// Uses the same 8% gap and divideRemaining(gap, 5, screenWidth, 4) arguments as render's
		// shortcut frames, so the two icons match those frames' size and x. The row sits 5% of the
		// height above the bottom.
		int iconSize = ShapeMath.divideRemaining(gap, 5, screenWidth, 4);
		int iconHeight = iconSize * 100 / 100;
		int rowY = -config1.screenHeight * 5 / 100;
		IconConfig iconConfig = this.dialIconConfig(iconSize, iconHeight, gap, rules, rowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(0), iconConfig, iconConfig.shape, this.helper, this.config.animated));
		IconConfig iconConfig1 = this.dialIconConfig(iconSize, iconHeight, iconSize * 3 + gap * 4, rules, rowY);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(1), iconConfig1, iconConfig1.shape, this.helper, this.config.animated));
		LauncherConfig config2 = this.config;
		int screenHeight = config2.screenHeight;
		String color = config2.fontPath;
		int dialSize = screenHeight * 44 / 100;
		Context context = this.context;
		DialView dial = new DialView(context);
		dial.color = color;
		// The dial's fields are set only for a nonzero size. At 1920 px the dial is 844 px with
		// strokeUnit 21, outer radius 413, middle 295, inner 168 and circle radius 126. The stroke
		// width is 21 / 4.0 = 5.25.
		if (dialSize != 0 || dialSize != 0) {
			int unit = dial.strokeUnit = dialSize / 40;
			dial.centerY = dial.centerX = dialSize / 2;
			dial.circleRadius = unit * 6;
			dial.outerRadius = dialSize * 49 / 100;
			dial.innerRadius = dialSize * 20 / 100;
			dial.middleRadius = dialSize * 35 / 100;
			dial.segmentSpan = 2.5f;
			dial.sweepAngle = 33.5f;
			dial.startAngle = -15.0f;
			dial.gapAngle = 10.0f;
			dial.bounds = new RectF();
			dial.arcPath = new Path();
			Paint paint = dial.paint = new Paint(1);
			// PaintUtils.applyColor receives a builder holding # together with the fontPath color
			// string. Paint(1) sets Paint.ANTI_ALIAS_FLAG.
			PaintUtils.applyColor(new StringBuilder("#"), dial.color, paint);
			dial.paint.setStyle(Paint.Style.STROKE);
			dial.paint.setStrokeWidth(dial.strokeUnit / 4.0f);
		}
		RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(dialSize, dialSize);
		dial.setLayoutParams(dialParams);
		dialParams.addRule(13);
		// Lifts the centred dial by 18% of the height, -345.6 px at 1920.
		dial.setY(-screenHeight * 18 / 100.0f);
		dial.setBackgroundColor(0);
		if (!this.config.animated) {
			Launcher.widgetState.addLabeled(dial);
		}
		this.root.addView(dial);
		int iconBase = dialSize / 8;
		// Each icon is two cells plus an eighth of the dial, 105 + 2 * cellWidth at 844. The
		// radius of 35%, 295 px, is the same value as the dial's middleRadius.
		int dialIconSize = this.config.cellWidth * 2 + iconBase;
		int center = dialSize / 2;
		int radius = dialSize * 35 / 100;
		int index = 0;
		int appIndex = 2;
		// Place the icons on a circle around the dial center
		while (index < 10) {
			// Ten steps of 36 degrees starting at -60 cover the full circle: -60, -24, 12, …, 264.
			double angle = (-60.0f + 36 * index) * 3.141592653589793 / 180.0;
			double radiusValue = radius;
			double centerValue = center;
			int x = (int) ShapeMath.cosineOffset(angle, radiusValue, centerValue);
			int y = (int) ShapeMath.sineOffset(angle, radiusValue, centerValue);
			int half = dialIconSize / 2;
			IconConfig dialConfig = this.dialIconConfig(dialIconSize, dialIconSize, x - half, null, y - half);
			dial.addView(LauncherUtils.createIconView(this.context, this.activity, (AppInfo) list.get(appIndex), dialConfig, dialConfig.shape, this.helper, this.config.animated));
			index++;
			appIndex += 2;
		}
		int centerSize = dialSize * 38 / 100;
		DialCenterView dialCenter = new DialCenterView(context);
		Typeface typeface = this.config.typeface;
		// The centre view is initialised only for a nonzero size. At 844 the centre view is 320
		// px, strokeWidth is 9, and its radius is 160 - 4 = 156. Insetting by half the stroke
		// keeps a stroke centred on the circle inside the view's bounds.
		if (centerSize != 0 || centerSize != 0) {
			dialCenter.size = centerSize;
			int strokeWidth = dialCenter.strokeWidth = centerSize / 35;
			dialCenter.color = color;
			dialCenter.typeface = typeface;
			int half = centerSize / 2;
			dialCenter.centerX = half;
			dialCenter.centerY = half;
			dialCenter.radius = half - strokeWidth / 2;
			dialCenter.rect = new RectF();
			dialCenter.paint = new Paint(1);
			dialCenter.path = new Path();
			(dialCenter.textPaint = new Paint(1)).setTextAlign(Paint.Align.CENTER);
			dialCenter.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		}
		RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(centerSize, centerSize);
		dialCenter.setLayoutParams(centerParams);
		centerParams.addRule(13);
		dialCenter.setBackgroundColor(0);
		if (!this.config.animated) {
			Launcher.widgetState.addLabeled(dialCenter);
		}
		LauncherConfig config3 = this.config;
		// The CircleView goes inside dialCenter, and dialCenter is added to dial after the ten
		// icons, so both draw above the icons. Neither view is added to root directly.
		CircleView dialHand = new CircleView(centerSize, centerSize, this.context, config3.fontPath, config3.animated);
		RelativeLayout.LayoutParams handParams = new RelativeLayout.LayoutParams(centerSize, centerSize);
		dialHand.setLayoutParams(handParams);
		dialHand.setBackgroundColor(0);
		handParams.addRule(14);
		if (!this.config.animated) {
			Launcher.widgetState.addLabeled(dialHand);
		}
		dialCenter.addView(dialHand);
		dial.addView(dialCenter);
	}

	/**
	 * The four builders differ only in badge and folder percentages and in parameter order.
	 * rowIconConfig and circleIconConfig use 95, while dialIconConfig and dockIconConfig use 100.
	 * dockIconConfig takes x, y, rules; the others take x, rules, y. All four hide labels, use 80%
	 * icon size and enable click and long click. shape comes from config.dialogAlpha, and the
	 * rules array is stored by reference.
	 */
	public final IconConfig rowIconConfig(int width, int height, int x, int[] rules, int y) {
		IconConfig iconConfig = new IconConfig();
		iconConfig.width = width;
		iconConfig.height = height;
		LauncherConfig config1 = this.config;
		iconConfig.cellWidth = config1.cellWidth;
		iconConfig.badgePercent = 95;
		iconConfig.folderPercent = 95;
		iconConfig.contentPercent = 60;
		iconConfig.textSize = config1.textSize;
		iconConfig.textColor = "FFFFFF";
		iconConfig.typeface = config1.typeface;
		iconConfig.shape = config1.dialogAlpha;
		iconConfig.themeColor = config1.iconPackName;
		iconConfig.showLabel = false;
		iconConfig.x = x;
		iconConfig.y = y;
		iconConfig.iconPercent = 80;
		iconConfig.rules = rules;
		iconConfig.longClickable = true;
		iconConfig.clickable = true;
		return iconConfig;
	}

	/**
	 * addDialIcons calls this with {12} for the bottom row and with null rules for the icons
	 * placed on the dial.
	 */
	public final IconConfig dialIconConfig(int width, int height, int x, int[] rules, int y) {
		IconConfig iconConfig = new IconConfig();
		iconConfig.width = width;
		iconConfig.height = height;
		LauncherConfig config1 = this.config;
		iconConfig.cellWidth = config1.cellWidth;
		iconConfig.badgePercent = 100;
		iconConfig.folderPercent = 100;
		iconConfig.contentPercent = 60;
		iconConfig.textSize = config1.textSize;
		iconConfig.textColor = "FFFFFF";
		iconConfig.typeface = config1.typeface;
		iconConfig.shape = config1.dialogAlpha;
		iconConfig.themeColor = config1.iconPackName;
		iconConfig.showLabel = false;
		iconConfig.x = x;
		iconConfig.y = y;
		iconConfig.iconPercent = 80;
		iconConfig.rules = rules;
		iconConfig.longClickable = true;
		iconConfig.clickable = true;
		return iconConfig;
	}

	/**
	 * Note the x, y, rules parameter order. addDockIcons passes the literal 27 to createIconView
	 * rather than this config's shape.
	 */
	public final IconConfig dockIconConfig(int width, int height, int x, int y, int[] rules) {
		IconConfig iconConfig = new IconConfig();
		iconConfig.width = width;
		iconConfig.height = height;
		LauncherConfig config1 = this.config;
		iconConfig.cellWidth = config1.cellWidth;
		iconConfig.badgePercent = 100;
		iconConfig.folderPercent = 100;
		iconConfig.contentPercent = 60;
		iconConfig.textSize = config1.textSize;
		iconConfig.textColor = "FFFFFF";
		iconConfig.typeface = config1.typeface;
		iconConfig.shape = config1.dialogAlpha;
		iconConfig.themeColor = config1.iconPackName;
		iconConfig.showLabel = false;
		iconConfig.x = x;
		iconConfig.y = y;
		iconConfig.iconPercent = 80;
		iconConfig.rules = rules;
		iconConfig.longClickable = true;
		iconConfig.clickable = true;
		return iconConfig;
	}

	/**
	 * addCircleIcons calls this with null rules for the ring icons and {12} for the two bottom
	 * rows. Its returned shape is passed on to createIconView.
	 */
	public final IconConfig circleIconConfig(int width, int height, int x, int[] rules, int y) {
		IconConfig iconConfig = new IconConfig();
		iconConfig.width = width;
		iconConfig.height = height;
		LauncherConfig config1 = this.config;
		iconConfig.cellWidth = config1.cellWidth;
		iconConfig.badgePercent = 95;
		iconConfig.folderPercent = 95;
		iconConfig.contentPercent = 60;
		iconConfig.textSize = config1.textSize;
		iconConfig.textColor = "FFFFFF";
		iconConfig.typeface = config1.typeface;
		iconConfig.shape = config1.dialogAlpha;
		iconConfig.themeColor = config1.iconPackName;
		iconConfig.showLabel = false;
		iconConfig.x = x;
		iconConfig.y = y;
		iconConfig.iconPercent = 80;
		iconConfig.rules = rules;
		iconConfig.longClickable = true;
		iconConfig.clickable = true;
		return iconConfig;
	}

	@Override
	public final boolean hasNotesPage() {
		return true;
	}

	@Override
	public final void onAttach() {}

	@Override
	public final void onDetach() {}

	@Override
	public final boolean hasQuotesPage() {
		return true;
	}

	@Override
	public final void onRefresh() {}

	@Override
	public final RelativeLayout render(RelativeLayout layout) {
		// Variant 0 delegates to buildHeaderLayout. The other three branches repeat its root setup
		// inline, so any change to root creation must be made in all four places. The layout
		// argument is used only in the animated build.
		switch (this.variant) {
			case 0:
				return this.buildHeaderLayout(layout);
			case 1: {
				if (this.config.animated) {
					LauncherConfig config1 = this.config;
					this.root = UiUtils.createEffectView(config1.padding, this.context, config1.screenWidth, config1.screenHeight, config1.fontPath, config1.spacing);
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight);
					this.root.setLayoutParams(layoutParams);
					this.root.setBackgroundColor(0);
					if (layout!=null) {
						this.root.addView(layout);
					}
				} else {
					this.root = new RelativeLayout(this.context);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
				}
				LauncherConfig config2 = this.config;
				int width = config2.screenWidth;
				int height = config2.screenHeight;
				String color = config2.fontPath;
				// A full-screen IconView forms the background, and the clock is added inside it
				// rather than to root. The clock is a quarter of the width by 6% of the height,
				// 270 x 115 at 1080 x 1920.
				int clockHeight = height * 6 / 100;
				IconView background = new IconView(this.context, width, height, color, 2);
				background.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
				background.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(background);
				}
				this.root.addView(background);
				int clockWidth = width / 4;
				LauncherConfig config3 = this.config;
				RelativeLayout clockView = WidgetFactory.createClockWidget(32, clockWidth, clockHeight, this.activity, this.context, config3.typeface, color, config3.animated);
				RelativeLayout.LayoutParams clockParams = LayoutUtils.applyLayoutParams(clockWidth, clockHeight, clockView);
				ShapeMath.setLayoutYAndColor(-clockHeight, 14.0f, clockView, 0);
				clockParams.addRule(14);
				background.addView(clockView);
				Launcher.widgetState.clockFace = (ClockFace) clockView;
				LauncherConfig config4 = this.config;
				// The battery and date widgets share a size of 35% of the width by 16% of the
				// height, 378 x 307. The battery is right-aligned with rule 11 and moved 38 px
				// down. The date widget has no rule, so it stays at the left.
				int batteryWidth = config4.screenWidth * 35 / 100;
				int batteryHeight = config4.screenHeight * 16 / 100;
				int batteryY = config4.screenHeight * 2 / 100;
				RelativeLayout batteryView = WidgetFactory.createBatteryWidget(28, batteryWidth, batteryHeight, this.context, config4.typeface, config4.fontPath, config4.animated);
				LayoutUtils.setSizeRuleAndBackground(batteryWidth, batteryHeight, batteryView, 11, 0);
				batteryView.setY(batteryY);
				Launcher.widgetState.viewListener = (ViewListener) batteryView;
				this.root.addView(batteryView);
				LauncherConfig config5 = this.config;
				int calendarWidth = config5.screenWidth * 35 / 100;
				int calendarHeight = config5.screenHeight * 16 / 100;
				RelativeLayout calendarView = WidgetFactory.createDateWidget(28, calendarWidth, calendarHeight, this.activity, this.context, config5.typeface, config5.fontPath, config5.animated);
				PaintUtils.applySize(calendarWidth, calendarHeight, calendarView);
				ShapeMath.setLayoutYAndColor(this.config.screenHeight * 2, 100.0f, calendarView, 0);
				Launcher.widgetState.calendarWidget = (CalendarWidget) calendarView;
				this.root.addView(calendarView);
				LauncherConfig config6 = this.config;
				// The ring is 23% of the height, 441 px, and the spinner fills it. The inner clock
				// is 75% of the ring, 330 px, and is added after the spinner so it draws on top,
				// centred.
				int ringSize = config6.screenHeight * 23 / 100;
				String ringColor = config6.fontPath;
				RelativeLayout ringLayout = new RelativeLayout(this.context);
				PaintUtils.applySizeWithRule(ringSize, ringSize, ringLayout, 13);
				ShapeMath.setLayoutYAndColor(this.config.screenHeight * 5, 100.0f, ringLayout, 0);
				boolean animationEnabled = this.helper.isAnimationEnabled();
				float center = ringSize / 2.0f;
				DashedSpinnerView circleRingView = new DashedSpinnerView(center, center, ringSize, ringSize, this.context, ringColor, animationEnabled);
				RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
				circleRingView.setLayoutParams(ringParams);
				ringParams.addRule(13);
				circleRingView.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(circleRingView);
					Launcher.widgetState.addStateListener(circleRingView);
				}
				ringLayout.addView(circleRingView);
				int innerClockSize = ringSize * 75 / 100;
				LauncherConfig config7 = this.config;
				View innerClock = WidgetFactory.createClockWidget(28, innerClockSize, innerClockSize, this.activity, this.context, config7.typeface, config7.fontPath, config7.animated);
				RelativeLayout.LayoutParams innerClockParams = new RelativeLayout.LayoutParams(innerClockSize, innerClockSize);
				innerClock.setLayoutParams(innerClockParams);
				innerClock.setBackgroundColor(0);
				innerClockParams.addRule(13);
				if (!this.config.animated) {
					// The cast assumes the style 28 clock implements Labeled; otherwise it throws
					// ClassCastException, but only in the non-animated build.
					Launcher.widgetState.addLabeled((Labeled) innerClock);
				}
				ringLayout.addView(innerClock);
				this.root.addView(ringLayout);
				LauncherConfig config8 = this.config;
				// The status panel is 32% of the width by 12% of the height, 345 x 230, placed
				// 364.8 px down and centred horizontally.
				int statusWidth = config8.screenWidth * 32 / 100;
				int statusHeight = config8.screenHeight * 12 / 100;
				RelativeLayout statusView = WidgetFactory.createPanelWidget(28, statusWidth, statusHeight, this.context, config8.typeface, config8.fontPath, config8.animated);
				RelativeLayout.LayoutParams statusParams = LayoutUtils.applyLayoutParams(statusWidth, statusHeight, statusView);
				statusView.setY(this.config.screenHeight * 19 / 100.0f);
				statusParams.addRule(14);
				statusView.setBackgroundColor(0);
				Launcher.widgetState.statusUpdater = (StatusUpdater) statusView;
				this.root.addView(statusView);
				LauncherConfig config9 = this.config;
				int screenWidth = config9.screenWidth;
				String dockColor = config9.fontPath;
				// The dock size is computed inline: at 1080, screenWidth * 5 / 100 is 54, times 6
				// gives 324, and (1080 - 324) / 5 = 151. The drawer button is 180 x 90 and sits 38
				// px above the bottom.
				int dockSize = (screenWidth - screenWidth * 5 / 100 * 6) / 5;
				int buttonWidth = screenWidth / 6;
				int buttonY = -config9.screenHeight * 2 / 100;
				RelativeLayout buttonLayout = new RelativeLayout(this.context);
				int buttonHeight = buttonWidth / 2;
				RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
				buttonLayout.setLayoutParams(buttonLayoutParams);
				buttonLayoutParams.addRule(14);
				buttonLayout.setY(buttonY);
				buttonLayoutParams.addRule(12);
				buttonLayout.setBackgroundColor(0);
				this.root.addView(buttonLayout);
				LauncherConfig config10 = this.config;
				CurvedLabelView drawerButton = new CurvedLabelView(buttonWidth, buttonHeight, config10.cellWidth * 3, this.context, config10.typeface);
				RelativeLayout.LayoutParams drawerParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
				drawerParams.addRule(13);
				drawerButton.setLayoutParams(drawerParams);
				drawerButton.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(drawerButton);
				}
				buttonLayout.addView(drawerButton);
				drawerButton.setOnClickListener(new ForwardStepListener(this, 0));
				int settingsSize = screenWidth / 8;
				// Stacks the dock above the drawer button: -38 - 151 - 19 = -208 at 1920, where
				// the last term is 1% of the height.
				int dockY = buttonY - dockSize - this.config.screenHeight / 100;
				RelativeLayout dockLayout = new RelativeLayout(this.context);
				RelativeLayout.LayoutParams dockParams = new RelativeLayout.LayoutParams(dockSize, dockSize);
				dockLayout.setLayoutParams(dockParams);
				dockParams.addRule(14);
				dockParams.addRule(12);
				dockLayout.setY(dockY);
				dockLayout.setBackgroundColor(0);
				this.root.addView(dockLayout);
				IconView dockFrame = new IconView(this.context, dockSize, dockSize, dockColor, 2);
				RelativeLayout.LayoutParams dockFrameParams = new RelativeLayout.LayoutParams(dockSize, dockSize);
				dockFrame.setLayoutParams(dockFrameParams);
				dockFrameParams.addRule(13);
				// Both frames use an opaque black background (-16777216 is 0xFF000000). The second
				// is flipped about the horizontal axis so the pair forms a mirrored shape.
				dockFrame.setBackgroundColor(-16777216);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(dockFrame);
				}
				dockLayout.addView(dockFrame);
				IconView dockFrame2 = new IconView(this.context, dockSize, dockSize, dockColor, 2);
				RelativeLayout.LayoutParams dockFrameParams2 = new RelativeLayout.LayoutParams(dockSize, dockSize);
				dockFrame2.setLayoutParams(dockFrameParams2);
				dockFrameParams2.addRule(13);
				dockFrame2.setBackgroundColor(-16777216);
				dockFrame2.setRotationX(180.0f);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(dockFrame2);
				}
				dockLayout.addView(dockFrame2);
				ImageView settingsView = new ImageView(this.context);
				// The settings icon is three quarters of an eighth of the width: 135 * 3 / 4 = 101
				// px at 1080. It is centred in the dock and forwards clicks with code 1.
				int settingsIconSize = settingsSize * 3 / 4;
				RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(settingsIconSize, settingsIconSize);
				PaintUtils.setupImage(settingsParams, 13, settingsView, settingsParams, R.drawable.settings);
				dockLayout.addView(settingsView);
				settingsView.setOnClickListener(new ForwardStepListener(this, 1));
				// Use the cached app list, or load it in the background
				List appList = ThemeState.appList;
				if (appList != null && appList.size() != 0) {
					this.addCircleIcons(ThemeState.appList);
				} else {
					// LoadTask gets code 1 here; it gets 0, 32 and 33 in the other variants.
					new LoadTask(this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				}
				if (!this.config.animated) {
					RelativeLayout hintLayout = new RelativeLayout(this.context);
					PaintUtils.applySize(-2, -2, hintLayout);
					this.root.addView(hintLayout);
					LauncherConfig config11 = this.config;
					int hintWidth = config11.screenWidth / 5;
					int hintHeight = config11.screenWidth / 8;
					int screenHeight = config11.screenHeight;
					// The hint sits at a 25th plus a quarter of the height: 76 + 480 = 556 px at
					// 1920. It is a fifth by an eighth of the width.
					int hintY = screenHeight / 25 + screenHeight / 4;
					LauncherUtils.addDialView(hintLayout, this.context, hintWidth, hintHeight, 0, hintY, "#99" + this.config.fontPath, 0);
				}
				return this.root;
			}
			case 2: {
				if (this.config.animated) {
					LauncherConfig config1 = this.config;
					this.root = UiUtils.createEffectView(config1.padding, this.context, config1.screenWidth, config1.screenHeight, config1.fontPath, config1.spacing);
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight);
					this.root.setLayoutParams(layoutParams);
					this.root.setBackgroundColor(0);
					if (layout!=null) {
						this.root.addView(layout);
					}
				} else {
					this.root = new RelativeLayout(this.context);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
				}
				LauncherConfig config2 = this.config;
				// The panel is 40% of the height, 768 px at 1920. Its radius is a quarter of the
				// centre (384 / 4 = 96) and its unit is 19. It gets the touch listener (code 25)
				// only in the non-animated build.
				int panelSize = config2.screenHeight * 40 / 100;
				String color = config2.fontPath;
				boolean animated = this.config.animated;
				DialIconView panel = new DialIconView(this.context);
				panel.color = color;
				if (panelSize != 0 || panelSize != 0) {
					panel.width = panelSize;
					panel.height = panelSize;
					panel.radius = (panel.center = panelSize / 2) / 4;
					panel.unit = panelSize / 40;
					panel.paint = new Paint(1);
					panel.path = new Path();
				}
				if (!animated) {
					panel.setOnTouchListener(new WidgetTouchListener(panel, this.context, panelSize, panelSize, this.context, 25));
				}
				RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelSize, panelSize);
				panel.setLayoutParams(panelParams);
				panel.setY(panelSize * 8 / 100.0f);
				panelParams.addRule(13);
				panel.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(panel);
				}
				// The settings image is a sixth of the panel, 128 px, centred inside it with one
				// cell of padding.
				int settingsSize = panelSize / 6;
				int settingsPadding = this.config.cellWidth;
				ImageView settingsView = new ImageView(this.context);
				RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(settingsSize, settingsSize);
				settingsParams.addRule(13);
				settingsView.setLayoutParams(settingsParams);
				settingsView.setImageResource(R.drawable.settings);
				settingsView.setPadding(settingsPadding, settingsPadding, settingsPadding, settingsPadding);
				panel.addView(settingsView);
				// The side widgets are a fifth of the panel wide and 85% tall, 153 x 652. The date
				// widget sits top-left, 19.2 px down. The status widget is aligned bottom-right
				// and lifted by the same 2.5%.
				int sideWidth = panelSize / 5;
				int sideHeight = panelSize * 85 / 100;
				LauncherConfig config3 = this.config;
				RelativeLayout calendarView = WidgetFactory.createDateWidget(31, sideWidth, sideHeight, this.activity, this.context, config3.typeface, config3.fontPath, config3.animated);
				PaintUtils.applySize(sideWidth, sideHeight, calendarView);
				calendarView.setY(panelSize * 2.5f / 100.0f);
				calendarView.setBackgroundColor(0);
				Launcher.widgetState.calendarWidget = (CalendarWidget) calendarView;
				panel.addView(calendarView);
				LauncherConfig config4 = this.config;
				View statusView = WidgetFactory.createPanelWidget(31, sideWidth, sideHeight, this.context, config4.typeface, color, config4.animated);
				RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(sideWidth, sideHeight);
				statusView.setLayoutParams(statusParams);
				statusView.setBackgroundColor(0);
				statusParams.addRule(11);
				statusParams.addRule(12);
				statusView.setY(-panelSize * 2.5f / 100.0f);
				Launcher.widgetState.statusUpdater = (StatusUpdater) statusView;
				panel.addView(statusView);
				this.root.addView(panel);
				LauncherConfig config5 = this.config;
				String cornerColor = config5.fontPath;
				// The four corner shapes are each a third of the width, 360 px. Rotating about X,
				// Y or both mirrors one drawing into each corner, while rules 11 and 12 pick the
				// right and bottom edges.
				int cornerSize = config5.screenWidth / 3;
				ShapeIconView corner = new ShapeIconView(this.context, cornerSize, cornerSize, cornerColor);
				corner.setLayoutParams(new RelativeLayout.LayoutParams(cornerSize, cornerSize));
				corner.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(corner);
				}
				this.root.addView(corner);
				ShapeIconView corner2 = new ShapeIconView(this.context, cornerSize, cornerSize, cornerColor);
				RelativeLayout.LayoutParams cornerParams2 = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
				corner2.setLayoutParams(cornerParams2);
				cornerParams2.addRule(12);
				corner2.setBackgroundColor(0);
				corner2.setRotationX(180.0f);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(corner2);
				}
				this.root.addView(corner2);
				ShapeIconView corner3 = new ShapeIconView(this.context, cornerSize, cornerSize, cornerColor);
				RelativeLayout.LayoutParams cornerParams3 = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
				corner3.setLayoutParams(cornerParams3);
				corner3.setRotationY(180.0f);
				corner3.setBackgroundColor(0);
				cornerParams3.addRule(11);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(corner3);
				}
				this.root.addView(corner3);
				ShapeIconView corner4 = new ShapeIconView(this.context, cornerSize, cornerSize, cornerColor);
				RelativeLayout.LayoutParams cornerParams4 = new RelativeLayout.LayoutParams(cornerSize, cornerSize);
				corner4.setLayoutParams(cornerParams4);
				corner4.setRotationY(180.0f);
				corner4.setRotationX(180.0f);
				corner4.setBackgroundColor(0);
				cornerParams4.addRule(11);
				cornerParams4.addRule(12);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(corner4);
				}
				this.root.addView(corner4);
				LauncherConfig config6 = this.config;
				// The clock is 34% of the width by a third of that, 367 x 122. The battery widget,
				// 460 x 230, starts exactly at the clock's height, so it sits directly below the
				// clock.
				int clockWidth = config6.screenWidth * 34 / 100;
				int clockHeight = clockWidth / 3;
				View clockView = WidgetFactory.createClockWidget(31, clockWidth, clockHeight, this.activity, this.context, config6.typeface, config6.fontPath, config6.animated);
				RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
				clockView.setLayoutParams(clockParams);
				clockView.setBackgroundColor(0);
				clockParams.addRule(14);
				Launcher.widgetState.clockFace = (ClockFace) clockView;
				this.root.addView(clockView);
				LauncherConfig config7 = this.config;
				int batteryHeight = config7.screenHeight * 24 / 100;
				int batteryWidth = batteryHeight / 2;
				RelativeLayout batteryView = WidgetFactory.createBatteryWidget(31, batteryWidth, batteryHeight, this.context, config7.typeface, config7.fontPath, config7.animated);
				PaintUtils.applySizeWithRule(batteryWidth, batteryHeight, batteryView, 14);
				batteryView.setY(clockHeight);
				batteryView.setBackgroundColor(0);
				Launcher.widgetState.viewListener = (ViewListener) batteryView;
				this.root.addView(batteryView);
				LauncherConfig config8 = this.config;
				int infoWidth = config8.screenWidth / 4;
				int infoHeight = infoWidth * 80 / 100;
				// The weather widget is a quarter of the width by 80% of that, 270 x 216,
				// right-aligned at 17% of the height (326.4 px). It is cast to FaceWidget and
				// registered only in the non-animated build.
				int infoY = config8.screenHeight * 17 / 100;
				RelativeLayout infoView = WidgetFactory.createWeatherWidget(31, this.context, this.activity, infoWidth, infoHeight, config8.fontPath, config8.typeface, config8.animated, this.helper);
				LayoutUtils.setSizeRuleAndBackground(infoWidth, infoHeight, infoView, 11, 0);
				infoView.setY(infoY);
				if (!this.config.animated) {
					Launcher.widgetState.addFaceWidget((FaceWidget) infoView);
				}
				this.root.addView(infoView);
				LauncherConfig config9 = this.config;
				int labelWidth = config9.screenWidth / 4;
				int screenHeight = config9.screenHeight;
				String labelColor = config9.fontPath;
				int labelHeight = labelWidth * 80 / 100;
				LauncherConfig config10 = this.config;
				Typeface typeface = config10.typeface;
				boolean labelAnimated = config10.animated;
				TextPathView labelPanel = new TextPathView(this.context);
				labelPanel.typeface = typeface;
				labelPanel.color = labelColor;
				// The label panel mirrors the weather widget's size and y on the left edge. At 270
				// x 216 its unit is 7, its text size 91, and its centre point (45, 108). A text
				// color of -1 is opaque white.
				if (labelWidth != 0 || labelHeight != 0) {
					labelPanel.width = labelWidth;
					labelPanel.height = labelHeight;
					labelPanel.unit = labelWidth / 35;
					labelPanel.paint = new Paint(1);
					labelPanel.path = new Path();
					labelPanel.centerY = labelHeight / 2;
					labelPanel.centerX = labelWidth / 6;
					(labelPanel.textPaint = new TextPaint(1)).setTextAlign(Paint.Align.CENTER);
					labelPanel.textPaint.setColor(-1);
					labelPanel.textPaint.setTextSize(labelPanel.unit * 13);
					labelPanel.textPaint.setStyle(Paint.Style.FILL);
				}
				if (!labelAnimated) {
					labelPanel.setOnTouchListener(new WidgetTouchListener(labelPanel, this.context, labelWidth, labelHeight, this.context, 26));
				}
				labelPanel.setLayoutParams(new RelativeLayout.LayoutParams(labelWidth, labelHeight));
				labelPanel.setX(0.0f);
				labelPanel.setY(screenHeight * 17 / 100.0f);
				labelPanel.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(labelPanel);
				}
				this.root.addView(labelPanel);
				int appsPadding = this.config.cellWidth * 3 / 2;
				RelativeLayout appsLayout = new RelativeLayout(this.context);
				// The apps button is an eighth of the width and centred at the bottom. Its
				// ClickDispatcher (code 24) is attached only inside the non-animated block below.
				int appsLayoutSize = this.config.screenWidth / 8;
				RelativeLayout.LayoutParams appsLayoutParams = new RelativeLayout.LayoutParams(appsLayoutSize, appsLayoutSize);
				appsLayout.setLayoutParams(appsLayoutParams);
				appsLayoutParams.addRule(12);
				appsLayoutParams.addRule(14);
				ShapeMath.setLayoutYAndColor(-this.config.screenHeight, 30.0f, appsLayout, 0);
				this.root.addView(appsLayout);
				ImageView appsView = new ImageView(this.context);
				int appsSize = this.config.screenWidth / 8;
				RelativeLayout.LayoutParams appsParams = new RelativeLayout.LayoutParams(appsSize, appsSize);
				PaintUtils.setupImage(appsParams, 13, appsView, appsParams, R.drawable.apps);
				appsView.setPadding(appsPadding, appsPadding, appsPadding, appsPadding);
				appsLayout.addView(appsView);
				LauncherConfig config11 = this.config;
				// The page dots are half the width by two cells, centred at the bottom with zero
				// margins and a transparent background.
				View indicator = new PageDotsView(config11.screenWidth / 2, config11.cellWidth * 2, this.context);
				LauncherConfig config12 = this.config;
				RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(config12.screenWidth / 2, config12.cellWidth * 2);
				indicatorParams.addRule(12);
				indicatorParams.addRule(14);
				indicatorParams.setMargins(0, 0, 0, 0);
				indicator.setLayoutParams(indicatorParams);
				indicator.setBackgroundColor(Color.parseColor("#00000000"));
				this.root.addView(indicator);
				// Use the cached app list, or load it in the background
				List appList = ThemeState.appList;
				if (appList != null && appList.size() != 0) {
					this.addRowIcons(ThemeState.appList);
				} else {
					new LoadTask(this, 32).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				}
				if (!this.config.animated) {
					RelativeLayout hintLayout = new RelativeLayout(this.context);
					PaintUtils.applySize(-2, -2, hintLayout);
					this.root.addView(hintLayout);
					int screenWidth = this.config.screenWidth;
					int hintWidth = screenWidth / 3;
					int hintHeight = screenWidth / 10;
					int hintX = screenWidth / 8;
					// The hint color uses alpha 0xBF, about 75% opacity. The hint is a third by a
					// tenth of the width and is shifted right by an eighth of the width.
					LauncherUtils.addDialView(hintLayout, this.context, hintWidth, hintHeight, hintX, 0, "#BF" + this.config.fontPath, 90);
					appsView.setOnClickListener(new ClickDispatcher(this, 24));
				}
				return this.root;
			}
			default: {
				if (this.config.animated) {
					LauncherConfig config1 = this.config;
					this.root = UiUtils.createEffectView(config1.padding, this.context, config1.screenWidth, config1.screenHeight, config1.fontPath, config1.spacing);
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.config.screenWidth, this.config.screenHeight);
					this.root.setLayoutParams(layoutParams);
					this.root.setBackgroundColor(0);
					if (layout!=null) {
						this.root.addView(layout);
					}
				} else {
					this.root = new RelativeLayout(this.context);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.screenWidth, -1));
				}
				LauncherConfig config2 = this.config;
				// The arc panel is half the width by 60% of the height, 540 x 1152, and is centred
				// at the bottom. Its touch area is a square a quarter of the panel's width at its
				// bottom centre, and uses HomeNavListener code 0.
				int arcWidth = config2.screenWidth / 2;
				int arcHeight = config2.screenHeight * 60 / 100;
				LauncherConfig config3 = this.config;
				AppDrawerTab arcPanel = new AppDrawerTab(arcWidth, arcHeight, this.context, config3.typeface, config3.fontPath);
				RelativeLayout.LayoutParams arcParams = new RelativeLayout.LayoutParams(arcWidth, arcHeight);
				arcPanel.setLayoutParams(arcParams);
				arcParams.addRule(14);
				arcParams.addRule(12);
				arcPanel.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(arcPanel);
				}
				this.root.addView(arcPanel);
				View touchArea = new RelativeLayout(this.context);
				int touchSize = arcWidth / 4;
				RelativeLayout.LayoutParams touchParams = new RelativeLayout.LayoutParams(touchSize, touchSize);
				touchArea.setLayoutParams(touchParams);
				touchParams.addRule(14);
				touchParams.addRule(12);
				touchArea.setBackgroundColor(0);
				arcPanel.addView(touchArea);
				touchArea.setOnClickListener(new HomeNavListener(this, 0));
				LauncherConfig config4 = this.config;
				int width = config4.screenWidth;
				int height = config4.screenHeight;
				String frameColor = config4.fontPath;
				// The top and bottom frames are 12% of the height, 230 px at 1920. The bottom
				// frame is flipped about the horizontal axis to mirror the top one.
				int frameHeight = height * 12 / 100;
				IconView topFrame = new IconView(this.context, width, frameHeight, frameColor, 3);
				topFrame.setLayoutParams(new RelativeLayout.LayoutParams(width, frameHeight));
				topFrame.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(topFrame);
				}
				this.root.addView(topFrame);
				IconView bottomFrame = new IconView(this.context, width, frameHeight, frameColor, 3);
				RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(width, frameHeight);
				bottomFrame.setLayoutParams(bottomParams);
				bottomParams.addRule(12);
				bottomFrame.setRotationX(180.0f);
				bottomFrame.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(bottomFrame);
				}
				this.root.addView(bottomFrame);
				LauncherConfig config5 = this.config;
				int batteryHeight = config5.screenHeight * 20 / 100;
				int batteryWidth = batteryHeight * 50 / 100;
				View batteryView = WidgetFactory.createBatteryWidget(32, batteryWidth, batteryHeight, this.context, config5.typeface, config5.fontPath, config5.animated);
				RelativeLayout.LayoutParams batteryParams = new RelativeLayout.LayoutParams(batteryWidth, batteryHeight);
				batteryView.setLayoutParams(batteryParams);
				batteryView.setBackgroundColor(0);
				batteryView.setY(-this.config.screenHeight * 8 / 100.0f);
				batteryParams.addRule(12);
				batteryParams.addRule(14);
				// Rule 14 centres the battery, and this X shift moves it left by half its width
				// plus one and a half cells. At 192 px wide and a cellWidth of 20 that is -126,
				// putting its right edge 30 px left of centre.
				batteryView.setX(-batteryWidth / 2.0f - this.config.cellWidth * 3 / 2.0f);
				Launcher.widgetState.viewListener = (ViewListener) batteryView;
				this.root.addView(batteryView);
				LauncherConfig config6 = this.config;
				int statusWidth = config6.screenWidth / 3;
				int statusHeight = config6.screenWidth / 4;
				RelativeLayout statusView = WidgetFactory.createPanelWidget(32, statusWidth, statusHeight, this.context, config6.typeface, config6.fontPath, config6.animated);
				RelativeLayout.LayoutParams statusParams = LayoutUtils.applyLayoutParams(statusWidth, statusHeight, statusView);
				statusView.setY(this.config.screenHeight * 12 / 100.0f);
				// The status widget moves right and the calendar left by half their width plus one
				// and a half cells. Both share rule 13 and the same y, so they sit side by side
				// with three cells between them.
				statusView.setX(this.config.cellWidth * 3 / 2.0f + statusWidth / 2.0f);
				statusParams.addRule(13);
				statusView.setBackgroundColor(0);
				Launcher.widgetState.statusUpdater = (StatusUpdater) statusView;
				this.root.addView(statusView);
				LauncherConfig config7 = this.config;
				int calendarWidth = config7.screenWidth / 3;
				int calendarHeight = config7.screenWidth / 4;
				RelativeLayout calendarView = WidgetFactory.createDateWidget(32, calendarWidth, calendarHeight, this.activity, this.context, config7.typeface, config7.fontPath, config7.animated);
				RelativeLayout.LayoutParams calendarParams = LayoutUtils.applyLayoutParams(calendarWidth, calendarHeight, calendarView);
				calendarView.setY(this.config.screenHeight * 12 / 100.0f);
				calendarView.setX(-calendarWidth / 2.0f - this.config.cellWidth * 3 / 2.0f);
				calendarParams.addRule(13);
				calendarView.setBackgroundColor(0);
				Launcher.widgetState.calendarWidget = (CalendarWidget) calendarView;
				this.root.addView(calendarView);
				LauncherConfig config8 = this.config;
				int infoWidth = config8.screenWidth / 5;
				// The weather widget is a fifth of the width by 180% of that, 216 x 388, placed
				// bottom-centre and then shifted right of the centre line the same way as the
				// status widget.
				int infoHeight = infoWidth * 180 / 100;
				View infoView = WidgetFactory.createWeatherWidget(32, this.context, this.activity, infoWidth, infoHeight, config8.fontPath, config8.typeface, config8.animated, this.helper);
				RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(infoWidth, infoHeight);
				infoView.setLayoutParams(infoParams);
				infoParams.addRule(14);
				infoParams.addRule(12);
				infoView.setBackgroundColor(0);
				infoView.setY(-this.config.screenHeight * 6 / 100.0f);
				infoView.setX(this.config.cellWidth * 3 / 2.0f + infoWidth / 2.0f);
				if (!this.config.animated) {
					Launcher.widgetState.addFaceWidget((FaceWidget) infoView);
				}
				this.root.addView(infoView);
				LauncherConfig config9 = this.config;
				String shortcutColor = config9.fontPath;
				int screenWidth = config9.screenWidth;
				int gap = screenWidth * 8 / 100;
				// Both shortcut frames use the same gap and icon size as addDialIcons. Settings
				// takes the first of four slots and search the fourth, at x = 3 * size + 4 * gap.
				// Their y comes from ShapeMath.intSubtractScaled with the height, 7, 100 and minus
				// one icon size.
				int iconSize = ShapeMath.divideRemaining(gap, 5, screenWidth, 4);
				int iconY = ShapeMath.intSubtractScaled(config9.screenHeight, 7, 100, -iconSize);
				IconView settingsFrame = new IconView(this.context, shortcutColor, iconSize, iconSize, 10);
				RelativeLayout.LayoutParams settingsFrameParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
				settingsFrame.setLayoutParams(settingsFrameParams);
				settingsFrame.setX(gap);
				float shortcutY = iconY;
				settingsFrame.setY(shortcutY);
				settingsFrameParams.addRule(12);
				settingsFrame.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(settingsFrame);
				}
				this.root.addView(settingsFrame);
				// Both shortcut images fill their frame with two cells of padding and forward
				// clicks with HomeNavListener codes 1 and 2.
				int shortcutPadding = this.config.cellWidth * 2;
				ImageView settingsView = new ImageView(this.context);
				RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
				settingsParams.addRule(13);
				settingsView.setLayoutParams(settingsParams);
				settingsView.setImageResource(R.drawable.settings);
				settingsView.setPadding(shortcutPadding, shortcutPadding, shortcutPadding, shortcutPadding);
				settingsFrame.addView(settingsView);
				settingsView.setOnClickListener(new HomeNavListener(this, 1));
				IconView searchFrame = new IconView(this.context, shortcutColor, iconSize, iconSize, 10);
				RelativeLayout.LayoutParams searchFrameParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
				searchFrame.setLayoutParams(searchFrameParams);
				searchFrame.setX(iconSize * 3 + gap * 4);
				searchFrame.setY(shortcutY);
				searchFrameParams.addRule(12);
				searchFrame.setBackgroundColor(0);
				if (!this.config.animated) {
					Launcher.widgetState.addLabeled(searchFrame);
				}
				this.root.addView(searchFrame);
				ImageView searchView = new ImageView(this.context);
				RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
				searchParams.addRule(13);
				searchView.setLayoutParams(searchParams);
				searchView.setImageResource(R.drawable.com_google_android_googlequicksearchbox);
				searchView.setPadding(shortcutPadding, shortcutPadding, shortcutPadding, shortcutPadding);
				searchFrame.addView(searchView);
				searchView.setOnClickListener(new HomeNavListener(this, 2));
				LauncherConfig config10 = this.config;
				int clockWidth = config10.screenWidth / 4;
				// The clock is a quarter of the width by a quarter of that, 270 x 67 at 1080. It
				// is centred horizontally and placed four cells down.
				int clockHeight = clockWidth / 4;
				View clockView = WidgetFactory.createClockWidget(32, clockWidth, clockHeight, this.activity, this.context, config10.typeface, config10.fontPath, config10.animated);
				RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
				clockView.setLayoutParams(clockParams);
				clockView.setBackgroundColor(0);
				clockView.setY(this.config.cellWidth * 4);
				clockParams.addRule(14);
				Launcher.widgetState.clockFace = (ClockFace) clockView;
				this.root.addView(clockView);
				// Use the cached app list, or load it in the background
				List appList = ThemeState.appList;
				if (appList != null && appList.size() != 0) {
					this.addDialIcons(ThemeState.appList);
				} else {
					new LoadTask(this, 33).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				}
				return this.root;
			}
		}
	}

	public final void onWallpaperChanged() {}

	/**
	 * Every case returns at once, so this call has no effect for any variant.
	 */
	public final void onThemeApplied() {
		switch (this.variant) {
			case 0: {
				return;
			}
			case 1: {
				return;
			}
			case 2: {
				return;
			}
			default: {
				return;
			}
		}
	}

	public final void onAppsChanged() {}

	public final void onIconsChanged() {}

	public final void onTimeChanged() {}

	public final void onBatteryChanged() {}

	public final void onWeatherChanged() {}

	public final void onCalendarChanged() {}

	public final void onNotificationsChanged() {}

	public final void onScreenOn() {}

	@Override
	public final String getAccentColor() {
		// All four branches return getThemeColor, so the accent always equals the theme color.
		switch (this.variant) {
			case 0:
				return this.getThemeColor();
			case 1:
				return this.getThemeColor();
			case 2:
				return this.getThemeColor();
			default:
				return this.getThemeColor();
		}
	}

	public final void onScreenOff() {}

	public final void onScroll() {}

	public final void onScrollStopped() {}

	public final boolean usesLightStatusBar() {
		// Returns false for variants 0 and 2 and true for variant 1 and every other value.
		switch (this.variant) {
			case 0:
			case 2:
				return false;
			default:
				return true;
		}
	}

	@Override
	public final void onFocus() {}

	@Override
	public final void onBlur() {}

	/**
	 * Empty like the other configuration and memory hooks. The page keeps no caches to release
	 * besides its views.
	 */
	public final void onConfigurationChanged() {}

	public final void onLowMemory() {}

	public final void onTrimMemory() {}
}
