/*
 * Two collectors gate ChangeAuthDataContinueEvent values on the chat scenario, which they read
 * from ChatContextData at every emit. The first accepts untyped values, casts them and passes them
 * on only outside the ChangeAuthData scenario. The second accepts typed values and passes them on
 * only inside that scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChangeAuthDataContinueEventCollector(
    private val collector: FlowCollector<ChatEvents.ChangeAuthDataContinueEvent>,
    private val chatContextData: ChatContextData,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // If the value has any other type, this cast throws ClassCastException, which propagates
        // out of the upstream collect and ends it.
        value as ChatEvents.ChangeAuthDataContinueEvent
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData) {
            return
        }
        collector.emit(value)
    }
}

class ChangeAuthDataContinueEventCollector1(
    private val thisCollector: FlowCollector<ChatEvents.ChangeAuthDataContinueEvent>,
    private val chatContextData: ChatContextData,
) : FlowCollector<ChatEvents.ChangeAuthDataContinueEvent> {
    override suspend fun emit(value: ChatEvents.ChangeAuthDataContinueEvent) {
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.ChangeAuthData -> thisCollector.emit(value)
            else -> {}
        }
    }
}
