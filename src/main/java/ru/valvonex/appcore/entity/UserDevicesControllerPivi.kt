/*
 * Loads the user's devices through the login repository and converts them into UserDevice objects
 * kept in devices.
 */
package ru.valvonex.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.UserDevice

@Singleton
class UserDevicesControllerPivi @Inject constructor(
    private val mLoginRepository: LoginRepository,
) {
    @Volatile var devices: kotlin.Array<UserDevice>? = null

    fun refresh() = mLoginRepository
        .loadUserDevices()
        .map { devicesPivi ->
            devices = devicesPivi
                .devices
                ?.filterNotNull()
                ?.map {
                    // One UserDevice is built for each non-null entry; a null device list leaves
                    // devices null.
                    UserDevice().apply {
                        deviceId = it.deviceId
                        title = it.title
                        current = it.current
                        // lastActiveDate is copied unchanged into lastActiveDateSeconds.
                        lastActiveDateSeconds = it.lastActiveDate
                    }
                }
                ?.toTypedArray()

            // True is emitted for every loaded result, since this mapping has no failure branch.
            true
        }

}
