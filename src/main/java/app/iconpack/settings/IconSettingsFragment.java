/*
 * Builds the icon appearance settings screen in code and handles its back navigation. onCreateView
 * reads the theme and strings from the hosting Launcher and fixes a dark palette. It colors the
 * system bars, then stacks a toolbar, a divider and a one-column list over a SettingsAdapter
 * holding one icon-pack item. A hidden dimming overlay lies on top. The overlay sits in a static
 * field that handleBackPress and NavClickListener share. Back first hides a visible overlay, and
 * otherwise hides the launcher overlay and pops the back stack.
 */
package app.iconpack.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

import app.res.ResourceProvider;

import app.util.LauncherUtils;

import app.util.ThemePrefs;

import app.settings.SettingItem;

import app.voice.BaseBoostFragment;

import app.launcher.grid.SettingsAdapter;

public class IconSettingsFragment extends BaseBoostFragment {

    public Context context;
    public FragmentActivity activity;
    public RecyclerView iconList;
    public ResourceProvider strings;
    /**
     * Raw list of SettingItem rows handed to SettingsAdapter; onCreateView rebuilds it on each
     * call.
     */
    public ArrayList items;
    public Typeface typeface;
    public Launcher launcher;
    /**
     * accentColor is filled from theme.getFontSize() and is passed on to styleTextView and
     * SettingsAdapter.
     */
    public int accentColor, screenWidth;
    /**
     * The color strings hold six hex digits without '#'; every use adds the '#' before
     * Color.parseColor.
     */
    public String iconPackName, backgroundColor, textColor, iconTint, dividerColor;
    public boolean lightStatusBar;
    public ThemePrefs theme;
    /**
     * This is static, so only the overlay from the most recent call to x is reachable from
     * handleBackPress and NavClickListener; each call replaces it.
     */
    public static RelativeLayout overlay;

    @Override
    public final boolean handleBackPress() {
        // Back is handled in two steps: a visible overlay is only hidden. launcher is assigned in
        // onCreateView, so the else branch needs the view to have been created. Returning true
        // consumes every back press.
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            overlay.setVisibility(View.GONE);
        } else {
            launcher.hideOverlay();
            LauncherUtils.popBackStackIfSingle(launcher);
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The static is cleared only while it still belongs to this fragment's root view, so an
        // overlay set by a newer instance's onCreateView survives.
        if (overlay != null && overlay.getParent() == getView()) {
            overlay = null;
        }
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getContext();
        activity = getActivity();
        launcher = (Launcher) getActivity();
        theme = launcher.prefs;
        strings = launcher.stringResolver;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int padding = (screenWidth / 60);
        iconPackName = theme.getThemeColor();
        typeface = theme.getTypeface();
        accentColor = theme.getFontSize();
        LauncherUtils.applyLanguage(activity, theme);


            // The palette is fixed to these dark values whatever the theme holds, and
            // lightStatusBar is set to true.
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconTint = "D3D3D3";
            dividerColor = "282828";
            lightStatusBar = true;

        int currentApiVersion = Build.VERSION.SDK_INT;
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();


        // With lightStatusBar true, no light-bar flag is added and the decor view's current flags
        // are written back as they are. With false, light status icons would be requested, and
        // light navigation icons only from API 26 (O).
        if (!lightStatusBar) {
            flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (currentApiVersion >= android.os.Build.VERSION_CODES.O) {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }

        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        // For example, "000000" becomes #000000, so both system bars match the black content
        // background.
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        System.out.println("Setting_Icon_Fragment");

        items = new ArrayList<>();
        String iconPackTitle = strings.getString(R.string.icon_pack);
        SettingItem iconPackItem = new SettingItem();
        iconPackItem.title = iconPackTitle;
        // This tag is the string the view holders compare against before they open
        // IconPackFragment.
        iconPackItem.tag = "ICONPACK";
        iconPackItem.iconRes = R.drawable.ic_icon_pack;
        iconPackItem.checked = false;
        iconPackItem.highlighted = true;
        items.add(iconPackItem);


        // Root Layout
        RelativeLayout rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);
        LauncherUtils.attachClickHandler(rootLayout);

        // Inner Content Layout
        LinearLayout contentLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // The content is added before the overlay, so the RelativeLayout draws the overlay above
        // it.
        rootLayout.addView(contentLayout);

        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(overlayParams);
        // ARGB color: alpha 0xD9 is 217 of 255, so the overlay is about 85% opaque black.
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setVisibility(View.GONE);
        rootLayout.addView(overlay);

        // Action 1 reaches NavClickListener's default branch, which empties the overlay and hides
        // it.
        overlay.setOnClickListener(new NavClickListener(this,1));


        // Toolbar height is an eighth of the screen width; on a 1080 px wide screen it is 135 px,
        // and the icon padding below is 135 / 4 = 33 px.
        int toolbarHeight = (screenWidth / 8);
        // Top Toolbar
        LinearLayout toolbarLayout = new LinearLayout(context);
        LinearLayout.LayoutParams toolbarParams = new LinearLayout.LayoutParams(screenWidth, toolbarHeight);
        toolbarLayout.setLayoutParams(toolbarParams);
        toolbarLayout.setOrientation(LinearLayout.HORIZONTAL);

        contentLayout.addView(toolbarLayout);

        int toolbarIconPadding = toolbarHeight / 4;
        // Back Icon
        ImageView menuIcon = new ImageView(context);
        LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(toolbarHeight, toolbarHeight);
        menuIcon.setLayoutParams(menuParams);
        menuIcon.setPadding(toolbarIconPadding, toolbarIconPadding, toolbarIconPadding, toolbarIconPadding);
        menuIcon.setImageResource(R.drawable.ic_back);
        menuIcon.setColorFilter(Color.parseColor("#" + iconTint));
        toolbarLayout.addView(menuIcon);
        // Action 0 hides the launcher overlay and pops the back stack, the same as back with no
        // overlay showing.
        menuIcon.setOnClickListener(new NavClickListener(this,0));

        // Title
        TextView title = new TextView(context);
        // Weight 1 fills the row after the back icon. The right margin equal to the icon width
        // keeps the centered text in the middle of the screen.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth, toolbarHeight, 1);
        titleParams.setMargins(0, 0, toolbarHeight, 0);
        title.setLayoutParams(titleParams);
        title.setText(strings.getString(R.string.icon_appearance));
        LauncherUtils.styleTextView(title, 18, accentColor, textColor, typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        toolbarLayout.addView(title);

        // Divider
        RelativeLayout divider = new RelativeLayout(context);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        contentLayout.addView(divider);

        iconList = new RecyclerView(context, null);
        LinearLayout.LayoutParams recyclerParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        iconList.setLayoutParams(recyclerParams);
        // sizeTabs is a fifteenth of the width, for example 1080 / 15 = 72 px, and is passed to
        // the adapter.
        int sizeTabs = (screenWidth / 15);
        contentLayout.addView(iconList);
        // 1 is RecyclerView's VERTICAL orientation value, used by setOrientation below.
        int alignCount = 1;

        LinearLayoutManager manager = new WrapContentGridLayoutManager(1);
        manager.setOrientation(alignCount);
        iconList.setLayoutManager(manager);

        SettingsAdapter adapt = new SettingsAdapter(items, context, activity, screenWidth, typeface, accentColor, sizeTabs, iconPackName, textColor, backgroundColor, iconTint, 2);
        iconList.setAdapter(adapt);

        // rootLayout becomes getView(), the parent that onDestroyView compares the static overlay
        // against.
        return rootLayout;
    }

}
