/*
 * Click handler where mode 0 shows banner ads and any other mode moves the owner's pager to its
 * app-list page. That move is skipped when no pager is set.
 */
package app.home.layout;

import android.view.View;

import app.util.LauncherUtils;

public final class SettingsClickListener implements View.OnClickListener {

    public final HomePage owner;
    public final int mode;

    public SettingsClickListener(HomePage owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                LauncherUtils.showBannerAds(owner.context);
                return;
            default:
                if (owner.config.viewPager != null) {
                    owner.config.viewPager.setCurrentItem(owner.appListPage);
                }
        }
    }
}
