/*
 * Binds a settings row the same way as MenuItemViewHolder: it takes the icon and label from the
 * row's first two children, and on click reads the tagged action and passes it to the settings or
 * info handler of SettingsAdapter, depending on the adapter variant.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

// ViewHolder for standard menu items
public final class MenuItemViewHolderAlt extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView icon;
    public final TextView title;
    public final SettingsAdapter adapter;

    public MenuItemViewHolderAlt(SettingsAdapter adapter, GradientBorderView itemView) {
        super(itemView);
        this.adapter = adapter;
        // The row must have an ImageView at child index 0 and a TextView at index 1; any other
        // layout makes these casts throw.
        icon = (ImageView) itemView.getChildAt(0);
        title = (TextView) itemView.getChildAt(1);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // A row with no TAG_CLICK tag passes a null action on to the handler.
        String action = (String) v.getTag(R.string.TAG_CLICK);
        // Variant 1 is the about list.
        if (adapter.variant == 0) {
            SettingsAdapter.onSettingClicked(adapter, action);
        } else {
            SettingsAdapter.handleInfoAction(adapter, action);
        }
    }
}
