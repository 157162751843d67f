/*
 * Operations shared by every clock view: refresh, rescheduling, colour, typeface.
 */
package app.clock;

import android.graphics.Typeface;

public interface ClockFace {
    void refresh();

    void scheduleUpdate();

    void setColor(String str);

    void setTypeface2(Typeface typeface);
}
