/*
 * Click handler that moves the pager held by LauncherPanel's static narrowSkin, not a pager
 * reached through the owner; the owner only supplies appListPage. Mode 0 jumps to that page and
 * any other mode returns to page 0, each only when a pager exists.
 */
package app.home.layout;

import android.view.View;

public final class PagerResetListener implements View.OnClickListener {

    public final LauncherPanel owner;
    public final int mode;

    public PagerResetListener(LauncherPanel owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (LauncherPanel.narrowSkin.viewPager != null) {
                    LauncherPanel.narrowSkin.viewPager.setCurrentItem(owner.appListPage);
                }
                return;
            default:
                if (LauncherPanel.narrowSkin.viewPager != null) {
                    LauncherPanel.narrowSkin.viewPager.setCurrentItem(0);
                }
        }
    }
}
