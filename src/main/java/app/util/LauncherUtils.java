/*
 * Static helpers for the launcher activity. They read device state (battery, storage, memory,
 * network and radio toggles), open system settings screens, launch and uninstall apps, keep the
 * recent-apps preference string, build icon and tile views from numeric type codes, and render
 * theme wallpapers. Shared state lives in static ThemeState fields (lockedApps, iconCache,
 * previewCache, previewView, appList, rightPanel, keyboardCache) and in Launcher.widgetState. Many
 * methods cast their Context or Activity to Launcher, so they must be called with the launcher
 * activity itself. Theme switching runs in a fixed order: applyThemeNumber clears the session
 * lists, stores the number, builds the page, then applyThemeSettings saves the page values and
 * sets the wallpaper.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;
import com.lw.hitechthemer.launcher.utils.MyApplication;

import app.touch.ColorBlockView;
import app.core.registry.LocaleComparator;
import app.folder.ArcIconView;
import app.folder.BaseIconView;
import app.folder.CircleIconView;
import app.folder.DecagonIcon;
import app.folder.DefaultIconView;
import app.folder.DialIconView;
import app.folder.DialIconView2;
import app.folder.FolderIconView;
import app.folder.GridIconView;
import app.folder.HexIconView;
import app.folder.OctIconView;
import app.folder.OctagonIcon;
import app.folder.PillIconView;
import app.folder.RingIconView;
import app.folder.RoundedFolderIcon;
import app.folder.ShieldIconView;
import app.folder.SpinnerIconView;
import app.folder.SquareIconView;
import app.folder.SquircleFolderIcon;
import app.folder.StarIconView;
import app.folder.TrapIconView;
import app.home.layout.ClickHandler;
import app.icon2.BaseColorView;
import app.launcher.db.LauncherDatabase;
import app.listeners.LauncherActionListener;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.paint.PaintFragment;
import app.paint.PaintUtils;
import app.settings.ActionClickListener;
import app.settings.SettingsFragment;
import app.shape2.IconPackState;
import app.shapes.SimpleIconSpec;
import androidx.viewpager.widget.ViewPager.PageTransformer;
import app.touch.ButtonRowLayout;
import app.touch.DialView;
import app.touch.TouchHandler;
import app.ui.handlers.WeatherFragment;
import app.ui.factory.WidgetFactory;
import app.ui.tile.BaseTileView;
import app.ui.tile.ColorArcView;
import app.ui.tile.ColorRingView;
import app.ui.tile.ColorSpinnerView;
import app.ui.tile.ColorSwatchView;
import app.ui.tile.DashedDialTile;
import app.ui.tile.DashedLineBadgeView;
import app.ui.tile.DashedRingBadgeView;
import app.ui.tile.DecagonTile;
import app.ui.tile.DialTileView;
import app.ui.tile.FilledBadgeView;
import app.ui.tile.HexTileView;
import app.ui.tile.OctTileView;
import app.ui.tile.OctagonTile;
import app.ui.tile.RoundedTile;
import app.ui.tile.ShadowRingBadgeView;
import app.ui.tile.SlimTile;
import app.ui.tile.SquircleTile;
import app.ui.tile.TriangleTile;
import app.ui.tile.ZigzagTile;
import app.ui.UiUtils;
import app.voice.BaseBoostFragment;
import settings.theme.ThemeLabel;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Abstract and made only of static members and two shared comparators, so it is used through its
 * static methods and never instantiated.
 */
public abstract class LauncherUtils {

    /**
     * Comparator built with mode 1; loadInstalledApps sorts its result with it before returning.
     */
    public static final LocaleComparator SORT_BY_NAME = new LocaleComparator(1);
    public static final LocaleComparator SORT_BY_USAGE = new LocaleComparator(2);

    /**
     * nextInt(6) yields 0 to 5, so the result lies between value-7 and value-2; for example 100
     * gives 93 to 98. A new Random is created on every call.
     */
    public static int jitterDown(int value) {
        return value - 2 - new Random().nextInt(6);
    }

    /**
     * Formats the current month as a short name in the default locale. format receives the
     * epoch-millisecond long, which DateFormat.format(Object) accepts as a Number.
     */
    public static String getCurrentMonthShort() {
        Date date = java.util.Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("MMM", Locale.getDefault());
        return format.format(date.getTime());
    }

    /**
     * Only types 1 to 8 produce a transformer; any other value returns null, so callers must
     * handle null. Type 2 is the only one that is not a WidgetFactory; the others pass a different
     * factory code.
     */
    public static PageTransformer createSpecForType(int type) {
        switch (type) {
            case 1: return new WidgetFactory(25);
            case 2: return new SimpleIconSpec();
            case 3: return new WidgetFactory(21);
            case 4: return new WidgetFactory(23);
            case 5: return new WidgetFactory(24);
            case 6: return new WidgetFactory(22);
            case 7: return new WidgetFactory(19);
            case 8: return new WidgetFactory(20);
            default: return null;
        }
    }

    /**
     * Returns the app's display height, minus the status bar height when the display height
     * plus the navigation bar height equals the real screen height.
     */
    public static int getUsableScreenHeight(Context context) {
        // getRealMetrics measures the whole physical display, system bars included, and this is
        // what the adjusted height is compared against.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(dm);
         int realheight= dm.heightPixels;
        Log.d("HeightLog", "realheight-"+ realheight);

        Log.d("HeightLog", "height-"+ realheight);
        Log.d("HeightLog", "status height-"+ getStatusBarHeight(context));
        Resources resources = context.getResources();
        int navResourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // The navigation bar height is 0 when the framework dimen cannot be found, and the
        // comparison below then uses the bare app height.
        int navHeight = navResourceId > 0 ? resources.getDimensionPixelSize(navResourceId) : 0;
        Log.d("HeightLog", "nav height-"+ navHeight);
        Log.d("HeightLog", "actual height-"+ context.getResources().getDisplayMetrics().heightPixels);

        int height =context.getResources().getDisplayMetrics().heightPixels;

        // Example: real height 2400, app height 2274 and nav bar 126 add up to 2400, so the app
        // height still counts the status bar and 63 is taken off, giving 2211. When the sum
        // differs, the app height is returned unchanged.
        int realheightfromgetActualheight =  context.getResources().getDisplayMetrics().heightPixels+navHeight;//not adding status bar
        if(realheightfromgetActualheight== realheight){

            height =   context.getResources().getDisplayMetrics().heightPixels -getStatusBarHeight(context);


        }



        return height;
    }

    /**
     * Reads the framework status_bar_height dimen in pixels and returns 0 when the resource is not
     * found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Fills ThemeState.keyboardCache only on the first call; later calls do nothing, even with
     * another context. Each key maps to a ThemeLabel holding its starting text and icon.
     */
    public static void initStatusIcons(Context context){
        if (ThemeState.keyboardCache==null){
            ThemeState.keyboardCache = new HashMap<>();
            // Every named drawable must exist in this app's package. A missing name gives id 0,
            // and getDrawable then throws Resources.NotFoundException.
            Drawable wifi = context.getResources().getDrawable(context.getResources().getIdentifier("wifi",
                    "drawable",context.getPackageName()));
            ThemeState.keyboardCache.put("WIFI",new ThemeLabel("Disabled",wifi));
            Drawable bluetooth = context.getResources().getDrawable(context.getResources().getIdentifier("bluetooth",
                    "drawable",context.getPackageName()));
            ThemeState.keyboardCache.put("BLUETOOTH",new ThemeLabel("Enabled",bluetooth));
            Drawable airplane = context.getResources().getDrawable(context.getResources().getIdentifier("airplane",
                    "drawable",context.getPackageName()));
            ThemeState.keyboardCache.put("AIRPLANE",new ThemeLabel("Disabled",airplane));
            Drawable data = context.getResources().getDrawable(context.getResources().getIdentifier("data",
                    "drawable",context.getPackageName()));
            ThemeState.keyboardCache.put("MOBILE_DATA",new ThemeLabel("Enabled",data));
            Drawable network = context.getResources().getDrawable(context.getResources().getIdentifier("network",
                    "drawable",context.getPackageName()));
            ThemeState.keyboardCache.put("CARRIER",new ThemeLabel("Unknown",network));
            Drawable battery = context.getResources().getDrawable(context.getResources().getIdentifier("battery_discharge_90degree_rotated",
                    "drawable",context.getPackageName()));
            // The battery icon is tinted white before it is cached, so every reader gets the white
            // version.
            DrawableCompat.setTint(battery, Color.parseColor("#FFFFFF"));

            ThemeState.keyboardCache.put("BATTERY",new ThemeLabel("Battery",battery));
            // MEMORY and RAM are stored with no drawable, so readers of these two entries must
            // accept a null icon.
            ThemeState.keyboardCache.put("MEMORY",new ThemeLabel("Memory",null));
            ThemeState.keyboardCache.put("RAM",new ThemeLabel("Ram",null));
            Drawable cloud = context.getResources().getDrawable(context.getResources().getIdentifier("cloud_white",
                    "drawable",context.getPackageName()));
            ThemeState.keyboardCache.put("CLOUD",new ThemeLabel("Cloud",cloud));
            Drawable location = context.getResources().getDrawable(context.getResources().getIdentifier("location",
                    "drawable",context.getPackageName()));
            ThemeState.keyboardCache.put("LOCATION",new ThemeLabel("Location",location));
        }
    }

    public static String getCurrentWeekdayShort() {
        Date date = java.util.Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        return format.format(date.getTime());
    }

    /**
     * Bytes on the data partition, computed as block count times block size. The int results are
     * widened to long before multiplying, so 1,000,000 blocks of 4096 bytes give 4,096,000,000
     * without overflow.
     */
    public static long getInternalStorageTotal() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Returns 0 when external storage is not mounted and 3 when StatFs rejects the path with
     * IllegalArgumentException; otherwise total bytes, computed the same way as the internal
     * total.
     */
    public static long getExternalStorageTotal() {
        long total = 0;
        if(isExternalStorageMounted()){
            try{
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                total = totalBlocks * blockSize;
            } catch (IllegalArgumentException e){
                total = 3;
            }
        }
        return total;
    }

    /**
     * Looks up a fixed package name rather than context.getPackageName(), and returns 0 when that
     * package is not installed.
     */
    public static int getAppVersionCode(Context context) {
        int code=0;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo("com.lw.hitechthemer.launcher", 0);
            code = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return code;
    }

    public static boolean isWifiEnabled(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Only WIFI_STATE_ENABLED counts; the enabling, disabling and unknown states all
            // return false, as does any exception thrown while reading.
            return (WifiManager.WIFI_STATE_ENABLED == wifiManager.getWifiState());
        } catch (Exception e) {
            return false;
        }
    }

    public static String getCurrentYear() {
        Date date = java.util.Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
        return format.format(date.getTime());
    }

    /**
     * Two-digit day of the month in the default locale, for example "07".
     */
    public static String getCurrentDayOfMonth() {
        Date date = java.util.Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("dd", Locale.getDefault());
        return format.format(date.getTime());
    }

    public static void hideKeyboard(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Copies the page's layout, icon, font, theme and wallpaper values into preferences, then
     * renders the wallpaper for them. The page must already be built, as applyThemeNumber does.
     */
    public static void applyThemeSettings(Context paramContext, Activity paramActivity,
                                          BasePage paramDrawerPage, ThemePrefs paramPrefsStore){

        paramPrefsStore.putInt( R.string.pref_key__icon_base_width_per,paramDrawerPage.cellWidthPercent);
        paramPrefsStore.putInt( R.string.pref_key__icon_base_height_per,paramDrawerPage.cellHeightPercent);
        paramPrefsStore.putString( R.string.pref_key__icon_shape_color,paramDrawerPage.iconDesign);
        paramPrefsStore.putInt( R.string.pref_key__icon_shape_width_per,paramDrawerPage.iconSizePercent);
        paramPrefsStore.putInt( R.string.pref_key__icon_shape_height_per,paramDrawerPage.labelOffsetPercent);
        paramPrefsStore.putInt( R.string.pref_key__icon_image_width_per,paramDrawerPage.rowHeightPercent);
        paramPrefsStore.putInt( R.string.pref_key__icon_image_height_per,paramDrawerPage.columnCountPercent);
        paramPrefsStore.putInt( R.string.pref_key__icon_folder_size_per,paramDrawerPage.paddingPercent);
        paramPrefsStore.putInt( R.string.pref_key__icon_shape_number,paramDrawerPage.getIconShape());
        // The shape-colour key was already written above from iconDesign; this later write
        // replaces it, so the stored value is shapeColor.
        paramPrefsStore.putString( R.string.pref_key__icon_shape_color,paramDrawerPage.shapeColor);
        paramPrefsStore.putString( R.string.pref_key__icon_pack_name,paramDrawerPage.iconPackName);
        paramPrefsStore.putString( R.string.pref_key__font_color,paramDrawerPage.textColor);
        paramPrefsStore.putInt( R.string.pref_key__font_size,paramDrawerPage.textSize);
        paramPrefsStore.putString( R.string.pref_key__font_name,paramDrawerPage.fontAsset);
        paramPrefsStore.putString( R.string.pref_key__theme_color,paramDrawerPage.getThemeColor());
        paramPrefsStore.putInt( R.string.pref_key__wallpaper_number,paramDrawerPage.getWallpaperType());
        paramPrefsStore.putInt( R.string.pref_key__wallpaper_color_index,paramDrawerPage.spacing);

        try {
            //Determine the screen height and screen width
            DisplayMetrics dm = new DisplayMetrics();
            paramActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            // This is integer division, so it is 0 in portrait (1080/2400) and 2 in a 2400x1080
            // landscape.
            int aspectRatioX = dm.widthPixels/dm.heightPixels;

            screenHeight = screenHeight +getStatusBarHeight(paramContext);
            // Example with a 63 px status bar: portrait 1080x2400 becomes 1080x2463, while
            // landscape 2400x1080 becomes 2526x1143, because the width grows by twice the status
            // bar.
            screenWidth = screenWidth +aspectRatioX*getStatusBarHeight(paramContext);
            //Specify the width and height
            BaseColorView colorView = UiUtils.createEffectView(paramDrawerPage.getWallpaperType(), paramContext,
                    screenWidth,screenHeight,paramDrawerPage.getThemeColor(),paramDrawerPage.spacing);
            // The view's layout params match the bitmap size, and a transparent background leaves
            // only the drawn effect over the black fill that setWallpaperFromView paints first.
            colorView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
            colorView.setBackgroundColor(0);
            setWallpaperFromView(colorView,paramContext,screenWidth,screenHeight);
        } catch (Exception e){
            // On any failure above, the wallpaper is rebuilt with effect type 1 and spacing 0 at
            // the same computed size. This block has no try, so a failure here reaches the caller.
            DisplayMetrics dm = new DisplayMetrics();
            paramActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            int aspectRatioX = dm.widthPixels/dm.heightPixels;

            screenHeight = screenHeight +getStatusBarHeight(paramContext);
            screenWidth = screenWidth +aspectRatioX*getStatusBarHeight(paramContext);
            //Specify the width and height
            BaseColorView colorView = UiUtils.createEffectView(1, paramContext,
                    screenWidth,screenHeight,paramDrawerPage.getThemeColor(),0);
            colorView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
            colorView.setBackgroundColor(0);
            setWallpaperFromView(colorView,paramContext,screenWidth,screenHeight);

        }
    }

    /**
     * Returns false while a thumb drag or another gesture is in progress. Otherwise it is a tap
     * only when both axis distances are at most 80 px.
     */
    public static boolean isTapGesture(float downX, float upX, float downY, float upY,
                                boolean isInProgress, boolean mThumbDragged){
        // check for tap
        if(mThumbDragged||isInProgress){
            return false;
        }
        float e2X = Math.abs(downX - upX);
        float e2Y = Math.abs(downY - upY);
        // Example: down (100,200) and up (150,260) differ by 50 and 60, so it is a tap; an up at
        // (190,200) differs by 90 on x, so it is not.
        boolean isTap = (e2X>80||e2Y>80)?false:true;
        return isTap;
    }

    public static boolean isCharging(Context context) {
        // With a null receiver, registerReceiver registers nothing and returns the last sticky
        // battery broadcast, which can be null.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean isCharging = (batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1) == BatteryManager.BATTERY_STATUS_CHARGING;

        // How are we charging?
        int chargePlug = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : -1;
        // An AC or USB plug returns true even when the status is not CHARGING, for example when
        // the battery is full. Other plug types fall back to the status check.
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        if (acCharge ){
            return true;
        }
        if (usbCharge){
            return true;
        }
        return isCharging;
    }

    public static boolean isMobileDataEnabled(Context paramContext) {
        ConnectivityManager cm = (ConnectivityManager)paramContext.getSystemService(paramContext.CONNECTIVITY_SERVICE);
        boolean mobileDataEnabled = false; // Assume disabled
        try {
            // Calls the hidden getMobileDataEnabled through reflection; any failure, including a
            // missing method, leaves the result false.
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean)method.invoke(cm);
        } catch (Exception e) {
            // Some problem accessible private API
        }
        return mobileDataEnabled;
    }

    public static boolean isNetworkConnected(Context context) {
        try{
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // True whenever an active network exists, whatever its connection state; a missing
            // service or any exception gives false.
            return (ni != null);
        } catch (Exception e){
            return false;
        }
    }

    public static void launchApp(Context paramContext, Activity paramActivity,
                                 AppInfo app, CustomViewPager viewPager) {
        // The activity must be the Launcher, because its prefs are read directly.
        ThemePrefs prefsStore = ((Launcher)paramActivity).prefs;
        boolean hackedIcon = false;
        if (ThemeState.lockedApps!=null && ThemeState.lockedApps.size()>0){
            // Locked apps are keyed as activityName##packageName, the same format that
            // uninstallApp and the hidden-app check in loadInstalledApps use.
            String sideKey = (String) app.activityName+"##"
                    +(String) app.packageName;
            if (ThemeState.lockedApps.contains(sideKey)){
                hackedIcon = true;
            }
        }
        if (hackedIcon){
            // A locked app is not started here. PaintFragment receives its names and action
            // "launch", and the launch is left to that screen.
            PaintFragment fragment = new PaintFragment();
            Bundle bundle = new Bundle();
            bundle.putString("appName",app.appName);
            bundle.putString("pkgName",(String) app.packageName);
            bundle.putString("activityName",(String) app.activityName);
            bundle.putString("action","launch");
            fragment.setArguments(bundle);
            showFragment(paramContext,fragment);
        } else {
            // The pager is made visible again only on the direct launch path; the locked path
            // leaves it as it was.
            if (viewPager != null) {
                viewPager.setVisibility(View.VISIBLE);
            }
            launchAppAndSaveRecent(paramContext,app,prefsStore);
        }
    }

    public static void launchAppAndSaveRecent(Context paramContext, AppInfo app, ThemePrefs prefsStore) {
        try{
            // First try: an explicit LAUNCHER intent for the stored component. NEW_TASK is set
            // because the context need not be an activity.
            Intent intent1 = new Intent(Intent.ACTION_MAIN);
            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
            intent1.setComponent( new ComponentName((String) app.packageName,(String) app.activityName));
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            paramContext.startActivity(intent1);
        } catch (Exception e){
            try{
                // Fallback when the explicit start throws, for example when activityName is null.
                // If the package has no launch intent, setFlags throws and the method returns
                // without touching the recent list or the ad flag.
                Intent launchIntent = paramContext.getPackageManager().getLaunchIntentForPackage((String) app.packageName);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                paramContext.startActivity(launchIntent);
            } catch (Exception e1){
                return;
            }
        }

        // The recent list is rewritten only when activity, package and name are all non-blank and
        // the app is not excluded. The can-show-ads flag at the end is set either way.
        String activityName = (String) app.activityName;
        if(activityName!=null&&!activityName.isEmpty()&&!activityName.trim().equals("")) {
            String packagName = (String) app.packageName;
            if(packagName!=null&&!packagName.isEmpty()&&!packagName.trim().equals("")) {
                String appName = app.appName;
                if(appName!=null&&!appName.isEmpty()&&!appName.trim().equals("")) {
                    if (!app.hidden) {
                        String previousRecentAppsValue = prefsStore.getRecentApps();
                        StringBuilder mostRecentAppsValueBuilder = new StringBuilder();
                        // Only the label is Base64-encoded; package and activity names are stored
                        // as given. The new entry is placed first in the rebuilt string.
                        String encodedPreviousAppName = new String(Base64.encode(appName.getBytes(), Base64.DEFAULT));
                        mostRecentAppsValueBuilder.append(encodedPreviousAppName).append("##")
                                .append(packagName).append("##").append(activityName).append("//");

                        if (previousRecentAppsValue != null) {
                            // The stored format is name##package##activity entries, each followed
                            // by //. split drops the trailing empty piece, and older labels are
                            // copied still encoded.
                            String[] arrayOfPreviousRecentApps = previousRecentAppsValue.split("//");
                            int counter = 1;

                            for (String previousRecentApp : arrayOfPreviousRecentApps) {
                                String[] recentAppSplit = previousRecentApp.split("##");
                                // Entries that do not split into exactly three non-blank parts are
                                // dropped while the list is rebuilt.
                                if (recentAppSplit.length == 3
                                        && recentAppSplit[2] != null && !recentAppSplit[2].isEmpty() && !recentAppSplit[2].trim().equals("")
                                        && recentAppSplit[1] != null && !recentAppSplit[1].isEmpty() && !recentAppSplit[1].trim().equals("")
                                        && recentAppSplit[0] != null && !recentAppSplit[0].isEmpty() && !recentAppSplit[0].trim().equals("")) {
                                    String previousAppName = recentAppSplit[0];
                                    String previousPackageName = recentAppSplit[1];
                                    String previousActivityName = recentAppSplit[2];

                                    // An older entry is kept only when both its package and its
                                    // activity differ from the app just launched, so any entry
                                    // sharing either one is removed. Together with the counter,
                                    // the list holds at most 8 entries. Example: previous A,B,C
                                    // and launching B gives B,A,C.
                                    if (!packagName.equals(previousPackageName) && !previousActivityName.equals(activityName)) {
                                        // keep at most 7 previous entries
                                        if(counter <= 7) {
                                            mostRecentAppsValueBuilder.append(previousAppName).append("##")
                                                    .append(previousPackageName).append("##")
                                                    .append(previousActivityName).append("//");
                                            counter++;
                                        }
                                    }
                                }
                            }
                        }

                        Log.d("recent apps, update", mostRecentAppsValueBuilder.toString());
                        prefsStore.putString(R.string.pref_key__recent_apps, mostRecentAppsValueBuilder.toString());
                    }
                }
            }
        }
        // Reached by both successful start paths, whether or not the recent list was rewritten.
        prefsStore.setCanShowAds(true);
    }

    /**
     * Milliseconds are shown as h:m:ss. The hour part appears only when nonzero and minutes are
     * not padded. Example: 3,725,000 ms is 3725 s, which is 62 min 5 s and then 1 h 2 min, giving
     * "1:2:05"; 65,000 ms gives "1:05".
     */
    public static final String formatDuration(final long duration) {
        long hours, minutes, seconds;
        seconds = duration / 1000;
        minutes = seconds / 60;
        seconds = seconds % 60;
        hours = minutes / 60;
        minutes = minutes % 60;
        final StringBuilder result = new StringBuilder();
        if (hours > 0) {
            result.append(hours).append(":");
        }
        result.append(minutes).append(":");
        if (seconds<10) {
            result.append("0").append(seconds);
        } else {
            result.append(seconds);
        }
        return result.toString();
    }

    public static void openAirplaneSettings(Context paramContext) {
        try {
            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = paramContext.getPackageManager();
            // Like the other settings openers, the screen is started only if some activity
            // resolves the intent; otherwise nothing happens.
            if (packageManager.resolveActivity(intent, 0) != null){
                paramContext.startActivity(intent);
            }
        } catch (Exception e){
            return;
        }
    }

    /**
     * Opens the details screen for the package through a package: URI. There is no resolveActivity
     * check and no NEW_TASK flag, and the fallback start to the app list is not guarded, so its
     * exception reaches the caller.
     */
    public static void openAppDetailsSettings(Context paramContext,String paramStr) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + paramStr);
            intent.setData(uri);
            paramContext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            paramContext.startActivity(intent);
        }
    }

    public static void openPowerUsageSettings(Context paramContext) {
        // This opener has no try/catch, so exceptions from resolveActivity or startActivity
        // propagate.
        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = paramContext.getPackageManager();
        if (packageManager.resolveActivity(intent, 0) != null){
            paramContext.startActivity(intent);
        }
    }

    public static void openBluetoothSettings(Context paramContext) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = paramContext.getPackageManager();
            if (packageManager.resolveActivity(intent, 0) != null){
                paramContext.startActivity(intent);
            }
        } catch (Exception e){
            return;
        }
    }

    public static void applyLanguage(Activity paramActivity, ThemePrefs prefsStore) {
        // The language is applied only when the stored code is neither empty nor "NOT_FOUND".
        if (!"NOT_FOUND".equals(prefsStore.getString(R.string.pref_key__language_code,""))
                && !"".equals(prefsStore.getString(R.string.pref_key__language_code,""))) {
                String languageCode = prefsStore.getString(
                        R.string.pref_key__language_code,"");
                Locale languageLocale = new Locale(languageCode);
                if (languageCode != null) {
                    // zh-rTW and zh-rCN map to the framework's traditional and simplified Chinese
                    // locales. Any other code goes straight into new Locale as a language.
                    if (languageCode.equals("zh-rTW")) {
                        languageLocale = Locale.TRADITIONAL_CHINESE;
                    } else if (languageCode.equals("zh-rCN")) {
                        languageLocale = Locale.SIMPLIFIED_CHINESE;
                    }
                }
                // This changes the process-wide default locale, and then the activity's resources
                // through a fresh Configuration on which only the locale is set.
                Locale.setDefault(languageLocale);
                Configuration languageConfiguration = new Configuration();
                languageConfiguration.locale = languageLocale;
                paramActivity.getResources().updateConfiguration(languageConfiguration,
                        paramActivity.getResources().getDisplayMetrics());
        }

    }

    public static void addCalendarApps(Activity paramActivity,Context paramContext) {
        // Known calendar package names, iterated in insertion order because the map is a
        // LinkedHashMap.
        LinkedHashMap<String, String> calcuatorApps= new LinkedHashMap<>();
        calcuatorApps.put("com.google.android.calendar","Calendar");
        calcuatorApps.put("com.android.calendar","Calendar");
        calcuatorApps.put("com.samsung.android.calendar","Calendar");
        calcuatorApps.put("com.bbk.calendar","Calendar");

        try {
            PackageManager mPackageManager = paramContext.getPackageManager();
            for (Map.Entry<String,String> entry:calcuatorApps.entrySet()){
                String pkgName=entry.getKey();
                try {
                    // Packages that are not installed are skipped through NameNotFoundException.
                    mPackageManager.getPackageInfo(pkgName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                // The AppInfo carries only the package, so launchAppAndSaveRecent's explicit
                // component fails and the package launch intent is used. The recent list is not
                // updated because activityName is null. Each installed calendar package is
                // launched in turn.
                AppInfo appInfo = new AppInfo();
                appInfo.packageName = pkgName;
                appInfo.hidden = false;
                launchApp(paramContext, paramActivity, appInfo,null);
            }
        } catch (Exception re){

        }
    }

    public static void applyThemeNumber(int paramInt, FragmentActivity paramDrawerFragment,
                                        Context paramContext, ThemePrefs paramPrefsStore){
        // Sets the save flag, then empties the four session lists so that views from the previous
        // theme are not kept. Launcher.widgetState must be non-null.
        ThemeState.saveFlag = true;
        SessionHub sessionHub = Launcher.widgetState;
        if (sessionHub.loadedItems != null) {
            sessionHub.loadedItems.clear();
        }
        if (sessionHub.labeledItems != null) {
            sessionHub.labeledItems.clear();
        }
        if (sessionHub.stateListeners != null) {
            sessionHub.stateListeners.clear();
        }
        if (sessionHub.faceWidgets != null) {
            sessionHub.faceWidgets.clear();
        }
        paramPrefsStore.putInt(R.string.pref_key__theme_number,paramInt);
        // The page for the chosen theme is built from preferences that now hold the new number,
        // and applyThemeSettings then persists its values and sets the wallpaper.
        BasePage drawerPage = WidgetFactory.createThemeLayout(paramInt, paramDrawerFragment,
                paramContext, paramPrefsStore);
        applyThemeSettings(paramContext,paramDrawerFragment,drawerPage,paramPrefsStore);
    }

    public static void openAlarmSettings(Context paramContext) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = paramContext.getPackageManager();
        if (packageManager.resolveActivity(intent, 0) != null) {
            paramContext.startActivity(intent);
        }
    }

    public static void setWallpaperFromView( BaseColorView colorView,Context paramContext
            ,int mscreenWidth, int mscreenHeight){
        // ARGB_4444 uses 2 bytes per pixel, so 1080x2463 takes about 5.3 MB. The black fill makes
        // any transparent part of the view appear black on the wallpaper.
        Bitmap bitmap = Bitmap.createBitmap(mscreenWidth, mscreenHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        colorView.draw(canvas);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(paramContext);
        try {

            wallpaperManager.setBitmap( bitmap );
            // The bitmap is recycled only after setBitmap succeeds; on failure the stack trace is
            // printed and the bitmap is left to garbage collection.
            bitmap.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void openStorageSettings(Context paramContext) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = paramContext.getPackageManager();
        if (packageManager.resolveActivity(intent, 0) != null){
            paramContext.startActivity(intent);
        }
    }

    public static int toFahrenheit(int paramInt) {
       return (int)PaintUtils.scaleStep(paramInt,9,5,32);
    }

    public static float getScaledSum(Context paramContext, float paramFloat1, float paramFloat2) {
        // Pixels for the sum of two dp values, using densityDpi/160. Example: 480 dpi with 10 and
        // 6 gives 3 x 16 = 48.
        float density = paramContext.getResources().getDisplayMetrics().densityDpi;
        return density / 160f * (paramFloat1 + paramFloat2);
    }

    public static void openMobileNetworkSettings(Context paramContext) {
        try {
            // Uses the same network-operator settings action as openNetworkOperatorSettings, so
            // both methods open the same screen.
            Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = paramContext.getPackageManager();
            if (packageManager.resolveActivity(intent, 0) != null){
                paramContext.startActivity(intent);
            }
        } catch (Exception e){
            return;
        }
    }

    public static void openNetworkOperatorSettings(Context paramContext) {
        try {
            Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = paramContext.getPackageManager();
            if (packageManager.resolveActivity(intent, 0) != null){
                paramContext.startActivity(intent);
            }
        } catch (Exception e){
            return;
        }
    }

    public static void attachClickHandler(View view) {
        view.setOnClickListener(new ActionClickListener(2));
    }

    public static void showBannerAds(Context paramContext) {
        // The settings screen is shown first on every call, and the banner is created only
        // afterwards.
        showFragment(paramContext,new SettingsFragment());
        // The context must be the Launcher, whose prefs, ad fields and layout are used directly.
        Launcher launcher = (Launcher) paramContext;
        launcher.initAdBanner();
        boolean showAdsKey = launcher.prefs.getBoolean(R.string.pref_key__show_ads_key, false);
        // The ad view is created only when the show-ads preference is true; the test-ads
        // preference then selects the test or the live unit id string.
        if (showAdsKey) {
            launcher.adView = new l2.j_2(launcher.appContext);
            boolean showTestAds = launcher.prefs.getBoolean(R.string.pref_key__show_test_ads, false);
            if (showTestAds) {
                launcher.adView.setAdUnitId(launcher.appContext.getResources().getString(R.string.all_apps_banner_ads_test));
            } else {
                launcher.adView.setAdUnitId(launcher.appContext.getResources().getString(R.string.all_apps_banner_ads));
            }

            launcher.adLayout.addView(launcher.adView);

            // initiate a generic request to load it with an ad
            l2.g_2 adRequest = new l2.g_2();
            l2.h_2 build = new l2.h_2(adRequest);
            Display display = launcher.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float widthPixels = outMetrics.widthPixels;
            // The width in dp is pixels divided by density and truncated; for example 1080 / 2.75
            // gives 392. It is passed to l2.i_2.a to size the banner.
            int widthDp = (int) (widthPixels / density);
            //Specify the width and height
            l2.i_2 adAize = l2.i_2.a(launcher.appContext,widthDp);
            launcher.adView.setAdSize(adAize);
            launcher.adView.a(build);
        }
    }

    public static float getBatteryLevel(Context paramContext){
        // 50 is returned when the context is null, when no battery broadcast is available, when
        // either extra is missing, or on any exception.
        if(paramContext == null) return 50;
        try {
            Intent batteryIntent = paramContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level != -1 && scale != -1) {
                    // Percentage is level/scale x 100; for example level 150 of scale 200 gives
                    // 75.0.
                    float batteryPct = level / (float) scale;
                    return batteryPct * 100;
                }
            }
        } catch (Exception e){
            return 50;
        }
        return 50;
    }

  public static boolean isExternalStorageMounted() {
      // Only MEDIA_MOUNTED counts, so read-only mounted storage is treated as not mounted and the
      // external totals return 0.
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
          return true;
      }
      else{
          return false;
      }
  }

  public static void openDefaultFragment(Context paramContext) {
      showFragment(paramContext,new WeatherFragment());
  }

  public static long getAvailableMemoryMb(Context paramContext){

      ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
      ActivityManager activityManager = (ActivityManager) paramContext.getSystemService(Context.ACTIVITY_SERVICE);
      activityManager.getMemoryInfo(mi);
      long availableMegs = mi.availMem;
      // Divides by 2^20, so the result is in MiB, truncated; for example 3,221,225,472 bytes gives
      // 3072.
      availableMegs = availableMegs/1048576;
      return availableMegs;
  }

  public static void openWifiSettings(Context paramContext) {
      try {
          Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          PackageManager packageManager = paramContext.getPackageManager();
          if (packageManager.resolveActivity(intent, 0) != null){
              paramContext.startActivity(intent);
          }
      } catch (Exception e){
          return;
      }
  }

    public static Drawable loadAppIcon(Context paramContext, String activityName, String packageName, PackageManager paramPacketManager, ResolveInfo paramResolveInfo){
        Drawable icon = null;
        try{
            // An icon from the active icon pack takes priority; the activity's own icon is loaded
            // only when the pack returns null.
            icon = IconPackState.loadPackIcon(paramContext, packageName, activityName);
            if (icon == null) {
                if (paramPacketManager == null) paramPacketManager = paramContext.getPackageManager();
                // Without a ResolveInfo, the component is resolved here. If it cannot be resolved,
                // resolveInfo is null and the exception is caught below.
                if (paramResolveInfo==null){
                    Intent launchIntent  = new Intent();
                    launchIntent.setComponent(new
                            ComponentName(packageName, activityName));
                    ResolveInfo resolveInfo = paramPacketManager.resolveActivity(launchIntent, 0);
                    icon  = resolveInfo.activityInfo.loadIcon(paramPacketManager);
                } else {
                    icon = paramResolveInfo.activityInfo.loadIcon(paramPacketManager);
                }
            } else {
                "com.lw.hitechthemer.launcher".equals(IconPackState.packageName);
            }
        } catch (Exception e){
            // Any failure on either path returns the system default app icon, so callers do not
            // receive null from the catch path.
            icon = paramContext.getResources().getDrawable (android.R.drawable.sym_def_app_icon);
        }
        return icon;
    }

  /**
   * Same pop as popBackStackIfSingle, except that every entry is popped here (only the top one
   * there) and the page is always refreshed.
   */
  public static void popFragmentAndRefresh(Launcher launcher) {
      FragmentManager supportFragmentManager = launcher.getSupportFragmentManager();
      // The isStateSaved guard keeps the pop from running after onSaveInstanceState, where it
      // would throw.
      if (supportFragmentManager != null && !supportFragmentManager.isStateSaved()) {

          // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
          supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }
      // The system bars are reset even when the pop was skipped.
      launcher.setTransparentSystemBars();
  }

    public static boolean isAirplaneModeOn(Context paramContext) {
        // A nonzero value means airplane mode is on; a missing setting reads as 0, which gives
        // false.
        return  Settings.System.getInt(paramContext.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * The page is refreshed only when the back stack count reads exactly one after the pop is queued.
     */
    public static void popBackStackIfSingle(Launcher launcher) {
        FragmentManager supportFragmentManager = launcher.getSupportFragmentManager();
        if (supportFragmentManager != null && !supportFragmentManager.isStateSaved()) {

            // popBackStack only queues the pop, so the count read next still includes the entry
            // being removed; 1 means it is the last one.
            supportFragmentManager.popBackStack();
        }
        if (supportFragmentManager.getBackStackEntryCount()==1){
            launcher.setTransparentSystemBars();
        }
    }

    public static ArrayList loadInstalledApps() {
        System.currentTimeMillis();
        ArrayList<AppInfo> installedPkgApps = new ArrayList<AppInfo>();
        // Both caches are emptied and refilled on each call, so entries for removed apps do not
        // survive.
        if (ThemeState.iconCache==null){
            ThemeState.iconCache = new HashMap<>();
        } else ThemeState.iconCache.clear();
        if (ThemeState.previewCache==null){
            ThemeState.previewCache = new HashMap<>();
        } else ThemeState.previewCache.clear();
        PackageManager pm = MyApplication.instance.getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = null;
        // Every activity with the LAUNCHER category is queried, so an app with several launcher
        // activities yields several entries.
        availableActivities = pm.queryIntentActivities(i, 0);
        HashSet hiddenPackages = LauncherDatabase.getInstance().getHiddenApps();
        for (ResolveInfo ri : availableActivities) {
            try{
                final String packageName = ri.activityInfo.packageName;
                final String activityInfoName = ri.activityInfo.name;
                String appLabel = ri.activityInfo.loadLabel(pm).toString();
                // An empty label is replaced by a fixed placeholder string, which becomes both the
                // app name and the cached label.
                if (appLabel.isEmpty()) {
                    appLabel = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }
                AppInfo app = new AppInfo();
                app.appName = appLabel;
                app.packageName = packageName;
                app.activityName = activityInfoName;
                Drawable appIcon = LauncherUtils.loadAppIcon(MyApplication.instance,
                        activityInfoName,packageName,pm,ri);
                // Icon and label are cached before the hidden check, so hidden apps still have
                // cache entries but are left out of the returned list.
                ThemeState.iconCache.put(app.getKey(), appIcon);
                ThemeState.previewCache.put(app.getKey(), appLabel);
                if (hiddenPackages!=null&&hiddenPackages.contains(activityInfoName+"##"+packageName)) continue;
                installedPkgApps.add(app);
            } catch (Exception e){

            }
        }
        // Sorted with SORT_BY_NAME before returning.
        Collections.sort(installedPkgApps, SORT_BY_NAME);

        return installedPkgApps;
    }

    /**
     * Nothing happens when the fragment manager is null or its state is already saved. A
     * container with no id throws. The container is made visible only on the path that adds the
     * fragment.
     */
    public static void showFragment(Context paramContext, BaseBoostFragment fragment) {
        Launcher launcher = (Launcher) paramContext;
        View fragmentContainer = launcher.fragmentHolder;

        // Both variables hold the same fragment manager, and a transaction is begun even when the
        // guard below skips it.
        FragmentManager preFragmentTransaction = launcher.getSupportFragmentManager();
        FragmentManager fragmentTransaction = launcher.getSupportFragmentManager();
        FragmentTransaction aTransaction = fragmentTransaction.beginTransaction();
        if (preFragmentTransaction!=null && !preFragmentTransaction.isStateSaved()) {
            int containerId = fragmentContainer.getId();
            if (containerId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }

            // replace removes any fragment currently in the container. With a null tag, the
            // fragment keeps whatever tag it already has.
            aTransaction.replace(containerId, fragment, (String)null);
            String stateKey = fragment.getTag();
            // The back-stack name is the fragment's tag, which is null for a fragment never added
            // before.
            aTransaction.addToBackStack(stateKey);
            // A plain commit throws after the state is saved, which is why it sits behind the
            // isStateSaved check.
            aTransaction.commit();
            fragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    public static BaseTileView createWidget(Context paramContext, IconConfig paramIconSpec,
                                                   String paramThemeColor, int paramWallpaperColorIndex,
                                                   int drawable) {

        // Each code builds a different tile class from the same four arguments. Codes not listed,
        // such as 3 or 4, return null.
        switch (drawable){
            case 1: return new FilledBadgeView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 2: return new RoundedTile( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 5: return new HexTileView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 8: return  new OctTileView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 15: return new DashedLineBadgeView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 10: return new DashedRingBadgeView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 31: return new SlimTile( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 24: return new ColorRingView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 22: return  new ColorSwatchView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 18: return new ShadowRingBadgeView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 29: return new SquircleTile( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 27: return new ColorArcView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 28:   return new ColorSpinnerView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 33:   return new TriangleTile( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 34:   return new OctagonTile( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 35:   return new DecagonTile( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 36:   return new ZigzagTile( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 37:   return new DashedDialTile( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
            case 38:   return new DialTileView( paramContext,paramIconSpec, paramThemeColor,paramWallpaperColorIndex);
                default:
            return null;
        }
    }

    public static void updateSelectedIcon(Context context, String packageName, String appName, String activityName) {
        // The selected view must be a BaseIconView tagged with TAG_ICON_NUM, and that number must
        // also be a valid index into ThemeState.appList.
        View selectedView = ThemeState.previewView;
        if (selectedView != null) {
            int iconNum = (Integer) selectedView.getTag(R.string.TAG_ICON_NUM);
            ((BaseIconView) ThemeState.previewView).setIcon(loadAppIcon(context, activityName, packageName, null, null));
            HashMap badgeCounts = ThemeState.notificationCounts;
            int badgeCount;
            if (badgeCounts != null && badgeCounts.get(packageName) != null) {
                badgeCount = (Integer) ThemeState.notificationCounts.get(packageName);
            } else {
                badgeCount = 0;
            }
            // A zero count clears the badge only if one is shown; a nonzero count is always
            // applied. Example: new 0 and shown 3 sets 0, while new 0 and shown 0 leaves the view
            // as it is.
            if (badgeCount == 0) {
                if (((BaseIconView) ThemeState.previewView).getIconBadgeCount() > 0) {
                    ((BaseIconView) ThemeState.previewView).setBadgeCount(badgeCount);
                }
            } else {
                ((BaseIconView) ThemeState.previewView).setBadgeCount(badgeCount);
            }
            ThemeState.previewView.setTag(R.string.TAG_APP_NAME, appName);
            ThemeState.previewView.setTag(R.string.TAG_APP_PACKAGE_NAME, packageName);
            ThemeState.previewView.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityName);
            LauncherDatabase database = LauncherDatabase.getInstance();
            ContentValues values = new ContentValues();
            values.put("APP_NAME", appName);
            values.put("PACKAGE_NAME", packageName);
            values.put("COL_ACTIVITY_NAME", activityName);
            String whereClause = "ICON_NO=" + iconNum;
            // The database row with the same icon number gets the new app, and the in-memory list
            // entry at that index is then changed to match.
            database.database.update("TAB_APP_INFO", values, whereClause, null);
            ((AppInfo) ThemeState.appList.get(iconNum)).appName = appName;
            ((AppInfo) ThemeState.appList.get(iconNum)).packageName = packageName;
            ((AppInfo) ThemeState.appList.get(iconNum)).activityName = activityName;
        }
        // The selection is cleared on every call, so each pick applies to at most one icon and the
        // next pick needs a fresh selection.
        ThemeState.previewView = null;
    }

    /**
     * Free bytes on the data partition, available blocks times block size, widened to long before
     * multiplying.
     */
    public static long getInternalStorageAvailable() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    public static void addDialView(RelativeLayout layout, Context context, int width, int height,
                                   int x, int y, String color, int rotation) {
        DialView dialView = new DialView(context);
        dialView.color = color;
        dialView.iconColor = "#FFFFFF";
        dialView.width = width;
        dialView.height = height;
        // The border is a fourteenth of the height; for example 140 px gives 10.
        dialView.borderWidth = height / 14;
        new RectF();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dialView.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0F);
        new Path();
        dialView.icon = dialView.getResources().getDrawable(R.drawable.settings);
        dialView.setOnTouchListener(new TouchHandler(dialView, context, context, 0));
        dialView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        dialView.setBackgroundColor(0);
        // Rotation and position are applied to the containing layout, not the dial, so everything
        // inside that layout moves with it.
        layout.setRotation(rotation);
        layout.addView(dialView);
        layout.setX(x);
        layout.setY(y);
        // The dial is registered with the session state so that it is counted among the labeled
        // items.
        Launcher.widgetState.addLabeled(dialView);
        // endless horizontal bounce
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialView, "translationX", -20.0F, 0.0F);
        // The animation moves 20 px left and back every second with a bounce, reverses direction
        // at each end and repeats until it is cancelled.
        animator.setDuration(1000L);
        animator.setInterpolator(new BounceInterpolator());
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    /**
     * Same rules as getExternalStorageTotal: 0 when not mounted and 3 when StatFs rejects the
     * path; otherwise available bytes.
     */
    public static long getExternalStorageAvailable() {
        long available = 0;
        if(isExternalStorageMounted()){
            try{
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                available = availableBlocks * blockSize;
            } catch (IllegalArgumentException e){
                available = 3;
            }
        }
        return available;
    }

    public static void styleTextView(TextView paramTextView, int paramDefSize, int paramSizePer,
                                     String paramThemeColor, Typeface mtextFont, int typeface){
        // A null view is ignored. Colours are hex without '#', and a malformed colour makes
        // parseColor throw IllegalArgumentException.
        if (paramTextView!=null){
            // The size in sp is the default plus the offset; for example 14 + 2 gives 16 sp.
            paramTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,paramDefSize+paramSizePer);
            paramTextView.setTextColor(Color.parseColor("#"+paramThemeColor));
            paramTextView.setMaxLines(1);
            paramTextView.setEllipsize(TextUtils.TruncateAt.END);
            // The style argument is used only with a custom font; without one, the default
            // typeface is set and the style is ignored.
            if (mtextFont!=null){
                paramTextView.setTypeface(mtextFont,typeface);
            } else {
                paramTextView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    // Reads the battery capacity through the hidden PowerProfile class
    public static String getBatteryCapacity(Context context) {
        Object powerProfile;
        try {
            powerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class)
                    .newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        try {
            // getAveragePower returns a double that is truncated and followed by " mah", so 4500.0
            // becomes "4500 mah". Any reflection failure returns an empty string.
            return (int) ((Double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String.class).invoke(powerProfile, "battery.capacity")).doubleValue() + " mah";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Fill and stroke colours are hex without '#'; the oval fills the view's bounds.
     */
    public static void setCircleBackground(View layout, String fillColor, String strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#" + fillColor));
        drawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        layout.setBackground(drawable);
    }

    public static void setCircleStroke(TextView view, String strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // The fill has alpha 00, so only the ring is visible.
        drawable.setColor(Color.parseColor("#00888888"));
        drawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        view.setBackground(drawable);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Devices without Bluetooth return a null adapter, which gives false.
        if (adapter == null) {
            return false;
        }
        if (adapter.isEnabled()) {
            return true;
        }
        return false;
    }

    public static void setRoundedBackground( View view,String paramBaseColor, String paramStrokeColor,
                                        int paramstrokeWidth, int paramCornerRadius) {
        // Rounded rectangle with hex colours given without '#' and the corner radius in pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        GradientDrawable shapeDrawable = (GradientDrawable) gradientDrawable;
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable.setColor(Color.parseColor("#"+paramBaseColor));
        shapeDrawable.setStroke(paramstrokeWidth, Color.parseColor("#"+paramStrokeColor));
        shapeDrawable.setCornerRadius(paramCornerRadius);
        view.setBackground(shapeDrawable);

    }

    public static RelativeLayout createLoadingLayout(Context context, int width, int textOffset, String message,
                                                     String backgroundColor, String foregroundColor) {
        RelativeLayout layout = new RelativeLayout(context);
        // MATCH_PARENT on both sides, and a clickable layout consumes touches so views underneath
        // do not receive them.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Unlike the other helpers, these colours are parsed as given, so they must include '#'.
        layout.setBackgroundColor(Color.parseColor(backgroundColor));
        layout.setClickable(true);
        ProgressBar bar = new ProgressBar(context);
        int barSize = width / 6;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(barSize, barSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor(foregroundColor), PorterDuff.Mode.MULTIPLY);
        bar.setLayoutParams(params);
        // The spinner and the text are both centred, then moved apart by width/12. Example for
        // width 1080: a 180 px spinner moved up 90, and text moved down 90 plus the offset.
        bar.setY(-width / 12);
        layout.addView(bar);
        TextView view = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(textParams);
        view.setText(message);
        view.setTextColor(Color.parseColor(foregroundColor));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16.0F);
        view.setY(width / 12 + textOffset);
        layout.addView(view);
        return layout;
    }

    public static void setRoundedGroupBackground(ViewGroup group, String baseColor, String strokeColor,
                                                 int strokeWidth, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor("#" + baseColor));
        drawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        drawable.setCornerRadius(cornerRadius);
        group.setBackground(drawable);
    }

    public static String getDayOfMonth() {
        Date date = java.util.Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("dd", Locale.getDefault());
        return format.format(date.getTime());
    }

    public static void setSystemBarColors(Activity activity, String statusBarColor, String navigationBarColor) {
        Window window = activity.getWindow();
        // This flag is needed for the bar colours set below to be drawn. The colours are hex
        // without '#', and 8 digits carry alpha, as in "D9000000".
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#" + statusBarColor));
        window.setNavigationBarColor(Color.parseColor("#" + navigationBarColor));
    }

    /**
     * The pattern is applied with the default locale; an invalid pattern makes SimpleDateFormat
     * throw IllegalArgumentException.
     */
    public static String formatCurrentDate(String pattern) {
        Date date = java.util.Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date.getTime());
    }

    public static void setIconTags(RelativeLayout mainLayout, String paramAppName,
                                   String paramPackageName, String paramActivityName,
                                   int paramIconNum, String paramIconType,
                                   String paramFolderId, List paramFolderItems,
                                   IconConfig paramSpec){
        // Each tag is written only when its value is present, and -1 means no icon number. Tags
        // for skipped values keep what the view already had.
        if (paramAppName!=null)  mainLayout.setTag(R.string.TAG_APP_NAME, paramAppName);
        if (paramPackageName!=null)  mainLayout.setTag(R.string.TAG_APP_PACKAGE_NAME, paramPackageName);
        if (paramActivityName!=null) mainLayout.setTag(R.string.TAG_APP_ACTIVITY_NAME, paramActivityName);
        if (-1!=paramIconNum) mainLayout.setTag(R.string.TAG_ICON_NUM, (Integer) paramIconNum);
        if (paramIconType!=null) mainLayout.setTag(R.string.TAG_ICON_TYPE, paramIconType); //app type
        if (paramFolderId!=null) mainLayout.setTag(R.string.TAG_FOLDER_ID, paramFolderId);
        if (paramFolderItems!=null) mainLayout.setTag(R.string.TAG_FOLDER_LIST, paramFolderItems);
        if (paramSpec!=null) mainLayout.setTag(R.string.TAG_ICON_SPEC, paramSpec);
    }

    public static String getDayOfMonthOffset(int day) {
        Calendar now = Calendar.getInstance();
        // A negative offset goes back in time, and month ends roll over; for example offset 3 from
        // day 30 of a 31-day month gives "02".
        now.add(Calendar.DATE, day);
        String date1 = new SimpleDateFormat("dd", Locale.getDefault()).format(now.getTime());
        return date1;
    }

    /**
     * While rating is not done, each call below the target adds one to the rating counter (its own
     * key, not the keyboard skin's). Once the counter reaches the target (15 by default), the dialog
     * is built and updateRaterState(..., 0, 4) resets the counter to 0 and the target to 40.
     */
    public static void showRatingDialog(int paramWidth, int paramTextSizePer, Launcher launcher, Launcher paramLauncher,
                                        Typeface paramTypefaceNormal, ThemePrefs prefsStore, String paramThemeColor) {
        if (!prefsStore.getBoolean(R.string.pref_key__is_rating_done,false)) {
            int currentCount = prefsStore.getRateCounter();
            if (currentCount >= prefsStore.getInt(R.string.pref_key__app_rater_target_index,15)) {
                // Worked numbers for width 1000: margin 25, card height 800, button padding 125,
                // button 375x125, both buttons at y = 800 - 187.5 - 50 = 562.5, remind at x 100
                // and rate at x 525.
                int margin = paramWidth/40;
                // The counter and target are reset before the card is built, so the dialog is not
                // shown again until the counter grows back to the new target.
                updateRaterState(paramLauncher, 0, 4);
                // ThemeState.rightPanel must already exist. Its views are removed so the card
                // becomes its only child.
                ThemeState.rightPanel.removeAllViews();
                ViewGroup mainLayout = ThemeState.rightPanel;

                int alertHeight = paramWidth*80/100;

                // Both system bars are dimmed to translucent black while the card is shown.
                setSystemBarColors(launcher,"D9000000","D9000000");

                ColorBlockView colorCard = new ColorBlockView(paramLauncher,
                        paramWidth, alertHeight,paramThemeColor);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(paramWidth, alertHeight);
                colorCard.setLayoutParams(layoutParams);
                // The rule is added after setLayoutParams but still applies, because the view
                // holds the same params object.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                colorCard.setBackgroundColor(Color.BLACK);
                colorCard.setClickable(true);

                TextView viewTitle = new TextView(paramLauncher);
                viewTitle.setLayoutParams(new RelativeLayout.LayoutParams(paramWidth-margin*8, alertHeight/7));
                viewTitle.setText(paramLauncher.getResources().getString(R.string.rateUs));
                viewTitle.setX(margin*4);
                viewTitle.setY(alertHeight/11);
                viewTitle.setGravity(Gravity.CENTER);
                viewTitle.setMaxLines(1);
                viewTitle.setPadding(10, 0, 10, 0);

                styleTextView(viewTitle,18,paramTextSizePer,"FFFFFF",
                        paramTypefaceNormal,Typeface.NORMAL);

                colorCard.addView(viewTitle);

                //message text
                TextView retryText = new TextView(paramLauncher);
                retryText.setLayoutParams(new LinearLayout.LayoutParams(
                        paramWidth-margin*10, LinearLayout.LayoutParams.WRAP_CONTENT));

                retryText.setText(paramLauncher.getResources().getString(R.string.rateOurApp));

                retryText.setLineSpacing(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, paramLauncher.getResources().getDisplayMetrics()),0.8f);
                retryText.setX(margin*5);
                retryText.setY(ShapeMath.intSubtractScaled(margin, 11, 2, alertHeight/2));
                retryText.setTextColor(Color.WHITE);
                retryText.setEllipsize(TextUtils.TruncateAt.END);
                retryText.setGravity(Gravity.START);
                retryText.setPadding(20, 15, 15, 15);

                styleTextView(retryText,14,paramTextSizePer,"FFFFFF",paramTypefaceNormal,Typeface.NORMAL);
                retryText.setMaxLines(5);
                colorCard.addView(retryText);

                //remind me later button
                int padding = paramWidth/8;
                int buttonWidth = paramWidth/2-padding;
                int buttonHeight = paramWidth/8;
                ButtonRowLayout remindLaterLayout = new ButtonRowLayout(paramLauncher, paramThemeColor);
                remindLaterLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        buttonWidth,
                        buttonHeight));
                remindLaterLayout.setOrientation(LinearLayout.HORIZONTAL);
                remindLaterLayout.setY(alertHeight-(buttonHeight*1.5f)-margin*2);
                remindLaterLayout.setX((paramWidth/2)-buttonWidth-margin);
                remindLaterLayout.setGravity(Gravity.CENTER_VERTICAL);
                remindLaterLayout.setBackgroundColor(Color.TRANSPARENT);

                colorCard.addView(remindLaterLayout);

                TextView remindText = new TextView(paramLauncher);
                remindText.setLayoutParams(new RelativeLayout.LayoutParams(
                        buttonWidth,buttonHeight));
                String remindLater = paramLauncher.getResources().getString(R.string.remindLater);
                remindText.setText(remindLater);
                remindText.setGravity(Gravity.CENTER);
                styleTextView(remindText,14,paramTextSizePer,"FFFFFF",paramTypefaceNormal,Typeface.NORMAL);
                remindLaterLayout.addView(remindText);
                // The remind-later text gets LauncherActionListener code 0 and the rate-us text
                // code 1; each listener receives both Launcher arguments.
                remindText.setOnClickListener(new LauncherActionListener(launcher,paramLauncher,0));

                //rate us button
                ButtonRowLayout rateUsLayout = new ButtonRowLayout(paramLauncher, paramThemeColor);
                rateUsLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        buttonWidth,
                        buttonHeight));
                rateUsLayout.setOrientation(LinearLayout.HORIZONTAL);
                rateUsLayout.setY(alertHeight-(buttonHeight*1.5f)-margin*2);
                rateUsLayout.setX((paramWidth/2)+margin);
                rateUsLayout.setGravity(Gravity.CENTER_VERTICAL);
                rateUsLayout.setBackgroundColor(Color.TRANSPARENT);

                colorCard.addView(rateUsLayout);

                TextView rateText = new TextView(paramLauncher);
                rateText.setLayoutParams(new RelativeLayout.LayoutParams(
                        buttonWidth,buttonHeight));
                rateText.setText(paramLauncher.getResources().getString(R.string.rateUs));
                rateText.setGravity(Gravity.CENTER);
                styleTextView(rateText,14,paramTextSizePer,"FFFFFF",paramTypefaceNormal,Typeface.BOLD);
                rateUsLayout.addView(rateText);
                rateText.setOnClickListener(new LauncherActionListener(launcher,paramLauncher,1));

                mainLayout.addView(colorCard);
                ThemeState.rightPanel.setVisibility(View.VISIBLE);
            } else {
                //increment the count by 1
                updateRaterState(paramLauncher, currentCount + 1, 0);
            }
        }
    }

    public static String getWeekdayOffset(int day) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DATE, day);
        // Short weekday name, such as "Mon" in English, for today shifted by the given number of
        // days.
        String date1 = new SimpleDateFormat("EEE", Locale.getDefault()).format(now.getTime());
        return date1;
    }

    public static void showSnackbar(Context paramContext, RelativeLayout mainContentLayout,
                                    String message,String paramColor) {
        // find the closest CoordinatorLayout, else the content frame or the outermost FrameLayout
        View view = mainContentLayout;
        ViewGroup parentGroup = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            // A FrameLayout other than the content view is remembered but the walk continues, so
            // when neither a CoordinatorLayout nor the content frame is found, the outermost
            // FrameLayout is used.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // Throws when no CoordinatorLayout or FrameLayout lies on the path to the root.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // Snackbar.make finds the same parent again and inflates the Material content layout;
        // duration 0 is LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(parentGroup, message, 0);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(Color.WHITE);
        // The colour must be 6 hex digits without '#'; the prefix BF sets alpha to about 75
        // percent.
        snackbar.getView().setBackgroundColor(Color.parseColor("#BF"+paramColor));
        String actionName = paramContext.getResources().getString(R.string.dismiss);
        ClickHandler dismissHandler = new ClickHandler(snackbar, 2);
        snackbar.setAction(actionName, dismissHandler);
        snackbar.show();
    }

    public  static String formatFileSize(long size) {
        // Non-positive sizes return "0" with no unit.
        if (size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        // The unit index is the whole part of the base-1024 logarithm. Example: 1536 gives 1.058,
        // so index 1 and "1.5 KB"; 5,368,709,120 gives index 3 and "5 GB".
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("###0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static long getTotalMemoryMb(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long totalMegs = mi.totalMem;
        // Total device memory in MiB, truncated, computed like getAvailableMemoryMb.
        totalMegs = totalMegs/1048576;
        return totalMegs;
    }

    public static float getFormattedSizeValue(long size) {
        if (size <= 0) return 0;
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        // Same scaling as formatFileSize but without the unit. For example 1536 gives 1.5.
        String valueDouble= new DecimalFormat("##0.#").format(size/Math.pow(1024, digitGroups));
        NumberFormat format = NumberFormat.getInstance();
        try {
            // The text is parsed back with the default-locale NumberFormat, matching the separator
            // DecimalFormat used. A parse failure returns 50.
            Number number = format.parse(valueDouble);
            return number.floatValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 50;
        }
    }

public static void uninstallApp(Context paramContext,Activity paramActivity,String pkgName,String activityName,ThemePrefs paramPrefsStore){
    String colorTag ;
    boolean hackedIcon = false;
    if (ThemeState.lockedApps!=null && ThemeState.lockedApps.size()>0){
        // Same activity##package key and locked-app check as launchApp.
        colorTag = activityName+"##"+pkgName;
        if (ThemeState.lockedApps.contains(colorTag)){
            hackedIcon = true;
        }
    }
    if (hackedIcon){
        // A locked app goes to PaintFragment with action "uninstall" instead of the system dialog;
        // unlike the launch path, no app name is passed.
        PaintFragment fragment = new PaintFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pkgName",pkgName);
        bundle.putString("activityName",activityName);
        bundle.putString("action","uninstall");
        fragment.setArguments(bundle);
        showFragment(paramContext,fragment);
    } else {
        startUninstall(paramActivity,pkgName,activityName,paramPrefsStore);
    }
}

/**
 * Type codes match createWidget for the shapes both support (e.g. 5 hex, 8 octagon, 24 ring).
 * Click and long-click each get their own HomeScreen. Unless paramIgnore is set, the view is added
 * to sessionHub.loadedItems, which applyThemeNumber clears.
 */
public static BaseIconView createIconView(Context ctx, Activity paramActivity, AppInfo paramInfo,
                                         IconConfig paramSpec, int paramType, ThemePrefs paramStore,boolean paramIgnore) {
    BaseIconView baseView = null;
    // The type code chooses the icon class. Callers must pass one of the listed codes, because
    // every step after the switch uses baseView.
    switch (paramType){
        case -1: baseView = new DefaultIconView(ctx,paramInfo,paramSpec);
            break;
        case 10: baseView =  new CircleIconView(ctx,paramInfo,paramSpec);
            break;
        case 2: baseView = new RoundedFolderIcon(ctx,paramInfo,paramSpec);
            break;
        case 1: baseView =new SquareIconView(ctx,paramInfo,paramSpec);
            break;
        case 15:baseView =  new GridIconView(ctx, paramInfo,paramSpec);
            break;
        case 38:baseView =  new DialIconView2(ctx, paramInfo,paramSpec);
            break;
        case 18:baseView =  new ShieldIconView(ctx, paramInfo,paramSpec);
            break;
        case 31:baseView =  new StarIconView(ctx, paramInfo,paramSpec);
            break;
        case 22:baseView =  new PillIconView(ctx, paramInfo,paramSpec);
            break;
        case 8: baseView = new OctIconView(ctx,paramInfo,paramSpec);
            break;
        case 24: baseView =new RingIconView(ctx,paramInfo,paramSpec);
            break;
        case 28: baseView = new SpinnerIconView(ctx,paramInfo,paramSpec);
            break;
        case 29: baseView = new SquircleFolderIcon(ctx,paramInfo,paramSpec);
            break;
        case 27: baseView =  new ArcIconView(ctx, paramInfo,paramSpec);
            break;
        case 5:baseView =  new HexIconView(ctx, paramInfo,paramSpec);
            break;
        case 33:baseView =  new TrapIconView(ctx, paramInfo,paramSpec);
            break;
        case 36:  baseView = new FolderIconView(ctx,paramInfo,paramSpec);
            break;
        case 37: baseView = new DialIconView(ctx,paramInfo,paramSpec);
            break;
        case 35: baseView = new DecagonIcon(ctx, paramInfo,paramSpec);
            break;
        case 34: baseView = new OctagonIcon(ctx, paramInfo,paramSpec);
            break;
        default: baseView = null;
    }
        baseView.setBackgroundColor(0);
        //Specify the width and height
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                paramSpec.width, paramSpec.height);
        baseView.setLayoutParams(layoutParams);
        baseView.setX(paramSpec.x);
        baseView.setY(paramSpec.y);
        if (paramSpec.rules!=null) {
            for (int i = 0; i < paramSpec.rules.length; i++) {
                layoutParams.addRule(paramSpec.rules[i]);
            }
        }

        if (paramInfo!=null){
            setIconTags(baseView,paramInfo.appName, paramInfo.packageName,
                    paramInfo.activityName, paramInfo.iconNum,
                    paramInfo.tileType, paramInfo.folderId, paramInfo.folderItems, paramSpec);
        }
        // Click and long-click are enabled separately by the spec, and each one that is enabled
        // gets a new AppIconListener.
        if (paramSpec.clickable) {
            baseView.setOnClickListener(new AppIconListener(ctx, paramActivity, paramStore));
        }
        if (paramSpec.longClickable ) {
            baseView.setOnLongClickListener(new AppIconListener(ctx, paramActivity, paramStore));
        }
        SessionHub sessionHub = Launcher.widgetState;
        // The session list is created on first use. Views built with paramIgnore, or while the
        // session state is null, are not tracked.
        if (sessionHub!=null && !paramIgnore){
            if (sessionHub.loadedItems==null){
                sessionHub.loadedItems = new ArrayList<>();
            }
            sessionHub.loadedItems.add(baseView);
        }
        return baseView;
    }

    public static void startUninstall(Activity paramActivity, String pkgName, String activityName,ThemePrefs paramPrefsStore) {
        Uri packageUri = Uri.parse("package:"+pkgName);
        Intent uninstallIntent =
                new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
        // EXTRA_RETURN_RESULT with request code 1004 sends the outcome back to the activity's
        // onActivityResult; the names are added so that the result handler can read them.
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        uninstallIntent.putExtra("pkgName", pkgName);
        uninstallIntent.putExtra("activityName", activityName);
        paramActivity.startActivityForResult(uninstallIntent, 1004);
        // The removed flag is set as soon as the dialog is started, before the result is known,
        // and the right panel is hidden.
        paramPrefsStore.putBoolean(R.string.pref_key__is_package_removed, true);
        if (ThemeState.rightPanel!=null) ThemeState.rightPanel.setVisibility(View.GONE);
    }


    public static int jitterUp(int value) {
        return value + 3 + new Random().nextInt(6);
    }

    public static void updateRaterState(Context ctx, int count, int state) {
        // Writes through ThemePrefs.instance; the context argument is not read.
        ThemePrefs prefsStore = ThemePrefs.instance;
        // State 0 stores the given count. States 1, 2 and 4 reset the counter to 0 and the target
        // to 40, state 3 marks rating done, and any other state changes nothing.
        if(state==0){
            prefsStore.setRateCounter(count);
        } else if(state==1){
            prefsStore.putInt(R.string.pref_key__app_rater_target_index, 40);
            prefsStore.setRateCounter(0);
        } else if(state==2){
            prefsStore.putInt(R.string.pref_key__app_rater_target_index, 40);
            prefsStore.setRateCounter(0);
        } else if(state==3){
            prefsStore.putBoolean(R.string.pref_key__is_rating_done,true);
        } else if(state==4){
            prefsStore.putInt(R.string.pref_key__app_rater_target_index, 40);
            prefsStore.setRateCounter(0);
        }
    }

    /**
     * The full-screen layout draws under the transparent system bars; below API 23 the layout
     * that fits the system windows is used instead.
     */
    public static boolean supportsFullLayout() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Closes every screen opened with showFragment and refreshes the current page.
     */
    public static void closeOpenMenus(Activity activity, Context context) {
        // The context must be the Launcher.
        popFragmentAndRefresh((Launcher) context);
    }

    /**
     * One entry per widget part, index##colour, all starting white (colour hex without '#').
     */
    public static Set<String> createColorSet(int count) {
        // Example: count 3 gives 0##FFFFFF, 1##FFFFFF and 2##FFFFFF; count 0 gives an empty set.
        // The index prefix keeps entries distinct, and a HashSet keeps no order.
        Set<String> colors = new HashSet<>();
        for (int i = 0; i < count; i++) {
            colors.add(i + "##FFFFFF");
        }
        return colors;
    }

    /**
     * One entry per widget part, index##alpha, all starting fully opaque (FF).
     */
    public static Set<String> createShadeSet(int count) {
        // Example: count 2 gives 0##FF and 1##FF. The set is unordered, so readers must split on
        // ## to match parts by index.
        Set<String> shades = new HashSet<>();
        for (int i = 0; i < count; i++) {
            shades.add(i + "##FF");
        }
        return shades;
    }

    /**
     * Binds the picked app to the selected home icon. The label comes from the package manager;
     * the package name stands in when the activity cannot be found.
     */
    public static void assignSelectedApp(Activity activity, String packageName, String activityName, ThemePrefs prefsStore) {
        String appName = packageName;
        try {
            PackageManager packageManager = activity.getPackageManager();
            appName = packageManager.getActivityInfo(new ComponentName(packageName, activityName), 0)
                    .loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Has effect only when ThemeState.previewView was set by an earlier selection; otherwise
        // only that field is cleared.
        updateSelectedIcon(activity, packageName, appName, activityName);
    }
}
