package ru.valvonex.storage.db;

import java.util.Collection;

import ru.valvonex.tools.cache.CacheInfo;

/**
 * Persistence for the CacheInfo records that CacheManager keeps per url.
 */
public interface DatabaseStorage {

    /**
     * Request all saved CacheInfo from database
     *
     * @return CacheInfo collection
     */
    Collection<CacheInfo> getAllCacheInfo();

    /**
     * Save or update CacheInfo
     *
     * @param cacheInfo    CacheInfo for save
     */
    void saveOrUpdateCacheInfo(CacheInfo cacheInfo);
}
