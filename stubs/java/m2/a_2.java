/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package m2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import b2.d_2;

/**
 * An interstitial ad. load never yields one: the callback always hears that loading failed.
 */
public abstract class a_2 {
    public static void load(Context context, String adUnitId, d_2 request, b_2 callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ads SDK: no ad for " + adUnitId));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
