/*
 * Returns whatever cache manager CacheProviderHolder holds at the moment of each call, which may
 * be null.
 */
package ru.valvonex.mapi.retrofit

import ru.valvonex.tools.cache.ICacheManager

internal class DefaultCacheManagerProvider : CacheProviderHolder.CacheManagerProvider {
    override fun provide(): ICacheManager? {
        return CacheProviderHolder.mCacheManager
    }
}
