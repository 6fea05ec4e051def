/*
 * Starts a one-time device id request when the singleton is built and publishes the outcome
 * through a shared flow with a replay of one. The init block starts a timeout coroutine, then
 * registers a listener. Whichever finishes first, the listener's id or the timeout's null, is
 * published first. The listener cancels the timeout and unregisters itself after its first
 * callback. Callers only read the flow through retrieveDeviceId.
 */
package ru.valvonex.client.appcore.entity

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.logging.L
import ru.evlatix.common.binderhelper.BinderHelperFactory2Impl
import ru.evlatix.common.coroutines.CoroutineDispatchers
import ru.evlatix.services.published.deviceinfo.PublicDeviceInfoFactory
import ru.evlatix.services.published.deviceinfo.entities.PublicDeviceInfo
import ru.evlatix.services.published.deviceinfo.entities.PublicDeviceInfoListener

@Singleton
class SberDeviceIdRetrieverImpl @Inject constructor(
    application: Context,
    aliveRunner: AliveRunner
) : SberDeviceIdRetriever {

    /**
     * After this 10 000 ms delay the timeout job publishes null, so collectors are not left
     * waiting forever.
     */
    private val retrieveTimeoutMs = 10_000L
    /**
     * With replay = 1, collectors that subscribe after the value was emitted still receive the
     * latest id or null.
     */
    private val tokenFlow = MutableSharedFlow<String?>(replay = 1)

    init {
        val coroutineScope = aliveRunner.newAliveIOCoroutineScope()
        val publicDeviceInfoApi = PublicDeviceInfoFactory.create(
            application.applicationContext,
            CoroutineDispatchers.Default,
            BinderHelperFactory2Impl()
        )
        // Launched before the listener exists so that the listener can cancel it by reference.
        val timeoutJob = coroutineScope.launch {
            delay(retrieveTimeoutMs)
            L.d("SberDeviceId job was timed out, emitting null")
            tokenFlow.emit(null)
        }
        val deviceInfoListener = object : PublicDeviceInfoListener {
            override fun onPublicDeviceInfo(deviceInfo: PublicDeviceInfo) {
                L.d("SberDeviceId received, value:", deviceInfo.deviceId)
                // Cancelling first keeps a null from following a real id when the id arrives
                // inside the 10 s window.
                timeoutJob.cancel()
                // emit suspends, so it runs in the alive IO scope rather than on the callback's
                // thread.
                coroutineScope.launch {
                    tokenFlow.emit(deviceInfo.deviceId)
                }
                publicDeviceInfoApi.unregisterDeviceInfoListener(this)
            }
        }
        // Registration comes last, after the timeout job and listener are both set up.
        publicDeviceInfoApi.registerDeviceInfoListener(deviceInfoListener)
        L.d("SberDeviceId retreiving is started")
    }

    /**
     * Returns a read-only view, so callers can collect but cannot emit into tokenFlow.
     */
    override fun retrieveDeviceId(): Flow<String?> {
        return tokenFlow.asSharedFlow()
    }
}
