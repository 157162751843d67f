/*
 * Holds what the quote listeners share, a context and the preferences, and maps an author name to
 * a drawable through two parallel arrays. AUTHORS and PICTURES line up by index, so both hold 24
 * entries and any author added to one needs its picture at the same position in the other.
 * loadImage is static and looks only at those arrays and the given ImageView.
 */
package host;

import android.content.Context;
import android.widget.ImageView;

import com.lw.hitechthemer.launcher.R;

import app.util.ThemePrefs;

/**
 * What the quote listeners share: the context and the preferences that keep the shown quote's
 * index.
 */
public final class QuoteHost {
    public final Context context;
    public final ThemePrefs themePrefs;

    /**
     * Entry i here is the author whose picture is PICTURES[i]; the order matters, not only the
     * contents.
     */
    public static final String[] AUTHORS = {"A. P. J. Abdul Kalam", "William Shakespeare", "Swami Vivekananda",
            "Abraham Lincoln", "Buddha", "Nelson Mandela", "Albert Einstein", "Aristotle", "Henry Ford", "Plato",
            "Thomas Edison", "Oscar Wilde", "Martin Luther King Jr", "Mahatma Gandhi", "Mother Teresa", "Walt Whitman",
            "Stephen King", "Napoleon Hill", "Jim Rohn", "Robert Frost", "Steve Jobs", "Benjamin Franklin", "Bruce Lee",
            "Elon Musk"};
    public static final int[] PICTURES = {R.drawable.quote_apj, R.drawable.quote_william_shakespeare,
            R.drawable.quote_swami_vivekanand, R.drawable.quote_abraham_lincoln, R.drawable.quote_buddha,
            R.drawable.quote_nelson_mandela, R.drawable.quote_albert_einstein, R.drawable.quote_aristotle,
            R.drawable.quote_henry_ford, R.drawable.quote_plato, R.drawable.quote_thomas_edison,
            R.drawable.quote_oscar_wilde, R.drawable.quote_martin_luther, R.drawable.quote_gandhi,
            R.drawable.quote_mother_teresa, R.drawable.quote_walt_whitman, R.drawable.quote_stephen_king,
            R.drawable.quote_napoleon_hill, R.drawable.quote_jim_rohn, R.drawable.quote_robert_frost,
            R.drawable.quote_steve_jobs, R.drawable.quote_benjamin_franklin, R.drawable.quote_bruce_lee,
            R.drawable.quote_elon_musk};

    public QuoteHost(Context context, ThemePrefs themePrefs) {
        this.context = context;
        this.themePrefs = themePrefs;
    }

    /**
     * Shows the author's picture, matched as the quotes page matches it (ignoring case); any other
     * author, null included, gets the contacts picture.
     */
    public static void loadImage(QuoteHost host, ImageView image, String author) {
        // The first match wins, so a name listed twice would always show its first picture. For
        // example, "plato" matches AUTHORS[9] and shows PICTURES[9].
        for (int i = 0; i < AUTHORS.length; i++) {
            // equalsIgnoreCase returns false for a null argument, so a null author runs through
            // the whole loop and gets the fallback picture below.
            if (AUTHORS[i].equalsIgnoreCase(author)) {
                image.setImageResource(PICTURES[i]);
                return;
            }
        }
        image.setImageResource(R.drawable.contacts);
    }
}
