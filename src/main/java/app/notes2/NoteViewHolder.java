/*
 * Handles taps and long presses on a row of the notes list, using shared state in ThemeState. A
 * tap finds the note at the row's position in ThemeState.listeners, opens the add-note dialog and
 * fills its title and description, and records the note's sequence on the NotesPanel. A long press
 * builds a delete confirmation dialog inside ThemeState.rightPanel; its Yes button deletes through
 * NoteActionListener action 0, and its No button goes to ClickDispatcher. Both handlers reach the
 * NotesPanel through host objects held statically on FolderContext, so those hosts must be set,
 * with a NotesPanel owner, before any row is touched.
 */
package app.notes2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.ColorBlockView;
import app.ui.click.ClickDispatcher;
import app.geometry.ShapeMath;
import app.clock.LayoutUtils;
import app.player.FolderContext;
import app.util.LauncherUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public TextView bodyView;
    public TextView titleView;

    public NoteViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View p0) {
        int tempPosition2;
        NoteClickHost fns = FolderContext.clickHost;
        // The row position indexes ThemeState.listeners, so that list must stay in the same order
        // as the adapter's rows.
        tempPosition2 = getAdapterPosition();
        // While an adapter update is pending, getAdapterPosition can return
        // RecyclerView.NO_POSITION (-1), and the list rejects that index with an exception.
        NoteItem mAdapter = (NoteItem) ThemeState.listeners.get(tempPosition2);
        int noteSeq = mAdapter.noteSeq;
        String title = mAdapter.noteTitle;
        String description = mAdapter.noteDescription;
        // Hiding the list and showing the dialog switches the screen into its edit view.
        ThemeState.launcherConfig.wallpaperSettings.getShowNotesBV().setVisibility(View.GONE);
        ThemeState.launcherConfig.wallpaperSettings.getAddNotesDialogBV().setVisibility(View.VISIBLE);
        // Each edit field must be the first child of a RelativeLayout that is itself the first
        // child of the container; any other layout fails these casts.
        RelativeLayout relativeLayout = (RelativeLayout) ThemeState.launcherConfig.wallpaperSettings.getTitleEditTextBV().getChildAt(0);
        EditText titleEditText = (EditText) relativeLayout.getChildAt(0);
        titleEditText.setText(title);
        relativeLayout = (RelativeLayout) ThemeState.launcherConfig.wallpaperSettings.getDescriptionEditTextBV().getChildAt(0);
        EditText descriptionEditText = (EditText) relativeLayout.getChildAt(0);
        descriptionEditText.setText(description);
        // This sets the shared editing flag as the dialog opens with the tapped note's text.
        ThemeState.editingNote = true;
        NotesPanel notesPanel = (NotesPanel) fns.owner;
        // selectedPosition receives the note's database sequence, not the row index, so later code
        // must treat it as a sequence.
        notesPanel.selectedPosition = noteSeq;
    }

    // Shows a delete confirmation dialog for the pressed note.
    @Override
    public final boolean onLongClick(View p0) {
        ViewGroup messageCardView;
        TextView yesHnTv;
        TextView noHnTv;
        RelativeLayout noBtnRl;
        RelativeLayout alertBodyRl;
        RelativeLayout alertFootBtnRl;
        int height;
        int width;
        int tempPosition2;
        NoteClickHost ntnn = FolderContext.longClickHost;
        tempPosition2 = getAdapterPosition();
        // The sequence is read before any views are built because it is captured by the Yes
        // button's listener below.
        int noteSeq = ((NoteItem) ThemeState.listeners.get(tempPosition2)).noteSeq;
        // Clearing rightPanel first leaves only one confirmation dialog shown at a time.
        ThemeState.rightPanel.removeAllViews();
        messageCardView = ThemeState.rightPanel;
        NotesPanel notesPanel = (NotesPanel) ntnn.owner;
        Context context = notesPanel.context;
        int screenWidth = notesPanel.screenWidth;
        String title = notesPanel.title;
        Typeface typeface = notesPanel.typeface;
        // width is a spacing unit of one fortieth of the screen. For example, with screenWidth
        // 1080 it is 27, the dialog is 810 by 607, and the heading bar is 594 by 121 placed at x
        // 108, y 135.
        width = screenWidth / 40;
        int alertDialogWidth = screenWidth * 75 / 100;
        int alertDialogHeight = alertDialogWidth * 3 / 4;
        final ColorBlockView alertDialogLl = new ColorBlockView(context, alertDialogWidth, alertDialogHeight, title);
        final RelativeLayout.LayoutParams alertDialogLlLp = new RelativeLayout.LayoutParams(alertDialogWidth, alertDialogHeight);
        alertDialogLl.setLayoutParams(alertDialogLlLp);
        alertDialogLlLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        alertDialogLl.setBackgroundColor(Color.TRANSPARENT);

        final RelativeLayout alertHeadingRl = new RelativeLayout(context);
        final RelativeLayout.LayoutParams alertHeadingRlLp = new RelativeLayout.LayoutParams(alertDialogWidth - width * 8, alertDialogHeight / 5);
        alertHeadingRl.setLayoutParams(alertHeadingRlLp);
        alertHeadingRl.setBackgroundColor(Color.BLACK);
        alertHeadingRl.setX(width * 4);
        alertHeadingRl.setY(width * 5);
        alertDialogLl.addView(alertHeadingRl);

        final TextView alertHeadingTv = new TextView(context);
        // -2 is LayoutParams.WRAP_CONTENT, so the heading sizes to its text and is centred in the
        // bar.
        final RelativeLayout.LayoutParams headingLp = new RelativeLayout.LayoutParams(-2, -2);
        alertHeadingTv.setLayoutParams(headingLp);
        headingLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        String headingMessage = context.getResources().getString(R.string.delete_note);
        alertHeadingTv.setText(headingMessage);
        alertHeadingTv.setTextColor(Color.WHITE);
        alertHeadingTv.setEllipsize(TextUtils.TruncateAt.END);
        alertHeadingTv.setMaxLines(1);
        alertHeadingTv.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(
                alertHeadingTv, 14, ThemeState.launcherConfig.textSize,
                ThemeState.launcherConfig.textColor, typeface, 1
        );
        alertHeadingRl.addView(alertHeadingTv);

        alertBodyRl = new RelativeLayout(context);
        final RelativeLayout.LayoutParams alertBodyRlLp = new RelativeLayout.LayoutParams(alertDialogWidth - width * 10, alertDialogHeight / 7);
        alertBodyRl.setLayoutParams(alertBodyRlLp);
        alertBodyRlLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        alertBodyRl.setBackgroundColor(Color.TRANSPARENT);
        // The button row sits near the bottom of the dialog; with the numbers above it is 540 by
        // 86 at y = 455 - 67 = 388.
        height = alertDialogHeight * 3 / 4;
        alertBodyRl.setY(height - width * 5 / 2);
        alertDialogLl.addView(alertBodyRl);

        alertFootBtnRl = new RelativeLayout(context);
        // Both buttons share this width and sit at opposite ends of the row, aligned left and
        // right.
        int buttonWidth = ShapeMath.divideRemaining(width, 13, alertDialogWidth, 2);
        final RelativeLayout.LayoutParams yesBtnRlLp = new RelativeLayout.LayoutParams(
                buttonWidth,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // Despite its name, alertFootBtnRl is the Yes button; it takes yesBtnRlLp and is aligned
        // to the left.
        alertFootBtnRl.setLayoutParams(yesBtnRlLp);
        yesBtnRlLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        alertFootBtnRl.setBackgroundColor(Color.BLACK);
        alertBodyRl.addView(alertFootBtnRl);
        LauncherUtils.setRoundedGroupBackground(
                alertFootBtnRl, "80" + ThemeState.launcherConfig.fontPath,
                ThemeState.launcherConfig.fontPath, 2, 10
        );

        yesHnTv = new TextView(context);
        final RelativeLayout.LayoutParams yesHnTvLp = new RelativeLayout.LayoutParams(-2, RelativeLayout.LayoutParams.MATCH_PARENT);
        yesHnTv.setLayoutParams(yesHnTvLp);
        yesHnTvLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        headingMessage = context.getResources().getString(R.string.yes);
        yesHnTv.setText(headingMessage);
        yesHnTv.setTextColor(Color.WHITE);
        yesHnTv.setEllipsize(TextUtils.TruncateAt.END);
        yesHnTv.setMaxLines(1);
        yesHnTv.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(
                yesHnTv, 12, ThemeState.launcherConfig.textSize,
                ThemeState.launcherConfig.textColor, typeface, 0
        );
        alertFootBtnRl.addView(yesHnTv);
        // Yes deletes the pressed note by sequence; action 0 also hides rightPanel afterwards.
        alertFootBtnRl.setOnClickListener(new NoteActionListener(noteSeq, 0, notesPanel));


        noBtnRl = new RelativeLayout(context);
        // The No button gets the same width, full height and black background, aligned to the
        // right of the row.
        LayoutUtils.setSizeRuleAndBackground(
                buttonWidth, RelativeLayout.LayoutParams.MATCH_PARENT, noBtnRl,
                RelativeLayout.ALIGN_PARENT_RIGHT, Color.BLACK
        );
        alertBodyRl.addView(noBtnRl);
        LauncherUtils.setRoundedGroupBackground(
                noBtnRl, "80" + ThemeState.launcherConfig.fontPath,
                ThemeState.launcherConfig.fontPath, 2, 10
        );

        noHnTv = new TextView(context);
        final RelativeLayout.LayoutParams noHnTvLp = new RelativeLayout.LayoutParams(-2, RelativeLayout.LayoutParams.MATCH_PARENT);
        noHnTv.setLayoutParams(noHnTvLp);
        noHnTvLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        headingMessage = context.getResources().getString(R.string.no);
        noHnTv.setText(headingMessage);
        noHnTv.setTextColor(Color.WHITE);
        noHnTv.setEllipsize(TextUtils.TruncateAt.END);
        noHnTv.setMaxLines(1);
        noHnTv.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(
                noHnTv, 12, ThemeState.launcherConfig.textSize,
                ThemeState.launcherConfig.textColor, typeface, 0
        );
        noBtnRl.addView(noHnTv);
        // No is handled by ClickDispatcher with code 5 on the panel, not by this class.
        noBtnRl.setOnClickListener(new ClickDispatcher(notesPanel, 5));

        messageCardView.addView(alertDialogLl);
        ThemeState.rightPanel.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so the row's onClick does not also fire for it.
        return true;
    }

}
