/*
 * Routes press, release and swipe callbacks for one widget view, selected by kind, into tap
 * detection that opens a screen through LauncherUtils. On ACTION_DOWN each branch stores the press
 * point in two float fields of the view and clears two boolean flags. onSwipeLeft and onSwipeRight
 * each set one of those flags, and a left swipe also zooms out the launcher pager. On ACTION_UP a
 * branch checks that the touch was a tap and that the stored press point, not the release point,
 * lies in a hit region, then opens the matching screen. Each branch casts the view, so it must be
 * the class its kind expects.
 */
package app.touch;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.battery.BatteryArcView;
import app.battery.BatteryBarView;
import app.battery.BatteryBarView2;
import app.battery.BatteryIconView;
import app.clock.CircleClockView;
import app.dial.model.QuadIconTile;
import app.dial.model.StatusPathView;
import app.dial.model.ToggleIconView;
import app.dial.model.ToggleLabelView;
import app.dial.model.VerticalToggleView;
import app.gauge4.MemoryDialView;
import app.gauge4.RingGaugeView;
import app.gauge5.TextPathGauge;
import app.paint.PaintUtils;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import app.weather.GaugeView;

public final class TouchHandler extends GestureTouchListener {
    // Selects which widget view type this listener drives.
    public final int kind;
    /**
     * The widget being driven. Its public fields hold both the press point written here and the
     * geometry read back for hit testing.
     */
    public final RelativeLayout view;
    /**
     * Context used for every launch. The constructor fills it from its third argument, while the
     * second argument goes only to the gesture superclass.
     */
    public final Context context;

    /**
     * kind must match the view's class: 0 DialView, 1 BatteryBarView, 2 BatteryBarView2, 3
     * BatteryArcView, 4 BatteryIconView, 5 CircleClockView, 6 MemoryDialView, 7 RingGaugeView, 8
     * StatusPathView, 9 VerticalToggleView, 10 QuadIconTile, 11 ToggleIconView, 12
     * ToggleLabelView, 13 TextPathGauge, and 14 or any other value GaugeView. A mismatch throws
     * ClassCastException on the first touch.
     */
    public TouchHandler(RelativeLayout view, Context context, Context context2, int kind) {
        super(context);

        this.kind = kind;
        this.view = view;
        this.context = context2;
    }

    /**
     * Only ACTION_DOWN and ACTION_UP do anything. Other actions, such as moves, pass through every
     * branch without effect.
     */
    @Override
    public void onTouchBegin(View touchedView, MotionEvent event) {

        // Kinds 0 to 4 are handled in helper methods and the rest inline. Every value outside 0 to
        // 13 falls into the GaugeView default.
        switch (kind) {
            case 0:
                handleCircleTouch(event);
                break;
            case 1:
                handleSwitchTouch(event);
                break;
            case 2:
                handleSliderTouch(event);
                break;
            case 3:
                handleRangeTouch(event);
                break;
            case 4:
                handleSelectorTouch(event);
                break;
            case 5: {
                int action = event.getAction();
                // The press x and y are kept in density and fontScale, and both swipe flags are
                // cleared so each new press starts as a possible tap.
                if (action == MotionEvent.ACTION_DOWN) {
                    CircleClockView circleClockView = (CircleClockView) view;
                    circleClockView.density = event.getX();
                    circleClockView.fontScale = event.getY();
                    circleClockView.animating = false;
                    circleClockView.hidden = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    float x1 = event.getX();
                    float y1 = event.getY();
                    CircleClockView circleClockView2 = (CircleClockView) view;
                    float startX = circleClockView2.density;
                    float startY = circleClockView2.fontScale;

                    // isTapGesture receives the press point, the release point and both flags. A
                    // false result drops the release.
                    if (!LauncherUtils.isTapGesture(startX, x1, startY, y1, circleClockView2.animating, circleClockView2.hidden))
                        break;

                    // The horizontal hit range is (0, widthPct) in view pixels.
                    if (startX > 0 && startX < circleClockView2.widthPct) {
                        // The vertical range starts at halfHeightMargin rather than 0, so presses in
                        // the top halfHeightMargin pixels are ignored.
                        if (startY > circleClockView2.halfHeightMargin && startY < circleClockView2.heightPct) {
                            // A matching tap opens the alarm settings screen.
                            LauncherUtils.openAlarmSettings(context);
                        }
                    }
                }
                break;
            }
            case 6: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    MemoryDialView memoryDialView = (MemoryDialView) view;
                    // MemoryDialView keeps the press x in targetProgress and the press y in
                    // progress.
                    memoryDialView.targetProgress = event.getX();
                    memoryDialView.progress = event.getY();
                    memoryDialView.animating = false;
                    memoryDialView.pressed = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    float x1 = event.getX();
                    float y1 = event.getY();
                    MemoryDialView memoryDialView2 = (MemoryDialView) view;
                    float startX = memoryDialView2.targetProgress;
                    float startY = memoryDialView2.progress;

                    // If either flag has been set by a swipe callback since the press, the release
                    // is not treated as a tap.
                    if (memoryDialView2.animating || memoryDialView2.pressed)
                        break;

                    // A tap may move at most 80 pixels on each axis separately. A press at
                    // (100,100) released at (150,190) moves 90 in y and is dropped, while a
                    // release at (150,170) passes.
                    float d = 80;
                    if (Math.abs(startX - x1) > d || Math.abs(startY - y1) > d)
                        break;

                    // The hit area is the whole view from (0,0) to (width,height), with strict
                    // bounds, so a press exactly on an edge is ignored.
                    if (startX > 0 && startX < memoryDialView2.width) {
                        if (startY > 0 && startY < memoryDialView2.height) {
                            LauncherUtils.openStorageSettings(context);
                        }
                    }
                }
                break;
            }
            case 7: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    RingGaugeView ringGaugeView = (RingGaugeView) view;
                    ringGaugeView.progress = event.getX();
                    // The press y is written into the view's width field, and the ACTION_UP branch
                    // reads it back from there.
                    ringGaugeView.width = event.getY();
                    ringGaugeView.animating = false;
                    ringGaugeView.pressed = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    float x2 = event.getX();
                    float y2 = event.getY();
                    RingGaugeView ringGaugeView2 = (RingGaugeView) view;
                    float startX2 = ringGaugeView2.progress;
                    float startY2 = ringGaugeView2.width;
                    if (ringGaugeView2.animating || ringGaugeView2.pressed)
                        break;

                    // Same 80-pixel per-axis travel limit as kind 6.
                    float d2 = 80;
                    if (Math.abs(startX2 - x2) > d2 || Math.abs(startY2 - y2) > d2)
                        break;

                    // The hit area is the rectangle from the origin to (centerX, strokeWidth / 2), not
                    // the ring itself. With centerX = 150 and strokeWidth = 60, x must lie in (0,150)
                    // and y in (0,30).
                    if (startX2 > 0 && startX2 < ringGaugeView2.centerX) {
                        if (startY2 > 0 && startY2 < ringGaugeView2.strokeWidth / 2.0F) {
                            LauncherUtils.openStorageSettings(context);
                        }
                    }
                }
                break;
            }
            case 8: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    StatusPathView statusPathView = (StatusPathView) view;
                    // StatusPathView keeps the press point in scaleX and scaleY, and its flags are
                    // ready and hasStatus.
                    statusPathView.scaleX = event.getX();
                    statusPathView.scaleY = event.getY();
                    statusPathView.ready = false;
                    statusPathView.hasStatus = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    float x1 = event.getX();
                    float y1 = event.getY();
                    StatusPathView statusPathView2 = (StatusPathView) view;
                    float statusX = statusPathView2.scaleX;
                    float statusY = statusPathView2.scaleY;

                    // The three band tests that follow share one x range and run without
                    // returning, so a press inside overlapping bands opens every matching screen.
                    if (LauncherUtils.isTapGesture(statusX, x1, statusY, y1, statusPathView2.ready, statusPathView2.hasStatus)) {
                        // The press x must lie in (halfUnit, pathWidth).
                        if (statusX > statusPathView2.halfUnit
                                && statusX < statusPathView2.pathWidth) {
                            // The first band is (curveY - unit, curveY + 2*unit). With curveY 200
                            // and unit 40 that is (160, 280).
                            if (statusY > statusPathView2.curveY - statusPathView2.unit
                                    && statusY < statusPathView2.curveY + 2 * statusPathView2.unit) {
                                LauncherUtils.openWifiSettings(context);
                            }
                        }
                        if (statusX > statusPathView2.halfUnit
                                && statusX < statusPathView2.pathWidth) {
                            // The second band starts rowGap below the first band's start. Its end
                            // is computed by PaintUtils.mulAddAdd from unit, 2, curveY and rowGap.
                            if (statusY > statusPathView2.curveY - statusPathView2.unit + statusPathView2.rowGap
                                    && statusY < PaintUtils.mulAddAdd(statusPathView2.unit, 2, statusPathView2.curveY, statusPathView2.rowGap)) {
                                LauncherUtils.openBluetoothSettings(context);
                            }
                        }
                        if (statusX > statusPathView2.halfUnit
                                && statusX < statusPathView2.pathWidth) {
                            // The third band is the first band shifted by 2*rowGap. With curveY
                            // 200, unit 40 and rowGap 100 it is (360, 480).
                            if (statusY > statusPathView2.curveY - statusPathView2.unit + 2 * statusPathView2.rowGap
                                    && statusY < statusPathView2.curveY + 2 * statusPathView2.unit + 2 * statusPathView2.rowGap) {
                                LauncherUtils.openAirplaneSettings(context);
                            }
                        }
                    }
                }
                break;
            }
            case 9: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    VerticalToggleView verticalToggleView = (VerticalToggleView) view;
                    verticalToggleView.labelSpacing = event.getX();
                    verticalToggleView.rowSpacing = event.getY();
                    verticalToggleView.wifiEnabled = false;
                    verticalToggleView.bluetoothEnabled = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    float x1 = event.getX();
                    float y1 = event.getY();
                    VerticalToggleView verticalToggleView2 = (VerticalToggleView) view;
                    float labelSpacing = verticalToggleView2.labelSpacing;
                    float iconSize = verticalToggleView2.rowSpacing;

                    // labelSpacing and iconSize here are simply the stored press x and y.
                    if (LauncherUtils.isTapGesture(labelSpacing, x1, iconSize, y1, verticalToggleView2.wifiEnabled, verticalToggleView2.bluetoothEnabled)) {
                        // Every row shares the column centerX ± iconRadius. The rows are centered
                        // at rowY, 3*rowY, 5*rowY and 7*rowY, each ± iconRadius. With rowY 50 and
                        // iconRadius 30, the rows span y (20,80), (120,180), (220,280) and
                        // (320,380).
                        if (labelSpacing > verticalToggleView2.centerX - verticalToggleView2.iconRadius
                                && labelSpacing < verticalToggleView2.centerX + verticalToggleView2.iconRadius) {
                            if (iconSize > verticalToggleView2.rowY - verticalToggleView2.iconRadius
                                    && iconSize < verticalToggleView2.rowY + verticalToggleView2.iconRadius) {
                                LauncherUtils.openWifiSettings(context);
                                // Returning stops at the first matching row, so a press where two
                                // rows overlap opens only the row tested first.
                                return;
                            }
                        }
                        if (labelSpacing > verticalToggleView2.centerX - verticalToggleView2.iconRadius
                                && labelSpacing < verticalToggleView2.centerX + verticalToggleView2.iconRadius) {
                            if (iconSize > 3 * verticalToggleView2.rowY - verticalToggleView2.iconRadius
                                    && iconSize < 3 * verticalToggleView2.rowY + verticalToggleView2.iconRadius) {
                                LauncherUtils.openBluetoothSettings(context);
                                return;
                            }
                        }
                        if (labelSpacing > verticalToggleView2.centerX - verticalToggleView2.iconRadius
                                && labelSpacing < verticalToggleView2.centerX + verticalToggleView2.iconRadius) {
                            if (iconSize > 5 * verticalToggleView2.rowY - verticalToggleView2.iconRadius
                                    && iconSize < 5 * verticalToggleView2.rowY + verticalToggleView2.iconRadius) {
                                // The third row opens the network operator screen.
                                LauncherUtils.openNetworkOperatorSettings(context);
                                return;
                            }
                        }
                        if (labelSpacing > verticalToggleView2.centerX - verticalToggleView2.iconRadius
                                && labelSpacing < verticalToggleView2.centerX + verticalToggleView2.iconRadius) {
                            if (iconSize > 7 * verticalToggleView2.rowY - verticalToggleView2.iconRadius
                                    && iconSize < 7 * verticalToggleView2.rowY + verticalToggleView2.iconRadius) {
                                LauncherUtils.openAirplaneSettings(context);
                            }
                        }
                    }
                }
                break;
            }
            case 10: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    QuadIconTile quadIconTile = (QuadIconTile) view;
                    quadIconTile.touchDownX = event.getX();
                    quadIconTile.touchDownY = event.getY();
                    quadIconTile.pressed = false;
                    quadIconTile.selected = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    float x1 = event.getX();
                    float y1 = event.getY();
                    QuadIconTile quadIconTile2 = (QuadIconTile) view;
                    float touchDownX = quadIconTile2.touchDownX;
                    float touchDownY = quadIconTile2.touchDownY;

                    // Four icons form a 2x2 grid with columns at leftX and rightX and rows at topY
                    // and bottomY, each extended by iconSize both ways. Top-left opens Wi-Fi,
                    // top-right Bluetooth, bottom-left airplane mode and bottom-right network
                    // operator. No test returns, so overlapping squares can open more than one
                    // screen.
                    if (LauncherUtils.isTapGesture(touchDownX, x1, touchDownY, y1, quadIconTile2.pressed, quadIconTile2.selected)) {
                        // With leftX 100 and iconSize 40, the left column accepts x in (60,140).
                        if (touchDownX > quadIconTile2.leftX - quadIconTile2.iconSize
                                && touchDownX < quadIconTile2.leftX + quadIconTile2.iconSize) {
                            if (touchDownY > quadIconTile2.topY - quadIconTile2.iconSize
                                    && touchDownY < quadIconTile2.topY + quadIconTile2.iconSize) {
                                LauncherUtils.openWifiSettings(context);
                            }
                        }
                        if (touchDownX > quadIconTile2.rightX - quadIconTile2.iconSize
                                && touchDownX < quadIconTile2.rightX + quadIconTile2.iconSize) {
                            if (touchDownY > quadIconTile2.topY - quadIconTile2.iconSize
                                    && touchDownY < quadIconTile2.topY + quadIconTile2.iconSize) {
                                LauncherUtils.openBluetoothSettings(context);
                            }
                        }
                        if (touchDownX > quadIconTile2.leftX - quadIconTile2.iconSize
                                && touchDownX < quadIconTile2.leftX + quadIconTile2.iconSize) {
                            if (touchDownY > quadIconTile2.bottomY - quadIconTile2.iconSize
                                    && touchDownY < quadIconTile2.bottomY + quadIconTile2.iconSize) {
                                LauncherUtils.openAirplaneSettings(context);
                            }
                        }
                        if (touchDownX > quadIconTile2.rightX - quadIconTile2.iconSize
                                && touchDownX < quadIconTile2.rightX + quadIconTile2.iconSize) {
                            if (touchDownY > quadIconTile2.bottomY - quadIconTile2.iconSize
                                    && touchDownY < quadIconTile2.bottomY + quadIconTile2.iconSize) {
                                LauncherUtils.openNetworkOperatorSettings(context);
                            }
                        }
                    }
                }
                break;
            }
            case 11: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    ToggleIconView toggleIconView = (ToggleIconView) view;
                    // By name the fields are swapped: startY receives the press x and startX the
                    // press y, and the tests below compare them the same way.
                    toggleIconView.startY = event.getX();
                    toggleIconView.startX = event.getY();
                    toggleIconView.pressed = false;
                    toggleIconView.locked = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    float x1 = event.getX();
                    float y1 = event.getY();
                    ToggleIconView toggleIconView2 = (ToggleIconView) view;
                    float startY = toggleIconView2.startY;
                    float startX = toggleIconView2.startX;

                    // Same 2x2 layout, screens and no-early-return order as kind 10.
                    if (LauncherUtils.isTapGesture(startY, x1, startX, y1, toggleIconView2.pressed, toggleIconView2.locked)) {
                        if (startY > toggleIconView2.leftX - toggleIconView2.iconSize
                                && startY < toggleIconView2.leftX + toggleIconView2.iconSize) {
                            if (startX > toggleIconView2.topY - toggleIconView2.iconSize
                                    && startX < toggleIconView2.topY + toggleIconView2.iconSize) {
                                LauncherUtils.openWifiSettings(context);
                            }
                        }
                        if (startY > toggleIconView2.rightX - toggleIconView2.iconSize
                                && startY < toggleIconView2.rightX + toggleIconView2.iconSize) {
                            if (startX > toggleIconView2.topY - toggleIconView2.iconSize
                                    && startX < toggleIconView2.topY + toggleIconView2.iconSize) {
                                LauncherUtils.openBluetoothSettings(context);
                            }
                        }
                        if (startY > toggleIconView2.leftX - toggleIconView2.iconSize
                                && startY < toggleIconView2.leftX + toggleIconView2.iconSize) {
                            if (startX > toggleIconView2.bottomY - toggleIconView2.iconSize
                                    && startX < toggleIconView2.bottomY + toggleIconView2.iconSize) {
                                LauncherUtils.openAirplaneSettings(context);
                            }
                        }
                        if (startY > toggleIconView2.rightX - toggleIconView2.iconSize
                                && startY < toggleIconView2.rightX + toggleIconView2.iconSize) {
                            if (startX > toggleIconView2.bottomY - toggleIconView2.iconSize
                                    && startX < toggleIconView2.bottomY + toggleIconView2.iconSize) {
                                LauncherUtils.openNetworkOperatorSettings(context);
                            }
                        }
                    }
                }
                break;
            }
            case 12: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    ToggleLabelView toggleLabelView = (ToggleLabelView) view;
                    toggleLabelView.startX = event.getX();
                    toggleLabelView.startY = event.getY();
                    toggleLabelView.pressed = false;
                    toggleLabelView.locked = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    float x1 = event.getX();
                    float y1 = event.getY();
                    ToggleLabelView toggleLabelView2 = (ToggleLabelView) view;
                    float startX = toggleLabelView2.startX;
                    float startY = toggleLabelView2.startY;

                    // Either swipe flag set since the press cancels the tap.
                    if (toggleLabelView2.pressed || toggleLabelView2.locked)
                        break;

                    // This kind tolerates up to 200 pixels of travel per axis instead of 80. A
                    // press at (100,100) released at (250,280) still counts.
                    float d = 200;
                    if (Math.abs(startX - x1) > d || Math.abs(startY - y1) > d)
                        break;

                    // Icons sit at leftX or rightX and at halfHeight - rowY or halfHeight + rowY,
                    // each accepting ± gap. With halfHeight 150, rowY 60 and gap 40, the top row
                    // spans y (50,130) and the bottom row (170,250).
                    if (startX > toggleLabelView2.leftX - toggleLabelView2.gap
                            && startX < toggleLabelView2.leftX + toggleLabelView2.gap) {
                        if (startY > toggleLabelView2.halfHeight - toggleLabelView2.rowY - toggleLabelView2.gap
                                && startY < toggleLabelView2.halfHeight - toggleLabelView2.rowY + toggleLabelView2.gap) {
                            LauncherUtils.openWifiSettings(context);
                            // The first match returns. The order is top-left Wi-Fi, top-right
                            // Bluetooth, bottom-right network operator, then bottom-left airplane
                            // mode.
                            return;
                        }
                    }
                    if (startX > toggleLabelView2.rightX - toggleLabelView2.gap
                            && startX < toggleLabelView2.rightX + toggleLabelView2.gap) {
                        if (startY > toggleLabelView2.halfHeight - toggleLabelView2.rowY - toggleLabelView2.gap
                                && startY < toggleLabelView2.halfHeight - toggleLabelView2.rowY + toggleLabelView2.gap) {
                            LauncherUtils.openBluetoothSettings(context);
                            return;
                        }
                    }
                    if (startX > toggleLabelView2.rightX - toggleLabelView2.gap
                            && startX < toggleLabelView2.rightX + toggleLabelView2.gap) {
                        if (startY > toggleLabelView2.halfHeight + toggleLabelView2.rowY - toggleLabelView2.gap
                                && startY < toggleLabelView2.halfHeight + toggleLabelView2.rowY + toggleLabelView2.gap) {
                            LauncherUtils.openNetworkOperatorSettings(context);
                            return;
                        }
                    }
                    if (startX > toggleLabelView2.leftX - toggleLabelView2.gap
                            && startX < toggleLabelView2.leftX + toggleLabelView2.gap) {
                        if (startY > toggleLabelView2.halfHeight + toggleLabelView2.rowY - toggleLabelView2.gap
                                && startY < toggleLabelView2.halfHeight + toggleLabelView2.rowY + toggleLabelView2.gap) {
                            LauncherUtils.openAirplaneSettings(context);
                        }
                    }
                }
                break;
            }
            case 13: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    TextPathGauge textPathGauge = (TextPathGauge) view;
                    // endOffset and startOffset are reused to hold the press x and y.
                    textPathGauge.endOffset = event.getX();
                    textPathGauge.startOffset = event.getY();
                    textPathGauge.animating = false;
                    textPathGauge.pressed = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    float x1 = event.getX();
                    float y1 = event.getY();
                    TextPathGauge textPathGauge2 = (TextPathGauge) view;
                    float startX = textPathGauge2.endOffset;
                    float startY = textPathGauge2.startOffset;

                    if (textPathGauge2.animating || textPathGauge2.pressed)
                        break;

                    float d = 80;
                    if (Math.abs(startX - x1) > d || Math.abs(startY - y1) > d)
                        break;

                    // The hit area is the upper half of the view: x in (0,width) and y in
                    // (0,height/2). For a view 200 high, presses at y 100 or lower are ignored.
                    if (startX > 0 && startX < textPathGauge2.width) {
                        if (startY > 0 && startY < textPathGauge2.height / 2.0F) {
                            LauncherUtils.openStorageSettings(context);
                        }
                    }
                }
                break;
            }
            // Kind 14 and every value not matched above treat the view as a GaugeView.
            default: {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    GaugeView gaugeView = (GaugeView) view;
                    gaugeView.scaleFactor = event.getX();
                    gaugeView.valueOffset = event.getY();
                    gaugeView.animating = false;
                    gaugeView.visible = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    float x1 = event.getX();
                    float y1 = event.getY();
                    GaugeView gaugeView2 = (GaugeView) view;
                    float scaleFactor = gaugeView2.scaleFactor;
                    float valueOffset = gaugeView2.valueOffset;

                    if (!LauncherUtils.isTapGesture(scaleFactor, x1, valueOffset, y1, gaugeView2.animating, gaugeView2.visible))
                        break;

                    // The hit area is the square that bounds the gauge circle, centerX ± radius by
                    // centerY ± radius, so its corners outside the circle also count.
                    if (scaleFactor > gaugeView2.centerX - gaugeView2.radius
                            && scaleFactor < gaugeView2.centerX + gaugeView2.radius) {
                        if (valueOffset > gaugeView2.centerY - gaugeView2.radius
                                && valueOffset < gaugeView2.centerY + gaugeView2.radius) {
                            // This kind calls openDefaultFragment instead of a settings screen.
                            LauncherUtils.openDefaultFragment(context);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Kind 0 uses a DialView, which has no swipe flags, so only the 80-pixel travel limit
     * separates a tap from a drag. Both swipe handlers ignore kind 0.
     */
    private void handleCircleTouch(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            DialView dialView = (DialView) view;
            dialView.touchDownX = event.getX();
            dialView.touchDownY = event.getY();
            return;
        }
        if (action != MotionEvent.ACTION_UP)
            return;

        float x1 = event.getX();
        float y1 = event.getY();
        DialView dialView2 = (DialView) view;
        float startX = dialView2.touchDownX;
        float startY = dialView2.touchDownY;

        float d = 80;
        if (Math.abs(startX - x1) > d || Math.abs(startY - y1) > d)
            return;

        // centerX, centerY and radius hold whatever DialView.onDraw last computed, and while they
        // are all 0 no press can match. The area is the circle's bounding square: with center
        // (395,100) and radius 95, x must lie in (300,490) and y in (5,195).
        if (startX > dialView2.centerX - dialView2.radius
                && startX < dialView2.centerX + dialView2.radius) {
            if (startY > dialView2.centerY - dialView2.radius
                    && startY < dialView2.centerY + dialView2.radius) {
                // A matching tap calls showBannerAds rather than opening a settings screen.
                LauncherUtils.showBannerAds(context);
            }
        }
    }

    /**
     * Kind 1, BatteryBarView: barRadius and cornerRadius hold the press point, enabled and
     * charging are the swipe flags, and the whole view opens power-usage settings.
     */
    private void handleSwitchTouch(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryBarView batteryBarView = (BatteryBarView) view;
            batteryBarView.barRadius = event.getX();
            batteryBarView.cornerRadius = event.getY();
            batteryBarView.enabled = false;
            batteryBarView.charging = false;
            return;
        }
        if (action != MotionEvent.ACTION_UP)
            return;

        float x1 = event.getX();
        float y1 = event.getY();
        BatteryBarView batteryBarView2 = (BatteryBarView) view;
        float startX = batteryBarView2.barRadius;
        float startY = batteryBarView2.cornerRadius;

        // A swipe in either direction since the press sets one of these flags and suppresses the
        // tap.
        if (batteryBarView2.enabled || batteryBarView2.charging)
            return;

        float d = 80;
        if (Math.abs(startX - x1) > d || Math.abs(startY - y1) > d)
            return;

        // The bounds are strict, so a press at x 0 or x equal to width does not count.
        if (startX > 0 && startX < batteryBarView2.width) {
            if (startY > 0 && startY < batteryBarView2.height) {
                LauncherUtils.openPowerUsageSettings(context);
            }
        }
    }

    /**
     * Kind 2, BatteryBarView2: same flow as kind 1, with margin and gap holding the press point
     * and animating and touchEnabled as the flags.
     */
    private void handleSliderTouch(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryBarView2 batteryBarView2 = (BatteryBarView2) view;
            batteryBarView2.margin = event.getX();
            batteryBarView2.gap = event.getY();
            batteryBarView2.animating = false;
            batteryBarView2.touchEnabled = false;
            return;
        }
        if (action != MotionEvent.ACTION_UP)
            return;

        float x1 = event.getX();
        float y1 = event.getY();
        BatteryBarView2 batteryBarView22 = (BatteryBarView2) view;
        float startX = batteryBarView22.margin;
        float startY = batteryBarView22.gap;

        if (batteryBarView22.animating || batteryBarView22.touchEnabled)
            return;

        float d = 80;
        if (Math.abs(startX - x1) > d || Math.abs(startY - y1) > d)
            return;

        if (startX > 0 && startX < batteryBarView22.width) {
            if (startY > 0 && startY < batteryBarView22.height) {
                LauncherUtils.openPowerUsageSettings(context);
            }
        }
    }

    /**
     * Kind 3, BatteryArcView: same flow, but only the upper half of the view, y below height / 2,
     * opens power-usage settings.
     */
    private void handleRangeTouch(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryArcView batteryArcView = (BatteryArcView) view;
            batteryArcView.margin = event.getX();
            batteryArcView.gap = event.getY();
            batteryArcView.animating = false;
            batteryArcView.touchEnabled = false;
            return;
        }
        if (action != MotionEvent.ACTION_UP)
            return;

        float x1 = event.getX();
        float y1 = event.getY();
        BatteryArcView batteryArcView2 = (BatteryArcView) view;
        float startX = batteryArcView2.margin;
        float startY = batteryArcView2.gap;

        if (batteryArcView2.animating || batteryArcView2.touchEnabled)
            return;

        float d = 80;
        if (Math.abs(startX - x1) > d || Math.abs(startY - y1) > d)
            return;

        if (startX > 0 && startX < batteryArcView2.width) {
            if (startY > 0 && startY < batteryArcView2.height / 2.0F) {
                LauncherUtils.openPowerUsageSettings(context);
            }
        }
    }

    /**
     * Kind 4, a BatteryIconView. The stored start point is read straight from margin and gap
     * without copying it to locals.
     */
    private void handleSelectorTouch(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            BatteryIconView batteryIconView = (BatteryIconView) view;
            batteryIconView.margin = event.getX();
            batteryIconView.gap = event.getY();
            batteryIconView.animating = false;
            batteryIconView.touchEnabled = false;
            return;
        }
        if (action != MotionEvent.ACTION_UP)
            return;

        float x1 = event.getX();
        float y1 = event.getY();
        BatteryIconView batteryIconView2 = (BatteryIconView) view;

        // Unlike kinds 1 to 3, the tap decision here is handed to isTapGesture together with both
        // flags.
        if (!LauncherUtils.isTapGesture(batteryIconView2.margin, x1, batteryIconView2.gap, y1, batteryIconView2.animating, batteryIconView2.touchEnabled))
            return;

        // The whole view rectangle, with strict bounds, is the hit area, as in kind 1.
        if (batteryIconView2.margin > 0 && batteryIconView2.margin < batteryIconView2.width) {
            if (batteryIconView2.gap > 0 && batteryIconView2.gap < batteryIconView2.height) {
                LauncherUtils.openPowerUsageSettings(context);
            }
        }
    }

    /**
     * For kinds 1 to 14, sets the flag that ACTION_DOWN clears first, which each release branch
     * either checks or passes to isTapGesture, then zooms out the launcher pager. Kind 0 and
     * values above 14 do nothing.
     */
    @Override
    public void onSwipeLeft() {
        switch (kind) {
            case 1:
                ((BatteryBarView) view).enabled = true;
                Launcher.zoomOutPager();
                break;
            case 2:
                ((BatteryBarView2) view).animating = true;
                Launcher.zoomOutPager();
                break;
            case 3:
                ((BatteryArcView) view).animating = true;
                Launcher.zoomOutPager();
                break;
            case 4:
                ((BatteryIconView) view).animating = true;
                Launcher.zoomOutPager();
                break;
            case 5:
                ((CircleClockView) view).animating = true;
                Launcher.zoomOutPager();
                break;
            case 6:
                ((MemoryDialView) view).animating = true;
                Launcher.zoomOutPager();
                break;
            case 7:
                ((RingGaugeView) view).animating = true;
                Launcher.zoomOutPager();
                break;
            case 8:
                ((StatusPathView) view).ready = true;
                Launcher.zoomOutPager();
                break;
            case 9:
                ((VerticalToggleView) view).wifiEnabled = true;
                Launcher.zoomOutPager();
                break;
            case 10:
                ((QuadIconTile) view).pressed = true;
                Launcher.zoomOutPager();
                break;
            case 11:
                ((ToggleIconView) view).pressed = true;
                Launcher.zoomOutPager();
                break;
            case 12:
                ((ToggleLabelView) view).pressed = true;
                Launcher.zoomOutPager();
                break;
            case 13:
                ((TextPathGauge) view).animating = true;
                Launcher.zoomOutPager();
                break;
            case 14:
                ((GaugeView) view).animating = true;
                Launcher.zoomOutPager();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the second of the two flags cleared on press, for the same kinds as onSwipeLeft, and
     * leaves the pager alone. Kind 0 and values above 14 do nothing.
     */
    @Override
    public void onSwipeRight() {
        switch (kind) {
            case 1: {
                ((BatteryBarView) view).charging = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 2: {
                ((BatteryBarView2) view).touchEnabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 3: {
                ((BatteryArcView) view).touchEnabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 4: {
                ((BatteryIconView) view).touchEnabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 5: {
                ((CircleClockView) view).hidden = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 6: {
                ((MemoryDialView) view).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 7: {
                ((RingGaugeView) view).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 8: {
                ((StatusPathView) view).hasStatus = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 9: {
                ((VerticalToggleView) view).bluetoothEnabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 10: {
                ((QuadIconTile) view).selected = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 11: {
                ((ToggleIconView) view).locked = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 12: {
                ((ToggleLabelView) view).locked = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 13: {
                ((TextPathGauge) view).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 14: {
                ((GaugeView) view).visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            default:
                break;
        }
    }
}
