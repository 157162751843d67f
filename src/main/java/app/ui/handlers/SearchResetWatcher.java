/*
 * Reacts to text edits by switching shared views, held in static UiUtils fields, back to their
 * default search layout.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.UiUtils;

/**
 * On the first edit, restores the default search-bar views and clears
 * the related texts.
 */
public final class SearchResetWatcher implements TextWatcher {

    @Override public void afterTextChanged(Editable s) { }
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The guard makes the reset run once: afterwards summaryView is visible, so later edits do
        // nothing until other code hides it again.
        if (UiUtils.summaryView.getVisibility() != View.VISIBLE) {
            UiUtils.rowLayout.setVisibility(View.GONE);
            UiUtils.summaryView.setVisibility(View.VISIBLE);
            UiUtils.containerLayout.setVisibility(View.VISIBLE);
            UiUtils.titleView.setVisibility(View.GONE);
            UiUtils.counterView.setText("");
            UiUtils.hintView.setText("");
        }
    }
}
