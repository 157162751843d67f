package actions;

import android.view.View;

import app.util.LauncherUtils;

import com.lw.hitechthemer.launcher.Launcher;

/**
 * The Settings button of the settings overlay: closes the overlay and opens the settings screen.
 */
public class BackSettingClickListener implements View.OnClickListener
{
    public final Launcher launcher;

    public BackSettingClickListener(Launcher launcher)
    {
        this.launcher = launcher;
    }

    public void onClick(View view)
    {
        this.launcher.hideOverlay();
        LauncherUtils.showBannerAds(this.launcher);
    }
}
