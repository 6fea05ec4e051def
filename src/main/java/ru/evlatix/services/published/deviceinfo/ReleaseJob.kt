/*
 * Tears the manager down under listenerMutex: it empties both listener lists, then, through the
 * helper, removes the stubs from the service and cancels scope's child coroutines.
 */
package ru.evlatix.services.published.deviceinfo

import android.os.DeadObjectException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.sync.withLock

internal class ReleaseJob(
    private val impl: PublicDeviceInfoManagerImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = impl.listenerMutex.withLock {
        impl.deviceInfoListeners.clear()
        impl.saluteIdListeners.clear()
        impl.helper.tryExecute {
            try {
                unRegisterDeviceInfoListener(impl.deviceInfoListener)
                unregisterSaluteIdListener(impl.saluteIdListener)
            } catch (e: DeadObjectException) {
                impl.logger.error(e) { "service is dead" }
            }
            impl.scope.coroutineContext.cancelChildren()
        }
        Unit
    }
}
