/*
 * Presenter-scoped navigation interactor for the device limit screen; it hands the injected
 * Navigator to BaseNavigationInteractor and adds no behaviour of its own.
 */
package ru.valvonex.client.screensimpl.devicelimiter.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class DeviceLimiterNavigationInteractor @Inject constructor(
    internal val navigator: Navigator,
    private val strings: StringResourceWrapper,
) :  BaseNavigationInteractor(navigator)
