/*
 * Filters the bind-app list as the user types; only afterTextChanged does any work. Each time, it
 * builds a new list from the fragment's full appList and gives that list to the adapter, so
 * appList itself is never narrowed. Each query therefore starts over from all apps. The fragment
 * is reached through the SearchClickListener passed in.
 */
package app.launcher.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.geometry.AppInfo;
import app.launcher.bindapp.BindAppFragment;
import app.launcher.bindapp.SearchClickListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search field watcher of the bind-app screen: every change shows the apps whose name contains the
 * typed text, ignoring case. An empty query shows the full list again.
 */
public final class FilterTextWatcher implements TextWatcher {
    public final SearchClickListener listener;
    public final int mode;

    public FilterTextWatcher(SearchClickListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        BindAppFragment fragment = this.listener.searchFragment;
        // Typing before the app list and adapter exist is ignored.
        if (fragment.appList == null || fragment.adapter == null) {
            return;
        }
        // Both sides are lower-cased with the default locale, so " Cam" becomes "cam" and matches
        // "Camera".
        String query = editable.toString().trim().toLowerCase(Locale.getDefault());
        ArrayList filtered = new ArrayList();
        for (Object item : fragment.appList) {
            AppInfo app = (AppInfo) item;
            // An app with a null name is kept only when the query is empty.
            if (query.isEmpty() || (app.appName != null && app.appName.toLowerCase(Locale.getDefault()).contains(query))) {
                filtered.add(app);
            }
        }
        // Swapping in a new list, rather than editing items in place, keeps fragment.appList whole
        // for the next query.
        fragment.adapter.items = filtered;
        fragment.adapter.notifyDataSetChanged();
    }
}
