package app.launcher.bindapp;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler of the bind-app screen. A touch on the side index strip jumps to the section under
 * the finger and shows its letter in the middle while the finger stays down; every event also goes
 * to the fragment's gesture detector, which follows a drag along the strip.
 */
public final class SideIndexTouchListener implements View.OnTouchListener {
    public final BindAppFragment fragment;

    public SideIndexTouchListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        BindAppFragment fragment = this.fragment;
        if (fragment.sideIndexLayout == null || fragment.sectionKeys == null
                || fragment.sideIndexLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only a touch that starts on the strip belongs to the index.
            if (event.getX() < fragment.sideIndexLayout.getLeft()
                    || event.getY() < fragment.sideIndexLayout.getTop()
                    || event.getY() > fragment.sideIndexLayout.getBottom()) {
                return false;
            }
            fragment.alphabetSearchText.setVisibility(View.VISIBLE);
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // Coordinates relative to the strip, as jumpToSection expects; the gesture detector
            // moves them along while the finger drags.
            fragment.touchX = event.getX() - fragment.sideIndexLayout.getLeft();
            fragment.touchY = event.getY() - fragment.sideIndexLayout.getTop();
            BindAppFragment.jumpToSection(fragment);
        }
        fragment.gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fragment.alphabetSearchText.setVisibility(View.INVISIBLE);
        }
        return true;
    }
}
