/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package b2;

/**
 * An ad request, made by its builder a_2.
 */
public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
