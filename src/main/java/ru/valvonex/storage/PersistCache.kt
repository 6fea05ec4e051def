/*
 * Keeps a two-level key/value cache: an in-memory LruCache of up to 1000 entries in front of files
 * in a "mapi" directory under the app's files dir, each file named by the MD5 hash of its key.
 * Writes update memory at once, encode the value on CACHE_SERIALIZER_POOL, then hand the bytes to
 * CACHE_DISK_WRITER_POOL. Reads try memory first, then decode the file by the expected type and
 * put the result back in memory. A second small LruCache holds values passed between screens by a
 * reference string kept in a Bundle. One shared instance comes from InstanceHolder, and
 * constructing it queues deletion of old files.
 */
package ru.valvonex.storage

import android.os.Bundle
import android.os.Parcel
import android.util.LruCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong
import ru.valvonex.logging.L
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.WhoAmI
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.ICache
import ru.valvonex.utils.Assert
import ru.valvonex.utils.IoUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

class PersistCache : ICache {
    object InstanceHolder {
        val INSTANCE = PersistCache()
    }

    /**
     * Android LruCache counts entries here, so the limit is 1000 values. It is shared by
     * saveObject, the readers and clearMemCache.
     */
    @JvmField val mLruMemCache = LruCache<String, Any>(1000)
    /**
     * Holds values registered by writeToArgs; beyond ten, the least recently used entries drop out
     * and readFromArgs then yields null for them.
     */
    @JvmField val mArgsLruMemCache = LruCache<String, Any>(10)
    /**
     * Set lazily by getFile and volatile so the pool threads see it. The path never changes, so
     * wiping the directory does not reset it.
     */
    @Volatile @JvmField var mCacheDir: File? = null

    init {
        CACHE_DISK_WRITER_POOL.submit(Runnable {
            val cacheDirFile = getCacheDirFile("mapi")
            // Integer division of whole days: a file 3.9 days old gives 3 and is kept, one 4 days
            // old gives 4 and is deleted.
            cacheDirFile.listFiles()?.filter {
                // IF ELDER THEN 3 DAYS
                (System.currentTimeMillis() - it.lastModified()) / 86400000 > 3
            }?.forEach { it.delete() }
        })
    }

    /**
     * Memory is updated before any background work, so an immediate read sees the new value. A
     * null value removes the memory entry and writes an empty file.
     */
    override fun saveObject(value: Any?, expectType: Class<*>?, key: String) {
        if (value != null) mLruMemCache.put(key, value) else mLruMemCache.remove(key)
        CACHE_SERIALIZER_POOL.execute {
            if (value == null) {
                writeBytes(key, ByteArray(0))
            } else {
                var byteArray: ByteArray? = null
                try {
                    // Branch order is String, then Bundle, then a class whose own interfaces
                    // include Serializable, then Serializer. A Serializable inherited from a
                    // superclass goes to Serializer.
                    byteArray = if ((expectType == String::class.java) or (value is String)) {
                        (value as String).toByteArray(StandardCharsets.UTF_8)
                    } else if ((value is Bundle) or (expectType == Bundle::class.java)) {
                        // The marshalled bytes are taken before recycle returns the Parcel to its
                        // pool in the finally block.
                        val p = Parcel.obtain()
                        try {
                            p.writeBundle(value as Bundle)
                            p.marshall()
                        } finally {
                            p.recycle()
                        }
                    } else if (expectType != null && expectType.interfaces != null && expectType.interfaces.any { it == Serializable::class.java }) {
                        val bos = ByteArrayOutputStream()
                        val oos = ObjectOutputStream(bos)
                        oos.writeObject(value)
                        bos.toByteArray()
                    } else {
                        Serializer.write(value)
                    }
                } catch (throwable: Throwable) {
                    L.e(throwable)
                    Assert.nonFatal(throwable)
                }
                // If encoding failed, nothing is written, so the disk keeps its older file while
                // memory holds the new value.
                if (byteArray != null) {
                    writeBytes(key, byteArray)
                }
            }
        }
    }

    /**
     * A memory entry that is not an array counts as a miss and falls through to the file. A decode
     * failure removes the memory entry and returns null.
     */
    override fun getCachedArray(expectType: Class<*>?, key: String): Array<Any>? {
        var value = getMemCachedArray(key)
        if (value == null) {
            val bytes = readBytesFromStorage(key)
            if (bytes != null) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val arr = Serializer.readArray(bytes, expectType) as Array<Any>?
                    value = arr
                } catch (e: Serializer.VersionChangedException) {
                    e.printStackTrace()
                } catch (throwable: Throwable) {
                    L.e(throwable)
                    Assert.nonFatal(throwable)
                }
                if (value != null) {
                    mLruMemCache.put(key, value)
                } else {
                    mLruMemCache.remove(key)
                }
            }
        }
        return value
    }

    override fun getMemCachedArray(key: String): Array<Any>? {
        val value = mLruMemCache[key] ?: return null
        // A value of another type yields null instead of a failed cast.
        return if (value is Array<*>) {
            @Suppress("UNCHECKED_CAST")
            value as Array<Any>
        } else {
            null
        }
    }

    /**
     * Decoding follows the same type choices as saveObject but picks only by expectType. The
     * Bundle and Serializable paths return before the type check at the end.
     */
    override fun getCachedObject(expectType: Class<*>?, key: String): Any? {
        var value: Any? = getMemCachedObject(expectType, key)
        if (value == null) {
            val bytes = readBytesFromStorage(key)
            if (bytes != null) {
                if (expectType == Bundle::class.java) {
                    try {
                        val p = Parcel.obtain()
                        try {
                            p.unmarshall(bytes, 0, bytes.size)
                            // unmarshall leaves the position at the end of the data; readBundle
                            // must start from zero.
                            p.setDataPosition(0)
                            value = p.readBundle()
                        } finally {
                            p.recycle()
                        }
                    } catch (throwable: Throwable) {
                        L.e(throwable)
                        Assert.nonFatal(throwable)
                        return null
                    }
                } else if (expectType == String::class.java) {
                    value = String(bytes, StandardCharsets.UTF_8)
                } else {
                    // This branch returns at once, so its result is neither stored in mLruMemCache
                    // nor type-checked.
                    if (expectType?.interfaces?.any { it == Serializable::class.java } == true) {
                        val bis = ByteArrayInputStream(bytes)
                        try {
                            // An empty file (a saved null) makes the constructor throw EOFException.
                            val ois = ObjectInputStream(bis)
                            value = ois.readObject() ?: return null
                        } catch (e: IOException) {
                            L.e(e)
                            Assert.nonFatal(e)
                        } catch (e: ClassNotFoundException) {
                            L.e(e)
                            Assert.nonFatal(e)
                        }
                        return value
                    }
                    try {
                        value = Serializer.read(bytes, expectType)
                        if ((value != null) && (expectType != null)) {
                            // A mismatch is reported but not thrown; the value is cached first,
                            // then removed and replaced by null below.
                            if (!expectType.isAssignableFrom(value.javaClass)) {
                                val objectType: Class<*> = value.javaClass
                                Assert.fail("cached wrong: expectType=$expectType objectType=$objectType key=$key")
                            }
                        }
                    } catch (e: Serializer.VersionChangedException) {
                        L.e("ignoring version changed exception in cache", e)
                        e.printStackTrace()
                        return null
                    } catch (throwable: Throwable) {
                        L.e("ignoring exception in cache", throwable)
                        Assert.nonFatal(throwable)
                        return null
                    }
                }

                if (value != null) {
                    mLruMemCache.put(key, value)
                } else {
                    mLruMemCache.remove(key)
                }
            }
            if (expectType == null) return value
            // This check covers only values decoded from disk. A memory hit returns at the end
            // without regard to expectType.
            if (value == null || expectType.isAssignableFrom(value.javaClass)) return value
            mLruMemCache.remove(key)
            return null
        }
        return value
    }

    override fun getMemCachedObject(expectType: Class<*>?, key: String): Any? {
        return mLruMemCache[key]
    }

    /**
     * The memory entry goes at once; the file is deleted later on the disk pool, under the same
     * hashed name that writeBytes uses.
     */
    override fun removeObject(id: String) {
        mLruMemCache.remove(id)
        CACHE_DISK_WRITER_POOL.submit {
            val file = getFile(StringUtils.getMd5Hash(id))
            if (file.exists()) {
                file.deleteRecursively()
            }
        }
    }

    /**
     * Memory is emptied synchronously; the directory is wiped on the disk pool.
     */
    override fun clearCache() {
        clearMemCache()
        CACHE_DISK_WRITER_POOL.submit {
            clearDir(getCacheDirFile("mapi"))
            // Recreated at once: getFile keeps writing under this path.
            getCacheDirFile("mapi")
        }
    }

    override fun clearCacheExcludeWhoAmI() {
        // whoAmI2_string is read before clearing and written back afterwards. If it is absent,
        // everything is cleared.
        val s = getCachedObject(String::class.java, "whoAmI2_string") as String?
        var w: WhoAmI? = null
        if (s != null) {
            try {
                // Only IOException is caught; a parse failure leaves w null, so the entry is
                // cleared with the rest.
                w = JacksonJsoner.read(WhoAmI::class.java, s)
            } catch (e: IOException) {
                L.e(e)
            }
        }
        clearMemCache()
        // It is kept only when actual_app_version is positive. Otherwise it is dropped with
        // the rest. Its file is written only after the wipe, into the recreated "mapi".
        val kept = if (w != null && w.actual_app_version > 0) Jsoner.toString(w) else null
        // Put back right after the evict, so readers see it while the wipe is still pending.
        if (kept != null) mLruMemCache.put("whoAmI2_string", kept)
        CACHE_DISK_WRITER_POOL.submit {
            clearDir(getCacheDirFile("mapi"))
            getCacheDirFile("mapi")
            if (kept != null) {
                // Queued from inside the disk task, so its serialize-then-write chain starts only
                // after clearDir has run.
                saveObject(kept, String::class.java, "whoAmI2_string")
            }
        }
    }

    /**
     * Also empties the map held by the shared CacheManager instance; files on disk are untouched.
     */
    fun clearMemCache() {
        mLruMemCache.evictAll()
        CacheManager.InstanceHolder.INSTANCE.mCacheInfoMap.clear()
    }

    /**
     * The caller passes the already-hashed name. getCacheDirFile recreates the directory only on
     * the first call here.
     */
    fun getFile(id: String): File {
        if (mCacheDir == null) {
            mCacheDir = getCacheDirFile("mapi")
        }
        return File(mCacheDir, id)
    }

    fun readBytesFromStorage(id: String): ByteArray? {
        var key = StringUtils.getMd5Hash(id)
        // A null hash falls back to a fixed file name instead of failing.
        if (key == null) key = "null_key"
        try {
            // A missing file makes FileInputStream throw FileNotFoundException, which is logged as
            // an absent entry.
            val bs = IoUtils.readByteStream(FileInputStream(getFile(key)), true).toByteArray()
            if (bs != null) {
                return bs
            } else {
                L.d("Cache absent ", id)
            }
        } catch (e: FileNotFoundException) {
            L.d("Cache absent ", id)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        } catch (throwable: Throwable) {
            L.e(throwable)
            Assert.nonFatal(throwable)
        }
        return null
    }

    /**
     * Writes whole files: the old one is deleted, then a new one is created and filled. A failed
     * createNewFile is only printed and the write is still tried.
     */
    fun writeBytes(key: String, bytes: ByteArray) {
        CACHE_DISK_WRITER_POOL.submit(Runnable {
            val file = getFile(StringUtils.getMd5Hash(key))
            if (file.exists()) {
                file.delete()
            }
            try {
                file.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                IoUtils.writeBytes(bytes, FileOutputStream(file))
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (t: Throwable) {
                L.e(t)
                Assert.nonFatal(t)
            }
        })
    }

    companion object {
        /**
         * JvmName keeps this getter apart from getInstance() on the JVM, so Java callers get both
         * instance() and getInstance().
         */
        @JvmStatic
        val instance: PersistCache
            @JvmName("instance") get() = InstanceHolder.INSTANCE

        /** The same cache, in the form the Java and TV callers ask for it. */
        @JvmStatic
        fun getInstance(): PersistCache = InstanceHolder.INSTANCE

        /**
         * Encoding and file work run on separate pools, so a slow serialization does not hold up
         * pending disk writes.
         */
        @JvmField val CACHE_SERIALIZER_POOL: ExecutorService = ThreadUtils.getSlowUnboundWorkerPool()
        @JvmField val CACHE_DISK_WRITER_POOL: ExecutorService = ThreadUtils.getSlowUnboundWorkerPool()
        /**
         * Supplies the sequential part of writeToArgs references.
         */
        @JvmField val COUNTER = AtomicLong()

        @JvmStatic
        fun readArrFromArgs(args: Bundle?): Array<Any>? {
            @Suppress("UNCHECKED_CAST")
            return readFromArgs("collection_videos", null, args) as? Array<Any>
        }

        @JvmStatic
        fun readFromArgs(name: String, expectType: Class<*>?, args: Bundle?): Any? {
            val ref = args?.getString(name)
            return if (ref != null) {
                instance.mArgsLruMemCache[ref]
            } else {
                null
            }
        }

        @JvmStatic
        fun writeToArgs(args: Bundle?, expectType: Class<*>?, value: Any?, argsPropName: String) {
            // Example: expectType String, argsPropName "title" and counter 7 give
            // "java.lang.Stringtitle7_" and a random UUID. The UUID keeps a reference unique after
            // the process restarts and the counter starts again. expectType must be non-null.
            val ref = expectType!!.name + argsPropName + COUNTER.incrementAndGet() + "_" + UUID.randomUUID()
            Assert.assertNotNull(ref)
            args?.putString(argsPropName, ref)
            // With a null value the reference is still put in args, and readFromArgs later finds
            // nothing and returns null.
            if (value != null) {
                instance.mArgsLruMemCache.put(ref, value)
            }
        }

        /**
         * Failures are printed, not thrown, so a caller's following steps still run.
         */
        fun clearDir(dir: File) {
            try {
                dir.deleteRecursively()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getCacheDirFile(name: String): File {
            // With no context reachable, Kotlin turns the null path into the text "null", giving
            // the relative directory "null/mapi/".
            val dir = File(EventBus.sInstance?.mContext?.filesDir?.path + File.separator + name + File.separator)
            // The mkdirs result is ignored; the path is returned whether or not creation
            // succeeded.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }
    }
}
