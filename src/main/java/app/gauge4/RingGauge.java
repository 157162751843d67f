package app.gauge4;

import android.graphics.Typeface;

/**
 * Common interface of the ring gauge views: theme color, typeface,
 * label refresh and delayed animation start.
 */
public interface RingGauge {
    void setColor(String colorHex);

    void setTypeface(Typeface typeface);

    void resetLabel();

    /**
     * Implementations post the start 350 ms later rather than running it immediately.
     */
    void startAnimation();
}
