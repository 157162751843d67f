/*
 * Process-wide mutable state shared between screens through public static fields; the abstract
 * class holds no instance state. No field is volatile or guarded by a lock, so any hand-off
 * between threads depends on the callers.
 */
package app.util;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.geometry.AppInfo;
import quote.Quote;
import settings.theme.ThemeLabel;

public abstract class ThemeState {
    /**
     * A boxed Boolean that may hold null; unboxing null throws NullPointerException.
     */
    public static Boolean isFirstRun = false;
    public static boolean loadingFlag = false;
    public static boolean saveFlag = false;
    public static boolean resetFlag = false;
    /**
     * The array reference is final, but its elements can still be reassigned.
     */
    public static final String[] storagePermissions = {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public static boolean dirtyFlag = false;
    public static boolean drawerOpen = false;
    public static boolean hiddenAppsUnlocked = false;
    public static ArrayList listeners = null;
    public static boolean editingNote = false;
    public static ArrayList<Quote> quotes = null;
    public static HashSet lockedApps = null;
    public static boolean showingPreview;
    /**
     * Null until assigned; PreviewBitmapTask and SessionHub dereference it, so it must be set
     * before they run.
     */
    public static LauncherConfig launcherConfig = null;
    public static View previewView = null;
    public static RelativeLayout centerPanel = null;
    public static RelativeLayout leftPanel = null;
    public static RelativeLayout rightPanel = null;
    public static ArrayList songs;
    public static HashMap<String, ThemeLabel> keyboardCache;
    public static ArrayList appList = null;
    /**
     * StartupTask.run replaces this whole list with a fresh one from
     * LauncherUtils.loadInstalledApps.
     */
    public static ArrayList recentApps;
    public static boolean previewReady;
    public static HashMap notificationCounts;
    public static HashMap previewCache;
    public static HashMap iconCache;
    public static HashMap<String, AppInfo> appInfoMap;
    public static RelativeLayout folderPopup;
    public static View dimOverlay;
    public static boolean editMode;
    public static boolean iconDragged;
    public static boolean loaded;
    public static boolean enabled;
    public static boolean active;
    public static boolean showDialogTouchListener;
    public static boolean debugEnabled;
    public static boolean pagerZoomed;
    public static boolean keyboardVisible;
    public static boolean backDialogPending;
    public static boolean sessionFlag;
    public static boolean startupFlag;
}
