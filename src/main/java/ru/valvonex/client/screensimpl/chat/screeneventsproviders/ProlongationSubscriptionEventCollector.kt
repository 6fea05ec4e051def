/*
 * Passes prolongation-subscription events to the wrapped collector only while the chat's current
 * scenario is DeleteAccount. ProlongationSubscriptionEventFlow creates one of these for each
 * collector.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ProlongationSubscriptionEventCollector(
    private val collector: FlowCollector<ChatEvents.DeleteAccountProlongationSubscriptionEvent>,
    private val chatContextData: ChatContextData
) : FlowCollector<ChatEvents.DeleteAccountProlongationSubscriptionEvent> {

    override suspend fun emit(value: ChatEvents.DeleteAccountProlongationSubscriptionEvent) {
        // The scenario is checked on every emission rather than once at creation. Events arriving
        // under other scenarios are silently discarded.
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.DeleteAccount)
            collector.emit(value)
    }
}
