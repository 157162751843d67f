package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;

import app.util.LauncherUtils;
import app.util.PreviewBitmapTask;
import app.util.ThumbnailCache;

/**
 * One row per wallpaper number: a preview of the generated wallpaper in the current theme colour
 * over the label "Wallpaper N". PreviewBitmapTask draws each preview once into ThumbnailCache;
 * the list screen clears that cache when it opens.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Activity activity;
    public final ArrayList<Integer> numbers;
    public final int screenWidth;
    public final int screenHeight;
    public final String themeColor;
    public final int textStyle;
    public final Typeface typeface;
    public final int previewWidth;
    public final int previewHeight;
    public final int padding;

    public WallpaperAdapter(Context context, FragmentActivity activity, ArrayList<Integer> numbers, int screenWidth, int screenHeight, String themeColor, int textStyle, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.numbers = numbers;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.themeColor = themeColor;
        this.textStyle = textStyle;
        this.typeface = typeface;
        this.padding = screenWidth / 60;
        // Three previews a row, each with the screen's proportions.
        this.previewWidth = screenWidth * 28 / 100;
        this.previewHeight = this.previewWidth * screenHeight / screenWidth;
    }

    @Override
    public final int getItemCount() {
        return this.numbers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder row = (WallpaperViewHolder) holder;
        int number = this.numbers.get(position);
        // The part before "_" is the wallpaper number PreviewBitmapTask draws; the colour keeps
        // previews of other colours apart.
        String key = number + "_" + this.themeColor;
        Bitmap preview = ThumbnailCache.getInstance().get(key);
        if (preview != null) {
            row.icon.setImageBitmap(preview);
        } else {
            // The task caches the preview and refreshes this adapter, which binds it then.
            row.icon.setImageResource(R.drawable.ic_loading);
            new PreviewBitmapTask(this, this.previewWidth, this.previewHeight, this.context, this.activity, this.themeColor, 1).execute(new String[]{key});
        }
        row.label.setText(this.context.getResources().getString(R.string.wallpaper) + " " + number);
        // WallpaperViewHolder.onClick reads both tags; every wallpaper is unlocked.
        row.itemView.setTag(R.string.TAG_WALLPAPER_NUMBER, number);
        row.itemView.setTag(R.string.TAG_WALLPAPER_LOCKED, "NO");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(this.context);
        RecyclerView.LayoutParams rowParams = new RecyclerView.LayoutParams(-2, -2);
        rowParams.setMargins(this.padding / 2, this.padding / 2, this.padding / 2, this.padding);
        row.setLayoutParams(rowParams);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        // Child 0 is the preview and child 1 the label, the order WallpaperViewHolder reads.
        ImageView preview = new ImageView(this.context);
        preview.setLayoutParams(new LinearLayout.LayoutParams(this.previewWidth, this.previewHeight));
        row.addView(preview);
        TextView label = new TextView(this.context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(this.previewWidth, -2);
        label.setLayoutParams(labelParams);
        label.setPadding(0, this.padding / 2, 0, 0);
        label.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(label, 12, this.textStyle, "FFFFFF", this.typeface, Typeface.NORMAL);
        row.addView(label);
        return new WallpaperViewHolder(this, row);
    }
}
