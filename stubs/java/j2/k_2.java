/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package j2;

import com.google.android.gms.internal.ads.zzbiu;

/**
 * Holds the flag reader d.c, which answers each flag with its default value.
 */
public class k_2 {
    public static final k_2 d = new k_2();
    public final Flags c = new Flags();

    public static class Flags {
        public Object zzb(zzbiu flag) {
            return flag.defaultValue;
        }
    }
}
