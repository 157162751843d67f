package com.lw.hitechthemer.launcher.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lw.hitechthemer.launcher.R;

import app.util.ThemePrefs;

/**
 * In-app keyboard shown at the bottom of the activity in place of the system one. The keyboard
 * view is added to the activity once and found again by its tag, so every instance built for the
 * same activity shows, hides and reskins that one view.
 */
public class CustomKeyboard {

    static final String VIEW_TAG = "custom_keyboard_view";

    public Activity activity;
    public Context context;
    public KeyboardView keyboardView;

    public CustomKeyboard(Activity activity, Context context, int xmlRes) {
        this.activity = activity;
        this.context = context;
        ViewGroup content = activity.findViewById(android.R.id.content);
        keyboardView = content.findViewWithTag(VIEW_TAG);
        if (keyboardView == null) {
            // Keys without caps of their own, so the skin's shape behind them shows.
            keyboardView = new KeyboardView(context, null, 0, R.style.SkinKeyboardView);
            keyboardView.setTag(VIEW_TAG);
            keyboardView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
            // Hidden until an edit field registered here takes focus.
            keyboardView.setVisibility(View.GONE);
            content.addView(keyboardView);
        }
        keyboardView.setKeyboard(new Keyboard(context, xmlRes));
        keyboardView.setPreviewEnabled(false);
        // The skin is the one stored by the keyboard screen, in the color last given to its class.
        keyboardView.setBackground(KeyboardFactory.getKeyboard(ThemePrefs.instance.getInt(R.string.pref_key__keyboard_number, 1)));
        keyboardView.setOnKeyboardActionListener(new KeyListener());
    }

    public boolean isCustomKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void showCustomKeyboard(View view) {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        keyboardView.bringToFront();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideCustomKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    /**
     * The field opens this keyboard instead of the system one when it gains focus or is tapped,
     * and closes it when it loses focus.
     */
    public void registerEditText(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showCustomKeyboard(view);
                } else {
                    hideCustomKeyboard();
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomKeyboard(view);
            }
        });
    }

    /**
     * Key codes of res/xml/qwerty_layout.xml: letters and 32 (space) are typed as their
     * character, -5 deletes and -4 (done) closes the keyboard. Keys act on the focused edit field.
     */
    final class KeyListener implements KeyboardView.OnKeyboardActionListener {

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            View focus = activity.getWindow().getCurrentFocus();
            if (!(focus instanceof EditText)) {
                return;
            }
            EditText editText = (EditText) focus;
            Editable editable = editText.getText();
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                    if (start != end) {
                        editable.delete(Math.min(start, end), Math.max(start, end));
                    } else if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                    break;
                case Keyboard.KEYCODE_DONE:
                    hideCustomKeyboard();
                    break;
                default:
                    editable.replace(Math.min(start, end), Math.max(start, end), Character.toString((char) primaryCode));
                    break;
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    }
}
