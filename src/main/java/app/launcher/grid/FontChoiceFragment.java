/*
 * Builds a full-screen black page in code: a header with a back icon and a title, a one-pixel
 * divider, a preview sentence and a scrolling column of radio rows. onCreate copies the mode from
 * the "val" argument into a static field, and onCreateView reads it to pick the title and the
 * rows. onCreateView caches the prefs, typeface, font size, screen width and colours in fields,
 * and addRadio and selectFont read them, so both only work after onCreateView has run. The rows
 * sit in a plain LinearLayout, not a RadioGroup, so single choice among font rows comes from the
 * fontButtons list.
 */
package app.launcher.grid;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;

import app.ui.click.ClickDispatcher;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.voice.BaseBoostFragment;

/**
 * Font chooser over a preview text. Mode 0 lists the fonts under assets/fonts as radio rows and
 * stores the picked one under pref_key__typeface; mode 1 offers three sizes (FontSizeListener
 * stores 0, 2 or 4 under pref_key__font_size). Either way the launcher re-applies its fonts at
 * once and the preview shows the result.
 */
public class FontChoiceFragment extends BaseBoostFragment {
    /**
     * Static, so the value outlives the instance: a fragment created without arguments, or without
     * a "val" key, keeps whatever mode the previous one set.
     */
    public static int mode = 0;
    public static final String PREVIEW_TEXT = "The quick brown fox jumps over the lazy dog 0123456789";
    public static final String[] SIZE_LABELS = {"Small", "Medium", "Large"};

    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public ThemePrefs prefs;
    public Typeface typeface;
    public int fontSize;
    public int screenWidth;
    public String backgroundColor, textColor, iconColor, dividerColor;
    public TextView previewView;
    /**
     * Filled only in font mode, one entry per listed font, in asset order; selectFont walks it to
     * uncheck every row but the picked one.
     */
    public final ArrayList<AppCompatRadioButton> fontButtons = new ArrayList<>();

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
        if (getArguments() != null) {
            // The current mode is the default, so a missing "val" leaves it unchanged.
            mode = getArguments().getInt("val", mode);
        }
    }

    /**
     * Adds a full-width, wrap-height radio row and returns it so the caller can attach its own
     * listener. Margins come from a sixtieth of the screen width: on a 1080-px screen the unit is
     * 18, giving 36 px at the sides and 18 px above and below. The tint prepends "#" to the theme
     * colour, so Color.parseColor throws IllegalArgumentException unless that value is bare hex
     * digits of a valid length.
     */
    public final AppCompatRadioButton addRadio(LinearLayout parent, String label, boolean checked) {
        AppCompatRadioButton radio = new AppCompatRadioButton(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        int unit = this.screenWidth / 60;
        params.setMargins(unit * 2, unit, unit * 2, unit);
        radio.setLayoutParams(params);
        radio.setText(label);
        radio.setChecked(checked);
        radio.setSupportButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + this.prefs.getThemeColor())));
        LauncherUtils.styleTextView(radio, 16, this.fontSize, this.textColor, this.typeface, Typeface.NORMAL);
        parent.addView(radio);
        return radio;
    }

    /**
     * Stores the font asset path and refreshes the preview and the launcher.
     */
    public final void selectFont(String assetPath, AppCompatRadioButton selected) {
        // Unchecking the other rows fires their listeners with isChecked false, which the font
        // listener ignores, so this loop cannot re-enter selectFont.
        for (AppCompatRadioButton button : this.fontButtons) {
            if (button != selected) {
                button.setChecked(false);
            }
        }
        // Order matters: the path is stored first, the launcher re-applies fonts from prefs, then
        // the typeface is read back from prefs so the preview shows what prefs resolves, not the
        // raw asset.
        this.prefs.putString(R.string.pref_key__typeface, assetPath);
        this.launcher.applyFontChanges();
        this.typeface = this.prefs.getTypeface();
        LauncherUtils.styleTextView(this.previewView, 22, this.fontSize, this.textColor, this.typeface, 0);
        // Set again after each restyle, as in onCreateView, so the sample sentence can wrap over
        // any number of lines.
        this.previewView.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        this.activity = getActivity();
        // The host activity must be a Launcher; any other host throws ClassCastException here.
        this.launcher = (Launcher) this.activity;
        this.prefs = this.launcher.prefs;
        this.typeface = this.prefs.getTypeface();
        this.fontSize = this.prefs.getFontSize();
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        LauncherUtils.applyLanguage(this.activity, this.prefs);
        // Colours are bare hex without "#"; every use prepends it before Color.parseColor.
        this.backgroundColor = "000000";
        this.textColor = "FFFFFF";
        this.iconColor = "D3D3D3";
        this.dividerColor = "282828";
        LauncherUtils.setSystemBarColors(this.activity, this.backgroundColor, this.backgroundColor);

        LinearLayout root = new LinearLayout(this.context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        LauncherUtils.attachClickHandler(root);

        // The header is an eighth of the width high and its icon padding a quarter of that: 1080
        // px gives a 135-px bar and 33-px padding, by integer division.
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
        back.setOnClickListener(new ClickDispatcher(this, 6));
        header.addView(back);
        TextView title = new TextView(this.context);
        // Weight 1 shrinks the over-wide title to the space beside the back icon, and the right
        // margin of one bar height mirrors that icon, so the centred text sits mid-screen.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(this.screenWidth, barHeight, 1.0f);
        titleParams.setMargins(0, 0, barHeight, 0);
        title.setLayoutParams(titleParams);
        title.setText(mode == 1 ? FontFragment.FONT_SIZE_TITLE : FontFragment.FONT_TYPE_TITLE);
        LauncherUtils.styleTextView(title, 18, this.fontSize, this.textColor, this.typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        header.addView(title);
        RelativeLayout divider = new RelativeLayout(this.context);
        // One pixel high, not one dp, so the line stays hairline-thin on every density.
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
        root.addView(divider);

        int unit = this.screenWidth / 60;
        this.previewView = new TextView(this.context);
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(-1, -2);
        // Two units at the sides and three above and below, with the same sixtieth-of-width unit
        // as addRadio.
        previewParams.setMargins(unit * 2, unit * 3, unit * 2, unit * 3);
        this.previewView.setLayoutParams(previewParams);
        this.previewView.setText(PREVIEW_TEXT);
        this.previewView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(this.previewView, 22, this.fontSize, this.textColor, this.typeface, 0);
        this.previewView.setMaxLines(Integer.MAX_VALUE);
        root.addView(this.previewView);

        ScrollView scrollView = new ScrollView(this.context);
        // Zero height with weight 1 gives the scroll view all height left under the header,
        // divider and preview.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        root.addView(scrollView);
        LinearLayout options = new LinearLayout(this.context);
        options.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        options.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(options);

        if (mode == 1) {
            // Sizes 0, 2 and 4 as FontSizeListener stores them.
            AppCompatRadioButton small = addRadio(options, SIZE_LABELS[0], this.fontSize < 2);
            // Stored sizes map to ranges, so an odd value still checks one row: 1 checks Small, 3
            // checks Medium, 5 checks Large.
            AppCompatRadioButton medium = addRadio(options, SIZE_LABELS[1], this.fontSize >= 2 && this.fontSize < 4);
            AppCompatRadioButton large = addRadio(options, SIZE_LABELS[2], this.fontSize >= 4);
            // Each listener gets the other two rows and the index of its own row, 0 to 2.
            small.setOnCheckedChangeListener(new FontSizeListener(this, medium, large, 0));
            medium.setOnCheckedChangeListener(new FontSizeListener(this, small, large, 1));
            large.setOnCheckedChangeListener(new FontSizeListener(this, small, medium, 2));
        } else {
            // A row starts checked when "fonts/" plus its file name equals this stored path
            // exactly.
            String current = this.prefs.getFontPath();
            String[] fonts;
            try {
                // AssetManager.list can throw IOException or return null; either way the page
                // shows no font rows.
                fonts = this.context.getAssets().list("fonts");
            } catch (Exception e) {
                fonts = new String[0];
            }
            if (fonts == null) {
                fonts = new String[0];
            }
            for (String font : fonts) {
                final String assetPath = "fonts/" + font;
                // Drops only the last extension: "Serif.Bold.ttf" becomes "Serif.Bold"; a name
                // without a dot is used whole.
                String label = font.contains(".") ? font.substring(0, font.lastIndexOf('.')) : font;
                final AppCompatRadioButton radio = addRadio(options, label, assetPath.equals(current));
                try {
                    // Each label is drawn in its own font, so the list previews every choice.
                    radio.setTypeface(Typeface.createFromAsset(this.context.getAssets(), assetPath));
                } catch (Exception e) {
                    // A font that cannot be read keeps the current typeface for its label.
                }
                // Registered before the listener, so the row is in the list by the time any tap
                // can reach selectFont.
                this.fontButtons.add(radio);
                radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking also calls this listener, so only a check stores a font.
                        if (isChecked) {
                            selectFont(assetPath, radio);
                        }
                    }
                });
            }
        }
        return root;
    }
}
