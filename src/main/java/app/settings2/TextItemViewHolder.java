/*
 * Bare holder for a text row; this constructor never assigns label, so it starts null.
 */
package app.settings2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public TextItemViewHolder(View view) {
        super(view);
    }
}
