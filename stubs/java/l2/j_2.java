/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package l2;

import android.content.Context;
import android.view.View;

/**
 * A banner ad view. It stays empty: a(request) loads nothing.
 */
public class j_2 extends View {
    public String adUnitId;
    public i_2 adSize;

    public j_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(i_2 adSize) {
        this.adSize = adSize;
    }

    public void a(h_2 request) {
    }
}
