/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * The ads SDK's flags. zziL: initialize on a background thread (off).
 */
public class zzbjc {
    public static final zzbiu zziL = new zzbiu(Boolean.FALSE);

    /**
     * Loads the flags for this context; the stand-in keeps the defaults.
     */
    public static void zzc(Context context) {
    }
}
