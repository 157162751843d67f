package app.iconpack.settings;

import android.view.View;
import android.widget.TextView;

import recycler.BaseItemHolder;

/**
 * titleView is never set by the constructor; whoever binds the holder has to assign it before use.
 */
public final class TitleHolder extends BaseItemHolder {
    public TextView titleView;

    public TitleHolder(View v) {
        super(v);
    }
}
