package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent

/**
 * Cold flow: each collect call subscribes to upstream again through a new
 * ButtonEnabledFilterCollector1 that shares this chatContextData.
 */
internal class ButtonEnabledNameFilterFlow(
    private val upstream: Flow<ChatButtonEnabledEvent>,
    private val chatContextData: ChatContextData,
) : Flow<ChatButtonEnabledEvent> {

    override suspend fun collect(collector: FlowCollector<ChatButtonEnabledEvent>) {
        upstream.collect(
            ButtonEnabledFilterCollector1(
                downstream = collector,
                chatContextData = chatContextData,
            )
        )
    }
}
