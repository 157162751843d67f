/*
 * Turns a tap on a checkable app row into a toggle of both its checkbox and the matching
 * AppInfo.checked flag. It reads the position and checked tags that AppListAdapter sets while
 * binding; long presses are consumed and do nothing.
 */
package app.tornedor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.R;


public final class AppItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public final ImageView icon;
    public final TextView label;
    public final CheckBox checkBox;
    public final AppListAdapter adapter;

    public AppItemViewHolder(AppListAdapter adapter, LinearLayout container) {
        super(container);
        this.adapter = adapter;
        // Child order must match onCreateViewHolder: the icon container comes first with the icon
        // as its first child, then the label, then the checkbox.
        icon = (ImageView) ((RelativeLayout) container.getChildAt(0)).getChildAt(0);
        label = (TextView) container.getChildAt(1);
        checkBox = (CheckBox) container.getChildAt(2);
        container.setOnClickListener(this);
        container.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        CheckBox checkBox2 = checkBox;
        AppListAdapter appLoadHiddenAppListAdapter = adapter;
        try {
            int position = (Integer) v.getTag(R.string.TAG_POSITION);
            checkBox2.setTag(position);
            checkBox2.setChecked(!checkBox2.isChecked());
            // The row tag decides the new value: the model gets its inverse, and the tag is
            // rewritten so the next tap flips it back.
            boolean checkedTag = (boolean) v.getTag(R.string.TAG_TRUE_FALSE);
            appLoadHiddenAppListAdapter.items.get(position).checked = !checkedTag;
            itemView.setTag(R.string.TAG_TRUE_FALSE, appLoadHiddenAppListAdapter.items.get(position).checked);
        } catch (Exception e) {
            appLoadHiddenAppListAdapter.activity.finish();
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
