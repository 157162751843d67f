/*
 * Turns taps and horizontal swipes on one of four toggle views into actions. A tap on an icon
 * opens the matching system settings screen, and a left swipe zooms the launcher pager out.
 * tileIndex picks the view type: 0 for ArcToggleView, 1 for LabeledTileView, 2 for
 * ToggleCaptionView and any other value for StatusCircleView, and every branch casts tile to that
 * type. Each branch stores the ACTION_DOWN point in the view and clears two flags there, and the
 * swipe hooks set those flags. On ACTION_UP, LauncherUtils.isTapGesture judges the down/up pair
 * with the flags before the down point is tested against each icon's square.
 */
package app.dial.model;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.util.GestureTouchListener;
import app.util.LauncherUtils;

/**
 * Keeps no gesture state itself; everything between ACTION_DOWN and ACTION_UP lives in the tile's
 * public fields.
 */
public final class ToggleTouchListener extends GestureTouchListener {
    /**
     * Hit boxes are laid out against this width. ArcToggleView passes its own size, so (int) width
     * >> 2 here matches size >> 2 in its onDraw.
     */
    private final float width;
    /**
     * Must match tile's concrete class, or the first cast in any callback throws
     * ClassCastException.
     */
    private final int tileIndex;
    private final RelativeLayout tile;
    private final Context context;

    /**
     * ctx goes to GestureTouchListener and context is used to open settings screens; ArcToggleView
     * passes the same Context for both.
     */
    public ToggleTouchListener(RelativeLayout v, Context ctx, Context context, float w, int index) {
        super(ctx);
        this.tileIndex = index;
        this.tile = v;
        this.context = context;
        this.width = w;
    }

    @Override
    public final void onTouchBegin(View view, MotionEvent event) {
        switch (tileIndex) {
            case 0:
                switch (event.getAction()) {
                    // Only ACTION_DOWN and ACTION_UP are handled; moves and cancels leave the
                    // stored state unchanged. Clearing both flags here keeps a swipe from an
                    // earlier gesture from reaching this gesture's isTapGesture call.
                    case MotionEvent.ACTION_DOWN:
                        ((ArcToggleView) tile).touchX = event.getX();
                        ((ArcToggleView) tile).touchY = event.getY();
                        ((ArcToggleView) tile).tapHandled = false;
                        ((ArcToggleView) tile).longTapHandled = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float touchUpX = event.getX();
                        float touchUpY = event.getY();

                        // The hit tests below read the stored down point; the up point is only
                        // passed to isTapGesture.
                        if (LauncherUtils.isTapGesture(((ArcToggleView) tile).touchX, touchUpX,
                                ((ArcToggleView) tile).touchY, touchUpY,
                                ((ArcToggleView) tile).tapHandled, ((ArcToggleView) tile).longTapHandled)) {
                            // Each box is the open square centreX ± iconGap by rowY ± iconGap,
                            // matching the icon bounds in drawRingIcon but not the wider disc.
                            // With size 600 the Wi-Fi box is x 35..85, y 65..115, and a point
                            // exactly on an edge misses. Boxes are tested left to right, the first
                            // match wins, and a tap between icons opens nothing.
                            if (((ArcToggleView) tile).touchX > ((ArcToggleView) tile).labelX - ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchX < ((ArcToggleView) tile).labelX + ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchY > ((ArcToggleView) tile).rowY - ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchY < ((ArcToggleView) tile).rowY + ((ArcToggleView) tile).iconGap) {
                                LauncherUtils.openWifiSettings(context);
                            } else if (((ArcToggleView) tile).touchX > ((int) width >> 2) + ((ArcToggleView) tile).iconOffset - ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchX < ((int) width >> 2) + ((ArcToggleView) tile).iconOffset + ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchY > ((ArcToggleView) tile).rowY - ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchY < ((ArcToggleView) tile).rowY + ((ArcToggleView) tile).iconGap) {
                                // The second centre is (width >> 2) + iconOffset: 150 + 30 = 180
                                // for width 600, so the box spans x 155..205.
                                LauncherUtils.openBluetoothSettings(context);
                            } else if (((ArcToggleView) tile).touchX > ((ArcToggleView) tile).halfSize - ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchX < ((ArcToggleView) tile).halfSize + ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchY > ((ArcToggleView) tile).rowY - ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchY < ((ArcToggleView) tile).rowY + ((ArcToggleView) tile).iconGap) {
                                // The centre box at halfSize covers the icon drawn with dataIcon,
                                // and a tap there opens the network operator screen.
                                LauncherUtils.openNetworkOperatorSettings(context);
                            } else if (((ArcToggleView) tile).touchX > ((int) width * 3 >> 2) - ((ArcToggleView) tile).iconOffset - ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchX < ((int) width * 3 >> 2) - ((ArcToggleView) tile).iconOffset + ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchY > ((ArcToggleView) tile).rowY - ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchY < ((ArcToggleView) tile).rowY + ((ArcToggleView) tile).iconGap) {
                                // The cast binds first, then the multiply, then the shift: 600
                                // gives 1800 >> 2 = 450, minus iconOffset 30, so the box spans x
                                // 395..445.
                                LauncherUtils.openAirplaneSettings(context);
                            } else if (((ArcToggleView) tile).touchX > width - ((ArcToggleView) tile).labelX - ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchX < width - ((ArcToggleView) tile).labelX + ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchY > ((ArcToggleView) tile).rowY - ((ArcToggleView) tile).iconGap
                                    && ((ArcToggleView) tile).touchY < ((ArcToggleView) tile).rowY + ((ArcToggleView) tile).iconGap) {
                                // The rightmost centre, width - labelX (540 for width 600), opens
                                // the mobile network screen.
                                LauncherUtils.openMobileNetworkSettings(context);
                            }
                        }
                        break;
                }
                break;
            case 1:
                switch (event.getAction()) {
                    // This view keeps the X coordinate in touchDownY and the Y coordinate in
                    // touchDownX. Every test below reads them the same way, so the stores and the
                    // tests must change together if these fields are renamed.
                    case MotionEvent.ACTION_DOWN:
                        ((LabeledTileView) tile).touchDownY = event.getX();
                        ((LabeledTileView) tile).touchDownX = event.getY();
                        ((LabeledTileView) tile).pressed = false;
                        ((LabeledTileView) tile).selected = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float touchUpY = event.getX();
                        float touchUpX = event.getY();

                        // The argument order matches case 0, with the X values first, so
                        // isTapGesture gets its inputs in the same layout.
                        if (LauncherUtils.isTapGesture(((LabeledTileView) tile).touchDownY, touchUpY,
                                ((LabeledTileView) tile).touchDownX, touchUpX, ((LabeledTileView) tile).pressed,
                                ((LabeledTileView) tile).selected)) {
                            // Four icons share the row centerY, each with a ± iconRadius square.
                            // Their centres are firstIconX, width/3 + labelOffset, width - width/3
                            // - labelOffset and width - firstIconX, mirrored about the middle. For
                            // width 600 the inner two are 200 + labelOffset and 400 - labelOffset.
                            // This branch uses float division where case 0 uses shifts.
                            if (((LabeledTileView) tile).touchDownY > ((LabeledTileView) tile).firstIconX - ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownY < ((LabeledTileView) tile).firstIconX + ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownX > ((LabeledTileView) tile).centerY - ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownX < ((LabeledTileView) tile).centerY + ((LabeledTileView) tile).iconRadius) {
                                LauncherUtils.openWifiSettings(context);
                            } else if (((LabeledTileView) tile).touchDownY > width / 3f + ((LabeledTileView) tile).labelOffset - ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownY < width / 3f + ((LabeledTileView) tile).labelOffset + ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownX > ((LabeledTileView) tile).centerY - ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownX < ((LabeledTileView) tile).centerY + ((LabeledTileView) tile).iconRadius) {
                                LauncherUtils.openBluetoothSettings(context);
                            } else if (((LabeledTileView) tile).touchDownY > width - width / 3f - ((LabeledTileView) tile).labelOffset - ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownY < width - width / 3f - ((LabeledTileView) tile).labelOffset + ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownX > ((LabeledTileView) tile).centerY - ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownX < ((LabeledTileView) tile).centerY + ((LabeledTileView) tile).iconRadius) {
                                LauncherUtils.openNetworkOperatorSettings(context);
                            } else if (((LabeledTileView) tile).touchDownY > width - ((LabeledTileView) tile).firstIconX - ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownY < width - ((LabeledTileView) tile).firstIconX + ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownX > ((LabeledTileView) tile).centerY - ((LabeledTileView) tile).iconRadius
                                    && ((LabeledTileView) tile).touchDownX < ((LabeledTileView) tile).centerY + ((LabeledTileView) tile).iconRadius) {
                                LauncherUtils.openAirplaneSettings(context);
                            }
                        }
                        break;
                }
                break;
            case 2:
                switch (event.getAction()) {
                    // Same storage as case 1: startY holds X and startX holds Y.
                    case MotionEvent.ACTION_DOWN:
                        ((ToggleCaptionView) tile).startY = event.getX();
                        ((ToggleCaptionView) tile).startX = event.getY();
                        ((ToggleCaptionView) tile).pressed = false;
                        ((ToggleCaptionView) tile).locked = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float touchUpY = event.getX();
                        float touchUpX = event.getY();

                        if (LauncherUtils.isTapGesture(((ToggleCaptionView) tile).startY, touchUpY,
                                ((ToggleCaptionView) tile).startX, touchUpX, ((ToggleCaptionView) tile).pressed,
                                ((ToggleCaptionView) tile).locked)) {
                            // Centres are firstX, width/6 + spacing, width - width/6 - spacing and
                            // width - firstX, all on iconY. For width 600 the inner pair is 100 +
                            // spacing and 500 - spacing.
                            if (((ToggleCaptionView) tile).startY > ((ToggleCaptionView) tile).firstX - ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startY < ((ToggleCaptionView) tile).firstX + ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startX > ((ToggleCaptionView) tile).iconY - ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startX < ((ToggleCaptionView) tile).iconY + ((ToggleCaptionView) tile).iconRadius) {
                                LauncherUtils.openWifiSettings(context);
                            } else if (((ToggleCaptionView) tile).startY > width / 6f + ((ToggleCaptionView) tile).spacing - ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startY < width / 6f + ((ToggleCaptionView) tile).spacing + ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startX > ((ToggleCaptionView) tile).iconY - ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startX < ((ToggleCaptionView) tile).iconY + ((ToggleCaptionView) tile).iconRadius) {
                                LauncherUtils.openBluetoothSettings(context);
                            } else if (((ToggleCaptionView) tile).startY > width - width / 6f - ((ToggleCaptionView) tile).spacing - ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startY < width - width / 6f - ((ToggleCaptionView) tile).spacing + ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startX > ((ToggleCaptionView) tile).iconY - ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startX < ((ToggleCaptionView) tile).iconY + ((ToggleCaptionView) tile).iconRadius) {
                                LauncherUtils.openNetworkOperatorSettings(context);
                            } else if (((ToggleCaptionView) tile).startY > width - ((ToggleCaptionView) tile).firstX - ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startY < width - ((ToggleCaptionView) tile).firstX + ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startX > ((ToggleCaptionView) tile).iconY - ((ToggleCaptionView) tile).iconRadius
                                    && ((ToggleCaptionView) tile).startX < ((ToggleCaptionView) tile).iconY + ((ToggleCaptionView) tile).iconRadius) {
                                LauncherUtils.openAirplaneSettings(context);
                            }
                        }
                        break;
                }
                break;
            default:
                switch (event.getAction()) {
                    // Same storage again: offsetY holds X and offsetX holds Y.
                    case MotionEvent.ACTION_DOWN:
                        ((StatusCircleView) tile).offsetY = event.getX();
                        ((StatusCircleView) tile).offsetX = event.getY();
                        ((StatusCircleView) tile).pressed = false;
                        ((StatusCircleView) tile).active = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float touchUpY = event.getX();
                        float touchUpX = event.getY();

                        if (LauncherUtils.isTapGesture(((StatusCircleView) tile).offsetY, touchUpY,
                                ((StatusCircleView) tile).offsetX, touchUpX,
                                ((StatusCircleView) tile).pressed, ((StatusCircleView) tile).active)) {
                            // Four corner targets, each a ± radius square: (margin, margin) for
                            // Wi-Fi, (width - margin, margin) for Bluetooth, (margin, bottom -
                            // margin) for network operator and (width - margin, bottom - margin)
                            // for airplane mode. Vertical positions use the view's bottom field,
                            // while horizontal ones use this listener's width.
                            if (((StatusCircleView) tile).offsetY > ((StatusCircleView) tile).margin - ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetY < ((StatusCircleView) tile).margin + ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetX > ((StatusCircleView) tile).margin - ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetX < ((StatusCircleView) tile).margin + ((StatusCircleView) tile).radius) {
                                LauncherUtils.openWifiSettings(context);
                            } else if (((StatusCircleView) tile).offsetY > width - ((StatusCircleView) tile).margin - ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetY < width - ((StatusCircleView) tile).margin + ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetX > ((StatusCircleView) tile).margin - ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetX < ((StatusCircleView) tile).margin + ((StatusCircleView) tile).radius) {
                                LauncherUtils.openBluetoothSettings(context);
                            } else if (((StatusCircleView) tile).offsetY > ((StatusCircleView) tile).margin - ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetY < ((StatusCircleView) tile).margin + ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetX > ((StatusCircleView) tile).bottom - ((StatusCircleView) tile).margin - ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetX < ((StatusCircleView) tile).bottom - ((StatusCircleView) tile).margin + ((StatusCircleView) tile).radius) {
                                LauncherUtils.openNetworkOperatorSettings(context);
                            } else if (((StatusCircleView) tile).offsetY > width - ((StatusCircleView) tile).margin - ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetY < width - ((StatusCircleView) tile).margin + ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetX > ((StatusCircleView) tile).bottom - ((StatusCircleView) tile).margin - ((StatusCircleView) tile).radius
                                    && ((StatusCircleView) tile).offsetX < ((StatusCircleView) tile).bottom - ((StatusCircleView) tile).margin + ((StatusCircleView) tile).radius) {
                                LauncherUtils.openAirplaneSettings(context);
                            }
                        }
                        break;
                }

        }
    }

    /**
     * Left-swipe hook from GestureTouchListener. It marks the first flag in the tile, which
     * ACTION_UP passes to isTapGesture, then zooms the launcher pager out for every tile type.
     */
    @Override
    public final void onSwipeLeft() {
        switch (tileIndex) {
            case 0:
                ((ArcToggleView) tile).tapHandled = true;
                Launcher.zoomOutPager();
                break;
            case 1:
                ((LabeledTileView) tile).pressed = true;
                Launcher.zoomOutPager();
                break;
            case 2:
                ((ToggleCaptionView) tile).pressed = true;
                Launcher.zoomOutPager();
                break;
            default:
                ((StatusCircleView) tile).pressed = true;
                Launcher.zoomOutPager();
        }
    }

    /**
     * Right-swipe hook: only the tile's second flag is set, and the pending ACTION_UP passes it to
     * isTapGesture.
     */
    @Override
    public final void onSwipeRight() {
        switch (tileIndex) {
            case 0:
                ((ArcToggleView) tile).longTapHandled = true;
                break;
            case 1:
                ((LabeledTileView) tile).selected = true;
                break;
            case 2:
                ((ToggleCaptionView) tile).locked = true;
                break;
            default:
                ((StatusCircleView) tile).active = true;
        }
    }
}
