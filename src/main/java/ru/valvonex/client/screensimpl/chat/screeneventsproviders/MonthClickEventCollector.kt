/*
 * Passes month clicks to the downstream collector only while the chat context's current scenario
 * is advanced profile creation or profile settings editing; clicks in any other scenario are
 * silently dropped.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData

class MonthClickEventCollector<T>(
    private val downstream: FlowCollector<T>,
    private val chatContextData: ChatContextData
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The check runs for each value against the live context, so the scenario at emit time
        // decides.
        if (
            chatContextData.currentScenario is ChatContextData.ScenarioType.CreateProfileAdvanced ||
            chatContextData.currentScenario is ChatContextData.ScenarioType.EditProfileSettings
        ) {
            downstream.emit(value)
        }
    }
}
