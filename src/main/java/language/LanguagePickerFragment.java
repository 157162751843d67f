/*
 * Builds the language settings screen in code: a header with a back icon and a centred title, a
 * one-pixel divider, then a scrolling RadioGroup with one button per CODES entry. The button whose
 * code matches the stored preference starts checked, and tapping any button calls selectLanguage
 * with that button's code. All colours are a fixed dark palette; only the radio tint follows the
 * theme colour.
 */
package language;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.ui.click.ClickDispatcher;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.voice.BaseBoostFragment;

/**
 * Language list of the global settings (row LANGUAGE). A pick is stored under
 * pref_key__language_code in the form LauncherUtils.applyLanguage reads ("NOT_FOUND" keeps the
 * system language), marks pref_key__is_language_changed and rebuilds the launcher in the new
 * language.
 */
public class LanguagePickerFragment extends BaseBoostFragment {
    // The system language and the languages src/main/res holds strings for (values/ only: English).
    public static final String[] CODES = {"NOT_FOUND", "en"};
    /**
     * Display names paired with CODES by index, so both arrays must keep the same length and
     * order.
     */
    public static final String[] NAMES = {"System", "English"};

    /**
     * These fields are filled in onCreateView, so selectLanguage and the press handlers rely on
     * the view having been created first.
     */
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public ThemePrefs prefs;
    public Typeface typeface;
    public int fontSize;
    public int screenWidth;
    public String backgroundColor, textColor, iconColor, dividerColor;
    public RadioGroup languageGroup;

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
     * A tap on the language already stored does nothing. Otherwise the code is written before
     * applyLanguage runs, because applyLanguage reads it from the preferences. Then this screen is
     * popped and the launcher is rebuilt after a delay. For example, with nothing stored, tapping
     * "System" compares "NOT_FOUND" with the default "NOT_FOUND" and returns at once.
     */
    public final void selectLanguage(String code) {
        if (code.equals(this.prefs.getString(R.string.pref_key__language_code, "NOT_FOUND"))) {
            return;
        }
        this.prefs.putString(R.string.pref_key__language_code, code);
        this.prefs.putBoolean(R.string.pref_key__is_language_changed, true);
        LauncherUtils.applyLanguage(this.activity, this.prefs);
        LauncherUtils.popFragmentAndRefresh(this.launcher);
        this.launcher.recreateDelayed();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        this.activity = getActivity();
        this.launcher = (Launcher) this.activity;
        this.prefs = this.launcher.prefs;
        this.typeface = this.prefs.getTypeface();
        this.fontSize = this.prefs.getFontSize();
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The stored language is applied before the title string is read from resources below.
        LauncherUtils.applyLanguage(this.activity, this.prefs);
        // Colours are hex digits without "#"; every parseColor call below adds the "#" itself.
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

        // With a 1080 px wide screen the bar is 135 px high and the icon padding is 33 px.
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
        back.setOnClickListener(new ClickDispatcher(this, 9));
        header.addView(back);
        TextView title = new TextView(this.context);
        // The title asks for the full screen width but has weight 1 and a right margin of
        // barHeight. The layout therefore shrinks it to screenWidth minus two bar heights (810 px
        // on 1080), which leaves equal space on both sides and centres the text on the screen.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(this.screenWidth, barHeight, 1.0f);
        titleParams.setMargins(0, 0, barHeight, 0);
        title.setLayoutParams(titleParams);
        title.setText(this.context.getResources().getString(R.string.language));
        LauncherUtils.styleTextView(title, 18, this.fontSize, this.textColor, this.typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        header.addView(title);
        RelativeLayout divider = new RelativeLayout(this.context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
        root.addView(divider);

        ScrollView scrollView = new ScrollView(this.context);
        // A zero height with weight 1 makes the list fill whatever space is left under the header
        // and the divider.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        root.addView(scrollView);
        this.languageGroup = new RadioGroup(this.context);
        this.languageGroup.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        this.languageGroup.setOrientation(RadioGroup.VERTICAL);
        scrollView.addView(this.languageGroup);
        // One unit is 18 px on a 1080 px screen, giving 36 px side margins and 18 px above and
        // below each button.
        int unit = this.screenWidth / 60;
        String current = this.prefs.getString(R.string.pref_key__language_code, "NOT_FOUND");
        // A null or empty stored value is treated as "NOT_FOUND", so the "System" button is
        // checked in that case.
        if (current == null || current.isEmpty()) {
            current = "NOT_FOUND";
        }
        for (int i = 0; i < CODES.length; i++) {
            RadioButton radio = new RadioButton(this.context);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(-1, -2);
            params.setMargins(unit * 2, unit, unit * 2, unit);
            radio.setLayoutParams(params);
            // Each button gets its own generated id, because RadioGroup tracks which button is
            // checked by id and keeps only one checked.
            radio.setId(View.generateViewId());
            radio.setText(NAMES[i]);
            radio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + this.prefs.getThemeColor())));
            LauncherUtils.styleTextView(radio, 16, this.fontSize, this.textColor, this.typeface, Typeface.NORMAL);
            this.languageGroup.addView(radio);
            if (CODES[i].equals(current)) {
                radio.setChecked(true);
            }
            // Each listener keeps its own copy of the code for the row it belongs to.
            final String code = CODES[i];
            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectLanguage(code);
                }
            });
        }
        return root;
    }
}
