/*
 * Builds each date widget style through WidgetFactory in a 600x300 frame, lets 400 ms of posted
 * work run, and uses todayIn to check that the drawn strings hold today's day of the month with
 * its weekday or month beside it. The refresh test blanks the fields of a calendar widget and a
 * forecast face that are both registered with Launcher. It then sends ACTION_DATE_CHANGED and
 * expects both to draw today's names again.
 */
package app.widget3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.clock.DrawnText;
import app.ui.factory.WidgetFactory;
import app.util.ThemePrefs;
import app.weather.DailyForecastView;

@RunWith(RobolectricTestRunner.class)
public class DateWidgetTest {

    /** Every style the pages ask WidgetFactory.createDateWidget for. */
    private static final int[] STYLES = {1, 2, 3, 4, 5, 6, 7, 8, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 25,
            28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38};

    /**
     * Each call replaces the activity's content with a fresh frame, so the widget from the
     * previous style is no longer on screen.
     */
    private static RelativeLayout showDate(Activity activity, int style) {
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        // Here the activity serves as both of the factory's context arguments.
        RelativeLayout date = WidgetFactory.createDateWidget(style, 600, 300, activity, activity, Typeface.DEFAULT,
                "00FF00", false);
        screen.addView(date, new FrameLayout.LayoutParams(600, 300));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return date;
    }

    @Test
    public void everyDateStyleShowsToday() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int style : STYLES) {
            RelativeLayout date = showDate(activity, style);
            List<String> texts = DrawnText.of(date);
            assertTrue("date style " + style + " drew " + texts, todayIn(texts));
        }
    }

    @Test
    public void dateChangeRefreshesTheRegisteredCalendar() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RelativeLayout date = showDate(launcher, 15);
        // Registered as Launcher's calendar widget so the date broadcast reaches it; the widget of
        // style 15 must be both a CalendarWidget and a DateTextView.
        Launcher.widgetState.calendarWidget = (CalendarWidget) date;
        DateTextView view = (DateTextView) date;
        // All three date fields are blanked, so today can reappear only through a refresh.
        view.dateText = "";
        view.weekdayName = "";
        view.monthName = "";
        // The weather faces name their forecast days from the date too.
        DailyForecastView forecast = (DailyForecastView) WidgetFactory.createWeatherWidget(19, launcher, launcher, 600,
                300, "00FF00", Typeface.DEFAULT, false, ThemePrefs.instance);
        Launcher.widgetState.addFaceWidget(forecast);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Blanked only after the idle, so a value filled in during those 400 ms does not count.
        forecast.day1Name = "";

        // Sent through the launcher so its registered receivers handle it; the idle after it lets
        // the posted redraws run.
        launcher.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertTrue(String.valueOf(DrawnText.of(date)), todayIn(DrawnText.of(date)));
        // EEEE is the full weekday name in the default locale, the form the forecast must show.
        String today = new SimpleDateFormat("EEEE", Locale.getDefault()).format(Calendar.getInstance().getTime());
        assertTrue(String.valueOf(DrawnText.of(forecast)), DrawnText.of(forecast).contains(today));
    }

    /** Today's day of the month, with its weekday or month beside it. */
    private static boolean todayIn(List<String> texts) {
        Calendar today = Calendar.getInstance();
        String all = String.join("|", texts).toLowerCase(Locale.ROOT);
        // The lookarounds keep the day from matching inside a longer number, and 0? allows zero
        // padding. For example, on the 5th both "5" and "05" match, but "15" and "2025" do not.
        boolean day = Pattern.compile("(?<!\\d)0?" + today.get(Calendar.DAY_OF_MONTH) + "(?!\\d)").matcher(all).find();
        // EEE and MMM give the short weekday and month names. Both these and the joined text are
        // lowercased with Locale.ROOT, so letter case never decides a match.
        String weekday = new SimpleDateFormat("EEE", Locale.getDefault()).format(today.getTime()).toLowerCase(Locale.ROOT);
        String month = new SimpleDateFormat("MMM", Locale.getDefault()).format(today.getTime()).toLowerCase(Locale.ROOT);
        return day && (all.contains(weekday) || all.contains(month));
    }
}
