/*
 * Turns activity lifecycle callbacks into rocket launch and close events through one listener
 * registered at construction. onCreate sends an INIT launch, and each onStart after the first
 * sends a WAKEUP launch, both on a worker coroutine scope. onStop closes the rocket synchronously,
 * marking the close as "shutdown" or "sleep". onDestroy tears the rocket down and unregisters the
 * listener.
 */
package ru.valvonex.client.appcore.usecase

import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.os.Bundle

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch

import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.rocket.LaunchMethodType
import ru.valvonex.client.appcore.rocket.LaunchRocketInteractor
import ru.valvonex.constants.StaticConfiguration
import ru.valvonex.logging.L
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener

@Singleton
class UseCaseRocketAppEvents @Inject constructor(
    lifecycleProvider: ActivityCallbacksProvider,
    launchRocketInteractor: LaunchRocketInteractor,
    aliveRunner: AliveRunner,
    rocket: Rocket,
) : BaseUseCase() {

    @JvmField
    val scope: CoroutineScope = aliveRunner.newAliveWorkerCoroutineScope()

    init {
        lifecycleProvider.register(object : SimpleActivityLifecycleListener() {

            override fun onCreate(intent: Intent?, savedInstanceState: Bundle?) {
                // The launch is sent on the worker scope, so the lifecycle callback returns
                // without waiting for sendLaunch.
                scope.launch {
                    launchRocketInteractor.sendLaunch(LaunchMethodType.INIT)
                }
            }

            // Marks whether onStart has run yet. For create, start, stop, start, the first onStart
            // only sets the flag and the second sends WAKEUP.
            private val isLaunched = AtomicBoolean(false)

            override fun onStart() {
                val launched = isLaunched.get()
                L.d(TAG, "onStart | isLaunched=$launched")
                if (launched) {
                    scope.launch {
                        launchRocketInteractor.sendLaunch(LaunchMethodType.WAKEUP)
                    }
                } else {
                    isLaunched.set(true)
                }
            }

            override fun onStop() {
                L.d(TAG, "onStop |--> fireRocketClose(...)")
                // The static flag records whether the activity finished through a back press; that
                // case is reported as "shutdown" and any other stop as "sleep".
                val isShutdown = StaticConfiguration.CurrentActivityState.sFinishedByBackPressed
                L.d(TAG, "fireRocketClose | isShutdown=$isShutdown |--> rocket.close(...)")
                val details = RocketBaseEvent.Details().apply {
                    put(if (isShutdown) "shutdown" else "sleep", "close_method")
                }
                rocket.close(details)
            }

            override fun onDestroy() {
                L.d(TAG, "onDestroy |--> rocket.onDestroy()")
                rocket.onDestroy()
                // Unregistering after teardown means this listener receives no later callbacks.
                lifecycleProvider.unregister(this)
            }
        })
    }

    companion object {
        @JvmField
        val TAG = UseCaseRocketAppEvents::class.simpleName
    }
}
