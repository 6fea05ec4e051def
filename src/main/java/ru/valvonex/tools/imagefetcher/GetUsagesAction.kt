/*
 * Returns the usage tags recorded for the bitmap's unique key, or an empty list for a null bitmap.
 * No copy is made here; the result is whatever the usage tracker returns.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import ru.valvonex.utils.Assert
import ru.valvonex.utils.BitmapUtils

internal class GetUsagesAction(private val pool: BitmapCacheAndPool, private val bitmap: Bitmap?) : Function0<Collection<String>> {
    override fun invoke(): Collection<String> {
        Assert.assertTrue(false)
        return if (bitmap == null) emptyList()
        else {
            pool.mBitmapStates.assertNotRecycled()
            pool.mBitmapUsages.getBitmapUsages(BitmapUtils.getBitmapUniqKey(bitmap))
        }
    }
}
