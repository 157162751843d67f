/*
 * Routes clicks from ApplyWallpaperFragment's buttons by an action code: 0 for apply, 1 for the
 * message box OK button, and any other value for the back arrow.
 */
package app.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import com.lw.hitechthemer.launcher.R;

import app.util.LauncherUtils;

import app.task.LoadTask;

public final class WallpaperButtonListener implements View.OnClickListener {
    public final int action;
    public final ApplyWallpaperFragment fragment;

    public WallpaperButtonListener(ApplyWallpaperFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        ApplyWallpaperFragment fragment = this.fragment;
        switch (this.action) {
            // Reapplying the saved wallpaper only shows the 'already applied' message in the
            // overlay; otherwise LoadTask runs with this fragment.
            case 0:
                int i = fragment.appliedNumber;
                int i2 = fragment.wallpaperNumber;
                if (i == i2) {
                    fragment.overlay.removeAllViews();
                    fragment.overlay.setVisibility(0);
                    fragment.overlay.addView(ApplyWallpaperFragment.createMessageBox(fragment, fragment.strings.getString(R.string.already_applied_wall)));
                } else {
                    new LoadTask(fragment).execute(new Void[0]);
                }
                return;
            case 1:
                // The flag is cleared before the overlay is hidden, so handleBackPress goes back to
                // handling the overlay itself.
                fragment.overlayShown = false;
                ViewGroup viewGroup = fragment.overlay;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    fragment.overlay.setVisibility(8);
                }
                // After the box is closed, the page is left and the launcher refreshed.
                LauncherUtils.popFragmentAndRefresh(fragment.launcher);
                return;
            // Back arrow path, reached with action 2.
            default:
                LauncherUtils.popBackStackIfSingle(fragment.launcher);
                return;
        }
    }
}
