/*
 * Passes subscription info downstream, null included, only while the navigator reports the profile
 * screen. Otherwise the value is dropped without error.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.billing.subscription.SubscriptionsInfo

class SubscriptionsTileCollector(private val collector: FlowCollector<@JvmSuppressWildcards SubscriptionsInfo?>,
                                 private val presenter: ProfileScreenPresenter) : FlowCollector<@JvmSuppressWildcards SubscriptionsInfo?> {

    override suspend fun emit(value: SubscriptionsInfo?) {
        // The screen is checked on each emit, so leaving it partway through the stream stops
        // forwarding.
        if (presenter.navigator.isInProfile()) { // подавляем сообщения если уже ушли с экрана
            collector.emit(value)
        }
    }

}
