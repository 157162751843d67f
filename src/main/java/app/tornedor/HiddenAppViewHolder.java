/*
 * Handles taps on rows of the hidden-apps list: a tap launches the row's app, and a long press
 * fills the static HiddenAppsFragment.overlayView with a popup card. The card shows a snapshot of
 * the row's icon, the app name and two menu rows. Both handlers find their list entry through the
 * row's TAG_HIDEAPP_POSITION tag, and every size in the card is derived from the adapter's
 * iconSize.
 */
package app.tornedor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.registry.HiddenAppsFragment;
import app.launcher.bindapp.AppListAdapter;
import app.launcher.ui.ShortcutLaunchListener;
import app.geometry.AppInfo;
import app.ui.UiUtils;
import app.util.LauncherUtils;
import app.touch.ColorBlockView;

import com.lw.hitechthemer.launcher.R;


public final class HiddenAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ImageView iconView;
    public final TextView labelView;
    public final AppListAdapter owner;

    public HiddenAppViewHolder(AppListAdapter adapter, LinearLayout layout) {
        super(layout);
        this.owner = adapter;
        // The layout must be a LinearLayout whose child 0 is a RelativeLayout holding the icon,
        // child 1 the label, child 2 a TextView and child 3 an ImageView; any other child types
        // make these casts throw ClassCastException.
        iconView = (ImageView) ((RelativeLayout) layout.getChildAt(0)).getChildAt(0);
        labelView = (TextView) layout.getChildAt(1);
        TextView appLabelText = (TextView) layout.getChildAt(2);
        ImageView moreOptions = (ImageView) layout.getChildAt(3);
        layout.setOnClickListener(this);
        layout.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View itemView) {
        // Unboxing throws NullPointerException if the tag was never set.
        int position = (int) itemView.getTag(R.string.TAG_HIDEAPP_POSITION);
        AppListAdapter appAdapter = this.owner;
        String activityName = ((AppInfo) appAdapter.items.get(position)).activityName;
        String packageName = ((AppInfo) appAdapter.items.get(position)).packageName;
        String label = ((AppInfo) appAdapter.items.get(position)).appName;
        // A fresh AppInfo is passed on, with only name, package and activity copied and hidden set
        // to true, leaving the list entry itself unchanged.
        AppInfo appInfo = new AppInfo();
        appInfo.appName = label;
        appInfo.packageName = packageName;
        appInfo.activityName = activityName;
        appInfo.hidden = true;
        LauncherUtils.launchApp(appAdapter.context, appAdapter.activity, appInfo, null);
    }

    @Override
    public final boolean onLongClick(View itemView) {
        int position = (int) itemView.getTag(R.string.TAG_HIDEAPP_POSITION);
        AppListAdapter adapter = this.owner;
        String label = ((AppInfo) adapter.items.get(position)).appName;
        String activityName = ((AppInfo) adapter.items.get(position)).activityName;
        String packageName = ((AppInfo) adapter.items.get(position)).packageName;
        // Clearing first removes any earlier card before this one is added; LockSetupClickListener
        // uses the same static overlay.
        HiddenAppsFragment.overlayView.removeAllViews();
        ViewGroup container = HiddenAppsFragment.overlayView;

        Context context = adapter.context;
        Activity activity = adapter.activity;
        int top = adapter.iconSize;
        String layoutType = adapter.layoutType;
        Typeface typeface = adapter.typeface;
        RelativeLayout view = (RelativeLayout) ((LinearLayout) itemView).getChildAt(0);
        int cellWidth = adapter.cellWidth;
        int textSize = adapter.textSize;
        String textColor = (String) adapter.packageManager;
        String cardColor = (String) adapter.launcherRef;
        // Worked numbers for iconSize 600: margin 15, card side 600 - 100 = 500, iconPadding 500 -
        // 100 = 400, rowHeight 500 / 7 = 71.
        int margin = top / 40;
        int height = (top - ((top / 6)));
        int iconPadding = (int) (height - (height / 5));
        int rowHeight = height / 7;

        ColorBlockView card = new ColorBlockView(context, height, height, cardColor);
        RelativeLayout.LayoutParams layoutParameter = new RelativeLayout.LayoutParams(height, height);
        // Rule 14 is CENTER_HORIZONTAL and 12 is ALIGN_PARENT_BOTTOM, centring the card at the
        // bottom of a RelativeLayout parent; making it clickable lets it consume taps itself.
        layoutParameter.addRule(14);
        layoutParameter.addRule(12);
        card.setLayoutParams(layoutParameter);
        card.setBackgroundColor(Color.BLACK);
        card.setClickable(true);

        ImageView item = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellWidth + margin, cellWidth + margin);
        params.setMargins(0, 2 * margin, 0, 0);
        params.addRule(14);
        item.setLayoutParams(params);

        // Snapshot the row's icon view into a bitmap for the popup.
        view.setDrawingCacheEnabled(true);
        // The bitmap is copied before the cache is disabled, because disabling it discards the
        // cached bitmap.
        Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        item.setImageBitmap(cache);
        card.addView(item);

        TextView text = new TextView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of cellWidth + 4 * margin places the name below the icon, which ends at
        // cellWidth + 3 * margin: with cellWidth 200 and margin 15 the icon spans 30 to 245 and
        // the text starts at 260.
        params2.setMargins(margin, cellWidth + 4 * margin, margin, margin);
        text.setLayoutParams(params2);
        params2.addRule(14);
        text.setText(label);
        text.setGravity(17);
        LauncherUtils.styleTextView(text, 16, textSize, textColor, typeface, 1);
        card.addView(text);

        View header = UiUtils.createMenuRow(context, typeface, margin, height, iconPadding, rowHeight, R.drawable.set_hideapp, context.getResources().getString(R.string.unHideApp), textSize, layoutType);
        // Rows stack up from the card's bottom: with the numbers above, the first row sits at y
        // 268 and the second at 369, one rowHeight plus two margins lower.
        header.setY(height - rowHeight * 2 - margin * 6);
        card.addView(header);

        View header2 = UiUtils.createMenuRow(context, typeface, margin, height, iconPadding, rowHeight, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), textSize, layoutType);
        header2.setY(height - rowHeight - margin * 4);
        card.addView(header2);

        header.setOnClickListener(new ShortcutLaunchListener(context, packageName));
        header2.setOnClickListener(new ShortcutLaunchListener(context, packageName, 3));

        container.addView(card);
        HiddenAppsFragment.overlayView.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so onClick does not also launch the app.
        return true;
    }
}
