package transition;

import java.util.Timer;
import java.util.TimerTask;

import app.transition.PagerAnimationFragment;
import player.FragmentTask;

/**
 * Timer tick of the pager-animation preview: hands the page step to the main thread, and stops
 * the timer once the preview has gone through every page or its screen is closed.
 */
public final class InvalidateTask extends TimerTask {
    public final FragmentTask task;
    public final Timer timer;

    public InvalidateTask(FragmentTask task, Timer timer) {
        this.task = task;
        this.timer = timer;
    }

    @Override
    public final void run() {
        PagerAnimationFragment fragment = (PagerAnimationFragment) this.task.target;
        if (fragment.getContext() == null || PagerAnimationFragment.pager == null || fragment.adapter == null
                || PagerAnimationFragment.instanceCount >= fragment.adapter.getCount()) {
            this.timer.cancel();
            return;
        }
        PagerAnimationFragment.mainHandler.post(this.task);
    }
}
