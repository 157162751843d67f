package player;

import app.transition.PagerAnimationFragment;

/**
 * Main-thread step posted by transition.InvalidateTask. Mode 1 turns the pager-animation preview
 * to its next page, wrapping to the first, so the chosen transition plays.
 */
public final class FragmentTask implements Runnable {
    public final Object target;
    public final int mode;

    public FragmentTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
            default: {
                PagerAnimationFragment fragment = (PagerAnimationFragment) this.target;
                if (PagerAnimationFragment.pager == null || fragment.adapter == null) {
                    return;
                }
                PagerAnimationFragment.instanceCount++;
                int next = (PagerAnimationFragment.pager.getCurrentItem() + 1) % fragment.adapter.getCount();
                PagerAnimationFragment.pager.setCurrentItem(next, true);
            }
        }
    }
}
