package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.MyApplication;

/**
 * The stored values fall back to the defaults below while no key has been written.
 */
public final class ThemePrefs extends PrefsStore {
   /**
    * Built once, in the static initializer, from whatever MyApplication.instance holds when this
    * class is first loaded.
    */
   public static final ThemePrefs instance;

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
      // The colour is stored as a hex string without a leading '#'.
      return this.getString(R.string.pref_key__theme_color, "00FF00");
   }

   /**
    * The typeface key wins over the font-name key, and the font-name key wins over the bundled
    * Lato path. Any failure, such as a missing asset or a bad path, yields plain sans-serif.
    */
   public final Typeface getTypeface() {
      Typeface typeface;
      try {
         String fontName = this.getString(R.string.pref_key__font_name, "fonts/Lato-Regular.ttf");
         SharedPreferences preferences = this.getPreferences();
         Context context = this.context;
         String key = context.getString(R.string.pref_key__typeface);
         typeface = Typeface.createFromAsset(context.getAssets(), preferences.getString(key, fontName));
      } catch (Exception e) {
         // Style 0 is Typeface.NORMAL.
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
      this.putInt(R.string.pref_key__song_index, index);
   }

   public final boolean isAnimationEnabled() {
      return this.getBoolean(R.string.pref_key__animation_status, true);
   }

   public final boolean isDarkMode() {
      return this.getBoolean(R.string.pref_key__dark_mode, true);
   }

   /**
    * The jittered default is computed on every call, even when a value is stored. Nothing is
    * written back, so an unset day can give a different number on each read.
    */
   public final int getDay1Max() {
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

   /**
    * Returns 0 until a size has been stored.
    */
   public final int getFontSize() {
      return this.getInt(R.string.pref_key__font_size, 0);
   }

   public final String getIconShapeColor() {
      return this.getString(R.string.pref_key__icon_shape_color, "FF0000");
   }

   /**
    * Returns null when nothing has been stored, so callers must handle null.
    */
   public final String getRecentApps() {
      return this.getString(R.string.pref_key__recent_apps, (String)null);
   }

   public final String getSelectedAppListType() {
      return this.getString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
   }

   public final String getTempCity() {
      return this.getString(R.string.pref_key__temp_city, "New York");
   }

   static {
      ThemePrefs prefs = new ThemePrefs(MyApplication.instance);
      instance = prefs;
   }
}
