/*
 * Passes continue-button click events on to the wrapped collector only while the chat's current
 * scenario is DeleteAccount. ContinueButtonClickEventFlow creates one of these for each downstream
 * collector.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ContinueButtonClickEventCollector(
    private val collector: FlowCollector<ChatEvents.InputContinueButtonClickEvent>,
    private val chatContextData: ChatContextData
) : FlowCollector<ChatEvents.InputContinueButtonClickEvent> {

    override suspend fun emit(value: ChatEvents.InputContinueButtonClickEvent) {
        // The scenario is read again for every event, so a scenario change during collection
        // affects later events. Events arriving under any other scenario are dropped without
        // error.
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.DeleteAccount)
            collector.emit(value)
    }
}
