/*
 * Wraps the downstream collector used by backButtonHandlerAnalitics9, passing back clicks on or
 * dropping them according to the scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType.CreateProfileAdvanced
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType.EditProfileSettings
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.BackClickEvent

// Передает дальше нажатие "назад" только в сценариях создания/редактирования профиля
internal class BackClickScenarioCollector(
    private val collector: FlowCollector<BackClickEvent>,
    private val chatContextData: ChatContextData
) : FlowCollector<BackClickEvent> {
    override suspend fun emit(value: BackClickEvent) {
        // Read at each emit, so the check uses the scenario current when the click arrives, not
        // when collection started.
        val currentScenario = chatContextData.currentScenario
        // Any other scenario, including null, drops the event without notice. It is neither
        // buffered nor reported.
        if (currentScenario is CreateProfileAdvanced || currentScenario is EditProfileSettings) {//Если на экране редактирования/создания профиля
            collector.emit(value)
        }
    }
}
