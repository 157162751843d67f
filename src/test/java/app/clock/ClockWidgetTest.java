/*
 * Builds each clock style through WidgetFactory.createClockWidget and attaches it to a FrameLayout
 * content view. It then advances the main looper so the first update runs, and checks what the
 * clock shows. Text faces are read with DrawnText and matched against the current time, while
 * hands-only dials are checked by reflection on a three-float array of hand angles. Further tests
 * check that faces with seconds invalidate once a second only while attached, and that text faces
 * follow the system 12/24-hour setting. Each clock is removed before the next is built, so only
 * one is attached at a time.
 */
package app.clock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import app.ui.factory.WidgetFactory;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

    /** Every style the pages ask WidgetFactory.createClockWidget for. */
    private static final int[] STYLES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 16, 18, 20, 23, 24, 25, 27, 28,
            30, 31, 32, 33, 34, 36, 38, 40};
    /** Dials that show the time by their hands alone. */
    private static final Set<Integer> HANDS_ONLY = Set.of(7, 8, 23, 28, 33);
    /** Faces with a seconds hand or seconds digits. */
    private static final Set<Integer> WITH_SECONDS = Set.of(7, 8, 13, 16, 18, 23, 25, 28, 33, 38);

    private Activity activity;
    /**
     * The content view gives each clock a window to attach to, and the tick test depends on
     * attaching and detaching.
     */
    private FrameLayout screen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new FrameLayout(activity);
        activity.setContentView(screen);
    }

    private RelativeLayout showClock(int style) {
        RelativeLayout clock = WidgetFactory.createClockWidget(style, 600, 300, activity, activity, Typeface.DEFAULT,
                "00FF00", false);
        screen.addView(clock, new FrameLayout.LayoutParams(600, 300));
        // The first update is posted 350 ms (500 ms for some dials) after the view is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return clock;
    }

    @Test
    public void everyClockStyleShowsTheCurrentTime() throws Exception {
        for (int style : STYLES) {
            // The time is taken both before and after building, because a minute may turn in
            // between. A match against either time passes, in either hour format.
            Calendar before = Calendar.getInstance();
            RelativeLayout clock = showClock(style);
            List<String> texts = DrawnText.of(clock);
            Calendar after = Calendar.getInstance();
            boolean shown = HANDS_ONLY.contains(style)
                    ? handsAt(clock, before) || handsAt(clock, after)
                    : timeIn(texts, before, "HH") || timeIn(texts, before, "hh") || timeIn(texts, after, "HH")
                            || timeIn(texts, after, "hh");
            assertTrue("clock style " + style + " drew " + texts, shown);
            screen.removeView(clock);
        }
    }

    @Test
    public void secondsFacesTickEverySecondOnlyWhileAttached() {
        for (int style : WITH_SECONDS) {
            assertTicksWhileAttached("clock style " + style, showClock(style));
        }
        // The home page's own dial, built directly rather than through the factory.
        RelativeLayout homeDial = new app.nornenix.AnalogClockView(600, 600, activity, "00FF00", false);
        screen.addView(homeDial, new FrameLayout.LayoutParams(600, 600));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTicksWhileAttached("home page dial", homeDial);
    }

    private void assertTicksWhileAttached(String name, RelativeLayout clock) {
        // Each of three one-second steps must invalidate the clock on its own, because the flag is
        // cleared before each step.
        for (int second = 0; second < 3; second++) {
            shadowOf(clock).clearWasInvalidated();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(name + " ticks", shadowOf(clock).wasInvalidated());
        }
        screen.removeView(clock);
        // The extra second after removal lets a tick that was already posted run before the flag
        // is cleared, so only later ticks count against the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(clock).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(name + " stops when detached", shadowOf(clock).wasInvalidated());
    }

    @Test
    public void textClocksFollowTheSystem24HourSetting() {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now mid-afternoon, when 12- and 24-hour clocks differ.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+d", 15 - utcHour)));
        try {
            for (String setting : new String[]{"12", "24"}) {
                Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, setting);
                for (int style : STYLES) {
                    // Style 25 counts hours on a 12-hour dial (its ticker formats "hh") in either setting.
                    if (HANDS_ONLY.contains(style) || style == 25) {
                        continue;
                    }
                    RelativeLayout clock = showClock(style);
                    List<String> texts = DrawnText.of(clock);
                    Calendar now = Calendar.getInstance();
                    String all = String.join("|", texts).toLowerCase(Locale.ROOT);
                    boolean shown = setting.equals("24")
                            ? timeIn(texts, now, "HH") && !all.contains("am") && !all.contains("pm")
                            : timeIn(texts, now, "hh") && !timeIn(texts, now, "HH");
                    assertTrue(setting + "-hour clock style " + style + " drew " + texts, shown);
                    screen.removeView(clock);
                }
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Hours and minutes of the time side by side, with at most a short separator. */
    private static boolean timeIn(List<String> texts, Calendar time, String hourPattern) {
        String hours = new SimpleDateFormat(hourPattern, Locale.getDefault()).format(time.getTime());
        String minutes = new SimpleDateFormat("mm", Locale.getDefault()).format(time.getTime());
        // The lookarounds reject neighbouring digits, and \D{0,6} allows a short separator. Hours
        // "15" and minutes "07" match "15:07" or "15|07", where "|" joins two separately drawn
        // texts, but not "115:07".
        return Pattern.compile("(?<!\\d)" + hours + "\\D{0,6}" + minutes + "(?!\\d)")
                .matcher(String.join("|", texts)).find();
    }

    /** A dial's hand angles {seconds, minutes, hours} in degrees clockwise from twelve. */
    private static boolean handsAt(RelativeLayout clock, Calendar time) throws IllegalAccessException {
        // Worked numbers: at 3:20:30 the minute hand is 20 × 6 + 30 × 0.1 = 123° and the hour hand
        // is 3 × 30 + 20 × 0.5 = 100°. Calendar.HOUR runs 0–11, so noon counts as 0.
        float minuteHand = time.get(Calendar.MINUTE) * 6 + time.get(Calendar.SECOND) * 0.1f;
        float hourHand = time.get(Calendar.HOUR) * 30 + time.get(Calendar.MINUTE) * 0.5f;
        // Walks from the clock's class up to RelativeLayout and tries every float[] field. Only a
        // length-3 array matches, and its seconds entry is never compared. The hour entry is taken
        // mod 360 first, and both hands must be within 0.5°.
        for (Class<?> type = clock.getClass(); type != RelativeLayout.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == float[].class) {
                    field.setAccessible(true);
                    float[] hands = (float[]) field.get(clock);
                    if (hands != null && hands.length == 3 && Math.abs(hands[1] - minuteHand) <= 0.5f
                            && Math.abs(hands[2] % 360 - hourHand) <= 0.5f) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
