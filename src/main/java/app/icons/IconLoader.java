package app.icons;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.geometry.AppInfo;
import app.launcher.bindapp.AppListAdapter;
import app.launcher.bindapp.AppViewHolder;
import app.util.LauncherUtils;

/**
 * Loads one row's icon off the main thread for the bind-app list. The icon is kept on the AppInfo,
 * so the next bind of that row shows it at once, and it is set on the holder only if the holder
 * still shows the same position.
 */
public final class IconLoader implements Runnable {
    public final AppListAdapter adapter;
    public final int position;
    public final AppViewHolder holder;
    public final int mode;

    public IconLoader(AppListAdapter adapter, int position, AppViewHolder holder, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void run() {
        AppInfo app;
        try {
            app = (AppInfo) adapter.items.get(position);
        } catch (IndexOutOfBoundsException e) {
            // The list was swapped for search results after the bind.
            return;
        }
        final Drawable icon = LauncherUtils.loadAppIcon(adapter.context, app.activityName, app.packageName, null, null);
        app.icon = icon;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (holder.getAdapterPosition() == position) {
                    holder.iconView.setImageDrawable(icon);
                }
            }
        });
    }
}
