/*
 * Filters an upstream flow of year clicks by chat scenario, passing each value to a fresh
 * YearClickEventCollector built around the caller's collector.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.YearClickEvent

class YearClickEventFlow(
    private val upstream: Flow<YearClickEvent>,
    private val chatContextData: ChatContextData
) : Flow<YearClickEvent> {

    override suspend fun collect(collector: FlowCollector<YearClickEvent>) {
        // If the scenario never matches, the collector receives nothing and collect returns once
        // the upstream completes.
        upstream.collect(YearClickEventCollector(collector, chatContextData))
    }
}
