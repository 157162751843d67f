/*
 * Handles a click with one of four behaviours, chosen by the action code given at construction.
 * Each behaviour casts the stored target to the type it needs and uses the integer argument as its
 * parameter. Action 0 deletes a note from TAB_NOTES, reloads the shared note list and refreshes
 * the notes screen. Action 1 selects a pager page and starts a repeating timer task, action 2 runs
 * a theme task with a swatch color, and any other action moves the preview pager. A target of the
 * wrong type for its action fails with ClassCastException.
 */
package app.notes2;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import app.launcher.db.LauncherDatabase;
import app.home.layout.ThemePreviewPage;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;
import app.paint.PaintUtils;
import player.FragmentTask;
import app.settings.theme.ThemeColorFragment;
import app.shortcut.edit.ThemeTask;
import transition.InvalidateTask;
import app.transition.PagerAnimationFragment;
import app.util.ThemeState;

import java.util.Timer;

public final class NoteActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    /**
     * Despite its name, this value is the note sequence for action 0, the page index for action 1,
     * the swatch index for action 2, and a page-choice flag otherwise.
     */
    public final int imgResId;

    /**
     * The integer argument comes before the action code, so NoteViewHolder's new
     * NoteActionListener(noteSeq, 0, panel) means "delete note noteSeq".
     */
    public NoteActionListener(int imgResId, int action, Object target) {
        this.action = action;
        this.target = target;
        this.imgResId = imgResId;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.action;
        Object obj = this.target;
        int i2 = this.imgResId;
        switch (i) {
            case 0:
                NotesPanel panel = (NotesPanel) obj;
                LauncherDatabase db = LauncherDatabase.getInstance();
                String AppFilterItemNAme = "COL_NOTES_SEQ";
                String CLASS_NAME = "COL_NOTES_SEQ=";
                String query = PaintUtils.whereClause(CLASS_NAME, i2);
                // This reads COL_NOTES_SEQ back for the given sequence only to learn whether the
                // row exists; the loop keeps the last value seen, and the value stays null when
                // the cursor is empty.
                Cursor mCr = db.database.query(true, "TAB_NOTES", new String[]{AppFilterItemNAme}, query, null, null, null, null, null);
                AppFilterItemNAme = null;
                mCr.moveToFirst();
                while (!mCr.isAfterLast()) {
                    AppFilterItemNAme = mCr.getString(0);
                    mCr.moveToNext();
                }
                // The delete runs only when the lookup found a row, so a sequence that is already
                // gone does nothing.
                if (AppFilterItemNAme != null) {
                    query = "delete from TAB_NOTES where COL_NOTES_SEQ =";
                    String sql = PaintUtils.whereClause(query, i2);
                    db.database.execSQL(sql);
                }
                Log.e("value", "Deleted");
                mCr.close();
                // The shared list is reloaded before the adapter is notified, because rows index
                // ThemeState.listeners by adapter position and both must agree.
                db.loadNotes(ThemeState.listeners);
                // This hides the confirmation dialog that the long press in NoteViewHolder placed
                // in rightPanel.
                if (ThemeState.rightPanel != null) {
                    ThemeState.rightPanel.setVisibility(View.GONE);
                }
                // When no notes remain, the empty list view gives way to the add-note start
                // button.
                if (ThemeState.listeners.size() == 0) {
                    ThemeState.launcherConfig.wallpaperSettings.getShowNotesBV().setVisibility(View.GONE);
                    ThemeState.launcherConfig.wallpaperSettings.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                }
                panel.adapter.notifyDataSetChanged();
                return;
            case 1:
                PagerAnimationFragment animationFragment = (PagerAnimationFragment) obj;
                int pageIndex = i2;
                animationFragment.pageIndex = pageIndex;
                animationFragment.highlightSelection(pageIndex);
                PagerAnimationFragment.instanceCount = 0;
                FragmentTask task = new FragmentTask(animationFragment, 1);
                Timer timer = new Timer();
                // The task first runs after 200 ms and then every 1000 ms; it is handed the Timer
                // it runs on.
                timer.schedule(new InvalidateTask(task, timer), 200, 1000);
                return;
            case 2:
                ThemeColorFragment colorFragment = (ThemeColorFragment) obj;
                // i2 indexes swatchColors, so it must be within the list's size or get throws.
                ThemeTask themeTask = new ThemeTask(colorFragment, (String) colorFragment.swatchColors.get(i2), 2);
                Void[] voids = new Void[0];
                themeTask.execute(voids);
                return;
            default:
                // A flag of 0 moves to the app-list page, and any other value moves to page 0; a
                // null pager skips the move.
                if (i2 == 0) {
                    ThemePreviewPage themePreviewPage = (ThemePreviewPage) obj;
                    CustomViewPager threeDPager1 = themePreviewPage.settings.viewPager;
                    if (threeDPager1 != null) {
                        threeDPager1.setCurrentItem(themePreviewPage.appListPage);
                    }
                } else {
                    ThemePreviewPage themePreviewPage = (ThemePreviewPage) obj;
                    CustomViewPager threeDPager1 = themePreviewPage.settings.viewPager;
                    if (threeDPager1 != null) {
                        threeDPager1.setCurrentItem(0);
                    }
                }
        }
    }
}
