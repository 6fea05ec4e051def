/*
 * Keeps one download informer, tagged TAG_DOWNLOAD, in step with the download queue, with events
 * for single and many tasks, and with removals of offline files. The three listeners registered in
 * init update shared state: the active task, the waiting-plus-running set, the completed and
 * failed sets, the last error and a dismissed flag. Each listener then calls refreshNow or
 * scheduleRefresh. refreshNow picks a composer for one file in progress, many files, or finished
 * downloads, and updateWithComposer copies its text, progress and icon into a reused builder and
 * shows the model on the UI thread. release must be called to detach the listeners and drop the UI
 * references.
 */
package ru.valvonex.client.view

import ru.valvonex.client.R
import android.text.Html
import androidx.annotation.DrawableRes
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.client.model.OfflineFileChangeListener
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.MobileContentUtils
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.process.DownloadsQueueListener
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.download.task.DownloadTaskListener
import ru.valvonex.logging.L
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.models.OfflineFile
import ru.valvonex.modelutils.DownloadErrorTypeMessages
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.ThreadUtils

/**
 * The informer, the strings and the navigator are nullable vars so that release can drop them;
 * after that, updateWithComposer returns early and most string lookups fall back to empty text.
 */
class DownloadsInformerController(
    private val mContentDownloader: ContentDownloader,
    private val mDownloadsQueue: DownloadsQueue,
    private var mInformer: UiKitInformerController?,
    private var mStrings: StringResourceWrapper?,
    catalogManager: OfflineCatalogManager,
    private var mNavigator: Navigator?
) {

    private val mDownloadsQueueListener: DownloadsQueueListener = object : DownloadsQueueListener {

        override fun onQueueChange(
            activeTask: ContentDownloadTask?,
            waitingTasks: ArrayList<ContentDownloadTask>,
            pausedTasks: ArrayList<ContentDownloadTask>
        ) {
            // LinkedHashSet keeps waiting tasks first and the active task last, so when
            // mActiveTask is null, refreshNow's firstOrNull picks the first waiting task.
            val updatedTasks: MutableSet<ContentDownloadTask> = LinkedHashSet()
            updatedTasks.addAll(waitingTasks)
            if (activeTask != null) {
                updatedTasks.add(activeTask)
            }
            // The set holds waiting tasks plus the active one. Growth means a download was added,
            // so earlier errors are forgotten and a dismissed informer may show again.
            if (updatedTasks.size > this@DownloadsInformerController.mActiveTasks.size) {
                mErrorTasks.clear()
                mIsDismissed = false
            }
            // Saved before it is overwritten. For example, if active task A finishes and the queue
            // reports no active or waiting tasks, mPrevActiveTask becomes A and mActiveTasks
            // becomes empty, so refreshNow shows A in the completed informer.
            mPrevActiveTask = this@DownloadsInformerController.mActiveTask

            mActiveTask = activeTask
            // Replaced only after the size check above, which compares against the previous set.
            mActiveTasks = updatedTasks
            scheduleRefresh()
        }
    }

    /**
     * Failures and pauses refresh at once, bypassing the throttle; start, progress, pending and
     * completion go through scheduleRefresh.
     */
    private val mDownloadTaskListener: DownloadTaskListener = object : DownloadTaskListener {

        override fun onCancelled(downloadTask: ContentDownloadTask) {
            mErrorTasks.remove(downloadTask)
            // This is an identity check, so only this exact task object clears the active slot.
            if (mActiveTask === downloadTask) mActiveTask = null
            scheduleRefresh()
        }

        override fun onCompletedCurrent(downloadTask: ContentDownloadTask) {
            scheduleRefresh()
            // scheduleRefresh may run refreshNow right away, before this add, and in that case the
            // count including this task only appears on a later refresh.
            mCompletedTasks.add(downloadTask)
        }

        override fun onFailedCurrent(downloadTask: ContentDownloadTask, errorType: DownloadErrorType?) {
            mErrorTasks.add(downloadTask)
            // Only the latest error type is kept, and the one-file subtitle shows it whichever
            // task failed.
            mLastError = errorType
            refreshNow()
        }

        override fun onFailedMany(tasks: List<ContentDownloadTask>, errorType: DownloadErrorType?) {
            mErrorTasks.addAll(tasks)
            mLastError = errorType
            refreshNow()
        }

        override fun onPausedCurrent(downloadTask: ContentDownloadTask) {
            // remove returns true only when the paused task had failed, so only then is the stored
            // error dropped.
            if (mErrorTasks.remove(downloadTask)) {
                mLastError = null
            }
            if (downloadTask == mActiveTask) {
                mActiveTask = null
            }
            refreshNow()
        }

        override fun onPausedMany(downloadTasks: ArrayList<ContentDownloadTask>) {
            // update becomes true for any non-empty list, so an empty list causes no refresh.
            var update = false
            for (task in downloadTasks) {
                if (mErrorTasks.remove(task)) {
                    mLastError = null
                }
                update = true
            }
            if (update) {
                refreshNow()
            }
        }

        override fun onPendingCurrent(downloadTask: ContentDownloadTask) {
            // A pending task is handled like a started one: it leaves the error set and a refresh
            // is scheduled.
            onStartCurrent(downloadTask)
        }

        override fun onPendingMany(downloadTasks: ArrayList<ContentDownloadTask>) {
            mErrorTasks.removeAll(downloadTasks)
            scheduleRefresh()
        }

        override fun onProgressCurrent(downloadTask: ContentDownloadTask) {
            scheduleRefresh()
        }

        override fun onStartCurrent(downloadTask: ContentDownloadTask) {
            mErrorTasks.remove(downloadTask)
            scheduleRefresh()
        }

    }

    private val mOfflineFileChangeListener: OfflineFileChangeListener = object : OfflineFileChangeListener {
        override fun onOfflineFileRemoved(key: String?) {
            // Keys are compared with Kotlin ==, so a null key matches files whose key is also
            // null.
            mErrorTasks.removeAll { it.offlineFile.key == key }
            mCompletedTasks.removeAll { it.offlineFile.key == key }
            // The informer is removed only when the removed file belongs to the active task;
            // otherwise it stays until the next refresh redraws it.
            if (mActiveTask?.offlineFile?.key == key) {
                mActiveTask = null
                removeInformer()
            }
        }

        override fun onOfflineFilesCleared() {
            mCompletedTasks.clear()
            mErrorTasks.clear()
            mCompletedTasks.clear()
            // mActiveTasks and mPrevActiveTask are left as they are until the next queue change
            // replaces them.
            mActiveTask = null
            removeInformer()
        }
    }

    /**
     * mutableSetOf gives insertion-ordered sets, which refreshNow relies on for lastOrNull. This
     * set is emptied after the completed informer is built.
     */
    private val mCompletedTasks: MutableSet<ContentDownloadTask> = mutableSetOf()
    private val mErrorTasks = mutableSetOf<ContentDownloadTask>()
    private var mActiveTasks: Set<ContentDownloadTask> = mutableSetOf()

    /**
     * It starts at construction time, so a scheduleRefresh call within UPDATE_TIMEOUT_MS of
     * construction is delayed instead of run.
     */
    @Volatile
    private var mLastShowTime = System.currentTimeMillis()
    /**
     * Both runnables are single instances so the same objects can be removed from the main handler
     * before being posted again.
     */
    private val mRefreshRunnable = Runnable { refreshNow() }
    private val mDelayedAutoCloseRunnable = Runnable { removeInformer() }

    @DrawableRes
    private val mProgressIconId: Int = R.drawable.ic_status_download
    @DrawableRes
    private val mSuccessIconId: Int = R.drawable.ic_status_sync
    @DrawableRes
    private val mErrorIconId: Int = R.drawable.ic_status_error

    @Volatile
    private var mIsDismissed = false

    @Volatile
    private var mPrevActiveTask: ContentDownloadTask? = null

    @Volatile
    private var mActiveTask: ContentDownloadTask? = null

    @Volatile
    private var mLastError: DownloadErrorType? = null

    /**
     * One builder is reused for every show. The fields set in init (link, click and dismiss
     * events, ongoing) persist, and updateWithComposer overwrites the rest each time.
     */
    private val mInformerModelBuilder = InformerModel.Builder(TAG_DOWNLOAD)

    init {
        mDownloadsQueue.addListener(mDownloadsQueueListener)
        mContentDownloader.addGlobalDownloadTaskListener(mDownloadTaskListener)
        mContentDownloader.addOfflineFileChangeListener(mOfflineFileChangeListener)
        mInformerModelBuilder.withLink(true)
        // Opening the downloads screen also sets mIsDismissed, so refreshNow shows nothing until
        // the queue grows again.
        mInformerModelBuilder.mNotificationClickEvent = Runnable {
            removeInformer()
            mNavigator?.showDownloads()
            mIsDismissed = true
        }
        mInformerModelBuilder.mDismissEvent = Runnable { mIsDismissed = true }
        mInformerModelBuilder.mIsOngoing = true
    }

    /**
     * A video gives its own title. An episode in a season above zero that is not virtual uses the
     * season-and-episode format, for example compilation title, season 2, episode 5. Any other
     * file uses the episode-only format. With no strings the name is empty.
     */
    private fun getContentName(file: OfflineFile): String {
        val title =
            if (file.isVideo) file.title
            else file.compilationTitle
        var contentName = ""
        if (file.isVideo) {
            contentName = file.title
        } else if (file.season > 0 && !file.isVirtualSeason) {
            mStrings?.let { contentName = it.getString(R.string.download_notification_tvshow_episode_format, title, file.season, file.episode) ?: "" }
        } else {
            mStrings?.let { contentName = it.getString(R.string.download_notification_tvshow_format, title, file.episode) ?: "" }
        }
        return contentName
    }

    private fun getErrorText(errorTasks: Set<ContentDownloadTask>): String {
        // Tasks without an exception type give no message of their own. One distinct type gives
        // that type's own message. With types A, A, B the plural is used with a count of 3. With
        // no typed errors it is used with the number of failed tasks.
        val errorTypes = errorTasks.mapNotNull { task -> task.offlineFile.lastExceptionType }
        return errorTypes.distinct()
            .let { errors ->
                if (errors.size == 1) {
                    return@let DownloadErrorTypeMessages.getError(mStrings, errors.first())
                }
                // the plural counts every failed file, not only distinct error types
                return@let mStrings?.getQuantityString(R.plurals.cannot_download_files_format, errorTasks.size, errorTasks.size) ?: ""
            }
    }

    /**
     * Pending refresh and auto-close callbacks are cancelled first, so every refresh restarts the
     * 30-second close timer or drops it.
     */
    private fun refreshNow() {
        ThreadUtils.removeUiCallback(mDelayedAutoCloseRunnable)
        ThreadUtils.removeUiCallback(mRefreshRunnable)
        if (mIsDismissed) return
        // Falls back to the first task in mActiveTasks when no task is marked active.
        val activeTask = mActiveTask ?: mActiveTasks.firstOrNull()
        val completedTasksCount: Int = mCompletedTasks.size
        val activeTasksCount = mActiveTasks.size
        val totalCount = completedTasksCount + activeTasksCount
        if (totalCount == 0) return
        // With nothing waiting or running but some completions, the completed informer is shown
        // and closes itself after AUTO_CLOSE_TIME_MS.
        if (activeTasksCount == 0 && completedTasksCount > 0) {
            ThreadUtils.getMainThreadHandler().postDelayed(mDelayedAutoCloseRunnable, AUTO_CLOSE_TIME_MS)
            var completedTask = mPrevActiveTask
            // With no remembered task, the last added completed task is used. mLastShowTime is set
            // to now so that the retry through scheduleRefresh runs UPDATE_TIMEOUT_MS later.
            if (completedTask == null) {
                // на всякий случай
                L.l4("completed task can't be null here")
                completedTask = mCompletedTasks.lastOrNull()
                mPrevActiveTask = completedTask
                mLastShowTime = System.currentTimeMillis()
                scheduleRefresh()
                return
            }
            // completedTasksCount was read before this clear, so the composer still gets the
            // count. mErrorTasks is passed as the live set.
            mCompletedTasks.clear()
            updateWithComposer(CompletedModelComposer(completedTask.offlineFile, completedTasksCount, mErrorTasks))
        } else {
            if (activeTask == null) {
                // на всякий случай
                L.l4("active task can't be null here")
                mLastShowTime = System.currentTimeMillis()
                scheduleRefresh()
            } else {
                // Fewer than two active tasks gives the one-file view. For example, with 1
                // completed and 3 active tasks, totalCount is 4 and the many-files composer is
                // used.
                updateWithComposer(
                    if (activeTasksCount < 2)
                        OneFileProgressComposer(mErrorTasks.isNotEmpty(), activeTask)
                    else ManyFilesProgressComposer(
                            totalCount,
                            mErrorTasks,
                            mCompletedTasks,
                            mActiveTasks
                        )
                )
            }
        }
    }


    /**
     * Does nothing once release has cleared mInformer.
     */
    fun removeInformer() {
        mInformer?.removeInformer(TAG_DOWNLOAD)
    }

    /** The activity is gone: stops listening to the queue and the downloader, and lets go of its informer, strings and navigator. */
    fun release() {
        mDownloadsQueue.removeListener(mDownloadsQueueListener)
        mContentDownloader.removeGlobalDownloadTaskListener(mDownloadTaskListener)
        mContentDownloader.removeOfflineFileChangeListener(mOfflineFileChangeListener)
        // Pending runnables are removed so they cannot show or remove an informer after release.
        ThreadUtils.removeUiCallback(mRefreshRunnable)
        ThreadUtils.removeUiCallback(mDelayedAutoCloseRunnable)
        mInformer = null
        mStrings = null
        mNavigator = null
    }

    /**
     * isError makes updateWithComposer use the error icon; otherwise normalDrawableId is used,
     * which defaults to the progress icon.
     */
    private abstract inner class InformerModelComposer(
        val isError: Boolean,
        @field:DrawableRes @param:DrawableRes
        val normalDrawableId: Int = mProgressIconId
    ) {
        abstract fun title(): String

        abstract fun subtitle(): CharSequence

        abstract fun progress(): Int
    }

    private inner class OneFileProgressComposer(isErrorState: Boolean, val mTask: ContentDownloadTask) : InformerModelComposer(isErrorState) {

        override fun title() = if (isError)
            mStrings?.getString(R.string.download_failed_text)
                ?: ""
        else
            getContentName(mTask.offlineFile)

        /**
         * The error subtitle comes from mLastError, not from this task. The size text appears only
         * when the total size is above zero, and is empty otherwise.
         */
        override fun subtitle(): CharSequence = if (isError) {
            DownloadErrorTypeMessages.getError(mStrings, mLastError)
        } else {
            mStrings?.let { s ->
                if (mTask.getSizeInBytes() > 0L) s.getString(
                    R.string.download_state_downloading_text,
                    ContentUtils.getSizeTextGbMb(mTask.getDownloadedBytes(), mStrings),
                    ContentUtils.getSizeTextGbMb(mTask.getSizeInBytes(), mStrings)
                )
                else ""
            }
                ?: ""
        }

        override fun progress() = mTask.getProgress()

    }

    /**
     * mErrors is the controller's live error set, and the byte totals are fixed when the composer
     * is built.
     */
    private inner class ManyFilesProgressComposer(
        private val mTotalCount: Int,
        private val mErrors: Set<ContentDownloadTask>,
        completed: Set<ContentDownloadTask>,
        active: Collection<ContentDownloadTask>) : InformerModelComposer(mErrors.isNotEmpty()) {

        private val mCompletedCount = completed.size
        private val mCompletedSizeBytes = completed.sumOf { it.getSizeInBytes() }
        /**
         * Completed files count fully. For example, completed files of 100 MB plus active files
         * with 50 of 200 MB downloaded give 150 of 300 MB, so progress() returns 50.
         */
        private val mDownloadedBytes = mCompletedSizeBytes + active.sumOf { it.getDownloadedBytes() }
        private val mTotalBytes = mCompletedSizeBytes + active.sumOf { it.getSizeInBytes() }

        override fun progress() = (100.0 * mDownloadedBytes / mTotalBytes).toInt()

        override fun title() = if (isError) {
            mStrings?.getString(R.string.download_failed_text) ?: ""
        } else {
            mStrings?.getString(R.string.download_notification_many_items_header, mTotalCount) ?: ""
        }

        override fun subtitle(): CharSequence {
            if (isError) {
                return getErrorText(mErrors)
            }
            return if (mTotalBytes > 0) {
                // The first format argument is mCompletedCount + 1, the number of the file now
                // loading: with 2 of 5 files done, it is 3 and 5.
                val text = mStrings?.let { s ->
                    s.format(
                        "<b>%s</b> &nbsp;&nbsp;&nbsp; %s",
                        s.getString(
                            R.string.download_progress_episodes_format,
                            mCompletedCount + 1, mTotalCount
                        ),
                        MobileContentUtils.getProgressSizeTextGbMb(
                            StorageUtils.megabytes(mDownloadedBytes),
                            StorageUtils.megabytes(mTotalBytes),
                            mStrings
                        )
                    )
                }
                // Html.fromHtml renders the bold tag and the non-breaking spaces that separate the
                // count from the sizes.
                Html.fromHtml(text ?: "")
            } else {
                // When the total size is not above zero, only the bold file count is shown, with
                // no sizes.
                val text = mStrings?.let { it.format("<b>%s</b>", it.getString(R.string.download_progress_episodes_format, mCompletedCount + 1, mTotalCount)) }
                Html.fromHtml(text ?: "")
            }
        }

    }

    /**
     * Shows the success icon unless any task failed, and always reports zero progress.
     */
    private inner class CompletedModelComposer(
        private val mActiveFile: OfflineFile,
        private val mCompletedCount: Int,
        private val mErrors: Set<ContentDownloadTask>
    ) : InformerModelComposer(mErrors.size > 0, mSuccessIconId) {

        override fun progress() = 0

        override fun title(): String {
            if (isError) {
                return mStrings?.getString(R.string.download_failed_text) ?: ""
            }
            // One completion names the success; more use the format with the count, and the
            // subtitle then gives a general done text instead of a file name.
            return if (mCompletedCount == 1) {
                mStrings?.getString(R.string.download_successull_text) ?: ""
            } else mStrings?.getString(R.string.download_notification_many_items_done_format, mCompletedCount) ?: ""
        }

        override fun subtitle(): String {
            if (isError) {
                return getErrorText(mErrors)
            }
            return if (mCompletedCount == 1) getContentName(mActiveFile) else mStrings?.getString(R.string.download_notification_many_items_done) ?: ""
        }

    }


    /**
     * Throttles refreshes. If the last show was 150 ms ago, the previous pending refresh is
     * replaced by one posted 250 ms later, so a burst of events collapses into one refresh.
     */
    private fun scheduleRefresh() {
        val passedSinceLast = System.currentTimeMillis() - mLastShowTime
        if (passedSinceLast < UPDATE_TIMEOUT_MS) {
            ThreadUtils.removeUiCallback(mRefreshRunnable)
            ThreadUtils.getMainThreadHandler().postDelayed(mRefreshRunnable, UPDATE_TIMEOUT_MS - passedSinceLast)
            return
        }
        refreshNow()
    }

    private fun updateWithComposer(modelComposer: InformerModelComposer) {
        // Without an informer it returns before mLastShowTime changes, so the throttle window is
        // not moved.
        val informer = mInformer ?: return
        val builder = mInformerModelBuilder
        builder.mTitle = modelComposer.title()
        builder.mHasIcon = true
        builder.mIconId = if (modelComposer.isError) mErrorIconId else modelComposer.normalDrawableId
        builder.mProgress = modelComposer.progress()
        builder.mSubtitle = modelComposer.subtitle()
        builder.mIsError = modelComposer.isError
        val model = builder.build()
        // This timestamp drives scheduleRefresh's throttle. The model is built on the calling
        // thread and only shown on the UI thread.
        mLastShowTime = System.currentTimeMillis()
        ThreadUtils.runOnUiThread { informer.showInformer(model) }
    }

    companion object {
        /**
         * The same tag names the builder and is used to remove the informer.
         */
        val TAG_DOWNLOAD = "download_DownloadsInformerController"
        private const val UPDATE_TIMEOUT_MS: Long = 400L
        private const val AUTO_CLOSE_TIME_MS: Long = 30000L
    }

}
