package app.notes2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.launcher.db.LauncherDatabase;
import app.util.ThemeState;

/**
 * Saves the note typed in the add-note dialog. A note opened from the list (editingNote set by its
 * row) is updated under its noteSeq; any other note is inserted. The list is then reloaded and
 * shown in place of the dialog.
 */
public final class SaveNoteClickListener implements View.OnClickListener {
    public final NotesPanel panel;
    public final RelativeLayout startButton;
    public final RelativeLayout dialog;
    public final RelativeLayout list;

    public SaveNoteClickListener(NotesPanel panel, RelativeLayout startButton, RelativeLayout dialog, RelativeLayout list) {
        this.panel = panel;
        this.startButton = startButton;
        this.dialog = dialog;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // Each input is the first child of the first child of its layout, as the dialog builds
        // them.
        EditText titleEditText = (EditText) ((RelativeLayout) panel.addButtonLayout.getChildAt(0)).getChildAt(0);
        EditText descriptionEditText = (EditText) ((RelativeLayout) panel.dialogLayout.getChildAt(0)).getChildAt(0);
        String title = titleEditText.getText().toString();
        String description = descriptionEditText.getText().toString();
        LauncherDatabase database = LauncherDatabase.getInstance();
        database.saveNote(ThemeState.editingNote ? panel.selectedPosition : -1, title, description);
        database.loadNotes(ThemeState.listeners);
        panel.adapter.notifyDataSetChanged();
        ThemeState.editingNote = false;
        panel.selectedPosition = -1;
        InputMethodManager inputManager = (InputMethodManager) panel.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        dialog.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }
}
