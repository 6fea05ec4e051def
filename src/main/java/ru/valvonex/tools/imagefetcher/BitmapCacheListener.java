package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;

/**
 * One class serves two listener types. owner must be a BitmapCacheAndPool for eviction and an
 * ImageCache for write end, otherwise the cast throws.
 */
public final /* synthetic */ class BitmapCacheListener implements RecyclableBitmapLruCache.EvictedListener, BitmapFileCache.OnWriteEndedListener {
    public final /* synthetic */ Object owner;

    public /* synthetic */ BitmapCacheListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvictedFromCache(Bitmap bitmap) {
        ((BitmapCacheAndPool) this.owner).onEvictedFromMemCache(bitmap);
    }

    @Override
    public final void onWriteEnded(Bitmap bitmap) {
        ((ImageCache) this.owner).notifyUnused("in_save_to_disk_operation", bitmap);
    }
}
