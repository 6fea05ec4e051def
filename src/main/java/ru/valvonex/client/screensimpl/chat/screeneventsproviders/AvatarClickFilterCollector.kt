/*
 * Forwards avatar click events downstream only while the chat scenario is CreateProfileAdvanced or
 * EditProfileAvatar; others are dropped.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.AvatarClickEvent

internal class AvatarClickFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val chatContextData: ChatContextData,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as AvatarClickEvent)
        // The scenario is re-read for each event, and the cast above throws ClassCastException
        // first for any value that is not an AvatarClickEvent.
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.CreateProfileAdvanced,
            is ChatContextData.ScenarioType.EditProfileAvatar
            -> downstream.emit(value)

            else -> Unit
        }

    }
}
