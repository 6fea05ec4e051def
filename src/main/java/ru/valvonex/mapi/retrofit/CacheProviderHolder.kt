package ru.valvonex.mapi.retrofit

import ru.valvonex.storage.CacheManager
import ru.valvonex.tools.cache.ICacheManager

object CacheProviderHolder {
    /**
     * Null until assigned; DefaultCacheManagerProvider hands this value out as is.
     */
    @JvmField
    var mCacheManager: CacheManager? = null

    interface CacheManagerProvider {
        fun provide(): ICacheManager?
    }

    /** The provider that hands out the cache manager held here (read on each call). */
    @JvmStatic
    fun getProvider(): CacheManagerProvider = DefaultCacheManagerProvider()
}
