/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package l2;

/**
 * Builder of a banner ad request.
 */
public class g_2 {
}
