/*
 * Holds objects and arrays in one LruCache keyed by string. Every class argument is ignored, so a
 * key holds one value of any type, and a later save replaces it. Reads return null on a miss.
 */
package ru.valvonex.storage

import android.util.LruCache
import javax.inject.Inject

class MemCacheImpl @Inject constructor() : MemCache {

    /**
     * Capacity counts entries rather than bytes, because sizeOf is not overridden; beyond 1000
     * entries, the least recently used ones are dropped.
     */
    private val mLruMemCache = LruCache<String, Any>(1000)

    override fun getCachedObject(key: String): Any? {
        return mLruMemCache[key]
    }

    override fun getCachedObject(clazz: Class<*>, key: String): Any? {
        return getCachedObject(key)
    }

    /**
     * Keeps only the listed keys: their values are collected, everything is evicted, then those
     * values are put back. With "a" and "b" cached, clearCache("a") leaves only "a"; absent keys
     * are skipped.
     */
    override fun clearCache(vararg keys: String) {
        synchronized(mLruMemCache) {
            val objectsToRestore = keys.mapNotNull { key ->
                mLruMemCache[key]?.let { object_ -> key to object_ }
            }
            mLruMemCache.evictAll()
            objectsToRestore.forEach { (key, object_) ->
                mLruMemCache.put(key, object_)
            }
        }
    }

    override fun getCachedArray(clazz: Class<*>, key: String): Array<Any>? {
        val cachedObject = mLruMemCache.get(key)
        // Returns null both on a miss and when the stored value is not an array; the cast to
        // Array<Any> is unchecked.
        return if (cachedObject is Array<*>) cachedObject as Array<Any> else null
    }

    override fun removeObject(key: String) {
        mLruMemCache.remove(key)
    }

    override fun saveArray(clazz: Class<*>, key: String, value: Array<Any>) {
        mLruMemCache.put(key, value)
    }

    override fun saveObject(value: Any, clazz: Class<*>, key: String) {
        mLruMemCache.put(key, value)
    }
}
