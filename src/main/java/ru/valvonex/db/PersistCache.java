/*
 * Two-level object cache keyed by string: a 1000-entry in-memory LRU in front of files in a "mapi"
 * folder under the app files directory, each file named by the MD5 hash of its key. Saves update
 * memory at once, then serialize on one worker pool and write to disk on another, so a read just
 * after a save is served from memory while the file may not exist yet. Reads try memory, then load
 * and deserialize the file and put the result back in memory. Static helpers let a Bundle carry
 * only a generated key while the object stays here.
 */
package ru.valvonex.db;

import android.content.Context;
import android.os.Bundle;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import ru.valvonex.logging.L;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.ICache;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

public final class PersistCache implements ICache {
    /**
     * Serialization and file I/O use separate pools. Every disk write, delete and folder clear is
     * queued on CACHE_DISK_WRITER_POOL.
     */
    private static final ExecutorService CACHE_SERIALIZER_POOL = ThreadUtils.getSlowUnboundWorkerPool();
    private static final ExecutorService CACHE_DISK_WRITER_POOL = ThreadUtils.getSlowUnboundWorkerPool();

    /**
     * Shared by all writeToArgs calls, so each generated key gets its own counter value.
     */
    private static final AtomicLong COUNTER = new AtomicLong();

    private final LruCache<String, Object> mLruMemCache;
    /**
     * volatile because the pruning task in the constructor replaces it on a worker thread while
     * other threads call getFile.
     */
    private volatile File mCacheDir;

    public PersistCache() {
        mLruMemCache = new LruCache<>(1000);
        mCacheDir = getCacheDirFile("mapi");
        // On the writer pool: if the folder holds more than 2000 files, it is renamed to
        // "to_delete" (emptied or created first), a fresh "mapi" folder is set up, and the renamed
        // folder's files are deleted.
        CACHE_DISK_WRITER_POOL.submit(() -> {
            final File[] files = mCacheDir.listFiles();
            if (files != null && files.length > 2000) {
                final File delDir = getCacheDirFile("to_delete");
                if (delDir.isDirectory()) {
                    clearDir(delDir);
                } else {
                    delDir.mkdir();
                }
                mCacheDir.renameTo(delDir);
                mCacheDir = getCacheDirFile("mapi");
                clearDir(delDir);
            }
        });
    }

    /**
     * Deletes only the direct files of the folder and ignores per-file failures, so one stuck file
     * does not stop the rest.
     */
    private static void clearDir(File dir) {
        final File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    file.delete();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static File getCacheDirFile(String name) {
        final EventBus inst = EventBus.getInst();
        final Context context = inst != null ? inst.mContext : null;
        final String path = context != null ? context.getFilesDir().getPath() : null;
        final File cacheDir = new File(path + File.separator + name + File.separator);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public static ICache getInstance() {
        return PersistCache.InstanceHolder.INSTANCE;
    }

    /**
     * Each call builds a new key from the counter and a random UUID, so repeated writes never
     * overwrite earlier entries. Those stay until evicted, cleared with clearFromArgs, or pruned.
     */
    public static void writeToArgs(Object toWrite, Bundle args, Class cls, String argKey) {
        // For example, class name + "video" + 7 + a random suffix; only this key goes into the
        // Bundle, and the object itself stays in the cache.
        final String cacheKey = cls.getName() + argKey + COUNTER.incrementAndGet() + "_" + UUID.randomUUID();
        Assert.assertNotNull(argKey);
        Assert.assertNotNull(cacheKey);
        args.putString(argKey, cacheKey);
        PersistCache.InstanceHolder.INSTANCE.saveObject(cacheKey, toWrite, cls);
    }

    /**
     * Returns null when the Bundle has no key. Otherwise a memory miss falls back to the file
     * written by writeToArgs.
     */
    public static <R> R readFromArgs(Bundle args, String argKey, Class<R> cls) {
        final String cacheKey = args.getString(argKey);
        return cacheKey != null ? PersistCache.InstanceHolder.INSTANCE.getCachedObject(cacheKey, cls) : null;
    }

    public static <R> R[] readArrFromArgs(Bundle args, String argKey, Class<R> cls) {
        final String cacheKey = args.getString(argKey);
        return cacheKey != null ? PersistCache.InstanceHolder.INSTANCE.getCachedArray(cacheKey, cls) : null;
    }

    /**
     * Only the memory entry is dropped; the file for that key stays on disk until clearCache or
     * folder pruning.
     */
    public static void clearFromArgs(Bundle args, String argKey) {
        final String cacheKey = args.getString(argKey);
        if (cacheKey != null) {
            PersistCache.InstanceHolder.INSTANCE.saveObjectToMemCache(cacheKey, null);
        }
    }

    /**
     * Memory is updated synchronously, before any serialization. A null object removes the memory
     * entry and writes nothing, so an older file for the key remains.
     */
    public void saveObject(String url, Object object, final Class<?> cls) {
        saveObjectToMemCache(url, object);
        CACHE_SERIALIZER_POOL.execute(() -> {
            try {
                if (object instanceof Bundle) {
                    writeBytes(Serializer.bundleToBytes((Bundle) object), StringUtils.getMd5Hash(url));
                } else if (object instanceof String) {
                    // Strings are stored as raw UTF-8 bytes, matching the decode in
                    // getCachedObject when String.class is requested.
                    final String str = (String) object;
                    writeBytes(str.getBytes("utf-8"), StringUtils.getMd5Hash(url));
                } else if (object instanceof Object[]) {
                    final Object[] arr = (Object[]) object;
                    // An empty array is kept only in memory. After eviction, a read falls back to
                    // whatever older file exists for the key, or misses.
                    if (arr.length > 0) {
                        writeBytes(Serializer.arrayToBytes(arr, cls), StringUtils.getMd5Hash(url));
                    }
                } else if (object != null) {
                    writeBytes(Serializer.toBytes(cls, object), StringUtils.getMd5Hash(url));
                }
            } catch (UnsupportedEncodingException e) {
                L.e(e);
            } catch (Throwable ex) {
                L.e(ex);
                Assert.nonFatal(ex);
            }
        });
    }

    /**
     * A null value removes the key, since LruCache does not accept null values.
     */
    public void saveObjectToMemCache(String url, Object object) {
        if (object != null) {
            mLruMemCache.put(url, object);
        } else {
            mLruMemCache.remove(url);
        }
    }

    public <T> T getCachedObject(String url, Class<T> cls) {
        T res = getMemCachedObject(url, cls);
        if (res == null) {
            T serializable = null;
            final byte[] bytes = readBytesFromStorage(url);
            if (bytes != null) {
                if (cls == Bundle.class) {
                    try {
                        serializable = (T) Serializer.bundleFromBytes(bytes);
                    } catch (Throwable ex) {
                        L.e(ex);
                        Assert.nonFatal(ex);
                        return null;
                    }
                } else if (cls == String.class) {
                    try {
                        serializable = (T) new String(bytes, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        L.e(e);
                    }
                } else {
                    try {
                        serializable = Serializer.read(bytes, cls);
                    } catch (Serializer.VersionChangedException e) {
                        e.printStackTrace();
                        return null;
                    } catch (Throwable ex) {
                        L.e(ex);
                        Assert.nonFatal(ex);
                        return null;
                    }
                }
                // The decoded value goes into memory before the type check below. A null result
                // from a failed String decode just removes the entry.
                saveObjectToMemCache(url, serializable);
            }
            // A value of another class, such as a String stored where WhoAmI is requested, is
            // evicted from memory and reported as a miss, while its file stays on disk.
            if (serializable != null && !cls.isAssignableFrom(serializable.getClass())) {
                mLruMemCache.remove(url);
                return null;
            }
            res = serializable;
        }
        return res;
    }

    /**
     * A memory hit of the wrong class is evicted and reported as null, so getCachedObject then
     * tries the file.
     */
    public <T> T getMemCachedObject(String url, Class<T> cls) {
        Object res = mLruMemCache.get(url);
        if (res != null && !cls.isAssignableFrom(res.getClass())) {
            mLruMemCache.remove(url);
            return null;
        }
        //noinspection unchecked
        return (T) res;
    }

    /**
     * Unlike getCachedObject, arrays decoded from disk get no class check. A decode failure stores
     * null, which removes any memory entry.
     */
    public <T> T[] getCachedArray(String url, Class<T> cls) {
        Object[] res = getMemCachedArray(url);
        if (res == null) {
            T[] serializable = null;
            final byte[] bytes = readBytesFromStorage(url);
            if (bytes != null) {
                try {
                    serializable = Serializer.readArray(bytes, cls);
                } catch (Serializer.VersionChangedException e) {
                    e.printStackTrace();
                } catch (Throwable ex) {
                    L.e(ex);
                    Assert.nonFatal(ex);
                }
                saveObjectToMemCache(url, serializable);
            }
            res = serializable;
        }
        //noinspection unchecked
        return (T[]) res;
    }

    @Override
    public Object[] getMemCachedArray(String url) {
        return (Object[]) mLruMemCache.get(url);
    }

    @Override
    public Object getCachedObject(Class<?> cls, String key) {
        // A null class widens to Object.class, so any cached value passes the type check.
        final Class<?> type = cls != null ? cls : Object.class;
        return getCachedObject(key, type);
    }

    @Override
    public Object[] getCachedArray(Class<?> cls, String key) {
        final Class<?> type = cls != null ? cls : Object.class;
        return getCachedArray(key, type);
    }

    @Override
    public Object getMemCachedObject(Class<?> cls, String key) {
        final Class<?> type = cls != null ? cls : Object.class;
        return getMemCachedObject(key, type);
    }

    @Override
    public void saveObject(Object object, Class<?> cls, String key) {
        saveObject(key, object, cls);
    }

    @Override
    public void removeObject(String key) {
        // The memory entry goes at once; the file is deleted later on the writer pool.
        mLruMemCache.remove(key);
        CACHE_DISK_WRITER_POOL.submit(() -> getFile(StringUtils.getMd5Hash(key)).delete());
    }

    @Override
    public void clearCache() {
        // Memory is evicted synchronously. Only the direct files of "mapi" are deleted later, on
        // the writer pool.
        mLruMemCache.evictAll();
        CACHE_DISK_WRITER_POOL.submit(() -> clearDir(getCacheDirFile("mapi")));
    }

    /**
     * The stored "whoAmI2" (the one AppStarter reads) outlives the wipe.
     */
    @Override
    public void clearCacheExcludeWhoAmI() {
        // Read before eviction, so the memory copy, or the file on a memory miss, is what
        // survives. It is put back in memory right away and re-saved only after the folder has
        // been emptied in the same task, so this clear cannot delete the new file.
        final WhoAmI whoAmI = getCachedObject("whoAmI2", WhoAmI.class);
        mLruMemCache.evictAll();
        if (whoAmI != null) {
            saveObjectToMemCache("whoAmI2", whoAmI);
        }
        CACHE_DISK_WRITER_POOL.submit(() -> {
            clearDir(getCacheDirFile("mapi"));
            if (whoAmI != null) {
                saveObject("whoAmI2", whoAmI, WhoAmI.class);
            }
        });
    }

    /**
     * Any old file is deleted and a new one created before writing. Failures are only logged,
     * leaving the key without a usable file.
     */
    private void writeBytes(final byte[] bytes, final String md5Hash) {
        CACHE_DISK_WRITER_POOL.submit(() -> {
            final File file = getFile(md5Hash);
            if (file.exists()) file.delete();
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                IoUtils.writeBytes(bytes, new FileOutputStream(file), true);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable ex) {
                L.e(ex);
                Assert.nonFatal(ex);
            }
        });
    }

    /**
     * Re-resolves the folder if it is null; the constructor's pruning task may swap it.
     */
    private File getFile(String name) {
        if (mCacheDir == null) {
            mCacheDir = getCacheDirFile("mapi");
        }
        return new File(mCacheDir, name);
    }

    /**
     * Uses the same MD5 naming as writeBytes. A missing file is the normal miss case and is logged
     * only at debug level.
     */
    private byte[] readBytesFromStorage(String url) {
        final String md5Hash = StringUtils.getMd5Hash(url);

        try {
            final byte[] bytes = IoUtils.readByteStream(new FileInputStream(getFile(md5Hash)), true).toByteArray();
            if (bytes != null) {
                return bytes;
            } else {
                L.d("Cache absent ", url);
            }
        } catch (FileNotFoundException fileEx) {
            L.d("Cache absent ", url);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ex) {
            L.e(ex);
            Assert.nonFatal(ex);
        }
        return null;
    }

    /**
     * Built lazily on the first getInstance call or static helper call.
     */
    static final class InstanceHolder {
        public final static PersistCache INSTANCE = new PersistCache();
    }
}
