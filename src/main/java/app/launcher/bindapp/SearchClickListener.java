/*
 * Drives the search bar of a BindAppFragment, with the action code picking what a tap does. Code 0
 * closes search, code 1 switches the fragment into text-search mode, and any other code clears the
 * field and keeps focus on it.
 */
package app.launcher.bindapp;

import android.view.View;

import com.lw.hitechthemer.launcher.R;

import app.launcher.ui.FilterTextWatcher;
import app.util.LauncherUtils;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final BindAppFragment searchFragment;
    public SearchClickListener(BindAppFragment fragment, int action) {
        this.action= action;
        this.searchFragment=fragment;
    }
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0 -> searchFragment.closeSearch();
            // Entering search swaps the alphabet index and label for the edit field and sets the
            // icon to a back arrow.
            case 1 -> {
                searchFragment.sideIndexLayout.setVisibility(View.GONE);
                searchFragment.alphabetSearchText.setVisibility(View.GONE);
                searchFragment.searchEditText.setVisibility(View.VISIBLE);
                // The watcher is saved on the fragment as well as registered, so the fragment
                // keeps a reference to the instance now listening to the field.
                FilterTextWatcher watcher = new FilterTextWatcher(this, 1);
                searchFragment.filterTextWatcher = watcher;
                searchFragment.searchEditText.addTextChangedListener(watcher);
                searchFragment.searchLabel.setVisibility(View.GONE);
                // Clearing after the watcher is added means the watcher sees the empty text.
                searchFragment.searchEditText.setText("");
                searchFragment.searchEditText.requestFocus();
                searchFragment.searchIcon.setImageResource(R.drawable.arrow_back);
                var sortOrder = LauncherUtils.SORT_BY_NAME;
                searchFragment.searchMode = true;
            }

            // Any code other than 0 and 1 only clears the field and refocuses it, leaving the
            // search mode as it was.
            default -> {
                searchFragment. searchEditText.setText("");
                searchFragment. searchEditText.requestFocus();
            }

        }

    }
}
