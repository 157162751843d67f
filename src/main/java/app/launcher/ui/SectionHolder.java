package app.launcher.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One letter section of the drawer: the letter label and the nested list of that section's apps.
 * SectionAdapter fills both fields right after creating the holder.
 */
public final class SectionHolder extends RecyclerView.ViewHolder {
    public TextView letterView;
    public RecyclerView appList;

    public SectionHolder(View view) {
        super(view);
    }
}
