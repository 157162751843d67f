/*
 * Builds the wallpaper list page: a header with a back arrow and title, a divider, and a
 * three-column vertical grid over wallpaper numbers 1 to 40 handed to WallpaperAdapter. Styling
 * comes from ThemePrefs and fixed dark colors. The screen size, theme color, text size and
 * typeface are passed on to the adapter for its items. Back and home presses leave the page
 * through LauncherUtils, and WallpaperViewHolder, built around WallpaperAdapter, opens
 * ApplyWallpaperFragment on a tap.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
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

import app.ui.click.ClickDispatcher;

import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThumbnailCache;

import app.voice.BaseBoostFragment;

public class WallpaperListFragment extends BaseBoostFragment {
    public Context context;
    public Launcher launcher;
    /**
     * Colors are hex strings without '#', as in ApplyWallpaperFragment.
     */
    public String backgroundColor;
    public String textColor;
    public String iconColor;
    public String dividerColor;
    public TextView titleView;
    public ThemePrefs prefs;
    public Typeface typeface;
    public int textStyle;
    public int screenWidth;
    public int screenHeight;
    public String wallpaperPath;
    public FragmentActivity activity;

    @Override
    public final boolean handleBackPress() {
        // Hides the launcher overlay before leaving, and always reports the press as handled.
        this.launcher.hideOverlay();
        LauncherUtils.popBackStackIfSingle(this.launcher);
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        LauncherUtils.popFragmentAndRefresh(this.launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle bundle2 = getArguments();
        if (bundle2 != null) {
            bundle2.getInt("val");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The context comes from the container, so this view must be created inside one; the
        // screen-size reads below dereference it straight away.
        this.context = viewGroup != null ? viewGroup.getContext() : null;
        this.activity = this.getActivity();
        Launcher launcher = (Launcher) this.getActivity();
        this.launcher = launcher;
        this.prefs = launcher.prefs;
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
        this.wallpaperPath = this.prefs.getThemeColor();
        this.typeface = this.prefs.getTypeface();
        this.textStyle = this.prefs.getFontSize();
        this.backgroundColor = "000000";
        this.textColor = "FFFFFF";
        this.iconColor = "D3D3D3";
        this.dividerColor = "282828";
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        linearLayout.setBackgroundColor(Color.parseColor("#30FF0000"));
        linearLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        // Wallpaper numbers 1 through 40, one grid cell each, in this order.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(1);
        arrayList.add(2);
        arrayList.add(3);
        arrayList.add(4);
        arrayList.add(5);
        arrayList.add(6);
        arrayList.add(7);
        arrayList.add(8);
        arrayList.add(9);
        arrayList.add(10);
        arrayList.add(11);
        arrayList.add(12);
        arrayList.add(13);
        arrayList.add(14);
        arrayList.add(15);
        arrayList.add(16);
        arrayList.add(17);
        arrayList.add(18);
        arrayList.add(19);
        arrayList.add(20);
        arrayList.add(21);
        arrayList.add(22);
        arrayList.add(23);
        arrayList.add(24);
        arrayList.add(25);
        arrayList.add(26);
        arrayList.add(27);
        arrayList.add(28);
        arrayList.add(29);
        arrayList.add(30);
        arrayList.add(31);
        arrayList.add(32);
        arrayList.add(33);
        arrayList.add(34);
        arrayList.add(35);
        arrayList.add(36);
        arrayList.add(37);
        arrayList.add(38);
        arrayList.add(39);
        arrayList.add(40);
        // Empties the shared thumbnail cache each time the view is built, before the adapter is
        // created.
        ThumbnailCache.getInstance().clear();
        Context context2 = this.context;
        // Header height is an eighth of the screen width (135 px on 1080) with a quarter of it as
        // icon padding, matching the apply page header.
        int i = this.screenWidth / 8;
        LinearLayout linearLayout2 = new LinearLayout(context2);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, i));
        linearLayout2.setOrientation(0);
        linearLayout.addView(linearLayout2);
        int i2 = i / 4;
        ImageView imageView = new ImageView(context2);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(i, i));
        imageView.setPadding(i2, i2, i2, i2);
        imageView.setImageResource(R.drawable.ic_back);
        imageView.setColorFilter(Color.parseColor("#" + this.iconColor));
        linearLayout2.addView(imageView);
        imageView.setOnClickListener(new ClickDispatcher(this, 13));
        this.titleView = new TextView(context2);
        // Weight 1 plus a right margin the width of the back icon centres the title on the screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.screenWidth, i, 1.0f);
        layoutParams.setMargins(0, 0, i, 0);
        this.titleView.setLayoutParams(layoutParams);
        LauncherUtils.styleTextView(this.titleView, 18, this.textStyle, this.textColor, this.typeface, 1);
        this.titleView.setGravity(17);
        this.titleView.setText(context2.getResources().getString(R.string.wallpaper));
        linearLayout2.addView(this.titleView);
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // One-pixel divider under the header.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        relativeLayout.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
        linearLayout.addView(relativeLayout);
        RecyclerView recyclerView = new RecyclerView(this.context, null);
        // The width wraps its content and the list is centred horizontally; weight 1 gives it the
        // height left below the header.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -1, 1.0f);
        layoutParams2.gravity = 1;
        recyclerView.setLayoutParams(layoutParams2);
        recyclerView.setHasFixedSize(true);
        linearLayout.addView(recyclerView);
        // Three columns laid out vertically, so numbers 1 to 3 form the first row.
        WrapContentGridLayoutManager wrapContentGridLayoutManager = new WrapContentGridLayoutManager(3);
        wrapContentGridLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(wrapContentGridLayoutManager);
        // The adapter gets the list and the values read above; wallpaperPath is the theme color
        // from preferences.
        recyclerView.setAdapter(new WallpaperAdapter(this.context, this.activity, arrayList, this.screenWidth, this.screenHeight, this.wallpaperPath, this.textStyle, this.typeface));
        return linearLayout;
    }

}
