package app.launcher.bindapp;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps BindAppFragment.isKeyboardShowing in step with the soft keyboard: the keyboard counts as
 * shown when it covers more than 15% of the root view's height.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BindAppFragment fragment;

    public KeyboardVisibilityListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        View root = this.fragment.slidingLayout.getRootView();
        Rect visible = new Rect();
        this.fragment.slidingLayout.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        this.fragment.isKeyboardShowing = keyboardHeight > screenHeight * 15 / 100;
    }
}
