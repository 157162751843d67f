/*
 * Draws a diamond outline spanning the view, a black band across its middle, and wifi, bluetooth
 * and airplane icons side by side over that band. Each icon is recolored with a SRC_ATOP filter,
 * theme color when on and white when off. Setup runs when width or height is non-zero; otherwise
 * paint stays null and onDraw draws nothing. Preview uses cached icons tinted white, with no
 * update task or touch listener. Otherwise a StatusUpdateTask is posted after 350 ms and a
 * TouchListener is attached. Mobile data, typeface and label refresh have no effect.
 */
package app.dial.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import app.gauge4.StatusUpdateTask;
import app.paint.PaintUtils;
import app.util.ThemeState;
import app.widget3.TouchListener;

import com.lw.hitechthemer.launcher.R;

final public class StatusShapeView extends RelativeLayout implements
		StatusUpdater {

	public final Context context;
	public Paint paint;
	public int width;
	public int height;
	public String color;
	public boolean active;

	public Path path;
	public int padding;
	public int inset;
	public int strokeWidth;
	public int centerX;
	public int centerY;
	public int bottom;
	public Drawable wifiIcon;
	public Drawable bluetoothIcon;
	public Drawable airplaneIcon;
	public int iconOffset;
	public int barHalf;
	public int barInset;
	public float offsetX;
	public float offsetY;
	public boolean checked;

	public StatusShapeView(Context context, int width, int height,
			String color, boolean preview) {
		super(context);
		this.context = context;
		this.color = color;
		// Runs when at least one dimension is non-zero. A width of 0 gives unit 0, so every size
		// derived from the width is 0.
		if (width != 0 || height != 0) {
			this.width = width;
			this.height = height;
			// Width 400 gives unit 10: strokeWidth 5, inset 2, padding 20, iconOffset 60, barHalf
			// 70, and centerX 133 (a third of the width). Height 300 gives centerY 150 and bottom
			// 200.
			int unit = this.width / 40;
			this.path = new Path();
			this.centerX = this.width / 3;
			this.strokeWidth = unit / 2;
			this.inset = unit / 4;
			this.padding = unit * 2;
			this.iconOffset = unit * 6;
			this.barHalf = unit * 7;
			this.barInset = unit * 8;
			this.centerY = this.height / 2;
			this.bottom = this.height * 2 / 3;
			this.paint = new Paint(1);
			// Mutated so the color filters set later stay on these instances; preview replaces
			// them with cached drawables.
			this.wifiIcon = context.getResources()
					.getDrawable(R.drawable.wifi).mutate();
			this.bluetoothIcon = context.getResources().getDrawable(
					R.drawable.bluetooth).mutate();
			this.airplaneIcon = context.getResources().getDrawable(
					R.drawable.airplane).mutate();
			if (preview) {
				this.wifiIcon = ThemeState.keyboardCache.get("WIFI").icon;
				DrawableCompat.setTint(this.wifiIcon, -1);
				this.airplaneIcon = ThemeState.keyboardCache.get("AIRPLANE").icon;
				DrawableCompat.setTint(this.airplaneIcon, -1);
				this.bluetoothIcon = ThemeState.keyboardCache.get("BLUETOOTH").icon;
				DrawableCompat.setTint(this.bluetoothIcon, -1);
			} else {
				new Handler().postDelayed(new StatusUpdateTask(this, 23), 350L);
				// The touch listener is only attached here, so preview views and zero-size views
				// get none.
				setOnTouchListener(new TouchListener(this, context, 2));
			}
		}
	}

	@Override
	public final void setColor(String color) {
		this.color = color;
		// Icon filters keep the previous color until the next state setter runs; the diamond and
		// band outlines take the new color on redraw.
		invalidate();
	}

	@Override
	public final void setTypeface(Typeface typeface) {
	}

	@Override
	public final void refreshLabels() {
	}

	@Override
	public final void setWifiEnabled(boolean enabled) {
		// The null check covers the zero-size case, where icons are never loaded.
		if (this.wifiIcon != null) {
			if (enabled) {
				StringBuilder colorBuilder = new StringBuilder();
				this.wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(
						colorBuilder.append("#"), this.color),
						PorterDuff.Mode.SRC_ATOP);
			} else {
				this.wifiIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
			}
		}
		invalidate();
	}

	@Override
	public final void setAirplaneEnabled(boolean enabled) {
		if (this.airplaneIcon != null) {
			if (enabled) {
				StringBuilder colorBuilder = new StringBuilder();
				this.airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(
						colorBuilder.append("#"), this.color),
						PorterDuff.Mode.SRC_ATOP);
			} else {
				this.airplaneIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
			}
		}
		invalidate();
	}

	@Override
	public final void setBluetoothEnabled(boolean enabled) {
		if (this.bluetoothIcon != null) {
			if (enabled) {
				StringBuilder colorBuilder = new StringBuilder();
				this.bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(
						colorBuilder.append("#"), this.color),
						PorterDuff.Mode.SRC_ATOP);
			} else {
				this.bluetoothIcon
						.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
			}
		}
		invalidate();
	}

	@Override
	public final void setMobileDataEnabled(boolean enabled) {
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.paint == null) {
			return;
		}
		this.paint.setStrokeWidth(this.strokeWidth);
		this.paint.setStyle(Paint.Style.STROKE);
		StringBuilder builder = new StringBuilder();
		PaintUtils.applyHexColor(builder.append("#"), this.color, this.paint);
		this.path.reset();
		// With 400x300 and inset 2, the diamond's vertices are (2,150), (200,2), (398,150) and
		// (200,298).
		this.path.moveTo(this.inset, this.centerY);
		this.path.lineTo(this.width / 2.0f, this.inset);
		this.path.lineTo(this.width - this.inset, this.centerY);
		this.path.lineTo(this.width / 2.0f, this.height - this.inset);
		this.path.close();
		canvas.drawPath(this.path, this.paint);
		this.paint.setStyle(Paint.Style.FILL);
		// The band is filled black first to hide the diamond's middle, then the same path is
		// stroked in the theme color to outline it. With barHalf 70 it spans y 80 to 220.
		this.paint.setColor(Color.parseColor("#000000"));
		this.path.reset();
		this.path.moveTo(this.inset, this.centerY - this.barHalf);
		this.path
				.lineTo(this.width - this.inset, this.centerY - this.barHalf);
		this.path
				.lineTo(this.width - this.inset, this.centerY + this.barHalf);
		this.path.lineTo(this.inset, this.centerY + this.barHalf);
		this.path.close();
		canvas.drawPath(this.path, this.paint);
		this.paint.setStyle(Paint.Style.STROKE);
		PaintUtils.applyHexColor(new StringBuilder("#"), this.color,
				this.paint);
		canvas.drawPath(this.path, this.paint);

		// With the sample sizes, all three icons span y 90 to 180. In x, wifi takes 20 to 113,
		// bluetooth 138 to 266 and airplane 266 to 380.
		if (this.wifiIcon != null) {
			this.wifiIcon.setBounds(this.padding,
					this.centerY - this.iconOffset, this.centerX
							- this.padding, this.bottom - this.padding);
			this.wifiIcon.draw(canvas);
		}
		if (this.bluetoothIcon != null) {
			this.bluetoothIcon.setBounds(this.centerX + this.strokeWidth,
					this.centerY - this.iconOffset, this.centerX * 2,
					this.bottom - this.padding);
			this.bluetoothIcon.draw(canvas);
		}
		if (this.airplaneIcon != null) {
			this.airplaneIcon.setBounds(this.centerX * 2, this.centerY
					- this.iconOffset, this.width - this.padding,
					this.bottom - this.padding);
			this.airplaneIcon.draw(canvas);
		}
	}
}
