/*
 * Checks the weather widgets built by WidgetFactory against forecast values that are written to
 * ThemePrefs before each test and cleared after it. showWeather adds a 600x300 widget to a screen
 * and advances the main looper 400 ms so its posted work runs; DrawnText.of then collects the
 * strings the widget drew. The tests cover conversion to the stored unit, the strip's high/low
 * order, picking Celsius in WeatherFragment's unit panel, painted pixels, divider path bounds, the
 * preview text and the circular face's day-two range.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.clock.DrawnText;
import app.ui.factory.WidgetFactory;
import app.ui.handlers.WeatherFragment;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {

    /** Every style WidgetFactory.createWeatherWidget builds. */
    private static final int[] STYLES = {9, 10, 11, 12, 16, 17, 18, 19, 20, 21, 22, 25, 26, 29, 30, 31, 32, 33, 36,
            37, 39, 40};
    /** Style 20 is a five-day chart that labels its days only. */
    private static final int DAYS_ONLY = 20;

    /**
     * A shared singleton, so values written here outlive the test unless forgetWeather clears
     * them.
     */
    private final ThemePrefs prefs = ThemePrefs.instance;

    @Before
    public void storeWeather() {
        // 20, 15 and 25 °C are 68, 59 and 77 °F; day 1, 11 to 21 °C, is 51 to 69 °F.
        prefs.putInt(R.string.pref_key__temp_current, 20);
        prefs.putInt(R.string.pref_key__temp_min, 15);
        prefs.putInt(R.string.pref_key__temp_max, 25);
        prefs.putInt(R.string.pref_key__day1_min, 11);
        prefs.putInt(R.string.pref_key__day1_max, 21);
        prefs.putString(R.string.pref_key__temp_condition, "Rain");
        prefs.putString(R.string.pref_key__temp_city, "Oslo");
        // Unit F while the numbers above are in Celsius, so any widget that skips conversion shows
        // a °C value and fails.
        prefs.putString(R.string.pref_key__temp_unit, "F");
    }

    @After
    public void forgetWeather() {
        // Clears every key, including the day-two and day-three values that one test adds, so none
        // leak into the next test.
        prefs.prefs.edit().clear().commit();
    }

    private RelativeLayout showWeather(Activity activity, ViewGroup screen, int style) {
        // The false flag builds the live widget; weekStripPreviewShowsTheHighThenTheLow passes
        // true and gets preview text instead.
        RelativeLayout weather = WidgetFactory.createWeatherWidget(style, activity, activity, 600, 300, "00FF00",
                Typeface.DEFAULT, false, prefs);
        screen.addView(weather, new FrameLayout.LayoutParams(600, 300));
        // The 400 ms idle lets delayed posts run, and the drawn text read afterwards depends on
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return weather;
    }

    @Test
    public void everyWeatherStyleShowsTheStoredWeatherInTheChosenUnit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        for (int style : STYLES) {
            // Widgets pile up on the same screen, but DrawnText.of reads only the widget just
            // added.
            String all = String.join("|", DrawnText.of(showWeather(activity, screen, style)));
            assertFalse("weather style " + style + " drew " + all, all.contains("\u00b0C"));
            // Any one converted figure passes: 68 (current 20 °C), 77 (maximum 25 °C) or 69
            // (day-one maximum 21 °C). Style 20 is left out because it draws only day labels.
            if (style != DAYS_ONLY) {
                assertTrue("weather style " + style + " drew " + all,
                        all.contains("68\u00b0F") || all.contains("77\u00b0F") || all.contains("69\u00b0F"));
            }
        }
    }

    @Test
    public void fourDayStripShowsTheMaximumAsHighAndTheMinimumAsLow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        String all = String.join("|", DrawnText.of(showWeather(activity, screen, 37)));
        // Max before min, joined by a slash: 25 °C gives 77°F and then 15 °C gives 59°F.
        assertTrue(all, all.contains("77\u00b0F/59\u00b0F"));
    }

    @Test
    public void celsiusInTheUnitPanelIsStoredAndShownByTheWidgets() {
        // The Launcher is needed for WeatherFragment. The widget sits in the fragment's background
        // and is registered as a face widget so that a unit change can reach it.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LauncherUtils.showFragment(launcher, new WeatherFragment());
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout weather = showWeather(launcher, WeatherFragment.weatherBackground, 12);
        Launcher.widgetState.addFaceWidget((FaceWidget) weather);

        ((View) WeatherFragment.unitRow.getParent()).performClick();
        // The panel's second child is the unit RadioGroup, and its first option is the one the
        // assertions below expect to select Celsius.
        ViewGroup panel = (ViewGroup) ThemeState.leftPanel.getChildAt(0);
        RadioGroup units = (RadioGroup) panel.getChildAt(1);
        units.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // The stored unit becomes C, and the redrawn widget shows the current 20 unconverted.
        assertEquals("C", prefs.getTempUnit());
        assertEquals(launcher.getString(R.string.celsius), WeatherFragment.unitValueView.getText().toString());
        List<String> texts = DrawnText.of(weather);
        assertTrue(String.valueOf(texts), texts.contains("20\u00b0C"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dailyForecastDrawsItsThemedTopAndGreyLowerPanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        RelativeLayout weather = showWeather(activity, screen, 19);
        Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        // Draws the widget straight into an off-screen bitmap the size of the widget.
        weather.draw(new Canvas(bitmap));
        // unitSize is 10 px: the top panel runs 10..125 px down, the lower one 135..290
        assertEquals(Color.GREEN, bitmap.getPixel(15, 15));
        // (15, 285) falls inside the lower panel's 135..290 band and must be opaque mid grey.
        assertEquals(0xFF888888, bitmap.getPixel(15, 285));
    }

    @Test
    public void weatherFaceDrawsItsDividers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        RelativeLayout face = showWeather(activity, screen, 9);
        List<RectF> paths = new ArrayList<>();
        // The Canvas subclass records the exact bounds of every drawPath call and does not call
        // super, so no path is drawn.
        face.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)) {
            @Override public void drawPath(Path path, Paint paint) {
                RectF box = new RectF();
                path.computeBounds(box, true);
                paths.add(box);
            }
        });
        // the last path is the dividers: x from 200 - 10 to 400, y from 30 to 270
        RectF dividers = paths.get(paths.size() - 1);
        assertEquals(new RectF(190, 30, 400, 270), dividers);
    }

    @Test
    public void weekStripPreviewShowsTheHighThenTheLow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with the preview flag true and never attached or idled. Its text is fixed sample
        // Celsius values, not the stored F weather.
        RelativeLayout strip = WidgetFactory.createWeatherWidget(37, activity, activity, 600, 300, "00FF00",
                Typeface.DEFAULT, true, prefs);
        assertTrue(DrawnText.of(strip).contains("Temperature: 10\u00b0C/5\u00b0C"));
    }

    @Test
    public void circularFaceShowsDayTwoRangeUnderTheDayAfterTomorrow() {
        // Day-two and day-three ranges in Celsius; the face must show day two's 12 - 22, not day
        // three's 3 - 9 or day one's 11 - 21.
        prefs.putInt(R.string.pref_key__day2_min, 12);
        prefs.putInt(R.string.pref_key__day2_max, 22);
        prefs.putInt(R.string.pref_key__day3_min, 3);
        prefs.putInt(R.string.pref_key__day3_max, 9);
        prefs.putString(R.string.pref_key__temp_unit, "C");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        List<String> texts = DrawnText.of(showWeather(activity, screen, 11));
        // contains on the list needs one drawn string equal to the whole range text, not just a
        // part of one.
        assertTrue(String.valueOf(texts), texts.contains("12 - 22\u00b0C"));
    }
}
