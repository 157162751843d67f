/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package com.google.android.gms.ads;

/**
 * Passed to a load callback when no ad could be loaded.
 */
public class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
