/*
 * Forwards save-avatar events downstream only while the chat's current scenario is
 * EditProfileAvatar. In every other scenario the event is silently dropped.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class SaveAvatarFilterCollector(
    private val downstream: FlowCollector<ChatEvents.SaveAvatarEvent>,
    private val chatContextData: ChatContextData
) : FlowCollector<ChatEvents.SaveAvatarEvent> {

    override suspend fun emit(value: ChatEvents.SaveAvatarEvent) {
        // The scenario is checked per event at emit time, not once when the collector is created.
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.EditProfileAvatar) {
            downstream.emit(value)
        }
    }
}
