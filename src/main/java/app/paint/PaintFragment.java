/*
 * Builds a four-digit PIN lock screen entirely in code in onCreateView, sizing every part from the
 * screen width, and binds each keypad key and back control to a KeypadClickListener with an id.
 * Digit presses reach appendDigit, which marks the first empty slot and, once the fourth slot is
 * filled, posts checkInput to the main looper. checkInput reads the digits back through enteredPin
 * and stores, compares or refuses them according to action. The slots' text and tags, the hint and
 * checkPending are the state shared between these static helpers and the fragment, so onCreate and
 * onCreateView must have run before any key is handled.
 */
package app.paint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.geometry.AppInfo;
import app.recovery.SecurityAnswerPage;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.voice.BaseBoostFragment;

/**
 * The four-digit PIN screen of the app lock, built in code. The "action" argument decides what a
 * complete PIN does:
 * "set" (no PIN stored yet) stores it and opens SecurityAnswerPage;
 * "reset" (after the security answer) stores it and leaves the reset screens;
 * "unlock" (opening the locked-app list), "launch" and "uninstall" (a locked app) compare it with
 * pref_key__saved_password. A wrong PIN is refused: the slots are emptied and the hint says so.
 * Slots show "_" while empty and "*" once filled; the digit itself is kept in the slot's tag.
 */
public class PaintFragment extends BaseBoostFragment {
    /**
     * Shown in hintView after a mismatch; refreshInput puts promptText back on the next key press.
     */
    public static final String WRONG_PASSWORD = "Wrong password";

    /**
     * context, activity, launcher and prefs are filled in onCreateView and stay null until it
     * runs; the static helpers read them through the owner.
     */
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public ThemePrefs prefs;
    public Typeface typeface;
    /**
     * Font-size setting from prefs, passed together with each explicit size to styleTextView.
     */
    public int fontStyle;
    /**
     * Every size on the screen is a fraction of this width. On a 1080-pixel screen the header is
     * 135 px tall, a slot is 120 px with 30 px side margins, and a key is 216 px with 36 px side
     * and 21 px top and bottom margins, so a row of three keys takes 864 px.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Null when no arguments are given. In that case promptText falls back to appName or the
     * locked-app text, backKeyId gives 4, and a right PIN takes the last branch of checkInput.
     */
    public String action;
    /**
     * Read from the "appName", "pkgName" and "activityName" arguments. checkInput hands the last
     * two to the launch or uninstall call, and appName also serves as the prompt.
     */
    public String appName;
    public String packageName;
    public String activityName;
    /**
     * Six hex digits without '#'; each use prepends '#' before Color.parseColor.
     */
    public String backgroundColor, textColor, iconColor;
    public TextView titleView;
    public TextView hintView;
    public LinearLayout digitsLayout;
    /**
     * The order of these four fields is the order of the PIN, both when filling slots and when
     * reading them back.
     */
    public TextView firstDigit, secondDigit, thirdDigit, fourthDigit;
    /**
     * True from the moment a check is posted until it runs, so a full row queues only one check.
     */
    public boolean checkPending = false;

    /**
     * Fills the first empty slot. The fourth digit posts the check, so the key handler finishes
     * (and refreshInput runs) before the PIN is judged.
     */
    public static void appendDigit(final PaintFragment owner, String digit) {
        // Scans in PIN order and fills only the first slot whose text is "_". With all four
        // filled, the loop changes nothing.
        TextView[] slots = {owner.firstDigit, owner.secondDigit, owner.thirdDigit, owner.fourthDigit};
        for (TextView slot : slots) {
            if (PaintUtils.textEquals(slot, "_")) {
                slot.setTag(digit);
                slot.setText("*");
                break;
            }
        }
        // Once the fourth slot is filled, one check is posted instead of run directly, so the
        // current click finishes first. A digit press before the post runs finds no empty slot,
        // and the flag blocks a second post.
        if (!PaintUtils.textEquals(owner.fourthDigit, "_") && !owner.checkPending) {
            owner.checkPending = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Cleared before checkInput so that, after a wrong PIN empties the slots, the
                    // next four digits can post a new check.
                    owner.checkPending = false;
                    checkInput(owner);
                }
            });
        }
    }

    /**
     * Any key press clears a shown error, putting the screen's prompt back.
     */
    public static void refreshInput(PaintFragment owner) {
        // Null until onCreateView has built the screen, so a call before then does nothing.
        if (owner.hintView != null) {
            owner.hintView.setText(owner.promptText());
        }
    }

    /**
     * Joins the four tags in slot order, so tags "1", "2", "3", "4" give "1234". Any slot still
     * showing "_" or lacking a tag makes the result null.
     */
    public static String enteredPin(PaintFragment owner) {
        TextView[] slots = {owner.firstDigit, owner.secondDigit, owner.thirdDigit, owner.fourthDigit};
        StringBuilder pin = new StringBuilder();
        for (TextView slot : slots) {
            // The text is tested before the tag because clearInput resets only the text, so a tag
            // left over from an earlier try is never read.
            if (PaintUtils.textEquals(slot, "_") || slot.getTag() == null) {
                return null;
            }
            pin.append(slot.getTag());
        }
        return pin.toString();
    }

    /**
     * Tags stay in place; appendDigit overwrites a slot's tag when it fills that slot again.
     */
    public static void clearInput(PaintFragment owner) {
        owner.firstDigit.setText("_");
        owner.secondDigit.setText("_");
        owner.thirdDigit.setText("_");
        owner.fourthDigit.setText("_");
    }

    /**
     * Judges a complete PIN according to the action.
     */
    public static void checkInput(PaintFragment owner) {
        String pin = enteredPin(owner);
        // A slot erased before the posted check ran leaves nothing to judge.
        if (pin == null || owner.getContext() == null) {
            return;
        }
        ThemePrefs prefs = owner.prefs;
        // Setting and resetting accept any four digits; nothing is compared.
        if ("set".equals(owner.action) || "reset".equals(owner.action)) {
            // Stored as text, so a PIN with a leading zero such as "0123" keeps all four digits.
            prefs.putString(R.string.pref_key__saved_password, pin);
            if ("set".equals(owner.action)) {
                // SecurityAnswerPage saves the answer and pops itself and this screen.
                LauncherUtils.showFragment(owner.context, new SecurityAnswerPage());
            } else {
                prefs.putBoolean(R.string.pref_key__is_password_changed, true);
                Toast.makeText(owner.context, owner.context.getResources().getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
                // This screen and the reset screen below it.
                LauncherUtils.popBackStackIfSingle(owner.launcher);
                LauncherUtils.popBackStackIfSingle(owner.launcher);
            }
            return;
        }
        // The comparison is exact on the four-character string. With no saved password, getString
        // gives null and equals(null) is false, so every PIN is refused.
        if (!pin.equals(prefs.getString(R.string.pref_key__saved_password, null))) {
            // A refusal empties the slots, shows WRONG_PASSWORD and plays R.anim.image_click on
            // the slot row. checkPending is already false, so typing can start again at once.
            clearInput(owner);
            owner.hintView.setText(WRONG_PASSWORD);
            owner.digitsLayout.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
            return;
        }
        // In the three remaining cases the PIN screen is popped first, before the app starts, the
        // uninstall begins or the flag is set.
        LauncherUtils.popBackStackIfSingle(owner.launcher);
        if ("launch".equals(owner.action)) {
            // Rebuilds the locked app from the arguments; only the name, package and activity
            // fields are filled.
            AppInfo app = new AppInfo();
            app.appName = owner.appName;
            app.packageName = owner.packageName;
            app.activityName = owner.activityName;
            LauncherUtils.launchAppAndSaveRecent(owner.context, app, prefs);
        } else if ("uninstall".equals(owner.action)) {
            LauncherUtils.startUninstall(owner.activity, owner.packageName, owner.activityName, prefs);
        } else {
            // The locked-app list is open until the settings list is entered again.
            prefs.putBoolean(R.string.pref_key__is_password_changed, true);
        }
    }

    /**
     * Set and reset show R.string.setPass. Otherwise the prompt is the locked app's name, or the
     * generic locked-app text when no name was passed.
     */
    public final String promptText() {
        Context context = this.context;
        if ("set".equals(this.action) || "reset".equals(this.action)) {
            return context.getResources().getString(R.string.setPass);
        }
        if (this.appName != null) {
            return this.appName;
        }
        return context.getResources().getString(R.string.locked_app);
    }

    /**
     * Pushed from the home screen, back leaves only this screen; pushed from the locked-app list,
     * it leaves that list too.
     */
    public final int backKeyId() {
        return ("launch".equals(this.action) || "uninstall".equals(this.action) || "reset".equals(this.action)) ? 5 : 4;
    }

    @Override
    public final boolean handleBackPress() {
        // The system back key goes through the same listener and id as the on-screen back
        // controls, so all of them leave the same screens.
        new KeypadClickListener(this, backKeyId()).onClick(this.digitsLayout);
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        // Home does not use the back-key path; it goes through popFragmentAndRefresh.
        LauncherUtils.popFragmentAndRefresh(this.launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, because promptText and backKeyId run while
        // the screen is built and depend on action and appName.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.action = arguments.getString("action");
            this.appName = arguments.getString("appName");
            this.packageName = arguments.getString("pkgName");
            this.activityName = arguments.getString("activityName");
        }
    }

    /**
     * Appends to digitsLayout, so the calls must come after digitsLayout exists, and their order
     * fixes the slot order.
     */
    public final TextView addDigitSlot(int size) {
        TextView slot = new TextView(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // A quarter of the slot size on each side: 120 px slots get 30 px gaps.
        params.setMargins(size / 4, 0, size / 4, 0);
        slot.setLayoutParams(params);
        slot.setGravity(Gravity.CENTER);
        slot.setText("_");
        LauncherUtils.styleTextView(slot, 24, this.fontStyle, this.textColor, this.typeface, Typeface.BOLD);
        this.digitsLayout.addView(slot);
        return slot;
    }

    /**
     * Adds one keypad key. label null shows icon instead.
     */
    public final void addKey(LinearLayout row, int size, String label, int iconRes, int keyId) {
        // A labelled key gets a circle outline in iconColor with a transparent fill. An icon key
        // gets no circle, and its icon is half the key's size, centred and tinted.
        RelativeLayout key = new RelativeLayout(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 6, size / 10, size / 6, size / 10);
        key.setLayoutParams(params);
        if (label != null) {
            TextView text = new TextView(this.context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -1);
            text.setLayoutParams(textParams);
            text.setGravity(Gravity.CENTER);
            text.setText(label);
            LauncherUtils.styleTextView(text, 22, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
            key.addView(text);
            LauncherUtils.setCircleBackground(key, "00000000", this.iconColor, 2);
        } else {
            ImageView icon = new ImageView(this.context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(size / 2, size / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            icon.setLayoutParams(iconParams);
            icon.setImageResource(iconRes);
            icon.setColorFilter(Color.parseColor("#" + this.iconColor));
            key.addView(icon);
        }
        // Each key holds its own listener bound to keyId; the label text plays no part in what a
        // press does.
        key.setOnClickListener(new KeypadClickListener(this, keyId));
        row.addView(key);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        this.activity = getActivity();
        // The host activity must be a Launcher, otherwise the cast throws ClassCastException;
        // prefs comes from it.
        this.launcher = (Launcher) this.activity;
        this.prefs = this.launcher.prefs;
        this.typeface = this.prefs.getTypeface();
        this.fontStyle = this.prefs.getFontSize();
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Runs before any string resource is read below.
        LauncherUtils.applyLanguage(this.activity, this.prefs);
        // Fixed colours, not read from prefs; both system bars take the background colour.
        this.backgroundColor = "000000";
        this.textColor = "FFFFFF";
        this.iconColor = "D3D3D3";
        LauncherUtils.setSystemBarColors(this.activity, this.backgroundColor, this.backgroundColor);

        LinearLayout root = new LinearLayout(this.context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        LauncherUtils.attachClickHandler(root);

        // Same header as the other settings screens: a back button and the title.
        int barHeight = this.screenWidth / 8;
        LinearLayout bar = new LinearLayout(this.context);
        bar.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, barHeight));
        bar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(bar);
        // The back icon is inset by a quarter of the bar height on every side.
        int padding = barHeight / 4;
        ImageView back = new ImageView(this.context);
        back.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        back.setPadding(padding, padding, padding, padding);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.parseColor("#" + this.iconColor));
        back.setOnClickListener(new KeypadClickListener(this, backKeyId()));
        bar.addView(back);
        this.titleView = new TextView(this.context);
        // Weight 1 fills the space after the back button, and the right margin of one bar height
        // matches the back button's width, so the title sits centred on the screen.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(this.screenWidth, barHeight, 1);
        titleParams.setMargins(0, 0, barHeight, 0);
        this.titleView.setLayoutParams(titleParams);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setText(this.context.getResources().getString(R.string.locked_app));
        LauncherUtils.styleTextView(this.titleView, 18, this.fontStyle, this.textColor, this.typeface, Typeface.BOLD);
        bar.addView(this.titleView);

        ImageView lock = new ImageView(this.context);
        int lockSize = this.screenWidth / 6;
        LinearLayout.LayoutParams lockParams = new LinearLayout.LayoutParams(lockSize, lockSize);
        lockParams.setMargins(0, this.screenHeight / 20, 0, 0);
        lock.setLayoutParams(lockParams);
        lock.setImageResource(R.drawable.ic_lock);
        lock.setColorFilter(Color.parseColor("#" + this.iconColor));
        root.addView(lock);

        this.hintView = new TextView(this.context);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(-1, -2);
        hintParams.setMargins(0, this.screenWidth / 30, 0, this.screenWidth / 30);
        this.hintView.setLayoutParams(hintParams);
        this.hintView.setGravity(Gravity.CENTER);
        this.hintView.setText(promptText());
        LauncherUtils.styleTextView(this.hintView, 16, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
        root.addView(this.hintView);

        this.digitsLayout = new LinearLayout(this.context);
        this.digitsLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.digitsLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.digitsLayout.setGravity(Gravity.CENTER);
        root.addView(this.digitsLayout);
        // Slot and key sizes follow from the width alone; the height only sets the lock icon's top
        // margin.
        int slotSize = this.screenWidth / 9;
        this.firstDigit = addDigitSlot(slotSize);
        this.secondDigit = addDigitSlot(slotSize);
        this.thirdDigit = addDigitSlot(slotSize);
        this.fourthDigit = addDigitSlot(slotSize);

        // KeypadClickListener ids: 6 to 12 enter 1 to 7, an unlisted id (13) enters 8, 0 enters
        // 9, 2 enters 0 and 3 erases.
        int keySize = this.screenWidth / 5;
        int[][] keyIds = {{6, 7, 8}, {9, 10, 11}, {12, 13, 0}};
        LinearLayout keypad = new LinearLayout(this.context);
        LinearLayout.LayoutParams keypadParams = new LinearLayout.LayoutParams(-2, -2);
        keypadParams.setMargins(0, this.screenWidth / 15, 0, 0);
        keypad.setLayoutParams(keypadParams);
        keypad.setOrientation(LinearLayout.VERTICAL);
        root.addView(keypad);
        // Labels come from this counter, 1 to 9 across the three rows, independent of the ids in
        // keyIds.
        int digit = 1;
        for (int[] ids : keyIds) {
            LinearLayout row = new LinearLayout(this.context);
            row.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            row.setOrientation(LinearLayout.HORIZONTAL);
            keypad.addView(row);
            for (int id : ids) {
                addKey(row, keySize, String.valueOf(digit), 0, id);
                digit++;
            }
        }
        LinearLayout lastRow = new LinearLayout(this.context);
        lastRow.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        lastRow.setOrientation(LinearLayout.HORIZONTAL);
        keypad.addView(lastRow);
        // Bottom row, left to right: an icon back key sharing the header's id, the 0 key, and an
        // icon key.
        addKey(lastRow, keySize, null, R.drawable.ic_back, backKeyId());
        addKey(lastRow, keySize, "0", 0, 2);
        addKey(lastRow, keySize, null, R.drawable.cancel, 3);
        return root;
    }
}
