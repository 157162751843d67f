/*
 * Opens the notification listener settings screen through UiUtils whenever the switch changes,
 * whether it is turned on or off. Of the constructor's arguments only the Context is kept; the
 * Activity is not.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;

import app.ui.UiUtils;

public final class ThemeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;

    public ThemeToggleListener(Activity launcher, Context context) {
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            UiUtils.openNotificationListenerSettings(this.context);
        } else {
            UiUtils.openNotificationListenerSettings(this.context);
        }
    }
}
