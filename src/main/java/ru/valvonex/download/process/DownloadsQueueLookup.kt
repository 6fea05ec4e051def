/*
 * Maps a key to its registered task, giving null for an unknown or null key. The cancel path
 * relies on filterNotNull to drop those.
 */
package ru.valvonex.download.process

import ru.valvonex.download.task.ContentDownloadTask

internal class DownloadsQueueLookup(private val queue: DownloadsQueue) : (String?) -> ContentDownloadTask? {
    override fun invoke(key: String?): ContentDownloadTask? {
        return queue.keyToTask[key]
    }
}
