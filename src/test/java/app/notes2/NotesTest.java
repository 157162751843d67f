/*
 * Drives the notes page of a started Launcher through its buttons and the rows of
 * notesController.notesRecycler. The tests add a note, edit it in place and delete it, and check
 * that a recreated Launcher reads it back. They also check that building the page twice adds no
 * extra child views and that an IME animation resets a view's translation. Notes are read from
 * ThemeState.listeners, and the page is reached through
 * ThemeState.launcherConfig.wallpaperSettings.
 */
package app.notes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.db.LauncherDatabase;
import app.notes.NotesScreenBuilder;
import app.util.ThemePrefs;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Kept static so a test can recreate the same Launcher after start().
     */
    static ActivityController<Launcher> controller;

    static Launcher start() {
        // these outlive the test's application: start from a fresh install
        ThemePrefs.instance.prefs.edit().clear().commit();
        LauncherDatabase.instance = null;
        controller = Robolectric.buildActivity(Launcher.class).setup();
        // Runs the work the Launcher posted while starting, so the notes page is built before it
        // is used.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static NotesScreenBase page() {
        return ThemeState.launcherConfig.wallpaperSettings;
    }

    /**
     * The EditText sits two levels down: the box's first child, then that child's first child.
     */
    static EditText field(ViewGroup box) {
        return (EditText) ((ViewGroup) box.getChildAt(0)).getChildAt(0);
    }

    /** Lays the notes list out and returns the row showing the given title. */
    static View row(Launcher launcher, String title) {
        RecyclerView list = launcher.notesController.notesRecycler;
        // A 3000-pixel-tall layout gives the list room to bind its rows before they are searched
        // by title; a title with no row gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            NoteViewHolder holder = (NoteViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (holder.titleView.getText().toString().equals(title)) return holder.itemView;
        }
        return null;
    }

    /**
     * Fills both fields of the open add dialog and presses save.
     */
    static void typeAndSave(String title, String text) {
        field(page().getTitleEditTextBV()).setText(title);
        field(page().getDescriptionEditTextBV()).setText(text);
        page().getSaveNoteButtonBV().performClick();
    }

    @Test
    public void addedNoteIsSavedAndListed() {
        Launcher launcher = start();
        page().getAddNoteHeadingButtonBV().performClick();
        // The heading button opens the add dialog; saving hides it and shows the notes list.
        assertEquals(View.VISIBLE, page().getAddNotesDialogBV().getVisibility());
        typeAndSave("Shopping", "milk and bread");

        assertEquals(View.VISIBLE, page().getShowNotesBV().getVisibility());
        assertEquals(View.GONE, page().getAddNotesDialogBV().getVisibility());
        assertNotNull(row(launcher, "Shopping"));

        // a recreated Launcher reads the note back from the database
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View row = row(controller.get(), "Shopping");
        assertEquals("milk and bread", ((NoteViewHolder) controller.get().notesController.notesRecycler.getChildViewHolder(row)).bodyView.getText().toString());
    }

    @Test
    public void rowEditsInPlaceAndLongPressDeletes() {
        Launcher launcher = start();
        // ThemeState.listeners holds the saved notes; the count taken first makes the checks
        // independent of notes present at startup.
        int count = ThemeState.listeners.size();
        page().getAddNoteHeadingButtonBV().performClick();
        typeAndSave("Todo", "call mum");

        // Tapping a row loads the note into the editor.
        row(launcher, "Todo").performClick();
        assertEquals("call mum", field(page().getDescriptionEditTextBV()).getText().toString());
        // Saving again replaces that note instead of adding one, so the list keeps count + 1
        // entries and entry count holds the new text.
        typeAndSave("Todo", "call dad");
        assertEquals(count + 1, ThemeState.listeners.size());
        assertEquals("call dad", ((NoteItem) ThemeState.listeners.get(count)).noteDescription);

        assertTrue(row(launcher, "Todo").performLongClick());
        assertEquals(View.VISIBLE, ThemeState.rightPanel.getVisibility());
        // The delete prompt is child 0 of rightPanel, and its child 1 holds the two buttons: index
        // 1 answers no and index 0 answers yes.
        ViewGroup dialog = (ViewGroup) ThemeState.rightPanel.getChildAt(0);
        ViewGroup buttons = (ViewGroup) dialog.getChildAt(1);
        // "no" keeps the note, "yes" deletes it
        buttons.getChildAt(1).performClick();
        assertEquals(count + 1, ThemeState.listeners.size());
        buttons.getChildAt(0).performClick();
        assertEquals(count, ThemeState.listeners.size());
        assertEquals(null, row(launcher, "Todo"));
    }

    @Test
    public void rebuildingTheNotesPageAddsNoSecondButtons() {
        start();
        // The builder gets a null view here, since only the page's buttons are checked.
        new NotesScreenBuilder((View) null).buildNotesView();
        // Child counts after the first build are the baseline that the second build must not
        // change.
        int[] counts = {page().getAddNoteStartButtonBV().getChildCount(), page().getAddNotesDialogBV().getChildCount(),
                page().getSaveNoteButtonBV().getChildCount(), page().getAddNoteHeadingButtonBV().getChildCount()};
        new NotesScreenBuilder((View) null).buildNotesView();
        assertEquals(counts[0], page().getAddNoteStartButtonBV().getChildCount());
        assertEquals(counts[1], page().getAddNotesDialogBV().getChildCount());
        assertEquals(counts[2], page().getSaveNoteButtonBV().getChildCount());
        assertEquals(counts[3], page().getAddNoteHeadingButtonBV().getChildCount());
    }

    @Test
    public void imeAnimationMovesTheViewAfterTheNotesPageIsBuilt() {
        Launcher launcher = start();
        // A plain view starts at translationY 50 so that a reset to 0 can be seen.
        View field = new View(launcher);
        field.setTranslationY(50);
        NotesScreenBuilder builder = new NotesScreenBuilder(field);
        builder.buildNotesView();
        // An IME animation of 200 ms at fraction 0.5 is applied with CONSUMED insets, whose insets
        // are all zero, and the view's translation ends at 0.
        WindowInsetsAnimationCompat ime = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.ime(), null, 200);
        ime.setFraction(0.5f);
        builder.applyImeTranslation(WindowInsetsCompat.CONSUMED, List.of(ime));
        assertEquals(0f, field.getTranslationY(), 0f);
    }
}
