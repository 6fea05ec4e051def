package valvovia.ru.ivi.download.process

import ru.valvonex.download.process.DownloadsQueue

class `DownloadsQueue$$ExternalSyntheticLambda11` : Runnable {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: DownloadsQueue

    override fun run() {
        when (this.`$r8$classId`) {
            0 -> {
                // getAndSet(null) takes the pending callback once, so two runs cannot both invoke
                // it.
                val andSet = this.`f$0`.queueChangedCallback.getAndSet(null)
                if (andSet != null) {
                    andSet.run()
                }
            }
            else -> {
                val companion = DownloadsQueue.Companion
                companion.log()
                // Does nothing when no task is paused.
                if (!this.`f$0`.pausedTasks.isEmpty()) {
                    this.`f$0`.resumeAllInner()
                    // After resuming, the next task is taken from the head of waitingTasks. If
                    // waitingTasks is empty, this is only logged.
                    val poll = this.`f$0`.waitingTasks.poll()
                    if (poll == null) {
                        companion.log("after resume next task is empty w=" + this.`f$0`.waitingTasks + " p=" + this.`f$0`.pausedTasks + " a=" + this.`f$0`.activeTask)
                    } else {
                        companion.log(poll)
                        this.`f$0`.addInner(poll, true)
                    }
                }
            }
        }
    }

    constructor(downloadsQueue: DownloadsQueue, i: Int) {
        this.`$r8$classId` = i
        this.`f$0` = downloadsQueue
    }
}
