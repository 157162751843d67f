/*
 * Feeds a list of AppInfo entries into a RecyclerView as tiles whose style follows layoutType:
 * either grid-sized tiles or full-width rows. Creation wraps each tile in an AppListHolder.
 * Binding sets the icon, label and unread badge, and stores the name, package and activity as view
 * tags that the holder later reads to launch the app or show its options. Icons come from
 * ThemeState.iconCache when present, and badge counts come from ThemeState.notificationCounts,
 * keyed by package name. SectionAdapter builds one of these for each section.
 */
package app.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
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


import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * AppListHolder passes this through to the long-press options panel.
     */
    public final String label;
    public final Typeface typeface;
    public final Context context;
    public final Activity activity;
    public List apps;

    /**
     * Tile width used for list rows; grid tiles use settings.width instead.
     */
    public final int itemWidth;

    public final String layoutType;

    public final IconConfig settings;
    public final ThemePrefs options;

    public AppListAdapter(Context context, Activity activity, List list, int itemWidth, String label, ThemePrefs option, Typeface typeface, String layoutType, IconConfig settings) {
        this.context = context;
        this.activity = activity;
        this.apps = list;
        this.itemWidth = itemWidth;
        this.label = label;
        this.options = option;
        this.typeface = typeface;
        this.layoutType = layoutType;
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseItemHolder, int i) {
        int intValue;
        AppListHolder appListHolder = (AppListHolder) baseItemHolder;
        int adapterPosition = appListHolder.getAdapterPosition();
        // The holder's live position is used instead of i. A position of -1, or one past the end
        // of the list, skips the bind.
        if (apps == null || adapterPosition < 0 || adapterPosition >= apps.size()) {
            return;
        }
        BaseTileView appIcon = appListHolder.appIcon;
        // Uses the same "activity##package" cache key as the grid adapter; on a miss the icon is
        // loaded directly.
        if (ThemeState.iconCache != null && ThemeState.iconCache.get(((AppInfo) apps.get(adapterPosition)).activityName + "##" + ((AppInfo) apps.get(adapterPosition)).packageName) != null) {
            appIcon.setIcon((Drawable) ThemeState.iconCache.get(((AppInfo) apps.get(adapterPosition)).activityName + "##" + ((AppInfo) apps.get(adapterPosition)).packageName));
        } else {
            Drawable appIconDrawable = LauncherUtils.loadAppIcon(context, ((AppInfo) apps.get(adapterPosition)).activityName, ((AppInfo) apps.get(adapterPosition)).packageName, null, null);
            appIcon.setIcon(appIconDrawable);
        }
        appIcon.setText(((AppInfo) apps.get(adapterPosition)).appName);
        if (ThemeState.notificationCounts != null && ThemeState.notificationCounts.get(((AppInfo) apps.get(adapterPosition)).packageName) != null) {
            // A missing map or a missing package entry counts as zero unread items.
            intValue = ((Integer) ThemeState.notificationCounts.get(((AppInfo) apps.get(adapterPosition)).packageName)).intValue();
        } else {
            intValue = 0;
        }
        // A zero count touches the badge only when one is showing. This clears a badge that a
        // recycled tile carried over from another app, while tiles with no badge skip the call.
        if (intValue == 0) {
            if (appIcon.getIconBadgeCount() > 0) {
                appIcon.setBadgeCount(intValue);
            }
        } else {
            appIcon.setBadgeCount(intValue);
        }
        appListHolder.itemView.setTag(R.string.TAG_APP_NAME, ((AppInfo) apps.get(adapterPosition)).appName);
        appListHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) apps.get(adapterPosition)).packageName);
        appListHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) apps.get(adapterPosition)).activityName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        BaseTileView baseTileView = LauncherUtils.createWidget(context, settings, layoutType, itemWidth, settings.shape);
        baseTileView.setBackgroundColor(0);
        ViewGroup.MarginLayoutParams param;
        // Grid tiles take the fixed icon size. Every other layout type gets a row of itemWidth
        // with half the cell spacing above and below. For example, cellSpacing 20 gives 10 above
        // and 10 below, so neighbouring rows sit 20 apart.
        if (layoutType.equals("GRID_TYPE")) {
            param = new RelativeLayout.LayoutParams(settings.width, settings.height);
        } else {
            param = new RelativeLayout.LayoutParams(itemWidth, settings.height);
            int marginHeight = settings.cellSpacing / 2;
            param.setMargins(0, marginHeight, 0, marginHeight);
        }
        baseTileView.setLayoutParams(param);
        return new AppListHolder(this, baseTileView);
    }
}
