/*
 * Reports a received push to Rocket from a background work request. scheduleSendRocket packs the
 * delivery and campaign ids into input data and enqueues a one-time request. doWork later reads
 * them back, gets Rocket from the component or by forcing app initialization, and reports the push
 * along with whether notifications are enabled.
 */
package ru.valvonex.client.gcm

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import kotlinx.coroutines.CompletableDeferred
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appcore.initializer.ForceAppInitializer
import ru.valvonex.logging.L
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.workmanager.IviBackgroundWorker
import ru.valvonex.workmanager.SafeWorkManager

/**
 * Класс для простановки задачи на отправку Rocket с полученным push.
 */
class PushReceiveRocketWorker(private val context: Context, private val params: WorkerParameters) : IviBackgroundWorker(context, params) {
    override suspend fun doWork(component: MainComponent?): Result {
        try {
            val data = params.inputData
            val deliveryId = data.getString("delivery_id")
            // A missing or non-Int campaign id becomes -1, while a missing delivery id stays null.
            val campaignId = data.keyValueMap["campaign_id"] as? Int ?: -1

            // Turns the initializer's callback into a value that can be awaited, so both branches
            // below end in the same await.
            val rocketDeferred = CompletableDeferred<Rocket?>()

            when (val rocket = component?.rocket()) {
                null -> {
                    L.d(TAG, "rocket is not initialized, calling ForceAppInitializer")
                    // Runs only when there is no component or it has no Rocket yet.
                    ForceAppInitializer.runInit(context, object : ForceAppInitializer.OnProvideRocketListener {
                        override fun onRocket(loadedRocket: Rocket?) {
                            rocketDeferred.complete(loadedRocket)
                        }
                    })
                }
                else -> rocketDeferred.complete(rocket)
            }

            val rocket = rocketDeferred.await()
            // If no Rocket is available, nothing is reported but the work still succeeds.
            if (rocket != null) {
                L.d(TAG, "rocket is initialized and called")
                val isPushEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                val details = RocketBaseEvent.Details()
                details.put(isPushEnabled, "show_push")
                rocket.pushReceived(RocketUiFactory.pushMessage(campaignId, deliveryId), details)
            }
            return Result.success()
        } catch (e: Exception) {
            // Any exception ends the work as failed, and WorkManager does not retry it.
            return Result.failure()
        }
    }

    companion object {
        private const val TAG: String = "PushReceiveRocketWorker"

        /**
         * Обработка полученного push и отправка его в rocket
         */
        fun scheduleSendRocket(pushReceiveService: PushReceiveService, deliveryId: String, campaignId: Int) {
            val builder = OneTimeWorkRequest.Builder(PushReceiveRocketWorker::class.java)
            val inputData = Data.Builder()
                .putString("delivery_id", deliveryId)
                .putInt("campaign_id", campaignId)
                .build()
            builder.setInputData(inputData)
            // Expedited work is requested only on Android 12 and later; once the expedited quota
            // runs out, the request runs as normal work instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setExpedited(
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                )
            }
            // If workManager is null, nothing is enqueued.
            SafeWorkManager.getInstance(pushReceiveService).workManager?.enqueue(listOf(builder.build()))
        }
    }
}
