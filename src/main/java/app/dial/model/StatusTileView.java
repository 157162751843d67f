/*
 * Draws a row of five ringed icons, from left to right the wifi, bluetooth, data, airplane and
 * network drawables, each with a text label centred beneath it; every size and position comes from
 * the view width. A live tile posts a StatusUpdateTask, given this view and 15, 350 ms after
 * construction and again on each refreshLabels, and gets a TileTouchListener. A tile built from
 * cache copies its icons and labels out of ThemeState.keyboardCache and gets no listener. The
 * StatusUpdater setters only change tints and label fields and then invalidate, so onDraw is where
 * colour, typeface and labels reach the canvas.
 */
package app.dial.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import app.gauge4.StatusUpdateTask;
import androidx.core.graphics.drawable.DrawableCompat;
import app.paint.PaintUtils;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ThemeLabel;

public final class StatusTileView extends RelativeLayout implements StatusUpdater {

	public final int size;
	/**
	 * One sixtieth of the width and the base step for stroke, ring and icon sizes; a width of 600
	 * gives 10, which the examples below use.
	 */
	public final int unit;
	public final int midX;
	public final int midY;

	public final Paint ringPaint;
	public final TextPaint labelPaint;
	public String wifiLabel;
	public String bluetoothLabel;
	public String dataLabel;
	public String airplaneLabel;
	public String carrierLabel;

	/**
	 * Half the side of each icon's square bounds and of its hit box in TileTouchListener: at width
	 * 600, 5*10/2 - 10/5 = 25 - 2 = 23.
	 */
	public final int iconOffset;
	public final int spacing;
	public final int edgeMargin;

	public final Context context;

	public final float labelY;

	public String enabledText;
	public String disabledText;

	public String colorHex;

	public Typeface typeface;

	/**
	 * Press point and swipe flags written by TileTouchListener: reset on finger down, set by a
	 * swipe, read on finger up.
	 */
	public float touchX;
	public float touchY;
	public boolean actionPending;
	public boolean longPressPending;

	public Drawable wifiIcon;
	public Drawable bluetoothIcon;
	public Drawable dataIcon;
	public Drawable airplaneIcon;
	public Drawable carrierIcon;

	public StatusTileView(Context context2, int width, int height, String color, Typeface tf, boolean fromCache) {
		super(context2);
		// Labels start empty so onDraw has text to draw before the first update or cache read
		// fills them.
		wifiLabel = "";
		bluetoothLabel = "";
		dataLabel = "";
		airplaneLabel = "";
		carrierLabel = "";

		enabledText = "";
		disabledText = "";

		context = context2;
		size = width;
		colorHex = color;

		typeface = tf;
		unit = width / 60;
		midX = width / 2;
		midY = height / 2 - unit;

		ringPaint = new Paint(1);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth((float) unit / 4.0F);

		labelPaint = new TextPaint(1);
		labelPaint.setStyle(Paint.Style.FILL);
		labelPaint.setTextSize((float) width / 32.0F);
		labelPaint.setColor(-1);
		labelPaint.setTextAlign(Paint.Align.CENTER);

		iconOffset = (5 * unit / 2) - (unit / 5);
		spacing = unit * 3;
		edgeMargin = width / 10;

		labelY = 3 * height / 4.0F + (2 * unit);

		enabledText =  context2.getResources().getString(R.string.enabled);
		disabledText =  context2.getResources().getString(R.string.disabled);

		wifiIcon = context2.getResources().getDrawable(R.drawable.wifi);
		bluetoothIcon = context2.getResources().getDrawable(R.drawable.bluetooth);
		dataIcon = context2.getResources().getDrawable(R.drawable.data);
		airplaneIcon = context2.getResources().getDrawable(R.drawable.airplane);
		carrierIcon = context2.getResources().getDrawable(R.drawable.network);

		if(!fromCache) {
			Handler h = new Handler();
			StatusUpdateTask s = new StatusUpdateTask(this, 15);
			boolean showingPreview = ThemeState.showingPreview;
			h.postDelayed(s, 350L);
		} else {
			// Each of the five cache keys must map to a ThemeLabel; its icon replaces the resource
			// drawable loaded above and is tinted white, and its label is used as is, without
			// ellipsizing.
			final Drawable wifiIcon = ((ThemeLabel)ThemeState.keyboardCache.get("WIFI")).icon;
			wifiLabel = ((ThemeLabel)ThemeState.keyboardCache.get("WIFI")).label;
			this.wifiIcon = wifiIcon;
			DrawableCompat.setTint(wifiIcon, Color.WHITE);
			final Drawable airplaneIcon = ((ThemeLabel)ThemeState.keyboardCache.get("AIRPLANE")).icon;
			airplaneLabel = ((ThemeLabel)ThemeState.keyboardCache.get("AIRPLANE")).label;
			this.airplaneIcon = airplaneIcon;
			DrawableCompat.setTint(airplaneIcon, Color.WHITE);
			final Drawable bluetoothIcon = ((ThemeLabel)ThemeState.keyboardCache.get("BLUETOOTH")).icon;
			bluetoothLabel = ((ThemeLabel)ThemeState.keyboardCache.get("BLUETOOTH")).label;
			this.bluetoothIcon = bluetoothIcon;
			DrawableCompat.setTint(bluetoothIcon, Color.WHITE);
			final Drawable dataIcon = ((ThemeLabel)ThemeState.keyboardCache.get("MOBILE_DATA")).icon;
			dataLabel = ((ThemeLabel)ThemeState.keyboardCache.get("MOBILE_DATA")).label;
			this.dataIcon = dataIcon;
			DrawableCompat.setTint(dataIcon, Color.WHITE);
			final Drawable carrierIcon = ((ThemeLabel)ThemeState.keyboardCache.get("CARRIER")).icon;
			carrierLabel = ((ThemeLabel)ThemeState.keyboardCache.get("CARRIER")).label;
			this.carrierIcon = carrierIcon;
			DrawableCompat.setTint(carrierIcon, Color.WHITE);
		}

		// Index 0 selects StatusTileView handling in the listener, and size is the width its hit
		// boxes are computed from.
		if(!fromCache) {
			OnTouchListener listener = new TileTouchListener(this, context2, context2,
					size, 0);
			setOnTouchListener(listener);
		}
	}

	/**
	 * Rings pick up the new colour on the next draw, but icon tints were fixed when tintIcon last
	 * ran, so enabled icons keep the previous colour until their setter is called again.
	 */
	@Override
	public final void setColor(String hex) {
		colorHex = hex;
		invalidate();
	}

	@Override
	public final void setTypeface(Typeface tf) {
		typeface = tf;
		invalidate();
	}

	/**
	 * Current labels keep their old text until a setter runs again, which then uses the reloaded
	 * strings.
	 */
	@Override
	public final void refreshLabels() {
		enabledText = context.getResources().getString(R.string.enabled);
		disabledText = context.getResources().getString(R.string.disabled);
		Handler h = new Handler();
		StatusUpdateTask s = new StatusUpdateTask(this, 15);
		boolean showingPreview = ThemeState.showingPreview;
		h.postDelayed(s, 350L);
	}

	@Override
	public final void setAirplaneEnabled(boolean onOff) {
		tintIcon(airplaneIcon, onOff);
		if (onOff) {
			airplaneLabel = enabledText;
		} else {
			airplaneLabel = disabledText;
		}
		// The label is cut with a trailing ellipsis to a third of midX, 100 px at width 600, so
		// labels centred 120 px apart do not overlap; the other three setters do the same.
		airplaneLabel = (String) TextUtils.ellipsize(airplaneLabel, labelPaint,
				midX / 3.0F, TextUtils.TruncateAt.END);

		invalidate();
	}

	@Override
	public final void setMobileDataEnabled(boolean onOff) {
		tintIcon(dataIcon, onOff);
		if (onOff) {
			dataLabel = enabledText;
		} else {
			dataLabel = disabledText;
		}
		dataLabel = (String) TextUtils.ellipsize(dataLabel, labelPaint,
				midX / 3.0F, TextUtils.TruncateAt.END);

		invalidate();
	}

	@Override
	public final void setWifiEnabled(boolean onOff) {
		tintIcon(wifiIcon, onOff);
		if (onOff) {
			wifiLabel = enabledText;
		} else {
			wifiLabel = disabledText;
		}
		wifiLabel = (String) TextUtils.ellipsize(wifiLabel, labelPaint,
				midX / 3.0F, TextUtils.TruncateAt.END);
		invalidate();
	}

	@Override
	public final void setBluetoothEnabled(boolean onOff) {
		tintIcon(bluetoothIcon, onOff);
		if (onOff) {
			bluetoothLabel = enabledText;
		} else {
			bluetoothLabel = disabledText;
		}
		bluetoothLabel = (String) TextUtils.ellipsize(bluetoothLabel, labelPaint,
				midX / 3.0F, TextUtils.TruncateAt.END);
		invalidate();
	}

	public final void tintIcon(Drawable tintable, boolean onOff) {
		if (tintable != null) {
			// mutate() gives this drawable its own state, so the colour filter does not also
			// change other drawables loaded from the same resource.
			tintable.mutate();
			if (onOff) {
				// An enabled icon takes the theme colour from colorHex and a disabled one plain
				// white; SRC_ATOP keeps the icon's own alpha as its shape.
				tintable.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), colorHex),
						PorterDuff.Mode.SRC_ATOP);
			} else {
				tintable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
			}
		}
	}

	public final void drawIcon(Canvas canvas, int x, int y, int offset,
			Drawable icon) {
		// The ring radius is offset plus one unit, 33 px at width 600, so the ring surrounds the
		// 46 px icon square; the ring is drawn even when the icon is null.
		canvas.drawCircle((float) x, (float) y, (float) (offset + unit),
				ringPaint);
		if (icon != null) {
			icon.setBounds(x - offset, y - offset, x + offset, y + offset);
			icon.draw(canvas);
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		PaintUtils.setHexColor(new StringBuilder("#"), colorHex,
				ringPaint);
		labelPaint.setTypeface(typeface);

		// Icon centres are edgeMargin, width/4 + spacing, midX, 3*width/4 - spacing and width -
		// edgeMargin; at width 600 these are 60, 180, 300, 420 and 540, and each label is centred
		// at the same x.
		drawIcon(canvas, edgeMargin, midY, iconOffset, wifiIcon);
		canvas.drawText(wifiLabel, (float) edgeMargin, labelY, labelPaint);

		drawIcon(canvas, spacing + (size >> 2), midY, iconOffset, bluetoothIcon);
		canvas.drawText(bluetoothLabel, (float) (size >> 2) + spacing, labelY,
				labelPaint);

		drawIcon(canvas, midX, midY, iconOffset, dataIcon);
		canvas.drawText(dataLabel, (float) midX, labelY, labelPaint);

		drawIcon(canvas, (size * 3 >> 2) - spacing, midY, iconOffset,
				airplaneIcon);
		canvas.drawText(airplaneLabel, (float) (size * 3 >> 2) - spacing, labelY,
				labelPaint);

		drawIcon(canvas, size - edgeMargin, midY, iconOffset, carrierIcon);
		canvas.drawText(carrierLabel, (float) (size - edgeMargin), labelY, labelPaint);
	}
}
