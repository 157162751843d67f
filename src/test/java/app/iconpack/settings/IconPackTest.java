/*
 * Checks the icon pack settings screens against a fake installed icon pack whose resources map
 * Alpha, and only Alpha, to one marked drawable. Setup installs Alpha, Beta and the pack, serves
 * the pack's appfilter XML through a forwarding parser, and starts the Launcher. Each test then
 * opens the pack list, picks a cell through pick(), and checks the saved preference and
 * IconPackState. It also checks the per-app entries in ThemeState.iconCache and what the home icon
 * and drawer tile actually draw.
 */
package app.iconpack.settings;

import static app.launcher.LauncherApps.ALPHA;
import static app.launcher.LauncherApps.BETA;
import static app.launcher.LauncherApps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import app.launcher.LauncherApps;
import app.shape2.IconPackState;
import app.util.LauncherUtils;
import app.util.ThemeState;

/** Icon settings: the installed icon packs are listed and the picked one gives the apps' icons. */
@RunWith(RobolectricTestRunner.class)
public class IconPackTest {
    /**
     * Package of the fake icon pack; its activity is PACK + ".Main", matching the naming that
     * LauncherApps.install uses.
     */
    private static final String PACK = "com.example.pack";
    /**
     * A single drawable instance serves as every icon the pack returns, so tests can compare the
     * cache against it and ask whether it was drawn.
     */
    private final LauncherApps.MarkedIcon packIcon = new LauncherApps.MarkedIcon(0xFF00AA55);
    private Launcher launcher;

    @Before
    public void startWithAnIconPack() throws Exception {
        LauncherApps.freshInstall();
        LauncherApps.install(ALPHA, "Alpha");
        LauncherApps.install(BETA, "Beta");
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(PACK, PACK + ".Main");
        // Unlike LauncherApps.install, this activity gets no MAIN/LAUNCHER filter, only the themes
        // action added below.
        ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        info.nonLocalizedLabel = "Neon Pack";
        info.applicationInfo.nonLocalizedLabel = "Neon Pack";
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, new IntentFilter("org.adw.launcher.THEMES"));
        // the pack's resources: an appfilter that gives Alpha the pack's drawable "neon_alpha"
        XmlPullParser appFilter = Xml.newPullParser();
        appFilter.setInput(new StringReader("<resources><item component=\"ComponentInfo{" + ALPHA + "/" + ALPHA
                + ".Main}\" drawable=\"neon_alpha\"/></resources>"));
        // XmlResourceParser extends the XmlPullParser interface, so a dynamic proxy can forward
        // each call to the pull parser. close is answered with null because the pull parser has no
        // close method to forward to. The same parser comes back from every getXml call.
        XmlResourceParser parser = (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{XmlResourceParser.class},
                (proxy, method, args) -> "close".equals(method.getName()) ? null : method.invoke(appFilter, args));
        // Robolectric's package manager hands out this Resources object for lookups keyed by the
        // pack's package name.
        ShadowPackageManager.resources.put(PACK, new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String packageName) {
                // Only the two names the appfilter needs resolve: "appfilter" to 1 and
                // "neon_alpha" to 2. Any other name gets 0, the value getIdentifier gives for a
                // name it cannot find.
                return "appfilter".equals(name) ? 1 : "neon_alpha".equals(name) ? 2 : 0;
            }

            @Override
            public XmlResourceParser getXml(int id) {
                // The id is ignored; every XML request gets the one appfilter parser.
                return parser;
            }

            @Override
            public Drawable getDrawable(int id, Resources.Theme theme) {
                // Any drawable id gives packIcon, so Alpha's "neon_alpha" entry resolves to it.
                return packIcon;
            }
        });
        launcher = LauncherApps.start();
    }

    /** The cell of this name in the icon pack list, after its task has run. */
    private void pick(View list, String name) {
        // Clicking a pack cell starts the switch, and the fragment shows loadingOverlay while it
        // runs. Waiting for the overlay to go GONE means the new pack has been applied before the
        // caller asserts.
        find(list, name).performClick();
        LauncherApps.waitUntil(() -> ((IconPackFragment) LauncherApps.top(launcher)).loadingOverlay.getVisibility() == View.GONE);
    }

    private static Object cachedIcon(String packageName) {
        // Cache key is activity class, "##", package; for ALPHA that is
        // "com.example.alpha.Main##com.example.alpha".
        return ThemeState.iconCache.get(packageName + ".Main##" + packageName);
    }

    @Test
    public void iconSettingsListThePacksAndPickingOneAppliesIt() {
        LauncherUtils.showFragment(launcher, new IconSettingsFragment());
        // The fragment is added asynchronously, so its view is awaited and laid out before
        // searching it for the "Icon Pack" row.
        LauncherApps.waitUntil(() -> LauncherApps.top(launcher).getView() != null);
        LauncherApps.layout(LauncherApps.top(launcher).getView());
        find(LauncherApps.top(launcher).getView(), "Icon Pack").performClick();
        // The click replaces the settings screen with IconPackFragment, which then becomes the
        // last fragment in the manager.
        LauncherApps.waitUntil(() -> LauncherApps.top(launcher) instanceof IconPackFragment);
        IconPackFragment fragment = (IconPackFragment) LauncherApps.top(launcher);

        pick(fragment.shapePanel, "Neon Pack");
        // The choice is stored as the pack's package name, both in preferences and in
        // IconPackState.
        assertEquals(PACK, launcher.prefs.getString(R.string.pref_key__icon_pack_name, null));
        assertEquals(PACK, IconPackState.packageName);
        // the list is rebuilt with the tick under the picked pack
        ViewGroup cell = (ViewGroup) find(fragment.shapePanel, "Neon Pack");
        // Child 2 of a pack cell is its tick. The picked cell shows it, and the default cell hides
        // it with INVISIBLE.
        assertEquals(View.VISIBLE, cell.getChildAt(2).getVisibility());
        assertEquals(View.INVISIBLE, ((ViewGroup) find(fragment.shapePanel, "Default Icons")).getChildAt(2).getVisibility());
    }

    @Test
    public void packIconsFollowItsAppFilterAndSystemIconsGoBack() {
        // Opens the pack list directly, without going through the icon settings screen.
        LauncherUtils.showFragment(launcher, new IconPackFragment());
        LauncherApps.waitUntil(() -> LauncherApps.top(launcher).getView() != null);
        IconPackFragment fragment = (IconPackFragment) LauncherApps.top(launcher);
        LauncherApps.layout(fragment.getView());

        pick(fragment.shapePanel, "Neon Pack");
        assertTrue(IconPackState.useExternalPack);
        // Alpha is the one component named in the appfilter, so its cached icon is the pack's
        // drawable.
        assertEquals(packIcon, cachedIcon(ALPHA));
        // an app the pack has no icon for keeps its own
        assertNotEquals(packIcon, cachedIcon(BETA));
        // the home icon and the drawer tile of Alpha show the pack's icon at once
        View homeIcon = (View) Launcher.widgetState.loadedItems.get(0);
        // Views already on screen must redraw with the pack icon. draws() lays the view out at 200
        // by 260, clears the icon's drawn flag and reports whether drawing the view set it again.
        assertTrue(LauncherApps.draws(homeIcon, 200, 260, packIcon));
        View drawer = Launcher.widgetState.appListController.recyclerView;
        LauncherApps.layout(drawer);
        assertTrue(LauncherApps.draws(find(drawer, "Alpha"), 200, 260, packIcon));

        // The pick rebuilds the list, so it is laid out again before the "System Icons" cell is
        // searched for.
        LauncherApps.layout(fragment.getView());
        pick(fragment.shapePanel, "System Icons");
        // "SYSTEM" is the package name recorded when the system icons are chosen instead of a
        // pack.
        assertEquals("SYSTEM", IconPackState.packageName);
        assertNotEquals(packIcon, cachedIcon(ALPHA));
    }
}
