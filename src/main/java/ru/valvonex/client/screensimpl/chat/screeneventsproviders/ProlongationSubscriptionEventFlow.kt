/*
 * Restricts an upstream flow of prolongation-subscription events to those emitted during the
 * DeleteAccount scenario. Collecting it collects the upstream and routes each event through a
 * ProlongationSubscriptionEventCollector before the caller's collector sees it.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ProlongationSubscriptionEventFlow(
    private val upstream: Flow<ChatEvents.DeleteAccountProlongationSubscriptionEvent>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.DeleteAccountProlongationSubscriptionEvent> {

    /**
     * Each collect call builds its own filter around the given collector. All filters read the
     * same ChatContextData instance.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.DeleteAccountProlongationSubscriptionEvent>) {
        upstream.collect(
            ProlongationSubscriptionEventCollector(
                collector = collector,
                chatContextData = chatContextData
            )
        )
    }
}
