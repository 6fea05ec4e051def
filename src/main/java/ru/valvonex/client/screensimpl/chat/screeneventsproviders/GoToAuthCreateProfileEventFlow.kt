/*
 * Exposes navigation events for creating an auth profile from an upstream flow. Only events
 * emitted while the chat is in advanced profile creation get through, because upstream collection
 * is routed through GoToAuthCreateProfileEventCollector.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class GoToAuthCreateProfileEventFlow(
    private val upstream: Flow<ChatEvents.GoToAuthCreateProfileEvent>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.GoToAuthCreateProfileEvent> {

    override suspend fun collect(collector: FlowCollector<ChatEvents.GoToAuthCreateProfileEvent>) {
        // This call suspends until the upstream completes. Events dropped by the filter are still
        // consumed upstream, so none are kept for later.
        upstream.collect(
            GoToAuthCreateProfileEventCollector(
                collector,
                chatContextData
            )
        )
    }
}
