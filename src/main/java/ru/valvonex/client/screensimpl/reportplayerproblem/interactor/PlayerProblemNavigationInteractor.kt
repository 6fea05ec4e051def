/*
 * Presenter-scoped navigation interactor that adds nothing to BaseNavigationInteractor and only
 * hands it the injected Navigator.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class PlayerProblemNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator)
