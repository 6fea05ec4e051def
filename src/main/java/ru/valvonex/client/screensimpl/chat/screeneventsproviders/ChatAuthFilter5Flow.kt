/*
 * Wraps an upstream CodeTyped flow so that every collection sends its values through
 * ChatAuthFilter5Collector, which drops them while the scenario is ChangeAuthData.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChatAuthFilter5Flow(
    val thisUnsafeTransform: Flow<ChatEvents.CodeTyped>,
    val chatContextData: ChatContextData,
) : Flow<ChatEvents.CodeTyped> {

    /**
     * Nothing runs until collect is called. Each call collects upstream again behind a new filter,
     * and errors from either side propagate unchanged.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.CodeTyped>) {
        thisUnsafeTransform.collect(
            ChatAuthFilter5Collector(
                collector,
                chatContextData
            )
        )
    }
}
