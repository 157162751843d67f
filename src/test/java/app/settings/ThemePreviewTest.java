/*
 * Robolectric tests that open the settings screens of a started Launcher, walk into the theme list
 * and a theme's preview, and then check the home page's battery widget. They check that the widget
 * still follows battery broadcasts and theme colour changes afterwards, and that theme titles
 * scale with the font-size preference. Navigation goes through the SettingsScreensTest helpers:
 * openSettings starts the launcher, row, top and find locate views, and waitUntil polls until
 * asynchronous loading or rendering has finished. The home battery view is read once from
 * Launcher.widgetState and reused, so every later check is on that same object.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.battery.BatteryChargeView;
import app.battery.BatteryWidgetTest;
import app.notes2.NoteActionListener;
import app.settings.theme.ThemeColorFragment;
import app.util.LauncherUtils;
import app.util.ThumbnailCache;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ApplyThemeFragment;
import settings.theme.ThemeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

/** Theme previews render pages in the launcher's process; the home page's widgets must keep their updates. */
@RunWith(RobolectricTestRunner.class)
public class ThemePreviewTest {

    /**
     * Sends a sticky ACTION_BATTERY_CHANGED with scale 100, so a level of 42 is expected to show
     * as "42%", followed by a power-connected broadcast; being sticky, the level also reaches
     * receivers registered after it was sent.
     */
    static void battery(Launcher launcher, int level) {
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        launcher.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
    }

    /**
     * Runs after each test to reset the static Robolectric flag that the first test turns on, so
     * other tests in the same run get the default fake animations.
     */
    @After
    public void fakeViewAnimations() {
        ShadowView.setUseRealViewAnimations(false);
    }

    @Test
    public void theThemeListAndAPreviewLeaveBatteryAndColourUpdatesToTheHomeWidgets() throws Exception {
        // Previews are built on a worker thread, where a device starts view animations without a looper.
        ShadowView.setUseRealViewAnimations(true);
        // Empties the shared thumbnail cache so the thumbnail wait below can only be satisfied by
        // rendering done in this test, not by an entry left from an earlier one.
        ThumbnailCache.getInstance().clear();
        Launcher launcher = SettingsScreensTest.openSettings();
        // Theme 1, the first start's theme, shows a battery view on its home page.
        BatteryChargeView homeBattery = (BatteryChargeView) Launcher.widgetState.viewListener;
        battery(launcher, 42);
        assertTrue(BatteryWidgetTest.refreshAndDraw(homeBattery, 400, 300).contains("42%"));

        // Opens the theme list from the "THEME" settings row; its items load asynchronously, hence
        // the wait before the grid is laid out.
        SettingsScreensTest.row(((SettingsFragment) SettingsScreensTest.top(launcher)).recyclerView, "THEME").performClick();
        ThemeFragment themes = (ThemeFragment) SettingsScreensTest.top(launcher);
        SettingsScreensTest.waitUntil(() -> themes.items != null);
        RecyclerView grid = SettingsScreensTest.laidOut(SettingsScreensTest.find(themes.rootLayout, RecyclerView.class));
        View lastCard = grid.getChildAt(grid.getChildCount() - 1);
        // Waits until the last visible card's thumbnail, keyed as its theme number followed by
        // "_null", is in the cache, so background preview rendering has reached the end of the
        // visible grid before a card is clicked.
        SettingsScreensTest.waitUntil(() -> ThumbnailCache.getInstance().get(lastCard.getTag(R.string.TAG_THEME_NUMBER) + "_null") != null);
        // Clicking the second card opens the preview fragment; contentLayout appears once it is
        // built, and a preview bitmap must exist by then.
        grid.getChildAt(1).performClick();
        ApplyThemeFragment preview = (ApplyThemeFragment) SettingsScreensTest.top(launcher);
        SettingsScreensTest.waitUntil(() -> preview.contentLayout != null);
        assertNotNull(preview.previewBitmap);
        // A HOME intent delivered to the running activity closes the settings screens, so no
        // fragment is left on top.
        SettingsScreensTest.controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertNull(SettingsScreensTest.top(launcher));

        // After the list and preview have been shown, a new level of 80 must still reach the home
        // battery view captured at the start.
        battery(launcher, 80);
        assertTrue(BatteryWidgetTest.refreshAndDraw(homeBattery, 400, 300).contains("80%"));

        LauncherUtils.showBannerAds(launcher);
        // The test expects a SettingsFragment on top again here and opens the colour screen from
        // its "THEMECOLOR" row.
        SettingsScreensTest.row(((SettingsFragment) SettingsScreensTest.top(launcher)).recyclerView, "THEMECOLOR").performClick();
        ThemeColorFragment colours = (ThemeColorFragment) SettingsScreensTest.top(launcher);
        // Clicks each touchable swatch whose click listener is a NoteActionListener with imgResId
        // 2, then waits for the "theme applied" text in the fragment's popup overlay before
        // reading the colour the home battery view now holds.
        for (View swatch : colours.getView().getTouchables()) {
            if (shadowOf(swatch).getOnClickListener() instanceof NoteActionListener
                    && ((NoteActionListener) shadowOf(swatch).getOnClickListener()).imgResId == 2) swatch.performClick();
        }
        SettingsScreensTest.waitUntil(() -> SettingsScreensTest.find(colours.popupOverlay, TextView.class, launcher.getString(R.string.theme_applied)) != null);
        assertEquals("0BD318", homeBattery.colorHex);
    }

    @Test
    public void theThemePageTitleFollowsTheChosenFontSize() throws Exception {
        Launcher launcher = SettingsScreensTest.openSettings();
        // Set before the theme list is opened, so the fragment sees the value 4 when it builds its
        // title.
        launcher.prefs.putInt(R.string.pref_key__font_size, 4);
        SettingsScreensTest.row(((SettingsFragment) SettingsScreensTest.top(launcher)).recyclerView, "THEME").performClick();
        ThemeFragment themes = (ThemeFragment) SettingsScreensTest.top(launcher);
        SettingsScreensTest.waitUntil(() -> themes.items != null);
        // The title is 18 sp plus the chosen font size, on the theme list and on a theme's preview.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, launcher.getResources().getDisplayMetrics());
        assertEquals(size, themes.titleView.getTextSize(), 0.01f);
        SettingsScreensTest.laidOut(SettingsScreensTest.find(themes.rootLayout, RecyclerView.class)).getChildAt(1).performClick();
        ApplyThemeFragment preview = (ApplyThemeFragment) SettingsScreensTest.top(launcher);
        SettingsScreensTest.waitUntil(() -> preview.contentLayout != null);
        // On the preview, the title is the TextView whose text is the "theme" string resource.
        assertEquals(size, SettingsScreensTest.find(preview.getView(), TextView.class, launcher.getString(R.string.theme)).getTextSize(), 0.01f);
    }
}
