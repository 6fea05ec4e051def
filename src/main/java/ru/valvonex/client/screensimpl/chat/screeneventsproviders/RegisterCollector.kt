/*
 * Passes Register events on to the wrapped collector only while the shared chat context's current
 * scenario is ChangeAuthData, and ignores them in any other scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class RegisterCollector(
    private val thisCollector: FlowCollector<ChatEvents.Register>,
    private val chatContextData: ChatContextData,
) : FlowCollector<ChatEvents.Register> {
    override suspend fun emit(value: ChatEvents.Register) {
        // The scenario is checked per event rather than once, so events that arrive outside
        // ChangeAuthData are lost for good.
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.ChangeAuthData -> thisCollector.emit(value)
            else -> {}
        }
    }
}
