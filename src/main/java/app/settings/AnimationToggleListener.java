/*
 * Reacts to the animation switch by updating a status label, saving the setting and notifying each
 * registered state listener. The stored preference and the value sent to listeners are the inverse
 * of the switch, so both hold whether animation is disabled.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;

import app.paint.PaintUtils;
import app.touch.StateListener;
import app.util.ThemePrefs;

public final class AnimationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final Launcher launcher;
    public final ThemePrefs preferences;
    public final TextView statusView;

    public AnimationToggleListener(TextView statusView, Context context, ThemePrefs preferences, Launcher launcher) {
        this.statusView = statusView;
        this.context = context;
        this.preferences = preferences;
        this.launcher = launcher;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Example: checking the switch shows the enabled text, stores false under
        // pref_key__animation_status and calls onStateChanged(false) on each listener.
        boolean isDisabled = !isChecked;
        if (isChecked) {
            PaintUtils.setTextResource(this.context, R.string.enabled, this.statusView);
        }
        else {
            PaintUtils.setTextResource(this.context, R.string.disabled, this.statusView);
        }
       preferences.putBoolean(R.string.pref_key__animation_status, isDisabled, new SharedPreferences[0]);
        // Reads the static Launcher.widgetState, not the launcher field. A null list is skipped.
        ArrayList<StateListener> iconStateListeners = Launcher.widgetState.stateListeners;
        if (iconStateListeners != null) {
            // Listeners are called in list order, each with the same flag.
            for (StateListener listener : iconStateListeners) {
                listener.onStateChanged(isDisabled);
            }
        }
    }
}
