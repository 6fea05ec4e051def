/*
 * Wraps an upstream SubscriptionsInfo flow so that each collection passes its values through a new
 * SubscriptionsInfoFilterCollector, bound to the presenter, before they reach the downstream
 * collector.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.billing.subscription.SubscriptionsInfo

internal class SubscriptionsInfoFilterFlow(
    private val upstream: Flow<SubscriptionsInfo>,
    private val presenter: ProfileScreenPresenter,
) : Flow<SubscriptionsInfo> {
    override suspend fun collect(collector: FlowCollector<SubscriptionsInfo>) {
        upstream.collect(SubscriptionsInfoFilterCollector(collector, presenter))
    }
}
