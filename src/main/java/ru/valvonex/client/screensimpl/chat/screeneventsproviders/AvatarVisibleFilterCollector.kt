/*
 * Forwards avatar-collection visibility events to the downstream collector only while the chat's
 * current scenario is CreateProfileAdvanced or EditProfileAvatar. In any other scenario the event
 * is dropped.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.AvatarCollectionVisibleEvent

internal class AvatarVisibleFilterCollector(
    private val downstream: FlowCollector<AvatarCollectionVisibleEvent>,
    private val chatContextData: ChatContextData
) : FlowCollector<AvatarCollectionVisibleEvent> {

    override suspend fun emit(value: AvatarCollectionVisibleEvent) {
        // The scenario is read again on every emit, so a scenario change applies to later events
        // without creating a new collector.
        val currentScenario = chatContextData.currentScenario
        if (currentScenario is ChatContextData.ScenarioType.CreateProfileAdvanced ||
            currentScenario is ChatContextData.ScenarioType.EditProfileAvatar
        ) {
            downstream.emit(value)
        }
    }
}
