package app.home.layout;

import android.view.View;

import app.geometry.AppInfo;
import app.util.LauncherUtils;

/**
 * Mode 0 moves the owner's pager to page 2 when a pager exists. Mode 2 opens the Google search app.
 * Every other mode shows banner ads instead.
 */
public final class HomeNavListener implements View.OnClickListener {
    public final ThemePage owner;
    public final int mode;

    public HomeNavListener(ThemePage owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (owner.config.viewPager != null) {
                    owner.config.viewPager.setCurrentItem(2);
                }
                return;
            case 2:
                AppInfo app = new AppInfo();
                app.packageName = "com.google.android.googlequicksearchbox";
                app.isShortcut = false;
                LauncherUtils.launchApp(owner.context, owner.activity, app, null);
                return;
            case 1:
            default:
                LauncherUtils.showBannerAds(owner.context);
        }
    }
}
