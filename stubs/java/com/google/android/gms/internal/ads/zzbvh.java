/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package com.google.android.gms.internal.ads;

/**
 * The mediation adapter creator handed to the ads service.
 */
public class zzbvh {
}
