/*
 * Removes one usage under tag, mapping null to UNSPECIFIED_TAG as NotifyUsedAction does, so a pair
 * of calls with null tags balances. When the tracker reports no usages left, the bitmap is offered
 * to the pool.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import ru.valvonex.utils.BitmapUtils

internal class NotifyUnusedAction(private val pool: BitmapCacheAndPool, private val bitmap: Bitmap?, private val tag: String?) : Function0<Unit> {
    override fun invoke() {
        if (bitmap == null) return

        pool.mBitmapStates.assertNotRecycled()
        val bitmapUniqKey = BitmapUtils.getBitmapUniqKey(bitmap)
        if (pool.mBitmapUsages.decreaseUsedAndGetIsUnused(bitmapUniqKey, tag ?: BitmapCacheAndPool.UNSPECIFIED_TAG)) {
            pool.checkUnusedAndOfferToPool(bitmap)
        }
    }
}
