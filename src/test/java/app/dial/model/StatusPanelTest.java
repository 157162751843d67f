/*
 * Checks the status panels from WidgetFactory.createPanelWidget, which draw on/off states for
 * wifi, bluetooth, flight mode and mobile data. Each test draws with
 * BatteryWidgetTest.refreshAndDraw and compares the recorded texts. flipped builds the expected
 * texts by swapping every On/Off and Enabled/Disabled word. One test pushes new states through the
 * statusUpdater registered on the shared SessionHub, another changes Robolectric's system state
 * before building panels, and the last records the paint style of each path the label panel draws.
 */
package app.dial.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.battery.BatteryWidgetTest;
import app.ui.factory.WidgetFactory;
import app.util.LauncherUtils;
import app.util.SessionHub;

@RunWith(RobolectricTestRunner.class)
public class StatusPanelTest {
    static final int[] STYLES = {1, 2, 6, 7, 21, 22, 23, 25, 27, 28, 29, 30, 31, 32, 33, 34, 36, 37, 40};

    /** On and Enabled swapped with Off and Disabled, as a state change shows them. */
    static List<String> flipped(List<String> drawn) {
        List<String> out = new ArrayList<>();
        for (String s : drawn) {
            // "#" is a placeholder for swapping two words in three steps: On becomes #, Off
            // becomes On, then # becomes Off, so "Wi-Fi : On" turns into "Wi-Fi : Off". \b stops
            // On matching inside longer words; Enabled and Disabled are swapped without word
            // boundaries.
            out.add(s.replaceAll("\\bOn\\b", "#").replaceAll("\\bOff\\b", "On").replace("#", "Off")
                    .replace("Enabled", "#").replace("Disabled", "Enabled").replace("#", "Disabled"));
        }
        return out;
    }

    static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Status icons must be set up before any panel is built.
        LauncherUtils.initStatusIcons(activity);
        return activity;
    }

    @Test
    public void everyStyleShowsTheStatesTheLauncherReceiversPass() {
        Activity activity = activity();
        Launcher.widgetState = new SessionHub();
        // Robolectric starts with wifi on and bluetooth, flight mode and mobile data off.
        for (int style : STYLES) {
            RelativeLayout panel = WidgetFactory.createPanelWidget(style, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", false);
            // Registering the panel lets the hub's updateBluetooth reach it, just as the direct
            // setter calls do.
            Launcher.widgetState.statusUpdater = (StatusUpdater) panel;
            List<String> before = BatteryWidgetTest.refreshAndDraw(panel, 400, 300);
            Launcher.widgetState.statusUpdater.setWifiEnabled(false);
            Launcher.widgetState.updateBluetooth(true);
            Launcher.widgetState.statusUpdater.setAirplaneEnabled(true);
            // All four states are inverted from Robolectric's defaults, so every state word drawn
            // should swap.
            Launcher.widgetState.statusUpdater.setMobileDataEnabled(true);
            List<String> after = BatteryWidgetTest.refreshAndDraw(panel, 400, 300);
            // The whole list is compared, so labels, the number of entries and their order must
            // not change.
            assertEquals("style " + style, flipped(before), after);
            if (style == 1) {
                // StatusPanelView, the start page's panel.
                assertTrue(after.toString(), after.containsAll(List.of("Wi-Fi : Off", "Bluetooth : On", "Flight Mode : On")));
            }
        }
    }

    @Test
    public void delayedRefreshReadsWifiBluetoothAndFlightModeFromTheSystem() {
        Activity activity = activity();
        List<List<String>> defaults = new ArrayList<>();
        for (int style : STYLES) {
            // Baselines are drawn before any system state changes. Each later panel is built new,
            // so it reads the state at its own refresh.
            defaults.add(BatteryWidgetTest.refreshAndDraw(
                    WidgetFactory.createPanelWidget(style, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", false), 400, 300));
        }
        ((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Only wifi, bluetooth and airplane mode change; mobile data stays off.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
        for (int i = 0; i < STYLES.length; i++) {
            List<String> drawn = BatteryWidgetTest.refreshAndDraw(
                    WidgetFactory.createPanelWidget(STYLES[i], 400, 300, activity, Typeface.DEFAULT, "FFFFFF", false), 400, 300);
            List<String> flipped = flipped(defaults.get(i));
            // Wifi, bluetooth and flight mode turn over; mobile data (off) and the labels stay.
            assertEquals("style " + STYLES[i], defaults.get(i).size(), drawn.size());
            int changed = 0;
            for (int k = 0; k < drawn.size(); k++) {
                if (!drawn.get(k).equals(defaults.get(i).get(k))) {
                    assertEquals("style " + STYLES[i] + " " + drawn, flipped.get(k), drawn.get(k));
                    changed++;
                }
            }
            // Exactly three entries must change, one per changed state, or none when the style
            // draws no text at all.
            assertEquals("style " + STYLES[i] + " " + defaults.get(i) + " -> " + drawn, drawn.isEmpty() ? 0 : 3, changed);
        }
    }

    @Test
    public void theLabelPanelDrawsItsFrameOutlineAndArrow() {
        StatusLabelView panel = (StatusLabelView) WidgetFactory.createPanelWidget(36, 400, 300, activity(), Typeface.DEFAULT, "FFFFFF", false);
        BatteryWidgetTest.refreshAndDraw(panel, 400, 300);
        List<Paint.Style> shapes = new ArrayList<>();
        panel.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)) {
            @Override public void drawPath(Path path, Paint paint) {
                shapes.add(paint.getStyle());
            }
        });
        // The order is exact: two stroked paths, then one filled path.
        assertEquals(List.of(Paint.Style.STROKE, Paint.Style.STROKE, Paint.Style.FILL), shapes);
    }
}
