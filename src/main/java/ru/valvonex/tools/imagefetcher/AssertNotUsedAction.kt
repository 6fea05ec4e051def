/*
 * Runs under the pool lock and checks that a bitmap has no recorded usages. If its state is -22
 * (set in checkUnusedAndOfferToPool just before offering) or -33, it first looks for the same
 * bitmap in the pool queue for its size. A match is removed from the queue and both bitmaps are
 * reported. It then reports any usages still recorded for the bitmap's unique key.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import java.lang.ref.Reference
import java.util.Collections
import ru.valvonex.utils.Assert
import ru.valvonex.utils.BitmapUtils

internal class AssertNotUsedAction(private val pool: BitmapCacheAndPool, private val bitmap: Bitmap?, private val msg: String?) : Function0<Unit> {
    override fun invoke() {
        Assert.assertTrue(false)
        pool.mBitmapStates.assertNotRecycled()
        val state = pool.mBitmapStates.getState(bitmap)
        if ((state == -22 || state == -33) && bitmap != null) {
            val bitmapUniqKey = BitmapUtils.getBitmapUniqKey(bitmap)
            val queue = pool.mBitmapPool.getPool(bitmap.width, bitmap.height)
            var expectBitmap: Bitmap? = null
            // Queue entries are references whose referents may already be cleared. Null referents
            // are skipped, and a match is found by unique key, not by identity.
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
                // The drain loop stops with the match at the head, so this poll removes it. For
                // example, queue [A, X, B] with X matching is left as [B].
                if (!queue.isEmpty()) queue.poll()
                pool.mBitmapStates.tag()
                pool.mBitmapStates.tag()
                val drawables = listOf(BitmapDrawable(bitmap), BitmapDrawable(expectBitmap))
                Assert.listenToExceptionAndHandleAssert({ drawables }, "$msg  actual bitmap in pool : ")
            }
        }

        val bitmapUniqKey = BitmapUtils.getBitmapUniqKey(bitmap)
        val bitmapUsages = pool.mBitmapUsages.getBitmapUsages(bitmapUniqKey)
        if (!bitmapUsages.isEmpty()) {
            pool.mBitmapStates.tag()
            val drawables = Collections.singleton(BitmapDrawable(bitmap))
            Assert.listenToExceptionAndHandleAssert({ drawables }, "$msg  is already used! Usages: $bitmapUsages")
        }
    }
}
