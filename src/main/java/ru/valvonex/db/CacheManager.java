/*
 * Keeps per-URL cache metadata (ETag, lifetime, creation time) and decides whether cached data may
 * be used. The data itself lives in the injected ICache under the same URL. Callers get a
 * CacheInfo from getCacheInfo, update it from response headers with setCacheInfo, and check
 * isNotCacheExpired or isCacheImmortal. Metadata sits in an in-memory map and is written to the
 * IDatabase on every update. A read miss in the ICache clears the ETag and timestamp, so getETag
 * returns null for that URL afterwards.
 */
package ru.valvonex.db;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.cache.CacheInfo;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ParseUtils;

/**
 * Обёртка для получения/записи информации о кеше.
 */
public final class CacheManager implements ICacheManager {
    /**
     * Filled only by setCacheInfo. getCacheInfo falls back to the database and then to a new
     * CacheInfo, without adding either one here.
     */
    private final Map<String, CacheInfo> mCacheInfoMap = new HashMap<>();
    private final ICache mCache;
    private final IDatabase mDatabase;

    public CacheManager(ICache cache, IDatabase database) {
        mCache = cache;
        mDatabase = database;
    }

    @Override
    public final String getETag(CacheInfo cacheInfo) {
        // When DevelopOptions.sDisableCache is set, no ETag is offered, and the get methods below
        // return null as well. saveObject does not check this flag.
        if (GeneralConstants.DevelopOptions.sDisableCache) {
            return null;
        }
        if (cacheInfo == null) {
            return null;
        }
        return cacheInfo.mETag;
    }

    @Override
    public final void setCacheInfo(CacheInfo cacheInfo, String eTag, String cacheControl) {
        if (cacheControl != null) {
            long liveTime = 0;
            if (cacheControl != null) {
                // The prefix test is case-insensitive, but parsing uses the original string.
                // "max-age=60" gives 60, stored as 60000 ms, and "private, max-age=300" gives
                // 300000 ms. Any other value, such as "no-cache", leaves 0, and a non-positive
                // result is stored unscaled.
                if (cacheControl.toLowerCase().startsWith("max-age=")) {
                    liveTime = ParseUtils.tryParseLong(cacheControl.substring(8));
                } else if (cacheControl.toLowerCase().startsWith("private, max-age=")) {
                    liveTime = ParseUtils.tryParseLong(cacheControl.substring(17));
                }
            }
            cacheInfo.mLifeTime = liveTime > 0 ? liveTime * 1000 : liveTime;
            cacheInfo.mCreateTimeStamp = System.currentTimeMillis();
        }
        // A new ETag also restarts the creation time. With both arguments null, only the two save
        // steps below run, which checkCache relies on.
        if (eTag != null) {
            cacheInfo.mETag = eTag;
            cacheInfo.mCreateTimeStamp = System.currentTimeMillis();
        }
        // Every call, even one without header values, re-keys the info by URL in memory and writes
        // it to the database.
        mCacheInfoMap.put(cacheInfo.mUrl, cacheInfo);
        mDatabase.saveOrUpdateCacheInfo(cacheInfo);
    }

    @Override
    public final boolean isNotCacheExpired(CacheInfo cacheInfo) {
        // Null info or a zero timestamp counts as expired. Otherwise the age in ms is compared to
        // mLifeTime: with a lifetime of 60000, an entry created 59000 ms ago is still fresh, while
        // a lifetime of 0 expires once a millisecond has passed.
        final boolean isCacheExpired = (cacheInfo == null || cacheInfo.mCreateTimeStamp == 0)
                || (System.currentTimeMillis() - cacheInfo.mCreateTimeStamp) > cacheInfo.mLifeTime;
        return !isCacheExpired;
    }

    @Override
    public final void saveObject(CacheInfo cacheInfo, Object object, Class<?> cls) {
        // Stores the object only when the info has a positive lifetime or an ETag. A null info, or
        // one with neither, is never written and does not throw.
        if ((cacheInfo != null && !(cacheInfo != null && cacheInfo.mLifeTime <= 0))
                || isCacheImmortal(cacheInfo)) {
            mCache.saveObject(cacheInfo.mUrl, object, cls);
        }
    }

    @Override
    public final <T> T getCachedObject(CacheInfo cacheInfo, Class<T> cls) {
        if (!GeneralConstants.DevelopOptions.sDisableCache && cacheInfo != null) {
            T result = mCache.getCachedObject(cacheInfo.mUrl, cls);
            // A miss clears the info's timestamp and ETag and re-stores it.
            checkCache(cacheInfo, result != null);
            return result;
        }
        return null;
    }

    @Override
    public final <T> T getMemCachedObject(CacheInfo cacheInfo, Class<T> cls) {
        if (!GeneralConstants.DevelopOptions.sDisableCache && cacheInfo != null) {
            return mCache.getMemCachedObject(cacheInfo.mUrl, cls);
        }
        return null;
    }

    @Override
    public final <T> T[] getCachedArray(CacheInfo cacheInfo, Class<T> cls) {
        if (!GeneralConstants.DevelopOptions.sDisableCache && cacheInfo != null) {
            T[] result = mCache.getCachedArray(cacheInfo.mUrl, cls);
            // As in getCachedObject, a miss clears the timestamp and ETag, so the entry then reads
            // as expired and not immortal.
            checkCache(cacheInfo, result != null);
            return result;
        }
        return null;
    }

    @Override
    public final <T> T[] getMemCachedArray(CacheInfo cacheInfo) {
        if (!GeneralConstants.DevelopOptions.sDisableCache && cacheInfo != null) {
            return mCache.getMemCachedArray(cacheInfo.mUrl);
        }
        return null;
    }

    @Override
    public final CacheInfo getCacheInfo(String url) {
        CacheInfo cacheInfo = mCacheInfoMap.get(url);
        if (cacheInfo == null) {
            cacheInfo = mDatabase.getCacheInfo(url);
            // A URL seen for the first time yields a new CacheInfo with a zero timestamp, which
            // isNotCacheExpired treats as expired.
            if (cacheInfo == null) {
                cacheInfo = new CacheInfo(url);
            }
        }
        return cacheInfo;
    }

    private void checkCache(CacheInfo cacheInfo, boolean isCorrect) {
        if (!isCorrect) {
            cacheInfo.mETag = null;
            cacheInfo.mCreateTimeStamp = 0;
            // Null headers make setCacheInfo skip both update branches and only store the cleared
            // info.
            setCacheInfo(cacheInfo, null, null);
        }
    }

    @Override
    public final boolean isCacheImmortal(CacheInfo cacheInfo) {
        // An ETag alone makes an entry immortal, and saveObject then keeps data whatever its
        // lifetime.
        return cacheInfo != null && cacheInfo.mETag != null;
    }

    public final static class InstanceHolder {
        /**
         * Created on first access to INSTANCE by the holder-class idiom, and wired to the shared
         * PersistCache and Database.
         */
        public final static CacheManager INSTANCE = new CacheManager(PersistCache.getInstance(), Database.getInstance());
    }
}
