package app.notes2;

/**
 * Hands the note rows the panel they belong to; FolderContext holds one for clicks and one for
 * long clicks.
 */
public final class NoteClickHost {
    public final NotesPanel owner;

    public NoteClickHost(NotesPanel owner) {
        this.owner = owner;
    }
}
