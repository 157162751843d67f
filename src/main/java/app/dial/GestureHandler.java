/*
 * Turns gestures on one of five dial or clock views into flag changes and actions on that view,
 * and kind chooses the class that every method casts view to: 0, 1, 2 and 3 each name a class, and
 * any other value names a fifth. A press stores its coordinates in two float fields of the view
 * and clears two flags there. The swipe callbacks each set one of those flags. On release, a
 * gesture that passes the tap test and started in the central part of the view shows banner ads,
 * or opens alarm settings for kind 3. The view's fields hold all of this state.
 */
package app.dial;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import app.wheel.label.RingDialView;
import app.nornenix.AnalogClockView;
import app.widget2.ClockDialView;

public final class GestureHandler extends GestureTouchListener {
    /**
     * kind must match the runtime class of view as the switches cast it; a mismatch throws
     * ClassCastException at the first cast.
     */
    private final int kind;

    private final RelativeLayout view;

    /**
     * These sizes set the central band that the release checks measure against. Kind 3 uses them
     * only as outer limits, with the view's unit field as the margin.
     */
    private final int width, height;

    public GestureHandler(RelativeLayout listener, Context context, int width, int height, int kind) {
        super(context);
        this.kind = kind;
        view = listener;
        this.width = width;
        this.height = height;
    }

    /**
     * Sets the first of the two flags that the release check in onTouchBegin passes to the tap
     * test, then asks Launcher to zoom out its pager for every kind.
     */
    @Override public final void onSwipeLeft() {
        switch (kind) {
            case 0:
                ((ArcDialView) view).selected = true;
                break;
            case 1:
                ((ArcPathView) view).selected = true;
                break;
            case 2:
                ((ClockDialView) view).touchable = true;
                break;
            case 3:
                ((AnalogClockView) view).dragging = true;
                break;
            default:
                ((RingDialView) view).selected = true;
                break;
        }
        Launcher.zoomOutPager();
    }

    /**
     * Sets the second flag that is passed to the tap test on release; unlike onSwipeLeft it makes
     * no Launcher call.
     */
    @Override public final void onSwipeRight() {
        switch (kind) {
            case 0: {
                ((ArcDialView) view).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 1: {
                ((ArcPathView) view).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 2: {
                ((ClockDialView) view).animating = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 3:
                ((AnalogClockView) view).animating = true;
                break;
            default: {
                ((RingDialView) view).enabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
        }
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are handled, and every other action returns at once. Down
     * clears both gesture flags, so any value they hold at release was set after that press began.
     * Up adds one to movements for each of three checks and acts only when all three pass: the tap
     * test, the press X inside the central band and the press Y inside the central band. The band
     * checks use the press point stored on down, not the release point.
     */
    @Override public final void onTouchBegin(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ArcDialView) this.view).alpha = event.getX();
                        ((ArcDialView) this.view).scale = event.getY();
                        ((ArcDialView) this.view).selected = false;
                        ((ArcDialView) this.view).pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float X = event.getX();
                        float Y = event.getY();
                        int movements = 0;
                        if (LauncherUtils.isTapGesture(((ArcDialView) this.view).alpha, X, ((ArcDialView) this.view).scale, Y, ((ArcDialView) this.view).selected, ((ArcDialView) this.view).pressed))
                            ++movements;
                        // Example with width 400: the press X must lie strictly between 100 and
                        // 300, so a press at exactly 100 fails this check.
                        if (((ArcDialView) this.view).alpha > width / 4.0F && ((ArcDialView) this.view).alpha < width - width / 4.0F)
                            ++movements;
                        if (((ArcDialView) this.view).scale > height / 4.0F && ((ArcDialView) this.view).scale < height - height / 4.0F)
                            ++movements;
                        if (movements == 3)
                            LauncherUtils.showBannerAds(((ArcDialView) this.view).context);
                        break;
                    default:
                        return;
                }
                break;
            case 1:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ArcPathView) this.view).alpha = event.getX();
                        ((ArcPathView) this.view).scale = event.getY();
                        ((ArcPathView) this.view).selected = false;
                        ((ArcPathView) this.view).pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float X = event.getX();
                        float Y = event.getY();
                        int movements = 0;
                        if (LauncherUtils.isTapGesture(((ArcPathView) this.view).alpha, X, ((ArcPathView) this.view).scale, Y, ((ArcPathView) this.view).selected, ((ArcPathView) this.view).pressed))
                            ++movements;
                        if (((ArcPathView) this.view).alpha > width / 4.0F && ((ArcPathView) this.view).alpha < width - width / 4.0F)
                            ++movements;
                        if (((ArcPathView) this.view).scale > height / 4.0F && ((ArcPathView) this.view).scale < height - height / 4.0F)
                            ++movements;
                        if (movements == 3)
                            LauncherUtils.showBannerAds(((ArcPathView) this.view).context);
                        break;
                    default:
                        return;
                }
                break;
            case 2:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ClockDialView) this.view).sweepAngle = event.getX();
                        ((ClockDialView) this.view).sweepOffset = event.getY();
                        ((ClockDialView) this.view).touchable = false;
                        ((ClockDialView) this.view).animating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float X = event.getX();
                        float Y = event.getY();
                        int movements = 0;
                        // This kind tests the tap inline: both flags must still be false, and the
                        // release may differ from the press by at most 80 on each axis. Example:
                        // press (200, 150) and release (270, 240) differ by 90 in Y, so this check
                        // fails and no ads are shown.
                        if (!((ClockDialView) this.view).touchable && !((ClockDialView) this.view).animating
                                && !(Math.abs(((ClockDialView) this.view).sweepAngle - X) > 80) && !(Math.abs(((ClockDialView) this.view).sweepOffset - Y) > 80))
                            ++movements;
                        if (((ClockDialView) this.view).sweepAngle > width / 4.0F && ((ClockDialView) this.view).sweepAngle < width - width / 4.0F)
                            ++movements;
                        if (((ClockDialView) this.view).sweepOffset > height / 4.0F && ((ClockDialView) this.view).sweepOffset < height - height / 4.0F)
                            ++movements;
                        if (movements == 3)
                            LauncherUtils.showBannerAds(((ClockDialView) this.view).context);
                        break;
                    default:
                        return;
                }
                break;
            case 3:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((AnalogClockView) this.view).handWidth = event.getX();
                        ((AnalogClockView) this.view).ringWidth = event.getY();
                        ((AnalogClockView) this.view).dragging = false;
                        ((AnalogClockView) this.view).animating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float X = event.getX();
                        float Y = event.getY();
                        int movements = 0;
                        if (LauncherUtils.isTapGesture(((AnalogClockView) this.view).handWidth, X, ((AnalogClockView) this.view).ringWidth, Y, ((AnalogClockView) this.view).dragging, ((AnalogClockView) this.view).animating))
                            ++movements;
                        // Here the margin is the view's unit field instead of a quarter of the
                        // size; with width 400 and unit 20, the press X must lie strictly between
                        // 20 and 380.
                        if (((AnalogClockView) this.view).handWidth > ((AnalogClockView) this.view).unit && ((AnalogClockView) this.view).handWidth < width - ((AnalogClockView) this.view).unit)
                            ++movements;
                        if (((AnalogClockView) this.view).ringWidth > ((AnalogClockView) this.view).unit && ((AnalogClockView) this.view).ringWidth < height - ((AnalogClockView) this.view).unit)
                            ++movements;
                        // Unlike the other kinds, a counted tap on this view opens alarm settings
                        // instead of showing banner ads.
                        if (movements == 3)
                            LauncherUtils.openAlarmSettings(((AnalogClockView) this.view).context);
                        break;
                    default:
                        return;
                }
                break;
            default:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((RingDialView) this.view).startX = event.getX();
                        ((RingDialView) this.view).startY = event.getY();
                        ((RingDialView) this.view).selected = false;
                        ((RingDialView) this.view).enabled = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float X = event.getX();
                        float Y = event.getY();
                        int movements = 0;
                        if (LauncherUtils.isTapGesture(((RingDialView) this.view).startX, X, ((RingDialView) this.view).startY, Y, ((RingDialView) this.view).selected, ((RingDialView) this.view).enabled))
                            ++movements;
                        // Integer division rounds these bounds: for width 101 the band is 25 to
                        // 75, exclusive, while the float form used by the other kinds gives 25.25
                        // to 75.75.
                        if (((RingDialView) this.view).startX > width / 4 && ((RingDialView) this.view).startX < width * 3 / 4)
                            ++movements;
                        if (((RingDialView) this.view).startY > height / 4 && ((RingDialView) this.view).startY < height * 3 / 4)
                            ++movements;
                        if (movements == 3)
                            LauncherUtils.showBannerAds(((RingDialView) this.view).context);
                        break;
                    default:
                        return;
                }
                break;
        }
    }
}
