package actions;

import android.view.View;

import app.util.LauncherUtils;
import settings.theme.ThemeFragment;

import com.lw.hitechthemer.launcher.Launcher;

/**
 * The Theme button of the settings overlay: closes the overlay and opens the theme list.
 */
public class ThemeSettingClickListener implements View.OnClickListener
{
    public final Launcher launcher;

    public ThemeSettingClickListener(Launcher launcher)
    {
        this.launcher = launcher;
    }

    public void onClick(View view)
    {
        this.launcher.hideOverlay();
        LauncherUtils.showFragment(this.launcher, new ThemeFragment());
    }
}
