/*
 * Handles taps in the weather panel using shared static state on WeatherFragment and ThemeState;
 * its own fields hold only the mode and the layout that anchors snackbars. The refresh branch
 * compares a stored timestamp string with the current time. It then either starts a
 * WeatherLoadTask and swaps in a new weather view, or stamps the refresh time and runs the flip
 * animation. The unit branch builds a white card sized from the screen width and fills it with two
 * radio buttons wired to TempUnitCheckListener. It shows the card in ThemeState.leftPanel.
 * WeatherFragment's static fields are dereferenced directly, so they must be set before any click
 * arrives.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.hitechthemer.launcher.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.geometry.ShapeMath;
import app.res.ResourceProvider;
import tasks.WeatherLoadTask;
import app.util.LauncherUtils;
import app.util.ThemeState;
import app.util.ThemePrefs;

/**
 * Click handler for the weather panel: mode 0 refreshes the weather,
 * any other mode opens the temperature-unit panel. Without a network
 * connection both show a warning instead.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Parent view handed to showSnackbar when offline; the unit card itself goes into
     * ThemeState.leftPanel, not into this layout.
     */
    public final RelativeLayout containerLayout;

    public ActionClickListener(RelativeLayout containerLayout, int mode) {
        this.mode = mode;
        this.containerLayout = containerLayout;
    }

    @Override
    public void onClick(View v) {
        final RelativeLayout containerLayout = this.containerLayout;
        switch (mode) {
            case 0:
                /* Refresh click: fetches the weather again when the last call
                 * is more than two hours old (or its time can't be parsed),
                 * otherwise records the refresh time and flips the view. */
                if (LauncherUtils.isNetworkConnected(WeatherFragment.context)) {
                    // The stored value is text in the same dd-MM-yyyy hh:mm:ss aa pattern parsed
                    // below, and the default is used when no call time has been saved yet.
                    String lastCallTime = WeatherFragment.settings.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
                    // Starts true so that a ParseException, which skips the assignment below,
                    // still lets the fetch run.
                    boolean isExecuting = true;
                    try {
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        Calendar cal = Calendar.getInstance();
                        // Moving the clock back two hours turns the check into: was the last call
                        // at or after now minus two hours?
                        cal.add(Calendar.HOUR, -2);
                        // Formatting to text and parsing back drops the milliseconds, so both
                        // dates are compared at whole-second precision.
                        String currentDate = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(cal.getTime());
                        Date d1 = formatter.parse(currentDate);
                        Date d2 = formatter.parse(lastCallTime);
                        // Example: at 3:00 PM d1 is 1:00 PM. A last call at 2:30 PM makes
                        // compareTo negative, so there is no fetch, while 12:30 PM makes it
                        // positive and the fetch runs.
                        if (d1 == null || d1.compareTo(d2) <= 0) {
                            isExecuting = false;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (isExecuting) {
                        String qq = WeatherFragment.settings.getTempCity();
                        WeatherLoadTask testNetTask=new WeatherLoadTask(WeatherFragment.context,true,false);
                        // The task is given the saved city as its only parameter.
                        testNetTask.execute(qq);
                        // The weather view is swapped only when the background exists and already
                        // holds a child at index 0; otherwise the fetch runs without touching the
                        // views.
                        if (WeatherFragment.weatherBackground!=null) {
                            if (WeatherFragment.weatherBackground.getChildAt(0)!=null) {
                                WeatherFragment.weatherBackground.removeViewAt(0);
                                // The new view goes back at index 0 so it takes the stacking slot
                                // of the one just removed.
                                View weatherView = WeatherFragment.createWeatherView();
                                WeatherFragment.weatherBackground.addView(weatherView, 0);
                            }
                        }
                    } else {
                        // Uses the same pattern as the call-time key but writes the refresh-time
                        // key, so the stored call time is left as it was.
                        String date = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
                        WeatherFragment.settings.putString(R.string.pref_key__last_refresh_time, date);
                        WeatherFragment.lastRefreshText.setText(date);
                        WeatherFragment.animateFlip();
                    }
                } else {
                    // Offline: neither stored times nor views change; only the warning is shown.
                    String msg = WeatherFragment.strings.getString(R.string.connectToInternet);
                    LauncherUtils.showSnackbar(WeatherFragment.context, containerLayout, msg, WeatherFragment.savedCode);
                }
                break;

            default:
                /* Temperature-unit panel, rebuilt from scratch on each click. */
                if (LauncherUtils.isNetworkConnected(WeatherFragment.context)) {
                    // Clears the panel's previous content so repeated clicks don't stack copies of
                    // this card.
                    ThemeState.leftPanel.removeAllViews();

                    final Context context = WeatherFragment.context;
                    final ResourceProvider strings = WeatherFragment.strings;
                    final ThemePrefs prefs = WeatherFragment.settings;
                    int screenWidth = WeatherFragment.screenWidth;
                    String savedCode = WeatherFragment.savedCode;
                    Typeface typeface = WeatherFragment.typeface;
                    int textMode = WeatherFragment.textMode;

                    // p is the base spacing unit, one fortieth of the screen width; for example,
                    // 1080 px gives p = 27.
                    int p = screenWidth / 40;

                    // With 1080 px: w = 1080 - 162 = 918 and h = 918 * 4 / 5 = 734 after integer
                    // division.
                    int w = screenWidth - 6 * p;
                    int h = w * 4 / 5;
                    RelativeLayout rootLayout = new RelativeLayout(context);
                    RelativeLayout.LayoutParams rootLayoutParam = new RelativeLayout.LayoutParams(w, h);
                    rootLayout.setLayoutParams(rootLayoutParam);
                    // The rule still takes effect after setLayoutParams because the view holds
                    // this same params object.
                    rootLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // Clickable so taps on the card are consumed by it instead of passing to the
                    // views behind it.
                    rootLayout.setClickable(true);
                    rootLayout.setBackgroundColor(Color.WHITE);

                    TextView title = new TextView(context);
                    // The title is one sixth of the card width tall (153 px in the 1080 px
                    // example) and sits p below the card top.
                    title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (w / 6)));


                    title.setText(strings.getString(R.string.changeUnit));
                    title.setY(screenWidth / 40.0F);
                    title.setGravity(Gravity.CENTER);
                    title.setEllipsize(TextUtils.TruncateAt.END);
                    title.setMaxLines(1);
                    title.setPadding(2 * p, 0, 2 * p, 0);
                    LauncherUtils.styleTextView(title, 24, textMode, "000000", typeface, 0);
                    rootLayout.addView(title);

                    RadioGroup tempGroup = new RadioGroup(context);
                    // The group is 6p narrower than the card (756 px at 1080 px) and starts 4.5p
                    // (121.5 px) from the card's left edge.
                    RadioGroup.LayoutParams layoutParam1 = new RadioGroup.LayoutParams(w - 6 * p, RadioGroup.LayoutParams.WRAP_CONTENT);
                    tempGroup.setLayoutParams(layoutParam1);
                    tempGroup.setX(9 * p / 2.0F);

                    // The top edge sits 2p above the card's vertical middle: 367 - 54 = 313 px in
                    // the example.
                    tempGroup.setY(h / 2.0F - 2 * p);

                    rootLayout.addView(tempGroup);

                    /* Celsius and Fahrenheit radios; each listener also
                     * unchecks the other one. */
                    AppCompatRadioButton celsius = new AppCompatRadioButton(context);
                    celsius.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT));
                    celsius.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    celsius.setText(strings.getString(R.string.celsius));
                    celsius.setPadding(0, 0, 40, 0);
                    LauncherUtils.styleTextView(celsius, 16, textMode, "000000", typeface, 0);
                    tempGroup.addView(celsius);

                    AppCompatRadioButton fahrenheit = new AppCompatRadioButton(context);
                    RadioGroup.LayoutParams layoutParam = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    // A 50 px top margin separates the Fahrenheit row from the Celsius row.
                    layoutParam.setMargins(0, 50, 0, 0);
                    fahrenheit.setLayoutParams(layoutParam);
                    fahrenheit.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
                    fahrenheit.setText(strings.getString(R.string.fahrenheit));
                    fahrenheit.setPadding(0, 0, 40, 0);
                    LauncherUtils.styleTextView(fahrenheit, 16, textMode, "000000", typeface, 0);
                    tempGroup.addView(fahrenheit);

                    Log.d("hii", prefs.getTempUnit());
                    // Only a stored C, in either case, checks Celsius; any other stored value,
                    // including F, checks Fahrenheit.
                    if ("C".equalsIgnoreCase(prefs.getTempUnit())) {
                        celsius.setChecked(true);
                        fahrenheit.setChecked(false);
                    } else {
                        celsius.setChecked(false);
                        fahrenheit.setChecked(true);
                    }

                    // Listeners are attached only after the initial check state is set, so that
                    // setup does not trigger a save or a weather refresh.
                    celsius.setOnCheckedChangeListener(new TempUnitCheckListener(context, celsius, fahrenheit, strings, prefs, 0));
                    fahrenheit.setOnCheckedChangeListener(new TempUnitCheckListener(context, fahrenheit, celsius, strings, prefs, 1));
                    // A color state list uses the first matching state set, so the checked entry
                    // must come before the unchecked one.
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_checked}, // checked
                            new int[]{-android.R.attr.state_checked}, // unchecked
                    };

                    // Colors pair by index with states: checked uses "#" plus savedCode, and
                    // unchecked uses black.
                    int[] colors = new int[]{
                            ShapeMath.parseColorConcat("#", savedCode),
                            Color.BLACK
                    };

                    ColorStateList colorStateList = new ColorStateList(states, colors);
                    fahrenheit.setSupportButtonTintList(colorStateList);
                    celsius.setSupportButtonTintList(colorStateList);
                    // The card is added and the panel shown only after all children are built and
                    // tinted.
                    ThemeState.leftPanel.addView(rootLayout);
                    ThemeState.leftPanel.setVisibility(View.VISIBLE);
                } else {
                    String msg = WeatherFragment.strings.getString(R.string.connectToInternet);
                    LauncherUtils.showSnackbar(WeatherFragment.context, containerLayout, msg, WeatherFragment.savedCode);
                }
                break;
        }
    }
}
