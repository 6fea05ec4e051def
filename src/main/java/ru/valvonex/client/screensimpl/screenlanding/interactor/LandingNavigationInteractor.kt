/*
 * Maps landing-screen click events to navigation. Login and certificate clicks open their screens
 * directly, while the accent button's target depends on the current user.
 */
package ru.valvonex.client.screensimpl.screenlanding.interactor

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screensimpl.screenlanding.event.LandingAccentButtonClickEvent

@BasePresenterScope
class LandingNavigationInteractor @Inject constructor(
    navigator: Navigator,
    userController: UserController,
) : BaseNavigationInteractor(navigator) {
    /**
     * The handlers are registered in init, so they work as soon as the interactor is injected.
     * They capture the constructor's navigator and userController.
     */
    init {
        registerInputHandler(LoginClickEvent::class.java) { navigator.showEnterLoginScreen() }
        registerInputHandler(ActivateCertificateClickEvent::class.java) { navigator.showActivateCertificateInputScreen() }
        registerInputHandler(LandingAccentButtonClickEvent::class.java) {
            // When isCurrentUserIvi is true the accent button opens purchases. For any other user
            // it opens the login screen, the same screen LoginClickEvent opens.
            if (userController.isCurrentUserIvi) {
                navigator.showPurchases()
            } else {
                navigator.showEnterLoginScreen()
            }
        }
    }
}
