/*
 * Lets the user pick the apps that belong in a home-screen folder and writes that choice back.
 * ThemeTask fills appList with every launcher activity, marking those already in the folder, and
 * shows it in appListView. refreshFolder then reads the checked entries. If any are checked, it
 * rewrites the folder's TAB_APP_FOLDER rows and reloads the launcher's app list from the database.
 * It then refreshes the folder's preview icon, its badge and the popup in the right panel. If none
 * are checked, it restores the folder's first app as a standalone icon and hides the panels.
 */
package app.shortcut.edit;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.folder.BaseIconView;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.launcher.db.LauncherDatabase;
import app.touch.ButtonRowLayout;
import app.ui.UiUtils;
import app.util.LauncherConfig;
import app.util.ThemePrefs;
import app.util.ThemeState;

public abstract class AppFolderHelper {
    /**
     * Every launchable app, each with a checked flag; the task's pre-execute step replaces this
     * list and its background step fills it, and refreshFolder reads the flags.
     */
    public static List appList = new ArrayList();
    public static RecyclerView appListView;
    /**
     * The folder's current contents: the task uses their keys to pre-check entries and the folder
     * id of element 0, and the empty-selection branch also reads element 0, so this must hold at
     * least one app.
     */
    public static List appInfos;
    /**
     * The task hides one of these two views and shows the other at its start, then swaps them back
     * once the list is ready.
     */
    public static ButtonRowLayout loadingView;
    public static RelativeLayout folderLayout;

    public static void refreshFolder(Context context, Activity activity, ThemePrefs prefs) {
        // The folder id and display name are read from tags on the preview view that was tapped to
        // open the editor.
        String folderID = (String) ThemeState.previewView.getTag(R.string.TAG_FOLDER_ID);
        String folderName = (String) ThemeState.previewView.getTag(R.string.TAG_APP_NAME);
        ThemeState.loadingFlag = false;
        List selectedCopies = new ArrayList();

        int i;
        AppInfo info;
        // Fresh copies carry only the folder id and the three identifying names, so the rows
        // written below never depend on the picker's display fields.
        for(i = 0; i < appList.size(); ++i) {
            if (((AppInfo) appList.get(i)).checked) {
                info = new AppInfo();
                info.folderId = folderID;
                info.appName = ((AppInfo) appList.get(i)).appName;
                info.packageName = ((AppInfo) appList.get(i)).packageName;
                info.activityName = ((AppInfo) appList.get(i)).activityName;
                selectedCopies.add(info);
            }
        }

        if (selectedCopies.size() > 0) {
            if (ThemeState.previewView != null) {
                int position = (Integer) ThemeState.previewView.getTag(R.string.TAG_ICON_NUM);
                LauncherDatabase me = LauncherDatabase.getInstance();
                me.getClass();
                // All existing rows for the folder are deleted before the insert, so the new
                // selection replaces the old one instead of adding to it.
                String deleteFolder = "delete from TAB_APP_FOLDER where FOLDER_ID  =" + DatabaseUtils.sqlEscapeString(folderID);
                me.database.execSQL(deleteFolder);
                StringBuilder query = new StringBuilder();
                StringBuilder batch = new StringBuilder();

                // Each selected app becomes one escaped value tuple whose SEQ_NO is its index in
                // the selection. With two apps the batch reads
                // "('f',0,'A','p1','c1'),\n('f',1,'B','p2','c2');", and the last tuple gets ";"
                // instead of ",\n".
                for(i = 0; i < selectedCopies.size(); ++i) {
                    String f = DatabaseUtils.sqlEscapeString(((AppInfo)selectedCopies.get(i)).folderId);
                    String l = DatabaseUtils.sqlEscapeString(((AppInfo)selectedCopies.get(i)).appName);
                    String pa = DatabaseUtils.sqlEscapeString(((AppInfo)selectedCopies.get(i)).packageName);
                    String c = DatabaseUtils.sqlEscapeString(((AppInfo)selectedCopies.get(i)).activityName);
                    batch.append("(");
                    batch.append(f);
                    batch.append(",");
                    batch.append(i);
                    batch.append(",");
                    batch.append(l);
                    batch.append(",");
                    ShapeMath.appendFour(batch, pa, ",", c, ")");
                    if (i == selectedCopies.size() - 1) {
                        batch.append(";");
                    } else {
                        batch.append(",\n");
                    }
                }

                query.append("INSERT INTO TAB_APP_FOLDER(FOLDER_ID,SEQ_NO," +
                        "APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) VALUES ").append(batch);
                me.database.execSQL(query.toString());
                // The full app list is reloaded from the database, and the folder entry is taken
                // at the index stored in the preview's TAG_ICON_NUM, so that index must still
                // match the reloaded order.
                ArrayList folders = me.getAppInfos();
                ThemeState.appList = folders;
                List icons = ((AppInfo) folders.get(position)).folderItems;
                ((BaseIconView) ThemeState.previewView).setFolderItems(icons);
                ThemeState.previewView.setTag(R.string.TAG_FOLDER_LIST, icons);
                int notificationCount = 0;

                // Unread counts are summed over the folder's packages. Apps with counts 3 and 2
                // give a badge of 5, and packages with no entry add nothing.
                for(i = 0; i < icons.size(); ++i) {
                    if (ThemeState.notificationCounts != null && ThemeState.notificationCounts.get(((AppInfo)icons.get(i)).packageName) != null) {
                        notificationCount += (Integer)ThemeState.notificationCounts.get(((AppInfo)icons.get(i)).packageName);
                    }
                }

                // A zero total clears the badge only when one is showing; a nonzero total always
                // replaces it.
                if (notificationCount == 0) {
                    if (((BaseIconView) ThemeState.previewView).getIconBadgeCount() > 0) {
                        ((BaseIconView) ThemeState.previewView).setBadgeCount(notificationCount);
                    }
                } else {
                    ((BaseIconView) ThemeState.previewView).setBadgeCount(notificationCount);
                }

                ThemeState.rightPanel.removeAllViews();
                // The right panel gets a light translucent black backdrop and is refilled with a
                // freshly built popup for the updated folder.
                ThemeState.rightPanel.setBackgroundColor(Color.parseColor("#33000000"));
                ViewGroup panel = ThemeState.rightPanel;
                int screenWidth = ThemeState.launcherConfig.screenWidth;
                List folderItems = ((AppInfo) ThemeState.appList.get(position)).folderItems;
                String fontPath = ThemeState.launcherConfig.fontPath;
                LauncherConfig launcherConfig = ThemeState.launcherConfig;
                panel.addView(UiUtils.createFolderPopup(context, activity, screenWidth, folderItems, folderName, launcherConfig.typeface, launcherConfig.textSize, launcherConfig.textColor, prefs));
                ThemeState.rightPanel.setVisibility(View.VISIBLE);
            }
        } else {
            // With nothing checked, the folder's first app goes back to the home screen under this
            // folder id, and the folder state and panels are cleared.
            UiUtils.restoreIconFromFolder(((AppInfo) appInfos.get(0)).appName,
                    ((AppInfo) appInfos.get(0)).packageName,
                    ((AppInfo) appInfos.get(0)).activityName,
                    folderID);
            appInfos.clear();
            ThemeState.centerPanel.setVisibility(View.GONE);
            if (ThemeState.rightPanel != null) {
                (ThemeState.rightPanel).removeAllViews();
                ThemeState.rightPanel.setVisibility(View.GONE);
                // The darker translucent backdrop is set while the panel is hidden, ready for its
                // next use.
                ThemeState.rightPanel.setBackgroundColor(Color.parseColor("#D9000000"));
            }
        }

    }
}
