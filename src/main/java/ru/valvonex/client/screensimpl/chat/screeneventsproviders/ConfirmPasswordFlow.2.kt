package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Each collect call builds a fresh ConfirmPasswordCollector around the downstream; no state is
 * kept between collections.
 */
class ConfirmPasswordFlow(
    private val flow: Flow<*>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.ConfirmPassword> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ConfirmPassword>) {
        flow.collect(ConfirmPasswordCollector(collector, chatContextData))
    }
}
