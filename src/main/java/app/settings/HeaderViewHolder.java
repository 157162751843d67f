package app.settings;

import android.view.View;
import android.widget.TextView;

import recycler.BaseItemHolder;

// ViewHolder for section headers
public final class HeaderViewHolder extends BaseItemHolder {
    public TextView titleView;

    /**
     * The constructor does not set titleView, so it stays null until assigned.
     */
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
