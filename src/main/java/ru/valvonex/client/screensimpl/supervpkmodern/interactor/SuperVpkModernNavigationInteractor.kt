/*
 * Handles navigation for the screen. On creation it registers input handlers so that both the
 * close button click and the toolbar back click close the current screen through the navigator.
 * Only the navigator is passed to the base class, and the resources and user controller parameters
 * are not read here.
 */
package ru.valvonex.client.screensimpl.supervpkmodern.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class SuperVpkModernNavigationInteractor @Inject constructor(
    navigator: Navigator,
    resources: ResourcesWrapper,
    userController: UserController,
) : BaseNavigationInteractor(navigator) {

    /**
     * Both events map to the same action, so back and close behave identically.
     */
    init {
        registerInputHandler(CloseButtonClickEvent::class.java) { navigator.closeCurrentScreen() } // close
        registerInputHandler(ToolBarBackClickEvent::class.java) { navigator.closeCurrentScreen() } // back
    }

}
