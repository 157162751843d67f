/*
 * Builds, entirely in code, a dark full-screen page that previews one keyboard and offers to apply
 * it. onCreateView reads screen size and prefs into fields, builds a header with a back button and
 * the heading argument, a preview of the drawable KeyboardFactory returns for keyboardNumber, and
 * a row holding a title and a green apply button. The button reads "applied" or "apply" by
 * comparing against the stored keyboard number. createMessageDialog and ActionClickListener reuse
 * the fields set here, and overlayLayout is the dimmed layer that stays hidden until a dialog is
 * shown.
 */
package ui.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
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

import app.listeners.DialogActionListener;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.voice.BaseBoostFragment;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.customkeyboard.KeyboardFactory;

import app.res.ResourceProvider;

public class ApplyKeyboardFragment extends BaseBoostFragment {
    public Launcher launcher;
    public ThemePrefs sharedPrefs;
    public ResourceProvider strings;
    public Typeface verdana;
    public Context context;
    public FragmentActivity activity;
    public String themeColor;
    public int sw;
    public int sh;
    /**
     * sw / 60 is the base length that margins, icon sizes and row heights below are multiples of;
     * it is 18 on a screen 1080 pixels wide.
     */
    public int unit;
    public int fontSize;
    public boolean darkTheme;
    public String textColor;
    public String iconColor;
    public String dividerColor;
    public String backgroundColor;
    public String heading;
    public int keyboardNumber;
    /**
     * This is the keyboard number stored in prefs. When it equals keyboardNumber, the button is
     * labelled as already applied.
     */
    public int appliedKeyboardNumber;
    /**
     * A full-screen translucent layer placed above the content. It is hidden at first, and
     * ActionClickListener index 0 empties and hides it again.
     */
    public RelativeLayout overlayLayout;
    public RelativeLayout preview;
    public LinearLayout appKeyboard;

    /**
     * Reads sw, context, colours and strings set by onCreateView, so it must run after that
     * method. For sw 1080 it gives margin 27, topMargin 108, a 972 by 486 dialog, and an OK button
     * 365 wide and 121 high.
     */
    public static RelativeLayout createMessageDialog(ApplyKeyboardFragment fragment, String message) {
        // Tints both bars the same D9000000 as the overlay while the dialog is up; the OK listener
        // later sets them back to FFFFFF.
        LauncherUtils.setSystemBarColors(fragment.activity, "D9000000", "D9000000");
        int screenWidth = fragment.sw;
        int margin = screenWidth / 40;
        int topMargin = margin * 4;
        int dialogWidth = screenWidth - topMargin;
        int dialogHeight = dialogWidth / 2;
        int buttonHeight = dialogWidth / 8;
        int buttonWidth = dialogHeight - buttonHeight;
        RelativeLayout layout = new RelativeLayout(fragment.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        // Rule 14 is CENTER_HORIZONTAL and rule 12 is ALIGN_PARENT_BOTTOM, so the dialog sits
        // centred at the bottom of its parent.
        params.addRule(14);
        params.addRule(12);
        layout.setLayoutParams(params);
        // Being clickable, the dialog takes taps that land on it instead of letting them fall
        // through to the overlay.
        layout.setClickable(true);
        ShapeMath.appendAndSetBackground(new StringBuilder("#"), fragment.backgroundColor, layout);
        LauncherUtils.setRoundedBackground(layout, fragment.backgroundColor, "ffffff", fragment.unit / 5, 0);
        TextView messageView = new TextView(fragment.context);
        ViewGroup.MarginLayoutParams messageParams = new RelativeLayout.LayoutParams(-1, -2);
        int sideMargin = margin * 2;
        messageParams.setMargins(sideMargin, topMargin, sideMargin, margin);
        messageView.setLayoutParams(messageParams);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(messageView, 16, fragment.fontSize, fragment.textColor, fragment.verdana, 1);
        // Removes any line limit so a long message wraps in full.
        messageView.setMaxLines(Integer.MAX_VALUE);
        layout.addView(messageView);
        TextView okButton = new TextView(fragment.context);
        okButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
        okButton.setText(fragment.strings.getString(R.string.ok));
        okButton.setGravity(Gravity.CENTER);
        okButton.setBackgroundResource(R.drawable.rounded_corner_green);
        // Positions are in pixels inside the dialog. With sw 1080, Y is 365 - 81 = 284 and X is
        // 486 - 182.5 = 303.5, which centres the button horizontally.
        okButton.setY(buttonWidth - margin * 3);
        okButton.setX(dialogWidth / 2.0F - buttonWidth / 2.0F);
        LauncherUtils.styleTextView(okButton, 15, fragment.fontSize, fragment.textColor, fragment.verdana, 1);
        layout.addView(okButton);
        okButton.setOnClickListener(new ActionClickListener(fragment, 0));
        return layout;
    }

    @Override
    public final boolean handleBackPress() {
        // This is the same call the header back button makes through ActionClickListener index 1.
        LauncherUtils.popBackStackIfSingle(launcher);
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        LauncherUtils.popFragmentAndRefresh(launcher);
        return true;
    }

    /**
     * Adds a full-width line one pixel high. dividerColor must already hold hex digits, since
     * Color.parseColor throws IllegalArgumentException on a bad string.
     */
    public final void addDivider(Context context, LinearLayout layout) {
        View divider = new RelativeLayout(context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        layout.addView(divider);
    }

    // Fills the apply button with a check icon and the given text.
    public final void addApplyLabel(int unit, Context context, Typeface typeface, String text) {
        // Each call appends a new row to appKeyboard and removes nothing, so appKeyboard must
        // exist first and the method should run only once per button.
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        appKeyboard.addView(layout);
        ImageView checkView = new ImageView(context);
        // With unit 18 the check icon is 54 pixels square, and the text starts 9 pixels to its
        // right.
        int iconSize = unit * 3;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        PaintUtils.applyRuleAndImage(params, 15, checkView, params, R.drawable.right_check);
        layout.addView(checkView);
        TextView textView = new TextView(context);
        ViewGroup.MarginLayoutParams textParams = new RelativeLayout.LayoutParams(-1, -1);
        textParams.setMargins(unit / 2, 0, 0, 0);
        textView.setLayoutParams(textParams);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LauncherUtils.styleTextView(textView, 12, fontSize, "FFFFFF", typeface, 1);
        layout.addView(textView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        activity = getActivity();
        // The host activity must be a Launcher, or this cast throws ClassCastException; its prefs
        // and string resolver feed every later step.
        Launcher launcher = (Launcher) getActivity();
        this.launcher = launcher;
        sharedPrefs = launcher.prefs;
        strings = launcher.stringResolver;
        sw = getResources().getDisplayMetrics().widthPixels;
        sh = getResources().getDisplayMetrics().heightPixels;
        unit = sw / 60;
        themeColor = sharedPrefs.getThemeColor();
        verdana = sharedPrefs.getTypeface();
        fontSize = sharedPrefs.getFontSize();
        LauncherUtils.applyLanguage(activity, sharedPrefs);
        // A fixed dark palette is used whatever the prefs say, and the bar colours below follow
        // it.
        backgroundColor = "000000";
        textColor = "FFFFFF";
        iconColor = "D3D3D3";
        dividerColor = "282828";
        darkTheme = true;
        int sdk = Build.VERSION.SDK_INT;
        int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (!darkTheme) {
            // Light status bar, plus light navigation bar from API 26
            int lightStatusBar = systemUiVisibility | 0x2000;
            if (sdk >= 26) {
                systemUiVisibility |= 0x2010;
            } else {
                systemUiVisibility = lightStatusBar;
            }
        }
        // The flags are applied first, then both system bars are painted the page background
        // colour.
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        System.out.println("ApplyKeyboardFragment");
        // The arguments bundle must be present. A missing heading leaves the title empty, and a
        // missing keyboardNumber falls back to 1.
        BaseBundle arguments = getArguments();
        heading = arguments.getString("heading");
        keyboardNumber = arguments.getInt("keyboardNumber", 1);
        sharedPrefs.getThemeColor();
        // Both values default to 1, so with no stored pref and no argument the button reads as
        // applied.
        appliedKeyboardNumber = sharedPrefs.getInt(R.string.pref_key__keyboard_number, 1);

        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // The root RelativeLayout stacks the content column and, added after it, the overlay.
        LauncherUtils.attachClickHandler(relativeLayout);

        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        relativeLayout.addView(linearLayout);

        overlayLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-1, -1);
        overlayLayout.setLayoutParams(overlayParams);
        overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        overlayLayout.setClickable(true);
        // Because the overlay is added last it draws on top of the content, and being clickable it
        // keeps taps from reaching the views beneath.
        relativeLayout.addView(overlayLayout);
        overlayLayout.setVisibility(View.GONE);

        // With sw 1080 the header is 135 high, the back icon is 135 square, and its padding is 33
        // on each side.
        int headerHeight = sw / 8;
        LinearLayout header = new LinearLayout(this.context);
        header.setLayoutParams(new LinearLayout.LayoutParams(sw, headerHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(header);
        int iconPadding = headerHeight / 4;
        ImageView backButton = new ImageView(this.context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + iconColor));
        header.addView(backButton);
        backButton.setOnClickListener(new ActionClickListener(this, 1));
        TextView headingView = new TextView(this.context);
        ViewGroup.MarginLayoutParams headingParams = new LinearLayout.LayoutParams(sw, headerHeight, 1.0F);
        // A right margin equal to the back button's width centres the heading across the whole
        // screen rather than only the space left over.
        headingParams.setMargins(0, 0, headerHeight, 0);
        headingView.setLayoutParams(headingParams);
        headingView.setText(heading);
        LauncherUtils.styleTextView(headingView, 18, fontSize, textColor, verdana, 1);
        headingView.setGravity(Gravity.CENTER);
        header.addView(headingView);
        addDivider(this.context, linearLayout);

        LinearLayout content = new LinearLayout(this.context);
        content.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(content);

        preview = new RelativeLayout(this.context);
        // With sh 2000 the preview is 700 high and the keyboard 600, leaving a 50-pixel black band
        // above and below it.
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(sw, sh * 35 / 100);
        preview.setLayoutParams(previewParams);
        preview.setBackgroundColor(Color.parseColor("#000000"));
        content.addView(preview);
        int keyboardHeight = sh * 30 / 100;
        Drawable keyboard = KeyboardFactory.getKeyboard(keyboardNumber);
        View keyboardView = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams keyboardParams = new RelativeLayout.LayoutParams(sw, keyboardHeight);
        keyboardView.setLayoutParams(keyboardParams);
        keyboardView.setBackgroundColor(0);
        keyboardView.setBackground(keyboard);
        // Rule 13 is CENTER_IN_PARENT. setBackground then replaces the transparent colour set just
        // before it.
        keyboardParams.addRule(13);
        preview.addView(keyboardView);

        LinearLayout actionRow = new LinearLayout(this.context);
        // The action row is 11 units high, which is 198 pixels when unit is 18.
        actionRow.setLayoutParams(new LinearLayout.LayoutParams(-1, unit * 11));
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        actionRow.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(actionRow);
        TextView titleView = new TextView(this.context);
        // With weight 1 the title takes whatever width the button leaves free.
        ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(-2, -1, 1.0F);
        titleParams.setMargins(unit * 2, unit, unit, unit);
        titleView.setLayoutParams(titleParams);
        LauncherUtils.styleTextView(titleView, 17, fontSize, textColor, verdana, 1);
        titleView.setPadding(unit, unit, unit, unit);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setText(strings.getString(R.string.keyboard) + " " + keyboardNumber);
        actionRow.addView(titleView);

        // The apply button is a third of the screen wide and 6 units high.
        int buttonWidth = sw / 3;
        appKeyboard = new LinearLayout(this.context);
        ViewGroup.MarginLayoutParams buttonParams = new LinearLayout.LayoutParams(buttonWidth, unit * 6);
        buttonParams.setMargins(unit, unit, unit * 2, unit);
        appKeyboard.setLayoutParams(buttonParams);
        appKeyboard.setGravity(Gravity.CENTER);
        appKeyboard.setBackgroundResource(R.drawable.rounded_corner_green);
        appKeyboard.setOnClickListener(new DialogActionListener(5, this, this.context));
        // Only the label differs between the two cases; the same DialogActionListener is attached
        // either way.
        if (appliedKeyboardNumber == keyboardNumber) {
            addApplyLabel(unit, this.context, verdana, strings.getString(R.string.applied));
        } else {
            addApplyLabel(unit, this.context, verdana, strings.getString(R.string.apply));
        }
        actionRow.addView(appKeyboard);
        addDivider(this.context, content);
        launcher.hideOverlay();
        return relativeLayout;
    }
}
