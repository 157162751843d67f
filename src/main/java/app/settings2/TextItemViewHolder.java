package app.settings2;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseItemHolder;

public final class TextItemViewHolder extends BaseItemHolder {
    public TextView label;

    /**
     * The constructor leaves label null; it has to be assigned before anything reads it.
     */
    public TextItemViewHolder(View view) {
        super(view);
    }
}
