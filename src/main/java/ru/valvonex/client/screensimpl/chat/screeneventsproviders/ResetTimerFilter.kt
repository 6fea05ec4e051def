/*
 * Drops reset-timer events while the chat scenario is ChangeAuthData and passes every other one
 * through unchanged.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ResetTimerFilter(
    private val flow: Flow<ChatEvents.ResetTimer>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.ResetTimer> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ResetTimer>) {
        // Nothing is buffered: an event dropped during ChangeAuthData is not replayed once the
        // scenario changes.
        flow.collect { resetTimer ->
            if (chatContextData.currentScenario !is ChatContextData.ScenarioType.ChangeAuthData) {
                collector.emit(resetTimer)
            }
        }
    }
}
