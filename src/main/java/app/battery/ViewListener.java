/*
 * Callbacks to clear, refresh, relabel and set the typeface of a view.
 */
package app.battery;

import android.graphics.Typeface;

public interface ViewListener { public abstract void clear();
  public abstract void refresh();
  public abstract void setLabel(String label);
  public abstract void setFont(Typeface typeface);
}
