/*
 * Holds the icon and label views of one settings row and opens the icon-pack screen when that row
 * is tapped. The constructor takes the row's first two children as its image and text and
 * registers itself as the row's click listener. onClick shows a new IconPackFragment through the
 * adapter's activity.
 */
package app.iconpack.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LauncherUtils;

import app.settings.GradientBorderView;

import app.launcher.grid.SettingsAdapter;

public final class IconItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final ImageView iconView;
    public final TextView labelView;

    public IconItemViewHolder(SettingsAdapter adapter, GradientBorderView itemView) {
        super(itemView);
        this.adapter = adapter;
        // The row must have an ImageView at child 0 and a TextView at child 1, or these casts
        // throw ClassCastException.
        this.iconView = (ImageView) itemView.getChildAt(0);
        this.labelView = (TextView) itemView.getChildAt(1);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String type = (String) v.getTag(R.string.TAG_CLICK);
        // The tapped view must carry a String under TAG_CLICK; any value other than "ICONPACK"
        // makes the click do nothing.
        if (type.equals("ICONPACK")) {
            IconPackFragment fragment = new IconPackFragment();
            LauncherUtils.showFragment(adapter.activity, fragment);
        }
    }
}
