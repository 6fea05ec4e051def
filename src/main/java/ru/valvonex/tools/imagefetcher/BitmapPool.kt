package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap
import java.util.ArrayDeque
import java.util.Queue

class BitmapPool(val mBitmapCacheAndPool: BitmapCacheAndPool, val mPoolSize: Int) {
    val mPools: MutableMap<Int, MutableMap<Int, ArrayDeque<Any?>>> =
        HashMap()

    /**
     * Both map levels are created on first access, so a queue is always returned.
     */
    /**
     * Puts the bitmap in the queue of its size; past mPoolSize bitmaps of that size the oldest is
     * dropped from the pool.
     */
    fun offer(bitmap: Bitmap) {
        val queue = getPool(bitmap.width, bitmap.height)
        queue.offer(bitmap)
        while (queue.size > mPoolSize) {
            queue.poll()
        }
    }

    fun getPool(key: Int, hashCode: Int): Queue<Any?> =
        mPools.getOrPut(key) { HashMap() }.getOrPut(hashCode) { ArrayDeque() }
}
