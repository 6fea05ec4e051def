/*
 * File task for a preview file, using its url and localPath; isEssentialForPlayback reports false
 * for it.
 */
package ru.valvonex.download.task

import ru.valvonex.models.files.PreviewFile

public class PreviewsDownloadTask(
        contentTask: ContentDownloadTask,
        key: String,
        isOnSdCard: Boolean,
        previewFile: PreviewFile) : FileDownloadTask(contentTask, key, previewFile.url, previewFile.localPath, isOnSdCard, false, false)
