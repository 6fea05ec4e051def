/*
 * Hands out shared media3 SimpleCache instances with reference counting: persistent caches keyed
 * by directory path, plus two size-limited LRU caches under the app cache directory, one for
 * downloads and one for other playback. Each cache lives in a SimpleCacheHolder that counts
 * obtains per usage key. Callers must pair every get with a release using the same key, and for
 * LRU caches the same download flag. When a holder's count reaches zero, its SimpleCache is
 * released, its SQLite helper is closed and the provider drops the holder, so the next get builds
 * a new one. Persistent and LRU caches are guarded by separate LockWrappers, and a bounded
 * per-path history of obtain and release keys feeds failure messages.
 */
package ru.valvonex.player.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.logging.L;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.LockWrapper;
import ru.valvonex.utils.StringUtils;

@UnstableApi
public final class VideoCacheProviderImpl implements VideoCacheProvider {

    /**
     * Initialization-on-demand holder: the singleton is built when getInstance first touches
     * Holder, and JVM class initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static final VideoCacheProviderImpl INSTANCE = new VideoCacheProviderImpl();
    }

    public static VideoCacheProviderImpl getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Map of persistent caches. Key - path to cache.
     */
    private final HashMap mPersistentCacheMap = new HashMap();

    /**
     * Cache for low watching time content.
     */
    private SimpleCacheHolder mLRUSimpleCacheHolder;

    /**
     * Cache for low watching time content for downloads.
     */
    private SimpleCacheHolder mLRUSimpleCacheHolderForDownloads;

    /**
     * Must be set before any get call; while it is null, both getPersistentCache and getLRUCache
     * report a failure and return null instead of creating a holder.
     */
    public Context mContext;

    /**
     * Per path, a LinkedList of the latest "obtain key" and "release key" entries written by
     * addHistory; it is read only to build the failure message for releasing an unknown path, and
     * entries stay after the cache is released.
     */
    private final HashMap mUsageKeysHistory = new HashMap();

    /**
     * Synchronization
     */
    private final LockWrapper mPersistentCacheLockWrapper = new LockWrapper(5000);

    /**
     * Synchronization
     */
    private final LockWrapper mLRUCacheLockWrapper = new LockWrapper(5000);


    /**
     * Low watching time cache limit.
     */
    private final long mLRUCacheMaxBytes = 200 * 1024 * 1024;

    @Override
    public SimpleCache getPersistentCache(final String path, final String usageKey) {
        Assert.assertFalse("usage key can't be empty", TextUtils.isEmpty(usageKey));
        Assert.assertFalse("path can't be empty", TextUtils.isEmpty(path));
        // Lookup, creation and counter update all run under the persistent lock, so two callers
        // asking for the same path share one holder instead of opening the same directory twice.
        return (SimpleCache) mPersistentCacheLockWrapper.syncCall(() -> {

            SimpleCacheHolder holder = (SimpleCacheHolder) mPersistentCacheMap.get(path);
            if (holder == null) {
                if (mContext == null) {
                    Assert.fail("Context is null, initialize cache provider to create persistent cache.");
                    return null;
                }
                holder = new SimpleCacheHolder(path, mContext, true);
                mPersistentCacheMap.put(path, holder);
            }
            addHistory(path, "obtain " + usageKey);
            // The count is raised on every call, including the one that just created the holder,
            // so the first get leaves it at 1.
            return SimpleCacheHolder.getCacheAndIncrementCounter(holder, usageKey);
        });
    }

    @Override
    public void releasePersistentCache(final String path, final String usageKey) {
        Assert.assertFalse("usage key can't be empty", TextUtils.isEmpty(usageKey));
        Assert.assertFalse("path can't be empty", TextUtils.isEmpty(path));
        // The map entry is removed only when the holder reports that its count hit zero and its
        // cache was released; a later get for that path then builds a fresh SimpleCache.
        mPersistentCacheLockWrapper.sync(() -> {
            SimpleCacheHolder holder = (SimpleCacheHolder) mPersistentCacheMap.get(path);
            if (holder != null) {
                addHistory(path, "release " + usageKey);
                if (SimpleCacheHolder.tryToReleaseAndDecrementCounter(holder, usageKey)) {
                    mPersistentCacheMap.remove(path);
                }
            } else {
                // Appends the path's recent obtain/release history to help locate the unmatched
                // release.
                final String message = "Trying to release already released persistent cache! path: " + path
                        + "history: " + StringUtils.tryToString(-1, mUsageKeysHistory.get(path));
                Assert.fail(message);
            }
        });
    }


    /**
     * The map lock is held only to find or create the list; appending then locks the list itself,
     * so histories of different paths don't block each other. Example: with 20 entries, a 21st
     * append grows the list to 21 and removeFirst drops the oldest, leaving 20.
     */
    private void addHistory(final String path, final String usageKey) {
        LinkedList<String> historyForPath = null;
        synchronized (mUsageKeysHistory) {
            historyForPath = (LinkedList<String>) mUsageKeysHistory.get(path);
            if (historyForPath == null) {
                historyForPath = new LinkedList();
                mUsageKeysHistory.put(path, historyForPath);
            }
        }
        synchronized (historyForPath) {
            historyForPath.addLast(usageKey);
            if (historyForPath.size() > 20) {
                historyForPath.removeFirst();
            }
        }
    }

    @Override
    public void runWithLRUCache(final String usageKey, final CacheRunner runner) {
        Assert.assertFalse("usage key can't be empty", TextUtils.isEmpty(usageKey));
        final SimpleCache cache = getLRUCache(usageKey, false);
        if (cache != null) {
            try {
                runner.runWithCache(cache);
            } finally {
                releaseLRUCache(usageKey, false);
            }
        }
    }

    /**
     * Returns low watching time cache for preload
     *
     * @param usageKey             key that is unique for every usage
     * @param cacheUsedForDownload whether the cache used for downloads is requested
     * @return SimpleCache for preload
     */
    @Override
    public SimpleCache getLRUCache(final String usageKey, boolean cacheUsedForDownload) {
        Assert.assertFalse("usage key can't be empty", TextUtils.isEmpty(usageKey));
        // Holders are created lazily, one per flag; a holder nulled by releaseLRUCache is
        // recreated here on the next call.
        return (SimpleCache) mLRUCacheLockWrapper.syncCall(() -> {
            SimpleCache result = null;
            if (mContext == null) {
                Assert.fail("Context is null, initialize cache provider as there is no cachePath to create LRU cache.");
            } else {
                SimpleCacheHolder holder = null;
                if (cacheUsedForDownload) {
                    if (mLRUSimpleCacheHolderForDownloads == null) {
                        mLRUSimpleCacheHolderForDownloads = new SimpleCacheHolder(mContext, mLRUCacheMaxBytes, cacheUsedForDownload);
                    }
                    holder = mLRUSimpleCacheHolderForDownloads;
                } else {
                    if (mLRUSimpleCacheHolder == null) {
                        mLRUSimpleCacheHolder = new SimpleCacheHolder(mContext, mLRUCacheMaxBytes, cacheUsedForDownload);
                    }
                    holder = mLRUSimpleCacheHolder;
                }
                result = SimpleCacheHolder.getCacheAndIncrementCounter(holder, usageKey);
            }
            return result;
        });
    }

    /**
     * @param usageKey             key that is unique for every usage
     * @param releaseForDownloads - flag which cache to release
     */
    @Override
    public void releaseLRUCache(final String usageKey, boolean releaseForDownloads) {
        Assert.assertFalse("usage key can't be empty", TextUtils.isEmpty(usageKey));
        // Must be called with the same flag used in getLRUCache, since the flag alone chooses
        // which holder's count is decremented.
        mLRUCacheLockWrapper.sync(() -> {
            SimpleCacheHolder holder = null;
            if (releaseForDownloads) {
                holder = mLRUSimpleCacheHolderForDownloads;
            } else {
                holder = mLRUSimpleCacheHolder;
            }
            if (holder != null) {
                // Nulling the field after a true result keeps the released SimpleCache from being
                // handed out again.
                if (SimpleCacheHolder.tryToReleaseAndDecrementCounter(holder, usageKey)) {
                    if (releaseForDownloads) {
                        mLRUSimpleCacheHolderForDownloads = null;
                    } else {
                        mLRUSimpleCacheHolder = null;
                    }
                }
            } else {
                Assert.fail("Trying to release already released LRU cache! Consider check get / release calls inequality");
            }
        });
    }

    @UnstableApi
    private static final class SimpleCacheHolder {

        /**
         * A get is reported once the count exceeds this plus one: with 10, the 12th outstanding
         * obtain on one holder triggers the report.
         */
        private final static int OPEN_CACHES_COUNT_LIMIT_DEFAULT = 10;

        private final CustomNamedExoDbProvider mDatabaseProvider;
        private final AtomicInteger mUsageCounter = new AtomicInteger(0);
        private final HashMap mUsages = new HashMap();
        private final HashMap mRemovedUsages = new HashMap();
        private final SimpleCache mCache;
        private final String mPath;

        /**
         * Persistent variant: uses the caller's path and a NoOpCacheEvictor, so content is never
         * evicted for size.
         */
        SimpleCacheHolder(final String path, final Context context, final boolean forVideoCache) {
            mPath = path;
            mDatabaseProvider = new CustomNamedExoDbProvider(context, forVideoCache);
            mCache = new SimpleCache(new File(path), new NoOpCacheEvictor(), mDatabaseProvider);
        }

        SimpleCacheHolder(final Context context, final long lruCacheMaxBytes, final boolean forDownloads) {
            // Each LRU holder uses its own directory under the app cache dir, because SimpleCache
            // allows only one instance per directory; their database names differ too.
            final File cacheDir = new File(context.getCacheDir(), forDownloads ? "/player_downloads" : "/player");
            mPath = cacheDir.getAbsolutePath();
            L.l4("creating cache", mPath);
            mDatabaseProvider = new CustomNamedExoDbProvider(context, forDownloads);
            // LeastRecentlyUsedCacheEvictor drops the least recently used content once the
            // directory grows past lruCacheMaxBytes.
            mCache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(lruCacheMaxBytes), mDatabaseProvider);
        }

        static SimpleCache getCacheAndIncrementCounter(final SimpleCacheHolder holder, final String usageKey) {
            Assert.assertFalse("usage key can't be empty", TextUtils.isEmpty(usageKey));
            // The counter is raised before the check, so the value tested already includes this
            // call.
            final int usageCount = holder.mUsageCounter.incrementAndGet();
            Assert.assertTrue("Usage counter is too big. Consider to check whether video cache get...() method called too much.",
                    usageCount <= SimpleCacheHolder.OPEN_CACHES_COUNT_LIMIT_DEFAULT + 1);
            synchronized (holder.mUsages) {
                List<Error> usages = (List<Error>) holder.mUsages.get(usageKey);
                if (usages == null) {
                    usages = new ArrayList();
                }
                // The Error is never thrown; it only captures the current stack trace as a record
                // of this obtain.
                final Error t = new Error();
                usages.add(t);
                holder.mUsages.put(usageKey, usages);
                // On overflow the message lists every open and released key with each recorded
                // trace, numbered per key.
                if (holder.mUsageCounter.get() > SimpleCacheHolder.OPEN_CACHES_COUNT_LIMIT_DEFAULT + 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(holder.mPath).append('\n');
                    sb.append("Too many usages! " + holder.mUsages.size());
                    for (Map.Entry<String, List<Error>> usage : ((Map<String, List<Error>>) holder.mUsages).entrySet()) {
                        sb.append(' ').append(usage.getKey()).append(' ').append(usage.getValue().size());
                        int ind = 0;
                        for (Object error : usage.getValue()) {
                            sb.append(' ').append(ind).append(' ').append(usage.getKey()).append(ExceptionsUtils.getIviTrace((Error)error));
                            ind++;
                        }
                    }
                    sb.append(" removed: " + holder.mRemovedUsages.size());
                    for (Map.Entry<String, List<Error>> usage : ((Map<String, List<Error>>) holder.mRemovedUsages).entrySet()) {
                        sb.append(' ').append(usage.getKey()).append(' ').append(usage.getValue().size());
                        int ind = 0;
                        for (Error error : usage.getValue()) {
                            sb.append(' ').append(ind).append(' ').append(usage.getKey()).append(ExceptionsUtils.getIviTrace(error));
                            ind++;
                        }
                    }
                    Assert.fail(sb.toString());
                }
            }
            return holder.mCache;
        }

        /**
         * @return true if the cache was released
         */
        static boolean tryToReleaseAndDecrementCounter(final SimpleCacheHolder holder, final String usageKey) {
            Assert.assertFalse("usage key can't be empty", TextUtils.isEmpty(usageKey));
            // The decrement happens before the key check, so an unmatched release still lowers the
            // shared count.
            final int usageCount = holder.mUsageCounter.decrementAndGet();
            Assert.assertTrue("Usage counter is less than zero! Too much of video cache release...() method calls.",
                    usageCount >= 0);
            synchronized (holder.mUsages) {
                final List<Error> usages = (List<Error>) holder.mUsages.get(usageKey);
                if (usages == null || usages.isEmpty()) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("released too many times ").append(usageKey);
                    sb.append(" removed: " + holder.mRemovedUsages.size());
                    for (Map.Entry<String, List<Error>> usage : ((Map<String, List<Error>>) holder.mRemovedUsages).entrySet()) {
                        sb.append(' ').append(usage.getKey()).append(' ').append(usage.getValue().size());
                        for (Error throwable : usage.getValue()) {
                            sb.append(' ').append(usage.getKey()).append(ExceptionsUtils.getIviTrace(throwable));
                        }
                    }
                    Assert.fail(sb.toString());
                } else {
                    // Drops the newest obtain record for the key and stores a new release trace in
                    // mRemovedUsages; only the number of records left per key is used later.
                    usages.remove(usages.size() - 1);
                    List<Error> removedUsages = (List<Error>) holder.mRemovedUsages.get(usageKey);
                    if (removedUsages == null) {
                        removedUsages = new ArrayList();
                    }
                    removedUsages.add(new Error());
                    holder.mRemovedUsages.put(usageKey, removedUsages);
                }
            }
            // Reaching zero tears the cache down inside Assert.safelyRunTask: SimpleCache.release
            // runs first, then the SQLite helper is closed, each in its own try so a failure in
            // one still lets the other run.
            if (holder.mUsageCounter.get() == 0) {
                Assert.safelyRunTask(() -> {
                    final CustomNamedExoDbProvider db = holder.mDatabaseProvider;
                    final String path = holder.mPath;
                    final HashMap usages = holder.mUsages;
                    try {
                        L.l4("releasing cache", path, holder.mUsageCounter.get(), usageKey, usages);
                        holder.mCache.release();
                    } catch (final Throwable e) {
                        Assert.fail("failed to release cache\n"
                                + "usages=" + usages.size() + '\n'
                                + "path=" + path + '\n'
                                + "keys=" + usages.keySet(), e);
                    }
                    try {
                        db.mSqliteHelper.close();
                    } catch (final Throwable e) {
                        Assert.fail("failed to close db\n"
                                + "db=" + db + '\n'
                                + "usages=" + usages.size() + '\n'
                                + "path=" + path + '\n'
                                + "keys=" + usages.keySet(), e);
                    }
                });
                return true;
            } else {
                return false;
            }
        }

        /**
         * Implements media3's DatabaseProvider over a plain SQLiteOpenHelper at version 1 with
         * empty onCreate and onUpgrade, leaving table creation to the cache code that uses the
         * database. The file name depends only on the boolean flag, so holders built with the same
         * flag share one database file.
         */
        private static class CustomNamedExoDbProvider implements DatabaseProvider {

            private final boolean mForDownloads;
            private final SQLiteOpenHelper mSqliteHelper;

            /**
             * Uses a separate db name for downloads.
             */
            CustomNamedExoDbProvider(final Context context, final boolean forDownloads) {
                mForDownloads = forDownloads;
                mSqliteHelper = new SQLiteOpenHelper(context, forDownloads ? "exoplayer_downloads.db" : "exoplayer_cache.db",
                        null, 1) {
                    @Override
                    public void onCreate(final SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
                    }
                };
            }

            @Override
            public SQLiteDatabase getReadableDatabase() {
                return mSqliteHelper.getReadableDatabase();
            }

            @Override
            public SQLiteDatabase getWritableDatabase() {
                return mSqliteHelper.getWritableDatabase();
            }

            @Override
            public String toString() {
                return "CustomNamedExoDbProvider{" +
                        "mForDownloads=" + mForDownloads +
                        '}';
            }
        }
    }
}
