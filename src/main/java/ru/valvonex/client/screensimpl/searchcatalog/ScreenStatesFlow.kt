/*
 * Cold flow wrapper: each collect subscribes to the upstream flow and wraps the downstream
 * collector in a new ScreenStatesMapCollector, so nothing runs until collection.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState

class ScreenStatesFlow(
        private val upstream: Flow<Array<LiveSearchHorizontalItemState>>,
) : Flow<Array<LiveSearchHorizontalItemState>> {

    override suspend fun collect(collector: FlowCollector<Array<LiveSearchHorizontalItemState>>) {
        upstream.collect(ScreenStatesMapCollector(collector))
    }
}
