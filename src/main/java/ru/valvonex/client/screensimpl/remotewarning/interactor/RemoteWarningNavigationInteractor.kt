/*
 * Routes the remote warning screen's input events to navigation. The close button and the screen's
 * own button both close the current fragment, so either click dismisses the screen in the same
 * way.
 */
package ru.valvonex.client.screensimpl.remotewarning.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.remotewarning.event.RemoteWarningButtonClickEvent

@BasePresenterScope
class RemoteWarningNavigationInteractor @Inject constructor(
    navigator: Navigator
) : BaseNavigationInteractor(
    navigator,
) {
    init {
        registerInputHandler(CloseButtonClickEvent::class.java) {
            navigator.closeCurrentFragment()
        }
        registerInputHandler(RemoteWarningButtonClickEvent::class.java) {
            navigator.closeCurrentFragment()
        }
    }
}
