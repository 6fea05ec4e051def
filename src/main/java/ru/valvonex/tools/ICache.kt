package ru.valvonex.tools

/**
 * Typed lookups pass the expected class alongside a nullable string key.
 */
public interface ICache {

    /**
     * Results are nullable, so callers must handle an absent entry.
     */
    public fun getCachedObject(objectClass: Class<*>, cacheKey: String?): Any?

    public fun getCachedArray(objectClass: Class<*>, cacheKey: String?): Array<Any>?
    public fun getMemCachedObject(objectClass: Class<*>?, cacheKey: String?): Any?
    public fun getMemCachedArray(cacheKey: String?): Array<Any>?

    public fun saveObject(`object`: Any, objectClass: Class<*>, cacheKey: String?)
    public fun removeObject(cacheKey: String?)
    public fun clearCache()
    public fun clearCacheExcludeWhoAmI()
}
