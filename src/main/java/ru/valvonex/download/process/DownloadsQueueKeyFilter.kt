/*
 * A predicate that matches tasks whose offline file key is in the given keys. The cancel path uses
 * it with removeAll on waitingTasks.
 */
package ru.valvonex.download.process

import ru.valvonex.download.task.ContentDownloadTask

internal class DownloadsQueueKeyFilter(private val keys: Collection<String>) : (ContentDownloadTask) -> Boolean {
    override fun invoke(downloadTask: ContentDownloadTask): Boolean {
        val key: String = downloadTask.offlineFile.key
        return keys.contains(key)
    }
}
