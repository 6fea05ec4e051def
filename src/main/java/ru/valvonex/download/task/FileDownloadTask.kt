/*
 * A file part of a content task, with its url, destination path and flags; its progress and byte
 * counts are written by exo callbacks.
 */
package ru.valvonex.download.task

import ru.valvonex.utils.Assert

public open class FileDownloadTask(
        contentTask: ContentDownloadTask,
        key: String,
        public val url: String,
        public val path: String,
        public val isOnSdCard: Boolean,
        public val isDash: Boolean = false,
        public val isMain: Boolean = false) : DownloadTask(contentTask, key) {

    public var progress: Int = 0
        set(progress) {
            // Negative values fail the assertion.
            Assert.assertTrue("progress must be >=0", progress >= 0);
            field = progress;
        }
    public var downloadedBytes: Long = 0;
    public var sizeInBytes: Long = 0;
}
