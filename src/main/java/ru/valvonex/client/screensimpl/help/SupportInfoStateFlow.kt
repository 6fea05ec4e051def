/*
 * Maps a SupportInfo flow into SupportInfoState by collecting the upstream through
 * SupportInfoStateCollector.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.support.SupportInfo

public class SupportInfoStateFlow(
    private val upstream: Flow<SupportInfo>,
) : Flow<SupportInfoState> {

    override suspend fun collect(collector: FlowCollector<SupportInfoState>) {
        // Each collect starts a separate collection of the upstream, so the flow stays cold.
        this.upstream.collect(collector = SupportInfoStateCollector(downstream = collector))
    }
}
