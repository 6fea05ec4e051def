/*
 * Forwards go-to-settings results downstream only while the chat scenario is
 * CreateProfileAdvanced; in any other scenario they are dropped without notice.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class GoToSettingsFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val chatContextData: ChatContextData,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for other types before the scenario is checked.
        value as ChatEvents.GoToSettingsResult
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.CreateProfileAdvanced -> downstream.emit(value)
            else -> Unit
        }

    }
}
