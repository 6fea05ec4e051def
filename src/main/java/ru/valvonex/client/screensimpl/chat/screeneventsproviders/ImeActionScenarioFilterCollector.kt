package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.PerformIMEActionEvent

/**
 * Испускает событие кнопки клавиатуры только если текущий сценарий не смена данных авторизации.
 *
 * В сценарии смены данных авторизации подавляем событие.
 */
class ImeActionScenarioFilterCollector(
    private val collector: FlowCollector<PerformIMEActionEvent>,
    private val chatContextData: ChatContextData,
) : FlowCollector<PerformIMEActionEvent> {

    override suspend fun emit(value: PerformIMEActionEvent) {
        // Checked per event: an event arriving while ChangeAuthData is current is lost, not held
        // until the scenario changes.
        when (chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.ChangeAuthData -> { /* ignore */
            }
            else -> {
                collector.emit(value)
            }
        }
    }
}
