package app.home.layout;

/**
 * Plain holder pairing a theme number with its stored lock flag ("YES" or "NO").
 */
public final class ThemeItem {
    public String lockedFlag;
    public int number;
}
