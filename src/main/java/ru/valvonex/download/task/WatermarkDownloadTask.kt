/*
 * File task for a watermark, saved to its cachePath. Because it is non-essential, a missing
 * destination file is treated as completed rather than failing the content.
 */
package ru.valvonex.download.task

import ru.valvonex.models.files.MediaFile

public class WatermarkDownloadTask(
        contentTask: ContentDownloadTask,
        key: String,
        isOnSdCard: Boolean,
        watermarkFile: MediaFile) : FileDownloadTask(contentTask, key, watermarkFile.url, watermarkFile.cachePath, isOnSdCard, false, false) {

    override fun isEssentialForPlayback(): Boolean {
        return false;
    }
}
