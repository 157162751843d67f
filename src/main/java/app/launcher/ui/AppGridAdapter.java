/*
 * Feeds a list of AppInfo entries into a RecyclerView as grid-style tiles built by
 * LauncherUtils.createWidget. onCreateViewHolder makes each tile and wraps it in an AppGridHolder,
 * which listens for taps. onBindViewHolder fills in the icon and label, and stores the name,
 * package and activity as view tags. The holder reads only those tags when tapped, so a tile
 * launches the right app only after it has been bound. Icons come from the shared
 * ThemeState.iconCache when it holds them, and are otherwise loaded on each bind.
 */
package app.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.geometry.AppInfo;
import app.ui.tile.BaseTileView;
import app.util.IconConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;


import java.util.AbstractList;
import java.util.List;

public final class AppGridAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Activity activity;
    public final int columnWidth;
    public List apps;

    public final IconConfig settings;
    public final ThemePrefs options;

    public AppGridAdapter(Context context, Activity activity, AbstractList list, int columnWidth,ThemePrefs option, IconConfig settings) {
        this.context = context;
        this.activity = activity;
        this.apps = list;
        this.columnWidth = columnWidth;
        this.options = option;
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseItemHolder, int i) {
        AppGridHolder appGridHolder = (AppGridHolder) baseItemHolder;
        // Uses the holder's live position instead of i. It returns early when that position is -1
        // (no position) or past the end of the list, so a stale bind leaves the tile unchanged.
        int adapterPosition = appGridHolder.getAdapterPosition();
        if (apps == null || adapterPosition < 0 || adapterPosition >= apps.size()) {
            return;
        }
        BaseTileView appIcon = appGridHolder.appIcon;

        // The cache key joins activity and package with "##", so activity Main in package pkg.a
        // gives "Main##pkg.a". A missing cache or a missing entry falls back to loading the icon
        // directly.
        if (ThemeState.iconCache != null && ThemeState.iconCache.get(((AppInfo) apps.get(adapterPosition)).activityName + "##" + ((AppInfo) apps.get(adapterPosition)).packageName) != null) {
            appIcon.setIcon((Drawable) ThemeState.iconCache.get(((AppInfo) apps.get(adapterPosition)).activityName + "##" + ((AppInfo) apps.get(adapterPosition)).packageName));
        } else {
            Drawable appIconDrawable = LauncherUtils.loadAppIcon(context, ((AppInfo) apps.get(adapterPosition)).activityName, ((AppInfo) apps.get(adapterPosition)).packageName, null, null);
            appIcon.setIcon(appIconDrawable);
        }
        appIcon.setText(((AppInfo) apps.get(adapterPosition)).appName);
        appGridHolder.itemView.setTag(R.string.TAG_APP_NAME, ((AppInfo) apps.get(adapterPosition)).appName);
        appGridHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) apps.get(adapterPosition)).packageName);
        appGridHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) apps.get(adapterPosition)).activityName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // This is two percent of the column width, truncated. For columnWidth 500 it is 10, so the
        // tile gets a left margin of 15 and a right margin of 10.
        int paddingFromLeft = (columnWidth * 2) / 100;
        BaseTileView baseTileView = LauncherUtils.createWidget(context, settings,"GRID_TYPE", columnWidth, settings.shape);

        baseTileView.setBackgroundColor(0);
        ViewGroup.MarginLayoutParams margin = new RelativeLayout.LayoutParams(settings.width, settings.height);
        baseTileView.setLayoutParams(margin);
        margin.setMargins(paddingFromLeft * 3 / 2, 0,paddingFromLeft,0);
        return new AppGridHolder(this, baseTileView);
    }
}
