/*
 * Handles a bitmap dropped from the memory cache by removing the cache's usage tag. If no usages
 * remain, the bitmap is offered to the pool; otherwise its state is set to -44.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import ru.valvonex.utils.BitmapUtils

internal class EvictedFromMemCacheAction (private val pool : BitmapCacheAndPool, private val bitmap: Bitmap) : Function0<Unit> {
    override fun invoke() {
        pool.mBitmapStates.setState(bitmap, -88)
        pool.mBitmapStates.assertNotRecycled()
        val bitmapUniqKey = BitmapUtils.getBitmapUniqKey(bitmap)
        if (pool.mBitmapUsages.decreaseUsedAndGetIsUnused(bitmapUniqKey, BitmapCacheAndPool.UsagesTags.MEMORY_CACHE)) {
            pool.checkUnusedAndOfferToPool(bitmap)
        } else {
            pool.mBitmapStates.setState(bitmap, -44)
        }
    }
}
