/*
 * Runs the same pool-queue search as the not-used check for bitmaps in state -22 or -33. It then
 * reports when no usages are recorded for the bitmap's unique key and returns that result.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import java.lang.ref.Reference
import java.util.Collections
import ru.valvonex.utils.Assert
import ru.valvonex.utils.BitmapUtils

internal class AssertUsedAction(private val pool: BitmapCacheAndPool, private val bitmap: Bitmap?, private val msg: String?) : Function0<Boolean> {
    override fun invoke(): Boolean {
        Assert.assertTrue(false)
        pool.mBitmapStates.assertNotRecycled()
        val state = pool.mBitmapStates.getState(bitmap)
        // The queue is chosen by the bitmap's own width and height, so a match is found only if
        // the bitmap was pooled under those dimensions.
        if ((state == -22 || state == -33) && bitmap != null) {
            val bitmapUniqKey = BitmapUtils.getBitmapUniqKey(bitmap)
            val queue = pool.mBitmapPool.getPool(bitmap.width, bitmap.height)
            var expectBitmap: Bitmap? = null
            for (ref in queue) {
                val r = (ref as Reference<*>).get() as Bitmap?
                if (r != null && bitmapUniqKey == BitmapUtils.getBitmapUniqKey(r)) {
                    expectBitmap = r
                    break
                }
            }
            if (expectBitmap != null) {
                // drop the queued entries up to and including the matching bitmap
                while (!queue.isEmpty() && (queue.peek() as Reference<*>?)?.get() != expectBitmap) {
                    queue.poll()
                }
                // After the drain loop the matching entry is at the head, so this removes it from
                // the pool for good.
                if (!queue.isEmpty()) queue.poll()
                pool.mBitmapStates.tag()
                pool.mBitmapStates.tag()
                val drawables = listOf<BitmapDrawable>(
                    BitmapDrawable(bitmap),
                    BitmapDrawable(expectBitmap)
                )
                Assert.listenToExceptionAndHandleAssert({ drawables }, "$msg  actual bitmap in pool : ")
            }
        }
        val bitmapUniqKey = BitmapUtils.getBitmapUniqKey(bitmap)
        val bitmapUsages = pool.mBitmapUsages.getBitmapUsages(bitmapUniqKey)
        val empty = bitmapUsages.isEmpty()
        if (empty) {
            pool.mBitmapStates.tag()
            val drawables = Collections.singleton(BitmapDrawable(bitmap))
            Assert.listenToExceptionAndHandleAssert({ drawables }, "$msg  is already used! Usages: $bitmapUsages")
        }
        // Returns true exactly when the usage set was empty, that is, when the report above was
        // raised.
        return empty
    }
}
