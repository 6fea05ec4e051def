/*
 * Turns screen events into navigation calls. A back event closes the current fragment, and the
 * connect-device event opens the connect-device screen.
 */
package ru.valvonex.client.screensimpl.userdevices.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesConnectDeviceButtonClickEvent

@BasePresenterScope
class UserDevicesNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {
    /**
     * Both handlers are registered in init, so they are in place as soon as injection builds the
     * interactor.
     */
    init {
        registerInputHandler(BackEvent::class.java) { navigator.closeCurrentFragment() }
        registerInputHandler(UserDevicesConnectDeviceButtonClickEvent::class.java) { navigator.showConnectDeviceScreen() }
    }
}
