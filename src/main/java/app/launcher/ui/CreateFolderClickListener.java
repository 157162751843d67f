/*
 * Turns one home-screen slot into a folder holding one app. It rewrites the slot's TAB_APP_INFO
 * row as a folder tile, adds the app as that folder's first row in TAB_APP_FOLDER, then reloads
 * ThemeState.appList from the tables. It rebinds the icon view to the reloaded entry and fills
 * ThemeState.rightPanel with the folder popup. It needs ThemeState.previewView to carry the
 * TAG_ICON_NUM and TAG_ICON_SPEC tags, and needs launcherConfig and rightPanel to be set.
 */
package app.launcher.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;

import app.folder.BaseIconView;
import app.geometry.AppInfo;
import app.launcher.db.LauncherDatabase;
import app.ui.UiUtils;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.ThemePrefs;
import app.util.ThemeState;

/**
 * "Create folder" in a home icon's options: the icon's slot (ThemeState.previewView) becomes a
 * folder that holds this app, named after it, in TAB_APP_INFO and TAB_APP_FOLDER. The icon redraws
 * as a folder and the folder's popup opens, where more apps are added and the name is changed.
 */
public final class CreateFolderClickListener implements View.OnClickListener {
    public final Context context;
    public final Activity activity;
    public final String appName;
    public final String packageName;
    public final String activityName;
    public final int mode;

    public CreateFolderClickListener(Context context, Activity activity, String appName, String packageName,
                                     String activityName, int mode) {
        this.context = context;
        this.activity = activity;
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        View iconView = ThemeState.previewView;
        // With no slot number there is no row to rewrite, so the click does nothing.
        if (iconView == null || iconView.getTag(R.string.TAG_ICON_NUM) == null) {
            return;
        }
        int iconNumber = (Integer) iconView.getTag(R.string.TAG_ICON_NUM);
        // The id is built from the current time in milliseconds and is the only link between the
        // tile row and its child rows.
        String folderId = "FOLDER_" + System.currentTimeMillis();
        String folderName = this.appName;

        LauncherDatabase database = LauncherDatabase.getInstance();
        ContentValues tile = new ContentValues();
        tile.put("APP_NAME", folderName);
        // The tile row keeps no package or activity of its own; the app's launch data move to the
        // child row inserted below.
        tile.put("PACKAGE_NAME", "");
        tile.put("COL_ACTIVITY_NAME", "");
        tile.put("TILE_TYPE", "FOLDER");
        tile.put("FOLDER_ID", folderId);
        // Only the row whose ICON_NO equals the slot number is changed; the app name stays as the
        // folder's first name.
        database.database.update("TAB_APP_INFO", tile, "ICON_NO=" + iconNumber, null);
        ContentValues child = new ContentValues();
        child.put("FOLDER_ID", folderId);
        // SEQ_NO 0 places the app first in the folder.
        child.put("SEQ_NO", 0);
        child.put("APP_NAME", this.appName);
        child.put("PACKAGE_NAME", this.packageName);
        child.put("COL_ACTIVITY_NAME", this.activityName);
        database.database.insert("TAB_APP_FOLDER", null, child);

        // Reloaded so ThemeState.appList matches the tables; the slot number is the list index.
        ArrayList apps = database.getAppInfos();
        ThemeState.appList = apps;
        AppInfo folder = (AppInfo) apps.get(iconNumber);
        ((BaseIconView) iconView).bind(folder, (IconConfig) iconView.getTag(R.string.TAG_ICON_SPEC));

        ThemeState.rightPanel.removeAllViews();
        ThemeState.rightPanel.setBackgroundColor(Color.parseColor("#33000000"));
        // The tag records which dialog currently fills the right panel.
        ThemeState.rightPanel.setTag(R.string.TAG_WHICH_DIALOG, "DIALOG_FOLDER_LIST");
        LauncherConfig config = ThemeState.launcherConfig;
        // The popup is built from the reloaded entry's folderItems and the launcher's width, font
        // and colors, with the app's name as the folder title.
        ThemeState.rightPanel.addView(UiUtils.createFolderPopup(this.context, this.activity, config.screenWidth,
                folder.folderItems, folderName, config.typeface, config.textSize, config.textColor, ThemePrefs.instance));
        ThemeState.rightPanel.setVisibility(View.VISIBLE);
    }
}
