/*
 * Ignores the given user and forwards every SubscriptionsInfo from the billing repository's Rx
 * source, converted with asFlow, into the collector until that source completes.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.user.User

internal class SubscriptionsFlatMapAction(private val presenter: ProfileScreenPresenter) {

    suspend operator fun invoke(collector: FlowCollector<SubscriptionsInfo>, user: User) {
        collector.emitAll(presenter.billingRepository.subscriptionsInfo.asFlow())
    }
}
