package app.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import app.util.ThemePrefs;
import app.util.ThemeState;

@RunWith(RobolectricTestRunner.class)
public class WidgetTouchTest {
    /** Presses and releases at a point of view, sent through the window as a finger would. */
    static void tap(Launcher launcher, View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = launcher.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static String nextAction() {
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : started.getAction();
    }

    @Test
    public void tapsOnTheStartPageWidgetsOpenTheirSettingsAndASwipeZoomsOutThePager() {
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String action : new String[] {Intent.ACTION_POWER_USAGE_SUMMARY, Settings.ACTION_WIFI_SETTINGS,
                Settings.ACTION_AIRPLANE_MODE_SETTINGS}) {
            ResolveInfo settings = new ResolveInfo();
            settings.activityInfo = new ActivityInfo();
            settings.activityInfo.packageName = "com.android.settings";
            settings.activityInfo.name = action;
            packages.addResolveInfoForIntent(new Intent(action), settings);
        }
        // A returning user: the terms dialog, which covers the page, was accepted earlier.
        // ThemePrefs.instance outlives each test's application, so it is cleared first.
        ThemePrefs.instance.prefs.edit().clear().commit();
        ThemePrefs.instance.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        while (nextAction() != null) { }
        // The start page's battery widget (style 1) and status panel (style 1), as it registered them.
        View battery = (View) Launcher.widgetState.viewListener;
        View panel = (View) Launcher.widgetState.statusUpdater;

        tap(launcher, battery, battery.getWidth() / 2f, battery.getHeight() / 2f);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextAction());
        // The panel's rows: bluetooth, wifi, flight mode from the top.
        tap(launcher, panel, panel.getWidth() / 2f, panel.getHeight() * 0.4f);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextAction());
        tap(launcher, panel, panel.getWidth() / 2f, panel.getHeight() * 0.7f);
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, nextAction());

        // A quick left fling across the battery widget (given to the widget itself: in the window
        // the pager takes horizontal drags).
        assertFalse(ThemeState.pagerZoomed);
        long t = SystemClock.uptimeMillis();
        float y = battery.getHeight() / 2f;
        battery.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 130, y, 0));
        battery.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, y, 0));
        battery.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 30, y, 0));
        battery.dispatchTouchEvent(MotionEvent.obtain(t, t + 21, MotionEvent.ACTION_UP, 0, y, 0));
        assertTrue(ThemeState.pagerZoomed);
        assertNull(nextAction());
    }
}
