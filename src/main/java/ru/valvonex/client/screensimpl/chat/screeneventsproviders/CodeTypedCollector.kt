/*
 * Passes CodeTyped events on to the wrapped collector only while the shared chat context's current
 * scenario is ChangeAuthData, and drops them in any other scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class CodeTypedCollector(
    private val thisCollector: FlowCollector<ChatEvents.CodeTyped>,
    private val chatContextData: ChatContextData,
) : FlowCollector<ChatEvents.CodeTyped> {
    override suspend fun emit(value: ChatEvents.CodeTyped) {
        // The scenario is read again on every emit, so a scenario change applies from the next
        // event, and dropped events are not kept.
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.ChangeAuthData -> thisCollector.emit(value)
            else -> {}
        }
    }
}
