/*
 * Builds the launcher's settings screen in code and handles back and home presses for it.
 * onCreateView reads theme values from the hosting Launcher and fills items through addItem. It
 * then stacks a main column and a hidden full-screen overlay inside one RelativeLayout. The column
 * holds a title bar, a one-pixel divider, a default-launcher prompt shown only when another
 * package is the home app, and a RecyclerView fed by SettingsAdapter. handleBackPress checks the
 * static overlay first, and onDestroyView clears it only while it still belongs to this view; the
 * handlers use launcher and prefs, so onCreateView must have run first.
 */
package app.settings;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.voice.BaseBoostFragment;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

import app.res.ResourceProvider;

public class SettingsFragment extends BaseBoostFragment {

    public ThemePrefs prefs;
    public int screenWidth, margin, textStyle;
    public String backgroundColor, accentColor, textColor, dividerColor;
    public Typeface typeface;
    public Launcher launcher;
    public RecyclerView recyclerView;
    public Context context;
    /**
     * Holds SettingItem objects in display order; the adapter gets this same list.
     */
    public ArrayList items;
    public FragmentActivity activity;
    /**
     * Static, so it is shared by every instance; each onCreateView replaces it, and a back press
     * on any instance acts on the newest overlay.
     */
    public static RelativeLayout overlay;
    public ResourceProvider strings;

    @Override
    public final boolean handleBackPress() {
        // The launcher overlay is hidden on every back press, before the settings overlay is
        // checked.
        launcher.hideOverlay();
        // An open overlay takes the back press first, so it closes without leaving the screen.
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            if (prefs.getBoolean(R.string.pref_key__is_dark_mode_changed, false)) {
                // The flag is cleared before the refresh so a single dark-mode change causes only
                // one pop and refresh.
                prefs.putBoolean(R.string.pref_key__is_dark_mode_changed, false);
                LauncherUtils.popFragmentAndRefresh(launcher);
            }
            overlay.setVisibility(View.GONE);
            return true;
        }
        LauncherUtils.popBackStackIfSingle(launcher);
        // Returning true in both branches means the back press is never passed on to default
        // handling.
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        LauncherUtils.popFragmentAndRefresh(launcher);
        // Home always consumes the press after popping and refreshing.
        return true;
    }

    /**
     * Call order sets row order, and every new row starts unchecked.
     */
    public final void addItem(int iconRes, String title, String action, boolean highlighted) {
        SettingItem item = new SettingItem();
        item.title = title;
        item.tag = action;
        item.iconRes = iconRes;
        item.checked = false;
        item.highlighted = highlighted;
        items.add(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The check keeps an overlay created by a newer instance from being cleared when an older
        // view is destroyed.
        if (overlay != null && overlay.getParent() == getView()) {
            overlay = null;
        }
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        this.activity = getActivity();
        // The host activity must be a Launcher, or this cast throws; prefs and strings both come
        // from it.
        launcher = (Launcher) getActivity();
        prefs = launcher.prefs;
        strings = launcher.stringResolver;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // A screen 1080 pixels wide gives a margin of 18.
        margin = screenWidth / 60;
        accentColor = prefs.getThemeColor();
        typeface = prefs.getTypeface();
        textStyle = prefs.getFontSize();
        // Runs before any label below is looked up through strings.
        LauncherUtils.applyLanguage(activity, prefs);
        // Colors are kept as hex digits without '#' and get the prefix when parsed, for example
        // "#000000".
        backgroundColor = "000000";
        textColor = "ffffff";
        dividerColor = "282828";
        launcher.hideOverlay();

        System.out.println("Setting Fragment");

        // The list is rebuilt on each view creation, so recreating the view does not duplicate
        // rows.
        items = new ArrayList();
        addItem(R.drawable.theme, strings.getString(R.string.theme), "THEME", false);
        addItem(R.drawable.set_theme, strings.getString(R.string.themeColor), "THEMECOLOR", false);
        // This is the only row added with highlighted set to true.
        addItem(R.drawable.ic_wallpaper, strings.getString(R.string.wallpaper), "WALLPAPER", true);
        addItem(R.drawable.gallery, strings.getString(R.string.select_gallery), "GALLERY", false);
        addItem(R.drawable.ic_keyboard, strings.getString(R.string.keyboard), "KEYBOARD", false);
        addItem(R.drawable.ic_icon_pack, strings.getString(R.string.icon_pack), "ICON_PACK", false);
        addItem(R.drawable.ic_font_type, strings.getString(R.string.font_appearance), "FONT_SETTINGS", false);
        addItem(R.drawable.ic_notification, strings.getString(R.string.notification), "NOTIFICATION", false);
        addItem(R.drawable.set_hideapp, strings.getString(R.string.hiddenApps), "HIDDEN_APPS", false);
        addItem(R.drawable.ic_lock, strings.getString(R.string.locked_app), "LOCKED_APPS", false);
        addItem(R.drawable.set_wallpaper, strings.getString(R.string.home_page_animation), "PAGER_ANIMATION", false);
        addItem(R.drawable.moreapps_circle, strings.getString(R.string.global_setting), "GLOBAL_SETTINGS", false);
        addItem(R.drawable.weather_icon_white, strings.getString(R.string.weather), "WEATHER", false);
        addItem(R.drawable.ic_loading, strings.getString(R.string.restart), "RESTART", false);
        addItem(R.drawable.ic_reset, strings.getString(R.string.reset), "RESET", false);
        // The privacy row is added only when the preference is true; when the preference is unset,
        // the default of false keeps it hidden.
        if(prefs.getBoolean(R.string.pref_key__show_privacy_setting, false)){
            addItem(R.drawable.settings, strings.getString(R.string.privacy_setting), "PRIVACY_SETTINGS", false);
        }
        addItem(R.drawable.ic_appinfo, strings.getString(R.string.about_us), "ABOUT_US", false);
        // Children added later to a RelativeLayout draw on top, so the overlay added after
        // mainLayout covers it.
        RelativeLayout rootView = new RelativeLayout(context);
        rootView.setLayoutParams(new RelativeLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LauncherUtils.attachClickHandler(rootView);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new RelativeLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(mainLayout);

        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(layoutParams);
        // The D9 alpha gives a mostly opaque dark scrim over the settings list.
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setVisibility(View.GONE);
        rootView.addView(overlay);
        // The overlay uses listener mode 1, apart from the mode 0 used by the default-launcher
        // prompt.
        overlay.setOnClickListener(new SettingsClickListener(this, 1));

        // A 1080-pixel screen gives a bar 108 pixels tall.
        int barHeight = screenWidth / 10;
        BarsIconView actionBarLayout = new BarsIconView(context);
        // This empty color is overwritten with the accent four lines below, before the view is
        // attached.
        actionBarLayout.color = "";
        actionBarLayout.height = screenWidth / 60;
        actionBarLayout.size = screenWidth;
        // The field named width receives the bar height, while size receives the full screen
        // width.
        actionBarLayout.width = barHeight;
        actionBarLayout.color = accentColor;
        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        actionBarLayout.paint = barPaint;
        barPaint.setStrokeWidth(actionBarLayout.height / 4);
        barPaint.setStyle(Paint.Style.STROKE);
        actionBarLayout.path = new Path();
        actionBarLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, barHeight));
        // With a six-digit accent, "#00" yields an ARGB color with zero alpha, so the bar
        // background is transparent.
        actionBarLayout.setBackgroundColor(Color.parseColor("#00" + accentColor));
        mainLayout.addView(actionBarLayout);

        TextView textView = new TextView(context);
        // The title box is one third of the screen wide and as tall as the bar.
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 3, (screenWidth / 10));
        textViewLayoutParams.setMargins(0, 0, screenWidth / 10, 0);
        textView.setLayoutParams(textViewLayoutParams);
        // The rule is added after setLayoutParams, but it changes the same params object, so it
        // still applies.
        textViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setText(strings.getString(R.string.settings));
        textView.setBackgroundColor(Color.TRANSPARENT);
        LauncherUtils.styleTextView(textView, 20, textStyle, textColor, typeface, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);
        actionBarLayout.addView(textView);

        RelativeLayout dividerLayout = new RelativeLayout(context);
        dividerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        dividerLayout.setBackgroundColor(Color.parseColor("#" + dividerColor));
        mainLayout.addView(dividerLayout);

        // This wraps its content, so it takes no height when the prompt below is not added.
        LinearLayout wallpaperSettingsLayout = new LinearLayout(context);
        wallpaperSettingsLayout.setLayoutParams(new LinearLayout
                .LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        wallpaperSettingsLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(wallpaperSettingsLayout);

        int buttonMargin = screenWidth / 6;
        int gmargin = screenWidth / 15;
        // A 1080-pixel screen gives buttonMargin 180 and dmargin 30, the prompt's vertical
        // padding.
        int dmargin = buttonMargin / 6;
        final Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY limits the lookup to activities that can answer the home intent by
        // default.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(launcherIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        final String currentHomePackage = resolveInfo.activityInfo.packageName;
        // Prompt to become the default launcher when another home app is set
        if (!context.getApplicationContext().getPackageName().equals(currentHomePackage)) {
            LinearLayout msgLayout = new LinearLayout(context);
            msgLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            msgLayout.setGravity(Gravity.CENTER);
            msgLayout.setPadding(0, dmargin, 0, dmargin);
            msgLayout.setOrientation(LinearLayout.VERTICAL);
            msgLayout.setBackgroundColor(Color.GRAY);
            wallpaperSettingsLayout.addView(msgLayout);
            msgLayout.setOnClickListener(new SettingsClickListener(this, 0));
            TextView msgTextView = new TextView(context);
            msgTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            msgTextView.setText(strings.getString(R.string.make_default_launcher));
            msgTextView.setTextColor(Color.RED);
            msgTextView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            msgTextView.setEllipsize(TextUtils.TruncateAt.END);
            msgTextView.setMaxLines(1);
            LauncherUtils.styleTextView(msgTextView, 12, textStyle, "FFFFFF", typeface, Typeface.BOLD);
            msgLayout.addView(msgTextView);

            final TextView msg2TextView = new TextView(context);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(margin, margin, margin, 0);
            msg2TextView.setLayoutParams(linearParams);
            msg2TextView.setText(strings.getString(R.string.make_default_msg1));
            msg2TextView.setEllipsize(TextUtils.TruncateAt.END);
            msg2TextView.setMaxLines(1);
            // 10 dp becomes 30 pixels at a density of 3 and is added to each line height after the
            // 0.8 multiplier.
            float spacingAdd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            float spacingMult = 0.8f;
            msg2TextView.setLineSpacing(spacingAdd, spacingMult);
            msg2TextView.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(msg2TextView, 11, textStyle, "FFFFFF", typeface, Typeface.NORMAL);
            msgLayout.addView(msg2TextView);
            // This replaces the single-line limit set above, so the message can wrap onto any
            // number of lines.
            msg2TextView.setMaxLines(Integer.MAX_VALUE);
            // The animator calls setBackgroundColor on the prompt; ArgbEvaluator blends each
            // channel separately, which plain int interpolation would not do.
            ObjectAnimator colorFade = ObjectAnimator.ofInt(msgLayout, "backgroundColor",
                    Color.RED, Color.BLUE);
            colorFade.setDuration(3000);
            colorFade.setEvaluator(new ArgbEvaluator());
            // The prompt fades red to blue over 3 seconds, then back, for as long as it exists.
            colorFade.setRepeatCount(ValueAnimator.INFINITE);
            colorFade.setRepeatMode(ValueAnimator.REVERSE);
            colorFade.start();
        }

        recyclerView = new RecyclerView(context, null);
        // Weight 1 inside the vertical column lets the list fill whatever height the bar, divider
        // and prompt leave.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // A 1080-pixel screen gives 72, which is passed to the adapter as bannerHeight.
        int bannerHeight = screenWidth / 15;
        mainLayout.addView(recyclerView);
        int spanCount = 1;
        LinearLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(spanCount);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets the same items list and the color strings without '#'.
        SettingsAdapter adapter = new SettingsAdapter(items, context, activity, screenWidth,
                typeface, textStyle, bannerHeight, accentColor, textColor, backgroundColor, prefs);
        recyclerView.setAdapter(adapter);
        // The returned root holds the overlay, so the static reference now points into this view
        // tree until onDestroyView clears it.
        return rootView;
    }
}
