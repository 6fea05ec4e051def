/*
 * Wraps a ChangeAuthDataContinueEvent flow so that collecting it collects the upstream through
 * ChangeAuthDataContinueFilteredCollector, which lets events through only in the ChangeAuthData
 * scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChangeAuthDataContinueFilteredFlow(
    private val upstream: Flow<ChatEvents.ChangeAuthDataContinueEvent>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.ChangeAuthDataContinueEvent> {

    /**
     * Every collect call collects upstream again with a new filtering collector around the
     * caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.ChangeAuthDataContinueEvent>) {
        upstream.collect(
            ChangeAuthDataContinueFilteredCollector(
                downstream = collector,
                chatContextData = chatContextData
            )
        )
    }
}
