package ru.valvonex.storage;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.storage.db.DatabaseStorage;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.cache.CacheInfo;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ParseUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Keeps one CacheInfo per url (ETag, lifetime, session) beside the ICache that holds the data, and
 * persists each CacheInfo update to the database.
 */
public final class CacheManager
        implements ICacheManager {
    /**
     * Map for storage pairs &lt;url, cacheInfo&gt;
     */
    public final ConcurrentHashMap<String, CacheInfo> mCacheInfoMap;

    public final DatabaseStorage mDatabase;

    public final ConcurrentHashMap<String, HashSet<CacheInfo>> mSessionCacheInfoMap;

    public final ICache mCache;

    public CacheManager(PersistCache cache, DatabaseStorageSqliteImpl db) {
        // The casts make this call resolve to the private constructor; without them it would
        // resolve to this constructor itself and fail to compile.
        this((ICache) cache, (DatabaseStorage) db);
    }

    private CacheManager(ICache cache, DatabaseStorage db) {
        mCacheInfoMap = new ConcurrentHashMap<>(500);
        mSessionCacheInfoMap = new ConcurrentHashMap<>();
        mCache = cache;
        mDatabase = db;
    }

    public static CacheManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Groups CacheInfo by session so clearSessionCache can evict that session's urls together; the
     * set ignores duplicates.
     */
    public void addToSessionCache(String session, CacheInfo ci) {
        HashSet<CacheInfo> ciSet = mSessionCacheInfoMap.computeIfAbsent(session, k -> new HashSet<>());
        synchronized (ciSet) {
            ciSet.add(ci);
        }
    }

    @Override
    public void clearCacheExcludeWhoAmI() {
        mCache.clearCacheExcludeWhoAmI();
    }

    @Override
    public void clearSessionCache(String session) {
        // Only cached data is removed; the CacheInfo records and the session set stay.
        HashSet<CacheInfo> ciSet = mSessionCacheInfoMap.get(session);
        if (ciSet != null) {
            synchronized (ciSet) {
                for (CacheInfo ci : ciSet) {
                    mCache.removeObject(ci.mUrl);
                }
            }
        }
    }

    /**
     * Keys of the pages/v5 answers (not tabs/pages/v5) for page id 102, PageId.MainChild: the
     * cache key joins each sorted query name to its value, so the "id" parameter reads "id102"
     * (and partner_id, say, reads "_id...").
     */
    private static final Pattern CHILD_ACCOUNT_PAGE_KEY = Pattern.compile("(?<!/tabs)/pages/v5/.*(?<!_)id102(?!\\d)");

    @Override
    public void removeChildAccountPageIfExists() {
        // The map holds every cached url (it is filled from the database at start). The info is
        // reset as on a cache miss, so no ETag of the removed answer is sent again.
        for (String url : mCacheInfoMap.keySet()) {
            if (CHILD_ACCOUNT_PAGE_KEY.matcher(url).find()) {
                mCache.removeObject(url);
                setCacheInfo(url, null, null, null);
            }
        }
    }

    /**
     * Never returns null: an unknown url gets a blank CacheInfo that is registered in the map.
     */
    public CacheInfo getCacheInfo(String url) {
        CacheInfo ci = mCacheInfoMap.get(url);
        if (ci == null) {
            ci = new CacheInfo(url);
            mCacheInfoMap.put(url, ci);
        }
        return ci;
    }

    /**
     * Returns cached data by url
     *
     * @param itemsClass class type
     * @param url        request url
     * @return array of cached items
     */
    @Override
    public Object[] getCachedArray(Class itemsClass, String url) {
        if (GeneralConstants.DevelopOptions.sDisableCache) return null;
        // On a miss the CacheInfo is reset (no ETag, lifetime 0), so no ETag is offered for data
        // that is gone and the url reads as expired.
        Object[] res = mCache.getCachedArray(itemsClass, url);
        if (res == null) {
            setCacheInfo(url, null, null, null); // delete etag if no cache
        }
        return res;
    }

    /**
     * Returns cached data by url
     *
     * @param objectClass class type
     * @param url         request url
     * @return cached item
     */
    @Override
    public Object getCachedObject(Class objectClass, String url) {
        if (GeneralConstants.DevelopOptions.sDisableCache) return null;
        Object res = mCache.getCachedObject(objectClass, url);
        if (res == null) {
            setCacheInfo(url, null, null, null); // delete etag if no cache
        }
        return res;
    }

    /**
     * Returns etag of request by url
     *
     * @param url request url
     * @return etag
     */
    @Override
    public String getETag(String url) {
        if (GeneralConstants.DevelopOptions.sDisableCache) return null;
        return getCacheInfo(url).mETag;
    }

    /**
     * Returns cached memory data by url
     *
     * @param url request url
     * @return array of cached items
     */
    @Override
    public Object[] getMemCachedArray(String url) {
        if (GeneralConstants.DevelopOptions.sDisableCache) return null;
        return mCache.getMemCachedArray(url);
    }

    /**
     * Returns cached memory data by url
     *
     * @param itemClass class type
     * @param url       request url
     * @return cached item
     */
    @Override
    public Object getMemCachedObject(Class itemClass, String url) {
        if (GeneralConstants.DevelopOptions.sDisableCache) return null;
        return mCache.getMemCachedObject(itemClass, url);
    }

    /**
     * Check response is cached
     *
     * @param url request url
     * @return cache status
     */
    @Override
    public boolean isCacheNotExpired(String url) {
        // Expired when never set (timestamp 0), when no usable max-age was given (lifetime 0), or
        // when older than its lifetime. With max-age=60 the lifetime is 60000 ms, and the entry
        // expires after 60000 ms.
        final CacheInfo ci = getCacheInfo(url);
        return !(ci.mCreateTimeStamp == 0
                || ci.mLifeTime == 0
                || (System.currentTimeMillis() - ci.mCreateTimeStamp) > ci.mLifeTime);
    }

    /**
     * Saves array of data into cache
     *
     * @param itemClass Class of array items (without array notation)
     * @param url       request url
     * @param data      data to cache
     */
    @Override
    public void saveArray(Class itemClass, String url, Object[] data) {
        getCacheInfo(url);
        mCache.saveObject(data, itemClass, url);
    }

    /**
     * Saves object into cache
     *
     * @param itemClass class type of object
     * @param url       request url
     * @param data      data to cache
     */
    @Override
    public void saveObject(Object data, Class itemClass, String url) {
        getCacheInfo(url);
        // An empty BaseValue removes the earlier entry instead of being stored.
        final boolean isEmpty = ((data instanceof BaseValue) && ((BaseValue) data).isEmpty());
        if (isEmpty) {
            mCache.removeObject(url);
        } else {
            mCache.saveObject(data, itemClass, url);
        }
    }

    /**
     * Sets cache info
     *
     * @param url          request url
     * @param etag         etag if exists
     * @param cacheControl cache control if exists
     * @param session      session
     */
    @Override
    public void setCacheInfo(String url, String etag, String cacheControl, String session) {
        long lifeTime = 0;
        CacheInfo ci = getCacheInfo(url);
        // Only "max-age=" or "private, max-age=" at the very start count, in any case; 8 and 17
        // are those prefix lengths. Other headers leave lifetime 0.
        if (cacheControl != null) {
            if (cacheControl.toLowerCase().startsWith("max-age=")) {
                lifeTime = ParseUtils.tryParseLong(lifeTime, cacheControl.substring(8));
            } else if (cacheControl.toLowerCase().startsWith("private, max-age=")) {
                lifeTime = ParseUtils.tryParseLong(lifeTime, cacheControl.substring(17));
            }
        }
        // Seconds to milliseconds: "max-age=300" gives 300000.
        if (lifeTime > 0) {
            lifeTime *= 1000;
        }
        ci.mLifeTime = lifeTime;
        // Every call restarts the age, including the reset after a miss.
        ci.mCreateTimeStamp = System.currentTimeMillis();
        ci.mETag = etag;
        ci.mCreateTimeStamp = System.currentTimeMillis();

        mCacheInfoMap.put(ci.mUrl, ci);
        // A null session keeps any session set earlier.
        if (session != null) {
            ci.mSession = session;
            addToSessionCache(session, ci);
        }

        // persist the cache info off the calling thread
        ThreadUtils.runOnWorker(() -> mDatabase.saveOrUpdateCacheInfo(ci), true);
    }

    /**
     * Holder idiom: the singleton is built on the first getInstance call, and JVM class
     * initialisation makes that happen once.
     */
    public static class InstanceHolder {
        public static final CacheManager INSTANCE = new CacheManager(PersistCache.Companion.getInstance(), DatabaseStorageSqliteImpl.getInstance());

        private InstanceHolder() {}
    }

}
