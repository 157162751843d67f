/*
 * Keeps the home layout, the all-apps layout and the pager in step with the sliding panel. Only
 * the settled state matters: slide progress is ignored, and each state change goes to
 * applyPanelState, which swaps which layout shows, records Launcher.panelOffset as 0 or 1 and
 * turns pager swiping on or off.
 */
package app.voice;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import app.util.LauncherConfig;
import app.util.ThemeState;

public final class PanelStateHandler implements SlidingUpPanelLayout.PanelSlideListener {
   public final AppListFragment owner;
   public final RelativeLayout layout;

   public PanelStateHandler(AppListFragment owner, RelativeLayout layout) {
      this.owner = owner;
      this.layout = layout;
   }

   @Override
   public final void onPanelSlide(View panel, float slideOffset) {
   }

   @Override
   public final void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
      applyPanelState(newState);
   }

   /**
    * States other than COLLAPSED and EXPANDED, such as dragging or anchored, leave everything as
    * it was.
    */
   public final void applyPanelState(PanelState state) {
      if (state.equals(PanelState.COLLAPSED)) {
         this.owner.allAppsLayout.setAlpha(0.0F);
         this.layout.setAlpha(1.0F);
         this.layout.setClickable(true);
         // Visibility 0 is VISIBLE; the home layout becomes touchable again while the all-apps
         // list is faded out.
         this.layout.setVisibility(0);
         Launcher.panelOffset = 0.0F;
         LauncherConfig screenState = ThemeState.launcherConfig;
         // The config and its pager may each be absent, so paging is re-enabled only when both
         // exist.
         if (screenState != null) {
            CustomViewPager viewPager = screenState.viewPager;
            if (viewPager != null) {
               viewPager.setPagingEnabled(true);
            }
         }
      } else if (state.equals(PanelState.EXPANDED)) {
         this.owner.allAppsLayout.setAlpha(1.0F);
         // Visibility 8 is GONE, so the home layout takes no space or touches while the panel is
         // open.
         this.layout.setVisibility(8);
         this.layout.setAlpha(0.0F);
         this.layout.setClickable(false);
         Launcher.panelOffset = 1.0F;
         LauncherConfig screenState = ThemeState.launcherConfig;
         if (screenState != null) {
            CustomViewPager viewPager = screenState.viewPager;
            if (viewPager != null) {
               viewPager.setPagingEnabled(false);
            }
         }
      }

   }
}
