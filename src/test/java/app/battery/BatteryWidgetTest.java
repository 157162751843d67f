/*
 * Checks, under Robolectric, that each battery widget built by WidgetFactory.createBatteryWidget
 * draws the level and charging state from a sticky ACTION_BATTERY_CHANGED broadcast, and redraws
 * after the shared SessionHub's updateBattery. sendBattery posts that broadcast. refreshAndDraw
 * advances the main looper past the widget's delayed refresh, sizes the view and draws it onto a
 * Canvas subclass that records what it is asked to draw. The tests share the application's sticky
 * broadcast and the static Launcher.widgetState, so each test sends what it needs before building
 * a widget. StatusPanelTest reuses refreshAndDraw for the status panels.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import app.ui.factory.WidgetFactory;
import app.util.LauncherUtils;
import app.util.SessionHub;

@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetTest {
    /** Every style createBatteryWidget knows; 10 and 14 have no view. */
    static final int[] STYLES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 15, 16, 17, 18, 19, 20, 21, 22, 23,
            24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40};

    /**
     * The broadcast is sticky, so a receiver the widget registers later still gets the last one
     * sent. Scale is fixed at 100, so the level is already a percentage: level 42 should be drawn
     * as "42%".
     */
    static void sendBattery(int level, int status, int plugged) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, status);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
    }

    /** Lets the 350 ms refresh run, then lays the view out and draws it; returns the texts drawn, "●" per filled circle. */
    public static List<String> refreshAndDraw(View view, int width, int height) {
        // 400 ms clears the 350 ms delayed refresh with some margin. Drawing before that would
        // record the widget's state from before the refresh.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        List<String> drawn = new ArrayList<>();
        // EXACTLY specs force the given size whatever the layout params say, because these widgets
        // are drawn without any parent to measure them.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // Only the three overridden calls are recorded. Every other canvas call still paints into
        // the throwaway bitmap.
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)) {
            @Override public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
            @Override public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
                drawn.add(text);
            }
            @Override public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Stroked circles are skipped, so for style 4 the count is the number of filled
                // level slots, not all ten.
                if (paint.getStyle() == Paint.Style.FILL) drawn.add("●");
            }
        });
        return drawn;
    }

    @Test
    public void everyStyleDrawsTheBroadcastLevelAndRedrawsOnUpdateBattery() {
        // Status icons and a fresh SessionHub are set up once, before any widget is built, and the
        // new hub replaces whatever another test left in the static field.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LauncherUtils.initStatusIcons(activity);
        Launcher.widgetState = new SessionHub();
        for (int style : STYLES) {
            // The broadcast is re-sent on each pass because the previous pass left the sticky
            // state at 80 % and discharging.
            sendBattery(42, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
            RelativeLayout widget = WidgetFactory.createBatteryWidget(style, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", false);
            // As the pages do: the registry's battery view is the one the power receiver refreshes.
            Launcher.widgetState.viewListener = (ViewListener) widget;
            List<String> first = refreshAndDraw(widget, 400, 300);
            sendBattery(80, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
            // The new level reaches the widget through the hub, which refreshes the view
            // registered as its viewListener. The second broadcast alone is not what this asserts.
            Launcher.widgetState.updateBattery();
            List<String> second = refreshAndDraw(widget, 400, 300);
            // Worked numbers: 42 % gives 4 filled circles and 80 % gives 8, one per whole 10 %.
            if (style == 4) {
                // Ten circles, one filled per full 10 %.
                assertEquals("style 4", 4, Collections.frequency(first, "●"));
                assertEquals("style 4", 8, Collections.frequency(second, "●"));
            } else {
                // Styles differ in whether they add a label, so either the bare percentage or the
                // labelled form is accepted.
                assertTrue("style " + style + " drew " + first, first.contains("42%") || first.contains("Battery : 42%"));
                assertTrue("style " + style + " drew " + second, second.contains("80%") || second.contains("Battery : 80%"));
            }
            // The state switch is only checked for styles that draw the word "Charging" at all.
            if (first.contains("Charging")) {
                assertTrue("style " + style + " drew " + second, second.contains("Discharging"));
            }
        }
    }

    @Test
    public void theme22DrawsItsPercentageInsideTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sendBattery(42, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        // Theme 22's page makes a square battery of 25 % of the screen height.
        RelativeLayout widget = WidgetFactory.createBatteryWidget(22, 480, 480, activity, Typeface.DEFAULT, "FFFFFF", false);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Only layout is called here, without measure, so the widget draws at the 480 by 480
        // bounds.
        widget.layout(0, 0, 480, 480);
        RectF bounds = new RectF();
        widget.draw(new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)) {
            @Override public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
                // With exact set to true, computeBounds gives the tight box of the path that the
                // percentage follows.
                if (text.equals("42%")) path.computeBounds(bounds, true);
            }
        });
        // If "42%" is never drawn on a path, bounds stays empty with height 0 and the assertion
        // fails. A path that pokes outside the view also fails.
        assertTrue(String.valueOf(bounds), bounds.height() > 0 && new RectF(0, 0, 480, 480).contains(bounds));
    }

    @Test
    public void pluggedInCountsAsChargingAndNoBatteryBroadcastShowsHalf() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Style 1, the start page's battery, shows both level and charging state.
        RelativeLayout widget = WidgetFactory.createBatteryWidget(1, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", false);
        // No battery broadcast has been sent yet in this test, so the widget is expected to fall
        // back to 50 % and Discharging.
        assertEquals(List.of("50%", "Discharging"), refreshAndDraw(widget, 400, 300));
        sendBattery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC);
        ((ViewListener) widget).clear();
        // A FULL status with the AC plug counts as charging.
        assertEquals(List.of("100%", "Charging"), refreshAndDraw(widget, 400, 300));
        sendBattery(57, BatteryManager.BATTERY_STATUS_NOT_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        ((ViewListener) widget).clear();
        // The status is NOT_CHARGING, yet a USB plug still shows Charging, so here the plug type
        // decides the word.
        assertEquals(List.of("57%", "Charging"), refreshAndDraw(widget, 400, 300));
        sendBattery(57, BatteryManager.BATTERY_STATUS_NOT_CHARGING, BatteryManager.BATTERY_PLUGGED_WIRELESS);
        ((ViewListener) widget).clear();
        // With the same status, a wireless plug is expected to show Discharging.
        assertEquals(List.of("57%", "Discharging"), refreshAndDraw(widget, 400, 300));
    }

    @Test
    public void ringAndDialSweepTheirLevelArcInDegreesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sendBattery(42, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        // {style, preview, start angle, sweep}: style 13 sweeps 3.6 and style 12 2.2 degrees per
        // percent; the previews show 75 %.
        int[][] cases = {{13, 0, 270, 151}, {13, 1, 270, 270}, {12, 0, 160, 92}, {12, 1, 160, 165}};
        for (int[] c : cases) {
            RelativeLayout widget = WidgetFactory.createBatteryWidget(c[0], 400, 300, activity, Typeface.DEFAULT, "FFFFFF", c[1] == 1);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            widget.layout(0, 0, 400, 300);
            List<Float> sweeps = new ArrayList<>();
            widget.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)) {
                @Override public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                    // Only arcs that start at the case's angle are kept, so tracks or backgrounds
                    // drawn from other angles do not count.
                    if (start == c[2]) sweeps.add(sweep);
                }
            });
            assertTrue(Arrays.toString(c) + " swept " + sweeps, sweeps.contains((float) c[3]));
        }
    }

    @Test
    public void needleGaugesDrawTheirNeedleOnEveryDraw() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sendBattery(42, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        for (int style : new int[] {24, 26}) {
            RelativeLayout widget = WidgetFactory.createBatteryWidget(style, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", false);
            // The first draw measures and lays out the widget. The second draw below reuses that
            // layout with no new refresh.
            refreshAndDraw(widget, 400, 300);
            // A second draw, as after setFont or setLabel: the needle is the filled path around the centre.
            List<RectF> needles = new ArrayList<>();
            widget.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)) {
                @Override public void drawPath(Path path, Paint paint) {
                    RectF bounds = new RectF();
                    path.computeBounds(bounds, true);
                    // In the 400 by 300 view, a filled path whose bounds contain the centre (200,
                    // 150) is taken as the needle. Exactly one must appear per draw.
                    if (paint.getStyle() == Paint.Style.FILL && bounds.contains(200, 150)) needles.add(bounds);
                }
            });
            assertEquals("style " + style, 1, needles.size());
        }
    }

    @Test
    public void oneTapOnStyle30OpensThePowerUsageScreenOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = Intent.ACTION_POWER_USAGE_SUMMARY;
        // Registering a target for ACTION_POWER_USAGE_SUMMARY lets the widget's start call
        // resolve, and Robolectric records the start.
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), settings);
        RelativeLayout widget = WidgetFactory.createBatteryWidget(30, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", false);
        // The lower-right quarter lies in both of its tap zones.
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 60 ms apart, make a single tap.
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 250, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 300, 250, 0));
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, app.getNextStartedActivity().getAction());
        // The queue must be empty after the first start, so one tap starts the screen only once.
        assertNull(app.getNextStartedActivity());
    }
}
