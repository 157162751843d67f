package app.util;

import android.graphics.Typeface;

/**
 * Size, place and look of one app icon or drawer tile. The pages fill it through their factories;
 * LauncherUtils.createIconView lays the view out from width, height, x, y and rules, and the
 * icon and tile views draw from the rest. width is also the side of the drawn square, with the
 * label below it at 1.25 × width. Percentages are of that side. Colours are six hex digits
 * without '#'. shape is the icon or tile style code that createIconView and createWidget switch on.
 */
public class IconConfig {
    public int width;
    public int height;
    public int cellWidth;
    public int badgePercent;
    public int folderPercent;
    public int contentPercent;
    public int textSize;
    public String textColor;
    public Typeface typeface;
    public int shape;
    public String themeColor;
    public boolean showLabel = true;
    public int x;
    public int y;
    public int iconPercent;
    public int[] rules;
    public boolean longClickable;
    public boolean clickable;

    /** Drawer lists: the gap between rows and the section letter box, as percentages. */
    public int cellSpacing;
    public int letterHeightPercent;
    public int letterWidthPercent;

    /** Folder popup: the theme colour, next to the icon shape colour in themeColor. */
    public String accentColor;
}
