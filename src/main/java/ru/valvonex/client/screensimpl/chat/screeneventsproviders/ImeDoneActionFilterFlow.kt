/*
 * Wraps an upstream keyboard action flow so each collection filters it through
 * ImeDoneActionFilterCollector, which keeps only IME_ACTION_DONE events.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.events.PerformIMEActionEvent

class ImeDoneActionFilterFlow(
    private val upstream: Flow<PerformIMEActionEvent>,
) : Flow<PerformIMEActionEvent> {

    override suspend fun collect(collector: FlowCollector<PerformIMEActionEvent>) {
        // Each collect call wraps the given collector in a new filter that keeps no state.
        upstream.collect(
            ImeDoneActionFilterCollector(
                collector = collector,
            )
        )
    }
}
