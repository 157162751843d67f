/*
 * Turns raw touches and swipes on one home-screen widget into launcher actions, where screenType
 * picks which of fifteen view layouts the target is cast to (0 to 13, with any other value treated
 * as a WeekForecastView). The swipe callbacks raise one of two boolean flags on the target view.
 * onTouchBegin, on ACTION_DOWN, stores the down point in two float fields of that view and clears
 * both flags. On ACTION_UP it passes the stored point and flags to LauncherUtils.isTapGesture or
 * checks them inline, then tests the down point against a hot area for that layout before calling
 * a LauncherUtils action. All gesture state lives on the target view, so a swipe between DOWN and
 * UP affects the UP decision.
 */
package app.gauge2;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.indicator.DotRingView;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import app.weather.CompactDialView;
import app.weather.CompassView;
import app.weather.CurveForecastView;
import app.weather.DialView;
import app.weather.ForecastRowView;
import app.weather.TemperatureChartView;
import app.weather.TemperatureGaugeView;
import app.weather.WeatherFaceView;
import app.weather.WeatherView;
import app.weather.WeekForecastView;
import app.weather.WeekStripView;
import app.widget.icon.GradientDialView;

/**
 * Forwards gestures to the widget view picked by {@code screenType}; a tap inside
 * the view's hot area opens the matching launcher screen.
 */
public final class TouchActionHandler extends GestureTouchListener {
    /**
     * Selects the branch in every callback and fixes the cast applied to target, so it must match
     * the real class of target or each cast throws ClassCastException.
     */
    public final int screenType;
    /**
     * Holds the loaded context given to the constructor, not the one handed to the superclass, and
     * is the context passed to every LauncherUtils action below.
     */
    public final Context context;
    /**
     * Widget size in pixels used to build every hot area; the bounds are compared against the down
     * point, which is in the view's own coordinates because MotionEvent.getX and getY are
     * view-relative.
     */
    public final int width;
    public final int height;
    /**
     * Also the store for per-gesture state: the down point and the two swipe flags are written
     * into this view's fields rather than into this listener.
     */
    public final RelativeLayout target;

    /**
     * The first context only feeds the superclass; loadedContext becomes the context used for the
     * launcher actions. width and height are kept as given and are never recomputed after a
     * resize.
     */
    public TouchActionHandler(RelativeLayout target, Context context, int width, int height, Context loadedContext, int screenType) {
        super(context);
        this.screenType = screenType;
        this.target = target;
        this.width = width;
        this.height = height;
        this.context = loadedContext;
    }

    /**
     * Marks the current gesture as a left swipe by setting the first of the two flags that
     * ACTION_DOWN cleared, then always calls Launcher.zoomOutPager, whatever screenType is.
     */
    @Override
    public final void onSwipeLeft() {
        // Each case sets the same flag that the matching case in onTouchBegin resets on DOWN and
        // reads on UP, so the pairing must stay in step across all three methods when a case is
        // edited.
        switch (screenType) {
            case 0:
                ((GaugeView) target).dragging = true;
                break;
            case 1:
                ((GradientDialView) target).ready = true;
                break;
            case 2:
                ((DotRingView) target).enabled = true;
                break;
            case 3:
                ((WeatherFaceView) target).dataLoaded = true;
                break;
            case 4:
                ((CompassView) target).animating = true;
                break;
            case 5:
                ((TemperatureGaugeView) target).visible = true;
                break;
            case 6:
                ((ForecastRowView) target).showDetails = true;
                break;
            case 7:
                ((TemperatureChartView) target).dimmed = true;
                break;
            case 8:
                ((CurveForecastView) target).dimmed = true;
                break;
            // Cases 9 and 11 share WeatherView but use different flag pairs: here previewMode,
            // while case 11 uses dirty for a left swipe.
            case 9:
                ((WeatherView) target).previewMode = true;
                break;
            case 10:
                ((DialView) target).animating = true;
                break;
            case 11:
                ((WeatherView) target).dirty = true;
                break;
            case 12:
                ((WeekStripView) target).animating = true;
                break;
            case 13:
                ((CompactDialView) target).animating = true;
                break;
            // Every screenType outside 0 to 13, negative values included, lands here and needs a
            // WeekForecastView target.
            default:
                ((WeekForecastView) target).dirty = true;
                break;
        }
        // Runs after the switch for every screenType, so a left swipe zooms out the pager even
        // when no tap follows.
        Launcher.zoomOutPager();
    }

    /**
     * Sets the second flag of the pair, the one ACTION_DOWN also clears; unlike onSwipeLeft it
     * triggers no launcher call, so a right swipe only blocks a later tap.
     */
    @Override
    public final void onSwipeRight() {
        switch (screenType) {
            case 0:
                ((GaugeView) target).pressed = true;
                break;
            case 1:
                ((GradientDialView) target).active = true;
                break;
            case 2:
                ((DotRingView) target).animated = true;
                break;
            case 3:
                ((WeatherFaceView) target).showSecondary = true;
                break;
            case 4:
                ((CompassView) target).reversed = true;
                break;
            case 5:
                ((TemperatureGaugeView) target).animating = true;
                break;
            case 6:
                ((ForecastRowView) target).showLabels = true;
                break;
            case 7:
                ((TemperatureChartView) target).highlighted = true;
                break;
            case 8:
                ((CurveForecastView) target).highlighted = true;
                break;
            // For screenType 9 the right-swipe flag is dirty, the same field that screenType 11
            // uses for a left swipe.
            case 9:
                ((WeatherView) target).dirty = true;
                break;
            case 10:
                ((DialView) target).visible = true;
                break;
            case 11:
                ((WeatherView) target).isPreview = true;
                break;
            case 12:
                ((WeekStripView) target).visible = true;
                break;
            case 13:
                ((CompactDialView) target).visible = true;
                break;
            // Pairs with the default branch in onSwipeLeft and onTouchBegin, which use dirty and
            // animating on WeekForecastView.
            default:
                ((WeekForecastView) target).animating = true;
                break;
        }
        // Reads the launcher's shared handler; the value is not used.
        Handler handler = Launcher.uiHandler;
    }

    /**
     * Handles only ACTION_DOWN and ACTION_UP; any other action, such as ACTION_MOVE, falls through
     * its inner switch and returns with no state change.
     */
    @Override
    public final void onTouchBegin(View view, MotionEvent event) {
        switch (screenType) {
            case 0:
                // On DOWN the point is saved and both swipe flags reset, so each new gesture
                // starts as a possible tap; on UP the saved down point, not the lift point, is
                // tested against the hot area.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        GaugeView gaugeView = (GaugeView) target;
                        gaugeView.touchX = event.getX();
                        gaugeView.touchY = event.getY();
                        gaugeView.dragging = false;
                        gaugeView.pressed = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        GaugeView gaugeView2 = (GaugeView) target;
                        // The down point, lift point and both swipe flags go to
                        // LauncherUtils.isTapGesture; only a true result leads to the hot-area
                        // test.
                        if (LauncherUtils.isTapGesture(gaugeView2.touchX, currentX, gaugeView2.touchY, currentY, gaugeView2.dragging, gaugeView2.pressed)) {
                            float touchX = gaugeView2.touchX;
                            // The hot area is the middle third on each axis with strict bounds.
                            // Width 300 gives 100 < x < 200, and height 600 gives 200 < y < 400; a
                            // down point exactly on 100 is rejected.
                            float centerThirdW = width / 3.0f;
                            if (touchX > centerThirdW && touchX < width - centerThirdW) {
                                float touchY = gaugeView2.touchY;
                                float centerThirdH = height / 3.0f;
                                if (touchY > centerThirdH && touchY < height - centerThirdH) {
                                    // Screen types 0, 1 and 2 call showBannerAds for a centre tap,
                                    // while every other branch calls openDefaultFragment.
                                    LauncherUtils.showBannerAds(context);
                                }
                            }
                        }
                        return;
                }
                return;
            case 1:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        GradientDialView gradientDialView = (GradientDialView) target;
                        // The fields named progress and sweepAngle hold the down X and Y here, and
                        // ready and active act as the left and right swipe flags.
                        gradientDialView.progress = event.getX();
                        gradientDialView.sweepAngle = event.getY();
                        gradientDialView.ready = false;
                        gradientDialView.active = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        GradientDialView gradientDialView2 = (GradientDialView) target;
                        if (LauncherUtils.isTapGesture(gradientDialView2.progress, currentX, gradientDialView2.sweepAngle, currentY, gradientDialView2.ready, gradientDialView2.active)) {
                            float touchX = gradientDialView2.progress;
                            float centerThirdW = width / 3.0f;
                            if (touchX > centerThirdW && touchX < width - centerThirdW) {
                                float touchY = gradientDialView2.sweepAngle;
                                float centerThirdH = height / 3.0f;
                                if (touchY > centerThirdH && touchY < height - centerThirdH) {
                                    // Same middle-third area as screen type 0; width 240 accepts
                                    // 80 < x < 160.
                                    LauncherUtils.showBannerAds(context);
                                }
                            }
                        }
                        return;
                }
                return;
            case 2:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DotRingView dotRingView = (DotRingView) target;
                        // dotRadius and ringRadius hold the down point; enabled and animated act
                        // as the swipe flags.
                        dotRingView.dotRadius = event.getX();
                        dotRingView.ringRadius = event.getY();
                        dotRingView.enabled = false;
                        dotRingView.animated = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        DotRingView dotRingView2 = (DotRingView) target;
                        float dotRadius = dotRingView2.dotRadius;
                        float ringRadius = dotRingView2.ringRadius;
                        // The tap test is inline here: either swipe flag set during the gesture
                        // rejects it at once.
                        if (dotRingView2.enabled || dotRingView2.animated) {
                            return;
                        }
                        // Movement of up to 80 pixels on each axis still counts as a tap. A down
                        // at (150, 150) and a lift at (220, 150) differ by 70 in X, so the gesture
                        // passes.
                        if (Math.abs(dotRadius - currentX) <= 80.0f && Math.abs(ringRadius - currentY) <= 80.0f) {
                            float dotRadius2 = dotRingView2.dotRadius;
                            float centerThirdW = width / 3.0f;
                            // Middle-third area again, written as early returns: a down X at or
                            // outside either third boundary ends the check.
                            if (dotRadius2 <= centerThirdW || dotRadius2 >= width - centerThirdW) {
                                return;
                            }
                            float ringRadius2 = dotRingView2.ringRadius;
                            float centerThirdH = height / 3.0f;
                            if (ringRadius2 > centerThirdH && ringRadius2 < height - centerThirdH) {
                                LauncherUtils.showBannerAds(context);
                                return;
                            }
                        }
                        return;
                }
                return;
            case 3:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        WeatherFaceView weatherFaceView = (WeatherFaceView) target;
                        // offset and progress hold the down X and Y; dataLoaded and showSecondary
                        // act as the swipe flags.
                        weatherFaceView.offset = event.getX();
                        weatherFaceView.progress = event.getY();
                        weatherFaceView.dataLoaded = false;
                        weatherFaceView.showSecondary = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        WeatherFaceView weatherFaceView2 = (WeatherFaceView) target;
                        float offset = weatherFaceView2.offset;
                        float progress = weatherFaceView2.progress;
                        if (weatherFaceView2.dataLoaded || weatherFaceView2.showSecondary) {
                            return;
                        }
                        // Same 80-pixel tolerance as screen type 2; past it the gesture is
                        // ignored.
                        if (Math.abs(offset - currentX) <= 80.0f && Math.abs(progress - currentY) <= 80.0f) {
                            float offset2 = weatherFaceView2.offset;
                            // The hot area is the whole view, exclusive of its edges, so x must
                            // satisfy 0 < x < width and y 0 < y < height.
                            if (offset2 <= 0.0f || offset2 >= width) {
                                return;
                            }
                            float progress2 = weatherFaceView2.progress;
                            if (progress2 > 0.0f && progress2 < height) {
                                LauncherUtils.openDefaultFragment(context);
                                return;
                            }
                        }
                        return;
                }
                return;
            case 4:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        CompassView compassView = (CompassView) target;
                        // progress and ratio hold the down X and Y; animating and reversed act as
                        // the swipe flags.
                        compassView.progress = event.getX();
                        compassView.ratio = event.getY();
                        compassView.animating = false;
                        compassView.reversed = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        CompassView compassView2 = (CompassView) target;
                        float progress = compassView2.progress;
                        float ratio = compassView2.ratio;
                        if (compassView2.animating || compassView2.reversed) {
                            return;
                        }
                        if (Math.abs(progress - currentX) <= 80.0f && Math.abs(ratio - currentY) <= 80.0f) {
                            float progress2 = compassView2.progress;
                            if (progress2 <= 0.0f || progress2 >= width) {
                                return;
                            }
                            float ratio2 = compassView2.ratio;
                            // Only the lower half reacts. Height 400 accepts 200 < y < 400, while
                            // x may be anywhere strictly inside the width.
                            if (ratio2 > height / 2.0f && ratio2 < height) {
                                LauncherUtils.openDefaultFragment(context);
                                return;
                            }
                        }
                        return;
                }
                return;
            case 5:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TemperatureGaugeView temperatureGaugeView = (TemperatureGaugeView) target;
                        // dialScale and dialOffset hold the down X and Y; visible and animating
                        // act as the swipe flags.
                        temperatureGaugeView.dialScale = event.getX();
                        temperatureGaugeView.dialOffset = event.getY();
                        temperatureGaugeView.visible = false;
                        temperatureGaugeView.animating = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        TemperatureGaugeView temperatureGaugeView2 = (TemperatureGaugeView) target;
                        if (LauncherUtils.isTapGesture(temperatureGaugeView2.dialScale, currentX, temperatureGaugeView2.dialOffset, currentY, temperatureGaugeView2.visible, temperatureGaugeView2.animating)) {
                            float dialScale = temperatureGaugeView2.dialScale;
                            // Accepts the left half with strict bounds on X, but Y equal to height
                            // passes because only y > height is rejected. Width 300 and height 200
                            // accept 0 < x < 150 and 0 < y <= 200.
                            if (dialScale <= 0.0f || temperatureGaugeView2.dialOffset <= 0.0f || dialScale >= width / 2.0f || temperatureGaugeView2.dialOffset > height) {
                                return;
                            }
                            LauncherUtils.openDefaultFragment(context);
                            return;
                        }
                        return;
                }
                return;
            case 6:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ForecastRowView forecastRowView = (ForecastRowView) target;
                        // cellWidth and lineHeight hold the down X and Y; showDetails and
                        // showLabels act as the swipe flags.
                        forecastRowView.cellWidth = event.getX();
                        forecastRowView.lineHeight = event.getY();
                        forecastRowView.showDetails = false;
                        forecastRowView.showLabels = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        ForecastRowView forecastRowView2 = (ForecastRowView) target;
                        if (LauncherUtils.isTapGesture(forecastRowView2.cellWidth, currentX, forecastRowView2.lineHeight, currentY, forecastRowView2.showDetails, forecastRowView2.showLabels)) {
                            float cellWidth = forecastRowView2.cellWidth;
                            // An eighth of each size is cut from the left, right and top, but not
                            // from the bottom. Width 400 gives 50 < x < 350, and height 160 gives
                            // 20 < y < 160.
                            float eighthW = width / 8.0f;
                            if (cellWidth > eighthW) {
                                float lineHeight = forecastRowView2.lineHeight;
                                float eighthH = height / 8.0f;
                                if (lineHeight > eighthH && cellWidth < width - eighthW && lineHeight < height) {
                                    LauncherUtils.openDefaultFragment(context);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                }
                return;
            case 7:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TemperatureChartView temperatureChartView = (TemperatureChartView) target;
                        // The view's height field receives the down X and its width field the down
                        // Y, and the UP branch reads them back in that same crossed order.
                        temperatureChartView.height = event.getX();
                        temperatureChartView.width = event.getY();
                        temperatureChartView.dimmed = false;
                        temperatureChartView.highlighted = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        TemperatureChartView temperatureChartView2 = (TemperatureChartView) target;
                        float downX = temperatureChartView2.height;
                        float downY = temperatureChartView2.width;
                        if (temperatureChartView2.dimmed || temperatureChartView2.highlighted) {
                            return;
                        }
                        // Same inline 80-pixel test and whole-view area as screen type 3; dimmed
                        // and highlighted act as the swipe flags.
                        if (Math.abs(downX - currentX) <= 80.0f && Math.abs(downY - currentY) <= 80.0f) {
                            float tapX = temperatureChartView2.height;
                            if (tapX <= 0.0f || tapX >= width) {
                                return;
                            }
                            float tapY = temperatureChartView2.width;
                            if (tapY > 0.0f && tapY < height) {
                                LauncherUtils.openDefaultFragment(context);
                                return;
                            }
                        }
                        return;
                }
                return;
            case 8:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        CurveForecastView curveForecastView = (CurveForecastView) target;
                        // As in screen type 7, height holds the down X and width the down Y on
                        // this view.
                        curveForecastView.height = event.getX();
                        curveForecastView.width = event.getY();
                        curveForecastView.dimmed = false;
                        curveForecastView.highlighted = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        CurveForecastView curveForecastView2 = (CurveForecastView) target;
                        float downX = curveForecastView2.height;
                        float downY = curveForecastView2.width;
                        if (curveForecastView2.dimmed || curveForecastView2.highlighted) {
                            return;
                        }
                        // A swipe that set dimmed or highlighted returns before this tolerance
                        // test is reached.
                        if (Math.abs(downX - currentX) <= 80.0f && Math.abs(downY - currentY) <= 80.0f) {
                            float tapX = curveForecastView2.height;
                            if (tapX <= 0.0f || tapX >= width) {
                                return;
                            }
                            float tapY = curveForecastView2.width;
                            if (tapY > 0.0f && tapY < height) {
                                LauncherUtils.openDefaultFragment(context);
                                return;
                            }
                        }
                        return;
                }
                return;
            case 9:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        WeatherView weatherView = (WeatherView) target;
                        // Here offsetX and offsetY hold the down X and Y; previewMode and dirty
                        // act as the swipe flags.
                        weatherView.offsetX = event.getX();
                        weatherView.offsetY = event.getY();
                        weatherView.previewMode = false;
                        weatherView.dirty = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        WeatherView weatherView2 = (WeatherView) target;
                        if (LauncherUtils.isTapGesture(weatherView2.offsetX, currentX, weatherView2.offsetY, currentY, weatherView2.previewMode, weatherView2.dirty)) {
                            float offsetX = weatherView2.offsetX;
                            // Whole-view area, with the top edge tested first: y <= 0 returns
                            // before y < height is checked.
                            if (offsetX <= 0.0f || offsetX >= width || weatherView2.offsetY <= 0.0f) {
                                return;
                            }
                            if (weatherView2.offsetY < height) {
                                LauncherUtils.openDefaultFragment(context);
                                return;
                            }
                            return;
                        }
                        return;
                }
                return;
            case 10:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DialView dialView = (DialView) target;
                        // spacing and padding hold the down X and Y; animating and visible act as
                        // the swipe flags.
                        dialView.spacing = event.getX();
                        dialView.padding = event.getY();
                        dialView.animating = false;
                        dialView.visible = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        DialView dialView2 = (DialView) target;
                        if (LauncherUtils.isTapGesture(dialView2.spacing, currentX, dialView2.padding, currentY, dialView2.animating, dialView2.visible)) {
                            float ringOffset = dialView2.spacing;
                            if (ringOffset <= 0.0f || ringOffset >= width) {
                                return;
                            }
                            float textOffset = dialView2.padding;
                            // Only the top three quarters react. Height 200 gives (200 * 3) / 4.0f
                            // = 150, so 0 < y < 150, with x anywhere strictly inside the width.
                            if (textOffset <= 0.0f || textOffset >= (height * 3) / 4.0f) {
                                return;
                            }
                            LauncherUtils.openDefaultFragment(context);
                            return;
                        }
                        return;
                }
                return;
            case 11:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        WeatherView weatherView3 = (WeatherView) target;
                        // Screen type 11 shares WeatherView with type 9 but crosses the fields:
                        // offsetY holds the down X and offsetX the down Y, and dirty and isPreview
                        // act as the swipe flags.
                        weatherView3.offsetY = event.getX();
                        weatherView3.offsetX = event.getY();
                        weatherView3.dirty = false;
                        weatherView3.isPreview = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        WeatherView weatherView4 = (WeatherView) target;
                        float downX = weatherView4.offsetY;
                        float weatherLeft = weatherView4.offsetX;
                        if (weatherView4.dirty || weatherView4.isPreview) {
                            return;
                        }
                        // This layout allows 200 pixels of drift per axis instead of 80. A down at
                        // (100, 100) and a lift at (290, 100) still count as a tap.
                        if (Math.abs(downX - currentX) <= 200.0f && Math.abs(weatherLeft - currentY) <= 200.0f) {
                            float tapX = weatherView4.offsetY;
                            if (tapX <= 0.0f || tapX >= width) {
                                return;
                            }
                            float tapY = weatherView4.offsetX;
                            // Whole-view area, with the X and Y bounds both exclusive of the
                            // edges.
                            if (tapY > 0.0f && tapY < height) {
                                LauncherUtils.openDefaultFragment(context);
                                return;
                            }
                        }
                        return;
                }
                return;
            case 12:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        WeekStripView weekStripView = (WeekStripView) target;
                        // padding holds the down X and spacing the down Y; animating and visible
                        // act as the swipe flags.
                        weekStripView.padding = event.getX();
                        weekStripView.spacing = event.getY();
                        weekStripView.animating = false;
                        weekStripView.visible = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        WeekStripView weekStripView2 = (WeekStripView) target;
                        if (LauncherUtils.isTapGesture(weekStripView2.padding, currentX, weekStripView2.spacing, currentY, weekStripView2.animating, weekStripView2.visible)) {
                            float padding = weekStripView2.padding;
                            // The lower bound is the view's rowOffset and the upper bound uses
                            // integer division. Width 301 gives 602 / 3 = 200, so rowOffset < x <
                            // 200.
                            if (padding <= weekStripView2.rowOffset || padding >= (width * 2) / 3) {
                                return;
                            }
                            float spacing = weekStripView2.spacing;
                            int i = weekStripView2.rowOffset;
                            // A margin of twice rowOffset is kept at both the top and the bottom.
                            // With rowOffset 10 and height 200, 20 < y < 180 is accepted.
                            if (spacing <= i * 2 || spacing >= height - (i * 2)) {
                                return;
                            }
                            LauncherUtils.openDefaultFragment(context);
                            return;
                        }
                        return;
                }
                return;
            case 13:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        CompactDialView compactDialView = (CompactDialView) target;
                        // spacing and padding hold the down X and Y; animating and visible act as
                        // the swipe flags.
                        compactDialView.spacing = event.getX();
                        compactDialView.padding = event.getY();
                        compactDialView.animating = false;
                        compactDialView.visible = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        CompactDialView compactDialView2 = (CompactDialView) target;
                        if (LauncherUtils.isTapGesture(compactDialView2.spacing, currentX, compactDialView2.padding, currentY, compactDialView2.animating, compactDialView2.visible)) {
                            float tickEndY = compactDialView2.spacing;
                            if (tickEndY <= 0.0f || tickEndY >= width) {
                                return;
                            }
                            float arcGap = compactDialView2.padding;
                            // Whole-view area, with edges excluded on both axes.
                            if (arcGap <= 0.0f || arcGap >= height) {
                                return;
                            }
                            LauncherUtils.openDefaultFragment(context);
                            return;
                        }
                        return;
                }
                return;
            default:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        WeekForecastView weekForecastView = (WeekForecastView) target;
                        // dayOffset and lineSpacing hold the down X and Y; dirty and animating act
                        // as the swipe flags.
                        weekForecastView.dayOffset = event.getX();
                        weekForecastView.lineSpacing = event.getY();
                        weekForecastView.dirty = false;
                        weekForecastView.animating = false;
                        return;
                    case MotionEvent.ACTION_UP:
                        float currentX = event.getX();
                        float currentY = event.getY();
                        WeekForecastView weekForecastView2 = (WeekForecastView) target;
                        if (LauncherUtils.isTapGesture(weekForecastView2.dayOffset, currentX, weekForecastView2.lineSpacing, currentY, weekForecastView2.dirty, weekForecastView2.animating)) {
                            // Two tap areas, both bounded with integer division.
                            float dayOffset = weekForecastView2.dayOffset;
                            // A point that misses this first area is still tried against the
                            // second one below. With width 400 and height 400, this area is 40 < x
                            // < 300 and 133 < y < 340, since 400 / 3 truncates to 133 and 300 + 40
                            // = 340.
                            if (dayOffset > width / 10 && dayOffset < (width * 3) / 4) {
                                float lineSpacing = weekForecastView2.lineSpacing;
                                if (lineSpacing > height / 3) {
                                    if (lineSpacing < ((height * 3) / 4) + (height / 10)) {
                                        LauncherUtils.openDefaultFragment(context);
                                        return;
                                    }
                                }
                            }
                            // The second area is a narrower band above the first. With width 400
                            // and height 400 it is 80 < x < 300 and 66 < y < 100, since 400 / 6
                            // truncates to 66.
                            if (dayOffset > width / 5 && dayOffset < (width * 3) / 4) {
                                float lineSpacing2 = weekForecastView2.lineSpacing;
                                if (lineSpacing2 > height / 6 && lineSpacing2 < height / 4) {
                                    LauncherUtils.openDefaultFragment(context);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                }
                return;
        }
    }
}
