package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChangeAuthDataContinueEventCollector(
    private val thisCollector: FlowCollector<ChatEvents.ChangeAuthDataContinueEvent>,
    private val chatContextData: ChatContextData,
) : FlowCollector<ChatEvents.ChangeAuthDataContinueEvent> {
    /**
     * Scenario is read per value, so a switch during collection affects the next event; dropped
     * events are never replayed.
     */
    override suspend fun emit(value: ChatEvents.ChangeAuthDataContinueEvent) {
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.ChangeAuthData -> thisCollector.emit(value)
            else -> {}
        }
    }
}
