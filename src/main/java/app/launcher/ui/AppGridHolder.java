/*
 * Handles taps on a grid tile created by AppGridAdapter. A plain click hides the keyboard, clears
 * and hides the shared ThemeState.centerPanel, and launches the app named by the tile's tags. A
 * long click fills that same panel with an options panel for the app and shows it. Both paths read
 * the name, package and activity from the tags set during bind, never from the adapter's list.
 */
package app.launcher.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.UiUtils;
import app.ui.tile.BaseTileView;
import app.util.IconConfig;
import app.util.LauncherUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;


import app.geometry.AppInfo;

public final class AppGridHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public final BaseTileView appIcon;
    public final AppGridAdapter adapter;

    public AppGridHolder(AppGridAdapter adapter, BaseTileView view) {
        super(view);
        this.adapter = adapter;
        this.appIcon = view;
        // Listeners are registered once for each created view. Recycled tiles keep them, and a
        // rebind only changes the tags they read.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String name = (String) view.getTag(R.string.TAG_APP_NAME);
        String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
        LauncherUtils.hideKeyboard(adapter.activity);
        ViewGroup popupContainer = ThemeState.centerPanel;
        if (popupContainer != null) {
            popupContainer.removeAllViews();
            ThemeState.centerPanel.setVisibility(View.GONE);
        }
        // Rebuilds a minimal AppInfo from the tags and marks it as a regular app rather than a
        // shortcut.
        AppInfo appInfo = new AppInfo();
        appInfo.appName = name;
        appInfo.packageName = packageName;
        appInfo.activityName = activityName;
        appInfo.isShortcut = false;
        LauncherUtils.launchApp(adapter.context, adapter.activity, appInfo, null);
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        String name = (String) view.getTag(R.string.TAG_APP_NAME);
        String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
        LauncherUtils.hideKeyboard(adapter.activity);
        ThemeState.centerPanel.removeAllViews();
        ViewGroup popupContainer = ThemeState.centerPanel;
        IconConfig settings = adapter.settings;
        // The tile is passed on as a RelativeLayout, so the tile view must be one for this cast to
        // work. The accent colour comes from settings.themeColor.
        popupContainer.addView(UiUtils.createAppOptionsPanel(adapter.context, adapter.activity, adapter.columnWidth,
                name, packageName, activityName, settings.themeColor, settings.typeface, (RelativeLayout) view,
                settings.width, settings.textSize, settings.textColor, adapter.options));
        ThemeState.centerPanel.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
