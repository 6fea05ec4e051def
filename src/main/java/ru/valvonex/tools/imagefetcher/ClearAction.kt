/*
 * Evicts everything from the memory cache, clears all pool queues, then marks every tracked state
 * as removed.
 */
package ru.valvonex.tools.imagefetcher

internal class ClearAction(private val pool: BitmapCacheAndPool) : () -> Unit {
    override fun invoke() {
        with(pool) {
            mCache.evictAll()
            mBitmapPool.mPools.clear()
            mBitmapStates.setAllRemovedOnClear()
        }
    }
}
