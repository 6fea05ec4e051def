/*
 * Base class for WorkManager coroutine workers that depend on the app's main component. doWork
 * reads the component from AppComponentHolder and forces initialization only when it is missing.
 * It then hands the earlier value to the subclass's doWork. getForegroundInfo also initializes
 * when needed and calls awaitAppModules before building its notification. initAnalyticsEnv
 * suspends until ForceAppInitializer supplies a Rocket, then builds a CrashlyticsManagerImpl from
 * lifecycle and app-state components.
 */
package ru.valvonex.workmanager

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.valvonex.appcore.logging.CrashlyticsManagerImpl
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appcore.components.PushNotificationsControllerComponentHolder
import ru.valvonex.client.appcore.initializer.ForceAppInitializer
import ru.valvonex.client.di.get
import ru.valvonex.di.AppStatesGraphComponentHolder
import ru.valvonex.di.LifecycleComponentHolder
import ru.valvonex.rocket.Rocket

@StabilityInferred(parameters = 0)
abstract class IviBackgroundWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    /**
     * Subclasses implement their work here; the component may be null when the app had not been
     * initialized yet.
     */
    abstract suspend fun doWork(component: MainComponent?): Result

    final override suspend fun doWork(): Result {
        // The component read before initialization is passed on as is, even when it was null
        val mainComponent = AppComponentHolder.getInstance().mMainComponent
        // When a component already exists, initialization is skipped entirely.
        if (mainComponent == null) initAnalyticsEnv()

        return doWork(mainComponent)
    }

    @Suppress("MagicNumber")
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val instance = AppComponentHolder.getInstance()

        if (instance.mMainComponent == null) initAnalyticsEnv()

        // Runs after any initialization, so the component lookups below happen only once
        // awaitAppModules returns.
        instance.awaitAppModules()

        val notification = get(PushNotificationsControllerComponentHolder)
            .pushNotificationsController()
            .getNotificationBuilder(applicationContext)
            .build()

        // toInt keeps the low 32 bits of the milliseconds, so the id can be negative and repeats
        // every 2^32 ms, about 49.7 days.
        return ForegroundInfo(System.currentTimeMillis().toInt(), notification)
    }

    suspend fun initAnalyticsEnv() {
        // Suspends until runInit calls onRocket. The continuation must be resumed only once,
        // because a second resume throws IllegalStateException.
        val rocket = suspendCoroutine { continuation ->
            ForceAppInitializer.runInit(
                applicationContext,
                object : ForceAppInitializer.OnProvideRocketListener {
                    override fun onRocket(rocket: Rocket) {
                        continuation.resume(rocket)
                    }
                },
            )
        }

        val aliveRunner = get(LifecycleComponentHolder).aliveRunner()
        val appStatesGraph = get(AppStatesGraphComponentHolder).appStatesGraph
        // The created instance is not stored here.
        CrashlyticsManagerImpl(aliveRunner, appStatesGraph, rocket)
    }
}
