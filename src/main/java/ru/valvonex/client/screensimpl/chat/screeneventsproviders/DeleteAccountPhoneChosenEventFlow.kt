/*
 * Filters the event for choosing a phone during account deletion out of an untyped source flow,
 * emitting it to the collector only when the shared chat context is in the delete-account
 * scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class DeleteAccountPhoneChosenEventFlow(
    private val sourceFlow: Flow<*>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.DeleteAccountPhoneChosenEvent> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.DeleteAccountPhoneChosenEvent>) {
        // The source may emit nothing except phone-chosen events, because each element is cast to
        // that type and any other type throws a ClassCastException.
        sourceFlow.collect { event ->
            event as ChatEvents.DeleteAccountPhoneChosenEvent
            // The current scenario is checked at the moment each event arrives, so events that
            // arrive in any other scenario are dropped and not replayed.
            when (chatContextData.currentScenario) {
                is ChatContextData.ScenarioType.DeleteAccount -> collector.emit(event)
                else -> Unit
            }
        }
    }
}
