/*
 * Forwards values to the wrapped collector only while the shared context's scenario is
 * ChangeAuthData, and silently drops them otherwise.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData

class RetryEventFilteredCollector<T>(
    private val downstream: FlowCollector<T>,
    private val chatContextData: ChatContextData
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The check runs on every emission, so it follows scenario changes while the stream is
        // live.
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData) {
            downstream.emit(value)
        }
    }
}
