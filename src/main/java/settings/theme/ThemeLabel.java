/*
 * Immutable pairing of a label string with its icon drawable, both set once at construction.
 */
package settings.theme;

import android.graphics.drawable.Drawable;

public final class ThemeLabel {

    public final Drawable icon;
    public final String label;

    public ThemeLabel(String label, Drawable icon) {
        this.icon = icon;
        this.label = label;
    }
}
