/*
 * Gives the no-connection screen the base navigation plus closing the current screen through the
 * injected navigator, and exposes the connection controller to callers.
 */
package ru.valvonex.client.screensimpl.screennoconnection.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

/**
 * Scoped so that one instance is shared within each presenter scope.
 */
@BasePresenterScope
class NoConnectionNavigationInteractor @Inject constructor(
        val navigator: Navigator,
        val connectionController: ConnectionController,
        appBuildConfiguration: AppBuildConfiguration
) : BaseNavigationInteractor(navigator) {
    val isTv: Boolean = false

    fun closeCurrent() = navigator.closeCurrent()
}
