/*
 * Switches the shared name field between its editing and idle looks as the field gains or loses
 * focus.
 */
package app.shortcut.edit;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.ui.UiUtils;

/**
 * Toggles the name editing UI (layout, background, icon).
 */
public final class NameFocusChangeListener implements View.OnFocusChangeListener {
    public final int width;
    public final int height;

    public NameFocusChangeListener(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.width, this.height);
            // A right margin of twice the height shortens the field while editIcon is shown.
            layoutParams.setMargins(0, 0, this.height * 2, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            UiUtils.nameInput.setLayoutParams(layoutParams);
            UiUtils.editIcon.setVisibility(View.VISIBLE);
            UiUtils.editIcon.setImageResource(R.drawable.right);
            // The field gets a translucent white background while it is focused.
            UiUtils.nameInput.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        } else {
            UiUtils.nameInput.setBackgroundColor(0x00000000);
            UiUtils.editIcon.setImageResource(R.drawable.edit);
            UiUtils.editIcon.setVisibility(View.INVISIBLE);
            // Losing focus re-enables the field, so callers that want it disabled must call
            // setEnabled(false) after clearFocus.
            UiUtils.nameInput.setEnabled(true);
        }
    }
}
