/*
 * Turns swipe gestures into launcher pager and panel actions, with kind choosing which gestures
 * act. A left swipe zooms out the pager for any kind, and an upward swipe expands the sliding
 * panel only for kind 1.
 */
package app.voice;

import android.content.Context;
import android.os.Handler;

import com.lw.hitechthemer.launcher.Launcher;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import app.util.GestureTouchListener;
import app.util.ThemeState;

public final class PanelActionTask extends GestureTouchListener {
   public final int kind;
   public final AppListFragment owner;

   public PanelActionTask(AppListFragment owner, Context context, int kind) {
      super(context);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onSwipeLeft() {
      switch(this.kind) {
      case 0:
         Launcher.zoomOutPager();
         return;
      default:
         Launcher.zoomOutPager();
      }
   }

   @Override
   public final void onSwipeRight() {
      switch(this.kind) {
      case 0:
         Context context = this.owner.context;
         Handler handler = Launcher.uiHandler;
         return;
      default:
         return;
      }
   }

   @Override
   public final void onSwipeUp() {
      switch(this.kind) {
      case 1:
         // Skipped while ThemeState.resetFlag is set, so the panel keeps its current state; any
         // other kind ignores upward swipes.
         if (!ThemeState.resetFlag) {
            Launcher.slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
         }
         return;
      default:
         return;
      }
   }
}
