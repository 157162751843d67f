package app.player;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import java.util.List;

import app.folder.BaseIconView;
import app.launcher.ui.AppListController;
import app.util.SessionHub;
import app.util.StartupTask;
import app.util.ThemeState;

/**
 * Main-thread end of StartupTask, run once ThemeState.recentApps holds the freshly read installed
 * apps. The app drawer shows the new list. Mode 2 (the start-up load) also gives the home icons that
 * were made before the icon cache was filled their icons from it.
 */
public final class StartupStep implements Runnable {
    public final StartupTask task;
    public final int mode;

    public StartupStep(StartupTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void run() {
        SessionHub hub = this.task.hub;
        if (hub == null) {
            return;
        }
        if (this.mode == 2 && hub.loadedItems != null) {
            for (Object item : hub.loadedItems) {
                if (!(item instanceof BaseIconView) || ((BaseIconView) item).hasAllIcons()) {
                    continue;
                }
                BaseIconView icon = (BaseIconView) item;
                RelativeLayout layout = icon;
                if ("FOLDER".equals(String.valueOf(layout.getTag(R.string.TAG_ICON_TYPE)))) {
                    icon.setFolderItems((List) layout.getTag(R.string.TAG_FOLDER_LIST));
                } else if (ThemeState.iconCache != null) {
                    String key = layout.getTag(R.string.TAG_APP_ACTIVITY_NAME) + "##" + layout.getTag(R.string.TAG_APP_PACKAGE_NAME);
                    Drawable drawable = (Drawable) ThemeState.iconCache.get(key);
                    if (drawable != null) {
                        icon.setIcon(drawable);
                    }
                }
            }
        }
        AppListController drawer = hub.appListController;
        if (drawer != null && ThemeState.recentApps != null) {
            drawer.updateApps(ThemeState.recentApps);
        }
    }
}
