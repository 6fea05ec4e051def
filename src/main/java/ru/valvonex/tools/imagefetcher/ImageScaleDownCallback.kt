/*
 * Image processor that shrinks a bitmap to fit a maxSizePx square, keeping its aspect ratio, and
 * passes the finished bitmap to the lambda. The size is part of the cache key, so each limit has
 * its own cached processed image.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import android.graphics.Bitmap.createScaledBitmap
import kotlin.math.ceil
import kotlin.math.min

internal class ImageScaleDownCallback(
    tag: String,
    private val maxSizePx: Int,
    private val cb: (Bitmap) -> Unit
): ImageProcessorCallback() {

    private val cacheKey = "scale_down_$maxSizePx"

    /**
     * A limit of 0 or below, or 10000 and above, means no scaling.
     */
    override fun isBitmapReady(bitmap: Bitmap) = maxSizePx <= 0
            || maxSizePx >= 10000
            || (bitmap.width <= maxSizePx && bitmap.height <= maxSizePx)

    override fun processImage(bitmap: Bitmap): Bitmap {
        val options = ImageUtils.sBitmapOptions

        var res = bitmap
        val w = bitmap.width
        val h = bitmap.height
        if (w > maxSizePx || h > maxSizePx) {
            // E.g. 400x300 with max 200: scale = min(0.5, 0.667) = 0.5, which gives 200x150.
            val rawScale = min(maxSizePx / w.toFloat(), maxSizePx / h.toFloat())
            res = createScaledBitmap(
                bitmap,
                ceil((rawScale * w).toDouble()).toInt(),
                ceil((rawScale * h).toDouble()).toInt(),
                true
            )
        }
        return res
    }

    override fun provideCacheKey(): String = cacheKey

    override fun onTaskFinished(bitmap: Bitmap, url: String, fromCache: Boolean) {
        cb(bitmap)
    }

    companion object
}
