/*
 * Turns touches on one of many battery, memory, storage, status and weather views into swipes and
 * taps. The constructor fixes an event type that picks the view class. onSwipeRight and
 * onSwipeLeft each set one boolean on that view, and onSwipeRight also calls
 * Launcher.zoomOutPager. On ACTION_DOWN, onTouchBegin (directly or through one private helper per
 * battery type) stores the press position on the view and clears both swipe flags. On ACTION_UP it
 * opens a settings screen only when the gesture still counts as a tap and the press lay inside a
 * region of the testWidth by testHeight area. The view's own public fields carry this state from
 * press to release, so a press and its release must reach the same view object.
 */
package app.battery;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.clock.LayoutUtils;
import app.dial.model.StatusPanelView;
import app.gauge4.ArcGaugeView;
import app.gauge4.DotRingView;
import app.gauge4.GradientDashRingView;
import app.gauge4.MemoryBarView;
import app.gauge4.MemoryGauge;
import app.gauge4.MemoryGaugeView;
import app.gauge4.MemoryRingView;
import app.gauge4.NeedleDialView;
import app.gauge5.CircleGaugeView;
import app.gauge5.DotRingGauge;
import app.gauge5.RamDialView;
import app.gauge5.RamGauge;
import app.gauge5.RamGaugeView;
import app.gauge5.StorageGauge;
import app.gauge5.StorageGauge2;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import app.weather.WeatherCardView;
import app.weather.WeatherCardView2;
import app.weather.WeatherSummaryView;

/**
 * Every callback casts testInfoView to the class chosen by eventType, so an instance built with a
 * layout of another class throws ClassCastException on its first gesture.
 */
public final class ViewTouchHandler extends GestureTouchListener {
    /**
     * Selects the branch in all three callbacks. Values 0 to 28 map to specific view classes, and
     * any other value falls to the default branches, which treat the layout as a WeatherCardView.
     */
    public final int eventType;
    /**
     * The view whose public fields hold the press point and the two swipe flags. It is final, so
     * every gesture reads and writes the same object.
     */
    public final RelativeLayout testInfoView;
    /**
     * Upper bounds of the hit regions that the stored press point is tested against. The
     * comparisons are strict, so a press exactly on 0 or on a bound does not count.
     */
    public final float testHeight, testWidth;
    /**
     * Handed to every LauncherUtils open call; it is the activity argument, not the context given
     * to super.
     */
    public final Context testContext;

    /**
     * Takes the width before the height, so callers must pass text_width then text_height; passing
     * them the other way round would transpose every hit region below.
     */
    public ViewTouchHandler(RelativeLayout settingView, Context context, float text_width,
                      float text_height, Context activity, int event_type) {
        // This first context only reaches GestureTouchListener; no field of this class keeps it.
        super(context);
        this.eventType = event_type;
        this.testInfoView = settingView;
        this.testWidth = text_width;
        this.testHeight = text_height;
        this.testContext = activity;
    }

    /**
     * Marks the gesture as a swipe by setting the view's first flag (the one onTouchBegin clears
     * on press and checks on release), then calls Launcher.zoomOutPager. Each case returns at
     * once, so no case falls through into the next.
     */
    @Override
    public final void onSwipeRight() {
        int type = eventType;
        RelativeLayout layout = testInfoView;
        switch (type) {
            // Cases 0 and 5 share BatteryIconView2 and both set charging; only the tap helpers
            // behind them differ.
            case 0: ((BatteryIconView2) layout).charging = true; Launcher.zoomOutPager(); return;
            case 1: ((BatteryArcView2) layout).flat = true; Launcher.zoomOutPager(); return;
            case 2: ((CircularGaugeView) layout).attached = true; Launcher.zoomOutPager(); return;
            case 3: ((NeedleGaugeView) layout).attached = true; Launcher.zoomOutPager(); return;
            case 4: ((BatteryLevelView) layout).animating = true; Launcher.zoomOutPager(); return;
            case 5: ((BatteryIconView2) layout).charging = true; Launcher.zoomOutPager(); return;
            case 6: ((BatteryRingView3) layout).charging = true; Launcher.zoomOutPager(); return;
            case 7: ((BatteryGaugeView3) layout).enabledFlag = true; Launcher.zoomOutPager(); return;
            case 8: ((BatteryDialView) layout).enabledFlag = true; Launcher.zoomOutPager(); return;
            // Case 9 is the app.gauge4 MemoryBarView from the imports, while case 18 names
            // app.gauge5.MemoryBarView in full because the simple name is already taken.
            case 9: ((MemoryBarView) layout).animating = true; Launcher.zoomOutPager(); return;
            // For MemoryGaugeView the first flag is needsRedraw, which case 10 of onTouchBegin
            // clears on press and passes first on release.
            case 10: ((MemoryGaugeView) layout).needsRedraw = true; Launcher.zoomOutPager(); return;
            case 11: ((ArcGaugeView) layout).animating = true; Launcher.zoomOutPager(); return;
            case 12: ((NeedleDialView) layout).animating = true; Launcher.zoomOutPager(); return;
            case 13: ((MemoryGauge) layout).animating = true; Launcher.zoomOutPager(); return;
            case 14: ((MemoryRingView) layout).animating = true; Launcher.zoomOutPager(); return;
            case 15: ((GradientDashRingView) layout).animating = true; Launcher.zoomOutPager(); return;
            case 16: ((DotRingView) layout).animating = true; Launcher.zoomOutPager(); return;
            // StatusPanelView uses initialized as its first flag; case 17 of onTouchBegin clears
            // it on press.
            case 17: ((StatusPanelView) layout).initialized = true; Launcher.zoomOutPager(); return;
            case 18: ((app.gauge5.MemoryBarView) layout).animating = true; Launcher.zoomOutPager(); return;
            // For this view the gesture flags are the fields named hasAnimator and visible.
            // onTouchBegin case 19 clears and reads these same fields.
            case 19: ((CircleGaugeView) layout).hasAnimator = true; Launcher.zoomOutPager(); return;
            case 20: ((RamGauge) layout).animating = true; Launcher.zoomOutPager(); return;
            case 21: ((StorageGauge) layout).animating = true; Launcher.zoomOutPager(); return;
            case 22: ((StorageGauge2) layout).animating = true; Launcher.zoomOutPager(); return;
            case 23: ((DotRingGauge) layout).animating = true; Launcher.zoomOutPager(); return;
            // RamGaugeView uses running as its first flag and animating as its second, the reverse
            // of RamDialView in case 25.
            case 24: ((RamGaugeView) layout).running = true; Launcher.zoomOutPager(); return;
            case 25: ((RamDialView) layout).animating = true; Launcher.zoomOutPager(); return;
            case 26: ((WeatherCardView) layout).hasData = true; Launcher.zoomOutPager(); return;
            case 27: ((WeatherSummaryView) layout).hasData = true; Launcher.zoomOutPager(); return;
            case 28: ((WeatherCardView2) layout).compact = true; Launcher.zoomOutPager(); return;
            // Any eventType outside 0 to 28 lands here and is handled like case 26.
            default: ((WeatherCardView) layout).hasData = true; Launcher.zoomOutPager(); return;
        }
    }

    /**
     * Sets the view's second flag, the one onTouchBegin clears on press and passes or tests after
     * the first. Unlike onSwipeRight, it does not call Launcher.zoomOutPager.
     */
    @Override
    public final void onSwipeLeft() {
        int type = eventType;
        RelativeLayout layout = testInfoView;
        switch (type) {
            case 0: { ((BatteryIconView2) layout).discharging = true; Handler handler = Launcher.uiHandler; return; }
            case 1: { ((BatteryArcView2) layout).highlighted = true; Handler handler = Launcher.uiHandler; return; }
            case 2: { ((CircularGaugeView) layout).animating = true; Handler handler = Launcher.uiHandler; return; }
            case 3: { ((NeedleGaugeView) layout).animating = true; Handler handler = Launcher.uiHandler; return; }
            // BatteryLevelView uses visible as its second flag; handleVerticalSliderTouch clears
            // it on press and checks it on release.
            case 4: { ((BatteryLevelView) layout).visible = true; Handler handler = Launcher.uiHandler; return; }
            case 5: { ((BatteryIconView2) layout).discharging = true; Handler handler = Launcher.uiHandler; return; }
            case 6: { ((BatteryRingView3) layout).discharging = true; Handler handler = Launcher.uiHandler; return; }
            // Cases 7 and 8 set animatingFlag here and enabledFlag on a right swipe; their helpers
            // clear and read both.
            case 7: { ((BatteryGaugeView3) layout).animatingFlag = true; Handler handler = Launcher.uiHandler; return; }
            case 8: { ((BatteryDialView) layout).animatingFlag = true; Handler handler = Launcher.uiHandler; return; }
            // For the gauge4 MemoryBarView the second flag is pressed, checked together with
            // animating in case 9 of onTouchBegin.
            case 9: { ((MemoryBarView) layout).pressed = true; Handler handler = Launcher.uiHandler; return; }
            case 10: { ((MemoryGaugeView) layout).loaded = true; Handler handler = Launcher.uiHandler; return; }
            case 11: { ((ArcGaugeView) layout).pressed = true; Handler handler = Launcher.uiHandler; return; }
            case 12: { ((NeedleDialView) layout).pressed = true; Handler handler = Launcher.uiHandler; return; }
            case 13: { ((MemoryGauge) layout).attached = true; Handler handler = Launcher.uiHandler; return; }
            case 14: { ((MemoryRingView) layout).attached = true; Handler handler = Launcher.uiHandler; return; }
            case 15: { ((GradientDashRingView) layout).attached = true; Handler handler = Launcher.uiHandler; return; }
            case 16: { ((DotRingView) layout).attached = true; Handler handler = Launcher.uiHandler; return; }
            case 17: { ((StatusPanelView) layout).enabled = true; Handler handler = Launcher.uiHandler; return; }
            case 18: { ((app.gauge5.MemoryBarView) layout).visible = true; Handler handler = Launcher.uiHandler; return; }
            case 19: { ((CircleGaugeView) layout).visible = true; Handler handler = Launcher.uiHandler; return; }
            case 20: { ((RamGauge) layout).attached = true; Handler handler = Launcher.uiHandler; return; }
            case 21: { ((StorageGauge) layout).attached = true; Handler handler = Launcher.uiHandler; return; }
            case 22: { ((StorageGauge2) layout).pressed = true; Handler handler = Launcher.uiHandler; return; }
            case 23: { ((DotRingGauge) layout).pressed = true; Handler handler = Launcher.uiHandler; return; }
            case 24: { ((RamGaugeView) layout).animating = true; Handler handler = Launcher.uiHandler; return; }
            // RamDialView takes running as its second flag, while RamGaugeView in case 24 takes
            // animating.
            case 25: { ((RamDialView) layout).running = true; Handler handler = Launcher.uiHandler; return; }
            case 26: { ((WeatherCardView) layout).isLoaded = true; Handler handler = Launcher.uiHandler; return; }
            case 27: { ((WeatherSummaryView) layout).isLoaded = true; Handler handler = Launcher.uiHandler; return; }
            case 28: { ((WeatherCardView2) layout).loaded = true; Handler handler = Launcher.uiHandler; return; }
            // Matches case 26, so an eventType outside 0 to 28 needs a WeatherCardView layout here
            // as well.
            default: { ((WeatherCardView) layout).isLoaded = true; Handler handler = Launcher.uiHandler; return; }
        }
    }

    /**
     * Switches on eventType once per event. Cases 0 to 8 delegate to a private helper per battery
     * view, and cases 9 to 28 and the default run the same two-phase logic inline. Events other
     * than ACTION_DOWN and ACTION_UP, such as moves, match neither branch and leave the stored
     * press and flags untouched. Inside an ACTION_UP branch, return and break have the same
     * effect, since nothing runs after the switch.
     */
    @Override
    public final void onTouchBegin(View v, MotionEvent event) {
        // The fields are copied into locals: w and h bound every inline hit region below, and ctx
        // goes to each settings call. The helpers for cases 0 to 8 read the fields directly
        // instead.
        int type = eventType;
        Context ctx = testContext;
        float h = testHeight;
        float w = testWidth;
        RelativeLayout layout = testInfoView;
        switch (type) {
            case 0: handleSliderTouch(event); break;
            case 1: handleToggleTouch(event); break;
            case 2: handleSwitchTouch(event); break;
            case 3: handleButtonTouch(event); break;
            case 4: handleVerticalSliderTouch(event); break;
            case 5: handleKnobTouch(event); break;
            case 6: handlePanelTouch(event); break;
            case 7: handleDialTouch(event); break;
            case 8: handleScrollTouch(event); break;
            // On press, the X goes into targetProgress and the Y into progress. Both swipe flags
            // are then cleared, so a flag left over from an earlier gesture cannot cancel this
            // one; only a swipe during this gesture can.
            case 9: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    MemoryBarView _feature_view = (MemoryBarView) layout;
                    _feature_view.targetProgress = event.getX();
                    _feature_view.progress = event.getY();
                    _feature_view.animating = false;
                    _feature_view.pressed = false;
                    break;
                }

                // The release is rejected when either flag was set since the press, or when the
                // finger moved more than 80 pixels on either axis.
                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    MemoryBarView _feature_view = (MemoryBarView) layout;
                    float _prevX = _feature_view.targetProgress;
                    float _prevY = _feature_view.progress;
                    final boolean animating = _feature_view.animating;

                    // A swipe callback that fired after the press has set one of these flags, so
                    // this release ends a swipe and opens nothing.
                    if (animating || _feature_view.pressed) {
                        return;
                    }

                    float distanceX = Math.abs(_prevX - x);
                    float distanceY = Math.abs(_prevY - y);

                    // Each axis is checked on its own, not as a straight-line distance. A press at
                    // (100, 100) released at (170, 170) moves 70 on each axis and passes, while
                    // one released at (181, 100) fails on X.
                    if (distanceX > 80 || distanceY > 80) {
                        return;
                    }

                    // The region test uses the stored press point, not the release point, and
                    // spans the whole w by h area with strict bounds. With w 300 and h 200, a
                    // press at (0, 50) or (300, 50) opens nothing.
                    if (_feature_view.targetProgress > 0 && _feature_view.targetProgress < w) {
                        if (_feature_view.progress > 0 && _feature_view.progress < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                // Reached after a press is recorded, or after an accepted release opens a screen
                // or misses every region; rejected releases leave by return instead.
                break;
            }
            // Same flow as case 9 for MemoryGaugeView, with ringInset holding X and arcScale
            // holding Y. The release check goes to LauncherUtils.isTapGesture with both flags
            // instead of being written out here.
            case 10: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    MemoryGaugeView _feature_view = (MemoryGaugeView) layout;
                    _feature_view.ringInset = event.getX();
                    _feature_view.arcScale = event.getY();
                    _feature_view.needsRedraw = false;
                    _feature_view.loaded = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    MemoryGaugeView _feature_view = (MemoryGaugeView) layout;
                    float _prevX = _feature_view.ringInset;
                    float _prevY = _feature_view.arcScale;
                    final boolean isLoaded = _feature_view.needsRedraw;
                    final boolean hasData = _feature_view.loaded;

                    // The arguments go as press X, release X, press Y, release Y, then the first
                    // and second swipe flags; every isTapGesture call in this class keeps that
                    // order.
                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, isLoaded, hasData);
                    if (!isTap) return;

                    // Only after isTapGesture accepts the gesture must the press point fall
                    // strictly inside 0 to w and 0 to h.
                    if (_feature_view.ringInset > 0 && _feature_view.ringInset < w) {
                        if (_feature_view.arcScale > 0 && _feature_view.arcScale < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // ArcGaugeView stores the press in margin and padding, and its animating and pressed
            // flags are the ones onSwipeRight and onSwipeLeft set for case 11.
            case 11: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    ArcGaugeView _feature_view = (ArcGaugeView) layout;
                    _feature_view.margin = event.getX();
                    _feature_view.padding = event.getY();
                    _feature_view.animating = false;
                    _feature_view.pressed = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    ArcGaugeView _feature_view = (ArcGaugeView) layout;
                    float _prevX = _feature_view.margin;
                    float _prevY = _feature_view.padding;
                    boolean isLoaded = _feature_view.animating;
                    boolean hasData = _feature_view.pressed;

                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, isLoaded, hasData);
                    if (!isTap) return;

                    if (_feature_view.margin > 0 && _feature_view.margin < w) {
                        if (_feature_view.padding > 0 && _feature_view.padding < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // NeedleDialView uses the same margin, padding, animating and pressed fields as
            // ArcGaugeView in case 11, and the flow is the same.
            case 12: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    NeedleDialView _feature_view = (NeedleDialView) layout;
                    _feature_view.margin = event.getX();
                    _feature_view.padding = event.getY();
                    _feature_view.animating = false;
                    _feature_view.pressed = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    NeedleDialView _feature_view = (NeedleDialView) layout;
                    float _prevX = _feature_view.margin;
                    float _prevY = _feature_view.padding;
                    // The locals attached and enabled hold the animating and pressed flags; their
                    // names do not match the fields they read.
                    final boolean attached = _feature_view.animating;
                    final boolean enabled = _feature_view.pressed;

                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, attached, enabled);
                    if (!isTap) return;

                    if (_feature_view.margin > 0 && _feature_view.margin < w) {
                        if (_feature_view.padding > 0 && _feature_view.padding < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // MemoryGauge keeps the inline check but allows 200 pixels per axis instead of 80. A
            // press at (50, 50) released at (230, 50) still counts as a tap here, though it would
            // not in case 9.
            case 13: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    final MemoryGauge gauge_view = (MemoryGauge) layout;
                    gauge_view.startPercent = event.getX();
                    gauge_view.endPercent = event.getY();
                    gauge_view.animating = false;
                    gauge_view.attached = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    final float x = event.getX();
                    final float y = event.getY();
                    final MemoryGauge gauge_view = (MemoryGauge) layout;
                    final float xx = gauge_view.startPercent;
                    final float yy = gauge_view.endPercent;
                    final boolean active = gauge_view.animating;
                    final boolean clicked = gauge_view.attached;

                    // Here attached is the second swipe flag, set by onSwipeLeft case 13; the
                    // local clicked reads it.
                    if (active || clicked) {
                        return;
                    }

                    final float dx = Math.abs(xx - x);
                    final float dy = Math.abs(yy - y);

                    if (dx > 200 || dy > 200) {
                        return;
                    }

                    if (gauge_view.startPercent > 0 && gauge_view.startPercent < w) {
                        if (gauge_view.endPercent > 0 && gauge_view.endPercent < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // MemoryRingView here, GradientDashRingView in case 15 and DotRingView in case 16 all
            // store the press in innerRadius and outerRadius and use animating then attached as
            // flags. Cases 14 and 15 delegate to isTapGesture, while 16 checks inline with the
            // 80-pixel limit.
            case 14: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    MemoryRingView _feature_view = (MemoryRingView) layout;
                    _feature_view.innerRadius = event.getX();
                    _feature_view.outerRadius = event.getY();
                    _feature_view.animating = false;
                    _feature_view.attached = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    MemoryRingView _feature_view = (MemoryRingView) layout;
                    float _prevX = _feature_view.innerRadius;
                    float _prevY = _feature_view.outerRadius;
                    boolean isLoaded = _feature_view.animating;
                    boolean hasData = _feature_view.attached;

                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, isLoaded, hasData);
                    if (!isTap) return;

                    if (_feature_view.innerRadius > 0 && _feature_view.innerRadius < w) {
                        if (_feature_view.outerRadius > 0 && _feature_view.outerRadius < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // Mirror of case 14 for GradientDashRingView; only the cast differs.
            case 15: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    GradientDashRingView _feature_view = (GradientDashRingView) layout;
                    _feature_view.innerRadius = event.getX();
                    _feature_view.outerRadius = event.getY();
                    _feature_view.animating = false;
                    _feature_view.attached = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    GradientDashRingView _feature_view = (GradientDashRingView) layout;
                    float _prevX = _feature_view.innerRadius;
                    float _prevY = _feature_view.outerRadius;
                    boolean animating = _feature_view.animating;
                    boolean attached = _feature_view.attached;

                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, animating, attached);
                    if (!isTap) return;

                    if (_feature_view.innerRadius > 0 && _feature_view.innerRadius < w) {
                        if (_feature_view.outerRadius > 0 && _feature_view.outerRadius < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            case 16: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    DotRingView _feature_view = (DotRingView) layout;
                    _feature_view.innerRadius = event.getX();
                    _feature_view.outerRadius = event.getY();
                    _feature_view.animating = false;
                    _feature_view.attached = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    DotRingView _feature_view = (DotRingView) layout;
                    float _prevX = _feature_view.innerRadius;
                    float _prevY = _feature_view.outerRadius;
                    final boolean isLoaded = _feature_view.animating;
                    final boolean hasData = _feature_view.attached;

                    if (isLoaded || hasData) {
                        return;
                    }

                    float distanceX = Math.abs(_prevX - x);
                    float distanceY = Math.abs(_prevY - y);

                    // Same 80-pixel per-axis limit as case 9, applied to DotRingView after both
                    // flags have been ruled out.
                    if (distanceX > 80 || distanceY > 80) {
                        return;
                    }

                    if (_feature_view.innerRadius > 0 && _feature_view.innerRadius < w) {
                        if (_feature_view.outerRadius > 0 && _feature_view.outerRadius < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // StatusPanelView stores X in ratioY and Y in ratioX, crossed relative to their names,
            // and every later test follows that: ratioY is compared with w and ratioX with h.
            case 17: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    StatusPanelView _feature_view = (StatusPanelView) layout;
                    _feature_view.ratioY = event.getX();
                    _feature_view.ratioX = event.getY();
                    _feature_view.initialized = false;
                    _feature_view.enabled = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    StatusPanelView _feature_view = (StatusPanelView) layout;
                    float _prevX = _feature_view.ratioY;
                    float _prevY = _feature_view.ratioX;
                    boolean initialized = _feature_view.initialized;
                    boolean enabled = _feature_view.enabled;

                    // Only a release that isTapGesture accepts reaches the row tests below, and
                    // the row then decides which of three settings screens opens.
                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, initialized, enabled);
                    if (!isTap) return;

                    // The panel is split vertically into bluetooth, wifi and airplane rows
                    if (_feature_view.ratioY > w / 4 - 2 * _feature_view.iconSize
                            && _feature_view.ratioY < LayoutUtils.scaleAndOffset(w, 3.0F, 4.0F, 2 * _feature_view.iconSize)) {
                        // The column band is shared by all three rows: X must exceed w/4 -
                        // 2*iconSize and stay below LayoutUtils.scaleAndOffset(w, 3, 4,
                        // 2*iconSize). The first row spans Y from 0 to h/4 - 2*iconSize, which is
                        // 0 to 60 with h 400 and iconSize 20.
                        if (_feature_view.ratioX > 0 && _feature_view.ratioX < h / 4 - 2 * _feature_view.iconSize) {
                            LauncherUtils.openBluetoothSettings(ctx);
                            // Once a row has opened its screen, break leaves the switch and no
                            // later row is tested. Row bounds are strict, so a press exactly on a
                            // boundary, such as Y 60 in that example, opens nothing.
                            break;
                        }
                    }

                    if (_feature_view.ratioY > w / 4 - 2 * _feature_view.iconSize
                            && _feature_view.ratioY < LayoutUtils.scaleAndOffset(w, 3.0F, 4.0F, 2 * _feature_view.iconSize)) {
                        // The second row runs from the first row's upper limit to h/2. With h 400
                        // and iconSize 20, a press at Y 150 inside the column band opens the wifi
                        // screen.
                        if (_feature_view.ratioX > h / 4 - 2 * _feature_view.iconSize
                                && _feature_view.ratioX < h / 2) {
                            LauncherUtils.openWifiSettings(ctx);
                            break;
                        }
                    }

                    if (_feature_view.ratioY > w / 4 - 2 * _feature_view.iconSize
                            && _feature_view.ratioY < LayoutUtils.scaleAndOffset(w, 3.0F, 4.0F, 2 * _feature_view.iconSize)) {
                        // The third row runs from h/2 to 95 percent of h, which is 200 to 380 with
                        // h 400, so the bottom 20 pixels and Y exactly 200 open nothing. Since h
                        // is a float, h * 95 / 100 loses nothing to integer division.
                        if (_feature_view.ratioX > h / 2 && _feature_view.ratioX < h * 95 / 100) {
                            LauncherUtils.openAirplaneSettings(ctx);
                        }
                    }
                }
                break;
            }
            // The gauge5 MemoryBarView checks inline with the 80-pixel limit, and the local
            // pressed below reads its visible field.
            case 18: {
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    final app.gauge5.MemoryBarView view = (app.gauge5.MemoryBarView) layout;
                    // touchX and touchY hold the press X and Y for this view, and visible serves
                    // as the second swipe flag.
                    view.touchX = event.getX();
                    view.touchY = event.getY();
                    view.animating = false;
                    view.visible = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    final float x = event.getX();
                    final float y = event.getY();

                    final app.gauge5.MemoryBarView view = (app.gauge5.MemoryBarView) layout;
                    final float prevX = view.touchX;
                    final float prevY = view.touchY;
                    final boolean animating = view.animating;
                    final boolean pressed = view.visible;

                    // Either flag set since the press means a swipe happened during this gesture,
                    // so the release is dropped before any distance is measured.
                    if (animating || pressed) {
                        return;
                    }

                    final float distanceX = Math.abs(prevX - x);
                    final float distanceY = Math.abs(prevY - y);

                    if (distanceX > 80 || distanceY > 80) {
                        return;
                    }

                    if (view.touchX > 0 && view.touchX < w) {
                        if (view.touchY > 0 && view.touchY < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // CircleGaugeView passes hasAnimator and visible to isTapGesture under the locals
            // animating and pressed, in the order the swipe callbacks set them.
            case 19: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    CircleGaugeView view = (CircleGaugeView) layout;
                    // touchX and touchY hold the press X and Y for CircleGaugeView as well.
                    view.touchX = event.getX();
                    view.touchY = event.getY();
                    view.hasAnimator = false;
                    view.visible = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();
                    CircleGaugeView view = (CircleGaugeView) layout;
                    float prevX = view.touchX;
                    float prevY = view.touchY;
                    boolean animating = view.hasAnimator;
                    boolean pressed = view.visible;
                    boolean isTap = LauncherUtils.isTapGesture(prevX, x, prevY, y, animating, pressed);
                    if (!isTap) return;
                    if (view.touchX > 0 && view.touchX < w) {
                        if (view.touchY > 0 && view.touchY < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // RamGauge here and StorageGauge in case 21 store the press in pulseOffset and
            // ringRadiusInner and delegate to isTapGesture with animating then attached.
            case 20: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    RamGauge _feature_view = (RamGauge) layout;
                    _feature_view.pulseOffset = event.getX();
                    _feature_view.ringRadiusInner = event.getY();
                    _feature_view.animating = false;
                    _feature_view.attached = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    RamGauge _feature_view = (RamGauge) layout;
                    float _prevX = _feature_view.pulseOffset;
                    float _prevY = _feature_view.ringRadiusInner;
                    boolean animating = _feature_view.animating;
                    boolean attached = _feature_view.attached;

                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, animating, attached);
                    if (!isTap) return;

                    if (_feature_view.pulseOffset > 0 && _feature_view.pulseOffset < w) {
                        if (_feature_view.ringRadiusInner > 0 && _feature_view.ringRadiusInner < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // Identical to case 20 apart from the StorageGauge cast, including the full-area hit
            // test.
            case 21: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    StorageGauge _feature_view = (StorageGauge) layout;
                    _feature_view.pulseOffset = event.getX();
                    _feature_view.ringRadiusInner = event.getY();
                    _feature_view.animating = false;
                    _feature_view.attached = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    StorageGauge _feature_view = (StorageGauge) layout;
                    float _prevX = _feature_view.pulseOffset;
                    float _prevY = _feature_view.ringRadiusInner;
                    boolean animating = _feature_view.animating;
                    boolean attached = _feature_view.attached;

                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, animating, attached);
                    if (!isTap) return;

                    if (_feature_view.pulseOffset > 0 && _feature_view.pulseOffset < w) {
                        if (_feature_view.ringRadiusInner > 0 && _feature_view.ringRadiusInner < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // StorageGauge2 here and DotRingGauge in case 23 keep the press X in endOffset and the
            // Y in startOffset. Case 22 delegates to isTapGesture, while case 23 checks inline.
            case 22: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    StorageGauge2 view = (StorageGauge2) layout;
                    view.endOffset = event.getX();
                    view.startOffset = event.getY();
                    view.animating = false;
                    view.pressed = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();
                    StorageGauge2 view = (StorageGauge2) layout;
                    float prevX = view.endOffset;
                    float prevY = view.startOffset;
                    // The local names do not match the fields: clicked is the animating flag and
                    // swiped is the pressed flag. They are passed in the same order that
                    // onSwipeRight and onSwipeLeft set them.
                    boolean clicked = view.animating;
                    boolean swiped = view.pressed;
                    boolean isTap = LauncherUtils.isTapGesture(prevX, x, prevY, y, clicked, swiped);
                    if (!isTap) return;
                    if (view.endOffset > 0 && view.endOffset < w) {
                        if (view.startOffset > 0 && view.startOffset < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            case 23: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    DotRingGauge gauge_view2 = (DotRingGauge) layout;
                    gauge_view2.endOffset = event.getX();
                    gauge_view2.startOffset = event.getY();
                    gauge_view2.animating = false;
                    gauge_view2.pressed = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    DotRingGauge gauge_view2 = (DotRingGauge) layout;
                    float xx = gauge_view2.endOffset;
                    float yy = gauge_view2.startOffset;
                    final boolean active2 = gauge_view2.animating;
                    final boolean clicked2 = gauge_view2.pressed;

                    if (active2 || clicked2) {
                        return;
                    }

                    float dx = Math.abs(xx - x);
                    float dy = Math.abs(yy - y);

                    // The same 80-pixel per-axis limit as cases 9, 16 and 18.
                    if (dx > 80 || dy > 80) {
                        return;
                    }

                    if (gauge_view2.endOffset > 0 && gauge_view2.endOffset < w) {
                        if (gauge_view2.startOffset > 0 && gauge_view2.startOffset < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // RamGaugeView keeps X in targetValue and Y in baseValue. Its first flag is running
            // and its second animating, and either one rejects the release before any distance is
            // measured.
            case 24: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    RamGaugeView gauge_view2 = (RamGaugeView) layout;
                    gauge_view2.targetValue = event.getX();
                    gauge_view2.baseValue = event.getY();
                    gauge_view2.running = false;
                    gauge_view2.animating = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    RamGaugeView gauge_view2 = (RamGaugeView) layout;
                    float startX = gauge_view2.targetValue;
                    float startY = gauge_view2.baseValue;
                    final boolean isRunning = gauge_view2.running;
                    final boolean isAnimating = gauge_view2.animating;

                    if (isRunning || isAnimating) {
                        return;
                    }

                    float deltaX = Math.abs(startX - x);
                    float deltaY = Math.abs(startY - y);

                    // A per-axis movement over 80 pixels, such as a release 90 pixels below the
                    // press, ends the handling without opening storage settings.
                    if (deltaX > 80 || deltaY > 80) {
                        return;
                    }

                    if (gauge_view2.targetValue > 0 && gauge_view2.targetValue < w) {
                        if (gauge_view2.baseValue > 0 && gauge_view2.baseValue < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // RamDialView uses the same coordinate fields as case 24, but with animating first and
            // running second, matching onSwipeRight and onSwipeLeft case 25.
            case 25: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    RamDialView _feature_view = (RamDialView) layout;
                    _feature_view.targetValue = event.getX();
                    _feature_view.baseValue = event.getY();
                    _feature_view.animating = false;
                    _feature_view.running = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    RamDialView _feature_view = (RamDialView) layout;
                    float _prevX = _feature_view.targetValue;
                    float _prevY = _feature_view.baseValue;
                    boolean animating = _feature_view.animating;
                    boolean running = _feature_view.running;

                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, animating, running);
                    if (!isTap) return;

                    if (_feature_view.targetValue > 0 && _feature_view.targetValue < w) {
                        if (_feature_view.baseValue > 0 && _feature_view.baseValue < h) {
                            LauncherUtils.openStorageSettings(ctx);
                        }
                    }
                }
                break;
            }
            // WeatherCardView stores the press in offset and scale. On a tap inside the full area
            // it calls openDefaultFragment rather than a system settings screen.
            case 26: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    WeatherCardView _feature_view = (WeatherCardView) layout;
                    _feature_view.offset = event.getX();
                    _feature_view.scale = event.getY();
                    _feature_view.hasData = false;
                    _feature_view.isLoaded = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    WeatherCardView _feature_view = (WeatherCardView) layout;
                    float _prevX = _feature_view.offset;
                    float _prevY = _feature_view.scale;
                    final boolean hasData = _feature_view.hasData;
                    final boolean isLoaded = _feature_view.isLoaded;

                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, hasData, isLoaded);
                    if (!isTap) return;

                    if (_feature_view.offset > 0 && _feature_view.offset < w) {
                        if (_feature_view.scale > 0 && _feature_view.scale < h) {
                            LauncherUtils.openDefaultFragment(ctx);
                        }
                    }
                }
                break;
            }
            // WeatherSummaryView matches case 26, except that the release is checked inline:
            // either flag set, or a move over 80 pixels on an axis, cancels it.
            case 27: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    WeatherSummaryView _feature_view = (WeatherSummaryView) layout;
                    _feature_view.offset = event.getX();
                    _feature_view.scale = event.getY();
                    _feature_view.hasData = false;
                    _feature_view.isLoaded = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    WeatherSummaryView _feature_view = (WeatherSummaryView) layout;
                    float _prevX = _feature_view.offset;
                    float _prevY = _feature_view.scale;
                    final boolean hasData = _feature_view.hasData;
                    final boolean isLoaded = _feature_view.isLoaded;

                    if (hasData || isLoaded) {
                        return;
                    }

                    float distanceX = Math.abs(_prevX - x);
                    float distanceY = Math.abs(_prevY - y);

                    if (distanceX > 80 || distanceY > 80) {
                        return;
                    }

                    if (_feature_view.offset > 0 && _feature_view.offset < w) {
                        if (_feature_view.scale > 0 && _feature_view.scale < h) {
                            LauncherUtils.openDefaultFragment(ctx);
                        }
                    }
                }
                break;
            }
            // WeatherCardView2 keeps X in touchX and Y in cellHeight, with compact and loaded as
            // flags, and accepts a tap only in three parts of the area.
            case 28: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    WeatherCardView2 _feature_view = (WeatherCardView2) layout;
                    _feature_view.touchX = event.getX();
                    _feature_view.cellHeight = event.getY();
                    _feature_view.compact = false;
                    _feature_view.loaded = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    WeatherCardView2 _feature_view = (WeatherCardView2) layout;
                    float _prevX = _feature_view.touchX;
                    float _prevY = _feature_view.cellHeight;
                    boolean compact = _feature_view.compact;
                    boolean loaded = _feature_view.loaded;

                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, compact, loaded);
                    if (!isTap) return;

                    // Top band: full width and the upper third of the height. With w 300 and h
                    // 300, that is X in 0 to 300 and Y in 0 to 100.
                    if (_feature_view.touchX > 0 && _feature_view.touchX < w) {
                        if (_feature_view.cellHeight > 0 && _feature_view.cellHeight < h / 3) {
                            LauncherUtils.openDefaultFragment(ctx);
                        }
                    }

                    // Bottom-left corner: the left third of the width and the lower third of the
                    // height, which is X in 0 to 100 and Y in 200 to 300 for the same 300 by 300
                    // area.
                    if (_feature_view.touchX > 0 && _feature_view.touchX < w / 3) {
                        if (_feature_view.cellHeight > h - h / 3 && _feature_view.cellHeight < h) {
                            LauncherUtils.openDefaultFragment(ctx);
                        }
                    }

                    // Bottom-right corner: X in 200 to 300 and Y in 200 to 300 for that area. The
                    // three regions do not overlap, so at most one openDefaultFragment call
                    // happens per tap even without a break. A press in the middle third of the
                    // height, or at the bottom centre, opens nothing.
                    if (_feature_view.touchX > w - w / 3 && _feature_view.touchX < w) {
                        if (_feature_view.cellHeight > h - h / 3 && _feature_view.cellHeight < h) {
                            LauncherUtils.openDefaultFragment(ctx);
                        }
                    }
                }
                break;
            }
            // Repeats case 26, so any eventType outside 0 to 28 expects a WeatherCardView as the
            // layout.
            default: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    WeatherCardView _feature_view = (WeatherCardView) layout;
                    _feature_view.offset = event.getX();
                    _feature_view.scale = event.getY();
                    _feature_view.hasData = false;
                    _feature_view.isLoaded = false;
                    break;
                }

                if (action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    WeatherCardView _feature_view = (WeatherCardView) layout;
                    float _prevX = _feature_view.offset;
                    float _prevY = _feature_view.scale;
                    boolean hasData = _feature_view.hasData;
                    boolean isLoaded = _feature_view.isLoaded;

                    boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, hasData, isLoaded);
                    if (!isTap) return;

                    if (_feature_view.offset > 0 && _feature_view.offset < w) {
                        if (_feature_view.scale > 0 && _feature_view.scale < h) {
                            LauncherUtils.openDefaultFragment(ctx);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Handles case 0 for BatteryIconView2. It checks the release inline with the 80-pixel limit.
     * Unlike handleKnobTouch for case 5 on the same class, it only accepts presses away from the
     * left and right edges.
     */
    private void handleSliderTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout layout = testInfoView;
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryIconView2 _feature_view = (BatteryIconView2) layout;
            // sweepOffset and strokeOffset hold the press X and Y. handleKnobTouch uses the same
            // fields on the same view class.
            _feature_view.sweepOffset = event.getX();
            _feature_view.strokeOffset = event.getY();
            _feature_view.charging = false;
            _feature_view.discharging = false;
        } else if (action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            BatteryIconView2 _feature_view = (BatteryIconView2) layout;
            float _prevX = _feature_view.sweepOffset;
            float _prevY = _feature_view.strokeOffset;
            final boolean isLoaded = _feature_view.charging;
            final boolean hasData = _feature_view.discharging;

            // charging and discharging are the flags onSwipeRight and onSwipeLeft set for cases 0
            // and 5, and either one cancels the tap.
            if (isLoaded || hasData) {
                return;
            }

            float distanceX = Math.abs(_prevX - x);
            float distanceY = Math.abs(_prevY - y);

            // A release that moved too far from the press is not a tap
            if (distanceX > 80 || distanceY > 80) {
                return;
            }

            // The X band drops the outer tenth on each side: with testWidth 200, a press must land
            // strictly between 20 and 180. Y still spans the full height.
            if (_feature_view.sweepOffset > testWidth / 10 && _feature_view.sweepOffset < testWidth * 9 / 10) {
                if (_feature_view.strokeOffset > 0 && _feature_view.strokeOffset < testHeight) {
                    // Every battery helper for cases 0 to 8 ends in openPowerUsageSettings, while
                    // the inline memory and storage cases open storage settings.
                    LauncherUtils.openPowerUsageSettings(testContext);
                }
            }
        }
    }

    /**
     * Handles case 1 for BatteryArcView2. ringEnd holds the press X and ringStart the press Y, and
     * flat and highlighted are the swipe flags.
     */
    private void handleToggleTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout layout = testInfoView;
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryArcView2 _feature_view = (BatteryArcView2) layout;
            _feature_view.ringEnd = event.getX();
            _feature_view.ringStart = event.getY();
            _feature_view.flat = false;
            _feature_view.highlighted = false;
        } else if (action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            BatteryArcView2 _feature_view = (BatteryArcView2) layout;
            float _prevX = _feature_view.ringEnd;
            float _prevY = _feature_view.ringStart;
            boolean isLoaded = _feature_view.flat;
            boolean hasData = _feature_view.highlighted;
            // A rejected gesture returns before the region test; an accepted one can open the
            // screen from anywhere strictly inside testWidth by testHeight.
            if (!LauncherUtils.isTapGesture(_prevX, x, _prevY, y, isLoaded, hasData)) {
                return;
            }

            if (_feature_view.ringEnd > 0 && _feature_view.ringEnd < testWidth) {
                if (_feature_view.ringStart > 0 && _feature_view.ringStart < testHeight) {
                    LauncherUtils.openPowerUsageSettings(testContext);
                }
            }
        }
    }

    /**
     * Handles case 2 for CircularGaugeView. Its flags are passed as attached then animating,
     * matching onSwipeRight setting attached and onSwipeLeft setting animating for case 2.
     */
    private void handleSwitchTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout layout = testInfoView;
        if (action == MotionEvent.ACTION_DOWN) {
            CircularGaugeView _feature_view = (CircularGaugeView) layout;
            _feature_view.margin = event.getX();
            _feature_view.spacing = event.getY();
            _feature_view.attached = false;
            _feature_view.animating = false;
        } else if (action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            CircularGaugeView _feature_view = (CircularGaugeView) layout;
            float _prevX = _feature_view.margin;
            float _prevY = _feature_view.spacing;
            final boolean isLoaded = _feature_view.attached;
            final boolean hasData = _feature_view.animating;
            boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, isLoaded, hasData);
            if (!isTap) return;

            if (_feature_view.margin > 0 && _feature_view.margin < testWidth) {
                if (_feature_view.spacing > 0 && _feature_view.spacing < testHeight) {
                    LauncherUtils.openPowerUsageSettings(testContext);
                }
            }
        }
    }

    /**
     * Handles case 3 and mirrors handleSwitchTouch for NeedleGaugeView, which has the same margin,
     * spacing, attached and animating fields.
     */
    private void handleButtonTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout layout = testInfoView;
        if (action == MotionEvent.ACTION_DOWN) {
            NeedleGaugeView _feature_view = (NeedleGaugeView) layout;
            _feature_view.margin = event.getX();
            _feature_view.spacing = event.getY();
            _feature_view.attached = false;
            _feature_view.animating = false;
        } else if (action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            NeedleGaugeView _feature_view = (NeedleGaugeView) layout;
            float _prevX = _feature_view.margin;
            float _prevY = _feature_view.spacing;
            boolean isLoaded = _feature_view.attached;
            boolean hasData = _feature_view.animating;

            boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, isLoaded, hasData);
            if (!isTap) return;

            if (_feature_view.margin > 0 && _feature_view.margin < testWidth) {
                if (_feature_view.spacing > 0 && _feature_view.spacing < testHeight) {
                    LauncherUtils.openPowerUsageSettings(testContext);
                }
            }
        }
    }

    /**
     * Handles case 4 for BatteryLevelView, with levelWidth and levelHeight holding the press X and
     * Y. Its inline check allows up to 200 pixels on each axis, the same as case 13.
     */
    private void handleVerticalSliderTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout layout = testInfoView;
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryLevelView _feature_view = (BatteryLevelView) layout;
            _feature_view.levelWidth = event.getX();
            _feature_view.levelHeight = event.getY();
            _feature_view.animating = false;
            _feature_view.visible = false;
        } else if (action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            BatteryLevelView _feature_view = (BatteryLevelView) layout;
            float _prevX = _feature_view.levelWidth;
            float _prevY = _feature_view.levelHeight;
            final boolean isLoaded = _feature_view.animating;
            final boolean hasData = _feature_view.visible;

            if (isLoaded || hasData) {
                return;
            }

            float distanceX = Math.abs(_prevX - x);
            float distanceY = Math.abs(_prevY - y);

            // The limit applies per axis: a press at (40, 150) released at (220, 150) moved 180
            // and still counts.
            if (distanceX > 200 || distanceY > 200) {
                return;
            }

            if (_feature_view.levelWidth > 0 && _feature_view.levelWidth < testWidth) {
                // Only the lower half counts: with testHeight 300, the press Y must be strictly
                // between 150 and 300, so a tap in the upper half opens nothing.
                if (_feature_view.levelHeight > testHeight / 2 && _feature_view.levelHeight < testHeight) {
                    LauncherUtils.openPowerUsageSettings(testContext);
                }
            }
        }
    }

    /**
     * Handles case 5. It shares BatteryIconView2 and its fields with handleSliderTouch, but
     * delegates to isTapGesture and accepts the full width instead of the middle eight tenths.
     */
    private void handleKnobTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout layout = testInfoView;
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryIconView2 _feature_view = (BatteryIconView2) layout;
            _feature_view.sweepOffset = event.getX();
            _feature_view.strokeOffset = event.getY();
            _feature_view.charging = false;
            _feature_view.discharging = false;
        } else if (action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            BatteryIconView2 _feature_view = (BatteryIconView2) layout;
            float _prevX = _feature_view.sweepOffset;
            float _prevY = _feature_view.strokeOffset;
            boolean isLoaded = _feature_view.charging;
            boolean hasData = _feature_view.discharging;
            boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, isLoaded, hasData);
            if (!isTap) return;

            if (_feature_view.sweepOffset > 0 && _feature_view.sweepOffset < testWidth) {
                if (_feature_view.strokeOffset > 0 && _feature_view.strokeOffset < testHeight) {
                    LauncherUtils.openPowerUsageSettings(testContext);
                }
            }
        }
    }

    /**
     * Handles case 6 for BatteryRingView3. sweepOffset holds the press X and ringStroke the Y,
     * with charging and discharging as the swipe flags.
     */
    private void handlePanelTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout layout = testInfoView;
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryRingView3 _feature_view = (BatteryRingView3) layout;
            _feature_view.sweepOffset = event.getX();
            _feature_view.ringStroke = event.getY();
            _feature_view.charging = false;
            _feature_view.discharging = false;
        } else if (action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            BatteryRingView3 _feature_view = (BatteryRingView3) layout;
            float _prevX = _feature_view.sweepOffset;
            float _prevY = _feature_view.ringStroke;
            boolean isLoaded = _feature_view.charging;
            boolean hasData = _feature_view.discharging;
            boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, isLoaded, hasData);
            if (!isTap) return;

            if (_feature_view.sweepOffset > 0 && _feature_view.sweepOffset < testWidth) {
                if (_feature_view.ringStroke > 0 && _feature_view.ringStroke < testHeight) {
                    LauncherUtils.openPowerUsageSettings(testContext);
                }
            }
        }
    }

    /**
     * Tap handler for case 7. touchX and touchY hold the press X and Y, and enabledFlag (right) and
     * animatingFlag (left) are the swipe flags.
     */
    private void handleDialTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout layout = testInfoView;
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryGaugeView3 _feature_view = (BatteryGaugeView3) layout;
            _feature_view.touchX = event.getX();
            _feature_view.touchY = event.getY();
            _feature_view.enabledFlag = false;
            _feature_view.animatingFlag = false;
        } else if (action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            BatteryGaugeView3 _feature_view = (BatteryGaugeView3) layout;
            float _prevX = _feature_view.touchX;
            float _prevY = _feature_view.touchY;
            boolean isLoaded = _feature_view.enabledFlag;
            boolean hasData = _feature_view.animatingFlag;
            // Taps accepted here open power usage settings when the press lies anywhere strictly
            // inside testWidth by testHeight.
            boolean isTap = LauncherUtils.isTapGesture(_prevX, x, _prevY, y, isLoaded, hasData);
            if (!isTap) return;

            if (_feature_view.touchX > 0 && _feature_view.touchX < testWidth) {
                if (_feature_view.touchY > 0 && _feature_view.touchY < testHeight) {
                    LauncherUtils.openPowerUsageSettings(testContext);
                }
            }
        }
    }

    /**
     * Tap handler for case 8. It uses the inline 80-pixel check with enabledFlag (right) and
     * animatingFlag (left) as the swipe flags.
     */
    private void handleScrollTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout layout = testInfoView;
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryDialView _feature_view = (BatteryDialView) layout;
            _feature_view.touchX = event.getX();
            _feature_view.touchY = event.getY();
            _feature_view.enabledFlag = false;
            _feature_view.animatingFlag = false;
        } else if (action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            BatteryDialView _feature_view = (BatteryDialView) layout;
            float _prevX = _feature_view.touchX;
            float _prevY = _feature_view.touchY;
            final boolean isLoaded = _feature_view.enabledFlag;
            final boolean hasData = _feature_view.animatingFlag;

            // For case 8, enabledFlag is set by a right swipe and animatingFlag by a left one;
            // either cancels the release before distances are measured.
            if (isLoaded || hasData) {
                return;
            }

            float distanceX = Math.abs(_prevX - x);
            float distanceY = Math.abs(_prevY - y);

            if (distanceX > 80 || distanceY > 80) {
                return;
            }

            // The full area counts here, as in handleDialTouch; the two helpers differ only in how
            // the release is checked.
            if (_feature_view.touchX > 0 && _feature_view.touchX < testWidth) {
                if (_feature_view.touchY > 0 && _feature_view.touchY < testHeight) {
                    LauncherUtils.openPowerUsageSettings(testContext);
                }
            }
        }
    }
}
