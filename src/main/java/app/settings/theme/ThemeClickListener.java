/*
 * Handles clicks on the theme color screen, with the action fixed at construction: 0 recreates the
 * launcher and pops the back stack, 1 opens a color dialog, and any other value clears and hides
 * the popup overlay, whitens the system bars and pops the fragment.
 */
package app.settings.theme;

import android.view.View;
import android.widget.RelativeLayout;

import app.dialog.DialogBuilder;

import app.util.LauncherUtils;

import app.util.ThemeState;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeColorFragment owner;
    public final int action;
    public ThemeClickListener(ThemeColorFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // ThemeColorFragment.onCreateView gives action 0 to its back button and action 1 to its
        // "more" text.
        switch (action) {
            case 0:
                // The refresh runs before the pop, the same order as
                // ThemeColorFragment.handleBackPress.
                this.owner.launcher.recreateDelayed();
                {
                    LauncherUtils.popBackStackIfSingle(this.owner.launcher); 
                }
                break;
            case 1:
                     // The dialog's listener receives this object, which carries owner, so the
                     // chosen color is handled through it.
                     new DialogBuilder(this.owner.context, new ColorChosenListener(this)).dialog.show();
                break;
            default:
                {
                    RelativeLayout relativeLayout = this.owner.popupOverlay;

                    // popupOverlay stays null until the owner's onCreateView has run.
                    if (relativeLayout != null) {
                        relativeLayout.removeAllViews();
                        this.owner.popupOverlay.setVisibility(View.GONE);
                        LauncherUtils.setSystemBarColors(ThemeColorFragment.activity, "FFFFFF", "FFFFFF");


                    }

                    boolean showingPreview = ThemeState.showingPreview;
                    LauncherUtils.popFragmentAndRefresh(this.owner.launcher);
                }
                break;
        }
    }
}
