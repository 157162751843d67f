/*
 * Holds the icon and label views of a mode-0 row built by AppListAdapter and handles taps on the
 * row. A tap reads the package, name and activity tags stored during binding and passes them to
 * LauncherUtils.updateSelectedIcon. It then hides the keyboard, pops the fragment and shows a
 * toast naming the app.
 */
package app.launcher.bindapp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.util.LauncherUtils;

public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView iconView;
    public final TextView labelView;
    public final AppListAdapter adapter;

    public AppViewHolder(final AppListAdapter adapter, final LinearLayout itemView) {
        super(itemView);

        this.adapter = adapter;

        // The indexes follow the order in which AppListAdapter adds views (bubble first, label
        // second), and the cast requires the bubble to be a RelativeLayout.
        final RelativeLayout relativeLayout = (RelativeLayout) itemView.getChildAt(0);

        iconView = (ImageView) relativeLayout.getChildAt(0);
        labelView = (TextView) itemView.getChildAt(1);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        try {
            final Context context = adapter.context;
            final Context context2 = adapter.context;
            // String.valueOf turns a missing tag into the text "null" rather than throwing.
            LauncherUtils.updateSelectedIcon(context, String.valueOf(v.getTag(R.string.TAG_APP_PACKAGE_NAME)), String.valueOf(v.getTag(R.string.TAG_APP_NAME)), String.valueOf(v.getTag(R.string.TAG_APP_ACTIVITY_NAME)));
            LauncherUtils.hideKeyboard(adapter.activity);
            LauncherUtils.popFragmentAndRefresh((Launcher) adapter.launcherRef);
            Toast.makeText(context2, v.getTag(R.string.TAG_APP_NAME) + " " + context2.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();
        } catch (final Exception e) {
            // Any exception in the tap path finishes the hosting activity.
            adapter.activity.finish();
        }
    }
}
