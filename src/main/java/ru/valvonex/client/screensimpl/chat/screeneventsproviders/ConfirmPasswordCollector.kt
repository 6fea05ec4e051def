/*
 * Two collectors gate ConfirmPassword events on the chat scenario, which they read from
 * ChatContextData at each emit. The untyped one casts the value and drops it during the
 * ChangeAuthData scenario. The typed one forwards the value only during that scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ConfirmPasswordCollector(
    private val collector: FlowCollector<ChatEvents.ConfirmPassword>,
    private val chatContextData: ChatContextData,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value that is not ConfirmPassword makes this cast throw ClassCastException, which
        // aborts the upstream collection.
        value as ChatEvents.ConfirmPassword
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData) {
            return
        }
        collector.emit(value)
    }
}

class ConfirmPasswordCollector1(
    private val thisCollector: FlowCollector<ChatEvents.ConfirmPassword>,
    private val chatContextData: ChatContextData,
) : FlowCollector<ChatEvents.ConfirmPassword> {
    override suspend fun emit(value: ChatEvents.ConfirmPassword) {
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.ChangeAuthData ->
                thisCollector.emit(value)
            else -> {}
        }
    }
}
