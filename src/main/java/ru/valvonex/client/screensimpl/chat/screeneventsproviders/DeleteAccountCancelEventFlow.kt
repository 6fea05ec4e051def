/*
 * Forwards delete-account cancel events from an untyped source flow to a collector, but only while
 * the shared chat context is in the delete-account scenario; any other event is dropped.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class DeleteAccountCancelEventFlow(
    private val sourceFlow: Flow<*>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.DeleteAccountCancelEvent> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.DeleteAccountCancelEvent>) {
        // Every element is cast to the cancel event type, so the source must emit only that type,
        // or collection fails with a ClassCastException.
        sourceFlow.collect { event ->
            event as ChatEvents.DeleteAccountCancelEvent
            // The scenario is read again for each event, so a change made during collection
            // applies from the next element.
            when (chatContextData.currentScenario) {
                is ChatContextData.ScenarioType.DeleteAccount -> collector.emit(event)
                else -> Unit
            }
        }
    }
}
