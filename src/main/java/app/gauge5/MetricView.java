/*
 * Contract for restyling, relabelling and starting updates of a metric view.
 */
package app.gauge5;

import android.graphics.Typeface;

public interface MetricView {
    void setColor(String hexColor);

    void setTypeface(Typeface typeface);

    void resetLabel();

    void startUpdates();
}
