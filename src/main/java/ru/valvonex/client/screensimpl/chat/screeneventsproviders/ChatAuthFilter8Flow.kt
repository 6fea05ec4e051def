/*
 * Gives collectors a CodeTyped flow that carries only the upstream values emitted while the
 * presenter is in CHANGE_FINISH_CODE_AUTH, using ChatAuthFilter8Collector.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChatAuthFilter8Flow(
    val thisUnsafeTransform: Flow<ChatEvents.CodeTyped>,
    val chatPresenter: ChatPresenter,
) : Flow<ChatEvents.CodeTyped> {

    /**
     * The filter is created for each collection and holds no state of its own beyond the presenter
     * it reads.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.CodeTyped>) {
        thisUnsafeTransform.collect(
            ChatAuthFilter8Collector(
                collector,
                chatPresenter
            )
        )
    }
}
