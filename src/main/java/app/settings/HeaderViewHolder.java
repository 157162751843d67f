/*
 * Holds a section header row for a RecyclerView; the constructor only passes the row view on.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// ViewHolder for section headers
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
