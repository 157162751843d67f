/*
 * Holds one wallpaper grid cell and opens ApplyWallpaperFragment for it on tap, passing the
 * heading, the wallpaper number and the lock flag from the cell's view tags as arguments.
 */
package app.wallpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LauncherUtils;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final ImageView icon;
    public final TextView label;

    public WallpaperViewHolder(WallpaperAdapter adapter, LinearLayout linearLayout) {
        super(linearLayout);
        this.adapter = adapter;
        // The cell layout must hold the image at index 0 and the label at index 1, or these casts
        // fail.
        this.icon = (ImageView) linearLayout.getChildAt(0);
        this.label = (TextView) linearLayout.getChildAt(1);
        linearLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The Integer tag must be set on the cell view; a missing one fails the unboxing with an
        // exception.
        int wal_no = (Integer) view.getTag(R.string.TAG_WALLPAPER_NUMBER);
        String is_locked = (String) view.getTag(R.string.TAG_WALLPAPER_LOCKED);
        Bundle bundle = new Bundle();
        WallpaperAdapter wallpaperAdapter = this.adapter;
        bundle.putString("heading", wallpaperAdapter.context.getResources().getString(R.string.apply_wallpaper));
        bundle.putInt("wallpaperNumber", wal_no);
        bundle.putString("isWallpaperLocked", is_locked);
        ApplyWallpaperFragment applyWallpaperFragment = new ApplyWallpaperFragment();
        applyWallpaperFragment.setArguments(bundle);
        LauncherUtils.showFragment(wallpaperAdapter.context, applyWallpaperFragment);
    }
}
