package app.clock;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import app.widget3.CalendarGridView;
import app.widget3.CircularCalendarView;
import app.widget3.DateBannerView;
import app.widget3.DateHeaderView;
import app.widget3.DateStripView;
import app.widget3.DateTextView;
import app.widget3.DateWidget;
import app.widget3.DayArcView;
import app.widget3.DayCircleView;
import app.widget3.DialView;
import app.widget3.MonthCalendarView;
import app.widget3.MonthStripView;
import app.widget3.StatusIconView;
import app.widget3.WeekCalendarView;
import app.widget3.WeekCalendarView2;
import app.widget3.WeekRingView;
import app.widget3.WeekdayRing;
import app.widget3.WeekdayStripView;
import app.widget3.ArcDateView;
import app.widget3.DayClockView;
import app.widget3.DialFaceView;
import app.icon.SearchButtonView;
import app.widgets.spins.BadgeView;
import app.gauge3.LogoView;
import app.weather.CompassView2;
import app.cyvaren.LabelView;
import app.geometry.AppInfo;

import com.lw.hitechthemer.launcher.Launcher;

/**
 * Touch handler shared by many widget views. The int mode picks the concrete view type that layout
 * is cast to in every handler. Each mode keeps its DOWN coordinates and two gesture flags in
 * fields of that view, not in this class. A gesture counts as a tap only when a DOWN is followed
 * by an UP with neither flag set and little travel. Only then is the saved DOWN point tested
 * against that mode's hit regions.
 */
public final class TouchRegionHandler extends GestureTouchListener {
	
	/**
	 * Must match the real type of layout. Values 0 to 26 map to fixed view classes in onSwipeLeft,
	 * onSwipeRight and onTouchBegin, and any other value is handled as CompassView2. A mismatch
	 * throws ClassCastException on the first touch or swipe.
	 */
	public final int mode;
    public final RelativeLayout layout;
    /**
     * Hit-test bounds. MotionEvent.getX and getY are relative to the view, so these are compared
     * against view-local positions.
     */
    public final int screenWidth;
    public final int screenHeight;
    public final Context context;
    public final Activity activity;

    
	/**
	 * The first context goes to the superclass. context2 is kept and passed to every LauncherUtils
	 * call.
	 */
	public TouchRegionHandler(RelativeLayout layout, Context context, int width, int height, 
			Context context2, Activity activity, int mode) {
		super(context);
		this.mode = mode;
		this.layout = layout;
		this.screenWidth = width;
		this.screenHeight = height;
		this.context = context2;
		this.activity = activity;
	}

	
	/**
	 * A left swipe sets the first of the mode's two gesture flags, so the following UP is not
	 * treated as a tap. It then reports the swipe to Launcher. The flag stays set until the next
	 * DOWN of the same mode clears it.
	 */
	@Override public final void onSwipeLeft() {
		
		// The case numbers and flag fields here must stay in step with the DOWN branch of the same
		// mode in onTouchBegin, which clears exactly these two flags.
		switch (mode) {
		
		case 0:
			((GaugeTouchListener) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 1:
			((CircularCalendarView) layout).showBorder = true;
			Launcher.zoomOutPager();
			break;
		case 2:
			((MonthStripView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 3:
			((DayClockView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 4:
			((DateTextView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 5:
			((WeekdayStripView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 6:
			((DateHeaderView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 7:
			((DayCircleView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 8:
			((MonthCalendarView) layout).isVisible = true;
			Launcher.zoomOutPager();
			break;
		case 9:
			((DateStripView) layout).highlighted = true;
			Launcher.zoomOutPager();
			break;
		case 10:
			((WeekRingView) layout).showSunday = true;
			Launcher.zoomOutPager();
			break;
		case 11:
			((DialFaceView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 12:
			((DateWidget) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 13:
			((WeekdayRing) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 14:
			((DialView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 15:
			((CalendarGridView) layout).isTouched = true;
			Launcher.zoomOutPager();
			break;
		case 16:
			((DateBannerView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 17:
			((CalendarGridView) layout).isTouched = true;
			Launcher.zoomOutPager();
			break;
		case 18:
			((WeekCalendarView) layout).enabledFlag = true;
			Launcher.zoomOutPager();
			break;
		case 19:
			((WeekCalendarView2) layout).active = true;
			Launcher.zoomOutPager();
			break;
		case 20:
			((StatusIconView) layout).highlighted = true;
			Launcher.zoomOutPager();
			break;
		case 21:
			((ArcDateView) layout).highlighted = true;
			Launcher.zoomOutPager();
			break;
		case 22:
			((DayArcView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 23:
			((LabelView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 24:
			((SearchButtonView) layout).pressed = true;
			Launcher.zoomOutPager();
			break;
		case 25:
			((BadgeView) layout).filled = true;
			Launcher.zoomOutPager();
			break;
		case 26:
			((LogoView) layout).filled = true;
			Launcher.zoomOutPager();
			break;
		default:
			((CompassView2) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		}
	}
	
	/**
	 * A right swipe sets the mode's second gesture flag, which also blocks the tap on the
	 * following UP. Unlike onSwipeLeft, nothing is reported to Launcher here.
	 */
	@Override public final void onSwipeRight() {
		
		switch (mode) {
		
		case 0: {
			((GaugeTouchListener) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 1: {
			((CircularCalendarView) layout).active = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 2: {
			((MonthStripView) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 3: {
			((DayClockView) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 4: {
			((DateTextView) layout).pressedFlag = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 5: {
			((WeekdayStripView) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 6: {
			((DateHeaderView) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 7: {
			((DayCircleView) layout).isToday = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 8: {
			((MonthCalendarView) layout).isActive = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 9: {
			((DateStripView) layout).dark = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 10: {
			((WeekRingView) layout).showMark = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 11: {
			((DialFaceView) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 12: {
			((DateWidget) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 13: {
			((WeekdayRing) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 14: {
			((DialView) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 15: {
			((CalendarGridView) layout).isSelected = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 16: {
			((DateBannerView) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 17: {
			((CalendarGridView) layout).isSelected = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 18: {
			((WeekCalendarView) layout).selectedFlag = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 19: {
			((WeekCalendarView2) layout).pressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 20: {
			((StatusIconView) layout).selected = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 21: {
			((ArcDateView) layout).highlighted2 = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 22: {
			((DayArcView) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 23: {
			((LabelView) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 24: {
			((SearchButtonView) layout).text = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 25: {
			((BadgeView) layout).outlined = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 26: {
			((LogoView) layout).bold = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		default: {
			((CompassView2) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		}
	}
	

	/**
	 * Tap handling for mode 0. downX, downY, moved and longPressed on the layout carry state from
	 * DOWN to UP.
	 */
	private void handleTouchMode0(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		// Clearing both flags on every DOWN is what lets a new gesture count as a tap after an
		// earlier swipe. Without it, one swipe would block every later tap in this mode.
		case 0: // DOWN
			((GaugeTouchListener) this.layout).downX = event.getX();
			((GaugeTouchListener) this.layout).downY = event.getY();
			((GaugeTouchListener) this.layout).moved = false;
			((GaugeTouchListener) this.layout).longPressed = false;
			break;

		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();

			float savedDownX = ((GaugeTouchListener) this.layout).downX;
			float savedDownY = ((GaugeTouchListener) this.layout).downY;

			// A swipe during the gesture sets moved or longPressed, and the tap is then dropped.
			if (!((GaugeTouchListener) this.layout).moved
					&& !((GaugeTouchListener) this.layout).longPressed) {

				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);

				// More than 80 px of travel on either axis counts as a drag and ends UP handling
				// with no action. Example: DOWN at (100,100) and UP at (150,190) give diffY 90, so
				// nothing fires.
				if (diffX > 80 || diffY > 80)
					break;

				// The upper three quarters of the area opens alarm settings. With height 1920 this
				// is y in (0, 1440). All bounds are strict, so a DOWN exactly on an edge matches
				// nothing.
				if (((GaugeTouchListener) this.layout).downX > 0.0F && ((GaugeTouchListener) this.layout).downX < this.screenWidth &&
						((GaugeTouchListener) this.layout).downY > 0.0F && ((GaugeTouchListener) this.layout).downY < this.screenHeight *3/ 4.0F) {

					LauncherUtils.openAlarmSettings(this.context);
				}

				// The middle half of the bottom quarter adds calendar apps. With 1080 by 1920 this
				// is x in (270, 810) and y in (1440, 1920). It does not overlap the band above, so
				// at most one action runs, and y exactly 1440 hits neither.
				if (((GaugeTouchListener) this.layout).downX > (this.screenWidth/4.0F) && ((GaugeTouchListener) this.layout).downX < (this.screenWidth*3/4.0F)
						&& ((GaugeTouchListener) this.layout).downY > (this.screenHeight*3/4.0F) && ((GaugeTouchListener) this.layout).downY < (this.screenHeight)) {

					LauncherUtils.addCalendarApps(this.activity, this.context);
				}

			}
			break;
		}
	}


	private void handleTouchMode1(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		// tickX and tickY hold the DOWN x and y. showBorder and active are the two flags the swipe
		// handlers set for this mode.
		case 0: // DOWN
			((CircularCalendarView) this.layout).tickX = event.getX();
			((CircularCalendarView) this.layout).tickY = event.getY();
			((CircularCalendarView) this.layout).showBorder = false;
			((CircularCalendarView) this.layout).active = false;
			break;

		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();

			float savedDownX = ((CircularCalendarView) this.layout).tickX;
			float savedDownY = ((CircularCalendarView) this.layout).tickY;

			if (!((CircularCalendarView) this.layout).showBorder
					&& !((CircularCalendarView) this.layout).active) {

				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);

				if (diffX > 80 || diffY > 80)
					break;

				// The left edge is twice strokeWidth, the right edge 90 % of width and the top
				// edge 5 % of height. With 1080 by 1920 and strokeWidth 10 this is x in (20, 972)
				// and y in (96, 1920).
				if (((CircularCalendarView) this.layout).tickX > (((CircularCalendarView) this.layout).strokeWidth * 2) && 
						((CircularCalendarView) this.layout).tickX < this.screenWidth * 90 / 100.0F &&
						((CircularCalendarView) this.layout).tickY > this.screenHeight * 5 / 100.0F && 
						((CircularCalendarView) this.layout).tickY < this.screenHeight) {
					LauncherUtils.addCalendarApps(this.activity, this.context);
				}

			}
			break;
		}
	}


	private void handleTouchMode2(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((MonthStripView) this.layout).downX = event.getX();
			((MonthStripView) this.layout).downY = event.getY();
			((MonthStripView) this.layout).moved = false;
			((MonthStripView) this.layout).longPressed = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((MonthStripView) this.layout).downX;
			float savedDownY = ((MonthStripView) this.layout).downY;
			if (!((MonthStripView) this.layout).moved
					&& !((MonthStripView) this.layout).longPressed) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				if (((MonthStripView) this.layout).downX > 0.0F
						&& ((MonthStripView) this.layout).downX < this.screenWidth
						&& ((MonthStripView) this.layout).downY > 0.0F
						&& ((MonthStripView) this.layout).downY < this.screenHeight) {
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
				}
			}
			break;
		}
	}


	private void handleTouchMode3(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((DayClockView) this.layout).downX = event.getX();
			((DayClockView) this.layout).downY = event.getY();
			((DayClockView) this.layout).moved = false;
			((DayClockView) this.layout).longPressed = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((DayClockView) this.layout).downX;
			float savedDownY = ((DayClockView) this.layout).downY;
			if (!((DayClockView) this.layout).moved
					&& !((DayClockView) this.layout).longPressed) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				// The first 2 * diameter pixels from the left are excluded. The rest of the area
				// accepts a tap.
				if (((DayClockView) this.layout).downX > (2 * ((DayClockView) this.layout).diameter)
						&& ((DayClockView) this.layout).downX < this.screenWidth
						&& ((DayClockView) this.layout).downY > 0.0F
						&& ((DayClockView) this.layout).downY < this.screenHeight) {
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
				}

			}
			break;

		}

	}


	private void handleTouchMode4(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((DateTextView) this.layout).downX = event.getX();
			((DateTextView) this.layout).downY = event.getY();
			((DateTextView) this.layout).moved = false;
			((DateTextView) this.layout).pressedFlag = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((DateTextView) this.layout).downX;
			float savedDownY = ((DateTextView) this.layout).downY;
			if (!((DateTextView) this.layout).moved
					&& !((DateTextView) this.layout).pressedFlag) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				if (((DateTextView) this.layout).downX > 0.0F
						&& ((DateTextView) this.layout).downX < this.screenWidth
						&& ((DateTextView) this.layout).downY > 0.0F
						&& ((DateTextView) this.layout).downY < this.screenHeight) {
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
				}
			}
			break;
		}
	}


	private void handleTouchMode5(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((WeekdayStripView) this.layout).downX = event.getX();
			((WeekdayStripView) this.layout).downY = event.getY();
			((WeekdayStripView) this.layout).moved = false;
			((WeekdayStripView) this.layout).longPressed = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((WeekdayStripView) this.layout).downX;
			float savedDownY = ((WeekdayStripView) this.layout).downY;
			if (!((WeekdayStripView) this.layout).moved
					&& !((WeekdayStripView) this.layout).longPressed) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				// Union of four rectangles, since && binds tighter than ||. Three columns, each 4
				// * unitSize wide, are centred on W/2, W/4 and 3W/4 above halfHeight. The fourth
				// is a band below halfHeight, inset 3 * unitSize at each side and unitSize from
				// the bottom. The shifts are integer: with width 1080 and unitSize 30 the columns
				// are (480, 600), (210, 330) and (750, 870). An odd width such as 1081 still gives
				// centre 540.
				if (((WeekdayStripView) this.layout).downX > (this.screenWidth >>1) 
						- (((WeekdayStripView) this.layout).unitSize * 2) && 
						((WeekdayStripView) this.layout).downX < 
						(this.screenWidth >>1) + (((WeekdayStripView) this.layout).unitSize * 2) && 
						((WeekdayStripView) this.layout).downY > 0.0F && 
						((WeekdayStripView) this.layout).downY < ((WeekdayStripView) this.layout).halfHeight
						|| 
						((WeekdayStripView) this.layout).downX > (this.screenWidth >>2) - (((WeekdayStripView) this.layout).unitSize * 2) 
						&& ((WeekdayStripView) this.layout).downX <
						((this.screenWidth >>2) + (((WeekdayStripView) this.layout).unitSize * 2)) && 
						((WeekdayStripView) this.layout).downY > 0.0F 
						&& ((WeekdayStripView) this.layout).downY < ((WeekdayStripView) this.layout).halfHeight
						||
						((WeekdayStripView) this.layout).downX > ((this.screenWidth *3 >>2)) - (((WeekdayStripView) this.layout).unitSize * 2) && 
						((WeekdayStripView) this.layout).downX < 
						((this.screenWidth *3 >>2)) + (((WeekdayStripView) this.layout).unitSize * 2) && 
						((WeekdayStripView) this.layout).downY > 0.0F &&
						((WeekdayStripView) this.layout).downY < ((WeekdayStripView) this.layout).halfHeight
						|| 
						(((WeekdayStripView) this.layout).downX > (((WeekdayStripView) this.layout).unitSize * 3)
						&& ((WeekdayStripView) this.layout).downX < (this.screenWidth - (((WeekdayStripView) this.layout).unitSize * 3))
						&& ((WeekdayStripView) this.layout).downY > ((WeekdayStripView) this.layout).halfHeight && 
						((WeekdayStripView) this.layout).downY < this.screenHeight - ((WeekdayStripView) this.layout).unitSize) ) {
					
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
					
				}
			}
			break;
		}
	}


	private void handleTouchMode6(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		// marginX and marginY hold the DOWN x and y for this mode.
		case 0: // DOWN
			((DateHeaderView) this.layout).marginX = event.getX();
			((DateHeaderView) this.layout).marginY = event.getY();
			((DateHeaderView) this.layout).moved = false;
			((DateHeaderView) this.layout).longPressed = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((DateHeaderView) this.layout).marginX;
			float savedDownY = ((DateHeaderView) this.layout).marginY;
			if (!((DateHeaderView) this.layout).moved
					&& !((DateHeaderView) this.layout).longPressed) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				// Inner box from 10 % to 91 % of width and 20 % to 80 % of height. With 1080 by
				// 1920 this is x in (108, 982.8) and y in (384, 1536).
				if (((DateHeaderView) this.layout).marginX > (this.screenWidth * 10 / 100.0F) && 
						((DateHeaderView) this.layout).marginX < (this.screenWidth * 91 / 100.0F) && 
						((DateHeaderView) this.layout).marginY > (this.screenHeight * 20 / 100.0F) && 
						((DateHeaderView) this.layout).marginY < (this.screenHeight * 80 / 100.0F)) {
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
				}

			}
			break;
		}
	}


	private void handleTouchMode7(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		// marginX and marginY hold the DOWN x and y. isToday is the second gesture flag here.
		case 0: // DOWN
			((DayCircleView) this.layout).marginX = event.getX();
			((DayCircleView) this.layout).marginY = event.getY();
			((DayCircleView) this.layout).moved = false;
			((DayCircleView) this.layout).isToday = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((DayCircleView) this.layout).marginX;
			float savedDownY = ((DayCircleView) this.layout).marginY;
			if (!((DayCircleView) this.layout).moved
					&& !((DayCircleView) this.layout).isToday) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				// Same four-rectangle layout as mode 5, with unit as the width factor and
				// circleRowY as the dividing line between the upper columns and the lower band.
				if (((DayCircleView) this.layout).marginX > (this.screenWidth >>1) 
						- (((DayCircleView) this.layout).unit * 2) && 
						((DayCircleView) this.layout).marginX < 
						(this.screenWidth >>1) + (((DayCircleView) this.layout).unit * 2) && 
						((DayCircleView) this.layout).marginY > 0.0F && 
						((DayCircleView) this.layout).marginY < ((DayCircleView) this.layout).circleRowY
						|| 
						((DayCircleView) this.layout).marginX > (this.screenWidth >>2) - (((DayCircleView) this.layout).unit * 2) 
						&& ((DayCircleView) this.layout).marginX <
						((this.screenWidth >>2) + (((DayCircleView) this.layout).unit * 2)) && 
						((DayCircleView) this.layout).marginY > 0.0F 
						&& ((DayCircleView) this.layout).marginY < ((DayCircleView) this.layout).circleRowY
						||
						((DayCircleView) this.layout).marginX > ((this.screenWidth *3 >>2)) - (((DayCircleView) this.layout).unit * 2) && 
						((DayCircleView) this.layout).marginX < 
						((this.screenWidth *3 >>2)) + (((DayCircleView) this.layout).unit * 2) && 
						((DayCircleView) this.layout).marginY > 0.0F &&
						((DayCircleView) this.layout).marginY < ((DayCircleView) this.layout).circleRowY
						|| 
						((DayCircleView) this.layout).marginX > (((DayCircleView) this.layout).unit * 3) && 
						((DayCircleView) this.layout).marginX < (this.screenWidth - (((DayCircleView) this.layout).unit * 3)) &&
						 ((DayCircleView) this.layout).marginY > ((DayCircleView) this.layout).circleRowY && 
						((DayCircleView) this.layout).marginY < this.screenHeight - ((DayCircleView) this.layout).unit) { 
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
				}
			}
			break;
		}
	}


	private void handleTouchMode8(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		// For this mode, cellSize and gridScale hold the DOWN x and y, and the hit tests below
		// read them as coordinates.
		case 0: // DOWN
			((MonthCalendarView) this.layout).cellSize = event.getX();
			((MonthCalendarView) this.layout).gridScale = event.getY();
			((MonthCalendarView) this.layout).isVisible = false;
			((MonthCalendarView) this.layout).isActive = false;
			break;
		case 1: // UP
			float eventX = event.getX();
			float eventY = event.getY();

			// return leaves onTouchBegin entirely. It acts like break because nothing follows the
			// switch.
			if (!LauncherUtils.isTapGesture(
					((MonthCalendarView) this.layout).cellSize,
					eventX,
					((MonthCalendarView) this.layout).gridScale,
					eventY,
					((MonthCalendarView) this.layout).isVisible,
					((MonthCalendarView) this.layout).isActive)) {
				return;
			}

			// These are three separate checks, not else-if. A DOWN point inside more than one band
			// calls addCalendarApps once per matching band. Each band is 5 * unitSize tall and
			// starts unitSize below its offset. With unitSize 40 the first band is y in (40, 240).
			if (((MonthCalendarView) this.layout).cellSize > ((MonthCalendarView) this.layout).rightEdge 
					&& ((MonthCalendarView) this.layout).cellSize < this.screenWidth
					&& ((MonthCalendarView) this.layout).gridScale > ((MonthCalendarView) this.layout).unitSize 
					&& ((MonthCalendarView) this.layout).gridScale < (((MonthCalendarView) this.layout).unitSize * 6)) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}

			// Second band, shifted down by a quarter of the height and reaching 3 * unitSize
			// further left than rightEdge. With unitSize 40 and height 1920 this is y in (520,
			// 720).
			if (((MonthCalendarView) this.layout).cellSize > ((MonthCalendarView) this.layout).rightEdge - (((MonthCalendarView) this.layout).unitSize * 3)
					&& ((MonthCalendarView) this.layout).cellSize < this.screenWidth
					&& ((MonthCalendarView) this.layout).gridScale > ( ((MonthCalendarView) this.layout).unitSize + (this.screenHeight/4.0F) )
					&& ((MonthCalendarView) this.layout).gridScale < ( ((MonthCalendarView) this.layout).unitSize * 6 + (this.screenHeight/4.0F) ) ) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}
			
			// Third band, shifted down by half the height and reaching 7 * unitSize further left
			// than rightEdge. With unitSize 40 and height 1920 this is y in (1000, 1200).
			if (((MonthCalendarView) this.layout).cellSize > (((MonthCalendarView) this.layout).rightEdge - (((MonthCalendarView) this.layout).unitSize * 7))
					&& ((MonthCalendarView) this.layout).cellSize < this.screenWidth
					&& ((MonthCalendarView) this.layout).gridScale > ( ((MonthCalendarView) this.layout).unitSize + (this.screenHeight/2.0F) )
					&& ((MonthCalendarView) this.layout).gridScale < ( ((MonthCalendarView) this.layout).unitSize * 6 + (this.screenHeight/2.0F) ) ) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}
			

			break;
		}
	}


	private void handleTouchMode9(MotionEvent event) {
		int action = event.getAction();
		
		switch (action) {
		// xOffset and yOffset hold the DOWN x and y for this mode.
		case 0: // DOWN
			((DateStripView) this.layout).xOffset = event.getX();
			((DateStripView) this.layout).yOffset = event.getY();
			((DateStripView) this.layout).highlighted = false;
			((DateStripView) this.layout).dark = false;
			break;
			
		case 1: // UP
			float eventX = event.getX();
			float eventY = event.getY();
			
			if (!LauncherUtils.isTapGesture(
					((DateStripView) this.layout).xOffset,
					eventX,
					((DateStripView) this.layout).yOffset,
					eventY,
					((DateStripView) this.layout).highlighted,
					((DateStripView) this.layout).dark)) {
				return;
			}

			if (((DateStripView) this.layout).xOffset > 0.0F 
					&& ((DateStripView) this.layout).xOffset < this.screenWidth
					&& ((DateStripView) this.layout).yOffset > 0.0F 
					&& ((DateStripView) this.layout).yOffset < this.screenHeight) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}
			break;
		}
	}


	private void handleTouchMode10(MotionEvent event) {
		
		
		// textScale and labelOffset hold the DOWN x and y for this mode.
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((WeekRingView) this.layout).textScale = event.getX();
			((WeekRingView) this.layout).labelOffset = event.getY();
			((WeekRingView) this.layout).showSunday = false;
			((WeekRingView) this.layout).showMark = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			if (!LauncherUtils.isTapGesture(
					((WeekRingView) this.layout).textScale, 
					upX,
					((WeekRingView) this.layout).labelOffset,
					upY,
					((WeekRingView) this.layout).showSunday,
					((WeekRingView) this.layout).showMark)) {
				return;
			}
			// Box from 1/8 to 7/8 of width and from 2/5 to 5/6 of height. With 1080 by 1920 this
			// is x in (135, 945) and y in (768, 1600).
			if (((WeekRingView) this.layout).textScale > ((float)this.screenWidth/8.0F) 
			&& ((WeekRingView) this.layout).textScale < ((float)(this.screenWidth - (float)this.screenWidth/8.0F)) 
			&& ((WeekRingView) this.layout).labelOffset > ((float)(2 * this.screenHeight)/5.0F) 
			&& ((WeekRingView) this.layout).labelOffset < ((float)(this.screenHeight) - (float)(this.screenHeight/6.0F))) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}
			break;
		}
		
	}


	private void handleTouchMode11(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((DialFaceView) this.layout).downX = event.getX();
			((DialFaceView) this.layout).downY = event.getY();
			((DialFaceView) this.layout).moved = false;
			((DialFaceView) this.layout).longPressed = false;
			break;
		case 1: // UP
			float eventX = event.getX();
			float eventY = event.getY();
			
			if (!LauncherUtils.isTapGesture(
					((DialFaceView) this.layout).downX,
					eventX,
					((DialFaceView) this.layout).downY,
					eventY,
					((DialFaceView) this.layout).moved,
					((DialFaceView) this.layout).longPressed)) {
				
				return;
			}
			
			// Same four-rectangle layout as mode 5, using stroke for the widths and gap as the
			// dividing y.
			if (((DialFaceView) this.layout).downX > (this.screenWidth >>1) 
					- (((DialFaceView) this.layout).stroke * 2) && 
					((DialFaceView) this.layout).downX < 
					(this.screenWidth >>1) + (((DialFaceView) this.layout).stroke * 2) && 
					((DialFaceView) this.layout).downY > 0.0F && 
					((DialFaceView) this.layout).downY < ((DialFaceView) this.layout).gap
					|| 
					((DialFaceView) this.layout).downX > (this.screenWidth >>2) - (((DialFaceView) this.layout).stroke * 2) 
					&& ((DialFaceView) this.layout).downX <
					((this.screenWidth >>2) + (((DialFaceView) this.layout).stroke * 2)) && 
					((DialFaceView) this.layout).downY > 0.0F 
					&& ((DialFaceView) this.layout).downY < ((DialFaceView) this.layout).gap
					||
					((DialFaceView) this.layout).downX > ((this.screenWidth *3 >>2)) - (((DialFaceView) this.layout).stroke * 2) && 
					((DialFaceView) this.layout).downX < 
					((this.screenWidth *3 >>2)) + (((DialFaceView) this.layout).stroke * 2) && 
					((DialFaceView) this.layout).downY > 0.0F &&
					((DialFaceView) this.layout).downY < ((DialFaceView) this.layout).gap
					|| 
					((DialFaceView) this.layout).downX > (((DialFaceView) this.layout).stroke * 3) && 
					((DialFaceView) this.layout).downX < (this.screenWidth - (((DialFaceView) this.layout).stroke * 3)) &&
					((DialFaceView) this.layout).downY > ((DialFaceView) this.layout).gap && 
					((DialFaceView) this.layout).downY < (this.screenHeight - ((DialFaceView) this.layout).stroke) ) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}
			break;
		}
	
	}


	/**
	 * Fixes mode to 8. Parameter order differs from the general constructor: width, then both
	 * contexts and the activity, then height last.
	 */
	public TouchRegionHandler(MonthCalendarView layout, Context context, int width,
			Context context2, Activity activity, int height) {
		super(context);
		this.mode = 8;
		this.layout = layout;
		this.screenWidth = width;
		this.context = context2;
		this.activity = activity;
		this.screenHeight = height;
	}


	/**
	 * Only ACTION_DOWN (0) and ACTION_UP (1) are acted on. MOVE, CANCEL and pointer events change
	 * nothing, so flags set by a swipe stay set until the next DOWN. Every hit test on UP uses the
	 * saved DOWN point, never the UP point.
	 */
	@Override
	public final void onTouchBegin(View view, MotionEvent event) {
		
		switch (mode) {
		
		/*Touch Region Handler for GaugeTouchListener*/ 
		case 0:
			handleTouchMode0(event);
			break;
			
		/*Touch Region Handler for CircularCalendarView*/
		case 1:
			handleTouchMode1(event);
			break;
		
		/*Touch Region Handler for MonthStripView*/ 	
		case 2:
			handleTouchMode2(event);
			break;
			
		/*Touch Region Handler for DayClockView*/
		case 3:
			handleTouchMode3(event);
			break;
		
		/*Touch Region Handler for DateTextView*/ 	
		case 4:
			handleTouchMode4(event);
			break;
		
		/*Touch Region Handler for WeekdayStripView*/	
		case 5:
			handleTouchMode5(event);
			break;
		
		/*Touch Region Handler for DateHeaderView*/	
		case 6:
			handleTouchMode6(event);
			break;
		
		/*Touch Region Handler for DayCircleView*/	
		case 7:
			handleTouchMode7(event);
			break;
			
		/*Touch Region Handler for MonthCalendarView*/	
		case 8:
			handleTouchMode8(event);
			break;
		
			
		/*Touch Region Handler for DateStripView*/
		case 9:
			handleTouchMode9(event);
			break;
		
		/*Touch Region Handler for WeekRingView*/	
		case 10:
			handleTouchMode10(event);
			break;
		
		/*Touch Region Handler for DialFaceView*/	
		case 11:
			handleTouchMode11(event);
			break;

			
			
		/*Touch Region Handler for DateWidget*/
		case 12:
			// ACTION_DOWN
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				((DateWidget) this.layout).downX = event.getX();
				((DateWidget) this.layout).downY = event.getY();
				((DateWidget) this.layout).moved = false;
				((DateWidget) this.layout).longPressed = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((DateWidget) this.layout).downX;
				float saveY = ((DateWidget) this.layout).downY;
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(saveX, eventX, saveY,
						eventY, ((DateWidget) this.layout).moved,
						((DateWidget) this.layout).longPressed)) {

					// Only the strip left of 2 * armWidth is excluded.
					if (((DateWidget) this.layout).downX > (((DateWidget) this.layout).armWidth*2) &&
							((DateWidget) this.layout).downX < this.screenWidth && 
							((DateWidget) this.layout).downY > 0.0F && 
							((DateWidget) this.layout).downY < this.screenHeight) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
			
		/*Touch Region Handler for WeekdayRing*/	
		case 13:
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((WeekdayRing) this.layout).downX = event.getX();
				((WeekdayRing) this.layout).downY = event.getY();
				((WeekdayRing) this.layout).moved = false;
				((WeekdayRing) this.layout).longPressed = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((WeekdayRing) this.layout).downX;
				float saveY = ((WeekdayRing) this.layout).downY;
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(saveX, eventX, saveY,
						eventY, ((WeekdayRing) this.layout).moved,
						((WeekdayRing) this.layout).longPressed)) {

				
					// Either a wide upper box, from 1/8 to 7/8 of width and above 3/4 of height,
					// or a column 6 * unit wide centred in the lower half. The two areas overlap
					// between half and three quarters of the height. Both sit in one condition, so
					// only one call is ever made.
					if (((WeekdayRing) this.layout).downX > (this.screenWidth/8.0F) && 
							((WeekdayRing) this.layout).downX < (this.screenWidth - (this.screenWidth/8.0F)) && 
							((WeekdayRing) this.layout).downY > 0.0F && 
							((WeekdayRing) this.layout).downY < ((this.screenHeight *3)/4.0F)
							||
							(((WeekdayRing) this.layout).downX > ((this.screenWidth/2.0F) - (((WeekdayRing) this.layout).unit *3)) && 
							((WeekdayRing) this.layout).downX < (this.screenWidth/2.0F) + (((WeekdayRing) this.layout).unit *3) && 
							((WeekdayRing) this.layout).downY > (this.screenHeight/2.0F) && 
							((WeekdayRing) this.layout).downY < (this.screenHeight)) )
					{
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		/*Touch Region Handler for DialView*/
		case 14:
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((DialView) this.layout).downX = event.getX();
				((DialView) this.layout).downY = event.getY();
				((DialView) this.layout).moved = false;
				((DialView) this.layout).longPressed = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((DialView) this.layout).downX;
				float saveY = ((DialView) this.layout).downY;
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(saveX, eventX, saveY,
						eventY, ((DialView) this.layout).moved,
						((DialView) this.layout).longPressed)) {

					// Only the strip left of radius is excluded.
					if (((DialView) this.layout).downX > ((DialView) this.layout).radius &&
							((DialView) this.layout).downX < this.screenWidth && 
							((DialView) this.layout).downY > 0.0F && 
							(((DialView) this.layout).downY < this.screenHeight)) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		/*Touch Region Handler for CalendarGridView*/
		case 15:
			// ACTION_DOWN
			action = event.getAction();
			// lastX and lastY hold the DOWN point. Modes 15 and 17 use the same fields and flags.
			if (action == MotionEvent.ACTION_DOWN) {
				((CalendarGridView) this.layout).lastX = event.getX();
				((CalendarGridView) this.layout).lastY = event.getY();
				((CalendarGridView) this.layout).isTouched = false;
				((CalendarGridView) this.layout).isSelected = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((CalendarGridView) this.layout).lastX;
				float saveY = ((CalendarGridView) this.layout).lastY;
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(saveX, eventX, saveY, eventY, 
						((CalendarGridView) this.layout).isTouched, ((CalendarGridView) this.layout).isSelected)) {
					
				if (((CalendarGridView) this.layout).lastX > 0.0F 
						&& ((CalendarGridView) this.layout).lastX < this.screenWidth
						&& ((CalendarGridView) this.layout).lastY > 0.0F 
						&& ((CalendarGridView) this.layout).lastY < this.screenHeight) {
					LauncherUtils.addCalendarApps(this.activity, this.context);
				}
				}
			}
			break;
		
		
		/*Touch Region Handler for DateBannerView*/	
		case 16:
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((DateBannerView) this.layout).downX = event.getX();
				((DateBannerView) this.layout).downY = event.getY();
				((DateBannerView) this.layout).moved = false;
				((DateBannerView) this.layout).longPressed = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((DateBannerView) this.layout).downX;
				float saveY = ((DateBannerView) this.layout).downY;
				
					// Did user tap on screen??!
					if (LauncherUtils.isTapGesture(saveX, eventX, saveY,
							eventY, ((DateBannerView) this.layout).moved,
							((DateBannerView) this.layout).longPressed)) {
						
					if (((DateBannerView) this.layout).downX > 0.0F
							&& ((DateBannerView) this.layout).downX < this.screenWidth
							&& ((DateBannerView) this.layout).downY > 0.0F
							&& ((DateBannerView) this.layout).downY < this.screenHeight) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		/*Touch Region Handler for CalendarGridView*/
		case 17:
			action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				((CalendarGridView) this.layout).lastX = event.getX();
				((CalendarGridView) this.layout).lastY = event.getY();
				((CalendarGridView) this.layout).isTouched = false;
				((CalendarGridView) this.layout).isSelected = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((CalendarGridView) this.layout).lastX;
				float saveY = ((CalendarGridView) this.layout).lastY;
				
				// Mode 17 makes the tap check inline (both flags clear, at most 80 px travel)
				// instead of calling isTapGesture. On success it tests the same fields and
				// full-area box as mode 15.
				if (!((CalendarGridView) this.layout).isTouched
						&& !((CalendarGridView) this.layout).isSelected) {

					// Check if there was a small distance between two pairs of
					// points, which indicates user lift finger from touch screen
					// without swiping
					float diffX = Math.abs(saveX - eventX);
					float diffY = Math.abs(saveY - eventY);

					// This break leaves the whole switch, not just the if.
					if (diffX > 80 || diffY > 80)
						break;
						
					if (((CalendarGridView) this.layout).lastX > 0.0F
							&& ((CalendarGridView) this.layout).lastX < this.screenWidth
							&& ((CalendarGridView) this.layout).lastY > 0.0F
							&& ((CalendarGridView) this.layout).lastY < this.screenHeight) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		/*Touch Region Handler for WeekCalendarView*/
		case 18:
			// dayOfWeek and dayOfMonth hold the DOWN x and y for this mode.
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((WeekCalendarView) this.layout).dayOfWeek = event.getX();
				((WeekCalendarView) this.layout).dayOfMonth = event.getY();
				((WeekCalendarView) this.layout).enabledFlag = false;
				((WeekCalendarView) this.layout).selectedFlag = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((WeekCalendarView) this.layout).dayOfWeek;
				float saveY = ((WeekCalendarView) this.layout).dayOfMonth;

				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(saveX, eventX, saveY, eventY, 
						((WeekCalendarView) this.layout).enabledFlag, ((WeekCalendarView) this.layout).selectedFlag)) {
						
					// The bottom edge sits gap pixels above the height.
					if (((WeekCalendarView) this.layout).dayOfWeek > 0.0F 
							&& ((WeekCalendarView) this.layout).dayOfWeek < this.screenWidth
							&& ((WeekCalendarView) this.layout).dayOfMonth > 0.0F 
							&& ((WeekCalendarView) this.layout).dayOfMonth < (this.screenHeight - ((WeekCalendarView) this.layout).gap )) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		/*Touch Region Handler for WeekCalendarView2*/
		case 19:
			action = event.getAction();
			// cursorX and baseY hold the DOWN x and y for this mode.
			if (action == MotionEvent.ACTION_DOWN) {
				((WeekCalendarView2) this.layout).cursorX = event.getX();
				((WeekCalendarView2) this.layout).baseY = event.getY();
				((WeekCalendarView2) this.layout).active = false;
				((WeekCalendarView2) this.layout).pressed = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();

				if (!LauncherUtils.isTapGesture(
						((WeekCalendarView2) this.layout).cursorX,
						eventX,
						((WeekCalendarView2) this.layout).baseY,
						eventY,
						((WeekCalendarView2) this.layout).active,
						((WeekCalendarView2) this.layout).pressed)) {
					
					return;
					}
				
				// Same four-rectangle layout as mode 5. The three columns are 4 * dayIndex wide
				// around W/2, W/4 and 3W/4, above textHeight. The lower band sits below
				// textHeight, inset 5 * dayIndex at the sides and dayIndex from the bottom. The
				// extra parentheses do not change the grouping.
				if (((WeekCalendarView2) this.layout).cursorX > (this.screenWidth>>1) - (((WeekCalendarView2) this.layout).dayIndex * 2) && 
						((WeekCalendarView2) this.layout).cursorX < (this.screenWidth>>1) + (((WeekCalendarView2) this.layout).dayIndex * 2) && 
						((WeekCalendarView2) this.layout).baseY > 0.0F &&
						((WeekCalendarView2) this.layout).baseY < ((WeekCalendarView2) this.layout).textHeight
						||
						(((WeekCalendarView2) this.layout).cursorX > ((this.screenWidth)>>2) - (((WeekCalendarView2) this.layout).dayIndex * 2) && 
						((WeekCalendarView2) this.layout).cursorX < ((this.screenWidth>>2) + (((WeekCalendarView2) this.layout).dayIndex * 2)) && 
						((WeekCalendarView2) this.layout).baseY > 0.0F &&
						((WeekCalendarView2) this.layout).baseY < ((WeekCalendarView2) this.layout).textHeight
						||
						((WeekCalendarView2) this.layout).cursorX > ((this.screenWidth*3)>>2) - (((WeekCalendarView2) this.layout).dayIndex * 2) && 
						((WeekCalendarView2) this.layout).cursorX < ((this.screenWidth*3)>>2) + (((WeekCalendarView2) this.layout).dayIndex * 2) && 
						((WeekCalendarView2) this.layout).baseY > 0.0F &&
						((WeekCalendarView2) this.layout).baseY < ((WeekCalendarView2) this.layout).textHeight
						||
						(((WeekCalendarView2) this.layout).cursorX > (((WeekCalendarView2) this.layout).dayIndex * 5)) 
						&& ((WeekCalendarView2) this.layout).cursorX < (this.screenWidth - (((WeekCalendarView2) this.layout).dayIndex * 5)) &&
						((WeekCalendarView2) this.layout).baseY > ((WeekCalendarView2) this.layout).textHeight && 
						((WeekCalendarView2) this.layout).baseY < this.screenHeight - ((WeekCalendarView2) this.layout).dayIndex ))
				{
					LauncherUtils.addCalendarApps(this.activity, this.context);
					
				}
			}
			
			break;
		
		
		/*Touch Region Handler for StatusIconView*/
		case 20:
			// scaleX and scaleY hold the DOWN x and y for this mode.
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((StatusIconView) this.layout).scaleX = event.getX();
				((StatusIconView) this.layout).scaleY = event.getY();
				((StatusIconView) this.layout).highlighted = false;
				((StatusIconView) this.layout).selected = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();

				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(
						((StatusIconView) this.layout).scaleX, 
						eventX,
						((StatusIconView) this.layout).scaleY,
						eventY,
						((StatusIconView) this.layout).highlighted,
						((StatusIconView) this.layout).selected)) {
		
					// The 70 % limit uses integer division. Height 1920 gives 1344, and height
					// 1921 also gives 1344 (134470 / 100).
					if (((StatusIconView) this.layout).scaleX > 0.0F 
							&& ((StatusIconView) this.layout).scaleX < this.screenWidth
							&& ((StatusIconView) this.layout).scaleY > 0.0f 
							&& ((StatusIconView) this.layout).scaleY < (this.screenHeight *70/100)) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		
		/*Touch Region Handler for ArcDateView*/
		case 21:
			// ACTION_DOWN
			action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				((ArcDateView) this.layout).downX = event.getX();
				((ArcDateView) this.layout).downY = event.getY();
				((ArcDateView) this.layout).highlighted = false;
				((ArcDateView) this.layout).highlighted2 = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();

				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(
						((ArcDateView) this.layout).downX, 
						eventX, 
						((ArcDateView) this.layout).downY, 
						eventY,
						((ArcDateView) this.layout).highlighted, 
						((ArcDateView) this.layout).highlighted2)) {

					// Either the lower half, from H/2 down to 2 * radius above the bottom, across
					// the full width, or a column from W/6 to W/2 at any height. W/6 and H/2 are
					// integer divisions: width 1080 gives 180, and height 1921 gives 960.
					if (((ArcDateView) this.layout).downX > 0.0F 
							&& ((ArcDateView) this.layout).downX < this.screenWidth
							&& ((ArcDateView) this.layout).downY > (this.screenHeight/2)
							&& ((ArcDateView) this.layout).downY < (this.screenHeight - (((ArcDateView) this.layout).radius *2) )
							||
							(((ArcDateView) this.layout).downX > ((this.screenWidth/6)) 
							&& ((ArcDateView) this.layout).downX < (this.screenWidth/2)
							&& ((ArcDateView) this.layout).downY > 0.0F 
							&& ((ArcDateView) this.layout).downY < this.screenHeight)) {
						
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
			
		/*Touch Region Handler for DayArcView*/	
		case 22:
			// ACTION_DOWN
			action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				((DayArcView) this.layout).downX = event.getX();
				((DayArcView) this.layout).downY = event.getY();
				((DayArcView) this.layout).moved = false;
				((DayArcView) this.layout).longPressed = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();

				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(
						((DayArcView) this.layout).downX, 
						eventX, 
						((DayArcView) this.layout).downY, 
						eventY,
						((DayArcView) this.layout).moved, 
						((DayArcView) this.layout).longPressed)) {

					// Vertical band through the centre
					if (((DayArcView) this.layout).downX > (this.screenWidth/2.0f) - (((DayArcView) this.layout).margin *3) 
							&& ((DayArcView) this.layout).downX < (this.screenWidth/2.0f) + (((DayArcView) this.layout).margin *3)
							&& ((DayArcView) this.layout).downY > 0.0F 
							&& ((DayArcView) this.layout).downY < (this.screenHeight - ((DayArcView) this.layout).unit *3.0F)) {
						// Vertical band 6 * margin wide around the horizontal centre, stopping 3 *
						// unit above the bottom.
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}

					// Horizontal band through the centre
					if (((DayArcView) this.layout).downX > ((DayArcView) this.layout).margin * (3) 
							&& ((DayArcView) this.layout).downX < (this.screenWidth - ((DayArcView) this.layout).margin *3)
							&& ((DayArcView) this.layout).downY > (this.screenHeight/2.0f) - (((DayArcView) this.layout).margin *2) 
							&& ((DayArcView) this.layout).downY < (this.screenHeight/2.0f) + (((DayArcView) this.layout).margin *2)) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			
			break;
		
			
		/*Touch Region Handler for LabelView*/	
		case 23:
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((LabelView) this.layout).downX = event.getX();
				((LabelView) this.layout).downY = event.getY();
				((LabelView) this.layout).moved = false;
				((LabelView) this.layout).longPressed = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();

				float saveX = ((LabelView) this.layout).downX;
				float saveY = ((LabelView) this.layout).downY;

				// Same inline tap check as mode 17: both flags clear and at most 80 px of travel.
				if (!((LabelView) this.layout).moved
						&& !((LabelView) this.layout).longPressed) {

					// Check if there was a small distance between two pairs of
					// points, which indicates user lift finger from touch screen
					// without swiping
					float diffX = Math.abs(saveX - eventX);
					float diffY = Math.abs(saveY - eventY);

					if (diffX > 80 || diffY > 80)
						break;
					
					if (((LabelView) this.layout).downX > 0.0F && 
							((LabelView) this.layout).downX < this.screenWidth && 
							((LabelView) this.layout).downY > 0.0F && 
							((LabelView) this.layout).downY < this.screenHeight) {

						// Launches by package name alone. AppInfo gets only the package and
						// isShortcut false, and null is passed as the last argument.
						String pkg = "com.google.android.apps.maps";
						AppInfo app = new AppInfo();
						app.packageName = pkg;
						app.isShortcut = false;
						LauncherUtils.launchApp(this.context,
								this.activity, app, null);
					}
				}
			}
			break;
		
			
		/*Touch Region Handler for SearchButtonView*/
		case 24:
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((SearchButtonView) this.layout).downX = event.getX();
				((SearchButtonView) this.layout).downY = event.getY();
				((SearchButtonView) this.layout).pressed = false;
				((SearchButtonView) this.layout).text = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();

				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(
						((SearchButtonView) this.layout).downX, 
						eventX,
						((SearchButtonView) this.layout).downY, 
						eventY,
						((SearchButtonView) this.layout).pressed, 
						((SearchButtonView) this.layout).text)) {
				
					if (((SearchButtonView) this.layout).downX > 0.0f 
							&& ((SearchButtonView) this.layout).downX < this.screenWidth
							&& ((SearchButtonView) this.layout).downY > 0.0f 
							&& ((SearchButtonView) this.layout).downY < this.screenHeight) {
						
						// Same launch path as mode 23, with a different package name.
						String pkg = "com.google.android.googlequicksearchbox";
						AppInfo app = new AppInfo();
						app.packageName = pkg;
						app.isShortcut = false;
						LauncherUtils.launchApp(this.context, this.activity, app, null);
						
					}
				}
				

			}
			break;
		
			
		/*Touch Region Handler for BadgeView*/
		case 25:
			// ACTION_DOWN
			action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				((BadgeView) this.layout).downX = event.getX();
				((BadgeView) this.layout).downY = event.getY();
				((BadgeView) this.layout).filled = false;
				((BadgeView) this.layout).outlined = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();

				float saveX = ((BadgeView) this.layout).downX;
				float saveY = ((BadgeView) this.layout).downY;

				if (!((BadgeView) this.layout).filled
						&& !((BadgeView) this.layout).outlined) {

					// Check if there was a small distance between two pairs of
					// points, which indicates user lift finger from touch screen
					// without swiping
					float diffX = Math.abs(saveX - eventX);
					float diffY = Math.abs(saveY - eventY);

					if (diffX > 80 || diffY > 80)
						break;
					
					// Central box from 1/4 to 2/3 of width and 1/3 to 2/3 of height. With 1080 by
					// 1920 this is x in (270, 720) and y in (640, 1280).
					if (((BadgeView) this.layout).downX > (this.screenWidth / 4.0f) && 
							((BadgeView) this.layout).downX < (this.screenWidth *2/3.0f) && 
							((BadgeView) this.layout).downY > (this.screenHeight/3.0f) && 
							((BadgeView) this.layout).downY < (this.screenHeight * 2/3.0f)) {

						// Uses the same package and launch path as mode 24.
						String pkg = "com.google.android.googlequicksearchbox";
						AppInfo app = new AppInfo();
						app.packageName = pkg;
						app.isShortcut = false;
						LauncherUtils.launchApp(this.context, this.activity, app, null);
			
					}
				}
			}
			break;
			
		
		/*Touch Region Handler for LogoView*/
		case 26:
			// startOffset and pathOffset hold the DOWN x and y for this mode.
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((LogoView) this.layout).startOffset = event.getX();
				((LogoView) this.layout).pathOffset = event.getY();
				((LogoView) this.layout).filled = false;
				((LogoView) this.layout).bold = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(
						((LogoView) this.layout).startOffset,
						eventX, 
						((LogoView) this.layout).pathOffset, 
						eventY, 
						((LogoView) this.layout).filled, 
						((LogoView) this.layout).bold)) {
					if (((LogoView) this.layout).startOffset > 0.0f 
							&& ((LogoView) this.layout).startOffset < this.screenWidth
							&& ((LogoView) this.layout).pathOffset > 0.0f 
							&& ((LogoView) this.layout).pathOffset < this.screenHeight) {
						
						// Uses the same package and launch path as mode 24.
						String pkg = "com.google.android.googlequicksearchbox";
						AppInfo app = new AppInfo();
						app.packageName = pkg;
						app.isShortcut = false;
						LauncherUtils.launchApp(this.context, this.activity, app, null);
					}
				}
			}

			break;
			
			
		/*Touch Region Handler for CompassView2 view*/
		default:
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((CompassView2) this.layout).downX = event.getX();
				((CompassView2) this.layout).downY = event.getY();
				((CompassView2) this.layout).moved = false;
				((CompassView2) this.layout).longPressed = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(
						((CompassView2) this.layout).downX, 
						eventX, 
						((CompassView2) this.layout).downY, 
						eventY, 
						((CompassView2) this.layout).moved,
						((CompassView2) this.layout).longPressed)) {
					
					// The left half opens the default fragment and the right quarter adds calendar
					// apps. A DOWN between W/2 and 3W/4 does nothing. With width 1080 the active
					// ranges are (0, 540) and (810, 1080).
					if (((CompassView2) this.layout).downX > 0.0F 
							&& ((CompassView2) this.layout).downY > 0.0F 
							&& ((CompassView2) this.layout).downX < (this.screenWidth /2.0f) 
							&& ((CompassView2) this.layout).downY < (this.screenHeight)) {
						LauncherUtils.openDefaultFragment(this.context);
					}
					

					if (((CompassView2) this.layout).downX > (this.screenWidth * 3/4.0F)
							&& ((CompassView2) this.layout).downX < (this.screenWidth)
							&& ((CompassView2) this.layout).downY > 0.0F 
							&& ((CompassView2) this.layout).downY < (this.screenHeight)) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			
			break;
		}
	}

}
