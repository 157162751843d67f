/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package com.google.android.gms.internal.ads;

/**
 * A server-side flag of the ads SDK; its value here is its default.
 */
public class zzbiu {
    public final Object defaultValue;

    public zzbiu(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
