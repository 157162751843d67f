/*
 * Handles the two navigation clicks of the icon settings screen, chosen by the action code given
 * at construction. Action 0 (the back icon) hides the launcher overlay and pops the back stack
 * through the owning fragment. Any other code empties and hides the fragment's static overlay.
 */
package app.iconpack.settings;

import android.view.View;

import app.util.LauncherUtils;

import app.util.ThemeState;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final IconSettingsFragment owner;

    public NavClickListener(IconSettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                IconSettingsFragment iconSettingsFragment = this.owner;
                iconSettingsFragment.launcher.hideOverlay();
                LauncherUtils.popBackStackIfSingle(iconSettingsFragment.launcher);
                return;

            default:
                // The value is read but not used
                boolean showingPreview = ThemeState.showingPreview;
                // The static overlay belongs to the most recently created fragment view, not
                // necessarily to owner, and must be non-null here.
                IconSettingsFragment.overlay.removeAllViews();
                // 8 is View.GONE.
                IconSettingsFragment.overlay.setVisibility(8);
                return;
        }
    }
}
