/*
 * Stores BlurHash data on disk with one file per uid, named by the MD5 hash of the uid, and reads
 * it back while the file is under thirty days old. Saves write a temp file on a single-thread disk
 * scope and rename it into place. That same thread records known file names and updates a running
 * byte total. Once the total passes the limit, a separate single-thread trimmer deletes the oldest
 * files. With a null context the path stays null, so load returns null and save only logs a
 * failure.
 */
package ru.valvonex.tools.imagefetcher.blurhash

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.comparisons.compareBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import ru.valvonex.tools.NamedThreadFactory
import ru.valvonex.tools.blurhash.BlurHashData
import ru.valvonex.tools.blurhash.BlurHashStringFormat
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

class BlurHashFileCache(context: Context?, cacheDirName: String) {
    companion object {
        private const val TAG = "BlurHashFileCache"

        /** Максимально допустимый размер кэша */
        private const val MAX_SIZE = 5 * 1024 * 1024

        /** Срок годности данных в кэше 30 дней */
        private const val TTL_MS_30_DAYS = 30L * 24L * 60L * 60L * 1000L

        /** Размер кэша, до которого выполняет очистку */
        private const val TARGET_SIZE_AFTER_TRIM = MAX_SIZE / 6
    }

    /**
     * A single thread runs disk tasks one at a time, in submission order, at priority
     * NORM_PRIORITY - 2.
     */
    private val discCacheScope = run {
        CoroutineScope(
            Executors.newSingleThreadExecutor(
                NamedThreadFactory("BlurHash disk cache").apply { ofPriority(Thread.NORM_PRIORITY - 2) }
            )
                .asCoroutineDispatcher()
        )
    }

    /**
     * A separate thread lets trimming run without holding up reads and writes, so size updates on
     * both threads go through synchronized blocks.
     */
    private val discCacheTrimmerScope = run {
        CoroutineScope(
            Executors.newSingleThreadExecutor(
                NamedThreadFactory("BlurHash disk cache trimmer").apply { ofPriority(Thread.NORM_PRIORITY - 2) }
            )
                .asCoroutineDispatcher()
        )
    }

    private val cachePath: String?
    private val discCacheMap: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Holds the running trim, if any, so at most one is started at a time. It is reset to null on
     * completion.
     */
    @Volatile
    private var diskTrimJob: Job? = null

    /**
     * Running total in bytes of the .blurhash files, kept by the initial scan, saves and trims.
     */
    @Volatile
    private var currentCacheSize: Long = 0

    init {
        // A context requires a non-blank directory name. Without a context any name passes.
        Assert.assertTrue(
            "[context != null && cacheDirName.isNotBlank() || context == null] должно равняться True",
            context != null && cacheDirName.isNotBlank() || context == null,
        )
        cachePath = if (context != null) {
            val cacheDirPath = context.cacheDir?.path
            // Prefers filesDir and falls back to cacheDir.
            val rootPath = context.filesDir?.path ?: cacheDirPath

            File("$rootPath${File.separator}$cacheDirName${File.separator}").let { cacheDir ->
                if (cacheDir.exists().not()) {
                    // Errors from mkdirs are only printed. The path is still kept, so later file
                    // operations fail one by one instead.
                    try {
                        cacheDir.mkdirs()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "${cacheDir.absolutePath}${File.separator}"
            }
        } else {
            null
        }

        if (cachePath != null) {
            // The scan counts only files with the blurhash extension, so leftover .tmp files are
            // excluded. It runs on the disk thread ahead of any later saves.
            discCacheScope.launch {
                currentCacheSize += File(cachePath)
                    .listFiles { file -> file.extension == "blurhash" }
                    ?.sumOf { it.length() }
                    ?: 0L
            }
        }
    }

    /**
     * The name looks like "<md5>_v1.blurhash". Its extension matches the filters in the size scan
     * and the trimmer.
     */
    private fun createAbsoluteFilePath(uid: String): Result<String> {
        val localCachePath = cachePath
            ?: return Result.failure(Exception("The 'cachePath' property is null."))

        return runCatching { StringUtils.getMd5Hash(uid) }
            .fold(
                onSuccess = { uidHash -> Result.success("$localCachePath${uidHash}_v1.blurhash") },
                onFailure = { cause -> Result.failure(cause) },
            )
    }

    fun load(uid: String): BlurHashData? {
        if (cachePath == null) return null

        val absolutePathResult = createAbsoluteFilePath(uid)
        if (absolutePathResult.isFailure) {
            Log.e(
                TAG,
                "Exception:\n",
                absolutePathResult.exceptionOrNull()?.fillInStackTrace(),
            )
            return null
        }

        val absolutePath = absolutePathResult.getOrThrow()
        val file = File(absolutePath)

        // Unknown names are checked on disk once and then remembered.
        if (discCacheMap.contains(file.name).not()) {
            if (file.exists()) {
                discCacheMap.add(file.name)
            } else {
                return null
            }
        }

        // Данные в кеше протухли
        if (System.currentTimeMillis() - file.lastModified() > TTL_MS_30_DAYS) {
            // Deletion is queued on the disk thread, so it runs after saves already queued there.
            discCacheScope.launch {
                discCacheMap.remove(file.name)
                safeDeleteFile(file)
            }
            return null
        } else {
            try {
                // A parse failure is rethrown by getOrThrow and logged, and the method then falls
                // through to return null.
                val data = file.readText()
                return BlurHashStringFormat.fromString(data).getOrThrow()
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "Exception:\n",
                    e.fillInStackTrace(),
                )
            }
        }

        return null
    }

    fun save(uid: String, data: BlurHashData) {
        val absolutePathResult = createAbsoluteFilePath(uid)
        if (absolutePathResult.isFailure) {
            Log.e(TAG, "Exception:\n", absolutePathResult.exceptionOrNull()?.fillInStackTrace())
            return
        }

        val absolutePath = absolutePathResult.getOrThrow()

        // save returns at once. All file work happens on the disk thread.
        discCacheScope.launch {
            val file = File(absolutePath)
            var writeSuccess: Boolean

            val tmpAbsolutePath = "$absolutePath.tmp"
            val tmpFile = File(tmpAbsolutePath)
            var previousLength = 0L
            try {
                // A leftover temp file makes createNewFile return false. The else-branch below
                // then deletes it and logs, so the next save of that uid can proceed.
                val isCreateNewFile = tmpFile.createNewFile()
                if (isCreateNewFile) {
                    tmpFile.writeText("${data.hash}\n${data.sourceBitmapWidth}\n${data.sourceBitmapHeight}")
                    tmpFile.setReadOnly()
                    // The old length is taken before the rename, so replacing a file adds only the
                    // difference. For example, old 40 bytes and new 42 bytes add 2. A missing file
                    // reports 0.
                    previousLength = file.length()
                    writeSuccess = tmpFile.renameTo(file)
                } else {
                    writeSuccess = false
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception: filePath='$tmpAbsolutePath'\n", e.fillInStackTrace())
                writeSuccess = false
            }

            try {
                if (writeSuccess) {
                    val exists = file.exists()
                    if (exists) {
                        discCacheMap.add(file.name)
                    }
                    if (exists) {
                        synchronized(this@BlurHashFileCache) {
                            currentCacheSize += file.length() - previousLength
                        }
                    }
                } else if (tmpFile.exists()) {
                    tmpFile.delete()
                    throw IOException("Failed to rename file from '$tmpAbsolutePath' to '$absolutePath'")
                }
            } catch (e: Exception) {
                val filePath = if (writeSuccess) absolutePath else tmpAbsolutePath
                Log.e(TAG, "Exception: filePath='$filePath'\n", e.fillInStackTrace())
            }

            // Runs after every save attempt, including failed ones.
            trimDiskCache()
        }
    }

    private fun trimDiskCache() {
        val localCachePath = cachePath
        // Nothing to trim without a path or while the total is at most 5,242,880 bytes.
        if (localCachePath == null || currentCacheSize <= MAX_SIZE) return

        // trimDiskCache is called only from the single disk thread, so this check and the
        // assignment below never interleave.
        if (diskTrimJob != null && diskTrimJob?.isActive == true) return
        val lastJob = discCacheTrimmerScope.launch {
            // Orders files oldest first and breaks ties by name, since the TreeSet drops entries
            // that compare as equal.
            val filesToDelete = TreeSet(compareBy<File> { it.lastModified() }.thenBy { it.name })

            val files = File(localCachePath).listFiles { file -> file.extension == "blurhash" }
            if (files != null) {
                filesToDelete.addAll(files)
            }

            var totalSize = 0L
            // Deletion stops once the freed bytes reach the total minus the target. For example,
            // from 5,300,000 it stops after freeing at least 4,426,187 bytes.
            for (file in filesToDelete) {
                val fileSize = file.length()
                // The name is dropped first, so load checks the disk again for this file.
                discCacheMap.remove(file.name)
                if (safeDeleteFile(file)) {
                    totalSize += fileSize
                }
                if (totalSize >= currentCacheSize - TARGET_SIZE_AFTER_TRIM) {
                    break
                }
            }

            synchronized(this@BlurHashFileCache) {
                // Clamps at zero if more was freed than the total recorded.
                currentCacheSize = if (totalSize <= currentCacheSize) {
                    currentCacheSize - totalSize
                } else {
                    0L
                }
            }
        }
        diskTrimJob = lastJob
        // Clearing the handle lets the next save over the limit start a new trim.
        lastJob.invokeOnCompletion {
            diskTrimJob = null
        }
    }

    /**
     * Returns false when delete fails or throws, so the trimmer counts only files actually
     * removed.
     */
    private fun safeDeleteFile(file: File): Boolean =
        try {
            file.delete()
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
}
