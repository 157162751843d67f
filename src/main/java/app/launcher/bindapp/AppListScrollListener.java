package app.launcher.bindapp;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LauncherUtils;

/**
 * Closes the custom and the soft keyboard as soon as the user starts dragging the app list, so the
 * list is not hidden behind them.
 */
public final class AppListScrollListener extends RecyclerView.OnScrollListener {
    public final BindAppFragment fragment;

    public AppListScrollListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        if (this.fragment.keyboard != null && this.fragment.keyboard.isCustomKeyboardVisible()) {
            this.fragment.keyboard.hideCustomKeyboard();
        }
        if (this.fragment.isKeyboardShowing && this.fragment.activity != null) {
            LauncherUtils.hideKeyboard(this.fragment.activity);
        }
    }
}
