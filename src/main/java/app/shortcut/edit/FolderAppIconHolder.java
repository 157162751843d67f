/*
 * Binds a tile in an expanded folder to two gestures: a click hides the shared right panel and
 * launches the app described by the tile's tags, while a long press fills that panel with an
 * options card for the tile. The card shows a snapshot of the tile, the app name from the preview
 * view's folder list, and two menu rows for removing the app from the folder and opening app info.
 * Both handlers read the adapter's items, context, activity and icon config, and both begin by
 * dropping the last entry of the adapter's items list.
 */
package app.shortcut.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.R;


import java.util.ArrayList;
import java.util.List;

import app.geometry.AppInfo;
import app.launcher.ui.ShortcutLaunchListener;
import app.adapter.FolderAppsAdapter;
import app.ui.UiUtils;
import app.touch.ColorBlockView;
import app.ui.tile.BaseTileView;
import app.util.IconConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

/**
 * Shows app item in the expanded folder view.
 */
public final class FolderAppIconHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final FolderAppsAdapter host;
    public final BaseTileView itemView;

    /**
     * Registers this holder as both the click and the long-click listener of the tile.
     */
    public FolderAppIconHolder(final FolderAppsAdapter folderContext, BaseTileView itemView) {
        super(itemView);
        this.host = folderContext;
        this.itemView = itemView;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ((List) host.items).remove(((List) host.items).size() - 1);
        // This runs after the last entry of host.items is removed, which needs the list to be
        // non-empty; the app details come from tags set on the tile.
        String name = ((String) v.getTag(R.string.TAG_APP_NAME));
        String packageName = ((String) v.getTag(R.string.TAG_APP_PACKAGE_NAME));
        String activity = ((String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME));
        // Clears and hides the shared panel, if one exists, before launching.
        if (ThemeState.rightPanel != null) {
            ThemeState.rightPanel.removeAllViews();
            ThemeState.rightPanel.setVisibility(View.GONE);
        }
        // Built fresh from the tags, with isShortcut set to false.
        AppInfo appInfo = new AppInfo();
        appInfo.appName = name;
        appInfo.packageName = packageName;
        appInfo.activityName = activity;
        appInfo.isShortcut = false;
        // ThemeState.launcherConfig must be non-null, since its launchMode is read.
        LauncherUtils.launchApp(host.context, ((Activity) host.activity), appInfo, ThemeState.launcherConfig.viewPager);
    }

    @Override
    public boolean onLongClick(View v) {
        ((List) host.items).remove(((List) host.items).size() - 1);
        // The position tag indexes host.items after the same last-entry removal, so it must be
        // below the reduced size; totalItems also counts the reduced list.
        int position = ((Integer) v.getTag(R.string.TAG_POSITION));
        // ThemeState.rightPanel must be non-null here.
        ThemeState.rightPanel.removeAllViews();
        ViewGroup rightPanel = ThemeState.rightPanel;
        Activity activity = ((Activity) host.activity);
        final String textColor = ((IconConfig) host.iconConfig).themeColor;
        final AppInfo clickedApp = (AppInfo) ((List) host.items).get(position);
        final Typeface typeface = ((IconConfig) host.iconConfig).typeface;
        final int totalItems = ((List) host.items).size();
        final RelativeLayout settingsLayout = (RelativeLayout) v;
        final int unselectedSize = ((IconConfig) host.iconConfig).width;
        final int selectedSize = ((IconConfig) host.iconConfig).textSize;
        final ThemePrefs prefs = (ThemePrefs) host.prefs;
        LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
        // Layout units come from the adapter width; for width 1080: U 27, card width Z 900, card
        // height Y 855, N 720, rowHeight 128.
        int U = host.width / 40;
        int Z = host.width - (host.width / 6);
        int Y = (Z * 95) / 100;
        int N = Z - (Z / 5);
        int rowHeight = Z / 7;
        final List folderItems;
        final String folderTitle;
        // The name list and title come from the preview view's tags; without a preview view an
        // empty list and an empty title are used.
        if (ThemeState.previewView != null) {
            folderItems = ((List) ThemeState.previewView.getTag(R.string.TAG_FOLDER_LIST));
            folderTitle = (String) ThemeState.previewView.getTag(R.string.TAG_APP_NAME);
        } else {
            folderItems = new ArrayList<AppInfo>();
            folderTitle = "";
        }
        final RelativeLayout panel = new ColorBlockView(host.context, Z, Y, textColor);
        RelativeLayout.LayoutParams rlPanel = new RelativeLayout.LayoutParams(Z, Y);
        rlPanel.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setLayoutParams(rlPanel);
        panel.setClickable(true);
        panel.setBackgroundColor(Color.BLACK);
        final ImageView cloneIcon = new ImageView(host.context);
        RelativeLayout.LayoutParams iconLayout = new RelativeLayout.LayoutParams(unselectedSize + U, unselectedSize + U);
        iconLayout.setMargins(0, 2 * U, 0, 0);
        iconLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cloneIcon.setLayoutParams(iconLayout);
        // The tile is captured as a bitmap through its drawing cache, which is enabled only around
        // the capture, and the image is shown on the card.
        settingsLayout.setDrawingCacheEnabled(true);
        Bitmap clonedBitmap = Bitmap.createBitmap(settingsLayout.getDrawingCache());
        settingsLayout.setDrawingCacheEnabled(false);
        cloneIcon.setImageBitmap(clonedBitmap);
        panel.addView(cloneIcon);
        final TextView selectedName = new TextView(host.context);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of 4U plus the icon size puts the name below the icon, which starts at 2U
        // and is unselectedSize + U tall.
        nameParams.setMargins(U, (4 * U) + unselectedSize, U, U);
        selectedName.setLayoutParams(nameParams);
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The label comes from folderItems, the preview's list, while clickedApp comes from
        // host.items; both are read at the same position.
        selectedName.setText(((AppInfo) folderItems.get(position)).appName);
        selectedName.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(selectedName, 16, selectedSize, "FFFFFF", typeface, 1);
        panel.addView(selectedName);
        View removeFromFolderItem = UiUtils.createWhiteMenuItem(host.context, typeface, U, Z, N, rowHeight, R.drawable.ic_delete, host.context.getResources().getString(R.string.remove_from_folder), textColor, selectedSize);
        // In the 1080 example: 855 - 320 - 108 = 427; the info row sits at 855 - 192 - 54 = 609,
        // one rowHeight plus 2U lower.
        removeFromFolderItem.setY(Y - (2.5f * rowHeight) - (4 * U));
        panel.addView(removeFromFolderItem);
        View appInfoItem = UiUtils.createWhiteMenuItem(host.context, typeface, U, Z, N, rowHeight, R.drawable.ic_appinfo, host.context.getResources().getString(R.string.appInfo), textColor, selectedSize);
        appInfoItem.setY(Y - (1.5f * rowHeight) - (2 * U));
        panel.addView(appInfoItem);
        final AppInfo appToRemove = clickedApp;
        // The removal listener gets the list, position and title, plus the count taken after the
        // last-entry removal.
        removeFromFolderItem.setOnClickListener(new RemoveFromFolderListener(totalItems, host.context, (Activity) host.activity, appToRemove, folderItems, position, folderTitle, textColor, prefs));
        final String infoPackageName = clickedApp.packageName;
        appInfoItem.setOnClickListener(new ShortcutLaunchListener(host.context, infoPackageName, 1));
        rightPanel.addView(panel);
        // Returning true consumes the long press, so no click follows it.
        ThemeState.rightPanel.setVisibility(View.VISIBLE);
        return true;
    }
}
