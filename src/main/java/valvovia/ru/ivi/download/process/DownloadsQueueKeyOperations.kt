/*
 * Answers key-based questions about a download queue and performs key-based remove, resume and
 * pause actions, with classId choosing the case. Every case first resolves the key through
 * keyToTask, then compares the task with activeTask, pausedTasks and waitingTasks. The return type
 * differs by case: a Boolean, a nullable Boolean, or the removed task or null.
 */
package valvovia.ru.ivi.download.process

import java.util.concurrent.Callable

import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.utils.Assert

class DownloadsQueueKeyOperations : Callable<Any?> {
    @JvmField val classId: Int
    @JvmField val queue: DownloadsQueue
    @JvmField val key: String

    override fun call(): Any? {
        val any: Boolean
        // Each value of classId picks a separate query or action for key. A key
        // with no task in keyToTask yields null or false and changes nothing.
        when (this.classId) {
            0 -> {
                val task = this.queue.keyToTask[this.key]
                // An unknown key returns null, not false, so "no such task" stays distinct from
                // "known but not paused".
                return if (task == null) null else this.queue.pausedTasks.contains(task)
            }
            1 -> {
                val task2 = this.queue.keyToTask[this.key]
                if (task2 != null) {
                    this.queue.removeInner(task2)
                }
                // Returns the task it found, so the caller gets what was removed; null means no
                // task matched the key.
                return task2
            }
            2 -> {
                val task3 = this.queue.keyToTask[this.key]
                if (task3 == null) {
                    any = false
                } else if (task3 == this.queue.activeTask) {
                    any = true
                } else {
                    any = this.queue.pausedTasks.contains(task3) || this.queue.waitingTasks.contains(task3)
                }
                return any
            }
            3 -> {
                val task4 = this.queue.keyToTask[this.key]
                if (task4 == null) {
                    return null
                }
                // Precondition: a task that has finished downloading must not be resumed.
                Assert.assertFalse("task shouldn't be done when download continues", task4.isDownloaded())
                var addInner = false
                if (this.queue.pausedTasks.contains(task4)) {
                    this.queue.pausedTasks.remove(task4)
                    // Everything is resumed only when the queue is paused or idle. When another
                    // task is active, only this task leaves pausedTasks.
                    if (this.queue.isQueuePaused || this.queue.activeTask == null) {
                        this.queue.resumeAllInner()
                    }
                    addInner = this.queue.addInner(task4, true)
                }
                // Returns false when the task was not paused; otherwise returns whatever addInner
                // reports.
                return addInner
            }
            4 -> {
                val task5 = this.queue.keyToTask[this.key]
                if (task5 == null) {
                    return false
                }
                if (task5 == this.queue.activeTask) {
                    // Pausing the running task pauses the whole queue through pauseAllInner.
                    this.queue.pauseAllInner()
                    return true
                } else if (this.queue.waitingTasks.remove(task5)) {
                    Assert.assertFalse("pausing task is already in pausedTasks", this.queue.pausedTasks.contains(task5))
                    // The remove followed by addFirst puts the task at the head of pausedTasks.
                    // For example, pausing B while pausedTasks is [A] gives [B, A].
                    this.queue.pausedTasks.remove(task5)
                    this.queue.pausedTasks.addFirst(task5)
                    this.queue.fireQueueChanged()
                    return true
                } else {
                    Assert.assertTrue("pausedTasks should contain already paused task", this.queue.pausedTasks.contains(task5))
                    Assert.assertFalse("waitingTasks shouldn't contain paused task", this.queue.waitingTasks.contains(task5))
                    // The task is already paused, so nothing changes and false is returned.
                    return false
                }
            }
            else -> {
                // true when the key belongs to the active task or to a waiting one
                val activeTask = this.queue.activeTask
                // The active task is matched through its offlineFile key, before keyToTask is
                // consulted.
                if (activeTask?.offlineFile?.key == this.key) {
                    return true
                }
                val task6 = this.queue.keyToTask[this.key]
                return task6 != null && this.queue.waitingTasks.contains(task6)
            }
        }
    }

    constructor(queue: DownloadsQueue, key: String, classId: Int) {
        this.classId = classId
        this.queue = queue
        this.key = key
    }
}
