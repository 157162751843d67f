/*
 * Turns touches on a launcher board widget into actions, with the integer kind choosing both the
 * concrete view class that boardLayout is cast to and the rules applied to it. On a press,
 * onTouchBegin (directly or through one of the handleTouch helpers) stores the press point and
 * clears two flags in fields of the view itself. onSwipeLeft and onSwipeRight each set one of
 * those flags, and a left swipe also zooms out the launcher pager. On release, the stored point,
 * the release point and the flags go through a tap test, either LauncherUtils.isTapGesture or an
 * inline check allowing at most 80 pixels of movement per axis, and the press point must fall
 * inside a zone built from screenWidth and screenHeight. A matching tap opens a settings screen
 * through LauncherUtils or calls LauncherUtils.showBannerAds, and all per-gesture state lives on
 * the view, not on the listener.
 */
package app.clock;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import views.AnalogClock;
import app.circle.CircleView;
import app.clockface2.ClockFaceView;
import app.dial.model.ToggleStatusView;
import app.gauge.GaugeView;
import app.gauge4.MemoryLevelView;
import app.gauge4.MeterBarView;
import app.gauge5.BatteryGaugeView;
import app.gauge5.DialGaugeView;
import app.glyph.DialIconView;
import app.glyph.TextPathView;
import app.icon.SpinnerView;
import app.loader.SpinnerView2;
import app.views2.DialView;
import app.shape.PathIconView;
import app.spinner2.RotatingLoaderView;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import com.lw.hitechthemer.launcher.Launcher;
import ui.dial.DashedDialView;

/**
 * The three overridden callbacks are declared by GestureTouchListener, which gets mainContext.
 * This class only adds the per-kind behaviour, and its own fields are all final and set once in
 * the constructor.
 */
public final class WidgetTouchListener extends GestureTouchListener {
    /**
     * Values 0 to 28 have their own cases in each of the three switches, and any other value,
     * negative ones included, takes the default branch. Several kinds share a view class: 0 and 2,
     * 6 and 17, 15 and 20, 16 and 21.
     */
    public final int kind;
    /**
     * Declared as RelativeLayout but cast to a concrete view class in every case. Because the
     * casts compile and the targets have writable fields, each target is a RelativeLayout
     * subclass. Its fields act as the gesture's scratch state between press and release.
     */
    public final RelativeLayout boardLayout;
    /**
     * Right edge for the tap zones. getX() is relative to the view, so the zones line up with the
     * view only when it is this wide.
     */
    public final int screenWidth;
    /**
     * Bottom edge for the tap zones, read like screenWidth. Fractions of it, for example h * 68 /
     * 100, split the view into bands.
     */
    public final int screenHeight;
    /**
     * Every LauncherUtils action receives this context. The constructor's mainContext goes only to
     * the superclass.
     */
    public final Context appContext;
    /**
     * Argument order matters: the second Context (gameContext) becomes appContext, while the first
     * (mainContext) only reaches super. Swapping them would send settings and ad calls through the
     * other context.
     */
    public WidgetTouchListener(final RelativeLayout boardLayout, final Context mainContext, final int width, final int height, final Context gameContext, final int kind) { super(mainContext); this.kind=kind; this.boardLayout=boardLayout; this.screenWidth=width; this.screenHeight=height; this.appContext=gameContext; }
    /**
     * Kind 0: a tap anywhere inside the full screenWidth by screenHeight area opens the alarm
     * settings screen. The press is stored on DigitalClockView4 and judged on release.
     */
    private void handleTouchToggle(MotionEvent event) {
        // getAction() keeps the pointer index bits, so a second finger's press or release never
        // equals ACTION_DOWN or ACTION_UP and is ignored. ACTION_MOVE and ACTION_CANCEL are
        // ignored too, so a cancelled gesture just leaves the old press point in place until the
        // next press.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final DigitalClockView4 p = (DigitalClockView4) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            // textOffset and textScale serve here only as storage for the press point. The release
            // branch reads them back, so they must not be overwritten between the two events.
            p.textOffset = x;
            p.textScale = y;
            // Both swipe flags are cleared on every press, so a swipe from an earlier gesture
            // cannot block this one. Only a swipe callback after this press sets them again.
            p.twelveHour = false;
            p.showSeconds = false;
        } else if (action == MotionEvent.ACTION_UP) {
            final DigitalClockView4 p = (DigitalClockView4) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            final Context context = appContext;
            final int h = screenHeight;
            final int w = screenWidth;
            // The bounds test the press point, not the release point, and are strict. With w =
            // 1080 and h = 1920, a press at x = 0 or x = 1080 fails, while one at (500, 900)
            // passes if the tap test also passes.
            if (LauncherUtils.isTapGesture(p.textOffset, x, p.textScale, y, p.twelveHour, p.showSeconds) && p.textOffset > 0 && p.textOffset < w && p.textScale > 0 && p.textScale < h) {
                LauncherUtils.openAlarmSettings(context);
            }
        }

    }
    /**
     * Kind 1: the same test as kind 0, on a layout cast to ClockTextView.
     */
    private void handleTouchSlider(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final ClockTextView p = (ClockTextView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            // ClockTextView's own scaleX and scaleY fields hold the press point for kind 1, and
            // active and stopped are its two swipe flags.
            p.scaleX = x;
            p.scaleY = y;
            p.active = false;
            p.stopped = false;
        } else if (action == MotionEvent.ACTION_UP) {
            final ClockTextView p = (ClockTextView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            final Context context = appContext;
            final int h = screenHeight;
            final int w = screenWidth;
            if (LauncherUtils.isTapGesture(p.scaleX, x, p.scaleY, y, p.active, p.stopped) && p.scaleX > 0 && p.scaleX < w && p.scaleY > 0 && p.scaleY < h) {
                LauncherUtils.openAlarmSettings(context);
            }
        }

    }
    /**
     * Kind 2: the same as kind 0; both treat boardLayout as DigitalClockView4.
     */
    private void handleTouchDial(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final DigitalClockView4 p = (DigitalClockView4) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            p.textOffset = x;
            p.textScale = y;
            p.twelveHour = false;
            p.showSeconds = false;
        } else if (action == MotionEvent.ACTION_UP) {
            final DigitalClockView4 p = (DigitalClockView4) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            final Context context = appContext;
            final int h = screenHeight;
            final int w = screenWidth;
            // Because kinds 0 and 2 both use DigitalClockView4 fields, onSwipeLeft and
            // onSwipeRight also set the same flags (twelveHour, showSeconds) for both.
            if (LauncherUtils.isTapGesture(p.textOffset, x, p.textScale, y, p.twelveHour, p.showSeconds) && p.textOffset > 0 && p.textOffset < w && p.textScale > 0 && p.textScale < h) {
                LauncherUtils.openAlarmSettings(context);
            }
        }

    }
    /**
     * Kind 3 splits HmsLabelView into two horizontal bands at 68 percent of the height. Both bands
     * open the alarm settings screen, but only the upper one keeps side margins.
     */
    private void handleTouchThreeZone(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final HmsLabelView p = (HmsLabelView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            p.scaleX = x;
            p.scaleY = y;
            p.pressed = false;
            p.visible = false;
        } else if (action == MotionEvent.ACTION_UP) {
            final HmsLabelView p = (HmsLabelView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            final Context context = appContext;
            final int h = screenHeight;
            final int w = screenWidth;
            if (LauncherUtils.isTapGesture(p.scaleX, x, p.scaleY, y, p.pressed, p.visible)) {
                // Upper band. Here h * 68 / 100 is integer arithmetic: for h = 1920, 130560 / 100
                // gives 1305, dropping the .6. With unit = 10 and w = 1080, x must lie between 20
                // and 1060 and y between 0 and 1305, all exclusive.
                if (p.scaleX > (p.unit * 2) && p.scaleX < (w - (p.unit * 2)) && p.scaleY > 0 && p.scaleY < (h * 68 / 100)) {
                    LauncherUtils.openAlarmSettings(context);
                }
                // Lower band, from 1305 to h, with no side margins. The bands cannot both match
                // because y must be below 1305 for one and above it for the other, and a press
                // exactly at y = 1305 matches neither.
                if (p.scaleX > 0 && p.scaleX < w && p.scaleY > (h * 68 / 100) && p.scaleY < h) {
                    LauncherUtils.openAlarmSettings(context);
                }
            }
        }

    }
    /**
     * Kind 4 (CurvedClockView): the tap zone leaves out the left quarter of the width and a strip
     * of unit height at top and bottom, then opens the alarm settings screen.
     */
    private void handleTouchEdge(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final CurvedClockView p = (CurvedClockView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            p.touchStartX = x;
            p.touchStartY = y;
            p.paused = false;
            p.dragged = false;
        } else if (action == MotionEvent.ACTION_UP) {
            final CurvedClockView p = (CurvedClockView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            final Context context = appContext;
            final int h = screenHeight;
            final int w = screenWidth;
            if (LauncherUtils.isTapGesture(p.touchStartX, x, p.touchStartY, y, p.paused, p.dragged)) {
                // w / 4 is integer division: for w = 1080 it is 270, so x must be in (270, 1080).
                // With unit = 40 and h = 1920, y must be in (40, 1880).
                if (p.touchStartX > (w / 4) && p.touchStartX < w && p.touchStartY > p.unit && p.touchStartY < (h - p.unit)) {
                    LauncherUtils.openAlarmSettings(context);
                }
            }
        }

    }
    /**
     * Kind 5 (OctagonClockView): density and fontScale hold the press point, and only a tap in a
     * centred box opens the alarm settings screen.
     */
    private void handleTouchGrid(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final OctagonClockView p = (OctagonClockView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            p.density = x;
            p.fontScale = y;
            p.animating = false;
            p.hidden = false;
        } else if (action == MotionEvent.ACTION_UP) {
            final OctagonClockView p = (OctagonClockView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            final Context context = appContext;
            final int h = screenHeight;
            final int w = screenWidth;
            if (LauncherUtils.isTapGesture(p.density, x, p.fontScale, y, p.animating, p.hidden)) {
                // All bounds use integer division. For w = 1080 and h = 1920, x must be in (216,
                // 864) and y in (320, 1600), which is the middle three fifths across and two
                // thirds down.
                if (p.density > (w / 5) && p.density < (w * 4 / 5) && p.fontScale > (h / 6) && p.fontScale < (h * 5 / 6)) {
                    LauncherUtils.openAlarmSettings(context);
                }
            }
        }

    }
    /**
     * Kind 6 (RotatingLoaderView): the tap test is written out inline, not passed to isTapGesture,
     * and a match shows banner ads instead of opening settings.
     */
    private void handleTouchCorner(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final RotatingLoaderView p = (RotatingLoaderView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            p.offsetX = x;
            p.offsetY = y;
            p.spun = false;
            p.blurred = false;
        } else if (action == MotionEvent.ACTION_UP) {
            final RotatingLoaderView p = (RotatingLoaderView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            final Context context = appContext;
            final int h = screenHeight;
            final int w = screenWidth;
            // The press passes only if neither flag was set and the finger moved at most 80 per
            // axis. A press at x = 500 released at 580 passes (difference 80), while one released
            // at 581 fails.
            if (!(p.spun || p.blurred) && !(Math.abs(p.offsetX - x) > 80 || Math.abs(p.offsetY - y) > 80)) {
                // The margin is twice tickWidth on every side. With tickWidth = 15, w = 1080 and h
                // = 1920, x must be in (30, 1050) and y in (30, 1890).
                if (p.offsetX > (p.tickWidth * 2) && p.offsetX < (w - (p.tickWidth * 2)) && p.offsetY > (p.tickWidth * 2) && p.offsetY < (h - (p.tickWidth * 2))) {
                    LauncherUtils.showBannerAds(context);
                }
            }
        }

    }
    /**
     * Kind 7 (DashedDialView): tickSpacing and sweepScale store the press point, and a tap in the
     * centred half-width, half-height box shows banner ads.
     */
    private void handleTouchCenter(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final DashedDialView p = (DashedDialView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            p.tickSpacing = x;
            p.sweepScale = y;
            p.animating = false;
            p.dashed = false;
        } else if (action == MotionEvent.ACTION_UP) {
            final DashedDialView p = (DashedDialView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            final Context context = appContext;
            final int h = screenHeight;
            final int w = screenWidth;
            if (LauncherUtils.isTapGesture(p.tickSpacing, x, p.sweepScale, y, p.animating, p.dashed)) {
                // The bounds are float: w * 3 is computed as an int, then divided by 4.0f. For w =
                // 1080 and h = 1920, x must be in (270, 810) and y in (480, 1440).
                if (p.tickSpacing > (w / 4.0f) && p.tickSpacing < (w * 3 / 4.0f) && p.sweepScale > (h / 4.0f) && p.sweepScale < (h * 3 / 4.0f)) {
                    LauncherUtils.showBannerAds(context);
                }
            }
        }

    }
    /**
     * Kind 8 (CircleView): the swipe flags are swipedLeft and swipedRight, and the tap zone is
     * inset by twice the view's radius on all sides.
     */
    private void handleTouchBar(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final CircleView p = (CircleView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            p.touchStartX = x;
            p.touchStartY = y;
            p.swipedLeft = false;
            p.swipedRight = false;
        } else if (action == MotionEvent.ACTION_UP) {
            final CircleView p = (CircleView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            final Context context = appContext;
            final int h = screenHeight;
            final int w = screenWidth;
            if (LauncherUtils.isTapGesture(p.touchStartX, x, p.touchStartY, y, p.swipedLeft, p.swipedRight)) {
                // With radius = 50, w = 1080 and h = 1920, x must be in (100, 980) and y in (100,
                // 1820). A radius of w / 4 or more leaves no x that fits, so no tap can show ads.
                if (p.touchStartX > (p.radius * 2) && p.touchStartX < (w - (p.radius * 2)) && p.touchStartY > (p.radius * 2) && p.touchStartY < (h - (p.radius * 2))) {
                    LauncherUtils.showBannerAds(context);
                }
            }
        }

    }
    /**
     * Kind 11 (ToggleStatusView): the vertical position of the press picks one of four settings
     * screens. Each band's centre is a fraction of screenWidth, not of screenHeight.
     */
    private void handleTouchMultiZone(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            final ToggleStatusView p = (ToggleStatusView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            p.startX = x;
            p.startY = y;
            p.selected = false;
            p.hasIcons = false;
        } else if (action == MotionEvent.ACTION_UP) {
            final ToggleStatusView p = (ToggleStatusView) boardLayout;
            final float x = event.getX();
            final float y = event.getY();
            final Context context = appContext;
            final int h = screenHeight;
            final int w = screenWidth;
            // Four stacked zones, each opening its own settings screen; the first match wins.
            if (LauncherUtils.isTapGesture(p.startX, x, p.startY, y, p.selected, p.hasIcons)) {
                // First band: centre w / 4 + w / 10, so 270 + 108 = 378 for w = 1080. With unit =
                // 10 the band is (348, 408), and a press there opens Bluetooth settings.
                if (p.startX > 0 && p.startY > ((w / 4.0f) + (w / 10.0f)) - (p.unit * 3) && p.startX < h && p.startY < ((w / 4.0f) + (w / 10.0f)) + (p.unit * 3)) {
                    LauncherUtils.openBluetoothSettings(context);
                    return;
                }
                // Second band: centre w / 2 + w / 30 = 540 + 36 = 576 for w = 1080, so (546, 606)
                // with unit = 10, opening Wi-Fi settings.
                if (p.startX > 0 && p.startY > (w / 2.0f + w / 30.0f) - (p.unit * 3) && p.startX < h && p.startY < (w / 2.0f + w / 30.0f) + (p.unit * 3)) {
                    LauncherUtils.openWifiSettings(context);
                    return;
                }
                // Third band: centre w * 3 / 5 + w / 13, which is 648 + about 83.08 = 731.08 for w
                // = 1080, so roughly (701.08, 761.08) with unit = 10, opening network operator
                // settings.
                if (p.startX > 0 && p.startY > ((w * 3 / 5.0f) + (w / 13.0f)) - (p.unit * 3) && p.startX < h && p.startY < ((w * 3 / 5.0f) + (w / 13.0f)) + (p.unit * 3)) {
                    LauncherUtils.openNetworkOperatorSettings(context);
                    return;
                }
                // The last band has no return because nothing follows it. It runs from 810 + 108 -
                // 2 * unit (898 with unit = 10) up to w itself and opens airplane mode settings.
                if (p.startX > 0 && p.startY > ((w * 3 / 4.0f) + (w / 10.0f)) - (p.unit * 2) && p.startX < h && p.startY < w) {
                    LauncherUtils.openAirplaneSettings(context);
                }
            }
        }

    }
    /**
     * Only this callback zooms out the pager. The flag write comes first, so a ClassCastException
     * from a wrong kind stops before Launcher.zoomOutPager() runs.
     */
    @Override
    public final void onSwipeLeft() {
        // kind must match the type boardLayout was created as. Every case casts, so a mismatch
        // throws ClassCastException on the first swipe. The flag set for each kind is one that the
        // same kind's release check reads, so a left swipe stops the tap action on release. Only
        // left swipes call Launcher.zoomOutPager().
        switch (kind) {
            case 0:
                ((DigitalClockView4) boardLayout).twelveHour = true;
                Launcher.zoomOutPager();
                break;
            case 1:
                ((ClockTextView) boardLayout).active = true;
                Launcher.zoomOutPager();
                break;
            case 2:
                ((DigitalClockView4) boardLayout).twelveHour = true;
                Launcher.zoomOutPager();
                break;
            case 3:
                ((HmsLabelView) boardLayout).pressed = true;
                Launcher.zoomOutPager();
                break;
            case 4:
                ((CurvedClockView) boardLayout).paused = true;
                Launcher.zoomOutPager();
                break;
            case 5:
                ((OctagonClockView) boardLayout).animating = true;
                Launcher.zoomOutPager();
                break;
            case 6:
                ((RotatingLoaderView) boardLayout).spun = true;
                Launcher.zoomOutPager();
                break;
            case 7:
                ((DashedDialView) boardLayout).animating = true;
                Launcher.zoomOutPager();
                break;
            case 8:
                ((CircleView) boardLayout).swipedLeft = true;
                Launcher.zoomOutPager();
                break;
            case 9:
                ((MemoryLevelView) boardLayout).loaded = true;
                Launcher.zoomOutPager();
                break;
            case 10:
                ((MeterBarView) boardLayout).animating = true;
                Launcher.zoomOutPager();
                break;
            case 11:
                ((ToggleStatusView) boardLayout).selected = true;
                Launcher.zoomOutPager();
                break;
            case 12:
                ((DialGaugeView) boardLayout).isTouchable = true;
                Launcher.zoomOutPager();
                break;
            case 13:
                ((BatteryGaugeView) boardLayout).isCharging = true;
                Launcher.zoomOutPager();
                break;
            case 14:
                ((DialView) boardLayout).active = true;
                Launcher.zoomOutPager();
                break;
            case 15:
                ((SpinnerView) boardLayout).active = true;
                Launcher.zoomOutPager();
                break;
            case 16:
                ((app.icon.DialView) boardLayout).interactive = true;
                Launcher.zoomOutPager();
                break;
            case 17:
                ((RotatingLoaderView) boardLayout).spun = true;
                Launcher.zoomOutPager();
                break;
            case 18:
                ((GaugeView) boardLayout).showLabel = true;
                Launcher.zoomOutPager();
                break;
            case 19:
                ((SpinnerView2) boardLayout).started = true;
                Launcher.zoomOutPager();
                break;
            case 20:
                ((SpinnerView) boardLayout).active = true;
                Launcher.zoomOutPager();
                break;
            case 21:
                ((app.icon.DialView) boardLayout).interactive = true;
                Launcher.zoomOutPager();
                break;
            case 22:
                ((PathIconView) boardLayout).active = true;
                Launcher.zoomOutPager();
                break;
            case 23:
                ((app.gauge3.GaugeView) boardLayout).visible = true;
                Launcher.zoomOutPager();
                break;
            case 24:
                ((app.widget.dial.DialView) boardLayout).active = true;
                Launcher.zoomOutPager();
                break;
            case 25:
                ((DialIconView) boardLayout).selected = true;
                Launcher.zoomOutPager();
                break;
            case 26:
                ((TextPathView) boardLayout).visible = true;
                Launcher.zoomOutPager();
                break;
            case 27:
                ((AnalogClock) boardLayout).smoothSeconds = true;
                Launcher.zoomOutPager();
                break;
            case 28:
                ((ClockFaceView) boardLayout).rng = true;
                Launcher.zoomOutPager();
                break;
            // Every kind outside 0 to 28, negative values included, lands here and treats
            // boardLayout as an app.clockface.ClockFaceView.
            default:
                ((app.clockface.ClockFaceView) boardLayout).dialEnabled = true;
                Launcher.zoomOutPager();
                break;
        }

    }
    // Each case only reads the launcher's handler; the value is not used.
    @Override
    public final void onSwipeRight() {
        // A right swipe sets the second flag of the pair that onTouchBegin clears on a press. It
        // never touches the pager, so its only effect is on the release check of the current
        // gesture.
        switch (kind) {
            case 0: {
                ((DigitalClockView4) boardLayout).showSeconds = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 1: {
                ((ClockTextView) boardLayout).stopped = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 2: {
                ((DigitalClockView4) boardLayout).showSeconds = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 3: {
                ((HmsLabelView) boardLayout).visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 4: {
                ((CurvedClockView) boardLayout).dragged = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 5: {
                ((OctagonClockView) boardLayout).hidden = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 6: {
                ((RotatingLoaderView) boardLayout).blurred = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 7: {
                ((DashedDialView) boardLayout).dashed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 8: {
                ((CircleView) boardLayout).swipedRight = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 9: {
                ((MemoryLevelView) boardLayout).pulsing = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 10: {
                ((MeterBarView) boardLayout).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 11: {
                ((ToggleStatusView) boardLayout).hasIcons = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 12: {
                ((DialGaugeView) boardLayout).isAnimating = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 13: {
                ((BatteryGaugeView) boardLayout).isAnimating = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 14: {
                ((DialView) boardLayout).dashed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 15: {
                ((SpinnerView) boardLayout).clickable = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 16: {
                ((app.icon.DialView) boardLayout).visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 17: {
                ((RotatingLoaderView) boardLayout).blurred = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 18: {
                ((GaugeView) boardLayout).showTicks = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 19: {
                ((SpinnerView2) boardLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 20: {
                ((SpinnerView) boardLayout).clickable = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 21: {
                ((app.icon.DialView) boardLayout).visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 22: {
                ((PathIconView) boardLayout).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 23: {
                ((app.gauge3.GaugeView) boardLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 24: {
                ((app.widget.dial.DialView) boardLayout).visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 25: {
                ((DialIconView) boardLayout).enabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 26: {
                ((TextPathView) boardLayout).selected = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 27: {
                ((AnalogClock) boardLayout).showTicks = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 28: {
                ((ClockFaceView) boardLayout).visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            default: {
                ((app.clockface.ClockFaceView) boardLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
        }

    }
    // Records where a touch starts; on release without a swipe, a tap inside the view's zone opens its action.
    @Override
    public final void onTouchBegin(View v, MotionEvent event) {
        // These locals are read only by the inline cases 9 to 28. Kinds 0 to 8 and 11 go to
        // helpers that read the same fields on their own.
        final Context context = appContext;
        final int h = screenHeight;
        final int w = screenWidth;
        // The kind-to-type mapping must match onSwipeLeft and onSwipeRight. A new kind has to be
        // added to all three switches, or the default cases will cast it to an app.clockface.ClockFaceView.
        switch (kind) {
            case 0:
                handleTouchToggle(event);
                break;
            case 1:
                handleTouchSlider(event);
                break;
            case 2:
                handleTouchDial(event);
                break;
            case 3:
                handleTouchThreeZone(event);
                break;
            case 4:
                handleTouchEdge(event);
                break;
            case 5:
                handleTouchGrid(event);
                break;
            case 6:
                handleTouchCorner(event);
                break;
            case 7:
                handleTouchCenter(event);
                break;
            case 8:
                handleTouchBar(event);
                break;
            // Braces give each inline case its own scope, so every case can reuse the names
            // action, p, x1 and y1 without clashes. The break after the block ends the case.
            case 9: {
                int action = event.getAction();
                // The literals 0 and 1 are the values of MotionEvent.ACTION_DOWN and
                // MotionEvent.ACTION_UP, so these branches act like the constant comparisons in
                // the helpers.
                if (action == 0) {
                    final MemoryLevelView p = (MemoryLevelView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.innerGap = x1;
                    p.cornerGap = y1;
                    p.loaded = false;
                    p.pulsing = false;
                } else if (action == 1) {
                    final MemoryLevelView p = (MemoryLevelView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    // Kind 9 (MemoryLevelView): a tap whose press is anywhere strictly inside the
                    // full screenWidth by screenHeight area opens the storage settings screen.
                    if (LauncherUtils.isTapGesture(p.innerGap, x1, p.cornerGap, y1, p.loaded, p.pulsing) && p.innerGap > 0 && p.innerGap < w && p.cornerGap > 0 && p.cornerGap < h) {
                        LauncherUtils.openStorageSettings(context);
                    }
                }
            }
            break;
            case 10: {
                int action = event.getAction();
                if (action == 0) {
                    final MeterBarView p = (MeterBarView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.margin = x1;
                    p.padding = y1;
                    p.animating = false;
                    p.pressed = false;
                } else if (action == 1) {
                    final MeterBarView p = (MeterBarView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    // Kind 10 (MeterBarView): only the band between half and three quarters of the
                    // height counts. For h = 1920 that is y in (960, 1440), across the full width,
                    // and it opens storage settings.
                    if (LauncherUtils.isTapGesture(p.margin, x1, p.padding, y1, p.animating, p.pressed) && p.margin > 0 && p.margin < w && p.padding > (h / 2.0f) && p.padding < (h * 3 / 4.0f)) {
                        LauncherUtils.openStorageSettings(context);
                    }
                }
            }
            break;
            case 11:
                handleTouchMultiZone(event);
                break;
            case 12: {
                int action = event.getAction();
                if (action == 0) {
                    final DialGaugeView p = (DialGaugeView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.animProgress = x1;
                    p.previousSweep = y1;
                    p.isTouchable = false;
                    p.isAnimating = false;
                } else if (action == 1) {
                    final DialGaugeView p = (DialGaugeView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    // Kind 12 (DialGaugeView): animProgress and previousSweep hold the press
                    // point. y must be in (h / 4, 3h / 4), which is (480, 1440) for h = 1920, with
                    // no horizontal margin.
                    if (LauncherUtils.isTapGesture(p.animProgress, x1, p.previousSweep, y1, p.isTouchable, p.isAnimating) && p.animProgress > 0 && p.animProgress < w && p.previousSweep > (h / 4.0f) && p.previousSweep < (h - (h / 4.0f))) {
                        LauncherUtils.openStorageSettings(context);
                    }
                }
            }
            break;
            case 13: {
                int action = event.getAction();
                if (action == 0) {
                    final BatteryGaugeView p = (BatteryGaugeView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.levelWidth = x1;
                    p.levelHeight = y1;
                    p.isCharging = false;
                    p.isAnimating = false;
                } else if (action == 1) {
                    final BatteryGaugeView p = (BatteryGaugeView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    // Kind 13 (BatteryGaugeView): levelWidth and levelHeight hold the press point,
                    // and the zone is the whole view, as for kind 9.
                    if (LauncherUtils.isTapGesture(p.levelWidth, x1, p.levelHeight, y1, p.isCharging, p.isAnimating) && p.levelWidth > 0 && p.levelWidth < w && p.levelHeight > 0 && p.levelHeight < h) {
                        LauncherUtils.openStorageSettings(context);
                    }
                }
            }
            break;
            case 14: {
                int action = event.getAction();
                if (action == 0) {
                    final DialView p = (DialView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.progress = x1;
                    p.tickSpacing = y1;
                    p.active = false;
                    p.dashed = false;
                } else if (action == 1) {
                    final DialView p = (DialView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    float x2 = p.progress;
                    float y2 = p.tickSpacing;
                    // Kind 14 (DialView) uses the inline test: both flags clear and at most 80 of
                    // movement on each axis. The press point is copied to x2 and y2 before the
                    // comparison.
                    if (!(p.active || p.dashed) && !(Math.abs(x2 - x1) > 80 || Math.abs(y2 - y1) > 80)) {
                        // Middle third on both axes. For w = 1080 and h = 1920, x must be in (360,
                        // 720) and y in (640, 1280) to show banner ads.
                        if (p.progress > (w / 3.0f) && p.progress < (w - (w / 3.0f)) && p.tickSpacing > (h / 3.0f) && p.tickSpacing < (h - (h / 3.0f))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            case 15: {
                int action = event.getAction();
                if (action == 0) {
                    final SpinnerView p = (SpinnerView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.pivotX = x1;
                    p.pivotY = y1;
                    p.active = false;
                    p.clickable = false;
                } else if (action == 1) {
                    final SpinnerView p = (SpinnerView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    float x2 = p.pivotX;
                    float y2 = p.pivotY;
                    // Kind 15 (SpinnerView) uses the same inline tap test, here with active and
                    // clickable as the flags.
                    if (!(p.active || p.clickable) && !(Math.abs(x2 - x1) > 80 || Math.abs(y2 - y1) > 80)) {
                        // The inset is twice strokeWidth on each side. With strokeWidth = 8, w =
                        // 1080 and h = 1920, x must be in (16, 1064) and y in (16, 1904).
                        if (p.pivotX > (p.strokeWidth * 2) && p.pivotX < (w - (p.strokeWidth * 2)) && p.pivotY > (p.strokeWidth * 2) && p.pivotY < (h - (p.strokeWidth * 2))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            case 16: {
                int action = event.getAction();
                if (action == 0) {
                    final app.icon.DialView p = (app.icon.DialView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.startAngle = x1;
                    p.sweep = y1;
                    p.interactive = false;
                    p.visible = false;
                } else if (action == 1) {
                    final app.icon.DialView p = (app.icon.DialView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    float x2 = p.startAngle;
                    float y2 = p.sweep;
                    // Kind 16 (app.icon.DialView): startAngle and sweep hold the press point and
                    // interactive and visible are the flags, tested inline with the same
                    // 80-per-axis limit.
                    if (!(p.interactive || p.visible) && !(Math.abs(x2 - x1) > 80 || Math.abs(y2 - y1) > 80)) {
                        // Same strokeWidth-based inset as kind 15, applied to app.icon.DialView's
                        // own strokeWidth field.
                        if (p.startAngle > (p.strokeWidth * 2) && p.startAngle < (w - (p.strokeWidth * 2)) && p.sweep > (p.strokeWidth * 2) && p.sweep < (h - (p.strokeWidth * 2))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            // Kind 17 repeats the body of handleTouchCorner (kind 6) inline on the same
            // RotatingLoaderView fields, so both kinds behave the same on press and release.
            case 17: {
                int action = event.getAction();
                if (action == 0) {
                    final RotatingLoaderView p = (RotatingLoaderView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    p.offsetX = x;
                    p.offsetY = y;
                    p.spun = false;
                    p.blurred = false;
                } else if (action == 1) {
                    final RotatingLoaderView p = (RotatingLoaderView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    float x2 = p.offsetX;
                    float y2 = p.offsetY;
                    if (!(p.spun || p.blurred) && !(Math.abs(x2 - x) > 80 || Math.abs(y2 - y) > 80)) {
                        if (p.offsetX > (p.tickWidth * 2) && p.offsetX < (w - (p.tickWidth * 2)) && p.offsetY > (p.tickWidth * 2) && p.offsetY < (h - (p.tickWidth * 2))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            case 18: {
                int action = event.getAction();
                if (action == 0) {
                    final GaugeView p = (GaugeView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.scaleFactor = x1;
                    p.sweepOffset = y1;
                    p.showLabel = false;
                    p.showTicks = false;
                } else if (action == 1) {
                    final GaugeView p = (GaugeView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    float x2 = p.scaleFactor;
                    float y2 = p.sweepOffset;
                    if (!(p.showLabel || p.showTicks) && !(Math.abs(x2 - x1) > 80 || Math.abs(y2 - y1) > 80)) {
                        // Kind 18 (GaugeView): the inset is twice ringWidth. With ringWidth = 30,
                        // w = 1080 and h = 1920, x must be in (60, 1020) and y in (60, 1860).
                        if (p.scaleFactor > (p.ringWidth * 2) && p.scaleFactor < (w - (p.ringWidth * 2)) && p.sweepOffset > (p.ringWidth * 2) && p.sweepOffset < (h - (p.ringWidth * 2))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            case 19: {
                int action = event.getAction();
                if (action == 0) {
                    final SpinnerView2 p = (SpinnerView2) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.arcStart = x1;
                    p.arcSweep = y1;
                    p.started = false;
                    p.animating = false;
                } else if (action == 1) {
                    final SpinnerView2 p = (SpinnerView2) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    float x2 = p.arcStart;
                    float y2 = p.arcSweep;
                    if (!(p.started || p.animating) && !(Math.abs(x2 - x1) > 80 || Math.abs(y2 - y1) > 80)) {
                        // Kind 19 (SpinnerView2): arcStart and arcSweep hold the press point, and
                        // the middle-third zone matches kind 14: (360, 720) by (640, 1280) for a
                        // 1080 by 1920 screen.
                        if (p.arcStart > (w / 3.0f) && p.arcStart < (w - (w / 3.0f)) && p.arcSweep > (h / 3.0f) && p.arcSweep < (h - (h / 3.0f))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            case 20: {
                int action = event.getAction();
                if (action == 0) {
                    final SpinnerView p = (SpinnerView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.pivotX = x1;
                    p.pivotY = y1;
                    p.active = false;
                    p.clickable = false;
                } else if (action == 1) {
                    final SpinnerView p = (SpinnerView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    // Kind 20 shares SpinnerView and its strokeWidth inset with kind 15, but tests
                    // the tap through LauncherUtils.isTapGesture instead of the inline 80-pixel
                    // check.
                    if (LauncherUtils.isTapGesture(p.pivotX, x1, p.pivotY, y1, p.active, p.clickable)) {
                        if (p.pivotX > (p.strokeWidth * 2) && p.pivotX < (w - (p.strokeWidth * 2)) && p.pivotY > (p.strokeWidth * 2) && p.pivotY < (h - (p.strokeWidth * 2))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            case 21: {
                int action = event.getAction();
                if (action == 0) {
                    final app.icon.DialView p = (app.icon.DialView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    p.startAngle = x;
                    p.sweep = y;
                    p.interactive = false;
                    p.visible = false;
                } else if (action == 1) {
                    final app.icon.DialView p = (app.icon.DialView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    // Kind 21 pairs with kind 16 the same way: same app.icon.DialView fields and
                    // zone, but the tap test goes through LauncherUtils.isTapGesture.
                    if (LauncherUtils.isTapGesture(p.startAngle, x, p.sweep, y, p.interactive, p.visible)) {
                        if (p.startAngle > (p.strokeWidth * 2) && p.startAngle < (w - (p.strokeWidth * 2)) && p.sweep > (p.strokeWidth * 2) && p.sweep < (h - (p.strokeWidth * 2))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            case 22: {
                int action = event.getAction();
                if (action == 0) {
                    final PathIconView p = (PathIconView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.spacingY = x1;
                    p.spacingX = y1;
                    p.active = false;
                    p.pressed = false;
                } else if (action == 1) {
                    final PathIconView p = (PathIconView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    if (LauncherUtils.isTapGesture(p.spacingY, x1, p.spacingX, y1, p.active, p.pressed)) {
                        // Kind 22 (PathIconView): spacingY holds the press x and spacingX the
                        // press y. With unit = 10, w = 1080 and h = 1920, x must be in (20, 1060)
                        // and y in (384, 1536) to open the power usage settings screen.
                        if (p.spacingY > (p.unit * 2) && p.spacingY < (w - (p.unit * 2)) && p.spacingX > (h / 5.0f) && p.spacingX < (h - (h / 5.0f))) {
                            LauncherUtils.openPowerUsageSettings(context);
                        }
                    }
                }
            }
            break;
            case 23: {
                int action = event.getAction();
                if (action == 0) {
                    final app.gauge3.GaugeView p = (app.gauge3.GaugeView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.gauge0Angle = x1;
                    p.gauge1Angle = y1;
                    p.visible = false;
                    p.animating = false;
                } else if (action == 1) {
                    final app.gauge3.GaugeView p = (app.gauge3.GaugeView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    if (LauncherUtils.isTapGesture(p.gauge0Angle, x1, p.gauge1Angle, y1, p.visible, p.animating)) {
                        // Kind 23 (app.gauge3.GaugeView): a quarter inset on every side, so x in
                        // (270, 810) and y in (480, 1440) for a 1080 by 1920 screen.
                        if (p.gauge0Angle > (w / 4.0f) && p.gauge0Angle < (w - (w / 4.0f)) && p.gauge1Angle > (h / 4.0f) && p.gauge1Angle < (h - (h / 4.0f))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            case 24: {
                int action = event.getAction();
                if (action == 0) {
                    final app.widget.dial.DialView p = (app.widget.dial.DialView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    p.sweepAngle = x;
                    p.scale = y;
                    p.active = false;
                    p.visible = false;
                } else if (action == 1) {
                    final app.widget.dial.DialView p = (app.widget.dial.DialView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    if (LauncherUtils.isTapGesture(p.sweepAngle, x, p.scale, y, p.active, p.visible)) {
                        // Kind 24 (app.widget.dial.DialView): sweepAngle and scale hold the press
                        // point, and the zone is the same quarter inset as kind 23.
                        if (p.sweepAngle > (w / 4.0f) && p.sweepAngle < (w - (w / 4.0f)) && p.scale > (h / 4.0f) && p.scale < (h - (h / 4.0f))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            case 25: {
                int action = event.getAction();
                if (action == 0) {
                    final DialIconView p = (DialIconView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    p.offset = x;
                    p.scale = y;
                    p.selected = false;
                    p.enabled = false;
                } else if (action == 1) {
                    final DialIconView p = (DialIconView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    if (LauncherUtils.isTapGesture(p.offset, x, p.scale, y, p.selected, p.enabled)) {
                        // Kind 25 (DialIconView): the centred half-size box, computed as w * 3 /
                        // 4.0f and not w - w / 4.0f. Both give 810 for w = 1080.
                        if (p.offset > (w / 4.0f) && p.offset < (w * 3 / 4.0f) && p.scale > (h / 4.0f) && p.scale < (h * 3 / 4.0f)) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            case 26: {
                int action = event.getAction();
                // Kind 26 (TextPathView): the press point goes into offset and scale, and the
                // flags visible and selected are cleared like in the other kinds.
                if (action == 0) {
                    final TextPathView p = (TextPathView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    p.offset = x;
                    p.scale = y;
                    p.visible = false;
                    p.selected = false;
                } else if (action == 1) {
                    final TextPathView p = (TextPathView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    float x2 = p.offset;
                    float y2 = p.scale;
                    LauncherUtils.isTapGesture(x2, x, y2, y, p.visible, p.selected);
                }
            }
            break;
            case 27: {
                int action = event.getAction();
                if (action == 0) {
                    final AnalogClock p = (AnalogClock) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.centerScale = x1;
                    p.radiusScale = y1;
                    p.smoothSeconds = false;
                    p.showTicks = false;
                } else if (action == 1) {
                    final AnalogClock p = (AnalogClock) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    // Kind 27 (AnalogClock): a tap anywhere strictly inside the full area opens
                    // the alarm settings screen, like kinds 0 to 2.
                    if (LauncherUtils.isTapGesture(p.centerScale, x1, p.radiusScale, y1, p.smoothSeconds, p.showTicks) && p.centerScale > 0 && p.centerScale < w && p.radiusScale > 0 && p.radiusScale < h) {
                        LauncherUtils.openAlarmSettings(context);
                    }
                }
            }
            break;
            case 28: {
                int action = event.getAction();
                if (action == 0) {
                    final ClockFaceView p = (ClockFaceView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    p.density = x1;
                    p.strokeScale = y1;
                    p.rng = false;
                    p.visible = false;
                } else if (action == 1) {
                    final ClockFaceView p = (ClockFaceView) boardLayout;
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    if (LauncherUtils.isTapGesture(p.density, x1, p.strokeScale, y1, p.rng, p.visible)) {
                        // Kind 28 (ClockFaceView) uses integer division for its quarter bounds.
                        // For w = 1081, w / 4 is 270 where the float cases would use 270.25, so a
                        // press at x = 270.1 passes here but not in kind 23.
                        if (p.density > (w / 4) && p.density < (w * 3 / 4) && p.strokeScale > (h / 4) && p.strokeScale < (h * 3 / 4)) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
            // Any kind outside 0 to 28 casts to app.clockface.ClockFaceView, matching the default
            // branches of both swipe callbacks. handleWidth and handleOffset hold the press point.
            default: {
                int action = event.getAction();
                if (action == 0) {
                    final app.clockface.ClockFaceView p = (app.clockface.ClockFaceView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    p.handleWidth = x;
                    p.handleOffset = y;
                    p.dialEnabled = false;
                    p.animating = false;
                } else if (action == 1) {
                    final app.clockface.ClockFaceView p = (app.clockface.ClockFaceView) boardLayout;
                    final float x = event.getX();
                    final float y = event.getY();
                    if (LauncherUtils.isTapGesture(p.handleWidth, x, p.handleOffset, y, p.dialEnabled, p.animating)) {
                        // Quarter inset as in kind 23. For a 1080 by 1920 screen, x must be in
                        // (270, 810) and y in (480, 1440) to show banner ads.
                        if (p.handleWidth > (w / 4.0f) && p.handleWidth < (w - (w / 4.0f)) && p.handleOffset > (h / 4.0f) && p.handleOffset < (h - (h / 4.0f))) {
                            LauncherUtils.showBannerAds(context);
                        }
                    }
                }
            }
            break;
        }

    }
}
