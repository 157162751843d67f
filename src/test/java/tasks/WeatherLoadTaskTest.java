package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.clock.DrawnText;
import app.cyvaren.LabelView;
import app.ui.UiUtils;
import app.ui.factory.WidgetFactory;
import app.ui.handlers.WeatherFragment;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.weather.FaceWidget;
import weather.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherLoadTaskTest {

    private static final String OSLO = "{\"city\":\"Oslo\",\"temp\":12,\"min\":8,\"max\":14,\"condition\":\"Clouds\","
            + "\"days\":[{\"min\":7,\"max\":13},{\"min\":6,\"max\":11}]}";

    private final ThemePrefs prefs = ThemePrefs.instance;
    private WeatherStubServer service;
    private Launcher launcher;

    @Before
    public void openWeatherSettings() throws Exception {
        service = new WeatherStubServer(0, Map.of("oslo", OSLO)).start();
        prefs.putString(R.string.pref_key__weather_url, service.url());
        prefs.putString(R.string.pref_key__temp_unit, "C");
        // Theme 12's home page has the big weather label.
        prefs.putInt(R.string.pref_key__theme_number, 12);
        // The load runs at once on the calling thread; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LauncherUtils.showFragment(launcher, new WeatherFragment());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopService() {
        service.stop();
        prefs.prefs.edit().clear().commit();
    }

    private void typeCityAndConfirm(String city) {
        WeatherFragment.cityItem.performClick();
        UiUtils.inputField.setText(city);
        ViewGroup panel = (ViewGroup) ThemeState.leftPanel.getChildAt(0);
        ViewGroup buttons = (ViewGroup) panel.getChildAt(panel.getChildCount() - 1);
        buttons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void clickRefresh() {
        ((View) WeatherFragment.refreshRow.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static String hoursAgo(int hours) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR, -hours);
        return new SimpleDateFormat(WeatherLoadTask.DATE_PATTERN, Locale.ENGLISH).format(time.getTime());
    }

    @Test
    public void cityTypedInTheChangeCityPanelIsLoadedStoredAndShownByTheWidgets() {
        RelativeLayout widget = WidgetFactory.createWeatherWidget(12, launcher, launcher, 600, 300, "00FF00",
                prefs.getTypeface(), false, prefs);
        WeatherFragment.weatherBackground.addView(widget);
        Launcher.widgetState.addFaceWidget((FaceWidget) widget);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        LabelView label = (LabelView) Launcher.widgetState.labeledItems.stream()
                .filter(LabelView.class::isInstance).findFirst().get();
        assertFalse(DrawnText.of(label).contains("Oslo  Clouds"));

        typeCityAndConfirm(" oslo ");

        assertEquals(List.of("12\u00b0C", "Oslo  Clouds"), DrawnText.of(label));
        assertEquals("Oslo", prefs.getTempCity());
        assertEquals(12, prefs.getTempCurrent());
        assertEquals(8, prefs.getTempMin());
        assertEquals(14, prefs.getTempMax());
        assertEquals("Clouds", prefs.getTempCondition());
        assertEquals(7, prefs.getDay1Min());
        assertEquals(11, prefs.getDay2Max());
        assertEquals("Oslo", WeatherFragment.cityNameView.getText().toString());
        assertEquals(View.GONE, WeatherFragment.progressLayout.getVisibility());
        List<String> shown = DrawnText.of(widget);
        assertTrue(String.valueOf(shown), shown.contains("12\u00b0C") && shown.contains("Oslo") && shown.contains("Clouds"));
        List<String> screen = DrawnText.of(WeatherFragment.weatherView);
        assertTrue(String.valueOf(screen), screen.contains("12\u00b0C") && screen.contains("Oslo"));
    }

    @Test
    public void unknownCityOrUnreachableServiceLeavesTheStoredWeather() {
        prefs.putString(R.string.pref_key__temp_city, "Paris");
        prefs.putInt(R.string.pref_key__temp_current, 21);
        String shownCity = WeatherFragment.cityNameView.getText().toString();

        typeCityAndConfirm("Atlantis");
        assertEquals(View.VISIBLE, ThemeState.leftPanel.getVisibility());
        assertEquals(View.VISIBLE, UiUtils.titleView.getVisibility());
        assertEquals(launcher.getString(R.string.cityNotFound), UiUtils.titleView.getText().toString());
        service.stop();
        typeCityAndConfirm("Oslo");

        assertEquals("Paris", prefs.getTempCity());
        assertEquals(21, prefs.getTempCurrent());
        assertNull(prefs.getString(R.string.pref_key__temp_last_new_call_time, null));
        assertEquals(shownCity, WeatherFragment.cityNameView.getText().toString());
        assertEquals(View.GONE, WeatherFragment.progressLayout.getVisibility());
    }

    @Test
    public void refreshFetchesAgainOnlyTwoHoursAfterTheLastCall() {
        prefs.putString(R.string.pref_key__temp_city, "Oslo");
        prefs.putInt(R.string.pref_key__temp_current, 99);
        prefs.putString(R.string.pref_key__temp_last_new_call_time, hoursAgo(1));
        clickRefresh();
        assertEquals(99, prefs.getTempCurrent());
        String refreshed = prefs.getString(R.string.pref_key__last_refresh_time, null);
        assertNotEquals(null, refreshed);
        assertEquals(refreshed, WeatherFragment.lastRefreshText.getText().toString());

        prefs.putString(R.string.pref_key__temp_last_new_call_time, hoursAgo(3));
        clickRefresh();
        assertEquals(12, prefs.getTempCurrent());
        assertEquals(WeatherFragment.lastRefreshText.getText().toString(),
                prefs.getString(R.string.pref_key__temp_last_new_call_time, null));

        prefs.putInt(R.string.pref_key__temp_current, 99);
        clickRefresh();
        assertEquals(99, prefs.getTempCurrent());
    }
}
