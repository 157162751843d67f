/*
 * Drives the hidden-apps fragment inside a launcher started by the LauncherApps helpers, with two
 * apps installed, Alpha and Beta. open shows the fragment and waits until its lists are loaded,
 * then lays it out so find can reach rows by their text. Tests pick Beta in the picker and press
 * back to save and leave, then check the database's hidden set, the drawer and the recent apps. A
 * third test turns on the password lock with a secure keyguard and expects a start-for-result when
 * the screen is opened again.
 */
package app.core.registry;

import static app.launcher.LauncherApps.ALPHA;
import static app.launcher.LauncherApps.BETA;
import static app.launcher.LauncherApps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.view.View;

import com.lw.hitechthemer.launcher.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import app.launcher.LauncherApps;
import app.launcher.db.LauncherDatabase;
import app.util.LauncherUtils;

/** The hidden-apps screen: apps picked there leave the drawer and come back when unhidden. */
@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {
    private Launcher launcher;

    @Before
    public void startWithTwoApps() {
        LauncherApps.freshInstall();
        LauncherApps.install(ALPHA, "Alpha");
        LauncherApps.install(BETA, "Beta");
        // Both apps are installed before the launcher starts, so its first load can list them.
        launcher = LauncherApps.start();
    }

    /** Opens the hidden-apps screen and waits for its lists. */
    private HiddenAppsFragment open() {
        LauncherUtils.showFragment(launcher, new HiddenAppsFragment());
        // Both conditions are awaited: the fragment must be on top and appItems must be filled,
        // which happens some time after showFragment returns.
        LauncherApps.waitUntil(() -> LauncherApps.top(launcher) instanceof HiddenAppsFragment
                && ((HiddenAppsFragment) LauncherApps.top(launcher)).appItems != null);
        HiddenAppsFragment fragment = (HiddenAppsFragment) LauncherApps.top(launcher);
        // Laying out is needed before find, because list rows only exist after a layout pass.
        LauncherApps.layout(fragment.getView());
        return fragment;
    }

    @Test
    public void hiddenAppLeavesTheDrawerAndUnhidingBringsItBack() {
        HiddenAppsFragment fragment = open();
        fragment.addButton.performClick();
        LauncherApps.layout(fragment.getView());
        find(fragment.hiddenAppsList, "Beta").performClick();
        // back closes the picker, saving it, then leaves the screen
        launcher.onBackPressed();
        // Each hidden app is stored as activity class, "##", then package: here BETA + ".Main##" +
        // BETA.
        assertEquals(Set.of(BETA + ".Main##" + BETA), LauncherDatabase.getInstance().getHiddenApps());
        launcher.onBackPressed();
        // The drawer updates after the back press, so this polls instead of checking once.
        LauncherApps.waitUntil(() -> !LauncherApps.drawerApps().contains("Beta"));
        assertTrue(LauncherApps.drawerApps().contains("Alpha"));

        fragment = open();
        // hidden apps show as grid cells, without the list row's "Remove" text
        assertEquals(null, find(fragment.appListView, "Remove"));
        find(fragment.appListView, "Beta").performLongClick();
        find(HiddenAppsFragment.overlayView, "Unhide App").performClick();
        launcher.onBackPressed();
        LauncherApps.waitUntil(() -> LauncherApps.drawerApps().contains("Beta"));
        // Once the last hidden app is unhidden, the stored set is null, not empty.
        assertEquals(null, LauncherDatabase.getInstance().getHiddenApps());
    }

    @Test
    public void hiddenAppLeavesTheRecentAppsAndItsLaunchIsNotRecorded() {
        // The drawer is laid out first so Beta's row exists to be clicked.
        LauncherApps.layout(Launcher.widgetState.appListController.container);
        find(Launcher.widgetState.appListController.recyclerView, "Beta").performClick();
        // A launch from the drawer is recorded in recent apps.
        assertTrue(launcher.prefs.getRecentApps().contains(BETA));

        HiddenAppsFragment fragment = open();
        fragment.addButton.performClick();
        LauncherApps.layout(fragment.getView());
        find(fragment.hiddenAppsList, "Beta").performClick();
        launcher.onBackPressed();
        // Hiding an app also takes it out of recent apps.
        assertFalse(launcher.prefs.getRecentApps().contains(BETA));

        // a tap in the hidden list still starts the app, but keeps it out of the recent apps
        LauncherApps.waitUntil(() -> fragment.appListView.getVisibility() == View.VISIBLE);
        LauncherApps.layout(fragment.getView());
        // Earlier starts are cleared, so the next started activity is the one from the hidden
        // list.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        find(fragment.appListView, "Beta").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BETA, started.getComponent().getPackageName());
        assertFalse(launcher.prefs.getRecentApps().contains(BETA));
    }

    @Test
    public void theLockAsksAgainWhenTheScreenIsOpenedAfterASave() {
        launcher.prefs.setPasswordEnabled(true);
        shadowOf(launcher.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // Both secure flags are set together with the password setting, so the lock applies.
        shadowOf(launcher.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        HiddenAppsFragment fragment = open();
        fragment.addButton.performClick();
        LauncherApps.layout(fragment.getView());
        find(fragment.hiddenAppsList, "Beta").performClick();
        launcher.onBackPressed();
        launcher.onBackPressed();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        open();
        // Opening the screen again after a save must start an activity for result.
        assertNotNull(shadowOf(launcher).getNextStartedActivityForResult());
    }
}
