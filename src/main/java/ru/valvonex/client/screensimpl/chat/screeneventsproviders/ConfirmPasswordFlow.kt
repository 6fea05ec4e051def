/*
 * Adapts an untyped flow into a ConfirmPassword flow by wrapping each downstream collector in
 * ConfirmPasswordCollector. Filtering happens lazily on each collection of baseFlow and uses the
 * scenario current at every emit.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ConfirmPasswordFlow(
    private val baseFlow: Flow<Any>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.ConfirmPassword> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ConfirmPassword>) {
        baseFlow.collect(
            ConfirmPasswordCollector(collector, chatContextData)
        )
    }
}
