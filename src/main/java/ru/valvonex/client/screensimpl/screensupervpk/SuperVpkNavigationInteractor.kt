package ru.valvonex.client.screensimpl.screensupervpk

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

/**
 * The navigator is passed to the base class unchanged.
 */
@BasePresenterScope
class SuperVpkNavigationInteractor @Inject constructor(
    navigator: Navigator
) : BaseNavigationInteractor(navigator)
