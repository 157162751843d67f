package app.settings.theme;

import app.dialog.DialogBuilder;
import app.shortcut.edit.ThemeTask;

/**
 * Applies a colour picked in the "more colours" dialog the same way as a tapped swatch: through
 * ThemeTask in theme-colour mode.
 */
public final class ColorChosenListener implements DialogBuilder.OnColorChosen {
    public final ThemeClickListener source;

    public ColorChosenListener(ThemeClickListener source) {
        this.source = source;
    }

    @Override
    public final void onColorChosen(String hexColor) {
        new ThemeTask(this.source.owner, hexColor, 2).execute(new Void[0]);
    }
}
