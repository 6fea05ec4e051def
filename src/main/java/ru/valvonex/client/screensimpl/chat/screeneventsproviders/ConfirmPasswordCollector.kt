package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ConfirmPasswordCollector(
    private val collector: FlowCollector<ChatEvents.ConfirmPassword>,
    private val chatContextData: ChatContextData,
) : FlowCollector<Any> {

    /**
     * baseFlow must emit only ConfirmPassword, or the cast throws ClassCastException.
     */
    override suspend fun emit(value: Any) {
        value as ChatEvents.ConfirmPassword
        // Read on each emit, so ConfirmPassword is dropped whenever ChangeAuthData is current.
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData) {
            return
        }
        collector.emit(value)
    }
}
