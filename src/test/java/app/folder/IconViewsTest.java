/*
 * Checks, under Robolectric, that home-screen icon views and drawer tiles built by LauncherUtils
 * draw the icon registered for their app. Each test resets the launcher with
 * LauncherApps.freshInstall and LauncherApps.start, then replaces ThemeState.iconCache with a map
 * holding only marked icons, so a view can get them only through that cache. The draws helper
 * passes each built view, at its config's width and height, to LauncherApps.draws. Its result is
 * asserted once per shape or tile mode, so a failure names the number that broke.
 */
package app.folder;

import static app.launcher.LauncherApps.ALPHA;
import static app.launcher.LauncherApps.BETA;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lw.hitechthemer.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import app.geometry.AppInfo;
import app.launcher.LauncherApps;
import app.ui.tile.BaseTileView;
import app.util.IconConfig;
import app.util.LauncherUtils;
import app.util.ThemeState;

/** Home icons and drawer tiles in every shape the code names draw the apps' icons. */
@RunWith(RobolectricTestRunner.class)
public class IconViewsTest {
    /**
     * Two marked icons with different colour arguments, so the folder check can tell whether both
     * children were drawn rather than one of them twice.
     */
    private final LauncherApps.MarkedIcon alphaIcon = new LauncherApps.MarkedIcon(0xFF12AB34);
    private final LauncherApps.MarkedIcon betaIcon = new LauncherApps.MarkedIcon(0xFF3412AB);

    /**
     * Uses the size from the same config the view was built with, so the check runs at the layout
     * the view was given.
     */
    private static boolean draws(View view, IconConfig config, LauncherApps.MarkedIcon icon) {
        return LauncherApps.draws(view, config.width, config.height, icon);
    }

    /**
     * A new config is built for each shape and tile mode, so no iteration sees values left by an
     * earlier one; it reads ThemeState.launcherConfig, and the tests call it only after
     * LauncherApps.start.
     */
    private static IconConfig config() {
        IconConfig config = new IconConfig();
        config.width = 200;
        config.height = 260;
        config.iconPercent = 70;
        config.badgePercent = 70;
        config.folderPercent = 80;
        config.contentPercent = 80;
        config.textColor = "ffffff";
        config.textSize = 10;
        config.themeColor = "00ffff";
        config.accentColor = "ff0000";
        config.typeface = ThemeState.launcherConfig.typeface;
        config.cellWidth = 27;
        return config;
    }

    @Test
    public void everyShapeDrawsTheIconsOfItsAppOrFolder() {
        // The map assigned after start replaces any cache present when start returns, leaving only
        // the entries put here.
        LauncherApps.freshInstall();
        Launcher launcher = LauncherApps.start();
        // the icon cache the pack loading fills, keyed activity##package
        ThemeState.iconCache = new HashMap();
        ThemeState.iconCache.put(ALPHA + ".Main##" + ALPHA, alphaIcon);
        ThemeState.iconCache.put(BETA + ".Main##" + BETA, betaIcon);
        AppInfo app = new AppInfo(3, "Alpha", ALPHA, ALPHA + ".Main", "ICON", null, null);
        ArrayList children = new ArrayList();
        children.add(new AppInfo(0, "Alpha", ALPHA, ALPHA + ".Main", "ICON", "F1", null));
        children.add(new AppInfo(1, "Beta", BETA, BETA + ".Main", "ICON", "F1", null));
        // Both children carry the same folder value "F1" as the folder itself, and both name apps
        // that have a cache entry.
        AppInfo folder = new AppInfo(4, "Work", "", "", "FOLDER", "F1", children);

        // -1 is in this list but not in the tile-mode list below; every other number appears in
        // both.
        for (int shape : new int[]{-1, 1, 2, 5, 8, 10, 15, 18, 22, 24, 27, 28, 29, 31, 33, 34, 35, 36, 37, 38}) {
            IconConfig config = config();
            View icon = LauncherUtils.createIconView(launcher, launcher, app, config, shape, launcher.prefs, true);
            assertTrue("icon shape " + shape, draws(icon, config, alphaIcon));
            View folderIcon = LauncherUtils.createIconView(launcher, launcher, folder, config, shape, launcher.prefs, true);
            // A folder passes only if the Alpha and the Beta icon are both found in the same view.
            assertTrue("folder shape " + shape, draws(folderIcon, config, alphaIcon)
                    && draws(folderIcon, config, betaIcon));
        }
        for (int tileMode : new int[]{1, 2, 5, 8, 10, 15, 18, 22, 24, 27, 28, 29, 31, 33, 34, 35, 36, 37, 38}) {
            IconConfig config = config();
            BaseTileView tile = LauncherUtils.createWidget(launcher, config, "GRID_TYPE", config.width, tileMode);
            // Tiles get their icon set directly rather than through the cache, so this loop checks
            // only the tile's own drawing.
            tile.setIcon(alphaIcon);
            tile.setText("Alpha");
            assertTrue("tile mode " + tileMode, draws(tile, config, alphaIcon));
        }
    }

    /**
     * The folder starts with null children and receives them only after its view exists, so the
     * assertion holds only if the view takes up items given after construction.
     */
    @Test
    public void anEmptyFolderShowsTheAppsItIsGivenLater() {
        LauncherApps.freshInstall();
        Launcher launcher = LauncherApps.start();
        ThemeState.iconCache = new HashMap();
        ThemeState.iconCache.put(ALPHA + ".Main##" + ALPHA, alphaIcon);
        ArrayList children = new ArrayList();
        children.add(new AppInfo(0, "Alpha", ALPHA, ALPHA + ".Main", "ICON", "F1", null));
        for (int shape : new int[]{2, 5, 29, 34, 35, 36, 37, 38}) {
            IconConfig config = config();
            // A new folder is made for each shape, so items set on one view cannot carry over into
            // the next.
            AppInfo folder = new AppInfo(4, "Work", "", "", "FOLDER", "F1", null);
            BaseIconView folderIcon = LauncherUtils.createIconView(launcher, launcher, folder, config, shape, launcher.prefs, true);
            folderIcon.setFolderItems(children);
            // The width check requires that the icon ended up with non-empty bounds, not just that
            // it was referenced.
            assertTrue("folder shape " + shape, draws(folderIcon, config, alphaIcon) && alphaIcon.getBounds().width() > 0);
        }
    }
}
