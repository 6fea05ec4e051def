package ru.valvonex.client.screens.interactor

import ru.valvonex.client.appcore.entity.Navigator

/**
 * The screens' name for the navigation interactor; its handlers take the event as Any.
 */
open class BaseNavigationInteractor(navigator: Navigator) :
    ru.valvonex.client.arch.interactor.BaseNavigationInteractor(navigator) {

    fun interface InputHandler : ru.valvonex.client.arch.interactor.BaseNavigationInteractor.InputHandler<Any>
}
