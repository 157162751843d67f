/*
 * Turns a tap on a StatusLabelView into opening the Wi-Fi, Bluetooth or airplane-mode settings
 * screen. On ACTION_DOWN it stores the start point on the owner. The swipe callbacks mark the
 * owner's pressed or active flags. On ACTION_UP, LauncherUtils.isTapGesture judges the start
 * point, the end point and those flags together. The owner's rowTop, textSize, rowGapSmall,
 * rowGapLarge and unit fields define the three hit bands, so they must match where the owner draws
 * its rows.
 */
package app.dial.model;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hitechthemer.launcher.Launcher;

import app.util.GestureTouchListener;
import app.util.LauncherUtils;

public final class KnobView extends GestureTouchListener {
    private final StatusLabelView owner;
    private final int width;

    public KnobView(StatusLabelView owner, Context context, int width) {
        super(context);
        this.owner = owner;
        this.width = width;
    }

    @Override
    public void onTouchBegin(View view, MotionEvent event) {
        int eventAction = event.getAction();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // The down position is kept on the owner. The pressed and active flags reset on
                // every down, and the swipe callbacks set them before isTapGesture reads them.
                owner.offsetX = event.getX();
                owner.offsetY = event.getY();
                owner.pressed = false;
                owner.active = false;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // finger lifted
                float x = event.getX();
                float y = event.getY();

                // Only this tap check uses the lift position x/y; the band tests below use the
                // down position kept in offsetX/offsetY.
                boolean isValidTap = LauncherUtils.isTapGesture(owner.offsetX, x, owner.offsetY, y, owner.pressed, owner.active);

                if (isValidTap) {
                    // Wi-Fi band: the text row ending at rowTop. With rowTop 100 and textSize 20,
                    // a down at y 90 opens Wi-Fi settings and a down at y 100 does not.
                    if (owner.offsetX > 0 && owner.offsetX < width
                            && owner.offsetY > owner.rowTop - owner.textSize
                            && owner.offsetY < owner.rowTop) {

                        LauncherUtils.openWifiSettings(owner.context);
                    }

                    // Each band has its own if, so a down point inside two overlapping bands opens
                    // both screens.
                    if (owner.offsetX > 0 && owner.offsetX < width
                            && owner.offsetY > owner.rowTop + owner.textSize
                            && owner.offsetY < owner.rowTop + owner.rowGapSmall + owner.textSize) {
                        LauncherUtils.openBluetoothSettings(owner.context);

                    }

                    if (owner.offsetX > 0 && owner.offsetX < width
                            && owner.offsetY > owner.rowTop + (owner.unit * 12)
                            && owner.offsetY < owner.rowTop + owner.rowGapLarge + owner.textSize * 2) {
                        LauncherUtils.openAirplaneSettings(owner.context);
                    }
                }
                break;
        }
    }

    @Override
    public void onSwipeLeft() {
        // Recorded on the owner so that isTapGesture sees the swipe when ACTION_UP arrives.
        owner.pressed = true;
        Launcher.zoomOutPager();
    }

    @Override
    public void onSwipeRight() {
        owner.active = true;
    }
}
