/*
 * Draws the Wi-Fi, Bluetooth, airplane and mobile-data icons in a 2x2 grid centred on the quarter
 * points of the view, with no text. Geometry is computed in the constructor only when the width or
 * height is non-zero. In preview, white-tinted icons come from ThemeState.keyboardCache; the live
 * path instead loads mutated resource drawables and posts a StatusUpdateTask after 350 ms. Each
 * StatusUpdater setter sets a colour filter on one icon, colorHex when enabled and white when
 * disabled, then invalidates, and onDraw places each non-null icon in its cell.
 */
package app.dial.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import app.gauge4.StatusUpdateTask;
import app.touch.TouchHandler;
import app.util.ThemeState;
import androidx.core.graphics.drawable.DrawableCompat;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ThemeLabel;

public final class QuadIconTile extends RelativeLayout implements StatusUpdater {

    public String colorHex;
    public boolean pressed;
    public boolean selected;
    public float touchDownX;
    public float touchDownY;
    public int topY;
    public int bottomY;
    public int leftX;
    public int rightX;
    /**
     * Extra vertical padding of half a unit, which makes each icon box 2 * inset taller than it is
     * wide.
     */
    public int inset;
    /**
     * Half the icon box width: nine units, where a unit is w / 60.
     */
    public int iconSize;
public final Context context;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable airplaneIcon;
    public Drawable dataIcon;

    public QuadIconTile(final Context context, final int w, final int h, String str, boolean preview) {
        super(context);
this.context = context;

// With both sizes zero, every int stays 0 and every icon stays null, so the setters only
// invalidate and onDraw draws nothing.
if (w != 0 || h != 0) {
    // Integer division: widths below 60 give unit 0 and zero-sized icons. Example w = h = 240:
    // unit 4, inset 2, iconSize 36, columns 60 and 180, rows 60 and 180.
    int unit = w / 60;
    this.colorHex = str;
    this.inset = unit / 2;
    this.iconSize = unit * 9;
    this.leftX = w / 4;
    this.rightX = w * 3 / 4;
    this.topY = h / 4;
    this.bottomY = h * 3 / 4;
    if (preview) {
        int white = -1;
        wifiIcon = ((ThemeLabel) ThemeState.keyboardCache.get("WIFI")).icon;
            DrawableCompat.setTint(wifiIcon, white);
        airplaneIcon = ((ThemeLabel) ThemeState.keyboardCache.get("AIRPLANE")).icon;
            DrawableCompat.setTint(airplaneIcon, white);
        bluetoothIcon = ((ThemeLabel) ThemeState.keyboardCache.get("BLUETOOTH")).icon;
            DrawableCompat.setTint(bluetoothIcon, white);
        dataIcon = ((ThemeLabel) ThemeState.keyboardCache.get("MOBILE_DATA")).icon;
            DrawableCompat.setTint(dataIcon, white);
    } else {
        // Each resource drawable is mutated so that later colour filters change only this tile's
        // copies.
        wifiIcon = getResources().getDrawable(R.drawable.wifi).mutate();
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth).mutate();
        airplaneIcon = getResources().getDrawable(R.drawable.airplane).mutate();
        dataIcon = getResources().getDrawable(R.drawable.data).mutate();
boolean showingPreview = ThemeState.showingPreview;
android.os.Handler handler = new android.os.Handler();
StatusUpdateTask stateUpdateTask = new StatusUpdateTask(QuadIconTile.this, 13);
long delayMillis = 350L;

handler.postDelayed(stateUpdateTask, delayMillis);
    }
}

// The touch handler is attached outside the size check, so a zero-sized live tile still receives
// it.
if (!preview) {
    this.setOnTouchListener(new TouchHandler(QuadIconTile.this, context, context, 10));
}
    }

    /**
     * Only stores the colour; each icon keeps its current filter colour until its setter runs
     * again.
     */
    @Override public final void setColor(String str) {
        this.colorHex=str;
invalidate();
}
    /**
     * No text is drawn, so typeface and label changes have nothing to update.
     */
    @Override public final void setTypeface(Typeface typeface) {
}
    @Override public final void refreshLabels() {
}
    @Override public final void setAirplaneEnabled(boolean enabled) {
    // Enabled icons get a SRC_ATOP filter in colorHex, disabled ones white; a null icon is left as
    // is.
    if(this.airplaneIcon!=null){if(enabled){this.airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"),this.colorHex),PorterDuff.Mode.SRC_ATOP);}else{this.airplaneIcon.setColorFilter(-1,PorterDuff.Mode.SRC_ATOP);}}
invalidate();
}
    @Override public final void setMobileDataEnabled(boolean enabled) {
    if(this.dataIcon!=null){if(enabled){this.dataIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"),this.colorHex),PorterDuff.Mode.SRC_ATOP);}else{this.dataIcon.setColorFilter(-1,PorterDuff.Mode.SRC_ATOP);}}
invalidate();
}
    @Override public final void setWifiEnabled(boolean enabled) {
    if(this.wifiIcon!=null){if(enabled){this.wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"),this.colorHex),PorterDuff.Mode.SRC_ATOP);}else{this.wifiIcon.setColorFilter(-1,PorterDuff.Mode.SRC_ATOP);}}
invalidate();
}
    @Override public final void setBluetoothEnabled(boolean enabled) {
    if(this.bluetoothIcon!=null){if(enabled){this.bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"),this.colorHex),PorterDuff.Mode.SRC_ATOP);}else{this.bluetoothIcon.setColorFilter(-1,PorterDuff.Mode.SRC_ATOP);}}
invalidate();
}

/**
 * Each icon's bounds extend iconSize to either side horizontally and iconSize + inset vertically
 * around its cell centre; for w = h = 240 the Wi-Fi icon gets (24, 22, 96, 98).
 */
@Override
public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if(this.wifiIcon!=null){
        int x=this.leftX; int size=this.iconSize; int top=this.topY; int pad=this.inset;
        this.wifiIcon.setBounds(x-size, top-size-pad, x+size, top+size+pad);
        this.wifiIcon.draw(canvas);
    }
    if(this.bluetoothIcon!=null){
        int x=this.rightX; int size=this.iconSize; int top=this.topY; int pad=this.inset;
        this.bluetoothIcon.setBounds(x-size, top-size-pad, x+size, top+size+pad);
        this.bluetoothIcon.draw(canvas);
    }
    if(this.airplaneIcon!=null){
        int x=this.leftX; int size=this.iconSize; int bot=this.bottomY; int pad=this.inset;
        this.airplaneIcon.setBounds(x-size, bot-size-pad, x+size, bot+size+pad);
        this.airplaneIcon.draw(canvas);
    }
    if(this.dataIcon!=null){
        int x=this.rightX; int size=this.iconSize; int bot=this.bottomY; int pad=this.inset;
        this.dataIcon.setBounds(x-size, bot-size-pad, x+size, bot+size+pad);
        this.dataIcon.draw(canvas);
    }
}
}
