/*
 * Drives the Launcher activity through Robolectric across theme numbers 1 to 40, checking home
 * pages, app loading, buttons, the notes dialog, thumbnails and status panels. device() runs
 * before each test and fakes storage, memory and three launchable apps. start() then writes a
 * theme number to ThemePrefs before building the activity, so the theme must be chosen before
 * setup. Background work is waited for with await, which alternates main-looper idling with short
 * sleeps. Views are located with the recursive find, inside and icons helpers. Much of the checked
 * state is read from static fields of Launcher and ThemeState, so each test starts a launcher
 * before reading them.
 */
package app.home.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.clock.DrawnText;
import app.dial.model.ShapeTileView;
import app.dial.model.ToggleStatusView;
import app.dial.model.StatusShapeView;
import app.folder.BaseIconView;
import app.icon.SearchButtonView;
import app.notes2.NotesScreenBase;
import app.settings.SettingsFragment;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.LauncherUtils;
import app.util.SessionHub;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.util.ThumbnailCache;
import app.voice.AppListFragment;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ApplyThemeFragment;
import settings.theme.ThemeThumbnailTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class ThemePagesTest {

    /**
     * Works on the application context, so the faked services are in place before any test starts
     * a launcher.
     */
    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        // A device has storage, memory and a few launchable apps; the gauges divide by the totals.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4096 << 20 is 4096 MB in bytes and 1024 << 20 is 1024 MB available, so 3072 MB, or 75 %,
        // is in use.
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Each name becomes a package such as com.example.camera with a MAIN/LAUNCHER filter, so a
        // launcher-intent query finds these three activities.
        for (String name : new String[]{"Camera", "Maps", "Phone"}) {
            ComponentName component = new ComponentName("com.example." + name.toLowerCase(), "com.example.Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        ThemePrefs.instance.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
    }

    /**
     * The theme number is stored before setup, which creates the activity. The main looper is then
     * idled once so posted work runs before the controller is returned.
     */
    static ActivityController<Launcher> start(int theme) {
        ThemePrefs.instance.putInt(R.string.pref_key__theme_number, theme);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Polls at most 400 times, idling the main looper and sleeping 5 ms each round, so it waits
     * about 2 seconds plus idling time. The condition is then checked once more and asserted, so a
     * timeout fails the test instead of returning quietly.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the root layout of the attached AppListFragment whose pageIndex equals
     * Launcher.appConfig.homePage. It returns null when there is no such fragment.
     */
    static RelativeLayout homePage(Launcher launcher) {
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppListFragment && ((AppListFragment) fragment).pageIndex == Launcher.appConfig.homePage) {
                return ((AppListFragment) fragment).rootLayout;
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order walk that includes the root itself. Matches are appended to the list
     * passed in, and that same list is returned.
     */
    static <T> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Walks the parent chain from the item and stops at the first parent that is not a View, so a
     * null item or one outside root gives false.
     */
    static boolean inside(Object item, View root) {
        for (Object parent = item; parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == root) {
                return true;
            }
        }
        return false;
    }

    static int icons(View root) {
        return find(root, BaseIconView.class, new ArrayList<>()).size();
    }

    @Test
    public void everyThemeBuildsItsHomePage() throws Exception {
        // Each theme gets its own activity, which is destroyed at the end of the iteration before
        // the next one starts.
        for (int theme = 1; theme <= 40; theme++) {
            ActivityController<Launcher> controller = start(theme);
            assertEquals(theme, Launcher.appConfig.getThemeNumber());
            RelativeLayout home = homePage(controller.get());
            assertNotNull("theme " + theme, home);
            // Icons may be placed after start returns, so the test waits for at least one to
            // appear.
            await(() -> icons(home) > 0);
            SessionHub hub = Launcher.widgetState;
            List<Object> published = new ArrayList<>();
            // Hub lists that are null are skipped. The single fields are added even when null and
            // then dropped by the filter, because inside(null, home) is false.
            for (List<?> list : new List<?>[]{hub.labeledItems, hub.faceWidgets, hub.stateListeners}) {
                if (list != null) published.addAll(list);
            }
            published.add(hub.clockFace);
            published.add(hub.calendarWidget);
            published.add(hub.viewListener);
            published.add(hub.ringGauge);
            published.add(hub.metricView);
            published.removeIf(item -> !inside(item, home));
            // At least two published items must sit inside this home page, not merely exist
            // somewhere else.
            assertTrue("theme " + theme, published.size() > 1);
            // The bitmap is one pixel larger than the page on each side, so its size is non-zero
            // even when the page measured 0.
            home.draw(new Canvas(Bitmap.createBitmap(home.getWidth() + 1, home.getHeight() + 1, Bitmap.Config.ARGB_8888)));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void loadTaskPlacesEachThemesIconsWhenTheListArrives() throws Exception {
        Launcher launcher = start(1).get();
        for (int theme = 1; theme <= 40; theme++) {
            // Every theme's page is built through the factory in the one running launcher, without
            // restarting the activity.
            BasePage page = WidgetFactory.createThemeLayout(theme, launcher, launcher, ThemePrefs.instance);
            page.applyConfig(ThemeState.launcherConfig);
            // Clearing the shared app list before render makes the page start with no icons, which
            // the next assertion checks, and forces the list to be loaded again.
            ThemeState.appList = null;
            RelativeLayout root = page.render(null);
            assertEquals("theme " + theme, 0, icons(root));
            await(() -> icons(root) > 0);
            assertEquals(24, ThemeState.appList.size());
        }
    }

    @Test
    public void themeThirtyNinesCircleMenuShowsTenApps() throws Exception {
        RelativeLayout home = homePage(start(39).get());
        await(() -> icons(home) > 0);
        assertEquals(10, icons(home));
    }

    @Test
    public void themeElevensSearchBarKeepsItsWordWhenTheThemeColourChanges() {
        Launcher launcher = start(11).get();
        // Takes the first SearchButtonView under the home page, which must also be registered in
        // the hub's labeled items.
        SearchButtonView search = find(homePage(launcher), SearchButtonView.class, new ArrayList<>()).get(0);
        assertTrue(Launcher.widgetState.labeledItems.contains(search));
        // A colour-like string passed to setLabel is stored in text, yet the only drawn text must
        // still be the localised search word.
        search.setLabel("0BD318");
        assertEquals("0BD318", search.text);
        assertEquals(List.of(launcher.getString(R.string.search)), DrawnText.of(search));
    }

    @Test
    public void buttonsMoveThePagerOrOpenSettingsAndNotesDialogClosesOnBackAndHome() throws Exception {
        Launcher launcher = start(33).get();
        List<View> buttons = new ArrayList<>();
        // find with View.class matches every view under the home page; only views whose click
        // listener is a PageClickListener are kept.
        for (View view : find(homePage(launcher), View.class, new ArrayList<>())) {
            if (shadowOf(view).getOnClickListener() instanceof PageClickListener) buttons.add(view);
        }
        assertEquals(2, buttons.size());
        for (View button : buttons) {
            // The pager is reset before each click, so a page move can be seen whatever the
            // previous button did.
            ThemeState.launcherConfig.viewPager.setCurrentItem(Launcher.appConfig.defaultPage);
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Action 0 must move the pager to the app list page; any other action must show
            // SettingsFragment in fragment_holder.
            if (((PageClickListener) shadowOf(button).getOnClickListener()).action == 0) {
                assertEquals(Launcher.appConfig.appListPage, ThemeState.launcherConfig.viewPager.getCurrentItem());
            } else {
                assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof SettingsFragment);
            }
        }

        // Theme 16 closes the add-note dialog of the hub's notes page itself, on Back and on Home.
        ActivityController<Launcher> controller = start(16);
        // The notes screen is read from ThemeState.launcherConfig after theme 16 starts. The
        // dialog is reopened on each pass, then closed by Back on the first pass and by a HOME
        // intent on the second.
        NotesScreenBase notes = ThemeState.launcherConfig.wallpaperSettings;
        for (int press = 0; press < 2; press++) {
            // Page 0 is selected before the add-note button is clicked on each pass.
            ThemeState.launcherConfig.viewPager.setCurrentItem(0);
            notes.getAddNoteHeadingButtonBV().performClick();
            assertEquals(View.VISIBLE, notes.getAddNotesDialogBV().getVisibility());
            assertEquals(View.GONE, notes.getShowNotesBV().getVisibility());
            if (press == 0) {
                controller.get().onBackPressed();
            } else {
                controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
            }
            assertEquals(View.GONE, notes.getAddNotesDialogBV().getVisibility());
            assertEquals(View.VISIBLE, notes.getShowNotesBV().getVisibility());
        }
    }

    @Test
    public void previewsRenderEveryTheme() throws Exception {
        Launcher launcher = start(1).get();
        // Thumbnails are built on a worker thread, where a device starts view animations without a looper.
        ShadowView.setUseRealViewAnimations(true);
        // The cache is cleared so that a thumbnail stored earlier under the same key cannot
        // satisfy the width check.
        ThumbnailCache.getInstance().clear();
        try {
            for (int theme = 1; theme <= 40; theme++) {
                ThemeThumbnailTask task = new ThemeThumbnailTask();
                task.cache = ThumbnailCache.getInstance();
                task.width = 320;
                task.height = 470;
                task.listType = ThemePrefs.instance;
                task.context = launcher;
                task.activity = launcher;
                task.factory = new WidgetFactory(1);
                String key = theme + "_test";
                task.execute(key);
                // execute returns at once, so completion is detected through AsyncTask.Status
                // while the main looper is idled; the expected width is 320 × 0.4 = 128.
                await(() -> task.getStatus() == AsyncTask.Status.FINISHED);
                // The thumbnail is 40% of the screen per side.
                assertEquals("theme " + theme, 128, task.cache.get(key).getWidth());
            }
            // Opens the apply-theme screen for theme 25 and waits until it has produced its
            // preview bitmap.
            ApplyThemeFragment screen = new ApplyThemeFragment();
            Bundle args = new Bundle();
            args.putInt("themeNumber", 25);
            screen.setArguments(args);
            LauncherUtils.showFragment(launcher, screen);
            await(() -> screen.previewBitmap != null);
        } finally {
            // The flag is static, so it is reset even when an assertion fails, and later tests run
            // with the default animation handling.
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** The colour drawn in the solid top part of the panel's Wi-Fi icon (its centre is a cut-out word). */
    static int wifiColour(ShapeTileView panel) {
        // The bitmap takes the panel's current size, so the panel must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(bitmap));
        Rect icon = panel.wifiIcon.getBounds();
        // Samples one pixel at the icon's horizontal centre, a quarter of its height below its top
        // edge.
        return bitmap.getPixel(icon.centerX(), icon.top + icon.height() / 4);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeSixsPanelLeavesNoColourOnThemeSevensWifiIcon() {
        // Theme 6's panel colours its icons when its delayed state update runs.
        ActivityController<Launcher> six = start(6);
        // Theme 6's updater must be a StatusShapeView. 400 ms of looper time lets its delayed
        // update run before the activity is destroyed.
        assertTrue(Launcher.widgetState.statusUpdater instanceof StatusShapeView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        six.pause().stop().destroy();
        // So does theme 22's panel.
        ActivityController<Launcher> twentyTwo = start(22);
        assertTrue(Launcher.widgetState.statusUpdater instanceof ToggleStatusView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        twentyTwo.pause().stop().destroy();
        // Theme 7 is started after both other panels have run their updates, so any colour they
        // left behind would show on its icon.
        Launcher launcher = start(7).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ShapeTileView panel = (ShapeTileView) Launcher.widgetState.statusUpdater;
        assertTrue(inside(panel, launcher.getWindow().getDecorView()));
        // The panel's colorHex is parsed with a '#' prefix. White is ruled out so the later white
        // check proves the colour changed.
        int themeColour = Color.parseColor("#" + panel.colorHex);
        assertNotEquals(Color.WHITE, themeColour);
        assertEquals(themeColour, wifiColour(panel));

        ((WifiManager) launcher.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // Wi-Fi is disabled and the state broadcast is sent by hand, then the looper is idled so
        // receivers run before the icon is sampled again.
        launcher.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        // With Wi-Fi off, the icon must be drawn white instead of in the theme colour.
        assertEquals(Color.WHITE, wifiColour(panel));
    }
}
