/*
 * Passes CodeTyped events to the wrapped collector unless the chat scenario is ChangeAuthData, and
 * reads the scenario again on every emission.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChatAuthFilter5Collector<in T>(
    val thisUnsafeFlow: FlowCollector<T>,
    val chatContextData: ChatContextData,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not CodeTyped throws ClassCastException here, before the scenario is
        // read.
        value as ChatEvents.CodeTyped
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData) {
            return
        }

        thisUnsafeFlow.emit(value)
    }
}
