/*
 * Passes code-typed events downstream except while the chat scenario is ChangeAuthData, when they
 * are dropped.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class CodeTypedAuthDataFilter(
    private val flow: Flow<ChatEvents.CodeTyped>,
    private val chatContextData: ChatContextData
) : Flow<ChatEvents.CodeTyped> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.CodeTyped>) {
        // The scenario is checked anew for each upstream event, so switching scenario
        // mid-collection affects the next event.
        flow.collect { codeTyped ->
            if (chatContextData.currentScenario !is ChatContextData.ScenarioType.ChangeAuthData) {
                collector.emit(codeTyped)
            }
        }
    }
}
