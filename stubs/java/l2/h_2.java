/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package l2;

/**
 * A banner ad request, made by its builder.
 */
public class h_2 {
    public h_2(g_2 builder) {
    }
}
