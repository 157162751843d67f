/*
 * Builds and drives the launcher's home screen. onCreate measures the screen and reads sizing and
 * styling from ThemePrefs into a fresh LauncherConfig kept in ThemeState. It builds only the
 * music, notes and quotes views that the chosen theme (appConfig) reports, passes the finished
 * config to the theme, and attaches the ViewPager adapter last so its fragments see a complete
 * config. Between onStart and onStop the receivers the theme asks for push time, date, battery and
 * radio states into the static SessionHub widgetState, and a ticker reposted each second on
 * uiHandler does the same between onResume and onPause. Back and home presses close open layers in
 * a fixed order before the pager returns to the theme's default page, while a counter kept in
 * prefs decides on each resume whether a rating dialog or an interstitial appears.
 */
package com.lw.hitechthemer.launcher;

import actions.AdsInitializationListener;
import actions.BackSettingClickListener;
import actions.BackgroundSettingClickListener;
import app.util.StartupTask;
import actions.DialogLayoutClickListener;
import app.paint.PaintUtils;
import actions.PageChangeListener;
import actions.SystemUiReader;
import actions.SystemUiWriter;
import actions.ThemeSettingClickListener;
import actions.WallpaperSettingClickListener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.geometry.ListBuilder;

import b2.g_2;


import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.o1_2;
import com.google.android.gms.ads.internal.client.p1_2;
import com.google.android.gms.internal.ads.zzbiu;
import com.google.android.gms.internal.ads.zzbjc;
import com.google.android.gms.internal.ads.zzbkq;
import com.google.android.gms.internal.ads.zzbvh;
import com.google.android.gms.internal.ads.zzcge;
import com.google.android.gms.internal.ads.zzcgp;
import com.lw.hitechthemer.launcher.customkeyboard.CustomKeyboardView1;
import com.lw.hitechthemer.launcher.customkeyboard.CustomKeyboardView2;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;
import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.launcher.ui.AppListController;
import app.shape2.IconPackState;
import app.util.ThemePrefs;
import app.util.LauncherUtils;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import app.res.ResourceProvider;
import app.util.IconConfig;
import app.util.BasePage;
import app.util.SessionHub;

import app.launcher.db.LauncherDatabase;

import dialogs.BackPressDialog;

import app.launcher.ui.AppListHolder;
import app.launcher.ui.SectionHolder;
import app.geometry.AppInfo;
import app.util.LauncherConfig;
import app.util.ThemeState;
import app.launcher.ui.AppGridHolder;

import androidx.appcompat.app.AppCompatActivity;




import app.folder.BaseIconView;

import app.ui.tile.BaseTileView;


import j2.x_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;


import app.player.AudioFocusListener;
import app.player.MusicPlayerController;
import app.player.EqualizerView;
import app.player.MusicPlayerLayout;
import app.player.MusicPlayerViewBase;
import app.player.NextClickListener;
import app.player.PlayClickListener;
import app.player.PreviousClickListener;
import app.player.RepeatClickListener;
import app.player.ShuffleClickListener;
import app.player.FolderContext;
import app.player.TrackViewHolder;

import app.listeners.DialogActionListener;
import androidx.core.content.ContextCompat;
import app.notes2.NoteClickHost;
import app.notes2.NoteViewHolder;
import app.notes2.NotesPanel;
import app.notes2.NotesScreen;
import app.notes2.SaveNoteClickListener;

import app.voice.BaseBoostFragment;
import app.voice.AppListFragment;
import app.voice.VoiceAssistantScreen;


import quote.QuoteActionListener;
import quote.QuoteNavListener;
import quote.Quote;
import host.QuoteHost;
import quote.QuoteLayout;


import app.dial.model.StatusUpdater;

import app.launcher.bindapp.NavigationClickListener;

import app.ui.factory.WidgetFactory;


import views.SongListHeader;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageView;

/**
 * The home screen activity. onCreate builds the shared LauncherConfig and the optional music, notes
 * and quotes pages. Broadcast receivers and a per-second ticker keep the widgets current while the
 * activity runs. Back and home presses are routed through the theme and the page fragments.
 */
public class Launcher extends AppCompatActivity
{
    public static float screenScale;
    /**
     * The theme object that WidgetFactory picks in onCreate from prefs.getThemeIndex(). It is
     * static so the pager adapter, the back and home handlers and the receiver flags in onStart
     * and onStop all reach the same instance. Each onCreate replaces it, including the one that
     * follows recreate().
     */
    public static BasePage appConfig;
    /**
     * Receives every widget refresh (time, date, battery, calendar, Bluetooth) and holds the
     * optional status widget. It is replaced at the start of each onCreate, so it is already set
     * when the receivers registered in onStart first fire.
     */
    public static SessionHub widgetState;
    /**
     * The six filters are built once per process in the static block below and shared by every
     * instance. onStart pairs each one with its receiver only when the theme's matching
     * usesXEvents flag is set.
     */
    public static IntentFilter timeChangeFilter;
    public static IntentFilter powerFilter;
    public static IntentFilter bluetoothFilter;
    public static IntentFilter wifiFilter;
    public static IntentFilter airplaneFilter;
    public static IntentFilter connectivityFilter;
    /**
     * Minute, hour of day and day of month last seen by clockTicker. They start at 0 and, being
     * static, survive recreate(), so a rebuilt activity refreshes its widgets from the ticker only
     * when the minute next changes; onStart fills that gap with a direct refresh.
     */
    public static int lastMinute, lastHour, lastDay;
    /**
     * Created when the class is initialised, so it is bound to the looper of the thread that loads
     * the class. clockTicker reposts itself here and onPause removes it.
     */
    public static Handler uiHandler = new Handler();
    /**
     * Assigned outside this file. onBackPressed and onNewIntent collapse it when it is expanded
     * and tolerate it being null.
     */
    public static SlidingUpPanelLayout slidingUpPanel;
    /**
     * Where the drawer's sliding panel stands: 0 collapsed, 1 expanded (PanelStateHandler).
     */
    public static float panelOffset;
    /**
     * Set true by onActivityResult, so the maybeShowAds call in the onResume that follows a result
     * takes the rating path instead of an interstitial. Both rating branches of maybeShowAds clear
     * it again.
     */
    public static boolean resumedFromResult = false;
    /**
     * Both hold this activity itself, set in onCreate. The code passes them wherever a Context or
     * an Activity is expected and casts them back to Launcher in maybeShowAds and
     * onActivityResult.
     */
    public Context appContext;
    public Activity activity;
    /**
     * Banner container; initAdBanner and setTransparentSystemBars empty it.
     */
    public RelativeLayout adLayout;

    /**
     * Root layout. The loading overlay and centerPanel are added into it, and the keyboard
     * listener in onCreate measures its window frame.
     */
    public RelativeLayout mainLayout;

    public RelativeLayout loadingLayout;
    public ResourceProvider stringResolver;
    public ThemePrefs prefs;
    public TextView settingsText;
    public TextView themeSettingText;
    public TextView wallpaperSettingText;
    /**
     * Null until the load callback in loadInterstitialAd delivers an object, and set back to null
     * when a load fails. showInterstitialAd and maybeShowAds test it for null before use.
     */
    public m2.a_2 interstitialAd;
    public g_2 adRequest;
    public l2.j_2 adView;
    /**
     * Each of the three page controllers is created only when appConfig reports the matching page
     * in onCreate and otherwise stays null, so the code that uses them checks the same hasXPage
     * flag first.
     */
    public MusicPlayerController musicPlayer;
    public NotesPanel notesController;
    public QuoteHost quotesController;
    /**
     * Registered in onCreate for the crop contract with ResultHandler as its callback. AndroidX
     * requires such registrations to happen before the activity is started, which is why this
     * cannot move into a click handler.
     */
    public ActivityResultLauncher<CropImageContractOptions> permissionLauncher;
    public FrameLayout fragmentHolder;

    /**
     * Shows the connection state on the status widget. The "noConnectivity" extra is true only
     * when no network is left, so a missing extra counts as connected.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction()))
            {
                boolean connected = !intent.getBooleanExtra("noConnectivity", false);
                // Every use of statusUpdater in this class checks it for null first, since a theme
                // need not provide a status widget.
                StatusUpdater statusWidget = Launcher.widgetState.statusUpdater;
                if (statusWidget != null)
                {
                    statusWidget.setMobileDataEnabled(connected);
                }
            }
        }
    };

    /**
     * Refreshes the clock, date and calendar after system clock changes. A TIME_SET matches both
     * checks, so time and calendar refresh twice for it; a TIMEZONE_CHANGED refreshes time and
     * calendar but not the date, and a DATE_CHANGED runs only the first block.
     */
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if ("android.intent.action.DATE_CHANGED".equals(action) || "android.intent.action.TIME_SET".equals(action))
            {
                Launcher.widgetState.updateTime();
                Launcher.widgetState.updateDate();
                Launcher.widgetState.updateCalendar();
            }
            if ("android.intent.action.TIME_SET".equals(action) || "android.intent.action.TIMEZONE_CHANGED".equals(action))
            {
                Launcher.widgetState.updateTime();
                Launcher.widgetState.updateCalendar();
            }
        }
    };

    /**
     * The battery readout refreshes on plug and unplug. Level changes in between reach the widget
     * through clockTicker, which calls updateBattery on each new minute.
     */
    public final BroadcastReceiver powerReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if ("android.intent.action.ACTION_POWER_CONNECTED".equals(action) || "android.intent.action.ACTION_POWER_DISCONNECTED".equals(action))
            {
                Launcher.widgetState.updateBattery();
            }
        }
    };

    public final BroadcastReceiver wifiReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            // State 3 is WifiManager.WIFI_STATE_ENABLED. The default 4 (unknown), used when the
            // extra is missing, and the enabling, disabling and disabled states all show Wi-Fi as
            // off.
            int wifiState = intent.getIntExtra("wifi_state", 4);
            StatusUpdater statusWidget = Launcher.widgetState.statusUpdater;
            if (statusWidget != null)
            {
                statusWidget.setWifiEnabled(3 == wifiState);
            }
        }
    };

    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction()))
            {
                int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                // Only the final adapter states act: 10 (STATE_OFF) shows Bluetooth off and 12
                // (STATE_ON) shows it on. The transitional 11 and 13, and the MIN_VALUE default
                // for a missing extra, change nothing.
                if (intExtra != 10)
                {
                    if (intExtra == 12)
                    {
                        Launcher.widgetState.updateBluetooth(true);
                    }
                } else
                {
                    Launcher.widgetState.updateBluetooth(false);
                }
            }
        }
    };

    public final BroadcastReceiver airplaneReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            try
            {
                // The intent's own extra is ignored and the current value is read from
                // Settings.Global, with 0 (off) as the fallback. Any failure is swallowed and
                // leaves the widget unchanged.
                boolean airplaneModeOn = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0;
                StatusUpdater statusWidget = Launcher.widgetState.statusUpdater;
                if (statusWidget != null)
                {
                    statusWidget.setAirplaneEnabled(airplaneModeOn);
                }
            } catch (Exception e)
            {
            }
        }
    };

    /**
     * Posted once per second on uiHandler, but widgets are touched only when the minute changes.
     * Each new minute refreshes time and battery, and a new day also refreshes date and calendar.
     * The flags are fields of this single Runnable and are set before the inner Runnable reads
     * them.
     */
    public Runnable clockTicker = new Runnable()
    {
        public boolean minuteChanged;
        public boolean hourChanged;
        public boolean dayChanged;

        public void run()
        {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(System.currentTimeMillis());
            // Calendar field 12 is MINUTE, 11 is HOUR_OF_DAY and 5 is DAY_OF_MONTH.
            int minute = instance.get(12);
            this.minuteChanged = false;
            this.dayChanged = false;
            this.hourChanged = false;
            if (minute != Launcher.lastMinute)
            {
                Launcher.lastMinute = minute;
                this.minuteChanged = true;
                // The day is read only when the hour changed; otherwise lastDay is reused, so the
                // day comparison below cannot fire on a tick where the hour stayed the same.
                // Example: 23:59 to 00:00 moves the minute from 59 to 0 and the hour from 23 to 0,
                // then the day from, say, 14 to 15, so all three flags become true.
                int hourOrDay = instance.get(11);
                if (Launcher.lastHour != hourOrDay)
                {
                    Launcher.lastHour = hourOrDay;
                    this.hourChanged = true;
                    hourOrDay = instance.get(5);
                } else
                {
                    hourOrDay = Launcher.lastDay;
                }
                if (Launcher.lastDay != hourOrDay)
                {
                    Launcher.lastDay = hourOrDay;
                    this.dayChanged = true;
                }
            }
            // A tick with no change does no UI work, which covers the other 59 ticks of each
            // minute.
            if (this.minuteChanged || this.hourChanged || this.dayChanged)
            {
                // The refresh is handed to the UI thread because widget views may only be touched
                // there.
                activity.runOnUiThread(new Runnable()
                {

                    public void run()
                    {
                        if (minuteChanged)
                        {
                            widgetState.updateTime();
                            widgetState.updateBattery();
                        }
                        if (dayChanged)
                        {
                            widgetState.updateDate();
                            widgetState.updateCalendar();
                        }
                    }
                });
            }
            // schedule the next tick at the start of the next second
            long uptimeMillis = SystemClock.uptimeMillis();
            // Example: at uptime 12345 ms the next tick is posted for 12345 + 1000 - 345 = 13000.
            // Ticks therefore stay on whole seconds of uptime instead of drifting by the time each
            // run takes.
            Launcher.uiHandler.postAtTime(Launcher.this.clockTicker, (uptimeMillis + 1000) - (uptimeMillis % 1000));
        }
    };

    /**
     * Builds the shared filters once per process. The action strings are the platform's broadcast
     * actions for each receiver above.
     */
    static
    {
        timeChangeFilter = new IntentFilter();
        timeChangeFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        timeChangeFilter.addAction("android.intent.action.TIME_SET");
        timeChangeFilter.addAction("android.intent.action.DATE_CHANGED");
        powerFilter = new IntentFilter();
        powerFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        powerFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        bluetoothFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        wifiFilter = new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED");
        airplaneFilter = new IntentFilter("android.intent.action.AIRPLANE_MODE");
        connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        new Handler();
    }

    /**
     * Removing the ticker here pairs with clockTicker.run() in onResume, which starts a fresh
     * chain, so two chains never run at once. overridePendingTransition(0, 0) drops the window
     * animation when leaving.
     */
    public void onPause()
    {
        uiHandler.removeCallbacks(clockTicker);
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Two paths: while the terms dialog is pending only that dialog is shown again. Otherwise the
     * launcher returns to its resting state and may show an ad or a rating prompt. In both cases
     * the ticker restarts at the end.
     */
    public void onResume()
    {
        super.onResume();
        if (!prefs.isTermsDialogPending())
        {
            // The flag is cleared before the thread starts, so a later resume does not start a
            // second StartupTask for the same change. The task runs off the UI thread with
            // argument 1.
            if (ThemeState.dirtyFlag)
            {
                ThemeState.dirtyFlag = false;
                new Thread(new StartupTask(widgetState, 1)).start();
            }
            hideOverlay();
            LauncherUtils.hideKeyboard(this.activity);
            ViewPager viewPager = ThemeState.launcherConfig.viewPager;
            // Visibility 0 is View.VISIBLE. The pager is shown again only when the dialog layout
            // is not open over it.
            if (viewPager != null && viewPager.getVisibility() != 0 && ThemeState.rightPanel.getVisibility() != 0)
            {
                ThemeState.launcherConfig.viewPager.setVisibility(0);
            }
            // The colours are ARGB hex strings. An open dialog gets a 20% black tint (0x33 of
            // 0xFF) on both bars; otherwise the status bar is fully transparent and the navigation
            // bar nearly so.
            if (ThemeState.rightPanel.getVisibility() == 0)
            {
                LauncherUtils.setSystemBarColors(this.activity, "33000000", "33000000");
            } else
            {
                LauncherUtils.setSystemBarColors(this.activity, "00000000", "02000000");
            }
            RelativeLayout dialogLayout = ThemeState.rightPanel;
            // Ads and the rating prompt are considered only when no dialog is showing, so they do
            // not stack on an open dialog. A null dialog layout skips them as well.
            if (dialogLayout != null && dialogLayout.getVisibility() != 0)
            {
                maybeShowAds();
            }
        } else
        {
            animateOverlayIn();
        }
        // Runs one tick at once, which refreshes the widgets if the minute changed while paused,
        // then posts the next tick.
        clockTicker.run();
    }

    /**
     * CALL ON CREATE ON ACTIVITY CREATION. THIS METHOS CALL ONLY ONCE ON APP
     * LIFE CYCLE.
     *
     * @param savedInstanceState BUNDLE OBJECT
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        long currentTimeMillis = System.currentTimeMillis();
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // platform throws.
        requestWindowFeature(1);
        // Two layouts serve devices with and without full-layout support; both must contain every
        // id looked up below.
        if (LauncherUtils.supportsFullLayout())
        {
            setContentView((int) R.layout.activity_launcher);
        } else
        {
            setContentView((int) R.layout.activity_launcher_below_api);
        }
        this.appContext = this;
        this.activity = this;
        // Replaced on every onCreate, including the one after recreate(), before any widget or
        // receiver can use it.
        widgetState = new SessionHub();
        this.prefs = ThemePrefs.instance;
        this.stringResolver = new ResourceProvider(this);
        this.fragmentHolder = findViewById(R.id.fragment_holder);
        /**
         * Set Adlayout
         */
        adLayout = findViewById(R.id.advLayout);
        /**
         * Set main background launcher layout
         */
        mainLayout = findViewById(R.id.mainBackLauncher);
        int screenWidth = this.appContext.getResources().getDisplayMetrics().widthPixels;
        Comparator<AppInfo> appComparator = LauncherUtils.SORT_BY_NAME;
        int screenHeight = LauncherUtils.getUsableScreenHeight(this.appContext);
        // One sixtieth of the screen width, for example 1080 px gives 18. It becomes cellWidth,
        // sizes the loading overlay and is passed to the notes controller.
        int unitSize = screenWidth / 60;
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width in dp; for example 1080 px at density 2.75 gives 392.7, which the cast truncates
        // to 392.
        int widthDp = (int) (((float) displayMetrics.widthPixels) / displayMetrics.density);
        // Built before any theme work so it can join mainLayout at once. It starts GONE.
        this.loadingLayout = LauncherUtils.createLoadingLayout(this.appContext, screenWidth, unitSize, this.appContext.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        mainLayout.addView(this.loadingLayout);
        this.loadingLayout.setVisibility(View.GONE);
        // These ThemeState flags are reset on every creation because statics outlive a recreate.
        // Resetting pagerZoomed makes zoomOutPager and hideOverlay start from the unzoomed state.
        ThemeState.sessionFlag = false;
        ThemeState.startupFlag = false;
        boolean debugEnabled = ThemeState.debugEnabled;
        ThemeState.pagerZoomed = false;
        LauncherUtils.setSystemBarColors(this.activity, "00000000", "02000000");
        LauncherUtils.applyLanguage(this.activity, this.prefs);
        int themeIndex = this.prefs.getThemeIndex();
        // The theme index selects the BasePage implementation. Everything later that asks
        // hasMusicPage, pageCount, defaultPage or the usesXEvents flags asks this object.
        appConfig = WidgetFactory.createThemeLayout(themeIndex, this.activity, this.appContext, this.prefs);
        // Initial setup runs on first launch and after an update. Example: a stored version code
        // of 5 with 6 installed gives 6 > 5, so the defaults are written again. If the package
        // lookup fails the installed code stays 0, which is not greater than any stored code of 0
        // or more, so setup is skipped.
        boolean needsInitialization = this.prefs.getBoolean(R.string.pref_key__is_first_time_initialization, true);
        if (!needsInitialization)
        {
            int installedVersionCode = 0;
            try
            {
                installedVersionCode = this.appContext.getPackageManager().getPackageInfo("com.lw.hitechthemer.launcher", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e)
            {
            }
            needsInitialization = installedVersionCode > this.prefs.getInt(R.string.pref_key__app_store_version_code, 1);
        }
        if (needsInitialization)
        {
            // The theme's settings are applied first. Clearing the flag afterwards keeps this
            // block from running again until the installed version code rises.
            LauncherUtils.applyThemeSettings(this.appContext, this.activity, appConfig, this.prefs);
            this.prefs.putBoolean(R.string.pref_key__is_first_time_initialization, false);
            // The ads counter starts at -10. maybeShowAds adds 1 per qualifying call and waits for
            // 14, so about 24 such calls pass before an interstitial can be considered.
            this.prefs.setAdsCount(-10);
            this.prefs.putBoolean(R.string.pref_key__is_rating_done, false);
            this.prefs.setRateCounter(1);
            this.prefs.setRateInterval(8);
            int versionCode = 0;
            try
            {
                versionCode = getPackageManager().getPackageInfo("com.lw.hitechthemer.launcher", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e)
            {
            }
            // Storing the current version code makes the update check above false until a newer
            // build is installed.
            this.prefs.putInt(R.string.pref_key__app_store_version_code, versionCode);
            this.prefs.putBoolean(R.string.pref_key__is_language_changed, false);
            this.prefs.putString(R.string.pref_key__background, "defaultWall");
            // Each of the six widgets (clock, date, weather, music, notes and quotes) gets a
            // colour set and a shade set built with the same argument 7, replacing any earlier
            // choice.
            this.prefs.setClockColors(LauncherUtils.createColorSet(7));
            this.prefs.setDateColors(LauncherUtils.createColorSet(7));
            this.prefs.setWeatherColors(LauncherUtils.createColorSet(7));
            this.prefs.setMusicColors(LauncherUtils.createColorSet(7));
            this.prefs.setNotesColors(LauncherUtils.createColorSet(7));
            this.prefs.setQuotesColors(LauncherUtils.createColorSet(7));
            this.prefs.setClockShades(LauncherUtils.createShadeSet(7));
            this.prefs.setDateShades(LauncherUtils.createShadeSet(7));
            this.prefs.setWeatherShades(LauncherUtils.createShadeSet(7));
            this.prefs.setMusicShades(LauncherUtils.createShadeSet(7));
            this.prefs.setNotesShades(LauncherUtils.createShadeSet(7));
            this.prefs.setQuotesShades(LauncherUtils.createShadeSet(7));
        }
        // Icon pack state and the locked-app list are loaded before the theme and the pages build
        // views that may read them.
        IconPackState.load(this.appContext);
        ThemeState.lockedApps = LauncherDatabase.getInstance().getLockedApps();
        LauncherUtils.initStatusIcons(this.appContext);
        String themeColor = this.prefs.getThemeColor();
        String fontPath = this.prefs.getFontPath();
        Typeface typeface;
        // A missing or unreadable font asset makes createFromAsset throw. The launcher then falls
        // back to plain sans-serif; style 0 is Typeface.NORMAL.
        try
        {
            typeface = Typeface.createFromAsset(this.activity.getAssets(), fontPath);
        } catch (Exception unused)
        {
            typeface = Typeface.create("sans-serif", 0);
        }
        String secondaryColor = this.prefs.getIconShapeColor();
        String fontColor = this.prefs.getString(R.string.pref_key__font_color, "ffffff");
        int fontSize = this.prefs.getFontSize();
        // Sizes cascade as whole-number percentages. The icon area and row come from the screen
        // width; icon size and height come from the area; label width, label height and folder
        // size come from the icon size. Example: width 1080 at 25% gives an area of 270, and 80%
        // of that gives 216. Integer division drops the fraction at each step.
        int iconArea = (screenWidth * this.prefs.getIconAreaPercent()) / 100;
        int iconRow = (screenWidth * this.prefs.getIconRowPercent()) / 100;
        this.prefs.getString(R.string.pref_key__icon_shape_color, "ICON_DESIGN_NORMAL_STYLE");
        int iconSize = (iconArea * this.prefs.getIconSizePercent()) / 100;
        int iconHeight = (iconArea * this.prefs.getIconHeightPercent()) / 100;
        int labelWidth = (iconSize * this.prefs.getIconLabelWidthPercent()) / 100;
        int labelHeight = (iconSize * this.prefs.getIconLabelHeightPercent()) / 100;
        int folderIconSize = (iconSize * this.prefs.getInt(R.string.pref_key__icon_folder_size_per, 100)) / 100;
        int labelStyle = this.prefs.getIconLabelStyle();
        int dockIconSize = screenWidth / 7;
        int themeSetting = this.prefs.getThemeSetting();
        int themeVariant = this.prefs.getThemeVariant();
        this.prefs.getThemeColor();
        // 18% of the usable height, for example 2000 px gives 360. It is stored in the config as
        // maxLines.
        int dockHeight = (screenHeight * 18) / 100;
        /**
         * Set Background Setting Layout
         */
        RelativeLayout backgroundSetting = findViewById(R.id.backgroundSetting);
        // Starts hidden. animatePagerScale shows it when the pager finishes zooming out and hides
        // it when the pager returns to full size.
        backgroundSetting.setVisibility(View.GONE);
        backgroundSetting.setOnClickListener(new BackgroundSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.themeSetting)).setOnClickListener(new ThemeSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.wallpaperSetting)).setOnClickListener(new WallpaperSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.backSetting)).setOnClickListener(new BackSettingClickListener(this));
        // The three setting labels are styled with base size 12, the font-size preference, white
        // text and the chosen typeface. applyFontChanges restyles them later through these fields.
        this.themeSettingText = findViewById(R.id.themeColorSettingTV);
        PaintUtils.setTextResource(this.appContext, R.string.theme, this.themeSettingText);
        LauncherUtils.styleTextView(this.themeSettingText, 12, fontSize, "FFFFFF", typeface, 0);
        this.wallpaperSettingText = findViewById(R.id.wallpaperSettingTV);
        PaintUtils.setTextResource(this.appContext, R.string.wallpaper, this.wallpaperSettingText);
        LauncherUtils.styleTextView(this.wallpaperSettingText, 12, fontSize, "FFFFFF", typeface, 0);
        this.settingsText = findViewById(R.id.enableEditModeSettingTV);
        PaintUtils.setTextResource(this.appContext, R.string.settings, this.settingsText);
        LauncherUtils.styleTextView(this.settingsText, 12, fontSize, "FFFFFF", typeface, 0);
        CustomViewPager customViewPager = findViewById(R.id.pager);
        // The pager is exactly one screen wide and full height, centred horizontally (rule 14 is
        // CENTER_HORIZONTAL).
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, -1);
        layoutParams.addRule(14);
        customViewPager.setLayoutParams(layoutParams);
        // A fresh LauncherConfig is built on every onCreate. Pages, widgets, receivers and the back
        // handling all read it through ThemeState, so its fields must be filled before the
        // pager and the theme use it.
        ThemeState.launcherConfig = new LauncherConfig();
        ThemeState.launcherConfig.screenWidth = screenWidth;
        ThemeState.launcherConfig.screenHeight = screenHeight;
        ThemeState.launcherConfig.cellWidth = unitSize;
        ThemeState.launcherConfig.iconSize = iconSize;
        // Several values are stored under names that differ from their source: labelOffset holds
        // the icon height, rowHeight the label width, columnCount the label height, dialogAlpha
        // the label style, iconPackName the icon shape colour, fontPath the theme colour, padding
        // the theme setting and spacing the theme variant. Later code reads them by these field
        // names; for example, applyFontChanges uses fontPath as a hex colour.
        ThemeState.launcherConfig.labelOffset = iconHeight;
        ThemeState.launcherConfig.rowHeight = labelWidth;
        ThemeState.launcherConfig.columnCount = labelHeight;
        ThemeState.launcherConfig.dialogAlpha = labelStyle;
        ThemeState.launcherConfig.iconPackName = secondaryColor;
        ThemeState.launcherConfig.textColor = fontColor;
        ThemeState.launcherConfig.textSize = fontSize;
        ThemeState.launcherConfig.fontPath = themeColor;
        ThemeState.launcherConfig.padding = themeSetting;
        ThemeState.launcherConfig.typeface = typeface;
        ThemeState.launcherConfig.animated = false;
        ThemeState.launcherConfig.maxLines = dockHeight;
        ThemeState.launcherConfig.spacing = themeVariant;
        // rootLayout is the background-settings layout that the pager zoom shows and hides.
        ThemeState.launcherConfig.viewPager = customViewPager;
        ThemeState.launcherConfig.rootLayout = backgroundSetting;
        ThemeState.launcherConfig.screenWidthDp = widthDp;
        // Music page: the controller's audio focus, saved position, MediaPlayer, seek bar and the
        // whole view tree are assembled here, and the result is stored as the config's
        // themeSettings.
        if (appConfig.hasMusicPage())
        {
            this.musicPlayer = new MusicPlayerController(this.appContext, this.activity, themeColor, screenWidth, screenHeight, appConfig.getMusicStyle(), typeface, fontColor, fontSize, this.prefs);
            MusicPlayerLayout musicLayout = new MusicPlayerLayout(this.appContext);
            MusicPlayerController player = this.musicPlayer;
            // Focus is requested at once for stream 3 (STREAM_MUSIC) with gain type 1
            // (AUDIOFOCUS_GAIN). Without an AudioManager the request is skipped.
            player.audioFocusListener = new AudioFocusListener(player);
            player.audioManager = (AudioManager) player.context.getSystemService("audio");
            if (player.audioManager != null)
            {
                player.audioManager.requestAudioFocus(player.audioFocusListener, 3, 1);
            }
            ThemeState.songs = new ArrayList<>();
            new ArrayList();
            boolean musicDebugEnabled = ThemeState.debugEnabled;
            // The last song index and seek position are restored from prefs; both are 0 when never
            // saved.
            player.songIndex = player.prefs.getInt(R.string.pref_key__song_index, 0);
            player.seekPosition = player.prefs.getInt(R.string.pref_key__seek_timer, 0);
            // A MediaPlayer is created only if the controller has none yet, with the controller as
            // its completion listener.
            if (player.mediaPlayer == null)
            {
                player.mediaPlayer = new MediaPlayer();
                player.mediaPlayer.setOnCompletionListener(player);
            }
            // The seek bar is taken from an inflated layout, starts at 0 with a maximum of 100,
            // and reports its changes to the controller.
            SeekBar seekBar = (SeekBar) ((LayoutInflater) player.context.getApplicationContext().getSystemService("layout_inflater")).inflate(R.layout.seekbar_layout, null).findViewById(R.id.songProgressBar);
            seekBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            seekBar.setOnSeekBarChangeListener(player);
            seekBar.setProgress(0);
            seekBar.setMax(100);
            musicLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            // -12303292 is 0xFF444444, the value of Color.DKGRAY.
            musicLayout.setBackgroundColor(-12303292);
            // Nine plain layouts form the player. The first is the base panel and the second the
            // song-list panel, both direct children of musicLayout. The other seven sit inside the
            // base panel as the play, previous, next, song-list, shuffle, repeat and album
            // buttons, as the assignments below record.
            RelativeLayout relativeLayout = new RelativeLayout(player.context);
            RelativeLayout relativeLayout2 = new RelativeLayout(player.context);
            RelativeLayout relativeLayout3 = new RelativeLayout(player.context);
            RelativeLayout relativeLayout4 = new RelativeLayout(player.context);
            RelativeLayout relativeLayout5 = new RelativeLayout(player.context);
            RelativeLayout relativeLayout6 = new RelativeLayout(player.context);
            RelativeLayout relativeLayout7 = new RelativeLayout(player.context);
            RelativeLayout relativeLayout8 = new RelativeLayout(player.context);
            RelativeLayout relativeLayout9 = new RelativeLayout(player.context);
            // The song and singer names scroll as single-line marquees; setSelected(true) is what
            // lets a TextView marquee run. Gravity 16 is CENTER_VERTICAL.
            TextView textView = new TextView(player.context);
            textView.setText(player.context.getResources().getString(R.string.Unknown));
            textView.setMaxLines(1);
            textView.setMarqueeRepeatLimit(5000);
            textView.setSelected(true);
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setGravity(16);
            TextView textView2 = new TextView(player.context);
            textView2.setText(player.context.getResources().getString(R.string.Unknown));
            textView2.setMaxLines(1);
            textView2.setMarqueeRepeatLimit(5000);
            textView2.setSelected(true);
            textView2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView2.setSingleLine(true);
            textView2.setGravity(16);
            TextView textView3 = new TextView(player.context);
            TextView textView4 = new TextView(player.context);
            musicLayout.addView(relativeLayout);
            musicLayout.addView(relativeLayout2);
            relativeLayout.addView(relativeLayout3);
            relativeLayout.addView(relativeLayout4);
            relativeLayout.addView(relativeLayout5);
            relativeLayout.addView(relativeLayout6);
            relativeLayout.addView(relativeLayout7);
            relativeLayout.addView(relativeLayout8);
            relativeLayout.addView(relativeLayout9);
            EqualizerView decorView = null;
            // The equalizer decoration exists only when the controller's showDecor is set;
            // otherwise equalizerView stays null.
            if (player.showDecor)
            {
                decorView = new EqualizerView(player.context, player.themeColor);
                relativeLayout.addView(decorView);
            }
            relativeLayout.addView(textView);
            relativeLayout.addView(textView2);
            relativeLayout.addView(textView3);
            relativeLayout.addView(textView4);
            relativeLayout.addView((View) seekBar);
            musicLayout.musicBaseView = relativeLayout;
            musicLayout.playButtonView = relativeLayout3;
            musicLayout.previousButtonView = relativeLayout4;
            musicLayout.nextButtonView = relativeLayout5;
            musicLayout.songsListButtonView = relativeLayout6;
            musicLayout.songNameView = textView;
            musicLayout.singerNameView = textView2;
            musicLayout.songStartTimeView = textView3;
            musicLayout.songEndTimeView = textView4;
            musicLayout.seekBarView = seekBar;
            musicLayout.shuffleButtonView = relativeLayout7;
            musicLayout.repeatButtonView = relativeLayout8;
            musicLayout.albumButtonView = relativeLayout9;
            musicLayout.musicSongListBackView = relativeLayout2;
            musicLayout.equalizerView = decorView;
            // PlayClickListener serves two buttons, told apart by its second argument: 0 on the
            // play button and 1 on the song-list button.
            musicLayout.getPlayButtonView().setOnClickListener(new PlayClickListener(player, 0));
            musicLayout.getPreviousButtonView().setOnClickListener(new PreviousClickListener(player));
            musicLayout.getNextButtonView().setOnClickListener(new NextClickListener(player));
            musicLayout.getSongsListButtonView().setOnClickListener(new PlayClickListener(player, 1));
            musicLayout.getShuffleButtonView().setOnClickListener(new ShuffleClickListener(player, musicLayout));
            musicLayout.getRepeatButtonView().setOnClickListener(new RepeatClickListener(player, musicLayout));
            // From API 23 storage access is a runtime permission, so songs load here only if it is
            // already granted, with READ_MEDIA_AUDIO from API 33. Otherwise loading waits for the
            // grant handled in onRequestPermissionsResult. Older versions load at once.
            if (Build.VERSION.SDK_INT > 22)
            {
                if (ContextCompat.checkSelfPermission(player.context, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE") == 0)
                {
                    player.new LoadSongsTask(player.context, ThemeState.launcherConfig.fontPath).execute(new Void[0]);
                }
            } else
            {
                player.new LoadSongsTask(player.context, ThemeState.launcherConfig.fontPath).execute(new Void[0]);
            }
            String str = player.themeColor;
            int listWidth = player.listWidth;
            int listHeight = player.listHeight;
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
            musicLayout.getMusicSongListBackView().setLayoutParams(layoutParams2);
            musicLayout.getMusicSongListBackView().setVisibility(View.GONE);
            musicLayout.getMusicSongListBackView().setBackgroundColor(-1);
            LauncherUtils.setSystemBarColors(player.activity, "00000000", "00000000");
            // Header height is one eighth of the list width, for example 1080 gives 135. The badge
            // further down is one sixth, giving 180.
            int headerHeight = listWidth / 8;
            SongListHeader songListHeader = new SongListHeader(player.context, listWidth, headerHeight, str, player.typeface);
            songListHeader.setLayoutParams(new RelativeLayout.LayoutParams(listWidth, headerHeight));
            // The header carries the id all_song_tv_id, and the recycler added to the same panel
            // is placed below that id (rule 3 is BELOW). A RelativeLayout resolves such rules only
            // among its own children.
            songListHeader.setId(R.id.all_song_tv_id);
            musicLayout.getMusicSongListBackView().addView(songListHeader, 0);
            songListHeader.setBackgroundColor(0);
            SessionHub updater = widgetState;
            // widgetState was set earlier in this method, so the header is always registered here.
            if (updater != null)
            {
                updater.addSongListHeader(songListHeader);
            }
            player.allSongsTitle = new TextView(player.context);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, headerHeight);
            layoutParams3.addRule(10);
            player.allSongsTitle.setLayoutParams(layoutParams3);
            player.allSongsTitle.setId(R.id.all_song_tv_id);
            player.allSongsTitle.setGravity(16);
            // The theme colour is a hex string without '#', so it is prefixed before parsing. A
            // malformed value makes Color.parseColor throw.
            player.allSongsTitle.setBackgroundColor(Color.parseColor("#" + str));
            TextView textView5 = player.allSongsTitle;
            PaintUtils.setTextResource(player.context, R.string.allsongs, textView5);
            player.allSongsTitle.setTypeface(player.typeface);
            player.allSongsTitle.setPadding(20, 0, headerHeight, 0);
            player.allSongsTitle.setTextColor(-1);
            // The song list takes listHeight, is pinned left (rule 9 is ALIGN_PARENT_LEFT) under
            // the header, and uses a one-column vertical grid layout manager.
            player.songRecycler = new RecyclerView(player.context, null);
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-1, listHeight);
            layoutParams4.addRule(9);
            layoutParams4.addRule(3, R.id.all_song_tv_id);
            player.songRecycler.setLayoutParams(layoutParams4);
            player.songRecycler.setVerticalScrollBarEnabled(false);
            musicLayout.getMusicSongListBackView().addView(player.songRecycler);
            player.layoutManager = new WrapContentGridLayoutManager(player.context, 1);
            player.layoutManager.setOrientation(1);
            player.songRecycler.setLayoutManager(player.layoutManager);
            // Starts hidden in the centre of the list panel (rule 13 is CENTER_IN_PARENT), with
            // black text (-16777216 is 0xFF000000).
            player.emptyText = new TextView(player.context);
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams5.addRule(13);
            player.emptyText.setLayoutParams(layoutParams5);
            player.emptyText.setVisibility(View.GONE);
            TextView textView6 = player.emptyText;
            PaintUtils.setTextResource(player.context, R.string.no_song_in_the_list, textView6);
            player.emptyText.setTextColor(-16777216);
            musicLayout.getMusicSongListBackView().addView(player.emptyText);
            TextView textView7 = new TextView(player.context);
            // A round badge (GradientDrawable shape 1 is OVAL), one sixth of the list width,
            // centred and hidden, showing the letter "A" in the text colour on the theme colour.
            int badgeSize = listWidth / 6;
            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
            layoutParams6.addRule(13);
            textView7.setLayoutParams(layoutParams6);
            textView7.setVisibility(View.GONE);
            textView7.setText("A");
            textView7.setGravity(17);
            textView7.setTextColor(Color.parseColor("#" + player.textColor));
            musicLayout.getMusicSongListBackView().addView(textView7);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(1);
            gradientDrawable.setColor(Color.parseColor("#" + str));
            textView7.setBackground(gradientDrawable);
            // The music view is kept in the config under the name themeSettings; onBackPressed,
            // onNewIntent and applyFontChanges reach it there.
            ThemeState.launcherConfig.themeSettings = musicLayout;
        }
        if (appConfig.hasNotesPage())
        {
            // Notes page: notes are loaded from the database into ThemeState.listeners, then a
            // nested layout tree and a recycler over that list are built and stored as the
            // config's wallpaperSettings.
            this.notesController = new NotesPanel(this.appContext, this.activity, themeColor, screenWidth, screenHeight, unitSize, typeface);
            NotesScreen notesView = new NotesScreen(this.appContext);
            NotesPanel notes = this.notesController;
            // ThemeState.listeners holds the loaded notes. The adapter below is given this same
            // list, and onBackPressed tests its size.
            ThemeState.listeners = new ArrayList<>();
            LauncherDatabase.getInstance().loadNotes(ThemeState.listeners);
            notesView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            notesView.setBackgroundColor(-12303292);
            // relativeLayout10 is the full-screen root with three hidden children: the add-note
            // start button (11); the add-note dialog (12), which holds the title area, the
            // description area and the save button (13); and the notes list (14), which holds the
            // title, the heading button (15) and the recycler.
            RelativeLayout relativeLayout10 = new RelativeLayout(notes.context);
            RelativeLayout relativeLayout11 = new RelativeLayout(notes.context);
            relativeLayout11.setVisibility(View.GONE);
            relativeLayout10.addView(relativeLayout11);
            RelativeLayout relativeLayout12 = new RelativeLayout(notes.context);
            relativeLayout12.setVisibility(View.GONE);
            relativeLayout10.addView(relativeLayout12);
            notes.addButtonLayout = new RelativeLayout(notes.context);
            notes.dialogLayout = new RelativeLayout(notes.context);
            RelativeLayout relativeLayout13 = new RelativeLayout(notes.context);
            relativeLayout12.addView(notes.addButtonLayout);
            relativeLayout12.addView(notes.dialogLayout);
            relativeLayout12.addView(relativeLayout13);
            RelativeLayout relativeLayout14 = new RelativeLayout(notes.context);
            relativeLayout14.setVisibility(View.GONE);
            relativeLayout10.addView(relativeLayout14);
            notes.titleView = new TextView(notes.context);
            // The title box is the screen width minus a tenth of notes.height wide, and a tenth of
            // that height tall. Example: a height of 2000 gives a 200 px title; the recycler is
            // then placed at y 200 with a height of 2000 - 333 = 1667.
            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(notes.screenWidth - (notes.height / 10), notes.height / 10);
            notes.titleView.setLayoutParams(layoutParams7);
            TextView textView8 = notes.titleView;
            PaintUtils.setTextResource(notes.context, R.string.notes, textView8);
            notes.titleView.setGravity(16);
            notes.titleView.setBackgroundColor(0);
            notes.titleView.setPadding(notes.margin * 2, notes.margin * 2, notes.margin * 2, notes.margin * 2);
            LauncherUtils.styleTextView(notes.titleView, 28, ThemeState.launcherConfig.textSize, notes.title, notes.typeface, 1);
            relativeLayout14.addView(notes.titleView);
            RelativeLayout relativeLayout15 = new RelativeLayout(notes.context);
            notes.notesRecycler = new RecyclerView(notes.context, null);
            AbsListView.LayoutParams layoutParams8 = new AbsListView.LayoutParams(-1, notes.height - (notes.height / 6));
            notes.notesRecycler.setLayoutParams(layoutParams8);
            notes.titleView.setLayoutParams(layoutParams7);
            notes.notesRecycler.setY(notes.height / 10.0f);
            // The adapter gets the note list and the config's text colour, size and typeface;
            // applyFontChanges replaces its typeface later.
            notes.adapter = new FolderContext(notes.context, ThemeState.listeners, notes.screenWidth, notes.title, ThemeState.launcherConfig.textColor, ThemeState.launcherConfig.textSize, ThemeState.launcherConfig.typeface);
            notes.notesRecycler.setAdapter(notes.adapter);
            notes.layoutManager = new WrapContentGridLayoutManager(notes.context, 1);
            notes.layoutManager.setOrientation(1);
            notes.notesRecycler.setLayoutManager(notes.layoutManager);
            // Both note listeners are static on FolderContext, so each onCreate replaces them for
            // every adapter instance.
            FolderContext.clickHost = new NoteClickHost(notes);
            FolderContext.longClickHost = new NoteClickHost(notes);
            relativeLayout14.addView(relativeLayout15);
            relativeLayout14.addView(notes.notesRecycler);
            notesView.notesFullScreenBV = relativeLayout10;
            notesView.addNoteStartButtonBV = relativeLayout11;
            notesView.addNotesDialogBV = relativeLayout12;
            notesView.titleEditTextBV = notes.addButtonLayout;
            notesView.descriptionEditTextBV = notes.dialogLayout;
            notesView.saveNoteButtonBV = relativeLayout13;
            notesView.showNotesBV = relativeLayout14;
            notesView.addNoteHeadingButtonBV = relativeLayout15;
            // The start button and the heading button both open the dialog through
            // DialogActionListener with argument 2; the heading button hides the notes list first.
            // The save button's listener is given the start button, the dialog and the list panel.
            relativeLayout11.setOnClickListener(new DialogActionListener(2, notes, relativeLayout12));
            relativeLayout15.setOnClickListener(view -> { relativeLayout14.setVisibility(View.GONE); new DialogActionListener(2, notes, relativeLayout12).onClick(view); });
            relativeLayout13.setOnClickListener(new SaveNoteClickListener(notes, relativeLayout11, relativeLayout12, relativeLayout14));
            // Stored under the config name wallpaperSettings; onBackPressed and applyFontChanges
            // reach the notes views through it.
            ThemeState.launcherConfig.wallpaperSettings = notesView;
        }
        if (appConfig.hasQuotesPage())
        {
            // Quotes page: every row of TAB_QUOTES is read into ThemeState.quotes in QUOTES_SEQ
            // order, then nine layouts form the quote screen, which is stored as the config's
            // searchState.
            this.quotesController = new QuoteHost(this.appContext, this.prefs);
            QuoteLayout quotesView = new QuoteLayout(this.appContext);
            QuoteHost quotes = this.quotesController;
            ThemeState.quotes = new ArrayList<>();
            LauncherDatabase database = LauncherDatabase.getInstance();
            ArrayList<Quote> quoteList = ThemeState.quotes;
            String[] columns = {"QUOTES_SEQ", "QUOTES_AUTHOR", "QUOTES_DATA"};
            // The query is distinct. Cursor columns follow the array, so index 1 is the author and
            // index 2 the text. An empty table skips the loop and leaves an empty list; the cursor
            // is closed in both cases.
            Cursor query = database.database.query(true, "TAB_QUOTES", columns, null, null, null, null, "QUOTES_SEQ ASC", null);
            if (query.getCount() != 0)
            {
                query.moveToFirst();
                while (!query.isAfterLast())
                {
                    Quote quote = new Quote();
                    query.getInt(0);
                    quote.author = query.getString(1);
                    quote.text = query.getString(2);
                    quoteList.add(quote);
                    query.moveToNext();
                }
            }
            query.close();
            quotesView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            quotesView.setBackgroundColor(-12303292);
            // relativeLayout16 is the full-screen root. Its eight children are, in order, the
            // heading, author name, quote text, author image, previous, next, copy and share
            // views, as the assignments record.
            RelativeLayout relativeLayout16 = new RelativeLayout(quotes.context);
            RelativeLayout relativeLayout17 = new RelativeLayout(quotes.context);
            RelativeLayout relativeLayout18 = new RelativeLayout(quotes.context);
            RelativeLayout relativeLayout19 = new RelativeLayout(quotes.context);
            RelativeLayout relativeLayout20 = new RelativeLayout(quotes.context);
            RelativeLayout relativeLayout21 = new RelativeLayout(quotes.context);
            RelativeLayout relativeLayout22 = new RelativeLayout(quotes.context);
            RelativeLayout relativeLayout23 = new RelativeLayout(quotes.context);
            RelativeLayout relativeLayout24 = new RelativeLayout(quotes.context);
            relativeLayout16.addView(relativeLayout17);
            relativeLayout16.addView(relativeLayout18);
            relativeLayout16.addView(relativeLayout19);
            relativeLayout16.addView(relativeLayout20);
            relativeLayout16.addView(relativeLayout21);
            relativeLayout16.addView(relativeLayout22);
            relativeLayout16.addView(relativeLayout23);
            relativeLayout16.addView(relativeLayout24);
            quotesView.quotesFullScreen = relativeLayout16;
            quotesView.quoteHeading = relativeLayout17;
            quotesView.authorName = relativeLayout18;
            quotesView.quoteData = relativeLayout19;
            quotesView.authorImage = relativeLayout20;
            quotesView.previousButton = relativeLayout21;
            quotesView.nextButton = relativeLayout22;
            quotesView.copyButton = relativeLayout23;
            quotesView.shareButton = relativeLayout24;
            // The navigation listeners get the image, text and author views, with 0 on previous
            // and 1 on next. The action listener gets 0 on the copy view and 1 on the share view.
            relativeLayout21.setOnClickListener(new QuoteNavListener(quotes, relativeLayout20, relativeLayout19, relativeLayout18, 0));
            relativeLayout22.setOnClickListener(new QuoteNavListener(quotes, relativeLayout20, relativeLayout19, relativeLayout18, 1));
            relativeLayout24.setOnClickListener(new QuoteActionListener(quotes, 1));
            relativeLayout23.setOnClickListener(new QuoteActionListener(quotes, 0));
            // Kept under the config name searchState; applyFontChanges reaches the quote views
            // there.
            ThemeState.launcherConfig.searchState = quotesView;
        }
        // Runs only after the music, notes and quotes views have been stored on the shared
        // LauncherConfig. Moved earlier, it would receive a config whose page views are not yet
        // assigned.
        appConfig.applyConfig(ThemeState.launcherConfig);
        // Both keyboard views take the theme colour through a static setter on every creation.
        CustomKeyboardView1.setColor(themeColor);
        CustomKeyboardView2.setColor(themeColor);
        // These two prefs are overwritten on every creation, with true and false respectively,
        // whatever was stored before.
        this.prefs.putBoolean(R.string.pref_key__show_ads_key, true);
        this.prefs.putBoolean(R.string.pref_key__show_test_ads, false);
        // Ad setup runs only when prefs report ads enabled. It ends with an interstitial load and
        // canShowAds cleared, so the first maybeShowAds after launch takes the rating branch
        // unless canShowAds is set true in between.
        if (this.prefs.isAdsEnabled())
        {
            AdsInitializationListener initializationListener = new AdsInitializationListener(this);
            p1_2 adsSettingManager = p1_2.b();
            Object initLock = adsSettingManager.a;
            initialization:
            {
                // Three outcomes under lock a. If flag c is already set, the listener is added to
                // b and the labelled block is left. If flag d is set, a() is called and the block
                // is left. Otherwise c is set, the listener is added to b, and the second
                // synchronized block runs.
                synchronized (initLock)
                {
                    if (adsSettingManager.c)
                    {
                        adsSettingManager.b.add(initializationListener);
                        break initialization;
                    }
                    if (adsSettingManager.d)
                    {
                        adsSettingManager.a();
                        break initialization;
                    }
                    adsSettingManager.c = true;
                    adsSettingManager.b.add(initializationListener);
                }
                synchronized (adsSettingManager.e)
                {
                    // e(this) and the two calls on f run under lock e. A RemoteException is logged
                    // and the setup continues.
                    try
                    {
                        adsSettingManager.e(this);
                        adsSettingManager.f.zzr(new o1_2(adsSettingManager));
                        adsSettingManager.f.zzn(new zzbvh());
                    } catch (RemoteException e)
                    {
                        zzcgp.zzk("MobileAdsSettingManager initialization failed", e);
                    }
                    zzbjc.zzc(this);
                    threadSelection:
                    {
                        // Two flag checks choose where the remaining work runs. The first pairing
                        // hands it to executor zza with last argument 0, and the second to
                        // executor zzb with last argument 1. Every other case calls d(this)
                        // directly on the calling thread, here the main thread inside onCreate.
                        if ((Boolean) zzbkq.zza.zze())
                        {
                            zzbiu backgroundFlag = zzbjc.zziL;
                            if ((Boolean) j2.k_2.d.c.zzb(backgroundFlag))
                            {
                                zzcgp.zze("Initializing on bg thread");
                                zzcge.zza.execute(new x_2(adsSettingManager, this, initializationListener, 0));
                                break threadSelection;
                            }
                        }
                        if ((Boolean) zzbkq.zzb.zze())
                        {
                            zzbiu backgroundFlag = zzbjc.zziL;
                            if ((Boolean) j2.k_2.d.c.zzb(backgroundFlag))
                            {
                                zzcge.zzb.execute(new x_2(adsSettingManager, this, initializationListener, 1));
                            } else
                            {
                                zzcgp.zze("Initializing on calling thread");
                                adsSettingManager.d(this);
                            }
                        } else
                        {
                            zzcgp.zze("Initializing on calling thread");
                            adsSettingManager.d(this);
                        }
                    }
                }
            }
            // loadInterstitialAd starts a request only when no ad is held; the result arrives
            // later through its callback.
            loadInterstitialAd();
            this.prefs.setCanShowAds(false);
        }
        this.permissionLauncher = registerForActivityResult(new CropImageContract(), new ResultHandler(this.activity, this.prefs));
        final ViewTreeObserver viewTreeObserver = this.mainLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            public void onGlobalLayout()
            {
                Rect rect = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(rect);
                int rootHeight = mainLayout.getRootView().getHeight();
                // Example: a root height of 2000 with the visible frame ending at 1200 hides 800
                // px, more than the 300 px threshold, so the keyboard counts as open. The flag is
                // written only when the state actually flips.
                double hiddenHeight = rootHeight - rect.bottom;
                double totalHeight = rootHeight;
                // the soft keyboard is considered open when it hides more than 15% of the screen
                if (hiddenHeight > totalHeight * 0.15d)
                {
                    if (!ThemeState.keyboardVisible)
                    {
                        ThemeState.keyboardVisible = true;
                    }
                } else if (ThemeState.keyboardVisible)
                {
                    ThemeState.keyboardVisible = false;
                }
            }
        });
        // The dialog layout must be assigned before animateOverlayIn runs two lines below. That
        // method does nothing while ThemeState.rightPanel is null, and onResume and
        // onBackPressed read it as well.
        ThemeState.rightPanel = (RelativeLayout) findViewById(R.id.launcherActivityDialogLayout);
        // Taps on the dialog layout go to DialogLayoutClickListener, and the layout starts hidden.
        ThemeState.rightPanel.setOnClickListener(new DialogLayoutClickListener(this));
        ThemeState.rightPanel.setVisibility(View.GONE);
        // The popup layout (app menus of the drawer) lies just below the dialog layout.
        ThemeState.centerPanel = new RelativeLayout(this.appContext);
        // Inserting at the dialog layout's current index moves the dialog layout one place up, so
        // it is drawn above the popup layout.
        this.mainLayout.addView(ThemeState.centerPanel, this.mainLayout.indexOfChild(ThemeState.rightPanel), new RelativeLayout.LayoutParams(-1, -1));
        ThemeState.centerPanel.setVisibility(View.GONE);
        animateOverlayIn();
        // The pager adapter is attached last, after appConfig.applyConfig, so the pages it creates find a
        // complete LauncherConfig.
        ThemeState.launcherConfig.viewPager.setAdapter(new LauncherPagerAdapter(getSupportFragmentManager()));
        // An offscreen limit equal to pageCount keeps every page's fragment alive instead of
        // destroying pages as they leave view.
        ThemeState.launcherConfig.viewPager.setOffscreenPageLimit(appConfig.pageCount);
        // The pager opens on the theme's default page. onPostCreate, onBackPressed and onNewIntent
        // return to the same page.
        ThemeState.launcherConfig.viewPager.setCurrentItem(appConfig.defaultPage);
        // The page transition comes from the stored pager animation number; applyPagerTransition
        // swaps it and recreates.
        ThemeState.launcherConfig.viewPager.setPageTransformer(true, LauncherUtils.createSpecForType(this.prefs.getPagerAnimation()));
        ThemeState.launcherConfig.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // Logs how long onCreate took, in milliseconds.
        Log.d("OnCreateLauncher", "" + (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * SET THE ANIMATE FOR THE PAGER OVERLAY
     */
    public static void zoomOutPager() {
        // Zooms out only from the normal state, so repeated calls cannot stack a second shrink.
        // The start callback of the animation sets pagerZoomed as well.
        if (!ThemeState.pagerZoomed) {
            animatePagerScale(ThemeState.launcherConfig.viewPager, 1.0f, 0.8f, true);
            ThemeState.pagerZoomed = true;
        }
    }

    /**
     * Scales the view from fromScale to toScale over 300 ms around its top-centre point (pivot
     * type 1 is RELATIVE_TO_SELF, at 0.5 of the width and 0 of the height). fillAfter keeps the
     * last frame, so a zoomed-out pager stays at 0.8 after the animation. zoomingOut tells the
     * callbacks which direction is running.
     */
    public static void animatePagerScale(View view, float fromScale, float toScale, boolean zoomingOut) {
        Animation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, 1, 0.5f, 1, 0.0f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(300);
        view.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            // A zoom out tints the pager with #33FFFFFF (white at 20%) as soon as it starts.
            public void onAnimationStart(Animation animation) {
                if (zoomingOut) {
                    ThemeState.launcherConfig.viewPager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    ThemeState.pagerZoomed = true;
                }
            }

            // At the end of a zoom out the background-settings layout is shown. At the end of a
            // zoom in the tint is removed and pagerZoomed cleared; the animation is then cleared,
            // so the pager returns to full size, and the settings layout is hidden.
            public void onAnimationEnd(Animation animation) {
                if (zoomingOut) {
                    ThemeState.launcherConfig.rootLayout.setVisibility(View.VISIBLE);
                }
                if (!zoomingOut) {
                    ThemeState.launcherConfig.viewPager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    ThemeState.pagerZoomed = false;
                }
                if (!ThemeState.pagerZoomed) {
                    ThemeState.launcherConfig.viewPager.clearAnimation();
                    ThemeState.launcherConfig.rootLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Applies the new page transition to the live pager, then recreates the activity after a short
     * delay.
     */
    public void applyPagerTransition(int animation) {
        ThemeState.launcherConfig.viewPager.setPageTransformer(true, LauncherUtils.createSpecForType(animation));
        recreateDelayed();
    }

    /**
     * ANIMATING THE OVERLAY
     */
    public final void hideOverlay() {
        // Only a zoomed pager is animated back from 0.8 to 1.0. The flag is cleared at once, so a
        // second call during the animation does nothing.
        if (ThemeState.pagerZoomed) {
            animatePagerScale(ThemeState.launcherConfig.viewPager, 0.8f, 1.0f, false);
            ThemeState.pagerZoomed = false;
        }
    }

    /**
     * LOAD THE INTERSTITIAL ADS
     */
    public void loadInterstitialAd() {
        // A request starts only when no ad is held; an ad already loaded is kept.
        // prefs.useTestAds() chooses between the test and the live unit id.
        if (this.interstitialAd == null) {
            String string = this.prefs.useTestAds() ? this.activity.getResources().getString(R.string.ads_interstitial_id_test) : this.activity.getResources().getString(R.string.ads_interstitial_id);
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            b2.d_2.a_2 requestBuilder = new b2.d_2.a_2();
            b2.d_2 request = new b2.d_2(requestBuilder);
            // Both callbacks write the activity's field. A failure leaves it null, so the next
            // showInterstitialAd starts a new load; a success stores the object and attaches
            // AdContentCallback.
            m2.a_2.load(this.activity, string, request, new m2.b_2() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                }

                public void onAdLoaded(m2.a_2 ad) {
                    interstitialAd = ad;
                    ad.setFullScreenContentCallback(new AdContentCallback(this));
                }
            });
        }
    }

    /**
     * Empties the banner area, so the banner showBannerAds adds next is the only one.
     */
    public void initAdBanner() {
        this.adLayout.removeAllViews();
    }

    /**
     * SHOW THE INTERSTITIAL ADS
     */
    public void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        m2.a_2 ad = this.interstitialAd;
        // With an ad ready, the ad is shown, the ads counter restarts at 1 and canShowAds is
        // cleared, so maybeShowAds needs 13 more increments and a new canShowAds before the next
        // one. Without an ad, only canShowAds is cleared and a load begins; the counter is kept.
        if (ad != null) {
            ad.show(this.activity);
            this.prefs.setAdsCount(1);
            this.prefs.setCanShowAds(false);
            return;
        }
        this.prefs.setCanShowAds(false);
        Log.d("Checkads", "The interstitial ad wasn't ready yet.");
        loadInterstitialAd();
    }

    /**
     * SHOW THE TERMS AND PRIVACY POLICY DIALOG
     */
    public final void animateOverlayIn() {
        // Builds the terms and privacy sheet inside the dialog layout, only when the layout exists
        // and prefs report the dialog pending. The layout's old children are removed first, so
        // repeated calls from onResume do not stack sheets.
        if (ThemeState.rightPanel != null && this.prefs.isTermsDialogPending()) {
            ThemeState.rightPanel.removeAllViews();
            RelativeLayout relativeLayout = ThemeState.rightPanel;
            Context context = this.appContext;
            int width = ThemeState.launcherConfig.screenWidth;
            Typeface typeface = ThemeState.launcherConfig.typeface;
            String str = ThemeState.launcherConfig.textColor;
            int fontSize = ThemeState.launcherConfig.textSize;
            ThemePrefs fileLocationPrefs = this.prefs;
            // While the sheet is open, both bars get a D9 black tint, about 85%.
            LauncherUtils.setSystemBarColors(this.activity, "D9000000", "D9000000");
            // All spacing derives from one fortieth of the width. For example, 1080 gives 27, so
            // double spacing is 54 and triple is 81.
            int spacing = width / 40;
            RelativeLayout relativeLayout2 = new RelativeLayout(context);
            relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(width, -1));
            // The outer layer fills the height with bottom gravity (80), so the white sheet sits
            // at the bottom. Because the layer is clickable, it consumes taps on the empty area
            // instead of passing them to the views below.
            relativeLayout2.setGravity(80);
            relativeLayout2.setClickable(true);
            relativeLayout2.setBackgroundColor(Color.parseColor("#00000000"));
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            linearLayout2.setGravity(16);
            linearLayout2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            relativeLayout2.addView(linearLayout2);
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, -2);
            textView.setLayoutParams(layoutParams);
            int tripleSpacing = spacing * 3;
            layoutParams.setMargins(0, tripleSpacing, 0, 0);
            PaintUtils.setTextResource(context, R.string.lwsipl, textView);
            LauncherUtils.styleTextView(textView, 18, fontSize, "000000", typeface, 1);
            int doubleSpacing = spacing * 2;
            textView.setPadding(doubleSpacing, 0, doubleSpacing, 0);
            linearLayout2.addView(textView);
            TextView textView2 = new TextView(context);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width, -2);
            textView2.setLayoutParams(layoutParams2);
            layoutParams2.setMargins(0, spacing / 2, 0, doubleSpacing);
            textView2.setText(context.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleTextView(textView2, 15, fontSize, "000000", typeface, 0);
            textView2.setPadding(doubleSpacing, 0, doubleSpacing, 0);
            linearLayout2.addView(textView2);
            TextView textView3 = new TextView(context);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(width, -2);
            textView3.setLayoutParams(layoutParams3);
            layoutParams3.setMargins(0, doubleSpacing, 0, 0);
            textView3.setText(context.getResources().getString(R.string.app_name) + " " + context.getResources().getString(R.string.do_not_fetch_any_contacts));
            textView3.setLineSpacing(TypedValue.applyDimension(1, 10.0f, context.getResources().getDisplayMetrics()), 0.8f);
            LauncherUtils.styleTextView(textView3, 14, fontSize, "000000", typeface, 0);
            textView3.setPadding(doubleSpacing, 0, doubleSpacing, 0);
            textView3.setMaxLines(Integer.MAX_VALUE);
            linearLayout2.addView(textView3);
            LinearLayout linearLayout3 = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(width, -2);
            linearLayout3.setLayoutParams(layoutParams4);
            layoutParams4.setMargins(0, doubleSpacing, 0, 0);
            linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.addView(linearLayout3);
            TextView textView4 = new TextView(context);
            textView4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView4.setPadding(doubleSpacing, 0, 0, 0);
            LauncherUtils.styleTextView(textView4, 14, fontSize, "000000", typeface, 0);
            textView4.setText(context.getResources().getString(R.string.by_continuing_you_agree));
            linearLayout3.addView(textView4);
            TextView textView5 = new TextView(context);
            textView5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView5.setText(" " + context.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleTextView(textView5, 14, fontSize, "000000", typeface, 0);
            textView5.setPadding(0, 0, doubleSpacing, 0);
            textView5.setTextColor(Color.parseColor("#FE4D00"));
            linearLayout3.addView(textView5);
            // NavigationClickListener gets 1 on the terms link and 2 on the privacy link further
            // down.
            textView5.setOnClickListener(new NavigationClickListener(context, 1));
            LinearLayout linearLayout4 = new LinearLayout(context);
            linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
            linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.addView(linearLayout4);
            TextView textView6 = new TextView(context);
            textView6.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView6.setPadding(doubleSpacing, 0, 0, 0);
            textView6.setText(context.getResources().getString(R.string.and) + " ");
            LauncherUtils.styleTextView(textView6, 14, fontSize, "000000", typeface, 0);
            linearLayout4.addView(textView6);
            TextView textView7 = new TextView(context);
            textView7.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView7.setText(context.getResources().getString(R.string.privacy_policy));
            LauncherUtils.styleTextView(textView7, 14, fontSize, "000000", typeface, 0);
            textView7.setPadding(0, 0, doubleSpacing, 0);
            textView7.setTextColor(Color.parseColor("#FE4D00"));
            linearLayout4.addView(textView7);
            textView7.setOnClickListener(new NavigationClickListener(context, 2));
            LinearLayout linearLayout5 = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(width - (spacing * 4), -2);
            linearLayout5.setLayoutParams(layoutParams5);
            layoutParams5.setMargins(0, doubleSpacing, doubleSpacing, spacing * 4);
            // 8388613 is Gravity.END, which puts the continue button at the trailing edge.
            linearLayout5.setGravity(8388613);
            linearLayout5.setBackgroundColor(0);
            linearLayout2.addView(linearLayout5);
            TextView textView8 = new TextView(context);
            textView8.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView8.setText(context.getResources().getString(R.string.continu));
            textView8.setPadding(tripleSpacing, 0, tripleSpacing, 0);
            LauncherUtils.styleTextView(textView8, 14, fontSize, str, typeface, 0);
            textView8.setBackgroundColor(Color.parseColor("#FE4D00"));
            textView8.setTextColor(-1);
            textView8.setPadding(spacing, spacing, spacing, spacing);
            textView8.setGravity(17);
            linearLayout5.addView(textView8);
            textView8.setOnClickListener(new DialogActionListener(this.activity, fileLocationPrefs));
            relativeLayout.addView(relativeLayout2);
            ThemeState.rightPanel.setVisibility(View.VISIBLE);
            // The continue button's DialogActionListener receives the activity and prefs. After
            // the layout is made visible, the open state is recorded in prefs under
            // is_term_condition_dialog_open.
            this.prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
        }
    }

    /**
     * Recreates the activity instance
     */
    public void recreateDelayed() {
        // Posted 5 ms later on a Handler bound to the calling thread, so the current call finishes
        // before the activity is rebuilt. Music playing in this instance is paused first.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                if (appConfig.hasMusicPage())
                {
                    if (musicPlayer != null && musicPlayer.mediaPlayer != null && musicPlayer.mediaPlayer.isPlaying())
                    {
                        musicPlayer.pausePlayback();
                    }
                }
                recreate();
            }
        }, 5L);
    }

    /**
     * INITIALIZE THE DEFAULTS VALUES
     */
    public void initializeDefaults() {
        // Resets to the launcher's built-in icon pack (its own package name) and applies the theme
        // settings before the preference groups are reset.
        IconPackState.useExternalPack = false;
        IconPackState.packageName = "com.lw.hitechthemer.launcher";
        this.prefs.putString(R.string.pref_key__icon_pack_name, "com.lw.hitechthemer.launcher");
        LauncherUtils.applyThemeSettings(this.appContext, this.activity, appConfig, this.prefs);
        this.prefs.putBoolean(R.string.pref_key__dark_mode, true);
        this.prefs.putBoolean(R.string.pref_key__animation_status, true);
        this.prefs.putInt(R.string.pref_key__pager_animation_number, 9);
        this.prefs.resetThemeDefaults();
        this.prefs.resetIconDefaults();
        this.prefs.resetFontDefaults();
        this.prefs.resetWidgetDefaults();
        this.prefs.resetPagerDefaults();
        this.prefs.resetColorDefaults();
        this.prefs.resetLayoutDefaults();
        this.prefs.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        this.prefs.putString(R.string.pref_key__saved_security_answer, null);
        this.prefs.putString(R.string.pref_key__saved_password, "aaaaa");
        this.prefs.putBoolean(R.string.pref_key__is_app_lock_done, false);
        this.prefs.setPasswordEnabled(false);
        this.prefs.setFingerprintLock(Boolean.FALSE);
        this.prefs.setHideLockedApps(Boolean.FALSE);
        this.prefs.setLockTimeout(0);
        LauncherDatabase database = LauncherDatabase.getInstance();
        // Both tables are emptied with plain delete statements after open(), so every locked app
        // and every note is removed.
        database.open();
        database.database.execSQL("delete from TAB_LOCKED_APPS");
        database.database.execSQL("delete from TAB_NOTES");
        // The app list is rebuilt with ListBuilder from the reset prefs.
        ThemeState.appList = new ListBuilder().build(this.appContext, this.prefs);
        // recreateDelayed only posts the rebuild, so setTransparentSystemBars below still runs on
        // this instance first.
        recreateDelayed();
        setTransparentSystemBars();
    }

    /**
     * SHOW THE APP ADS
     */
    public void maybeShowAds() {
        // Chooses on each call between the rating prompt and an interstitial. Example: with
        // adsCount 13 and canShowAds true, 13 < 14, so the counter becomes 14, canShowAds is
        // cleared and the rating dialog shows. An interstitial needs a call where the count is
        // already 14 or more and canShowAds is true.
        if (this.prefs.isAdsEnabled()) {
            // A missing value reads as -12; first-time setup writes -10.
            int adsCount = this.prefs.getInt(R.string.pref_key__ads_count_value_key, -12);
            boolean canShowAds = this.prefs.getBoolean(R.string.pref_key__can_show_ads, false);
            Log.d("Checkads", "Ads, CountVal=" + adsCount + ", canShowAds=" + canShowAds);
            if (adsCount < 14 || !canShowAds) {
                this.prefs.setAdsCount(adsCount + 1);
                this.prefs.setCanShowAds(false);
                LauncherUtils.showRatingDialog(ThemeState.launcherConfig.screenWidth, ThemeState.launcherConfig.textSize, (Launcher) this.activity, (Launcher) this.appContext, ThemeState.launcherConfig.typeface, this.prefs, ThemeState.launcherConfig.fontPath);
                resumedFromResult = false;
            } else if (!resumedFromResult) {
                if (this.interstitialAd == null) {
                    Log.d("Checkads", "Ads object become null");
                    loadInterstitialAd();
                }
                showInterstitialAd();
            } else {
                // After a result the counter still rises, but only the rating dialog shows, and
                // canShowAds keeps its value.
                this.prefs.setAdsCount(adsCount + 1);
                LauncherUtils.showRatingDialog(ThemeState.launcherConfig.screenWidth, ThemeState.launcherConfig.textSize, (Launcher) this.activity, (Launcher) this.appContext, ThemeState.launcherConfig.typeface, this.prefs, ThemeState.launcherConfig.fontPath);
                resumedFromResult = false;
            }
        }
    }

    /**
     * Makes both bars fully transparent and empties the banner area. The closing call puts the
     * navigation bar back to the nearly transparent 02000000 used elsewhere.
     */
    public void setTransparentSystemBars() {
        LauncherUtils.setSystemBarColors(this.activity, "00000000", "00000000");
        if (Build.VERSION.SDK_INT >= 23) {
            SystemUiWriter.write(this.activity, Integer.MIN_VALUE);
            this.activity.getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            this.activity.getWindow().setNavigationBarColor(Color.parseColor("#00000000"));
        } else if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.activity.getWindow();
            // Integer.MIN_VALUE is 0x80000000,
            // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the bar colour
            // setters need in order to take effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(Color.parseColor("#00000000"));
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        LauncherUtils.setSystemBarColors(this.activity, "00000000", "02000000");
        this.adLayout.removeAllViews();
    }

    /**
     * Makes the bars solid to match the dark-mode pref. Dark mode gives black bars. Light mode
     * gives white bars with the flags 8192 (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) and, from API 26, 16
     * (SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR), so the bar icons are drawn dark. Below API 23 the
     * colour passed on stays black.
     */
    public void applySystemBars() {
        String str = "000000";
        if (Build.VERSION.SDK_INT >= 23) {
            // The current flags are read first and bits are only added, so flags set by other code
            // survive.
            int flags = SystemUiReader.read(this.activity);
            if (!this.prefs.isDarkMode()) {
                flags |= 8192;
                if (Build.VERSION.SDK_INT >= 26) {
                    flags |= 16;
                }
                str = "FFFFFF";
            }
            SystemUiWriter.write(this.activity, flags);
            this.activity.getWindow().setStatusBarColor(Color.parseColor("#" + str));
            this.activity.getWindow().setNavigationBarColor(Color.parseColor("#" + str));
        } else if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.activity.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(Color.parseColor("#000000"));
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        LauncherUtils.setSystemBarColors(this.activity, str, str);
    }

    /**
     * Applies the selected font to every widget, page and list of the launcher
     */
    public void applyFontChanges() {
        // Reads the font and size from prefs and stores them in the shared config. It then pushes
        // the new typeface into each live view group: the status widget, home icons, drawer,
        // music, quotes, notes, settings labels and the voice screen. The adapters receive it in
        // their typeface fields as well.
        Typeface typeface = this.prefs.getTypeface();
        ThemeState.launcherConfig.typeface = typeface;
        int fontSize = this.prefs.getFontSize();
        LauncherConfig config = ThemeState.launcherConfig;
        config.textSize = fontSize;
        SessionHub updater = widgetState;
        String fontColor = config.textColor;
        StatusUpdater statusWidget = updater.statusUpdater;
        if (statusWidget != null) {
            statusWidget.setTypeface(typeface);
        }
        // Home icons are restyled through the list of loaded items that widgetState keeps.
        List<BaseIconView> iconViews = updater.loadedItems;
        if (iconViews != null) {
            for (BaseIconView iconView : iconViews) {
                iconView.applyTypeface(typeface);
            }
        }
        // The drawer gets the typeface and size in its IconConfig and rebuilds its recent apps.
        // Its title, search field and empty text are restyled.
        AppListController drawerListener = updater.appListController;
        if (drawerListener != null) {
            AppListController drawer = drawerListener;
            LauncherConfig drawerConfig = ThemeState.launcherConfig;
            Typeface drawerTypeface = drawerConfig.typeface;
            drawer.typeface = drawerTypeface;
            int drawerFontSize = drawerConfig.textSize;
            IconConfig itemTextStyle = drawer.iconConfig;
            itemTextStyle.typeface = drawerTypeface;
            itemTextStyle.textSize = drawerFontSize;
            drawer.updateApps(ThemeState.recentApps);
            drawer.titleView.setTypeface(ThemeState.launcherConfig.typeface);
            drawer.titleView.invalidate();
            drawer.searchEditText.setTypeface(ThemeState.launcherConfig.typeface);
            drawer.searchEditText.invalidate();
            drawer.emptyView.setTypeface(ThemeState.launcherConfig.typeface);
            drawer.emptyView.invalidate();
            // Only the visible section rows are restyled. Inside each row, every child of the
            // section's inner list whose holder carries a package tag gets the new size and
            // typeface.
            int section = drawer.layoutManager.findFirstVisibleItemPosition();
            int lastSection = drawer.layoutManager.findLastVisibleItemPosition();
            for (; section <= lastSection; section++) {
                if (drawer.recyclerView.findViewHolderForAdapterPosition(section) instanceof SectionHolder) {
                    SectionHolder sectionHolder = (SectionHolder) drawer.recyclerView.findViewHolderForAdapterPosition(section);
                    if (sectionHolder != null) {
                        sectionHolder.letterView.setTypeface(ThemeState.launcherConfig.typeface);
                        int childCount = sectionHolder.appList.getChildCount();
                        for (int child = 0; child < childCount; child++) {
                            if (sectionHolder.appList.findViewHolderForAdapterPosition(child) instanceof AppListHolder) {
                                AppListHolder appHolder = (AppListHolder) sectionHolder.appList.findViewHolderForAdapterPosition(child);
                                if (appHolder != null && appHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {
                                    BaseTileView iconLabel = appHolder.appIcon;
                                    LauncherConfig labelConfig = ThemeState.launcherConfig;
                                    iconLabel.setTextStyle(labelConfig.textSize, labelConfig.typeface);
                                }
                            }
                        }
                    }
                }
            }
            LinearLayout searchBar = drawer.headerLayout;
            // "4D" prefixes the colour with alpha 0x4D, about 30%, for the search bar fill;
            // cellWidth / 5 is passed along, for example 18 gives 3. fontPath here holds the theme
            // colour, as set in onCreate.
            String searchBarColor = "4D" + ThemeState.launcherConfig.fontPath;
            LauncherConfig searchConfig = ThemeState.launcherConfig;
            LauncherUtils.setRoundedBackground(searchBar, searchBarColor, searchConfig.fontPath, searchConfig.cellWidth / 5, 50);
            ImageView searchIcon = drawer.headerIcon;
            // "#66" gives about 40% alpha. The button of the selected layout type gets the opaque
            // colour and the other button the 40% one.
            PaintUtils.setColorFilter(new StringBuilder("#66"), ThemeState.launcherConfig.fontPath, searchIcon);
            if (drawer.themePrefs.getSelectedAppListType().equals("GRID_TYPE")) {
                ImageView gridButton = drawer.gridButton;
                PaintUtils.setColorFilter(new StringBuilder("#"), ThemeState.launcherConfig.fontPath, gridButton);
                ImageView listButton = drawer.listButton;
                PaintUtils.setColorFilter(new StringBuilder("#66"), ThemeState.launcherConfig.fontPath, listButton);
            } else if (drawer.themePrefs.getSelectedAppListType().equals("LIST_TYPE")) {
                ImageView listButton = drawer.listButton;
                PaintUtils.setColorFilter(new StringBuilder("#"), ThemeState.launcherConfig.fontPath, listButton);
                ImageView gridButton = drawer.gridButton;
                PaintUtils.setColorFilter(new StringBuilder("#66"), ThemeState.launcherConfig.fontPath, gridButton);
            }
            // Dock holders at adapter positions 0 to 8 (nine slots) are recoloured when they carry
            // a package tag; higher positions are not visited.
            for (int dockPosition = 0; dockPosition <= 8; dockPosition++) {
                if (drawer.dockRecycler.findViewHolderForAdapterPosition(dockPosition) instanceof AppGridHolder) {
                    AppGridHolder dockHolder = (AppGridHolder) drawer.dockRecycler.findViewHolderForAdapterPosition(dockPosition);
                    if (dockHolder != null && dockHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {
                        dockHolder.appIcon.setColorHex(ThemeState.launcherConfig.fontPath);
                    }
                }
            }
        }
        if (appConfig.hasMusicPage()) {
            MusicPlayerController player = this.musicPlayer;
            if (player != null) {
                player.typeface = typeface;
                // Visible song rows are restyled directly. The adapter's typeface is then
                // replaced, and notifyDataSetChanged asks for every row to be rebound.
                int position = player.layoutManager.findFirstVisibleItemPosition();
                int lastPosition = player.layoutManager.findLastVisibleItemPosition();
                for (; position <= lastPosition; position++) {
                    if (player.songRecycler.findViewHolderForAdapterPosition(position) instanceof TrackViewHolder) {
                        TrackViewHolder songHolder = (TrackViewHolder) player.songRecycler.findViewHolderForAdapterPosition(position);
                        if (songHolder != null) {
                            songHolder.songNameView.setTypeface(typeface);
                            songHolder.singerNameView.setTypeface(typeface);
                            songHolder.durationView.setTypeface(typeface);
                        }
                    }
                }
                FolderContext songAdapter = player.songAdapter;
                if (songAdapter != null) {
                    songAdapter.typeface = typeface;
                    songAdapter.notifyDataSetChanged();
                }
                TextView emptyText = player.emptyText;
                if (emptyText != null) {
                    emptyText.setTypeface(typeface);
                    player.emptyText.invalidate();
                }
            }
            // The player's name and time views are reached through the music view kept as
            // themeSettings.
            MusicPlayerViewBase musicView = ThemeState.launcherConfig.themeSettings;
            if (musicView != null) {
                musicView.getSingerNameView().setTypeface(typeface);
                musicView.getSongNameView().setTypeface(typeface);
                musicView.getSongEndTimeView().setTypeface(typeface);
                musicView.getSongStartTimeView().setTypeface(typeface);
            }
        }
        if (appConfig.hasQuotesPage()) {
            // The casts expect the author and quote views to each hold a RelativeLayout whose
            // first child is a TextView; any other structure throws ClassCastException.
            if (ThemeState.launcherConfig.searchState.getAuthorNameBV() != null) {
                ((TextView) ((RelativeLayout) ThemeState.launcherConfig.searchState.getAuthorNameBV().getChildAt(0)).getChildAt(0))
                        .setTypeface(typeface);
            }
            if (ThemeState.launcherConfig.searchState.getQuoteDataBV() != null) {
                ((TextView) ((RelativeLayout) ThemeState.launcherConfig.searchState.getQuoteDataBV().getChildAt(0)).getChildAt(0))
                        .setTypeface(typeface);
            }
        }
        if (appConfig.hasNotesPage()) {
            if (ThemeState.launcherConfig.wallpaperSettings.getAddNoteStartButtonBV() != null) {
                ((TextView) ((LinearLayout) ThemeState.launcherConfig.wallpaperSettings.getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0))
                        .setTypeface(typeface);
            }
            // The same kind of expectation holds for the notes views: a LinearLayout then a
            // TextView for the start button, a direct TextView (checked) for the dialog, and a
            // RelativeLayout then an EditText for the title and description areas.
            if (ThemeState.launcherConfig.wallpaperSettings.getAddNotesDialogBV() != null
                    && ThemeState.launcherConfig.wallpaperSettings.getAddNotesDialogBV().getChildAt(0) instanceof TextView) {
                ((TextView) ThemeState.launcherConfig.wallpaperSettings.getAddNotesDialogBV().getChildAt(0)).setTypeface(typeface);
            }
            if (ThemeState.launcherConfig.wallpaperSettings.getTitleEditTextBV() != null) {
                ((EditText) ((RelativeLayout) ThemeState.launcherConfig.wallpaperSettings.getTitleEditTextBV().getChildAt(0)).getChildAt(0))
                        .setTypeface(typeface);
            }
            if (ThemeState.launcherConfig.wallpaperSettings.getDescriptionEditTextBV() != null) {
                ((EditText) ((RelativeLayout) ThemeState.launcherConfig.wallpaperSettings.getDescriptionEditTextBV().getChildAt(0)).getChildAt(0))
                        .setTypeface(typeface);
            }
            NotesPanel notes = this.notesController;
            if (notes != null) {
                LauncherConfig notesConfig = ThemeState.launcherConfig;
                Typeface notesTypeface = notesConfig.typeface;
                notes.typeface = notesTypeface;
                TextView titleView = notes.titleView;
                if (titleView != null) {
                    LauncherUtils.styleTextView(titleView, 30, notesConfig.textSize, notes.title, notesTypeface, 1);
                    notes.titleView.invalidate();
                }
                int position = notes.layoutManager.findFirstVisibleItemPosition();
                int lastPosition = notes.layoutManager.findLastVisibleItemPosition();
                for (; position <= lastPosition; position++) {
                    if (notes.notesRecycler.findViewHolderForAdapterPosition(position) instanceof NoteViewHolder) {
                        NoteViewHolder noteHolder = (NoteViewHolder) notes.notesRecycler.findViewHolderForAdapterPosition(position);
                        if (noteHolder != null) {
                            // Visible note rows get white text at base size 18 for the title and
                            // 16 for the body.
                            LauncherUtils.styleTextView(noteHolder.titleView, 18, fontSize, "ffffff", notesTypeface, 1);
                            LauncherUtils.styleTextView(noteHolder.bodyView, 16, fontSize, "ffffff", notesTypeface, 1);
                        }
                    }
                }
                FolderContext notesAdapter = notes.adapter;
                if (notesAdapter != null) {
                    notesAdapter.typeface = notesTypeface;
                }
            }
        }
        TextView themeText = this.themeSettingText;
        if (themeText != null) {
            themeText.setTypeface(typeface);
            this.themeSettingText.invalidate();
        }
        TextView wallpaperText = this.wallpaperSettingText;
        if (wallpaperText != null) {
            wallpaperText.setTypeface(typeface);
            this.wallpaperSettingText.invalidate();
        }
        TextView settingText = this.settingsText;
        if (settingText != null) {
            settingText.setTypeface(typeface);
            this.settingsText.invalidate();
        }
        // The voice screen's two static texts are restyled without a null check, so this method
        // expects that screen to have created them.
        VoiceAssistantScreen.welcomeText.setTypeface(typeface);
        VoiceAssistantScreen.welcomeText.invalidate();
        VoiceAssistantScreen.hintText.setTypeface(typeface);
        VoiceAssistantScreen.hintText.invalidate();
        // A font change ends by setting canShowAds and running maybeShowAds, so an interstitial
        // can follow once the counter has reached 14 and no result has just been returned.
        this.prefs.setCanShowAds(true);
        maybeShowAds();
    }

    /**
     * Refresh icon information
     */
    public void refreshIcons() {
        // Updates the icons already on screen from the current icon cache, then reports to the
        // drawer through onIconsUpdated.
        SessionHub updater = widgetState;
        List<BaseIconView> list = updater.loadedItems;
        if (list != null) {
            for (BaseIconView iconView : list) {
                boolean debugEnabled = ThemeState.debugEnabled;
                RelativeLayout iconLayout = (RelativeLayout) iconView;
                // Folder icons are rebuilt from the app list stored in their tag. App icons are
                // looked up in the icon cache by the key activity##package, for example
                // MainActivity##pkg. A key missing from the cache leaves the icon as it is.
                if ("FOLDER".equals(String.valueOf(iconLayout.getTag(R.string.TAG_ICON_TYPE)))) {
                    iconView.setFolderItems((List) iconLayout.getTag(R.string.TAG_FOLDER_LIST));
                    continue;
                }
                String key = iconLayout.getTag(R.string.TAG_APP_ACTIVITY_NAME) + "##" + iconLayout.getTag(R.string.TAG_APP_PACKAGE_NAME);
                if (ThemeState.iconCache != null && ThemeState.iconCache.get(key) != null) {
                    iconView.setIcon((Drawable) ThemeState.iconCache.get(key));
                }
            }
        }

        AppListController drawerListener = updater.appListController;
        if (drawerListener != null) {
            drawerListener.onIconsUpdated("Success");
        }
    }

    public void onStart()
    {
        overridePendingTransition(0, 0);
        // Registers only the receivers the theme asks for; a registration error is printed and
        // ignored. The code below then reads each state directly, because the receivers report
        // only later changes. super.onStart runs last.
        if (Launcher.appConfig.usesTimeEvents)
        {
            try
            {
                registerReceiver(timeReceiver, timeChangeFilter);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (Launcher.appConfig.usesPowerEvents)
        {
            try
            {
                registerReceiver(powerReceiver, powerFilter);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (Launcher.appConfig.usesBluetoothEvents)
        {
            try
            {
                registerReceiver(bluetoothReceiver, bluetoothFilter);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (Launcher.appConfig.usesWifiEvents)
        {
            try
            {
                registerReceiver(wifiReceiver, wifiFilter);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (Launcher.appConfig.usesAirplaneEvents)
        {
            try
            {
                registerReceiver(airplaneReceiver, airplaneFilter);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (Launcher.appConfig.usesConnectivityEvents)
        {
            try
            {
                registerReceiver(connectivityReceiver, connectivityFilter);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        Launcher.widgetState.updateTime();
        Launcher.widgetState.updateDate();
        Launcher.widgetState.updateBattery();
        Launcher.widgetState.updateCalendar();
        boolean wifiEnabled = LauncherUtils.isWifiEnabled(this.appContext);
        if (Launcher.widgetState.statusUpdater != null)
        {
            Launcher.widgetState.statusUpdater.setWifiEnabled(wifiEnabled);
        }
        boolean airplaneModeOn = LauncherUtils.isAirplaneModeOn(this.appContext);
        if (Launcher.widgetState.statusUpdater != null)
        {
            Launcher.widgetState.statusUpdater.setAirplaneEnabled(airplaneModeOn);
        }
        Launcher.widgetState.updateBluetooth(LauncherUtils.isBluetoothEnabled());
        boolean networkConnected = LauncherUtils.isNetworkConnected(this.appContext);
        if (Launcher.widgetState.statusUpdater != null)
        {
            Launcher.widgetState.statusUpdater.setMobileDataEnabled(networkConnected);
        }
        super.onStart();
    }

    public void onStop()
    {
        // Unregisters the same set chosen by the theme's flags. Unregistering a receiver that was
        // never registered throws IllegalArgumentException, which is printed and ignored.
        if (appConfig.usesTimeEvents)
        {
            try
            {
                unregisterReceiver(timeReceiver);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (appConfig.usesPowerEvents)
        {
            try
            {
                unregisterReceiver(powerReceiver);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (appConfig.usesBluetoothEvents)
        {
            try
            {
                unregisterReceiver(bluetoothReceiver);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (appConfig.usesWifiEvents)
        {
            try
            {
                unregisterReceiver(wifiReceiver);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (appConfig.usesAirplaneEvents)
        {
            try
            {
                unregisterReceiver(airplaneReceiver);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (appConfig.usesConnectivityEvents)
        {
            try
            {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        super.onStop();
    }

    /**
     * ON POST CREATE IS CALLED TO DO THE ACTIVITY RELATED TASKS AFTER ON CREATE
     * OR AFTER ON START.
     *
     * @param bundle BUNDLE OBJECT FOR PARAMETER PASSING
     */
    public void onPostCreate(Bundle bundle) {
        // Selects the default page again after creation, including when a restored state had put
        // the pager on another page.
        super.onPostCreate(bundle);
        ViewPager viewPager = ThemeState.launcherConfig.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(appConfig.defaultPage);
        }
    }

    public void onBackPressed() {
        // Closes at most one layer per press and never finishes the activity, because
        // super.onBackPressed is not called.
        SlidingUpPanelLayout.PanelState collapsed = SlidingUpPanelLayout.PanelState.COLLAPSED;
        SlidingUpPanelLayout.PanelState expanded = SlidingUpPanelLayout.PanelState.EXPANDED;
        // While the terms dialog is pending, the press is ignored entirely.
        if (!this.prefs.isTermsDialogPending()) {
            LauncherUtils.setSystemBarColors(this.activity, "00000000", "02000000");
            // When backDialogPending is set, the press only clears it and shows BackPressDialog.
            // Otherwise the theme and the pages get the press first.
            if (!ThemeState.backDialogPending) {
                // The theme's handler always runs. Fragments are then asked in order until one
                // BaseBoostFragment returns true.
                appConfig.handleBackPress();
                boolean handled = false;
                for (Object fragment : getSupportFragmentManager().getFragments()) {
                    if (!(fragment instanceof BaseBoostFragment)) {
                        continue;
                    }
                    handled = ((BaseBoostFragment) fragment).handleBackPress();
                    if (handled) {
                        break;
                    }
                }
                // When no page claims the press, the pager is unzoomed and shown. Then the first
                // open layer in this order is closed: song list, add-note dialog, voice overlay,
                // expanded sliding panel, dialog layout. Last, a non-default page returns to the
                // default one.
                if (!handled) {
                    hideOverlay();
                    LauncherUtils.setSystemBarColors(this.activity, "00000000", "02000000");
                    LauncherConfig viewConfig = ThemeState.launcherConfig;
                    if (viewConfig != null) {
                        ViewPager viewPager = viewConfig.viewPager;
                        if (viewPager != null) {
                            viewPager.setVisibility(View.VISIBLE);
                        }
                    }
                    if (appConfig.hasMusicPage() && ThemeState.launcherConfig.themeSettings.getMusicSongListBackView() != null
                            && ThemeState.launcherConfig.themeSettings.getMusicSongListBackView().getVisibility() == View.VISIBLE) {
                        ThemeState.launcherConfig.themeSettings.getMusicSongListBackView().setVisibility(View.GONE);
                        return;
                    }
                    // After the add-note dialog closes, the notes list is shown again only when at
                    // least one note exists.
                    if (appConfig.hasNotesPage() && ThemeState.launcherConfig.wallpaperSettings.getAddNotesDialogBV() != null
                            && ThemeState.launcherConfig.wallpaperSettings.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                        ThemeState.launcherConfig.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.GONE);
                        if (ThemeState.listeners.size() > 0) {
                            ThemeState.launcherConfig.wallpaperSettings.getShowNotesBV().setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    RelativeLayout overlayLayout = VoiceAssistantScreen.overlayLayout;
                    if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
                        VoiceAssistantScreen.overlayLayout.setVisibility(View.GONE);
                        return;
                    }
                    SlidingUpPanelLayout slidingUpPanelLayout = slidingUpPanel;
                    // An expanded panel is collapsed; if the dialog layout is also visible, the
                    // same press goes on to close it as well.
                    if (slidingUpPanelLayout != null && slidingUpPanelLayout.getPanelState() == expanded) {
                        slidingUpPanel.setPanelState(collapsed);
                        if (ThemeState.rightPanel == null || ThemeState.rightPanel.getVisibility() != View.VISIBLE) {
                            return;
                        }
                    }
                    RelativeLayout dialogLayout = ThemeState.rightPanel;
                    if (dialogLayout != null && dialogLayout.getVisibility() == View.VISIBLE) {
                        ThemeState.rightPanel.removeAllViews();
                        ThemeState.rightPanel.setVisibility(View.GONE);
                        return;
                    }
                    SlidingUpPanelLayout slidingUpPanelLayout2 = slidingUpPanel;
                    if (slidingUpPanelLayout2 != null && slidingUpPanelLayout2.getPanelState() == expanded) {
                        slidingUpPanel.setPanelState(collapsed);
                        return;
                    }
                    ViewPager viewPager2 = ThemeState.launcherConfig.viewPager;
                    if (viewPager2 != null && viewPager2.getCurrentItem() != appConfig.defaultPage) {
                        ThemeState.launcherConfig.viewPager.setCurrentItem(appConfig.defaultPage);
                        return;
                    }
                }
                return;
            }
            ThemeState.backDialogPending = false;
            BackPressDialog.show(this.appContext, this.activity, this.prefs);
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // home pressed while the launcher was not brought to front from elsewhere
        if ("android.intent.action.MAIN".equals(intent.getAction())
                && (intent.getFlags() & 0x400000) != 0x400000) {
            // Unlike back, home resets every layer in one pass. It runs the theme's handler and
            // then the fragments' handlers until one returns true, then clears the popup layout,
            // keyboard and menus, the song list and dialog layout, the current page and the
            // sliding panel.
            ThemeState.backDialogPending = false;
            appConfig.handleHomePress();
            for (Object fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseBoostFragment && ((BaseBoostFragment) fragment).handleHomePress()) {
                    break;
                }
            }
            RelativeLayout popupLayout = ThemeState.centerPanel;
            if (popupLayout != null) {
                popupLayout.removeAllViews();
                ThemeState.centerPanel.setVisibility(View.GONE);
            }
            LauncherUtils.hideKeyboard(this.activity);
            LauncherUtils.closeOpenMenus(this.activity, this.appContext);
            ViewPager viewPager = ThemeState.launcherConfig.viewPager;
            if (viewPager != null && viewPager.getVisibility() != View.VISIBLE) {
                ThemeState.launcherConfig.viewPager.setVisibility(View.VISIBLE);
            }
            if (appConfig.hasMusicPage() && ThemeState.launcherConfig.themeSettings.getMusicSongListBackView() != null
                    && ThemeState.launcherConfig.themeSettings.getMusicSongListBackView().getVisibility() == View.VISIBLE) {
                ThemeState.launcherConfig.themeSettings.getMusicSongListBackView().setVisibility(View.GONE);
            }
            RelativeLayout dialogLayout = ThemeState.rightPanel;
            if (dialogLayout != null && dialogLayout.getVisibility() == View.VISIBLE) {
                ThemeState.rightPanel.setVisibility(View.GONE);
            }
            ViewPager viewPager2 = ThemeState.launcherConfig.viewPager;
            if (viewPager2 != null && viewPager2.getCurrentItem() != appConfig.defaultPage) {
                ThemeState.launcherConfig.viewPager.setCurrentItem(appConfig.defaultPage);
            }
            SlidingUpPanelLayout slidingUpPanelLayout = slidingUpPanel;
            if (slidingUpPanelLayout != null && slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    /**
     * GET PERMISSION RESULT FROM THE SYSTEM OF THE DEVICE.
     *
     * @param requestCode  permission request int
     * @param permissions  permission list of strings
     * @param grantResults permission result of ints
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted storage entry in request 23 starts one song load for the music page.
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // The result for READ_EXTERNAL_STORAGE (READ_MEDIA_AUDIO from API 33) is used only when request 23 is granted
                // (value 0). The length guard keeps a shorter grantResults array from throwing.
                // musicPlayer exists whenever hasMusicPage() is true, because onCreate creates it
                // under the same check.
                if ((permission.equals("android.permission.READ_EXTERNAL_STORAGE") || permission.equals("android.permission.READ_MEDIA_AUDIO")) && grantResults.length > i && grantResults[i] == 0 && appConfig.hasMusicPage()) {
                    this.musicPlayer.new LoadSongsTask(getApplicationContext(), appConfig.getThemeColor()).execute(new Void[0]);
                }
            }
        }
    }

    /**
     * ON ACTIVITY RESULT IS CALLED AFTER RESULT OR BACK FROM OTHER ACTIVITIES.
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param data        result data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result sets resumedFromResult, so the onResume that follows skips the
        // interstitial.
        super.onActivityResult(requestCode, resultCode, data);
        resumedFromResult = true;
        // Any result other than RESULT_OK (-1) pops the fragment and refreshes. An OK for request
        // 241 enables the password, with a toast, if it was off; any other OK also pops and
        // refreshes.
        if (resultCode != Activity.RESULT_OK) {
            LauncherUtils.popFragmentAndRefresh(this);
        } else {
            if (requestCode == 241) {
                if (!this.prefs.isPasswordEnabled()) {
                    Toast.makeText(this.appContext, this.stringResolver.getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
                    this.prefs.setPasswordEnabled(true);
                }
            } else {
                LauncherUtils.popFragmentAndRefresh(this);
            }
        }
        // Code 1003 with result 1001 shows the pager, sets isFirstRun and passes the returned
        // package and activity to assignSelectedApp. Code 1002 with 1001 only shows the pager
        // again.
        if (requestCode == 1003 && resultCode == 1001) {
            if (data != null) {
                LauncherConfig viewConfig = ThemeState.launcherConfig;
                if (viewConfig != null && viewConfig.viewPager != null) {
                    viewConfig.viewPager.setVisibility(View.VISIBLE);
                }
                String packageName = data.getStringExtra("pkgName");
                String activityName = data.getStringExtra("activityName");
                ThemeState.isFirstRun = Boolean.TRUE;
                LauncherUtils.assignSelectedApp(this.activity, packageName, activityName, this.prefs);
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (data != null) {
                LauncherConfig viewConfig = ThemeState.launcherConfig;
                if (viewConfig != null && viewConfig.viewPager != null) {
                    viewConfig.viewPager.setVisibility(View.VISIBLE);
                }
                data.getStringExtra("pkgName");
                data.getStringExtra("activityName");
            }
        } else if (requestCode == 1004 && resultCode == -1 && data != null) {
            // For 1004 the returned app is unlocked when its activity##package key is in the
            // locked list. Rows with that package are deleted from TAB_LOCKED_APPS, and the list
            // is reloaded.
            String packageName = data.getStringExtra("pkgName");
            String activityName = data.getStringExtra("activityName");
            if (ThemeState.lockedApps != null && ThemeState.lockedApps.size() > 0 && ThemeState.lockedApps.contains(activityName + "##" + packageName)) {
                LauncherDatabase database = LauncherDatabase.getInstance();
                String[] columns = {"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};
                String[] selectionArgs = {String.valueOf(packageName)};
                Cursor query = database.database.query(true, "TAB_LOCKED_APPS", columns, "COL_ALL_APPS_PACKG=?", selectionArgs, null, null, null, null);
                String str = null;
                // The loop keeps the last package value found, so a non-null value means at least
                // one row matched. The delete matches by package only, so every locked activity of
                // that package is removed.
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    str = query.getString(0);
                    query.moveToNext();
                }
                if (str != null) {
                    database.database.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?", new Object[]{String.valueOf(packageName)});
                    Log.e("value deleted", "deleted");
                }
                query.close();
                ThemeState.lockedApps = database.getLockedApps();
            }
        }
        // A confirmed 1005 refreshes and then resets all defaults through initializeDefaults,
        // which ends in a delayed recreate.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            LauncherUtils.popFragmentAndRefresh((Launcher) this.appContext);
            initializeDefaults();
        }
    }

    /**
     * Receives the gallery crop (settings row GALLERY) and sets it as the wallpaper. The
     * wallpaper number -1 marks a picture of the user's own, which a theme colour change leaves
     * alone.
     */
    public class ResultHandler implements ActivityResultCallback<CropImageView.CropResult> {
        public final Context context;
        public final ThemePrefs prefs;

        public ResultHandler(Context context, ThemePrefs fileLocationPrefs) {
            this.context = context;
            this.prefs = fileLocationPrefs;
        }

        @Override
        public void onActivityResult(CropImageView.CropResult result) {
            // A cancelled or failed crop, or one without a bitmap, changes nothing.
            if (result == null || !result.isSuccessful()) {
                return;
            }
            android.graphics.Bitmap bitmap = result.getBitmap(this.context);
            if (bitmap == null) {
                return;
            }
            try {
                // The wallpaper number is written only after setBitmap succeeds. On IOException
                // only a log line is written, and the stored number is kept.
                android.app.WallpaperManager.getInstance(this.context).setBitmap(bitmap);
                this.prefs.putInt(R.string.pref_key__wallpaper_number, -1);
            } catch (java.io.IOException e) {
                Log.e("ResultHandler", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Supplies appConfig.pageCount pages; each page is a new AppListFragment told its position
     * through the "val" argument.
     */
    public class LauncherPagerAdapter extends FragmentStatePagerAdapter {
        public LauncherPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public int getCount() {
            return appConfig.pageCount;
        }

        /**
         * -2 is POSITION_NONE, so notifyDataSetChanged destroys and re-creates every page instead
         * of keeping the old fragments.
         */
        public int getItemPosition(Object obj) {
            return -2;
        }

        /**
         * Returns a new fragment on each call. FragmentStatePagerAdapter saves and restores the
         * state of fragments it has dropped.
         */
        public Fragment getItem(int position) {
            Fragment fragment = new AppListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("val", position);
            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
