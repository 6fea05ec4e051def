/*
 * Layers an in-memory cache over a second Cache selected by DiskCacheKey. Reads try memory first
 * and consult the second cache only when memory returns null. Writes, removals and clears go to
 * memory first and then to the second cache.
 */
package ru.valvonex.storage

import javax.inject.Inject

class TwoPhaseCache @Inject constructor(
    private val memCache: MemCache,
    @DiskCacheKey private val diskCache: Cache
) : Cache {

    override fun clearCache(vararg keys: String) {
        memCache.clearCache(*keys)
        diskCache.clearCache(*keys)
    }

    override fun getCachedArray(clazz: Class<*>, key: String): Array<Any>? {
        // A value found only in the second cache is returned without being copied into memory, so
        // a repeat read goes to the second cache again.
        return memCache.getCachedArray(clazz, key) ?: run {
            diskCache.getCachedArray(clazz, key)
        }
    }

    override fun getCachedObject(clazz: Class<*>, key: String): Any? {
        return memCache.getCachedObject(clazz, key) ?: run {
            diskCache.getCachedObject(clazz, key)
        }
    }

    override fun removeObject(key: String) {
        memCache.removeObject(key)
        diskCache.removeObject(key)
    }

    /**
     * The same array is stored in both tiers, so a later memory eviction still leaves a copy
     * readable from the second cache.
     */
    override fun saveArray(clazz: Class<*>, key: String, value: Array<Any>) {
        memCache.saveArray(clazz, key, value)
        diskCache.saveArray(clazz, key, value)
    }

    override fun saveObject(value: Any, clazz: Class<*>, key: String) {
        memCache.saveObject(value, clazz, key)
        diskCache.saveObject(value, clazz, key)
    }
}
