/*
 * Builds the rows of a RecyclerView in one of two modes, fixed by which constructor is called:
 * mode 0 lists apps to bind and mode 1 lists hidden apps. onCreateViewHolder assembles each row in
 * code as a LinearLayout holding an IconBubble with an ImageView centred inside it, followed by a
 * label TextView. It hands the row to AppViewHolder or HiddenAppViewHolder, which pick those
 * children out by index. onBindViewHolder fills the views from the AppInfo at the position, and in
 * mode 0 it also stores name, package and activity as view tags that AppViewHolder.onClick reads
 * back. The items list is public and can be swapped from outside, as BindAppFragment does when it
 * leaves search.
 */
package app.launcher.bindapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.geometry.AppInfo;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.badge.IconBubble;

import app.tornedor.HiddenAppViewHolder;
import app.util.LauncherUtils;

import app.icons.IconLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Several fields mean different things per mode, so code reading fontColorHex, packageManager,
 * gridType or launcherRef has to know which constructor built the adapter.
 */
public final class AppListAdapter extends RecyclerView.Adapter {
    /** 0: bind-app list, 1: hidden-app list. */
    public final int mode;
    /**
     * Elements are cast to AppInfo when bound, and getItemCount reads the size directly, so the
     * list must be non-null whenever RecyclerView asks for a count.
     */
    public List items;
    public final Context context;
    public final Activity activity;
    /**
     * Only the exact string "GRID_TYPE" selects the vertical grid cell in mode 0; any other value
     * gives the horizontal list row.
     */
    public final String layoutType;
    /** In mode 1 this holds the icon shape name. */
    public final String fontColorHex;
    public final int iconSize;
    public final int textSize;
    public final Typeface typeface;
    public final int iconShape;
    public final int cellWidth;
    public final int cellHeight;
    /**
     * In mode 0 this is passed to IconBubble as the only string in its array; in mode 1 it is set
     * to "GRID_TYPE" and is the value onCreateViewHolder compares to pick the row shape.
     */
    public final String gridType;
    public final int iconWidth;
    public final int iconHeight;
    /** In mode 1 this holds the label text color. */
    public final Object packageManager;
    /**
     * Mode 0 stores the activity cast to Launcher here, which AppViewHolder casts back; mode 1
     * stores the String argument.
     */
    public final Object launcherRef;

    public AppListAdapter(Context context, FragmentActivity activity, ArrayList items, int iconSize, String layoutType, int cellWidth, int cellHeight, int iconShape, String gridType, int iconWidth, int iconHeight, int textSize, String fontColorHex, Typeface typeface) {
        this.mode = 0;
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.iconSize = iconSize;
        this.layoutType = layoutType;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.iconShape = iconShape;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.textSize = textSize;
        this.gridType = gridType;
        this.fontColorHex = fontColorHex;
        this.typeface = typeface;
        // Mode 0 keeps the PackageManager in this field, while mode 1 stores the text colour
        // string in the same slot.
        this.packageManager = context.getPackageManager();
        // The cast throws ClassCastException during construction if the host activity is not a
        // Launcher.
        this.launcherRef = (Launcher) activity;
    }

    public AppListAdapter(Context context, FragmentActivity activity, ArrayList items, int iconSize, String layoutType, Typeface typeface, int cellWidth, int cellHeight, int iconShape, String iconShapeName, int iconWidth, int iconHeight, int textSize, String textColorHex, String launcherRef) {
        this.mode = 1;
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.iconSize = iconSize;
        this.layoutType = layoutType;
        this.typeface = typeface;
        // Mode 1 always sets gridType to "GRID_TYPE", the string onCreateViewHolder tests in this
        // mode.
        this.gridType = "GRID_TYPE";
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.iconShape = iconShape;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        // The shape name and the text colour go into fields named for other roles; the field
        // comments give their meaning in this mode.
        this.fontColorHex = iconShapeName;
        this.textSize = textSize;
        this.packageManager = textColorHex;
        this.launcherRef = launcherRef;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, final int position) {
        switch (mode) {
            case 0: {
                final AppViewHolder holder = (AppViewHolder) baseHolder;
                // getPosition returns -1 (NO_POSITION) for a holder with no known position, and
                // the list may have shrunk, so the check ends binding early instead of throwing
                // IndexOutOfBoundsException.
                final int adapterPosition = holder.getPosition();

                if (items == null || adapterPosition < 0 || adapterPosition >= items.size()) {
                    return;
                }

                // A cached drawable is shown at once; when AppInfo.icon is null, the work is
                // handed to an IconLoader on a new thread, given this adapter, the position and
                // the holder, rather than done on the UI thread.
                Drawable drawable = ((AppInfo) items.get(position)).icon;
                if (drawable != null) {
                    holder.iconView.setImageDrawable(drawable);
                } else {
                    new Thread(new IconLoader(this, position, holder, 10)).start();
                }

                final String str = ((AppInfo) items.get(adapterPosition)).appName;
                holder.labelView.setText(str);

                final String str3 = ((AppInfo) items.get(adapterPosition)).appName;
                // These three tags are keyed by string resource ids and are read back in
                // AppViewHolder.onClick to know which app was tapped, so the keys here and there
                // must match.
                holder.itemView.setTag(R.string.TAG_APP_NAME, str3);
                holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) items.get(adapterPosition)).packageName);
                holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) items.get(adapterPosition)).activityName);
                return;
            }
            default: {
                final HiddenAppViewHolder holder = (HiddenAppViewHolder) baseHolder;
                // Mode 1 binds at the position argument without a bounds check, so items must
                // still match the count the adapter last reported.
                holder.iconView.setImageDrawable(((AppInfo) items.get(position)).icon);
                final String activityName = ((AppInfo) items.get(position)).activityName;
                final TextView labelView = holder.labelView;
                labelView.setText(activityName);
                labelView.setText(((AppInfo) items.get(position)).appName);
                // The bound position is kept as a tag so code that only has the row view can find
                // its item in items.
                holder.itemView.setTag(R.string.TAG_HIDEAPP_POSITION, position);
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int i) {
        // The view type argument is not used; the row shape depends only on mode and on layoutType
        // or gridType. In every branch, child 0 must be the IconBubble and child 1 the label,
        // because both holders read them by index.
        switch (mode) {
            case 0: {
                LinearLayout linearLayout;
                if (layoutType.equals("GRID_TYPE")) {
                    // Example: iconSize 1080 gives gap 10 px, used for all four cell margins and
                    // the label's top margin; the cell height is 160% of cellHeight, so 150 gives
                    // 240 px.
                    int gap = iconSize / 100;
                    linearLayout = new LinearLayout(context);
                    // -1 is MATCH_PARENT, so the cell fills the column width.
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (cellHeight * 160) / 100);
                    layoutParams.setMargins(gap, gap, gap, gap);
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    // gridType is wrapped as the single string in the array IconBubble takes,
                    // alongside the iconShape number.
                    String[] shapes = new String[]{gridType};
                    IconBubble appIconView = new IconBubble(context, cellWidth, cellHeight, shapes, iconShape);
                    final RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                    bubbleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    appIconView.setLayoutParams(bubbleParams);
                    appIconView.setBackgroundColor(Color.TRANSPARENT);
                    appIconView.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearLayout.addView(appIconView);
                    ImageView appIcon = new ImageView(context);
                    // The icon is drawn at iconWidth by iconHeight, centred in the bubble, which
                    // itself is cellWidth by cellHeight.
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
                    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    appIcon.setLayoutParams(iconParams);
                    appIconView.addView(appIcon);
                    TextView textView = new TextView(context);
                    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
                    textParams.setMargins(0, gap, 0, 0);
                    textView.setLayoutParams(textParams);
                    textView.setGravity(Gravity.CENTER);
                    // The grid label passes 12 where the list row passes 14, together with the
                    // shared textSize, colour string and typeface.
                    LauncherUtils.styleTextView(textView, 12, textSize, fontColorHex, typeface, Typeface.NORMAL);
                    linearLayout.addView(textView);
                } else {
                    // List row example: iconSize 1080 gives gap 9 px; cellHeight 150 gives a row
                    // height of 165 px; the left padding of gap times 5 (45 px) indents the icon.
                    int gap = iconSize / 120;
                    linearLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, cellHeight * 110 / 100);
                    layoutParams.setMargins(gap, gap, gap, gap);
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.setPadding(gap * 5, 0, 0, 0);

                    String[] shapes = new String[]{gridType};
                    IconBubble lIcon = new IconBubble(context, cellWidth, cellHeight, shapes, iconShape);
                    RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                    bubbleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    lIcon.setLayoutParams(bubbleParams);
                    lIcon.setBackgroundColor(Color.TRANSPARENT);
                    lIcon.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearLayout.addView(lIcon);
                    ImageView appIcon = new ImageView(context);

                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
                    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    appIcon.setLayoutParams(iconParams);

                    lIcon.addView(appIcon);
                    TextView textView = new TextView(context);
                    textView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                    textView.setGravity(Gravity.START);
                    // Label text is start-aligned and padded 3 times gap (27 px in the example)
                    // away from the icon.
                    textView.setPadding(gap * 3, 0, 0, 0);

                    LauncherUtils.styleTextView(textView, 14, textSize, fontColorHex, typeface, Typeface.NORMAL);

                    linearLayout.addView(textView);
                }
                return new AppViewHolder(this, linearLayout);
            }
            default: {
                // Hidden-app rows take the shape string from fontColorHex and the text colour from
                // packageManager, and limit labels to one line ellipsized at the end.
                LinearLayout linearLayout;
                if (gridType.equals("GRID_TYPE")) {
                    int gap = iconSize / 100;
                    linearLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, cellHeight * 160 / 100);
                    layoutParams.setMargins(gap, gap, gap, gap);
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.setBackgroundColor(Color.TRANSPARENT);
                    String[] shapes = new String[]{fontColorHex};
                    IconBubble appIconView = new IconBubble(context, cellWidth, cellHeight, shapes, iconShape);
                    RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                    bubbleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    appIconView.setLayoutParams(bubbleParams);
                    appIconView.setBackgroundColor(Color.TRANSPARENT);
                    appIconView.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearLayout.addView(appIconView);
                    ImageView appIcon = new ImageView(context);
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
                    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    appIcon.setLayoutParams(iconParams);
                    appIconView.addView(appIcon);
                    TextView textView = new TextView(context);
                    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
                    textParams.setMargins(0, gap, 0, 0);
                    textView.setLayoutParams(textParams);
                    textView.setGravity(Gravity.CENTER);
                    // In this mode, packageManager holds a hex colour without the '#'.
                    // Color.parseColor throws IllegalArgumentException on a malformed string,
                    // which would abort row creation.
                    textView.setTextColor(Color.parseColor("#" + (String) packageManager));
                    textView.setMaxLines(1);
                    textView.setTypeface(typeface);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                    linearLayout.addView(textView);
                } else {
                    int gap = iconSize / 120;
                    linearLayout = new LinearLayout(context);
                    // The horizontal hidden-app row is 120% of cellHeight, e.g. 150 gives 180 px,
                    // and is padded by twice the gap on the left.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, cellHeight * 120 / 100);
                    layoutParams.setMargins(gap, gap, gap, gap);
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    int doubleGap = gap * 2;
                    linearLayout.setPadding(doubleGap, 0, 0, 0);
                    String[] shapes = new String[]{fontColorHex};
                    IconBubble lIcon = new IconBubble(context, cellWidth, cellHeight, shapes, iconShape);
                    RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                    bubbleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    lIcon.setLayoutParams(bubbleParams);
                    lIcon.setBackgroundColor(Color.TRANSPARENT);
                    lIcon.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearLayout.addView(lIcon);
                    ImageView appIcon = new ImageView(context);
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
                    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    appIcon.setLayoutParams(iconParams);
                    lIcon.addView(appIcon);
                    TextView textView = new TextView(context);
                    // Weight 1.0 lets the label take the width left after the icon and lock views;
                    // the margins are twice the gap on the left and one gap on the right.
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2, 1.0F);
                    textParams.setMargins(doubleGap, 0, gap, 0);
                    textView.setLayoutParams(textParams);
                    textView.setGravity(Gravity.START);
                    textView.setTextColor(Color.WHITE);
                    textView.setMaxLines(1);
                    TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                    textView.setEllipsize(truncateAt);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                    linearLayout.addView(textView);
                    TextView removeView = new TextView(context);
                    new RelativeLayout.LayoutParams(-1, -2).setMargins(doubleGap, 0, gap, 0);
                    // The remove label reuses textParams, so it has the same weight and margins as
                    // the name label, and the two split the leftover width.
                    removeView.setLayoutParams(textParams);
                    removeView.setGravity(Gravity.END);
                    removeView.setTextColor(Color.WHITE);
                    removeView.setText(context.getResources().getString(R.string.remove));
                    removeView.setMaxLines(1);
                    removeView.setEllipsize(truncateAt);
                    removeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                    linearLayout.addView(removeView);
                    ImageView lockView = new ImageView(context);
                    // The lock image is three quarters of the icon size, e.g. 120 by 120 gives 90
                    // by 90.
                    lockView.setLayoutParams(new RelativeLayout.LayoutParams(iconWidth * 3 / 4, iconHeight * 3 / 4));
                    lockView.setImageDrawable(activity.getResources().getDrawable(R.drawable.lock_white));
                    linearLayout.addView(lockView);
                }
                return new HiddenAppViewHolder(this, linearLayout);
            }
        }
    }
}
