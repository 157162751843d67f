/*
 * Feeds a RecyclerView one row per AppInfo in the items list, building each row in code and
 * handing it to AppItemViewHolder, which edits the same list when a row is tapped. Row, margin and
 * label sizes come from the screen width and cell size given to the constructor. Binding copies
 * icon, name and checked state into the views and stores position, names and checked flag as tags
 * for the click handler.
 */
package app.tornedor;

import android.view.ViewGroup;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.badge.IconBubble;
import app.geometry.AppInfo;
import app.util.LauncherUtils;

import com.lw.hitechthemer.launcher.R;


import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Activity activity;
    /**
     * Holds the same list object the caller passed in; AppItemViewHolder flips checked on these
     * entries, so the list also carries the selection state.
     */
    public final List<AppInfo> items;
    public final int screenWidth;
    public final String iconKey;
    /**
     * Hex colour without a leading '#', since onCreateViewHolder prepends one before
     * Color.parseColor, for example "ffffff".
     */
    public final String labelColor;
    public final Typeface typeface;
    public final int iconPadding;
    public final int iconWidth;
    public final int iconHeight;
    public final int labelColorSize;
    public final int cellWidth;
    public final int cellHeight;
    public SparseArray checkedStates;

    public AppListAdapter(Context context, FragmentActivity activity, ArrayList<AppInfo> appsList, int screenWidth, int cellWidth, int cellHeight, int iconPadding, String iconKey, int iconWidth, int iconHeight, int labelColorSize, Typeface typeface, String labelColor) {
        this.context = context;
        this.activity = activity;
        this.items = appsList;
        this.screenWidth = screenWidth;
        this.checkedStates = new SparseArray<>();
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.iconPadding = iconPadding;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.labelColorSize = labelColorSize;
        this.iconKey = iconKey;
        this.typeface = typeface;
        this.labelColor = labelColor;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppItemViewHolder holder1 = (AppItemViewHolder) holder;
        // A new map is made on each bind, so it only ever holds the entry for the row just bound;
        // the checkbox then reads back the value stored here, with false as the default.
        checkedStates = new SparseArray<>();
        holder1.icon.setImageDrawable(items.get(position).icon);
        holder1.label.setText(items.get(position).appName);
        // These tags are what AppItemViewHolder.onClick reads; TAG_POSITION must be refreshed on
        // every bind because a recycled holder can show a different index.
        holder1.itemView.setTag(R.string.TAG_POSITION, position);
        holder1.itemView.setTag(R.string.TAG_APP_NAME, items.get(position).appName);
        holder1.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, items.get(position).packageName);
        holder1.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, items.get(position).activityName);
        if (items.get(position).checked) {
            checkedStates.put((position), true);
            holder1.itemView.setTag(R.string.TAG_TRUE_FALSE, items.get(position).checked);
        } else {
            holder1.itemView.setTag(R.string.TAG_TRUE_FALSE, items.get(position).checked);
            checkedStates.put((position), false);
        }
        holder1.checkBox.setChecked((boolean) checkedStates.get(position, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int w = screenWidth;
        // The margin scales with screen width: a 1080 px screen gives m = 9, so rows get 9 px
        // margins and 18 px left padding.
        int m = w / 120;
        int h = cellHeight;
        LinearLayout container = new LinearLayout(context);

        // -1 is MATCH_PARENT; the height is 110% of the cell, so a 200 px cell gives a 220 px row.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, h * 110 / 100);
        containerParams.setMargins(m, m, m, m);
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        container.setPadding(m * 2, 0, 0, 0);
        container.setBackgroundColor(0);

        IconBubble iconContainer = new IconBubble(context, cellWidth, cellHeight, new String[]{iconKey}, iconPadding);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(cellWidth, h);
        rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconContainer.setLayoutParams(rlParams);
        iconContainer.setBackgroundColor(0);
        iconContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // Added first so it is child 0, where AppItemViewHolder looks for it.
        container.addView(iconContainer);

        ImageView appIcon = new ImageView(context);
        RelativeLayout.LayoutParams appIconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        appIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        appIcon.setLayoutParams(appIconParams);
        // AppItemViewHolder expects this ImageView to be the bubble's first child.
        iconContainer.addView(appIcon);

        TextView appLabel = new TextView(context);
        // The label takes 65% of the screen width (702 px at 1080), and -2 keeps its height
        // WRAP_CONTENT.
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(w * 65 / 100, -2);
        appLabel.setPadding(2 * m, 0, m, 0);
        appLabel.setLayoutParams(labelParams);
        appLabel.setGravity(Gravity.START);
        LauncherUtils.styleTextView(appLabel, 14, labelColorSize, labelColor, typeface, 0);
        container.addView(appLabel);

        // Display-only checkbox; the whole row handles the click.
        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        checkBox.setClickable(false);
        checkBox.setGravity(Gravity.RIGHT);
        // Tints the box with the label colour; parseColor throws IllegalArgumentException if
        // labelColor is not a valid hex string.
        checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor('#' + labelColor)));
        container.addView(checkBox);

        // Children were added as icon container, label, checkbox, which are the indices the view
        // holder constructor reads.
        return new AppItemViewHolder(this, container);
    }
}
