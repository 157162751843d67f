/*
 * Row holder for a title; the constructor leaves titleView unset, so the caller must assign it.
 */
package app.iconpack.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public TitleHolder(View v) {
        super(v);
    }
}
