/*
 * Declares a RelativeLayout base whose subclasses expose the containers of the notes screen
 * through abstract getters, so callers can show or hide them without knowing the concrete layout.
 */
package app.notes2;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class NotesScreenBase extends RelativeLayout {

    public abstract RelativeLayout getShowNotesBV();

    public abstract RelativeLayout getNotesFullScreenBV();

    public abstract RelativeLayout getAddNoteStartButtonBV();

    public abstract RelativeLayout getAddNoteHeadingButtonBV();

    public abstract RelativeLayout getDescriptionEditTextBV();

    public abstract RelativeLayout getAddNotesDialogBV();

    public abstract RelativeLayout getTitleEditTextBV();

    public abstract RelativeLayout getSaveNoteButtonBV();

    public NotesScreenBase(Context context) {
        super(context);
    }

}
