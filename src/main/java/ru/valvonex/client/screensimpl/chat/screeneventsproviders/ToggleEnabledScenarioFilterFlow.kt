/*
 * Wraps an upstream flow of toggle-enabled events so each collection routes them through
 * ToggleEnabledScenarioFilterCollector, which drops them during the ChangeAuthData scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ToggleEnabledScenarioFilterFlow(
    private val upstream: Flow<ChatEvents.ToggleEnabledEvent>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.ToggleEnabledEvent> {

    override suspend fun collect(collector: FlowCollector<ChatEvents.ToggleEnabledEvent>) {
        // Filtering happens inside this collect call, so the scenario is checked for each event
        // while the upstream runs and never ahead of time.
        upstream.collect(
            ToggleEnabledScenarioFilterCollector(
                collector = collector,
                chatContextData = chatContextData,
            )
        )
    }
}
