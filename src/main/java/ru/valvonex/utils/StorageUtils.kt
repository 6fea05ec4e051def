/*
 * File-system helpers for downloads: recursive deletion, on ThreadUtils' unbound worker pool or on
 * the calling thread, free and total space, size formatting, and finding the download directory.
 * Storage lookups return a Result. The primary external downloads directory is accepted only after
 * a write probe, while the secondary (SD card) entry is taken as it stands. getDownloadsPath falls
 * back from external to internal app storage. On the main thread both lookups go through
 * ThreadUtils.tryRunWithDeadlineEx, and its outer Result is flattened into the probe's own Result.
 */
package ru.valvonex.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.log10
import kotlin.math.pow
import ru.valvonex.tools.StringResourceWrapper

object StorageUtils {
    @JvmStatic
    fun clearAndDeleteDirectoryAsync(dirPath: String) {
        Log.d("ivi_downl", String.format("clearAndDeleteDirectoryAsync. dirPath: %s", dirPath))
        val file = File(dirPath)
        // The method returns as soon as the task is queued, and no caller is told when the
        // deletion finishes.
        ThreadUtils.getUnboundWorkerPool().execute { clearSync(file) }
    }

    /**
     * Deletes one file on the worker pool, so this returns before it is removed. A missing file is
     * left alone.
     */
    @JvmStatic
    fun deleteFileAsync(filePath: String) {
        val file = File(filePath)
        ThreadUtils.getUnboundWorkerPool().execute { clearSync(file) }
    }

    /**
     * Deletes the directory and everything in it on the calling thread.
     */
    @JvmStatic
    fun clearDirectorySync(file: File) {
        clearSync(file)
    }

    /**
     * Deletes depth-first: children first, then the directory itself, and only if it now lists as
     * empty. A child that fails to delete keeps its parent in place. A null file does nothing.
     */
    private fun clearSync(file: File?) {
        if (file != null) {
            if (file.isDirectory) {
                if (file.isDirectory) {
                    file.listFiles()?.let { files ->
                        for (f in files) {
                            clearSync(f)
                        }
                    }
                    if (file.isDirectory && ArrayUtils.isEmpty(file.listFiles())) {
                        try {
                            file.delete()
                        } catch (e: Throwable) {
                            Assert.fail(e)
                        }
                    }
                }
            } else {
                if (!file.isDirectory) {
                    if (file.exists()) {
                        try {
                            file.delete()
                        } catch (e: Throwable) {
                            Assert.fail(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a diagnostic that describes the array from getExternalFilesDirs. For example, a
     * one-element array gives "files != null; files.size == 1; ".
     */
    private fun createExceptionMessage(files: Array<File?>?): String {
        val result = StringBuilder()

        result.append("files ").append(if (files == null) "==" else "!=").append(" null")
        result.append("; ")

        if (files != null) {
            result.append("files.size == ").append(files.size)
            result.append("; ")

            if (1 < files.size) {
                result.append("files[1].path == ").append(if (files[1] != null) files[1]!!.path else "null")
                result.append("; ")
            }
        }

        return result.toString()
    }

    @JvmStatic
    fun formatSizeFloat(sizeMb: Float, intOnly: Boolean): String {
        if (0 > sizeMb) {
            return if (intOnly) "0" else "0,0"
        } else {
            val sizeTemp = (sizeMb * 100).toLong()
            val post = sizeTemp % 100 / 10
            return if (100 <= sizeTemp) {
                "" + sizeTemp / 100 + if (intOnly) "" else "," + post
            } else {
                "0" + if (intOnly) "" else "," + post
            }
        }
    }

    @JvmStatic
    fun megabytes(bytes: Long): Float {
        return if (bytes < 0) 0.0f else {
            bytes / 1024f / 1024f
        }
    }

    @JvmStatic
    fun getTotalMemorySizeBytes(path: File): Long {
        var result: Long = 0
        if (!path.exists() && path.canWrite()) {
            path.mkdirs()
        }
        // File.totalSpace is the size of the partition that holds the path, and 0 when the path
        // names no partition.
        result = path.totalSpace
        return result
    }

    /** Whole megabytes (of 1024 * 1024 bytes) in the byte count, e.g. 3,145,728 gives 3. */
    @JvmStatic
    fun toMegabytes(bytes: Long): Long = bytes / (1024 * 1024)

    @JvmStatic
    fun getFreeMemorySizeBytes(path: File): Long {
        var result: Long = 0
        if (!path.exists() && path.canWrite()) {
            path.mkdirs()
        }
        // freeSpace counts all unallocated bytes on the partition, and 0 when the path names no
        // partition.
        result = path.freeSpace
        return result
    }

    @JvmStatic
    fun getDownloadsPath(context: Context, relativePath: String, isOnSdCard: Boolean): String {
        Log.d("ivi_downl", "getDownloadsPath. isOnSdCard: $isOnSdCard, relativePath: \"$relativePath\"")
        if (StringUtils.isNotBlank(relativePath)) {
            var fileName = relativePath
            // Keep only the part starting with the last ".ivi_" prefix
            if (!fileName.startsWith(".ivi_") && fileName.contains(".ivi_")) {
                // For example, "a/b/.ivi_12/x" becomes ".ivi_12/x".
                fileName = fileName.substring(fileName.lastIndexOf(".ivi_"))
            }

            val start = System.currentTimeMillis()

            val dirFile = if (isOnSdCard) {
                getSDCardStoragePathEx(context)
            } else {
                val sdCard = getExternalStoragePathEx(context)
                // Falls back to the private internal directory whenever the external lookup fails,
                // so the non-SD path fails only if that fallback throws.
                sdCard.recover { getInternalStorageDirPath(context) }
            }

            val complete = System.currentTimeMillis() - start
            val e = dirFile.exceptionOrNull()
            return if (e == null) {
                StringUtils.concat("/", dirFile.getOrThrow().absolutePath, fileName)
            } else {
                Assert.nonFatal("$e. Getting the path took: $complete, isOnSdCard: $isOnSdCard, relativePath: \"$fileName\"")
                ""
            }
        } else {
            return ""
        }
    }

    @JvmStatic
    fun getExternalStoragePath(context: Context): File? {
        return getExternalStoragePathEx(context).getOrNull()
    }

    /** True when the primary external storage can be written to (the probe of getExternalStoragePath). */
    @JvmStatic
    fun isExternalStorageAvailable(context: Context): Boolean = getExternalStoragePathEx(context).isSuccess

    @JvmStatic
    fun getExternalStoragePathEx(context: Context): Result<File> {
        return if (ThreadUtils.isOnMainThread()) {
            val res = ThreadUtils.tryRunWithDeadlineEx { getExternalStorageSync(context) }
            val e = res.exceptionOrNull()
            // A failure of the deadline runner itself is passed on. Otherwise the probe's own
            // Result is returned unchanged.
            if (e == null) res.getOrThrow() else Result.failure(e)
        } else {
            getExternalStorageSync(context)
        }
    }

    private fun getExternalStorageSync(context: Context): Result<File> {
        try {
            val dirs = context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)
            // Probes whether the directory can be written: the test directory must already exist
            // and be readable and writable, or mkdir must succeed. The directory is removed
            // afterwards.
            val file = File(dirs[0], ".write_test_dir")
            var fileCreated = false
            var e: Throwable? = null
            try {
                if ((file.exists() && file.canRead() && file.canWrite()) || file.mkdir()) {
                    fileCreated = true
                }
            } catch (ig: Throwable) {
                e = ig
            }
            if (fileCreated) {
                try {
                    // An error during cleanup is ignored, because the probe has already succeeded.
                    file.delete()
                } catch (ig: Throwable) {
                }
                return Result.success(dirs[0])
            } else {
                return Result.failure(Exception("Cannot write to directory: \"${file.path}\".", e))
            }
        } catch (e: Throwable) {
            // Also covers an empty array from getExternalFilesDirs, where dirs[0] throws.
            return Result.failure(e)
        }
    }

    @JvmStatic
    fun getSDCardStoragePath(context: Context): File? {
        return getSDCardStoragePathEx(context).getOrNull()
    }

    @JvmStatic
    fun getSDCardStoragePathEx(context: Context): Result<File> {
        return if (ThreadUtils.isOnMainThread()) {
            val res = ThreadUtils.tryRunWithDeadlineEx { getSdCardStoragePathSync(context) }
            val e = res.exceptionOrNull()
            if (e == null) res.getOrThrow() else Result.failure(e)
        } else {
            getSdCardStoragePathSync(context)
        }
    }

    private fun getSdCardStoragePathSync(context: Context): Result<File> {
        try {
            val files: Array<File?> = context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)
            // Index 1 is the secondary external storage. It is null when that storage is not
            // available, and then a failure with the array diagnostic is returned.
            return if (files != null && 1 < files.size && files[1] != null) {
                Result.success(files[1]!!)
            } else {
                Result.failure(Exception("${createExceptionMessage(files)} <- getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)"))
            }
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /** The device's memory as the activity manager reports it, for the memory logs. */
    @JvmStatic
    fun getMemoryState(context: Context): String {
        val memoryInfo = android.app.ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager?)?.getMemoryInfo(memoryInfo)
        // If the activity manager is absent, the MemoryInfo keeps its zero defaults, so the report
        // shows 0MB.
        return "Available device memory: ${memoryInfo.availMem / (1024 * 1024)}MB, " +
                "Total device memory: ${memoryInfo.totalMem / (1024 * 1024)}MB, " +
                "Low memory: ${memoryInfo.lowMemory}"
    }

    @JvmStatic
    fun getInternalStorageDirPath(context: Context): File {
        // Context.getDir creates the directory if it is missing, under the app's private data
        // directory with an "app_" prefix.
        return context.getDir("files", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getReadableSize(size: Long, s: StringResourceWrapper): String {
        val units: Array<String> = s.getStringArray(R.array.size_units)!!
        val sizeDouble = size.toDouble()
        var digitGroup = (log10(sizeDouble) / log10(1024.0)).toInt()
        if (0 > digitGroup) {
            digitGroup = 0
        }
        val decimalFormat = DecimalFormat("#,##0.#")
        return decimalFormat.format(sizeDouble / (1024.0.pow(digitGroup))) + " " + units[digitGroup]
    }

    /** The file's bytes, or null when it can't be read. */
    @JvmStatic
    fun readFile(path: String): ByteArray? = try {
        File(path).readBytes()
    } catch (e: IOException) {
        null
    }

    /** Writes the bytes to the file at path, replacing what it held. */
    @JvmStatic
    @Throws(IOException::class)
    fun createFile(path: String, bytes: ByteArray) {
        File(path).writeBytes(bytes)
    }

    @JvmStatic
    fun getFileFolderSize(folder: File): Long {
        // The walk adds to -1, so a result of 0 or less (an empty or missing folder, or a walk
        // that found nothing) falls through to the legacy recursive count.
        val size = AtomicLong(-1)
        try {
            Files.walkFileTree(folder.toPath(), FolderSizeVisitor(size))
        } catch (e: IOException) {
            Assert.fail("can't calc dir size", e)
        }

        var result = size.get()
        if (0 >= result) {
            result = getFileFolderSizeLegacy(folder)
        }
        return result
    }

    @JvmStatic
    fun getFileFolderSizeLegacy(folder: File): Long {
        var foldersize: Long = 0

        if (folder.isDirectory) {
            val filelist = folder.listFiles()
            if (ArrayUtils.notEmpty(filelist)) {
                for (i in filelist.indices) {
                    val fileInfo = filelist[i]
                    // Skips entries that vanish between listing and reading.
                    if (fileInfo.exists()) {
                        if (fileInfo.isFile) {
                            foldersize += fileInfo.length()
                        } else {
                            foldersize += getFileFolderSizeLegacy(fileInfo)
                        }
                    }
                }
            }
        } else if (folder.isFile) {
            foldersize += folder.length()
        }
        return foldersize
    }

    fun interface OnClearDirectoryCompleteListener {
        fun onClearDirectoryComplete()
    }
}
