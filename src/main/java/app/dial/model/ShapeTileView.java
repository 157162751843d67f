/*
 * Draws the four status icons in one of two layouts, chosen by the mode passed as status. Mode 1
 * lines them up in a row, each inside a dashed circle, after a short white leading line. Mode 0
 * places them in a 2x2 grid and draws a translucent, outlined arrow-like path. Several fields
 * change meaning between the layouts, and pathEffect holds a DashPathEffect for the row but a Path
 * for the grid, so the constructor and onDraw must agree on the mode. The setters retint with
 * DrawableCompat.setTint, using tintIconOrLoad in mode 0 and tintIcon in other modes. All of them
 * except setWifiEnabled read the live state from LauncherUtils instead of their argument.
 */
package app.dial.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import app.gauge4.StatusUpdateTask;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;
import app.widget3.TouchListener;
import androidx.core.graphics.drawable.DrawableCompat;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ThemeLabel;

public final class ShapeTileView extends RelativeLayout implements StatusUpdater {

    public boolean pressed;
    public boolean selected;
    public float touchDownX;
    public float touchDownY;
    public Paint paint;
    public int strokeWidth;
    /**
     * Layout selector fixed at construction; onDraw and the setters branch on it.
     */
    public final int mode;
    /**
     * Holds a DashPathEffect in mode 1 and a Path in the grid layout; each reader casts it to the
     * type its branch expects.
     */
    public Object pathEffect;
    public int size;
    public String colorHex;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;
public int dimension;
public int firstX;
public int spacing;
public int rowY;
public int halfSize;
    public final Context context;

    public ShapeTileView(int width, int height, int status, Context context, String str, boolean preview) {
        super(context);
mode=status;
this.context=context;
// Mode 1 draws the icons in a row inside dashed rings; any other mode draws a 2x2 grid beside an arrow shape.
switch(status){
// Row geometry: size is the full width, strokeWidth one sixtieth of it, halfSize the row's
// vertical centre, firstX the icon radius, spacing three stroke widths, rowY a tenth of the width
// and dimension half of it. All of these feed the x positions in onDraw. Example width 600, height
// 100: strokeWidth 10, halfSize 40, firstX 30, spacing 30, rowY 60, dimension 300.
case 1:
this.size=width;
this.colorHex=str;
this.strokeWidth=width/60;
this.dimension=width/2;
this.halfSize=height/2-this.strokeWidth;
// Dashes 5 px long with 5 px gaps, the pattern offset by 2 px.
float[] pathEff=new float[]{5.0f,5.0f};
int phase=2;

pathEffect=new DashPathEffect(pathEff, phase);
Paint paint=new Paint(1);
this.paint=paint;
this.firstX=this.strokeWidth*7/2-this.strokeWidth/2;
this.spacing=this.strokeWidth*3;
this.rowY=width/10;
// Resource icons are loaded first and, in preview, replaced by the cache's icons, which are not
// retinted here.
this.wifiIcon=context.getResources().getDrawable(R.drawable.wifi);
this.bluetoothIcon=context.getResources().getDrawable(R.drawable.bluetooth);
this.dataIcon=context.getResources().getDrawable(R.drawable.data);
this.airplaneIcon=context.getResources().getDrawable(R.drawable.airplane);
if(preview){
this.wifiIcon=((ThemeLabel)ThemeState.keyboardCache.get("WIFI")).icon;
this.airplaneIcon=((ThemeLabel)ThemeState.keyboardCache.get("AIRPLANE")).icon;
this.bluetoothIcon=((ThemeLabel)ThemeState.keyboardCache.get("BLUETOOTH")).icon;
this.dataIcon=((ThemeLabel)ThemeState.keyboardCache.get("MOBILE_DATA")).icon;
}
else{
// The Handler binds to the constructing thread's Looper; the first status update is posted after
// 350 ms.
android.os.Handler handler=new android.os.Handler();
StatusUpdateTask stateUpdateTask=new StatusUpdateTask(this,24);
boolean showingPreview=ThemeState.showingPreview;
long delayMillis = 350L;
handler.postDelayed(stateUpdateTask,delayMillis);
this.setOnTouchListener(new TileTouchListener(this,context,context,width,3));
}
break;
default:
// Grid geometry is skipped when both sizes are zero. Here size is a unit of width / 60, halfSize
// half a unit of vertical padding and dimension seven units (half an icon's width). firstX and
// spacing are the left and right column centres, strokeWidth and rowY the top and bottom row
// centres. Example width 240, height 120: unit 4, dimension 28, firstX 62, spacing 134, rows 30
// and 90.
if(width!=0||height!=0){
Path path=new Path();
this.pathEffect=path;
this.colorHex=str;
this.size=width/60;
this.halfSize=this.size/2;
Paint gridPaint=new Paint(1);
this.paint=gridPaint;
this.dimension=this.size*7;
this.firstX=width/4+this.dimension/10;
this.spacing=width/2+this.dimension/2;
this.strokeWidth=height/4;
this.rowY=height*3/4;
this.wifiIcon=getResources().getDrawable(R.drawable.wifi);
this.bluetoothIcon=getResources().getDrawable(R.drawable.bluetooth);
this.airplaneIcon=getResources().getDrawable(R.drawable.airplane);
this.dataIcon=getResources().getDrawable(R.drawable.data);
if(preview){
this.wifiIcon=((ThemeLabel)ThemeState.keyboardCache.get("WIFI")).icon;
DrawableCompat.setTint(wifiIcon,-1);
this.airplaneIcon=((ThemeLabel)ThemeState.keyboardCache.get("AIRPLANE")).icon;
DrawableCompat.setTint(airplaneIcon,-1);
this.bluetoothIcon=((ThemeLabel)ThemeState.keyboardCache.get("BLUETOOTH")).icon;
DrawableCompat.setTint(bluetoothIcon,-1);
this.dataIcon=((ThemeLabel)ThemeState.keyboardCache.get("MOBILE_DATA")).icon;
DrawableCompat.setTint(dataIcon,-1);
}
else{
android.os.Handler handler=new android.os.Handler();
StatusUpdateTask stateUpdateTask=new StatusUpdateTask(this,7);
boolean showingPreview=ThemeState.showingPreview;
long delayMillis = 350L;
handler.postDelayed(stateUpdateTask,delayMillis);
this.setOnTouchListener(new TouchListener(this,context,1));
}
// The path runs from the left middle to 75% of the width, out to both right corners and back,
// forming a horizontal stem that ends in a triangle pointing left at 75% width; it is built once
// and reused on every draw.
path.reset();
path.moveTo(0.0f,height/2.0f);
path.lineTo(width*75/100.0f,height/2.0f);
path.lineTo(width,height);
path.lineTo(width,0.0f);
path.lineTo(width*75/100.0f,height/2.0f);
path.close();
}
}
    }

    /**
     * Retints all four icons at once from the live states, so the new colour shows without waiting
     * for a status update.
     */
    @Override public final void setColor(String str) {
        int status=this.mode;
        switch(status){
default:
this.colorHex=str;
tintIcon(this.wifiIcon,LauncherUtils.isWifiEnabled(this.context));
tintIcon(this.bluetoothIcon,LauncherUtils.isBluetoothEnabled());
tintIcon(this.airplaneIcon,LauncherUtils.isAirplaneModeOn(this.context));
tintIcon(this.dataIcon,LauncherUtils.isMobileDataEnabled(this.context));
invalidate();
break;
case 0:
this.colorHex=str;
tintIconOrLoad(this.wifiIcon,LauncherUtils.isWifiEnabled(this.context),R.drawable.wifi);
tintIconOrLoad(this.bluetoothIcon,LauncherUtils.isBluetoothEnabled(),R.drawable.bluetooth);
tintIconOrLoad(this.airplaneIcon,LauncherUtils.isAirplaneModeOn(this.context),R.drawable.airplane);
tintIconOrLoad(this.dataIcon,LauncherUtils.isMobileDataEnabled(this.context),R.drawable.data);
invalidate();
break;
}
    }

    @Override public final void setTypeface(Typeface typeface) {
    }

    @Override public final void refreshLabels() {
    }

    /**
     * Ignores enabled and re-reads airplane mode from LauncherUtils.
     */
    @Override public final void setAirplaneEnabled(boolean enabled) {
        switch(mode){
case 0:
tintIconOrLoad(this.airplaneIcon,LauncherUtils.isAirplaneModeOn(this.context),R.drawable.airplane);
invalidate();
break;
default:
tintIcon(this.airplaneIcon,LauncherUtils.isAirplaneModeOn(this.context));
invalidate();
break;
}
    }

    @Override public final void setMobileDataEnabled(boolean enabled) {
        switch(mode){
case 0:
tintIconOrLoad(this.dataIcon,LauncherUtils.isMobileDataEnabled(this.context),R.drawable.data);
invalidate();
break;
default:
tintIcon(this.dataIcon,LauncherUtils.isMobileDataEnabled(this.context));
invalidate();
break;
}
    }

    /**
     * The only status setter that uses its enabled argument.
     */
    @Override public final void setWifiEnabled(boolean enabled) {
        switch(mode){
case 0:
tintIconOrLoad(this.wifiIcon,enabled,R.drawable.wifi);
invalidate();
break;
default:
tintIcon(this.wifiIcon,enabled);
invalidate();
break;
}
    }

    @Override public final void setBluetoothEnabled(boolean enabled) {
        switch(mode){
case 0:
tintIconOrLoad(this.bluetoothIcon,LauncherUtils.isBluetoothEnabled(),R.drawable.bluetooth);
invalidate();
break;
default:
tintIcon(this.bluetoothIcon,LauncherUtils.isBluetoothEnabled());
invalidate();
break;
}
    }

    /**
     * Mutates, then sets a tint: colorHex when enabled, white otherwise; colorHex must parse as a
     * colour once '#' is prepended.
     */
    public final void tintIcon(Drawable drawable, boolean enabled) {
        if (drawable != null) {
            drawable.mutate();
            if (enabled) {
                DrawableCompat.setTint(drawable, Color.parseColor("#" + colorHex));
            } else {
                DrawableCompat.setTint(drawable, -1);
            }
        }
    }

    /**
     * Draws a dashed circle of radius strokeWidth + radius, leaving a gap of one stroke width
     * around the icon's square, then the icon itself; the paint is left with stroke style and the
     * dash effect set.
     */
    public final void drawIconRing(Canvas canvas, int centerX, int centerY, int radius, Drawable drawable) {
        paint.setStyle(Paint.Style.STROKE);
        Paint paint = this.paint;
        PaintUtils.setColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth((float) (strokeWidth / 4.0f));
        paint.setPathEffect((DashPathEffect) pathEffect);
        canvas.drawCircle(centerX, centerY, strokeWidth + radius, paint);
        if (drawable != null) {
            drawable.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            drawable.draw(canvas);
        }
    }

    /**
     * For a non-null drawable this does the same as tintIcon.
     */
    public final void tintIconOrLoad(Drawable drawable, boolean enabled, int resId) {
        if (drawable == null) {
            drawable = getResources().getDrawable(resId);
        }
        if (drawable != null) {
            drawable.mutate();
            if (enabled) {
                DrawableCompat.setTint(drawable, Color.parseColor("#" + colorHex));
            } else {
                DrawableCompat.setTint(drawable, -1);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch(mode){
case 0:
super.onDraw(canvas);
if(wifiIcon!=null){
// Each grid icon extends dimension to either side horizontally and dimension + halfSize vertically
// around its cell centre; in the 240 x 120 example the Wi-Fi icon gets (34, 0, 90, 60).
wifiIcon.setBounds((int)(firstX-dimension),(int)(strokeWidth-dimension-halfSize),(int)(firstX+dimension),(int)(strokeWidth+dimension+halfSize));
wifiIcon.draw(canvas);
}
if(bluetoothIcon!=null){
bluetoothIcon.setBounds((int)(spacing-dimension),(int)(strokeWidth-dimension-halfSize),(int)(spacing+dimension),(int)(strokeWidth+dimension+halfSize));
bluetoothIcon.draw(canvas);
}
if(airplaneIcon!=null){
airplaneIcon.setBounds((int)(firstX-dimension),(int)(rowY-dimension-halfSize),(int)(firstX+dimension),(int)(rowY+dimension+halfSize));
airplaneIcon.draw(canvas);
}
if(dataIcon!=null){
dataIcon.setBounds((int)(spacing-dimension),(int)(rowY-dimension-halfSize),(int)(spacing+dimension),(int)(rowY+dimension+halfSize));
dataIcon.draw(canvas);
}
// If colorHex holds six hex digits, the 4D prefix becomes the alpha byte, so the path is first
// filled translucent and then outlined in the opaque colour with a stroke of half a unit.
PaintUtils.setColor(new StringBuilder("#4D"),this.colorHex,this.paint);
this.paint.setStyle(Paint.Style.FILL);
canvas.drawPath((Path) pathEffect,this.paint);
PaintUtils.setColor(new StringBuilder("#"),this.colorHex,this.paint);
this.paint.setStrokeWidth(size/2.0f);
this.paint.setStyle(Paint.Style.STROKE);
canvas.drawPath((Path) pathEffect,this.paint);
break;
default:
super.onDraw(canvas);
this.paint.setStyle(Paint.Style.STROKE);
this.paint.setColor(-1);
this.paint.setStrokeWidth(this.strokeWidth/4.0f);
// Clearing the dash effect that the previous draw's rings left on the paint keeps the leading line
// solid.
this.paint.setPathEffect(null);
// The leading line runs from x 0 to 22% of the width at the row's centre, 132 px for width 600.
canvas.drawLine(0.0f,(float)this.halfSize,size*22/100.0f,(float)this.halfSize,this.paint);
// Ring centres for width 600: Wi-Fi 4 * 30 + 60 = 180, Bluetooth 150 + 150 = 300, data 120 + 300 =
// 420, airplane 120 + 450 - 30 = 540, each 120 px apart with icon radius 30.
drawIconRing(canvas,this.spacing*4+this.rowY,this.halfSize,this.firstX,this.wifiIcon);
drawIconRing(canvas,this.spacing*5+(size>>2),this.halfSize,this.firstX,this.bluetoothIcon);
drawIconRing(canvas,this.spacing*4+this.dimension,this.halfSize,this.firstX,this.dataIcon);
drawIconRing(canvas,this.spacing*4+((size*3>>2)-this.spacing),this.halfSize,this.firstX,this.airplaneIcon);
}
    }
}
