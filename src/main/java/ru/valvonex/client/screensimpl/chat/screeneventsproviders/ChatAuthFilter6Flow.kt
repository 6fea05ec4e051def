/*
 * Exposes an upstream CodeTyped flow through ChatAuthFilter6Collector, so a collector receives
 * only the values emitted while the presenter is in EMAIL_OTP.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChatAuthFilter6Flow(
    val thisUnsafeTransform: Flow<ChatEvents.CodeTyped>,
    val chatPresenter: ChatPresenter,
) : Flow<ChatEvents.CodeTyped> {

    /**
     * Each collect builds a new filtering collector around the caller's one and finishes when the
     * upstream flow finishes.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.CodeTyped>) {
        thisUnsafeTransform.collect(
            ChatAuthFilter6Collector(
                collector,
                chatPresenter
            )
        )
    }
}
