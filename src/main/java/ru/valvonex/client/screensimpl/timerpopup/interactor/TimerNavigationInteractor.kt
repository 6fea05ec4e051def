/*
 * Timer popup navigation interactor that adds no members of its own and only forwards the injected
 * Navigator to BaseNavigationInteractor.
 */
package ru.valvonex.client.screensimpl.timerpopup.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class TimerNavigationInteractor @Inject constructor(
        navigator: Navigator
) : BaseNavigationInteractor(navigator)
