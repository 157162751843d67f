/*
 * Handles clicks on ApplyKeyboardFragment's buttons and picks the action by index. Index 0, used
 * by the message dialog's OK button, empties and hides the fragment's overlay, sets both system
 * bars back to white and then makes the same call as handleHomePress. Any other index, such as the
 * 1 used by the header back button, makes the same call as handleBackPress.
 */
package ui.keyboard;

import android.view.View;

import app.util.LauncherUtils;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final ApplyKeyboardFragment owner;

    public ActionClickListener(ApplyKeyboardFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                // overlayLayout stays null until the owner's onCreateView has run, so the overlay
                // steps are skipped before then.
                if (owner.overlayLayout != null) {
                    owner.overlayLayout.removeAllViews();
                    owner.overlayLayout.setVisibility(View.GONE);
                    LauncherUtils.setSystemBarColors(owner.activity, "FFFFFF", "FFFFFF");
                }
                LauncherUtils.popFragmentAndRefresh(owner.launcher);
                return;
            default:
                LauncherUtils.popBackStackIfSingle(owner.launcher);
                return;
        }
    }
}
