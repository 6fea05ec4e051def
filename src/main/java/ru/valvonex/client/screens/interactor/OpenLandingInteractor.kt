/*
 * Replaces the current screen with a landing or subscription screen. Each overload runs
 * closeCurrent and then the show call inside one navigator.doInOneTransaction block, acting on the
 * navigator passed into the block.
 */
package ru.valvonex.client.screens.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.SubscriptionInitData

class OpenLandingInteractor @Inject constructor(
    private val navigator: Navigator,
    private val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor,
) {
    fun doBusinessLogic(initData: LandingInitData) {
        // Close comes before show, so the new screen takes the place of the current one.
        navigator.doInOneTransaction {
            it.closeCurrent()
            it.showLanding(initData)
        }
    }

    fun doBusinessLogic(initData: SubscriptionInitData) {
        navigator.doInOneTransaction {
            it.closeCurrent()
            it.showSubscription(initData)
        }
    }
}
