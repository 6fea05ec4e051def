/*
 * Replaces the current screen with a subscription screen by calling closeCurrent and then
 * showSubscription inside one navigator.doInOneTransaction block, as OpenLandingInteractor's
 * subscription overload does.
 */
package ru.valvonex.client.screens.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.models.screen.initdata.SubscriptionInitData

class OpenSubscriptionInteractor @Inject constructor(
    private val navigator: Navigator,
    private val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor
) {
    fun doBusinessLogic(initData: SubscriptionInitData) {
        navigator.doInOneTransaction {
            it.closeCurrent()
            it.showSubscription(initData)
        }
    }
}
