/*
 * Relays the event for choosing mail during account deletion from an untyped source flow, emitting
 * each one only while the chat context's current scenario is delete-account and discarding it
 * otherwise.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class DeleteAccountMailChosenEventFlow(
    private val sourceFlow: Flow<*>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.DeleteAccountMailChosenEvent> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.DeleteAccountMailChosenEvent>) {
        // Each element is cast to the mail-chosen event type, so the source must emit only that
        // type or a ClassCastException stops collection.
        sourceFlow.collect { event ->
            event as ChatEvents.DeleteAccountMailChosenEvent
            // Outside the delete-account scenario the event is neither emitted nor queued, so it
            // is lost even if that scenario starts later.
            when (chatContextData.currentScenario){
                is ChatContextData.ScenarioType.DeleteAccount -> collector.emit(event)
                else -> Unit
            }
        }
    }
}
