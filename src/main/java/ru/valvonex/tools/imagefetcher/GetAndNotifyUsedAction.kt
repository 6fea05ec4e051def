/*
 * Looks up key and records usageTag for a hit in the same locked step, so eviction cannot pool the
 * bitmap in between.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap

internal class GetAndNotifyUsedAction(private val pool: BitmapCacheAndPool, private val key: String?, private val usageTag: String?) :
    Function0<Bitmap?> {
    override fun invoke(): Bitmap? {
        val bitmap = pool.mCache[key]
        if (bitmap != null) {
            pool.notifyUsed(bitmap, usageTag)
        }
        return bitmap
    }
}
