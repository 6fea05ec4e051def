/*
 * Wraps a downstream collector and forwards each value only while the shared chat context's
 * current scenario is advanced profile creation or profile settings editing; values arriving in
 * any other scenario are dropped.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData

class GoToAgeSelectionEventCollector<T>(
    private val downstream: FlowCollector<T>,
    private val chatContextData: ChatContextData
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The scenario is read on every emit rather than stored at construction, so the scenario
        // at emit time decides.
        if (
            chatContextData.currentScenario is ChatContextData.ScenarioType.CreateProfileAdvanced ||
            chatContextData.currentScenario is ChatContextData.ScenarioType.EditProfileSettings
        ) {
            downstream.emit(value)
        }
    }
}
