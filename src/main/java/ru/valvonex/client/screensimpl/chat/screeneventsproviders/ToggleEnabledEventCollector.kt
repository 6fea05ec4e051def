/*
 * Passes ToggleEnabledEvent values on to the wrapped collector only while the shared chat
 * context's current scenario is ChangeAuthData, and discards them in any other scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ToggleEnabledEventCollector(
    private val thisCollector: FlowCollector<ChatEvents.ToggleEnabledEvent>,
    private val chatContextData: ChatContextData,
) : FlowCollector<ChatEvents.ToggleEnabledEvent> {
    override suspend fun emit(value: ChatEvents.ToggleEnabledEvent) {
        // Because this check runs on every emit, the same collector can block events, then pass
        // them, as the scenario changes.
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.ChangeAuthData -> thisCollector.emit(value)
            else -> {}
        }
    }
}
