/*
 * Handles taps on settings controls, choosing what to do from the action code fixed at
 * construction. Codes 0 and 1 clear and hide the static SettingsFragment.overlay when it exists.
 * Code 3 and all codes above 3 or below 0 reset shared views held in static UiUtils fields.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;

import app.ui.UiUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Cases 0 and 1 close the overlay, case 2 does nothing, the rest reset the input views
        switch (action) {
            case 0:
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();
                    SettingsFragment.overlay.setVisibility(View.GONE);
                }
                return;
            case 1:
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();
                    SettingsFragment.overlay.setVisibility(View.GONE);
                }
                return;
            case 2:
                break;
            // Code 3 clears the input field, counter and hint, hides rowLayout, and shows
            // summaryView and containerLayout.
            case 3:
                UiUtils.inputField.setText("");
                UiUtils.rowLayout.setVisibility(View.GONE);
                UiUtils.summaryView.setVisibility(View.VISIBLE);
                UiUtils.containerLayout.setVisibility(View.VISIBLE);
                UiUtils.counterView.setText("");
                UiUtils.hintView.setText("");
                break;
            // Any code outside 0 to 3, negatives included, clears the input but hides titleView
            // instead of rowLayout and leaves counter and hint as they are.
            default:
                UiUtils.inputField.setText("");
                UiUtils.titleView.setVisibility(View.GONE);
                UiUtils.summaryView.setVisibility(View.VISIBLE);
                UiUtils.containerLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
