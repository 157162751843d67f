/*
 * Drives the launcher's settings screens under Robolectric from end to end and checks stored
 * preferences, the fragment on top of the holder, the intents that were started and the system
 * wallpaper. Every test that uses openSettings starts from cleared preferences, a dropped database
 * singleton and a freshly built Launcher. The helpers read state through top, which first drains
 * the main looper so that fragment transactions triggered by clicks have run. Rows are found by
 * tag once laidOut has forced a tall layout, and background work is awaited with waitUntil. Tests
 * that expect the launcher to be rebuilt wait until controller.get() no longer returns the
 * instance they started with.
 */
package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.geometry.AppInfo;
import app.launcher.LauncherApps;
import app.launcher.grid.FontChoiceFragment;
import app.launcher.grid.FontFragment;
import app.notes2.NoteActionListener;
import app.paint.AppLockFragment;
import app.paint.MenuPage;
import app.paint.PaintFragment;
import app.paint.ResetPasswordFragment;
import app.recovery.SecurityAnswerPage;
import app.settings.theme.ThemeColorFragment;
import app.settings2.GlobalSettingFragment;
import app.touch.ColorBlockView;
import app.transition.PagerAnimationFragment;
import app.util.LauncherUtils;
import app.launcher.db.LauncherDatabase;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.util.ThumbnailCache;
import app.wallpaper.ApplyWallpaperFragment;
import com.canhub.cropper.CropImageActivity;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.customkeyboard.CustomKeyboard3;
import com.lw.hitechthemer.launcher.setting.aboutus.AboutUsActivity;
import settings.theme.ApplyThemeFragment;
import settings.theme.ThemeFragment;
import ui.keyboard.ApplyKeyboardFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings screens, each opened as the program opens it: LauncherUtils.showBannerAds puts the
 * settings list into a started Launcher's fragment holder, and a row tap opens the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Each openSettings call overwrites this field, so it holds the most recently built launcher.
     * The recreation waits compare controller.get() against the launcher a test captured at its
     * start. The restart test drives LauncherApps.controller instead and never touches this field.
     */
    static ActivityController<Launcher> controller;

    /**
     * Clears every preference, writes the terms-condition flag as false after the clear, nulls
     * LauncherDatabase.instance and then builds and fully starts a Launcher. showBannerAds then
     * places the settings list in the holder. Returns the same launcher that controller now holds,
     * so later helpers and recreation checks all refer to one instance.
     */
    static Launcher openSettings() {
        // commit writes synchronously, unlike apply, so the empty preferences are already in place
        // when the launcher reads them during setup.
        ThemePrefs.instance.prefs.edit().clear().commit();
        ThemePrefs.instance.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        // The database singleton outlives each test's application.
        LauncherDatabase.instance = null;
        // setup() runs the full lifecycle through create, start and resume, so the activity is
        // resumed before the settings fragment is placed into it.
        controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        LauncherUtils.showBannerAds(launcher);
        return launcher;
    }

    /**
     * Returns whatever fragment occupies R.id.fragment_holder, or null when the holder is empty.
     * Fragment commits run later on the main looper, so idling first makes the result reflect the
     * most recent click. Without the idle, the previous screen would still be returned.
     */
    static Fragment top(Launcher launcher) {
        shadowOf(Looper.getMainLooper()).idle();
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** Runs main-thread work until the condition holds; AsyncTasks run on real threads. */
    static void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Allows up to 1000 rounds of about 10 ms each, roughly ten seconds plus the idling time.
        // Each round idles the looper before checking, so results that worker threads post back to
        // the main thread are delivered; the sleep gives those threads time to progress.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        // fail throws AssertionError, so the method only returns normally once the condition has
        // held.
        fail("timed out");
    }

    /** Taps the keys of the PIN screen on top. */
    static void typePin(Launcher launcher, String pin) {
        // The cast throws ClassCastException unless a PaintFragment is on top, so a PIN screen
        // must already be showing. For "2580" the loop clicks the parents of the labels 2, 5, 8
        // and 0 in that order. Each key is taken to be the first TextView whose text equals the
        // digit, and its parent is the clickable view. A digit with no such label makes find
        // return null, and the getParent call then throws NullPointerException.
        PaintFragment screen = (PaintFragment) top(launcher);
        for (char digit : pin.toCharArray()) {
            ((View) find(screen.getView(), TextView.class, String.valueOf(digit)).getParent()).performClick();
        }
        // A final idle lets whatever the last digit committed run before the caller inspects top
        // or the preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough for every row to be bound. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 20000 pixel specs make the RecyclerView bind every row that fits into
        // 20000 pixels as a real child. A list that was never measured has no children, so
        // getChildCount and getChildAt lookups would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Lays the list out, then returns the first bound child whose R.string.TAG_CLICK tag equals
     * the given string. Calling equals on tag keeps untagged children, whose tag is null, from
     * throwing. A row beyond the 20000-pixel layout is never bound and so is reported missing with
     * an AssertionError that names the tag.
     */
    static View row(RecyclerView list, String tag) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (tag.equals(list.getChildAt(i).getTag(R.string.TAG_CLICK))) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + tag);
    }

    /** The first view of the type, or with text when text is given. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // A view matches when it is an instance of type and either text is null or its text equals
        // the given text. The cast assumes the type is a TextView whenever text is given; a
        // non-TextView type combined with a text would throw ClassCastException on the first view
        // of that type.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        // The search is depth-first and checks a parent before its children, and the children in
        // index order. The first match wins, so if a ViewGroup and its child both match, the group
        // is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        // Callers chain performClick or getParent directly on the result, so a missing view
        // surfaces there as a NullPointerException rather than as an assertion.
        return null;
    }

    static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, null);
    }

    @Test
    public void settingsRowsOpenTheirScreensAndTheNotificationSwitchOpensAccess() {
        Launcher launcher = openSettings();
        // Each pair holds a row's TAG_CLICK value and the fully qualified class name of the
        // fragment expected on top after tapping that row. The tag doubles as the assertion
        // message, so a failure names the row that opened the wrong screen.
        String[][] rows = {
                {"THEME", "settings.theme.ThemeFragment"},
                {"THEMECOLOR", "app.settings.theme.ThemeColorFragment"},
                {"WALLPAPER", "app.wallpaper.WallpaperListFragment"},
                {"KEYBOARD", "ui.keyboard.HelpScreen"},
                {"ICON_PACK", "app.iconpack.settings.IconPackFragment"},
                {"FONT_SETTINGS", "app.launcher.grid.FontFragment"},
                {"HIDDEN_APPS", "app.core.registry.HiddenAppsFragment"},
                {"LOCKED_APPS", "app.paint.PaintFragment"},
                {"PAGER_ANIMATION", "app.transition.PagerAnimationFragment"},
                {"GLOBAL_SETTINGS", "app.settings2.GlobalSettingFragment"},
                {"WEATHER", "app.ui.handlers.WeatherFragment"}};
        // showBannerAds at the end of each round reinstalls the settings list, so each row is
        // looked up on a fresh SettingsFragment rather than on the screen that was just opened.
        for (String[] r : rows) {
            SettingsFragment settings = (SettingsFragment) top(launcher);
            row(settings.recyclerView, r[0]).performClick();
            Fragment screen = top(launcher);
            assertEquals(r[0], r[1], screen.getClass().getName());
            // A non-null view shows that the fragment reached view creation rather than merely
            // being added.
            assertNotNull(r[0], screen.getView());
            LauncherUtils.showBannerAds(launcher);
        }
        // This adds a ResolveInfo for the notification-listener settings action to the shadow
        // package manager, so that action has a matching activity before the switch is tapped.
        Intent access = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "NotificationAccess";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(access, info);
        SettingsFragment settings = (SettingsFragment) top(launcher);
        row(settings.recyclerView, "NOTIFICATION").performClick();
        // The NOTIFICATION row does not replace the top fragment; it shows the static
        // SettingsFragment.overlay, and that overlay's switch is expected to start unchecked.
        assertEquals(View.VISIBLE, SettingsFragment.overlay.getVisibility());
        SwitchCompat toggle = find(SettingsFragment.overlay, SwitchCompat.class);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // getNextStartedActivity removes the oldest intent from the application's started-activity
        // queue. Tapping the switch must have started the access action and set the overlay to
        // GONE.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(access.getAction(), started.getAction());
        assertEquals(View.GONE, SettingsFragment.overlay.getVisibility());
    }

    @Test
    public void themeScreenShowsTheDividerUnderItsHeader() {
        Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "THEME").performClick();
        ThemeFragment themes = (ThemeFragment) top(launcher);
        // The divider is expected as the second child of rootLayout: exactly one pixel high with
        // an opaque ColorDrawable of 0xFF282828, that is alpha FF and each of red, green and blue
        // 0x28.
        View divider = themes.rootLayout.getChildAt(1);
        assertEquals(1, divider.getLayoutParams().height);
        assertEquals(0xFF282828, ((android.graphics.drawable.ColorDrawable) divider.getBackground()).getColor());
    }

    @Test
    public void applyingAThemeStoresItsNumberAndRecreatesTheLauncher() throws Exception {
        final Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "THEME").performClick();
        final ThemeFragment themes = (ThemeFragment) top(launcher);
        // themes.items starts null and is filled later, so the grid is only laid out once it is
        // set; earlier, the grid could have no cards bound.
        waitUntil(() -> themes.items != null);
        RecyclerView grid = laidOut(find(themes.rootLayout, RecyclerView.class));
        View card = null;
        // Integer.valueOf(2).equals copes with untagged or non-Integer children. The loop does not
        // break, so the last card tagged 2 is kept; if none is found, card stays null and
        // performClick throws.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Integer.valueOf(2).equals(grid.getChildAt(i).getTag(R.string.TAG_THEME_NUMBER))) card = grid.getChildAt(i);
        }
        card.performClick();
        final ApplyThemeFragment apply = (ApplyThemeFragment) top(launcher);
        assertEquals(2, apply.themeNumber);
        // contentLayout starts null on the new ApplyThemeFragment and is waited for before it is
        // tapped.
        waitUntil(() -> apply.contentLayout != null);
        apply.contentLayout.performClick();
        // The theme number is only checked once busy has gone false and the overlay has a child.
        // Passing 1 as the default means a missing write would return 1, and the check for 2 would
        // catch it.
        waitUntil(() -> !apply.busy && apply.overlayLayout.getChildCount() > 0);
        assertEquals(2, launcher.prefs.getInt(R.string.pref_key__theme_number, 1));
        // The confirming button is the second child of the overlay's first child. Tapping it makes
        // the launcher rebuild, which the final wait detects through controller.get().
        View ok = ((ViewGroup) apply.overlayLayout.getChildAt(0)).getChildAt(1);
        ok.performClick();
        waitUntil(() -> controller.get() != launcher);
    }

    @Test
    public void aThemeColourSwatchStoresTheColourAndRedrawsTheWallpaper() throws Exception {
        Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "THEMECOLOR").performClick();
        final ThemeColorFragment colours = (ThemeColorFragment) top(launcher);
        View swatch = null;
        // The swatch is found among the touchable views by its click listener: a
        // NoteActionListener whose imgResId is 2. The loop keeps the last match; if none is found,
        // swatch stays null and the click throws.
        for (View v : colours.getView().getTouchables()) {
            if (shadowOf(v).getOnClickListener() instanceof NoteActionListener
                    && ((NoteActionListener) shadowOf(v).getOnClickListener()).imgResId == 2) swatch = v;
        }
        // assertNotSame later compares object identity, so the test requires a new wallpaper
        // Bitmap object, not different pixels.
        Bitmap before = shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        swatch.performClick();
        // The theme_applied text appearing in popupOverlay marks the end of the apply; only then
        // are both the theme colour and the icon shape colour expected to be "0BD318".
        waitUntil(() -> find(colours.popupOverlay, TextView.class, launcher.getString(R.string.theme_applied)) != null);
        assertEquals("0BD318", launcher.prefs.getThemeColor());
        assertEquals("0BD318", launcher.prefs.getIconShapeColor());
        assertNotSame(before, shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void applyingAWallpaperStoresItsNumberAndSetsTheSystemWallpaper() throws Exception {
        final Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "WALLPAPER").performClick();
        RecyclerView grid = laidOut(find(top(launcher).getView(), RecyclerView.class));
        // The thumbnail key is the wallpaper number, an underscore and the current theme colour;
        // for a colour X the key of wallpaper 2 is "2_X". The test waits for it before tapping.
        waitUntil(() -> ThumbnailCache.getInstance().get("2_" + launcher.prefs.getThemeColor()) != null);
        // Child index 1 is expected to open wallpaper number 2, so grid positions map to wallpaper
        // numbers offset by one.
        grid.getChildAt(1).performClick();
        final ApplyWallpaperFragment apply = (ApplyWallpaperFragment) top(launcher);
        assertEquals(2, apply.wallpaperNumber);
        WallpaperManager manager = WallpaperManager.getInstance(launcher);
        Bitmap before = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        apply.applyButton.performClick();
        // The apply is complete when appliedNumber reads 2 and the overlay's first child is a
        // ColorBlockView. The default of 4 passed to getInt below lets a missing write show up.
        waitUntil(() -> apply.appliedNumber == 2 && apply.overlay.getChildAt(0) instanceof ColorBlockView);
        assertEquals(2, launcher.prefs.getInt(R.string.pref_key__wallpaper_number, 4));
        assertNotSame(before, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void aGalleryPictureIsCroppedToTheChosenRectangleAndBecomesTheWallpaper() throws Exception {
        Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "GALLERY").performClick();
        // The GALLERY row starts CropImageActivity for a result. The request intent is kept so the
        // crop result can be routed back to the launcher with it.
        Intent cropRequest = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropRequest.getComponent().getClassName());

        // A 200 by 100 PNG saved in the cache directory serves as the picture the user picks.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        File file = new File(launcher.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Building the crop activity from the launcher's own request intent gives it the same
        // extras. The activity then asks for a picture with ACTION_GET_CONTENT, which is answered
        // with the file's URI.
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup();
        Intent pick = shadowOf(crop.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(crop.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The rectangle has left 120, top 10, right 180 and bottom 90, which lies inside the 200
        // by 100 picture. Its width is 180 - 120 = 60 and its height is 90 - 10 = 80, the size
        // expected for the wallpaper.
        crop.get().cropImageView.setCropRect(new Rect(120, 10, 180, 90));
        crop.get().finishWithCrop();
        assertTrue(crop.get().isFinishing());
        // The crop activity's result code and data are handed to the launcher under the original
        // request intent, as the system would deliver them. The idle then runs the work this
        // triggers.
        shadowOf(launcher).receiveResult(cropRequest, shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(60, wallpaper.getWidth());
        assertEquals(80, wallpaper.getHeight());
        // After a gallery crop, the stored wallpaper number is expected to be -1. The default of 4
        // distinguishes this from a value that was never written.
        assertEquals(-1, launcher.prefs.getInt(R.string.pref_key__wallpaper_number, 4));
    }

    @Test
    public void fontTypeAndSizeAreStoredFromTheFontScreens() {
        Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "FONT_SETTINGS").performClick();
        FontFragment fonts = (FontFragment) top(launcher);
        // FONT_SIZE opens a FontChoiceFragment of radio buttons. Choosing "Large" stores size 4
        // and leaves "Small" unchecked.
        row(find(fonts.getView(), RecyclerView.class), "FONT_SIZE").performClick();
        FontChoiceFragment sizes = (FontChoiceFragment) top(launcher);
        find(sizes.getView(), AppCompatRadioButton.class, "Large").performClick();
        assertEquals(4, launcher.prefs.getFontSize());
        assertFalse(find(sizes.getView(), AppCompatRadioButton.class, "Small").isChecked());

        // Pressing back returns to the font list, so top is queried again rather than reusing the
        // earlier fonts reference.
        launcher.onBackPressed();
        row(find(top(launcher).getView(), RecyclerView.class), "FONT_TYPE").performClick();
        FontChoiceFragment types = (FontChoiceFragment) top(launcher);
        // The preview's typeface before the choice is kept to show that choosing "DejaVuSerif"
        // both stores its asset path and changes the preview.
        android.graphics.Typeface before = types.previewView.getTypeface();
        find(types.getView(), AppCompatRadioButton.class, "DejaVuSerif").performClick();
        assertEquals("fonts/DejaVuSerif.ttf", launcher.prefs.getFontPath());
        assertNotEquals(before, types.previewView.getTypeface());
        assertEquals(android.graphics.Typeface.createFromAsset(launcher.getAssets(), "fonts/DejaVuSerif.ttf"), types.previewView.getTypeface());
    }

    @Test
    public void aPagerAnimationIsStoredAndAppliedOnTheWayBack() throws Exception {
        final Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "PAGER_ANIMATION").performClick();
        PagerAnimationFragment animations = (PagerAnimationFragment) top(launcher);
        ((View) animations.depthLabel.getParent()).performClick();
        assertEquals(3, launcher.prefs.getPagerAnimation());
        launcher.onBackPressed();
        waitUntil(() -> controller.get() != launcher);
        assertEquals(3, controller.get().prefs.getPagerAnimation());
    }

    @Test
    public void theBatterySaverSwitchTurnsAnimationsOff() {
        Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "GLOBAL_SETTINGS").performClick();
        GlobalSettingFragment global = (GlobalSettingFragment) top(launcher);
        // BATTERY_SAVER opens its switch in the static GlobalSettingFragment.popupContainer.
        // Animations start enabled from the cleared preferences, tapping the switch turns them
        // off, and the popup then shows the enabled text.
        row(global.recyclerView, "BATTERY_SAVER").performClick();
        SwitchCompat saver = find(GlobalSettingFragment.popupContainer, SwitchCompat.class);
        assertTrue(launcher.prefs.isAnimationEnabled());
        saver.performClick();
        assertFalse(launcher.prefs.isAnimationEnabled());
        assertNotNull(find(GlobalSettingFragment.popupContainer, TextView.class, launcher.getString(R.string.enabled)));
    }

    @Test
    public void aLanguageFromTheHeldOnesIsStoredAndRebuildsTheLauncher() throws Exception {
        final Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "GLOBAL_SETTINGS").performClick();
        row(((GlobalSettingFragment) top(launcher)).recyclerView, "LANGUAGE").performClick();
        language.LanguagePickerFragment picker = (language.LanguagePickerFragment) top(launcher);
        // Exactly two languages are offered. Choosing English stores "en"; the "NOT_FOUND" default
        // exposes a missing write.
        assertEquals(2, picker.languageGroup.getChildCount());
        find(picker.languageGroup, android.widget.RadioButton.class, "English").performClick();
        assertEquals("en", launcher.prefs.getString(R.string.pref_key__language_code, "NOT_FOUND"));
        // idleFor advances the looper clock by 10 ms, so delayed messages posted by the language
        // choice also run before the recreation is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        waitUntil(() -> controller.get() != launcher);
    }

    /**
     * Native graphics mode draws bitmaps with real pixels, so sameAs can tell the thumbnails of
     * skins 3 and 4 apart.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aKeyboardSkinIsAppliedAndStored() throws Exception {
        Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "KEYBOARD").performClick();
        RecyclerView skins = laidOut(find(top(launcher).getView(), RecyclerView.class));
        // Thumbnails are cached under the skin number followed by "_keyboard" and appear
        // asynchronously. Child index 2 then opens skin 3, again one higher than its position.
        waitUntil(() -> ThumbnailCache.getInstance().get("3_keyboard") != null && ThumbnailCache.getInstance().get("4_keyboard") != null);
        assertFalse(ThumbnailCache.getInstance().get("3_keyboard").sameAs(ThumbnailCache.getInstance().get("4_keyboard")));
        skins.getChildAt(2).performClick();
        ApplyKeyboardFragment apply = (ApplyKeyboardFragment) top(launcher);
        assertEquals(3, apply.keyboardNumber);
        assertTrue(apply.preview.getChildAt(0).getBackground() instanceof CustomKeyboard3);
        // The first tap stores keyboard 3 and shows the applied label. The launcher's content then
        // holds a view tagged "custom_keyboard_view" drawn with CustomKeyboard3. A second tap on
        // the same skin only reports already_applied_keyboard in the overlay.
        apply.appKeyboard.performClick();
        assertEquals(3, launcher.prefs.getInt(R.string.pref_key__keyboard_number, 1));
        assertNotNull(find(apply.appKeyboard, TextView.class, launcher.getString(R.string.applied)));
        View keyboard = launcher.findViewById(android.R.id.content).findViewWithTag("custom_keyboard_view");
        assertTrue(keyboard.getBackground() instanceof CustomKeyboard3);
        apply.appKeyboard.performClick();
        assertNotNull(find(apply.overlayLayout, TextView.class, launcher.getString(R.string.already_applied_keyboard)));
    }

    @Test
    public void appLockSetsAPinAndAnswerLocksAnAppAndRefusesAWrongPin() throws Exception {
        // The Mail launcher activity is registered before openSettings, so it is already
        // resolvable when the launcher and its app list are built. Its applicationInfo carries the
        // package name as well.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Inbox";
        mail.activityInfo.applicationInfo = new ApplicationInfo();
        mail.activityInfo.applicationInfo.packageName = "com.example.mail";
        mail.activityInfo.nonLocalizedLabel = "Mail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, mail);
        final Launcher launcher = openSettings();
        row(((SettingsFragment) top(launcher)).recyclerView, "LOCKED_APPS").performClick();
        // With no saved PIN, the lock row opens the PIN screen in "set" mode. Typing 2580 stores
        // the PIN and moves on to the security answer page.
        assertEquals("set", ((PaintFragment) top(launcher)).action);
        typePin(launcher, "2580");
        assertEquals("2580", launcher.prefs.getString(R.string.pref_key__saved_password, null));
        SecurityAnswerPage question = (SecurityAnswerPage) top(launcher);
        View done = find(question.getView(), TextView.class, launcher.getString(R.string.done));
        // Tapping Done with an empty answer must leave the same page on top; only after "7" is
        // entered does Done store the answer and open the app list.
        done.performClick();
        assertSame(question, top(launcher));
        question.answerField.setText("7");
        done.performClick();
        assertEquals("7", launcher.prefs.getString(R.string.pref_key__saved_security_answer, null));

        final AppLockFragment lock = (AppLockFragment) top(launcher);
        // The app list adapter arrives later, so rows are only laid out once it is set. Every row
        // tagged "Mail" is tapped, since the loop does not break.
        waitUntil(() -> lock.appListView.getAdapter() != null);
        RecyclerView apps = laidOut(lock.appListView);
        for (int i = 0; i < apps.getChildCount(); i++) {
            if ("Mail".equals(apps.getChildAt(i).getTag(R.string.TAG_APP_NAME))) apps.getChildAt(i).performClick();
        }
        launcher.onBackPressed();
        // Locked apps are stored as the activity name, "##", then the package, here
        // "com.example.mail.Inbox##com.example.mail".
        assertTrue(ThemeState.lockedApps.contains("com.example.mail.Inbox##com.example.mail"));

        // An AppInfo matching the locked entry is built by hand, so launchApp is expected to show
        // the PIN screen in "launch" mode rather than start the app.
        AppInfo app = new AppInfo();
        app.appName = "Mail";
        app.packageName = "com.example.mail";
        app.activityName = "com.example.mail.Inbox";
        LauncherUtils.launchApp(launcher, launcher, app, null);
        PaintFragment unlock = (PaintFragment) top(launcher);
        assertEquals("launch", unlock.action);
        typePin(launcher, "1111");
        // The wrong PIN 1111 sets the hint to WRONG_PASSWORD, keeps the screen on top and starts
        // nothing. assertNull also requires that nothing earlier in the test is still queued. The
        // correct PIN then starts the Inbox activity.
        assertEquals(PaintFragment.WRONG_PASSWORD, unlock.hintView.getText().toString());
        assertSame(unlock, top(launcher));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        typePin(launcher, "2580");
        assertEquals("com.example.mail.Inbox",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForgottenPinIsResetOnlyWithTheRightAnswer() throws Exception {
        Launcher launcher = openSettings();
        // Presetting the PIN, the answer and the app-lock-done flag makes the lock row open the
        // PIN screen in "unlock" mode instead of "set".
        launcher.prefs.putString(R.string.pref_key__saved_password, "2580");
        launcher.prefs.putString(R.string.pref_key__saved_security_answer, "7");
        launcher.prefs.putBoolean(R.string.pref_key__is_app_lock_done, true);
        row(((SettingsFragment) top(launcher)).recyclerView, "LOCKED_APPS").performClick();
        assertEquals("unlock", ((PaintFragment) top(launcher)).action);
        typePin(launcher, "2580");
        AppLockFragment lock = (AppLockFragment) top(launcher);
        // The menu button is reached by the child path 0, 0, 2 under the lock screen's root, so
        // any change to that layout moves it. Its overlay offers change_password, which opens
        // ResetPasswordFragment.
        View menu = ((ViewGroup) ((ViewGroup) ((ViewGroup) lock.getView()).getChildAt(0)).getChildAt(0)).getChildAt(2);
        menu.performClick();
        find(AppLockFragment.overlayLayout, TextView.class, launcher.getString(R.string.change_password)).performClick();
        ResetPasswordFragment reset = (ResetPasswordFragment) top(launcher);
        View next = null;
        // The next button is the touchable view whose listener is a MenuPage with action 1. The
        // loop keeps the last such view.
        for (View v : reset.getView().getTouchables()) {
            if (shadowOf(v).getOnClickListener() instanceof MenuPage && ((MenuPage) shadowOf(v).getOnClickListener()).action == 1) next = v;
        }
        // The wrong answer "8" shows answerHint and keeps the reset screen on top. The right
        // answer "7" opens the PIN screen in "reset" mode, where 4321 replaces the saved PIN and
        // the app list returns.
        reset.answerInput.setText("8");
        next.performClick();
        assertEquals(View.VISIBLE, reset.answerHint.getVisibility());
        assertSame(reset, top(launcher));
        reset.answerInput.setText("7");
        next.performClick();
        assertEquals("reset", ((PaintFragment) top(launcher)).action);
        typePin(launcher, "4321");
        assertEquals("4321", launcher.prefs.getString(R.string.pref_key__saved_password, null));
        assertTrue(top(launcher) instanceof AppLockFragment);
    }

    @Test
    public void theResetScreenShowsTheQuestionAndAnswerLabels() {
        Launcher launcher = openSettings();
        // showFragment places the reset screen directly, without going through the lock flow, so
        // only its labels are checked.
        LauncherUtils.showFragment(launcher, new ResetPasswordFragment());
        View page = top(launcher).getView();
        assertNotNull(find(page, TextView.class, launcher.getString(R.string.selectSecurityQue)));
        assertNotNull(find(page, TextView.class, launcher.getString(R.string.answer)));
    }

    @Test
    public void aLockedAppStillAsksForThePinAfterTheLauncherRestarts() {
        // LauncherApps sets up a fresh install with one app, ALPHA labelled "Alpha", then starts a
        // launcher whose preferences receive PIN 2580.
        LauncherApps.freshInstall();
        LauncherApps.install(LauncherApps.ALPHA, "Alpha");
        LauncherApps.start().prefs.putString(R.string.pref_key__saved_password, "2580");
        // The lock row is written straight into TAB_LOCKED_APPS, with the activity name ALPHA
        // followed by ".Main", instead of going through the lock screen.
        ContentValues values = new ContentValues();
        values.put("COL_HIDDEN_APP_NAME", "Alpha");
        values.put("COL_ALL_APPS_PACKG", LauncherApps.ALPHA);
        values.put("COL_ALL_APPS_ACTIVITY", LauncherApps.ALPHA + ".Main");
        LauncherDatabase.getInstance().database.insert("TAB_LOCKED_APPS", null, values);
        // A new process: the statics start empty, the database and the preferences stay.
        LauncherApps.controller.pause().stop().destroy();
        // Once these statics are null, the restarted launcher can only learn about the lock from
        // the stored table row and the saved PIN.
        ThemeState.lockedApps = null;
        ThemeState.appList = null;
        LauncherDatabase.instance = null;
        Launcher launcher = LauncherApps.start();
        // The app list container is laid out so the "Alpha" row exists. Tapping it must bring up
        // the PIN screen in "launch" mode.
        LauncherApps.layout(Launcher.widgetState.appListController.container);
        LauncherApps.find(Launcher.widgetState.appListController.recyclerView, "Alpha").performClick();
        PaintFragment unlock = (PaintFragment) top(launcher);
        assertEquals("launch", unlock.action);
        // 1111 leaves the PIN screen on top with no activity started. 2580 then starts ALPHA +
        // ".Main".
        typePin(launcher, "1111");
        assertSame(unlock, top(launcher));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        typePin(launcher, "2580");
        assertEquals(LauncherApps.ALPHA + ".Main",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutRowsStartRateFeedbackAndPrivacyIntents() {
        Launcher launcher = openSettings();
        // ABOUT_US starts AboutUsActivity, which is then built from that same intent.
        row(((SettingsFragment) top(launcher)).recyclerView, "ABOUT_US").performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), open.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, open).setup().get();
        // A composer activity with an ACTION_SENDTO filter for the mailto scheme in the default
        // category makes the feedback email resolvable in the About screen's package manager.
        ComponentName mailer = new ComponentName("com.example.mailer", "com.example.mailer.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(about.getPackageManager()).addActivityIfNotPresent(mailer);
        shadowOf(about.getPackageManager()).addIntentFilterForActivity(mailer, mailto);

        row(about.recyclerView, "RATE_US").performClick();
        // Rating opens a VIEW intent on the store page for the app's own package and also sets the
        // rating-done flag.
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lw.hitechthemer.launcher", rate.getDataString());
        assertTrue(launcher.prefs.getBoolean(R.string.pref_key__is_rating_done, false));

        row(about.recyclerView, "FEEDBACK").performClick();
        // Feedback is wrapped in a chooser whose EXTRA_INTENT is the SENDTO intent with a mailto
        // URI.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));

        row(about.recyclerView, "PRIVACY").performClick();
        // The privacy row opens a VIEW intent on an https address.
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().startsWith("https://"));
    }

    @Test
    public void applyingIsRefusedWhenAlreadyAppliedOrOffline() throws Exception {
        Launcher launcher = openSettings();
        // Theme 1 matches the default theme number after the preferences were cleared, so tapping
        // apply must report already_applied.
        ApplyThemeFragment theme = new ApplyThemeFragment();
        Bundle args = new Bundle();
        args.putInt("themeNumber", 1);
        theme.setArguments(args);
        LauncherUtils.showFragment(launcher, theme);
        top(launcher);
        waitUntil(() -> theme.contentLayout != null);
        theme.contentLayout.performClick();
        assertNotNull(find(theme.overlayLayout, TextView.class, launcher.getString(R.string.already_applied)));

        // The same Bundle is changed to theme 6 and given to a second fragment. The active network
        // is removed only after its contentLayout appears, so the tap sees no connection.
        args.putInt("themeNumber", 6);
        ApplyThemeFragment offline = new ApplyThemeFragment();
        offline.setArguments(args);
        LauncherUtils.showFragment(launcher, offline);
        top(launcher);
        waitUntil(() -> offline.contentLayout != null);
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        offline.contentLayout.performClick();
        assertNotNull(find(offline.overlayLayout, TextView.class, launcher.getString(R.string.connectToInternet)));
        // After the offline refusal the theme number is still 1, so neither refusal wrote a new
        // number.
        assertEquals(1, launcher.prefs.getInt(R.string.pref_key__theme_number, 1));

        ApplyWallpaperFragment wallpaper = new ApplyWallpaperFragment();
        Bundle wallpaperArgs = new Bundle();
        // Passing the currently stored wallpaper number, 4 by default, makes the apply a repeat.
        // It must leave overlayShown false and show already_applied_wall.
        wallpaperArgs.putInt("wallpaperNumber", launcher.prefs.getInt(R.string.pref_key__wallpaper_number, 4));
        wallpaper.setArguments(wallpaperArgs);
        LauncherUtils.showFragment(launcher, wallpaper);
        top(launcher);
        wallpaper.applyButton.performClick();
        assertFalse(wallpaper.overlayShown);
        assertNotNull(find(wallpaper.overlay, TextView.class, launcher.getString(R.string.already_applied_wall)));
    }

    @Test
    public void theResetDialogRestoresTheFirstStartState() throws Exception {
        final Launcher launcher = openSettings();
        // The PIN, the lock flag and pager animation 3 are preset so the reset has values to
        // restore.
        launcher.prefs.putString(R.string.pref_key__saved_password, "2580");
        launcher.prefs.putBoolean(R.string.pref_key__is_app_lock_done, true);
        launcher.prefs.putInt(R.string.pref_key__pager_animation_number, 3);
        SettingsFragment settings = (SettingsFragment) top(launcher);
        row(settings.recyclerView, "RESET").performClick();
        // Answering no hides the overlay and keeps the PIN.
        find(SettingsFragment.overlay, TextView.class, launcher.getString(R.string.no)).performClick();
        assertEquals(View.GONE, SettingsFragment.overlay.getVisibility());
        assertEquals("2580", launcher.prefs.getString(R.string.pref_key__saved_password, null));

        row(settings.recyclerView, "RESET").performClick();
        // Answering yes writes the starting values: PIN "aaaaa", the lock flag false and pager
        // animation 9. The default of true in the flag check means only a stored false passes.
        find(SettingsFragment.overlay, TextView.class, launcher.getString(R.string.yes)).performClick();
        assertEquals("aaaaa", launcher.prefs.getString(R.string.pref_key__saved_password, null));
        assertFalse(launcher.prefs.getBoolean(R.string.pref_key__is_app_lock_done, true));
        assertEquals(9, launcher.prefs.getPagerAnimation());
        // The rebuilt launcher must come up with an empty fragment holder, unlike openSettings,
        // which shows the settings list.
        waitUntil(() -> controller.get() != launcher);
        assertNull(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_holder));
    }
}
