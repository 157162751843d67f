/*
 * Draws four status icons, for Wi-Fi, Bluetooth, mobile data and airplane mode, in one horizontal
 * row with a text label under each and a coloured line along the bottom edge. The constructor
 * derives every position and size from the width and height once. In preview the icons and labels
 * come from ThemeState.keyboardCache, tinted white; otherwise resource drawables are loaded, a
 * StatusUpdateTask is posted after 350 ms and a touch listener is attached. Each StatusUpdater
 * setter recolours one icon, swaps its label to the enabled or disabled text, and invalidates, so
 * onDraw repaints from the shared fields.
 */
package app.dial.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import app.gauge4.StatusUpdateTask;
import app.paint.PaintUtils;
import app.util.ThemeState;
import androidx.core.graphics.drawable.DrawableCompat;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ThemeLabel;

public final class LabeledTileView extends RelativeLayout implements StatusUpdater {

    public boolean pressed;
    public boolean selected;
    public float touchDownX;
    public float touchDownY;
    public final int width;
    public final int height;
    /**
     * Vertical centre of the icons: half the height raised by two stroke widths, e.g. 100 - 20 =
     * 80 for w = 600, h = 200.
     */
    public final int centerY;
    public final int strokeWidth;
    /**
     * Half the view width; the setters ellipsize each label to a third of this, i.e. one sixth of
     * the width (100 px for w = 600).
     */
    public final int maxTextWidth;
    /**
     * Half the side of the square each icon is scaled into, four stroke widths (40 px for w =
     * 600).
     */
    public final int iconRadius;
    /**
     * Shift of the two inner columns toward the middle, three stroke widths.
     */
    public final int labelOffset;
    public final int firstIconX;
    /**
     * Baseline of all four labels, at 90% of the height.
     */
    public final float textY;
    public String wifiLabel;
    public String bluetoothLabel;
    public String dataLabel;
    public String airplaneLabel;
    public String enabledText;
    public String disabledText;
    /**
     * Hex colour digits without the leading '#', which is prepended each time the colour is
     * parsed.
     */
    public String colorHex;
    public Typeface typeface;
    public final Paint linePaint;
    public final TextPaint textPaint;
    public final Context context;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;

    public LabeledTileView(float w, float h, Context context, Typeface typeface, String str, boolean preview) {
        super(context);
this.wifiLabel="";
this.bluetoothLabel="";
this.dataLabel="";
this.airplaneLabel="";
this.enabledText="";
this.disabledText="";
this.context=context;
this.width=(int)w;
this.height=(int)h;
this.colorHex=str;
this.typeface=typeface;
// Worked example with w = 600, h = 200: sw = 10, maxTextWidth = 300, centerY = 80, iconRadius =
// 40, labelOffset = 30, firstIconX = 60, textY = 180, text size 18.75.
int sw=(int)(w/60.0f);
this.strokeWidth=sw;
this.maxTextWidth=(int)(w/2.0f);
this.centerY=(int)(h/2.0f-sw*2);
Paint linePaint=new Paint(1);
this.linePaint=linePaint;
linePaint.setStyle(Paint.Style.STROKE);
// colorHex must form a valid colour once '#' is prepended, or Color.parseColor throws
// IllegalArgumentException during construction.
this.linePaint.setColor(Color.parseColor(new StringBuilder("#").append(str).toString()));
// This width is replaced in onDraw, which sets half a stroke width before drawing the line.
this.linePaint.setStrokeWidth(this.strokeWidth/4.0f);
TextPaint textPaint=new TextPaint(1);
this.textPaint=textPaint;
textPaint.setStyle(Paint.Style.FILL);
this.textPaint.setTextSize(w/32.0f);
this.textPaint.setColor(-1);
// Centred alignment makes the x passed to drawText the label's middle, so each label lines up
// under its icon's centre.
this.textPaint.setTextAlign(Paint.Align.CENTER);
this.iconRadius=this.strokeWidth*4;
this.labelOffset=this.strokeWidth*3;
this.firstIconX=(int)(w/10.0f);
this.textY=h*90.0f/100.0f;
// Both texts are kept so the setters can switch labels without another resource lookup.
this.enabledText=context.getResources().getString(R.string.enabled);
this.disabledText=context.getResources().getString(R.string.disabled);
// Preview requires the cache to hold ThemeLabel entries for all four keys; their labels are shown
// as given and are not ellipsized.
if(preview){
this.wifiIcon=((ThemeLabel)ThemeState.keyboardCache.get("WIFI")).icon;
this.wifiLabel=((ThemeLabel)ThemeState.keyboardCache.get("WIFI")).label;
DrawableCompat.setTint(wifiIcon,-1);
this.airplaneIcon=((ThemeLabel)ThemeState.keyboardCache.get("AIRPLANE")).icon;
this.airplaneLabel=((ThemeLabel)ThemeState.keyboardCache.get("AIRPLANE")).label;
DrawableCompat.setTint(airplaneIcon,-1);
this.bluetoothIcon=((ThemeLabel)ThemeState.keyboardCache.get("BLUETOOTH")).icon;
this.bluetoothLabel=((ThemeLabel)ThemeState.keyboardCache.get("BLUETOOTH")).label;
DrawableCompat.setTint(bluetoothIcon,-1);
this.dataIcon=((ThemeLabel)ThemeState.keyboardCache.get("MOBILE_DATA")).icon;
this.dataLabel=((ThemeLabel)ThemeState.keyboardCache.get("MOBILE_DATA")).label;
DrawableCompat.setTint(dataIcon,-1);
}
else{
// Live icons stay untinted and the labels stay empty until the setters first run.
this.wifiIcon=getResources().getDrawable(R.drawable.wifi);
this.bluetoothIcon=getResources().getDrawable(R.drawable.bluetooth);
this.dataIcon=getResources().getDrawable(R.drawable.data);
this.airplaneIcon=getResources().getDrawable(R.drawable.airplane);
// The no-argument Handler binds to the calling thread's Looper, so the view must be built on a
// thread that has one, normally the main thread.
android.os.Handler handler=new android.os.Handler();
StatusUpdateTask stateUpdateTask=new StatusUpdateTask(this,14);
boolean showingPreview=ThemeState.showingPreview;
long delayMillis = 350L;
handler.postDelayed(stateUpdateTask,delayMillis);
this.setOnTouchListener(new ToggleTouchListener(this,context,context,w,1));
}
    }

    /**
     * Scales the drawable into a square of side 2 * radius centred on (centerX, centerY); a null
     * drawable is skipped, and no ring outline is drawn.
     */
    public static void drawIconRing(Canvas canvas, int centerX, int centerY, int radius, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            drawable.draw(canvas);
        }
    }

    /**
     * Only the stored colour changes: the bottom line picks it up on the next draw, but icon
     * colour filters keep the old colour until a setter runs again.
     */
    @Override public final void setColor(String str) {
        this.colorHex=str;
invalidate();
}
    @Override public final void setTypeface(Typeface typeface) {
        this.typeface=typeface;
invalidate();
}
    /**
     * Reloads the enabled and disabled texts and posts another StatusUpdateTask after 350 ms;
     * labels already shown keep their old text until a setter rebuilds them.
     */
    @Override public final void refreshLabels() {
        this.enabledText=this.context.getResources().getString(R.string.enabled);
this.disabledText=this.context.getResources().getString(R.string.disabled);
android.os.Handler handler=new android.os.Handler();
StatusUpdateTask stateUpdateTask=new StatusUpdateTask(this,14);
boolean showingPreview=ThemeState.showingPreview;
long delayMillis = 350L;
handler.postDelayed(stateUpdateTask,delayMillis);
    }
    @Override public final void setAirplaneEnabled(boolean enabled) {
        // A null icon is reloaded from resources first, then tinted; the label becomes the enabled
        // or disabled text, ellipsized at the end to maxTextWidth / 3 at the current text size.
        if(this.airplaneIcon!=null){tintIcon(this.airplaneIcon,enabled);}else{this.airplaneIcon=getResources().getDrawable(R.drawable.airplane);tintIcon(this.airplaneIcon,enabled);}if(enabled){this.airplaneLabel=this.enabledText;}else{this.airplaneLabel=this.disabledText;}TextUtils.TruncateAt tr=TextUtils.TruncateAt.END;this.airplaneLabel=(String)TextUtils.ellipsize(this.airplaneLabel,this.textPaint,this.maxTextWidth/3.0f,tr);invalidate();
    }

    @Override public final void setMobileDataEnabled(boolean enabled) {
        // Same steps as setAirplaneEnabled, applied to the mobile-data icon and label.
        if(this.dataIcon!=null){tintIcon(this.dataIcon,enabled);}else{this.dataIcon=getResources().getDrawable(R.drawable.data);tintIcon(this.dataIcon,enabled);}if(enabled){this.dataLabel=this.enabledText;}else{this.dataLabel=this.disabledText;}TextUtils.TruncateAt tr=TextUtils.TruncateAt.END;this.dataLabel=(String)TextUtils.ellipsize(this.dataLabel,this.textPaint,this.maxTextWidth/3.0f,tr);invalidate();
    }

    @Override public final void setWifiEnabled(boolean enabled) {
        // Same steps as setAirplaneEnabled, applied to the Wi-Fi icon and label.
        if(this.wifiIcon!=null){tintIcon(this.wifiIcon,enabled);}else{this.wifiIcon=getResources().getDrawable(R.drawable.wifi);tintIcon(this.wifiIcon,enabled);}if(enabled){this.wifiLabel=this.enabledText;}else{this.wifiLabel=this.disabledText;}TextUtils.TruncateAt tr=TextUtils.TruncateAt.END;this.wifiLabel=(String)TextUtils.ellipsize(this.wifiLabel,this.textPaint,this.maxTextWidth/3.0f,tr);invalidate();
    }

    @Override public final void setBluetoothEnabled(boolean enabled) {
        // Same steps as setAirplaneEnabled, applied to the Bluetooth icon and label.
        if(this.bluetoothIcon!=null){tintIcon(this.bluetoothIcon,enabled);}else{this.bluetoothIcon=getResources().getDrawable(R.drawable.bluetooth);tintIcon(this.bluetoothIcon,enabled);}if(enabled){this.bluetoothLabel=this.enabledText;}else{this.bluetoothLabel=this.disabledText;}TextUtils.TruncateAt tr=TextUtils.TruncateAt.END;this.bluetoothLabel=(String)TextUtils.ellipsize(this.bluetoothLabel,this.textPaint,this.maxTextWidth/3.0f,tr);invalidate();
    }

    /**
     * mutate() gives the drawable its own state, so the colour filter does not spread to other
     * users of the same resource; SRC_ATOP recolours only the icon's opaque pixels, using colorHex
     * when enabled and white when disabled.
     */
    public final void tintIcon(Drawable drawable, boolean enabled) {
        if(drawable!=null){
drawable.mutate();
if(enabled){
drawable.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"),this.colorHex),PorterDuff.Mode.SRC_ATOP);
}else{
drawable.setColorFilter(-1,PorterDuff.Mode.SRC_ATOP);
}
}
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = linePaint;
        // Reapplying colorHex on every draw is what lets setColor reach the line without
        // rebuilding the paint.
        PaintUtils.setColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(strokeWidth / 2.0f);
        float widthF = width;
        float lineY = height;
        // The line runs along y = height, the bottom edge of the view.
        canvas.drawLine(0.0f, lineY, widthF, lineY, paint);
        Paint labelPaint = textPaint;
        labelPaint.setTypeface(typeface);
        // Column centres are firstIconX, width / 3 + labelOffset, width - width / 3 - labelOffset
        // and width - firstIconX; for w = 600 these are 60, 230, 370 and 540, symmetric about 300.
        drawIconRing(canvas, firstIconX, centerY, iconRadius, wifiIcon);
        float labelOffset = (float) this.labelOffset;
        canvas.drawText(wifiLabel, firstIconX, textY, labelPaint);
        drawIconRing(canvas, width / 3 + this.labelOffset, centerY, iconRadius, bluetoothIcon);
        canvas.drawText(bluetoothLabel, (widthF / 3.0f) + labelOffset, textY, labelPaint);
        drawIconRing(canvas, width - width / 3 - this.labelOffset, centerY, iconRadius, dataIcon);
        canvas.drawText(dataLabel, (widthF - (widthF / 3.0f)) - labelOffset, textY, labelPaint);
        drawIconRing(canvas, width - firstIconX, centerY, iconRadius, airplaneIcon);
        canvas.drawText(airplaneLabel, width - firstIconX, textY, labelPaint);
    }
}
