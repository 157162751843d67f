/*
 * Calls shared by the face views for text, typeface, weekday labels and delayed refresh.
 */
package app.weather;

import android.graphics.Typeface;

public interface FaceWidget {

	void setText(String title);

	void setTypeface(Typeface typeface);

	void updateDays();

	void refreshDelayed();
}
