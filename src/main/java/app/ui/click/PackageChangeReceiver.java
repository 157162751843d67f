package app.ui.click;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lw.hitechthemer.launcher.R;

import app.util.ThemePrefs;
import app.voice.AppListFragment;

/**
 * Notes installs and removals of apps in the preferences. The app-list page reads the two flags
 * in onResume and reloads its list then, so a change made while the launcher is away shows on
 * return.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public final AppListFragment fragment;
    public final int mode;

    public PackageChangeReceiver(AppListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        ThemePrefs prefs = fragment.prefs;
        if (prefs == null) {
            return;
        }
        // A replaced package arrives as a removal plus an addition; only its addition counts.
        if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
            prefs.putBoolean(R.string.pref_key__is_package_added, true);
        } else if ("android.intent.action.PACKAGE_FULLY_REMOVED".equals(action)) {
            prefs.putBoolean(R.string.pref_key__is_package_removed, true);
        }
    }
}
