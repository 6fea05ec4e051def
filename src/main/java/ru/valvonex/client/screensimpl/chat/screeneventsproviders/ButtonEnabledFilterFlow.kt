/*
 * Routes each collection of button-enabled events through a new ButtonEnabledFilterCollector
 * before they reach the caller's collector.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent

internal class ButtonEnabledFilterFlow(
    private val upstream: Flow<ChatButtonEnabledEvent>,
) : Flow<ChatButtonEnabledEvent> {

    override suspend fun collect(collector: FlowCollector<ChatButtonEnabledEvent>) {
        // Each collect call subscribes to upstream again.
        upstream.collect(
            ButtonEnabledFilterCollector(downstream = collector)
        )
    }
}
