package quote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.launcher.db.LauncherDatabase;
import app.util.ThemePrefs;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    static Launcher start() {
        // these outlive the test's application: start from a fresh install
        ThemePrefs.instance.prefs.edit().clear().commit();
        LauncherDatabase.instance = null;
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    static BaseQuoteLayout page() {
        return ThemeState.launcherConfig.searchState;
    }

    static String shown(ViewGroup box) {
        return ((TextView) ((ViewGroup) box.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    static Quote quote(int index) {
        return ThemeState.quotes.get(index);
    }

    @Test
    public void nextQuoteIsShownCopiedAndShared() {
        Launcher launcher = start();
        assertEquals(quote(0).text, shown(page().getQuoteDataBV()));
        page().getNextButtonBV().performClick();
        assertEquals(quote(1).text, shown(page().getQuoteDataBV()));
        assertEquals(quote(1).author, shown(page().getAuthorNameBV()));

        page().getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote(1).text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page().getShareButtonBV().performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(quote(1).text + " - " + quote(1).author, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void quotesWrapAroundBothWays() {
        Launcher launcher = start();
        int last = ThemeState.quotes.size() - 1;
        page().getPreviousButtonBV().performClick();
        assertEquals(quote(last).text, shown(page().getQuoteDataBV()));
        assertEquals(last, launcher.prefs.getInt(R.string.pref_key__quotes_seq_no, 0));
        page().getNextButtonBV().performClick();
        assertEquals(quote(0).text, shown(page().getQuoteDataBV()));
        assertEquals(0, launcher.prefs.getInt(R.string.pref_key__quotes_seq_no, -1));
    }
}
