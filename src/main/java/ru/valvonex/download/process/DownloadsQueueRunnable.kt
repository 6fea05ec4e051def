/*
 * Id 0 delivers the latest queue-changed callback. getAndSet(null) ensures each stored callback
 * runs at most once, and a post that finds nothing set does nothing. Any other id resumes all
 * paused tasks and starts the head of the waiting queue.
 */
package ru.valvonex.download.process

class DownloadsQueueRunnable(
    private val queue: DownloadsQueue,
    private val classId: Int,
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // fireQueueChanged overwrites the stored callback on each call. Posts deferred
                // until the lock is released therefore deliver only the newest snapshot, once.
                val callback = queue.queueChangedCallback.getAndSet(null)
                callback?.run()
            }
            else -> {
                DownloadsQueue.log()
                // сначала нужно продолжить все остальные транзакции
                if (queue.pausedTasks.isNotEmpty()) {
                    queue.resumeAllInner()

                    // потом нужно сбросить и запустить новую
                    val downloadTask = queue.waitingTasks.poll()
                    if (downloadTask != null) {
                        DownloadsQueue.log(downloadTask)
                        // If another task is already active, addInner appends this head to the end
                        // of waitingTasks instead of starting it.
                        queue.addInner(downloadTask, true)
                    } else {
                        DownloadsQueue.log("after resume next task is empty w=${queue.waitingTasks} p=${queue.pausedTasks} a=${queue.activeTask}")
                    }
                }
            }
        }
    }
}
