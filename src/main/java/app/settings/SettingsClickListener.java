/*
 * Handles two kinds of taps on the settings screen, chosen by the action code fixed at
 * construction. Code 0 opens the system home-app settings and closes the screen. Any other code
 * empties and hides SettingsFragment.overlay.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import app.util.ThemeState;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment activity;

    public SettingsClickListener(SettingsFragment activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                try {
                    Intent intent = new Intent("android.settings.HOME_SETTINGS");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity launch
                    // the screen from any Context.
                    intent.setFlags(268435456);
                    // resolveActivity returns null when no app handles the intent, and then the
                    // start is skipped. The right panel is still hidden and the activity finished
                    // in that case.
                    if (this.activity.context.getPackageManager().resolveActivity(intent, 0) != null) {
                        this.activity.context.startActivity(intent);
                    }
                    if (ThemeState.rightPanel != null) {
                        ThemeState.rightPanel.setVisibility(View.GONE);
                    }
                    this.activity.activity.finish();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                boolean active = ThemeState.active;
                SettingsFragment.overlay.removeAllViews();
                SettingsFragment.overlay.setVisibility(View.GONE);
                return;
        }
    }
}
