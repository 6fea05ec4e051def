/*
 * Supplies the continue-watch screen's navigation interactor by handing the injected Navigator to
 * BaseNavigationInteractor and also exposing it as a public property.
 */
package ru.valvonex.client.screensimpl.screencontinuewatch

import javax.inject.Inject

import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

/**
 * Scoped with BasePresenterScope, as is the Rocket interactor in this package.
 */
@BasePresenterScope
class ContinueWatchNavigationInteractor @Inject constructor(
    val navigator: Navigator,
    userSettings: UserSettings,
) : BaseNavigationInteractor(
    navigator
)
