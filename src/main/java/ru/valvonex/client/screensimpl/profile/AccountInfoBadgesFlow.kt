/*
 * Turns a flow of landing-subscription arrays into a flow of account-info state. Each collect
 * wraps the downstream collector in an AccountInfoBadgesCollector, so every array produces one
 * emission of the same state object with new badges.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.models.landing.subscriptions.LandingSubscription

internal class AccountInfoBadgesFlow(
    val flow: Flow<Array<LandingSubscription>>,
    val state: UserAccountInfoState
) : Flow<UserAccountInfoState> {

    override suspend fun collect(collector: FlowCollector<UserAccountInfoState>) {
        val collectorItem = AccountInfoBadgesCollector(collector, state)
        flow
            .collect(collectorItem)
    }
}
