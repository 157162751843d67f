package app.util;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Process-wide static state. Nothing here synchronizes access, and StartupTask writes recentApps
 * from its own thread, so readers and writers must coordinate themselves.
 */
public abstract class ThemeState {
    public static Boolean isFirstRun = false;
    public static boolean loadingFlag = false;
    public static boolean saveFlag = false;
    public static boolean resetFlag = false;
    public static final String[] storagePermissions = {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public static boolean dirtyFlag = false;
    public static boolean networkFlag = false;
    public static boolean animatingFlag = false;
    /**
     * Stays null until some code assigns it, so readers must check for null.
     */
    public static ArrayList listeners = null;
    public static boolean cacheFlag = false;
    public static ArrayList observers = null;
    public static HashSet selectedKeys = null;
    public static boolean showingPreview;
    public static MainScreenState keyboardHolder = null;
    public static View previewView = null;
    public static RelativeLayout centerPanel = null;
    public static RelativeLayout leftPanel = null;
    public static RelativeLayout rightPanel = null;
    /**
     * Fields with no initializer start as null or false.
     */
    public static ArrayList pendingItems;
    public static HashMap keyboardCache;
    public static List appList = null;
    public static ArrayList recentApps;
    public static boolean previewReady;
    public static HashMap typefaceCache;
    public static HashMap previewCache;
    public static HashMap iconCache;
}
