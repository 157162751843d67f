package app.geometry;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One launcher entry: an installed app, a home-screen tile ("ICON" or "FOLDER") or a folder child.
 * Tiles keep their slot in iconNum; a folder tile has empty package and activity names and its
 * apps in folderItems. A hidden app is not added to the recent apps when launched.
 */
public class AppInfo {
    public String appName;
    public String packageName;
    public String activityName;
    public Drawable icon;
    public int iconNum = -1;
    public String tileType;
    public String folderId;
    public List folderItems;
    public boolean isShortcut;
    public boolean checked;
    public boolean locked;
    public boolean hidden;

    public AppInfo() {
    }

    public AppInfo(int iconNum, String appName, String packageName, String activityName,
                   String tileType, String folderId, List folderItems) {
        this.iconNum = iconNum;
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.tileType = tileType;
        this.folderId = folderId;
        this.folderItems = folderItems;
    }

    /** The cache and hidden-app key, activity##package. */
    public String getKey() {
        return activityName + "##" + packageName;
    }
}
