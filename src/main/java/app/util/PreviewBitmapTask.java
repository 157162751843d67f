/*
 * Renders preview thumbnails off the main thread and publishes them through the shared
 * ThumbnailCache. doInBackground takes the first string parameter as the key, records it in
 * keyName and calls loadBitmap, which builds a view for the number before the first underscore and
 * rasterises it with renderLayout. onPostExecute passes the result to deliverResult on the main
 * thread, which caches it under the full key and tells the adapter to rebind. Mode 0 builds
 * keyboard previews with square corners, and any other mode builds effect views with rounded
 * corners.
 */
package app.util;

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
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.customkeyboard.KeyboardFactory;
import com.lw.hitechthemer.launcher.customkeyboard.KeyboardFactoryUpdateThemeColor;

import app.icon2.BaseColorView;
import app.ui.UiUtils;

public final class PreviewBitmapTask extends AsyncTask {
   /**
    * Set in doInBackground before rendering and read in deliverResult on the main thread; it keeps
    * the whole key, suffix included, even where loadBitmap shortens its local copy.
    */
   public String keyName;
   public final int mode;
   /**
    * Last bitmap this task rendered; loadBitmap returns it on a cache hit or when rendering
    * throws.
    */
   public Bitmap cachedBitmap = null;
   public final RecyclerView.Adapter callback;
   public final ThumbnailCache cache;
   public final int width;
   public final int height;
   public final Context context;
   public final String tag;

   public PreviewBitmapTask(RecyclerView.Adapter callback, int width, int height, Context context, Activity activity, String tag, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.cache = ThumbnailCache.getInstance();
      this.width = width;
      this.height = height;
      this.context = context;
      this.tag = tag;
   }

   /**
    * When cache.get(key) is non-null, nothing is rendered and the last cachedBitmap of this task is
    * returned. That value is null on a fresh task.
    */
   public final Bitmap loadBitmap(String key) {
      switch(this.mode) {
      case 0:
         if(this.cache.get(key) == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;

            try {
               // Only parts[0] is used: for key "5_2" the keyboard number is 5. A non-numeric
               // first part throws NumberFormatException and lands in the catch.
               String[] parts = key.split("_");
               View keyboardView = new RelativeLayout(this.context);
               // The inner view is 97% by 93% of the target and centred (rule 13 is
               // CENTER_IN_PARENT): for 200×100 it is 194×93.
               RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width * 97 / 100, this.height * 93 / 100);
               params.addRule(13);
               keyboardView.setLayoutParams(params);
               keyboardView.setBackgroundColor(0);
               RelativeLayout layout = new RelativeLayout(this.context);
               RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.width, this.height);
               layout.setLayoutParams(layoutParams);
               layout.setBackgroundColor(-16777216);
               // A null ThemeState.launcherConfig throws here. It is caught like any other
               // failure.
               KeyboardFactoryUpdateThemeColor.updateKeyboard(Integer.parseInt(parts[0]), ThemeState.launcherConfig.fontPath);
               Drawable keyboard = KeyboardFactory.getKeyboard(Integer.parseInt(parts[0]));
               keyboardView.setBackground(keyboard);
               layout.addView(keyboardView);
               Bitmap bitmap = this.renderLayout(layout, this.width, this.height);
               this.cachedBitmap = bitmap;
               return bitmap;
            } catch (Exception e) {
               // falls back to the previously cached bitmap
            }
         }

         // Reached both on a cache hit and after a caught failure; a null here makes deliverResult
         // skip caching and the adapter refresh.
         return this.cachedBitmap;
      default:
         if(this.cache.get(key) == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;

            try {
               // Reassigns only the local key, so keyName still holds the full string such as
               // "12_3" while the effect number becomes 12.
               key = key.split("_")[0];
               BaseColorView iconView = UiUtils.createEffectView(Integer.parseInt(key), this.context, this.width, this.height, this.tag, -1);
               iconView.setLayoutParams(new RelativeLayout.LayoutParams(this.width, this.height));
               iconView.setBackgroundColor(0);
               Bitmap bitmap = this.renderLayout(iconView, this.width, this.height);
               this.cachedBitmap = bitmap;
               return bitmap;
            } catch (Exception e) {
               // falls back to the previously cached bitmap
            }
         }

         return this.cachedBitmap;
      }
   }

   public final Bitmap renderLayout(RelativeLayout layout, int width, int height) {
      Bitmap bitmap;
      Paint paint;
      Canvas canvas;
      switch(this.mode) {
      case 0: {
         // Each render allocates a new ARGB_4444 bitmap of the requested size; a width or height
         // of 0 makes createBitmap throw, and loadBitmap catches that.
         bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
         canvas = new Canvas(bitmap);
         layout.setDrawingCacheEnabled(true);
         // EXACTLY specs (1073741824 is MeasureSpec.EXACTLY) force the detached layout to the
         // canvas size; without measure and layout it would stay 0×0 and draw nothing.
         int widthSpec = View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), 1073741824);
         int heightSpec = View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), 1073741824);
         layout.measure(widthSpec, heightSpec);
         layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
         paint = new Paint(1);
         Rect rect = new Rect(0, 0, width, height);
         RectF bounds = new RectF(rect);
         int cornerRadius = width / 14;
         paint.setAntiAlias(true);
         paint.setColor(-12434878);
         // The fill supplies only alpha: with SRC_IN the next draw keeps the layout's pixels where
         // the fill is opaque and leaves everything else transparent.
         canvas.drawRect(bounds, paint);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
         canvas.drawBitmap(layout.getDrawingCache(), rect, rect, paint);
         paint.setColor(-1);
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(4.0F);
         canvas.drawRect(bounds, paint);
         return bitmap;
      }
      // Same pipeline with a rounded mask: for width 140 the corner radius is 140 / 14 = 10 px,
      // the layout's corners outside that radius are cut away, and the border is 1 px instead of
      // 4.
      default: {
         bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
         canvas = new Canvas(bitmap);
         layout.setDrawingCacheEnabled(true);
         int widthSpec = View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), 1073741824);
         int heightSpec = View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), 1073741824);
         layout.measure(widthSpec, heightSpec);
         layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
         paint = new Paint(1);
         Rect rect = new Rect(0, 0, width, height);
         RectF bounds = new RectF(rect);
         // The integer division happens before the float conversion: width 100 gives 7, not 7.14.
         float cornerRadius = width / 14;
         paint.setAntiAlias(true);
         paint.setColor(-12434878);
         canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
         canvas.drawBitmap(layout.getDrawingCache(), rect, rect, paint);
         paint.setColor(-1);
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(1.0F);
         canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
         return bitmap;
      }
      }
   }

   /**
    * A non-null bitmap is put in the shared cache under keyName and the whole adapter is told to
    * rebind; a null bitmap changes nothing.
    */
   public final void deliverResult(Bitmap bitmap) {
      switch(this.mode) {
      case 0: {
         super.onPostExecute(bitmap);
         if(bitmap != null) {
            this.cache.put(this.keyName, bitmap);
            RecyclerView.Adapter adapter = this.callback;
            // callback may be null, in which case the bitmap is cached without a refresh.
            if(adapter != null) {
               adapter.notifyDataSetChanged();
            }
         }
         break;
      }
      default: {
         super.onPostExecute(bitmap);
         if(bitmap != null) {
            this.cache.put(this.keyName, bitmap);
            RecyclerView.Adapter adapter = this.callback;
            if(adapter != null) {
               adapter.notifyDataSetChanged();
            }
         }
      }
      }

   }

   @Override
   public final Object doInBackground(Object... params) {
      Bitmap bitmap;
      switch(this.mode) {
      case 0: {
         // The params array itself must be a String[], not just an array holding strings, or this
         // cast throws ClassCastException.
         String[] keys = (String[])params;
         String key = keys[0];
         this.keyName = key;
         bitmap = this.loadBitmap(keys[0]);
         break;
      }
      default: {
         String[] keys = (String[])params;
         String key = keys[0];
         this.keyName = key;
         bitmap = this.loadBitmap(keys[0]);
      }
      }

      return bitmap;
   }

   @Override
   public final void onPostExecute(Object result) {
      switch(this.mode) {
      case 0:
         this.deliverResult((Bitmap)result);
         break;
      default:
         this.deliverResult((Bitmap)result);
      }

   }
}
