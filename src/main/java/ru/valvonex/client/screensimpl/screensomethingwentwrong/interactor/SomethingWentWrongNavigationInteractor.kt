/*
 * Closes the something-went-wrong screen through the injected navigator whenever a
 * SomethingWentWrongCloseScreenEvent arrives.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensomethingwentwrong.event.SomethingWentWrongCloseScreenEvent

@BasePresenterScope
class SomethingWentWrongNavigationInteractor @Inject constructor(
    val navigator: Navigator
) : BaseNavigationInteractor(navigator) {

    init {
        // Registering in init means the close handler is active as soon as the interactor is
        // constructed.
        registerInputHandler(SomethingWentWrongCloseScreenEvent::class.java, { navigator.close() })
    }
}
