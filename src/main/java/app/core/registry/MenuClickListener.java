/*
 * Handles back-style clicks on the hidden-apps screen. In mode 0 each click undoes one layer:
 * first the overlay, then the hidden-apps list, and last the screen itself. Every other mode only
 * hides the static overlay.
 */
package app.core.registry;

import android.view.View;

import com.lw.hitechthemer.launcher.Launcher;

import app.util.LauncherUtils;
import app.util.SessionHub;
import app.util.StartupTask;

public final class MenuClickListener implements View.OnClickListener {

    public final int mode;
    public final HiddenAppsFragment owner;

    public MenuClickListener(HiddenAppsFragment ref, int type) {
        mode = type;
        owner = ref;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                // Close the overlay if shown, else hide the app list, else start the task and go back
                if (HiddenAppsFragment.overlayView != null && HiddenAppsFragment.overlayView.getVisibility() == View.VISIBLE) {
                    HiddenAppsFragment.overlayView.setVisibility(View.GONE);
                } else {
                    if (owner.hiddenAppsList.getVisibility() == View.VISIBLE) {
                        // Hidden choices are saved before the list is hidden, so leaving the list
                        // keeps them. The add button comes back, which undoes AppLockClickListener
                        // mode 0.
                        owner.saveHiddenApps();
                        owner.hiddenAppsList.setVisibility(View.GONE);
                        owner.addButton.setVisibility(View.VISIBLE);
                    } else {
                        SessionHub sessionHub = Launcher.widgetState;
                        // StartupTask runs with argument 1 on a new thread using the shared
                        // Launcher.widgetState, and the back stack is popped without waiting for
                        // it.
                        new Thread(new StartupTask(sessionHub, 1)).start();
                        LauncherUtils.popBackStackIfSingle(owner.launcher);
                    }
                }
                break;

            default:
                HiddenAppsFragment.overlayView.setVisibility(View.GONE);
                break;
        }
    }
}
