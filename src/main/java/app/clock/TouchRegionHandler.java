/*
 * Turns taps on one of many date, clock and launcher widgets into actions: opening calendar apps,
 * alarm settings, a default fragment or another app. The integer mode fixed at construction picks
 * which widget class the layout is cast to and which screen regions count. On ACTION_DOWN the
 * touch position goes into two float fields of the layout and two boolean fields on it are
 * cleared. The swipe callbacks set one of those two booleans for the same mode. On ACTION_UP the
 * saved DOWN position and both flags decide whether the gesture was a tap and which region it
 * started in, so all per-gesture state lives on the layout and is shared by DOWN, the swipes and
 * UP.
 */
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
 * Overrides the swipe and touch hooks of GestureTouchListener. It keeps no mutable state of its
 * own; every per-gesture value it writes or reads is a public field of the layout.
 */
public final class TouchRegionHandler extends GestureTouchListener {
	
	/**
	 * Picks both the class the layout is cast to and the region rules. Values 0 to 26 map to
	 * specific classes, and any other value, negatives included, reaches the default branches,
	 * which cast to CompassView2. If mode does not match the layout's real class, the first swipe
	 * or touch event throws ClassCastException at the cast.
	 */
	public final int mode;
    /**
     * The widget being touched, held as its RelativeLayout base. Every branch casts it and reads
     * or writes its public fields directly, so those fields must stay public and keep their types.
     */
    public final RelativeLayout layout;
    /**
     * Bounds used by the region tests, which compare them with getX and getY values saved at DOWN.
     * Android reports those relative to the view receiving the event, so these numbers must be in
     * that same pixel space for the regions to line up.
     */
    public final int screenWidth;
    public final int screenHeight;
    /**
     * Context handed to every LauncherUtils launch call. It is distinct from the context given to
     * the superclass constructor.
     */
    public final Context context;
    /**
     * Passed with context to addCalendarApps and launchApp.
     */
    public final Activity activity;

    
	/**
	 * Stores each argument as given, with no check that mode fits the layout's class. The first
	 * context goes only to the superclass; context2 is the one kept for launches.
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
	 * Marks the current gesture as swiped by setting the first of the mode's two tap-cancel flags,
	 * then calls Launcher.zoomOutPager. The flag stays set until the next ACTION_DOWN clears it,
	 * so the inline UP checks then skip the tap.
	 */
	@Override public final void onSwipeLeft() {
		
		switch (mode) {
		
		// The flag set in each case is the one the matching DOWN branch clears and the UP branch
		// reads. For mode 0 that is pressed, tested in handleTouchMode0.
		case 0:
			((DateTimeView) layout).pressed = true;
			Launcher.zoomOutPager();
			break;
		case 1:
			((CircularCalendarView) layout).touchActive = true;
			Launcher.zoomOutPager();
			break;
		case 2:
			((MonthStripView) layout).visible = true;
			Launcher.zoomOutPager();
			break;
		case 3:
			((DayClockView) layout).touchMoved = true;
			Launcher.zoomOutPager();
			break;
		case 4:
			((DateTextView) layout).pendingRedraw = true;
			Launcher.zoomOutPager();
			break;
		case 5:
			((WeekdayStripView) layout).touchMoved = true;
			Launcher.zoomOutPager();
			break;
		case 6:
			((DateHeaderView) layout).showToday = true;
			Launcher.zoomOutPager();
			break;
		case 7:
			((DayCircleView) layout).showToday = true;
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
			((DialFaceView) layout).active = true;
			Launcher.zoomOutPager();
			break;
		case 12:
			((DateWidget) layout).pressed = true;
			Launcher.zoomOutPager();
			break;
		case 13:
			((WeekdayRing) layout).pressed = true;
			Launcher.zoomOutPager();
			break;
		// DialView's two flags are booleans named touchDownX and touchDownY; this is the first of
		// them. The DOWN position itself is kept in centerX and centerY.
		case 14:
			((DialView) layout).touchDownX = true;
			Launcher.zoomOutPager();
			break;
		case 15:
			((CalendarGridView) layout).touchMoved = true;
			Launcher.zoomOutPager();
			break;
		case 16:
			((DateBannerView) layout).touchMoved = true;
			Launcher.zoomOutPager();
			break;
		// Modes 15 and 17 both cast to CalendarGridView and set touchMoved. This matches their
		// DOWN and UP branches, which use the same fields.
		case 17:
			((CalendarGridView) layout).touchMoved = true;
			Launcher.zoomOutPager();
			break;
		case 18:
			((WeekCalendarView) layout).touchMoved = true;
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
			((DayArcView) layout).touchMoved = true;
			Launcher.zoomOutPager();
			break;
		case 23:
			((LabelView) layout).moved = true;
			Launcher.zoomOutPager();
			break;
		case 24:
			((SearchButtonView) layout).focused = true;
			Launcher.zoomOutPager();
			break;
		case 25:
			((BadgeView) layout).filled = true;
			Launcher.zoomOutPager();
			break;
		case 26:
			((LogoView) layout).ready = true;
			Launcher.zoomOutPager();
			break;
		// Reached by any mode outside 0 to 26, in step with the default branch of onTouchBegin.
		default:
			((CompassView2) layout).isAnimating = true;
			Launcher.zoomOutPager();
			break;
		}
	}
	
	/**
	 * Sets the second tap-cancel flag for the mode's widget. Unlike onSwipeLeft, it does not zoom
	 * the pager out. Either flag alone is enough for the inline UP checks to skip the tap.
	 */
	@Override public final void onSwipeRight() {
		
		switch (mode) {
		
		case 0: {
			((DateTimeView) layout).visible = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 1: {
			((CircularCalendarView) layout).touchHandled = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 2: {
			((MonthStripView) layout).active = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 3: {
			((DayClockView) layout).touchConsumed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 4: {
			((DateTextView) layout).dirty = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 5: {
			((WeekdayStripView) layout).touchActive = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 6: {
			((DateHeaderView) layout).highlighted = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 7: {
			((DayCircleView) layout).isToday = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 8: {
			((MonthCalendarView) layout).showToday = true;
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
			((DialFaceView) layout).dirty = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 12: {
			((DateWidget) layout).animating = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 13: {
			((WeekdayRing) layout).animating = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		// touchDownY is DialView's second boolean flag, the partner of touchDownX that a left
		// swipe sets.
		case 14: {
			((DialView) layout).touchDownY = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 15: {
			((CalendarGridView) layout).touchHandled = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 16: {
			((DateBannerView) layout).touchHandled = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 17: {
			((CalendarGridView) layout).touchHandled = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 18: {
			((WeekCalendarView) layout).touchHandled = true;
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
			((ArcDateView) layout).active = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 22: {
			((DayArcView) layout).touchConsumed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 23: {
			((LabelView) layout).longPressed = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		case 24: {
			((SearchButtonView) layout).hovered = true;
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
		// Default partner of isAnimating, which a left swipe sets for CompassView2.
		default: {
			((CompassView2) layout).isRedrawQueued = true;
			Handler handler = Launcher.uiHandler;
			break;
		}
		}
	}
	

	/**
	 * Handles mode 0, a DateTimeView. DOWN saves the point in scaleX and scaleY. UP acts only if
	 * neither flag was set and the finger moved at most 80 px on each axis, then chooses an action
	 * from the DOWN point. Other action codes, such as move, fall through with no effect.
	 */
	private void handleTouchMode0(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		// Action code 0 is MotionEvent.ACTION_DOWN. Clearing both flags here drops any swipe from
		// the previous gesture, so every new gesture starts eligible for a tap.
		case 0: // DOWN
			((DateTimeView) this.layout).scaleX = event.getX();
			((DateTimeView) this.layout).scaleY = event.getY();
			((DateTimeView) this.layout).pressed = false;
			((DateTimeView) this.layout).visible = false;
			break;

		// Code 1 is ACTION_UP. The region tests below use the saved DOWN point, not the UP point,
		// so the UP point matters only for the distance check.
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();

			float savedDownX = ((DateTimeView) this.layout).scaleX;
			float savedDownY = ((DateTimeView) this.layout).scaleY;

			if (!((DateTimeView) this.layout).pressed
					&& !((DateTimeView) this.layout).visible) {

				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);

				// A move of more than 80 px on either axis breaks out of the switch with no
				// action; exactly 80 still counts as a tap. Example: DOWN (100, 200) and UP (150,
				// 290) give diffY 90, so nothing opens.
				if (diffX > 80 || diffY > 80)
					break;

				// The upper three quarters of the bounds opens alarm settings. screenHeight * 3 is
				// int arithmetic before the float divide. At 1080 by 1920 the region is x in (0,
				// 1080), y in (0, 1440).
				if (((DateTimeView) this.layout).scaleX > 0.0F && ((DateTimeView) this.layout).scaleX < this.screenWidth &&
						((DateTimeView) this.layout).scaleY > 0.0F && ((DateTimeView) this.layout).scaleY < this.screenHeight *3/ 4.0F) {

					LauncherUtils.openAlarmSettings(this.context);
				}

				// The bottom quarter across the middle half of the width opens calendar apps: for
				// 1080 by 1920, x in (270, 810) and y in (1440, 1920). These are two separate ifs,
				// but the y ranges meet only at 1440, which both exclude, so at most one action
				// runs.
				if (((DateTimeView) this.layout).scaleX > (this.screenWidth/4.0F) && ((DateTimeView) this.layout).scaleX < (this.screenWidth*3/4.0F)
						&& ((DateTimeView) this.layout).scaleY > (this.screenHeight*3/4.0F) && ((DateTimeView) this.layout).scaleY < (this.screenHeight)) {

					LauncherUtils.addCalendarApps(this.activity, this.context);
				}

			}
			break;
		}
	}


	/**
	 * Handles mode 1, a CircularCalendarView. It saves the DOWN point in touchX and touchY and
	 * uses touchActive and touchHandled as the flags, with the same 80 px tap rule as mode 0.
	 */
	private void handleTouchMode1(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((CircularCalendarView) this.layout).touchX = event.getX();
			((CircularCalendarView) this.layout).touchY = event.getY();
			((CircularCalendarView) this.layout).touchActive = false;
			((CircularCalendarView) this.layout).touchHandled = false;
			break;

		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();

			float savedDownX = ((CircularCalendarView) this.layout).touchX;
			float savedDownY = ((CircularCalendarView) this.layout).touchY;

			if (!((CircularCalendarView) this.layout).touchActive
					&& !((CircularCalendarView) this.layout).touchHandled) {

				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);

				if (diffX > 80 || diffY > 80)
					break;

				// The left edge is twice the view's strokeWidth, while the other edges are
				// fractions of the bounds. With 1080 by 1920 and strokeWidth 20 the region is x in
				// (40, 972), y in (96, 1920).
				if (((CircularCalendarView) this.layout).touchX > (((CircularCalendarView) this.layout).strokeWidth * 2) && 
						((CircularCalendarView) this.layout).touchX < this.screenWidth * 90 / 100.0F &&
						((CircularCalendarView) this.layout).touchY > this.screenHeight * 5 / 100.0F && 
						((CircularCalendarView) this.layout).touchY < this.screenHeight) {
					LauncherUtils.addCalendarApps(this.activity, this.context);
				}

			}
			break;
		}
	}


	/**
	 * Handles mode 2, a MonthStripView. The DOWN point is kept in the fields cellWidth and
	 * cellHeight, and visible and active are the flags.
	 */
	private void handleTouchMode2(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((MonthStripView) this.layout).cellWidth = event.getX();
			((MonthStripView) this.layout).cellHeight = event.getY();
			((MonthStripView) this.layout).visible = false;
			((MonthStripView) this.layout).active = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((MonthStripView) this.layout).cellWidth;
			float savedDownY = ((MonthStripView) this.layout).cellHeight;
			if (!((MonthStripView) this.layout).visible
					&& !((MonthStripView) this.layout).active) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				// Any DOWN point strictly inside the bounds qualifies. A point on an edge, for
				// example x = 0, does not.
				if (((MonthStripView) this.layout).cellWidth > 0.0F
						&& ((MonthStripView) this.layout).cellWidth < this.screenWidth
						&& ((MonthStripView) this.layout).cellHeight > 0.0F
						&& ((MonthStripView) this.layout).cellHeight < this.screenHeight) {
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
				}
			}
			break;
		}
	}


	/**
	 * Handles mode 3, a DayClockView. The DOWN point is kept in touchDownX and touchDownY, and
	 * touchMoved and touchConsumed are the flags.
	 */
	private void handleTouchMode3(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((DayClockView) this.layout).touchDownX = event.getX();
			((DayClockView) this.layout).touchDownY = event.getY();
			((DayClockView) this.layout).touchMoved = false;
			((DayClockView) this.layout).touchConsumed = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((DayClockView) this.layout).touchDownX;
			float savedDownY = ((DayClockView) this.layout).touchDownY;
			if (!((DayClockView) this.layout).touchMoved
					&& !((DayClockView) this.layout).touchConsumed) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				// The left edge is 2 * unit. With unit 25, a tap must start right of x = 50.
				if (((DayClockView) this.layout).touchDownX > (2 * ((DayClockView) this.layout).unit)
						&& ((DayClockView) this.layout).touchDownX < this.screenWidth
						&& ((DayClockView) this.layout).touchDownY > 0.0F
						&& ((DayClockView) this.layout).touchDownY < this.screenHeight) {
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
				}

			}
			break;

		}

	}


	/**
	 * Handles mode 4, a DateTextView. The DOWN point is kept in strokeGap and strokeMargin, and
	 * pendingRedraw and dirty are the flags.
	 */
	private void handleTouchMode4(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((DateTextView) this.layout).strokeGap = event.getX();
			((DateTextView) this.layout).strokeMargin = event.getY();
			((DateTextView) this.layout).pendingRedraw = false;
			((DateTextView) this.layout).dirty = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((DateTextView) this.layout).strokeGap;
			float savedDownY = ((DateTextView) this.layout).strokeMargin;
			if (!((DateTextView) this.layout).pendingRedraw
					&& !((DateTextView) this.layout).dirty) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				// Strict inequalities throughout: a DOWN point on any border of the bounds opens
				// nothing.
				if (((DateTextView) this.layout).strokeGap > 0.0F
						&& ((DateTextView) this.layout).strokeGap < this.screenWidth
						&& ((DateTextView) this.layout).strokeMargin > 0.0F
						&& ((DateTextView) this.layout).strokeMargin < this.screenHeight) {
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
				}
			}
			break;
		}
	}


	/**
	 * Handles mode 5, a WeekdayStripView. The DOWN point is kept in fx and fy, and touchMoved and
	 * touchActive are the flags.
	 */
	private void handleTouchMode5(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((WeekdayStripView) this.layout).fx = event.getX();
			((WeekdayStripView) this.layout).fy = event.getY();
			((WeekdayStripView) this.layout).touchMoved = false;
			((WeekdayStripView) this.layout).touchActive = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((WeekdayStripView) this.layout).fx;
			float savedDownY = ((WeekdayStripView) this.layout).fy;
			if (!((WeekdayStripView) this.layout).touchMoved
					&& !((WeekdayStripView) this.layout).touchActive) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				// && binds tighter than ||, so this is four OR'd rectangles. Three columns 4 *
				// unitSize wide are centred at w/2, w/4 and 3w/4 above halfHeight, plus a band
				// below halfHeight inset 3 * unitSize from each side and unitSize from the bottom.
				// The centres use integer shifts: for w 1080 they are 540, 270 and (1080 * 3) >> 2
				// = 810, so with unitSize 30 the middle column is x in (480, 600).
				if (((WeekdayStripView) this.layout).fx > (this.screenWidth >>1) 
						- (((WeekdayStripView) this.layout).unitSize * 2) && 
						((WeekdayStripView) this.layout).fx < 
						(this.screenWidth >>1) + (((WeekdayStripView) this.layout).unitSize * 2) && 
						((WeekdayStripView) this.layout).fy > 0.0F && 
						((WeekdayStripView) this.layout).fy < ((WeekdayStripView) this.layout).halfHeight
						|| 
						((WeekdayStripView) this.layout).fx > (this.screenWidth >>2) - (((WeekdayStripView) this.layout).unitSize * 2) 
						&& ((WeekdayStripView) this.layout).fx <
						((this.screenWidth >>2) + (((WeekdayStripView) this.layout).unitSize * 2)) && 
						((WeekdayStripView) this.layout).fy > 0.0F 
						&& ((WeekdayStripView) this.layout).fy < ((WeekdayStripView) this.layout).halfHeight
						||
						((WeekdayStripView) this.layout).fx > ((this.screenWidth *3 >>2)) - (((WeekdayStripView) this.layout).unitSize * 2) && 
						((WeekdayStripView) this.layout).fx < 
						((this.screenWidth *3 >>2)) + (((WeekdayStripView) this.layout).unitSize * 2) && 
						((WeekdayStripView) this.layout).fy > 0.0F &&
						((WeekdayStripView) this.layout).fy < ((WeekdayStripView) this.layout).halfHeight
						|| 
						(((WeekdayStripView) this.layout).fx > (((WeekdayStripView) this.layout).unitSize * 3)
						&& ((WeekdayStripView) this.layout).fx < (this.screenWidth - (((WeekdayStripView) this.layout).unitSize * 3))
						&& ((WeekdayStripView) this.layout).fy > ((WeekdayStripView) this.layout).halfHeight && 
						((WeekdayStripView) this.layout).fy < this.screenHeight - ((WeekdayStripView) this.layout).unitSize) ) {
					
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
					
				}
			}
			break;
		}
	}


	/**
	 * Handles mode 6, a DateHeaderView. The DOWN point is kept in marginX and marginY, and
	 * showToday and highlighted are the flags.
	 */
	private void handleTouchMode6(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((DateHeaderView) this.layout).marginX = event.getX();
			((DateHeaderView) this.layout).marginY = event.getY();
			((DateHeaderView) this.layout).showToday = false;
			((DateHeaderView) this.layout).highlighted = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((DateHeaderView) this.layout).marginX;
			float savedDownY = ((DateHeaderView) this.layout).marginY;
			if (!((DateHeaderView) this.layout).showToday
					&& !((DateHeaderView) this.layout).highlighted) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				// A central box from 10% to 91% of the width and from 20% to 80% of the height.
				// For 1080 by 1920 this is x in (108, 982.8), y in (384, 1536).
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


	/**
	 * Handles mode 7, a DayCircleView. The DOWN point is kept in marginX and marginY, and
	 * showToday and isToday are the flags.
	 */
	private void handleTouchMode7(MotionEvent event) {
		
		
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((DayCircleView) this.layout).marginX = event.getX();
			((DayCircleView) this.layout).marginY = event.getY();
			((DayCircleView) this.layout).showToday = false;
			((DayCircleView) this.layout).isToday = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			float savedDownX = ((DayCircleView) this.layout).marginX;
			float savedDownY = ((DayCircleView) this.layout).marginY;
			if (!((DayCircleView) this.layout).showToday
					&& !((DayCircleView) this.layout).isToday) {
				float diffX = Math.abs(savedDownX - upX);
				float diffY = Math.abs(savedDownY - upY);
				if (diffX > 80 || diffY > 80)
					break;
				// The same four-rectangle layout as mode 5, with unit as the width step and spaceX
				// as the y boundary between the top columns and the lower band.
				if (((DayCircleView) this.layout).marginX > (this.screenWidth >>1) 
						- (((DayCircleView) this.layout).unit * 2) && 
						((DayCircleView) this.layout).marginX < 
						(this.screenWidth >>1) + (((DayCircleView) this.layout).unit * 2) && 
						((DayCircleView) this.layout).marginY > 0.0F && 
						((DayCircleView) this.layout).marginY < ((DayCircleView) this.layout).spaceX
						|| 
						((DayCircleView) this.layout).marginX > (this.screenWidth >>2) - (((DayCircleView) this.layout).unit * 2) 
						&& ((DayCircleView) this.layout).marginX <
						((this.screenWidth >>2) + (((DayCircleView) this.layout).unit * 2)) && 
						((DayCircleView) this.layout).marginY > 0.0F 
						&& ((DayCircleView) this.layout).marginY < ((DayCircleView) this.layout).spaceX
						||
						((DayCircleView) this.layout).marginX > ((this.screenWidth *3 >>2)) - (((DayCircleView) this.layout).unit * 2) && 
						((DayCircleView) this.layout).marginX < 
						((this.screenWidth *3 >>2)) + (((DayCircleView) this.layout).unit * 2) && 
						((DayCircleView) this.layout).marginY > 0.0F &&
						((DayCircleView) this.layout).marginY < ((DayCircleView) this.layout).spaceX
						|| 
						((DayCircleView) this.layout).marginX > (((DayCircleView) this.layout).unit * 3) && 
						((DayCircleView) this.layout).marginX < (this.screenWidth - (((DayCircleView) this.layout).unit * 3)) &&
						 ((DayCircleView) this.layout).marginY > ((DayCircleView) this.layout).spaceX && 
						((DayCircleView) this.layout).marginY < this.screenHeight - ((DayCircleView) this.layout).unit) { 
					LauncherUtils.addCalendarApps(this.activity,
							this.context);
				}
			}
			break;
		}
	}


	/**
	 * Handles mode 8, a MonthCalendarView, like the earlier modes but hands the tap decision to
	 * LauncherUtils.isTapGesture instead of testing distance here.
	 */
	private void handleTouchMode8(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((MonthCalendarView) this.layout).marginX = event.getX();
			((MonthCalendarView) this.layout).marginY = event.getY();
			((MonthCalendarView) this.layout).isVisible = false;
			((MonthCalendarView) this.layout).showToday = false;
			break;
		case 1: // UP
			float eventX = event.getX();
			float eventY = event.getY();

			// Arguments go as down x, up x, down y, up y, then the two flags. Swapping a pair
			// changes what is compared. A false result returns, which has the same effect as a
			// break because nothing follows the switch.
			if (!LauncherUtils.isTapGesture(
					((MonthCalendarView) this.layout).marginX,
					eventX,
					((MonthCalendarView) this.layout).marginY,
					eventY,
					((MonthCalendarView) this.layout).isVisible,
					((MonthCalendarView) this.layout).showToday)) {
				return;
			}

			// These are three else-if checks, so a DOWN point inside more than one band calls
			// addCalendarApps only once. Each band is 5 * unitSize tall and
			// starts unitSize below its offset. With unitSize 40 the first band is y in (40, 240).
			if (((MonthCalendarView) this.layout).marginX > ((MonthCalendarView) this.layout).rightEdge 
					&& ((MonthCalendarView) this.layout).marginX < this.screenWidth
					&& ((MonthCalendarView) this.layout).marginY > ((MonthCalendarView) this.layout).strokeUnit 
					&& ((MonthCalendarView) this.layout).marginY < (((MonthCalendarView) this.layout).strokeUnit * 6)) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}

			else if (((MonthCalendarView) this.layout).marginX > ((MonthCalendarView) this.layout).rightEdge - (((MonthCalendarView) this.layout).strokeUnit * 3)
					&& ((MonthCalendarView) this.layout).marginX < this.screenWidth
					&& ((MonthCalendarView) this.layout).marginY > ( ((MonthCalendarView) this.layout).strokeUnit + (this.screenHeight/4.0F) )
					&& ((MonthCalendarView) this.layout).marginY < ( ((MonthCalendarView) this.layout).strokeUnit * 6 + (this.screenHeight/4.0F) ) ) {
				// This second band's left edge is rightEdge - 3 * strokeUnit and the third's is
				// rightEdge - 7 * strokeUnit, so lower bands reach further left. With rightEdge
				// 800 and strokeUnit 40 the left edges are 800, 680 and 520, and the bands are
				// shifted down by 0, screenHeight / 4 and screenHeight / 2.
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}
			
			else if (((MonthCalendarView) this.layout).marginX > (((MonthCalendarView) this.layout).rightEdge - (((MonthCalendarView) this.layout).strokeUnit * 7))
					&& ((MonthCalendarView) this.layout).marginX < this.screenWidth
					&& ((MonthCalendarView) this.layout).marginY > ( ((MonthCalendarView) this.layout).strokeUnit + (this.screenHeight/2.0F) )
					&& ((MonthCalendarView) this.layout).marginY < ( ((MonthCalendarView) this.layout).strokeUnit * 6 + (this.screenHeight/2.0F) ) ) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}
			

			break;
		}
	}


	/**
	 * Handles mode 9, a DateStripView. The DOWN point is kept in touchX and touchY, and
	 * highlighted and dark are the flags; the tap test is delegated as in mode 8.
	 */
	private void handleTouchMode9(MotionEvent event) {
		int action = event.getAction();
		
		switch (action) {
		case 0: // DOWN
			((DateStripView) this.layout).touchX = event.getX();
			((DateStripView) this.layout).touchY = event.getY();
			((DateStripView) this.layout).highlighted = false;
			((DateStripView) this.layout).dark = false;
			break;
			
		case 1: // UP
			float eventX = event.getX();
			float eventY = event.getY();
			
			if (!LauncherUtils.isTapGesture(
					((DateStripView) this.layout).touchX,
					eventX,
					((DateStripView) this.layout).touchY,
					eventY,
					((DateStripView) this.layout).highlighted,
					((DateStripView) this.layout).dark)) {
				return;
			}

			// Any DOWN point strictly inside the bounds opens calendar apps.
			if (((DateStripView) this.layout).touchX > 0.0F 
					&& ((DateStripView) this.layout).touchX < this.screenWidth
					&& ((DateStripView) this.layout).touchY > 0.0F 
					&& ((DateStripView) this.layout).touchY < this.screenHeight) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}
			break;
		}
	}


	/**
	 * Handles mode 10, a WeekRingView, with showSunday and showMark as the two flags.
	 */
	private void handleTouchMode10(MotionEvent event) {
		
		
		// textScale and ringScale hold the DOWN x and y for this mode.
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((WeekRingView) this.layout).textScale = event.getX();
			((WeekRingView) this.layout).ringScale = event.getY();
			((WeekRingView) this.layout).showSunday = false;
			((WeekRingView) this.layout).showMark = false;
			break;
		case 1: // UP
			float upX = event.getX();
			float upY = event.getY();
			if (!LauncherUtils.isTapGesture(
					((WeekRingView) this.layout).textScale, 
					upX,
					((WeekRingView) this.layout).ringScale,
					upY,
					((WeekRingView) this.layout).showSunday,
					((WeekRingView) this.layout).showMark)) {
				return;
			}
			// A box inset one eighth of the width from each side, spanning 2/5 to 5/6 of the
			// height. For 1080 by 1920 that is x in (135, 945), y in (768, 1600).
			if (((WeekRingView) this.layout).textScale > ((float)this.screenWidth/8.0F) 
			&& ((WeekRingView) this.layout).textScale < ((float)(this.screenWidth - (float)this.screenWidth/8.0F)) 
			&& ((WeekRingView) this.layout).ringScale > ((float)(2 * this.screenHeight)/5.0F) 
			&& ((WeekRingView) this.layout).ringScale < ((float)(this.screenHeight) - (float)(this.screenHeight/6.0F))) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}
			break;
		}
		
	}


	/**
	 * Handles mode 11, a DialFaceView. The DOWN point is kept in scale and offset, and active and
	 * dirty are the flags.
	 */
	private void handleTouchMode11(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case 0: // DOWN
			((DialFaceView) this.layout).scale = event.getX();
			((DialFaceView) this.layout).offset = event.getY();
			((DialFaceView) this.layout).active = false;
			((DialFaceView) this.layout).dirty = false;
			break;
		case 1: // UP
			float eventX = event.getX();
			float eventY = event.getY();
			
			if (!LauncherUtils.isTapGesture(
					((DialFaceView) this.layout).scale,
					eventX,
					((DialFaceView) this.layout).offset,
					eventY,
					((DialFaceView) this.layout).active,
					((DialFaceView) this.layout).dirty)) {
				
				return;
			}
			
			// The same four-rectangle layout as mode 5, with stroke as the width step and gap as
			// the y boundary between the top columns and the lower band.
			if (((DialFaceView) this.layout).scale > (this.screenWidth >>1) 
					- (((DialFaceView) this.layout).stroke * 2) && 
					((DialFaceView) this.layout).scale < 
					(this.screenWidth >>1) + (((DialFaceView) this.layout).stroke * 2) && 
					((DialFaceView) this.layout).offset > 0.0F && 
					((DialFaceView) this.layout).offset < ((DialFaceView) this.layout).gap
					|| 
					((DialFaceView) this.layout).scale > (this.screenWidth >>2) - (((DialFaceView) this.layout).stroke * 2) 
					&& ((DialFaceView) this.layout).scale <
					((this.screenWidth >>2) + (((DialFaceView) this.layout).stroke * 2)) && 
					((DialFaceView) this.layout).offset > 0.0F 
					&& ((DialFaceView) this.layout).offset < ((DialFaceView) this.layout).gap
					||
					((DialFaceView) this.layout).scale > ((this.screenWidth *3 >>2)) - (((DialFaceView) this.layout).stroke * 2) && 
					((DialFaceView) this.layout).scale < 
					((this.screenWidth *3 >>2)) + (((DialFaceView) this.layout).stroke * 2) && 
					((DialFaceView) this.layout).offset > 0.0F &&
					((DialFaceView) this.layout).offset < ((DialFaceView) this.layout).gap
					|| 
					((DialFaceView) this.layout).scale > (((DialFaceView) this.layout).stroke * 3) && 
					((DialFaceView) this.layout).scale < (this.screenWidth - (((DialFaceView) this.layout).stroke * 3)) &&
					((DialFaceView) this.layout).offset > ((DialFaceView) this.layout).gap && 
					((DialFaceView) this.layout).offset < (this.screenHeight - ((DialFaceView) this.layout).stroke) ) {
				LauncherUtils.addCalendarApps(this.activity, this.context);
			}
			break;
		}
	
	}


	/**
	 * Constructor for mode 8 only: mode is fixed at 8 and the layout is typed as
	 * MonthCalendarView, which the mode 8 casts need. Height comes last here, after activity,
	 * unlike the general constructor, so arguments must be ordered to match this signature.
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
	 * Entry for touch events, dispatched by mode. Modes 0 to 11 go to a private handler and 12
	 * onward are handled inline. Every branch acts only on ACTION_DOWN and ACTION_UP.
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
			// action is declared in this case, but its scope is the rest of the switch block, so
			// cases 13 onward only reassign it. Moving or removing this case means moving the
			// declaration too.
			if (action == MotionEvent.ACTION_DOWN) {
				((DateWidget) this.layout).left = event.getX();
				((DateWidget) this.layout).top = event.getY();
				((DateWidget) this.layout).pressed = false;
				((DateWidget) this.layout).animating = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((DateWidget) this.layout).left;
				float saveY = ((DateWidget) this.layout).top;
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(saveX, eventX, saveY,
						eventY, ((DateWidget) this.layout).pressed,
						((DateWidget) this.layout).animating)) {

					// The left edge is twice calYS; the other edges are the full bounds.
					if (((DateWidget) this.layout).left > (((DateWidget) this.layout).calYS*2) &&
							((DateWidget) this.layout).left < this.screenWidth && 
							((DateWidget) this.layout).top > 0.0F && 
							((DateWidget) this.layout).top < this.screenHeight) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
			
		/*Touch Region Handler for WeekdayRing*/	
		case 13:
			// Each later case assigns action from the current event before testing it, as Java's
			// definite-assignment rule requires here.
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((WeekdayRing) this.layout).left = event.getX();
				((WeekdayRing) this.layout).top = event.getY();
				((WeekdayRing) this.layout).pressed = false;
				((WeekdayRing) this.layout).animating = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((WeekdayRing) this.layout).left;
				float saveY = ((WeekdayRing) this.layout).top;
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(saveX, eventX, saveY,
						eventY, ((WeekdayRing) this.layout).pressed,
						((WeekdayRing) this.layout).animating)) {

				
					// Two rectangles. One is inset w/8 from each side over the top three quarters;
					// the other is a column 6 * unit wide centred at w/2 over the bottom half. For
					// 1080 by 1920 and unit 20: x in (135, 945) with y in (0, 1440), or x in (480,
					// 600) with y in (960, 1920).
					if (((WeekdayRing) this.layout).left > (this.screenWidth/8.0F) && 
							((WeekdayRing) this.layout).left < (this.screenWidth - (this.screenWidth/8.0F)) && 
							((WeekdayRing) this.layout).top > 0.0F && 
							((WeekdayRing) this.layout).top < ((this.screenHeight *3)/4.0F)
							||
							(((WeekdayRing) this.layout).left > ((this.screenWidth/2.0F) - (((WeekdayRing) this.layout).unit *3)) && 
							((WeekdayRing) this.layout).left < (this.screenWidth/2.0F) + (((WeekdayRing) this.layout).unit *3) && 
							((WeekdayRing) this.layout).top > (this.screenHeight/2.0F) && 
							((WeekdayRing) this.layout).top < (this.screenHeight)) )
					{
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		/*Touch Region Handler for DialView*/
		case 14:
			// DialView keeps the DOWN point in centerX and centerY and uses its booleans
			// touchDownX and touchDownY as the flags.
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((DialView) this.layout).centerX = event.getX();
				((DialView) this.layout).centerY = event.getY();
				((DialView) this.layout).touchDownX = false;
				((DialView) this.layout).touchDownY = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((DialView) this.layout).centerX;
				float saveY = ((DialView) this.layout).centerY;
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(saveX, eventX, saveY,
						eventY, ((DialView) this.layout).touchDownX,
						((DialView) this.layout).touchDownY)) {

					// The left edge is the view's radius; the other edges are the full bounds.
					if (((DialView) this.layout).centerX > ((DialView) this.layout).radius &&
							((DialView) this.layout).centerX < this.screenWidth && 
							((DialView) this.layout).centerY > 0.0F && 
							(((DialView) this.layout).centerY < this.screenHeight)) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		/*Touch Region Handler for CalendarGridView*/
		case 15:
			// ACTION_DOWN
			action = event.getAction();
			// The same CalendarGridView fields as mode 17; only the tap test differs between the
			// two.
			if (action == MotionEvent.ACTION_DOWN) {
				((CalendarGridView) this.layout).touchX = event.getX();
				((CalendarGridView) this.layout).touchY = event.getY();
				((CalendarGridView) this.layout).touchMoved = false;
				((CalendarGridView) this.layout).touchHandled = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((CalendarGridView) this.layout).touchX;
				float saveY = ((CalendarGridView) this.layout).touchY;
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(saveX, eventX, saveY, eventY, 
						((CalendarGridView) this.layout).touchMoved, ((CalendarGridView) this.layout).touchHandled)) {
					
				// Any DOWN point strictly inside the bounds opens calendar apps.
				if (((CalendarGridView) this.layout).touchX > 0.0F 
						&& ((CalendarGridView) this.layout).touchX < this.screenWidth
						&& ((CalendarGridView) this.layout).touchY > 0.0F 
						&& ((CalendarGridView) this.layout).touchY < this.screenHeight) {
					LauncherUtils.addCalendarApps(this.activity, this.context);
				}
				}
			}
			break;
		
		
		/*Touch Region Handler for DateBannerView*/	
		case 16:
			// Handles a DateBannerView with touchX and touchY for the DOWN point and touchMoved
			// and touchHandled as flags.
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((DateBannerView) this.layout).touchX = event.getX();
				((DateBannerView) this.layout).touchY = event.getY();
				((DateBannerView) this.layout).touchMoved = false;
				((DateBannerView) this.layout).touchHandled = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((DateBannerView) this.layout).touchX;
				float saveY = ((DateBannerView) this.layout).touchY;
				
					// Did user tap on screen??!
					if (LauncherUtils.isTapGesture(saveX, eventX, saveY,
							eventY, ((DateBannerView) this.layout).touchMoved,
							((DateBannerView) this.layout).touchHandled)) {
						
					if (((DateBannerView) this.layout).touchX > 0.0F
							&& ((DateBannerView) this.layout).touchX < this.screenWidth
							&& ((DateBannerView) this.layout).touchY > 0.0F
							&& ((DateBannerView) this.layout).touchY < this.screenHeight) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		/*Touch Region Handler for CalendarGridView*/
		case 17:
			action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				((CalendarGridView) this.layout).touchX = event.getX();
				((CalendarGridView) this.layout).touchY = event.getY();
				((CalendarGridView) this.layout).touchMoved = false;
				((CalendarGridView) this.layout).touchHandled = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((CalendarGridView) this.layout).touchX;
				float saveY = ((CalendarGridView) this.layout).touchY;
				
				// Unlike mode 15, this repeats the tap test inline, with the same 80 px limit as
				// modes 0 to 7. The break on a long move leaves the whole switch, which ends the
				// method.
				if (!((CalendarGridView) this.layout).touchMoved
						&& !((CalendarGridView) this.layout).touchHandled) {

					// Check if there was a small distance between two pairs of
					// points, which indicates user lift finger from touch screen
					// without swiping
					float diffX = Math.abs(saveX - eventX);
					float diffY = Math.abs(saveY - eventY);

					if (diffX > 80 || diffY > 80)
						break;
						
					if (((CalendarGridView) this.layout).touchX > 0.0F
							&& ((CalendarGridView) this.layout).touchX < this.screenWidth
							&& ((CalendarGridView) this.layout).touchY > 0.0F
							&& ((CalendarGridView) this.layout).touchY < this.screenHeight) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		/*Touch Region Handler for WeekCalendarView*/
		case 18:
			// Handles a WeekCalendarView with the same field names as CalendarGridView.
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((WeekCalendarView) this.layout).touchX = event.getX();
				((WeekCalendarView) this.layout).touchY = event.getY();
				((WeekCalendarView) this.layout).touchMoved = false;
				((WeekCalendarView) this.layout).touchHandled = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();
				// Retrieve saved coordinate of where user touch screen
				// on ACTION_DOWN
				float saveX = ((WeekCalendarView) this.layout).touchX;
				float saveY = ((WeekCalendarView) this.layout).touchY;

				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(saveX, eventX, saveY, eventY, 
						((WeekCalendarView) this.layout).touchMoved, ((WeekCalendarView) this.layout).touchHandled)) {
						
					// The bottom edge is pulled up by padding. With screenHeight 1920 and padding
					// 100, y must be under 1820.
					if (((WeekCalendarView) this.layout).touchX > 0.0F 
							&& ((WeekCalendarView) this.layout).touchX < this.screenWidth
							&& ((WeekCalendarView) this.layout).touchY > 0.0F 
							&& ((WeekCalendarView) this.layout).touchY < (this.screenHeight - ((WeekCalendarView) this.layout).padding )) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
		
		/*Touch Region Handler for WeekCalendarView2*/
		case 19:
			action = event.getAction();
			// WeekCalendarView2 keeps the DOWN point in cursorX and baseY; active and pressed are
			// its flags.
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

				// A false result returns early, ending the method, as in mode 8.
				if (!LauncherUtils.isTapGesture(
						((WeekCalendarView2) this.layout).cursorX,
						eventX,
						((WeekCalendarView2) this.layout).baseY,
						eventY,
						((WeekCalendarView2) this.layout).active,
						((WeekCalendarView2) this.layout).pressed)) {
					
					return;
					}
				
				// The same four-rectangle layout as mode 5, with dayIndex as the width step (5 *
				// dayIndex for the lower band's side inset) and textHeight as the y boundary. The
				// extra parentheses only group OR terms and do not change the result.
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
			// StatusIconView keeps the DOWN point in scaleX and scaleY; highlighted and selected
			// are its flags.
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
		
					// 70/100 of the height is int arithmetic and truncates. 1920 gives 1344, and
					// 1001 gives 700.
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
			// ArcDateView keeps the DOWN point in cellWidth and cellHeight; highlighted and active
			// are its flags.
			if (action == MotionEvent.ACTION_DOWN) {
				((ArcDateView) this.layout).cellWidth = event.getX();
				((ArcDateView) this.layout).cellHeight = event.getY();
				((ArcDateView) this.layout).highlighted = false;
				((ArcDateView) this.layout).active = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();

				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(
						((ArcDateView) this.layout).cellWidth, 
						eventX, 
						((ArcDateView) this.layout).cellHeight, 
						eventY,
						((ArcDateView) this.layout).highlighted, 
						((ArcDateView) this.layout).active)) {

					// Either the full width from half the height down to radius * 2 above the
					// bottom, or the column from w/6 to w/2 at any height. The divisions are
					// integer: w 1080 gives 180 and 540, and h 1920 gives 960.
					if (((ArcDateView) this.layout).cellWidth > 0.0F 
							&& ((ArcDateView) this.layout).cellWidth < this.screenWidth
							&& ((ArcDateView) this.layout).cellHeight > (this.screenHeight/2)
							&& ((ArcDateView) this.layout).cellHeight < (this.screenHeight - (((ArcDateView) this.layout).radius *2) )
							||
							(((ArcDateView) this.layout).cellWidth > ((this.screenWidth/6)) 
							&& ((ArcDateView) this.layout).cellWidth < (this.screenWidth/2)
							&& ((ArcDateView) this.layout).cellHeight > 0.0F 
							&& ((ArcDateView) this.layout).cellHeight < this.screenHeight)) {
						
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			break;
		
			
		/*Touch Region Handler for DayArcView*/	
		case 22:
			// ACTION_DOWN
			action = event.getAction();
			// These are the same DayArcView fields that onSwipeLeft and onSwipeRight set for mode
			// 22.
			if (action == MotionEvent.ACTION_DOWN) {
				((DayArcView) this.layout).touchDownX = event.getX();
				((DayArcView) this.layout).touchDownY = event.getY();
				((DayArcView) this.layout).touchMoved = false;
				((DayArcView) this.layout).touchConsumed = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();

				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(
						((DayArcView) this.layout).touchDownX, 
						eventX, 
						((DayArcView) this.layout).touchDownY, 
						eventY,
						((DayArcView) this.layout).touchMoved, 
						((DayArcView) this.layout).touchConsumed)) {

					// Vertical band through the centre
					if (((DayArcView) this.layout).touchDownX > (this.screenWidth/2.0f) - (((DayArcView) this.layout).rowHeight *3) 
							&& ((DayArcView) this.layout).touchDownX < (this.screenWidth/2.0f) + (((DayArcView) this.layout).rowHeight *3)
							&& ((DayArcView) this.layout).touchDownY > 0.0F 
							&& ((DayArcView) this.layout).touchDownY < (this.screenHeight - ((DayArcView) this.layout).unit *3.0F)) {
						// With w 1080 and rowHeight 20 this vertical band is x in (480, 600).
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}

					// Horizontal band through the centre
					else if (((DayArcView) this.layout).touchDownX > ((DayArcView) this.layout).rowHeight * (3) 
							&& ((DayArcView) this.layout).touchDownX < (this.screenWidth - ((DayArcView) this.layout).rowHeight *3)
							&& ((DayArcView) this.layout).touchDownY > (this.screenHeight/2.0f) - (((DayArcView) this.layout).rowHeight *2) 
							&& ((DayArcView) this.layout).touchDownY < (this.screenHeight/2.0f) + (((DayArcView) this.layout).rowHeight *2)) {
						// Reached only when the vertical band test failed, so the centre square
						// where both bands cross opens calendar apps once, through the branch
						// above.
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			
			break;
		
			
		/*Touch Region Handler for LabelView*/	
		case 23:
			// LabelView keeps the DOWN point in downX and downY; moved and longPressed are its
			// flags.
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

				if (!((LabelView) this.layout).moved
						&& !((LabelView) this.layout).longPressed) {

					// Check if there was a small distance between two pairs of
					// points, which indicates user lift finger from touch screen
					// without swiping
					float diffX = Math.abs(saveX - eventX);
					float diffY = Math.abs(saveY - eventY);

					// Same 80 px limit as the inline modes; the break exits the switch and so the
					// method.
					if (diffX > 80 || diffY > 80)
						break;
					
					if (((LabelView) this.layout).downX > 0.0F && 
							((LabelView) this.layout).downX < this.screenWidth && 
							((LabelView) this.layout).downY > 0.0F && 
							((LabelView) this.layout).downY < this.screenHeight) {

						// Builds an AppInfo holding only this package name, marked as a regular
						// app rather than a shortcut, and hands it to launchApp with null as the
						// last argument.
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
			// SearchButtonView keeps the DOWN point in elevation and cornerRadius; focused and
			// hovered are its flags.
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((SearchButtonView) this.layout).elevation = event.getX();
				((SearchButtonView) this.layout).cornerRadius = event.getY();
				((SearchButtonView) this.layout).focused = false;
				((SearchButtonView) this.layout).hovered = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();

				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(
						((SearchButtonView) this.layout).elevation, 
						eventX,
						((SearchButtonView) this.layout).cornerRadius, 
						eventY,
						((SearchButtonView) this.layout).focused, 
						((SearchButtonView) this.layout).hovered)) {
				
					if (((SearchButtonView) this.layout).elevation > 0.0f 
							&& ((SearchButtonView) this.layout).elevation < this.screenWidth
							&& ((SearchButtonView) this.layout).cornerRadius > 0.0f 
							&& ((SearchButtonView) this.layout).cornerRadius < this.screenHeight) {
						
						// Same launch as mode 23 but with this package name, for any DOWN point
						// strictly inside the bounds.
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
			// BadgeView keeps the DOWN point in downX and downY; filled and outlined are its
			// flags.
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
					
					// Only a central box counts: x in (w/4, 2w/3), y in (h/3, 2h/3). For 1080 by
					// 1920 that is x in (270, 720), y in (640, 1280).
					if (((BadgeView) this.layout).downX > (this.screenWidth / 4.0f) && 
							((BadgeView) this.layout).downX < (this.screenWidth *2/3.0f) && 
							((BadgeView) this.layout).downY > (this.screenHeight/3.0f) && 
							((BadgeView) this.layout).downY < (this.screenHeight * 2/3.0f)) {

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
			// LogoView keeps the DOWN point in startOffset and pathOffset; ready and bold are its
			// flags.
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((LogoView) this.layout).startOffset = event.getX();
				((LogoView) this.layout).pathOffset = event.getY();
				((LogoView) this.layout).ready = false;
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
						((LogoView) this.layout).ready, 
						((LogoView) this.layout).bold)) {
					// Any DOWN point strictly inside the bounds launches the package below.
					if (((LogoView) this.layout).startOffset > 0.0f 
							&& ((LogoView) this.layout).startOffset < this.screenWidth
							&& ((LogoView) this.layout).pathOffset > 0.0f 
							&& ((LogoView) this.layout).pathOffset < this.screenHeight) {
						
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
			// Any mode outside 0 to 26 lands here and treats the layout as CompassView2, with
			// scale and offsetY for the DOWN point.
			action = event.getAction();
			// ACTION_DOWN
			if (action == MotionEvent.ACTION_DOWN) {
				((CompassView2) this.layout).scale = event.getX();
				((CompassView2) this.layout).offsetY = event.getY();
				((CompassView2) this.layout).isAnimating = false;
				((CompassView2) this.layout).isRedrawQueued = false;
			}
			// ACTION_UP
			else if (action == MotionEvent.ACTION_UP) {
				// Get coordinates of Finger release on Touch screen
				float eventX = event.getX();
				float eventY = event.getY();
				
				// Did user tap on screen??!
				if (LauncherUtils.isTapGesture(
						((CompassView2) this.layout).scale, 
						eventX, 
						((CompassView2) this.layout).offsetY, 
						eventY, 
						((CompassView2) this.layout).isAnimating,
						((CompassView2) this.layout).isRedrawQueued)) {
					
					// The left half of the width opens the default fragment. The test below opens
					// calendar apps for the right quarter. The two x ranges cannot overlap, and
					// the strip from w/2 to 3w/4 does nothing: at width 1080, taps starting at x
					// 540 to 810 are ignored.
					if (((CompassView2) this.layout).scale > 0.0F 
							&& ((CompassView2) this.layout).offsetY > 0.0F 
							&& ((CompassView2) this.layout).scale < (this.screenWidth /2.0f) 
							&& ((CompassView2) this.layout).offsetY < (this.screenHeight)) {
						LauncherUtils.openDefaultFragment(this.context);
					}
					

					if (((CompassView2) this.layout).scale > (this.screenWidth * 3/4.0F)
							&& ((CompassView2) this.layout).scale < (this.screenWidth)
							&& ((CompassView2) this.layout).offsetY > 0.0F 
							&& ((CompassView2) this.layout).offsetY < (this.screenHeight)) {
						LauncherUtils.addCalendarApps(this.activity, this.context);
					}
				}
			}
			
			break;
		}
	}

}
