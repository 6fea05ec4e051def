/*
 * Adds usageTag to the usage collection for the bitmap's unique key. A null tag is stored as
 * UNSPECIFIED_TAG, and a null bitmap is ignored.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import ru.valvonex.utils.BitmapUtils

internal class NotifyUsedAction(private val pool: BitmapCacheAndPool, private val bitmap: Bitmap?, private val usageTag: String?) :
    Function0<Unit> {
    override fun invoke() {
        if (bitmap == null) return

        pool.mBitmapStates.assertNotRecycled()
        pool.mBitmapUsages.getBitmapUsages(BitmapUtils.getBitmapUniqKey(bitmap))
            .add(usageTag ?: BitmapCacheAndPool.UNSPECIFIED_TAG)
    }
}
