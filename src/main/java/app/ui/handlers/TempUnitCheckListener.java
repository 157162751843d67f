/*
 * Runs on every check-state change of its button, both checking and unchecking, and reads
 * ownButton's state rather than the isChecked argument. The chosen unit passes through the static
 * UiUtils.savedValue into the temp-unit preference. After that, face widgets are updated and
 * WeatherFragment refreshes from the preferences. ActionClickListener creates one instance per
 * button with the buttons swapped, so each sees the other as otherButton.
 */
package app.ui.handlers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.res.ResourceProvider;
import app.ui.UiUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;
import app.util.ThemePrefs;

/**
 * Listener for one of the two temperature-unit radio buttons; mode 0
 * is the Celsius button, any other mode the Fahrenheit one. With a
 * network connection it unchecks the other button, stores the chosen
 * unit and refreshes the weather.
 */
public final class TempUnitCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final Context context;
    public final AppCompatRadioButton ownButton;
    public final AppCompatRadioButton otherButton;
    public final ResourceProvider strings;
    public final ThemePrefs prefs;

    public TempUnitCheckListener(Context context,
                          AppCompatRadioButton ownButton, AppCompatRadioButton otherButton,
                          ResourceProvider strings, ThemePrefs prefs, int mode) {
        this.mode = mode;
        this.context = context;
        this.ownButton = ownButton;
        this.otherButton = otherButton;
        this.strings = strings;
        this.prefs = prefs;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final ResourceProvider strings = this.strings;
        final ThemePrefs prefs = this.prefs;
        final CompoundButton ownButton = this.ownButton;
        final CompoundButton otherButton = this.otherButton;
        final Context context = this.context;
        switch (mode) {
            case 0:
                if (LauncherUtils.isNetworkConnected(context)) {
                    // Checked: uncheck the partner and store C. Unchecked means the other button
                    // was picked, so F is stored even from the Celsius listener.
                    if (ownButton.isChecked()) {
                        // If the partner was checked, this fires the partner's listener first; its
                        // else branch stores this same unit and refreshes too.
                        otherButton.setChecked(false);
                        UiUtils.savedValue = "C";
                    } else {
                        UiUtils.savedValue = "F";
                    }
                    // The label set here is this button's unit in both branches above.
                    WeatherFragment.unitValueView.setText(strings.getString(R.string.celsius));
                    prefs.putString(R.string.pref_key__temp_unit, UiUtils.savedValue);
                    ((Launcher)context).getClass();
                    Launcher.widgetState.updateFaceWidgets();
                    // prefs is passed after the write, so the new unit is already stored when the
                    // refresh reads it.
                    WeatherFragment.refreshWeather(prefs);
                    Log.d("hiiC", prefs.getTempUnit() + "---" + UiUtils.savedValue);
                } else {
                    // Offline: the preference and savedValue stay unchanged, though the button's
                    // visible check state has already changed.
                    Toast.makeText(context,
                            strings.getString(R.string.connectToInternet),
                            Toast.LENGTH_SHORT).show();
                }
                // Mode 0 hides the panel whether or not the save ran; the Fahrenheit branch leaves
                // it as it is.
                ThemeState.leftPanel.setVisibility(View.GONE);
                break;

            default:
                if (LauncherUtils.isNetworkConnected(context)) {
                    if (ownButton.isChecked()) {
                        otherButton.setChecked(false);
                        UiUtils.savedValue = "F";
                    } else {
                        UiUtils.savedValue = "C";
                    }
                    WeatherFragment.unitValueView.setText(strings.getString(R.string.fahrenheit));
                    prefs.putString(R.string.pref_key__temp_unit, UiUtils.savedValue);
                    ((Launcher)context).getClass();
                    Launcher.widgetState.updateFaceWidgets();
                    WeatherFragment.refreshWeather(prefs);
                    Log.d("hiiF", prefs.getTempUnit() + "---" + UiUtils.savedValue);
                } else {
                    Toast.makeText(context,
                            strings.getString(R.string.connectToInternet),
                            Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
