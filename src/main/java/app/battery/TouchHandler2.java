/*
 * Turns raw touch events on a battery or clock widget into two outcomes: a short tap that starts
 * inside a per-widget hot zone opens power-usage settings (types 0 to 17) or alarm settings (types
 * 18 and up, and any other value through the default branches), while a horizontal swipe marks the
 * gesture so that its release is not taken as a tap. onTouchBegin dispatches on type, and each
 * branch stores the ACTION_DOWN point in two float fields of the widget and clears two boolean
 * flags. On ACTION_UP a branch applies a tap test to those flags and to the movement since DOWN,
 * either inline with an 80-pixel limit per axis or through LauncherUtils.isTapGesture, and then
 * checks the stored down point against the zone. onSwipeLeft and onSwipeRight share that state by
 * setting one flag each, and onSwipeLeft also calls Launcher.zoomOutPager(). The layout must be an
 * instance of the class that type selects, or the casts throw ClassCastException.
 */
package app.battery;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.clock.AnalogClockView;
import app.clock.AnalogClockView2;
import app.clock.AnalogClockView3;
import app.clock.BannerClockView;
import app.clock.CurvedClockView;
import app.clock.DigitalClockView;
import app.clock.DigitalClockView2;
import app.clock.DigitalClockView3;
import app.clock.DigitalClockView4;
import app.clock.DualTimeView;
import app.clock.MinimalClockView;
import app.clock.TickClockView;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;

import com.lw.hitechthemer.launcher.Launcher;

/**
 * Touch and swipe handling for the battery and clock widgets; {@code type} selects the widget class
 * that {@code layout} is. A tap inside the widget's active area opens the matching settings screen.
 */
public final class TouchHandler2 extends GestureTouchListener {
    /**
     * Selects the branch in onTouchBegin, onSwipeLeft and onSwipeRight, and so also the class that
     * layout is cast to. The two must agree for the whole life of the handler, because no branch
     * checks the cast first.
     */
    public final int type;
    /**
     * The widget view whose own fields hold the per-gesture state. Each branch writes the down
     * point and two flags into it, so this handler and the widget share that state and the handler
     * keeps none of its own.
     */
    public final RelativeLayout layout;
    /**
     * Used with height for every hot-zone bound. Both are final, so the zones keep the size given
     * at construction even if the widget is measured differently later.
     */
    public final int width;
    public final int height;
    /**
     * Passed to LauncherUtils.openPowerUsageSettings or openAlarmSettings when a tap lands in a
     * zone. It is separate from listenerContext, which only the superclass receives.
     */
    public final Context context;

    /**
     * Takes two contexts: listenerContext goes to GestureTouchListener and context is kept for
     * launching settings. No argument is validated here, so a type that does not match the layout
     * only fails at the first touch or swipe.
     */
    public TouchHandler2(RelativeLayout layout, Context listenerContext, int width, int height, Context context, int type) {
        super(listenerContext);
        this.type = type;
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    /**
     * Type 0. On ACTION_DOWN it records the touch point in the view's paddingX and paddingY and
     * clears both swipe flags. On ACTION_UP the release counts as a tap only when neither flag was
     * set since that DOWN and the finger moved at most 80 pixels on each axis. It then opens
     * power-usage settings if the down point lies in the middle third of the width and inside top
     * and bottom margins of height/12.
     */
    private void handleChargingDialTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        // getAction() is compared with the raw values 0 (ACTION_DOWN) and 1 (ACTION_UP). Every
        // other value, such as ACTION_MOVE (2), reaches the return without touching any state, so
        // the UP test sees only the start and end points and not the path between them.
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                ChargingDialView chargingDialView = (ChargingDialView) relativeLayout;
                // This is the point saved by the most recent ACTION_DOWN. If no DOWN reached this
                // handler first, the fields still hold whatever value the view had before.
                float downX = chargingDialView.paddingX;
                float downY = chargingDialView.paddingY;
                // charging and showLevel are the fields onSwipeLeft and onSwipeRight set for this
                // class, and either one being true turns the release into a non-tap. If either is
                // renamed, the swipe callbacks, this test and the DOWN reset below must all change
                // together.
                if (!chargingDialView.charging && !chargingDialView.showLevel) {
                    float distanceX = Math.abs(downX - x);
                    float distanceY = Math.abs(downY - y);
                    // The limit is inclusive because the test below is !(d > 80). With a down
                    // point of (100,100), a release at (180,100) gives distanceX 80 and still
                    // counts as a tap, while a release at (181,100) does not.
                    float touchSlop = 80;
                    if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                        // The zone test uses the down point, not the release point. A tap that
                        // drifts up to 80 pixels out of the zone therefore still opens settings if
                        // it started inside.
                        float startX = chargingDialView.paddingX;
                        int width = this.width;
                        // With width 300 the accepted range is 100 < downX < 200. The bounds are
                        // exclusive, so a down point exactly on 100 misses.
                        if (startX > width / 3.0f && startX < (width * 2) / 3.0f) {
                            float startY = chargingDialView.paddingY;
                            float heightF = this.height;
                            // With height 240 the margin is 20, which accepts 20 < downY < 220.
                            float margin = heightF / 12.0f;
                            if (startY > margin && startY < heightF - margin) {
                                // Nothing is cleared after the launch. The stored point and the
                                // false flags stay in place until the next ACTION_DOWN overwrites
                                // them.
                                LauncherUtils.openPowerUsageSettings(this.context);
                            }
                        }
                    }
                }
            }
            return;
        }
        // On DOWN the point is saved for the UP comparison and both flags are cleared. This keeps
        // a swipe from the previous gesture from blocking the new one.
        ChargingDialView chargingDialView2 = (ChargingDialView) relativeLayout;
        chargingDialView2.paddingX = motionEvent.getX();
        chargingDialView2.paddingY = motionEvent.getY();
        chargingDialView2.charging = false;
        chargingDialView2.showLevel = false;
    }

    /**
     * Type 1 uses the same tap rule and hot zone as type 0, with ready and animating as the
     * swipe flags.
     */
    private void handleBatteryRingTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        // As in type 0, only raw ACTION_DOWN and ACTION_UP change anything, and all other actions
        // are ignored.
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryRingView batteryRingView = (BatteryRingView) relativeLayout;
                // For type 1, unusedScaleX and unusedScaleY hold the down point. Every ACTION_DOWN
                // overwrites them.
                float downX = batteryRingView.unusedScaleX;
                float downY = batteryRingView.unusedScaleY;
                if (!batteryRingView.ready && !batteryRingView.animating) {
                    float distanceX = Math.abs(downX - x);
                    float distanceY = Math.abs(downY - y);
                    float touchSlop = 80;
                    if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                        float startX = batteryRingView.unusedScaleX;
                        int width = this.width;
                        if (startX > width / 3.0f && startX < (width * 2) / 3.0f) {
                            float startY = batteryRingView.unusedScaleY;
                            float heightF = this.height;
                            float margin = heightF / 12.0f;
                            if (startY > margin && startY < heightF - margin) {
                                LauncherUtils.openPowerUsageSettings(this.context);
                            }
                        }
                    }
                }
            }
            return;
        }
        // These are the values the next UP measures its distance and zone against, so both writes
        // must happen before any release is tested.
        BatteryRingView batteryRingView2 = (BatteryRingView) relativeLayout;
        batteryRingView2.unusedScaleX = motionEvent.getX();
        batteryRingView2.unusedScaleY = motionEvent.getY();
        batteryRingView2.ready = false;
        batteryRingView2.animating = false;
    }

    /**
     * In type 2, isVisible and isReady are the flags this class's swipe callbacks set. The hot
     * zone is the full width and the lower half, so height 200 accepts 100 < downY < 200.
     */
    private void handleBatteryRing2Touch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryRingView2 batteryRingView2 = (BatteryRingView2) relativeLayout;
                // For type 2, dialScale and dialOffset hold the down point written by the DOWN
                // branch below.
                float downX = batteryRingView2.dialScale;
                float downY = batteryRingView2.dialOffset;
                // Both flags are read before the distance check, so any swipe reported since DOWN
                // ends the test without measuring movement.
                if (!batteryRingView2.isVisible && !batteryRingView2.isReady) {
                    float distanceX = Math.abs(downX - x);
                    float distanceY = Math.abs(downY - y);
                    float touchSlop = 80;
                    if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                        float startX = batteryRingView2.dialScale;
                        if (startX > 0.0f && startX < this.width) {
                            float startY = batteryRingView2.dialOffset;
                            float heightF = this.height;
                            if (startY > heightF / 2.0f && startY < heightF) {
                                LauncherUtils.openPowerUsageSettings(this.context);
                            }
                        }
                    }
                }
            }
            return;
        }
        BatteryRingView2 batteryRingView22 = (BatteryRingView2) relativeLayout;
        batteryRingView22.dialScale = motionEvent.getX();
        batteryRingView22.dialOffset = motionEvent.getY();
        batteryRingView22.isVisible = false;
        batteryRingView22.isReady = false;
    }

    /**
     * Type 3 follows the same DOWN and UP pattern as type 0. angleScale and levelOffset hold the
     * down point, and isVisible and isAnimating are the swipe flags. The zone is not symmetric:
     * width 240 gives 60 < downX < 160, and height 200 with a margin of height/10 = 20 gives 20 <
     * downY < 180.
     */
    private void handleChargingStatusTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                ChargingStatusView chargingStatusView = (ChargingStatusView) relativeLayout;
                float downX = chargingStatusView.angleScale;
                float downY = chargingStatusView.levelOffset;
                if (!chargingStatusView.isVisible && !chargingStatusView.isAnimating) {
                    float distanceX = Math.abs(downX - x);
                    float distanceY = Math.abs(downY - y);
                    float touchSlop = 80;
                    if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                        float startX = chargingStatusView.angleScale;
                        int width = this.width;
                        // Both bounds are float divisions, so nothing is rounded. Width 250 gives
                        // 62.5 < downX < about 166.67.
                        if (startX > width / 4.0f && startX < (width * 2) / 3.0f) {
                            float startY = chargingStatusView.levelOffset;
                            float heightF = this.height;
                            float margin = heightF / 10.0f;
                            if (startY > margin && startY < heightF - margin) {
                                LauncherUtils.openPowerUsageSettings(this.context);
                            }
                        }
                    }
                }
            }
            return;
        }
        ChargingStatusView chargingStatusView2 = (ChargingStatusView) relativeLayout;
        chargingStatusView2.angleScale = motionEvent.getX();
        chargingStatusView2.levelOffset = motionEvent.getY();
        chargingStatusView2.isVisible = false;
        chargingStatusView2.isAnimating = false;
    }

    /**
     * Type 4 hands the tap test to LauncherUtils.isTapGesture instead of testing inline. The zone
     * is the full width and the middle half of the height, so height 200 accepts 50 < downY < 150.
     * reservedWidth and reservedHeight hold the down point.
     */
    private void handleBatteryCapacityTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryCapacityView batteryCapacityView = (BatteryCapacityView) relativeLayout;
                // The arguments go in the same order as every other isTapGesture call in this
                // class: down X, up X, down Y, up Y, then the flag set by onSwipeLeft and the flag
                // set by onSwipeRight for this type.
                if (LauncherUtils.isTapGesture(batteryCapacityView.reservedWidth, x, batteryCapacityView.reservedHeight, y, batteryCapacityView.charging, batteryCapacityView.visible)) {
                    float startX = batteryCapacityView.reservedWidth;
                    if (startX > 0.0f && startX < this.width) {
                        float startY = batteryCapacityView.reservedHeight;
                        float heightF = this.height;
                        float margin = heightF / 4.0f;
                        if (startY > margin && startY < heightF - margin) {
                            LauncherUtils.openPowerUsageSettings(this.context);
                        }
                    }
                }
            }
            return;
        }
        BatteryCapacityView batteryCapacityView2 = (BatteryCapacityView) relativeLayout;
        batteryCapacityView2.reservedWidth = motionEvent.getX();
        batteryCapacityView2.reservedHeight = motionEvent.getY();
        batteryCapacityView2.charging = false;
        batteryCapacityView2.visible = false;
    }

    /**
     * Type 5 uses the same test and zone as type 4. downX and downY hold the stored point, and
     * touchDown and touchMoved are the swipe flags.
     */
    private void handleBatteryCircleTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryCircleView batteryCircleView = (BatteryCircleView) relativeLayout;
                if (LauncherUtils.isTapGesture(batteryCircleView.downX, x, batteryCircleView.downY, y, batteryCircleView.touchDown, batteryCircleView.touchMoved)) {
                    float startX = batteryCircleView.downX;
                    if (startX > 0.0f && startX < this.width) {
                        float startY = batteryCircleView.downY;
                        float heightF = this.height;
                        float margin = heightF / 4.0f;
                        if (startY > margin && startY < heightF - margin) {
                            LauncherUtils.openPowerUsageSettings(this.context);
                        }
                    }
                }
            }
            return;
        }
        BatteryCircleView batteryCircleView2 = (BatteryCircleView) relativeLayout;
        batteryCircleView2.downX = motionEvent.getX();
        batteryCircleView2.downY = motionEvent.getY();
        batteryCircleView2.touchDown = false;
        batteryCircleView2.touchMoved = false;
    }

    /**
     * Type 6 zone runs from width/15 to three quarters of the width, between margins of height/8.
     * Width 300 and height 160 accept 20 < downX < 225 and 20 < downY < 140.
     */
    private void handleSegmentBatteryTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                SegmentBatteryView segmentBatteryView = (SegmentBatteryView) relativeLayout;
                if (LauncherUtils.isTapGesture(segmentBatteryView.startX, x, segmentBatteryView.startY, y, segmentBatteryView.animated, segmentBatteryView.pendingRefresh)) {
                    float startX = segmentBatteryView.startX;
                    float widthF = this.width;
                    // widthF - widthF / 4.0f is three quarters of the width. Both bounds use float
                    // division.
                    if (startX > widthF / 15.0f && startX < widthF - widthF / 4.0f) {
                        float startY = segmentBatteryView.startY;
                        float heightF = this.height;
                        float margin = heightF / 8.0f;
                        if (startY > margin && startY < heightF - margin) {
                            LauncherUtils.openPowerUsageSettings(this.context);
                        }
                    }
                }
            }
            return;
        }
        SegmentBatteryView segmentBatteryView2 = (SegmentBatteryView) relativeLayout;
        segmentBatteryView2.startX = motionEvent.getX();
        segmentBatteryView2.startY = motionEvent.getY();
        segmentBatteryView2.animated = false;
        segmentBatteryView2.pendingRefresh = false;
    }

    /**
     * Type 7 zone is the full width and the top three quarters, so height 200 accepts 0 < downY <
     * 150. loaded and animated are the swipe flags, and offsetX and offsetY hold the down point.
     */
    private void handleBatteryGaugeTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryGaugeView4 batteryGaugeView4 = (BatteryGaugeView4) relativeLayout;
                if (LauncherUtils.isTapGesture(batteryGaugeView4.offsetX, x, batteryGaugeView4.offsetY, y, batteryGaugeView4.loaded, batteryGaugeView4.animated)) {
                    float startX = batteryGaugeView4.offsetX;
                    if (startX > 0.0f && startX < this.width) {
                        float startY = batteryGaugeView4.offsetY;
                        if (startY > 0.0f && startY < (this.height * 3) / 4.0f) {
                            LauncherUtils.openPowerUsageSettings(this.context);
                        }
                    }
                }
            }
            return;
        }
        BatteryGaugeView4 batteryGaugeView2 = (BatteryGaugeView4) relativeLayout;
        batteryGaugeView2.offsetX = motionEvent.getX();
        batteryGaugeView2.offsetY = motionEvent.getY();
        batteryGaugeView2.loaded = false;
        batteryGaugeView2.animated = false;
    }

    /**
     * Type 8 zone is the full width below the top quarter, so height 200 accepts 50 < downY < 200.
     * swipedLeft and swipedRight are the swipe flags.
     */
    private void handleBatteryView2Touch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryView2 batteryView2 = (BatteryView2) relativeLayout;
                if (LauncherUtils.isTapGesture(batteryView2.downX, x, batteryView2.downY, y, batteryView2.swipedLeft, batteryView2.swipedRight)) {
                    float startX = batteryView2.downX;
                    if (startX > 0.0f && startX < this.width) {
                        float startY = batteryView2.downY;
                        float heightF = this.height;
                        if (startY > heightF / 4.0f && startY < heightF) {
                            LauncherUtils.openPowerUsageSettings(this.context);
                        }
                    }
                }
            }
            return;
        }
        BatteryView2 batteryView22 = (BatteryView2) relativeLayout;
        batteryView22.downX = motionEvent.getX();
        batteryView22.downY = motionEvent.getY();
        batteryView22.swipedLeft = false;
        batteryView22.swipedRight = false;
    }

    /**
     * Type 9 tries two zones in turn, both against the same down point in sceneScale and
     * sceneOffset: first the lower half at full width, then the right half at full height.
     */
    private void handleBatteryBar4Touch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryBarView4 batteryBarView4 = (BatteryBarView4) relativeLayout;
                if (LauncherUtils.isTapGesture(batteryBarView4.sceneScale, x, batteryBarView4.sceneOffset, y, batteryBarView4.animated, batteryBarView4.invert)) {
                    float startX = batteryBarView4.sceneScale;
                    Context context = this.context;
                    int height = this.height;
                    int width = this.width;
                    if (startX > 0.0f && startX < width) {
                        float startY = batteryBarView4.sceneOffset;
                        float heightF = height;
                        // With height 200 this first zone accepts 100 < downY < 200 anywhere
                        // across the width.
                        if (startY > heightF / 2.0f && startY < heightF) {
                            LauncherUtils.openPowerUsageSettings(context);
                            // This return keeps a down point that lies in both zones from opening
                            // settings a second time. With width 300 and height 200, (200,150) is
                            // such a point.
                            return;
                        }
                    }
                    // The second zone is the right half at full height, so width 300 accepts 150 <
                    // downX < 300. It is tested only when the start point missed the first
                    // zone.
                    float startX2 = batteryBarView4.sceneScale;
                    float widthF = width;
                    if (startX2 > widthF / 2.0f && startX2 < widthF) {
                        float startY = batteryBarView4.sceneOffset;
                        if (startY > 0.0f && startY < height) {
                            LauncherUtils.openPowerUsageSettings(context);
                        }
                    }
                }
            }
            return;
        }
        // On DOWN, animated and invert are reset. These are the same two fields that onSwipeLeft
        // and onSwipeRight set for type 9.
        BatteryBarView4 batteryBarView42 = (BatteryBarView4) relativeLayout;
        batteryBarView42.sceneScale = motionEvent.getX();
        batteryBarView42.sceneOffset = motionEvent.getY();
        batteryBarView42.animated = false;
        batteryBarView42.invert = false;
    }

    /**
     * Sets the first of the two flags that the type's tap test reads, so a release after this
     * swipe is not taken as a tap, then calls Launcher.zoomOutPager(). Types 11 and 15 both cast
     * to BatteryView3 and set dirty. Any type outside 0 to 28 reaches default and casts to
     * DualTimeView.
     */
    @Override
    public final void onSwipeLeft() {
        int type = this.type;
        RelativeLayout relativeLayout = this.layout;
        switch (type) {
            // Each case sets the same field that the matching onTouchBegin branch passes or tests
            // as its first flag. A new widget type needs a case here, in onSwipeRight and in
            // onTouchBegin, all naming matching fields.
            case 0:
                ((ChargingDialView) relativeLayout).charging = true;
                Launcher.zoomOutPager();
                return;
            case 1:
                ((BatteryRingView) relativeLayout).ready = true;
                Launcher.zoomOutPager();
                return;
            case 2:
                ((BatteryRingView2) relativeLayout).isVisible = true;
                Launcher.zoomOutPager();
                return;
            case 3:
                ((ChargingStatusView) relativeLayout).isVisible = true;
                Launcher.zoomOutPager();
                return;
            case 4:
                ((BatteryCapacityView) relativeLayout).charging = true;
                Launcher.zoomOutPager();
                return;
            case 5:
                ((BatteryCircleView) relativeLayout).touchDown = true;
                Launcher.zoomOutPager();
                return;
            case 6:
                ((SegmentBatteryView) relativeLayout).animated = true;
                Launcher.zoomOutPager();
                return;
            case 7:
                ((BatteryGaugeView4) relativeLayout).loaded = true;
                Launcher.zoomOutPager();
                return;
            case 8:
                ((BatteryView2) relativeLayout).swipedLeft = true;
                Launcher.zoomOutPager();
                return;
            case 9:
                ((BatteryBarView4) relativeLayout).animated = true;
                Launcher.zoomOutPager();
                return;
            case 10:
                ((BatteryRingView4) relativeLayout).animated = true;
                Launcher.zoomOutPager();
                return;
            // Types 11 and 15 share a class and flag, so a left swipe affects both the same way.
            // They differ only in their hot zones in onTouchBegin.
            case 11:
                ((BatteryView3) relativeLayout).dirty = true;
                Launcher.zoomOutPager();
                return;
            case 12:
                ((BatteryChargingView) relativeLayout).showPercent = true;
                Launcher.zoomOutPager();
                return;
            case 13:
                ((CircleBatteryView) relativeLayout).charging = true;
                Launcher.zoomOutPager();
                return;
            case 14:
                ((BatteryView) relativeLayout).charging = true;
                Launcher.zoomOutPager();
                return;
            case 15:
                ((BatteryView3) relativeLayout).dirty = true;
                Launcher.zoomOutPager();
                return;
            case 16:
                ((PercentDialView) relativeLayout).labelGap = true;
                Launcher.zoomOutPager();
                return;
            case 17:
                ((BatteryGaugeView) relativeLayout).animating = true;
                Launcher.zoomOutPager();
                return;
            // Clock types from 18 upward follow the same rule. Their taps open alarm settings
            // instead of power-usage settings.
            case 18:
                ((DigitalClockView2) relativeLayout).visible = true;
                Launcher.zoomOutPager();
                return;
            case 19:
                ((MinimalClockView) relativeLayout).pressed = true;
                Launcher.zoomOutPager();
                return;
            case 20:
                ((DigitalClockView) relativeLayout).animating = true;
                Launcher.zoomOutPager();
                return;
            case 21:
                ((TickClockView) relativeLayout).drawn = true;
                Launcher.zoomOutPager();
                return;
            case 22:
                ((AnalogClockView) relativeLayout).pressed = true;
                Launcher.zoomOutPager();
                return;
            case 23:
                ((CurvedClockView) relativeLayout).paused = true;
                Launcher.zoomOutPager();
                return;
            case 24:
                ((DigitalClockView4) relativeLayout).twelveHour = true;
                Launcher.zoomOutPager();
                return;
            case 25:
                ((AnalogClockView2) relativeLayout).pressed = true;
                Launcher.zoomOutPager();
                return;
            case 26:
                ((AnalogClockView3) relativeLayout).unusedFlag = true;
                Launcher.zoomOutPager();
                return;
            case 27:
                ((DigitalClockView3) relativeLayout).unusedFlag = true;
                Launcher.zoomOutPager();
                return;
            case 28:
                ((BannerClockView) relativeLayout).unusedFlag = true;
                Launcher.zoomOutPager();
                return;
            // Any type not listed, including a negative value, lands here.
            default:
                ((DualTimeView) relativeLayout).active = true;
                Launcher.zoomOutPager();
                return;
        }
    }

    /**
     * This only sets the class's right-swipe flag, which blocks the pending tap. Unlike
     * onSwipeLeft, it makes no call to Launcher.zoomOutPager(). The flag stays set until the
     * next ACTION_DOWN clears it.
     */
    @Override
    public final void onSwipeRight() {
        int type = this.type;
        RelativeLayout relativeLayout = this.layout;
        switch (type) {
            // The flag set in each case is the second flag that the type's tap check in
            // onTouchBegin reads.
            case 0: {
                ((ChargingDialView) relativeLayout).showLevel = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 1: {
                ((BatteryRingView) relativeLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 2: {
                ((BatteryRingView2) relativeLayout).isReady = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 3: {
                ((ChargingStatusView) relativeLayout).isAnimating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 4: {
                ((BatteryCapacityView) relativeLayout).visible = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 5: {
                ((BatteryCircleView) relativeLayout).touchMoved = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 6: {
                ((SegmentBatteryView) relativeLayout).pendingRefresh = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 7: {
                ((BatteryGaugeView4) relativeLayout).animated = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 8: {
                ((BatteryView2) relativeLayout).swipedRight = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 9: {
                ((BatteryBarView4) relativeLayout).invert = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 10: {
                ((BatteryRingView4) relativeLayout).invert = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 11: {
                ((BatteryView3) relativeLayout).pressed = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 12: {
                ((BatteryChargingView) relativeLayout).showCharging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 13: {
                ((CircleBatteryView) relativeLayout).discharging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 14: {
                ((BatteryView) relativeLayout).discharging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 15: {
                ((BatteryView3) relativeLayout).pressed = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 16: {
                ((PercentDialView) relativeLayout).innerRingRadius = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 17: {
                ((BatteryGaugeView) relativeLayout).touchEnabled = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 18: {
                ((DigitalClockView2) relativeLayout).visible2 = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 19: {
                ((MinimalClockView) relativeLayout).visible = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 20: {
                ((DigitalClockView) relativeLayout).hidden = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 21: {
                ((TickClockView) relativeLayout).visible = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 22: {
                ((AnalogClockView) relativeLayout).dragging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 23: {
                ((CurvedClockView) relativeLayout).dragged = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 24: {
                ((DigitalClockView4) relativeLayout).showSeconds = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 25: {
                ((AnalogClockView2) relativeLayout).dragged = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 26: {
                ((AnalogClockView3) relativeLayout).reservedFlag = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 27: {
                ((DigitalClockView3) relativeLayout).unusedH = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 28: {
                ((BannerClockView) relativeLayout).unusedH = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            // Unlisted types cast to DualTimeView here as well, matching onSwipeLeft and the
            // default branch of onTouchBegin.
            default: {
                ((DualTimeView) relativeLayout).stopped = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
        }
    }

    /**
     * Routes each event by type. Types 0 to 9 go to the private helpers above, and types 10 and up
     * are handled inline with the same DOWN and UP pattern. Battery types 0 to 17 open power-usage
     * settings and clock types 18 and up open alarm settings. The view argument is not read:
     * coordinates come from motionEvent and state from layout.
     */
    @Override
    public final void onTouchBegin(View view, MotionEvent motionEvent) {
        int type = this.type;
        // These locals serve only the inline cases. The helper methods read the fields themselves.
        Context context = this.context;
        int height = this.height;
        int width = this.width;
        RelativeLayout relativeLayout = this.layout;
        switch (type) {
            case 0:
                handleChargingDialTouch(motionEvent);
                return;
            case 1:
                handleBatteryRingTouch(motionEvent);
                return;
            case 2:
                handleBatteryRing2Touch(motionEvent);
                return;
            case 3:
                handleChargingStatusTouch(motionEvent);
                return;
            case 4:
                handleBatteryCapacityTouch(motionEvent);
                return;
            case 5:
                handleBatteryCircleTouch(motionEvent);
                return;
            case 6:
                handleSegmentBatteryTouch(motionEvent);
                return;
            case 7:
                handleBatteryGaugeTouch(motionEvent);
                return;
            case 8:
                handleBatteryView2Touch(motionEvent);
                return;
            case 9:
                handleBatteryBar4Touch(motionEvent);
                return;
            // Type 10 zone is the full width and the lower half, so height 200 accepts 100 < downY
            // < 200. sceneScale and sceneOffset hold the down point.
            case 10: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        BatteryRingView4 batteryRingView4 = (BatteryRingView4) relativeLayout;
                        if (LauncherUtils.isTapGesture(batteryRingView4.sceneScale, x, batteryRingView4.sceneOffset, y, batteryRingView4.animated, batteryRingView4.invert)) {
                            float startX = batteryRingView4.sceneScale;
                            if (startX > 0.0f && startX < width) {
                                float startY = batteryRingView4.sceneOffset;
                                float heightF = height;
                                if (startY > heightF / 2.0f && startY < heightF) {
                                    LauncherUtils.openPowerUsageSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    // As in every branch, DOWN saves the point and clears both flags so the next
                    // UP test starts fresh.
                    BatteryRingView4 batteryRingView4 = (BatteryRingView4) relativeLayout;
                    batteryRingView4.sceneScale = motionEvent.getX();
                    batteryRingView4.sceneOffset = motionEvent.getY();
                    batteryRingView4.animated = false;
                    batteryRingView4.invert = false;
                }
                return;
            }
            // Type 11 zone is the full width and the top three quarters. Type 15 uses the same
            // view class and fields but a different zone.
            case 11: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        BatteryView3 batteryView3 = (BatteryView3) relativeLayout;
                        if (LauncherUtils.isTapGesture(batteryView3.pivotX, x, batteryView3.pivotY, y, batteryView3.dirty, batteryView3.pressed)) {
                            float startX = batteryView3.pivotX;
                            if (startX > 0.0f && startX < width) {
                                float startY = batteryView3.pivotY;
                                if (startY > 0.0f && startY < (height * 3) / 4.0f) {
                                    LauncherUtils.openPowerUsageSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    BatteryView3 batteryView3 = (BatteryView3) relativeLayout;
                    batteryView3.pivotX = motionEvent.getX();
                    batteryView3.pivotY = motionEvent.getY();
                    batteryView3.dirty = false;
                    batteryView3.pressed = false;
                }
                return;
            }
            // Type 12 tests two zones one after the other, with no return between them. A down
            // point inside both therefore reaches openPowerUsageSettings twice, unlike type 9.
            case 12: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        BatteryChargingView batteryChargingView = (BatteryChargingView) relativeLayout;
                        if (LauncherUtils.isTapGesture(batteryChargingView.textLeft, x, batteryChargingView.textTop, y, batteryChargingView.showPercent, batteryChargingView.showCharging)) {
                            float startX = batteryChargingView.textLeft;
                            if (startX > 0.0f && startX < width) {
                                float startY = batteryChargingView.textTop;
                                // height / 2 is integer division done before the float comparison.
                                // Height 201 gives 100, so the test is 0 < downY < 100.
                                if (startY > 0.0f && startY < height / 2) {
                                    LauncherUtils.openPowerUsageSettings(context);
                                }
                            }
                            float startX2 = batteryChargingView.textLeft;
                            // These bounds are integer divisions too: width 302 gives 75 < downX <
                            // 226. The lower edge of this second zone is the view's centerY, read
                            // at release time.
                            if (startX2 > width / 4 && startX2 < (width * 3) / 4) {
                                float startY = batteryChargingView.textTop;
                                if (startY > batteryChargingView.centerY && startY < height) {
                                    LauncherUtils.openPowerUsageSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    BatteryChargingView batteryChargingView = (BatteryChargingView) relativeLayout;
                    batteryChargingView.textLeft = motionEvent.getX();
                    batteryChargingView.textTop = motionEvent.getY();
                    batteryChargingView.showPercent = false;
                    batteryChargingView.showCharging = false;
                }
                return;
            }
            // Type 13 accepts any down point strictly inside width by height. With 300 by 200,
            // (0,50) misses because the bounds are exclusive.
            case 13: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        CircleBatteryView circleBatteryView = (CircleBatteryView) relativeLayout;
                        if (LauncherUtils.isTapGesture(circleBatteryView.startAngle, x, circleBatteryView.endAngle, y, circleBatteryView.charging, circleBatteryView.discharging)) {
                            float startX = circleBatteryView.startAngle;
                            if (startX > 0.0f && startX < width) {
                                float startY = circleBatteryView.endAngle;
                                if (startY > 0.0f && startY < height) {
                                    LauncherUtils.openPowerUsageSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    CircleBatteryView circleBatteryView = (CircleBatteryView) relativeLayout;
                    circleBatteryView.startAngle = motionEvent.getX();
                    circleBatteryView.endAngle = motionEvent.getY();
                    circleBatteryView.charging = false;
                    circleBatteryView.discharging = false;
                }
                return;
            }
            // Same full-area zone as type 13. offsetX and offsetY hold the down point, and
            // charging and discharging are the flags.
            case 14: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        BatteryView batteryView = (BatteryView) relativeLayout;
                        if (LauncherUtils.isTapGesture(batteryView.offsetX, x, batteryView.offsetY, y, batteryView.charging, batteryView.discharging)) {
                            float startX = batteryView.offsetX;
                            if (startX > 0.0f && startX < width) {
                                float startY = batteryView.offsetY;
                                if (startY > 0.0f && startY < height) {
                                    LauncherUtils.openPowerUsageSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    BatteryView batteryView = (BatteryView) relativeLayout;
                    batteryView.offsetX = motionEvent.getX();
                    batteryView.offsetY = motionEvent.getY();
                    batteryView.charging = false;
                    batteryView.discharging = false;
                }
                return;
            }
            // Type 15 divides its area at the view's unit field, which is read at release time
            // rather than at DOWN.
            case 15: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        BatteryView3 batteryView3 = (BatteryView3) relativeLayout;
                        if (LauncherUtils.isTapGesture(batteryView3.pivotX, x, batteryView3.pivotY, y, batteryView3.dirty, batteryView3.pressed)) {
                            float startX = batteryView3.pivotX;
                            float startY;
                            // Upper area spans the full width; otherwise the tap must be in the middle third below splitY.
                            if (!(startX > 0.0f) || !(startX < width) || !((startY = batteryView3.pivotY) > 0.0f) || !(startY < batteryView3.unit)) {
                                // Reached only when the down point missed the upper area. width/3
                                // and (width*2)/3 are integer divisions here. With width 300, unit
                                // 100 and height 250, (50,40) opens through the upper area,
                                // (150,180) opens through the middle third, and (50,180) returns
                                // without opening.
                                if (!(startX > width / 3) || !(startX < (width * 2) / 3)) {
                                    return;
                                }
                                // pivotY is read again because startY is assigned inside the
                                // condition above only when both x tests pass.
                                float lowerY = batteryView3.pivotY;
                                // A down point exactly on unit fails both areas, since each bound
                                // is exclusive.
                                if (!(lowerY > batteryView3.unit) || !(lowerY < height)) {
                                    return;
                                }
                            }
                            LauncherUtils.openPowerUsageSettings(context);
                        }
                    }
                } else {
                    BatteryView3 batteryView3 = (BatteryView3) relativeLayout;
                    batteryView3.pivotX = motionEvent.getX();
                    batteryView3.pivotY = motionEvent.getY();
                    batteryView3.dirty = false;
                    batteryView3.pressed = false;
                }
                return;
            }
            // Type 16 zone is a band centred on width/2, strokeWidth * 4 wide on each side, within
            // the top fifth. Width 400, strokeWidth 10 and height 250 accept 160 < downX < 240 and
            // 0 < downY < 50.
            case 16: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        PercentDialView percentDialView = (PercentDialView) relativeLayout;
                        if (LauncherUtils.isTapGesture(percentDialView.sweepWidth, x, percentDialView.arcGap, y, percentDialView.labelGap, percentDialView.innerRingRadius)) {
                            float startX = percentDialView.sweepWidth;
                            float centerX = width / 2.0f;
                            float halfSpan = percentDialView.strokeWidth * 4;
                            if (startX > centerX - halfSpan && startX < centerX + halfSpan) {
                                float startY = percentDialView.arcGap;
                                if (startY > 0.0f && startY < height / 5.0f) {
                                    LauncherUtils.openPowerUsageSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    PercentDialView percentDialView = (PercentDialView) relativeLayout;
                    percentDialView.sweepWidth = motionEvent.getX();
                    percentDialView.arcGap = motionEvent.getY();
                    percentDialView.labelGap = false;
                    percentDialView.innerRingRadius = false;
                }
                return;
            }
            // Full-area zone. margin and gap hold the down point, and animating and touchEnabled
            // are the flags.
            case 17: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        BatteryGaugeView batteryGaugeView = (BatteryGaugeView) relativeLayout;
                        if (LauncherUtils.isTapGesture(batteryGaugeView.margin, x, batteryGaugeView.gap, y, batteryGaugeView.animating, batteryGaugeView.touchEnabled)) {
                            float startX = batteryGaugeView.margin;
                            if (startX > 0.0f && startX < width) {
                                float startY = batteryGaugeView.gap;
                                if (startY > 0.0f && startY < height) {
                                    LauncherUtils.openPowerUsageSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    BatteryGaugeView batteryGaugeView = (BatteryGaugeView) relativeLayout;
                    batteryGaugeView.margin = motionEvent.getX();
                    batteryGaugeView.gap = motionEvent.getY();
                    batteryGaugeView.animating = false;
                    batteryGaugeView.touchEnabled = false;
                }
                return;
            }
            // From type 18 on, taps open alarm settings through LauncherUtils.openAlarmSettings
            // instead of power usage.
            case 18: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DigitalClockView2 digitalClockView2 = (DigitalClockView2) relativeLayout;
                        if (LauncherUtils.isTapGesture(digitalClockView2.offsetX, x, digitalClockView2.offsetY, y, digitalClockView2.visible, digitalClockView2.visible2)) {
                            float startX = digitalClockView2.offsetX;
                            // The shift binds after the multiply, so width * 3 >> 2 is (width * 3)
                            // / 4 rounded down for non-negative widths. Width 300 and height 200
                            // accept 75 < downX < 225 and 50 < downY < 150.
                            if (startX > width >> 2 && startX < width * 3 >> 2) {
                                float startY = digitalClockView2.offsetY;
                                if (startY > height >> 2 && startY < height * 3 >> 2) {
                                    LauncherUtils.openAlarmSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    DigitalClockView2 digitalClockView2 = (DigitalClockView2) relativeLayout;
                    digitalClockView2.offsetX = motionEvent.getX();
                    digitalClockView2.offsetY = motionEvent.getY();
                    digitalClockView2.visible = false;
                    digitalClockView2.visible2 = false;
                }
                return;
            }
            // Type 19 uses the inline tap test again: both flags clear and at most 80 pixels of
            // movement per axis. The zone is the middle half of the width at full height, so width
            // 200 accepts 50 < downX < 150.
            case 19: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        MinimalClockView minimalClockView = (MinimalClockView) relativeLayout;
                        float downX = minimalClockView.scaleX;
                        float downY = minimalClockView.scaleY;
                        if (!minimalClockView.pressed && !minimalClockView.visible) {
                            float distanceX = Math.abs(downX - x);
                            float distanceY = Math.abs(downY - y);
                            float touchSlop = 80;
                            if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                                float startX = minimalClockView.scaleX;
                                float widthF = width;
                                float margin = widthF / 4.0f;
                                if (startX > margin && startX < widthF - margin) {
                                    float startY = minimalClockView.scaleY;
                                    if (startY > 0.0f && startY < height) {
                                        LauncherUtils.openAlarmSettings(context);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    MinimalClockView minimalClockView = (MinimalClockView) relativeLayout;
                    minimalClockView.scaleX = motionEvent.getX();
                    minimalClockView.scaleY = motionEvent.getY();
                    minimalClockView.pressed = false;
                    minimalClockView.visible = false;
                }
                return;
            }
            // Same tap test and zone as type 19. density and fontScale hold the down point, and
            // animating and hidden are the flags.
            case 20: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DigitalClockView digitalClockView = (DigitalClockView) relativeLayout;
                        float downX = digitalClockView.density;
                        float downY = digitalClockView.fontScale;
                        if (!digitalClockView.animating && !digitalClockView.hidden) {
                            float distanceX = Math.abs(downX - x);
                            float distanceY = Math.abs(downY - y);
                            float touchSlop = 80;
                            if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                                float startX = digitalClockView.density;
                                float widthF = width;
                                float margin = widthF / 4.0f;
                                if (startX > margin && startX < widthF - margin) {
                                    float startY = digitalClockView.fontScale;
                                    if (startY > 0.0f && startY < height) {
                                        LauncherUtils.openAlarmSettings(context);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    DigitalClockView digitalClockView = (DigitalClockView) relativeLayout;
                    digitalClockView.density = motionEvent.getX();
                    digitalClockView.fontScale = motionEvent.getY();
                    digitalClockView.animating = false;
                    digitalClockView.hidden = false;
                }
                return;
            }
            // Inline tap test with a full-area zone. offsetX and offsetY hold the down point, and
            // drawn and visible are the flags.
            case 21: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        TickClockView tickClockView = (TickClockView) relativeLayout;
                        float downX = tickClockView.offsetX;
                        float downY = tickClockView.offsetY;
                        if (!tickClockView.drawn && !tickClockView.visible) {
                            float distanceX = Math.abs(downX - x);
                            float distanceY = Math.abs(downY - y);
                            float touchSlop = 80;
                            if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                                float startX = tickClockView.offsetX;
                                if (startX > 0.0f && startX < width) {
                                    float startY = tickClockView.offsetY;
                                    if (startY > 0.0f && startY < height) {
                                        LauncherUtils.openAlarmSettings(context);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    TickClockView tickClockView = (TickClockView) relativeLayout;
                    tickClockView.offsetX = motionEvent.getX();
                    tickClockView.offsetY = motionEvent.getY();
                    tickClockView.drawn = false;
                    tickClockView.visible = false;
                }
                return;
            }
            // Same inline test and full-area zone as type 21. downX and downY hold the point, and
            // pressed and dragging are the flags.
            case 22: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        AnalogClockView analogClockView = (AnalogClockView) relativeLayout;
                        float downX = analogClockView.downX;
                        float downY = analogClockView.downY;
                        if (!analogClockView.pressed && !analogClockView.dragging) {
                            float distanceX = Math.abs(downX - x);
                            float distanceY = Math.abs(downY - y);
                            float touchSlop = 80;
                            if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                                float startX = analogClockView.downX;
                                if (startX > 0.0f && startX < width) {
                                    float startY = analogClockView.downY;
                                    if (startY > 0.0f && startY < height) {
                                        LauncherUtils.openAlarmSettings(context);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    AnalogClockView analogClockView = (AnalogClockView) relativeLayout;
                    analogClockView.downX = motionEvent.getX();
                    analogClockView.downY = motionEvent.getY();
                    analogClockView.pressed = false;
                    analogClockView.dragging = false;
                }
                return;
            }
            // The zone runs from a quarter of the width to the right edge, with top and bottom
            // margins taken from the view's unit field at release. Width 200, height 300 and unit
            // 30 accept 50 < downX < 200 and 30 < downY < 270.
            case 23: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        CurvedClockView curvedClockView = (CurvedClockView) relativeLayout;
                        float downX = curvedClockView.touchStartX;
                        float downY = curvedClockView.touchStartY;
                        if (!curvedClockView.paused && !curvedClockView.dragged) {
                            float distanceX = Math.abs(downX - x);
                            float distanceY = Math.abs(downY - y);
                            float touchSlop = 80;
                            if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                                float startX = curvedClockView.touchStartX;
                                float widthF = width;
                                if (startX > widthF / 4.0f && startX < widthF) {
                                    float startY = curvedClockView.touchStartY;
                                    float margin = curvedClockView.unit;
                                    if (startY > margin && startY < height - margin) {
                                        LauncherUtils.openAlarmSettings(context);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    CurvedClockView curvedClockView = (CurvedClockView) relativeLayout;
                    curvedClockView.touchStartX = motionEvent.getX();
                    curvedClockView.touchStartY = motionEvent.getY();
                    curvedClockView.paused = false;
                    curvedClockView.dragged = false;
                }
                return;
            }
            // Type 24 zone is the bottom fifth of the full width. Height 250 gives (250 * 80) /
            // 100 = 200, so 200 < downY < 250.
            case 24: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DigitalClockView4 digitalClockView4 = (DigitalClockView4) relativeLayout;
                        if (LauncherUtils.isTapGesture(digitalClockView4.textOffset, x, digitalClockView4.textScale, y, digitalClockView4.twelveHour, digitalClockView4.showSeconds)) {
                            float startX = digitalClockView4.textOffset;
                            if (startX > 0.0f && startX < width) {
                                float startY = digitalClockView4.textScale;
                                if (startY > (height * 80) / 100.0f && startY < height) {
                                    LauncherUtils.openAlarmSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    DigitalClockView4 digitalClockView4 = (DigitalClockView4) relativeLayout;
                    digitalClockView4.textOffset = motionEvent.getX();
                    digitalClockView4.textScale = motionEvent.getY();
                    digitalClockView4.twelveHour = false;
                    digitalClockView4.showSeconds = false;
                }
                return;
            }
            // The zone trims a fifth from each side and a sixth from the top and bottom. Width 300
            // and height 240 accept 60 < downX < 240 and 40 < downY < 200.
            case 25: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        AnalogClockView2 analogClockView2 = (AnalogClockView2) relativeLayout;
                        float downX = analogClockView2.touchStartX;
                        float downY = analogClockView2.touchStartY;
                        if (!analogClockView2.pressed && !analogClockView2.dragged) {
                            float distanceX = Math.abs(downX - x);
                            float distanceY = Math.abs(downY - y);
                            float touchSlop = 80;
                            if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                                float startX = analogClockView2.touchStartX;
                                if (startX > width / 5.0f && startX < (width * 4) / 5.0f) {
                                    float startY = analogClockView2.touchStartY;
                                    if (startY > height / 6.0f && startY < (height * 5) / 6.0f) {
                                        LauncherUtils.openAlarmSettings(context);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    AnalogClockView2 analogClockView2 = (AnalogClockView2) relativeLayout;
                    analogClockView2.touchStartX = motionEvent.getX();
                    analogClockView2.touchStartY = motionEvent.getY();
                    analogClockView2.pressed = false;
                    analogClockView2.dragged = false;
                }
                return;
            }
            // The zone insets every edge by the view's dialMargin. Width 300, height 300 and
            // margin 20 accept 20 < downX < 280 and 20 < downY < 280.
            case 26: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        AnalogClockView3 analogClockView3 = (AnalogClockView3) relativeLayout;
                        if (LauncherUtils.isTapGesture(analogClockView3.unusedF, x, analogClockView3.unusedG, y, analogClockView3.unusedFlag, analogClockView3.reservedFlag)) {
                            float startX = analogClockView3.unusedF;
                            int margin = analogClockView3.dialMargin;
                            float marginF = margin;
                            if (startX > marginF && startX < width - margin) {
                                float startY = analogClockView3.unusedG;
                                if (startY > marginF && startY < height - margin) {
                                    LauncherUtils.openAlarmSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    AnalogClockView3 analogClockView3 = (AnalogClockView3) relativeLayout;
                    analogClockView3.unusedF = motionEvent.getX();
                    analogClockView3.unusedG = motionEvent.getY();
                    analogClockView3.unusedFlag = false;
                    analogClockView3.reservedFlag = false;
                }
                return;
            }
            // Full width and the top three quarters, as in types 7 and 11, but taps here open
            // alarm settings.
            case 27: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DigitalClockView3 digitalClockView3 = (DigitalClockView3) relativeLayout;
                        if (LauncherUtils.isTapGesture(digitalClockView3.unusedF, x, digitalClockView3.unusedG, y, digitalClockView3.unusedFlag, digitalClockView3.unusedH)) {
                            float startX = digitalClockView3.unusedF;
                            if (startX > 0.0f && startX < width) {
                                float startY = digitalClockView3.unusedG;
                                if (startY > 0.0f && startY < (height * 3) / 4.0f) {
                                    LauncherUtils.openAlarmSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    DigitalClockView3 digitalClockView3 = (DigitalClockView3) relativeLayout;
                    digitalClockView3.unusedF = motionEvent.getX();
                    digitalClockView3.unusedG = motionEvent.getY();
                    digitalClockView3.unusedFlag = false;
                    digitalClockView3.unusedH = false;
                }
                return;
            }
            // Same zone as type 25, but tested after LauncherUtils.isTapGesture instead of the
            // inline 80-pixel check.
            case 28: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        BannerClockView bannerClockView = (BannerClockView) relativeLayout;
                        if (LauncherUtils.isTapGesture(bannerClockView.unusedF, x, bannerClockView.unusedG, y, bannerClockView.unusedFlag, bannerClockView.unusedH)) {
                            float startX = bannerClockView.unusedF;
                            if (startX > width / 5.0f && startX < (width * 4) / 5.0f) {
                                float startY = bannerClockView.unusedG;
                                if (startY > height / 6.0f && startY < (height * 5) / 6.0f) {
                                    LauncherUtils.openAlarmSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    BannerClockView bannerClockView = (BannerClockView) relativeLayout;
                    bannerClockView.unusedF = motionEvent.getX();
                    bannerClockView.unusedG = motionEvent.getY();
                    bannerClockView.unusedFlag = false;
                    bannerClockView.unusedH = false;
                }
                return;
            }
            // Any type outside 0 to 28 lands here, and the layout must then be a DualTimeView. The
            // zone is the full area, and active and stopped are the flags.
            default: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DualTimeView dualTimeView = (DualTimeView) relativeLayout;
                        if (LauncherUtils.isTapGesture(dualTimeView.scaleX, x, dualTimeView.scaleY, y, dualTimeView.active, dualTimeView.stopped)) {
                            float startX = dualTimeView.scaleX;
                            if (startX > 0.0f && startX < width) {
                                float startY = dualTimeView.scaleY;
                                if (startY > 0.0f && startY < height) {
                                    LauncherUtils.openAlarmSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    DualTimeView dualTimeView = (DualTimeView) relativeLayout;
                    dualTimeView.scaleX = motionEvent.getX();
                    dualTimeView.scaleY = motionEvent.getY();
                    dualTimeView.active = false;
                    dualTimeView.stopped = false;
                }
                return;
            }
        }
    }
}
