/*
 * Callbacks shared by the status views: on/off setters for four radios plus color, typeface and
 * label-refresh hooks, any of which an implementation may leave empty.
 */
package app.dial.model;

import android.graphics.Typeface;

public interface StatusUpdater {
	public void setTypeface(Typeface typeface);

	public void refreshLabels();

	public void setWifiEnabled(boolean enabled);

	public void setBluetoothEnabled(boolean enabled);

	public void setAirplaneEnabled(boolean enabled);

	public void setMobileDataEnabled(boolean enabled);

	public void setColor(String color);
}
