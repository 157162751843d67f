/*
 * Checks that "Change App" on a home icon rebinds that slot. The test long-presses Alpha's home
 * icon and picks Beta in BindAppFragment's list. It then checks that home slot 0 is saved as Beta
 * and that tapping the same icon now launches Beta.
 */
package app.launcher.bindapp;

import static app.launcher.LauncherApps.ALPHA;
import static app.launcher.LauncherApps.BETA;
import static app.launcher.LauncherApps.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.LauncherApps;
import app.util.ThemeState;

/** "Change App" on a home icon picks another app for its slot. */
@RunWith(RobolectricTestRunner.class)
public class BindAppTest {
    @Test
    public void changeAppBindsThePickedAppToTheSlot() {
        LauncherApps.freshInstall();
        LauncherApps.install(ALPHA, "Alpha");
        LauncherApps.install(BETA, "Beta");
        Launcher launcher = LauncherApps.start();
        // The first home icon is bound to Alpha on a fresh install with Alpha and Beta.
        View icon = (View) Launcher.widgetState.loadedItems.get(0);
        assertEquals("Alpha", icon.getTag(R.string.TAG_APP_NAME));

        icon.performLongClick();
        find(ThemeState.rightPanel, "Change App").performClick();
        // The fragment's adapter is filled asynchronously; its rows exist only once it is set and
        // the view is laid out.
        LauncherApps.waitUntil(() -> LauncherApps.top(launcher) instanceof BindAppFragment
                && ((BindAppFragment) LauncherApps.top(launcher)).adapter != null);
        BindAppFragment fragment = (BindAppFragment) LauncherApps.top(launcher);
        LauncherApps.layout(fragment.getView());
        find(fragment.appRecyclerView, "Beta").performClick();

        // savedTile reads slot 0 back from LauncherDatabase, so the change has been persisted, not
        // just shown.
        assertEquals(BETA, LauncherApps.savedTile(0).packageName);
        icon.performClick();
        // The same icon view, unchanged, now starts Beta's activity.
        assertEquals(BETA, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
    }
}
