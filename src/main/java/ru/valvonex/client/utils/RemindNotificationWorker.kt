/*
 * Runs as a background WorkManager job that turns a cached content item into a continue-watching
 * notification. The job's input gives the content's class name and cache key, the formatted
 * remaining time and a user id. The item is loaded from PersistCache and removed from it, then
 * shown only if that user is still the current one. Showing it builds a tap action, one captioned
 * button, player extras and texts, posts the notification on the UI thread and records that a
 * reminder was shown. Every path returns success, so WorkManager does not rerun the job.
 */
package ru.valvonex.client.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.entity.PushNotificationsController
import ru.valvonex.client.player.VideoPlayerUtils
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.Control
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.storage.PersistCache
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.ThreadUtils

class RemindNotificationWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {
    override fun doWork(): Result {
        val contentInfo = inputData.getString("key_content_info")
        val contentClass =
            inputData.getString("key_content_class")
        // A class name that cannot be resolved ends the job with success and no notification.
        val contentCls = try {
            // A null class name throws NullPointerException here (as a null content key does
            // below). Only ClassNotFoundException is caught.
            Class.forName(contentClass!!)
        } catch (e: ClassNotFoundException) {
            null
        } ?: return Result.success()
        // A cache miss, or a cached object that is not an IContent, ends the job without a
        // notification.
        val cContent = PersistCache.instance
            .getCachedObject(contentCls, contentInfo!!) as? IContent
            ?: return Result.success()
        // The entry is removed before the user check, so a reminder for a user who is no longer
        // current is dropped rather than kept.
        PersistCache.instance.removeObject(contentInfo)
        val timeLeftFormatted =
            inputData.getString("start_time")
        // A missing or non-Long user_id becomes 0L, which matches only a current user id of 0.
        val userId =
            (inputData.keyValueMap["user_id"] as? Long) ?: 0L
        //проверяем авторизован ли сейчас пользователь
        if (UserControllerImpl.getInstance().currentUserId == userId) {
            val resources = applicationContext.resources
            // Both controls share these parameters, so the tap action and the button open the same
            // item at the saved season, episode and watch time.
            val xArg = ActionParams().apply {
                id = cContent.contentId
                play = true
                season = cContent.season
                episode = cContent.episode
                resumeTime = cContent.watchTime
            }
            val control = Control().apply {
                action =
                    if (cContent.isVideoFromCompilation) Action.COMPILATION_OPEN else Action.MOVIE_OPEN
                action_params = xArg
            }
            // Differs from control only by its caption and is passed as the single element of the
            // actions array.
            val action = Control().apply {
                action =
                    if (cContent.isVideoFromCompilation) Action.COMPILATION_OPEN else Action.MOVIE_OPEN
                caption = resources.getString(R.string.continue_)
                action_params = xArg
            }
            val actions = arrayOf<Control?>(action)
            val extra = VideoPlayerUtils.createVideoPlayerArgs(Video(cContent))
            val args = PushNotificationsController.createExtras(extra, cContent, null).apply {
                putBoolean("from_continue_watch", true)
            }
            val title = resources.getString(R.string.continue_watch_notification, cContent.contentTitle)
            val text = resources.getString(
                R.string.continue_watch_notification_description,
                resources.getString(ContentUtils.getContentTypeResource(cContent)),
                timeLeftFormatted
            )
            val subtext = PushNotificationsController.getContentSubtext(
                applicationContext.resources,
                PushNotificationsController.Type.CONTINUE_WATCH,
                cContent
            )
            val bgUrl = PosterUtils.getContentPosterUrl(cContent)

            val cntrl = AppComponentHolder.getInstance().mMainComponent?.pushNotificationsController()
                ?: PushNotificationsController()

            // Posting is handed to the UI thread, so the flag and timestamp below can be written
            // before the notification is shown.
            ThreadUtils.runOnUiThread {
                cntrl.showNotification(
                    applicationContext,
                    bgUrl,
                    title,
                    text,
                    subtext,
                    args,
                    control,
                    actions
                )
            }

            ContinueWatchReminder.sContinueWatchNotificationWasShown = true
            PreferencesManager.getInstance()
                .put(System.currentTimeMillis(), "PREF_CONTINUE_WATCH_NOTIFICATION_LAST_SHOW_TIME")
        }
        return Result.success()
    }
}
