/*
 * Builds the theme settings screen. It paints the system bars black, starts a LoadTask with this
 * fragment, and returns a black vertical root holding a header row and a 1 px divider. The header
 * has a back button on the left and a title centered across the screen. Back pops the back stack
 * through popBackStackIfSingle, and home pops and refreshes through popFragmentAndRefresh; both
 * always report the event as handled.
 */
package settings.theme;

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

import app.ui.click.ClickDispatcher;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.voice.BaseBoostFragment;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;

import app.res.ResourceProvider;
import tasks.LoadTask;

public class ThemeFragment extends BaseBoostFragment {

    public Context context;
    public FragmentActivity activity;
    public int screenWidth;
    public int screenHeight;
    public int unit;
    public int textSizeUnit;
    public String backgroundColor;
    public String textColor;
    public String accentColor;
    public String dividerColor;
    public TextView titleView;
    public LinearLayout rootLayout;
    public Typeface typeface;
    public ArrayList items;
    public boolean lightStatusBar;
    public Launcher launcher;
    public ThemePrefs themeStore;
    public ResourceProvider stringResolver;

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final boolean handleBackPress() {
        LauncherUtils.popBackStackIfSingle(launcher);
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        LauncherUtils.popFragmentAndRefresh(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("Setting_Theme_Fragment");
        context = getContext();
        activity = getActivity();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The layout unit is 1/60 of the screen width, so 18 on a screen 1080 px wide.
        unit = screenWidth / 60;
        // The cast requires the host activity to be a Launcher, whose prefs and stringResolver are
        // read next.
        launcher = (Launcher) getActivity();
        this.themeStore = this.launcher.prefs;
        this.stringResolver = this.launcher.stringResolver;
        typeface = themeStore.getTypeface();
        textSizeUnit = themeStore.getFontSize();
        // Colors are hex strings without '#', which is prepended wherever they are parsed.
        backgroundColor = "000000";
        textColor = "FFFFFF";
        accentColor = "D3D3D3";
        dividerColor = "282828";
        lightStatusBar = true;
        int version = Build.VERSION.SDK_INT;
        // Starts from the current system UI flags, so only the light-bar bits can be added and all
        // other flags are kept.
        int navBarColor = activity.getWindow().getDecorView().getSystemUiVisibility();

        if (!lightStatusBar) {
            navBarColor |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (version >= Build.VERSION_CODES.O)
                navBarColor |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(navBarColor);
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        new LoadTask(this).execute();

        rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
        rootLayout.setLayoutParams(params);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // The root is painted with the platform black constant, which matches backgroundColor
        // "000000".
        rootLayout.setBackgroundColor(Color.BLACK);

        LauncherUtils.attachClickHandler(rootLayout);

        ViewGroup parentView = rootLayout;
        Context ctx = context;
        int width = screenWidth;

        // Header row: back button and title
        int height = width / 8;
        LinearLayout headerLayout = new LinearLayout(ctx);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentView.addView(headerLayout);

        int padding = height / 4;

        ImageView backButton = new ImageView(ctx);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(height, height);
        backButton.setLayoutParams(layoutParams);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + accentColor));
        headerLayout.addView(backButton);
        backButton.setOnClickListener(
                new ClickDispatcher(this, 12)
        );

        titleView = new TextView(ctx);
        LinearLayout.LayoutParams textParams =
                new LinearLayout.LayoutParams(width, height, 1f);
        textParams.setMargins(0, 0, height, 0);
        titleView.setLayoutParams(textParams);
        titleView.setText(
                stringResolver.getString(R.string.theme)
        );
        LauncherUtils.styleTextView(
                titleView,
                18,
                textSizeUnit,
                "ffffff",
                typeface,
                Typeface.BOLD
        );
        titleView.setGravity(Gravity.CENTER);
        headerLayout.addView(titleView);

        View divider = new RelativeLayout(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(
                Color.parseColor("#" + dividerColor));
        rootLayout.addView(divider);
        return rootLayout;
    }
}
