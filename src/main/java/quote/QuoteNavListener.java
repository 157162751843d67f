/*
 * Click handler that steps the displayed quote backward (direction 0) or forward (any other
 * direction) through ThemeState.quotes, wrapping around at both ends. Each click reads the index
 * from the quotes sequence preference and picks the neighbour. It loads that quote's author image
 * via QuoteHost.loadImage, sets the quote and author text, and writes the new index back, so
 * QuoteActionListener then copies or shares the same quote. The three target views are looked up
 * again on every click.
 */
package quote;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.R;

import host.QuoteHost;
import app.util.ThemePrefs;
import app.util.ThemeState;

public final class QuoteNavListener implements View.OnClickListener {
    public final QuoteHost host;
    /**
     * Each container must hold a RelativeLayout at child 0 whose own child 0 is an ImageView for
     * imageContainer and a TextView for the other two, or the casts in onClick fail.
     */
    public final RelativeLayout imageContainer, quoteContainer, authorContainer;
    public final int direction;

    public QuoteNavListener(final QuoteHost host, final RelativeLayout imageContainer, final RelativeLayout quoteContainer,
                            final RelativeLayout authorContainer, final int direction) {
        this.direction = direction;
        this.host = host;
        this.imageContainer = imageContainer;
        this.quoteContainer = quoteContainer;
        this.authorContainer = authorContainer;
    }

    @Override
    public final void onClick(final View view) {
        ImageView image;
        TextView quote, author;
        switch(direction) {
            case 0: {
                image = (ImageView) ((RelativeLayout) imageContainer.getChildAt(0)).getChildAt(0);
                quote = (TextView) ((RelativeLayout) quoteContainer.getChildAt(0)).getChildAt(0);
                author = (TextView) ((RelativeLayout) authorContainer.getChildAt(0)).getChildAt(0);
                int index = ((ThemePrefs) host.themePrefs).getInt(R.string.pref_key__quotes_seq_no, 0);
                // Example with 5 quotes: index 0 wraps to 4 and index 3 goes to 2. Stepping back
                // needs the stored index to be at most the list size.
                if(index <= 0) {
                    // wrap around to the last quote
                    index = ThemeState.quotes.size() - 1;
                    QuoteHost.loadImage(host, image, ThemeState.quotes.get(index).author);
                    quote.setText(ThemeState.quotes.get(index).text);
                    author.setText(ThemeState.quotes.get(index).author);
                    ((ThemePrefs) host.themePrefs).putInt(R.string.pref_key__quotes_seq_no, index);
                } else {
                    index--;
                    QuoteHost.loadImage(host, image, ThemeState.quotes.get(index).author);
                    quote.setText(ThemeState.quotes.get(index).text);
                    author.setText(ThemeState.quotes.get(index).author);
                    ((ThemePrefs) host.themePrefs).putInt(R.string.pref_key__quotes_seq_no, index);
                }
            }
            break;
            default: {
                image = (ImageView) ((RelativeLayout) imageContainer.getChildAt(0)).getChildAt(0);
                quote = (TextView) ((RelativeLayout) quoteContainer.getChildAt(0)).getChildAt(0);
                author = (TextView) ((RelativeLayout) authorContainer.getChildAt(0)).getChildAt(0);
                int index = ((ThemePrefs) host.themePrefs).getInt(R.string.pref_key__quotes_seq_no, 0);
                // Example with 5 quotes: index 4 or more wraps to 0 and index 2 goes to 3. With an
                // empty list this test is true and get(0) throws, so both directions need at least
                // one quote.
                if(index >= ThemeState.quotes.size() - 1) {
                    // wrap around to the first quote
                    index = 0;
                    QuoteHost.loadImage(host, image, ThemeState.quotes.get(index).author);
                    quote.setText(ThemeState.quotes.get(index).text);
                    author.setText(ThemeState.quotes.get(index).author);
                    ((ThemePrefs) host.themePrefs).putInt(R.string.pref_key__quotes_seq_no, index);
                } else {
                    index++;
                    QuoteHost.loadImage(host, image, ThemeState.quotes.get(index).author);
                    quote.setText(ThemeState.quotes.get(index).text);
                    author.setText(ThemeState.quotes.get(index).author);
                    ((ThemePrefs) host.themePrefs).putInt(R.string.pref_key__quotes_seq_no, index);
                }
            }
            break;
        }
    }
}
