package app.geometry;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.launcher.db.LauncherDatabase;
import app.util.LauncherUtils;
import app.util.ThemePrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the default home-screen tiles when TAB_APP_INFO holds none: the launchable apps, sorted by
 * name, one "ICON" tile per slot, and saves them as the home layout. The theme pages read their
 * icons from this list by slot number, so it always holds HOME_SLOTS tiles: with fewer apps
 * installed the apps repeat, and with none the tiles stay empty.
 */
public final class ListBuilder {
    /** Tiles in the default layout; no theme page reads a slot beyond this. */
    public static final int HOME_SLOTS = 24;

    public final ArrayList build(Context context, ThemePrefs prefs) {
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = pm.queryIntentActivities(mainIntent, 0);
        ArrayList installed = new ArrayList();
        for (ResolveInfo info : activities) {
            // The launcher does not put itself on its own home screen.
            if (context.getPackageName().equals(info.activityInfo.packageName)) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.appName = info.activityInfo.loadLabel(pm).toString();
            app.packageName = info.activityInfo.packageName;
            app.activityName = info.activityInfo.name;
            installed.add(app);
        }
        Collections.sort(installed, LauncherUtils.SORT_BY_NAME);

        ArrayList tiles = new ArrayList();
        for (int slot = 0; slot < HOME_SLOTS; slot++) {
            if (installed.isEmpty()) {
                tiles.add(new AppInfo(slot, "", "", "", "ICON", null, null));
            } else {
                AppInfo app = (AppInfo) installed.get(slot % installed.size());
                tiles.add(new AppInfo(slot, app.appName, app.packageName, app.activityName, "ICON", null, null));
            }
        }
        LauncherDatabase.getInstance().saveAppLayout(tiles, prefs);
        return tiles;
    }
}
