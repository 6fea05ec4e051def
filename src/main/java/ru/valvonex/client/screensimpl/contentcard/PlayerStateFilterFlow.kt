/*
 * Wraps a player state flow so that collectors see only the states accepted by the player state
 * filter collector.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState

class PlayerStateFilterFlow(
    private val upstream: Flow<TrailerPlayerState>,
    private val controller: TrailerViewController,
) : Flow<TrailerPlayerState> {

    /**
     * Each call collects upstream again through a fresh filter.
     */
    override suspend fun collect(collector: FlowCollector<TrailerPlayerState>) {
        upstream.collect(
            PlayerStateFilterCollector(collector, controller),
        )
    }
}
