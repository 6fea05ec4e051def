/*
 * Runs one queue query or change picked by classId, with results returned as Any? for
 * lock.syncCall. Id 0 tells whether the task is active, waiting or paused. Id 1 tells whether the
 * active task has the same key. Any other id cancels a set of keys.
 */
package ru.valvonex.download.process

import java.util.HashSet
import java.util.concurrent.Callable
import ru.valvonex.download.task.ContentDownloadTask

class DownloadsQueueArgCallable(
    private val queue: DownloadsQueue,
    private val argument: Any,
    private val classId: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (classId) {
            0 -> {
                val downloadTask: ContentDownloadTask = argument as ContentDownloadTask
                return (downloadTask == queue.activeTask) || queue.pausedTasks.contains(downloadTask) || queue.waitingTasks.contains(downloadTask)
            }
            1 -> {
                val contentDownloadTask = argument as ContentDownloadTask
                return queue.activeTask?.offlineFile?.key == contentDownloadTask.offlineFile.key
            }
            else -> {
                // Waiting tasks with the keys are removed first. Then each key is looked up,
                // unknown keys are dropped, and each found task is cleaned out of keyToTask,
                // pausedTasks and the active slot. If the active slot was freed, the next waiting
                // task starts. The returned list holds only the tasks found, and listeners are
                // notified even when nothing was removed.
                val keysToRemove = argument as HashSet<String>
                queue.waitingTasks.removeAll(DownloadsQueueKeyFilter(keysToRemove))
                val removedTasks = keysToRemove.asSequence()
                    .map(DownloadsQueueLookup(queue))
                    .filterNotNull()
                    .onEach(DownloadsQueueCleanup(queue))
                    .toList()
                if (queue.activeTask == null) {
                    queue.runNextInner()
                }
                queue.fireQueueChanged()
                return removedTasks
            }
        }
    }
}
