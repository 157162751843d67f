/*
 * Runs a submitted task on the next draw of the activity's window: execute stores the task and
 * posts a d_2 callback or forces a redraw, onDraw runs it, and run unregisters the draw listener.
 * Unregistering happens after a task once p_2's flag is true, or past the deadline with nothing
 * pending.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class l_2 implements Executor, ViewTreeObserver.OnDrawListener, Runnable {

    public final m_2 activity;

    public Runnable pendingTask;

    // After this uptime the draw listener removes itself even with nothing left to run.
    public final long deadline;

    public boolean onDrawScheduled;

    public l_2(androidx.fragment.app.y_2 activity) {
        this.activity = activity;
        // Ten seconds after construction; built at uptime 5000, the deadline is 15000.
        this.deadline = SystemClock.uptimeMillis() + 10000;
        this.onDrawScheduled = false;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Only one task is held, so a second execute before the next draw replaces the first.
        this.pendingTask = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        if (!this.onDrawScheduled) {
            decorView.postOnAnimation(new d_2(this, 1));
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            decorView.invalidate();
        } else {
            decorView.postInvalidate();
        }
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pendingTask;
        if (runnable != null) {
            runnable.run();
            this.pendingTask = null;
            p_2 reporter = this.activity.n;
            boolean reported;
            synchronized (reporter.b) {
                reported = reporter.c;
            }
            if (reported) {
                this.onDrawScheduled = false;
                // Removal is posted rather than done here because a ViewTreeObserver rejects
                // removing an OnDrawListener while it is dispatching onDraw.
                this.activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.deadline) {
            this.onDrawScheduled = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
