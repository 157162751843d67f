/*
 * Turns raw touch events into gesture callbacks for subclasses, which must supply left and right
 * swipe handlers and may override swipe-up and a per-event hook. A GestureDetector, whose listener
 * is a GestureAdapter built from this instance, gets each event after the hook runs.
 */
package app.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.launcher.ui.GestureAdapter;

public abstract class GestureTouchListener implements View.OnTouchListener {

    /* ---------------- fields ---------------- */

    public final GestureDetector gestureDetector;

    /* ---------------- constructor ---------------- */

    public GestureTouchListener(Context context) {
        // Built once in the constructor, so subclasses share a single detector for the listener's
        // lifetime.
        gestureDetector = new GestureDetector(context, new GestureAdapter(this));
    }

    /* ---------------- abstract callbacks ---------------- */

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    /* ---------------- optional callbacks ---------------- */

    public void onSwipeUp() {
    }

    /**
     * Runs on every event before gesture detection, including events the detector consumes.
     */
    public void onTouchBegin(View view, MotionEvent event) {
    }

    /* ---------------- touch entry ---------------- */

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        onTouchBegin(view, event);

        // Returns false when the detector does not claim the event, so the view's own touch
        // handling can still proceed.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        int action = event.getAction();
        return false;
    }
}
