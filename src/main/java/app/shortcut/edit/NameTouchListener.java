package app.shortcut.edit;

import android.view.MotionEvent;
import android.view.View;

/**
 * The folder name field starts unfocusable so the popup opens without the keyboard. A touch makes
 * it focusable; returning false lets the field still take the touch, gain focus and so start the
 * rename (NameFocusChangeListener).
 */
public final class NameTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return false;
    }
}
