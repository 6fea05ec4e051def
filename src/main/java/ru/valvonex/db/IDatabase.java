/*
 * Persistence contract for watch history keyed by video id and cache metadata keyed by URL.
 * CacheManager reads CacheInfo by URL and saves it back after every update.
 */
package ru.valvonex.db;

import ru.valvonex.models.WatchHistory;
import ru.valvonex.tools.cache.CacheInfo;

/**
 * Интерфейс базы данных
 */
public interface IDatabase {

    //Watch history
    WatchHistory getWatchHistory(int videoId);

    void updateWatchHistory(WatchHistory watchHistory);

    void clearWatchHistory();

    void addWatchHistories(WatchHistory[] watchHistories);

    WatchHistory[] getWatchHistories();

    //Cache
    CacheInfo getCacheInfo(String url);

    void saveOrUpdateCacheInfo(CacheInfo cacheInfo);

}
