/*
 * Wraps an upstream flow of save-settings events so that collecting it routes each event through
 * SaveSettingsFilterCollector, keeping only those emitted in the EditProfileSettings scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class SaveSettingsFilterFlow(
    private val upstream: Flow<ChatEvents.SaveSettingsEvent>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.SaveSettingsEvent> {

    override suspend fun collect(collector: FlowCollector<ChatEvents.SaveSettingsEvent>) {
        // A new filtering collector is created for each collect call, and it wraps the caller's
        // collector.
        upstream.collect(SaveSettingsFilterCollector(collector, chatContextData))
    }
}
