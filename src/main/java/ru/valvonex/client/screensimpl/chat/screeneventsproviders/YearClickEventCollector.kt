/*
 * Forwards year clicks downstream only when the shared chat context reports advanced profile
 * creation or profile settings editing as the current scenario; clicks from other scenarios are
 * dropped.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData

class YearClickEventCollector<T>(
    private val downstream: FlowCollector<T>,
    private val chatContextData: ChatContextData
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // These are the same two scenarios the month and age collectors accept, so age, month and
        // year events pass or drop together.
        if (
            chatContextData.currentScenario is ChatContextData.ScenarioType.CreateProfileAdvanced ||
            chatContextData.currentScenario is ChatContextData.ScenarioType.EditProfileSettings
        ) {
            downstream.emit(value)
        }
    }
}
