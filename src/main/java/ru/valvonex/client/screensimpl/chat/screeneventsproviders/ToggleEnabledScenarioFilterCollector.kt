/*
 * Forwards a toggle-enabled event downstream unless the current chat scenario is ChangeAuthData,
 * in which case the event is discarded.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ToggleEnabledScenarioFilterCollector(
    private val collector: FlowCollector<ChatEvents.ToggleEnabledEvent>,
    private val chatContextData: ChatContextData,
) : FlowCollector<ChatEvents.ToggleEnabledEvent> {

    override suspend fun emit(value: ChatEvents.ToggleEnabledEvent) {
        // Every scenario other than ChangeAuthData falls into the else branch and lets the event
        // through.
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.ChangeAuthData -> { /* ignore */ }
            else -> {
                collector.emit(value)
            }
        }
    }
}
