/*
 * Wraps a RetryEvent flow so that collecting it collects the upstream through
 * RetryEventFilteredCollector, which lets retries through only while the scenario is
 * ChangeAuthData.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class RetryEventFilteredFlow(
    private val upstream: Flow<ChatEvents.RetryEvent>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.RetryEvent> {

    /**
     * Every collect call collects upstream again with a new filtering collector around the
     * caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.RetryEvent>) {
        upstream.collect(
            RetryEventFilteredCollector(
                downstream = collector,
                chatContextData = chatContextData
            )
        )
    }
}
