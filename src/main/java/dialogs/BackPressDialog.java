package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.util.ThemePrefs;

import com.lw.hitechthemer.launcher.R;

/**
 * Shown by a back press that Launcher has marked with backDialogPending. Back never leaves the home
 * screen, so the dialog offers to make this launcher the default home app.
 */
public class BackPressDialog
{
    public static AlertDialog show(Context context, Activity activity, ThemePrefs prefs)
    {
        return new AlertDialog.Builder(activity)
                .setMessage(context.getResources().getString(R.string.make_default_launcher))
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
