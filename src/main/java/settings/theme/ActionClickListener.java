/*
 * Handles clicks for ApplyThemeFragment, with action choosing the work. 0 pops the launcher back
 * stack through LauncherUtils, and 1 closes the overlay and sets both system bar colours to
 * backgroundColor. Any other value closes the overlay and, only when ThemeState.saveFlag is set,
 * schedules a launcher recreate and pops the fragment. Fragment fields are read at click time, so
 * their current values are used.
 */
package settings.theme;

import android.view.View;

import app.util.LauncherUtils;
import app.util.ThemeState;

public final class ActionClickListener implements View.OnClickListener {

    public final ApplyThemeFragment target;
    public final int action;

    public ActionClickListener(ApplyThemeFragment applyThemeFragment, int type) {
        action = type;
        target = applyThemeFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ApplyThemeFragment target = this.target;
                LauncherUtils.popBackStackIfSingle(target.launcher);
                break;
            case 1:
                target = this.target;
                // overlayLayout may be null; emptying it and setting GONE hides the overlay and
                // frees the space it took in the layout.
                if (target.overlayLayout != null) {
                    target.overlayLayout.removeAllViews();
                    target.overlayLayout.setVisibility(View.GONE);
                }
                target = this.target;
                LauncherUtils.setSystemBarColors(target.activity, target.backgroundColor,
                        target.backgroundColor);
                break;
            default:
                target = this.target;
                if (target.overlayLayout != null) {
                    target.overlayLayout.removeAllViews();
                    target.overlayLayout.setVisibility(View.GONE);
                }
                if (ThemeState.saveFlag) {
                    target = this.target;
                    target.launcher.recreateDelayed();
                    LauncherUtils.popFragmentAndRefresh(target.launcher);
                }
                break;
        }
    }
}
