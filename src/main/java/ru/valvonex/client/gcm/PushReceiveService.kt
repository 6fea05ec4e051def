/*
 * Handles Firebase push messages and token refreshes. A message's extras are parsed into
 * notification text, an action and optional controls, shown through the push notifications
 * controller, and then a one-time WorkManager job is queued with the delivery id and a numeric
 * campaign id. That job, PushReceiveRocketWorker, gets a Rocket instance, starting the app's
 * initialisation if needed, and reports the push along with whether notifications are enabled. The
 * keys written into the work Data must match the ones the worker reads. A new token is stored,
 * passed to AppsFlyer and, when non-empty, handed to the auth component.
 */
package ru.valvonex.client.gcm

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeEvent
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.entity.PushNotificationsController
import ru.valvonex.client.appcore.initializer.ForceAppInitializer
import ru.valvonex.logging.L
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.Control
import ru.valvonex.models.Controls
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

class PushReceiveService : FirebaseMessagingService() {

    companion object {
        const val TAG = "PushReceiveService"
    }

    override fun onCreate() {
        super.onCreate()
        L.d(TAG, "Service created")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // AppsFlyer uninstall-tracking pushes are only logged, so no notification is shown and no
        // worker is queued for them.
        if (message.data.containsKey("af-uinstall-tracking")) {
            L.d(TAG, "Receive appsflyer uninstall check event", message, message.data)
            return
        }
        val data = message.toIntent().extras
        // The log lists every extra as key, value and runtime class name, with "null" for a
        // missing value and for a missing extras bundle.
        L.d(TAG, "Message received: priority is ${message.priority}, ",
                data?.let { "count: ${data.keySet().size}\n" +
                            data.keySet().joinToString(separator = "") { key ->
                                val value = data[key]
                                "$key ${value?.toString()?: "null"} (${value?.javaClass?.name ?: ""})\n"
                            }
                } ?: "null")
        if (data != null) {
            L.d(TAG, "push data is not null, proceeding")
            val deliveryId = data.getString("delivery_id")
            val userMessage = data.getString("user_message")
            val userMessageInfo = data.getString("user_message_info")
            val userMessageTitle = data.getString("user_message_title")
            val imageUrl = data.getString("image")
            val action = Action.fromString(data.getString("action"))
            val actionParamsJson = data.getString("action_params")
            val controlsJson = data.getString("controls")
            var actionParams: ActionParams? = null
            var controls: Controls? = null
            var error = false
            var exception: Exception? = null
            var campaignId: String? = null
            // The bundle is built before parsing, so it still carries the delivery id when the
            // JSON below fails to parse.
            val bundle = PushNotificationsController.createExtras(Bundle(), null, deliveryId)
            try {
                // If reading actionParams throws, controls is never read and stays null, so the
                // notification gets no extra buttons. Only IOException is caught here.
                actionParams = JacksonJsoner.read(ActionParams::class.java, actionParamsJson)
                controls = JacksonJsoner.read(Controls::class.java, controlsJson)
                if (actionParams != null){
                    campaignId = actionParams.n_campaign
                    // These campaign fields go into the bundle only when actionParams parsed to a
                    // non-null value.
                    bundle.putString("n_campaign", actionParams.n_campaign)
                    bundle.putString("n_source", actionParams.n_source)
                    bundle.putString("n_medium", actionParams.n_medium)
                    bundle.putString("n_content", actionParams.n_content)
                }
            } catch (e: IOException) {
                error = true
                exception = e
            }
            if (error) {
                L.e(TAG, "Error reading params and controls: $exception")
            }
            val mainControlAction = controls?.main
            val cancelControlAction = controls?.cancel
            val controlAction: Control = Control()
            // A missing or unrecognised action falls back to Action.INDEX, so the notification
            // always has a tap action.
            controlAction.action = action ?: Action.INDEX
            controlAction.action_params = actionParams
            // When controls parsed but lacks main or cancel, the array still has two slots and the
            // missing one is null.
            val actions = if (controls != null) arrayOf(mainControlAction, cancelControlAction) else null
            // The wait comes before the module lookup on the next line, and that order must be
            // kept.
            AppComponentHolder.getInstance().awaitAppModules()
            AppComponentHolder.getInstance().getPushNotificationsControllerModule().providePushNotificationsController()
                    .showNotification(applicationContext, imageUrl, userMessage, userMessageInfo,
                                      userMessageTitle, bundle, controlAction, actions)
            L.d(TAG, "pushNotificationsController is initialized and called")

            // A campaign id of "42" gives 42, while "abc" (logged as an error) or a missing id
            // gives 0.
            val campaignIdNumber = if(campaignId != null) {
                try {
                    Integer.parseInt(campaignId)
                } catch (e: Exception) {
                    L.e(TAG, "campaignId can't be parsed: $e")
                    0
                }
            } else {
                0
            }

            val pushReceiveRocketWorkerRequestBuilder = OneTimeWorkRequestBuilder<PushReceiveRocketWorker>()
            val dataForWorker = Data.Builder()
            dataForWorker.putString("delivery_id", deliveryId)
            dataForWorker.putInt("campaign_id", campaignIdNumber)
            val pushReceiveRocketWorkerRequest = pushReceiveRocketWorkerRequestBuilder
                    .setInputData(dataForWorker.build())
                    .apply {
                        // чтобы выйти за ограничения по фоновым задачам в Android 12+
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // RUN_AS_NON_EXPEDITED_WORK_REQUEST means that once the expedited
                            // quota is used up, the request still runs as ordinary work and is not
                            // dropped.
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        }
                    }
                    .build()
            // The job is queued only when the message had extras. With no extras, no notification
            // is shown either.
            WorkManager.getInstance(this).enqueue(pushReceiveRocketWorkerRequest)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        L.d(TAG, "New Firebase token received")
        GcmHelper.updateToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        // The token is stored and passed to AppsFlyer even when empty, but auth is notified only
        // for a non-empty token and only if the main component exists.
        if (token.isNotEmpty()) {
            AppComponentHolder.getInstance().mMainComponent?.auth()?.notifyPushTokenUpdated(token)
        }
    }
    
    /**
     * Runs after each shown push to report its receipt to Rocket, using the delivery_id and
     * campaign_id written by onMessageReceived.
     */
    class PushReceiveRocketWorker(
            private val context: Context,
            private val params: WorkerParameters
    ) : CoroutineWorker(context, params) {

        override suspend fun doWork(): Result {
            return try {
                val data = params.inputData
                val deliveryId = data.getString("delivery_id")
                // onMessageReceived always writes campaign_id, so -1 appears only when the key is
                // missing from the input data.
                val campaignId = (data.keyValueMap["campaign_id"] as? Int) ?: -1 // дефолтное число, если ничего нет
                // The continuation is resumed exactly once, either at once with the existing
                // Rocket or later from the initializer's callback. A second onRocket call would
                // make resume throw.
                val rocket =
                        suspendCoroutine<Rocket?> { continuation ->
                            val mainRocket = AppComponentHolder.getInstance().mMainComponent?.rocket()

                            if (mainRocket != null) {
                                continuation.resume(mainRocket)
                            } else {
                                L.d(TAG, "rocket is not initialized, calling ForceAppInitializer")
                                ForceAppInitializer.runInit(context, object : ForceAppInitializer.OnProvideRocketListener {
                                    override fun onRocket(rocket: Rocket?) {
                                        continuation.resume(rocket)
                                    }
                                })
                            }
                        }

                // A null Rocket skips reporting, and the work still counts as a success.
                rocket?.let {
                    L.d(TAG, "rocket is initialized and called")
                    // The notification-permission state is attached under "show_push", so the
                    // event records whether the user could actually see the push.
                    val hasPermission = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    val details = RocketBaseEvent.Details()
                    details.put(hasPermission, "show_push")
                    rocket.pushReceived(RocketUiFactory.pushMessage(campaignId, deliveryId), details)
                }
                Result.success()
            } catch (e: Exception) {
                Result.failure()
            }
        }

        /**
         * Builds the notification used when this work runs in the foreground, choosing its context
         * from a short wait for app state.
         */
        override suspend fun getForegroundInfo(): ForegroundInfo {
            val holder = AppComponentHolder.getInstance()
            val controller = holder.getPushNotificationsControllerModule().providePushNotificationsController()

            // waits briefly for the TurkDizi state change event
            val language = try {
                // Waits at most 150 ms for a TurkDizi state event; language is true when an event
                // arrives and false when none does or the main component is not ready.
                holder.mMainComponent?.appStatesGraph()
                        ?.eventsOfType(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED, TurkDiziStateChangeEvent::class.java)
                        ?.asFlow()
                        ?.timeout(150.toDuration(DurationUnit.MILLISECONDS))
                        ?.catch { }
                        ?.single() != null
            } catch (e: TimeoutCancellationException) {
                // A timeout is already swallowed by catch above, which leaves an empty flow.
                // single() then throws NoSuchElementException, so both paths give false.
                false
            } catch (e: NoSuchElementException) {
                false
            }

            // When true, the context uses a copy of the current configuration with the locale set
            // to Locale.getDefault(). Otherwise the worker's own context is used unchanged.
            val locContext:Context = if (language) {
                val localizedContext = context.createConfigurationContext(
                        Configuration(context.resources.configuration).apply {
                            setLocale(Locale.getDefault())
                        }
                )
                localizedContext
            } else {
                context
            }

            val builder = controller.getNotificationBuilder(locContext)

            val notification = builder.build()

            // The notification id is the current time in milliseconds cut to its low 32 bits, so
            // it can be negative and differs between calls.
            return ForegroundInfo(
                    System.currentTimeMillis().toInt(),
                    notification
            )
        }
    }
}
