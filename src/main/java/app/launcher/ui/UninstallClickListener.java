package app.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

/**
 * "Uninstall" in a drawer app's options panel: closes the panel (it sits in
 * ThemeState.centerPanel) and uninstalls the app, through PaintFragment when the app is locked.
 */
public final class UninstallClickListener implements View.OnClickListener {
    public final Context context;
    public final Activity activity;
    public final String packageName;
    public final String activityName;
    public final ThemePrefs prefs;

    public UninstallClickListener(Context context, Activity activity, String packageName, String activityName,
            ThemePrefs prefs) {
        this.context = context;
        this.activity = activity;
        this.packageName = packageName;
        this.activityName = activityName;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        if (ThemeState.centerPanel != null) {
            ThemeState.centerPanel.removeAllViews();
            ThemeState.centerPanel.setVisibility(View.GONE);
        }
        LauncherUtils.uninstallApp(this.context, this.activity, this.packageName, this.activityName, this.prefs);
    }
}
