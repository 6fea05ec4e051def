/*
 * Maps the cancel-auto-renewal result screen's input events to navigation, and the generic
 * CloseButtonClickEvent and CancelAutoRenewalResultButtonClickEvent both close the current
 * fragment. Both handlers are registered in init, so they exist as soon as an instance is built.
 * The class is scoped with BasePresenterScope.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.event.CancelAutoRenewalResultButtonClickEvent

@StabilityInferred(parameters = 0)
@BasePresenterScope
class CancelAutoRenewalResultNavigationInteractor @Inject constructor(navigator: Navigator) :
    BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(
            CloseButtonClickEvent::class.java
        ) { navigator.closeCurrentFragment() }

        // This does the same thing as the close handler, so the button and the close control leave
        // the screen the same way.
        registerInputHandler<CancelAutoRenewalResultButtonClickEvent>(CancelAutoRenewalResultButtonClickEvent::class.java) { navigator.closeCurrentFragment() }
    }
}
