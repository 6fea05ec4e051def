/*
 * Wraps a click-event flow as a Flow of LandingInitData by routing every source event through
 * AboutSubscriptionLandingCollector.
 */
package ru.valvonex.client.screensimpl.screensubscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.models.screen.initdata.LandingInitData

class AboutSubscriptionLandingFlow(
    private val flow: Flow<AboutSubscriptionClickEvent>,
    private val presenter: SubscriptionScreenPresenter,
) : Flow<LandingInitData> {
    
    override suspend fun collect(collector: FlowCollector<LandingInitData>) {
        // asFlow-style wrapping: the source is collected only when this flow is collected.
        flow.collect(AboutSubscriptionLandingCollector(collector, presenter))
    }
}
