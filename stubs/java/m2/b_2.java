/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package m2;

import com.google.android.gms.ads.LoadAdError;

/**
 * Hears how loading an interstitial ad ended.
 */
public abstract class b_2 {
    public void onAdLoaded(a_2 ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
