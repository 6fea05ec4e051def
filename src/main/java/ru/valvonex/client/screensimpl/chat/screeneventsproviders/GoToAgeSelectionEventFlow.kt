/*
 * Filters a flow of age-selection events by the current chat scenario. Collecting it collects the
 * upstream through a GoToAgeSelectionEventCollector that wraps the caller's collector.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class GoToAgeSelectionEventFlow(
    private val upstream: Flow<ChatEvents.GoToAgeSelectionEvent>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.GoToAgeSelectionEvent> {

    override suspend fun collect(collector: FlowCollector<ChatEvents.GoToAgeSelectionEvent>) {
        // Each collect call builds a new filtering wrapper, so every subscriber gets its own
        // collector while all of them read the same chatContextData.
        upstream.collect(
            GoToAgeSelectionEventCollector(
                collector,
                chatContextData
            )
        )
    }
}
