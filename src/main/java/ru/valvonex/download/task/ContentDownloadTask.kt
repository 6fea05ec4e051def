/*
 * Holds one content item's download parts: child file tasks, a license task and a video-descriptor
 * task. It derives overall progress, size and completion from these parts and writes the results
 * into the shared OfflineFile. Equality and hash use only offlineFile.key, so queue lookups such
 * as contains match any task for the same content. onPending, onPaused and onProgress update the
 * OfflineFile and return whether the UI should refresh; DownloadTask.onCompleted does the final
 * write. Construction clears the error state and asserts the file is not yet downloaded.
 */
package ru.valvonex.download.task

import ru.valvonex.models.DownloadErrorType
import ru.valvonex.models.OfflineFile
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.utils.Assert

/**
 *      key = offlineFile.key
 *
 *      Доступ всегда через key, т.к такой ключ есть во всех классах: offlineFile, childrenFileTasks, licenseTask
 */
class ContentDownloadTask(val offlineFile: OfflineFile) {
    /**
     * isDownloaded() returns false while this list is empty.
     */
    val childrenFileTasks: ArrayList<FileDownloadTask> = ArrayList()
    /**
     * This value is copied once at construction and does not follow later changes to offlineFile.
     */
    var isOnSdCard: Boolean = offlineFile.isOnSdCard
    /**
     * It starts as a placeholder with an empty key that is already marked downloaded. A content
     * item without a real license therefore passes isDownloaded() and adds nothing to
     * getProgress().
     */
    var licenseTask: LicenseDownloadTask
    val videoDescriptorTask: GetVideoDescriptorTask

//-----------------------------------------------------------------------------------------------------

    init {
        val targetFile = FileDownloadTask(this, "", "", "", isOnSdCard)
        targetFile.isDownloaded = true
        // Argument order is contentTask, url, manifestPath, key, id, so the key here is the empty
        // string.
        licenseTask = LicenseDownloadTask(this, "", "", "", -1)
        licenseTask.isDownloaded = true
        videoDescriptorTask = GetVideoDescriptorTask(this, offlineFile.key + "_video_get", offlineFile)

        Assert.assertFalse("how file is downloaded here?", offlineFile.isDownloaded)

        // Clearing these means a retried download starts without the previous error.
        offlineFile.lastExceptionType = DownloadErrorType.NONE
        offlineFile.isError = false
    }

//-----------------------------------------------------------------------------------------------------

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }

        // The class must match exactly, so a subclass instance is never equal to this one.
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }

        val other = obj as ContentDownloadTask
        return offlineFile.key == other.offlineFile.key
    }

//-----------------------------------------------------------------------------------------------------

    fun getDownloadedBytes(): Long {
        val downloadedBytes = offlineFile.downloadedBytes
        var summaryDownloadedBytes = 0L
        for (downloadTask in childrenFileTasks) {
            summaryDownloadedBytes += downloadTask.downloadedBytes
        }
        return Math.max(downloadedBytes, summaryDownloadedBytes)
    }

    /**
     * Each size-less child, plus the license and descriptor when their keys are non-empty, is
     * worth one point. The remaining 100 minus points is scaled by downloaded/total bytes and
     * capped. Example: one child sized 800 with 400 downloaded, one size-less child not yet done,
     * descriptor done, empty license key. Points max = 2, points earned = 1, byte share = 98 ×
     * 400/800 = 49, result 50.
     */
    fun getProgress(): Int {
        val maxSize = getSizeInBytes()
        // A zero total returns 0 before the division below.
        if (maxSize == 0L) {
            return 0
        }
        var maxProgressSize = 0
        for (fileTask in childrenFileTasks) {
            if (fileTask.sizeInBytes > 0L) {
                continue
            }
            maxProgressSize++
        }
        maxProgressSize += if (licenseTask.key.isEmpty()) 0 else 1
        // The descriptor key is never empty, because the constructor always builds it from
        // offlineFile.key.
        maxProgressSize += if (videoDescriptorTask.key.isEmpty()) 0 else 1

        var currentProgressSize = 0
        for (fileTask in childrenFileTasks) {
            if (!fileTask.isDownloaded || fileTask.sizeInBytes > 0L) {
                continue
            }
            currentProgressSize++
        }
        currentProgressSize += if (licenseTask.key.isEmpty() || !licenseTask.isDownloaded) 0 else 1
        currentProgressSize += if (videoDescriptorTask.key.isEmpty() || !videoDescriptorTask.isDownloaded) 0 else 1
        // the byte progress fills only the share left after counting the size-less tasks
        val maxBytesProgress = 100 - maxProgressSize
        val currentBytesProgress = (maxBytesProgress * (getDownloadedBytes().toFloat() / maxSize)).toInt()
        return currentProgressSize + Math.min(maxBytesProgress, currentBytesProgress)
    }

    /**
     * Takes the larger of the selected size and the children's sum, so an unsized child does not
     * shrink the total.
     */
    fun getSizeInBytes(): Long {
        val selectedSize = offlineFile.sizeBytes
        var summarySize = 0L
        for (childrenFileTask in childrenFileTasks) {
            summarySize += childrenFileTask.sizeInBytes
        }
        return Math.max(selectedSize, summarySize)
    }

    fun isDownloaded(): Boolean {
        if (!videoDescriptorTask.isDownloaded || childrenFileTasks.isEmpty()) {
            return false
        }
        for (childrenFileTask in childrenFileTasks) {
            if (!childrenFileTask.isDownloaded) {
                return false
            }
        }
        return licenseTask.isDownloaded
    }

    /**
     * Time since the resume (or, if never resumed, the start) is added to the duration only when
     * the file was not already paused, so repeated pauses do not double-count. For example, resume
     * at 10000, now 16000 and duration 2000 give 8000. Returns true on the first pause or when
     * bytes first becomes non-zero.
     */
    fun onPaused(): Boolean {
        val downloadableFile = offlineFile

        downloadableFile.isPending = false

        val downloadDurationTime = downloadableFile.downloadDurationTime
        val downloadResumeTime = if (downloadableFile.downloadResumeTime > 0L) downloadableFile.downloadResumeTime else downloadableFile.downloadStartTime
        downloadableFile.downloadDurationTime = downloadDurationTime + (if (downloadResumeTime > 0L && !downloadableFile.isPaused) System.currentTimeMillis() - downloadResumeTime else 0L)

        val hasPreviousPausedState = downloadableFile.isPaused
        downloadableFile.isPaused = true

        downloadableFile.downloadProgress = getProgress()
        val summaryFilesSize = DownloadUtils.getFileSize(this, downloadableFile.selectedLocalizationFile)
        val updateUi = (downloadableFile.bytes == 0L && summaryFilesSize != 0L)
        downloadableFile.bytes = summaryFilesSize

        return !hasPreviousPausedState || updateUi
    }

    /**
     * An already pending file returns false without touching anything. Past that check the result
     * is always true. Zeroing both times lets onStart decide from downloadProgress whether to
     * stamp a start or a resume.
     */
    fun onPending(): Boolean {
        val downloadableFile = offlineFile

        val hasPreviousPendingState = downloadableFile.isPending
        if (hasPreviousPendingState) {
            return false
        }
        downloadableFile.isPending = true

        Assert.assertFalse("how file is downloaded here?", downloadableFile.isDownloaded)

        downloadableFile.downloadStartTime = 0L
        downloadableFile.downloadResumeTime = 0L
        downloadableFile.downloadProgress = getProgress()
        val summaryFilesSize = DownloadUtils.getFileSize(this, downloadableFile.selectedLocalizationFile)
        val updateUi = (downloadableFile.bytes == 0L && summaryFilesSize != 0L)
        downloadableFile.bytes = summaryFilesSize

        downloadableFile.isPaused = false

        return !hasPreviousPendingState || updateUi
    }

    /**
     * Clears the pending flag and refreshes the byte counts; returns true only when bytes changes
     * from 0 to a non-zero value.
     */
    fun onProgress(): Boolean {
        val downloadableFile = offlineFile

        downloadableFile.isPending = false

        downloadableFile.downloadProgress = getProgress()
        val summaryFilesSize = DownloadUtils.getFileSize(this, downloadableFile.selectedLocalizationFile)
        val updateUi = (downloadableFile.bytes == 0L && summaryFilesSize != 0L)
        downloadableFile.bytes = summaryFilesSize

        downloadableFile.downloadedBytes = getDownloadedBytes()

        return updateUi
    }

//-----------------------------------------------------------------------------------------------------

    override fun hashCode(): Int {
        return offlineFile.key.hashCode()
    }

    override fun toString(): String {
        return super.toString() + " key=" + offlineFile.key + " child.size=" + childrenFileTasks.size
    }
}
