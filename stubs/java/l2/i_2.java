/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package l2;

import android.content.Context;

/**
 * A banner size: the anchored adaptive banner for a width in dp.
 */
public class i_2 {
    public final int widthDp;

    public i_2(int widthDp) {
        this.widthDp = widthDp;
    }

    public static i_2 a(Context context, int widthDp) {
        return new i_2(widthDp);
    }
}
