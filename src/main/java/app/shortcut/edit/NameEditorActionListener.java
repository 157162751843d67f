/*
 * Ends rename editing when the editor action fires, storing the field's text as the preview view's
 * name tag and renaming the first list entry.
 */
package app.shortcut.edit;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.R;

import app.geometry.AppInfo;
import app.ui.UiUtils;
import app.util.ThemeState;

import java.util.List;

/**
 * Renames apps after editing.
 */
public final class NameEditorActionListener implements TextView.OnEditorActionListener {
    public final List entries;

    public NameEditorActionListener(Context context, final List entries) {
        this.entries = entries;
    }

    @Override
    public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
        // && binds tighter than ||, so this runs for a non-null event with key code 66, or for
        // actionId 6 even when the event is null.
        if (event != null && (event.getKeyCode() == 66) || (actionId == 6)) {
            UiUtils.nameInput.clearFocus();
            UiUtils.editIcon.setVisibility(View.INVISIBLE);
            UiUtils.editIcon.setImageResource(R.drawable.edit);
            ThemeState.previewView.setTag(R.string.TAG_APP_NAME, UiUtils.nameInput.getText().toString());
            UiUtils.renameFolder(((AppInfo) entries.get(0)), UiUtils.nameInput);
            UiUtils.nameInput.setBackgroundColor(0x00000000);
        }
        // Returning false leaves the action to default handling.
        return false;
    }
}
