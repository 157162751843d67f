/*
 * Click handler bound to a theme page. Mode 0 moves the owner's pager to its app-list page when a
 * pager exists, and every other mode shows banner ads through LauncherUtils.
 */
package app.home.layout;

import android.view.View;

import app.util.LauncherUtils;

public final class ForwardStepListener implements View.OnClickListener {

    public final ThemePage owner;
    public final int mode;

    public ForwardStepListener(ThemePage owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (owner.config.viewPager != null) {
                    owner.config.viewPager.setCurrentItem(owner.appListPage);
                }
                return;
            default:
                LauncherUtils.showBannerAds(owner.context);
        }
    }
}
