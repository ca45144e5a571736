/*
 * Keeps one process-wide LRU cache of bitmaps keyed by resource id. It is made on the first
 * getCache call, and its budget is an eighth of the VM's max heap, counted in kilobytes.
 */
package com.example.darshan.cartoonphotoeditor.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

// Decoded filter textures, shared by resource id.
public class TextureCache {

    private static TextureCache cache;
    private final LruCache<Integer, Bitmap> memoryCache;

    private TextureCache() {
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8); // in kilobytes
        memoryCache = new LruCache<Integer, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(Integer key, Bitmap bitmap) {
                // Counts in kilobytes to match the budget's unit. A 512x512 ARGB_8888 bitmap is
                // 1,048,576 bytes, which is 1024.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * Synchronized so that two threads calling at once cannot each make their own instance.
     */
    public static synchronized TextureCache getCache() {
        if (cache == null) {
            cache = new TextureCache();
        }
        return cache;
    }

    public Bitmap getBitmapFromMemCache(int resId) {
        return memoryCache.get(resId);
    }

    public void addBitmapToMemoryCache(int resId, Bitmap bitmap) {
        // LruCache throws on a null value, so a null bitmap is skipped.
        if (bitmap != null) {
            memoryCache.put(resId, bitmap);
        }
    }
}
