/*
 * Holds one row built by AppListAdapter and flips that row's app between locked and unlocked on
 * each tap. onClick reads the position and flag that onBindViewHolder left as tags, flips the
 * entry in the adapter's shared list, swaps the lock drawable and writes the new flag back to the
 * tag. Any exception along that path finishes the owning activity.
 */
package ui.applist;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.R;

public final class AppViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener,
        View.OnLongClickListener {

    public final ImageView icon, lockIcon;
    public final TextView label;
    public final AppListAdapter owner;

    public AppViewHolder(AppListAdapter owner, LinearLayout itemView) {
        super(itemView);
        this.owner = owner;

        RelativeLayout iconBubble = (RelativeLayout) itemView.getChildAt(0);
        icon = (ImageView) iconBubble.getChildAt(0);
        label = (TextView) itemView.getChildAt(1);
        lockIcon = (ImageView) itemView.getChildAt(2);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position;
        boolean hidden;
        // On a row that was never bound, getTag returns null, and unboxing it throws. That is
        // caught like any other failure here.
        try {
            position = (Integer) v.getTag(R.string.TAG_POSITION);
            hidden = (Boolean) v.getTag(R.string.TAG_TRUE_FALSE);
        } catch (Exception e) {
            owner.activity.finish();
            return;
        }
        try {
            if (hidden) {
                lockIcon.setImageResource(R.drawable.ic_unlock);
                lockIcon.setColorFilter(Color.parseColor("#" + owner.accentColor));
                owner.items.get(position).locked = false;
            }
            else {
                lockIcon.setImageResource(R.drawable.ic_lock);
                lockIcon.setColorFilter(Color.parseColor("#" + owner.accentColor));
                owner.items.get(position).locked = true;
            }
            // Keeping the tag in step means the next tap reads the new state and flips it back.
            itemView.setTag(R.string.TAG_TRUE_FALSE, owner.items.get(position).locked);
        } catch (Exception e) {
            owner.activity.finish();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

}
