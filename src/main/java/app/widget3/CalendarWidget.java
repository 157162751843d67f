/*
 * Declares four methods that set colour and typeface, refresh and schedule redraws.
 */
package app.widget3;

import android.graphics.Typeface;

public interface CalendarWidget
{
    void setColor(String colorHex);

    void setTypeface(Typeface typeface);

    void refresh();

    void scheduleRedraw();
}
