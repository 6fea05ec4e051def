/*
 * Forwards save-settings events downstream only while the chat's current scenario is
 * EditProfileSettings. In every other scenario the event is silently dropped.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class SaveSettingsFilterCollector(
    private val downstream: FlowCollector<ChatEvents.SaveSettingsEvent>,
    private val chatContextData: ChatContextData
) : FlowCollector<ChatEvents.SaveSettingsEvent> {

    override suspend fun emit(value: ChatEvents.SaveSettingsEvent) {
        // The scenario is checked per event at emit time, not once when the collector is created.
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.EditProfileSettings) {
            downstream.emit(value)
        }
    }
}
