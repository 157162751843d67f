/*
 * Draws five status icons in one horizontal row (wifi, bluetooth, mobile data, airplane, carrier),
 * each with a text label centered beneath it. Geometry comes from a width/60 unit fixed in the
 * constructor. The four toggle setters recolor their icon with a SRC_ATOP filter, theme color when
 * on and white when off. They also set the label to the localized enabled or disabled text,
 * ellipsized to one sixth of the width. The carrier icon and label are only filled in preview
 * mode, where all five come from ThemeState.keyboardCache tinted white. Outside preview,
 * scheduleRefresh posts a StatusUpdateTask at construction and again after setColor and
 * refreshLabels, and a TileTouchListener handles touches.
 */
package app.dial.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import app.gauge4.StatusUpdateTask;
import app.paint.PaintUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class StatusIconRowView extends RelativeLayout implements
		StatusUpdater {
	public Typeface typeface;
	public final int width;
	public String color;
	public boolean pressed;
	public Drawable wifiIcon;
	public Drawable bluetoothIcon;
	public Drawable mobileDataIcon;
	public Drawable airplaneIcon;
	public Drawable carrierIcon;
	public String airplaneLabel = "";
	public String mobileDataLabel = "";
	public String wifiLabel = "";
	public String carrierLabel = "";
	public String bluetoothLabel = "";
	public boolean active;

	public final Paint outlinePaint;
	public final TextPaint textPaint;
	public final int iconRadius;
	public final int centerX;
	public final int spacing;
	public final int iconY;
	public final int firstX;
	public final float textY;
	public final Context context;
	public String enabledText = "";
	public String disabledText = "";
	public float scaleX;
	public float scaleY;

	public StatusIconRowView(Context context, int width, int height,
			String color, Typeface typeface, boolean preview) {
		super(context);
		this.context = context;
		this.typeface = typeface;
		this.width = width;
		this.color = color;
		// Integer division: a width of 600 gives unit 10. Widths under 60 give 0, which collapses
		// the stroke, radius and spacing to 0.
		int unit = this.width / 60;
		this.centerX = this.width / 2;
		int centerY = height / 2;
		int unitDiff = unit;
		// Icons sit one unit above the vertical middle: height 200 and unit 10 give iconY 90.
		this.iconY = centerY - unitDiff;
		this.outlinePaint = new Paint(1);
		this.outlinePaint.setStyle(Paint.Style.STROKE);
		// unit/4 is integer division, so unit 10 gives a stroke of 2, not 2.5.
		this.outlinePaint.setStrokeWidth(unit / 4);
		this.textPaint = new TextPaint(1);
		this.textPaint.setStyle(Paint.Style.FILL);
		// Text size is width/32 truncated: 600 gives 18 px, shared by all five labels.
		this.textPaint.setTextSize(this.width / 32);
		this.textPaint.setColor(-1);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		// Unit 10 gives 25 - 2 = 23, so each icon is drawn in a 46 px square.
		this.iconRadius = unit * 5 / 2 - unit / 5;
		this.spacing = unit * 3;
		this.firstX = this.width / 10;
		// The label baseline is two units below three quarters of the height: height 200 and unit
		// 10 give 170.
		this.textY = unit * 2 + height * 3 / 4;
		this.enabledText = context.getResources().getString(R.string.enabled);
		this.disabledText = context.getResources().getString(R.string.disabled);
		this.wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
		this.bluetoothIcon = context.getResources().getDrawable(
				R.drawable.bluetooth);
		this.mobileDataIcon = context.getResources().getDrawable(
				R.drawable.data);
		this.airplaneIcon = context.getResources().getDrawable(
				R.drawable.airplane);
		this.carrierIcon = context.getResources().getDrawable(
				R.drawable.network);
		// All five keys must exist in keyboardCache. Labels here are the cached ones rather than
		// the enabled or disabled text, and each icon is tinted white.
		if (preview) {
			this.wifiIcon = ThemeState.keyboardCache.get("WIFI").icon;
			this.wifiLabel = ThemeState.keyboardCache.get("WIFI").label;
			DrawableCompat.setTint(this.wifiIcon, -1);
			this.airplaneIcon = ThemeState.keyboardCache.get("AIRPLANE").icon;
			this.airplaneLabel = ThemeState.keyboardCache.get("AIRPLANE").label;
			DrawableCompat.setTint(this.airplaneIcon, -1);
			this.bluetoothIcon = ThemeState.keyboardCache.get("BLUETOOTH").icon;
			this.bluetoothLabel = ThemeState.keyboardCache.get("BLUETOOTH").label;
			DrawableCompat.setTint(this.bluetoothIcon, -1);
			this.mobileDataIcon = ThemeState.keyboardCache.get("MOBILE_DATA").icon;
			this.mobileDataLabel = ThemeState.keyboardCache.get("MOBILE_DATA").label;
			DrawableCompat.setTint(this.mobileDataIcon, -1);
			this.carrierIcon = ThemeState.keyboardCache.get("CARRIER").icon;
			this.carrierLabel = ThemeState.keyboardCache.get("CARRIER").label;
			DrawableCompat.setTint(this.carrierIcon, -1);
		} else {
			scheduleRefresh();
		}
		if (!preview) {
			setOnTouchListener(new TileTouchListener(this, context, context,
					width, 2));
		}
	}

	public static void drawIcon(Canvas canvas, int iconX, int iconY,
			int iconRadius, Drawable iconDrawable) {
		if (iconDrawable != null) {
			iconDrawable.setBounds(iconX - iconRadius, iconY - iconRadius,
					iconX + iconRadius, iconY + iconRadius);
			iconDrawable.draw(canvas);
		}
	}

	@Override
	public final void setColor(String color) {
		// The new color only reaches the icons when the posted task runs the setters again; the
		// outline paint takes it on the next draw.
		this.color = color;
		scheduleRefresh();
	}

	@Override
	public final void setTypeface(Typeface typeface) {
		// onDraw applies typeface to textPaint each frame, so invalidating is enough.
		this.typeface = typeface;
		invalidate();
	}

	@Override
	public final void refreshLabels() {
		Context context = this.context;
		// The reloaded strings only reach the visible labels when the state setters run again,
		// which is why a refresh is scheduled.
		this.enabledText = context.getResources().getString(R.string.enabled);
		this.disabledText = context.getResources().getString(R.string.disabled);
		scheduleRefresh();
	}

	@Override
	public final void setWifiEnabled(boolean enabled) {
		tintIcon(this.wifiIcon, enabled);
		if (enabled) {
			this.wifiLabel = this.enabledText;
		} else {
			this.wifiLabel = this.disabledText;
		}
		// centerX/3 is width/6: a width of 600 leaves 100 px before the label is cut with an
		// ellipsis at the end.
		int availableWidth = this.centerX / 3;
		this.wifiLabel = (String) TextUtils.ellipsize(this.wifiLabel,
				this.textPaint, availableWidth, TextUtils.TruncateAt.END);
		invalidate();
	}

	@Override
	public final void setAirplaneEnabled(boolean enabled) {
		tintIcon(this.airplaneIcon, enabled);
		if (enabled) {
			this.airplaneLabel = this.enabledText;
		} else {
			this.airplaneLabel = this.disabledText;
		}
		int availableWidth = this.centerX / 3;
		this.airplaneLabel = (String) TextUtils.ellipsize(this.airplaneLabel,
				this.textPaint, availableWidth, TextUtils.TruncateAt.END);
		invalidate();
	}

	@Override
	public final void setBluetoothEnabled(boolean enabled) {
		tintIcon(this.bluetoothIcon, enabled);
		if (enabled) {
			this.bluetoothLabel = this.enabledText;
		} else {
			this.bluetoothLabel = this.disabledText;
		}
		int availableWidth = this.centerX / 3;
		this.bluetoothLabel = (String) TextUtils.ellipsize(this.bluetoothLabel,
				this.textPaint, availableWidth, TextUtils.TruncateAt.END);
		invalidate();
	}

	@Override
	public final void setMobileDataEnabled(boolean enabled) {
		tintIcon(this.mobileDataIcon, enabled);
		if (enabled) {
			this.mobileDataLabel = this.enabledText;
		} else {
			this.mobileDataLabel = this.disabledText;
		}
		int availableWidth = this.centerX / 3;
		this.mobileDataLabel = (String) TextUtils.ellipsize(
				this.mobileDataLabel, this.textPaint, availableWidth,
				TextUtils.TruncateAt.END);
		invalidate();
	}

	public final void tintIcon(Drawable icon, boolean enabled) {
		if (icon != null) {
			// Mutating keeps the color filter on this instance rather than on other users of the
			// same drawable resource.
			icon.mutate();
			if (enabled) {
				StringBuilder colorBuilder = new StringBuilder();
				icon.setColorFilter(
						LayoutUtils.appendAndParseColor(colorBuilder.append("#"),
								this.color), PorterDuff.Mode.SRC_ATOP);
			} else {
				// -1 as a color int is opaque white, used for the off state.
				icon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
			}
		}
	}

	// Refreshes the toggle states after a short delay
	public final void scheduleRefresh() {
		// Each call posts a separate task on the calling thread's Looper, so rapid calls queue
		// several refreshes 350 ms out.
		new Handler().postDelayed(new StatusUpdateTask(this, 21), 350L);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		StringBuilder colorBuilder = new StringBuilder();
		// The outline paint is recolored from the current color each frame.
		PaintUtils.applyHexColor(colorBuilder.append("#"), this.color,
				this.outlinePaint);
		this.textPaint.setTypeface(this.typeface);

		Drawable iconDrawable = this.wifiIcon;
		int iconX = this.firstX;
		int iconY = this.iconY;
		int iconRadius = this.iconRadius;
		drawIcon(canvas, iconX, iconY, iconRadius, iconDrawable);
		canvas.drawText(this.wifiLabel, iconX, this.textY, this.textPaint);

		Drawable iconDrawable2 = this.bluetoothIcon;
		// With width 600 and unit 10, the x centers are wifi 60, bluetooth 180, mobile data 300,
		// airplane 420 and carrier 540, which is symmetric about the middle.
		int iconX2 = this.spacing + (this.width >> 2);
		int iconY2 = this.iconY;
		int iconRadius2 = this.iconRadius;
		drawIcon(canvas, iconX2, iconY2, iconRadius2, iconDrawable2);
		canvas.drawText(this.bluetoothLabel, iconX2, this.textY, this.textPaint);

		int iconX3 = this.centerX;
		drawIcon(canvas, iconX3, this.iconY, this.iconRadius,
				this.mobileDataIcon);
		canvas.drawText(this.mobileDataLabel, iconX3, this.textY,
				this.textPaint);

		// Multiplication binds tighter than the shift, so this is (3*width)>>2, that is 3*width/4:
		// 600 gives 450, minus spacing 30, so the icon sits at 420.
		int iconX4 = 3 * this.width >> 2;
		int iconX5 = this.spacing;
		int iconX6 = iconX4 - iconX5 + 0;
		int iconX7 = this.iconY;
		int iconX8 = this.iconRadius;
		drawIcon(canvas, iconX6, iconX7, iconX8, this.airplaneIcon);
		canvas.drawText(this.airplaneLabel, iconX6, this.textY, this.textPaint);

		// The carrier slot mirrors wifi: width minus firstX, so 600 - 60 = 540.
		int iconX9 = this.width - this.firstX;
		drawIcon(canvas, iconX9, this.iconY, this.iconRadius, this.carrierIcon);
		canvas.drawText(this.carrierLabel, iconX9, this.textY, this.textPaint);
	}
}
