package utils;

/**
 * Index of the hub page last selected in the tab bar (0 music to 4 voice).
 */
public final class PermissionUtils {
    public static int currentIndex = 0;
}
