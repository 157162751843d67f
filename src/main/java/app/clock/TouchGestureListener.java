/*
 * Turns gestures on a clock view or week-strip view into launcher actions. Swipes only set flags
 * on the target view, and a left swipe also zooms out the launcher pager. onTouchBegin records the
 * press on ACTION_DOWN and clears both flags there. On ACTION_UP it reads that stored position and
 * the flags set by any swipe since the press, so a gesture needs its down event before its up
 * event.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import app.widget3.WeekStripView;

/**
 * One listener serves two views, chosen by variant: 0 means DateTimeView2, anything else
 * WeekStripView. target must match the variant, or the casts throw ClassCastException.
 */
public final class TouchGestureListener extends GestureTouchListener {
    public final int variant;
    public final RelativeLayout target;
    /**
     * Width and height of the touch area in pixels; the tap zones in onTouchBegin are fractions of
     * them.
     */
    public final float widthLimit;
    public final float heightLimit;
    public final Context appContext;
    public final Activity activity;

    public TouchGestureListener(RelativeLayout relativeLayout, Context context, float widthLimit, float heightLimit, Context appContext, Activity activity, int variant) {
        super(context);
        this.variant = variant;
        this.target = relativeLayout;
        this.widthLimit = widthLimit;
        this.heightLimit = heightLimit;
        this.appContext = appContext;
        this.activity = activity;
    }

    @Override // app.util.GestureTouchListener
    public final void onSwipeRight() {
        int variant = this.variant;
        RelativeLayout relativeLayout = this.target;
        switch (variant) {
            case 0: {
                ((DateTimeView2) relativeLayout).visible2 = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            default: {
                ((WeekStripView) relativeLayout).touchHandled = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
        }
    }

    @Override // app.util.GestureTouchListener
    public final void onSwipeLeft() {
        int variant = this.variant;
        RelativeLayout relativeLayout = this.target;
        switch (variant) {
            case 0:
                ((DateTimeView2) relativeLayout).visible = true;
                Launcher.zoomOutPager();
                return;
            default:
                ((WeekStripView) relativeLayout).touchActive = true;
                Launcher.zoomOutPager();
                return;
        }
    }

    @Override // app.util.GestureTouchListener
    public final void onTouchBegin(View view, MotionEvent motionEvent) {
        int variant = this.variant;
        Activity activity = this.activity;
        Context context = this.appContext;
        float heightLimit = this.heightLimit;
        float widthLimit = this.widthLimit;
        RelativeLayout relativeLayout = this.target;
        switch (variant) {
            case 0:
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions are ignored.
                switch (motionEvent.getAction()) {
                    case 0:
                        DateTimeView2 clockView = (DateTimeView2) relativeLayout;
                        clockView.offsetX = motionEvent.getX();
                        clockView.offsetY = motionEvent.getY();
                        clockView.visible = false;
                        clockView.visible2 = false;
                        return;
                    case 1:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DateTimeView2 tappedView = (DateTimeView2) relativeLayout;
                        float downX = tappedView.offsetX;
                        float downY = tappedView.offsetY;
                        // only a short tap without a swipe counts
                        if (tappedView.visible || tappedView.visible2 || Math.abs(downX - x) > 80 || Math.abs(downY - y) > 80) {
                            return;
                        }
                        // Both zones use the down position, not the up one. Calendar zone: 0 < x <
                        // 3/4 width and 0 < y < 2/3 height; for a 400 by 300 area that is x below
                        // 300 and y below 200.
                        if (tappedView.offsetX > 0.0f && tappedView.offsetX < (widthLimit * 3.0f) / 4.0f && tappedView.offsetY > 0.0f && tappedView.offsetY < (heightLimit * 2.0f) / 3.0f) {
                            LauncherUtils.addCalendarApps(activity, context);
                        }
                        // The alarm zone shares the x range and needs 2/3 height < y < 3/4 height
                        // + height / 10, which is 200 to 255 for height 300. A press at y exactly
                        // 200 falls in neither zone.
                        if (tappedView.offsetX <= 0.0f || tappedView.offsetX >= (widthLimit * 3.0f) / 4.0f || tappedView.offsetY <= (2.0f * heightLimit) / 3.0f || tappedView.offsetY >= ((3.0f * heightLimit) / 4.0f) + (heightLimit / 10.0f)) {
                            return;
                        }
                        LauncherUtils.openAlarmSettings(context);
                        return;
                    default:
                        return;
                }
            default:
                switch (motionEvent.getAction()) {
                    case 0:
                        WeekStripView weekStripView = (WeekStripView) relativeLayout;
                        // x is stored in touchX and y in touchY, as the isTapGesture call below
                        // reads them.
                        weekStripView.touchX = motionEvent.getX();
                        weekStripView.touchY = motionEvent.getY();
                        weekStripView.touchActive = false;
                        weekStripView.touchHandled = false;
                        return;
                    case 1:
                        float x2 = motionEvent.getX();
                        float y2 = motionEvent.getY();
                        WeekStripView weekStripView2 = (WeekStripView) relativeLayout;
                        // The week strip opens the calendar list only when isTapGesture accepts
                        // the two positions and flags. The press must also lie inside the full
                        // width and the top 45 percent of the height, below 135 for height 300.
                        if (LauncherUtils.isTapGesture(weekStripView2.touchX, x2, weekStripView2.touchY, y2, weekStripView2.touchActive, weekStripView2.touchHandled) && weekStripView2.touchX > 0.0f && weekStripView2.touchX < widthLimit && weekStripView2.touchY > 0.0f && weekStripView2.touchY < (45.0f * heightLimit) / 100.0f) {
                            LauncherUtils.addCalendarApps(activity, context);
                            return;
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
