/*
 * Descriptor-fetch step of a content task, counted in its progress and completion.
 */
package ru.valvonex.download.task

import ru.valvonex.models.OfflineFile

public class GetVideoDescriptorTask(
        contentTask: ContentDownloadTask,
        key: String,
        public val offlineFile: OfflineFile) : DownloadTask(contentTask, key)
