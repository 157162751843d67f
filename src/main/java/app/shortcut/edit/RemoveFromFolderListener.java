/*
 * Removes one app from an open home-screen folder. The app's row is deleted from TAB_APP_FOLDER,
 * and a copy of the folder's list is made without it. Two or more apps left: the app list is
 * reread from the database, the folder icon is rebound, and the folder popup in
 * ThemeState.rightPanel is rebuilt. One or none left: UiUtils restores a single icon in the
 * folder's place and the panel closes.
 */
package app.shortcut.edit;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.folder.BaseIconView;
import app.geometry.AppInfo;
import app.launcher.db.LauncherDatabase;
import app.ui.UiUtils;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

/**
 * "Remove from folder" in a folder app's panel. The app's row leaves TAB_APP_FOLDER and the open
 * folder (ThemeState.previewView). A folder left with one app turns back into that app's icon;
 * otherwise the folder icon redraws and its popup opens again without the app.
 */
public final class RemoveFromFolderListener implements View.OnClickListener {
    public final int totalItems;
    public final Context context;
    public final Activity activity;
    public final AppInfo app;
    /**
     * The folder's apps as they were when the panel was built; position is this app's index in
     * that list.
     */
    public final List folderItems;
    public final int position;
    public final String folderTitle;
    public final String textColor;
    public final ThemePrefs prefs;

    public RemoveFromFolderListener(int totalItems, Context context, Activity activity, AppInfo app, List folderItems,
                                    int position, String folderTitle, String textColor, ThemePrefs prefs) {
        this.totalItems = totalItems;
        this.context = context;
        this.activity = activity;
        this.app = app;
        this.folderItems = folderItems;
        this.position = position;
        this.folderTitle = folderTitle;
        this.textColor = textColor;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        // The folder view supplies both the folder id and the icon index, so nothing is done
        // without it.
        View folderView = ThemeState.previewView;
        if (folderView == null) {
            return;
        }
        String folderId = (String) folderView.getTag(R.string.TAG_FOLDER_ID);
        LauncherDatabase database = LauncherDatabase.getInstance();
        // The delete is keyed on folder id, package and activity, so the same app in another
        // folder keeps its row.
        database.database.delete("TAB_APP_FOLDER", "FOLDER_ID=? AND PACKAGE_NAME=? AND COL_ACTIVITY_NAME=?",
                new String[]{String.valueOf(folderId), this.app.packageName, this.app.activityName});
        // A copy, so the caller's list stays as it was; an out-of-range position removes nothing.
        List remaining = new ArrayList(this.folderItems);
        if (this.position >= 0 && this.position < remaining.size()) {
            remaining.remove(this.position);
        }

        // For example, with three apps, removing position 1 leaves two and the folder is redrawn;
        // with two apps, one remains and the folder turns back into that app.
        if (remaining.size() <= 1) {
            // One app left (or none): the slot shows that app again and the folder is gone.
            AppInfo last = remaining.isEmpty() ? this.app : (AppInfo) remaining.get(0);
            UiUtils.restoreIconFromFolder(last.appName, last.packageName, last.activityName, folderId);
            ThemeState.rightPanel.removeAllViews();
            ThemeState.rightPanel.setVisibility(View.GONE);
            LauncherUtils.setSystemBarColors(this.activity, "00000000", "02000000");
            return;
        }

        // TAG_ICON_NUM indexes the list read just after the delete, so the folder entry there
        // already lacks the app.
        int iconNumber = (Integer) folderView.getTag(R.string.TAG_ICON_NUM);
        ArrayList apps = database.getAppInfos();
        // Other code reading ThemeState.appList now sees the list as it is after the delete.
        ThemeState.appList = apps;
        AppInfo folder = (AppInfo) apps.get(iconNumber);
        ((BaseIconView) folderView).bind(folder, (IconConfig) folderView.getTag(R.string.TAG_ICON_SPEC));

        ThemeState.rightPanel.removeAllViews();
        LauncherConfig config = ThemeState.launcherConfig;
        // The popup is built from the folder's items as reread from the database, not from the
        // copy above.
        ThemeState.rightPanel.addView(UiUtils.createFolderPopup(this.context, this.activity, config.screenWidth,
                folder.folderItems, this.folderTitle, config.typeface, config.textSize, config.textColor, this.prefs));
        ThemeState.rightPanel.setVisibility(View.VISIBLE);
    }
}
