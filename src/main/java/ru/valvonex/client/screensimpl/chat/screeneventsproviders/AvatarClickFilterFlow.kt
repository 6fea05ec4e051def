/*
 * Wraps an avatar click flow so each collection passes events through AvatarClickFilterCollector,
 * which keeps only those arriving during the allowed chat scenarios.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.AvatarClickEvent

internal class AvatarClickFilterFlow(
    private val upstream: Flow<AvatarClickEvent>,
    private val chatContextData: ChatContextData,
) : Flow<AvatarClickEvent> {

    override suspend fun collect(collector: FlowCollector<AvatarClickEvent>) {
        // Each collect call builds a fresh collector, so concurrent collectors share only
        // chatContextData.
        upstream.collect(
            AvatarClickFilterCollector(
                downstream = collector,
                chatContextData = chatContextData,
            )
        )
    }
}
