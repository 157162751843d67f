/*
 * Implements NotesScreenBase by returning the container views held in its public fields. Note
 * handlers show and hide these containers to move between the note list, the start button and the
 * add/edit dialog. Each getter returns its field unchanged, so a field not yet assigned comes back
 * as null.
 */
package app.notes2;

import android.content.Context;
import android.widget.RelativeLayout;

public final class NotesScreen extends NotesScreenBase {

    /**
     * None of these fields is set in the constructor; they are public so they can be assigned from
     * outside after construction.
     */
    public RelativeLayout notesFullScreenBV;

    public RelativeLayout addNoteStartButtonBV;

    public RelativeLayout addNotesDialogBV;

    public RelativeLayout titleEditTextBV;

    public RelativeLayout descriptionEditTextBV;

    public RelativeLayout saveNoteButtonBV;

    public RelativeLayout showNotesBV;

    public RelativeLayout addNoteHeadingButtonBV;

    @Override
    public RelativeLayout getAddNoteHeadingButtonBV() {
        return this.addNoteHeadingButtonBV;
    }

    @Override
    public RelativeLayout getAddNoteStartButtonBV() {
        return this.addNoteStartButtonBV;
    }

    @Override
    public RelativeLayout getAddNotesDialogBV() {
        return this.addNotesDialogBV;
    }

    @Override
    public RelativeLayout getDescriptionEditTextBV() {
        return this.descriptionEditTextBV;
    }

    @Override
    public RelativeLayout getNotesFullScreenBV() {
        return this.notesFullScreenBV;
    }

    @Override
    public RelativeLayout getSaveNoteButtonBV() {
        return this.saveNoteButtonBV;
    }

    @Override
    public RelativeLayout getShowNotesBV() {
        return this.showNotesBV;
    }

    @Override
    public RelativeLayout getTitleEditTextBV() {
        return this.titleEditTextBV;
    }

    /**
     * This only passes the context to RelativeLayout; the container fields start null.
     */
    public NotesScreen(Context context) {
        super(context);
    }
}
