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
 * One listener serves two views, chosen by variant: 0 means CalendarAlarmView, anything else
 * WeekStripView. target must match the variant, or the casts throw ClassCastException.
 */
public final class TouchGestureListener extends GestureTouchListener {
    public final int variant;
    public final RelativeLayout target;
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
                ((CalendarAlarmView) relativeLayout).dragging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            default: {
                ((WeekStripView) relativeLayout).dragging = true;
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
                ((CalendarAlarmView) relativeLayout).pressed = true;
                Launcher.zoomOutPager();
                return;
            default:
                ((WeekStripView) relativeLayout).pressed = true;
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
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; all other actions are ignored.
                switch (motionEvent.getAction()) {
                    case 0:
                        CalendarAlarmView clockView = (CalendarAlarmView) relativeLayout;
                        clockView.downX = motionEvent.getX();
                        clockView.downY = motionEvent.getY();
                        clockView.pressed = false;
                        clockView.dragging = false;
                        return;
                    case 1:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        CalendarAlarmView tappedView = (CalendarAlarmView) relativeLayout;
                        float downX = tappedView.downX;
                        float downY = tappedView.downY;
                        // only a short tap without a swipe counts
                        if (tappedView.pressed || tappedView.dragging || Math.abs(downX - x) > 80 || Math.abs(downY - y) > 80) {
                            return;
                        }
                        // Tap regions use the down position. For 800x600: x in (0, 600) and y in
                        // (0, 400) opens calendar apps; the same x with y in (400, 510) opens
                        // alarm settings. A tap at exactly y = 400 opens neither.
                        if (tappedView.downX > 0.0f && tappedView.downX < (widthLimit * 3.0f) / 4.0f && tappedView.downY > 0.0f && tappedView.downY < (heightLimit * 2.0f) / 3.0f) {
                            LauncherUtils.addCalendarApps(activity, context);
                        }
                        if (tappedView.downX <= 0.0f || tappedView.downX >= (widthLimit * 3.0f) / 4.0f || tappedView.downY <= (2.0f * heightLimit) / 3.0f || tappedView.downY >= ((3.0f * heightLimit) / 4.0f) + (heightLimit / 10.0f)) {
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
                        // Here x is stored in offsetY and y in offsetX. The isTapGesture call
                        // below passes them in the matching swapped order.
                        weekStripView.offsetY = motionEvent.getX();
                        weekStripView.offsetX = motionEvent.getY();
                        weekStripView.pressed = false;
                        weekStripView.dragging = false;
                        return;
                    case 1:
                        float x2 = motionEvent.getX();
                        float y2 = motionEvent.getY();
                        WeekStripView weekStripView2 = (WeekStripView) relativeLayout;
                        // Valid taps cover the full width and the top 45% of the height; for
                        // height 600 that means y < 270.
                        if (LauncherUtils.isTapGesture(weekStripView2.offsetY, x2, weekStripView2.offsetX, y2, weekStripView2.pressed, weekStripView2.dragging) && weekStripView2.offsetY > 0.0f && weekStripView2.offsetY < widthLimit && weekStripView2.offsetX > 0.0f && weekStripView2.offsetX < (45.0f * heightLimit) / 100.0f) {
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
