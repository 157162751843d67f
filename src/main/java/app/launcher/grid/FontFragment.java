/*
 * Builds the font settings page: the same black header, back icon and divider as the font chooser,
 * above a vertical RecyclerView of two setting rows. onCreateView reads the typeface, font size,
 * screen width and colours from prefs, fills a fresh item list through addSetting, then hands the
 * items and those values to SettingsAdapter. The two title constants are public because the
 * chooser page uses them for its own title, picked by its mode.
 */
package app.launcher.grid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import java.util.ArrayList;

import app.settings.SettingItem;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.voice.BaseBoostFragment;

/**
 * The font settings list (settings row FONT_SETTINGS): font type and font size rows, shown by
 * SettingsAdapter variant 0, whose clicks go to SettingsAdapter.handleFontKey.
 */
public class FontFragment extends BaseBoostFragment {
    /**
     * Shared with FontChoiceFragment, which shows FONT_SIZE_TITLE in mode 1 and FONT_TYPE_TITLE
     * otherwise.
     */
    public static final String FONT_TYPE_TITLE = "Font type";
    public static final String FONT_SIZE_TITLE = "Font size";

    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public ThemePrefs prefs;
    public Typeface typeface;
    public int textSize;
    public int screenWidth;
    public String backgroundColor, textColor, iconColor, dividerColor;
    /**
     * Raw list of SettingItem rows, replaced on every onCreateView, so a recreated view never
     * doubles the rows.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    @Override
    public final boolean handleBackPress() {
        LauncherUtils.popBackStackIfSingle(this.launcher);
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        LauncherUtils.popFragmentAndRefresh(this.launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every row starts unchecked and highlighted; the tag, "FONT_TYPE" or "FONT_SIZE" here, is
     * what tells the two rows apart, since both use the same icon.
     */
    public final void addSetting(int iconRes, String title, String tag) {
        SettingItem item = new SettingItem();
        item.title = title;
        item.tag = tag;
        item.iconRes = iconRes;
        item.checked = false;
        item.highlighted = true;
        this.items.add(item);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        this.activity = getActivity();
        // The host activity must be a Launcher; any other host throws ClassCastException here.
        this.launcher = (Launcher) this.activity;
        this.prefs = this.launcher.prefs;
        this.typeface = this.prefs.getTypeface();
        this.textSize = this.prefs.getFontSize();
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        LauncherUtils.applyLanguage(this.activity, this.prefs);
        this.backgroundColor = "000000";
        this.textColor = "FFFFFF";
        this.iconColor = "D3D3D3";
        this.dividerColor = "282828";
        LauncherUtils.setSystemBarColors(this.activity, this.backgroundColor, this.backgroundColor);

        // A new list on each view creation, filled in display order: font type first, then font
        // size.
        this.items = new ArrayList();
        addSetting(R.drawable.ic_font_type, FONT_TYPE_TITLE, "FONT_TYPE");
        addSetting(R.drawable.ic_font_type, FONT_SIZE_TITLE, "FONT_SIZE");

        LinearLayout root = new LinearLayout(this.context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        LauncherUtils.attachClickHandler(root);

        // Same geometry as the chooser header: on a 1080-px screen the bar is 135 px and the icon
        // padding 33 px.
        int barHeight = this.screenWidth / 8;
        int padding = barHeight / 4;
        LinearLayout header = new LinearLayout(this.context);
        header.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, barHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(header);
        ImageView back = new ImageView(this.context);
        back.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        back.setPadding(padding, padding, padding, padding);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.parseColor("#" + this.iconColor));
        // The icon calls handleBackPress directly, so a tap and the system Back key take the same
        // path.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });
        header.addView(back);
        TextView title = new TextView(this.context);
        // Weight 1 shrinks the title to the space beside the back icon, and the right margin of
        // one bar height balances that icon so the centred title sits mid-screen.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(this.screenWidth, barHeight, 1.0f);
        titleParams.setMargins(0, 0, barHeight, 0);
        title.setLayoutParams(titleParams);
        // Read from a string resource, so this title follows the language set by applyLanguage
        // above, unlike the chooser's fixed English titles.
        title.setText(this.context.getResources().getString(R.string.font_appearance));
        LauncherUtils.styleTextView(title, 18, this.textSize, this.textColor, this.typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        header.addView(title);
        RelativeLayout divider = new RelativeLayout(this.context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
        root.addView(divider);

        this.recyclerView = new RecyclerView(this.context, null);
        // Weight 1 lets the list fill all height left below the header and divider.
        this.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        // Rows as in the settings list: the icon side is a fifteenth of the width.
        this.recyclerView.setAdapter(new SettingsAdapter(this.items, this.context, this.activity, this.screenWidth,
                this.typeface, this.textSize, this.screenWidth / 15, this.prefs.getThemeColor(), this.textColor,
                this.backgroundColor, this.iconColor, 0));
        root.addView(this.recyclerView);
        return root;
    }
}
