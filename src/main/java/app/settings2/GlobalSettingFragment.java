/*
 * Builds a full-screen settings page in code: a header with a back button and centred title, a
 * divider, and a one-column RecyclerView of three SettingItem rows handed to SettingsAdapter. Over
 * the content sits a hidden, dimmed overlay held in the static popupContainer, which
 * SettingsClickListener clears and hides. Back presses close that overlay first and only otherwise
 * leave the page. onCreateView must run before addSetting, because it creates the item list and
 * requires the host activity to be a Launcher.
 */
package app.settings2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

import app.res.ResourceProvider;

import app.voice.BaseBoostFragment;
import app.launcher.grid.SettingsAdapter;
import app.settings.SettingItem;
import app.util.LauncherUtils;
import app.util.ThemePrefs;

public class GlobalSettingFragment extends BaseBoostFragment {
    /**
     * Recreated on every onCreateView and passed to SettingsAdapter as its row data.
     */
    public ArrayList items;
    public Context context;
    public FragmentActivity activity;
    public ThemePrefs settings;
    public Launcher launcher;
    public int screenWidth;
    public int textSize;
    /**
     * Static, so all instances share one overlay. Each onCreateView call replaces it, and the back handler
     * and SettingsClickListener act on the one built last.
     */
    public static RelativeLayout popupContainer;
    public String fontName;
    public Typeface typeface;
    public String bgColor;
    public String textColor;
    public String iconColor;
    public String dividerColor;
    public boolean lightStatusBar;
    public RecyclerView recyclerView;
    public ResourceProvider stringSource;

    @Override // app.voice.BaseBoostFragment
    public final boolean handleBackPress() {
        RelativeLayout relativeLayout = popupContainer;
        // The null check covers the time before onCreateView and after onDestroyView has cleared
        // the field.
        if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE) {
            popupContainer.setVisibility(View.GONE);
        } else {
            LauncherUtils.popBackStackIfSingle(this.launcher);
        }
        // Runs on both paths, so the bars go black even when only the overlay was closed.
        LauncherUtils.setSystemBarColors(this.activity, "000000", "000000");
        return true;
    }

    @Override // app.voice.BaseBoostFragment
    public final boolean handleHomePress() {
        LauncherUtils.popFragmentAndRefresh(this.launcher);
        return true;
    }

    /**
     * Each row starts unchecked and not highlighted, and rows appear in call order.
     */
    public final void addSetting(int iconRes, String title, String tag) {
        // items is created in onCreateView(); calling this before then throws NullPointerException.
        SettingItem item = new SettingItem();
        item.title = title;
        item.tag = tag;
        item.iconRes = iconRes;
        // addSetting sets these two flags explicitly, so every row built here starts unchecked and
        // unhighlighted.
        item.checked = false;
        item.highlighted = false;
        this.items.add(item);
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public void onDestroyView() {
        // Drop the shared overlay only if it belongs to this fragment's view.
        if (popupContainer != null && popupContainer.getParent() == getView()) {
            popupContainer = null;
        }
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        this.context = context;
        this.activity = getActivity();
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        Launcher launcher = (Launcher) this.activity;
        this.launcher = launcher;
        this.settings = launcher.prefs;
        this.stringSource = this.launcher.stringResolver;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int padding = this.screenWidth / 60;
        this.fontName = settings.getThemeColor();
        this.typeface = settings.getTypeface();
        this.textSize = settings.getFontSize();
        LauncherUtils.applyLanguage(this.activity, settings);
        // Colours are stored without '#'; each use prepends it before Color.parseColor.
        this.bgColor = "000000";
        this.textColor = "FFFFFF";
        this.iconColor = "D3D3D3";
        this.dividerColor = "282828";
        this.lightStatusBar = true;
        int sdk = Build.VERSION.SDK_INT;
        int currentVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
        // The light status and navigation flags are added only when lightStatusBar is false, and
        // the navigation flag also needs API 26.
        if (!this.lightStatusBar) {
            currentVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (sdk >= 26) {
                currentVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        this.activity.getWindow().getDecorView().setSystemUiVisibility(currentVisibility);
        this.activity.getWindow().setStatusBarColor(Color.parseColor("#" + this.bgColor));
        this.activity.getWindow().setNavigationBarColor(Color.parseColor("#" + this.bgColor));

        // A fresh list keeps a second onCreateView from doubling the rows.
        this.items = new ArrayList();
        System.out.println("Global_Setting_Fragment");
        this.addSetting(R.drawable.set_clock, this.stringSource.getString(R.string.time_format), "TIME_FORMAT");
        this.addSetting(R.drawable.ic_battery_saver, this.stringSource.getString(R.string.battery_saver_mode), "BATTERY_SAVER");
        this.addSetting(R.drawable.set_language, this.stringSource.getString(R.string.language), "LANGUAGE");
        RelativeLayout mainLayout = new RelativeLayout(this.context);
        // -1 is MATCH_PARENT for both width and height.
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        LauncherUtils.attachClickHandler(mainLayout);
        LinearLayout layout = new LinearLayout(this.context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        layout.setBackgroundColor(Color.parseColor("#" + this.bgColor));
        // 1 is VERTICAL, which stacks the header, divider and list.
        layout.setOrientation(1);
        mainLayout.addView(layout);
        // Dimmed overlay that hosts popups; tapping it clears and hides it
        popupContainer = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
        popupContainer.setLayoutParams(lp);
        popupContainer.setBackgroundColor(Color.parseColor("#D9000000"));
        popupContainer.setVisibility(View.GONE);
        // Added after the content layout, so it draws above it and catches touches when visible.
        mainLayout.addView(popupContainer);
        // Action 1 takes the listener's default branch, which empties and hides this overlay.
        popupContainer.setOnClickListener(new SettingsClickListener(this, 1));
        Context context2 = this.context;
        // The header height and back-button side are an eighth of the screen width, e.g. 135 px on
        // a 1080 px screen, with 33 px padding.
        int size = this.screenWidth / 8;
        LinearLayout header = new LinearLayout(context2);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(this.screenWidth, size);
        header.setLayoutParams(lp2);
        // 0 is HORIZONTAL, which puts the back button and title side by side.
        header.setOrientation(0);
        layout.addView(header);
        int padding2 = size / 4;
        ImageView backButton = new ImageView(context2);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(size, size);
        backButton.setLayoutParams(lp3);
        backButton.setPadding(padding2, padding2, padding2, padding2);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + this.iconColor));
        header.addView(backButton);
        backButton.setOnClickListener(new SettingsClickListener(this, 0));
        TextView titleText = new TextView(context2);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(this.screenWidth, size, 1.0f);
        // A right margin equal to the back button's width balances the button, so centred text
        // sits at the screen's middle.
        lp4.setMargins(0, 0, size, 0);
        titleText.setLayoutParams(lp4);
        titleText.setText(this.stringSource.getString(R.string.global_setting));
        LauncherUtils.styleTextView(titleText, 18, this.textSize, this.textColor, this.typeface, 1);
        // 17 is Gravity.CENTER.
        titleText.setGravity(17);
        header.addView(titleText);
        View divider = new RelativeLayout(context2);
        // A divider one pixel high.
        divider.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
        layout.addView(divider);
        recyclerView = new RecyclerView(this.context, null);
        // A weight of 1 lets the list fill the height left below the header.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
        // Row height passed to the adapter, e.g. 72 px for a 1080 px wide screen.
        int itemHeight = this.screenWidth / 15;
        layout.addView(recyclerView);
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(1);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        SettingsAdapter settingsAdapter = new SettingsAdapter(this.items, this.context, this.activity, this.screenWidth, this.typeface, this.textSize, itemHeight, this.fontName, this.textColor, this.bgColor, this.iconColor, 1);
        recyclerView.setAdapter(settingsAdapter);
        return mainLayout;
    }

}
