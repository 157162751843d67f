/*
 * Holds a Scheduler, the n_2 passed in as clock, and an initially empty raw HashMap of delayed
 * works, with a static tag from WidgetFactory.getWorkTagName. Its behaviour ends at construction.
 */
package app.scheduling;

import java.util.HashMap;

import androidx.fragment.app.n_2;

import app.ui.factory.WidgetFactory;

public final class DelayedWorkTracker {
    public static final String TAG = WidgetFactory.getWorkTagName("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final n_2 clock;
    public final HashMap delayedWorks;

    public DelayedWorkTracker(Scheduler scheduler, n_2 clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        HashMap arrayMap = new HashMap();
        this.delayedWorks = arrayMap;
    }
}
