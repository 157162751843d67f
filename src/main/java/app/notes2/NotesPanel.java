/*
 * Holds the notes panel state that the row handlers read. Context, screen width, title and
 * typeface size and style the delete dialog, and NoteActionListener refreshes the adapter after a
 * delete. A row tap stores the tapped note's sequence in selectedPosition.
 */
package app.notes2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.FolderContext;

import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;

public final class NotesPanel {
    public RelativeLayout addButtonLayout;
    /**
     * This stays -1 until a row is tapped, then holds a note's database sequence rather than a row
     * index.
     */
    public int selectedPosition = -1;
    public final Context context;
    public final int height;
    public final int margin;
    public RecyclerView notesRecycler;
    public final int screenWidth;
    public RelativeLayout dialogLayout;
    public WrapContentGridLayoutManager layoutManager;
    /**
     * After a delete, action 0 of NoteActionListener calls notifyDataSetChanged on this adapter.
     */
    public FolderContext adapter;
    public String title;
    public Typeface typeface;
    public TextView emptyText;
    public TextView titleView;
    public final Activity activity;

    public NotesPanel(Context context, Activity activity, String title, int screenWidth, int height, int margin, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.title = title;
        this.screenWidth = screenWidth;
        this.height = height;
        this.margin = margin;
        this.typeface = typeface;
    }
}
