/*
 * Concrete quote layout whose getters each return the matching public container field. Nothing in
 * this class assigns those fields, so every getter returns null until the code that builds the
 * screen stores the views. The constructor only passes the context to RelativeLayout and adds no
 * children.
 */
package quote;

import android.content.Context;
import android.widget.RelativeLayout;

public final class QuoteLayout extends BaseQuoteLayout {
    public RelativeLayout authorImage;
    public RelativeLayout authorName;
    public RelativeLayout copyButton;
    public RelativeLayout nextButton;
    public RelativeLayout previousButton;
    public RelativeLayout quoteData;
    public RelativeLayout quoteHeading;
    public RelativeLayout quotesFullScreen;
    public RelativeLayout shareButton;

    @Override
    public RelativeLayout getAuthorImageBV() {
        return authorImage;
    }

    @Override
    public RelativeLayout getAuthorNameBV() {
        return authorName;
    }

    @Override
    public RelativeLayout getCopyButtonBV() {
        return copyButton;
    }

    @Override
    public RelativeLayout getNextButtonBV() {
        return nextButton;
    }

    @Override
    public RelativeLayout getPreviousButtonBV() {
        return previousButton;
    }

    @Override
    public RelativeLayout getQuoteDataBV() {
        return quoteData;
    }

    @Override
    public RelativeLayout getQuoteHeadingBV() {
        return quoteHeading;
    }

    @Override
    public RelativeLayout getQuotesFullScreenBV() {
        return quotesFullScreen;
    }

    @Override
    public RelativeLayout getShareButtonBV() {
        return shareButton;
    }

    public QuoteLayout(final Context context) {
        super(context);
    }
}
