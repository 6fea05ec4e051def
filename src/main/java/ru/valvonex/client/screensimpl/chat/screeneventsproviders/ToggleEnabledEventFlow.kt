/*
 * Wraps a ToggleEnabledEvent flow so that collecting it sends upstream events through a
 * ToggleEnabledEventCollector, which passes them on only during ChangeAuthData.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ToggleEnabledEventFlow(
    private val flow: Flow<ChatEvents.ToggleEnabledEvent>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.ToggleEnabledEvent> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ToggleEnabledEvent>) {
        // A fresh filtering collector wraps each caller's collector on every collect call.
        flow.collect(ToggleEnabledEventCollector(collector, chatContextData))
    }
}
