/*
 * Typed getters and setters over the app's SharedPreferences, reached through the single instance
 * built when the class loads. Most keys are string resources handled by the inherited getInt,
 * getString, getBoolean and put helpers. The lock, rater and widget colour keys are the literal
 * constants below, written straight through an editor with apply. Each getter supplies the value
 * used while its key is absent, and the reset methods remove keys so those defaults apply again.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import java.util.Set;

import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.MyApplication;

public final class ThemePrefs extends PrefsStore {
   /**
    * Built in the static block from MyApplication.instance, so the application object must exist
    * before ThemePrefs is first touched.
    */
   public static final ThemePrefs instance;

   /* Keys of values that have no string resource. */
   public static final String KEY_FINGERPRINT_LOCK = "pref_key__fingerprint_lock";
   public static final String KEY_HIDE_LOCKED_APPS = "pref_key__hide_locked_apps";
   public static final String KEY_LOCK_TIMEOUT = "pref_key__lock_timeout";
   public static final String KEY_RATE_COUNTER = "pref_key__app_rater_count";
   public static final String KEY_CLOCK_COLORS = "pref_key__clock_colors";
   public static final String KEY_DATE_COLORS = "pref_key__date_colors";
   public static final String KEY_WEATHER_COLORS = "pref_key__weather_colors";
   public static final String KEY_MUSIC_COLORS = "pref_key__music_colors";
   public static final String KEY_NOTES_COLORS = "pref_key__notes_colors";
   public static final String KEY_QUOTES_COLORS = "pref_key__quotes_colors";
   public static final String KEY_CLOCK_SHADES = "pref_key__clock_shades";
   public static final String KEY_DATE_SHADES = "pref_key__date_shades";
   public static final String KEY_WEATHER_SHADES = "pref_key__weather_shades";
   public static final String KEY_MUSIC_SHADES = "pref_key__music_shades";
   public static final String KEY_NOTES_SHADES = "pref_key__notes_shades";
   public static final String KEY_QUOTES_SHADES = "pref_key__quotes_shades";

   /**
    * The four weather values default to a consistent set, min 5 ≤ current 7 ≤ max 10, in unit C.
    */
   public final String getTempCondition() {
      return this.getString(R.string.pref_key__temp_condition, "Clear");
   }

   public final int getTempCurrent() {
      return this.getInt(R.string.pref_key__temp_current, 7);
   }

   public final int getTempMax() {
      return this.getInt(R.string.pref_key__temp_max, 10);
   }

   public final int getTempMin() {
      return this.getInt(R.string.pref_key__temp_min, 5);
   }

   public final String getTempUnit() {
      return this.getString(R.string.pref_key__temp_unit, "C");
   }

   public final String getThemeColor() {
      // Six hex digits with no leading #, as the default shows.
      return this.getString(R.string.pref_key__theme_color, "00FF00");
   }

   public final Typeface getTypeface() {
      Typeface typeface;
      try {
         // Used only when the typeface key is unset.
         String fontName = this.getString(R.string.pref_key__font_name, "fonts/Lato-Regular.ttf");
         SharedPreferences preferences = this.getPreferences();
         // The typeface key is a resource string resolved on every call.
         Context context = this.context;
         String key = context.getString(R.string.pref_key__typeface);
         // createFromAsset throws when the path is not an asset, and getString throws
         // ClassCastException if the key holds a non-string; both end in the fallback.
         typeface = Typeface.createFromAsset(context.getAssets(), preferences.getString(key, fontName));
      } catch (Exception e) {
         // Style 0 is Typeface.NORMAL, so any failure yields the plain system sans-serif.
         typeface = Typeface.create("sans-serif", 0);
      }

      return typeface;
   }

   public ThemePrefs(MyApplication application) {
      super(application);
   }

   public final void setCanShowAds(boolean canShowAds) {
      this.putBoolean(R.string.pref_key__can_show_ads, canShowAds);
   }

   public final void setSongIndex(int index) {
      // resetPagerDefaults removes this key again.
      this.putInt(R.string.pref_key__song_index, index);
   }

   public final boolean isAnimationEnabled() {
      // Animations and dark mode are on until a false value is stored.
      return this.getBoolean(R.string.pref_key__animation_status, true);
   }

   public final boolean isDarkMode() {
      return this.getBoolean(R.string.pref_key__dark_mode, true);
   }

   public final int getDay1Max() {
      // The default is computed by LauncherUtils on every read while the key is absent and is
      // never stored, so reading an unset day persists nothing.
      return this.getInt(R.string.pref_key__day1_max, LauncherUtils.jitterUp(7));
   }

   public final int getDay1Min() {
      return this.getInt(R.string.pref_key__day1_min, LauncherUtils.jitterDown(7));
   }

   public final int getDay2Max() {
      return this.getInt(R.string.pref_key__day2_max, LauncherUtils.jitterUp(7));
   }

   public final int getDay2Min() {
      return this.getInt(R.string.pref_key__day2_min, LauncherUtils.jitterDown(7));
   }

   public final int getDay3Max() {
      return this.getInt(R.string.pref_key__day3_max, LauncherUtils.jitterUp(7));
   }

   public final int getDay3Min() {
      return this.getInt(R.string.pref_key__day3_min, LauncherUtils.jitterDown(7));
   }

   public final int getDay4Max() {
      return this.getInt(R.string.pref_key__day4_max, LauncherUtils.jitterUp(7));
   }

   public final int getDay4Min() {
      return this.getInt(R.string.pref_key__day4_min, LauncherUtils.jitterDown(7));
   }

   public final int getDay5Max() {
      return this.getInt(R.string.pref_key__day5_max, LauncherUtils.jitterUp(7));
   }

   public final int getDay5Min() {
      return this.getInt(R.string.pref_key__day5_min, LauncherUtils.jitterDown(7));
   }

   public final int getDay6Max() {
      return this.getInt(R.string.pref_key__day6_max, LauncherUtils.jitterUp(7));
   }

   public final int getDay6Min() {
      return this.getInt(R.string.pref_key__day6_min, LauncherUtils.jitterDown(7));
   }

   public final int getFontSize() {
      return this.getInt(R.string.pref_key__font_size, 0);
   }

   public final String getIconShapeColor() {
      return this.getString(R.string.pref_key__icon_shape_color, "FF0000");
   }

   public final String getRecentApps() {
      // Null while nothing is stored, and again after resetIconDefaults, so callers must expect
      // null.
      return this.getString(R.string.pref_key__recent_apps, (String)null);
   }

   public final String getSelectedAppListType() {
      return this.getString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
   }

   public final String getTempCity() {
      return this.getString(R.string.pref_key__temp_city, "New York");
   }

   /**
    * The font asset path as stored by the theme. getFontPath and getTypeface let the typeface key
    * win over it.
    */
   public final String getFontName() {
      return this.getString(R.string.pref_key__font_name, "fonts/Lato-Regular.ttf");
   }

   /**
    * The same lookup as getTypeface: the typeface key wins over the font-name key, and the
    * font-name key wins over the bundled Lato path.
    */
   public final String getFontPath() {
      String fontName = this.getFontName();
      return this.getPreferences().getString(this.context.getString(R.string.pref_key__typeface), fontName);
   }

   /**
    * Reads always go through the in-memory copy that every put updates at once, so the values are
    * already the latest. This only waits until pending writes have reached the file.
    */
   public final void reload() {
      this.getPreferences().edit().commit();
   }

   /**
    * True until the terms dialog has been accepted, so a first start shows it.
    */
   public final boolean isTermsDialogPending() {
      return this.getBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
   }

   public final int getThemeIndex() {
      // The default theme is number 1.
      return this.getInt(R.string.pref_key__theme_number, 1);
   }

   /* The icon percentages below are the ones applyThemeSettings stores from the theme page. */

   public final int getIconAreaPercent() {
      // All six percentages default to 100 while the theme page has stored nothing.
      return this.getInt(R.string.pref_key__icon_base_width_per, 100);
   }

   public final int getIconRowPercent() {
      return this.getInt(R.string.pref_key__icon_base_height_per, 100);
   }

   public final int getIconSizePercent() {
      return this.getInt(R.string.pref_key__icon_shape_width_per, 100);
   }

   public final int getIconHeightPercent() {
      return this.getInt(R.string.pref_key__icon_shape_height_per, 100);
   }

   public final int getIconLabelWidthPercent() {
      return this.getInt(R.string.pref_key__icon_image_width_per, 100);
   }

   public final int getIconLabelHeightPercent() {
      return this.getInt(R.string.pref_key__icon_image_height_per, 100);
   }

   public final int getIconLabelStyle() {
      return this.getInt(R.string.pref_key__icon_shape_number, 0);
   }

   /**
    * The wallpaper effect number and its colour index, as ApplyWallpaperFragment stores them.
    */
   public final int getThemeSetting() {
      return this.getInt(R.string.pref_key__wallpaper_number, 4);
   }

   public final int getThemeVariant() {
      return this.getInt(R.string.pref_key__wallpaper_color_index, 0);
   }

   public final int getPagerAnimation() {
      return this.getInt(R.string.pref_key__pager_animation_number, 9);
   }

   public final boolean isAdsEnabled() {
      // Both ad switches default to off, so no ads and no test ads unless a value has been stored.
      return this.getBoolean(R.string.pref_key__show_ads_key, false);
   }

   public final boolean useTestAds() {
      return this.getBoolean(R.string.pref_key__show_test_ads, false);
   }

   public final void setAdsCount(int count) {
      this.putInt(R.string.pref_key__ads_count_value_key, count);
   }

   /**
    * The rating dialog counter and the count at which the dialog shows.
    */
   public final void setRateCounter(int count) {
      this.getPreferences().edit().putInt(KEY_RATE_COUNTER, count).apply();
   }

   public final int getRateCounter() {
      // Reads 1 until the first write, so the counter starts at one, not zero.
      return this.getPreferences().getInt(KEY_RATE_COUNTER, 1);
   }

   public final void setRateInterval(int target) {
      this.putInt(R.string.pref_key__app_rater_target_index, target);
   }

   /**
    * The device-credential lock of the hidden apps: LockSetupClickListener clears it, and a
    * confirmed credential (request 241) sets it.
    */
   public final boolean isPasswordEnabled() {
      return this.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
   }

   public final void setPasswordEnabled(boolean enabled) {
      this.putBoolean(R.string.pref_key__is_hidden_app_lock_done, enabled);
   }

   public final void setFingerprintLock(boolean enabled) {
      // The three lock settings go through literal keys with apply, so each call returns before
      // the value reaches the file.
      this.getPreferences().edit().putBoolean(KEY_FINGERPRINT_LOCK, enabled).apply();
   }

   public final void setHideLockedApps(boolean hide) {
      this.getPreferences().edit().putBoolean(KEY_HIDE_LOCKED_APPS, hide).apply();
   }

   public final void setLockTimeout(int timeout) {
      // Stored as given; no range check is made here.
      this.getPreferences().edit().putInt(KEY_LOCK_TIMEOUT, timeout).apply();
   }

   /* ---------------- widget colours and shades ---------------- */

   public final void setClockColors(Set<String> colors) {
      // Each widget has a colours key and a shades key, and all twelve setters store the set whole
      // through putStringSet.
      this.putStringSet(KEY_CLOCK_COLORS, colors);
   }

   public final void setDateColors(Set<String> colors) {
      this.putStringSet(KEY_DATE_COLORS, colors);
   }

   public final void setWeatherColors(Set<String> colors) {
      this.putStringSet(KEY_WEATHER_COLORS, colors);
   }

   public final void setMusicColors(Set<String> colors) {
      this.putStringSet(KEY_MUSIC_COLORS, colors);
   }

   public final void setNotesColors(Set<String> colors) {
      this.putStringSet(KEY_NOTES_COLORS, colors);
   }

   public final void setQuotesColors(Set<String> colors) {
      this.putStringSet(KEY_QUOTES_COLORS, colors);
   }

   public final void setClockShades(Set<String> shades) {
      this.putStringSet(KEY_CLOCK_SHADES, shades);
   }

   public final void setDateShades(Set<String> shades) {
      this.putStringSet(KEY_DATE_SHADES, shades);
   }

   public final void setWeatherShades(Set<String> shades) {
      this.putStringSet(KEY_WEATHER_SHADES, shades);
   }

   public final void setMusicShades(Set<String> shades) {
      this.putStringSet(KEY_MUSIC_SHADES, shades);
   }

   public final void setNotesShades(Set<String> shades) {
      this.putStringSet(KEY_NOTES_SHADES, shades);
   }

   public final void setQuotesShades(Set<String> shades) {
      this.putStringSet(KEY_QUOTES_SHADES, shades);
   }

   private void putStringSet(String key, Set<String> values) {
      // A null set removes the key, as SharedPreferences.Editor documents, so passing null works
      // as a reset for one widget.
      this.getPreferences().edit().putStringSet(key, values).apply();
   }

   /* ---------------- resets ----------------
    * Each reset covers the values of its group that applyThemeSettings does not write, so the
    * theme just applied stays. A removed key reads as its getter's default again.
    */

   public final void resetThemeDefaults() {
      // Stores a value rather than removing the key, so the background reads "defaultWall" from
      // now on, regardless of any getter default.
      this.putString(R.string.pref_key__background, "defaultWall");
   }

   /**
    * Empties the recent-apps row.
    */
   public final void resetIconDefaults() {
      // The key text is resolved from resources first because remove takes literal keys.
      this.remove(this.context.getString(R.string.pref_key__recent_apps));
   }

   /**
    * Drops a chosen typeface, so the theme's font name is used again.
    */
   public final void resetFontDefaults() {
      this.remove(this.context.getString(R.string.pref_key__typeface));
   }

   public final void resetWidgetDefaults() {
      // All twelve colour and shade keys go in one edit, so they disappear together after a single
      // apply.
      this.remove(KEY_CLOCK_COLORS, KEY_DATE_COLORS, KEY_WEATHER_COLORS, KEY_MUSIC_COLORS,
            KEY_NOTES_COLORS, KEY_QUOTES_COLORS, KEY_CLOCK_SHADES, KEY_DATE_SHADES,
            KEY_WEATHER_SHADES, KEY_MUSIC_SHADES, KEY_NOTES_SHADES, KEY_QUOTES_SHADES);
   }

   /**
    * Music and quotes pages start again at the first song and the first quote.
    */
   public final void resetPagerDefaults() {
      Context context = this.context;
      // Three resource keys in one edit, the seek timer included.
      this.remove(context.getString(R.string.pref_key__song_index),
            context.getString(R.string.pref_key__seek_timer),
            context.getString(R.string.pref_key__quotes_seq_no));
   }

   /**
    * Drops the custom wallpaper colour picked in ThemeColorFragment.
    */
   public final void resetColorDefaults() {
      this.remove(this.context.getString(R.string.pref_key__wallpaper_color));
   }

   /**
    * The app drawer goes back to the grid.
    */
   public final void resetLayoutDefaults() {
      this.remove(this.context.getString(R.string.pref_key__selected_app_list_type));
   }

   private void remove(String... keys) {
      // Batches every removal into one editor; removing an absent key is a no-op, and an empty key
      // list still applies an empty edit.
      SharedPreferences.Editor editor = this.getPreferences().edit();
      for (String key : keys) {
         editor.remove(key);
      }
      editor.apply();
   }

   static {
      // Runs once at class initialisation; an exception here makes every later use of ThemePrefs
      // fail with NoClassDefFoundError.
      ThemePrefs prefs = new ThemePrefs(MyApplication.instance);
      instance = prefs;
   }
}
