/*
 * Collects each array of landing subscriptions, sets the badges of the shared account-info state
 * from the subscription that matches its share action, and passes that same state object on to the
 * downstream collector. AccountInfoBadgesFlow creates one per collection.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.models.landing.subscriptions.LandingSubscription

internal class AccountInfoBadgesCollector(
    val collector: FlowCollector<UserAccountInfoState>,
    val state: UserAccountInfoState,
) : FlowCollector<Array<LandingSubscription>> {

    override suspend fun emit(value: Array<LandingSubscription>) {
        // the subscription that the share action refers to supplies the badges
        val badge = value.find {
            val action = state.shareAction
                ?: return@find false
            val subscriptionId = it.subscriptionId
            val actionSubscriptionId = action.action_params?.subscription_id
            if (subscriptionId == actionSubscriptionId) {
                return@find true
            }
            false
        }

        // This is null when no subscription matches or there is no share action, so badges from an
        // earlier array are cleared.
        state.badges = badge?.badges

        collector.emit(state)
    }
}
