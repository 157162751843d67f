package actions;

import android.view.View;

import app.util.LauncherUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.Launcher;

/**
 * A tap on the dimmed dialog layout outside its dialog closes the dialog, as back does.
 */
public class DialogLayoutClickListener implements View.OnClickListener
{
    public final Launcher launcher;

    public DialogLayoutClickListener(Launcher launcher)
    {
        this.launcher = launcher;
    }

    public void onClick(View view)
    {
        ThemeState.rightPanel.removeAllViews();
        ThemeState.rightPanel.setVisibility(View.GONE);
        LauncherUtils.setSystemBarColors(this.launcher, "00000000", "02000000");
    }
}
