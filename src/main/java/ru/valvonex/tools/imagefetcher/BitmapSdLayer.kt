/*
 * First worker stage: it answers a callback from memory or file cache, or hands it to a running
 * prefetch, and forwards it to the network stage only when all three fail. tryImageProcessor looks
 * for a processed variant, keyed by URL plus the callback's cache key; tryLoadSd looks for the
 * plain image. Both return true for a cancelled callback, so the caller stops without reporting
 * anything.
 */
package ru.valvonex.tools.imagefetcher

object BitmapSdLayer : LifoSinglePool<ImageFetcherCallback>(work@{
    /**
     * Paused while this task runs and unpaused in the finally block on every exit.
     */
    Prefetcher.INSTANCE.setIsPaused(true)
    try {
        when {
            BitmapSdLayer.tryImageProcessor(it) -> return@work
            BitmapSdLayer.tryLoadSd(it) -> return@work
            Prefetcher.INSTANCE.subscribeIfPrefetching(it) -> return@work
        }

        BitmapNetLayer.enque(it)
    }
    finally {
        Prefetcher.INSTANCE.setIsPaused(false)
    }
}) {
    fun tryImageProcessor(cb: ImageFetcherCallback): Boolean {
        // A cancelled callback counts as handled, so the worker drops it without calling it back.
        if (cb.isCancelled) return true
        val follow = cb.url
        val imageCache = ImageCache.getInstance()
        // A plain callback has no processed variant and falls through to tryLoadSd.
        if (cb !is ImageProcessorCallback) return false
        // E.g. URL u with ImageScaleDownCallback(max 200) is looked up under u + "scale_down_200".
        val processedFollow = follow + cb.provideCacheKey()
        var processedBitmap = imageCache.getFromMemCache(processedFollow)
        return when {
            processedBitmap != null -> {
                cb.onTaskFinished(processedBitmap, follow, false)
                true
            }
            else -> {
                processedBitmap = imageCache.loadFromFileCache(processedFollow, false)
                if (processedBitmap != null) {
                    cb.onTaskFinished(processedBitmap, follow, false)
                    true
                } else false
            }
        }
    }

    fun tryLoadSd(cb: ImageFetcherCallback): Boolean {
        if (cb.isCancelled) return true
        val follow = cb.url
        val imageCache = ImageCache.getInstance()
        var bitmap = imageCache.getFromMemCache(follow)
        return when {
            bitmap == null -> {
                bitmap = imageCache.loadFromFileCache(follow, true)
                if (bitmap != null) {
                    cb.onImageLoadingEnded(bitmap, follow, false)
                    true
                } else false
            }
            else -> {
                cb.onImageLoadingEnded(bitmap, follow, false)
                true
            }
        }
    }
}
