/*
 * Shows Android notifications for content downloads: one untagged progress notification for the
 * download that currently owns it, and one notification per finished download, tagged with its
 * key. Download task callbacks decide which key owns the progress notification, load a poster and
 * hand the values to an UpdateNotificationTask runnable. These runnables run on a shared
 * background handler thread, build the notification there and post it on the UI thread, at most
 * about once per second per runnable. A cancel-all flag and a set of just-cancelled keys are
 * shared between callers and that thread, so an update already queued cannot bring back a
 * notification that was just cancelled.
 */
package ru.valvonex.client.utils

import ru.valvonex.client.R
import android.app.Notification
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.TransactionTooLargeException
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import ru.valvonex.client.activity.MainActivity
import ru.valvonex.client.appcore.entity.PushNotificationsController
import ru.valvonex.download.notification.IForegroundNotificationCenter
import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.download.task.DownloadTaskListener
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.models.OfflineFile
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.tools.NamedThreadFactory
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.Assert
import ru.valvonex.utils.Each
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.ObjectUtils
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.ThreadUtils

/**
 * The init block must run before any callback arrives, because it creates the handler thread that
 * every UpdateNotificationTask posts to.
 */
class DownloadNotificationCenter(
    val mContext: Context,
    val mDownloadsQueue: DownloadsQueue,
    val mPushNotificationsController: PushNotificationsController
) : DownloadTaskListener,
    IForegroundNotificationCenter {
    /**
     * Records the key as just removed so that run skips a queued update for it. It then drops the
     * progress notification if this key owns it and cancels the completed notification tagged with
     * the key. The key stays in the set until showProgressNotification or onCompletedCurrent
     * removes it.
     */
    fun cancel(key: String?) {
        mJustRemoved.add(key)
        cancelProgress(key)
        mNotificationManager.cancel(key, 11010)
    }

    fun cancelAll() {
        mJustRemovedAll.set(true)
        mNotificationManager.cancelAll()
        // The flag is set before cancelling so that run skips updates already queued on the pool
        // thread. The main-thread handler clears it 3000 ms later, unless showProgressNotification
        // or onCompletedCurrent clears it first.
        ThreadUtils.getMainThreadHandler().postDelayed({ mJustRemovedAll.set(false) }, 3000)
    }

    fun cancelProgress() {
        // Removes the pending progress update first, so the queued runnable cannot post again the
        // notification cancelled below. The id is cancelled without a tag, which matches useTag
        // returning false in the progress task.
        mUpdateProgressNotificationTask.delNotify()
        try {
            mNotificationManager.cancel(55050)
        } catch (e: Throwable) {
            Assert.fail("Can not cancel running foreground notification", e)
        }
    }

    fun cancelProgress(key: String?) {
        // Acts only when the key owns the progress notification, so cancelling a queued download
        // leaves another download's progress on screen.
        if (ObjectUtils.equals(mCurrentProgressTaskKey, key)) {
            cancelProgress()
        }
    }

    /**
     * The foreground notification of the queue when it changes: the progress of its current
     * download, shown without a poster.
     */
    fun onQueueChanged(offlineFile: OfflineFile): Notification {
        // Builds the notification on the calling thread without posting it, so neither the pool
        // nor its one-second wait applies. The pending state comes from the file, and the paused
        // flag is always false.
        return generateProgressNotification(
            offlineFile.key,
            offlineFile,
            offlineFile.downloadProgress,
            offlineFile.getSizeBytes(),
            offlineFile.isPending,
            false,
            null
        )
    }

    override fun onStartCurrent(task: ContentDownloadTask) {}
    /**
     * Cancels the same notifications as cancel but does not add the key to mJustRemoved, so a
     * later queued update for this key is still allowed by run.
     */
    override fun onCancelled(task: ContentDownloadTask) {
        val key = task.offlineFile.key
        cancelProgress(key)
        mNotificationManager.cancel(key, 11010)
    }

    /**
     * Only the progress notification is dropped here; no completed or error notification is shown.
     */
    override fun onFailedCurrent(task: ContentDownloadTask, type: DownloadErrorType) {
        cancelProgress(task.offlineFile.key)
    }

    /**
     * When many tasks fail at once, the progress notification is cancelled whichever key owns it.
     */
    override fun onFailedMany(list: List<ContentDownloadTask>, type: DownloadErrorType) {
        cancelProgress()
    }

    override fun onCompletedCurrent(task: ContentDownloadTask) {
        val key = task.offlineFile.key
        // Runs while mCurrentProgressTaskKey still holds this key; once the field is cleared, the
        // comparison in cancelProgress(key) would no longer match.
        cancelProgress(key)
        // Clearing the owner lets onPausedCurrent show any download next. Clearing both
        // suppression states lets the completed notification below pass the checks in run.
        mCurrentProgressTaskKey = null
        mJustRemovedAll.set(false)
        mJustRemoved.remove(key)
        val content = task.offlineFile
        // A new UpdateCompleteNotificationTask is made for each completion, so finished downloads
        // do not share one runnable. A shared runnable would have its pending post removed by
        // removeCallbacks at the next completion and would lose its key. All of them post through
        // the pool's handler, each tagged with its own key.
        loadPoster(content, Each<Bitmap> { target ->
            val bitmap: Bitmap?
            bitmap = target as Bitmap?
            UpdateCompleteNotificationTask(mUpdateCompleteNotificationTask.mNotificationPool).set(key, content, bitmap)
            // ActionsReceiver releases the latest poster through the shared task on dismiss.
            mUpdateCompleteNotificationTask.mBitmap = bitmap
        })
        cancelProgress(key)
    }

    override fun onPausedCurrent(task: ContentDownloadTask) {
        val key = task.offlineFile.key
        // A paused download is shown only when no download owns the progress notification or this
        // one does, so pausing a queued download does not replace the current one's progress.
        if (mCurrentProgressTaskKey == null || mCurrentProgressTaskKey == key) {
            val content = task.offlineFile
            showProgressNotification(true, content.key, content, task.getProgress(), DownloadUtils.getFileSize(task, content.getSelectedLocalizationFile()))
        }
    }

    override fun onPausedMany(list: ArrayList<ContentDownloadTask>) {
        if (mCurrentProgressTaskKey != null) {
            // Only the paused task that owns the progress notification is refreshed; the other
            // tasks in the list are ignored.
            val task = list.firstOrNull { o -> o != null && mCurrentProgressTaskKey == (o as ContentDownloadTask).offlineFile.key } as ContentDownloadTask?
            if (task != null) {
                val content = task.offlineFile
                showProgressNotification(true, content.key, content, task.getProgress(), DownloadUtils.getFileSize(task, content.getSelectedLocalizationFile()))
            }
        }
    }

    override fun onPendingCurrent(task: ContentDownloadTask) {}
    override fun onPendingMany(list: ArrayList<ContentDownloadTask>) {}
    override fun onProgressCurrent(task: ContentDownloadTask) {
        val key = task.offlineFile.key
        // When a different download starts progressing, the previous owner's notification and its
        // pending update are removed before ownership moves to this key.
        if (mCurrentProgressTaskKey != null && mCurrentProgressTaskKey != key) {
            cancelProgress(mCurrentProgressTaskKey)
        }

        mCurrentProgressTaskKey = key
        val content = task.offlineFile
        val currentProgress = task.getProgress()
        showProgressNotification(false, key, content, currentProgress, DownloadUtils.getFileSize(task, content.getSelectedLocalizationFile()))
    }

    /**
     * Key of the download that owns the single progress notification, or null when none does.
     */
    var mCurrentProgressTaskKey: String? = null

    /**
     * Raised by cancelAll for about three seconds, during which run skips every queued update.
     */
    val mJustRemovedAll = AtomicBoolean(false)
    /**
     * Keys passed to cancel. The set is synchronized because run reads it on the pool thread while
     * callers add and remove entries.
     */
    val mJustRemoved: MutableSet<String?> = Collections.synchronizedSet(HashSet())

    val mUpdateProgressNotificationTask: UpdateProgressNotificationTask
    val mUpdateCompleteNotificationTask: UpdateCompleteNotificationTask
    val mNotificationManager: NotificationManager
    val mDownloadsChannelGroupId: String

    init {
        // One handler thread is started per instance and shared by both tasks through the pool, so
        // notifications are built and spaced out away from the calling thread.
        val ht = NamedThreadFactory("notification_pool").newHandlerThread()
        ht.start()
        val handler = Handler(ht.looper)
        val pool = NotificationPool(handler)

        mUpdateProgressNotificationTask = UpdateProgressNotificationTask(pool)
        mUpdateCompleteNotificationTask = UpdateCompleteNotificationTask(pool)
        mNotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A failure to create the group is only reported through Assert.fail. The group id is
        // still set, so channel creation goes on using it.
        val group = NotificationChannelGroup("downloads", "Загрузки")
        try {
            (mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannelGroup(group)
        } catch (ex: Throwable) {
            Assert.fail(ex)
        }
        mDownloadsChannelGroupId = "downloads"
    }

    /**
     * Wraps the handler of the notification thread; every UpdateNotificationTask built with the
     * same pool posts to this one handler.
     */
    class NotificationPool(val mHandler: Handler)

     /**
      * Builds the notification for one finished download and posts it under id 11010, tagged with
      * its key. Each finished download therefore keeps its own entry, and cancel(key) can remove
      * it.
      */
     inner class UpdateCompleteNotificationTask(handlerThread: NotificationPool) : UpdateNotificationTask(11010, handlerThread) {
        var mContent: OfflineFile? = null
        var mBitmap: Bitmap? = null  // load bitmap
        /**
         * Stores all values before queueing, because run reads them later on the pool thread.
         */
        operator fun set(key: String?, content: OfflineFile?, bitmap: Bitmap?) {
            mKey = key
            this.mContent = content
            this.mBitmap = bitmap

            addNotifyToPool()
        }

        override fun getNotification(): Notification {
            val resources = mContext.resources
            val content = mContent
            val bitmap = mBitmap
            // Creates or looks up the channel before the builder refers to its id, so the
            // notification has a channel to be posted to.
            NotificationChannelUtils.getOrCreateChannelId(
                mContext,
                "download_complete",
                "Загрузка завершилась",
                1,
                mDownloadsChannelGroupId
            )
            val builder = NotificationCompat.Builder(mContext, "download_complete")
            builder.setSmallIcon(R.drawable.ic_notification_base)
            builder.setContentIntent(generateMainPendingIntent(true))
            builder.setColor(mContext.resources.getColor(R.color.ivi_purple))
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setCategory(NotificationCompat.CATEGORY_STATUS)
            builder.setGroup("group_complete")
            builder.setShowWhen(true)
            // Auto-cancel removes the notification when it is tapped; its content intent opens
            // MainActivity with the completion extra set.
            builder.setAutoCancel(true)
            //onDismiss
            val intent = Intent(mContext, ActionsReceiver::class.java)
                .setAction("ru.valvonex.client.utils.ACTION_DOWNLOADS_DESTROY")
            // The delete intent has its own action, so it stays distinct from the progress control
            // intents that share request code 880; the intent action, unlike extras, is part of
            // PendingIntent identity.
            builder.setDeleteIntent(PendingIntent.getBroadcast(mContext, 880, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            val type = PushNotificationsController.Type.DOWNLOAD_COMPLETE
            val complete = RemoteViews(mContext.packageName, R.layout.download_complete_notification)
            val lineText = PushNotificationsController.getContentSubtext(resources, type, null)
            PushNotificationsController.applySubtext(lineText, complete)
            val completeTitle = resources.getString(R.string.download_progress_notification_complete_title)
            PushNotificationsController.applyContentTitle(completeTitle, complete)
            builder.setCustomContentView(complete)
            builder.clearActions()
            PushNotificationsController.applyPoster(resources, bitmap, complete)
            val title = getTitle(resources, content, true)
            // A null or empty title from getTitle hides the view with GONE, so the layout shows no
            // empty line.
            if (!TextUtils.isEmpty(title)) {
                complete.setTextViewText(R.id.download_notification_complete_title, title)
                complete.setViewVisibility(R.id.download_notification_complete_title, View.VISIBLE)
            } else {
                complete.setViewVisibility(R.id.download_notification_complete_title, View.GONE)
            }
            return builder.build()
        }

        /**
         * A finished download is always allowed; only the suppression checks in run can skip it.
         */
        override fun canShow(): Boolean {
            return true
        }

        override fun useTag(): Boolean {
            return true
        }

    }

     /**
      * Drives the single progress notification under id 55050, without a tag. Each call to set
      * replaces the stored values, so only the latest download's state reaches the screen.
      */
     inner class UpdateProgressNotificationTask(handlerThread: NotificationPool) : UpdateNotificationTask(55050, handlerThread) {
        var mContent: OfflineFile? = null
        var mProgressPercent = 0
        var mTotalSize: Long = 0
        var mIsPending = false
        var mIsPaused = false
        var mBitmap: Bitmap? = null

        /**
         * Asks the queue whether the key should still show progress or pending; run checks this
         * before building and again after posting.
         */
        override fun canShow(): Boolean {
            val shouldDownload = mDownloadsQueue.shouldMakeProgressOrPending(
                mKey!!
            )
            return shouldDownload
        }

        override fun getNotification(): Notification {
            return generateProgressNotification(
                mKey,
                mContent,
                mProgressPercent,
                mTotalSize,
                mIsPending,
                mIsPaused,
                mBitmap
            )
        }

        fun set(
            key: String?,
            content: OfflineFile?,
            progressPercent: Int,
            totalSize: Long,
            isPending: Boolean,
            isPaused: Boolean,
            bitmap: Bitmap?
        ) {

            mKey = key
            this.mContent = content
            this.mProgressPercent = progressPercent
            mTotalSize = totalSize
            mIsPending = isPending
            mIsPaused = isPaused
            this.mBitmap = bitmap
            // A paused state drops any queued update and posts at once, skipping the one-second
            // wait, so the stopped icon and continue button appear immediately. Other updates go
            // through addNotifyToPool, so within a second only the last values are shown.
            if (isPaused) {
                delNotify()
                notifyNotify()
            } else {
                addNotifyToPool()
            }
        }

        override fun useTag(): Boolean {
            return false
        }

    }

     /**
      * Base runnable bound to one notification id and one pool. Scheduling goes through
      * removeCallbacks first, so bursts of calls leave one pending post that carries the latest
      * stored values.
      */
     abstract inner class UpdateNotificationTask(val mNotificationId: Int, val mNotificationPool: NotificationPool) :
        Runnable {
        /**
         * Written by set on the caller's thread and read by run on the pool thread, hence
         * volatile.
         */
        @JvmField
        @Volatile
        var mKey: String? = null
        /**
         * Time of the last post in milliseconds; zero means no post yet, which makes the first
         * update immediate.
         */
        @Volatile
        var mLastNotify: Long = 0

        fun addNotifyToPool() {
            val update = mNotificationPool.mHandler
            update.removeCallbacks(this)
            val delay: Long
            // Waits whatever remains of one second since the last post. For example, a post 300 ms
            // ago gives a delay of 700 ms, and a post 1500 ms ago gives max(0, -500) = 0.
            delay = if (mLastNotify != 0L) Math.max(0L, 1000L - (System.currentTimeMillis() - mLastNotify)) else 0L
            update.postDelayed(this, delay)
        }

        fun delNotify() {
            val update = mNotificationPool.mHandler
            update.removeCallbacks(this)
        }

        /**
         * Queues the runnable without removing an existing callback and without the wait; set
         * calls delNotify first.
         */
        fun notifyNotify() {
            val update = mNotificationPool.mHandler
            update.post(this)
        }

        abstract fun getNotification(): Notification
        abstract fun canShow(): Boolean
        abstract fun useTag(): Boolean

        /** Posts the notification under this task's id, tagged with the key when useTag says so. */
        fun post(key: String?, notification: Notification) {
            if (useTag()) {
                mNotificationManager.notify(key, mNotificationId, notification)
            } else {
                mNotificationManager.notify(mNotificationId, notification)
            }
        }

        override fun run() {
            val key = mKey
            // Skips the update when the task may not show, when cancelAll ran within the last
            // three seconds, or when the key was cancelled. A null key is not checked against the
            // set.
            if (canShow() && !mJustRemovedAll.get() && (key == null || !mJustRemoved.contains(key))) {
                // The notification is built on the pool thread. A null result skips the post and
                // leaves mLastNotify unchanged.
                val notification = Assert.safe({ getNotification() })
                if (notification != null) {
                    // The post happens on the UI thread while the pool thread waits for it. A
                    // failure goes to NotificationFailureReporter instead of leaving run.
                    ThreadUtils.runOnUiThreadAndAwait {
                        try {
                            post(key, notification)
                        } catch (ex: Throwable) {
                            Assert.safelyRunTask(NotificationFailureReporter(this, ex, notification))
                        }
                    }
                    mLastNotify = System.currentTimeMillis()
                    // If the download stopped qualifying while the post was made, any update
                    // queued in the meantime is dropped.
                    if (!canShow()) {
                        delNotify()
                    }
                }
            }
        }

    }

    /**
     * workaround to handle TransactionTooLargeException that can never be caught at compile time
     */
    private inner class NotificationFailureReporter(
        private val task: UpdateNotificationTask,
        private val ex: Throwable,
        private val notification: Notification
    ) : Runnable {
        override fun run() {
            // Searches the whole cause chain for TransactionTooLargeException. Only then does it
            // retry on a slow worker, with the ticker text emptied and the content view removed to
            // make the notification smaller. The original error is reported in every case.
            if (ExceptionsUtils.causeOfType(TransactionTooLargeException::class.java, ex) != null) {
                //if transaction is too large then drop tickerText and contentView
                ThreadUtils.runOnSingleSlowWorker {
                    notification.tickerText = ""
                    notification.contentView = null
                    try {
                        task.post(task.mKey, notification)
                    } catch (e: Throwable) {
                        Assert.nonFatal(e)
                    }
                }
            }
            Assert.nonFatal(ex)
        }

    }

    /**
     * Builds the intent that opens MainActivity when the notification body is tapped. Its extras
     * mark the launch as coming from a notification and say whether the complete or the progress
     * one was tapped.
     */
    fun generateMainPendingIntent(isComplete: Boolean): PendingIntent {
        val args = Bundle()
        args.putInt("page_type", 4)
        args.putBundle("args", null)
        args.putBoolean("from_push", true)
        if (isComplete) {
            args.putBoolean("from_download_complete", true)
        } else {
            args.putBoolean("from_download_progress", true)
        }
        // FLAG_ACTIVITY_NEW_TASK is set because the activity is started from outside an activity
        // context.
        val intent = Intent(mContext, MainActivity::class.java)
            .setAction(null)
            .putExtras(args)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 35 is used by the progress notification and 36 by the complete one. Extras
        // are not part of PendingIntent identity, so separate codes keep FLAG_UPDATE_CURRENT from
        // replacing the extras of the other notification's intent.
        val requestCode = if (isComplete) 36 else 35
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getActivity(mContext, requestCode, intent, flags)
    }

    fun showProgressNotification(
        isPaused: Boolean,
        key: String?,
        content: OfflineFile?,
        progressPercent: Int,
        totalSize: Long
    ) {
        // Asserts that the percent is not negative, then clears both suppression states so that
        // run does not skip this update.
        Assert.assertTrue("percent must be >= 0", progressPercent >= 0)
        mJustRemovedAll.set(false)
        mJustRemoved.remove(key)
        // The task is set only in the poster callback, so the values reach the notification once
        // the poster has loaded or found to be absent. isPending is always false on this path.
        loadPoster(content, Each<Bitmap> { target ->
            val bitmap: Bitmap?
            bitmap = target as Bitmap?
            mUpdateProgressNotificationTask.set(key, content, progressPercent, totalSize, false, isPaused, bitmap)
        })
    }

    private inner class PendingProgressCallback constructor(private val content: OfflineFile, private val progressPercent: Int, private val filePieceSize: Long) :
        Each<Bitmap> {
        override fun visit(target: Any?) {
            val bitmap: Bitmap?
            bitmap = target as Bitmap?
            val key = content.key
            val upt = mUpdateProgressNotificationTask
            upt.set(key, content, progressPercent, filePieceSize, true, false, bitmap)
        }

    }

    private inner class PausedProgressCallback constructor(private val key: String, private val content: OfflineFile, private val progressPercent: Int, private val totalSize: Long) :
        Each<Bitmap> {
        override fun visit(target: Any?) {
            val bitmap: Bitmap?
            bitmap = target as Bitmap?
            mUpdateProgressNotificationTask.set(key, content, progressPercent, totalSize, false, true, bitmap)
        }

    }


    /**
     * Builds the broadcast for a button in the expanded progress view; ActionsReceiver receives
     * the content key and the button name as extras.
     */
    fun generateProgressControlPendingIntent(key: String?, action: String?): PendingIntent {
        val intent = Intent(mContext, ActionsReceiver::class.java)
        intent.putExtra("content_key", key)
        intent.putExtra("from_push", true)
        intent.putExtra("from_download_progress", true)
        // The button name is the fifth dot-separated segment, so
        // "ru.valvonex.client.utils.ACTION_PAUSE" gives "ACTION_PAUSE". An action with fewer than five
        // segments throws, and a null action fails at the !!.
        val splitAction = action!!.split(Regex("\\.")).toTypedArray()
        intent.putExtra("pressed_button", splitAction[4])
        intent.action = action
        // All control intents share request code 880 and differ only by action. Each action
        // therefore maps to one PendingIntent, and FLAG_UPDATE_CURRENT writes the latest key into
        // its extras.
        return PendingIntent.getBroadcast(mContext, 880, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Fills the collapsed and the expanded custom views with the same poster, title, subtitle and
     * progress bar; only the expanded view gets the buttons.
     */
    fun generateProgressNotification(
        key: String?,
        file: OfflineFile?,
        progressPercent: Int,
        totalSize: Long,
        isPending: Boolean,
        isPaused: Boolean,
        logoBitmap: Bitmap?
    ): Notification {
        val context = mContext
        val resources = context.resources
        NotificationChannelUtils.getOrCreateChannelId(
            context,
            "download_progress",
            "Загрузка началась",
            -1,
            mDownloadsChannelGroupId
        )
        val builder = NotificationCompat.Builder(context, "download_progress")
        builder.setColor(context.resources.getColor(R.color.ivi_purple))
        builder.setContentIntent(generateMainPendingIntent(false))
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setCategory(NotificationCompat.CATEGORY_PROGRESS)
        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(false)
        // The notification is neither ongoing nor auto-cancelled: the user can swipe it away, and
        // tapping it leaves it in place. setOnlyAlertOnce keeps repeated updates silent.
        builder.setOngoing(false)
        builder.setShowWhen(false)
        val type = PushNotificationsController.Type.DOWNLOAD_PROGRESS
        val small = RemoteViews(context.packageName, R.layout.download_notification)
        val lineText = PushNotificationsController.getContentSubtext(resources, type, null)
        PushNotificationsController.applySubtext(lineText, small)
        builder.setCustomContentView(small)
        val big = RemoteViews(context.packageName, R.layout.download_notification_expanded)
        val lineText2 = PushNotificationsController.getContentSubtext(resources, type, null)
        PushNotificationsController.applySubtext(lineText2, big)
        builder.setCustomBigContentView(big)
        builder.clearActions()

        //small
        PushNotificationsController.applyPoster(resources, logoBitmap, small)
        PushNotificationsController.applyContentTitle(getTitle(resources, file, false), small)
        val subtitle = getSubtitle(resources, isPending, file, progressPercent, totalSize)
        // INVISIBLE rather than GONE keeps the subtitle's space, so the progress bar does not move
        // while the download is pending and the subtitle is null.
        if (subtitle.isNullOrEmpty()) {
            small.setViewVisibility(R.id.download_notification_subtitle, View.INVISIBLE)
        } else {
            small.setTextViewText(R.id.download_notification_subtitle, subtitle)
            small.setViewVisibility(R.id.download_notification_subtitle, View.VISIBLE)
        }
        // The maximum is 100, so progressPercent is used as the bar value directly; while pending,
        // the bar is indeterminate.
        small.setProgressBar(R.id.download_notification_progress, 100, progressPercent, isPending)

        //big
        PushNotificationsController.applyPoster(resources, logoBitmap, big)
        PushNotificationsController.applyContentTitle(getTitle(resources, file, false), big)
        val expandedSubtitle = getSubtitle(resources, isPending, file, progressPercent, totalSize)
        if (expandedSubtitle.isNullOrEmpty()) {
            big.setViewVisibility(R.id.download_notification_subtitle, View.INVISIBLE)
        } else {
            big.setTextViewText(R.id.download_notification_subtitle, expandedSubtitle)
            big.setViewVisibility(R.id.download_notification_subtitle, View.VISIBLE)
        }
        big.setProgressBar(R.id.download_notification_progress, 100, progressPercent, isPending)

        //add actions
        val uiText: String
        // Action one toggles: a paused download offers continue, a running one offers pause.
        // Action two always cancels.
        val intent: PendingIntent?
        if (isPaused) {
            uiText = resources.getString(R.string.download_progress_notification_continue)
            intent = generateProgressControlPendingIntent(key, "ru.valvonex.client.utils.ACTION_CONTINUE")
        } else {
            uiText = resources.getString(R.string.download_progress_notification_pause)
            intent = generateProgressControlPendingIntent(key, "ru.valvonex.client.utils.ACTION_PAUSE")
        }
        big.setViewVisibility(R.id.download_notification_action_one, View.VISIBLE)
        big.setOnClickPendingIntent(R.id.download_notification_action_one, intent)
        big.setTextViewText(R.id.download_notification_action_one, uiText)
        val cancelText = resources.getString(R.string.download_progress_notification_cancel)
        val cancelIntent = generateProgressControlPendingIntent(key, "ru.valvonex.client.utils.ACTION_CANCEL")
        big.setViewVisibility(R.id.download_notification_action_two, View.VISIBLE)
        big.setOnClickPendingIntent(R.id.download_notification_action_two, cancelIntent)
        big.setTextViewText(R.id.download_notification_action_two, cancelText)
        builder.setSmallIcon(if (isPaused) R.drawable.ic_notification_download_stopped else android.R.drawable.stat_sys_download)
        return builder.build()
    }

    companion object {
        /**
         * Videos use title and other files use compilationTitle. Season and episode are added only
         * for non-videos and only when requested: season 2, episode 5 uses the season-and-episode
         * format, while season 0 uses the episode-only format. A null file gives null.
         */
        @JvmStatic
        fun getTitle(resources: Resources, file: OfflineFile?, withSeasonAndEpisode: Boolean): String? {
            if (file == null) {
                return null
            }
            val isVideo = file.isVideo
            val fileTitle = if (isVideo) file.title else file.compilationTitle
            return if (withSeasonAndEpisode && !isVideo) {
                if (file.season > 0) {
                    String.format(Locale.ROOT, resources.getString(R.string.download_season_and_episodes_number_format), fileTitle, file.season, file.episode)
                } else String.format(Locale.ROOT, resources.getString(R.string.download_episode_format), fileTitle, file.episode)
            } else {
                fileTitle
            }
        }

        /**
         * Returns null while pending, which hides the subtitle. Otherwise a non-video file gets a
         * season and episode line and a newline first, then the percent. The percent carries the
         * downloaded and total sizes when totalSize is not zero; with zero it is just the percent,
         * such as "45%".
         */
        @JvmStatic
        fun getSubtitle(resources: Resources, isPending: Boolean, file: OfflineFile?, progressPercent: Int, totalSize: Long): String? {
            if (isPending) {
                return null
            }
            val sb = StringBuilder()
            if (file != null && !file.isVideo) {
                if (file.season > 0) {
                    sb.append(String.format(Locale.ROOT, resources.getString(R.string.download_season_and_episodes_number_short_format), file.season, file.episode))
                } else {
                    sb.append(String.format(Locale.ROOT, resources.getString(R.string.download_episodes_number_short_format), file.episode))
                }
            }
            if (sb.isNotEmpty()) {
                sb.append("\n")
            }
            val percentText: String
            percentText = if (totalSize != 0.toLong()) {
                // The division comes before the multiplication, so the downloaded size steps in
                // units of totalSize / 100. Example: totalSize 2,000,000,000 at 60% gives
                // 20,000,000 × 60 = 1,200,000,000 bytes.
                val progressSize = totalSize / 100 * progressPercent
                // The unit for both numbers is chosen from the downloaded size, not the total.
                // 1,200,000,000 bytes is about 1.12 gigabytes, which is over 1, so both sizes are
                // shown in gigabytes. With 500 megabytes downloaded of 3 gigabytes, both are shown
                // in megabytes.
                val residueInGigabytes = progressSize / 1024f / 1024f / 1024f > 1.0f
                String.format(
                    Locale.ROOT, "%1\$d%% (%2\$s)", progressPercent, String.format(
                        Locale.ROOT, "%s/%s %s",
                        if (residueInGigabytes) StorageUtils.formatSizeFloat(progressSize / 1024f / 1024f / 1024f, false)
                        else StorageUtils.formatSizeFloat(StorageUtils.megabytes(progressSize).toFloat(), false),
                        if (residueInGigabytes) StorageUtils.formatSizeFloat(totalSize / 1024f / 1024f / 1024f, false)
                        else StorageUtils.formatSizeFloat(StorageUtils.megabytes(totalSize).toFloat(), false),
                        resources.getString(
                            if (residueInGigabytes) {
                                R.string.progress_size_format_widget_gb
                            } else {
                                R.string.progress_size_format_widget_mb
                            }
                        )
                    )
                )
            } else {
                "$progressPercent%"
            }
            sb.append(percentText)
            return sb.toString()
        }

        /**
         * Builds the poster URL from posterOriginal with a fixed size segment and a compression
         * level. Without a poster, the callback runs at once on the calling thread with null;
         * otherwise ImageFetcher calls it when the image has loaded.
         */
        @JvmStatic
        fun loadPoster(file: OfflineFile?, each: Each<Bitmap>) {
            var url: String? = null
            if (file != null) {
                var poster150 = file.posterOriginal
                if (poster150 != null) {
                    poster150 += "/210x323/"
                    url = poster150 + PosterUtils.getImageCompressionLevel(true)
                }
            }
            if (url?.isNotEmpty() == true) {
                ImageFetcher.getInstance().loadImage(url, JustLoadCallback(JustLoadCallback.ImageLoading { _, bitmap -> each.visit(bitmap) }))
            } else {
                each.visit(null)
            }
        }
    }
}

/**
 * Shows the paused progress of a download once its poster is loaded (the queue refreshes the
 * notification of its first paused task with it).
 */
class DownloadNotificationCenterPosterCallback(
    private val notifications: DownloadNotificationCenter,
    private val key: String?,
    private val content: OfflineFile?,
    private val progressPercent: Int,
    private val totalSize: Long
) : Each<Bitmap> {
    /**
     * Posts the paused progress at once, since set is called with isPaused true. A null target
     * shows the notification without a poster.
     */
    override fun visit(target: Any?) {
        notifications.mUpdateProgressNotificationTask.set(key, content, progressPercent, totalSize, false, true, target as Bitmap?)
    }
}
