/*
 * Runs one of two queue actions chosen by classId, reading and changing the queue's fields
 * directly. Case 0 runs a pending queue-changed callback; any other value resumes paused work and
 * then starts the next waiting task.
 */
package valvovia.ru.ivi.download.process

import ru.valvonex.download.process.DownloadsQueue

class DownloadsQueueCallbackResumeRunner : Runnable {
    @JvmField val classId: Int
    @JvmField val queue: DownloadsQueue

    override fun run() {
        when (this.classId) {
            0 -> {
                // getAndSet(null) takes the callback and clears it in one atomic step, so a stored
                // callback runs at most once even when several runners fire.
                val andSet = this.queue.queueChangedCallback.getAndSet(null)
                if (andSet != null) {
                    andSet.run()
                }
            }
            else -> {
                val companion = DownloadsQueue.Companion
                companion.log()
                // When nothing is paused this case does nothing. Otherwise resumeAllInner runs
                // before the waiting queue is polled, and the polled head goes to addInner with
                // true.
                if (!this.queue.pausedTasks.isEmpty()) {
                    this.queue.resumeAllInner()
                    val poll = this.queue.waitingTasks.poll()
                    if (poll == null) {
                        companion.log("after resume next task is empty w=" + this.queue.waitingTasks + " p=" + this.queue.pausedTasks + " a=" + this.queue.activeTask)
                    } else {
                        companion.log(poll)
                        this.queue.addInner(poll, true)
                    }
                }
            }
        }
    }

    constructor(queue: DownloadsQueue, classId: Int) {
        this.classId = classId
        this.queue = queue
    }
}
