/*
 * A click listener that, by action code, records a state through updateRaterState, opens this
 * app's store page, or starts the system new-password screen. Codes 0 and 1 both hide
 * ThemeState.rightPanel when it exists and reset the system bar colours. Code 1 first starts a
 * market-URI view intent and records (0, 3); code 0 records (1, 0). Any other code starts the
 * password intent and finishes the activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.LauncherUtils;
import app.util.ThemeState;

public final class LauncherActionListener implements View.OnClickListener {

    public final int action;
    public final Context context;
    public final Activity activity;

    public LauncherActionListener(Activity activity, Context context, int action) {
        this.action = action;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                LauncherUtils.updateRaterState(context, 1, 0);
                if (ThemeState.rightPanel != null) {
                    ThemeState.rightPanel.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
                break;
            case 1:
                // updateRaterState follows startActivity inside the try, so a failed launch is
                // only printed and records nothing. The panel is still hidden afterwards.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lw.hitechthemer.launcher"));
                    context.startActivity(i);
                    LauncherUtils.updateRaterState(context, 0, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ThemeState.rightPanel != null) {
                    ThemeState.rightPanel.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
                break;
            default:
                Intent intent = new Intent(android.app.admin.DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
                context.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
