/*
 * Wraps a ResetTimer flow so that collecting it collects the upstream through
 * ResetTimerFilteredCollector, which lets timer resets through only while the scenario is
 * ChangeAuthData.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ResetTimerFilteredFlow(
    private val upstream: Flow<ChatEvents.ResetTimer>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.ResetTimer> {

    /**
     * Every collect call collects upstream again with a new filtering collector around the
     * caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.ResetTimer>) {
        upstream.collect(
            ResetTimerFilteredCollector(
                downstream = collector,
                chatContextData = chatContextData
            )
        )
    }
}
