/*
 * Handles taps on launcher navigation items, choosing the response from the integer action code.
 * Code 0 opens the bind-app fragment, codes 1 and 2 open a web page in a browser, and any other
 * code opens the reset-password fragment.
 */
package app.launcher.bindapp;

import app.paint.AppLockFragment;
import app.paint.ResetPasswordFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.LauncherUtils;
import app.util.ThemeState;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 all take the default branch.
     */
    public final int action;
    /**
     * {@link Context} to start the activity from.
     */
    public final Context context;

    public NavigationClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (action)
        {
            case 0 -> {
                BindAppFragment bindAppFragment = new BindAppFragment();
                LauncherUtils.showFragment(context, bindAppFragment);

                // The right panel is static and can be null, so it is hidden only when it exists.
                if (ThemeState.rightPanel != null) {
                    ThemeState.rightPanel.setVisibility(View.GONE);

                }
            }
            case 1 -> {
                // startActivity throws if no installed app can handle the view intent; the
                // exception is only printed, so the tap then does nothing.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://publisher.example/terms-conditions"));
                    context.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            case 2 -> {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://publisher.example/privacy-policy"));
                    context.startActivity(browserIntent);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            // Every code except 0, 1 and 2 ends up here, opening the reset-password fragment and
            // hiding the app-lock overlay when that overlay exists.
            default -> {
                ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();

                LauncherUtils.showFragment(context, resetPasswordFragment);

                if (AppLockFragment.overlayLayout != null) {
                    AppLockFragment.overlayLayout.setVisibility(View.GONE);

                }
            }

        }

    }

}
