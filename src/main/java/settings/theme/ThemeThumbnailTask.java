/*
 * Builds a preview bitmap of a theme off the UI thread and stores it in cache. doInBackground
 * parses a theme index from the key and has factory create the page. It fills a LauncherConfig
 * from the screen size and the page's percentages, renders the page and passes the layout to
 * renderBitmap. onPostExecute then caches the result under imageKey and refreshes callback. cache,
 * factory, context, activity, width and height are read in doInBackground, so they must be set
 * before execute.
 */
package settings.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.SessionHub;
import app.util.ThemePrefs;
import app.util.ThumbnailCache;

public final class ThemeThumbnailTask extends AsyncTask<String, String, Bitmap> {

    public String imageKey;
    public WidgetFactory factory;
    public ThumbnailCache cache;
    public RecyclerView.Adapter callback;
    public ThemePrefs listType;
    public Activity activity;
    public Context context;
    public Bitmap bitmap;
    public int width, height;

    /**
     * Lays the view out at exactly width by height, keeps only the part inside a rounded
     * rectangle, outlines it, and returns a copy scaled to 40 percent.
     */
    public static Bitmap renderBitmap(RelativeLayout layout, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        layout.setDrawingCacheEnabled(true);
        layout.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // Integer division happens before the float conversion, so both 1080 and 1090 give a
        // corner radius of 54.
        float round = width / 20;
        paint.setAntiAlias(true);
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, round, round, paint);
        // SRC_IN keeps the layout's pixels only where the rounded rectangle was drawn, which clips
        // the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(layout.getDrawingCache(), rect, rect, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        canvas.drawRoundRect(rectF, round, round, paint);
        // Multiplying before dividing keeps integer precision: 1080 by 1920 becomes 432 by 768.
        width = 40 * width / 100;
        height = 40 * height / 100;
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return bmp;
    }

    @Override
    public final Bitmap doInBackground(String... params) {
        String name = params[0];
        imageKey = name;
        int screenHeight = height;
        Context context = this.context;
        int screenWidth = width;
        // Renders only when cache.get(name) returns null. Otherwise the bitmap field is returned as
        // it is, which may be null.
        if (cache.get(name) == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            SessionHub live = Launcher.widgetState;
            // The value from keepSlots goes back to restoreSlots in finally, so the shared
            // Launcher.widgetState gets it back after a success, a return or an exception.
            SessionHub kept = live.keepSlots();
            try {
                // Only the part before the first underscore is used; if it is not a whole number,
                // parseInt throws and the catch returns the bitmap field.
                String[] param = name.split("_");
                // For width 1080: cellWidth 18, iconSize 144 and labelOffset 216 + 144 = 360,
                // which becomes the dock height and config.maxLines.
                int cellWidth = screenWidth / 60;
                int iconSize = cellWidth * 8;
                int labelOffset = screenWidth / 5 + iconSize;
                BasePage page = factory.createThemeLayout(Integer.parseInt(param[0]), activity, context, listType);
                Typeface font = Typeface.createFromAsset(context.getAssets(), page.fontAsset);
                // Page values are percentages, e.g. cellWidthPercent 25 of 1080 gives tileWidth
                // 270, and iconSizePercent 50 of that gives 135.
                int tileWidth = screenWidth * page.cellWidthPercent / 100;
                int verticalAreaHt = screenWidth * page.cellHeightPercent / 100;
                int iconSizeFinal = tileWidth * page.iconSizePercent / 100;
                int horizontalPadding = tileWidth * page.labelOffsetPercent / 100;
                int verticalSpacing = iconSizeFinal * page.rowHeightPercent / 100;
                int columnCount = iconSizeFinal * page.columnCountPercent / 100;
                int padding = iconSizeFinal * page.paddingPercent / 100;
                LauncherConfig config = new LauncherConfig();
                config.screenWidth = screenWidth;
                config.screenHeight = screenHeight;
                config.cellWidth = cellWidth;
                config.iconSize = iconSizeFinal;
                config.labelOffset = horizontalPadding;
                config.rowHeight = verticalSpacing;
                config.columnCount = columnCount;
                config.dialogAlpha = page.getIconShape();
                config.iconPackName = page.shapeColor;
                config.textColor = page.textColor;
                config.textSize = page.textSize;
                config.fontPath = page.getThemeColor();
                config.typeface = font;
                config.animated = true;
                config.maxLines = labelOffset;
                config.padding = page.getWallpaperType();
                config.spacing = page.spacing;
                // The page gets its config before render, so rendering sees these sizes and the
                // font.
                page.applyConfig(config);
                RelativeLayout view;
                if (page.appListType.equals("THEME_APP_LIST_TYPE_DOCK")) {
                    view = new RelativeLayout(context);
                    RelativeLayout.LayoutParams viewParams = new
                            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            labelOffset);
                    view.setLayoutParams(viewParams);
                    // The rule is added to the same params object already set on the view, so it
                    // still takes effect.
                    viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    ImageView image = new ImageView(context);
                    iconSize = cellWidth * 2;
                    RelativeLayout.LayoutParams imgParams = new
                            RelativeLayout.LayoutParams(iconSize, iconSize);
                    // The arrow is two cells square (36 px at width 1080), centred horizontally,
                    // three cells below the top and turned upside down.
                    imgParams.setMargins(0, cellWidth * 3, 0, 0);
                    imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    imgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    image.setLayoutParams(imgParams);
                    image.setImageResource(R.drawable.arrow_down);
                    image.setRotation(180f);
                    view.addView(image);
                    view = page.render(view);
                    bitmap = ThemeThumbnailTask.renderBitmap(view, screenWidth, screenHeight);
                    return bitmap;
                } else {
                    view = page.render(null);
                    bitmap = ThemeThumbnailTask.renderBitmap(view, screenWidth, screenHeight);
                    return bitmap;
                }
            } catch (Exception ex) {
                Log.e("getImage", String.valueOf(ex.getMessage()), ex);
                return bitmap;
            } finally {
                live.restoreSlots(kept);
            }
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        if (!(result == null)) {
            // Only non-null results are stored, so a failed render leaves nothing under the key.
            cache.put(imageKey, result);
            if (callback != null) {
                // The adapter rebinds its items, so they can pick up the new bitmap from cache.
                callback.notifyDataSetChanged();
            }
        }
    }
}
