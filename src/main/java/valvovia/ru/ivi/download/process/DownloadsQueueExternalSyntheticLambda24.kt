package valvovia.ru.ivi.download.process

import kotlin.Unit

import ru.valvonex.client.utils.DownloadNotificationCenter
import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask

class `DownloadsQueue$$ExternalSyntheticLambda24` : (Any?) -> Any? {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: DownloadsQueue

    override fun invoke(obj: Any?): Any? {
        when (this.`$r8$classId`) {
            0 -> {
                // Returns null when no task is registered for the key.
                return this.`f$0`.keyToTask[obj as String]
            }
            else -> {
                val contentDownloadTask = obj as ContentDownloadTask
                // The key entry is dropped unconditionally, so lookups stop finding the task even
                // if it was in no other set.
                this.`f$0`.keyToTask.remove(contentDownloadTask.offlineFile.key)
                // The progress notification is cancelled only when the removed task was paused.
                if (this.`f$0`.pausedTasks.remove(contentDownloadTask)) {
                    val downloadNotificationCenter: DownloadNotificationCenter = this.`f$0`.notifications
                    downloadNotificationCenter.cancelProgress()
                }
                // Only activeTask is cleared here. waitingTasks is left as it is.
                if (contentDownloadTask == this.`f$0`.activeTask) {
                    this.`f$0`.activeTask = null
                }
                return Unit
            }
        }
    }

    constructor(downloadsQueue: DownloadsQueue, i: Int) {
        this.`$r8$classId` = i
        this.`f$0` = downloadsQueue
    }
}
