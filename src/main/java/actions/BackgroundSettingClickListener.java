package actions;

import android.view.View;

import com.lw.hitechthemer.launcher.Launcher;

/**
 * A tap on the settings overlay outside its buttons closes the overlay.
 */
public class BackgroundSettingClickListener implements View.OnClickListener
{
    public final Launcher launcher;

    public BackgroundSettingClickListener(Launcher launcher)
    {
        this.launcher = launcher;
    }

    public void onClick(View view)
    {
        this.launcher.hideOverlay();
    }
}
