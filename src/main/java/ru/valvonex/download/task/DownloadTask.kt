/*
 * Base for one part of a content download, identified by key. Equality and hash are final and
 * compare only key, so parts of different subclasses with the same key are equal. onCompleted
 * marks this part done and, once the parent content task is complete, finalizes the shared
 * OfflineFile.
 */
package ru.valvonex.download.task

import ru.valvonex.logging.L
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.utils.Assert

abstract class DownloadTask(
        val contentTask: ContentDownloadTask,
        val key: String) {

    var isDownloaded: Boolean = false

    final override fun equals(target: Any?): Boolean {
        if (target !is DownloadTask) {
            return false
        }
        val other = target
        return other.key == key
    }

    final override fun hashCode(): Int {
        return key.hashCode()
    }

    /**
     * Only previews are non-essential by default; subclasses may override this. A failed
     * non-essential file with a missing destination is treated as completed.
     */
    open fun isEssentialForPlayback(): Boolean {
        return this !is PreviewsDownloadTask
    }

    fun onCompleted() {
        isDownloaded = true

        val downloadableFile = contentTask.offlineFile
        downloadableFile.isPending = false

        L.l4("downl", contentTask.isDownloaded())

        // Unlike onPaused, this step adds the time since resume or start without checking
        // isPaused. For example, start 1000 with no resume, now 9000 and duration 0 give 8000.
        if (contentTask.isDownloaded()) {
            Assert.assertFalse("how file is downloaded here?", downloadableFile.isDownloaded)
            val downloadDurationTime = downloadableFile.downloadDurationTime
            val downloadResumeTime = if (downloadableFile.downloadResumeTime > 0L)
                downloadableFile.downloadResumeTime else downloadableFile.downloadStartTime
            downloadableFile.downloadDurationTime = downloadDurationTime + (if (downloadResumeTime > 0L)
                System.currentTimeMillis() - downloadResumeTime else 0L)

            downloadableFile.downloadProgress = 100
            downloadableFile.lastExceptionType = DownloadErrorType.NONE
            downloadableFile.isError = false

            downloadableFile.isDownloaded = true
            downloadableFile.bytes = contentTask.getSizeInBytes()
            downloadableFile.downloadedBytes = contentTask.getDownloadedBytes()
        }
    }

    final override fun toString(): String {
        val downloadableFile = contentTask.offlineFile
        return "{" +
                "key=" + key +
                " parentKey=" + downloadableFile.key +
                " isDownloaded=" + this.isDownloaded + " " + super.toString() + " " + super.hashCode() +
                "}"
    }
}
