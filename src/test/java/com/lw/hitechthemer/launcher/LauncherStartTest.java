/*
 * Starts Launcher under Robolectric and checks its start-up behaviour: the theme and page shown,
 * the terms dialog, the zoom-out overlay, broadcasts and the ticker reaching registered widgets,
 * the back and Home chains, and the rating and ad prompts on resume. freshInstall empties the
 * shared ThemePrefs store, resets static flags, makes AsyncTasks run inline and gives the activity
 * manager non-zero memory figures. start() writes the theme number, and optionally the accepted
 * terms, before building the activity. Most assertions read static state on Launcher and
 * ThemeState, so every test first calls start() to rebuild it.
 */
package com.lw.hitechthemer.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.Calendar;

import app.battery.BatteryCircleView;
import app.clock.MinimalClockView;
import app.dial.model.ToggleStatusView;
import app.home.layout.LauncherPanel;
import app.notes2.NotesScreenBase;
import app.settings.SettingsFragment;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.wallpaper.WallpaperListFragment;
import app.widget3.DateStripView;
import settings.theme.ThemeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    private final ThemePrefs prefs = ThemePrefs.instance;
    /**
     * Kept so tests can pause and resume the same activity instance that start() built.
     */
    private ActivityController<Launcher> controller;

    @Before
    public void freshInstall() {
        // ThemePrefs.instance outlives the test's application: start every test from an empty store.
        prefs.prefs.edit().clear().commit();
        // Static flags survive from test to test in the same process, so they are reset by hand.
        ThemeState.backDialogPending = false;
        Launcher.resumedFromResult = false;
        // AsyncTasks run at once on the calling thread, so none of them outlives its test
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // a device reports its memory; the test host reports 0, which the RAM widgets divide by
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 × 2^30 bytes, so 4 GiB total with 1 GiB free.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);
    }

    /** Starts Launcher on the given theme number; termsAccepted skips the first-start dialog. */
    private Launcher start(int theme, boolean termsAccepted) {
        // Written before setup() so Launcher finds them at creation; a false terms flag means the
        // terms dialog is not pending.
        prefs.putInt(R.string.pref_key__theme_number, theme);
        if (termsAccepted) {
            prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        }
        controller = Robolectric.buildActivity(Launcher.class).setup();
        // A zero-length idle runs only tasks that are already due and leaves delayed ones queued.
        idle(0);
        return controller.get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Idles first so posted work such as pending fragment transactions runs before the holder is
     * read; null means no screen is open.
     */
    private static Fragment screen(Launcher launcher) {
        idle(0);
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** The clickable text with these words inside view. */
    private static TextView button(View view, String text) {
        // Requires a click listener as well as exact text, so a plain label with the same words is
        // skipped; the terms link text starts with a space.
        if (view instanceof TextView && view.hasOnClickListeners() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean inside(Object view, View root) {
        // Walks up the parents from view and returns true when root is view itself or one of its
        // ancestors. The walk ends when a parent is not a View, such as null.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startShowsThePreferredThemeAtItsDefaultPageWithThatPagesWidgetsRegistered() {
        Launcher launcher = start(22, true);

        // The preferred theme 22 is built as a LauncherPanel.
        assertTrue(Launcher.appConfig instanceof LauncherPanel);
        assertEquals(22, Launcher.appConfig.getThemeNumber());
        ViewPager pager = launcher.findViewById(R.id.pager);
        assertSame(pager, ThemeState.launcherConfig.viewPager);
        // The pager holds pageCount pages and opens on defaultPage, while the home page is found
        // by its "page" + number tag.
        assertEquals(Launcher.appConfig.pageCount, pager.getAdapter().getCount());
        assertEquals(Launcher.appConfig.defaultPage, pager.getCurrentItem());
        View homePage = pager.findViewWithTag("page" + Launcher.appConfig.homePage);
        assertNotNull(homePage);
        assertTrue(Launcher.widgetState.clockFace instanceof MinimalClockView);
        assertTrue(Launcher.widgetState.calendarWidget instanceof DateStripView);
        assertTrue(Launcher.widgetState.viewListener instanceof BatteryCircleView);
        assertTrue(Launcher.widgetState.statusUpdater instanceof ToggleStatusView);
        // Being registered is not enough: the clock and status widgets must sit inside the home
        // page's view tree.
        assertTrue(inside(Launcher.widgetState.clockFace, homePage));
        assertTrue(inside(Launcher.widgetState.statusUpdater, homePage));
    }

    @Test
    public void firstStartShowsTheTermsUntilContinueAndItsLinksOpenThePages() {
        Launcher launcher = start(1, false);
        Application app = RuntimeEnvironment.getApplication();
        // The terms dialog is hosted in ThemeState.rightPanel.
        View dialog = ThemeState.rightPanel;
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // back can't dismiss it, and a resume shows it once, not twice
        launcher.onBackPressed();
        // pause().resume() replays a return to the launcher; a child count of 1 shows that the
        // dialog was not added a second time.
        controller.pause().resume();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals(1, ThemeState.rightPanel.getChildCount());

        // Each link opens a page, and the test reads the started activity's data URI to check it.
        button(dialog, " " + app.getString(R.string.terms_and_conditions)).performClick();
        assertEquals("https://publisher.example/terms-conditions",
                shadowOf(app).getNextStartedActivity().getDataString());
        button(dialog, app.getString(R.string.privacy_policy)).performClick();
        assertEquals("https://publisher.example/privacy-policy",
                shadowOf(app).getNextStartedActivity().getDataString());

        button(dialog, app.getString(R.string.continu)).performClick();
        assertEquals(View.GONE, dialog.getVisibility());
        // Continue both hides the dialog and records in the prefs that the terms are no longer
        // pending.
        assertFalse(prefs.isTermsDialogPending());
    }

    @Test
    public void swipeHookZoomsOutToThemeWallpaperAndSettingsAndBackHidesIt() {
        Launcher launcher = start(1, true);
        View overlay = launcher.findViewById(R.id.backgroundSetting);
        int[] buttons = {R.id.themeSetting, R.id.wallpaperSetting, R.id.backSetting};
        Class<?>[] screens = {ThemeFragment.class, WallpaperListFragment.class, SettingsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each round zooms out to show the backgroundSetting overlay. One of its three buttons
            // then hides the overlay and opens its screen in the fragment holder, and back closes
            // that screen.
            Launcher.zoomOutPager();
            idle(400);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            launcher.findViewById(buttons[i]).performClick();
            idle(400);
            assertEquals(View.GONE, overlay.getVisibility());
            assertEquals(screens[i], screen(launcher).getClass());
            launcher.onBackPressed();
            assertNull(screen(launcher));
        }
        // With no screen open, back undoes the zoom: the overlay is hidden, pagerZoomed is cleared
        // and the pager's animation is removed.
        Launcher.zoomOutPager();
        idle(400);
        assertNotNull(ThemeState.launcherConfig.viewPager.getAnimation());
        launcher.onBackPressed();
        idle(400);
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(ThemeState.pagerZoomed);
        assertNull(ThemeState.launcherConfig.viewPager.getAnimation());
    }

    @Test
    public void broadcastsAndTheTickerReachTheRegisteredWidgets() {
        start(22, true);
        Application app = RuntimeEnvironment.getApplication();
        MinimalClockView clock = (MinimalClockView) Launcher.widgetState.clockFace;
        DateStripView date = (DateStripView) Launcher.widgetState.calendarWidget;
        BatteryCircleView battery = (BatteryCircleView) Launcher.widgetState.viewListener;
        ToggleStatusView status = (ToggleStatusView) Launcher.widgetState.statusUpdater;
        // Status fields hold the on/off string after a colon and three spaces.
        String on = ":   " + app.getString(R.string.on);
        String off = ":   " + app.getString(R.string.off);

        // Each field is blanked before its broadcast, so a non-empty value afterwards proves that
        // the receiver refreshed the widget.
        clock.minutesValue = "";
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        idle(400);
        assertFalse(clock.minutesValue.isEmpty());
        date.dayNumber = "";
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        idle(400);
        assertFalse(date.dayNumber.isEmpty());
        // The level comes from the sticky ACTION_BATTERY_CHANGED, which is sent first;
        // POWER_CONNECTED triggers the read, and level 45 of scale 100 gives 45 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle(400);
        assertEquals(45f, battery.percent, 0.01f);

        // wifi_state 3 is WifiManager.WIFI_STATE_ENABLED and state 12 is
        // BluetoothAdapter.STATE_ON. Airplane mode is read from Settings.Global after its
        // broadcast, and noConnectivity true turns data off.
        app.sendBroadcast(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 3));
        app.sendBroadcast(new Intent("android.bluetooth.adapter.action.STATE_CHANGED")
                .putExtra("android.bluetooth.adapter.extra.STATE", 12));
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra("noConnectivity", true));
        idle(0);
        assertEquals(on, status.wifiStatus);
        assertEquals(on, status.bluetoothStatus);
        assertEquals(on, status.airplaneStatus);
        assertEquals(off, status.dataStatus);

        // the 1 s ticker: a new minute reaches the clock on the next tick
        clock.minutesValue = "";
        // -1 never equals a real minute, so the next tick sees a new minute; 1400 ms covers one 1
        // s tick plus 400 ms for the redraw.
        Launcher.lastMinute = -1;
        idle(1000 + 400);
        assertFalse(clock.minutesValue.isEmpty());
    }

    @Test
    public void minuteTickInTheSameHourLeavesTheDateAlone() {
        Launcher launcher = start(22, true);
        DateStripView date = (DateStripView) Launcher.widgetState.calendarWidget;
        Calendar now = Calendar.getInstance();
        Launcher.lastMinute = -1;
        // Only the minute is forced to look new while hour and day match now, so a tick must leave
        // the blanked date as it is.
        Launcher.lastHour = now.get(Calendar.HOUR_OF_DAY);
        Launcher.lastDay = now.get(Calendar.DAY_OF_MONTH);
        date.dayNumber = "";
        // Runs the ticker's body directly rather than waiting for its scheduled post.
        launcher.clockTicker.run();
        idle(400);
        assertEquals("", date.dayNumber);
        // a new day does reach the date
        Launcher.lastMinute = -1;
        // With all three set to -1 the tick looks like a new day, which must refresh the date.
        Launcher.lastHour = -1;
        Launcher.lastDay = -1;
        launcher.clockTicker.run();
        idle(400);
        assertFalse(date.dayNumber.isEmpty());
    }

    @Test
    public void backAsksTheThemeAndTheScreensFirstThenThePagerThenTheDialogAndHomeResetsAll() {
        // Theme 27's wallpaperSettings is a notes screen whose add-note dialog joins the back
        // chain.
        Launcher launcher = start(27, true);
        ViewPager pager = ThemeState.launcherConfig.viewPager;
        NotesScreenBase notes = ThemeState.launcherConfig.wallpaperSettings;
        LauncherUtils.showFragment(launcher, new ThemeFragment());
        assertTrue(screen(launcher) instanceof ThemeFragment);
        pager.setCurrentItem(0);
        notes.getAddNotesDialogBV().setVisibility(View.VISIBLE);

        // the theme's hook closes the note dialog, and the open screen takes the press: the rest waits
        launcher.onBackPressed();
        // A single press both hides the note dialog and closes ThemeFragment, yet leaves the pager
        // on page 0.
        assertEquals(View.GONE, notes.getAddNotesDialogBV().getVisibility());
        assertNull(screen(launcher));
        assertEquals(0, pager.getCurrentItem());
        // then the launcher's own chain: back to the default page
        launcher.onBackPressed();
        // The second press moves the pager from 0 back to defaultPage.
        assertEquals(Launcher.appConfig.defaultPage, pager.getCurrentItem());
        // a pending back dialog comes last
        ThemeState.backDialogPending = true;
        launcher.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The flag is consumed as soon as the dialog shows.
        assertFalse(ThemeState.backDialogPending);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The dialog's positive button opens the system Home settings screen.
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        // Home: the theme's hook, the open screen, dialogs and the page all reset at once
        LauncherUtils.showFragment(launcher, new ThemeFragment());
        assertTrue(screen(launcher) instanceof ThemeFragment);
        pager.setCurrentItem(0);
        notes.getAddNotesDialogBV().setVisibility(View.VISIBLE);
        ThemeState.rightPanel.setVisibility(View.VISIBLE);
        ThemeState.backDialogPending = true;
        // ACTION_MAIN without FLAG_ACTIVITY_BROUGHT_TO_FRONT counts as a Home press.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(View.GONE, notes.getAddNotesDialogBV().getVisibility());
        assertNull(screen(launcher));
        assertEquals(View.GONE, ThemeState.rightPanel.getVisibility());
        assertEquals(Launcher.appConfig.defaultPage, pager.getCurrentItem());
        assertFalse(ThemeState.backDialogPending);
        // brought to front from elsewhere: not a Home press
        pager.setCurrentItem(2);
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void ratingDialogShowsAfterTheCountedResumesAndAdsNeverLoad() {
        // Keyboard skin 5 is stored up front so that it can be checked after the rating dialog
        // runs.
        prefs.putInt(R.string.pref_key__keyboard_number, 5);
        // Terms are left pending, so the first start passes through the dialog's Continue button.
        Launcher launcher = start(1, false);
        Application app = RuntimeEnvironment.getApplication();
        button(ThemeState.rightPanel, app.getString(R.string.continu)).performClick();
        // the first start counts from 1 towards 8: seven resumes without the dialog, the eighth shows it
        for (int i = 0; i < 7; i++) {
            controller.pause().resume();
            assertEquals(View.GONE, ThemeState.rightPanel.getVisibility());
        }
        controller.pause().resume();
        assertEquals(View.VISIBLE, ThemeState.rightPanel.getVisibility());
        // Once the rating dialog has shown, the ads counter reads -2.
        assertEquals(-2, prefs.getInt(R.string.pref_key__ads_count_value_key, 0));
        button(ThemeState.rightPanel, app.getString(R.string.remindLater)).performClick();
        assertEquals(View.GONE, ThemeState.rightPanel.getVisibility());
        // the rating counter has a key of its own: the keyboard skin stays
        assertEquals(5, prefs.getInt(R.string.pref_key__keyboard_number, 1));
        // "later" moved the target to 40; there it shows again, and "Rate Us" opens the store for good
        prefs.setRateCounter(40);
        controller.pause().resume();
        button(ThemeState.rightPanel, app.getString(R.string.rateUs)).performClick();
        assertEquals("market://details?id=com.lw.hitechthemer.launcher", shadowOf(app).getNextStartedActivity().getDataString());
        prefs.setRateCounter(40);
        controller.pause().resume();
        // After Rate Us, reaching 40 again shows nothing.
        assertEquals(View.GONE, ThemeState.rightPanel.getVisibility());

        // an ad is due, but none loads: nothing shows and the next resume is a promo pass again
        prefs.setAdsCount(14);
        prefs.setCanShowAds(true);
        controller.pause().resume();
        assertEquals(View.GONE, ThemeState.rightPanel.getVisibility());
        // No ad loads, so interstitialAd stays null, can_show_ads is switched off and the counter
        // stays at 14 until the following resume raises it to 15.
        assertNull(launcher.interstitialAd);
        assertFalse(prefs.getBoolean(R.string.pref_key__can_show_ads, true));
        assertEquals(14, prefs.getInt(R.string.pref_key__ads_count_value_key, 0));
        controller.pause().resume();
        assertEquals(15, prefs.getInt(R.string.pref_key__ads_count_value_key, 0));
    }
}
