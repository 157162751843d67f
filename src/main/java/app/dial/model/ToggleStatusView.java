/*
 * Draws a framed utility panel with a title, four tinted icons and text rows stating whether
 * Bluetooth, Wi-Fi, mobile data and airplane mode are on or off. The constructor derives a unit of
 * one thirtieth of the width, builds two paints and loads mutable icon drawables. In preview mode
 * it reads the live states through LauncherUtils once; otherwise it posts a StatusUpdateTask after
 * 350 ms. State then arrives through the StatusUpdater setters or updateStatusText, which store a
 * ":   on/off" string and tint the icon with colorHex when on or white when off. onDraw only
 * paints these stored strings and tints, laying everything out in multiples of unit and fractions
 * of the height.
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
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.clock.LayoutUtils;
import app.clock.WidgetTouchListener;
import app.geometry.ShapeMath;
import app.gauge4.StatusUpdateTask;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;

public final class ToggleStatusView extends RelativeLayout implements StatusUpdater
{
    /**
     * Applied with every tint; SRC_ATOP recolors the icon's own opaque pixels and keeps its
     * transparency.
     */
    public PorterDuff.Mode filterMode;
    public String colorHex;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;
    public Paint strokePaint;
    public TextPaint textPaint;
    public Path path;
    public float width;
    public float height;
    /**
     * Layout step equal to width / 30; text sizes, stroke widths and frame coordinates are
     * multiples of it.
     */
    public float unit;
    /**
     * Recomputed in every onDraw, as is iconX: iconX is a quarter of the width and iconRadius is
     * half of five units.
     */
    public float iconRadius;
    public final Context context;
    public Typeface typeface;
    public boolean hasIcons;
    public float startX;
    public float startY;
    public float iconX;

    public boolean selected;
    

    public String onLabel = "";
    public String offLabel = "";

    public String title = "", 
    		wifiStatus = "",
    		bluetoothStatus = "",
           dataStatus = "",
           airplaneStatus = "";
    
    
    public ToggleStatusView( int w, int h, Context context, Typeface tf,
		    String colorHex, boolean isPreview) {
		
	super(context);
	this.context = context;
	this.typeface = tf;

	// Unlike the text panel, setup runs when either size is nonzero. With both zero, strokePaint
	// stays null so onDraw returns early, and the icons stay null until a setter loads one.
	if (w != 0 || h != 0) {
		width = (float) w;
		height =(float) h;
		// For w = 300, unit is 10: the frame stroke is 2.5 px wide, the text paint draws at 30 px
		// and its stroke width is 5 px.
		unit = (float) width / 30f;
		this.colorHex = colorHex;
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.WHITE);
		strokePaint.setTextSize(5f * unit);
		strokePaint.setStrokeWidth(unit / 4f);
		path = new Path();
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(3f * unit);
		textPaint.setStrokeWidth(unit / 2f);
		
		// mutate() gives each drawable its own state, so the color filters set later tint only
		// this view's icons and not other users of the same resource.
		bluetoothIcon = context.getResources().getDrawable(
			R.drawable.bluetooth).mutate();
		wifiIcon = context.getResources().getDrawable(R.drawable.wifi).mutate();
		airplaneIcon = context.getResources().getDrawable(
			R.drawable.airplane).mutate();
		dataIcon = context.getResources().getDrawable(
			R.drawable.data).mutate();
		
		onLabel = context.getResources().getString(R.string.on);
		offLabel = context.getResources().getString(R.string.off);
		title = "Utility";
		filterMode = PorterDuff.Mode.SRC_ATOP;
		
		// The preview reloads the icons and tints them from the device's current settings at once,
		// instead of waiting for a task.
		if( isPreview )
		{
			title = "Utility";
			bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth).mutate();
			wifiIcon = context.getResources().getDrawable(R.drawable.wifi).mutate();
			airplaneIcon = context.getResources().getDrawable(R.drawable.airplane).mutate();
			dataIcon = context.getResources().getDrawable(R.drawable.data).mutate();

			// WIFI
			if( LauncherUtils.isWifiEnabled(context) ){ wifiStatus = ":   " + onLabel; wifiIcon.setColorFilter( ShapeMath.parseColorConcat("#", colorHex), filterMode ); }
			else{ wifiStatus = ":   " + offLabel; wifiIcon.setColorFilter(Color.WHITE, filterMode); }
			
			// BLUETOOTH
			if( LauncherUtils.isBluetoothEnabled() ){ bluetoothStatus = ":   " + onLabel; bluetoothIcon.setColorFilter( ShapeMath.parseColorConcat("#", colorHex), filterMode ); }
			else{ bluetoothStatus = ":   " + offLabel; bluetoothIcon.setColorFilter(Color.WHITE, filterMode); }
			
			// DATA
			if( LauncherUtils.isMobileDataEnabled(context) ){ dataStatus = ":   " + onLabel; dataIcon.setColorFilter( ShapeMath.parseColorConcat("#", colorHex), filterMode ); }
			else{ dataStatus = ":   " + offLabel; dataIcon.setColorFilter(Color.WHITE, filterMode); }
			
			// AIRPLANE
			if( LauncherUtils.isAirplaneModeOn(context) ){ airplaneStatus = ":   " + onLabel; airplaneIcon.setColorFilter( ShapeMath.parseColorConcat("#", colorHex), filterMode ); }
			else{ airplaneStatus = ":   " + offLabel; airplaneIcon.setColorFilter(Color.WHITE, filterMode); }
			
		}
		else {
			Handler handler = new Handler();
			StatusUpdateTask task = new StatusUpdateTask(this, 9);
			boolean showingPreview = ThemeState.showingPreview;
			handler.postDelayed(task, 350L);
		}

	}

	// The touch listener is attached to any non-preview view, including one built with both sizes
	// zero.
	if (!isPreview)
		this.setOnTouchListener(new WidgetTouchListener(this,
			context, h, w, context, 11));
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
     * Reloads the on and off words, then re-reads every state through updateStatusText so the rows
     * use the new words at once. updateStatusText needs the four icons that the constructor loads
     * when a size is nonzero.
     */
    @Override
    public final void refreshLabels() {
    	Context context = this.context;
    	onLabel = context.getResources().getString(R.string.on);
    	offLabel = context.getResources().getString(R.string.off);
    	title = "Utility";
    	updateStatusText();
    	this.invalidate();
    }
    
    @Override
    public final void setAirplaneEnabled(boolean status) {
    	// Loads the icon on first use, so a state can be set even when the constructor skipped
    	// loading it.
    	if( airplaneIcon == null )
    		airplaneIcon = context.getResources().getDrawable(R.drawable.airplane).mutate();
    	
    	// On tints with colorHex prefixed by # through LayoutUtils, and off tints white; unlike in
    	// updateStatusText, the string is not ellipsized here.
    	if (status){ airplaneStatus = ":   " + onLabel; airplaneIcon.setColorFilter( LayoutUtils.appendAndParseColor( new StringBuilder("#"), colorHex ), filterMode ); }
    	else{ airplaneStatus = ":   " + offLabel; airplaneIcon.setColorFilter(Color.WHITE, filterMode); }
    	
    	this.invalidate();
    }
    
    @Override
    public final void setMobileDataEnabled(boolean status) {
    	if( dataIcon == null )
    		dataIcon = context.getResources().getDrawable(R.drawable.data).mutate();
    	
    	if (status){ dataStatus = ":   " + onLabel; dataIcon.setColorFilter( LayoutUtils.appendAndParseColor( new StringBuilder("#"), colorHex ), filterMode ); }
    	else{ dataStatus = ":   " + offLabel; dataIcon.setColorFilter(Color.WHITE, filterMode); }

    	this.invalidate();
    }
    
    @Override
    public final void setWifiEnabled(boolean status) {
    	if( wifiIcon == null )
    		wifiIcon = this.context.getResources().getDrawable(R.drawable.wifi).mutate();
    	
    	if (status){ wifiStatus = ":   " + onLabel; wifiIcon.setColorFilter( LayoutUtils.appendAndParseColor( new StringBuilder("#"), colorHex ), filterMode ); }
    	else{ wifiStatus = ":   " + offLabel; wifiIcon.setColorFilter(Color.WHITE, filterMode); }
    	
    	this.invalidate();
    }
    
    @Override
    public final void setBluetoothEnabled(boolean status) {
    	if( bluetoothIcon == null )
    		bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth).mutate();
    	
    	if (status){ bluetoothStatus = ":   " + onLabel; bluetoothIcon.setColorFilter( LayoutUtils.appendAndParseColor( new StringBuilder("#"), colorHex ), filterMode ); }
    	else{ bluetoothStatus = ":   " + offLabel; bluetoothIcon.setColorFilter(Color.WHITE, filterMode); }
    	
    	this.invalidate();
    }
    
    // Reads the current toggle states, updates labels and icon tints and fits the labels to half the width.
	public final void updateStatusText() {
        
        Context context = this.context;
        
        // WIFI
        if( LauncherUtils.isWifiEnabled(context) ){ this.wifiStatus = ":   " + onLabel; this.wifiIcon.setColorFilter( LayoutUtils.appendAndParseColor( new StringBuilder("#"), colorHex ), this.filterMode ); }
        else{ this.wifiStatus = ":   " + offLabel; this.wifiIcon.setColorFilter(Color.WHITE, filterMode); }
        // Each row is cut with an ellipsis at its end to fit half the view width, 150 px for width
        // 300, measured with textPaint's current size and typeface.
        this.wifiStatus = (String) TextUtils.ellipsize(wifiStatus, textPaint, width / 2f, TextUtils.TruncateAt.END);

        // Bluetooth
        if( LauncherUtils.isBluetoothEnabled() ){ this.bluetoothStatus = ":   " + onLabel; this.bluetoothIcon.setColorFilter( LayoutUtils.appendAndParseColor( new StringBuilder("#"), colorHex ), this.filterMode ); }
        else{ this.bluetoothStatus = ":   " + offLabel; this.bluetoothIcon.setColorFilter(Color.WHITE, this.filterMode); }
        this.bluetoothStatus = (String) TextUtils.ellipsize(bluetoothStatus, textPaint, width / 2f, TextUtils.TruncateAt.END);
        
        // DATA
        if( LauncherUtils.isMobileDataEnabled(context) ){ this.dataStatus = ":   " + onLabel; this.dataIcon.setColorFilter( LayoutUtils.appendAndParseColor( new StringBuilder("#"), colorHex ), this.filterMode ); }
        else{ this.dataStatus = ":   " + offLabel; this.dataIcon.setColorFilter(Color.WHITE, filterMode); }
        this.dataStatus = (String) TextUtils.ellipsize(dataStatus, textPaint, width / 2f, TextUtils.TruncateAt.END);
        
        // AIRPLANE
        
            if (Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0){ this.airplaneStatus = ":   " + offLabel; this.airplaneIcon.setColorFilter(Color.WHITE, this.filterMode); }
            else{ this.airplaneStatus = ":   " + onLabel; this.airplaneIcon.setColorFilter( LayoutUtils.appendAndParseColor( new StringBuilder("#"), colorHex ), this.filterMode ); }
            
        // The airplane check above reads the system setting directly with a default of 0, so an
        // absent value reads as off and any nonzero value as on; the row is then fitted like the
        // others.
        this.airplaneStatus = (String) TextUtils.ellipsize(airplaneStatus, textPaint, width / 2f, TextUtils.TruncateAt.END);
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // strokePaint is null only when the constructor skipped setup; textPaint and path are then
        // null too, so nothing is drawn.
        if (strokePaint == null) {
            return;
        }
        
        // outer frame
        PaintUtils.appendAndSetColor(new StringBuilder("#80"), colorHex, strokePaint);
        strokePaint.setTypeface(typeface);
        textPaint.setTypeface(typeface);
        // With unit 10 and width 300, the outline runs from (10,50) to (50,10), along the top to
        // (270,10) and down to (290,30), cutting off both top corners. The two ShapeMath calls
        // continue it along the sides before it returns to (10,50).
        path.reset();
        path.moveTo(unit, 5f * unit);
        path.lineTo(5f * unit, unit);
        path.lineTo(width - 3f * unit, unit);
        path.lineTo(width - unit, 3f * unit);
        ShapeMath.lineToSubtractProduct(unit, 6f, height, path, width - unit);
        path.lineTo(width - 6f * unit, height - unit);
        path.lineTo(3f * unit, height - unit);
        ShapeMath.lineToSubtractProduct(unit, 3f, height, path, unit);
        path.lineTo(unit, 5f * unit);
        canvas.drawPath(path, strokePaint);
        
        // corner accents
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, strokePaint);
        // The accents redraw short stretches of two opposite corners in full colorHex over the
        // half-tinted frame. At top right, for width 300 and unit 10, the stretch runs from
        // (250,10) to (270,10), down the cut corner to (290,30) and on to (290,50).
        path.reset();
        path.moveTo(5f * unit, height - unit);
        path.lineTo(3f * unit, height - unit);
        ShapeMath.lineToSubtractProduct(unit, 3f, height, path, unit);
        ShapeMath.lineToSubtractProduct(unit, 5f, height, path, unit);
        canvas.drawPath(path, strokePaint);
        
        path.reset();
        path.moveTo(width - 5f * unit, unit);
        path.lineTo(width - 3f * unit, unit);
        path.lineTo(width - unit, 3f * unit);
        path.lineTo(width - unit, 5f * unit);
        canvas.drawPath(path, strokePaint);
        
        // title box
        PaintUtils.appendAndSetColor(new StringBuilder("#80"), colorHex, strokePaint);
        // Title box for unit 10 and width 300: (60,30) to (270,30), down to (270,80), left to
        // (30,80), up to (30,60) and diagonally back to (60,30).
        path.reset();
        path.moveTo(6f * unit, 3f * unit);
        path.lineTo(width - 3f * unit, 3f * unit);
        path.lineTo(width - 3f * unit, 8f * unit);
        path.lineTo(3f * unit, 8f * unit);
        path.lineTo(3f * unit, 6f * unit);
        path.lineTo(6f * unit, 3f * unit);
        canvas.drawPath(path, strokePaint);
        
        // title
        textPaint.setTextAlign(Paint.Align.CENTER);
        // With CENTER alignment the title is centered along the path from 6 units to width minus 3
        // units, on a baseline at 7 units, inside the box whose bottom edge is at 8 units.
        path.reset();
        path.moveTo(6f * unit, 7f * unit);
        path.lineTo(width - 3f * unit, 7f * unit);
        canvas.drawTextOnPath(title, path, 0, 0, textPaint);
        
        // icons
        path.reset();
		iconX = width / 4f;
		// Icon centers for height 200: Bluetooth at 0.32 of the height (64), Wi-Fi at half (100),
		// data at h/16 + 3h/5 (132.5) and airplane at h/15 + 3h/4 (about 163.3). Each box is 2 *
		// iconRadius wide, 50 px for unit 10, with its edges truncated to int.
		float iconY = (height / 10f) + ((height / 50f) + (height / 5f));
		iconRadius = (unit * 5f) / 2f;
		
		if( bluetoothIcon != null ){
			bluetoothIcon.setBounds((int)(iconX - iconRadius), (int)(iconY - iconRadius), (int)(iconX + iconRadius), (int)(iconY + iconRadius));
			bluetoothIcon.draw(canvas);
		}
		
		iconY = (height / 2f);
		
		if( wifiIcon != null ){
			wifiIcon.setBounds((int)(iconX - iconRadius), (int)(iconY - iconRadius), (int)(iconX + iconRadius), (int)(iconY + iconRadius));
			wifiIcon.draw(canvas);
		}
		
		iconY = (height / 16f) + (height * 3f / 5f);
		
		if( dataIcon != null ){
			dataIcon.setBounds((int)(iconX - iconRadius), (int)(iconY - iconRadius), (int)(iconX + iconRadius), (int)(iconY + iconRadius));
			dataIcon.draw(canvas);
		}
		
		iconY = (height / 15f) + (height * 3f / 4f);
		
		if( airplaneIcon != null ){
			airplaneIcon.setBounds((int)(iconX - iconRadius), (int)(iconY - iconRadius), (int)(iconX + iconRadius), (int)(iconY + iconRadius));
			airplaneIcon.draw(canvas);
		}
		
		// textPaint is shared with the title, so alignment must go back to LEFT here; otherwise
		// the status text would be centered on its paths.
		this.textPaint.setTextAlign(Paint.Align.LEFT);
		
        path.reset();
        // Status rows start at two fifths of the width, 120 px for width 300, and run to the right
        // edge. Each move and line pair gets the same height, divisor and base: h/4, h/2, 3h/5 and
        // 3h/4 for Bluetooth, Wi-Fi, data and airplane, the same top-to-bottom order as the icons.
        ShapeMath.moveToAddQuotient(height, 10f, height / 4f, path, width * 2f / 5f);
        ShapeMath.lineToAdded(height, 10f, height / 4f, path, width);
        canvas.drawTextOnPath(bluetoothStatus, path, 0, 0, textPaint);
        
        path.reset();
        ShapeMath.moveToAddQuotient(height, 30f, height / 2f, path, width * 2f / 5f);
        ShapeMath.lineToAdded(height, 30f, height / 2f, path, width);
        canvas.drawTextOnPath(wifiStatus, path, 0, 0, textPaint);
        
        path.reset();
        ShapeMath.moveToAddQuotient(height, 13f, height * 3f / 5f, path, width * 2f / 5f);
        ShapeMath.lineToAdded(height, 13f, height * 3f / 5f, path, width);
        canvas.drawTextOnPath(dataStatus, path, 0, 0, textPaint);
        
        path.reset();
        ShapeMath.moveToAddQuotient(height, 10f, height * 3f / 4f, path, width * 2f / 5f);
        ShapeMath.lineToAdded(height, 10f, 3f * height / 4f, path, width);
        canvas.drawTextOnPath(airplaneStatus, path, 0, 0, textPaint);
        
    }
}
