package ru.valvonex.storage

/**
 * Cache variant that adds a lookup by key alone, with no class argument.
 */
interface MemCache : Cache {
    fun getCachedObject(key: String): Any?
}
