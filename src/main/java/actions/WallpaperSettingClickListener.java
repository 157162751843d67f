package actions;

import android.view.View;

import app.util.LauncherUtils;
import app.wallpaper.WallpaperListFragment;

import com.lw.hitechthemer.launcher.Launcher;

/**
 * The Wallpaper button of the settings overlay: closes the overlay and opens the wallpaper list.
 */
public class WallpaperSettingClickListener implements View.OnClickListener
{
    public final Launcher launcher;

    public WallpaperSettingClickListener(Launcher launcher)
    {
        this.launcher = launcher;
    }

    public void onClick(View view)
    {
        this.launcher.hideOverlay();
        LauncherUtils.showFragment(this.launcher, new WallpaperListFragment());
    }
}
