/*
 * Wraps a flow of ReSendPhoneCode events so collectors receive only events emitted while the
 * change-auth-data scenario is current. Each collect call builds a new filtering collector and
 * collects the source again.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ScenarioFilteredFlow(
    private val sourceFlow: Flow<ChatEvents.ReSendPhoneCode>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.ReSendPhoneCode> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ReSendPhoneCode>) {
        val filterCollector = ScenarioFilteredCollector(collector, chatContextData)
        sourceFlow.collect(filterCollector)
    }
}
