/*
 * Binds a list of ThemeItem entries into RecyclerView cells, each a vertical column of preview
 * image, "Themes N" label and lock icon. Previews come from the shared ThumbnailCache; on a miss
 * the cell shows a loading drawable and a ThemeThumbnailTask is started with this adapter as its
 * callback. Binding also stores the number, a null category and the lock flag as view tags, which
 * ThemeViewHolder reads when the cell is tapped. The order in which onCreateViewHolder adds the
 * children must match the indexes ThemeViewHolder uses with getChildAt.
 */
package settings.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.R;

import app.home.layout.ThemeItem;
import app.ui.factory.WidgetFactory;
import app.util.LauncherUtils;
import app.util.ThemePrefs;

import app.util.ThumbnailCache;

import java.util.ArrayList;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final WidgetFactory viewPool;
    public final ThemePrefs themeStore;
    public final String lockColor;

    /**
     * This is the caller's list itself, not a copy, and every element is cast to ThemeItem during
     * binding.
     */
    public final ArrayList items;

    public final Context context;
    public final Activity activity;
    public final int width;
    public final int height;
    public final Typeface typeface;
    public final int padding;
    public final String textColor;
    public final int textSizeUnit;

    /**
     * Holds the ThumbnailCache singleton, and onBindViewHolder fetches it again if it is null.
     */
    public ThumbnailCache fragmentManager;

    public ThemeAdapter(
            Context context,
            FragmentActivity activity,
            ArrayList items,
            int width,
            int height,
            int textSizeUnit,
            Typeface typeface,
            String textColor,
            String lockColor,
            ThemePrefs themeStore
    ) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.width = width;
        this.height = height;
        // Padding is 1/60 of the width (18 for 1080), and it drives the cell margins, the label
        // padding and the lock icon size.
        this.padding = width / 60;
        this.viewPool = new WidgetFactory(18);
        this.textSizeUnit = textSizeUnit;
        this.typeface = typeface;
        this.textColor = textColor;
        this.lockColor = lockColor;
        this.themeStore = themeStore;
        this.fragmentManager = ThumbnailCache.getInstance();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder vh = (ThemeViewHolder) holder;
        int number = ((ThemeItem) items.get(position)).number;
        // Thumbnail cache key; items carry no category, so the suffix is always "_null"
        String key = number + "_null";
        if (fragmentManager == null)
            fragmentManager = ThumbnailCache.getInstance();
        Bitmap cached = fragmentManager.get(key);
        Context c = context;
        if (cached != null) {
            vh.icon.setImageBitmap(cached);
        } else {
            // Holders are recycled, so the placeholder replaces whatever preview the view showed
            // for an earlier position before the async load.
            vh.icon.setImageResource(R.drawable.ic_loading);
            WidgetFactory factory = viewPool;
            // A new task starts on every bind that misses the cache, including rebinding the same
            // item while its first task is still running.
            ThemeThumbnailTask task = new ThemeThumbnailTask();
            task.bitmap = null;
            task.callback = this;
            task.cache = ThumbnailCache.getInstance();
            task.width = width;
            task.listType = themeStore;
            task.height = height;
            task.context = c;
            task.activity = activity;
            task.factory = factory;
            task.execute(key);
        }
        // The lock is shown only for exactly "YES". INVISIBLE, unlike GONE, keeps its space so
        // locked and unlocked cells have the same height.
        if ("YES".equals(((ThemeItem) items.get(position)).lockedFlag))
            vh.lockIcon.setVisibility(View.VISIBLE);
        else
            vh.lockIcon.setVisibility(View.INVISIBLE);

        String base = c.getResources().getString(R.string.themes);
        String label = base + " " + ((ThemeItem) items.get(position)).number;
        vh.label.setText(label);
        Integer numValue = ((ThemeItem) items.get(position)).number;
        View itemView = vh.itemView;
        // These tags carry the item data to ThemeViewHolder.onClick, so they must be set on each
        // bind to stay in step with the recycled view.
        itemView.setTag(R.string.TAG_THEME_NUMBER, numValue);
        itemView.setTag(R.string.TAG_THEME_CATEGORY, null);
        String lockedValue = ((ThemeItem) items.get(position)).lockedFlag;
        itemView.setTag(R.string.TAG_THEME_LOCKED, lockedValue);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = context;
        LinearLayout layoutRoot = new LinearLayout(c);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        rootParams.setMargins(0, 0, 0, padding);
        layoutRoot.setLayoutParams(rootParams);
        layoutRoot.setOrientation(LinearLayout.VERTICAL);
        layoutRoot.setPadding(padding, 0, padding, padding);
        layoutRoot.setGravity(Gravity.LEFT);

        ImageView preview = new ImageView(c);
        // The preview is 40% of each dimension, for example 432x768 on a 1080x1920 screen.
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(
                width * 40 / 100,
                height * 40 / 100
        );
        preview.setLayoutParams(previewParams);
        layoutRoot.addView(preview);

        TextView label = new TextView(c);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        label.setLayoutParams(labelParams);
        int hzPadding = padding / 2;
        // The label has half padding on the sides and full padding above, which separates it from
        // the preview.
        label.setPadding(hzPadding, padding, hzPadding, 0);
        label.setGravity(Gravity.LEFT);
        LauncherUtils.styleTextView(
                label,
                12,
                textSizeUnit,
                textColor,
                typeface,
                Typeface.NORMAL
        );
        layoutRoot.addView(label);
        ImageView lockIcon = new ImageView(c);
        // The lock icon is three times the padding, so 54 px when padding is 18.
        int size = padding * 3;
        RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(size, size);
        lockIcon.setLayoutParams(lockParams);
        lockIcon.setImageResource(R.drawable.ic_lock);
        lockIcon.setColorFilter(Color.parseColor("#" + lockColor));
        layoutRoot.addView(lockIcon);

        // The children were added as preview, label, lock icon, which is the index order the
        // holder relies on.
        ThemeViewHolder holder = new ThemeViewHolder(this, layoutRoot);
        return holder;
    }
}
