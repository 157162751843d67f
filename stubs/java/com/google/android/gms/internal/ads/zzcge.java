/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * The ads SDK's executors; each task gets its own thread.
 */
public class zzcge {
    public static final Executor zza = runnable -> new Thread(runnable).start();
    public static final Executor zzb = runnable -> new Thread(runnable).start();
}
