/*
 * Handles the action key of the bind-app search field. It closes the fragment's custom keyboard
 * when that keyboard is showing, then closes the system keyboard.
 */
package app.launcher.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.launcher.bindapp.BindAppFragment;
import app.util.LauncherUtils;

/**
 * The keyboard's search or done key only closes the keyboard; the list is already filtered while
 * typing.
 */
public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final BindAppFragment fragment;
    public final int mode;

    public SearchEditorListener(BindAppFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            // The custom keyboard may be null or hidden; only a visible one is hidden.
            if (fragment.keyboard != null && fragment.keyboard.isCustomKeyboardVisible()) {
                fragment.keyboard.hideCustomKeyboard();
            }
            LauncherUtils.hideKeyboard(fragment.activity);
            // True consumes search and done. Any other action returns false and gets the field's
            // default handling.
            return true;
        }
        return false;
    }
}
