/*
 * Navigation interactor for the secret-activation result screen, scoped to BasePresenterScope. It
 * adds no behaviour to its base and only exposes the injected AliveRunner as a public property.
 */
package ru.valvonex.client.screensimpl.screensecretactivationresult.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class SecretActivationResultNavigationInteractor @Inject constructor (
    navigator: Navigator,
    val aliveRunner: AliveRunner,
) : BaseNavigationInteractor(navigator)
