package ru.valvonex.tools.imagefetcher

import java.util.ArrayDeque
import java.util.Queue

class BitmapPool(val mBitmapCacheAndPool: BitmapCacheAndPool, val mPoolSize: Int) {
    val mPools: MutableMap<Int, MutableMap<Int, ArrayDeque<Any?>>> =
        HashMap()

    /**
     * Both map levels are created on first access, so a queue is always returned.
     */
    fun getPool(key: Int, hashCode: Int): Queue<Any?> =
        mPools.getOrPut(key) { HashMap() }.getOrPut(hashCode) { ArrayDeque() }
}
