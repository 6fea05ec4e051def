/*
 * Turns each about-subscription click into one LandingInitData tagged LANDING_FROM_SUBSCRIPTION
 * and passes it to the wrapped downstream collector.
 */
package ru.valvonex.client.screensimpl.screensubscription

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.LandingInitData

/**
 * Maps each [AboutSubscriptionClickEvent] to landing init data for the current subscription.
 */
class AboutSubscriptionLandingCollector(
    private val collector: FlowCollector<LandingInitData>,
    private val presenter: SubscriptionScreenPresenter,
) : FlowCollector<AboutSubscriptionClickEvent> {
    
    override suspend fun emit(value: AboutSubscriptionClickEvent) {
        val initData = LandingInitData.create(NavigationContext.LANDING_FROM_SUBSCRIPTION).apply {
            // The id is read from the presenter at emit time, so each click carries the
            // subscription the screen holds at that moment.
            subscriptionId = presenter.screenSubscriptionId
        }
        collector.emit(initData)
    }
}
