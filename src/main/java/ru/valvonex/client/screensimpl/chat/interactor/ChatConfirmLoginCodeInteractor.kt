/*
 * Holds the dependencies for ChatConfirmLoginCodeDeviceFunction, which reads the device ID
 * provider, and for ChatConfirmLoginResultFunction, which reads the repository.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.modelrepository.VersionInfoProvider

class ChatConfirmLoginCodeInteractor(internal val mRepository: ChatStateMachineRepository,
                                     val mVersionProvider: VersionInfoProvider.Runner,
                                     internal val mDeviceIdProvider: DeviceIdProvider) {

}
