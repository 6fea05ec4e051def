/*
 * Passes delete-account continue events from an untyped source flow to a collector while the chat
 * context's current scenario is delete-account, and silently skips them in any other scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class DeleteAccountContinueEventFlow(
    private val sourceFlow: Flow<*>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.DeleteAccountContinueEvent> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.DeleteAccountContinueEvent>) {
        // The cast requires the source to emit only continue events; any other element throws a
        // ClassCastException and ends collection.
        sourceFlow.collect { event ->
            event as ChatEvents.DeleteAccountContinueEvent
            // The scenario check happens per event rather than once at collect start, so a
            // scenario switch takes effect on the next element.
            when (chatContextData.currentScenario) {
                is ChatContextData.ScenarioType.DeleteAccount -> collector.emit(event)
                else -> Unit
            }
        }
    }
}
