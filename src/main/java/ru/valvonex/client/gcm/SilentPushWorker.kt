/*
 * Runs a silent push as background work and turns its payload into an action. The companion's
 * scheduler copies the push map into the worker's input data and enqueues one expedited request
 * tagged with the push id. doWork reads an action name and optional JSON params from that data. If
 * a MainComponent is available, it waits for the app-state graph to start and posts the action as
 * an event. Otherwise it checks the stored app version and invokes the action directly, passing
 * itself as the MapiActionInvokerListener; its overrides here clear caches, drop sessions or store
 * flags.
 */
package ru.valvonex.client.gcm

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.rx3.awaitFirst
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.configuration.AppCoreComponentHolder
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.auth.UserController
import ru.valvonex.auth.di.UserControllerComponentHolder
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.di.get
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.logging.Buglytics
import ru.valvonex.mapi.MapiActionInvokerListener
import ru.valvonex.mapi.MapiActionUtil
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.user.User
import ru.valvonex.preference.PreferenceType
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.preference.di.PreferencesComponentHolder
import ru.valvonex.storage.di.StorageComponentHolder
import ru.valvonex.workmanager.IviBackgroundWorker
import ru.valvonex.workmanager.SafeWorkManager

class SilentPushWorker(
    appContext: Context,
    params: WorkerParameters
) : IviBackgroundWorker(appContext, params), MapiActionInvokerListener {
    /**
     * Empties the storage cache, then clears only the Base and Default preference sources; other
     * preference types keep their values.
     */
    override suspend fun clearCache() {
        val cacheManager = get(StorageComponentHolder).cache()
        cacheManager.clearCache()
        val preferenceSourceManager = get(PreferencesComponentHolder).preferencesManager().preferenceSourceManager
        PreferencesManager.clear(preferenceSourceManager[PreferenceType.Base].editor)
        PreferencesManager.clear(preferenceSourceManager[PreferenceType.Default].editor)
    }

    override suspend fun clearToken() {
        val userController = get(UserControllerComponentHolder).controller
        // ждём, пока контроллер проинициализирует текущего пользователя
        val user = run {
            val deferred = CompletableDeferred<User?>()
            val listener = object : UserController.UserEventsListener {
                override fun userInitialized(user: User?) {
                    deferred.complete(user)
                }
            }
            userController.initializeInternal(false, listener)
            deferred.await()
        }
        // A null user means no session is stored, so there is nothing to clear and the worker
        // returns early.
        if (user == null) {
            Log.d(TAG, "Пользователь отсутствует - игнорируем событие")
            return
        }
        val preferencesManager = get(PreferencesComponentHolder).preferencesManager()
        val cacheManager = get(StorageComponentHolder).cacheManager()
        // The session cache is cleared before setSession(null), because clearSessionCache needs
        // the session object that the next line discards. The same order repeats for every
        // profile, and each one's preference keyed by its id string is removed.
        user.session?.let { session -> cacheManager.clearSessionCache(session) }
        user.setSession(null)
        preferencesManager.remove(user.id.toString())

        for (userProfile in user.mProfiles) {
            userProfile.session?.let { session -> cacheManager.clearSessionCache(session) }
            userProfile.setSession(null)
            preferencesManager.remove(userProfile.id.toString())
        }
        userController.resetIviUser()
    }

    override fun killX() {}
    /**
     * The flag is stored under a fixed key, and the lambda passed to put sets the matching
     * GeneralConstants field, which is the in-memory copy of that flag.
     */
    override suspend fun setCrashlyticsEnabled(enabled: Boolean) {
        val preferencesManager = get(PreferencesComponentHolder).preferencesManager()
        preferencesManager.put("IS_CRASHLYTICS_ENABLED_KEY", enabled) { GeneralConstants.sIsCrashlyticsEnabled = enabled }
    }

    override suspend fun setFirebaseEnabled(enabled: Boolean) {
        val preferencesManager = get(PreferencesComponentHolder).preferencesManager()
        preferencesManager.put("IS_FIREBASE_ENABLED_KEY", enabled) { GeneralConstants.sIsFirebaseEnabled = enabled }
    }

    override suspend fun setRocketEnabled(enabled: Boolean) {
        val preferencesManager = get(PreferencesComponentHolder).preferencesManager()
        preferencesManager.put("IS_ROCKET_ENABLED_KEY", enabled) { GeneralConstants.sIsRocketEnabled = enabled }
    }

    /**
     * Set only on the direct-invoke path, from the stored whoAmI. If nothing is stored it stays
     * null, so any non-null version in the params counts as a mismatch.
     */
    var actualAppVersion: Int? = null

    override suspend fun doWork(component: MainComponent?): Result {

        val logMessage = "on SilentPushWorker (" + inputData.keyValueMap.toString() + ")"
        Log.d(TAG, logMessage)
        // "action" and "action_params" are keys of the push map that scheduleSilentPushWorker
        // copied in. An unknown action returns failure, which WorkManager does not retry.
        val actionString = inputData.getString("action")
        val action = Action.fromString(actionString)

        if (action == null) {
            Buglytics.logE { "on SilentPushWorker can't find Action.fromString for $actionString" }
            return Result.failure()
        }

        val actionParamsStr = inputData.getString("action_params")
        // A missing "action_params" leaves actionParams null, and that null is passed on to the
        // event or the invoke.
        val actionParams = actionParamsStr?.let{ JacksonJsoner.read(ActionParams::class.java, actionParamsStr) }
        val data = MapiActionEventData(action, actionParams)

        if (component != null) {
            return sendEvent(component, data)
        } else {
            val coreDataDao = get(AppCoreComponentHolder).coreDataDao()
            val whoAmI = coreDataDao.readStoredWhoAmI()
            actualAppVersion = whoAmI?.actual_app_version

            val onActionPerformedListener = data.onActionPerformedConsumer
            // With a stored version of 5, params carrying 5 invoke the action, params carrying 6
            // skip it but still report success, and params with no version always invoke.
            val dataAppVersion = actionParams?.appVersion

            //если версия из actionParams не совпадает с актуальной версией приложения, то invoke не вызываем.
            if (dataAppVersion != null && actualAppVersion != dataAppVersion) {
                Buglytics.logE { "on SilentPushWorker Set mIsAppVersionUpdated = true action = $action, mActualAppVersion $actualAppVersion, dataAppVersion = $dataAppVersion" }
                return Result.success()
            }
            // The optional onActionPerformedConsumer is wrapped in a lambda and called with ?.
            // because it may be null.
            Log.d(TAG, "invoke MapiAction $action")
            //direct invoke mapi action
            MapiActionUtil.invoke(action, actionParams, data.isCloseCurrentFragment, data.mIsParentalGateConsidered,this@SilentPushWorker, data.mNavigationContext) { onActionPerformedListener?.invoke() }
            Log.d(TAG, "COMPLETE: invoke MapiAction $action");
            return Result.success()
        }
    }
    private suspend fun sendEvent(component: MainComponent, data: MapiActionEventData): Result {
        // If the lifecycle is inactive, the worker returns retry so WorkManager runs it again
        // later instead of posting to an app that is not running.
        if (!component.lifecycleProvider().isActive) {
            return Result.retry()
        }
        // awaitFirst suspends until the graph's stream emits its first STARTED_VERSION_INFO event,
        // and only then is the event posted.
        val graph = component.appStatesGraph()
        // сначала подождём, пока приложение окончательно поднимется
        graph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO).awaitFirst()
        // отправляем событие с данными silent push
        graph.notifyEvent(MapiActionEvent(data))
        return Result.success()
    }

    companion object {
        private const val TAG = "SilentPushWorker"

        /**
         * Every push entry becomes a string in the input data. The push id tag lets the work be
         * found by tag. The expedited request falls back to normal work when the app is out of
         * expedited quota.
         */
        fun scheduleSilentPushWorker(appContext: Context, pushData: Map<String, String>, pushId: String) {
            Log.d(TAG, "scheduleSilentPushWorker with tag $pushId")
            val builder = Data.Builder()
            for ((key, value) in pushData) {
                builder.putString(key, value)
            }
            val request = OneTimeWorkRequestBuilder<SilentPushWorker>()
            request.setInputData(builder.build())
                .addTag(pushId)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            SafeWorkManager.getInstance(appContext)
                .safeEnqueue(request.build())
        }
    }

}
