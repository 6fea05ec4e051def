/*
 * Wraps a collector and checks the current scenario again on every emit. A scenario change during
 * collection takes effect from the next value. Values emitted outside the scenario are dropped,
 * not buffered.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData

/**
 * Passes events downstream only while the change-auth-data scenario is active.
 */
internal class ScenarioFilteredCollector<T>(
    private val downstream: FlowCollector<T>,
    private val chatContextData: ChatContextData
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData) {
            downstream.emit(value)
        }
    }
}
