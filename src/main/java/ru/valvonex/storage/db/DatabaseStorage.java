package ru.valvonex.storage.db;

import java.util.Collection;

import ru.valvonex.models.WatchHistory;
import ru.valvonex.tools.cache.CacheInfo;

/**
 * Persistence for the CacheInfo records that CacheManager keeps per url, and for the local watch
 * history that WatchHistoryRepository and WatchHistoryUpdater keep per content id.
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

    /** The stored history of one content, null when there is none. */
    WatchHistory getWatchHistory(int contentId);

    void addWatchHistories(WatchHistory[] watchHistories);

    void updateWatchHistory(WatchHistory watchHistory);

    void clearWatchHistory();
}
