/*
 * Contract for views that take a label string, a reset call and a typeface.
 */
package app.api;

import android.graphics.Typeface;

public interface Labeled {

    void reset2();

    void setLabel(String label);

    void setTypeface3(Typeface typeface);

}
