/*
 * Adapts an upstream SubscriptionsInfo flow into tile states: each collection wraps the given
 * collector in a fresh SubscriptionsTileStateMapCollector, so the mapping runs once per upstream
 * value.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.screen.state.SubscriptionsTileState

// Преобразуем SubscriptionsInfo → SubscriptionsTileState
internal class SubscriptionsTileStateMapFlow(
    private val upstream: Flow<SubscriptionsInfo>,
    private val presenter: ProfileScreenPresenter,
) : Flow<SubscriptionsTileState> {
    override suspend fun collect(collector: FlowCollector<SubscriptionsTileState>) {
        upstream.collect(SubscriptionsTileStateMapCollector(collector, presenter))
    }
}
