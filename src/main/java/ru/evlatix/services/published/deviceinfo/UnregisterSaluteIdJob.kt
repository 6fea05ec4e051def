/*
 * Removes a salute-id listener under listenerMutex; removing one that is not in the list changes
 * nothing.
 */
package ru.evlatix.services.published.deviceinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

import ru.evlatix.services.published.deviceinfo.entities.SaluteIdListener

internal class UnregisterSaluteIdJob(
    private val impl: PublicDeviceInfoManagerImpl,
    private val listener: SaluteIdListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = impl.listenerMutex.withLock {
        impl.saluteIdListeners.remove(listener)
        // remove returns Boolean, so Unit keeps invoke's declared type.
        Unit
    }
}
