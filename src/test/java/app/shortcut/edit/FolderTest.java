/*
 * Robolectric tests of home-screen folders and app options in a started Launcher, using the
 * LauncherApps helpers to install fake packages, start the activity, lay out panels and find views
 * by their text. Before each test the three apps Alpha, Beta and Gamma are installed. Edits are
 * made through long-clicks and the popups shown in ThemeState.rightPanel or centerPanel. Results
 * are checked both on the live home icons in Launcher.widgetState.loadedItems and on the tiles
 * returned by savedTile. The first test clears ThemeState.appList before starting the launcher
 * again, so the home page is rebuilt from what was saved.
 */
package app.shortcut.edit;

import static app.launcher.LauncherApps.ALPHA;
import static app.launcher.LauncherApps.BETA;
import static app.launcher.LauncherApps.GAMMA;
import static app.launcher.LauncherApps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.geometry.AppInfo;
import app.launcher.LauncherApps;
import app.launcher.db.LauncherDatabase;
import app.ui.UiUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

/** App options and folders on the home screen of a started Launcher, kept in LauncherDatabase. */
@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    /**
     * freshInstall runs first, then the three packages are installed under the labels the tests
     * search for.
     */
    @Before
    public void threeApps() {
        LauncherApps.freshInstall();
        LauncherApps.install(ALPHA, "Alpha");
        LauncherApps.install(BETA, "Beta");
        LauncherApps.install(GAMMA, "Gamma");
    }

    /** The home icon at this slot, from the running Launcher. */
    private static View homeIcon(int slot) {
        // Returns the first loaded home icon whose TAG_ICON_NUM tag equals slot;
        // Integer.valueOf(slot).equals compares by value rather than by boxed identity, and it is
        // false for an untagged icon. If nothing matches, an AssertionError fails the test with
        // the slot number.
        for (Object icon : Launcher.widgetState.loadedItems) {
            if (Integer.valueOf(slot).equals(((View) icon).getTag(R.string.TAG_ICON_NUM))) {
                return (View) icon;
            }
        }
        throw new AssertionError("no icon at slot " + slot);
    }

    /**
     * Maps a raw list of AppInfo to their appName values, keeping their order, so folder contents
     * can be compared with List.of.
     */
    private static List<String> names(List apps) {
        List<String> names = new ArrayList<>();
        for (Object app : apps) {
            names.add(((AppInfo) app).appName);
        }
        return names;
    }

    @Test
    public void folderMadeFromTwoAppsAndRenamedSurvivesAReload() {
        LauncherApps.start();
        // Long-clicking slot 0 opens the icon's options; "Create Folder" turns that slot into a
        // folder, which the final assertions show starts with Alpha.
        homeIcon(0).performLongClick();
        find(ThemeState.rightPanel, "Create Folder").performClick();
        // the popup's last tile adds apps: tick Beta next to Alpha and update
        LauncherApps.layout(ThemeState.rightPanel);
        // The second child of the panel's first child holds the folder's tiles, and its last child
        // is the tile that adds apps; the layout pass above is needed before these children can be
        // reached.
        ViewGroup folderApps = (ViewGroup) ((ViewGroup) ThemeState.rightPanel.getChildAt(0)).getChildAt(1);
        folderApps.getChildAt(folderApps.getChildCount() - 1).performClick();
        // The app list's adapter is set asynchronously, so the test polls for it and lays the
        // panel out again before looking for Beta.
        LauncherApps.waitUntil(() -> AppFolderHelper.appListView.getAdapter() != null);
        LauncherApps.layout(ThemeState.rightPanel);
        find(AppFolderHelper.appListView, "Beta").performClick();
        find(ThemeState.rightPanel, "Update").performClick();
        UiUtils.nameInput.setText("Work");
        // Action code 6 is EditorInfo.IME_ACTION_DONE, which commits the typed name.
        UiUtils.nameInput.onEditorAction(6);

        // a new process: the home page reads its tiles from the database again
        ThemeState.appList = null;
        LauncherApps.start();
        View folder = homeIcon(0);
        assertEquals("FOLDER", folder.getTag(R.string.TAG_ICON_TYPE));
        assertEquals("Work", folder.getTag(R.string.TAG_APP_NAME));
        assertEquals(List.of("Alpha", "Beta"), names((List) folder.getTag(R.string.TAG_FOLDER_LIST)));
    }

    @Test
    public void removingAppsAndDeletingTurnTheFolderBackIntoAnIcon() {
        // Builds a saved layout directly: slot 0 is a folder tagged F1 holding Alpha, Beta and
        // Gamma, slot 1 is a folder tagged F2 holding only Gamma, and slots 2 to 23 are plain
        // Alpha icons, 24 tiles in all; it is saved before the launcher starts so that the home
        // page loads it.
        ArrayList children = new ArrayList();
        children.add(new AppInfo(0, "Alpha", ALPHA, ALPHA + ".Main", "ICON", "F1", null));
        children.add(new AppInfo(1, "Beta", BETA, BETA + ".Main", "ICON", "F1", null));
        children.add(new AppInfo(2, "Gamma", GAMMA, GAMMA + ".Main", "ICON", "F1", null));
        ArrayList tiles = new ArrayList();
        tiles.add(new AppInfo(0, "Tools", "", "", "FOLDER", "F1", children));
        tiles.add(new AppInfo(1, "Tools2", "", "", "FOLDER", "F2", new ArrayList(List.of(
                new AppInfo(0, "Gamma", GAMMA, GAMMA + ".Main", "ICON", "F2", null)))));
        for (int slot = 2; slot < 24; slot++) {
            tiles.add(new AppInfo(slot, "Alpha", ALPHA, ALPHA + ".Main", "ICON", null, null));
        }
        LauncherDatabase.getInstance().saveAppLayout(tiles, ThemePrefs.instance);
        LauncherApps.start();

        // Beta leaves the open folder, which keeps Alpha and Gamma
        homeIcon(0).performClick();
        LauncherApps.layout(ThemeState.rightPanel);
        find(ThemeState.rightPanel, "Beta").performLongClick();
        find(ThemeState.rightPanel, "Remove from Folder").performClick();
        // Checks the saved tile for slot 0, so the removal must be stored as well as shown.
        assertEquals(List.of("Alpha", "Gamma"), names(LauncherApps.savedTile(0).folderItems));
        // with Gamma gone too, the slot is Alpha's icon again
        LauncherApps.layout(ThemeState.rightPanel);
        find(ThemeState.rightPanel, "Gamma").performLongClick();
        find(ThemeState.rightPanel, "Remove from Folder").performClick();
        // A folder reduced to one app becomes that app's plain icon, both in the saved tile and on
        // the live home icon.
        assertEquals("ICON", LauncherApps.savedTile(0).tileType);
        assertEquals(ALPHA, LauncherApps.savedTile(0).packageName);
        assertEquals("ICON", homeIcon(0).getTag(R.string.TAG_ICON_TYPE));

        // deleting a folder gives its slot to its first app
        homeIcon(1).performLongClick();
        find(ThemeState.rightPanel, "Yes").performClick();
        assertEquals("ICON", LauncherApps.savedTile(1).tileType);
        assertEquals(GAMMA, LauncherApps.savedTile(1).packageName);
    }

    @Test
    public void drawerAppOptionsCloseOnBackOpenAppInfoAndUninstall() {
        Launcher launcher = LauncherApps.start();
        View drawer = Launcher.widgetState.appListController.recyclerView;
        LauncherApps.layout(drawer);
        // A long-click on Beta in the drawer shows its options in the center panel, and a back
        // press hides that panel again.
        find(drawer, "Beta").performLongClick();
        assertEquals(View.VISIBLE, ThemeState.centerPanel.getVisibility());
        launcher.onBackPressed();
        assertEquals(View.GONE, ThemeState.centerPanel.getVisibility());

        find(drawer, "Beta").performLongClick();
        find(ThemeState.centerPanel, "App Info").performClick();
        // "App Info" starts the system app-details settings for a package: URI naming Beta, read
        // from the application's queue of started activities.
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:" + BETA, info.getDataString());

        find(drawer, "Beta").performLongClick();
        find(ThemeState.centerPanel, "Uninstall App").performClick();
        // Uninstall is started for a result, so it is read from the activity's own queue; the
        // package-removed preference must be true afterwards.
        Intent uninstall = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:" + BETA, uninstall.getDataString());
        assertTrue(launcher.prefs.getBoolean(R.string.pref_key__is_package_removed, false));
    }
}
