package app.ui.handlers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.home.layout.ClickHandler;
import app.res.ResourceProvider;
import app.touch.ForecastView;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.voice.BaseBoostFragment;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

/**
 * Hosts the weather screen: a full-size forecast view with a bottom-anchored list of refresh, unit
 * and city rows. Nearly all state lives in static fields, so the static builders and
 * refreshWeather read whatever the latest onCreateView stored. Calling them before that, or after
 * onDetach has cleared context, settings and strings, leaves them working with nulls.
 */
public class WeatherFragment extends BaseBoostFragment {

    /**
     * Root container. Child 0 is the forecast view and child 1 the row overlay, and refreshWeather
     * depends on that index order.
     */
    public static RelativeLayout weatherBackground;
    public static RelativeLayout progressLayout;
    public RelativeLayout rootLayout;

    public static ForecastView weatherView;
    public static LinearLayout cityContainer;
    public static LinearLayout cityItem;
    public static ThemePrefs settings;
    /**
     * Read from preferences in onCreateView and shown in the city row. It starts empty, so it is
     * not null before that.
     */
    public static String cityName = "";

    public static Launcher launcher;
    public static ResourceProvider strings;
    public static Context context;
    public static FragmentActivity activity;
    public static LinearLayout unitRow;
    public static LinearLayout cityRow;
    public static LinearLayout refreshRow;
    public static TextView unitValueView;
    public static TextView cityNameView;
    public static TextView lastRefreshText;
    public static TextView lastRefreshLabel;
    /**
     * Font size setting passed to every styleTextView call as the size mode.
     */
    public static int textMode;
    /**
     * One fortieth of screenWidth; rows are screenWidth minus four margins wide, e.g. 1080 px
     * gives margin 27 and row width 972.
     */
    public static int margin;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * A third of the usable height; each settings row takes a third of this.
     */
    public static int rowHeight;
    public static Typeface typeface;
    public static String savedCode;
    public static String cachedText = "";


    @Override
    public final boolean handleHomePress() {
        LauncherUtils.popFragmentAndRefresh(launcher);
        return true;
    }

    @Override
    public final boolean handleBackPress() {
        if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
            return true;
        }
        if (ThemeState.leftPanel != null && ThemeState.leftPanel.getVisibility() == View.VISIBLE) {
            ThemeState.leftPanel.setVisibility(View.GONE);
            return true;
        }
        launcher.hideOverlay();
        LauncherUtils.setSystemBarColors(activity, "00051324", "00051324");
        LauncherUtils.popBackStackIfSingle(launcher);
        return true;
    }

    public WeatherFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        weatherBackground = null;
        progressLayout = null;
        weatherView = null;
        cityContainer = null;
        cityItem = null;
        unitRow = null;
        cityRow = null;
        refreshRow = null;
        unitValueView = null;
        cityNameView = null;
        lastRefreshText = null;
        lastRefreshLabel = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        launcher = null;
        context = null;
        activity = null;
        settings = null;
        strings = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        // The cast throws ClassCastException if the hosting activity is not a Launcher.
        launcher = (Launcher) getActivity();
        settings = launcher.prefs;
        strings = launcher.stringResolver;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Height excludes the status bar, so the forecast view and row sizes fit the area below
        // it.
        screenHeight = getResources().getDisplayMetrics().heightPixels - LauncherUtils.getStatusBarHeight(context);
        margin = screenWidth / 40;
        savedCode = settings.getThemeColor();
        settings.getString(R.string.pref_key__font_name,
                "fonts/Lato-Regular.ttf");

        typeface = settings.getTypeface();
        textMode = settings.getFontSize();
        LauncherUtils.applyLanguage(activity, settings);
        final View decorView = activity.getWindow().getDecorView();
        final int uiOptions = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(uiOptions);

        activity.getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));


        cityName = settings.getTempCity();
        settings.getTempCondition();
        settings.getTempUnit();
        settings.getTempCurrent();

        System.out.println("Weather Fragment");
        // Inflated without attaching, since a fragment's returned view is attached by the
        // framework.
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.activity_weather, container, false);
        weatherBackground = rootLayout.findViewById(R.id.weatherBackground);
        weatherBackground.setBackgroundColor(Color.parseColor("#051324"));
        LauncherUtils.setSystemBarColors(activity, "051324", "051324");

        LauncherUtils.attachClickHandler(rootLayout);

        // The dialog panel is published through ThemeState so other code can reach it. It starts
        // hidden, and a tap on it goes to listener tag 0.
        ThemeState.leftPanel = rootLayout.findViewById(R.id.weatherActivityDialogLayout);
        ThemeState.leftPanel.setOnClickListener(new OverlayDismissListener(0));
        ThemeState.leftPanel.setVisibility(View.GONE);

        // Unlike the left panel, its visibility is left as the layout sets it. A tap uses listener
        // tag 1, and back also hides it.
        progressLayout = rootLayout.findViewById(R.id.weatherProgBarLay);
        progressLayout.setOnClickListener(new OverlayDismissListener(1));

        // Index 0 is reserved for the forecast view so refreshWeather can swap it out; the row
        // overlay sits above it at index 1.
        weatherBackground.addView(createWeatherView(), 0);
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        // The rule is added after setLayoutParams but on the same params object, so it still
        // applies at layout and pins the overlay to the bottom.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.TRANSPARENT);
        weatherBackground.addView(layout, 1);

        cityContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cityParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        cityContainer.setLayoutParams(cityParams);
        cityContainer.setOrientation(LinearLayout.VERTICAL);
        cityContainer.setGravity(Gravity.CENTER);
        layout.addView(cityContainer);

        // Example: 2000 px usable height gives rowHeight 666, so each row is 222 px less
        // screenWidth/200 (5 at 1080 px wide), i.e. 217 px tall.
        rowHeight = screenHeight / 3;

        // ===== Refresh item =====
        LinearLayout refreshItem = new LinearLayout(context);
        int refreshItemHeight = rowHeight / 3;
        refreshItem.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidth - margin * 4,
                refreshItemHeight - screenWidth / 200));
        refreshItem.setGravity(Gravity.CENTER);
        refreshItem.setOrientation(LinearLayout.VERTICAL);
        // Child order of cityContainer after all the inserts below: refresh item, the divider
        // added later at index 1, city item, refreshDivider, unit item, then the divider appended
        // by createCityItem.
        cityContainer.addView(refreshItem, 0);

        View refreshDivider = new RelativeLayout(context);
        refreshDivider.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth - margin * 4, 1));
        refreshDivider.setBackgroundColor(Color.parseColor("#E8E8E8"));
        cityContainer.addView(refreshDivider);
        // Each row's listener gets the background layout and an integer tag that tells the rows
        // apart: 0 here, 1 for the unit row.
        refreshItem.setOnClickListener(new ActionClickListener(weatherBackground, 0));

        TextView refreshLabel = new TextView(context);
        // The label and the value row each take half the item height after 3 px are reserved, e.g.
        // (222 - 3) / 2 = 109.
        int refreshLabelHeight = (refreshItemHeight - 3) / 2;
        refreshLabel.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, refreshLabelHeight));
        refreshLabel.setText(strings.getString(R.string.refresh));
        refreshLabel.setPadding(20, 0, 0, 0);
        refreshLabel.setGravity(Gravity.BOTTOM);
        refreshLabel.setEllipsize(TextUtils.TruncateAt.END);
        refreshLabel.setMaxLines(1);
        LauncherUtils.styleTextView(refreshLabel, 20, textMode, "FFFFFF", typeface, 0);
        refreshItem.addView(refreshLabel);

        refreshRow = new LinearLayout(context);
        LinearLayout.LayoutParams refreshRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, refreshLabelHeight);
        refreshRow.setLayoutParams(refreshRowParams);
        refreshRow.setOrientation(LinearLayout.HORIZONTAL);
        refreshItem.addView(refreshRow);

        lastRefreshLabel = new TextView(context);
        LinearLayout.LayoutParams lastRefreshLabelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lastRefreshLabelParams.setMargins(25, 0, 0, 0);
        lastRefreshLabel.setLayoutParams(lastRefreshLabelParams);
        lastRefreshLabel.setText(strings.getString(R.string.lastRefresh));
        lastRefreshLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(lastRefreshLabel, 12, textMode, "80FFFFFF", typeface, 0);
        refreshRow.addView(lastRefreshLabel);

        // A fixed timestamp string is passed as the fallback for when no last refresh time is
        // stored.
        String lastRefreshTime = settings.getString(R.string.pref_key__last_refresh_time,
                "01-01-2019 10:10:40 AM");
        lastRefreshText = new TextView(context);
        LinearLayout.LayoutParams lastRefreshTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lastRefreshTextParams.setMargins(10, 0, 0, 0);
        lastRefreshText.setLayoutParams(lastRefreshTextParams);
        lastRefreshText.setText(lastRefreshTime);
        lastRefreshText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(lastRefreshText, 12, textMode, "80FFFFFF", typeface, 0);
        refreshRow.addView(lastRefreshText);

        // ===== Temperature unit item =====
        LinearLayout unitItem = new LinearLayout(context);
        int unitItemHeight = rowHeight / 3;
        unitItem.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidth - margin * 4,
                unitItemHeight - screenWidth / 200));
        unitItem.setGravity(Gravity.CENTER);
        unitItem.setOrientation(LinearLayout.VERTICAL);
        cityContainer.addView(unitItem);
        unitItem.setOnClickListener(new ActionClickListener(weatherBackground, 1));

        TextView unitLabel = new TextView(context);
        int unitLabelHeight = (unitItemHeight - 3) / 2;
        unitLabel.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, unitLabelHeight));
        unitLabel.setText(strings.getString(R.string.tempUnit));
        unitLabel.setEllipsize(TextUtils.TruncateAt.END);
        unitLabel.setMaxLines(1);
        unitLabel.setPadding(20, 0, 0, 0);
        unitLabel.setGravity(Gravity.BOTTOM);
        LauncherUtils.styleTextView(unitLabel, 20, textMode, "FFFFFF", typeface, 0);
        unitItem.addView(unitLabel);

        unitRow = new LinearLayout(context);
        LinearLayout.LayoutParams unitRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, unitLabelHeight);
        unitRow.setLayoutParams(unitRowParams);
        unitRow.setOrientation(LinearLayout.HORIZONTAL);
        unitItem.addView(unitRow);

        unitValueView = new TextView(context);
        LinearLayout.LayoutParams unitValueParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        unitValueParams.setMargins(25, 0, 0, 0);
        unitValueView.setLayoutParams(unitValueParams);
        // Only the exact value "C" selects Celsius; any other stored unit, including null, shows
        // Fahrenheit.
        if ("C".equals(settings.getTempUnit())) {
            unitValueView.setText(strings.getString(R.string.celsius));
        } else {
            unitValueView.setText(strings.getString(R.string.fahrenheit));
        }
        unitValueView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(unitValueView, 12, textMode, "80FFFFFF", typeface, 0);
        unitRow.addView(unitValueView);

        // Divider between the refresh and unit items
        View divider = new RelativeLayout(context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth - margin * 4, 1));
        divider.setBackgroundColor(Color.parseColor("#E8E8E8"));
        // Inserted at index 1, ahead of refreshDivider, so it lands directly under the refresh
        // item.
        cityContainer.addView(divider, 1);

        // City item
        cityContainer.addView(createCityItem(weatherBackground, rowHeight), 2);

        return rootLayout;
    }


    /**
     * Builds the change-city row from the statics set in onCreateView and stores it and its views
     * in cityItem, cityRow and cityNameView. The divider is added straight to cityContainer as a
     * side effect, but the item itself is only returned, so the caller chooses its position.
     */
    public static LinearLayout createCityItem(RelativeLayout viewGroup, int rowHeight) {
        LinearLayout cardLayout = cityContainer;
        Context context1 = context;
        int width = screenWidth - margin * 4;




        View divider = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, 1);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(Color.parseColor("#E8E8E8"));

        cardLayout.addView(divider);


        cityItem = new LinearLayout(context1);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                screenWidth - margin * 4,
                rowHeight / 3 - (screenWidth / 200));
        cityItem.setLayoutParams(itemParams);
        cityItem.setGravity(Gravity.CENTER);
        cityItem.setOrientation(LinearLayout.VERTICAL);

        // Uses a ClickHandler with tag 4 rather than ActionClickListener.
        cityItem.setOnClickListener(new ClickHandler(viewGroup, 4));

        TextView refreshLabel = new TextView(context);
        int size = (rowHeight / 3 - 3) / 2;
        refreshLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        refreshLabel.setText(strings.getString(R.string.changeCity));
        refreshLabel.setPadding(20, 0, 0, 0);
        refreshLabel.setGravity(Gravity.BOTTOM);
        refreshLabel.setEllipsize(TextUtils.TruncateAt.END);
        refreshLabel.setMaxLines(1);
        LauncherUtils.styleTextView(refreshLabel, 20, textMode, "FFFFFF", typeface, 0);
        cityItem.addView(refreshLabel);

        // ===== City Row =====
        cityRow = new LinearLayout(context);
        LinearLayout.LayoutParams refreshRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, size);
        cityRow.setLayoutParams(refreshRowParams);
        cityRow.setOrientation(LinearLayout.HORIZONTAL);

        cityItem.addView(cityRow);

        cityNameView = new TextView(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        labelParams.setMargins(25, 0, 0, 0);
        cityNameView.setLayoutParams(labelParams);
        // Shows cityName as it was when the view was built; nothing here updates it if the
        // preference changes later.
        cityNameView.setText(cityName);
        cityNameView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(cityNameView, 12, textMode, "80FFFFFF", typeface, 0);
        cityRow.addView(cityNameView);

        return cityItem;
    }

    /**
     * Creates a new forecast view on each call, sized to the full width and usable height, and
     * replaces the static weatherView reference. A caller that already placed an earlier view must
     * remove it itself, as refreshWeather does.
     */
    public static ForecastView createWeatherView() {
        weatherView = new ForecastView(context, screenWidth, screenHeight, typeface, settings, strings);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                screenWidth, screenHeight);
        weatherView.setLayoutParams(layoutParams);
        weatherView.setBackgroundColor(Color.TRANSPARENT);

        return weatherView;
    }

    /**
     * Builds three pairs of 100 ms scaleX animators. In each pair, the first shrinks from 1 to 0
     * and starts at once. The second grows from 0 to 1 and is handed, with an index from 0 to 2,
     * to a RestartingAnimatorListener attached to the first. The three shrinking animators are
     * started back to back, not chained.
     */
    public static void animateFlip() {
        ObjectAnimator schedule;
        ObjectAnimator showMessage = ObjectAnimator.ofFloat(null, "scaleX", new float[]{1, 0});
        final ObjectAnimator callView = ObjectAnimator.ofFloat(null, "scaleX", new float[]{0, 1});
        showMessage.setInterpolator(new DecelerateInterpolator());
        showMessage.setDuration(100);
        callView.setDuration(100);
        callView.setInterpolator(new AccelerateDecelerateInterpolator());
        showMessage.addListener(new RestartingAnimatorListener(callView, 0));

        showMessage.start();

        ObjectAnimator collapse = ObjectAnimator.ofFloat(null, "scaleX", new float[]{1, 0});
        final ObjectAnimator letterBox = ObjectAnimator.ofFloat(null, "scaleX", new float[]{0, 1});
        collapse.setInterpolator(new DecelerateInterpolator());
        collapse.setDuration(100);
        letterBox.setDuration(100);
        letterBox.setInterpolator(new AccelerateDecelerateInterpolator());
        collapse.addListener(new RestartingAnimatorListener(letterBox, 1));

        collapse.start();

        schedule = ObjectAnimator.ofFloat(null, "scaleX", new float[]{1, 0});
        final ObjectAnimator presentPrompt = ObjectAnimator.ofFloat(null, "scaleX", new float[]{0, 1});
        schedule.setInterpolator(new DecelerateInterpolator());
        schedule.setDuration(100);
        presentPrompt.setDuration(100);
        presentPrompt.setInterpolator(new AccelerateDecelerateInterpolator());
        schedule.addListener(new RestartingAnimatorListener(presentPrompt, 2));

        schedule.start();
    }

    /**
     * Rebuilds the forecast by replacing child 0 of weatherBackground. The guard makes this a
     * no-op after onDestroyView, or when the background has no children. The new view reads
     * settings and strings from the statics, not from prefs, so prefs only supplies the unit that
     * is logged.
     */
    public static void refreshWeather(ThemePrefs prefs) {
        String tempUnit = prefs.getTempUnit();
        prefs.getTempCurrent();
        prefs.getTempMin();
        prefs.getTempMax();
        Log.d("hii6666",tempUnit);

        if (weatherBackground != null && weatherBackground.getChildAt(0) != null) {
            weatherBackground.removeViewAt(0);
            weatherBackground.addView(createWeatherView(), 0);
        }
    }
}
