/*
 * Unless the continue-watch toggle is off, caches the video in PersistCache under a generated key
 * and enqueues one RemindNotificationWorker run ten minutes later. The work carries the video's
 * class name, cache key, start time and user id, and its tag lets all such pending work be
 * cancelled together.
 */
package ru.valvonex.client.utils

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import ru.valvonex.client.player.service.MobileIviPlayerService
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.content.Video
import ru.valvonex.storage.PersistCache

class ContinueWatchReminderRunnable(
    private val service: MobileIviPlayerService,
    private val video: Video,
    private val startTime: String,
    private val userId: Long
) : Runnable {

    override fun run() {
        if (!AppConfiguration.FeatureToggles.Toggle.SHOW_CONTINUE_WATCH_NOTIFICATION.isOff) {

            // Save video for worker work
            val contentInfo = (video.contentId.toString() + video.season + video.episode + video
                .watchTime + Math.random())
            // The key joins content id, season, episode and watch time with a random number, so
            // repeated calls for the same episode store separate cache entries.
            PersistCache.instance.saveObject(video, video.javaClass, contentInfo)


            val workManager = WorkManager.getInstance(service)
            val notificationWork = OneTimeWorkRequestBuilder<RemindNotificationWorker>()
                .setInitialDelay(10, TimeUnit.MINUTES)
                .setInputData(workDataOf(
                    Pair("key_content_class", video::class.java.name),
                    Pair("key_content_info", contentInfo),
                    Pair("start_time", startTime),
                    Pair("user_id", userId)
                ))
                .addTag("ContinueWatchReminder")
                .build()
            workManager.enqueue(notificationWork)
        }
    }
}
