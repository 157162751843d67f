/*
 * Click handler for a quote's copy and share actions. Mode 0 copies the current quote's text to
 * the clipboard and shows a toast. Any other mode sends "text - author" through a share chooser
 * and then hides ThemeState.rightPanel. The current quote is the index stored under the quotes
 * sequence preference, the same index QuoteNavListener moves.
 */
package quote;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechthemer.launcher.R;

import host.QuoteHost;
import app.util.ThemePrefs;
import app.util.ThemeState;

public final class QuoteActionListener implements View.OnClickListener {
    public final int mode;
    public final QuoteHost host;

    public QuoteActionListener(QuoteHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        int index;
        switch(mode) {
            case 0: {
                // Defaults to 0, and the stored index must lie within ThemeState.quotes or get
                // throws.
                index = ((ThemePrefs) host.themePrefs).getInt(R.string.pref_key__quotes_seq_no, 0);
                final ClipboardManager clipboardManager = (ClipboardManager) ((Context) host.context).getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipData clipData = ClipData.newPlainText("message", "" + ThemeState.quotes.get(index).text);
                // Without a clipboard service nothing is copied, yet the toast below still shows.
                if(clipboardManager != null)
                    clipboardManager.setPrimaryClip(clipData);
                final Context context = (Context) host.context;
                Toast.makeText(context, context.getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
            break;
            default: {
                index = ((ThemePrefs) host.themePrefs).getInt(R.string.pref_key__quotes_seq_no, 0);
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, (ThemeState.quotes.get(index).text + " - " + ThemeState.quotes.get(index).author));
                ((Context) host.context).startActivity(Intent.createChooser(intent, "Share via"));
                final View rightPanel = ThemeState.rightPanel;
                if(rightPanel != null)
                    rightPanel.setVisibility(View.GONE);
            }
        }
    }
}
