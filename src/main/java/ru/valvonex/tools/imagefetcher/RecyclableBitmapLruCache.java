package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;

import android.util.LruCache;

/**
 * The memory cache of bitmaps by key url, limited by the bitmaps' byte count; a bitmap pushed out
 * (or removed, or replaced) is handed to the listener, which decides whether it is recycled or
 * pooled.
 */
public class RecyclableBitmapLruCache extends LruCache<String, Bitmap> {

    public interface EvictedListener {
        void onEvictedFromCache(Bitmap bitmap);
    }

    private final EvictedListener mEvictedListener;

    public RecyclableBitmapLruCache(int maxSizeBytes, EvictedListener evictedListener) {
        super(Math.max(1, maxSizeBytes));
        mEvictedListener = evictedListener;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return Math.max(1, bitmap.getAllocationByteCount());
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        if (oldValue != newValue && mEvictedListener != null) {
            mEvictedListener.onEvictedFromCache(oldValue);
        }
    }
}
