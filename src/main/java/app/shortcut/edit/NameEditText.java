/*
 * An EditText whose back-key handling, run before the input method sees the key, ends rename
 * editing on the shared UiUtils field and icon.
 */
package app.shortcut.edit;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lw.hitechthemer.launcher.R;

import app.ui.UiUtils;

/**
 * EditText with key-pre-IME handling for the rename field.
 */
public final class NameEditText extends EditText {
    public NameEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UiUtils.nameInput.clearFocus();
            UiUtils.nameInput.setBackgroundColor(0x00000000);
            UiUtils.editIcon.setImageResource(R.drawable.edit);
            UiUtils.editIcon.setVisibility(View.INVISIBLE);
            UiUtils.nameInput.setEnabled(false);
        }
        // Returning false lets the back key go on to the input method and normal handling.
        return false;
    }
}
