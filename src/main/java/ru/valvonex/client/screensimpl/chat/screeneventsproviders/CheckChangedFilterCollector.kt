/*
 * Forwards check-changed events downstream only in the CreateProfileAdvanced chat scenario and
 * silently drops them in every other scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class CheckChangedFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val chatContextData: ChatContextData,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for any other type, even when the scenario would drop the
        // event.
        value as ChatEvents.CheckChangedEvent
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.CreateProfileAdvanced -> downstream.emit(value)
            else -> Unit
        }

    }
}
