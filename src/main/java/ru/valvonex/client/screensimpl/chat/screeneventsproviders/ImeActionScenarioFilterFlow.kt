/*
 * Wraps an upstream keyboard action flow so each event passes through
 * ImeActionScenarioFilterCollector, which drops it during the ChangeAuthData scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.PerformIMEActionEvent

class ImeActionScenarioFilterFlow(
    private val upstream: Flow<PerformIMEActionEvent>,
    private val chatContextData: ChatContextData,
) : Flow<PerformIMEActionEvent> {

    override suspend fun collect(collector: FlowCollector<PerformIMEActionEvent>) {
        // The scenario is read for each event when it is emitted, so a scenario change during
        // collection takes effect at once.
        upstream.collect(
            ImeActionScenarioFilterCollector(
                collector = collector,
                chatContextData = chatContextData,
            )
        )
    }
}
