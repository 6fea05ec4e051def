package ru.valvonex.client.utils

import android.content.Context
import androidx.work.WorkManager
import ru.valvonex.client.player.service.MobileIviPlayerService
import ru.valvonex.models.content.Video

/**
 * Memory only, so the flag resets when the process restarts.
 */
object ContinueWatchReminder {
    /** True if we have already shown reminder notification in this session (otherwise false) */
    @JvmField
    @Volatile
    var sContinueWatchNotificationWasShown : Boolean = false

    /**
     * Schedules the continue-watching notification for the video the player leaves (its
     * RemindNotificationWorker shows it later); message is the formatted resume time.
     */
    fun showNotification(service: MobileIviPlayerService, video: Video, message: String, userId: Long) {
        ContinueWatchReminderRunnable(service, video, message, userId).run()
    }

    /** Drops the scheduled reminder, tagged with this class's name, when playback goes on. */
    fun cancelReminder(context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("ContinueWatchReminder")
    }
}
