package app.listeners;

import android.view.View;

import com.lw.hitechthemer.launcher.setting.aboutus.AboutUsActivity;

/**
 * action selects what a click does: 0 (the back icon) closes the about screen, and any other
 * value (the dim overlay) hides the overlay.
 */
public final class AboutUsClickListener implements View.OnClickListener {

    public final int action;
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                AboutUsActivity.overlay.setVisibility(View.GONE);
                break;
        }
    }
}
