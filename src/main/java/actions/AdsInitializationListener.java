package actions;

import com.lw.hitechthemer.launcher.Launcher;

/**
 * Waits, with the ads settings manager, for the ads initialization that Launcher.onCreate starts.
 */
public class AdsInitializationListener
{
    public final Launcher launcher;

    public AdsInitializationListener(Launcher launcher)
    {
        this.launcher = launcher;
    }
}
