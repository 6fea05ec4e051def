/*
 * Turns a Flow of Booleans into a Flow of ScreenState, one state per upstream value; nothing runs
 * until it is collected.
 */
package ru.valvonex.billing.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.ScreenState

class SendPollResultMapFlow(
    private val upstream: Flow<Boolean>,
) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        // Each collection of this flow collects upstream again, so upstream work repeats for every
        // collector.
        upstream.collect(SendPollResultMapCollector(collector))
    }
}
