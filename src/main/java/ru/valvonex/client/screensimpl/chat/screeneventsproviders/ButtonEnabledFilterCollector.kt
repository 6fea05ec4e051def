/*
 * Holds two filters for button-enabled events. One passes events only in the CreateProfileAdvanced
 * scenario. The other passes only events whose profileName is non-empty.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent

internal class ButtonEnabledFilterCollector1(
    private val downstream: FlowCollector<ChatButtonEnabledEvent>,
    private val chatContextData: ChatContextData
) : FlowCollector<ChatButtonEnabledEvent> {

    override suspend fun emit(value: ChatButtonEnabledEvent) {
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.CreateProfileAdvanced) {
            downstream.emit(value)
        }
    }
}

/**
 * Unlike ButtonEnabledFilterCollector1, this filter ignores the scenario and judges the event's
 * own contents.
 */
internal class ButtonEnabledFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a ChatButtonEnabledEvent, because the unchecked cast throws
        // ClassCastException for any other type. An empty profileName drops the event.
        if (((value as ChatButtonEnabledEvent).profileName.isNotEmpty())) {
            downstream.emit(value)
        }
    }
}
