/*
 * Builds the About Us screen entirely in code. A root RelativeLayout holds a vertical column and a
 * full-screen dim overlay that starts hidden. The column has a top bar with a back icon and a
 * centered title, a one-pixel divider, and a RecyclerView that lists three entries (rate,
 * feedback, privacy) through SettingsAdapter. The palette is fixed dark, while the theme color and
 * font size come from shared preferences. A back press hides the overlay if it is showing and
 * closes the screen otherwise.
 */
package com.lw.hitechthemer.launcher.setting.aboutus;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

import app.util.ThemePrefs;
import app.util.LauncherUtils;

import app.settings.SettingItem;
import app.settings.SettingsAdapter;

import app.listeners.AboutUsClickListener;

public class AboutUsActivity extends AppCompatActivity {

    public AboutUsActivity context;
    public AboutUsActivity activity;
    public int screenWidth;
    public boolean darkMode;
    public static RelativeLayout overlay;
    public String backgroundColor, textColor, iconColor, dividerColor, themeColor;
    public RecyclerView recyclerView;
    public int fontSize;
    public SharedPreferences sharedPreferences;
    public ArrayList items;
    public ThemePrefs theme;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be called before setContentView; Android rejects a window feature request made
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        theme = ThemePrefs.instance;

        context = this;
        activity = this;
        sharedPreferences = getSharedPreferences("com.lw.hitechthemer.launcher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int letterColorSpace = screenWidth / 60;

        // Falls back to "000000" and a font size of 10 when nothing has been saved yet.
        themeColor = sharedPreferences.getString("THEME_COLOR", "000000");
        fontSize = sharedPreferences.getInt("FONT_SIZE", 10);

        LauncherUtils.applyLanguage(activity, theme);

        backgroundColor = "000000";
        textColor = "FFFFFF";
        iconColor = "D3D3D3";
        dividerColor = "282828";
        darkMode = true;

        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Light status and navigation bar flags are added only when darkMode is false. API O and
        // later get both flags, while older versions get only the status bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !darkMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else if (!darkMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        // The list must exist before addItem runs, because addItem appends to it.
        items = new ArrayList();
        addItem(R.drawable.set_star_rate, context.getResources().getString(R.string.rateUs), "RATE_US");
        addItem(R.drawable.set_feedback, context.getResources().getString(R.string.feedback), "FEEDBACK");
        addItem(R.drawable.set_privacy, context.getResources().getString(R.string.privacy_policy), "PRIVACY");
        // The overlay is added after the main column, so when it is visible it covers the whole
        // screen.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        setContentView(relativeLayout);

        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        mainLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(mainLayout);

        overlay = new RelativeLayout(context);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setVisibility(View.GONE);
        relativeLayout.addView(overlay);

        overlay.setOnClickListener(new AboutUsClickListener(this, 1));
        final AppCompatActivity ctx = context;
        // The bar height, the icon size and the title's right margin all come from this value. For
        // a width of 1080, it is 135, and the icon gets a padding of 33 on each side.
        final int usa = screenWidth / 8;
        final LinearLayout lin1 = new LinearLayout(ctx);
        lin1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, usa));
        lin1.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.addView(lin1);
        final int imgmrgn = usa / 4;
        final ImageView iv = new ImageView(ctx);
        iv.setLayoutParams(new LinearLayout.LayoutParams(usa, usa));
        iv.setPadding(imgmrgn, imgmrgn, imgmrgn, imgmrgn);

        iv.setImageResource(R.drawable.ic_back);
        iv.setColorFilter(Color.parseColor("#" + iconColor));
        lin1.addView(iv);
        iv.setOnClickListener(new AboutUsClickListener(this, 0));

        final TextView tv = new TextView(ctx);
        // The title asks for the full width plus a margin, which is 2 × usa more than the bar can
        // hold, so its weight shrinks it by that amount. For a width of 1080, the title spans from
        // 135 to 945, centered across the screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, usa, 1);
        params.setMargins(0, 0, usa, 0);
        tv.setLayoutParams(params);
        tv.setText(ctx.getResources().getString(R.string.about_us));
        LauncherUtils.styleTextView(tv, 18, fontSize, textColor, null, 1);
        tv.setGravity(Gravity.CENTER);
        lin1.addView(tv);
        RelativeLayout line = new RelativeLayout(ctx);
        line.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(Color.parseColor("#" + dividerColor));
        mainLayout.addView(line);

        recyclerView = new RecyclerView(context, null);
        // A weight of 1 makes the list fill all the height left below the bar and the divider.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        int letterSpace = screenWidth / 15;
        mainLayout.addView(recyclerView);

        LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(1);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets the already filled items list, along with the sizes and colors worked
        // out above.
        SettingsAdapter settingsAdapter = new SettingsAdapter(items, context, activity, screenWidth, sharedPreferences, fontSize, letterSpace, themeColor, textColor, backgroundColor, iconColor);
        recyclerView.setAdapter(settingsAdapter);
    }


    /**
     * The first back press only closes a visible overlay, and the next one leaves the screen.
     */
    @Override
    public final void onBackPressed() {
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            overlay.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The overlay is static, so it is cleared only if this activity created it. That way, an
        // older instance that is destroyed late does not clear the overlay of a newer one.
        if (overlay != null && overlay.getContext() == this) {
            overlay = null;
        }
        super.onDestroy();
    }

    /**
     * Each entry starts unchecked and not highlighted. Entries keep the order they were added in,
     * and a repeated tag is not checked for, so it adds a second entry.
     */
    public final void addItem(int iconRes, String title, String tag) {
        SettingItem item = new SettingItem();
        item.title = title;
        item.tag = tag;
        item.iconRes = iconRes;
        item.checked = false;
        item.highlighted = false;
        items.add(item);
    }
}
