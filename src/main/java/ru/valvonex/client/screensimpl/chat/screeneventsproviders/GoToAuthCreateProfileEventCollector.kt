/*
 * Forwards each value downstream only when the shared chat context's current scenario is advanced
 * profile creation; any other value is discarded without signalling.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData

class GoToAuthCreateProfileEventCollector<T>(
    private val downstream: FlowCollector<T>,
    private val chatContextData: ChatContextData
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unlike the age, month and year collectors, the profile settings editing scenario does
        // not pass here.
        if (
            chatContextData.currentScenario is ChatContextData.ScenarioType.CreateProfileAdvanced
        ) {
            downstream.emit(value)
        }
    }
}
