/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package com.google.android.gms.internal.ads;

/**
 * Two more initialization flags (zza: background thread, zzb: second executor), both off.
 */
public class zzbkq {
    public static final zzbkq zza = new zzbkq(Boolean.FALSE);
    public static final zzbkq zzb = new zzbkq(Boolean.FALSE);
    public final Object value;

    public zzbkq(Object value) {
        this.value = value;
    }

    public Object zze() {
        return this.value;
    }
}
