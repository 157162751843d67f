package app.util;

import android.graphics.Bitmap;

/**
 * One process-wide cache of rendered previews (themes, wallpapers, keyboards), keyed by a string
 * such as "12_null". It holds an eighth of the heap, counted in kilobytes as BitmapCache sizes
 * its entries.
 */
public final class ThumbnailCache {
    public static ThumbnailCache instance;
    public final BitmapCache cache;

    public ThumbnailCache(int maxKilobytes) {
        this.cache = new BitmapCache(maxKilobytes);
    }

    public static synchronized ThumbnailCache getInstance() {
        if (instance == null) {
            instance = new ThumbnailCache((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
        }
        return instance;
    }

    public final Bitmap get(String key) {
        return (Bitmap) this.cache.get(key);
    }

    /**
     * A key already held keeps its first bitmap.
     */
    public final void put(String key, Bitmap bitmap) {
        if (get(key) == null) {
            this.cache.put(key, bitmap);
        }
    }

    public final void clear() {
        this.cache.evictAll();
    }
}
