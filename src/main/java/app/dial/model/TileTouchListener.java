/*
 * Turns finger-down and finger-up events on a tile into settings shortcuts, reading the tile's
 * fields by index. On finger-down it stores the press point on the tile and clears two gesture
 * flags. The swipe overrides set one of those flags, and a left swipe also calls
 * Launcher.zoomOutPager. On finger-up the press is tested as a tap, by LauncherUtils.isTapGesture
 * or, for the last two kinds, inline; if it passes, the stored down point is checked in order
 * against boxes around the tile's icons, and the first hit opens a settings screen. All gesture
 * state lives in the tile between the two events, and the boxes repeat each tile's drawing
 * arithmetic using this listener's width field.
 */
package app.dial.model;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.widget.SpinnerView;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import app.weather.CircularFaceView;
import com.lw.hitechthemer.launcher.Launcher;

/**
 * Hit-tests taps on one of six tile types chosen by index: 0 StatusTileView, 1 TileGridView, 2
 * StatusIconRowView, 3 ShapeTileView, 4 SpinnerView, any other value CircularFaceView. Every event
 * casts the tile to that type, so a mismatched index throws ClassCastException on the first touch
 * or swipe.
 */
public final class TileTouchListener extends GestureTouchListener {

   public final int index;
   public final RelativeLayout tile;
   /**
    * Taken from the second Context argument and used only to open settings; the first argument
    * goes to super.
    */
   public final Context context;
   /**
    * Width the hit boxes are laid out on: StatusTileView passes its size, while TileGridView
    * passes its height, which the index-1 branch uses for its vertical bands.
    */
   public final int width;

   /**
    * Used by TileGridView with its height in the width slot; the two constructors differ only in
    * the order of width and the second Context.
    */
   public TileTouchListener(RelativeLayout tile, Context context, int width, Context context2, int index) {
      super(context);
      this.index = index;
      this.tile = tile;
      this.width = width;
      this.context = context2;
   }

   /**
    * Sets the first flag, which finger-up handling passes to isTapGesture or checks itself to mark
    * the gesture as a swipe; Launcher.zoomOutPager is then called for every index.
    */
   @Override
   public final void onSwipeLeft() {
      switch(index) {
      case 0:
         ((StatusTileView)tile).actionPending = true;
         break;
      case 1:
         ((TileGridView)this.tile).actionPending = true;
         break;
      case 2:
         ((StatusIconRowView)this.tile).pressed = true;
         break;
      case 3:
         ((ShapeTileView)this.tile).pressed = true;
         break;
      case 4:
         ((SpinnerView)this.tile).visible = true;
         break;
      default:
         ((CircularFaceView)this.tile).dataLoaded = true;
      }
      Launcher.zoomOutPager();
   }

   /**
    * Sets the second flag, which finger-up handling reads the same way; a right swipe makes no
    * pager call.
    */
   @Override
   public final void onSwipeRight() {

      switch(index) {
      case 0:
         ((StatusTileView)this.tile).longPressPending = true;
         break;
      case 1:
         ((TileGridView)this.tile).longPressPending = true;
         break;
      case 2:
         ((StatusIconRowView)this.tile).active = true;
         break;
      case 3:
         ((ShapeTileView)this.tile).selected = true;
         break;
      case 4:
         ((SpinnerView)this.tile).enabled = true;
         break;
      default:
         ((CircularFaceView)this.tile).showSecondary = true;
      }
      Handler handler = Launcher.uiHandler;
   }

   // A tap on one of the tile's icons opens the matching system settings
   @Override
   public final void onTouchBegin(View v, MotionEvent event) {

      switch(index) {
      case 0:
         float x;
         float y;
         switch(event.getAction()) {
         // Action 0 is MotionEvent.ACTION_DOWN: the press point is stored on the tile and both
         // flags are cleared, so a swipe from an earlier gesture does not block this one.
         case 0:
            x = event.getX();
            y = event.getY();
            ((StatusTileView) this.tile).touchX = x;
            ((StatusTileView)this.tile).touchY = y;
            ((StatusTileView)this.tile).actionPending = false;
            ((StatusTileView)this.tile).longPressPending = false;
            return;
         // Action 1 is ACTION_UP. The hit test uses the stored down point, not the lift point; the
         // lift point only goes to isTapGesture along with the down point and both flags.
         case 1:
            x = event.getX();
            y = event.getY();
            StatusTileView statusTileView = (StatusTileView)this.tile;

            if(LauncherUtils.isTapGesture(statusTileView.touchX, x, statusTileView.touchY, y, statusTileView.actionPending, statusTileView.longPressPending)) {
               // Each box is the icon square drawn by StatusTileView, centre plus or minus
               // iconOffset, with strict bounds, so a touch exactly on an edge misses. At width
               // 600 the first box is x 37..83, and the ring of radius 33 lies outside it, so a
               // tap on the ring itself misses.
               if(statusTileView.touchX > (float)(statusTileView.edgeMargin - statusTileView.iconOffset) && statusTileView.touchX < (float)(statusTileView.edgeMargin + statusTileView.iconOffset) && statusTileView.touchY > (float)(statusTileView.midY - statusTileView.iconOffset) && statusTileView.touchY < (float)(statusTileView.midY + statusTileView.iconOffset)) {
                  LauncherUtils.openWifiSettings(context);
                  return;
               }

               // width >> 2 is width / 4 for a non-negative width: at 600 the box centre is 150 +
               // 30 = 180, matching the second icon.
               if(statusTileView.touchX > (float)((width >> 2) + statusTileView.spacing - statusTileView.iconOffset) && statusTileView.touchX < (float)((width >> 2) + statusTileView.spacing + statusTileView.iconOffset) && statusTileView.touchY > (float)(statusTileView.midY - statusTileView.iconOffset) && statusTileView.touchY < (float)(statusTileView.midY + statusTileView.iconOffset)) {
                  LauncherUtils.openBluetoothSettings(context);
                  return;
               }

               if(statusTileView.touchX > (float)(statusTileView.midX - statusTileView.iconOffset) && statusTileView.touchX < (float)(statusTileView.midX + statusTileView.iconOffset) && statusTileView.touchY > (float)(statusTileView.midY - statusTileView.iconOffset) && statusTileView.touchY < (float)(statusTileView.midY + statusTileView.iconOffset)) {
                  LauncherUtils.openNetworkOperatorSettings(context);
                  return;
               }

               // width * 3 >> 2 is three quarters of the width rounded down: at 600 the centre is
               // 450 - 30 = 420.
               if(statusTileView.touchX > (float)((width * 3 >> 2) - statusTileView.spacing - statusTileView.iconOffset) && statusTileView.touchX < (float)((width * 3 >> 2) - statusTileView.spacing + statusTileView.iconOffset) && statusTileView.touchY > (float)(statusTileView.midY - statusTileView.iconOffset) && statusTileView.touchY < (float)(statusTileView.midY + statusTileView.iconOffset)) {
                  LauncherUtils.openAirplaneSettings(context);
                  return;
               }

               if(statusTileView.touchX > (float)(width - statusTileView.edgeMargin - statusTileView.iconOffset) && statusTileView.touchX < (float)(width - statusTileView.edgeMargin + statusTileView.iconOffset) && statusTileView.touchY > (float)(statusTileView.midY - statusTileView.iconOffset) && statusTileView.touchY < (float)(statusTileView.midY + statusTileView.iconOffset)) {
                  LauncherUtils.openMobileNetworkSettings(context);
                  return;
               }
            }
         // A finger-up that hits no box falls through to here, as does every action other than
         // down and up.
         default:
            return;
         }
      case 1:
         float x2;
         float y2;
         switch(event.getAction()) {
         case 0:
            x2 = event.getX();
            y2 = event.getY();
            ((TileGridView)this.tile).touchX = x2;
            ((TileGridView)this.tile).touchY = y2;
            ((TileGridView)this.tile).actionPending = false;
            ((TileGridView)this.tile).longPressPending = false;
            return;
         case 1:
            x2 = event.getX();
            y2 = event.getY();
            TileGridView tileGridView = (TileGridView)this.tile;
            if(LauncherUtils.isTapGesture(tileGridView.touchX, x2, tileGridView.touchY, y2, tileGridView.actionPending, tileGridView.longPressPending)) {
               // Boxes are centerX plus or minus iconRadius across, and a band of plus or minus
               // iconRadius around 15%, 45% or 75% of the width field, which holds the grid's
               // height. Width 350 and height 400 give x 59..291 and, for this first box, y
               // -56..176.
               if(tileGridView.touchX > (float)(tileGridView.centerX - tileGridView.iconRadius) && tileGridView.touchX < (float)(tileGridView.centerX + tileGridView.iconRadius) && tileGridView.touchY > 15 * width / 100.0F - (float)tileGridView.iconRadius && tileGridView.touchY < 15 * width / 100.0F + (float)tileGridView.iconRadius) {
                  LauncherUtils.openWifiSettings(context);
                  return;
               }

               // This band is 64..296 in that example and overlaps the one above; the checks run
               // in order, so a tap at y 100 opens wifi settings.
               if(tileGridView.touchX > (float)(tileGridView.centerX - tileGridView.iconRadius) && tileGridView.touchX < (float)(tileGridView.centerX + tileGridView.iconRadius) && tileGridView.touchY > 45 * width / 100.0F - (float)tileGridView.iconRadius && tileGridView.touchY < 45 * width / 100.0F + (float)tileGridView.iconRadius) {
                  LauncherUtils.openBluetoothSettings(context);
                  return;
               }

               if(tileGridView.touchX > (float)(tileGridView.centerX - tileGridView.iconRadius) && tileGridView.touchX < (float)(tileGridView.centerX + tileGridView.iconRadius) && tileGridView.touchY > 3 * width / 4.0F - (float)tileGridView.iconRadius && tileGridView.touchY < 3 * width / 4.0F + (float)tileGridView.iconRadius) {
                  LauncherUtils.openAirplaneSettings(context);
                  return;
               }
            }
         default:
            return;
         }
      // StatusIconRowView keeps the press point in scaleX and scaleY and its flags in pressed and
      // active; the rest of this branch follows the index 0 pattern.
      case 2:
         float x3;
         float y3;
         switch(event.getAction()) {
         case 0:
            x3 = event.getX();
            y3 = event.getY();
            ((StatusIconRowView)this.tile).scaleX = x3;
            ((StatusIconRowView)this.tile).scaleY = y3;
            ((StatusIconRowView)this.tile).pressed = false;
            ((StatusIconRowView)this.tile).active = false;
            return;
         case 1:
            x3 = event.getX();
            y3 = event.getY();
            StatusIconRowView statusIconRowView = (StatusIconRowView)this.tile;

            if(LauncherUtils.isTapGesture(statusIconRowView.scaleX, x3, statusIconRowView.scaleY, y3, statusIconRowView.pressed, statusIconRowView.active)) {
               // Five boxes of plus or minus iconRadius around iconY, centred at firstX, width/4 +
               // spacing, centerX, 3*width/4 - spacing and width - firstX.
               if(statusIconRowView.scaleX > (float)(statusIconRowView.firstX - statusIconRowView.iconRadius) && statusIconRowView.scaleX < (float)(statusIconRowView.firstX + statusIconRowView.iconRadius) && statusIconRowView.scaleY > (float)(statusIconRowView.iconY - statusIconRowView.iconRadius) && statusIconRowView.scaleY < (float)(statusIconRowView.iconY + statusIconRowView.iconRadius)) {
                  LauncherUtils.openWifiSettings(context);
                  return;
               }

               if(statusIconRowView.scaleX > (float)((width >> 2) + statusIconRowView.spacing - statusIconRowView.iconRadius) && statusIconRowView.scaleX < (float)((width >> 2) + statusIconRowView.spacing + statusIconRowView.iconRadius) && statusIconRowView.scaleY > (float)(statusIconRowView.iconY - statusIconRowView.iconRadius) && statusIconRowView.scaleY < (float)(statusIconRowView.iconY + statusIconRowView.iconRadius)) {
                  LauncherUtils.openBluetoothSettings(context);
                  return;
               }

               if(statusIconRowView.scaleX > (float)(statusIconRowView.centerX - statusIconRowView.iconRadius) && statusIconRowView.scaleX < (float)(statusIconRowView.centerX + statusIconRowView.iconRadius) && statusIconRowView.scaleY > (float)(statusIconRowView.iconY - statusIconRowView.iconRadius) && statusIconRowView.scaleY < (float)(statusIconRowView.iconY + statusIconRowView.iconRadius)) {
                  LauncherUtils.openNetworkOperatorSettings(context);
                  return;
               }

               if(statusIconRowView.scaleX > (float)((width * 3 >> 2) - statusIconRowView.spacing - statusIconRowView.iconRadius) && statusIconRowView.scaleX < (float)((width * 3 >> 2) - statusIconRowView.spacing + statusIconRowView.iconRadius) && statusIconRowView.scaleY > (float)(statusIconRowView.iconY - statusIconRowView.iconRadius) && statusIconRowView.scaleY < (float)(statusIconRowView.iconY + statusIconRowView.iconRadius)) {
                  LauncherUtils.openAirplaneSettings(context);
                  return;
               }

               if(statusIconRowView.scaleX > (float)(width - statusIconRowView.firstX - statusIconRowView.iconRadius) && statusIconRowView.scaleX < (float)(width - statusIconRowView.firstX + statusIconRowView.iconRadius) && statusIconRowView.scaleY > (float)(statusIconRowView.iconY - statusIconRowView.iconRadius) && statusIconRowView.scaleY < (float)(statusIconRowView.iconY + statusIconRowView.iconRadius)) {
                  LauncherUtils.openMobileNetworkSettings(context);
                  return;
               }
            }
         default:
            return;
         }
      // ShapeTileView keeps the press point in touchDownX and touchDownY and its flags in pressed
      // and selected; only four boxes are tested.
      case 3:
         float x4;
         float y4;
         switch(event.getAction()) {
         case 0:
            x4 = event.getX();
            y4 = event.getY();
            ((ShapeTileView)this.tile).touchDownX = x4;
            ((ShapeTileView)this.tile).touchDownY = y4;
            ((ShapeTileView)this.tile).pressed = false;
            ((ShapeTileView)this.tile).selected = false;
            return;
         case 1:
            x4 = event.getX();
            y4 = event.getY();
            ShapeTileView homeScreen = (ShapeTileView)this.tile;
            if(LauncherUtils.isTapGesture(homeScreen.touchDownX, x4, homeScreen.touchDownY, y4, homeScreen.pressed, homeScreen.selected)) {
               // These boxes are not centred like the other tiles'. Each starts at the given x and
               // extends firstX (the icon radius) to the right; vertically each spans halfSize ± firstX.
               if(homeScreen.touchDownX > (float)(homeScreen.rowY + 4 * homeScreen.spacing) && homeScreen.touchDownX < (float)(homeScreen.rowY + 4 * homeScreen.spacing + homeScreen.firstX) && homeScreen.touchDownY > (float)(homeScreen.halfSize - homeScreen.firstX) && homeScreen.touchDownY < (float)(homeScreen.halfSize + homeScreen.firstX)) {
                  LauncherUtils.openWifiSettings(context);
                  return;
               }

               // This box starts at width/4 + 5*spacing; with width 400 and spacing 10 that is x
               // 150 up to 150 + firstX.
               if(homeScreen.touchDownX > (float)((width >> 2) + 5 * homeScreen.spacing) && homeScreen.touchDownX < (float)((width >> 2) + 5 * homeScreen.spacing + homeScreen.firstX) && homeScreen.touchDownY > (float)(homeScreen.halfSize - homeScreen.firstX) && homeScreen.touchDownY < (float)(homeScreen.halfSize + homeScreen.firstX)) {
                  LauncherUtils.openBluetoothSettings(context);
                  return;
               }

               if(homeScreen.touchDownX > (float)(homeScreen.dimension + 4 * homeScreen.spacing) && homeScreen.touchDownX < (float)(homeScreen.dimension + 4 * homeScreen.spacing + homeScreen.firstX) && homeScreen.touchDownY > (float)(homeScreen.halfSize - homeScreen.firstX) && homeScreen.touchDownY < (float)(homeScreen.halfSize + homeScreen.firstX)) {
                  LauncherUtils.openNetworkOperatorSettings(context);
                  return;
               }

               // The left bound reduces to (width*3 >> 2) + 3*spacing, the same base as the right
               // bound, so this box also spans firstX to the right of that point.
               if(homeScreen.touchDownX > (float)((width * 3 >> 2) - homeScreen.spacing + 4 * homeScreen.spacing) && homeScreen.touchDownX < (float)((width * 3 >> 2) + 3 * homeScreen.spacing + homeScreen.firstX) && homeScreen.touchDownY > (float)(homeScreen.halfSize - homeScreen.firstX) && homeScreen.touchDownY < (float)(homeScreen.halfSize + homeScreen.firstX)) {
                  LauncherUtils.openAirplaneSettings(context);
                  return;
               }
            }
         default:
            return;
         }
      // SpinnerView keeps the press point in scale and offset and its flags in visible and
      // enabled.
      case 4:
         switch(event.getAction()) {
         case 0:
            float x5 = event.getX();
            float y5 = event.getY();
            ((SpinnerView)this.tile).scale = x5;
            ((SpinnerView)this.tile).offset = y5;
            ((SpinnerView)this.tile).visible = false;
            ((SpinnerView)this.tile).enabled = false;
            return;
         case 1:
            float x6 = event.getX();
            float y6 = event.getY();

            SpinnerView spinnerView = (SpinnerView)this.tile;
            float x7 = spinnerView.scale;
            float y7 = spinnerView.offset;

            // The tap test is done inline: the gesture is dropped if either flag is set or the
            // finger moved more than 80 px on either axis. Down (100,100) and up (170,150) still
            // counts as a tap; up at (190,100) does not.
            if(spinnerView.visible || spinnerView.enabled || Math.abs(x7 - x6) > 80.0f || Math.abs(y7 - y6) > 80.0f) {
               return;
            }

            // One box around the centre, plus or minus 6*strokeUnit: with strokeUnit 10 it is a
            // 120 px square.
            if(spinnerView.scale > (float)(spinnerView.centerX - 6 * spinnerView.strokeUnit) && spinnerView.scale < (float)(spinnerView.centerX + 6 * spinnerView.strokeUnit) && spinnerView.offset > (float)(spinnerView.centerY - 6 * spinnerView.strokeUnit) && spinnerView.offset < (float)(spinnerView.centerY + 6 * spinnerView.strokeUnit)) {
               LauncherUtils.openAlarmSettings(context);
            }
            return;
         default:
            return;
         }
      // CircularFaceView keeps the press point in offset and progress and its flags in dataLoaded
      // and showSecondary.
      default:
         switch(event.getAction()) {
         case 0:
            float x8 = event.getX();
            float y8 = event.getY();
            ((CircularFaceView)this.tile).offset = x8;
            ((CircularFaceView)this.tile).progress = y8;
            ((CircularFaceView)this.tile).dataLoaded = false;
            ((CircularFaceView)this.tile).showSecondary = false;
            return;
         case 1:
            float x4f = event.getX();
            float y4f = event.getY();
            float offset = ((CircularFaceView)this.tile).offset;
            float progress = ((CircularFaceView)this.tile).progress;
            // Same inline rule as index 4: both flags clear and at most 80 px of movement on each
            // axis.
            if(((CircularFaceView)this.tile).dataLoaded || ((CircularFaceView)this.tile).showSecondary || Math.abs(offset - x4f) > 80.0f || Math.abs(progress - y4f) > 80.0f) {
               return;
            }

            // The box is a band across the top, with x between 3*strokeUnit and width -
            // 3*strokeUnit and y between 0 and centerY/2; width 400 and strokeUnit 10 give x
            // 30..370.
            if(((CircularFaceView)this.tile).offset > (float)(3 * ((CircularFaceView)this.tile).strokeUnit) && ((CircularFaceView)this.tile).offset < (float)(width - 3 * ((CircularFaceView)this.tile).strokeUnit) && ((CircularFaceView)this.tile).progress > 0.0f && ((CircularFaceView)this.tile).progress < (float)(((CircularFaceView)this.tile).centerY / 2)) {
               LauncherUtils.openDefaultFragment(context);
            }
         }
      }
   }

   /**
    * Used by StatusTileView, which passes its own Context in both Context slots.
    */
   public TileTouchListener(RelativeLayout tile, Context context, Context context2, int width, int index) {
      super(context);
      this.index = index;
      this.tile = tile;
      this.context = context2;
      this.width = width;
   }
}
