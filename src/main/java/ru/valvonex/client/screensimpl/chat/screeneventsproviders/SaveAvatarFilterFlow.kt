/*
 * Wraps an upstream flow of save-avatar events so that collecting it routes each event through
 * SaveAvatarFilterCollector, keeping only those emitted in the EditProfileAvatar scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class SaveAvatarFilterFlow(
    private val upstream: Flow<ChatEvents.SaveAvatarEvent>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.SaveAvatarEvent> {

    override suspend fun collect(collector: FlowCollector<ChatEvents.SaveAvatarEvent>) {
        // A new filtering collector is created for each collect call, and it wraps the caller's
        // collector.
        upstream.collect(SaveAvatarFilterCollector(collector, chatContextData))
    }
}
