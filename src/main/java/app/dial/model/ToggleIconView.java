/*
 * Draws the four connectivity toggle icons in a two-by-two grid and a theme-coloured pointer: a
 * line from the left edge meeting a triangle whose base is the right edge. Outside toolbar mode it
 * loads and mutates its own drawables, posts a StatusUpdateTask after 350 ms and attaches a
 * TouchHandler. The StatusUpdater setters then recolour each icon and invalidate. In toolbar mode
 * the icons come from ThemeState.keyboardCache, tinted white, with no task or handler. No text is
 * drawn, so the typeface and label callbacks are empty.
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
import androidx.core.graphics.drawable.DrawableCompat;

import com.lw.hitechthemer.launcher.R;

import app.clock.LayoutUtils;
import app.gauge4.StatusUpdateTask;
import app.paint.PaintUtils;
import app.touch.TouchHandler;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

public final class ToggleIconView extends RelativeLayout implements StatusUpdater {

    public Context context;
    public String colorHex;
    private Paint paint;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;
    /**
     * A sixtieth of the width; the other sizes derive from it.
     */
    private int tileSize;
    private Path pointerPath;
    public int iconSize;
    private int halfSize;
    public int leftX;
    public int rightX;
    public int topY;
    public int bottomY;
    public boolean locked;
    public float startX;
    public float startY;
    public boolean pressed;

    public ToggleIconView(final Context context, int width, int height, String colorHex, boolean toolbar) {
        super(context);

        this.context = context;
        // Everything is built unless both dimensions are 0. At 0x0 the paint, path and icons stay
        // null, onDraw's null checks skip all drawing and the setters only invalidate.
        if (width != 0 || height != 0) {
            tileSize = (width / 60);
            this.colorHex = colorHex;
            halfSize = tileSize / 2;
            pointerPath = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Icons are 2*iconSize wide and 2*(iconSize + halfSize) tall. For width 600: tileSize
            // 10, halfSize 5 and iconSize 70, so each icon is 140 x 150 px.
            iconSize = tileSize * 7;

            // Width 600 and height 400 give leftX 157, rightX 335, topY 100 and bottomY 300. Both
            // columns then end (at 227 and 405) left of the triangle, which starts at 450.
            leftX = width / 4 + iconSize / 10;
            rightX = width / 2 + iconSize / 2;
            topY = height / 4;
            bottomY = height * 3 / 4;


            if (toolbar) {
                wifiIcon = ((ThemeLabel) ThemeState.keyboardCache.get("WIFI")).icon;
                DrawableCompat.setTint(wifiIcon, Color.WHITE);
                airplaneIcon = ((ThemeLabel) ThemeState.keyboardCache.get("AIRPLANE")).icon;
                DrawableCompat.setTint(airplaneIcon, Color.WHITE);

                bluetoothIcon = ((ThemeLabel) ThemeState.keyboardCache.get("BLUETOOTH")).icon;
                DrawableCompat.setTint(bluetoothIcon, Color.WHITE);


                dataIcon = ((ThemeLabel) ThemeState.keyboardCache.get("MOBILE_DATA")).icon;
                DrawableCompat.setTint(dataIcon, Color.WHITE);

            } else {
                // Mutating once at load lets the setters change colour filters without touching
                // other users of the same resources.
                wifiIcon = this.getResources().getDrawable(R.drawable.wifi).mutate();
                bluetoothIcon = this.getResources().getDrawable(R.drawable.bluetooth).mutate();
                airplaneIcon = this.getResources().getDrawable(R.drawable.airplane).mutate();
                dataIcon = this.getResources().getDrawable(R.drawable.data).mutate();

                // refresh the toggle states shortly after creation
                Handler handler1 = new Handler();
                // The Handler uses the current thread's Looper; the task gets this view and 17.
                handler1.postDelayed(new StatusUpdateTask(this, 17), 350L);
            }

            // The stem runs along the vertical centre to 75% of the width. The triangle's apex is
            // there, its base spans the full right edge, and close() returns to the apex.
            pointerPath.reset();
            pointerPath.moveTo(0, (height / 2.0F));
            pointerPath.lineTo((width * 75 / 100.0F), (height / 2.0F));
            pointerPath.lineTo(width, height);
            pointerPath.lineTo(width, 0);
            pointerPath.lineTo((width * 75 / 100.0F), (height / 2.0F));
            pointerPath.close();
        }

        // The touch handler is attached even at 0x0, as long as this is not the toolbar variant.
        if (!toolbar) {
            setOnTouchListener(new TouchHandler(this, context, context, 11));

        }
    }

    @Override
    public final void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface t) {
    }

    @Override
    public void refreshLabels() {

    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        if (airplaneIcon != null) {
            if (enabled) {
                // The colour is read now, so a later setColor leaves this icon unchanged until
                // this setter runs again. SRC_ATOP keeps the icon's own shape.
                airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);
            } else {
                airplaneIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
        invalidate();

    }

    @Override
    public final void setMobileDataEnabled(boolean enabled) {
        if (dataIcon != null) {
            if (enabled) {
                dataIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);
            } else {
                dataIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

            }
        }

        invalidate();

    }

    @Override
    public final void setWifiEnabled(boolean enabled) {

        if (wifiIcon != null) {
            if (enabled) {
                wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);
            } else {
                wifiIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

            }
        }
        invalidate();
    }

    @Override
    public void setBluetoothEnabled(boolean enabled) {
        if (bluetoothIcon != null) {
            if (enabled) {
                bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);
            } else {
                bluetoothIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

            }
        }

        invalidate();


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (wifiIcon != null) {
            wifiIcon.setBounds(leftX - iconSize, topY - iconSize - halfSize, leftX + iconSize, topY + iconSize + halfSize);
            wifiIcon.draw(canvas);
        }
        if (bluetoothIcon != null) {

            bluetoothIcon.setBounds(rightX - iconSize, topY - iconSize - halfSize, rightX + iconSize, topY + iconSize + halfSize);
            bluetoothIcon.draw(canvas);
        }
        if (airplaneIcon != null) {

            airplaneIcon.setBounds(leftX - iconSize, bottomY - iconSize - halfSize, leftX + iconSize, bottomY + iconSize + halfSize);
            airplaneIcon.draw(canvas);
        }
        if (dataIcon != null) {
            dataIcon.setBounds(rightX - iconSize, bottomY - iconSize - halfSize, rightX + iconSize, bottomY + iconSize + halfSize);
            dataIcon.draw(canvas);
        }
        if (paint != null && pointerPath != null) {
            // Two passes over the same path: a fill in the '#4D'-prefixed colour, then a stroke
            // half a tile wide in the '#'-prefixed colour that outlines it.
            PaintUtils.applyColor(new StringBuilder("#4D"), colorHex, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(pointerPath, paint);
            PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
            paint.setStrokeWidth(tileSize / 2.0F);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(pointerPath, paint);
        }
    }
}
