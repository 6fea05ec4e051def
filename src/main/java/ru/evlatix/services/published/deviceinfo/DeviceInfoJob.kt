/*
 * Handles one device-info push: under the manager's listenerMutex it wraps the dto's deviceId in a
 * PublicDeviceInfo, stores it as lastDeviceInfo for later registrants, then hands it to every
 * registered listener.
 */
package ru.evlatix.services.published.deviceinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

import ru.evlatix.services.published.deviceinfo.entities.PublicDeviceInfo

internal class DeviceInfoJob(
    private val impl: PublicDeviceInfoManagerImpl,
    private val dto: PublicDeviceInfoDto
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = impl.listenerMutex.withLock {
        val deviceInfo = PublicDeviceInfo(dto.deviceId)
        impl.lastDeviceInfo = deviceInfo
        impl.deviceInfoListeners.forEach {
            it.onPublicDeviceInfo(deviceInfo)
        }
    }
}
