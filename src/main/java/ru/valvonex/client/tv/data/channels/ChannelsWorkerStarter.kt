/*
 * Schedules ChannelsWorker with WorkManager and supplies it with a Rocket instance.
 * startChannelsWork replaces the unique periodic work with one that runs every one to four hours
 * on an unmetered network after a given delay. Meanwhile a separate IO coroutine logs a plan or
 * reschedule event when a stored whoAmI exists. scheduleChannelsRowOnInstall enqueues a one-time
 * refresh run. getRocket turns the callback-based app initializer into a suspend call that both
 * this object and the worker use.
 */
package ru.valvonex.client.tv.data.channels

import android.content.Context
import android.os.Build

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.valvonex.appcore.appstart.AppKeysUtil
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.initializer.ForceAppInitializer
import ru.valvonex.logging.L
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.storage.PersistCache

object ChannelsWorkerStarter {

    fun startChannelsWork(context: Context, initialDelayHours: Long, forceReplace: Boolean) {
        val workManager = WorkManager.getInstance(context)
        // Cancelled first; the enqueue below with CANCEL_AND_REENQUEUE also replaces any work
        // under the same name.
        workManager.cancelUniqueWork(ChannelsWorker.UNIQUE_WORK_NAME)

        // Fire-and-forget: the coroutine is not awaited, so the event can be sent before or after
        // the enqueue below.
        CoroutineScope(Dispatchers.IO).launch {
            val whoAmI = AppKeysUtil.readStoredWhoAmI(PersistCache.getInstance())
            // Without a stored whoAmI no event is logged, but the work is still enqueued.
            if (whoAmI == null) return@launch
            AppKeysUtil.readStoredVersionInfo(whoAmI.actual_app_version, PersistCache.getInstance(), false)
            L.d("ChannelsWorker. Always send events to groot due to a ALWAYS_LOG_JOB == true")
            L.d("ChannelsWorker. Must log the channels job scheduling.")
            // With forceReplace true and no app graph, getRocket returns null and no event is
            // sent.
            val rocket = getRocket(context.applicationContext, forceReplace)
            rocket?.internalEvent(
                RocketBaseEvent.Details(),
                if (forceReplace) {
                    "tv_row_schedule_reschedule"
                } else {
                    "tv_row_schedule_plan"
                },
            )
        }

        L.d("ChannelsWorker. Started with delay interval in hours: $initialDelayHours.")

        // nextLong excludes 5, so the period is 1, 2, 3 or 4 hours, picked again on every call.
        val intervalHours = Random.nextLong(1, 5)

        L.d("ChannelsWorker. Interval of the job: $intervalHours hours.")

        val workRequest = PeriodicWorkRequest.Builder(ChannelsWorker::class.java, intervalHours, TimeUnit.HOURS)
                .addTag("ChannelsUpdate")
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED)
                        .build())
                .setInitialDelay(initialDelayHours, TimeUnit.HOURS)
                .build()
        workManager.enqueueUniquePeriodicWork(ChannelsWorker.UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, workRequest)
    }

    fun scheduleChannelsRowOnInstall(context: Context) {
        L.d("ChannelsWorker. Will enqueue the refresh channels row job.")
        val workManager = WorkManager.getInstance(context)
        val workRequest = OneTimeWorkRequest.Builder(ChannelsWorker::class.java)
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED)
                        .build())
                .setInputData(workDataOf(Pair("key_is_refresh_row", true)))
        // Expedited only on Android 12 and later; once the expedited quota is used up, it runs as
        // normal work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            workRequest.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
        // REPLACE cancels any pending or running refresh under this name and enqueues the new one.
        workManager.enqueueUniqueWork("ChannelsUpdateSingle", ExistingWorkPolicy.REPLACE, workRequest.build())
    }

    // Provides the Rocket instance, initializing the app graph on a worker thread when it is missing
    internal suspend fun getRocket(context: Context?, forceReplace: Boolean): Rocket? = suspendCoroutine { continuation ->
        val appComponent = AppComponentHolder.getInstance().mMainComponent
        // Without an app graph, a forceReplace caller gets null at once instead of triggering
        // initialization. Other callers go on to the branches below.
        if (appComponent == null) {
            L.d("ChannelsWorker. Is started without a Dagger graph.")
            if (forceReplace) {
                L.d("ChannelsWorker. We don't need the dagger graph to be initialized.")
                continuation.resume(null)
                return@suspendCoroutine
            }
        }
        // Each branch below leads to exactly one onRocket call, which resumes the continuation
        // once.
        val channelsRocketListener = ChannelsRocketListener(continuation)
        if (context != null) {
            val mainComponent = AppComponentHolder.getInstance().mMainComponent
            if (mainComponent != null) {
                // When the graph exists, its rocket is handed over synchronously without
                // initialization.
                channelsRocketListener.onRocket(mainComponent.rocket())
            } else {
                // Building the rocket is heavy, so runInit does it on a worker thread and the
                // listener resumes when done.
                ForceAppInitializer.runInit(context, channelsRocketListener)
            }
        } else {
            // A null context resumes with null without any initialization.
            channelsRocketListener.onRocket(null)
        }
    }
}
