package app.shortcut.edit;

import android.app.Activity;
import android.view.View;

import com.lw.hitechthemer.launcher.Launcher;

import app.settings.SettingsFragment;
import app.util.LauncherUtils;
import app.util.ThemeState;

/**
 * Buttons of the confirm dialogs. Action 0 is the "no" of a dialog in ThemeState.rightPanel: it
 * closes that panel. Action 1 (yes on the settings reset dialog) closes the settings screens and
 * resets the launcher to its first-start state; action 2 (yes on the restart dialog) recreates the
 * launcher.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public ConfirmClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (ThemeState.rightPanel != null) {
                    ThemeState.rightPanel.removeAllViews();
                    ThemeState.rightPanel.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(this.activity, "00000000", "02000000");
                return;
            case 1: {
                Launcher launcher = (Launcher) this.activity;
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();
                    SettingsFragment.overlay.setVisibility(View.GONE);
                }
                LauncherUtils.popFragmentAndRefresh(launcher);
                launcher.initializeDefaults();
                return;
            }
            default: {
                Launcher launcher = (Launcher) this.activity;
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();
                    SettingsFragment.overlay.setVisibility(View.GONE);
                }
                launcher.recreateDelayed();
            }
        }
    }
}
