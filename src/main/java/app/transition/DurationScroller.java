package app.transition;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The pager's scroller with every scroll duration multiplied by scrollDurationFactor, so page
 * changes can be slowed down to show a transition.
 */
public final class DurationScroller extends Scroller {
    public double scrollDurationFactor = 1.0;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * this.scrollDurationFactor));
    }
}
