/*
 * Stores a bitmap in the memory cache under key and records the cache as one of its usages, unless
 * it is already in a used state. The state moves from -10 to -11 only if nothing during the put
 * changed it.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap

internal class AddBitmapAction(private val pool : BitmapCacheAndPool, private val bitmap: Bitmap?, private val key: String?) : Function0<Unit> {
    override fun invoke() {
        if (pool.mBitmapStates.isInUsedState(bitmap)) return

        pool.mBitmapStates.setState(bitmap, -10)
        pool.notifyUsed(bitmap, BitmapCacheAndPool.UsagesTags.MEMORY_CACHE)

        pool.mCache.put(key, bitmap)
        if (pool.mBitmapStates.getState(bitmap) == -10) {
            pool.mBitmapStates.setState(bitmap, -11)
        }
    }
}
