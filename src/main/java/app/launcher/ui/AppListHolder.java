/*
 * Handles taps on tiles made by AppListAdapter. A click hides the keyboard, clears and hides
 * ThemeState.centerPanel, and launches the app named by the tile's tags. A long click also hides
 * the custom on-screen keyboard if it is showing, then fills the shared panel with the app's
 * options panel and shows it. All app data comes from the view tags set in bind.
 */
package app.launcher.ui;

import android.app.Activity;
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
import com.lw.hitechthemer.launcher.customkeyboard.CustomKeyboard;


import app.geometry.AppInfo;

public final class AppListHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final BaseTileView appIcon;
    public final AppListAdapter adapter;

    public AppListHolder(AppListAdapter adapter, BaseTileView view) {
        super(view);
        this.adapter = adapter;
        this.appIcon = view;
        // Listeners are set once for each created view; a rebind only changes the tags they read.
        view.setOnLongClickListener(this);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
        String appName = (String) view.getTag(R.string.TAG_APP_NAME);
        LauncherUtils.hideKeyboard(this.adapter.activity);
        ViewGroup popupContainer = ThemeState.centerPanel;
        if (popupContainer != null) {
            popupContainer.removeAllViews();
            ThemeState.centerPanel.setVisibility(View.GONE);
        }
        // Rebuilt from the tags as a regular app rather than a shortcut.
        AppInfo appInfo = new AppInfo();
        appInfo.appName = appName;
        appInfo.packageName = packageName;
        appInfo.activityName = activityName;
        appInfo.isShortcut = false;
        LauncherUtils.launchApp(this.adapter.context, this.adapter.activity, appInfo, null);
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        String appName = (String) view.getTag(R.string.TAG_APP_NAME);
        String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
        LauncherUtils.hideKeyboard(this.adapter.activity);
        Activity activity = this.adapter.activity;
        if (activity != null) {
            // A new CustomKeyboard is built on each long press only to check for a visible
            // keyboard and hide it. This step is skipped when the adapter has no activity.
            CustomKeyboard keyboard = new CustomKeyboard(activity, this.adapter.context, R.xml.qwerty_layout);
            if (keyboard.isCustomKeyboardVisible()) {
                keyboard.hideCustomKeyboard();
            }
        }
        ThemeState.centerPanel.removeAllViews();
        ViewGroup popupContainer = ThemeState.centerPanel;
        IconConfig settings = this.adapter.settings;
        // Unlike the grid holder, this passes the adapter's itemWidth and label. The tile is cast
        // to RelativeLayout, so the tile view must be one.
        popupContainer.addView(UiUtils.createAppOptionsPanel(this.adapter.context, this.adapter.activity, this.adapter.itemWidth,
                appName, packageName, activityName, this.adapter.label, this.adapter.typeface, (RelativeLayout) view,
                settings.width, settings.textSize, settings.textColor, this.adapter.options));
        ThemeState.centerPanel.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
