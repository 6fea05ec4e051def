/*
 * Memory-cached result that always reports its cache as expired and prefixes toString.
 */
package ru.valvonex.mapi.result.cache

class ExpiredMemCachedResult<T>(res: T) : MemCachedResult<T>(res) {
    override fun cacheExpired(): Boolean = true

    override fun toString(): String = "expired-${super.toString()}"
}
