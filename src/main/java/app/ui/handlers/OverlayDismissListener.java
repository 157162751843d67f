/*
 * Dismisses the shared overlay panel ThemeState.leftPanel on click and hides the keyboard for
 * WeatherFragment's activity.
 */
package app.ui.handlers;

import android.graphics.Color;
import android.view.View;

import app.util.LauncherUtils;
import app.util.ThemeState;

/**
 * Mode 0 clears and hides the overlay panel and hides the keyboard;
 * other modes do nothing.
 */
public final class OverlayDismissListener implements View.OnClickListener {

    public final int mode;

    public OverlayDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Resets the background to translucent black, given as an ARGB string whose
                // leading D9 is the alpha byte, before the panel is hidden and emptied.
                ThemeState.leftPanel.setBackgroundColor(Color.parseColor("#D9000000"));
                ThemeState.leftPanel.setVisibility(View.GONE);
                ThemeState.leftPanel.removeAllViews();
                LauncherUtils.hideKeyboard(WeatherFragment.activity);
                break;

            default:
                break;
        }
    }
}
