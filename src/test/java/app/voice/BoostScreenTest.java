/*
 * Robolectric test that runs the boost page of a freshly started Launcher and checks both its
 * result view and the way back to the boost button. start() clears the preferences and the
 * database singleton, makes AsyncTask work run inline and starts the activity. It then takes the
 * BoostScreen from the click listener payload of a view on the hub's third tile.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.launcher.db.LauncherDatabase;
import app.ui.click.ClickDispatcher;
import app.util.ThemePrefs;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BoostScreenTest {

    /** Starts Launcher and returns the boost page's screen, as the hub pager built it. */
    static BoostScreen start() {
        // these outlive the test's application: start from a fresh install
        ThemePrefs.instance.prefs.edit().clear().commit();
        // Dropping the static instance keeps the launcher from reusing a database built for an
        // earlier test's application.
        LauncherDatabase.instance = null;
        // Runnable::run makes paused AsyncTasks execute on the calling thread, so the boost work
        // has finished once the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Tile index 2 is the boost page; its first LinearLayout holds a header whose first child
        // carries a ClickDispatcher whose payload is the BoostScreen.
        ViewGroup content = (ViewGroup) ((ViewGroup) LauncherScreen.tiles.get(2)).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof LinearLayout) {
                ViewGroup header = (ViewGroup) ((ViewGroup) content.getChildAt(i)).getChildAt(1);
                return (BoostScreen) ((ClickDispatcher) shadowOf(header.getChildAt(0)).getOnClickListener()).payload;
            }
        }
        throw new AssertionError("no boost page");
    }

    @Test
    public void boostRunsAndShowsFreedMemory() {
        BoostScreen boost = start();
        // Stores the current time in the same format as the last-boost preference, so this boost
        // counts as a repeat within the hour.
        String now = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(new Date());
        ThemePrefs.instance.putString(R.string.pref_key__last_boost_time, now);
        boost.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After boosting, the icon row is hidden and the result view is placed at index 2 of the
        // header.
        assertEquals(View.GONE, boost.iconsLayout.getVisibility());
        assertEquals(View.VISIBLE, boost.resultView.getVisibility());
        assertEquals(boost.resultView, boost.header.getChildAt(2));
        // boosted again within the hour: 2 or 3 percent
        assertTrue(boost.percentText.getText().toString(), boost.percentText.getText().toString().matches("[23]%"));

        // done on the result goes back to the boost button
        TextView done = (TextView) boost.resultView.getChildAt(boost.resultView.getChildCount() - 1);
        // The last child of the result view is the done control; clicking it puts the boost button
        // back at index 0 and leaves the header with two children.
        done.performClick();
        assertEquals(View.VISIBLE, boost.actionButton.getVisibility());
        assertEquals(boost.actionButton, boost.header.getChildAt(0));
        assertEquals(2, boost.header.getChildCount());
    }
}
