/*
 * Wraps a trailer info flow so that collectors see only the states accepted by the info filter
 * collector.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.contentcard.TrailerInfoState

class InfoFilterFlow(
    private val upstream: Flow<TrailerInfoState>,
    private val controller: TrailerViewController,
) : Flow<TrailerInfoState> {

    /**
     * Each collect call starts a new collection of upstream through a fresh filter.
     */
    override suspend fun collect(collector: FlowCollector<TrailerInfoState>) {
        upstream.collect(
            InfoFilterCollector(collector, controller),
        )
    }
}
