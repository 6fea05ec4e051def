package ru.valvonex.player.cache;

import androidx.media3.datasource.cache.SimpleCache;

/**
 * Video caches shared by the players, the preloader and the downloads. Each user names itself by a
 * usage key and releases the cache when done.
 */
public interface VideoCacheProvider {

    /**
     * Work to run with a cache that is held for its duration.
     */
    interface CacheRunner {
        void runWithCache(SimpleCache cache);
    }

    SimpleCache getPersistentCache(String path, String usageKey);

    void releasePersistentCache(String path, String usageKey);

    void runWithLRUCache(String usageKey, CacheRunner runner);

    SimpleCache getLRUCache(String usageKey, boolean cacheUsedForDownload);

    void releaseLRUCache(String usageKey, boolean releaseForDownloads);
}
