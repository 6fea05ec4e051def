/*
 * Gives the link payment method result screen its navigation by passing the injected Navigator to
 * BaseNavigationInteractor. It also keeps the injected AliveRunner as a private field.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.interactor

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import javax.inject.Inject

@BasePresenterScope
class LinkPaymentMethodResultNavigationInteractor @Inject constructor(
    private val mAliveRunner: AliveRunner,
    navigator: Navigator
) : BaseNavigationInteractor(navigator)
