/*
 * Binds one settings row: the GradientBorderView row must hold the icon as child 0 and the title
 * as child 1. A click reads the String tag stored under R.string.TAG_CLICK and passes it to
 * SettingsAdapter.handleSettingKey.
 */
package app.settings2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.grid.SettingsAdapter;
import app.settings.GradientBorderView;

public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final ImageView iconView;
    public final TextView titleView;

    public ItemViewHolder(SettingsAdapter settingsAdapter, GradientBorderView gradientBorderView) {
        super(gradientBorderView);
        this.adapter = settingsAdapter;
        // These casts throw ClassCastException if the children are in another order or of other
        // types.
        this.iconView = (ImageView) gradientBorderView.getChildAt(0);
        this.titleView = (TextView) gradientBorderView.getChildAt(1);
        gradientBorderView.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tag is read at click time, so rebinding the row only needs a new tag.
        SettingsAdapter.handleSettingKey(this.adapter, (String) view.getTag(R.string.TAG_CLICK));
    }
}
