/*
 * Wraps a check-changed flow so each collection passes events through CheckChangedFilterCollector,
 * and they reach the caller only in the CreateProfileAdvanced scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class CheckChangedFilterFlow(
    private val upstream: Flow<ChatEvents.CheckChangedEvent>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.CheckChangedEvent> {

    override suspend fun collect(collector: FlowCollector<ChatEvents.CheckChangedEvent>) {
        // Each collect call gets a new collector, and the scenario is checked for each event, not
        // once at subscription.
        upstream.collect(
            CheckChangedFilterCollector(
                downstream = collector,
                chatContextData = chatContextData,
            )
        )
    }
}
