package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.geometry.AppInfo;
import app.shortcut.edit.FolderAppIconHolder;
import app.ui.click.ClickDispatcher;
import app.ui.tile.BaseTileView;
import app.util.IconConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

/**
 * The apps of an open folder (UiUtils.createFolderPopup) as tiles in the theme's icon shape, and
 * after them one "add" tile that opens the app picker to change the folder's apps
 * (ClickDispatcher case 3). items is a copy of the folder's list with a null entry for the add tile
 * at its end; the holders drop that entry before they act on a position.
 */
public final class FolderAppsAdapter extends RecyclerView.Adapter {
    public static final int TYPE_APP = 0;
    public static final int TYPE_ADD = 1;

    public final Context context;
    public final Activity activity;
    public final List items;
    /** The screen width; the option panels of the folder's apps are sized from it. */
    public final int width;
    public final IconConfig iconConfig;
    /** Margin around each tile. */
    public final int padding;
    public final ThemePrefs prefs;

    public FolderAppsAdapter(Context context, Activity activity, List apps, int width, IconConfig iconConfig,
                             int padding, ThemePrefs prefs) {
        this.context = context;
        this.activity = activity;
        this.items = apps != null ? new ArrayList(apps) : new ArrayList();
        this.items.add(null);
        this.width = width;
        this.iconConfig = iconConfig;
        this.padding = padding;
        this.prefs = prefs;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() - 1 && items.get(position) == null ? TYPE_ADD : TYPE_APP;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FolderAppIconHolder) || position >= items.size() || items.get(position) == null) {
            return;
        }
        AppInfo app = (AppInfo) items.get(position);
        BaseTileView tile = ((FolderAppIconHolder) holder).itemView;
        Drawable icon;
        if (ThemeState.iconCache != null && ThemeState.iconCache.get(app.getKey()) != null) {
            icon = (Drawable) ThemeState.iconCache.get(app.getKey());
        } else {
            icon = LauncherUtils.loadAppIcon(context, app.activityName, app.packageName, null, null);
        }
        tile.setIcon(icon);
        tile.setText(app.appName);
        int badgeCount = 0;
        if (ThemeState.notificationCounts != null && ThemeState.notificationCounts.get(app.packageName) != null) {
            badgeCount = (Integer) ThemeState.notificationCounts.get(app.packageName);
        }
        if (badgeCount != 0 || tile.getIconBadgeCount() > 0) {
            tile.setBadgeCount(badgeCount);
        }
        tile.setTag(R.string.TAG_APP_NAME, app.appName);
        tile.setTag(R.string.TAG_APP_PACKAGE_NAME, app.packageName);
        tile.setTag(R.string.TAG_APP_ACTIVITY_NAME, app.activityName);
        tile.setTag(R.string.TAG_POSITION, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconConfig.width, iconConfig.height);
        params.setMargins(padding, padding, padding, padding);
        if (viewType == TYPE_ADD) {
            RelativeLayout addTile = new RelativeLayout(context);
            addTile.setLayoutParams(params);
            ImageView plus = new ImageView(context);
            RelativeLayout.LayoutParams plusParams = new RelativeLayout.LayoutParams(iconConfig.width / 2, iconConfig.width / 2);
            // Centred on the icon square, which is the top width × width of the tile.
            plusParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            plusParams.setMargins(0, iconConfig.width / 4, 0, 0);
            plus.setLayoutParams(plusParams);
            plus.setImageResource(R.drawable.add);
            addTile.addView(plus);
            addTile.setOnClickListener(new ClickDispatcher(this, 3));
            return new RecyclerView.ViewHolder(addTile) {
            };
        }
        BaseTileView tile = LauncherUtils.createWidget(context, iconConfig, "GRID_TYPE", iconConfig.width,
                ThemeState.launcherConfig.dialogAlpha);
        tile.setBackgroundColor(0);
        tile.setLayoutParams(params);
        return new FolderAppIconHolder(this, tile);
    }
}
