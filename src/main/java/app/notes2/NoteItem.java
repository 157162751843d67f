/*
 * Holds one note's database sequence, title and description.
 */
package app.notes2;

public final class NoteItem {
    public int noteSeq;
    public String noteTitle;
    public String noteDescription;
}
