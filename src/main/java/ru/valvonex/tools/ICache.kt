package ru.valvonex.tools

/**
 * The app's object cache (PersistCache): a memory cache in front of files, by key; a class of
 * null lets the stored bytes decide the type.
 */
public interface ICache {

    public fun getCachedObject(objectClass: Class<*>?, cacheKey: String): Any?

    public fun getCachedArray(objectClass: Class<*>?, cacheKey: String): Array<Any>?
    public fun getMemCachedObject(objectClass: Class<*>?, cacheKey: String): Any?
    public fun getMemCachedArray(cacheKey: String): Array<Any>?

    public fun saveObject(`object`: Any?, objectClass: Class<*>?, cacheKey: String)
    public fun removeObject(cacheKey: String)
    public fun clearCache()
    public fun clearCacheExcludeWhoAmI()
}
