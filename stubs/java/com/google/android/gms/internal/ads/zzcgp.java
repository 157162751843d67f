/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * The ads SDK's logger.
 */
public class zzcgp {
    public static void zze(String message) {
        Log.d("Ads", message);
    }

    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
