/*
 * Wraps an upstream flow of avatar visibility events so that collecting it routes each event
 * through AvatarVisibleFilterCollector, which lets through only those emitted during an
 * avatar-related scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.AvatarCollectionVisibleEvent

internal class AvatarVisibleFilterFlow(
    private val upstream: Flow<AvatarCollectionVisibleEvent>,
    private val chatContextData: ChatContextData
) : Flow<AvatarCollectionVisibleEvent> {

    override suspend fun collect(collector: FlowCollector<AvatarCollectionVisibleEvent>) {
        // Each collect call builds a fresh filtering collector around the caller's collector and
        // collects the upstream once for it.
        upstream.collect(AvatarVisibleFilterCollector(collector, chatContextData))
    }
}
