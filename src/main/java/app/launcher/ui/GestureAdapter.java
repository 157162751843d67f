package app.launcher.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.launcher.bindapp.BindAppFragment;
import app.util.GestureTouchListener;

/**
 * Mode 0 turns flings into the swipe callbacks of a GestureTouchListener. Mode 1 drives the
 * bind-app side index: dragging moves the touch point and jumps to the section under it.
 */
public final class GestureAdapter extends GestureDetector.SimpleOnGestureListener {
    /** Shortest fling distance, in pixels, that counts as a swipe. */
    public static final int SWIPE_DISTANCE = 100;
    /** Slowest fling speed, in pixels per second, that counts as a swipe. */
    public static final int SWIPE_VELOCITY = 100;

    public final int mode;
    public final GestureTouchListener listener;
    public final BindAppFragment fragment;

    public GestureAdapter(GestureTouchListener listener) {
        this.mode = 0;
        this.listener = listener;
        this.fragment = null;
    }

    public GestureAdapter(BindAppFragment fragment, int mode) {
        this.mode = mode;
        this.listener = null;
        this.fragment = fragment;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Claiming the down event keeps the rest of the gesture coming, so a widget's listener
        // also sees the release its tap test needs.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent first, MotionEvent last, float velocityX, float velocityY) {
        if (this.mode != 0 || first == null || last == null) {
            return false;
        }
        float dx = last.getX() - first.getX();
        float dy = last.getY() - first.getY();
        if (Math.abs(dx) > Math.abs(dy)) {
            if (Math.abs(dx) > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
                if (dx > 0) {
                    this.listener.onSwipeRight();
                } else {
                    this.listener.onSwipeLeft();
                }
                return true;
            }
        } else if (-dy > SWIPE_DISTANCE && Math.abs(velocityY) > SWIPE_VELOCITY) {
            this.listener.onSwipeUp();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent first, MotionEvent last, float distanceX, float distanceY) {
        if (this.mode == 1) {
            this.fragment.touchX = this.fragment.touchX - distanceX;
            this.fragment.touchY = this.fragment.touchY - distanceY;
            if (this.fragment.touchX >= 0 && this.fragment.touchY >= 0) {
                BindAppFragment.jumpToSection(this.fragment);
            }
        }
        return super.onScroll(first, last, distanceX, distanceY);
    }
}
