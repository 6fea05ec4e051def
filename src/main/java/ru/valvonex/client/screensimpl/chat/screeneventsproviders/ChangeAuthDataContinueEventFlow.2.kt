package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Typed view over an untyped source that keeps events only while the chat runs the ChangeAuthData
 * scenario.
 */
class ChangeAuthDataContinueEventFlow(
    private val flow: Flow<*>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.ChangeAuthDataContinueEvent> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ChangeAuthDataContinueEvent>) {
        flow.collect(ChangeAuthDataContinueEventCollector(collector, chatContextData))
    }
}
