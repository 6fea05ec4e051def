/*
 * Reports whether a non-null bitmap is in a used state. A null bitmap gives false without touching
 * the state tracker.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap

internal class ContainsBitmapAction(private val pool : BitmapCacheAndPool, private val bitmap: Bitmap?) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return if (bitmap == null) {
            false
        } else {
            pool.mBitmapStates.assertNotRecycled()
            pool.mBitmapStates.isInUsedState(bitmap)
        }
    }
}
