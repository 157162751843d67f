/*
 * Routes touch and swipe callbacks to one of three views chosen by mode: 0 casts target to
 * CircleDateView, 1 to ShapeTileView, and any other value to StatusShapeView, so mode must match
 * the view's real class or the cast throws. On ACTION_DOWN it writes the touch x and y into that
 * view's fields and clears two flags, which onSwipeLeft and onSwipeRight set to true. On
 * ACTION_UP, LauncherUtils.isTapGesture receives the stored down point, the up point and both
 * flags, and only when it returns true are the stored down coordinates tested against the view's
 * regions to call a calendar or settings action. The down event must come before the up, since the
 * up branch reads what the down stored.
 */
package app.widget3;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.dial.model.ShapeTileView;
import app.dial.model.StatusShapeView;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import com.lw.hitechthemer.launcher.Launcher;

public final class TouchListener extends GestureTouchListener {
    /**
     * Fixed at construction with target; picks both the cast and the region layout used on
     * ACTION_UP.
     */
    public final int mode;
    public final RelativeLayout target;

    public TouchListener(RelativeLayout relativeLayout, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.target = relativeLayout;
    }

    @Override
    public final void onTouchBegin(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; moves and other actions reach
        // the default branches and are ignored.
        switch (mode) {
            case 0:
                switch (motionEvent.getAction()) {
                    // x goes into cellHeight and y into cellWidth, the pairing the up branch
                    // passes to isTapGesture beside the up x and y. Clearing both flags here keeps
                    // a swipe from an earlier gesture from affecting this one.
                    case 0:
                        ((CircleDateView) target).cellHeight = motionEvent.getX();
                        ((CircleDateView) target).cellWidth = motionEvent.getY();
                        ((CircleDateView) target).active = false;
                        ((CircleDateView) target).visible = false;
                        return;
                    case 1:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        // In this mode a tap has no sub-regions: it hands the view's activity and
                        // context to LauncherUtils.addCalendarApps.
                        if (LauncherUtils.isTapGesture(((CircleDateView) target).cellHeight, x, ((CircleDateView) target).cellWidth, y, ((CircleDateView) target).active, ((CircleDateView) target).visible)) {
                            LauncherUtils.addCalendarApps(((CircleDateView) target).activity, ((CircleDateView) target).context);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 1:
                switch (motionEvent.getAction()) {
                    // Same down handling as mode 0, with x in touchDownY and y in touchDownX.
                    case 0:
                        ((ShapeTileView) target).touchDownY = motionEvent.getX();
                        ((ShapeTileView) target).touchDownX = motionEvent.getY();
                        ((ShapeTileView) target).pressed = false;
                        ((ShapeTileView) target).selected = false;
                        return;
                    case 1:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        if (LauncherUtils.isTapGesture(((ShapeTileView) target).touchDownY, x, ((ShapeTileView) target).touchDownX, y, ((ShapeTileView) target).pressed, ((ShapeTileView) target).selected)) {
                            // Four square hit boxes reach dimension on each side of a center: x
                            // around firstX or spacing, y around strokeWidth or rowY. With firstX
                            // 100, strokeWidth 50 and dimension 40, a down point at (120, 70) lies
                            // within 60..140 by 10..90 and calls openWifiSettings. Comparisons are
                            // strict, so a point exactly on an edge matches nothing.
                            if (((ShapeTileView) target).touchDownY > ((ShapeTileView) target).firstX - ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownY < ((ShapeTileView) target).firstX + ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownX > ((ShapeTileView) target).strokeWidth - ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownX < ((ShapeTileView) target).strokeWidth + ((ShapeTileView) target).dimension) {
                                LauncherUtils.openWifiSettings(((ShapeTileView) target).context);
                            }
                            // The tests are separate ifs, so where boxes overlap each matching
                            // action runs in turn.
                            if (((ShapeTileView) target).touchDownY > ((ShapeTileView) target).spacing - ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownY < ((ShapeTileView) target).spacing + ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownX > ((ShapeTileView) target).strokeWidth - ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownX < ((ShapeTileView) target).strokeWidth + ((ShapeTileView) target).dimension) {
                                LauncherUtils.openBluetoothSettings(((ShapeTileView) target).context);
                            }
                            if (((ShapeTileView) target).touchDownY > ((ShapeTileView) target).firstX - ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownY < ((ShapeTileView) target).firstX + ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownX > ((ShapeTileView) target).rowY - ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownX < ((ShapeTileView) target).rowY + ((ShapeTileView) target).dimension) {
                                LauncherUtils.openAirplaneSettings(((ShapeTileView) target).context);
                            }
                            if (((ShapeTileView) target).touchDownY > ((ShapeTileView) target).spacing - ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownY < ((ShapeTileView) target).spacing + ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownX > ((ShapeTileView) target).rowY - ((ShapeTileView) target).dimension && ((ShapeTileView) target).touchDownX < ((ShapeTileView) target).rowY + ((ShapeTileView) target).dimension) {
                                LauncherUtils.openNetworkOperatorSettings(((ShapeTileView) target).context);
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
            default:
                switch (motionEvent.getAction()) {
                    // Same down handling, with x in offsetY and y in offsetX.
                    case 0:
                        ((StatusShapeView) target).offsetY = motionEvent.getX();
                        ((StatusShapeView) target).offsetX = motionEvent.getY();
                        ((StatusShapeView) target).active = false;
                        ((StatusShapeView) target).checked = false;
                        return;
                    case 1:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        if (LauncherUtils.isTapGesture(((StatusShapeView) target).offsetY, x, ((StatusShapeView) target).offsetX, y, ((StatusShapeView) target).active, ((StatusShapeView) target).checked)) {
                            // Three side-by-side bands share the vertical range centerY plus or
                            // minus barInset, and run across from strokeWidth to centerX, centerX
                            // to 2 * centerX, and 2 * centerX to 3 * centerX. With centerX 100,
                            // centerY 60 and barInset 20, a down point at (150, 70) falls in the
                            // second band and calls openBluetoothSettings; x of exactly 100 or 200
                            // falls in none.
                            if (((StatusShapeView) target).offsetY > ((StatusShapeView) target).strokeWidth && ((StatusShapeView) target).offsetY < ((StatusShapeView) target).centerX && ((StatusShapeView) target).offsetX > ((StatusShapeView) target).centerY - ((StatusShapeView) target).barInset && ((StatusShapeView) target).offsetX < ((StatusShapeView) target).centerY + ((StatusShapeView) target).barInset) {
                                LauncherUtils.openWifiSettings(((StatusShapeView) target).context);
                            }
                            if (((StatusShapeView) target).offsetY > ((StatusShapeView) target).centerX && ((StatusShapeView) target).offsetY < ((StatusShapeView) target).centerX * 2 && ((StatusShapeView) target).offsetX > ((StatusShapeView) target).centerY - ((StatusShapeView) target).barInset && ((StatusShapeView) target).offsetX < ((StatusShapeView) target).centerY + ((StatusShapeView) target).barInset) {
                                LauncherUtils.openBluetoothSettings(((StatusShapeView) target).context);
                            }
                            if (((StatusShapeView) target).offsetY > ((StatusShapeView) target).centerX * 2 && ((StatusShapeView) target).offsetY < ((StatusShapeView) target).centerX * 3 && ((StatusShapeView) target).offsetX > ((StatusShapeView) target).centerY - ((StatusShapeView) target).barInset && ((StatusShapeView) target).offsetX < ((StatusShapeView) target).centerY + ((StatusShapeView) target).barInset) {
                                LauncherUtils.openAirplaneSettings(((StatusShapeView) target).context);
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Sets the first flag that ACTION_DOWN cleared, so the following ACTION_UP passes true for it
     * to isTapGesture, then calls Launcher.zoomOutPager.
     */
    @Override
    public final void onSwipeLeft() {
        switch (mode) {
            case 0:
                ((CircleDateView) target).active = true;
                Launcher.zoomOutPager();
                return;
            case 1:
                ((ShapeTileView) target).pressed = true;
                Launcher.zoomOutPager();
                return;
            default:
                ((StatusShapeView) target).active = true;
                Launcher.zoomOutPager();
                return;
        }
    }

    /**
     * Sets the second flag the same way; no launcher action is called from here.
     */
    @Override
    public final void onSwipeRight() {
        switch (mode) {
            case 0: {
                ((CircleDateView) target).visible = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 1: {
                ((ShapeTileView) target).selected = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            default: {
                ((StatusShapeView) target).checked = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
        }
    }
}
