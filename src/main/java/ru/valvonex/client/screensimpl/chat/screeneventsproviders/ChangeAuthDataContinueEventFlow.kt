/*
 * Turns an untyped event flow into a flow of ChangeAuthDataContinueEvent by wrapping each
 * downstream collector in ChangeAuthDataContinueEventCollector. Each collect call runs baseFlow
 * again, and the scenario is checked for every emitted value.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChangeAuthDataContinueEventFlow(
    private val baseFlow:Flow<Any>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.ChangeAuthDataContinueEvent> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ChangeAuthDataContinueEvent>) {
        baseFlow.collect(
            ChangeAuthDataContinueEventCollector(collector, chatContextData)
        )
    }
}
