/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no ad ever loads. Only the members the
 * launcher calls are present; the obfuscated names are the ones the launcher was built against.
 */
package j2;

import android.content.Context;

import com.google.android.gms.ads.internal.client.p1_2;

/**
 * Initializes the settings manager on an executor's thread (mode 0: background, 1: second executor).
 */
public class x_2 implements Runnable {
    public final p1_2 manager;
    public final Context context;
    public final Object listener;
    public final int mode;

    public x_2(p1_2 manager, Context context, Object listener, int mode) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void run() {
        this.manager.d(this.context);
    }
}
