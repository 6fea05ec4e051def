/*
 * Registers a salute-id listener under listenerMutex, first notifying it if an id has already
 * arrived and then adding it.
 */
package ru.evlatix.services.published.deviceinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

import ru.evlatix.services.published.deviceinfo.entities.SaluteIdListener

internal class RegisterSaluteIdJob(
    private val impl: PublicDeviceInfoManagerImpl,
    private val listener: SaluteIdListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = impl.listenerMutex.withLock {
        impl.lastSaluteId?.let {
            listener.onSaluteId()
        }
        impl.saluteIdListeners.add(listener)
        // withLock returns its last expression and add yields Boolean, so Unit keeps invoke's
        // declared type.
        Unit
    }
}
