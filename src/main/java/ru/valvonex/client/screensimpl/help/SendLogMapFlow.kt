/*
 * Flow that maps upstream Booleans to LogTileState values through a SendLogMapCollector.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.LogTileState

class SendLogMapFlow(
    private val upstream: Flow<Boolean>,
    private val presenter: HelpScreenPresenter
) : Flow<LogTileState> {
    override suspend fun collect(collector: FlowCollector<LogTileState>) {
        // Each collect call re-collects upstream.
        return upstream.collect(SendLogMapCollector(collector, presenter))
    }
}
