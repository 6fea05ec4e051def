/*
 * Combines an LRU memory cache of bitmaps with a size-keyed reuse pool, tracking a state and named
 * usages for each bitmap. Each public method wraps an action object and runs it through
 * mLock.withLock, so all shared fields are touched under one lock. Usages are added by notifyUsed
 * and cache insertion and removed by notifyUnused and eviction. A mutable bitmap left with no
 * usages is offered to the pool, and pollFromPool hands it out again.
 */
package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import ru.valvonex.utils.BitmapUtils
import ru.valvonex.utils.LockWrapper

class BitmapCacheAndPool(memCacheSize: Int, poolSize: Int) {

    /**
     * Actions re-enter this lock; for example, AddBitmapAction calls notifyUsed while already
     * holding it.
     */
    @JvmField val mLock = LockWrapper(500)
    @JvmField val mBitmapStates = BitmapStates(this)
    @JvmField val mBitmapUsages = BitmapUsages()
    @JvmField val mBitmapPool = BitmapPool(this, poolSize)
    /**
     * Evicted bitmaps come back through onEvictedFromMemCache, which drops the cache's usage and
     * may pool them.
     */
    @JvmField val mCache = RecyclableBitmapLruCache(memCacheSize) { bitmap -> onEvictedFromMemCache(bitmap) }

    operator fun contains(key: String): Boolean {
        return mLock.withLock(ContainsKeyAction(this, key))
    }

    fun contains(bitmap: Bitmap?): Boolean {
        return mLock.withLock(ContainsBitmapAction(this, bitmap))
    }

    fun getAndNotifyUsed(key: String, usageTag: String): Bitmap? {
        return mLock.withLock(GetAndNotifyUsedAction(this, key, usageTag))
    }

    fun add(key: String?, bitmap: Bitmap?) {
        mLock.withLock(AddBitmapAction(this, bitmap, key))
    }

    fun clear() {
        mLock.withLock(ClearAction(this))
    }

    fun notifyUsed(bitmap: Bitmap?, usageTag: String?) {
        mLock.withLock(NotifyUsedAction(this, bitmap, usageTag))
    }

    fun notifyUnused(bitmap: Bitmap?, tag: String?) {
        mLock.withLock(NotifyUnusedAction(this, bitmap, tag))
    }

    fun getUsages(bitmap: Bitmap?): Collection<String> {
        return mLock.withLock(GetUsagesAction(this, bitmap))
    }

    fun assertNotUsed(bitmap: Bitmap?, msg: String?) {
        mLock.withLock(AssertNotUsedAction(this, bitmap, msg))
    }

    fun assertUsed(bitmap: Bitmap?, msg: String?): Boolean {
        return mLock.withLock(AssertUsedAction(this, bitmap, msg))
    }

    fun pollFromPool(width: Int, height: Int): Bitmap? {
        return mLock.withLock(PollFromPoolAction(width, this, height))
    }

    fun onEvictedFromMemCache(bitmap: Bitmap) {
        mLock.withLock(EvictedFromMemCacheAction(this, bitmap))
    }

    /**
     * Does not take mLock itself, so callers must already hold it. A bitmap is pooled only if it
     * is mutable, narrower than MAX_SIZE_POLL, not in a used state, not recycled and has no
     * usages. Its state is set to -22 before the offer.
     */
    internal fun checkUnusedAndOfferToPool(bitmap: Bitmap) {
        mBitmapStates.assertNotRecycled()
        if (bitmap.isMutable && bitmap.width < MAX_SIZE_POLL) {
            if (mBitmapStates.isInUsedState(bitmap)) return
            if (mBitmapStates.isRecycled(bitmap)) return
            val bitmapUniqKey = BitmapUtils.getBitmapUniqKey(bitmap)
            val bitmapUsages = mBitmapUsages.getBitmapUsages(bitmapUniqKey)
            if (!bitmapUsages.isEmpty()) return
            mBitmapStates.setState(bitmap, -22)
            mBitmapPool.offer(bitmap)
        }
    }

    companion object {
        /**
         * PollFromPoolAction keeps its own copy of this limit with the same value.
         */
        private const val MAX_SIZE_POLL = 600
        const val UNSPECIFIED_TAG = ""
    }

    object UsagesTags {
        const val MEMORY_CACHE = "mem_cache"
    }
}
