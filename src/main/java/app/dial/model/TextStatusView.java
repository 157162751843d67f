/*
 * Draws a compact text panel with a tinted vertical bar on the left and three white lines
 * reporting Wi-Fi, Bluetooth and flight mode as on or off. The constructor sizes everything from
 * the given width and height and loads localized labels. It then either fills fixed sample lines
 * for a preview, or posts a StatusUpdateTask after 350 ms and attaches a TouchHandler. The
 * StatusUpdater setters rebuild the matching line from the current labels and invalidate, so
 * onDraw only paints the stored strings.
 */
package app.dial.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.TouchHandler;
import app.gauge4.StatusUpdateTask;
import app.geometry.ShapeMath;
import app.util.ThemeState;

public final class TextStatusView extends RelativeLayout implements StatusUpdater
{


	public String colorHex;
	
	public float topMargin, bottomMargin;

	public final Context context;
	
	public TextPaint textPaint;
	
	public int width = 0, height = 0;
	public int unit, padding, padding2, padding3;
	public Path path;

	public Typeface typeface;

	public int midY;
	
	public int topY;

	public String wifiLine = "",
			bluetoothLine = "",
			flightModeLine = "";
	
	public String wifiLabel = "";
	public String bluetoothLabel = "";
	public String flightModeLabel = "";
	
	public String onLabel = "";
	public String offLabel = "";
	
	public boolean dataOn, airplaneOn;

	public TextStatusView(Context context, int w, int h,
		    Typeface tf, String colorHex, boolean isPreview) {
		super(context);
		
		this.context = context;
		
		
		// Geometry, paints and labels are set up only when both sizes are nonzero; otherwise
		// textPaint stays null and onDraw draws nothing.
		if (w != 0 && h != 0) {
			typeface = tf;
			width = w;
			height = h;
			
			// Rows sit at one third, two thirds and the full height; with h = 300 the text paths
			// run at y 100, 200 and 300.
			midY = (int) (2 * height / 3);
			topY = (int) (height / 3);
			this.colorHex = colorHex;
			// All spacing scales with unit. For w = 400, unit is 10, which gives padding 5 for the
			// bar, padding2 20 for the text indent, padding3 30 to lift text above its path, and a
			// text size of 3 * unit = 30.
			this.unit = w / 40;
			padding = unit / 2;
			padding2 = 2 * unit; // indent
			padding3 = 3 * unit; // textOffsetY
			
			path = new Path();
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setTextSize(4 * unit - unit);
			
			wifiLabel = context.getResources().getString(R.string.wifi);
			bluetoothLabel = context.getResources().getString(
				R.string.bluetooth);
			flightModeLabel = context.getResources().getString(R.string.flightMode);
			onLabel = context.getResources().getString(R.string.on);
			offLabel = context.getResources().getString(R.string.off);

			// A preview shows fixed sample states instead of reading the device.
			if( isPreview )
			{
				wifiLine = wifiLabel + " : " + onLabel;
				bluetoothLine = bluetoothLabel + " : " + offLabel;
				flightModeLine = flightModeLabel + " : " + offLabel;
			}
			else {
				Handler handler = new Handler();
				StatusUpdateTask task = new StatusUpdateTask(this, 10);
				boolean showingPreview = ThemeState.showingPreview;
				handler.postDelayed(task, 350L);
			}
			
			if (!isPreview)
				this.setOnTouchListener(new TouchHandler(this, context, w, h,
					27));
		}
	}
	
	@Override
	public final void setColor(String value) {
		colorHex = value;
		this.invalidate();
	}

	@Override
	public final void setTypeface(Typeface value) {
		typeface = value;
		this.invalidate();
	}
	/**
	 * Only the labels are reloaded here; the stored lines keep their old wording until a setter is
	 * next called and rebuilds them.
	 */
	@Override
	public final void refreshLabels() {
		
		onLabel = context.getResources().getString(R.string.on);
		offLabel = context.getResources().getString(R.string.off);
		wifiLabel = context.getResources().getString(R.string.wifi);
		bluetoothLabel = context.getResources().getString(R.string.bluetooth);
		flightModeLabel = context.getResources().getString(R.string.flightMode);
		
		Handler handler = new Handler();
		StatusUpdateTask task = new StatusUpdateTask(this, 10);
		boolean showingPreview = ThemeState.showingPreview;
		handler.postDelayed(task, 350L);
		this.invalidate();
		
	}
	
	@Override
	public final void setAirplaneEnabled(boolean status) {
		if (status){ flightModeLine = flightModeLabel + " : " + onLabel; }
		else{ flightModeLine = flightModeLabel + " : " + offLabel;  }
		this.invalidate();
	}
	
	@Override
	public final void setMobileDataEnabled(boolean status) {
		
	}
	@Override
	public final void setWifiEnabled(boolean status) {
		if (status){ wifiLine = wifiLabel + " : " + onLabel; }
		else{ wifiLine = wifiLabel + " : " + offLabel; }
		this.invalidate();
	}
	@Override
	public final void setBluetoothEnabled(boolean status) {
		if (status){ bluetoothLine = bluetoothLabel + " : " + onLabel; }
		else{ bluetoothLine = bluetoothLabel + " : " + offLabel; }
		this.invalidate();
	}
	
	

	@Override
	public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textPaint == null) {
            return;
        }
        
        textPaint.setTypeface(typeface);
        
        // The bar uses a #80-prefixed form of colorHex with a stroke a quarter unit wide. The text
        // then switches to solid white fill, so setColor changes only the bar.
        textPaint.setStyle(Paint.Style.STROKE);
		ShapeMath.appendAndSetTextColor( new StringBuilder("#80"), colorHex, textPaint);
		textPaint.setStrokeWidth(unit / 4f);
		path.reset();
		
		// vertical bar on the left
		path.moveTo(padding, 0);
		path.lineTo(padding, height);
		canvas.drawPath(path, textPaint);
		
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		path.reset();
		
		path.moveTo(padding2,topY );
		path.lineTo(width, topY );
		// A negative vertical offset of padding3 places each line above its path, so the last row,
		// whose path is at y = height, still lands inside the view.
		canvas.drawTextOnPath(wifiLine, path, 0, -padding3, textPaint);
		
		path.reset();
		path.moveTo(padding2,  midY );
		path.lineTo(width, midY );
		canvas.drawTextOnPath(bluetoothLine, path, 0, -padding3, textPaint);
		
		path.reset();
		path.moveTo(padding2, height );
		path.lineTo(width, height );
		canvas.drawTextOnPath(flightModeLine, path, 0, -padding3, textPaint);
	}
}
