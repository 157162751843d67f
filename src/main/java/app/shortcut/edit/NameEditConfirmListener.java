/*
 * Commits a folder rename on click. It stores the typed name as the preview view's name tag,
 * returns the shared name field to its idle, disabled look, restores its full-width layout, and
 * renames the first list entry through UiUtils.renameFolder.
 */
package app.shortcut.edit;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.geometry.AppInfo;
import app.ui.UiUtils;
import app.util.ThemeState;

import java.util.List;

/**
 * Confirms app name edit.
 */
public final class NameEditConfirmListener implements View.OnClickListener {
    public final int width;
    public final int height;
    public final List entries;

    public NameEditConfirmListener(int width, int height, Context context, final List entries) {
        this.width = width;
        this.height = height;
        this.entries = entries;
    }

    @Override
    public void onClick(View v) {
        ThemeState.previewView.setTag(R.string.TAG_APP_NAME, UiUtils.nameInput.getText().toString());
        UiUtils.nameInput.clearFocus();
        // Disabling after clearFocus matters where NameFocusChangeListener watches the field,
        // since that listener re-enables the field when focus is lost.
        UiUtils.nameInput.setEnabled(false);
        UiUtils.nameInput.setBackgroundColor(0x00000000);
        UiUtils.editIcon.setImageResource(R.drawable.edit);
        UiUtils.editIcon.setVisibility(View.INVISIBLE);
        // Zero margins undo the right margin that NameFocusChangeListener adds while editing.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        UiUtils.nameInput.setLayoutParams(layoutParams);
        // entries must hold at least one item; entry 0 is the one renamed.
        UiUtils.renameFolder(((AppInfo) entries.get(0)), UiUtils.nameInput);
        UiUtils.nameInput.setFocusable(true);
        UiUtils.nameInput.setFocusableInTouchMode(true);
    }
}
