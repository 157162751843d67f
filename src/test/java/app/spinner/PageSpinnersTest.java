/*
 * Robolectric test that builds the home page of each of themes 1 to 40 and checks that the spinner
 * views the page registers animate only while they are attached to a window and while the
 * animation setting allows it. launcher() registers fake storage and memory figures, then starts
 * Launcher. Each theme gets a fresh SessionHub as Launcher.widgetState, so stateListeners holds
 * only that page's spinners; pages that register none are skipped.
 */
package app.spinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.settings.AnimationToggleListener;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.SessionHub;
import app.util.ThemePrefs;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.Launcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class PageSpinnersTest {

    /**
     * Registers StatFs figures of 1000 blocks, 300 free and 250 available for both internal and
     * external storage, and sets total memory to 4096 MiB with 1024 MiB available; shifting left
     * by 20 turns MiB into bytes. The main looper is idled after setup so work posted during
     * startup has run.
     */
    static Launcher launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // The gauges on the pages divide by the storage and memory totals of the device.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    /**
     * A spinner counts as spinning exactly when a view Animation is set on it; its class name
     * labels any failure.
     */
    static void assertSpinning(List<View> spinners, boolean spinning) {
        for (View spinner : spinners) {
            assertEquals(spinner.getClass().getName(), spinning, spinner.getAnimation() != null);
        }
    }

    @Test
    public void pageSpinnersRunWhileAttachedAndFollowTheAnimationSetting() {
        Launcher launcher = launcher();
        AnimationToggleListener animationSwitch = new AnimationToggleListener(new TextView(launcher), launcher, ThemePrefs.instance, launcher);
        int pagesWithSpinners = 0;
        for (int theme = 1; theme <= 40; theme++) {
            // A new hub per theme, so stateListeners stays null unless this page registered
            // spinners while it rendered.
            Launcher.widgetState = new SessionHub();
            BasePage page = WidgetFactory.createThemeLayout(theme, launcher, launcher, ThemePrefs.instance);
            page.applyConfig(ThemeState.launcherConfig);
            RelativeLayout root = page.render(null);
            if (Launcher.widgetState.stateListeners == null) {
                continue;
            }
            pagesWithSpinners++;
            List<View> spinners = new ArrayList<>();
            for (Object listener : Launcher.widgetState.stateListeners) {
                spinners.add((View) listener);
            }
            // Attaching the page root to the launcher's layout must start every spinner; each is
            // then drawn once into a 200 x 200 bitmap while animating.
            launcher.mainLayout.addView(root);
            assertSpinning(spinners, true);
            for (View spinner : spinners) {
                assertTrue(spinner.isAttachedToWindow());
                spinner.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
            }
            // The settings switch reads "enabled" when checked and then turns the animations off.
            animationSwitch.onCheckedChanged(null, true);
            assertSpinning(spinners, false);
            animationSwitch.onCheckedChanged(null, false);
            assertSpinning(spinners, true);
            // Detaching stops the spinners and reattaching restarts them; the root is removed at
            // the end so the same launcher layout is free for the next theme.
            launcher.mainLayout.removeView(root);
            assertSpinning(spinners, false);
            launcher.mainLayout.addView(root);
            assertSpinning(spinners, true);
            launcher.mainLayout.removeView(root);
        }
        // At least 10 of the 40 themes must have had spinners, so the test cannot pass by skipping
        // every page.
        assertTrue(pagesWithSpinners >= 10);
    }
}
