/*
 * Coordinates offline video downloads: it turns videos into catalog entries and queue tasks,
 * resumes, pauses, cancels and removes them, and relays task status changes. Start requests record
 * status in the catalog manager and then hand tasks to the downloads queue. The queue side reports
 * back through the on... callbacks, most of which update the catalog first and then notify the
 * global listeners. Removal runs the other way: the exo manager and queue are cancelled before
 * storage files and catalog entries go and the file change listeners are told. Each listener call
 * is wrapped so that a throwing listener goes to Assert.fail and the rest still run.
 */
package ru.valvonex.client.model

import android.util.Log

import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import ru.valvonex.client.utils.DownloadNotificationCenter
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.process.DownloadsQueueCallable
import ru.valvonex.download.process.DownloadsQueueRunnable
import ru.valvonex.download.process.FilesDownloadProcessHandler
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.download.task.DownloadTaskListener
import ru.valvonex.download.utils.OfflineUtils
import ru.valvonex.logging.L
import ru.valvonex.mapi.light.RpcContextFactory
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer

/**
 * Removal paths reach the queue through mFilesDownloadProcessHandler.downloadsQueue, while pause,
 * run and the resume and start paths use mDownloadsQueue directly.
 */
class ContentDownloader(
    @JvmField val mFilesDownloadProcessHandler: FilesDownloadProcessHandler,
    @JvmField val mDownloadsQueue: DownloadsQueue
) {
    /**
     * downloadAll asserts this is set and returns without queueing anything when it is null; its
     * session and active profile go into every new file's RPC context.
     */
    @JvmField
    var mCurrentUser: User? = null
    /**
     * Attached to the RPC context of each file that downloadAll creates.
     */
    @JvmField
    var mVersionInfo: VersionInfo? = null
    /** The app version the version info was fetched for (-1 until known). */
    @JvmField
    var mAppVersion: Int = -1
    /**
     * Must be assigned before any removal or resume call, otherwise Kotlin throws
     * UninitializedPropertyAccessException on first use.
     */
    lateinit var mForegroundNotificationCenter: DownloadNotificationCenter
    /**
     * Every callback iterates this list directly, so a listener that adds or removes listeners
     * from inside a callback makes the loop throw ConcurrentModificationException.
     */
    @JvmField
    val mGlobalListeners: MutableCollection<DownloadTaskListener> =
        ArrayList<DownloadTaskListener>()
    @JvmField
    val mOfflineFileChangeListeners: MutableCollection<OfflineFileChangeListener> =
        ArrayList<OfflineFileChangeListener>()
    /**
     * Only cancelAllDownloads sets it, to true; nothing in this class clears it again.
     */
    @JvmField
    val mIsCancelled: AtomicBoolean = AtomicBoolean()
    lateinit var mOfflineCatalogManager: OfflineCatalogManager
    @JvmField
    var mIsWifiOnly = false

    /**
     * The backing ArrayList keeps duplicates, so a listener added twice is called twice, and each
     * remove drops only one occurrence.
     */
    fun addGlobalDownloadTaskListener(listener: DownloadTaskListener) {
        mGlobalListeners.add(listener)
    }

    fun removeGlobalDownloadTaskListener(listener: DownloadTaskListener) {
        mGlobalListeners.remove(listener)
    }

    fun addOfflineFileChangeListener(listener: OfflineFileChangeListener) {
        mOfflineFileChangeListeners.add(listener)
    }

    fun removeOfflineFileChangeListener(listener: OfflineFileChangeListener) {
        mOfflineFileChangeListeners.remove(listener)
    }

    /**
     * Clears the catalog entry, its notification and tells the file change listeners, but touches
     * neither the queue nor storage; downloadAll uses it for files in a non-resumable error state,
     * and remove(file) calls it after cancelling and deleting.
     */
    fun removeInner(key: String) {
        mOfflineCatalogManager.remove(key)
        mForegroundNotificationCenter.cancel(key)
        for (listener in mOfflineFileChangeListeners) {
            try {
                listener.onOfflineFileRemoved(key)
            } catch (e: Throwable) {
                Assert.fail(e)
            }
        }
    }

    /**
     * Nothing happens for an empty list. Keys go into a set, so duplicate files collapse to one
     * key for the queue and catalog, although the delete and listener loops still run once per
     * list element.
     */
    fun remove(list: List<OfflineFile>) {
        if (CollectionUtils.notEmpty(list)) {
            val keys: MutableSet<String> = list.mapTo(HashSet()) { it: OfflineFile -> it.key }
            L.l5("removeFiles")
            // Only the active task is cancelled in the exo manager, and only when its key is among
            // those being removed; waiting tasks are just dropped from the queue.
            val currentTask = mFilesDownloadProcessHandler.downloadsQueue.activeTask
            if (currentTask != null && keys.contains(
                    currentTask.offlineFile.key
                )
            ) {
                mFilesDownloadProcessHandler.exoDownloadManager.cancelAndRemove(currentTask.offlineFile)
            }
            val canceledTasks = mFilesDownloadProcessHandler.downloadsQueue.cancel(keys)
            if (canceledTasks != null) {
                for (canceledTask in canceledTasks) {
                    // Cancelled tasks are reported through the handler's contentDownloader, which
                    // throws a NullPointerException here if it is unset.
                    mFilesDownloadProcessHandler.contentDownloader!!.onCancelled(canceledTask)
                }
            }
            // Deletion is not wrapped in a try, so a failing deleteFile stops the method before
            // any listener is told or the catalog is touched.
            for (offlineFile in list) {
                mFilesDownloadProcessHandler.downloadStorageHandler!!.deleteFile(offlineFile)
            }
            for (offlineFile in list) {
                // The outer try keeps one file's failing notification cancel from stopping the
                // loop for the remaining files.
                try {
                    for (listener in mOfflineFileChangeListeners) {
                        try {
                            listener.onOfflineFileRemoved(offlineFile.key)
                        } catch (e: Throwable) {
                            Assert.fail(e)
                        }
                    }
                    mForegroundNotificationCenter.cancel(offlineFile.key)
                } catch (e: Throwable) {
                    Assert.fail(e)
                }
            }
            // Catalog entries go last, in one call with all keys, after the listeners have been
            // told.
            mOfflineCatalogManager.remove(keys)
        }
    }

    /**
     * Stops every download: the cancelled flag is set, and the queue and exo manager are stopped.
     * The files already downloaded and the catalog stay (sign-out calls this; removeAll goes on
     * to delete them).
     */
    fun cancelAllDownloads() {
        // The flag is set before the queue is stopped, so it is already true while the queue and
        // exo manager wind down.
        mIsCancelled.set(true)
        L.l5("stopAndClearQueue")
        mFilesDownloadProcessHandler.downloadsQueue.stopAndClearQueue(true)
        mFilesDownloadProcessHandler.exoDownloadManager.halt()
    }

    /** Takes down every download notification. */
    fun hideAllNotifications() {
        mForegroundNotificationCenter.cancelAll()
    }

    /**
     * The three storage directories are deleted on worker threads, so this returns before they are
     * gone and the catalog is cleared while deletion may still run. The listener is called once
     * per location found and once for a deleted database, up to four times, from worker threads as
     * well as the calling thread.
     */
    fun removeAll(listener: StorageUtils.OnClearDirectoryCompleteListener) {
        log()
        // Downloads are cancelled before any directory is deleted.
        cancelAllDownloads()
        // This value is the handler's context, used to look up storage paths and the database
        // path.
        val downloadsDir = mFilesDownloadProcessHandler.context!!
        Log.d(
            "ivi_downl",
            "clearAllDirectoriesAsync."
        )

        val internalStorage: File? = StorageUtils.getInternalStorageDirPath(downloadsDir)
        if (internalStorage != null) {
            ThreadUtils.getUnboundWorkerPool().execute {
                internalStorage.deleteRecursively()
                listener.onClearDirectoryComplete()
            }
        }
        val externalStorage = StorageUtils.getExternalStoragePath(downloadsDir)
        if (externalStorage != null) {
            ThreadUtils.getUnboundWorkerPool().execute {
                externalStorage.deleteRecursively()
                listener.onClearDirectoryComplete()
            }
        }
        val sdCard = StorageUtils.getSDCardStoragePath(downloadsDir)
        if (sdCard != null) {
            ThreadUtils.getUnboundWorkerPool().execute {
                sdCard.deleteRecursively()
                listener.onClearDirectoryComplete()
            }
        }

        // The database is deleted synchronously; when delete fails only a log line is written and
        // the listener is not called for it.
        val db = downloadsDir.getDatabasePath("exoplayer_downloads.db")
        if (db != null && db.exists()) {
            val dbIsDeleted = db.delete()
            if (dbIsDeleted) {
                Log.d(
                    "ivi_downl",
                    "clearAllDirectoriesAsync: db cleared"
                )
                listener.onClearDirectoryComplete()
            } else {
                Log.d(
                    "ivi_downl",
                    "clearAllDirectoriesAsync: can't remove db"
                )
            }
        }

        // Notifications and listeners are handled after the directory deletions have only been
        // scheduled, not finished.
        hideAllNotifications()
        for (listenerItem in mOfflineFileChangeListeners) {
            try {
                listenerItem.onOfflineFilesCleared()
            } catch (e: Throwable) {
                Assert.fail(e)
            }
        }
        mOfflineCatalogManager.removeAll()
    }

    /**
     * Unlike the other callbacks this leaves the catalog untouched and only notifies listeners.
     */
    fun onCancelled(canceledTask: ContentDownloadTask) {
        log(canceledTask.offlineFile.key, canceledTask)
        for (listener in mGlobalListeners) {
            try {
                listener.onCancelled(canceledTask)
            } catch (e: Throwable) {
                Assert.fail(e)
            }
        }
    }

    /**
     * convertedToWaiting goes into the same boolean slot of updateDownloadStatus that
     * onProgressCurrent fills with reportToServer and onPausedCurrent with needNotify.
     */
    fun onPendingCurrent(task: ContentDownloadTask, convertedToWaiting: Boolean) {
        log(task.offlineFile.key, task)
        mOfflineCatalogManager.updateDownloadStatus(task.offlineFile, convertedToWaiting)
        for (listener in mGlobalListeners) {
            try {
                listener.onPendingCurrent(task)
            } catch (e: Throwable) {
                Assert.fail(e)
            }
        }
    }

    /**
     * The only single-task callback that writes no trace log, leaving frequent progress calls out
     * of the trace.
     */
    fun onProgressCurrent(task: ContentDownloadTask, reportToServer: Boolean) {
        mOfflineCatalogManager.updateDownloadStatus(task.offlineFile, reportToServer)
        for (listener in mGlobalListeners) {
            try {
                listener.onProgressCurrent(task)
            } catch (e: Throwable) {
                Assert.fail(e)
            }
        }
    }

    /**
     * Inlined so each callback body runs in place; the try covers only the listener call, not the
     * iteration over mGlobalListeners.
     */
    private inline fun notifyListeners(block: (DownloadTaskListener) -> Unit) {
        for (listener in mGlobalListeners) {
            try {
                block(listener)
            } catch (e: Throwable) {
                Assert.fail(e)
            }
        }
    }

    /**
     * Start, completion and failure always pass true as the status flag.
     */
    fun onStartCurrent(task: ContentDownloadTask) {
        log(task.offlineFile.key, task)
        mOfflineCatalogManager.updateDownloadStatus(task.offlineFile, true)
        notifyListeners { it.onStartCurrent(task) }
    }

    fun onPausedCurrent(task: ContentDownloadTask, needNotify: Boolean) {
        log(task.offlineFile.key, task)
        mOfflineCatalogManager.updateDownloadStatus(task.offlineFile, needNotify)
        notifyListeners { it.onPausedCurrent(task) }
    }

    fun onCompleted(task: ContentDownloadTask) {
        log(task.offlineFile.key, task)
        mOfflineCatalogManager.updateDownloadStatus(task.offlineFile, true)
        notifyListeners { it.onCompletedCurrent(task) }
    }

    fun onFailedCurrent(task: ContentDownloadTask, downloadErrorType: DownloadErrorType) {
        log(task.offlineFile.key, task, downloadErrorType)
        mOfflineCatalogManager.updateDownloadStatus(task.offlineFile, true)
        notifyListeners { it.onFailedCurrent(task, downloadErrorType) }
    }

    /**
     * Listeners get a fresh ArrayList copy, so one that keeps or changes it leaves the caller's
     * list alone; onFailedMany passes the original list instead.
     */
    fun onPausedMany(tasks: List<ContentDownloadTask>) {
        log(tasks.size)
        mOfflineCatalogManager.updateDownloadStatus(tasks.map { it.offlineFile })
        notifyListeners { it.onPausedMany(ArrayList(tasks)) }
    }

    fun onPendingMany(tasks: List<ContentDownloadTask>) {
        log(tasks.size)
        mOfflineCatalogManager.updateDownloadStatus(tasks.map { it.offlineFile })
        notifyListeners { it.onPendingMany(ArrayList(tasks)) }
    }

    fun onFailedMany(tasks: List<ContentDownloadTask>, downloadErrorType: DownloadErrorType) {
        log(tasks.size, downloadErrorType)
        mOfflineCatalogManager.updateDownloadStatus(tasks.map { it.offlineFile })
        notifyListeners { it.onFailedMany(tasks, downloadErrorType) }
    }

    /** Pauses every download (the download notification's pause button). */
    fun pause() {
        mDownloadsQueue.lock.syncCall(DownloadsQueueCallable(mDownloadsQueue, 2))
    }

    /** Resumes the paused downloads and starts the head of the queue (the notification's continue button). */
    fun run() {
        mDownloadsQueue.lock.sync(DownloadsQueueRunnable(mDownloadsQueue, 1))
    }

    /**
     * Every catalog file is put into one group. A resumable error is cleared and the file
     * requeued; downloaded files are skipped; paused files go back into the queue as paused tasks;
     * everything else is requeued. A file with a non-resumable error that is neither downloaded
     * nor paused falls to the last branch and is requeued with its error left set.
     */
    fun resumeAllNotDownloadedTasks() {
        log()
        val files = mOfflineCatalogManager.allOfflineFiles
        if (files != null && files.isNotEmpty()) {
            // Sorting by OfflineUtils.TIMESTAMP_COMPARATOR first makes resumeFiles and pausedFiles
            // reach the queue in that order.
            Collections.sort<OfflineFile?>(files, OfflineUtils.TIMESTAMP_COMPARATOR)
            var hasChanges = false
            val resumeFiles = ArrayList<OfflineFile>()
            val pausedFiles = ArrayList<OfflineFile>()
            for (offlineFile in files) {
                if (offlineFile!!.lastExceptionType != null && offlineFile.lastExceptionType!!.canBeResumed) {
                    Assert.assertFalse("must not be downloaded", offlineFile.isDownloaded)
                    resetOfflineFileError(offlineFile)
                    resumeOrAdd(offlineFile, resumeFiles)
                    // hasChanges becomes true even when resumeOrAdd found the task already active,
                    // waiting or resumed in the queue.
                    hasChanges = true
                } else if (offlineFile.isDownloaded) {
                    //do nothing
                } else if (offlineFile.isPaused) {
                    pausedFiles.add(offlineFile)
                } else {
                    resumeOrAdd(offlineFile, resumeFiles)
                    hasChanges = true
                }
            }
            if (!resumeFiles.isEmpty()) {
                startDownloadTasksAll(resumeFiles)
            }

            if (!pausedFiles.isEmpty()) {
                mOfflineCatalogManager.updateDownloadStatus(pausedFiles)
                val downloadTasks: MutableList<ContentDownloadTask?> =
                    ArrayList<ContentDownloadTask?>(pausedFiles.size)
                for (offlineFile in pausedFiles) {
                    downloadTasks.add(ContentDownloadTask(offlineFile))
                }
                mDownloadsQueue.addPausedTasks(downloadTasks)
            }
            // Notifications are cleared only when no file went to the resume path, for example
            // when every file is downloaded or paused.
            if (!hasChanges) {
                mForegroundNotificationCenter.cancelAll()
            }
        }
    }

    /**
     * Unlike the list variant, the exo manager is told to cancel and remove this file whether or
     * not it is the active task.
     */
    fun remove(file: OfflineFile) {
        log(file)
        L.l5("remove", file, true)
        mFilesDownloadProcessHandler.exoDownloadManager.cancelAndRemove(file)
        val canceledTask = mFilesDownloadProcessHandler.downloadsQueue.cancel(file.key)
        if (canceledTask != null) {
            mFilesDownloadProcessHandler.contentDownloader!!.onCancelled(canceledTask)
        }
        mFilesDownloadProcessHandler.downloadStorageHandler!!.deleteFile(file)
        removeInner(file.key)
    }

    /**
     * The error is cleared and saved before isError is checked. Then the queue is tried in order:
     * an active or waiting key returns true at once, otherwise queue.resume is attempted, and only
     * when that fails is a new task started; all three paths return true.
     */
    fun resumeDownload(downloadFile: OfflineFile): Boolean {
        log(downloadFile.key)
        resetOfflineFileError(downloadFile)
        if (downloadFile.isError) return false

        if (downloadFile.isDownloaded) {
            Assert.fail("already downloaded " + downloadFile.key)
            return false
        }

        val key = downloadFile.key
        if (mDownloadsQueue.isActiveOrWaiting(key) || mDownloadsQueue.resume(key)) {
            return true
        } else {
            startDownloadTask(downloadFile)
        }
        return true
    }

    fun resetOfflineFileError(downloadFile: OfflineFile) {
        downloadFile.isError = false
        downloadFile.lastExceptionType = DownloadErrorType.NONE
        mOfflineCatalogManager.updateDownloadStatus(downloadFile, true)
    }

    /**
     * The file is collected only when the queue neither has it active or waiting nor can resume
     * it; the caller adds the collected files as one batch.
     */
    fun resumeOrAdd(offlineFile: OfflineFile, resumeTasks: ArrayList<OfflineFile>) {
        val key = offlineFile.key
        if (mDownloadsQueue.isActiveOrWaiting(key) || mDownloadsQueue.resume(offlineFile.key)) {
            return
        }
        resumeTasks.add(offlineFile)
    }

    /**
     * Even an empty list writes the onboarding preference and calls addTasks; the batch status
     * update comes before the tasks are queued, in list order.
     */
    fun startDownloadTasksAll(resumeTasks: ArrayList<OfflineFile>) {
        PreferencesManager.sInstance
            .put("PREF_SHOW_DOWNLOADS_ONBOARDING", false)
        mOfflineCatalogManager.updateDownloadStatus(resumeTasks)
        val downloadTasks: MutableList<ContentDownloadTask?> =
            ArrayList<ContentDownloadTask?>(resumeTasks.size)
        for (offlineFile in resumeTasks) {
            downloadTasks.add(ContentDownloadTask(offlineFile))
        }
        mDownloadsQueue.addTasks(downloadTasks)
    }

    /**
     * Single-file counterpart of startDownloadTasksAll, using the queue's add instead of addTasks.
     */
    fun startDownloadTask(downloadFile: OfflineFile) {
        PreferencesManager.sInstance.put("PREF_SHOW_DOWNLOADS_ONBOARDING", false)
        mOfflineCatalogManager.updateDownloadStatus(downloadFile, true)
        val downloadTask = ContentDownloadTask(downloadFile)
        mDownloadsQueue.add(downloadTask)
    }

    /**
     * Per video: a downloaded file is skipped, and a video whose status forbids download is
     * skipped. An existing file with no error, or with a resumable error, goes through resumeOrAdd
     * with its error left as is. A file in a non-resumable error state is removed and created
     * anew. Any throw while handling one video goes to Assert.fail and the loop goes on.
     */
    fun downloadAll(
        downloadFiles: List<Video>,
        uid: String?,
        profileId: String?,
        serverPath: String?,
        extraInfo: SeasonExtraInfo?,
        isOnSdCard: Boolean,
        quality: Int,
        position: Int
    ) {
        Assert.assertNotNull("current user must be present", mCurrentUser)
        val user = mCurrentUser ?: return
        val downloadedFiles = ArrayList<OfflineFile>()
        for (video in downloadFiles) {
            try {
                Assert.assertNotNull("video for download must have product options", video.productOptions)
                // The key derived from the video is what links it to an existing catalog entry.
                val key = OfflineFile.getKey(video)
                val existingFile = mOfflineCatalogManager.get(key)
                if (existingFile != null && existingFile.isDownloaded) {
                    continue
                }
                val productOptions = video.productOptions
                val status = DownloadUtils.getContentDownloadableStatus(video, productOptions)
                if (!status.canDownload()
                    || (existingFile != null && (!existingFile.isError || (existingFile.lastExceptionType != null
                            && existingFile.lastExceptionType!!.canBeResumed)))
                ) {
                    if (status.canDownload()) {
                        if (!existingFile!!.isDownloaded) {
                            resumeOrAdd(existingFile, downloadedFiles)
                        } else {
                            Assert.fail("file is already downloaded " + existingFile.key)
                        }
                    }
                    continue
                }
                if (existingFile != null) {
                    if (existingFile.isError) {
                        removeInner(key)
                    } else {
                        continue
                    }
                }
                val downloadFile = OfflineFile(
                    video, extraInfo, isOnSdCard,
                    serverPath, uid, profileId, quality, position
                )

                val initialStorage = mFilesDownloadProcessHandler.downloadStorageHandler!!
                // The isOnSdCard argument is overwritten here: the flag ends up true only when the
                // storage handler targets 2 and its SD card directory exists and is readable,
                // otherwise false even if the caller passed true.
                val sdCardDownloadsDir = initialStorage.mSdCardDownloadsDir
                // target storage 2 is the SD card
                downloadFile.isOnSdCard = (initialStorage.mTargetStorage == 2
                        && sdCardDownloadsDir != null && sdCardDownloadsDir.exists() && sdCardDownloadsDir.canRead())

                // For EST or TVOD content a finish time is set only when the status is BUY_TVOD
                // and a TVOD purchase exists; other statuses leave finishTime unset.
                if (video.productOptions != null && (ContentPaidType.hasEst(video.content_paid_types)
                            || ContentPaidType.hasTvod(video.content_paid_types))
                ) {
                    if (status === DownloadUtils.DownloadableStatus.BUY_TVOD) {
                        val tvodPurchase = video.productOptions!!.tvodPurchase
                        if (tvodPurchase != null) {
                            downloadFile.finishTime = tvodPurchase.finish_time
                        }
                    }
                } else if (video.productOptions != null && downloadFile.isPurchasedBySubscription) {
                    val products = video.productOptions
                    val purchases = products!!.purchases
                    val currentProduct = downloadFile.productOptions
                    val purchase =
                        (if (currentProduct != null) currentProduct.subscriptionId else 0).let {
                            if (purchases != null && !purchases.isEmpty()) {
                                for (i in purchases.indices) {
                                    if (purchases[i] != null && purchases[i]!!.isSvod
                                        && purchases[i]!!.object_id == it
                                    ) {
                                        return@let purchases[i]
                                    }
                                }
                            }
                            null
                        }
                    if (purchase != null) {
                        downloadFile.finishTime = purchase.finish_time
                    }
                }

                // Non-Verimatrix users stamp their uid and active profile on the file; a
                // Verimatrix user only sets the flag.
                if (user !is VerimatrixUser) {
                    downloadFile.setUserAndProfile(user.master_uid, user.activeProfileId)
                } else {
                    Assert.fail("download while user is verimatrix?")
                    downloadFile.isVerimatrixUser = true
                }

                // Each new file gets its own RPC context built from the user's session, the app
                // version, the active profile and the video id, with the current version info
                // attached afterwards.
                val rpc_context = RpcContextFactory.create(
                    user.session,
                    AppConfiguration.getAppVersion(),
                    26616,
                    923,
                    user.activeProfileId,
                    video.id
                )
                rpc_context.versionInfo = mVersionInfo
                downloadFile.localRpcContext = rpc_context

                // The file joins the batch before its catalog entry is stored, so a throw inside
                // putOrUpdateAndLoadFullInfo still leaves it in the list that gets queued.
                downloadedFiles.add(downloadFile)
                mOfflineCatalogManager.putOrUpdateAndLoadFullInfo(downloadFile, false)
            } catch (e: Throwable) {
                Assert.fail(e)
            }
        }
        // Resumed existing files and new files are queued together, and their status is written
        // once more after queueing on top of the update startDownloadTasksAll makes before it.
        startDownloadTasksAll(downloadedFiles)
        mOfflineCatalogManager.updateDownloadStatus(downloadedFiles)
    }

    companion object {
        /**
         * Spreads the arguments into Tracer.log, so callers pass any number of values, including
         * none.
         */
        fun log(vararg args: Any?) {
            Tracer.log(*args)
        }
    }
}
