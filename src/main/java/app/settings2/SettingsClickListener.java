/*
 * One listener type serves two views of GlobalSettingFragment, chosen by action. Action 0 pops the
 * launcher back stack; any other value empties and hides the shared overlay.
 */
package app.settings2;

import android.view.View;

import app.util.LauncherUtils;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final GlobalSettingFragment settingsFragment;

    public SettingsClickListener(GlobalSettingFragment globalSettingsFragment, int i) {
        this.action = i;
        this.settingsFragment = globalSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LauncherUtils.popBackStackIfSingle(this.settingsFragment.launcher);
                return;
            default:
                // The static field is read at click time, so it acts on the overlay built last.
                GlobalSettingFragment.popupContainer.removeAllViews();
                // 8 is View.GONE.
                GlobalSettingFragment.popupContainer.setVisibility(8);
                return;
        }
    }
}
