/*
 * Loads the installed apps into ThemeState.recentApps and then posts a StartupStep to the main
 * thread; mode 0 first waits for the hub's loadedItems and posts step 2, while other modes post
 * step 3 without waiting.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import app.player.StartupStep;

public final class StartupTask implements Runnable {
   public final int mode;
   public final SessionHub hub;

   public StartupTask(SessionHub hub, int mode) {
      this.mode = mode;
      this.hub = hub;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         ThemeState.recentApps = LauncherUtils.loadInstalledApps();
         this.hub.awaitReady(0);
         (new Handler(Looper.getMainLooper())).post(new StartupStep(this, 2));
         break;
      default:
         ThemeState.recentApps = LauncherUtils.loadInstalledApps();
         (new Handler(Looper.getMainLooper())).post(new StartupStep(this, 3));
      }
   }
}
