/*
 * Abstract RelativeLayout contract for a quote screen. Subclasses hand out nine child containers
 * through the getters: author image and name, quote heading and text, the full-screen area, and
 * the copy, share, next and previous buttons.
 */
package quote;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseQuoteLayout extends RelativeLayout {

    public abstract RelativeLayout getAuthorImageBV();

    public abstract RelativeLayout getAuthorNameBV();

    public abstract RelativeLayout getCopyButtonBV();

    public abstract RelativeLayout getNextButtonBV();

    public abstract RelativeLayout getPreviousButtonBV();

    public abstract RelativeLayout getQuoteDataBV();

    public abstract RelativeLayout getQuoteHeadingBV();

    public abstract RelativeLayout getQuotesFullScreenBV();

    public abstract RelativeLayout getShareButtonBV();

    public BaseQuoteLayout(final Context context) {
        super(context);
    }
}
