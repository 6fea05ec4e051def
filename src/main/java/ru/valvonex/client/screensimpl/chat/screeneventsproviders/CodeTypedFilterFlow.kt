/*
 * Wraps a flow of CodeTyped events so that each value it emits reaches the downstream collector
 * only through a CodeTypedFilterCollector built with the chat context data.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class CodeTypedFilterFlow(
    private val flow: Flow<ChatEvents.CodeTyped>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.CodeTyped> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.CodeTyped>) {
        // Each call to collect re-collects the wrapped flow with a new filter collector, so the
        // wrapper keeps no state of its own.
        flow.collect(
            CodeTypedFilterCollector(collector, chatContextData)
        )
    }
}
