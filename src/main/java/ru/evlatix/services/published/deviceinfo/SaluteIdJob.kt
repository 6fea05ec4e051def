/*
 * Handles one salute-id push: under listenerMutex it caches the id as lastSaluteId for later
 * registrants, then notifies every current listener.
 */
package ru.evlatix.services.published.deviceinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class SaluteIdJob(
    private val impl: PublicDeviceInfoManagerImpl,
    private val saluteId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = impl.listenerMutex.withLock {
        impl.lastSaluteId = saluteId
        impl.saluteIdListeners.forEach {
            it.onSaluteId()
        }
    }
}
