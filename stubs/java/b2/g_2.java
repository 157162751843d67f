/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package b2;

/**
 * An ad request of the banner API.
 */
public class g_2 {
}
