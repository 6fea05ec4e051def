/*
 * Discards CodeTyped events while the chat scenario is ChangeAuthData and passes all others to the
 * wrapped collector.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChatAuthFilter7Collector<in T>(
    val thisUnsafeFlow: FlowCollector<T>,
    val chatContextData: ChatContextData,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as ChatEvents.CodeTyped
        // The `is` test also matches subtypes of ChangeAuthData, and any other scenario lets the
        // value through.
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData) {
            return
        }

        thisUnsafeFlow.emit(value)
    }
}
