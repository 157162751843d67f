/*
 * Draws three framed bars stacked at 15%, 45% and 75% of the height for the wifi, bluetooth and
 * airplane icons, joined by a vertical line at the horizontal centre, with each icon drawn over
 * its bar. A live tile loads those icons from resources, posts a StatusUpdateTask given this view
 * and 16 after 350 ms, and attaches a TileTouchListener with index 1. A cached tile takes
 * white-tinted icons from ThemeState.keyboardCache and gets no listener. Only the wifi, bluetooth
 * and airplane setters act, each retinting one icon and invalidating, and onDraw rebuilds the one
 * shared gridPath for each bar in turn.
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
import app.gauge4.StatusUpdateTask;
import androidx.core.graphics.drawable.DrawableCompat;
import app.paint.PaintUtils;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ThemeLabel;

public final class TileGridView extends RelativeLayout implements StatusUpdater {

	public final int height;
	public final int size;

	/**
	 * Outline inset from each side, width/35: a width of 350 gives margin 10, spacing 30 and a
	 * stroke of 20/3, about 6.7 px.
	 */
	public final int margin;
	public final int spacing;
	/**
	 * Half a bar's height, height/8: 50 px at height 400, so each bar is 100 px tall.
	 */
	public final int barHalfHeight;
	public final int centerX;

	public final Paint paint;
	/**
	 * Half the side of each icon square and of its hit box, width/3, so icons span two thirds of
	 * the width.
	 */
	public final int iconRadius;

	public final Context context;
	/**
	 * Shared by all three bars; buildGridPath resets it, so it must be rebuilt before each bar is
	 * drawn.
	 */
	public final Path gridPath;

	public final Drawable wifiIcon;
	public final Drawable bluetoothIcon;
	public final Drawable airplaneIcon;

	public boolean actionPending;
	public boolean longPressPending;
	public float touchX;
	public float touchY;

	public String colorHex;

	public TileGridView(Context context2, int width, int height,
			String color, boolean fromCache) {
		super(context2);

		context = context2;
		size = width;
		this.height = height;
		colorHex = color;

		margin = width / 35;
		spacing = 3 * margin;
		barHalfHeight = height / 8;
		centerX = width / 2;

		paint = new Paint(1);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#" + colorHex));
		paint.setStrokeWidth((float) (2 * margin) / 3.0F);

		iconRadius = width / 3;
		gridPath = new Path();
		if (fromCache) {
			final Drawable wifiIcon = ((ThemeLabel)ThemeState.keyboardCache.get("WIFI")).icon;
			this.wifiIcon = wifiIcon;
			DrawableCompat.setTint(wifiIcon, Color.WHITE);
			final Drawable airplaneIcon = ((ThemeLabel)ThemeState.keyboardCache.get("AIRPLANE")).icon;
			this.airplaneIcon = airplaneIcon;
			DrawableCompat.setTint(airplaneIcon, Color.WHITE);
			final Drawable bluetoothIcon = ((ThemeLabel)ThemeState.keyboardCache.get("BLUETOOTH")).icon;
			this.bluetoothIcon = bluetoothIcon;
			DrawableCompat.setTint(bluetoothIcon, Color.WHITE);
		} else {
			wifiIcon = getResources().getDrawable(R.drawable.wifi);
			bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
			airplaneIcon = getResources().getDrawable(R.drawable.airplane);
			Handler h = new Handler();
			StatusUpdateTask s = new StatusUpdateTask(this, 16);
			boolean showingPreview = ThemeState.showingPreview;
			h.postDelayed(s, 350L);
			// The height goes in the listener's width slot, so its 15/45/75 percent bands are
			// taken of the height and line up with the bars drawn here.
			OnTouchListener listener = new TileTouchListener(this, context2, height,
					context2, 1);
			setOnTouchListener(listener);
		}
	}

	/**
	 * Unlike StatusTileView.drawIcon, no ring is drawn around the icon.
	 */
	public static void drawIcon(Canvas canvas, int x, int y, int offset,
			Drawable icon) {
		if (icon != null) {
			icon.setBounds(x - offset, y - offset, x + offset, y + offset);
			icon.draw(canvas);
		}
	}

	/**
	 * Bar outlines pick up the new colour on the next draw; icon tints change only when their own
	 * setter runs again.
	 */
	@Override
	public final void setColor(String hex) {
		colorHex = hex;
		invalidate();
	}

	/**
	 * No typeface, label or mobile-data element is drawn in this layout, so this and the two other
	 * empty overrides do nothing.
	 */
	@Override
	public final void setTypeface(Typeface tf) {
	}

	@Override
	public final void refreshLabels() {
	}

	@Override
	public final void setAirplaneEnabled(boolean onOff) {
		tintIcon(airplaneIcon, onOff);
		invalidate();
	}

	@Override
	public final void setMobileDataEnabled(boolean onOff) {
	}

	@Override
	public final void setWifiEnabled(boolean onOff) {
		tintIcon(wifiIcon, onOff);
		invalidate();
	}

	@Override
	public final void setBluetoothEnabled(boolean onOff) {
		tintIcon(bluetoothIcon, onOff);
		invalidate();
	}

	public final void tintIcon(Drawable tintable, boolean onOff) {
		if (tintable != null) {
			// mutate() keeps the colour filter on this drawable only, not on others loaded from
			// the same resource.
			tintable.mutate();
			if (onOff) {
				tintable.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), colorHex),
						PorterDuff.Mode.SRC_ATOP);
			} else {
				tintable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
			}
		}
	}

	/**
	 * Builds one bar's outline: a rectangle, two horizontal lines spacing inside its top and
	 * bottom edges, and two vertical lines spacing in from each side. With width 350, height 400
	 * and centerY 60, the rectangle is x 10..340 and y 10..110, the inner lines are at y 40 and
	 * 80, and the verticals are at x 30 and 320.
	 */
	public final void buildGridPath(int centerY) {
		gridPath.reset();
		gridPath.moveTo((float) margin, (float) (centerY - barHalfHeight));
		gridPath.lineTo((float) (size - margin),
				(float) (centerY - barHalfHeight));
		gridPath.lineTo((float) (size - margin),
				(float) (centerY + barHalfHeight));
		gridPath.lineTo((float) margin, (float) (centerY + barHalfHeight));
		gridPath.lineTo((float) margin, (float) (centerY - barHalfHeight));

		gridPath.moveTo((float) margin, (float) (centerY - barHalfHeight
				+ spacing));
		gridPath.lineTo((float) (size - margin), (float) (centerY
				- barHalfHeight + spacing));

		gridPath.moveTo((float) margin, (float) (centerY + barHalfHeight
				- spacing));
		gridPath.lineTo((float) (size - margin), (float) (centerY
				+ barHalfHeight - spacing));

		gridPath.moveTo((float) spacing, (float) (centerY - barHalfHeight));
		gridPath.lineTo((float) spacing, (float) (centerY + barHalfHeight));

		gridPath.moveTo((float) (size - spacing),
				(float) (centerY - barHalfHeight));
		gridPath.lineTo((float) (size - spacing),
				(float) (centerY + barHalfHeight));
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The centre line is drawn first so each bar's black fill covers it, leaving it visible
		// only between bars and below the last one.
		canvas.drawLine((float) size / 2.0F, (15 * height) / 100F, (float) size / 2.0F, height, paint);

		buildGridPath((15 * height) / 100);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		canvas.drawPath(gridPath, paint);
		// The outline pass redraws the same path in the theme colour over the black fill.
		PaintUtils.setHexColor(PaintUtils.prepareColorPrefix(paint, Paint.Style.STROKE, "#"), colorHex, paint);
		canvas.drawPath(gridPath, paint);
		drawIcon(canvas, centerX, (15 * height) / 100, iconRadius, wifiIcon);

		buildGridPath((45 * height) / 100);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		canvas.drawPath(gridPath, paint);
		paint.setStyle(Paint.Style.STROKE);
		PaintUtils.setHexColor(new StringBuilder("#"), colorHex, paint);
		canvas.drawPath(gridPath, paint);
		drawIcon(canvas, centerX, (45 * height) / 100, iconRadius,
				bluetoothIcon);

		buildGridPath((3 * height) / 4);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		canvas.drawPath(gridPath, paint);
		paint.setStyle(Paint.Style.STROKE);
		PaintUtils.setHexColor(new StringBuilder("#"), colorHex, paint);
		canvas.drawPath(gridPath, paint);
		drawIcon(canvas, centerX, (3 * height) / 4, iconRadius, airplaneIcon);
	}
}
