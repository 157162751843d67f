/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package com.google.android.gms.ads.internal.client;

/**
 * The listener the settings manager gives the ads service for its initialization result.
 */
public class o1_2 {
    public final p1_2 manager;

    public o1_2(p1_2 manager) {
        this.manager = manager;
    }
}
