/*
 * Passes prolongation-support events to the wrapped collector only while the chat's current
 * scenario is DeleteAccount. ProlongationSupportEventFlow creates one of these for each collector.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ProlongationSupportEventCollector(
    private val collector: FlowCollector<ChatEvents.DeleteAccountProlongationSupportEvent>,
    private val chatContextData: ChatContextData
) : FlowCollector<ChatEvents.DeleteAccountProlongationSupportEvent> {

    override suspend fun emit(value: ChatEvents.DeleteAccountProlongationSupportEvent) {
        // The scenario is tested per event, so only events emitted while DeleteAccount is active
        // are forwarded.
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.DeleteAccount)
            collector.emit(value)
    }
}
