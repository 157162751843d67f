/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package com.google.android.gms.ads;

/**
 * Hears what a full-screen ad does once shown. Nothing is ever shown here.
 */
public class FullScreenContentCallback {
}
