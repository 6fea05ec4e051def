/*
 * Leave-popup navigation: on a dialog button click it finishes through the navigator when the
 * event asks to exit the product, and otherwise only closes the popup.
 */
package ru.valvonex.client.screensimpl.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.events.DialogButtonClickEvent

@BasePresenterScope
class PopupLeaveNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {
    init {
        // Registered in init, so the handler is live as soon as the interactor is constructed.
        registerInputHandler(DialogButtonClickEvent::class.java) { event: DialogButtonClickEvent ->
            if (event.exitProduct) {
                mNavigator.finish()
            } else {
                close()
            }
        }
    }
}
