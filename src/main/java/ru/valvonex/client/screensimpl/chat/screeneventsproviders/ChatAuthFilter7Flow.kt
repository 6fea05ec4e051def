/*
 * Wraps an upstream CodeTyped flow so that collecting it routes values through
 * ChatAuthFilter7Collector, which suppresses them during the ChangeAuthData scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChatAuthFilter7Flow(
    val thisUnsafeTransform: Flow<ChatEvents.CodeTyped>,
    val chatContextData: ChatContextData,
) : Flow<ChatEvents.CodeTyped> {

    /**
     * Collection is cold. Each call collects upstream anew with its own filter, and nothing is
     * cached between calls.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.CodeTyped>) {
        thisUnsafeTransform.collect(
            ChatAuthFilter7Collector(
                collector,
                chatContextData
            )
        )
    }
}
