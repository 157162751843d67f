package app.home.layout;

/**
 * Plain holder pairing a display label with an integer code.
 */
public final class ThemeItem {
    public String label;
    public int code;
}
