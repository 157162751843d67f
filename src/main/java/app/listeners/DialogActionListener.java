/*
 * A single click listener carries an action code, a target and a payload, and onClick casts the
 * target and payload to the types that code expects. If the code and the objects don't match, the
 * cast throws ClassCastException. The codes cover these jobs: start an icon-pack task, open a
 * store search, close the panel held in ThemeState.rightPanel, rebuild a boost-screen header,
 * clear the note editors, pop up an app-lock menu, apply a keyboard, and (any other code) apply a
 * theme. Several branches share static ThemeState fields or a fragment's overlayLayout, which is
 * emptied and made visible before a new dialog view is added.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.customkeyboard.CustomKeyboard;
import com.lw.hitechthemer.launcher.customkeyboard.KeyboardFactoryUpdateThemeColor;

import app.touch.ColorBlockView;
import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.shortcut.edit.ThemeTask;
import app.iconpack.settings.IconPackFragment;
import app.launcher.bindapp.NavigationClickListener;
import app.launcher.db.LauncherDatabase;
import app.notes2.NotesPanel;
import app.paint.AppLockFragment;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.voice.BoostScreen;
import settings.theme.ActionClickListener;
import settings.theme.ApplyThemeFragment;
import settings.theme.ApplyThemeTask;
import ui.keyboard.ApplyKeyboardFragment;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Codes 0 to 6 each have their own case, and every other value
     * falls through to the theme-apply default.
     */
    public final int action;
    /**
     * Cast per action: Activity for 0, BoostScreen for 1, NotesPanel for 2, IconPackFragment for
     * 3, ApplyKeyboardFragment for 5, AppLockFragment for 6, and ApplyThemeFragment otherwise.
     * Action 4 ignores it.
     */
    public final Object target;
    /**
     * Cast per action: ThemePrefs for 0, TextView for 1, RelativeLayout for 2, String for 3, and a
     * Context for 4, 5, 6 and the default.
     */
    public final Object payload;

    public DialogActionListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 3:
                new ThemeTask((IconPackFragment) target, (String) payload, 1).execute(new String[0]);
                break;

            case 4:
                // If no installed activity handles the view intent, the exception is only printed
                // and the click has no other effect.
                try {
                    ((Context) payload).startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps")));
                } catch (ActivityNotFoundException anf) {
                    anf.printStackTrace();
                }
                break;

            case 0:
                // Hides the shared panel, clears the dialog-open flag under its pref key, and
                // resets the system bar colours.
                ThemeState.rightPanel.setVisibility(View.GONE);
                ((ThemePrefs) payload).putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
                LauncherUtils.setSystemBarColors((Activity) target, "00000000", "02000000");
                break;

            case 1: {
                ((TextView) payload).setVisibility(View.GONE);
                BoostScreen boostScreen = (BoostScreen) target;
                boostScreen.header.removeAllViews();
                boostScreen.header.addView(boostScreen.createDoneButton(), 0);
                if (boostScreen.apps != null) {
                    boostScreen.header.addView(boostScreen.createIconsLayout(), 1);
                }
                boostScreen.actionButton.setVisibility(View.VISIBLE);
                break;
            }

            case 2: {
                NotesPanel notesPanel = (NotesPanel) target;
                ((EditText) ((RelativeLayout) notesPanel.addButtonLayout.getChildAt(0)).getChildAt(0)).setText("");
                ((EditText) ((RelativeLayout) notesPanel.dialogLayout.getChildAt(0)).getChildAt(0)).setText("");
                // Resets the shared editing flag before the payload layout is shown again.
                ThemeState.editingNote = false;
                ((RelativeLayout) payload).setVisibility(View.VISIBLE);
                break;
            }

            case 6: {
                Context context = (Context) payload;
                AppLockFragment appLockFragment = (AppLockFragment) target;
                int screenSize = appLockFragment.screenSize;
                Typeface typeface = appLockFragment.typeface;
                int fontStyle = appLockFragment.fontStyle;
                // Builds a one-entry popup menu half the screen size wide. With screenSize 1080 it
                // is 540 px wide with 21 px padding and is placed at x 540, y 180.
                LinearLayout menuLayout = new LinearLayout(context);
                int menuWidth = screenSize / 2;

                // -2 is WRAP_CONTENT, so the menu's height follows its single entry.
                menuLayout.setLayoutParams(new LinearLayout.LayoutParams(menuWidth, -2));
                menuLayout.setOrientation(LinearLayout.VERTICAL);
                final GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(0.0f);
                gradientDrawable.setColor(Color.parseColor("#000000"));
                gradientDrawable.setStroke(3, Color.parseColor("#ffffff"));

                menuLayout.setBackgroundDrawable(gradientDrawable);
                int padding = screenSize / 50;
                TextView changePasswordText = new TextView(context);

                changePasswordText.setLayoutParams(new LinearLayout.LayoutParams(menuWidth, -2));
                changePasswordText.setText(context.getResources().getString(R.string.change_password));
                // 17 is Gravity.CENTER.
                changePasswordText.setGravity(17);
                LauncherUtils.styleTextView(changePasswordText, 16, fontStyle, "ffffff", typeface, 0);
                changePasswordText.setPadding(padding, padding, padding, padding);
                menuLayout.addView(changePasswordText);
                // A tap on the entry is handled by NavigationClickListener with code 3.
                changePasswordText.setOnClickListener(new NavigationClickListener(context, 3));
                menuLayout.setX(appLockFragment.screenSize / 2.0f);
                menuLayout.setY(appLockFragment.screenSize / 6.0f);
                // overlayLayout is static on AppLockFragment, so clearing it removes any menu
                // added by an earlier click before this one goes in.
                AppLockFragment.overlayLayout.removeAllViews();
                AppLockFragment.overlayLayout.addView(menuLayout);
                AppLockFragment.overlayLayout.setVisibility(View.VISIBLE);
                break;
            }

            case 5: {
                ApplyKeyboardFragment fragment = (ApplyKeyboardFragment) target;
                // Reads the stored keyboard number on every click (default 1), so the comparison
                // below sees the latest applied value.
                fragment.appliedKeyboardNumber = fragment.sharedPrefs.getInt(R.string.pref_key__keyboard_number, 1);

                // Same number: only the already-applied message is shown, and nothing is stored or
                // rebuilt.
                if (fragment.appliedKeyboardNumber == fragment.keyboardNumber) {
                    fragment.overlayLayout.removeAllViews();
                    fragment.overlayLayout.setVisibility(View.VISIBLE);
                    fragment.overlayLayout.addView(ApplyKeyboardFragment.createMessageDialog(fragment, fragment.strings.getString(R.string.already_applied_keyboard)));
                } else {
                    fragment.overlayLayout.removeAllViews();
                    fragment.overlayLayout.setVisibility(View.VISIBLE);
                    ViewGroup overlayLayout3 = fragment.overlayLayout;
                    LauncherUtils.setSystemBarColors(fragment.activity, "D9000000", "D9000000");
                    // With sw 1600: margin 40, dialog 1440 by 1008 (half plus a fifth of
                    // the width), spinner 266.
                    int layoutMargin = fragment.sw / 40;
                    int dialogWidth = fragment.sw - layoutMargin * 4;
                    int dialogHeight = dialogWidth / 2 + dialogWidth / 5;

                    RelativeLayout dialogLayout = new RelativeLayout(fragment.context);
                    RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                    // 14 and 12 are RelativeLayout's CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM,
                    // which centres the dialog along the bottom of the overlay.
                    dialogParams.addRule(14);
                    dialogParams.addRule(12);
                    dialogLayout.setLayoutParams(dialogParams);
                    // Being clickable, the dialog consumes taps on itself, so they don't reach
                    // views beneath it.
                    dialogLayout.setClickable(true);
                    ShapeMath.appendAndSetBackground(new StringBuilder("#"), fragment.backgroundColor, dialogLayout);
                    LauncherUtils.setRoundedGroupBackground(dialogLayout, fragment.backgroundColor, "ffffff", fragment.unit / 5, 0);

                    ProgressBar progressBar = new ProgressBar(fragment.context);
                    int progressSize = fragment.sw / 6;
                    RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(progressSize, progressSize);
                    // 13 is CENTER_IN_PARENT. setY then lifts the spinner sw/12 above centre (133
                    // at sw 1600), while the status text below is shifted down by unit plus the
                    // same amount.
                    progressParams.addRule(13);
                    progressBar.getIndeterminateDrawable().setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), fragment.textColor), PorterDuff.Mode.MULTIPLY);
                    progressBar.setLayoutParams(progressParams);
                    progressBar.setY(-fragment.sw / 12);
                    dialogLayout.addView(progressBar);

                    TextView statusText = new TextView(fragment.context);
                    RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(-1, -2);
                    statusParams.addRule(13);
                    statusText.setLayoutParams(statusParams);
                    statusText.setText(fragment.strings.getString(R.string.applying_keyboard));
                    LauncherUtils.styleTextView(statusText, 16, fragment.fontSize, fragment.textColor, fragment.verdana, 1);
                    statusText.setGravity(Gravity.CENTER);
                    statusText.setY(fragment.unit + fragment.sw / 12);
                    dialogLayout.addView(statusText);

                    overlayLayout3.addView(dialogLayout);
                    // The new number is stored before the keyboard is rebuilt, so a later click on
                    // this entry takes the already-applied branch.
                    fragment.sharedPrefs.putInt(R.string.pref_key__keyboard_number, fragment.keyboardNumber);
                    KeyboardFactoryUpdateThemeColor.updateKeyboard(fragment.keyboardNumber, fragment.themeColor);
                    // The CustomKeyboard is constructed only for what its constructor does; the
                    // instance is not kept.
                    new CustomKeyboard(fragment.activity, (Context) payload, R.xml.qwerty_layout);

                    // Empties the overlay and appKeyboard again, so the overlay ends with only the
                    // keyboard-applied message and appKeyboard with only the applied label.
                    fragment.overlayLayout.removeAllViews();
                    fragment.overlayLayout.setVisibility(View.VISIBLE);
                    fragment.appKeyboard.removeAllViews();
                    int btnPadding = fragment.unit;
                    Context context2 = (Context) payload;
                    Typeface typeface3 = fragment.verdana;
                    String appliedString = fragment.strings.getString(R.string.applied);
                    fragment.addApplyLabel(btnPadding, context2, typeface3, appliedString);
                    fragment.overlayLayout.addView(ApplyKeyboardFragment.createMessageDialog(fragment, fragment.strings.getString(R.string.keyboard_applied)));
                }
                break;
            }

            default: {
                ApplyThemeFragment themeFragment = (ApplyThemeFragment) target;
                // pendingCount gets the stored theme number (default 1). Equal to themeNumber
                // means this theme is already applied, and only the message card is built.
                themeFragment.pendingCount = themeFragment.themeStore.getInt(R.string.pref_key__theme_number, 1);

                if (themeFragment.pendingCount == themeFragment.themeNumber) {
                    themeFragment.overlayLayout.removeAllViews();
                    themeFragment.overlayLayout.setVisibility(View.VISIBLE);
                    ViewGroup overlayLayout3 = themeFragment.overlayLayout;
                    LauncherUtils.setSystemBarColors(themeFragment.activity, "D9000000", "D9000000");
                    // With screenWidth 1080: margin 27, card 972 by 486, btnWidth 121, btnHeight
                    // 365. The OK button is btnHeight wide and btnWidth tall (365 by 121), placed
                    // at x 486-182 = 304 and y 365-81 = 284.
                    int dialogMargin = themeFragment.screenWidth / 40;
                    int dialogWidth = themeFragment.screenWidth - dialogMargin * 4;
                    int dialogHeight = dialogWidth / 2;
                    int btnWidth = dialogWidth / 8;
                    int btnHeight = dialogHeight - btnWidth;

                    ColorBlockView colorCard = new ColorBlockView(themeFragment.context, dialogWidth, dialogHeight, themeFragment.backgroundColor);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                    // Same placement rules as the keyboard dialog: centred horizontally and
                    // aligned to the parent's bottom.
                    cardParams.addRule(14);
                    cardParams.addRule(12);
                    colorCard.setLayoutParams(cardParams);
                    colorCard.setClickable(true);
                    colorCard.setBackgroundColor(Color.parseColor("#" + themeFragment.backgroundColor));

                    TextView messageText = new TextView(themeFragment.context);
                    ViewGroup.MarginLayoutParams messageMargins = new RelativeLayout.LayoutParams(-1, -2);
                    messageMargins.setMargins(dialogMargin * 2, dialogMargin * 4, dialogMargin * 2, dialogMargin);
                    messageText.setLayoutParams(messageMargins);
                    messageText.setText(themeFragment.context.getResources().getString(R.string.already_applied));
                    messageText.setGravity(Gravity.CENTER);
                    LauncherUtils.styleTextView(messageText, 16, themeFragment.textSizeUnit, themeFragment.textColor, themeFragment.typeface, 1);
                    // Without a line cap the already-applied message wraps in full inside the
                    // card.
                    messageText.setMaxLines(Integer.MAX_VALUE);
                    colorCard.addView(messageText);

                    TextView okButton = new TextView(themeFragment.context);
                    RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(btnHeight, btnWidth);
                    okButton.setLayoutParams(okParams);
                    okButton.setText(themeFragment.context.getResources().getString(R.string.ok));
                    okButton.setGravity(Gravity.CENTER);
                    okButton.setBackgroundResource(R.drawable.rounded_corner_green);
                    okButton.setY(btnHeight - dialogMargin * 3);
                    okButton.setX((dialogWidth / 2) - (btnHeight / 2));
                    LauncherUtils.styleTextView(okButton, 15, themeFragment.textSizeUnit, themeFragment.textColor, themeFragment.typeface, 1);
                    colorCard.addView(okButton);
                    // ActionClickListener with code 1 handles the OK tap.
                    okButton.setOnClickListener(new ActionClickListener(themeFragment, 1));

                    overlayLayout3.addView(colorCard);
                } else {
                    Context themeContext = (Context) payload;
                    // Applying needs a network connection. When offline, only the
                    // connect-to-internet dialog is shown, and neither the task nor the database
                    // update runs.
                    if (LauncherUtils.isNetworkConnected(themeContext)) {
                        if (themeFragment.themeLocked) {
                            // Locked theme: the apply task starts first, then this theme's
                            // TAB_THEME row is set to IS_THEME_LOCKED = NO.
                            new ApplyThemeTask(themeFragment, 0, 0).execute(new Void[0]);
                            LauncherDatabase db = LauncherDatabase.getInstance();
                            int number = themeFragment.themeNumber;
                            ContentValues values = new ContentValues();
                            values.put("IS_THEME_LOCKED", "NO");
                            // The where clause is built from the theme number, so null is passed
                            // for the selection arguments.
                            String whereClause = PaintUtils.concatInt("THEME_NO=", number);
                            db.database.update("TAB_THEME", values, whereClause, null);
                        } else {
                            // Unlocked theme: IS_THEME_APPLIED = YES is written to the row before
                            // the apply task starts, the reverse of the locked branch's order.
                            LauncherDatabase db = LauncherDatabase.getInstance();
                            int number = themeFragment.themeNumber;
                            ContentValues values = new ContentValues();
                            values.put("IS_THEME_APPLIED", "YES");
                            String whereClause = PaintUtils.concatInt("THEME_NO=", number);
                            db.database.update("TAB_THEME", values, whereClause, null);
                            new ApplyThemeTask(themeFragment, 0, 0).execute(new Void[0]);
                        }
                    } else {
                        themeFragment.overlayLayout.removeAllViews();
                        themeFragment.overlayLayout.setVisibility(View.VISIBLE);
                        themeFragment.overlayLayout.addView(ApplyThemeFragment.buildDialog(themeFragment, themeContext.getResources().getString(R.string.connectToInternet)));
                    }
                }
                break;
            }
        }
    }

    /**
     * Shortcut for action 0. It takes the Activity whose bars are reset and the ThemePrefs whose
     * flag is cleared.
     */
    public DialogActionListener(Activity target, ThemePrefs payload) {
        action = 0;
        this.payload = payload;
        this.target = target;
    }
}
