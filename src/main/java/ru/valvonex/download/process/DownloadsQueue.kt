package ru.valvonex.download.process

import androidx.media3.common.util.UnstableApi
import java.util.ArrayDeque
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import ru.valvonex.client.utils.DownloadNotificationCenter
import ru.valvonex.client.utils.DownloadNotificationCenterPosterCallback
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.LockWrapper
import ru.valvonex.utils.Tracer

/**
 * Holds at most one active task, plus waiting and paused tasks in deques, all indexed by
 * offlineFile.key. The *Inner methods don't take the lock themselves. The shown callers reach them
 * through lock.syncCall or the callables run under it.
 */
@UnstableApi
class DownloadsQueue {

    @Volatile
    var activeTask: ContentDownloadTask? = null

    /**
     * One task per offlineFile.key. addInner refuses a different instance for a key that is
     * already registered.
     */
    val keyToTask: MutableMap<String, ContentDownloadTask> = HashMap()
    val waitingTasks = ArrayDeque<ContentDownloadTask>()
    val pausedTasks = ArrayDeque<ContentDownloadTask>()
    lateinit var downloader: FilesDownloadProcessHandler
    lateinit var notifications: DownloadNotificationCenter
    val downloadsQueueListeners: MutableSet<DownloadsQueueListener> = HashSet()
    var isQueuePaused = false
    val queueChangedCallback = AtomicReference<Runnable>()
    /**
     * Reentrant, so an *Inner method can call another one while the same thread holds the lock.
     */
    val lock = LockWrapper(ReentrantLock(), 5000L)

    /** Listens to the queue's changes (fireQueueChanged); added under the queue's lock. */
    fun addListener(listener: DownloadsQueueListener) {
        lock.sync(Runnable { downloadsQueueListeners.add(listener) })
    }

    fun removeListener(listener: DownloadsQueueListener) {
        lock.sync(Runnable { downloadsQueueListeners.remove(listener) })
    }

    /** Queues the task under the queue's lock; it becomes the active one when nothing runs. */
    fun add(task: ContentDownloadTask) {
        lock.sync(Runnable { addInner(task, true) })
    }

    /** A downloaded task leaves the queue, freeing the slot for the next waiting one. */
    fun onCompleted(task: ContentDownloadTask) {
        lock.sync(Runnable { removeInner(task) })
    }

    /** A task that failed on its own leaves the queue, as a completed one does. */
    fun onFailed(task: ContentDownloadTask) {
        lock.sync(Runnable { removeInner(task) })
    }

    /** The queued tasks: the active one (if any), then the waiting and the paused ones. */
    fun getQueuedTasks(): List<ContentDownloadTask> {
        @Suppress("UNCHECKED_CAST")
        return (lock.syncCall(Callable {
            ArrayList<ContentDownloadTask>().apply {
                activeTask?.let { add(it) }
                addAll(waitingTasks)
                addAll(pausedTasks)
            }
        }) as List<ContentDownloadTask>?) ?: emptyList()
    }

    /** Empties the queue (no active, waiting or paused task) and tells the listeners. */
    fun clear() {
        lock.sync(Runnable {
            activeTask = null
            waitingTasks.clear()
            pausedTasks.clear()
            keyToTask.clear()
            fireQueueChanged()
        })
    }

    /**
     * Empties the queue as clear() does (the caller halts the downloads themselves); the listeners
     * hear of it only when notify is set.
     */
    fun stopAndClearQueue(notify: Boolean) {
        if (notify) clear() else lock.sync(Runnable {
            activeTask = null
            waitingTasks.clear()
            pausedTasks.clear()
            keyToTask.clear()
        })
    }

    /** Queues the tasks under one lock hold (a task already queued is skipped). */
    fun addTasks(tasks: List<ContentDownloadTask?>) {
        lock.sync(DownloadsQueueTaskListRunnable(ArrayList(tasks.filterNotNull()), this, 1))
    }

    /** Restores the tasks as paused ones, after those already paused, and tells the listeners. */
    fun addPausedTasks(tasks: List<ContentDownloadTask?>) {
        lock.sync(Runnable {
            DownloadsQueueTaskListRunnable(ArrayList(tasks.filterNotNull()), this, 0).run()
            fireQueueChanged()
        })
    }

    /** Takes the keys' tasks out of the queue; the tasks removed (unknown keys are skipped). */
    @Suppress("UNCHECKED_CAST")
    fun cancel(keys: Set<String>): List<ContentDownloadTask>? =
        lock.syncCall(DownloadsQueueArgCallable(this, HashSet(keys), 2)) as List<ContentDownloadTask>?

    /** Takes the key's task out of the queue (the next one starts); the task, null for an unknown key. */
    fun cancel(key: String): ContentDownloadTask? =
        lock.syncCall(DownloadsQueueKeyCallable(this, key, 2)) as ContentDownloadTask?

    /** Whether the key's task is queued at all (active, waiting or paused): its notification shows. */
    fun shouldMakeProgressOrPending(key: String): Boolean =
        (lock.syncCall(DownloadsQueueKeyCallable(this, key, 3)) as Boolean?) == true

    /** The registered tasks that aren't paused; the caller holds the lock. */
    @Suppress("UNCHECKED_CAST")
    fun loadQueueSnapshot(): List<ContentDownloadTask> = DownloadsQueueCallable(this, 1).call() as List<ContentDownloadTask>

    fun isActive(downloadTask: ContentDownloadTask): Boolean {
        // A null result from syncCall counts as false.
        return (lock.syncCall(Callable { activeTask?.offlineFile?.key == downloadTask.offlineFile.key }) as Boolean?) == true
    }

    fun isActiveOrWaiting(key: String): Boolean {
        // classId 1 means the key belongs to the active task or to a waiting task.
        return (lock.syncCall(DownloadsQueueKeyCallable(this, key, 1)) as Boolean?) == true
    }

    fun resume(key: String): Boolean {
        // classId 4 resumes a paused task. An unknown key (null) or a task that isn't paused both
        // yield false.
        return (lock.syncCall(DownloadsQueueKeyCallable(this, key, 4)) as Boolean?) == true
    }

    fun contains(downloadTask: ContentDownloadTask): Boolean {
        return (lock.syncCall(Callable {
            return@Callable downloadTask == activeTask
                     || pausedTasks.contains(downloadTask)
                     || waitingTasks.contains(downloadTask)
        }) as Boolean?) == true
    }

    /**
     * Pauses everything. The active task goes in front of the tasks already paused, and the
     * waiting tasks follow at the end in queue order. For example, active A, paused [P], waiting
     * [W1, W2] becomes paused [A, P, W1, W2].
     */
    fun pauseAllInner() {
        log(activeTask)
        if (activeTask != null) {
            // пауза не должна быть в режиме ожидания
            Assert.assertFalse("waitingTasks shouldn't contain activeTask", waitingTasks.contains(activeTask))
            Assert.assertFalse("pausedTasks shouldn't contain activeTask", pausedTasks.contains(activeTask))
            pausedTasks.addFirst(activeTask!!)
        }
        pausedTasks.addAll(waitingTasks)
        waitingTasks.clear()
        // Remembered so that resuming a single task (classId 4) first moves all paused tasks back
        // to waiting.
        isQueuePaused = true
        activeTask = null
        log()
        val downloadTask = pausedTasks.firstOrNull()
        if (downloadTask != null) {
            // refresh the download notification for the first paused task
            val offlineFile = downloadTask.offlineFile
            val key = offlineFile.key
            notifications.mJustRemoved.remove(key)
            notifications.mJustRemovedAll.set(false)
            val progress = downloadTask.getProgress()
            val fileSize = DownloadUtils.getFileSize(downloadTask, offlineFile.selectedLocalizationFile)
            DownloadNotificationCenter.loadPoster(offlineFile,
                DownloadNotificationCenterPosterCallback(notifications, key, offlineFile, progress, fileSize))
        }
        fireQueueChanged()
    }

    fun runNextInner() {
        log(activeTask)
        // Precondition: no task is active. Callers clear activeTask before calling.
        Assert.assertNull(activeTask)
        if (waitingTasks.isNotEmpty()) {
            Tracer.logCallStack("downl")
            val downloadTask = waitingTasks.poll()
            if (downloadTask != null) {
                // если еще и здесь он есть, то его нужно удалить из очереди ожиданий
                pausedTasks.remove(downloadTask)
                waitingTasks.remove(downloadTask)
                // With activeTask null, addInner always takes its first branch, making this task
                // active and starting its download.
                addInner(downloadTask, true)
            } else {
                log("on run next task is empty w=$waitingTasks p=$pausedTasks a=$activeTask")
            }
            fireQueueChanged()
        } else {
            // Nothing is waiting, so the queue stays idle and only the notification for the first
            // paused task is refreshed.
            Tracer.logCallStack("downl")
            log()
            val downloadTask = pausedTasks.firstOrNull()
            if (downloadTask != null) {
                // refresh the download notification for the first paused task
                val offlineFile = downloadTask.offlineFile
                val key = offlineFile.key
                notifications.mJustRemoved.remove(key)
                notifications.mJustRemovedAll.set(false)
                val progress = downloadTask.getProgress()
                val fileSize = DownloadUtils.getFileSize(downloadTask, offlineFile.selectedLocalizationFile)
                DownloadNotificationCenter.loadPoster(offlineFile,
                    DownloadNotificationCenterPosterCallback(notifications, key, offlineFile, progress, fileSize))
            }
            fireQueueChanged()
        }
    }

    /**
     * Moves every paused task to the end of waiting, keeping their order. No task is started here;
     * the caller must start one.
     */
    fun resumeAllInner() {
        isQueuePaused = false
        waitingTasks.addAll(pausedTasks)
        pausedTasks.clear()
        fireQueueChanged()
        Assert.assertTrue("pausedTasks should be empty when download continues", pausedTasks.isEmpty())
    }

    /**
     * Unregisters the key first. The progress notification is cancelled only when the removed task
     * was paused. If no task is active afterwards, the next waiting one is started.
     */
    fun removeInner(task: ContentDownloadTask) {
        keyToTask.remove(task.offlineFile.key)
        if (pausedTasks.remove(task)) {
            notifications.cancelProgress()
        }
        waitingTasks.remove(task)
        if (task == activeTask) {
            activeTask = null
        }
        fireQueueChanged()
        if (activeTask == null) {
            runNextInner()
        }
    }

    /**
     * Returns true when the task became active or was queued. Returns false when another instance
     * holds the key, or when this task is already active or waiting. The parameter shadows the
     * field; this.activeTask is the queue's field.
     */
    fun addInner(activeTask: ContentDownloadTask, notify: Boolean): Boolean {
        val previosTask = keyToTask[activeTask.offlineFile.key]
        if (previosTask != null) {
            // Identity check: re-adding the same instance passes, while an equal but distinct one
            // is refused.
            if (previosTask !== activeTask) {
                log("already have in queue", previosTask, activeTask)
                return false
            }
        }
        keyToTask[activeTask.offlineFile.key] = activeTask

        val isAlreadyDownlodaing = activeTask == this.activeTask
        val isWaiting = waitingTasks.contains(activeTask)
        // The new task takes over when nothing is active, or when the current active task also
        // sits in paused or waiting. In that case the displaced task goes to the end of waiting
        // unless it is the same task.
        return if (this.activeTask == null || pausedTasks.contains(this.activeTask) || waitingTasks.contains(this.activeTask)) {
            if (this.activeTask != null) {
                if (this.activeTask != activeTask) {
                    Assert.assertFalse("active task is already in waiting", waitingTasks.contains(this.activeTask))
                    waitingTasks.add(this.activeTask!!)
                }
            }
            pausedTasks.remove(activeTask)
            this.activeTask = activeTask
            downloader.download(activeTask)

            if (notify) {
                fireQueueChanged()
            }
            true
        } else if (isAlreadyDownlodaing || isWaiting) {
            Tracer.logCallStack("downl add inner don't run")
            false
        } else {
            pausedTasks.remove(activeTask)
            waitingTasks.add(activeTask)
            if (notify) {
                fireQueueChanged()
            }
            true
        }
    }

    /**
     * Snapshots the collections so listeners see the state at this moment. Only the latest
     * callback is kept, so several changes under one lock hold end up reporting the final state
     * once.
     */
    fun fireQueueChanged() {
        val w = ArrayList(waitingTasks)
        val p = ArrayList(pausedTasks)
        val a = AtomicReference(activeTask)
        val l = ArrayList(downloadsQueueListeners)
        // Each listener gets the queue as it stood when the change was fired.
        val callback = Runnable {
            for (listener in l) {
                Assert.safelyRunTask { listener.onQueueChange(a.get(), w, p) }
            }
        }

        queueChangedCallback.set(callback)
        post(DownloadsQueueRunnable(this, 0))
    }

    /**
     * While this thread holds the lock, the runnable is queued on mAfterUnlockedTasks instead of
     * being run under the lock.
     */
    private fun post(callable: Runnable) {
        if (lock.mLock.isHeldByCurrentThread()) lock.mAfterUnlockedTasks.add(callable)
        else Assert.safelyRunTask(callable)
    }

    companion object {
        /**
         * Does nothing, but arguments such as the string templates are still built at every call
         * site.
         */
        internal fun log(vararg objects: Any?) {
            // queue tracing is switched off
        }
    }
}
