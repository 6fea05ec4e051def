/*
 * Keeps cached values as files under the app's files directory, one file per key named by the
 * key's MD5 hash. Reads block the caller with runBlocking, load bytes through readBytesFromStorage
 * and decode them as a Bundle, String, array or Serializer object according to the requested
 * class. Writes, removals and clears are launched on scope and return at once; saves encode by the
 * value's runtime type and store through writeBytes. Per-key work runs inside locker.acquire(key),
 * while the startup trim and clearCache hold locker's root lock around whole-directory work.
 */
package ru.valvonex.storage

import android.content.Context
import android.os.Bundle
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.io.FileWalkDirection
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.valvonex.logging.Buglytics
import ru.valvonex.logging.L
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.utils.ArcKeyLocker
import ru.valvonex.utils.IoUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

class DiskCacheImpl @Inject constructor(
    private val context: Context,
) : Cache {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later saves and removals
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val locker = ArcKeyLocker<String>()

    /**
     * Runs asynchronously, so the constructor returns before the trim finishes; it removes any
     * leftover to_delete directory, then checks how many entries the cache directory holds.
     */
    init {
        scope.launch {
            locker.rootLock()
            try {
                val path = getCacheDirFile(CACHEDIR_NAME)
                // getCacheDirFile creates the directory when missing, so pathToDelete exists from
                // here on and the isDirectory checks below see a directory.
                val pathToDelete = getCacheDirFile(TO_DELETE_CACHEDIR_NAME)
                if (pathToDelete.exists() && pathToDelete.isDirectory) {
                    try {
                        pathToDelete.deleteRecursively()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // если файлов в кэше слишком много, весь каталог кэша переносится и удаляется
                val files = path.listFiles()
                // The comparison is strictly greater: with 2000 entries nothing happens, with 2001
                // the whole cache directory is discarded.
                if (files != null && files.size > MAX_FILES_IN_CACHE) {
                    if (pathToDelete!!.isDirectory) {
                        try {
                            pathToDelete.deleteRecursively()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        pathToDelete.mkdir()
                    }
                    // After the rename mapi no longer exists; the next
                    // getCacheDirFile(CACHEDIR_NAME) call recreates it empty, so later reads
                    // return null.
                    path!!.renameTo(pathToDelete)
                    try {
                        pathToDelete.deleteRecursively()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } finally {
                // Released in finally so an exception during the trim cannot leave the root lock
                // held.
                locker.rootUnlock()
            }
        }
    }

    /**
     * Blocks the calling thread until the per-key block finishes; a missing file, an IO failure or
     * any deserialization error yields null, while cancellation is rethrown instead of being
     * swallowed by the Throwable catch.
     */
    override fun getCachedArray(c: Class<*>, key: String): Array<Any>? {
        return runBlocking {
            locker.acquire(key) {
                val bytes = readBytesFromStorage(key)

                try {
                    @Suppress("UNCHECKED_CAST")
                    return@acquire bytes?.let { Serializer.readArray(it, c) as Array<Any>? }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: IOException) {
                    return@acquire null
                } catch (e: Throwable) {
                    return@acquire null
                }
            }
        }
    }

    /**
     * Chooses the decoding by c: the Bundle class uses bundleFromBytes, the String class decodes
     * UTF-8, anything else goes to Serializer.read; these mirror the three branches of saveObject,
     * so a value must be read with the same kind of class it was saved with.
     */
    override fun getCachedObject(c: Class<*>, key: String): Any? {
        ThreadUtils.assertNotMainThread()

        return runBlocking {
            locker.acquire(key) {
                val bytes = readBytesFromStorage(key)

                return@acquire when {
                    c == Bundle::class.java -> {
                        try {
                            Serializer.bundleFromBytes(bytes)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: IOException) {
                            null
                        } catch (e: Throwable) {
                            null
                        }
                    }

                    c != String::class.java -> {
                        val obj = try {
                            Serializer.read(bytes, c)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: IOException) {
                            null
                        } catch (e: Throwable) {
                            null
                        }
                        // The deserialized object is still returned when it is not an instance of
                        // c; the mismatch is only reported to Buglytics when validateException
                        // accepts it.
                        if (obj != null && !c.isAssignableFrom(obj.javaClass)) {
                            val buglyticsException =
                                Buglytics.AssertReportException(Buglytics.concatenateLogMessage {
                                    "bug in asserts? (in createActor cache) " +
                                            "read class=" + c + " instance=" + obj + " key=" + key
                                })
                            if (Buglytics.validateException(buglyticsException)) {
                                Buglytics.recordException(buglyticsException, 6)
                                Buglytics.showAssertReport(buglyticsException)
                            }
                        }
                        obj
                    }

                    else -> {
                        // Null bytes, meaning no readable file, give a null String.
                        bytes?.toString(charset = Charsets.UTF_8)
                    }
                }
            }
        }
    }


    /**
     * A missing file makes FileInputStream throw FileNotFoundException, an IOException, so absence
     * and read errors both return null; apply then logs every null result with the key.
     */
    private fun readBytesFromStorage(key: String): ByteArray? {
        ThreadUtils.assertNotMainThread()

        val name = fileName(key)
        val file = File(getCacheDirFile(CACHEDIR_NAME), name)
        return try {
            val inputStream = FileInputStream(file)
            IoUtils.readByteStream(inputStream, true).toByteArray()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            null
        } catch (e: Throwable) {
            null
        }.apply { if (this == null) L.d("Cache absent ", key) }
    }

    /**
     * Returns at once; deletion happens later on scope under the key's lock, and a file that does
     * not exist is left alone.
     */
    override fun removeObject(key: String) {
        scope.launch {
            locker.acquire(key) {
                val name = fileName(key)
                val file = File(getCacheDirFile(CACHEDIR_NAME), name)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * An empty array is never written, so any array stored earlier under key is kept.
     */
    override fun saveArray(serializer: Class<*>, key: String, data: Array<Any>) {
        if (data.isEmpty()) return

        scope.launch {
            var additionalData = ""
            try {
                locker.acquire(key) {
                    // Serialization runs on Dispatchers.Default and writeBytes switches to IO for
                    // the file work, all still inside the key's lock.
                    withContext(Dispatchers.Default) {
                        val parcel = Parcel(Parcel.BYTES)
                        val bytes = try {
                            Serializer.writeArray(parcel, data, serializer)
                            // Only the first mPos bytes of mBuf are stored; with mPos at 130 the
                            // file gets exactly 130 bytes whatever the length of mBuf.
                            Arrays.copyOf(parcel.mBuf, parcel.mPos)
                        } finally {
                            // Recycled in finally so the parcel is released even when writeArray
                            // throws.
                            parcel.recycle()
                        }

                        writeBytes(bytes, fileName(key))
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
            } catch (e: Throwable) {
                if (e is Exception && additionalData.isNotEmpty()) {
                    Buglytics.AssertReportException(Buglytics.concatenateLogMessage {
                        additionalData.replace(Regex("(session).{62}"), "session*")
                            .let { "Get error during read persist cache on url = $it" }
                    }, e)
                }
            }
        }
    }

    /**
     * Builds filesDir/dirName/ and creates it with mkdirs when absent, so callers get an existing
     * directory even right after the startup trim or a clear removed it.
     */
    fun getCacheDirFile(dirName: String): File {
        val file = File(context.filesDir.path + File.separator + dirName + File.separator)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * The old file is deleted before a new one is created, so the file holds only the new bytes;
     * errors other than cancellation are dropped, so callers never learn that a write failed.
     */
    private suspend fun writeBytes(bytes: ByteArray, name: String) {
        withContext(Dispatchers.IO) {
            val file = File(getCacheDirFile(CACHEDIR_NAME), name)
            if (file.exists()) {
                file.delete()
            }
            try {
                file.createNewFile()
                IoUtils.writeBytes(bytes, FileOutputStream(file))
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * The value's runtime type picks the encoding: Bundle goes through an Android Parcel, String
     * through UTF-8, anything else through Serializer.toBytes; the serializer class is used only
     * in that last branch.
     */
    override fun saveObject(data: Any, serializer: Class<*>, key: String) {
        scope.launch {
            var additionalData = ""
            try {
                locker.acquire(key) {
                    withContext(Dispatchers.Default) {
                        val name = fileName(key)

                        when (data) {
                            is Bundle -> {
                                val parcel = android.os.Parcel.obtain()
                                val bytes = try {
                                    parcel.writeBundle(data)
                                    // marshall returns its bytes before the finally block recycles
                                    // the parcel, so the array outlives the parcel.
                                    parcel.marshall()
                                } finally {
                                    parcel.recycle()
                                }
                                writeBytes(bytes, name)
                            }

                            is String -> {
                                val bytes = data.toByteArray(Charsets.UTF_8)
                                writeBytes(bytes, name)
                            }

                            else -> {
                                val bytes = Serializer.toBytes(serializer, data)

                                writeBytes(bytes, name)
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {

            } catch (e: Throwable) {
                if (e is Exception && additionalData.isNotEmpty()) {
                    Buglytics.AssertReportException(Buglytics.concatenateLogMessage {
                        additionalData.replace(Regex("(session).{62}"), "session*")
                            .let { "Get error during read persist cache on url = $it" }
                    }, e)
                }
            }
        }
    }

    /**
     * Keys to keep are mapped through fileName so they compare against stored file names; every
     * other entry is deleted.
     */
    override fun clearCache(vararg keysToSave: String) {
        scope.launch {
            locker.rootLock()
            try {
                val cacheDir = getCacheDirFile(CACHEDIR_NAME)
                val keysToSaveSet = keysToSave.map(::fileName).toSet()

                // The bottom-up walk visits children before their directory and the cache
                // directory itself last; File.delete removes a directory only when it is empty, so
                // the directory stays while kept files remain.
                cacheDir
                    .walk(direction = FileWalkDirection.BOTTOM_UP)
                    .filterNot { it.name in keysToSaveSet }
                    .forEach { it.delete() }
            } finally {
                locker.rootUnlock()
            }
        }
    }

    companion object {
        private const val CACHEDIR_NAME = "mapi"
        private const val TO_DELETE_CACHEDIR_NAME = "to_delete"
        private const val MAX_FILES_IN_CACHE: Int = 2000
        /**
         * Hashing gives every key a usable file name; when hashing returns null, all such keys
         * share the single file null_key.
         */
        private fun fileName(key: String): String {
            return StringUtils.getMd5HashOrNull(key) ?: "null_key"
        }
    }
}
