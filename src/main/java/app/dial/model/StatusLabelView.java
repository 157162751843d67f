/*
 * Draws a framed text panel with the Wi-Fi, Bluetooth and flight mode names in a left column and
 * state text (':' plus the on or off string) in a right column. The frame is an angular outline
 * built with a shared Path. All geometry and the paint are created only when both width and height
 * are non-zero; otherwise onDraw returns without drawing. In preview mode the states are read once
 * from LauncherUtils; otherwise a StatusUpdateTask is posted after 350 ms to drive the setters.
 * Setters rebuild the state strings and invalidate, while mobile data is ignored. A KnobView touch
 * listener is attached whenever preview is false.
 */
package app.dial.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gauge4.StatusUpdateTask;
import app.paint.PaintUtils;
import app.util.LauncherUtils;

import com.lw.hitechthemer.launcher.R;

public final class StatusLabelView extends RelativeLayout implements StatusUpdater {
	public final Context context;
	public Paint paint;
	public int width;
	public int height;
	public String color;
	public boolean pressed;
	public int firstColumnX;
	public int secondColumnX;
	public Typeface typeface;
	public Path path;
	public int rowMiddle;
	public int iconSize;
	public int arrowCut;
	public int arrowOffset;
	public int halfUnit;
	public int indent;
	public boolean active;
	public int unit;
	public int textSize;
	public float offsetY;
	public float offsetX;
	public String wifiLabel = "";
	public String bluetoothLabel = "";
	public String flightModeLabel = "";
	public String wifiState = "";
	public String bluetoothState = "";
	public String airplaneState = "";
	public int rowTop;
	public int rowBottomOffset;
	public int waveGap;
	public int rowSpacing;
	public int rowGapSmall;
	public int rowGapLarge;
	public String onLabel = "";
	public String offLabel = "";

	public StatusLabelView(Context context, int width, int height,
			Typeface typeface, String color, boolean preview) {
		super(context);
		this.context = context;
		// Both sizes must be non-zero. If either is 0, paint, path and every size stay at their
		// defaults, which the null check in onDraw covers.
		if (width != 0 && height != 0) {
			this.width = width;
			this.typeface = typeface;
			// Column positions for width 400: firstColumnX 133, secondColumnX 266, iconSize 100,
			// arrowOffset 66, arrowCut 57.
			this.secondColumnX = 2 * this.width / 3;
			this.firstColumnX = this.width / 3;
			this.iconSize = this.width / 4;
			this.arrowOffset = this.width / 6;
			this.arrowCut = this.width / 7;
			this.height = height;
			// For height 400: rowTop 100, rowMiddle 200, rowBottomOffset 50, waveGap 133,
			// rowSpacing 80.
			this.rowTop = this.height / 4;
			this.rowMiddle = this.height / 2;
			this.rowBottomOffset = this.height / 8;
			this.waveGap = this.height / 3;
			this.rowSpacing = this.height / 5;
			this.color = color;
			// Width 400 gives unit 10, so halfUnit 3 (unit/3), indent 20, textSize 40, rowGapSmall
			// 80, rowGapLarge 160.
			this.unit = this.width / 40;
			this.halfUnit = this.unit / 3;
			this.indent = this.unit * 2;
			this.textSize = this.unit * 4;
			this.rowGapSmall = this.unit * 8;
			this.rowGapLarge = this.unit * 16;
			this.path = new Path();
			this.paint = new Paint(1);
			this.paint.setStyle(Paint.Style.STROKE);
			this.paint.setStrokeWidth(this.unit);
			this.paint.setTextSize(this.textSize);
			// Color.parseColor throws IllegalArgumentException if color is not valid hex digits.
			this.paint.setColor(Color.parseColor("#" + color));
			this.wifiLabel = context.getResources().getString(R.string.wifi);
			this.bluetoothLabel = context.getResources().getString(
					R.string.bluetooth);
			this.flightModeLabel = context.getResources().getString(
					R.string.flightMode);
			this.onLabel = context.getResources().getString(R.string.on);
			this.offLabel = context.getResources().getString(R.string.off);
			// Preview takes one snapshot of the system state and is never updated afterward.
			if (preview) {
				if (LauncherUtils.isWifiEnabled(context)) {
					this.wifiState = ":" + this.onLabel;
				} else {
					this.wifiState = ":" + this.offLabel;
				}
				if (LauncherUtils.isBluetoothEnabled()) {
					this.bluetoothState = ":" + this.onLabel;
				} else {
					this.bluetoothState = ":" + this.offLabel;
				}
				if (LauncherUtils.isAirplaneModeOn(context)) {
					this.airplaneState = ":" + this.onLabel;
				} else {
					this.airplaneState = ":" + this.offLabel;
				}
			} else {
				Handler handler = new Handler();
				Runnable runnable = new StatusUpdateTask(this, 20);
				handler.postDelayed(runnable, 350L);
			}
		}
		// This sits outside the size check, so the listener is attached even when width or height
		// is 0.
		if (!preview) {
			setOnTouchListener(new KnobView(this, context, width));
		}
	}

	@Override
	public final void setColor(String color) {
		this.color = color;
		// No paint work is needed here because onDraw recolors the paint from color on every
		// frame.
		invalidate();
	}

	@Override
	public final void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		invalidate();
	}

	@Override
	public final void refreshLabels() {
		Context context = this.context;
		// The names update at once, but the state strings keep the old on/off words until the
		// posted task calls the setters.
		this.wifiLabel = context.getResources().getString(R.string.wifi);
		this.bluetoothLabel = context.getResources().getString(
				R.string.bluetooth);
		this.flightModeLabel = context.getResources().getString(
				R.string.flightMode);
		this.onLabel = context.getResources().getString(R.string.on);
		this.offLabel = context.getResources().getString(R.string.off);
		new Handler().postDelayed(new StatusUpdateTask(this, 20), 350L);
	}

	@Override
	public final void setWifiEnabled(boolean enabled) {
		if (enabled) {
			// The state is ':' followed by the on or off string, drawn to the right of its label.
			this.wifiState = ":" + this.onLabel;
		} else {
			this.wifiState = ":" + this.offLabel;
		}
		invalidate();
	}

	@Override
	public final void setAirplaneEnabled(boolean enabled) {
		if (enabled) {
			this.airplaneState = ":" + this.onLabel;
		} else {
			this.airplaneState = ":" + this.offLabel;
		}
		invalidate();
	}

	@Override
	public final void setBluetoothEnabled(boolean enabled) {
		if (enabled) {
			this.bluetoothState = ":" + this.onLabel;
		} else {
			this.bluetoothState = ":" + this.offLabel;
		}
		invalidate();
	}

	@Override
	public final void setMobileDataEnabled(boolean enabled) {
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Covers views built with a zero width or height, where paint and path were never created.
		if (this.paint == null) {
			return;
		}
		this.paint.setTypeface(this.typeface);
		this.paint.setStyle(Paint.Style.STROKE);
		StringBuilder builder1 = new StringBuilder();
		// The '#80' prefix puts alpha 0x80 in front of the color digits, giving a half-transparent
		// frame.
		PaintUtils.applyHexColor(builder1.append("#80"), this.color, this.paint);
		this.paint.setStrokeWidth(this.halfUnit);
		// Inset by halfUnit so the stroke stays inside the view: height 400 gives 397.
		int bottomY = this.height - this.halfUnit;
		// With 400x400, the outline runs (0,3) to (343,3), down to (397,50), then (397,267), then
		// diagonally to (133,397), then to (0,397).
		this.path.reset();
		this.path.moveTo(0, halfUnit);
		this.path.lineTo(this.width - this.arrowCut, this.halfUnit);
		this.path.lineTo(this.width - this.halfUnit, this.rowBottomOffset);
		this.path
				.lineTo(this.width - this.halfUnit, this.height - this.waveGap);
		this.path.lineTo(this.firstColumnX, bottomY);
		this.path.lineTo(0, bottomY);
		canvas.drawPath(this.path, this.paint);
		StringBuilder builder2 = new StringBuilder();
		this.paint.setStyle(Paint.Style.STROKE);
		PaintUtils.applyHexColor(builder2.append("#"), this.color, this.paint);
		this.paint.setStrokeWidth(this.unit);
		// Accent pass in full color with a thicker stroke. The moveTo calls split the path into
		// three subpaths, so one drawPath covers the top-left stub, the right edge with its inward
		// diagonal, and the bottom-left stub with its upward kink.
		this.path.reset();
		this.path.moveTo(0, this.halfUnit);
		this.path.lineTo(this.firstColumnX, this.halfUnit);
		this.path.moveTo(this.width - this.halfUnit, this.rowMiddle);
		this.path
				.lineTo(this.width - this.halfUnit, this.height - this.waveGap);
		this.path.lineTo(this.width - this.arrowOffset, this.height - this.rowTop);
		this.path.moveTo(0, bottomY);
		this.path.lineTo(this.firstColumnX, bottomY);
		this.path.lineTo(this.firstColumnX + this.indent, bottomY - this.unit);
		canvas.drawPath(this.path, this.paint);
		PaintUtils.applyHexColor(new StringBuilder("#"), this.color, this.paint);
		this.paint.setStrokeWidth(this.halfUnit);
		// Builds a closed quadrilateral in the top-right corner, which is filled half-transparent
		// below.
		this.path.reset();
		this.path.moveTo(this.width - this.iconSize, this.halfUnit);
		this.path.lineTo(this.width - this.halfUnit, this.unit
				+ this.rowSpacing);
		this.path
				.lineTo(this.width - this.halfUnit, this.rowBottomOffset);
		this.path.lineTo(this.width - this.arrowCut, this.halfUnit);
		this.path.close();
		// The style is switched to FILL here and stays that way for the text drawn after this
		// point.
		this.paint.setStyle(Paint.Style.FILL);
		PaintUtils.applyHexColor(new StringBuilder("#80"), this.color,
				this.paint);

		canvas.drawPath(this.path, this.paint);
		// -1 is opaque white; the text keeps the textSize set in the constructor.
		this.paint.setColor(-1);
		this.path.reset();
		// Each label runs along a horizontal path from indent to secondColumnX. The vertical
		// offsets 0, textSize and 2*textSize add to the row gaps, so with rowTop 100 and textSize
		// 40 the baselines land at 100, 220 and 340.
		this.path.moveTo(this.indent, this.rowTop);
		this.path.lineTo(this.secondColumnX, this.rowTop);
		canvas.drawTextOnPath(this.wifiLabel, this.path, 0, 0, this.paint);

		this.path.reset();
		this.path.moveTo(this.indent, this.rowTop + this.rowGapSmall);
		this.path.lineTo(this.secondColumnX, this.rowTop + this.rowGapSmall);
		canvas.drawTextOnPath(this.bluetoothLabel, this.path, 0, this.textSize,
				this.paint);

		this.path.reset();
		this.path.moveTo(this.indent, this.rowTop + this.rowGapLarge);
		this.path.lineTo(this.secondColumnX, this.rowTop + this.rowGapLarge);
		canvas.drawTextOnPath(this.flightModeLabel, this.path, 0,
				this.textSize * 2, this.paint);

		this.path.reset();
		// The state strings start at secondColumnX and use the same offsets, so each one lines up
		// with its label on the same baseline.
		this.path.moveTo(this.secondColumnX, this.rowTop);
		this.path.lineTo(this.width, this.rowTop);
		canvas.drawTextOnPath(this.wifiState, this.path, 0, 0, this.paint);

		this.path.reset();
		this.path.moveTo(this.secondColumnX, this.rowTop + this.rowGapSmall);
		this.path.lineTo(this.width, this.rowTop + this.rowGapSmall);
		canvas.drawTextOnPath(this.bluetoothState, this.path, 0, this.textSize,
				this.paint);

		this.path.reset();
		this.path.moveTo(this.secondColumnX, this.rowTop + this.rowGapLarge);
		this.path.lineTo(this.width, this.rowTop + this.rowGapLarge);
		canvas.drawTextOnPath(this.airplaneState, this.path, 0,
				this.textSize * 2, this.paint);
	}
}
