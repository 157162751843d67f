/*
 * Exercises the app drawer owned by Launcher.widgetState.appListController on a Launcher started
 * with Alpha and Beta installed. The tests cover listing, search filtering and the empty state,
 * launching from a row, and the recent-apps dock after a resume. They also cover grid and list
 * buttons pressed before the first load, and removing an uninstalled package on resume. Each check
 * lays drawer.container out again so the RecyclerView rebuilds its rows before they are searched.
 */
package app.launcher.ui;

import static app.launcher.LauncherApps.ALPHA;
import static app.launcher.LauncherApps.BETA;
import static app.launcher.LauncherApps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.LauncherApps;
import app.util.ThemePrefs;

/** The app drawer on the theme's app-list page of a started Launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {
    private Launcher launcher;
    /**
     * The controller is static state on Launcher.widgetState, taken once start() has seen its apps
     * loaded.
     */
    private AppListController drawer;

    @Before
    public void startWithTwoApps() {
        LauncherApps.freshInstall();
        LauncherApps.install(ALPHA, "Alpha");
        LauncherApps.install(BETA, "Beta");
        launcher = LauncherApps.start();
        drawer = Launcher.widgetState.appListController;
        LauncherApps.layout(drawer.container);
    }

    @Test
    public void listsInstalledAppsSearchNarrowsAndTapLaunches() {
        assertNotNull(find(drawer.recyclerView, "Alpha"));
        assertNotNull(find(drawer.recyclerView, "Beta"));

        // "bet" leaves Beta listed and drops Alpha; the layout that follows makes the recycler
        // show the filtered rows.
        drawer.searchEditText.setText("bet");
        LauncherApps.layout(drawer.container);
        assertNull(find(drawer.recyclerView, "Alpha"));
        find(drawer.recyclerView, "Beta").performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BETA, started.getComponent().getPackageName());
        assertEquals(BETA + ".Main", started.getComponent().getClassName());
        // back on the launcher, the dock of recent apps starts with it
        LauncherApps.controller.pause().resume();
        LauncherApps.layout(drawer.container);
        assertEquals("Beta", drawer.dockRecycler.getChildAt(0).getTag(R.string.TAG_APP_NAME));
    }

    @Test
    public void listTypeButtonsWaitForTheFirstLoad() {
        // The installed apps are still being read in the background.
        drawer.apps = null;
        // The button still records GRID_TYPE while apps is null, and a later reload(false) fills
        // the list once the background read finishes.
        drawer.gridButton.performClick();
        assertEquals("GRID_TYPE", ThemePrefs.instance.getSelectedAppListType());
        drawer.reload(false);
        LauncherApps.waitUntil(() -> drawer.apps != null);
        LauncherApps.layout(drawer.container);
        assertNotNull(find(drawer.recyclerView, "Alpha"));
    }

    @Test
    public void emptySearchListTypeAndRemovedPackage() {
        // A search with no match shows emptyView and hides the recycler; clearing the text brings
        // every app back for the next steps.
        drawer.searchEditText.setText("zzz");
        assertEquals(View.VISIBLE, drawer.emptyView.getVisibility());
        assertEquals(View.GONE, drawer.recyclerView.getVisibility());
        drawer.searchEditText.setText("");

        // the list button keeps the choice and rows span the width beside the letters
        drawer.listButton.performClick();
        LauncherApps.layout(drawer.container);
        assertEquals("LIST_TYPE", ThemePrefs.instance.getSelectedAppListType());
        View row = find(drawer.recyclerView, "Alpha");
        // In list mode a row is wider than one icon cell, unlike a grid tile.
        assertTrue(row.getLayoutParams().width > drawer.iconConfig.width);

        // an uninstalled app leaves the drawer and the recent apps when the page comes back
        find(drawer.recyclerView, "Beta").performClick();
        LauncherApps.uninstall(BETA);
        // The package-removed flag together with a resume makes the drawer reload; the wait allows
        // for that load running on a thread.
        ThemePrefs.instance.putBoolean(R.string.pref_key__is_package_removed, true);
        LauncherApps.controller.pause().resume();
        LauncherApps.waitUntil(() -> !LauncherApps.drawerApps().contains("Beta"));
        assertTrue(LauncherApps.drawerApps().contains("Alpha"));
        assertFalse(launcher.prefs.getRecentApps().contains(BETA));
    }
}
