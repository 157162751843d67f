/*
 * Builds the rows of a RecyclerView that lists apps, each row holding an icon inside an
 * IconBubble, the app name and a lock image. onCreateViewHolder builds every row in code, with
 * sizes scaled from the dimensions passed in, and hands it to AppViewHolder. The holder finds the
 * row's children by index, so the order bubble, label, lock image must stay as built here.
 * onBindViewHolder copies one AppInfo into the row and stores its position, names and locked flag
 * as view tags, which the holder's click handler reads back.
 */
package ui.applist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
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
     * Kept by reference and shared with every holder, which writes the locked flag straight into
     * these entries, so the caller's list sees each toggle.
     */
    public final List<AppInfo> items;
    public final int iconWidth, itemWidth, rowHeight;
    public final int overlayWidth, overlayHeight, iconPadding, textSize;
    /**
     * accentColor holds the color without a leading '#', since each Color.parseColor call here
     * adds one: FF8800 becomes #FF8800.
     */
    public final String iconName, accentColor;
    public final Typeface font;

    /**
     * Only stores the values, and no view exists until RecyclerView asks for a holder. The
     * parameter order differs from the field order: itemWidth comes before iconWidth, and the
     * overlay sizes come after iconName.
     */
    public AppListAdapter(Context context,
                          FragmentActivity activity,
                          ArrayList<AppInfo> items,
                          int itemWidth,
                          int iconWidth,
                          int rowHeight,
                          int iconPadding,
                          String iconName,
                          int overlayWidth,
                          int overlayHeight,
                          int textSize,
                          Typeface font,
                          String accentColor) {
        this.context        = context;
        this.activity       = activity;
        this.items          = items;
        this.itemWidth      = itemWidth;
        this.iconWidth      = iconWidth;
        this.rowHeight      = rowHeight;
        this.iconPadding    = iconPadding;
        this.overlayWidth  = overlayWidth;
        this.overlayHeight  = overlayHeight;
        this.textSize       = textSize;
        this.iconName       = iconName;
        this.font           = font;
        this.accentColor    = accentColor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder item = (AppViewHolder) holder;

        item.icon.setImageDrawable(items.get(position).icon);
        item.label.setText(items.get(position).appName);
        // The tag is boxed as an Integer, which onClick unboxes. It is rewritten on every bind
        // because a recycled row view moves to a new position.
        Integer pos = position;
        item.itemView.setTag(R.string.TAG_POSITION,         pos);
        item.itemView.setTag(R.string.TAG_APP_NAME,         items.get(position).appName);
        item.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, items.get(position).packageName);
        item.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME,items.get(position).activityName);

        // Both branches store the same flag and apply the same tint, and differ only in the
        // drawable: ic_lock for a locked entry, ic_unlock otherwise.
        boolean hidden = items.get(position).locked;
        ImageView lock = item.lockIcon;
        if (hidden) {
            item.itemView.setTag(R.string.TAG_TRUE_FALSE, items.get(position).locked);
            lock.setImageResource(R.drawable.ic_lock);
            // Color.parseColor throws IllegalArgumentException if accentColor is not valid color
            // hex, which aborts the bind.
            lock.setColorFilter(Color.parseColor("#" + accentColor));
        }
        else {
            item.itemView.setTag(R.string.TAG_TRUE_FALSE, items.get(position).locked);
            lock.setImageResource(R.drawable.ic_unlock);
            lock.setColorFilter(Color.parseColor("#" + accentColor));
        }
    }

    @SuppressWarnings({"deprecation", "UseCompatLoadingForDrawables", "UnnecessaryLocalVariable"})
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All row spacing scales from itemWidth. For itemWidth 1080, padding is 9, giving 9 px
        // margins and an 18 px left inner padding. Any width under 120 gives 0.
        int padding = itemWidth / 120;

        LinearLayout itemView;
        itemView = new LinearLayout(context);
        LinearLayout.LayoutParams itemViewLayoutParams;
        // The row is 10% taller than the bubble: rowHeight 150 gives 165.
        itemViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * 110 / 100);
        itemViewLayoutParams.setMargins(padding, padding, padding, padding);
        itemView.setLayoutParams(itemViewLayoutParams);
        itemView.setOrientation(LinearLayout.HORIZONTAL);
        itemView.setGravity(Gravity.CENTER);
        itemView.setPadding(padding * 2, 0, 0, 0);
        itemView.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout iconBubble;
        String iconNames []  = new String[1];
        iconNames[0] = iconName;
        iconBubble = new IconBubble(context, iconWidth, rowHeight, iconNames, iconPadding);
        RelativeLayout.LayoutParams iconBubbleLayoutParams;
        iconBubbleLayoutParams = new RelativeLayout.LayoutParams(iconWidth, rowHeight);
        iconBubbleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconBubble.setLayoutParams(iconBubbleLayoutParams);
        iconBubble.setBackgroundColor(Color.TRANSPARENT);
        iconBubble.setGravity(Gravity.CENTER_HORIZONTAL);
        itemView.addView(iconBubble);

        ImageView icon;
        icon = new ImageView(context);
        RelativeLayout.LayoutParams iconLayoutParams;
        // The app icon is sized by the overlay dimensions rather than the bubble's and is centred
        // in it. AppViewHolder reads it as child 0 of the bubble.
        iconLayoutParams = new RelativeLayout.LayoutParams(overlayWidth, overlayHeight);
        iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(iconLayoutParams);
        iconBubble.addView(icon);

        final TextView label;
        label = new TextView(context);
        RelativeLayout.LayoutParams mLayoutParams;
        // The label takes 65% of itemWidth, for example 702 of 1080.
        mLayoutParams = new RelativeLayout.LayoutParams(itemWidth * 65 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        label.setPadding(padding * 2, 0, padding, 0);
        label.setLayoutParams(mLayoutParams);
        label.setGravity(Gravity.START);
        LauncherUtils.styleTextView(label, 14 , textSize, accentColor, font, Color.TRANSPARENT);
        itemView.addView(label);

        ImageView l1;
        l1 = new ImageView(context);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lock padding is itemWidth / 40, for example 27 for 1080. The drawable is only set later,
        // in onBindViewHolder.
        int lockPadding = itemWidth / 40;
        l1.setLayoutParams(llp);
        l1.setPadding(lockPadding,lockPadding,lockPadding,lockPadding);
        itemView.addView(l1);

        // The row must already hold its three children in order, because the holder's constructor
        // looks them up by index.
        return new AppViewHolder((AppListAdapter) this, itemView);
    }
}
