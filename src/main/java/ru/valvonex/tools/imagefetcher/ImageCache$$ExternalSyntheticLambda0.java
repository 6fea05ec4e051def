package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;

/**
 * One class serves two listener types. f$0 must be a BitmapCacheAndPool for eviction and an
 * ImageCache for write end, otherwise the cast throws.
 */
public final /* synthetic */ class ImageCache$$ExternalSyntheticLambda0 implements RecyclableBitmapLruCache.EvictedListener, BitmapFileCache.OnWriteEndedListener {
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ImageCache$$ExternalSyntheticLambda0(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void onEvictedFromCache(Bitmap bitmap) {
        ((BitmapCacheAndPool) this.f$0).onEvictedFromMemCache(bitmap);
    }

    @Override
    public final void onWriteEnded(Bitmap bitmap) {
        ((ImageCache) this.f$0).notifyUnused("in_save_to_disk_operation", bitmap);
    }
}
