/*
 * Hands out a pooled bitmap of the given size for reuse, or null when none qualifies.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import android.graphics.Color
import java.lang.ref.Reference
import ru.valvonex.utils.BitmapUtils

internal class PollFromPoolAction(private val width: Int, private val pool: BitmapCacheAndPool, private val height: Int) : Function0<Bitmap?> {
    override fun invoke(): Bitmap? {
        // Bitmaps this wide are never pooled, because checkUnusedAndOfferToPool accepts only
        // smaller widths.
        if (width >= MAX_SIZE_POLL) return null

        val poll = pool.mBitmapPool.getPool(width, height)
        var weakReferenceBitmap: Reference<Bitmap?>? = null
        var toReturnBitmap: Bitmap? = null
        // Skips references whose bitmap was already collected. For example, queue [cleared,
        // cleared, B] takes three polls and yields B, while an empty queue ends with null.
        do {
            weakReferenceBitmap = poll.poll() as Reference<Bitmap?>?
            toReturnBitmap = if (weakReferenceBitmap == null) null else weakReferenceBitmap.get()
        } while (weakReferenceBitmap != null && toReturnBitmap == null)
        if (toReturnBitmap != null && !pool.mBitmapStates.isRecycled(toReturnBitmap)) {
            val bitmapUniqKey = BitmapUtils.getBitmapUniqKey(toReturnBitmap)
            val usages = pool.mBitmapUsages.getBitmapUsages(bitmapUniqKey)
            // The polled entry is already out of the queue, so a bitmap that fails this check is
            // neither returned nor put back.
            if (usages.isEmpty() && pool.mBitmapStates.getState(toReturnBitmap) == -33) {
                toReturnBitmap.prepareToDraw()
                toReturnBitmap.eraseColor(Color.TRANSPARENT)
                pool.mBitmapStates.setState(toReturnBitmap, -44)
                return toReturnBitmap
            }
        }
        return null
    }

    companion object {
        private const val MAX_SIZE_POLL = 600
    }
}
