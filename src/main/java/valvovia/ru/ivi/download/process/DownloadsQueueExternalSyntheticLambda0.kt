package valvovia.ru.ivi.download.process

import java.util.concurrent.Callable

import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.utils.Assert

class `DownloadsQueue$$ExternalSyntheticLambda0` : Callable<Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: DownloadsQueue
    @JvmField val `f$1`: String

    override fun call(): Any? {
        val any: Boolean
        // Each value of `$r8$classId` picks a separate query or action for the key in `f$1`. A key
        // with no task in keyToTask yields null or false and changes nothing.
        when (this.`$r8$classId`) {
            0 -> {
                val task = this.`f$0`.keyToTask[this.`f$1`]
                // Returns null, not false, for an unknown key, so callers can tell a missing task
                // from one that is not paused.
                return if (task == null) null else this.`f$0`.pausedTasks.contains(task)
            }
            1 -> {
                val task2 = this.`f$0`.keyToTask[this.`f$1`]
                if (task2 != null) {
                    this.`f$0`.removeInner(task2)
                }
                return task2
            }
            2 -> {
                val task3 = this.`f$0`.keyToTask[this.`f$1`]
                if (task3 == null) {
                    any = false
                } else if (task3 == this.`f$0`.activeTask) {
                    any = true
                } else {
                    // Paused and waiting tasks count as queued, just like the active one.
                    any = this.`f$0`.pausedTasks.contains(task3) || this.`f$0`.waitingTasks.contains(task3)
                }
                return any
            }
            3 -> {
                val task4 = this.`f$0`.keyToTask[this.`f$1`]
                if (task4 == null) {
                    return null
                }
                Assert.assertFalse("task shouldn't be done when download continues", task4.isDownloaded())
                var addInner = false
                if (this.`f$0`.pausedTasks.contains(task4)) {
                    // The task leaves pausedTasks before addInner, so it is not still listed as
                    // paused while it is re-added.
                    this.`f$0`.pausedTasks.remove(task4)
                    // When the whole queue is paused or nothing is active, the rest of the queue
                    // is resumed before this task goes back in.
                    if (this.`f$0`.isQueuePaused || this.`f$0`.activeTask == null) {
                        this.`f$0`.resumeAllInner()
                    }
                    addInner = this.`f$0`.addInner(task4, true)
                }
                // Returns false when the task was not paused; otherwise returns whatever addInner
                // reports.
                return addInner
            }
            4 -> {
                val task5 = this.`f$0`.keyToTask[this.`f$1`]
                if (task5 == null) {
                    return false
                }
                // Pausing the active task pauses the whole queue, not only that task.
                if (task5 == this.`f$0`.activeTask) {
                    this.`f$0`.pauseAllInner()
                    return true
                } else if (this.`f$0`.waitingTasks.remove(task5)) {
                    Assert.assertFalse("pausing task is already in pausedTasks", this.`f$0`.pausedTasks.contains(task5))
                    this.`f$0`.pausedTasks.remove(task5)
                    // Remove, then addFirst, puts the newly paused task at the head of pausedTasks
                    // with no duplicate entry.
                    this.`f$0`.pausedTasks.addFirst(task5)
                    this.`f$0`.fireQueueChanged()
                    return true
                } else {
                    Assert.assertTrue("pausedTasks should contain already paused task", this.`f$0`.pausedTasks.contains(task5))
                    Assert.assertFalse("waitingTasks shouldn't contain paused task", this.`f$0`.waitingTasks.contains(task5))
                    // Returns false for a task that is already paused, and nothing changes.
                    return false
                }
            }
            else -> {
                // true when the key belongs to the active task or to a waiting one
                val activeTask = this.`f$0`.activeTask
                // The active task is matched by its own key, so it is found even if keyToTask has
                // no entry for it.
                if (activeTask?.offlineFile?.key == this.`f$1`) {
                    return true
                }
                val task6 = this.`f$0`.keyToTask[this.`f$1`]
                return task6 != null && this.`f$0`.waitingTasks.contains(task6)
            }
        }
    }

    constructor(downloadsQueue: DownloadsQueue, str: String, i: Int) {
        this.`$r8$classId` = i
        this.`f$0` = downloadsQueue
        this.`f$1` = str
    }
}
