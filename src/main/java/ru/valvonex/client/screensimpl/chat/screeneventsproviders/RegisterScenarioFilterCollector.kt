/*
 * Forwards a registration event downstream unless the current chat scenario is ChangeAuthData, in
 * which case the event is discarded without any signal.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Испускает событие регистрации только если текущий сценарий не смена данных авторизации
 */
class RegisterScenarioFilterCollector(
    private val collector: FlowCollector<ChatEvents.Register>,
    private val chatContextData: ChatContextData,
) : FlowCollector<ChatEvents.Register> {

    override suspend fun emit(value: ChatEvents.Register) {
        // The scenario is read for every event when it is emitted, not captured when this
        // collector is created.
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.ChangeAuthData -> { /* ignore */ }
            else -> {
                collector.emit(value)
            }
        }
    }
}
