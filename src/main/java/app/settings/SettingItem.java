package app.settings;

// Data model for settings item
public final class SettingItem {
    /**
     * Label shown for the row.
     */
    public String title;
    public int iconRes;
    /**
     * Action string from addItem, such as "THEME".
     */
    public String tag;
    public boolean checked;
    public boolean highlighted;
}
