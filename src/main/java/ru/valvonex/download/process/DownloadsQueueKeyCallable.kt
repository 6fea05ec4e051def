/*
 * Runs key-based queue operations picked by classId, resolving the key through keyToTask. Id 0
 * tells whether the task is paused, 1 whether it is active or waiting, 2 cancels it, 3 whether it
 * is queued anywhere, 4 resumes it, and any other id pauses it. An unknown key gives null for ids
 * 0, 2 and 4 and false for the rest.
 */
package ru.valvonex.download.process

import java.util.concurrent.Callable
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.utils.Assert

class DownloadsQueueKeyCallable(
    private val queue: DownloadsQueue,
    private val key: String,
    private val classId: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (classId) {
            // The result is null for an unknown key, which callers can tell apart from false for a
            // registered task that isn't paused.
            0 -> {
                val downloadTask = queue.keyToTask[key]
                return if (downloadTask != null) {
                    queue.pausedTasks.contains(downloadTask)
                } else {
                    null
                }
            }
            // The active check compares keys directly, so it holds even when keyToTask has no
            // entry for the key.
            1 -> {
                return queue.activeTask?.offlineFile?.key == key
                        || queue.keyToTask[key]?.let { queue.waitingTasks.contains(it) } ?: false
            }
            // removeInner also fires the change notification and, when it frees the active slot,
            // starts the next waiting task.
            2 -> {
                val task: ContentDownloadTask? = queue.keyToTask[key]
                task?.let(queue::removeInner);
                return task
            }
            3 -> {
                val task = queue.keyToTask[key]
                return when {
                    task == null -> false
                    task == queue.activeTask -> true
                    queue.pausedTasks.contains(task) -> true
                    queue.waitingTasks.contains(task) -> true
                    else -> false
                }
            }
            // Resume applies only to a paused task; any other task gives false. If the queue is
            // paused or nothing is active, all paused tasks move to waiting first. Example: with A
            // and B paused, resuming B removes B, moves A to waiting, and addInner makes B active.
            4 -> {
                val task = queue.keyToTask[key]
                return if (task != null) {
                    Assert.assertFalse("task shouldn't be done when download continues", task.isDownloaded())
                    val added = if (queue.pausedTasks.contains(task)) {
                        queue.pausedTasks.remove(task)
                        if (queue.isQueuePaused || queue.activeTask == null) {
                            queue.resumeAllInner()
                        }
                        queue.addInner(task, true)
                    } else false
                    added
                } else null
            }
            else -> {
                // Pausing the active task pauses the whole queue, with the active task first and
                // then all waiting ones. A waiting task moves to the front of pausedTasks. A task
                // already paused gives false.
                val task = queue.keyToTask[key]
                return if (task != null) {
                    when {
                        task == queue.activeTask -> {
                            queue.pauseAllInner()
                            true
                        }
                        queue.waitingTasks.remove(task) -> {
                            Assert.assertFalse("pausing task is already in pausedTasks", queue.pausedTasks.contains(task))
                            queue.pausedTasks.remove(task)
                            queue.pausedTasks.addFirst(task)
                            queue.fireQueueChanged()
                            true
                        }
                        else -> {
                            Assert.assertTrue("pausedTasks should contain already paused task", queue.pausedTasks.contains(task))
                            Assert.assertFalse("waitingTasks shouldn't contain paused task", queue.waitingTasks.contains(task))
                            false
                        }
                    }
                } else false
            }
        }
    }
}
