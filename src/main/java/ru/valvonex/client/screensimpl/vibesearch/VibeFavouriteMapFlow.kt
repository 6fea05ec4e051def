/*
 * Adapts a Boolean favourite flow into a Flow<VibeState>. Each collect subscribes to the upstream
 * again and sends every flag through a new VibeFavouriteMapCollector bound to this presenter and
 * click event.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.vibesearch.VibeState

internal class VibeFavouriteMapFlow(
    private val upstream: Flow<Boolean>,
    private val presenter: VibeSearchScreenPresenter,
    private val event: VibeSearchScreenEvents.VibeAddToFavouriteClick
) : Flow<VibeState> {

    override suspend fun collect(collector: FlowCollector<VibeState>) {
        upstream.collect(VibeFavouriteMapCollector(collector, presenter, event))
    }

}
