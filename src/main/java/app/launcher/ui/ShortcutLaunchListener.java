package app.launcher.ui;

import android.content.Context;
import android.view.View;

import app.core.registry.HiddenAppsFragment;
import app.geometry.AppInfo;
import app.launcher.bindapp.AppListAdapter;
import app.launcher.db.LauncherDatabase;
import app.util.LauncherUtils;
import app.util.ThemeState;

import java.util.Iterator;

/**
 * Action of an app's option row. Built with only a package, it unhides that package: its rows
 * leave TAB_HIDDEN_APPS and the hidden-app list. Mode 0 (drawer app options), mode 1 (folder app
 * panel) and mode 3 (hidden app card) close their panel and open the system details screen of the
 * package.
 */
public final class ShortcutLaunchListener implements View.OnClickListener {
    public final Context context;
    public final String packageName;
    public final int mode;

    public ShortcutLaunchListener(Context context, String packageName) {
        this(context, packageName, 2);
    }

    public ShortcutLaunchListener(Context context, String packageName, int mode) {
        this.context = context;
        this.packageName = packageName;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 2: {
                LauncherDatabase.getInstance().database.delete("TAB_HIDDEN_APPS", "COL_HIDDEN_APPS_PACKG = ?", new String[]{this.packageName});
                AppListAdapter hiddenList = HiddenAppsFragment.listener;
                if (hiddenList != null && hiddenList.items != null) {
                    Iterator iterator = hiddenList.items.iterator();
                    while (iterator.hasNext()) {
                        AppInfo app = (AppInfo) iterator.next();
                        if (this.packageName.equals(app.packageName)) {
                            // The same AppInfo sits in the picker list, so the picker shows it
                            // unchecked too.
                            app.checked = false;
                            iterator.remove();
                        }
                    }
                    hiddenList.notifyDataSetChanged();
                }
                if (HiddenAppsFragment.overlayView != null) {
                    HiddenAppsFragment.overlayView.removeAllViews();
                    HiddenAppsFragment.overlayView.setVisibility(View.GONE);
                }
                break;
            }
            case 1:
                // From a folder app's panel, which sits in the right panel.
                if (ThemeState.rightPanel != null) {
                    ThemeState.rightPanel.removeAllViews();
                    ThemeState.rightPanel.setVisibility(View.GONE);
                }
                LauncherUtils.openAppDetailsSettings(this.context, this.packageName);
                break;
            case 0:
                // From a drawer app's options panel, which sits in the center panel.
                if (ThemeState.centerPanel != null) {
                    ThemeState.centerPanel.removeAllViews();
                    ThemeState.centerPanel.setVisibility(View.GONE);
                }
                LauncherUtils.openAppDetailsSettings(this.context, this.packageName);
                break;
            default:
                // From a hidden app's card, which sits in the hidden-apps overlay.
                if (HiddenAppsFragment.overlayView != null) {
                    HiddenAppsFragment.overlayView.setVisibility(View.GONE);
                }
                LauncherUtils.openAppDetailsSettings(this.context, this.packageName);
        }
    }
}
