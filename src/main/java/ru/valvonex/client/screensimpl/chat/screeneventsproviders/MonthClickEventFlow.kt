/*
 * Wraps an upstream flow of month clicks so that collecting it yields only the clicks that
 * MonthClickEventCollector admits for the current chat scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.MonthClickEvent

class MonthClickEventFlow(
    private val upstream: Flow<MonthClickEvent>,
    private val chatContextData: ChatContextData
) : Flow<MonthClickEvent> {

    override suspend fun collect(collector: FlowCollector<MonthClickEvent>) {
        // The upstream is collected on the caller's coroutine, and exceptions from the upstream or
        // the downstream collector propagate unchanged.
        upstream.collect(MonthClickEventCollector(collector, chatContextData))
    }
}
