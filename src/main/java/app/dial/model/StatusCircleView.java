/*
 * Draws four status toggles (wifi, bluetooth, mobile data, airplane) as icons inside stroked
 * circles at the view's four corners. Each icon is tinted with the theme color when its state is
 * on and white when it is off. All sizes come from a unit of width/60 fixed at construction. In
 * preview mode the icons come from ThemeState.keyboardCache, and no update task or touch listener
 * is set up. Otherwise a StatusUpdateTask is posted after 350 ms and a ToggleTouchListener is
 * attached. The state setters retint one icon and invalidate, and onDraw repaints the rings from
 * the current color field.
 */
package app.dial.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;
import app.gauge4.StatusUpdateTask;
import app.paint.PaintUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class StatusCircleView extends RelativeLayout implements
		StatusUpdater {
	public final Context context;
	public String color;
	public Drawable wifiIcon;
	public Drawable bluetoothIcon;
	public Drawable mobileDataIcon;
	public Drawable airplaneIcon;
	public float offsetX;
	public float offsetY;
	public final int bottom;
	public boolean pressed;
	public final int unit;
	public boolean active;
	public final Paint ringPaint;
	public final int radius;
	public final int width;
	public final int margin;

	public StatusCircleView(Context context, float width, float height,
			String color, boolean preview) {
		super(context);
		this.context = context;
		this.width = (int) width;
		this.color = color;
		// Float division truncated to int: a width of 600 gives unit 10, so stroke 2.5, radius 25
		// and margin 50.
		this.unit = (int) (width / 60.0f);
		this.ringPaint = new Paint(1);
		this.ringPaint.setStyle(Paint.Style.STROKE);
		this.ringPaint.setStrokeWidth(this.unit / 4.0f);
		// Integer math, so odd units round down: unit 10 gives 25, and unit 3 gives 7.
		this.radius = this.unit * 5 / 2;
		this.margin = (int) (width / 12.0f);
		// The bottom row of circles is centered margin above this line: height 400 and unit 10
		// give bottom 380, so the lower centers sit at y 330.
		this.bottom = (int) (height - this.unit * 2);
		this.wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
		this.bluetoothIcon = context.getResources().getDrawable(
				R.drawable.bluetooth);
		this.mobileDataIcon = context.getResources()
				.getDrawable(R.drawable.data);
		this.airplaneIcon = context.getResources().getDrawable(
				R.drawable.airplane);
		// Every key must be present in keyboardCache, because .icon is read straight from each
		// lookup.
		if (preview) {
			this.wifiIcon = ThemeState.keyboardCache.get("WIFI").icon;
			this.airplaneIcon = ThemeState.keyboardCache.get("AIRPLANE").icon;
			this.bluetoothIcon = ThemeState.keyboardCache.get("BLUETOOTH").icon;
			this.mobileDataIcon = ThemeState.keyboardCache.get("MOBILE_DATA").icon;
		} else {
			// new Handler() binds to the constructing thread's Looper, so the task runs on that
			// thread 350 ms later.
			new Handler().postDelayed(new StatusUpdateTask(this, 22), 350L);
		}
		if (!preview) {
			setOnTouchListener(new ToggleTouchListener(this, context, context,
					width, 3));
		}
	}

	@Override
	public final void setColor(String color) {
		// Reposting the update task lets the icons be retinted with the new color; the rings pick
		// it up on the next draw.
		this.color = color;
		new Handler().postDelayed(new StatusUpdateTask(this, 22), 350L);
	}

	@Override
	public final void setTypeface(Typeface typeface) {
	}

	@Override
	public final void refreshLabels() {
	}

	@Override
	public final void setWifiEnabled(boolean enabled) {
		tintIcon(this.wifiIcon, enabled);
		invalidate();
	}

	@Override
	public final void setAirplaneEnabled(boolean enabled) {
		tintIcon(this.airplaneIcon, enabled);
		invalidate();
	}

	@Override
	public final void setBluetoothEnabled(boolean enabled) {
		tintIcon(this.bluetoothIcon, enabled);
		invalidate();
	}

	@Override
	public final void setMobileDataEnabled(boolean enabled) {
		tintIcon(this.mobileDataIcon, enabled);
		invalidate();
	}

	public final void tintIcon(Drawable icon, boolean enabled) {
		if (icon != null) {
			// Mutating first keeps the tint on this instance instead of on every drawable sharing
			// the same resource state.
			icon.mutate();
			if (enabled) {
				// color holds hex digits without '#'; Color.parseColor throws
				// IllegalArgumentException if the joined string is malformed.
				DrawableCompat.setTint(icon,
						Color.parseColor("#" + this.color));
			} else {
				// -1 is 0xFFFFFFFF, opaque white, which marks the off state.
				DrawableCompat.setTint(icon, -1);
			}
		}
	}

	public final void drawCircleIcon(Canvas canvas, int centerX, int centerY,
			int offset, Drawable icon) {
		// The ring radius is offset + unit, so the ring sits one unit outside the icon's 2*offset
		// square bounds.
		canvas.drawCircle(centerX, centerY, offset + this.unit, this.ringPaint);
		if (icon != null) {
			icon.setBounds(centerX - offset, centerY - offset, centerX + offset,
					centerY + offset);
			icon.draw(canvas);
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The ring paint color is reapplied from the color field on every frame, so setColor needs
		// no paint rebuild.
		PaintUtils.applyHexColor(new StringBuilder("#"), this.color,
				this.ringPaint);
		int marginX = this.margin;
		int marginY = this.margin;
		// Corner order: wifi top-left, bluetooth top-right, mobile data bottom-left, airplane
		// bottom-right. With width 600 and margin 50, the x centers are 50 and 550.
		drawCircleIcon(canvas, marginX, marginY, this.radius, this.wifiIcon);
		int width = this.width;
		drawCircleIcon(canvas, width - this.margin, marginY, this.radius,
				this.bluetoothIcon);
		int i = this.bottom;
		drawCircleIcon(canvas, marginX, i - this.margin, this.radius,
				this.mobileDataIcon);
		drawCircleIcon(canvas, this.width - this.margin, i - this.margin,
				this.radius, this.airplaneIcon);
	}
}
