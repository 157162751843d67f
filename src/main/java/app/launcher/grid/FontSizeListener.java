/*
 * Handles the checked-state change of one radio button in a group of three font-size radios. When
 * its button is checked, it unchecks the other two radios it holds. It then stores a size index in
 * the fragment's preferences, asks the launcher to reapply fonts, and restyles the fragment's
 * preview text with the size read back from preferences.
 */
package app.launcher.grid;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.hitechthemer.launcher.R;

import app.util.LauncherUtils;

/**
 * One instance is made per radio button, and each holds the other two radios so it can keep the
 * group exclusive by hand.
 */
public final class FontSizeListener implements CompoundButton.OnCheckedChangeListener {
	public final AppCompatRadioButton secondOtherRadio;
	public final FontChoiceFragment fragment;
	public final AppCompatRadioButton firstOtherRadio;
	/**
	 * This selects which branch runs: 0 stores preference value 0, 1 stores 2, and any other
	 * number stores 4.
	 */
	public final int sizeIndex;

	public FontSizeListener(FontChoiceFragment _f, AppCompatRadioButton _firstOtherRadio, AppCompatRadioButton _secondOtherRadio, int _n) {
		sizeIndex = _n;
		fragment = _f;
		firstOtherRadio = _firstOtherRadio;
		secondOtherRadio = _secondOtherRadio;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The three branches differ only in the value stored under pref_key__font_size, so a radio
		// built with sizeIndex 1 writes 2.
		switch (sizeIndex) {
			case 0: {
				// The other radios are cleared only when this button is now checked.
				if (buttonView.isChecked()) {
					firstOtherRadio.setChecked(false);
					secondOtherRadio.setChecked(false);
				}
				fragment.prefs.putInt(R.string.pref_key__font_size, 0);
				// The preference is written before applyFontChanges, so the launcher reads the new
				// value when it reapplies fonts.
				fragment.launcher.applyFontChanges();
				// The size comes back through getFontSize rather than from the stored index, so
				// fragment.fontSize and the preview use whatever size that getter derives from the
				// index.
				int size = fragment.fontSize = fragment.prefs.getFontSize();
				LauncherUtils.styleTextView(fragment.previewView, 22, size, fragment.textColor, fragment.typeface, 0);
				// Removing the line limit lets the preview show all of its text at the new size.
				fragment.previewView.setMaxLines(Integer.MAX_VALUE);
				break;
			}
			case 1: {
				if (buttonView.isChecked()) {
					firstOtherRadio.setChecked(false);
					secondOtherRadio.setChecked(false);
				}
				fragment.prefs.putInt(R.string.pref_key__font_size, 2);
				fragment.launcher.applyFontChanges();
				int size = fragment.fontSize = fragment.prefs.getFontSize();
				LauncherUtils.styleTextView(fragment.previewView, 22, size, fragment.textColor, fragment.typeface, 0);
				fragment.previewView.setMaxLines(Integer.MAX_VALUE);
				break;
			}
			default: {
				if (buttonView.isChecked()) {
					firstOtherRadio.setChecked(false);
					secondOtherRadio.setChecked(false);
				}
				fragment.prefs.putInt(R.string.pref_key__font_size, 4);
				fragment.launcher.applyFontChanges();
				int size = fragment.fontSize = fragment.prefs.getFontSize();
				LauncherUtils.styleTextView(fragment.previewView, 22, size, fragment.textColor, fragment.typeface, 0);
				fragment.previewView.setMaxLines(Integer.MAX_VALUE);
				break;
			}
		}
	}
}
