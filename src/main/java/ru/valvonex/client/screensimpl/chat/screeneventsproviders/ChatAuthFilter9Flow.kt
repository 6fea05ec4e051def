/*
 * Wraps an upstream ReSendPhoneCode flow so that each collection filters it through
 * ChatAuthFilter9Collector, using the shared chat context and presenter.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChatAuthFilter9Flow(
    val thisUnsafeTransform: Flow<ChatEvents.ReSendPhoneCode>,
    val chatContextData: ChatContextData,
    val chatPresenter: ChatPresenter,
) : Flow<ChatEvents.ReSendPhoneCode> {

    /**
     * Both dependencies are passed to a new collector on every collect call, so the state changes
     * between emissions are seen without resubscribing.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.ReSendPhoneCode>) {
        thisUnsafeTransform.collect(
            ChatAuthFilter9Collector(
                collector,
                chatContextData,
                chatPresenter
            )
        )
    }
}
