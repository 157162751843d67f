/*
 * LruCache of bitmaps whose maxSize is counted in kilobytes, not in entries.
 */
package app.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache {
   // Entry size in kilobytes.
   @Override
   public final int sizeOf(Object key, Object value) {
      Bitmap bitmap = (Bitmap)value;
      int rowBytes = bitmap.getRowBytes();
      int height = bitmap.getHeight();
      // Division truncates, so a bitmap under 1024 bytes weighs 0.
      return rowBytes * height / 1024;
   }

   public BitmapCache(int maxSize) {
      super(maxSize);
   }
}
