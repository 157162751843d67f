package app.shape2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The icon packs installed on the device: apps with an activity for one of the intents that
 * launchers use to find icon packs. Keys are "package##activity" (the activity gives the pack's own
 * icon), values the app label; a pack found through several intents is listed once.
 */
public final class IconPackList {
    public static final String[] PACK_ACTIONS = {
            "org.adw.launcher.THEMES",
            "com.gau.go.launcherex.theme",
            "com.novalauncher.THEME",
            "com.anddoes.launcher.THEME",
            "com.teslacoilsw.launcher.THEME",
            "com.fede.launcher.THEME_ICONPACK",
            "com.dlto.atom.launcher.THEME",
    };

    private IconPackList() {
    }

    public static Map<String, String> find(Context context) {
        PackageManager pm = context.getPackageManager();
        LinkedHashMap<String, String> packs = new LinkedHashMap<>();
        LinkedHashMap<String, Boolean> seen = new LinkedHashMap<>();
        for (String action : PACK_ACTIONS) {
            List<ResolveInfo> found = pm.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA);
            for (ResolveInfo info : found) {
                String packageName = info.activityInfo.packageName;
                if (seen.containsKey(packageName)) {
                    continue;
                }
                seen.put(packageName, Boolean.TRUE);
                packs.put(packageName + "##" + info.activityInfo.name, info.loadLabel(pm).toString());
            }
        }
        return packs;
    }
}
