/*
 * Turns app lifecycle callbacks into launch events sent through LaunchRocketInteractor, each in a
 * coroutine on a scope from AliveRunner. onCreate reports an INIT launch. onStart reports a WAKEUP
 * launch only after the first start.
 */
package ru.valvonex.client.appcore.rocket

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch

import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.L
import ru.valvonex.rocket.Rocket

/**
 * Отправляет все события в ракету, которые относятся к жизненному циклу приложения
 */
@Singleton
class RocketAppEvents @Inject constructor(
    private val launchRocketInteractor: LaunchRocketInteractor,
    private val rocket: Rocket,
    aliveRunner: AliveRunner
) {
    private val scope = aliveRunner.newAliveWorkerCoroutineScope()
    /**
     * Stays false until the first onStart, so the start that follows onCreate is not reported
     * again as a wakeup.
     */
    private val isLaunched: AtomicBoolean = AtomicBoolean(false)

    fun onCreate() {
        scope.launch {
            launchRocketInteractor.sendLaunch(LaunchMethodType.INIT)
        }
    }

    /**
     * For example, the first call only sets the flag, while the second and later calls each launch
     * a WAKEUP send.
     */
    fun onStart() {
        val launched = isLaunched.get()
        L.d(TAG, "onStart | isLaunched=$launched")
        if (!launched) {
            isLaunched.set(true)
        } else {
            scope.launch {
                launchRocketInteractor.sendLaunch(LaunchMethodType.WAKEUP)
            }
        }
    }

    companion object {
        private val TAG = RocketAppEvents::class.simpleName
    }
}
