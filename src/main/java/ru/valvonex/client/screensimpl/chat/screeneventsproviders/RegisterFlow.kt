package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Filters a source of Register events down to those that arrive while the ChangeAuthData scenario
 * is current.
 */
class RegisterFlow(
    private val flow: Flow<ChatEvents.Register>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.Register> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.Register>) {
        flow.collect(RegisterCollector(collector, chatContextData))
    }
}
