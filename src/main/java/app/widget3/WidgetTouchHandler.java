/*
 * Turns gestures on a ClockFaceView into launcher actions and keeps the per-touch state in that
 * view's fx, fy, touchActive and touchMoved fields. ACTION_DOWN records the position and clears
 * both flags. A swipe sets one flag, and a swipe left also zooms out the launcher pager. On
 * ACTION_UP with neither flag set, a touch that moved at most 80 px on each axis and started near
 * the center opens LauncherUtils.addCalendarApps.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.util.GestureTouchListener;
import app.util.LauncherUtils;

import com.lw.hitechthemer.launcher.Launcher;

public final class WidgetTouchHandler  extends GestureTouchListener {

	Context context;
	ClockFaceView touchState;
	Activity activity;

	public WidgetTouchHandler(ClockFaceView dateWithDay, Context context0, Context context, Activity activity) {

		super(context0);
		touchState=dateWithDay;
		this.context = context;
		this.activity = activity;
	}

	@Override
	public  void onSwipeRight() {
		touchState.touchMoved=true;
		Handler handler = Launcher.uiHandler;
	}


	  @Override
	  public  void onSwipeLeft() {
		  touchState.touchActive=true;
		  Launcher.zoomOutPager();
	  }




	@Override
	public void onTouchBegin(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			float x = event.getX();
			float y = event.getY();
			float xDown = touchState.fx;
			float yDown = touchState.fy;
			if (!touchState.touchActive && !touchState.touchMoved) {

				if (Math.abs(xDown - x) > 80||Math.abs(yDown - y) > 80)
				{
					// moved too far to count as a tap
				}
				else
				{
					// Tests the down point against a box half as wide and tall as the center
					// coordinates; with centerX 200, fx must lie strictly between 100 and 300.
					if (touchState.fx >touchState.centerX- touchState.centerX/2f &&
							touchState.fx < touchState.centerX+ touchState.centerX/2f &&
							touchState.fy > touchState.centerY- touchState.centerY/2f &&
							touchState.fy < touchState.centerY+ touchState.centerY/2f)
					{
						LauncherUtils.addCalendarApps(activity, context);
					}
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:
			touchState.fx = event.getX();
			touchState.fy = event.getY();
			touchState.touchActive = false;
			touchState.touchMoved = false;
			break;
		}

	
	}
}
