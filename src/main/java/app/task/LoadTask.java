package app.task;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.util.LauncherUtils;
import app.wallpaper.ApplyWallpaperFragment;

/**
 * Applies the wallpaper of an ApplyWallpaperFragment: a spinner covers the screen while
 * showWallpaperPreview stores the number and installs the rendered wallpaper, then the apply
 * button reads "applied" and the message box is shown. overlayShown stays set until the message
 * box's OK button clears it, so back presses meanwhile leave the screen alone.
 */
public final class LoadTask extends AsyncTask<Void, Void, Boolean> {
    public final ApplyWallpaperFragment fragment;

    public LoadTask(ApplyWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreExecute() {
        ApplyWallpaperFragment fragment = this.fragment;
        fragment.overlayShown = true;
        fragment.overlay.removeAllViews();
        fragment.overlay.setVisibility(View.VISIBLE);
        LauncherUtils.setSystemBarColors(fragment.activity, "D9000000", "D9000000");
        ProgressBar progressBar = new ProgressBar(fragment.context);
        int size = fragment.screenWidth / 6;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(params);
        fragment.overlay.addView(progressBar);
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        ApplyWallpaperFragment.showWallpaperPreview(this.fragment, this.fragment.context);
        return true;
    }

    @Override
    public final void onPostExecute(Boolean applied) {
        ApplyWallpaperFragment fragment = this.fragment;
        // The screen was closed while the wallpaper was set.
        if (fragment.getContext() == null) {
            return;
        }
        Context context = fragment.context;
        String appliedText = context.getResources().getString(R.string.applied);
        fragment.appliedNumber = fragment.wallpaperNumber;
        fragment.applyButton.removeAllViews();
        fragment.addCheckedRow(fragment.padding, context, fragment.typeface, appliedText);
        fragment.overlay.removeAllViews();
        fragment.overlay.setVisibility(View.VISIBLE);
        fragment.overlay.addView(ApplyWallpaperFragment.createMessageBox(fragment,
                context.getResources().getString(R.string.wallpaper) + " " + appliedText));
    }
}
