/*
 * Turns touches and swipe callbacks into tap decisions for three card view classes, picked by
 * cardType: 0 for WeatherCardView3, 1 for ForecastView, and any other value for DailyForecastView.
 * All touch state lives on the card itself. ACTION_DOWN stores the start point and clears two
 * flags, and a swipe callback sets one of them. ACTION_UP opens the default fragment through
 * LauncherUtils only when the tap test passes and the stored start point lies inside the bounds.
 * The card's runtime class must match cardType, or the casts throw ClassCastException.
 */
package app.weather;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.GestureTouchListener;
import app.util.LauncherUtils;

import com.lw.hitechthemer.launcher.Launcher;

/// Handles touch and swipe events for the weather card views.
public final class CardTouchListener extends GestureTouchListener
    {
    /**
     * Exclusive upper bounds for the stored down position; the lower bounds depend on the card
     * type.
     */
    public final float maxX;
    public final float maxY;
    /**
     * View whose fields hold the touch state; its class must match cardType.
     */
    public final RelativeLayout card;
    /**
     * Selects the cast and field set used in every callback: 0, 1, or anything else.
     */
    public final int cardType;
    /**
     * Handed to LauncherUtils.openDefaultFragment when a tap is accepted; kept apart from the
     * context given to the superclass.
     */
    public final Context appContext;

    /// Single constructor for the tap listener.
    ///
    /// @param card The calling view.
    /// @param cardX The size of the view on the x axis.
    /// @param cardY The size of the view on the y axis.
    /// @param context The ``Context`` passed to the gesture listener.
    /// @param type For distinguishing the calling view at runtime, and handling event processing appropriately.
    public CardTouchListener(final RelativeLayout card, final Context context, final float cardX,
                             final float cardY, final Context appContext, final int type)
        {
        super(context);
        cardType = type;
        this.card = card;
        maxX = cardX;
        maxY = cardY;
        this.appContext = appContext;
        }

    /// Handles a left swipe.
    @Override public void onSwipeLeft()
        {
        // Sets a swipe flag that the ACTION_UP branch below reads, so a tap is not opened for this
        // gesture. Only the left swipe also calls Launcher.zoomOutPager().
        switch (cardType)
            {
            case 0:
                ((WeatherCardView3) card).tapConfirmed = true;
                Launcher.zoomOutPager();
                break;
            case 1:
                ((ForecastView) card).animating = true;
                Launcher.zoomOutPager();
                break;
            default:
                ((DailyForecastView) card).flagDirty = true;
                Launcher.zoomOutPager();
                break;
            }
        }

    /// Handles a right swipe.
    @Override public void onSwipeRight()
        {
        // Sets the other flag of the pair that ACTION_DOWN clears and ACTION_UP reads; unlike
        // onSwipeLeft, the pager is not zoomed out.
        switch (cardType)
            {
            case 0:
                ((WeatherCardView3) card).tapDismissed = true;
                break;
            case 1:
                ((ForecastView) card).visible = true;
                break;
            default:
                ((DailyForecastView) card).flagAnimating = true;
                break;
            }
        }

    /// Processes a tap.
    @Override public void onTouchBegin(View view, MotionEvent event)
        {
        // Each branch acts only on ACTION_DOWN and ACTION_UP; move, cancel and other actions fall
        // through the inner switch with no effect.
        switch (cardType)
            {
            case 0:
                switch (event.getAction())
                    {
                    case MotionEvent.ACTION_DOWN:
                        ((WeatherCardView3) card).touchX = event.getX();
                        ((WeatherCardView3) card).touchY = event.getY();
                        ((WeatherCardView3) card).tapConfirmed = false;
                        ((WeatherCardView3) card).tapDismissed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        final float newX = event.getX();
                        final float newY = event.getY();
                        // The bounds use the stored down point, not the up point: x must lie
                        // strictly between the card's sideInset and maxX, and y strictly between
                        // its padding and maxY. On a 700-pixel-wide card sideInset is about 116.7,
                        // so a press starting at x = 100 never opens the fragment.
                        if (LauncherUtils.isTapGesture(((WeatherCardView3) card).touchX, newX, ((WeatherCardView3) card).touchY, newY, ((WeatherCardView3) card).tapConfirmed, ((WeatherCardView3) card).tapDismissed) &&
                            ((WeatherCardView3) card).touchX > ((WeatherCardView3) card).sideInset && ((WeatherCardView3) card).touchX < maxX &&
                            ((WeatherCardView3) card).touchY > ((WeatherCardView3) card).padding && ((WeatherCardView3) card).touchY < maxY)
                            {
                            LauncherUtils.openDefaultFragment(appContext);
                            }
                        break;
                    }
                break;
            case 1:
                switch (event.getAction())
                    {
                    // ForecastView keeps the down point in its padding and spacing fields, and the
                    // ACTION_UP branch reads those two back as the start x and y.
                    case MotionEvent.ACTION_DOWN:
                        ((ForecastView) card).padding = event.getX();
                        ((ForecastView) card).spacing = event.getY();
                        ((ForecastView) card).animating = false;
                        ((ForecastView) card).visible = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        final float newX = event.getX();
                        final float newY = event.getY();
                        // Same gate as the type-0 branch, but the lower bounds are 0, so any down
                        // point inside the open rectangle (0, maxX) by (0, maxY) qualifies.
                        if (LauncherUtils.isTapGesture(((ForecastView) card).padding, newX, ((ForecastView) card).spacing, newY, ((ForecastView) card).animating, ((ForecastView) card).visible) &&
                            ((ForecastView) card).padding > 0 && ((ForecastView) card).padding < maxX &&
                            ((ForecastView) card).spacing > 0 && ((ForecastView) card).spacing < maxY)
                            {
                            LauncherUtils.openDefaultFragment(appContext);
                            }
                        break;
                    }
                break;
            default:
                switch (event.getAction())
                    {
                    // offsetY and scaleFactor hold the down x and y for this card type.
                    case MotionEvent.ACTION_DOWN:
                        ((DailyForecastView) card).offsetY = event.getX();
                        ((DailyForecastView) card).scaleFactor = event.getY();
                        ((DailyForecastView) card).flagDirty = false;
                        ((DailyForecastView) card).flagAnimating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        final float newX = event.getX();
                        final float newY = event.getY();
                        // A tap moves at most 80 pixels on either axis.
                        if (!((DailyForecastView) card).flagDirty && !((DailyForecastView) card).flagAnimating &&
                            !(Math.abs(((DailyForecastView) card).offsetY - newX) > 80) && !(Math.abs(((DailyForecastView) card).scaleFactor - newY) > 80) &&
                            ((DailyForecastView) card).offsetY > 0 && ((DailyForecastView) card).offsetY < maxX &&
                            ((DailyForecastView) card).scaleFactor > 0 && ((DailyForecastView) card).scaleFactor < maxY)
                            {
                            // Only a value above 80 rejects, so exactly 80 still passes. A press
                            // at (100, 50) released at (170, 120) opens the fragment; a release at
                            // (181, 50) is 81 pixels off in x and does not.
                            LauncherUtils.openDefaultFragment(appContext);
                            }
                        break;
                    }
                break;
            }
        }
    }
