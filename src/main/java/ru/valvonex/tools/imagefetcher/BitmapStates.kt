package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import ru.valvonex.utils.Assert
import ru.valvonex.utils.BitmapUtils

class BitmapStates(mBitmapCacheAndPool: BitmapCacheAndPool) {
    private val mStates = HashMap<Int, Int>()

    // -99 when the bitmap has never been tracked
    fun getState(bitmap: Bitmap?) = mStates[BitmapUtils.getBitmapUniqKey(bitmap)] ?: -99

    /**
     * Key -22 (recycled) or -11 (null) fails the assertion and stores nothing.
     */
    fun setState(bitmap: Bitmap?, state: Int) {
        val key = BitmapUtils.getBitmapUniqKey(bitmap)
        when (key) {
            -22 -> {
                tag()
                Assert.fail("invalid key recycled ")
            }
            -11 -> {
                tag()
                Assert.fail("invalid key null ")
            }
            else -> mStates[key] = state
        }
    }

    /**
     * Untracked bitmaps read as -99, so they are never counted as in use.
     */
    fun isInUsedState(bitmap: Bitmap?): Boolean =
        when (getState(bitmap)) {
            -22,
            -33,
            -11,
            -10,
            -55 -> true
            else -> false
        }

    /**
     * States -66 and -77 count as recycled whatever the bitmap reports. Otherwise the bitmap's own
     * flag decides.
     */
    fun isRecycled(bitmap: Bitmap) =
        when (getState(bitmap)) {
            -66,
            -77 -> true
            else -> bitmap.isRecycled
        }

    object State

    /** After a clear every tracked bitmap reads as removed (-77, which counts as recycled). */
    fun setAllRemovedOnClear() {
        for (key in mStates.keys) {
            mStates[key] = -77
        }
    }

    /** Debug hooks of the pool's checks; they do nothing in this build. */
    fun tag() {}

    fun assertNotRecycled() {}

    companion object
}
