/*
 * Provides an injectable navigation interactor that passes the injected Navigator to
 * BaseNavigationInteractor and keeps the injected AliveRunner in a public field.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor

class SubscriptionsManagementNavigationInteractor @Inject constructor(
    @JvmField val mAliveRunner: AliveRunner,
    mNavigator: Navigator,
) : BaseNavigationInteractor(mNavigator)
