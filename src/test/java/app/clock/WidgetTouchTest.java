/*
 * Checks taps and swipes on clock, date and weather widgets inside a running Launcher activity. A
 * tap should start the alarms screen, launch the calendar package or show a WeatherFragment, while
 * a horizontal swipe should set ThemeState.pagerZoomed and start nothing. setUp registers
 * package-manager entries so those starts resolve, attaches a FrameLayout to the launcher's decor
 * view and drains any starts the launcher made on its own. touch replays a down, four moves and an
 * up along y = 150, then idles the looper. The static pagerZoomed flag is reset before and after
 * each test.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ui.factory.WidgetFactory;
import app.ui.handlers.WeatherFragment;
import app.util.ThemePrefs;
import app.util.ThemeState;

@RunWith(RobolectricTestRunner.class)
public class WidgetTouchTest {

    private static final String CALENDAR = "com.google.android.calendar";

    private Application app;
    private Launcher launcher;
    private FrameLayout screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ResolveInfo alarms = new ResolveInfo();
        alarms.activityInfo = new ActivityInfo();
        alarms.activityInfo.packageName = "com.android.deskclock";
        alarms.activityInfo.name = "com.android.deskclock.Alarms";
        // Gives ACTION_SHOW_ALARMS a target, so the clock's tap resolves and is recorded.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(AlarmClock.ACTION_SHOW_ALARMS), alarms);
        PackageInfo calendar = new PackageInfo();
        calendar.packageName = CALENDAR;
        shadowOf(app.getPackageManager()).installPackage(calendar);
        ComponentName calendarMain = new ComponentName(CALENDAR, CALENDAR + ".Main");
        IntentFilter launcherFilter = new IntentFilter(Intent.ACTION_MAIN);
        launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(calendarMain);
        // An installed package with a MAIN/LAUNCHER activity lets a launch intent for the calendar
        // package resolve to that component.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(calendarMain, launcherFilter);

        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        screen = new FrameLayout(launcher);
        ((ViewGroup) launcher.getWindow().getDecorView()).addView(screen);
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call pops one start, so the empty loop runs until the queue
        // is empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what the launcher itself started
        }
        ThemeState.pagerZoomed = false;
    }

    @After
    public void restorePager() {
        ThemeState.pagerZoomed = false;
    }

    private RelativeLayout show(RelativeLayout widget) {
        screen.addView(widget, new FrameLayout.LayoutParams(600, 300));
        // No layout pass runs on its own here, so the widget is laid out by hand. The 400 ms idle
        // then lets its delayed first update run.
        widget.layout(0, 0, 600, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return widget;
    }

    private static void touch(View widget, float fromX, float toX) {
        long start = SystemClock.uptimeMillis();
        widget.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 150, 0));
        // The four moves are evenly spaced 10 ms apart. From 500 to 100 they land at 400, 300, 200
        // and 100; when fromX equals toX, every point is the same and the gesture is a tap.
        for (int step = 1; step <= 4; step++) {
            widget.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * step, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 4, 150, 0));
        }
        widget.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_UP, toX, 150, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOpensTheAlarmsTheCalendarOrTheWeatherScreen() {
        Typeface typeface = Typeface.DEFAULT;
        RelativeLayout clock = show(WidgetFactory.createClockWidget(11, 600, 300, launcher, launcher, typeface, "00FF00", false));
        RelativeLayout date = show(WidgetFactory.createDateWidget(3, 600, 300, launcher, launcher, typeface, "00FF00", false));
        RelativeLayout weather = show(WidgetFactory.createWeatherWidget(12, launcher, launcher, 600, 300, "00FF00", typeface,
                false, ThemePrefs.instance));

        touch(clock, 300, 300);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(app).getNextStartedActivity().getAction());
        touch(date, 300, 300);
        assertEquals(CALENDAR, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        touch(weather, 300, 300);
        // The weather tap opens no activity; the test looks for the fragment in the launcher's
        // fragment holder instead.
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId())
                instanceof WeatherFragment);
        // A tap must not zoom the pager out.
        assertFalse(ThemeState.pagerZoomed);
    }

    @Test
    public void swipeZoomsOutThePagerAndIsNoTap() {
        RelativeLayout clock = show(WidgetFactory.createClockWidget(11, 600, 300, launcher, launcher, Typeface.DEFAULT,
                "00FF00", false));
        // A 400 px leftward drag in 50 ms.
        touch(clock, 500, 100);
        assertTrue(ThemeState.pagerZoomed);
        assertNull(shadowOf(app).getNextStartedActivity());

        ThemeState.pagerZoomed = false;
        RelativeLayout date = show(WidgetFactory.createDateWidget(3, 600, 300, launcher, launcher, Typeface.DEFAULT,
                "00FF00", false));
        touch(date, 500, 100);
        assertTrue(ThemeState.pagerZoomed);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void oneTapWhereTwoTapBandsMeetOpensTheCalendarOnce() {
        // The centre of DayArcView (style 24), and the first two bands of a wide MonthCalendarView (style 21).
        for (int[] c : new int[][] {{24, 600}, {21, 900}}) {
            RelativeLayout date = show(WidgetFactory.createDateWidget(c[0], c[1], 300, launcher, launcher, Typeface.DEFAULT,
                    "00FF00", false));
            touch(date, 300, 300);
            assertEquals(CALENDAR, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
            // The queue must be empty after the first start, so a point inside two bands still
            // starts the calendar only once.
            assertNull("style " + c[0], shadowOf(app).getNextStartedActivity());
        }
    }
}
